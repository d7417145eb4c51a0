/*
 * Holds one upload batch of collected data as a single JSON object: each field is a list of one
 * record kind, plus one device-info object, and Gson maps each field to the key in its
 * @SerializedName. ApiV1.saveSensorData posts an instance to sensordata/ and parses the reply back
 * into this same type. Callers fill the lists through the setters before sending. Fields never set
 * stay null, and Gson leaves null fields out of the JSON unless the Gson instance is configured to
 * serialize nulls.
 */
package com.elvonix.bip_app.network.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.model.MActivityDay;
import com.elvonix.bip_app.model.MActivityTimeSpan;
import com.elvonix.bip_app.model.MAppUsageStats;
import com.elvonix.bip_app.model.MAppUsageStatsDay;
import com.elvonix.bip_app.model.MAppUsageStatsTimeSpan;
import com.elvonix.bip_app.model.MDetectedWarningSign;
import com.elvonix.bip_app.model.MDeviceInfo;
import com.elvonix.bip_app.model.MDiaryEntry;
import com.elvonix.bip_app.model.MLocationDay;
import com.elvonix.bip_app.model.MLocationLabel;
import com.elvonix.bip_app.model.MLocationTimeSpan;
import com.elvonix.bip_app.model.MLogging;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MPowerOnOff;
import com.elvonix.bip_app.model.MSleepTimeSpan;

import java.util.List;

/**
 * A plain data holder with no logic: every accessor reads or writes one field directly. A list
 * passed to a setter is stored as the same object, so later changes to that list show up in the
 * payload.
 */
public class SensorData {

	@Expose
	@SerializedName("app_usage_stats_list")
	private List<MAppUsageStats> appUsageStatsList;

	@Expose
	@SerializedName("app_usage_stats_day_list")
	private List<MAppUsageStatsDay> appUsageStatsDayList;

	@Expose
	@SerializedName("app_usage_stats_time_span_list")
	private List<MAppUsageStatsTimeSpan> appUsageStatsTimeSpanList;

	@Expose
	@SerializedName("activity_day_list")
	private List<MActivityDay> activityDayList;

	@Expose
	@SerializedName("activity_time_span_list")
	private List<MActivityTimeSpan> activityTimeSpanList;

	@Expose
	@SerializedName("location_day_list")
	private List<MLocationDay> locationDayList;


	@Expose
	@SerializedName("location_label_list")
	private List<MLocationLabel> locationLabelList;

	@Expose
	@SerializedName("location_time_span_list")
	private List<MLocationTimeSpan> locationTimeSpanList;

	@Expose
	@SerializedName("mood_list")
	private List<MMood> moodList;

	@Expose
	@SerializedName("power_onoff_list")
	private List<MPowerOnOff> powerOnOffList;

	@Expose
	@SerializedName("sleep_time_span_list")
	private List<MSleepTimeSpan> sleepTimeSpanList;

	@Expose
	@SerializedName("logging_list")
	private List<MLogging> loggingList;

	@Expose
	@SerializedName("detected_warning_signs_list")
	private List<MDetectedWarningSign> detectedWarningSigns;

	@Expose
	@SerializedName("diary_entry_list")
	private List<MDiaryEntry> diaryEntryList;

	/**
	 * This is a single object rather than a list. It has a setter but no getter, so from Java it
	 * is only written, and it reaches the wire through Gson's reflective field access.
	 */
	@Expose
	@SerializedName("device_info")
	private MDeviceInfo deviceInfo;

	public List<MActivityDay> getActivityDayList() {
		return activityDayList;
	}

	public List<MActivityTimeSpan> getActivityTimeSpanList() {
		return activityTimeSpanList;
	}

	public List<MAppUsageStatsDay> getAppUsageStatsDayList() {
		return appUsageStatsDayList;
	}

	public List<MAppUsageStats> getAppUsageStatsList() {
		return appUsageStatsList;
	}

	public List<MAppUsageStatsTimeSpan> getAppUsageStatsTimeSpanList() {
		return appUsageStatsTimeSpanList;
	}

	public List<MDetectedWarningSign> getDetectedWarningSigns() {
		return detectedWarningSigns;
	}

    public void setLocationDayList(List<MLocationDay> locationDayList) {
        this.locationDayList = locationDayList;
    }

    public List<MLocationDay> getLocationDayList() {
		return locationDayList;
	}

	public List<MLocationLabel> getLocationLabelList() {
		return locationLabelList;
	}

	public List<MLocationTimeSpan> getLocationTimeSpanList() {
		return locationTimeSpanList;
	}

	public void setPowerOnOffList(List<MPowerOnOff> powerOnOffList) {
		this.powerOnOffList = powerOnOffList;
	}

	/**
	 * moodList, like detectedWarningSigns, has a getter but no setter, so here it is filled only
	 * when Gson parses a reply.
	 */
	public List<MMood> getMoodList() {
		return moodList;
	}

	public List<MPowerOnOff> getPowerOnOffList() {
		return powerOnOffList;
	}

	public List<MSleepTimeSpan> getSleepTimeSpanList() {
		return sleepTimeSpanList;
	}

	public void setActivityDayList(List<MActivityDay> activityDayList) {
		this.activityDayList = activityDayList;
	}

	public void setActivityTimeSpanList(
			List<MActivityTimeSpan> activityTimeSpanList) {
		this.activityTimeSpanList = activityTimeSpanList;
	}

	public void setAppUsageStatsDayList(
			List<MAppUsageStatsDay> appUsageStatsDayList) {
		this.appUsageStatsDayList = appUsageStatsDayList;
	}

	public void setAppUsageStatsList(List<MAppUsageStats> appUsageStatsList) {
		this.appUsageStatsList = appUsageStatsList;
	}

	public void setAppUsageStatsTimeSpanList(
			List<MAppUsageStatsTimeSpan> appUsageStatsTimeSpanList) {
		this.appUsageStatsTimeSpanList = appUsageStatsTimeSpanList;
	}

	public void setDiaryEntryList(List<MDiaryEntry> diaryEntryList) {
		this.diaryEntryList = diaryEntryList;
	}

	public List<MDiaryEntry> getDiaryEntryList() {
		return diaryEntryList;
	}

	public void setLocationLabelList(List<MLocationLabel> locationLabelList) {
		this.locationLabelList = locationLabelList;
	}

	public void setLocationTimeSpanList(List<MLocationTimeSpan> locationTimeSpanList) {
		this.locationTimeSpanList = locationTimeSpanList;
	}

	public void setLoggingList(List<MLogging> loggingList) {
		this.loggingList = loggingList;
	}

	public List<MLogging> getLoggingList() {
		return loggingList;
	}

	public void setSleepTimeSpanList(List<MSleepTimeSpan> sleepTimeSpanList) {
		this.sleepTimeSpanList = sleepTimeSpanList;
	}

	public void setDeviceInfo(MDeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}
}
