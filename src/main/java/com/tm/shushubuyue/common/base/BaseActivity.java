/*
 * Base screen whose onCreate sets the layout that a subclass names in addContentView, binds views
 * with ButterKnife, then calls initData. Binding needs the inflated layout, and initData runs last
 * so that bound fields are ready.
 */
package com.tm.shushubuyue.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(addContentView());
        ButterKnife.bind(this);
        initData();
    }

    public abstract int addContentView();

    public abstract void initData();

    /** Dark status-bar icons over a light screen. */
    public void darkImmerseFontColor() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
