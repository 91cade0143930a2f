/*
 * Robolectric tests of the AppLoading splash against the backend that AppTest starts. Each test
 * sets preferences, backend JSON or static fields and launches the splash. It then runs the main
 * looper through until and checks the opened screen, stored preferences, toasts or popups.
 */
package com.tm.shushubuyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.tm.shushubuyue.common.utils.GsonHelper;
import com.tm.shushubuyue.logic.main.aActivity.MainActivity;
import com.tm.shushubuyue.utils.Tools;
import com.tm.shushubuyue.view.activity.home.AppLoading;
import com.tm.shushubuyue.view.activity.login.Change_Login_Activity;
import com.tm.shushubuyue.view.activity.newActivity.NewMainActivity;

import io.rong.imkit.RongIM;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

public class AppLoadingTest extends AppTest {

    private static final String LOGIN = Change_Login_Activity.class.getName();
    private static final String NEW_MAIN = NewMainActivity.class.getName();

    /**
     * Returns the live data of the version reply, so any property added here reaches the next
     * config request.
     */
    private static JsonObject config() {
        return backend.data.getAsJsonObject("version").getAsJsonObject("data");
    }

    private static void save(String key, String value) {
        Tools.setSharedPreferencesValues(app(), key, value);
    }

    /** A logged-in user: the token saved, and sent with each request as the login screen does. */
    private static void loggedIn() {
        save("token", "token-1");
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", "token-1");
        // Common headers stay on OkGo, so every later request carries the token.
        OkGo.getInstance().addCommonHeaders(headers);
    }

