/*
 * Plain mutable value holding an icon drawable, a title and a description for one list row.
 */
package com.elvonix.bip_app.adapters;

import android.graphics.drawable.Drawable;

public class IconTextItem {

    private Drawable icon;
    private String title;
    private String description;

    /**
     * Leaves all three fields null until the setters are called.
     */
    public IconTextItem(){}

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public IconTextItem(Drawable icon, String title, String description) {
        this.icon = icon;
        this.title = title;
        this.description = description;
    }


    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
