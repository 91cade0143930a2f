package com.tm.shushubuyue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.tm.shushubuyue.view.activity.home.AppLoading;

import org.junit.Test;

/** The start (not in the test run): launches the app as a new user would and prints what shows. */
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        AppLoading splash = launch().get();
        until(() -> false, 4000);
        ImageView caption = splash.findViewById(R.id.load_t_iv);
        System.out.println("AppLoading shows: intro page with "
                + app().getResources().getResourceEntryName(shadowOf(caption.getDrawable()).getCreatedFromResId())
                + "; img_gg " + (splash.findViewById(R.id.img_gg).getVisibility() == View.VISIBLE ? "visible" : "hidden")
                + "\nPopup: " + (popup().isShowing() ? popupText() : "none")
                + "\nScreen opened: " + opened());
    }
}