    // Job 1
    @Test
    public void launcherIntentOpensTheSplashAndBroughtToFrontClosesIt() {
        AppLoading splash = launch().get();
        assertTrue(splash.findViewById(R.id.f_load_gg) != null && !splash.isFinishing());
        // A splash started with FLAG_ACTIVITY_BROUGHT_TO_FRONT is expected to finish during setup.
        Intent front = new Intent(app(), AppLoading.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        assertTrue(Robolectric.buildActivity(AppLoading.class, front).setup().get().isFinishing());
    }

    // Job 2
    @Test
    public void firstLaunchShowsTheIntroPageAndThePrivacyPopup() throws Exception {
        AppLoading splash = launch().get();
        assertTrue(until(() -> splash.findViewById(R.id.load_t_iv) != null, 2000));
        ImageView caption = splash.findViewById(R.id.load_t_iv);
        // Compares the resource the drawable was created from, so wenan_1 must be the one shown.
        assertEquals(R.mipmap.wenan_1, shadowOf(caption.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.img_gg).getVisibility());
        assertEquals(app().getString(R.string.xieyi_text), popupText());
        // frist/is reads true by default, so false proves the flag was written.
        assertFalse(app().getSharedPreferences("frist", 0).getBoolean("is", true));
    }

    // Job 3
    @Test
    public void consentStartsTheSdksSetsTheHeadersAndFetchesTheConfig() throws Exception {
        // Cleared so that the counts below include only what this consent registers.
        RongIM.messageTypes.clear();
        RongIM.getInstance().conversationTemplates.clear();
        RongIM.getInstance().messageTemplates.clear();
        save("token", "token-1");
        launch();
        answerPopup(true);
        // Expected after consent: 3 read-receipt types, 2 conversation providers, 3 message types,
        // and 4 message providers (Gift, Invite, RedPacked and Text).
        assertEquals(3, RongIM.getInstance().readReceiptConversationTypes.length);
        assertEquals(2, RongIM.getInstance().conversationTemplates.size());
        assertEquals(3, RongIM.messageTypes.size());
        assertEquals(4, RongIM.getInstance().messageTemplates.size());

        assertTrue(until(() -> LOGIN.equals(opened()), 5000));
        // The name is escaped with getValidUA before it becomes a header, so the expected value is
        // escaped the same way.
        String name = Tools.getValidUA("示例应用");
        // The version header joins official, the escaped name and V1.0 with no spaces between
        // them.
        assertEquals("token-1 " + name + " 1 official" + name + "V1.0", String.join(" ",
                backend.headers.get("version").getFirst("token"), backend.headers.get("version").getFirst("register-name"),
                backend.headers.get("version").getFirst("version-code"), backend.headers.get("version").getFirst("version")));
        assertEquals("1", pref("VersionCode"));
        // ok defaults to false, so true proves that consent was saved.
        assertTrue(app().getSharedPreferences("frist", 0).getBoolean("ok", false));
    }

    // Job 4
    @Test
    public void refusingShowsTheSecondPopupWhichLeadsBackOrCloses() throws Exception {
        AppLoading splash = launch().get();
        // Refusing shows the second popup, and agreeing there returns to the first. Refusing in
        // the first and then in the second ends the process.
        answerPopup(false);
        assertTrue(until(() -> popup().isShowing(), 1000));
        assertEquals(app().getString(R.string.xieyi_two_text), popupText());
        answerPopup(true);
        assertTrue(until(() -> popup().isShowing(), 1000));
        assertEquals(app().getString(R.string.xieyi_text), popupText());
        answerPopup(false);
        assertTrue(until(() -> popup().isShowing(), 1000));
        assertTrue(exits(() -> answerPopup(false)));
        assertTrue(splash.isFinishing());
    }

    // Job 5
    @Test
    public void configFetchStoresTheConfig() throws Exception {
        // returning(true) stores earlier consent, so the splash skips the popup and fetches the
        // config.
        returning(true);
        launch();
        assertTrue(until(() -> !pref("VersionCode").isEmpty(), 3000));
        // Booleans are stored as "1" or "0" text, and is_mkf as an int whose -1 default would mean
        // it was never written.
        assertEquals("1 1 1 0 fan egg 唱歌", String.join(" ", pref("game_mask"), pref("reg_show"), pref("has_wechat"),
                "" + Tools.getSharedPreferencesValues(app(), "is_mkf", -1), pref("fanHidden"), pref("eggHidden"), pref("startString")));
        assertEquals("笔芯隐私政策，  Example Company B", pref("privacy"));
        assertEquals("笔芯用户协议，  Example Company B", pref("user_protocol"));
        assertEquals("", pref("domain"));
        String users = GsonHelper.gson.toJson(AppLoading.newUserBeanList);
        assertEquals(2, AppLoading.newUserBeanList.size());
        // Splitting yields one piece more than there are occurrences, so this counts six head keys
        // in the serialized list.
        assertEquals(6, users.split("\"head\"").length - 1);
        assertTrue(users, users.contains("\"msg\":\"晚安\""));
    }

    @Test
    public void configWithMkfBuildsNoUserListAndADomainIsSaved() throws Exception {
        config().addProperty("is_mkf", true);
        config().addProperty("domain", "http://line2/");
        // Reset first, so the null checked below shows that no list was built.
        AppLoading.newUserBeanList = null;
        returning(true);
        launch();
        assertTrue(until(() -> !pref("VersionCode").isEmpty(), 3000));
        assertEquals(1, Tools.getSharedPreferencesValues(app(), "is_mkf", -1));
        assertNull(AppLoading.newUserBeanList);
        assertEquals("http://line2/", pref("domain"));
    }

    @Test
    public void aConfigReplyThatIsNoSuccessStoresNothing() throws Exception {
        // A version reply with code 0 is expected to leave all stored values alone.
        backend.data.getAsJsonObject("version").addProperty("code", 0);
        save("domain", "kept");
        returning(true);
        launch();
        assertTrue(until(() -> LOGIN.equals(opened()), 6000));
        // "kept" followed by nothing proves that the domain survived and no version code was
        // stored.
        assertEquals("kept", pref("domain") + pref("VersionCode"));
    }

    // Job 6
    @Test
    public void aMissingConfigSwitchesTheLineAndRestarts() throws Exception {
        backend.data.remove("version");
        save("domain", "http://old/");
        returning(true);
        launch();
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // The splash is expected to schedule a restart alarm and exit; until polls for the alarm
        // inside exits.
        assertTrue(exits(() -> until(() -> shadowOf(alarms).peekNextScheduledAlarm() != null, 4000)));
        // Cleared, so after the restart URLs.init falls back to the server setting.
        assertEquals("", pref("domain"));
        assertEquals("服务器压力过大，1秒钟后重新启动切换线路", ShadowToast.getTextOfLatestToast());
        assertEquals(AppLoading.class.getName(), shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation)
                .getSavedIntent().getComponent().getClassName());
    }

    // Job 7
    @Test
    public void afterTheCountdownAUserWhoIsNotLoggedInGoesToLogin() throws Exception {
        returning(true);
        launch();
        assertTrue(until(() -> opened() != null, 6000));
        assertEquals(LOGIN, opened());
    }

