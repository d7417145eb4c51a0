package com.elvonix.bip_app.util;

import android.util.SparseArray;

import java.util.List;

public class AppCategories {

    /**
     * Sparse array for app package categories.
     */
    public static final SparseArray<List<String>> CATEGORIES = new SparseArray<>();

    static {
        // Keys must stay 0..n-1 without gaps, because indexOfCategory uses the loop index as the
        // key.
        CATEGORIES.put(0, new DialerPackages());
        CATEGORIES.put(1, new MessagingPackages());
        CATEGORIES.put(2, new SocialPackages());
    }

    /**
     * Find the category of a package name.
     *
     * @param packageName Application package name
     * @return Category number or -1 if not found
     */
    public static int indexOfCategory(String packageName) {
        // The first matching category wins, in key order. Example: "com.android.phone" gives 0. A
        // null packageName throws NullPointerException.
        for (int i = 0; i < CATEGORIES.size(); i++) {
            for (String item : CATEGORIES.get(i)) {
                if(packageName.contains(item)) {
                    return i;
                }
            }
        }

        return -1;
    }
}
