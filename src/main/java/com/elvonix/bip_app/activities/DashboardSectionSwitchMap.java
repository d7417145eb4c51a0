/*
 * Fills a lookup table once, when the class loads. It maps each dashboard Section's ordinal to a
 * fixed case number from 1 to 6, so switch code can branch on numbers that stay the same even if
 * the enum's order changes.
 */
package com.elvonix.bip_app.activities;

import com.elvonix.bip_app.fragments.DashboardFragment;

/**
 * Maps the dashboard section types to the case indices used when switching over them.
 */
class DashboardSectionSwitchMap {
    /**
     * The array is sized to the enum's constant count. Any Section not assigned below keeps 0,
     * which matches none of the numbered cases.
     */
    static final int[] SECTION_TYPES = new int[DashboardFragment.DashboardNavigationListener.Section.values().length];

    static {
        // Each assignment has its own try block. If a Section constant is missing at run time,
        // NoSuchFieldError skips only that one entry and the rest still get filled.
        try {
            SECTION_TYPES[DashboardFragment.DashboardNavigationListener.Section.MOOD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SECTION_TYPES[DashboardFragment.DashboardNavigationListener.Section.WORK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SECTION_TYPES[DashboardFragment.DashboardNavigationListener.Section.SLEEP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SECTION_TYPES[DashboardFragment.DashboardNavigationListener.Section.ACTIVITY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SECTION_TYPES[DashboardFragment.DashboardNavigationListener.Section.SOCIAL_ACTIVITY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SECTION_TYPES[DashboardFragment.DashboardNavigationListener.Section.BIPOLAR_ACADEMY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
