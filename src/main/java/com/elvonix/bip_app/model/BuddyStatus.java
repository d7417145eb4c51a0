/*
 * Plain holder for one status entry (timestamp, type, level, label, note) with no validation. Its
 * fields are package-private, so code in this package can also set them without the setters.
 */
package com.elvonix.bip_app.model;

public class BuddyStatus {
    long timestamp;
    int type;
    int level;
    String label;
    String note;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getLevel() {
        return level;
    }

    public String getLabel() {
        return label;
    }

    public int getType() {
        return type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNote() {
        return note;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
