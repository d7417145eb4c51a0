/*
 * Builds locale-aware date and time patterns. Each getter checks whether the default locale's
 * language tag begins with German or Spanish, and otherwise falls back to English. Each call
 * returns a new SimpleDateFormat, which matters because that class is not thread-safe and
 * instances should not be shared. German and Spanish use identical patterns and differ only in the
 * locale that supplies day and month names.
 */
package com.elvonix.bip_app.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormats {
    /**
     * Locale has no built-in Spanish constant, so one is built from the language code.
     */
    private static final Locale SPANISH = new Locale("es");

    public static SimpleDateFormat getLongDateFormat() {
        // A prefix test, so regional tags such as de-AT or de-CH take the German branch as well as
        // the bare German tag.
        if (Locale.getDefault().toLanguageTag().startsWith(Locale.GERMAN.toLanguageTag()))  {
            return new SimpleDateFormat("EEEE, dd.MMMM yyyy", Locale.GERMAN);
        } else if (Locale.getDefault().toLanguageTag().startsWith(SPANISH.toLanguageTag())) {
            return new SimpleDateFormat("EEEE, dd.MMMM yyyy", SPANISH);
        } else {
            // English patterns put the month name before the day and add a comma before the year.
            return new SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.ENGLISH);
        }
    }

    public static SimpleDateFormat getMediumDateFormat() {
        if (Locale.getDefault().toLanguageTag().startsWith(Locale.GERMAN.toLanguageTag()))  {
            return new SimpleDateFormat("EE, dd.MMMM yyyy", Locale.GERMAN);
        } else if (Locale.getDefault().toLanguageTag().startsWith(SPANISH.toLanguageTag())) {
            return new SimpleDateFormat("EE, dd.MMMM yyyy", SPANISH);
        } else {
            return new SimpleDateFormat("EE, MMMM dd, yyyy", Locale.ENGLISH);
        }
    }

    /**
     * The time comes first and the date follows; English uses a three-letter month name.
     */
    public static SimpleDateFormat getDateTimeFormat() {
        if (Locale.getDefault().toLanguageTag().startsWith(Locale.GERMAN.toLanguageTag()))  {
            return new SimpleDateFormat("HH:mm - dd.MM.yyyy", Locale.GERMAN);
        } else if (Locale.getDefault().toLanguageTag().startsWith(SPANISH.toLanguageTag())) {
            return new SimpleDateFormat("HH:mm - dd.MM.yyyy", SPANISH);
        } else {
            return new SimpleDateFormat("HH:mm - MMM dd, yyyy", Locale.ENGLISH);
        }
    }

    /**
     * Produces exactly the same patterns as getLongDateFormat.
     */
    public static SimpleDateFormat getFullDateFormat() {
        if (Locale.getDefault().toLanguageTag().startsWith(Locale.GERMAN.toLanguageTag()))  {
            return new SimpleDateFormat("EEEE, dd.MMMM yyyy", Locale.GERMAN);
        } else if(Locale.getDefault().toLanguageTag().startsWith(SPANISH.toLanguageTag())) {
            return new SimpleDateFormat("EEEE, dd.MMMM yyyy", SPANISH);
        } else {
            return new SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.ENGLISH);
        }
    }

    public static SimpleDateFormat getShortDateTimeFormat() {
        if (Locale.getDefault().toLanguageTag().startsWith(Locale.GERMAN.toLanguageTag()))  {
            // The pattern spans two lines, date then time; English switches to a 12-hour clock
            // with an AM/PM marker.
            return new SimpleDateFormat("dd MMM\nHH:mm", Locale.GERMAN);
        } else if(Locale.getDefault().toLanguageTag().startsWith(SPANISH.toLanguageTag())) {
            return new SimpleDateFormat("dd MMM\nHH:mm", SPANISH);
        } else {
            return new SimpleDateFormat("MMM dd\nhh:mm a", Locale.ENGLISH);
        }
    }

    public static SimpleDateFormat getWeekdayFormat() {
        if (Locale.getDefault().toLanguageTag().startsWith(Locale.GERMAN.toLanguageTag())) {
            return new SimpleDateFormat("EE", Locale.GERMAN);
        }
        if (Locale.getDefault().toLanguageTag().startsWith(SPANISH.toLanguageTag())) {
            return new SimpleDateFormat("EE", SPANISH);
        }
        return new SimpleDateFormat("EE", Locale.ENGLISH);
    }

    /**
     * Numeric day.month.year for German and Spanish, and an abbreviated month name for English.
     */
    public static SimpleDateFormat getShortDateFormat() {
        if (Locale.getDefault().toLanguageTag().startsWith(Locale.GERMAN.toLanguageTag())) {
            return new SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN);
        }
        if (Locale.getDefault().toLanguageTag().startsWith(SPANISH.toLanguageTag())) {
            return new SimpleDateFormat("dd.MM.yyyy", SPANISH);
        }
        return new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
    }

    public static SimpleDateFormat getDayMonthTimeFormat() {
        if (Locale.getDefault().toLanguageTag().startsWith(Locale.GERMAN.toLanguageTag())) {
            return new SimpleDateFormat("dd.MM. HH:mm", Locale.GERMAN);
        }
        if (Locale.getDefault().toLanguageTag().startsWith(SPANISH.toLanguageTag())) {
            return new SimpleDateFormat("dd.MM. HH:mm", SPANISH);
        }
        // English keeps the 24-hour clock here, unlike getShortDateTimeFormat.
        return new SimpleDateFormat("MMM dd, HH:mm", Locale.ENGLISH);
    }
}
