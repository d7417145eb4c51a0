/*
 * Backs a ViewPager with an ObservableList of fragments and refreshes the pager whenever pages are
 * added, removed or cleared. The adapter registers itself on the list in its constructor, so list
 * changes reach the pager without extra calls.
 */
package com.elvonix.bip_app.adapters;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elvonix.bip_app.util.ObservableList;
import com.elvonix.bip_app.views.BaseFragment;

public class WarningSignPagerAdapter extends FragmentStatePagerAdapter implements ObservableList.Listener {
    private final ObservableList<BaseFragment> pages;


    public WarningSignPagerAdapter(FragmentManager fm, ObservableList<BaseFragment> pages) {
        super(fm);
        // A null list becomes an empty one so the listeners can still be registered.
        if (pages == null) {
            this.pages = new ObservableList<>();
        } else {
            this.pages = pages;
        }
        this.pages.addOnAddListener(this);
        this.pages.addOnRemoveListener(this);
        this.pages.addOnClearListener(this);
    }



    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on each notifyDataSetChanged,
        // so fragments are rebuilt at their new positions after an add or remove.
        return POSITION_NONE;
    }

    @Override
    public void onRemoved(ObservableList ol, Object o, int index) {
        // Called by the list after a removal.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public void onAdded(ObservableList ol, Object o, int index) {
        notifyDataSetChanged();
    }

    @Override
    public void onCleared(ObservableList ol) {
        notifyDataSetChanged();
    }
}
