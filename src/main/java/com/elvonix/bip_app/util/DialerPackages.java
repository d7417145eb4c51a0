/*
 * Substrings matched with contains against package names to put an app in AppCategories category
 * 0.
 */
package com.elvonix.bip_app.util;

import java.util.ArrayList;

/**
 * The Dialer Category.
 */
final class DialerPackages extends ArrayList<String> {
    {
        add("dialer");
        add("incallui");
        add("tachyon");
        add("whatscalllite");
        add("skype");
        add("talkyou");
        add("imoim");
        add("android.phone");
    }
}
