/*
 * Supplies the warning-sign pager with two or three pages, translating between pager positions and
 * numeric warning-sign types. getItem maps a position to a type, builds the matching page, and
 * records it so getWarningSignPages can return the sign pages. Titles come from string resources
 * through a weakly held context.
 */
package com.elvonix.bip_app.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.fragments.ItemListFragment;
import com.elvonix.bip_app.fragments.WarningSignHistoryPage;
import com.elvonix.bip_app.fragments.WarningSignPage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WarningSignPagerAdapter2 extends androidx.fragment.app.FragmentStatePagerAdapter {
    private final WeakReference<Context> contextRef;
    /**
     * getItem appends every fragment it creates, and nothing removes entries.
     */
    private List<ItemListFragment> fragments = new ArrayList<>();
    private WarningSignPage.AdapterType adapterType;

    public WarningSignPagerAdapter2(androidx.fragment.app.FragmentManager fm,
                                    Context context,
                                    WarningSignPage.AdapterType adapterType) {
        super(fm);
        this.contextRef = new WeakReference<>(context);
        this.adapterType = adapterType;
    }

    // page count: the list variant also shows the history page
    @Override
    public int getCount() {
        // The list type gets 3 pages (positions 0, 1, 2, the last being history); any other type
        // gets 2.
        return adapterType == WarningSignPage.AdapterType.ADAPTER_TYPE_LIST ? 3 : 2;
    }

    // fragment for the given page position
    @Override
    public Fragment getItem(int position) {
        ItemListFragment fragment;
        // Position 0 is type 2 and position 1 is type 1, both sign pages; position 2 is type 3,
        // the history page; anything else yields -1 and throws.
        if(positionToType(position) == 2 || positionToType(position) == 1) {
            fragment = WarningSignPage.newInstance(positionToType(position), adapterType);
        }
        else if(positionToType(position) == 3) {
            fragment = WarningSignHistoryPage.newInstance();
        }
        else {
            throw new IllegalArgumentException("position: " + position + " is unknown");
        }
        fragments.add(fragment);
        return fragment;
    }

    /**
     * Returns only the sign pages, skipping history pages, in creation order.
     */
    public ArrayList<WarningSignPage> getWarningSignPages() {
        ArrayList<WarningSignPage> warningSignPages = new ArrayList<>();
        for(ItemListFragment frag: fragments) {
            if(frag instanceof WarningSignPage) {
                warningSignPages.add((WarningSignPage) frag);
            }
        }
        return warningSignPages;
    }

    // page title for the given position
    @Override
    public CharSequence getPageTitle(int position) {
        // The context may have been collected, so each title falls back to a built-in English
        // string; every position past 1 is titled as history.
        Context context = contextRef.get();
        if(position == 0) {
            return context != null ? context.getString(R.string.mania) : "Mania";
        }
        else if(position == 1) {
            return context != null ? context.getString(R.string.depression) : "Depression";
        }
        else {
            return context != null ? context.getString(R.string.warning_sign_history) : "History";
        }
    }


    /**
     * Inverse of positionToType: type 2 gives 0, 1 gives 1, 3 gives 2, and any other type gives
     * -1.
     */
    public static int typeToPosition(int type) {
        if(type == 2) {
            return 0;
        }
        else if(type == 1) {
            return 1;
        }
        if(type == 3) {
            return 2;
        }
        return -1;
    }

    /**
     * Returns -1 for unknown positions, which getItem rejects.
     */
    public static int positionToType(int position) {
        if(position == 0) {
            return 2;
        }
        else if(position == 1) {
            return 1;
        }
        else if(position == 2) {
            return 3;
        }
        return -1;
    }
}
