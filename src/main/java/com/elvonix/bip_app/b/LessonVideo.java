/*
 * Supplies a fixed catalogue of eight lesson videos, each with an id, an icon drawable resource, a
 * stream address, a title, a subtitle and two duration numbers. getLessons builds the eight
 * objects once, keeps them in a static list and gives callers a read-only view of that list. The
 * getters then expose each object's values. No setters exist, so a LessonVideo's fields never
 * change after construction.
 */
package com.elvonix.bip_app.b;

import com.elvonix.bip_app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LessonVideo {
    private int id;
    private int iconRes;
    private String url;
    private String title;
    private String subtitle;
    /**
     * Both start at -1, but the only constructor always overwrites them, so the -1 never shows
     * through the getters.
     */
    private int hour = -1;
    private int minute = -1;

    /**
     * Static cache shared by all callers. It is null until a getLessons call fills it, and it is
     * never reassigned afterwards.
     */
    private static List<LessonVideo> lessons;

    /**
     * The minutes and seconds arguments are stored in hour and minute respectively. For the first
     * lesson, (5, 24) makes getHour return 5 and getMinute return 24.
     */
    public LessonVideo(int id, int iconResId, String url, String title, String subtitle, int minutes, int seconds) {
        this.id = id;
        this.iconRes = iconResId;
        this.url = url;
        this.title = title;
        this.subtitle = subtitle;
        this.hour = minutes;
        this.minute = seconds;
    }

    /**
     * Builds the catalogue lazily. Only a call that finds the cache null creates the objects;
     * later calls skip straight to wrapping the cached list.
     */
    public static List<LessonVideo> getLessons() {
        if (lessons == null) {
            LessonVideo lesson1 = new LessonVideo(
                    1,
                    R.drawable.ic_academy,
                    "https://player.valrebex.com/external/184675097.sd.mp4?s=c9314b24dccbf5d556f281c25eee2e86ca713d48&profile_id=165",
                    "Die bipolare Erkrankung",
                    "Was passiert, wenn jemand \"bipolar\" ist?",
                    5, 24);

            LessonVideo lesson2 = new LessonVideo(
                    2,
                    R.drawable.ic_group,
                    "https://player.valrebex.com/external/184676803.sd.mp4?s=af82035125edd9b6bd4a126cb80bf095b1b74286&profile_id=165",
                    "Freunde & Familie",
                    "Wie können Freunde & Familie helfen?",
                    5, 34);

            LessonVideo lesson3 = new LessonVideo(
                    3,
                    R.drawable.ic_whats_hot,
                    "https://player.valrebex.com/external/190863313.sd.mp4?s=674ebbdc5f6070d350de8069b92c077952b8ff20&profile_id=165",
                    "Ursachen",
                    "Die bipolare Erkrankung hat biopsychosoziale Ursachen.",
                    6, 48);

            LessonVideo lesson4 = new LessonVideo(
                    4,
                    R.drawable.ic_healing,
                    "https://player.valrebex.com/external/190863673.sd.mp4?s=867e353d06d7c8f6961ea4a63980c59c646c3940&profile_id=165",
                    "Die optimale Behandlung",
                    "Was hat es mit Psychotherapie auf sich und was bewirken die Medikamente?",
                    8, 19);

            LessonVideo lesson5 = new LessonVideo(
                    5,
                    R.drawable.ic_sentiment_neutral,
                    "https://player.valrebex.com/external/190863993.sd.mp4?s=eb0d3d64e7b33c9ad307f725f8d4476dac24242e&profile_id=165",
                    "Symptome & Diagnose",
                    "Hier erfährst du mehr über typische Symptome und wie du Manie und " +
                            "Depression schneller erkennen kannst.",
                    9, 1);

            LessonVideo lesson6 = new LessonVideo(
                    6,
                    R.drawable.ic_timeline,
                    "https://player.valrebex.com/external/194650990.sd.mp4?s=f715fefa690aab953f18f16edad9ca24d6f42876&profile_id=165",
                    "Stimmungstagbuch & Frühwarnzeichen",
                    "Hier erfährst du, wozu ein Stimmungstagebuch nützlich ist und wie du " +
                            "es für dein Selbst-Management verwenden kannst.",
                    7, 48);

            LessonVideo lesson7 = new LessonVideo(
                    7,
                    R.drawable.ic_spa,
                    "https://player.valrebex.com/external/194650585.sd.mp4?s=510e347dd68379457c083cf165844e4993d52ede&profile_id=165",
                    "Stress & Erholung",
                    "Hier gibt es Tipps und Tricks zu den Themen Stress & Erholung.",
                    8, 7);

            LessonVideo lesson8 = new LessonVideo(
                    8,
                    R.drawable.ic_hotel,
                    "https://player.valrebex.com/external/194650054.sd.mp4?s=9e09c77f1fc361abb2ba48e8640fade4bfeed60e&profile_id=165",
                    "Gesunder Schlaf",
                    "Hier gibt es Tipps und Tricks für einen besseren Schlaf.",
                    8, 29);

            // Insertion order follows the ids, so the lesson with id n sits at index n - 1; for
            // example, id 4 is at index 3.
            lessons = new ArrayList<>();
            lessons.add(lesson1);
            lessons.add(lesson2);
            lessons.add(lesson3);
            lessons.add(lesson4);
            lessons.add(lesson5);
            lessons.add(lesson6);
            lessons.add(lesson7);
            lessons.add(lesson8);
        }

        // Each call returns a new unmodifiable view. Adding or removing through it throws
        // UnsupportedOperationException, while the cached list stays the backing store.
        return Collections.unmodifiableList(lessons);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the first duration number given to the constructor (minutes), for example 8 for the
     * lesson with id 4.
     */
    public int getHour() {
        return hour;
    }

    /**
     * Returns the second duration number (seconds), for example 19 for the lesson with id 4.
     */
    public int getMinute() {
        return minute;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
