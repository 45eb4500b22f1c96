// Plain stand-in of the host messenger client: the base of a screen that ScreenLayout presents.
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import org.telegram.messenger.UserConfig;

public class z0_2 {
    /** The action bar, the screen's view, its account and the layout that presents it. */
    protected c_2 i;
    protected View g;
    protected int f = UserConfig.selectedAccount;
    protected ScreenLayout h_4;

    public View N(Context context) {
        return g;
    }

    public boolean b1() {
        return true;
    }

    public void c1() {
    }

    /** Closes the screen. */
    public void S() {
        h_4.close(this);
    }

    public Activity s0() {
        return h_4.activity;
    }

    public Dialog P1(Dialog dialog) {
        dialog.show();
        return dialog;
    }
}
