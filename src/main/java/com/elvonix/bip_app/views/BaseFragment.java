package com.elvonix.bip_app.views;

import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.elvonix.bip_app.activities.PageActivity;

/**
 * A page of a PageActivity. It holds the page colour that the activity blends its background
 * with, and whether the back and next buttons may be used while the page is current.
 */
public class BaseFragment extends Fragment {

    private int pageColor = Color.GRAY;
    private boolean backEnabled = true;
    private boolean nextEnabled = true;

    public void setPageColor(int color) {
        this.pageColor = color;
    }

    public int getBackgroundColor() {
        return pageColor;
    }

    public void setBackEnabled(boolean backEnabled) {
        this.backEnabled = backEnabled;
    }

    public void setNextEnabled(boolean nextEnabled) {
        this.nextEnabled = nextEnabled;
    }

    /**
     * Whether the page gets an item of its own in the progress indicator.
     */
    public boolean isCounted() {
        return true;
    }

    public boolean showsIndicator() {
        return true;
    }

    /**
     * Called by the activity when the pager selects this page. Applies the back and next settings
     * to the activity's buttons, then calls onPageShown; subclasses change the buttons after super.
     */
    public void onPageSelected() {
        if (getActivity() instanceof PageActivity) {
            PageActivity activity = (PageActivity) getActivity();
            activity.setLeftLocked(!backEnabled);
            activity.setRightLocked(!nextEnabled);
        }
        onPageShown();
    }

    public void onPageShown() {
    }
}
