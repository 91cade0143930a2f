/*
 * Runs the app's launch screen: it shows a one-page intro banner on first launch or a countdown
 * ring on later launches, gets consent through a popup, and pulls startup settings from the server
 * into SharedPreferences. initData calls load, which picks the path from the "frist" preferences,
 * and, for a logged-in user, also starts the WeChat app-id request and refresh. Accepting the
 * popup sets up the push, chat and analytics SDKs and the common HTTP headers, then calls
 * getVersion(1). The countdown path calls getVersion(0) instead. The countdown timer, the Runnable
 * and the popups all end up in mHander. The handler waits for refrebeanBaseBean to be set before
 * startMain picks the next screen.
 */
package com.tm.shushubuyue.view.activity.home;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lahm.library.EasyProtectorLib;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.stx.xhb.xbanner.XBanner;
import com.tm.shushubuyue.R;
import com.tm.shushubuyue.bean.AppIdBean;
import com.tm.shushubuyue.bean.NewUserBean;
import com.tm.shushubuyue.bean.activity.VersionBean;
import com.tm.shushubuyue.bean.activity.refrebean;
import com.tm.shushubuyue.bean.home.BannerBean;
import com.tm.shushubuyue.bean.login.ImgsBean;
import com.tm.shushubuyue.chatmessage.GiftMessage;
import com.tm.shushubuyue.chatmessage.InviteMessage;
import com.tm.shushubuyue.chatmessage.provider.GiftMessageProvider;
import com.tm.shushubuyue.chatmessage.provider.InviteMessageProvider;
import com.tm.shushubuyue.chatmessage.provider.RedPackedMessage;
import com.tm.shushubuyue.chatmessage.provider.RedPackedMessageProvider;
import com.tm.shushubuyue.chatmessage.provider.TextMessageProvider;
import com.tm.shushubuyue.chatroom.ChatroomKit;
import com.tm.shushubuyue.chatroom.utils.DataInterface;
import com.tm.shushubuyue.common.AppContext;
import com.tm.shushubuyue.common.api.URLs;
import com.tm.shushubuyue.common.base.BaseActivity;
import com.tm.shushubuyue.common.base.BaseBean;
import com.tm.shushubuyue.common.utils.DateUtil;
import com.tm.shushubuyue.common.utils.GsonHelper;
import com.tm.shushubuyue.common.utils.UIhelper;
import com.tm.shushubuyue.logic.main.aActivity.MainActivity;
import com.tm.shushubuyue.service.RomUtil;
import com.tm.shushubuyue.textpic.DemoHelper;
import com.tm.shushubuyue.utils.PulicVoid;
import com.tm.shushubuyue.utils.RoundProgressBar;
import com.tm.shushubuyue.utils.Tools;
import com.tm.shushubuyue.view.activity.login.Change_Login_Activity;
import com.tm.shushubuyue.view.activity.login.Login_Activity;
import com.tm.shushubuyue.view.activity.newActivity.NewMainActivity;
import com.tm.shushubuyue.view.conversationprovider.MyCustomerServiceConversationProvider;
import com.tm.shushubuyue.view.conversationprovider.MyPrivateConversationProvider;
import com.tm.shushubuyue.view.popwindows.XiYiPopWindows;
import com.tm.shushubuyue.view.popwindows.XiYiPopWindowsTwo;
import com.umeng.commonsdk.UMConfigure;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Opens the next screen only after the countdown or the consent flow ends and, for logged-in
 * users, after refresh has answered. The activity finishes itself once it hands off to startMain.
 */
