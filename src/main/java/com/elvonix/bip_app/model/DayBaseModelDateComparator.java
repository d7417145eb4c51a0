/*
 * Sorts DayBaseModel objects by date, earliest first, by comparing their millisecond values; equal
 * instants compare as 0. Both models and their dates must be non-null.
 */
package com.elvonix.bip_app.model;

import java.util.Comparator;

/**
 * Compares date data for Daybasemodels to ascending ordering
 *
 */
public class DayBaseModelDateComparator implements Comparator<DayBaseModel> {

    @Override
    public int compare(DayBaseModel dayBaseModel1, DayBaseModel dayBaseModel2) {
        if (dayBaseModel1.getDate().getTime() < dayBaseModel2.getDate().getTime())
            return -1;
        if (dayBaseModel1.getDate().getTime() == dayBaseModel2.getDate().getTime())
            return 0;
        return 1;
    }
}