    @Test
    public void afterTheCountdownALoggedInUserGoesToTheMainScreenOfTheConfig() throws Exception {
        save("token", "token-1");
        returning(true);
        launch();
        assertTrue(until(() -> opened() != null, 6000));
        // getNextStartedActivity consumes this start, so opened() later sees only the second
        // launch.
        assertEquals(NEW_MAIN, shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        config().addProperty("is_mkf", true);
        // Set to 3 first; expecting MainActivity0 shows that the mkf launch opens MainActivity and
        // resets the counter to 0.
        MainActivity.changNum = 3;
        launch();
        assertTrue(until(() -> opened() != null, 6000));
        assertEquals(MainActivity.class.getName() + 0, opened() + MainActivity.changNum);
    }

    @Test
    public void aLoggedInUserWaitsForTheRefreshReplyButNotForAFailedRefresh() throws Exception {
        save("token", "token-1");
        returning(true);
        // Holding the backend's lock holds back its refresh reply, so the splash must toast the
        // wait message and open nothing.
        synchronized (backend) {
            launch();
            assertTrue(until(() -> "数据初始化中，请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 6000));
            // A false condition just runs the looper for 1.2 more seconds.
            until(() -> false, 1200);
            assertNull(opened());
        }
        assertTrue(until(() -> opened() != null, 3000));
        assertEquals(NEW_MAIN, shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // Without users the refresh fails, and the splash is expected to go on without waiting.
        backend.data.remove("users");
        launch();
        assertTrue(until(() -> opened() != null, 6000));
        assertEquals(NEW_MAIN, opened());
    }

    // Job 8
    @Test
    public void aReturningUserWithoutConsentGetsThePopupAndNoCountdown() throws Exception {
        // Not a first launch, but no consent is stored.
        returning(false);
        launch();
        assertTrue(popup().isShowing());
        until(() -> false, 500);
        // No version form means the config was never requested.
        assertFalse(backend.forms.containsKey("version"));
        assertNull(opened());
    }

    // Job 9
    @Test
    public void refreshPostsTheDeviceAndStoresTheUser() throws Exception {
        // Unlike save, loggedIn also sends the token as a header.
        loggedIn();
        save("Longitude", "116.4");
        save("Latitude", "39.9");
        save("District", "东城区");
        save("City", "北京");
        returning(true);
        launch();
        assertTrue(until(() -> !pref("is_member").isEmpty(), 3000));
        String form = backend.forms.get("refresh");
        // The saved longitude, latitude, district and city come in that order, followed by the
        // device id.
        assertTrue(form, form.contains("log=116.4&lat=39.9&place=东城区&city=北京&IMEI="));
        // robolectric is Build.MODEL under this runner.
        assertTrue(form, form.contains("&model=robolectric&check_skill=1"));
        assertEquals("1 1 1 0 0", String.join(" ", pref("is_pay"), pref("is_verify"), pref("check_skill"),
                pref("tips_switch"), pref("is_member")));
    }

    @Test
    public void membershipIsCurrentOrExpiredByItsTime() throws Exception {
        loggedIn();
        returning(true);
        JsonObject user = backend.data.getAsJsonObject("users").getAsJsonObject("token-1");
        // Each pair holds a member_time and the is_member it should produce: the first value
        // counts as current, and 1 counts as expired.
        for (String[] memberTime : new String[][] {{"4102444800", "1"}, {"1", "2"}}) {
            user.addProperty("member_time", Long.parseLong(memberTime[0]));
            // Cleared each round so that until waits for this launch's write.
            save("is_member", "");
            launch();
            assertTrue(until(() -> !pref("is_member").isEmpty(), 3000));
            assertEquals(memberTime[1], pref("is_member"));
        }
    }

    // Job 10
    @Test
    public void aLoggedInLaunchStoresTheWechatAppId() throws Exception {
        save("token", "token-1");
        returning(true);
        launch();
        assertTrue(until(() -> !pref("appId").isEmpty(), 3000));
        assertEquals("wx0000000000000001", pref("appId"));
    }

    // Job 11
    @Test
    public void anEmulatorEndsTheAppAfterConsentAndBeforeLeavingTheSplash() throws Exception {
        // An emulator-style fingerprint makes the splash treat the device as an emulator.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/dev-keys");
        launch();
        // Agreeing brings the toast and an exit before any config request is sent.
        assertTrue(exits(() -> answerPopup(true)));
        assertEquals("请不要使用模拟器", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.forms.containsKey("version"));

        // A returning emulator user skips the popup, yet the app is expected to exit within 4.5
        // seconds without opening any screen.
        returning(true);
        AppLoading splash = launch().get();
        assertTrue(exits(() -> until(() -> false, 4500)));
        assertTrue(opened() == null && splash.isFinishing());
    }
}