public class AppLoading extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recycler)
    XBanner recycler;
    @BindView(R.id.load_goto_gg)
    RoundProgressBar loadGotoGg;
    @BindView(R.id.f_load_gg)
    RelativeLayout f_load_gg;
    @BindView(R.id.img_gg)
    ImageView img_gg;

    /**
     * Ticks every 100 ms on its own thread to drive the countdown ring. It is cancelled when the
     * ring completes, in the handler, and in onDestroy.
     */
    private Timer timer = new Timer();
    /**
     * Countdown progress from 0 upward in steps of 3. It is changed only inside runOnUiThread,
     * while the timer thread reads it to decide when to stop.
     */
    private int roundProgress = 0;

    List<ImgsBean> data;
    BaseBean<VersionBean> versionBeanBaseBean;
    BaseBean<refrebean> refrebeanBaseBean;
    BaseBean<AppIdBean> appIdBean;
    /**
     * Static list of generated users with sample messages. getVersion fills it only when the
     * server reports is_mkf as false; otherwise it keeps whatever it held before.
     */
    public static List<NewUserBean> newUserBeanList;
    /**
     * Whether the user has already accepted the popup, read from the "ok" key of the "frist"
     * preferences in load.
     */
    private boolean isChecked = false;

    @Override
    public int addContentView() {
        return R.layout.app_loading;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView().setBackground(null);
        super.onCreate(savedInstanceState);
        // When the launch only brings an already running task to the front, the activity finishes
        // at once, so the splash and its network calls do not run again over the open app.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        load();
        if (Login_Activity.isLogin(this)) {
            weiChatAppId();
            refresh();
        }

    }

    /**
     * Posts the user's stored location, device ids, app version and phone model to the refresh
     * endpoint. It saves the payment, verification, skill and tips flags plus a derived membership
     * state. The handler treats a non-null refrebeanBaseBean as the signal that refresh has
     * answered.
     */
    private void refresh() {
        HttpParams params = new HttpParams();
        // Location fields are sent only when a longitude has been saved. Latitude, district and
        // city are not checked on their own.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Longitude"))) {

            params.put("log", Tools.getSharedPreferencesValues(AppContext.applicationContext, "Longitude"));
            params.put("lat", Tools.getSharedPreferencesValues(AppContext.applicationContext, "Latitude"));
            params.put("place", Tools.getSharedPreferencesValues(AppContext.applicationContext, "District"));
            params.put("city", Tools.getSharedPreferencesValues(AppContext.applicationContext, "City"));
        }

        // The device-id callback adds IMEI as the RomUtil name and the ids joined by '+'.
        new DemoHelper(new DemoHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(String ids) {
                //设备ids
                params.put("IMEI", RomUtil.getName() +"+"+ ids);
            }
        }).getDeviceIds(this);

        params.put("version", Tools.getValidUA(Tools.getChannelName(this) + Tools.getAppName(this) + "V" + Tools.getAppVersionName(this)));
        params.put("model", Build.MODEL);

        params.put("check_skill", 1);
        OkGo.<String>post(URLs.REFRESH)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<refrebean>>() {
                        }.getType();
                        refrebeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // Nothing is stored when parsing fails or the response is not a success,
                        // but the field is still set, so a logged-in user's wait in the handler
                        // ends either way.
                        if (refrebeanBaseBean != null && refrebeanBaseBean.isSuccess()) {
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_pay", refrebeanBaseBean.getData().getIs_pay());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_verify", refrebeanBaseBean.getData().getIs_verify());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "check_skill", refrebeanBaseBean.getData().getCheck_skill());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "tips_switch", refrebeanBaseBean.getData().getTips_switch());


                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date curDate = new Date();
                            String str = formatter.format(curDate);


                            // Membership state compares the current time in seconds with
                            // member_time: 0 stores "0", a future time stores "1", and a past or
                            // equal time stores "2". For example, member_time 1,700,000,000 with
                            // now at 1,690,000,000 gives "1".
                            if (refrebeanBaseBean.getData().getMember_time() == 0) {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "0");
                            } else {
                                if ((DateUtil.dateToTimeStamp(str) / 1000) < refrebeanBaseBean.getData().getMember_time()) {
                                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "1");
                                } else {
                                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "2");
                                }
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Assigning an empty bean makes the field non-null, so the handler's retry
                        // loop stops waiting and proceeds to startMain.
                        super.onError(response);
                        // 刷新失败时不再等待刷新结果
                        refrebeanBaseBean = new BaseBean<>();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and clearing all handler messages and callbacks stops a pending
        // countdown message or delayed Runnable from calling startMain after the activity is gone.
        timer.cancel();
        mHander.removeCallbacksAndMessages(null);
        recycler = null;
    }

    /**
     * Fetches server settings and caches each one in SharedPreferences. typ 1 comes from popup
     * consent and then opens Change_Login_Activity. typ 0 comes from the countdown path and only
     * caches.
     */
    private void getVersion(int typ) {

        // Both keys are cleared before the request, so an earlier value does not survive when the
        // server's fanHidden is empty, since they are rewritten only when it is non-empty.
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "fanHidden", "");
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "eggHidden", "");

        HttpParams params = new HttpParams();
        params.put("getSensitive", 1);
        params.put("class", 41);
        OkGo.<String>post(URLs.VERSION)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<VersionBean>>() {
                        }.getType();
                        versionBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);

                        if (versionBeanBaseBean != null && versionBeanBaseBean.isSuccess()) {

                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "VersionCode", versionBeanBaseBean.getData().getVersionCode());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "VersionDetail", versionBeanBaseBean.getData().getDetail());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "VersionForce", versionBeanBaseBean.getData().getForce());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "VersionUrl", versionBeanBaseBean.getData().getUrl());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "qh_kg", versionBeanBaseBean.getData().getQh_kg());

                            if (versionBeanBaseBean.getData().isGame_mask()) {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "game_mask", "1");
                            } else {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "game_mask", "0");
                            }


                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "reg_jump_type", versionBeanBaseBean.getData().getReg_jump_type());

                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_show_online_status", versionBeanBaseBean.getData().getIs_show_online_status());

                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "city_show", versionBeanBaseBean.getData().getCity_show());

                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "show", versionBeanBaseBean.getData().getShow());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "reg_show", versionBeanBaseBean.getData().isReg_show() ? "1" : "0");
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "cityUnline", versionBeanBaseBean.getData().getCityUnline());

                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "join_coin_str", versionBeanBaseBean.getData().getJoin_coin_str());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "join_coin", versionBeanBaseBean.getData().getJoin_coin());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "task_total", versionBeanBaseBean.getData().getTask_total());
                            // The whole raw response body is stored under sensitiveRows, not just
                            // one field.
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "sensitiveRows", response.body());

                            if (versionBeanBaseBean.getData().isWechat_switch())
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "has_wechat", "1");
                            else
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "has_wechat", "0");


                            // is_mkf is saved as 1 or 0, and startMain uses it later to choose
                            // between MainActivity and NewMainActivity. Only the false case builds
                            // the generated user list below.
                            if (versionBeanBaseBean.getData().isIs_mkf()) {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 1);
                            } else {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0);

                                Resources resources = getResources();
                                String[] idList = resources.getStringArray(R.array.id_list);
                                String[] nameList = resources.getStringArray(R.array.name_list);
                                String[] head_img = resources.getStringArray(R.array.head_img);

                                // One NewUserBean is built per id in id_list. Each gets a random
                                // like count from 0 to 19 and three messages, each with a random
                                // head image and name picked from the resource arrays.
                                newUserBeanList = new ArrayList<>();
                                Random random1 = new Random();
                                for (int i = 0; i < idList.length; i++) {
                                    NewUserBean newUserBean = new NewUserBean();

                                    newUserBean.setId(idList[i]);
                                    newUserBean.setLike_num(random1.nextInt(20) + "");

                                    List<NewUserBean.UserMsg> userMsgList1 = new ArrayList<>();
                                    String[] content_list = new String[0];
                                    // The content array is chosen by the tens digit of the index:
                                    // 0–9 use content_1 and 50–59 use content_6. Each array holds
                                    // ten users' messages, three per user.
                                    if (i < 10) {
                                        content_list = resources.getStringArray(R.array.content_1);
                                    } else if (i < 20) {
                                        content_list = resources.getStringArray(R.array.content_2);
                                    } else if (i < 30) {
                                        content_list = resources.getStringArray(R.array.content_3);
                                    } else if (i < 40) {
                                        content_list = resources.getStringArray(R.array.content_4);
                                    } else if (i < 50) {
                                        content_list = resources.getStringArray(R.array.content_5);
                                    } else if (i < 60) {
                                        content_list = resources.getStringArray(R.array.content_6);
                                    }

                                    // The displayed message count is random, from 1 to 3, while
                                    // three messages are always added to the list.
                                    int size = random1.nextInt(3) + 1;
                                    for (int j = 0; j < 3; j++) {
                                        NewUserBean.UserMsg userMsg = new NewUserBean.UserMsg();
                                        userMsg.setId("");

                                        // The message index is (i % 10) * 3 + j. For i = 13 this
                                        // reads content_2 at 9, 10 and 11. When i % 10 is 0, the
                                        // else branch gives j, which is the same index.
                                        if (i % 10 > 0) {
                                            userMsg.setMsg(content_list[(i % 10) * 3 + j]);
                                        } else {
                                            userMsg.setMsg(content_list[j]);
                                        }
                                        userMsg.setHead(head_img[random1.nextInt(head_img.length)]);
                                        userMsg.setName(nameList[random1.nextInt(nameList.length)]);

                                        userMsgList1.add(userMsg);
                                    }

                                    newUserBean.setMsg_listSize(size + "");
                                    newUserBean.setMsg_list(userMsgList1);

                                    newUserBeanList.add(newUserBean);
                                }
                            }


                            // 服务端返回 domain 时保存它，否则清空
                            if (!Tools.isEmpty(versionBeanBaseBean.getData().getDomain())) {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "domain", versionBeanBaseBean.getData().getDomain());
                            } else {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "domain", "");
                            }

                            // eggHidden is rewritten only together with a non-empty fanHidden;
                            // otherwise both stay at the empty value set at the start of the
                            // method.
                            if (!Tools.isEmpty(versionBeanBaseBean.getData().getFanHidden())) {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "fanHidden", versionBeanBaseBean.getData().getFanHidden());
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "eggHidden", versionBeanBaseBean.getData().getEggHidden());
                            }

                            if (!Tools.isEmpty(versionBeanBaseBean.getData().getSkill_str())) {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "startString", versionBeanBaseBean.getData().getSkill_str());
                            }


                            // Privacy and user-protocol texts are stored only when non-empty, with
                            // two fixed substrings replaced before saving.
                            if (!Tools.isEmpty(versionBeanBaseBean.getData().getPrivacy())) {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "privacy", versionBeanBaseBean.getData().getPrivacy().replaceAll("伴心", "笔芯").replaceAll("Example Company A", "  Example Company B"));
                            }

                            if (!Tools.isEmpty(versionBeanBaseBean.getData().getUser_protocol())) {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "user_protocol", versionBeanBaseBean.getData().getUser_protocol().replaceAll("伴心", "笔芯").replaceAll("Example Company A", "  Example Company B"));
                            }

                            // Consent is recorded as "ok" in "frist" only after the settings have
                            // been saved, so a failed request leaves the popup due again on the
                            // next launch.
                            if(typ==1){
                                getSharedPreferences("frist", Context.MODE_PRIVATE).edit().putBoolean("ok", true).commit();
                                Intent intent = new Intent(AppLoading.this, Change_Login_Activity.class);
                                startActivity(intent);
                            }

                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                        // Only an HTTP 404 triggers recovery: it clears the saved domain, shows a
                        // toast, and restarts after a one-second sleep on a background thread.
                        // Other errors just stop the loading dialog.
                        if (response.getRawResponse() != null && response.getRawResponse().code() == 404) {
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "domain", "");
                            Toast.makeText(AppLoading.this, "服务器压力过大，1秒钟后重新启动切换线路", Toast.LENGTH_SHORT).show();
                            new Thread(() -> {
                                try {
                                    Thread.sleep(1000);
                                    restarAPP();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }).start();
                        }
                    }
                });
    }


    /**
     * Schedules the launcher intent through AlarmManager one second ahead as a one-shot
     * PendingIntent, then kills the process, so the app comes back as a fresh start.
     */
    void restarAPP() {
        Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, mPendingIntent);
        System.exit(0);
    }

    private void load() {

        // "is" defaults to true, which marks a first launch. "ok" defaults to false, which means
        // consent is still missing.
        PulicVoid.isFrist = getSharedPreferences("frist", Context.MODE_PRIVATE).getBoolean("is", true);
        isChecked = getSharedPreferences("frist", Context.MODE_PRIVATE).getBoolean("ok", false);
        // On a later launch without consent, only the popup is shown and the method returns, so
        // neither the timer nor getVersion(0) starts; consent leads to getVersion(1) instead.
        if (!PulicVoid.isFrist) {
            img_gg.setVisibility(View.VISIBLE);
            //不是第一次就直接走定时器
            if (!isChecked) {
                showPop();
                return;
            } else {
                // Each 100 ms tick adds 3. After 33 increments roundProgress is 99, the first
                // value at or above 97.5, so the following tick sets the ring to 100 and sends
                // 32113. That takes roughly 3.4 seconds.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (roundProgress >= 97.5) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            loadGotoGg.setProgress(100);
                            mHander.obtainMessage(32113).sendToTarget();
                        } else {
                            AppLoading.this.runOnUiThread(() -> {
                                roundProgress += 3;
                                loadGotoGg.setProgress(roundProgress);
                                // The label counts down by integer division: progress 3 shows 3,
                                // 30 shows 2, 60 shows 1 and 90 shows 0.
                                int secondsLeft = 3 - (roundProgress / 30);
                                loadGotoGg.setText("" + secondsLeft);

                            });
                        }
                    }
                }, 0, 100);
            }
            // This runs only on the consented path, because the unconsented branch returned above.
            getVersion(0);
        } else {
            // 是第一次配置资源 开启轮播图
            data = new ArrayList<>();
            // The banner gets a single item with an empty image URL, so only position 0 and its
            // first caption image appear.
            for (int i = 0; i < 1; i++) {
                ImgsBean imgsBean = new ImgsBean();
                imgsBean.setImg("");
                data.add(imgsBean);
            }
            recycler.setBannerData(R.layout.load_1, data);
            recycler.loadImage((banner, model, view, position) -> {
                ImageView imageView = view.findViewById(R.id.load_iv);
                ImageView t_imageView = view.findViewById(R.id.load_t_iv);
                Glide.with(AppLoading.this).load(((ImgsBean) model).getImg()).into(imageView);
                // Positions 0 to 4 get caption images wenan_1 to wenan_5, and position 5 hides the
                // caption view.
                switch (position) {
                    case 0:
                        t_imageView.setImageResource(R.mipmap.wenan_1);
                        break;
                    case 1:
                        t_imageView.setImageResource(R.mipmap.wenan_2);
                        break;
                    case 2:
                        t_imageView.setImageResource(R.mipmap.wenan_3);
                        break;
                    case 3:
                        t_imageView.setImageResource(R.mipmap.wenan_4);
                        break;
                    case 4:
                        t_imageView.setImageResource(R.mipmap.wenan_5);
                        break;
                    case 5:
                        t_imageView.setVisibility(View.GONE);
                        break;

                }
            });
            //隐私数据页面弹出
            if (!isChecked) {
                showPop();
            }

            img_gg.setVisibility(View.VISIBLE);
            // Clearing "is" right away means the next launch takes the countdown path, whether or
            // not the popup was accepted.
            getSharedPreferences("frist", Context.MODE_PRIVATE).edit().putBoolean("is", false).commit();
            recycler.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Page indicator points show only on the first page.
                    if (position < 1) {
                        recycler.setPointsIsVisible(true);
                    } else {
                        recycler.setPointsIsVisible(false);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    /**
     * Shows the consent popup over f_load_gg. Accepting sets up the analytics, chat-room and
     * RongIM SDKs, registers custom conversation and message templates, and adds common HTTP
     * headers before getVersion(1). Declining sends message 12314.
     */
    void showPop() {
        // Deferred with post until the view is attached, since the popup is anchored to f_load_gg.
        f_load_gg.post(() -> {
            new XiYiPopWindows(this, f_load_gg).setXieYiListener(isChecked -> {
                // This lambda's isChecked is the popup's answer, not the field, and it shadows the
                // field inside the block.
                if (isChecked) {
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "fanHidden", "");
                    Tools.setSharedPreferencesValues(this, "isFrist", 1);
                    // 一些初始化操作
                    UMConfigure.init(AppContext.applicationContext, 1, "");
                    UMConfigure.setLogEnabled(true);
                    ChatroomKit.init(AppContext.applicationContext, DataInterface.appKey);

                    RongIM.init(AppContext.applicationContext, "RONG_APP_KEY_PLACEHOLDER");

                    Conversation.ConversationType[] config = new Conversation.ConversationType[]{
                            Conversation.ConversationType.PRIVATE,
                            Conversation.ConversationType.GROUP,
                            Conversation.ConversationType.DISCUSSION
                    };

                    // 设置消息回执的会话类型
                    RongIM.getInstance().setReadReceiptConversationTypeList(config);
                    /*
                     * 融云》设置默认的会话模板
                     */
                    RongIM.getInstance().registerConversationTemplate(new
                            MyCustomerServiceConversationProvider());
                    RongIM.getInstance().registerConversationTemplate(new MyPrivateConversationProvider());

                    /**
                     * 融云》注册自定义消息
                     */
                    RongIM.registerMessageType(GiftMessage.class);
                    RongIM.getInstance().registerMessageTemplate(new GiftMessageProvider());
                    RongIM.registerMessageType(InviteMessage.class);
                    RongIM.getInstance().registerMessageTemplate(new InviteMessageProvider());
                    RongIM.registerMessageType(RedPackedMessage.class);
                    RongIM.getInstance().registerMessageTemplate(new RedPackedMessageProvider());//初始化消息内容模板
                    RongIM.getInstance().registerMessageTemplate(new TextMessageProvider());

                    HttpHeaders httpHeaders = new HttpHeaders();
                    // The token header is added only when a token is stored. The name and version
                    // headers go through Tools.getValidUA and then apply to every later OkGo
                    // request.
                    if (!Tools.isEmpty(Tools.getSharedPreferencesValues(this, "token")))
                        httpHeaders.put("token", Tools.getSharedPreferencesValues(this, "token"));
                    httpHeaders.put("register-name", Tools.getValidUA(Tools.getAppName(this)));
                    httpHeaders.put("version-code", Tools.getValidUA("" + Tools.getAppVersionCode(this)));
                    httpHeaders.put("version", Tools.getValidUA(Tools.getChannelName(this) + Tools.getAppName(this) + "V" + Tools.getAppVersionName(this)));
                    OkGo.getInstance().addCommonHeaders(httpHeaders);

                    // If an emulator is detected, the activity finishes and the process exits
                    // before any settings are fetched.
                    if (EasyProtectorLib.checkIsRunningInEmulator(this, emulatorInfo -> {
                        Log.v("this", "emulatorInfo==" + emulatorInfo);
                    })) {
                        Toast.makeText(this, "请不要使用模拟器", Toast.LENGTH_SHORT).show();
                        finish();
                        System.exit(0);
                    }
                    // Settings are fetched only after the SDKs and headers are in place, so this
                    // request already carries the common headers.
                    getVersion(1);

                } else {
                    // A refusal does not exit at once; the handler shows a second popup that can
                    // still lead back here.
                    mHander.obtainMessage(12314).sendToTarget();
                }
            });
        });
    }

    /**
     * Fetches the WeChat app id; on code 1 it stores the id under "appId" and registers it through
     * AppContext.
     */
    private void weiChatAppId() {
        HttpParams params = new HttpParams();
        OkGo.<String>post(URLs.getWechatAppId)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<AppIdBean>>() {
                        }.getType();
                        appIdBean = GsonHelper.gson.fromJson(response.body(), type);

                        // Success here is checked with getCode() == 1, not isSuccess as in the
                        // other requests.
                        if (appIdBean != null && appIdBean.getCode() == 1) {
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "appId", appIdBean.getData().getAppid());
                            AppContext.registToWX(appIdBean.getData().getAppid());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * Requests banners and shows at most the first six, with the same caption images by position
     * as the first-launch banner.
     */
    private void getBannder() {
        HttpParams params = new HttpParams();
        params.put("cid", "12");
        params.put("num", "12");
        OkGo.<String>post(URLs.BANNER)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BannerBean>() {
                        }.getType();
                        BannerBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.getCode() == 1) {
                            data = new ArrayList<>();
                            // With fewer than six entries, the response list itself is used. For
                            // example, 9 entries keeps indices 0 to 5, and 4 entries keeps all
                            // four.
                            if (bean.getData().size() < 6) {
                                data = bean.getData();
                            } else {
                                for (int i = 0; i < 6; i++) {
                                    data.add(bean.getData().get(i));
                                }
                            }
                            // recycler is null after onDestroy, so a late response shows a toast
                            // here instead of touching the view.
                            if (recycler == null || data == null) {
                                Toast.makeText(AppLoading.this, "网络数据获取异常", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            recycler.setBannerData(R.layout.load_1, data);
                            recycler.loadImage((banner, model, view, position) -> {
                                ImageView imageView = view.findViewById(R.id.load_iv);
                                ImageView t_imageView = view.findViewById(R.id.load_t_iv);
                                Glide.with(AppLoading.this).load(((ImgsBean) model).getImg()).into(imageView);

                                switch (position) {
                                    case 0:
                                        t_imageView.setImageResource(R.mipmap.wenan_1);
                                        break;
                                    case 1:
                                        t_imageView.setImageResource(R.mipmap.wenan_2);
                                        break;
                                    case 2:
                                        t_imageView.setImageResource(R.mipmap.wenan_3);
                                        break;
                                    case 3:
                                        t_imageView.setImageResource(R.mipmap.wenan_4);
                                        break;
                                    case 4:
                                        t_imageView.setImageResource(R.mipmap.wenan_5);
                                        break;
                                    case 5:
                                        t_imageView.setVisibility(View.GONE);
                                        break;

                                }

                            });

                        } else
                            UIhelper.ToastMessage(bean.getMsg());

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Routes to the next screen: emulator check first, then login, then is_mkf. A stored 0, or no
     * stored value, opens NewMainActivity, and any other value opens MainActivity.
     */
    void startMain() {

        if (EasyProtectorLib.checkIsRunningInEmulator(this, emulatorInfo -> {
            Log.v("this", "emulatorInfo==" + emulatorInfo);
        })) {
            Toast.makeText(this, "请不要使用模拟器", Toast.LENGTH_SHORT).show();
            finish();
            System.exit(0);
        }

        // Users who are not logged in go to the login choice screen. The caller in the handler
        // still finishes this activity afterwards.
        if (!Login_Activity.isLogin(this)) {
            Intent intent = new Intent(this, Change_Login_Activity.class);
            startActivity(intent);
            return;
        }

        // Whatever refrebeanBaseBean holds, both branches reset MainActivity.changNum to 0 and
        // choose the target by is_mkf.
        if (refrebeanBaseBean != null) {
                MainActivity.changNum = 0;
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
                    Intent intent = new Intent(this, NewMainActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                }
        } else {
            MainActivity.changNum = 0;
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
                Intent intent = new Intent(this, NewMainActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
        }


    }

    /**
     * Message codes: 12314 opens the second consent popup, and 32113 means the countdown is done.
     * Any other message is read as a retry tick carrying "count" in its bundle.
     */
    private Handler mHander = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // In the second popup, accepting opens the first popup again and refusing ends the
            // process.
            if (msg.what == 12314) {
                new XiYiPopWindowsTwo(AppLoading.this, f_load_gg).setXieYiListener(new XiYiPopWindows.XieYiListener() {
                    @Override
                    public void isOK(boolean isChecked) {
                        if (isChecked) {
                            showPop();
                        } else {
                            finish();
                            System.exit(0);
                        }
                    }
                });
                return;
            }
            // The timer may already be cancelled by its own task; the cancel call is wrapped in a
            // try anyway.
            if (msg.what == 32113) {

                //动画结束
                try {
                    timer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A logged-in user waits until refresh has answered: the Runnable is rescheduled
                // every second with count = duration (1) until refrebeanBaseBean is non-null.
                if (refrebeanBaseBean == null && Login_Activity.isLogin(AppLoading.this)) {
                    Toast.makeText(AppLoading.this, "数据初始化中，请稍后重试", Toast.LENGTH_SHORT).show();
                    mHander.postDelayed(runnable, 1000);
                } else {
                    startMain();
                    finish();
                }
                return;
            }
            // A message with no bundle data reads count as 0, so nothing happens, which is the
            // case for onClick's message.
            int count = msg.getData().getInt("count");
            if (count > 0) {
                if (refrebeanBaseBean == null && Login_Activity.isLogin(AppLoading.this)) {
                    mHander.postDelayed(runnable, 1000);
                } else {
                    duration = 0;
                    startMain();
                    finish();
                }

            }

        }
    };


    /**
     * Sent as "count" by the Runnable. It starts at 1 so retries proceed and is set to 0 just
     * before startMain.
     */
    private int duration = 1;

    /**
     * Delivers a what = 0 message carrying the current duration, so the handler's count branch
     * re-checks whether refresh has answered.
     */
    Runnable runnable = () -> {
        Message message = new Message();
        message.what = 0;  //自己给个值
        Bundle bundle = new Bundle();
        bundle.putInt("count", duration);
        message.setData(bundle);
        mHander.sendMessage(message);
    };


    @Override
    public void onClick(View view) {
        // The message carries no "count", so the handler reads 0 and takes no action.
        mHander.obtainMessage().sendToTarget();
    }
}
