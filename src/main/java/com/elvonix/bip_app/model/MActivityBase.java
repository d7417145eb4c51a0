/*
 * Holds an activity record's numeric type and debug text, both exposed to Gson under snake_case
 * names. It turns the type number into a display label or into package-visible yes/no checks. Each
 * check compares the type against one fixed number, and getActivityString maps the same numbers to
 * text, so the two must change together.
 */
package com.elvonix.bip_app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MActivityBase
    extends BiPAppBaseModel
{

    public final static String TAG = "MActivityBase";

    @SerializedName("activity_type")
    @Expose
    protected int activityType;

    @SerializedName("debug_info")
    @Expose
    protected String debugInfo;

    /**
     * Numbers not listed, such as 6 or any negative value, fall back to "Unknown", the same text
     * that 4 gives.
     */
    public String getActivityString() {
        String activityString = "Unknown";
        switch (activityType) {
            case 0: activityString = "In Vehicle";   break;
            case 1: activityString = "Bicyle";       break;
            case 2: activityString = "On Foot";      break;
            case 3: activityString = "Still";        break;
            case 4: activityString = "Unknown";      break;
            case 5: activityString = "Tilting";      break;
            case 7: activityString = "Walking";      break;
            case 8: activityString = "Running";      break;
        }
        return activityString;
    }

    /**
     * The int field is boxed on return, so this never returns null.
     */
    public Integer getActivityType()
    {
        return activityType;
    }

    public String getDebugInfo()
    {
        return debugInfo;
    }

    boolean isCycling()
    {
        if (activityType == 1) {
            return true;
        }
        return false;
    }

    boolean isInVehicle()
    {
        if (activityType == 0) {
            return true;
        }
        return false;
    }

    boolean isOnFoot()
    {
        if (activityType == 2) {
            return true;
        }
        return false;
    }

    boolean isRunning()
    {
        if (activityType == 8) {
            return true;
        }
        return false;
    }

    boolean isStill()
    {
        if (activityType == 3) {
            return true;
        }
        return false;
    }

    boolean isTilting()
    {
        if (activityType == 5) {
            return true;
        }
        return false;
    }

    boolean isUnknown()
    {
        if (activityType == 4) {
            return true;
        }
        return false;
    }

    boolean isWalking()
    {
        if (activityType == 7) {
            return true;
        }
        return false;
    }

    /**
     * The Integer is unboxed into the int field, so passing null throws NullPointerException.
     */
    public void setActivityType(Integer activityType)
    {
        this.activityType = activityType;
    }

    public void setDebugInfo(String debugInfo)
    {
        this.debugInfo = debugInfo;
    }
}
