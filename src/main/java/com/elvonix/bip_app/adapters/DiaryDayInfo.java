/*
 * Pairs a date with its list of diary entries. Both fields start as null, and the setters store
 * the given references as they are.
 */
package com.elvonix.bip_app.adapters;

import com.elvonix.bip_app.model.MDiaryEntry;

import java.util.Date;
import java.util.List;

public class DiaryDayInfo {
    private Date date;
    private List<MDiaryEntry> entries;

    public Date getDate()
    {
        return date;
    }


    public List<MDiaryEntry> getEntries()
    {
        return entries;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setEntries(List<MDiaryEntry> entries) {
        this.entries = entries;
    }
}
