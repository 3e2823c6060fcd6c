/*
 * Passes a view's focus state to its children through CommonUtils; views that aren't ViewGroups
 * are left alone.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import app.util.CommonUtils;

public final class GroupFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if((v instanceof ViewGroup)) {
            CommonUtils.setChildrenFocused(((ViewGroup)v), hasFocus);
        }

    }
}
