package com.elvonix.bip_app.sensing;

import java.util.List;

public class AlarmList {
    private List<AlarmEntry> alarms;

    public AlarmList() {
        //default
    }

    /**
     * Get the list index of the AlarmEntry with the specified ID.
     *
     * @param id Alarm ID to check for
     * @return list index of the AlarmEntry, or -1 if there is none
     */
    private int indexOfId(long id) {
        // A null or empty list gives -1. Ids are compared after unboxing, so an entry with a null
        // id throws.
        if (null != alarms && 0 != alarms.size()) {
            for (int i = 0; i < alarms.size(); i++) {
                if (alarms.get(i).getId() == id) {
                    return i;
                }
            }
        }
        return -1;
    }

    public List<AlarmEntry> getAlarms() {
        return alarms;
    }

    public AlarmList(List<AlarmEntry> alarms) {
        this.alarms = alarms;
    }

    public void setAlarms(List<AlarmEntry> alarms) {
        this.alarms = alarms;
    }

    public boolean removeById(long id) {
        final int index = indexOfId(id);
        if (index > -1) {
            alarms.remove(index);
            return true;
        }
        return false;
    }

    private int indexOfAlarm(final AlarmEntry alarm) {
        return indexOfId(alarm.getId());
    }

    /**
     * Rejects a second entry with the same id, which keeps ids unique, so removeById has at most
     * one match. Needs a list set through the constructor or setAlarms.
     */
    public boolean addAlarm(final AlarmEntry alarm) {
        if (indexOfAlarm(alarm) > -1) {
            return false;
        }
        alarms.add(alarm);
        return true;
    }
}
