package com.elvonix.bip_app.util;

import java.util.ArrayList;

/**
 * The Social Media Category.
 */
final class SocialPackages extends ArrayList<String> {
    {
        add("facebook.katana");
        add("facebook.lite");
        add("tinder"); // Dating
        add("twitter");
        add("instagram");
        add("linkedin"); // Social network for executives
        add("zhiliaoapp.musically");
        add("lovoo"); // Dating
        add("zhiliaoapp.lively");
        add("badoo"); // Dating
        add("tumblr"); // Blogging
        add("askfm");
        add("google.android.apps.plus"); // Social Network
        add("justunfollow.android");
    }
}
