package com.elvonix.bip_app.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.BipolarAcademyActivity;
import com.elvonix.bip_app.activities.BuddyPairingActivity;
import com.elvonix.bip_app.activities.LocationActivity;
import com.elvonix.bip_app.activities.MoodSelectionActivity;
import com.elvonix.bip_app.activities.RecommendAppActivity;
import com.elvonix.bip_app.activities.ReportActivity;
import com.elvonix.bip_app.activities.ValuationIntroActivity;
import com.elvonix.bip_app.activities.WarningSignsActivity;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.AppPreferences;
import com.elvonix.bip_app.util.KeyBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Mutable POJO for DashboardInfoCard
 */
public class MDashboardInfoCard extends BiPAppBaseModel {
//----------------------------------------------------------------------------------------------------------------------
// region Declarations
//----------------------------------------------------------------------------------------------------------------------

    public static final String NAME = "DashboardInfoCard";
    public static final String TAG = BiPAppBaseModel.class.getSimpleName();

    /**
     * Keys for actions of information cards and for saving and retrieving information in an Intent Extra.
     */
    public static final class GenericInfoKeys {

        public static final String genericActivityKey = KeyBuilder.actionName(MDashboardInfoCard.TAG,"GENERIC_ACTIVITY");
        public static final String headingLongKey = KeyBuilder.keyName(MDashboardInfoCard.TAG,"GENERIC_INFO_HEADING_LONG");
        public static final String bodyLongKey = KeyBuilder.keyName(MDashboardInfoCard.TAG,"GENERIC_INFO_BODY_LONG");

        public static final String followUpActivityKey = KeyBuilder.keyName(MDashboardInfoCard.TAG,"GENERIC_INFO_FOLLOW_UP_ACTIVITY");

        public static final String nonGenericFragmentKey = KeyBuilder.actionName(MDashboardInfoCard.TAG,"NON_GENERIC_FRAGMENT");

    }

    /**
     * Title of information card
     */
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Description for the information card
     */
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Action to be executed when card is clicked. When action is null, nothing happens when card is clicked<ul>
     * <li>Generic:     key for generic</li>
     * <li>other:       other</li></ul>
     */
    @SerializedName("action")
    @Expose
    private String action;

    /* action to launch generic activity */

    /**
     * (Long) heading for generic information card to be displayed on next activity
     */
    @SerializedName("id_generic_info_heading_long")
    @Expose
    private String idGenericInfoHeadingLong;

    /**
     * (Long) body text for generic information sheet to be displayed on next activity
     */
    @SerializedName("id_generic_info_body_long")
    @Expose
    private String idGenericInfoBodyLong;

    /**
     * Activity to be launched after leaving an generic information activity. When NULL nothing "follows up"
     */
    @SerializedName("activity_to_launch")
    @Expose
    private String activityClassTypeToLaunch;

    /**
     * Timestamp when information card should appear; if 0L is specified immediately upon creation<ul>
     * <li>0L:              immediately</li>
     * <li>any other value: milliseconds timestamp</li></ul>
     */
    @SerializedName("schedule_ts")
    @Expose
    private long scheduleTimestamp = 0;

    /**
     * Timestamp when user has last visited the card, see {@link #getLastVisitTimeStamp()} for details.<ul>
     * <li>0L:              never visited before</li>
     * <li>any other value: milliseconds timestamp</li></ul>
     */
    @SerializedName("last_visit_ts")
    @Expose
    private long lastVisitTimeStamp = 0;

    /**
     * Whether the information card was canceled
     */
    @SerializedName("canceled")
    @Expose
    private boolean canceled = false;

    /**
     * Identifier of icon to be displayed as logo on card, see {@link #getResId()}
     */
    @SerializedName("res_card_icon")
    @Expose
    private int resCardIcon = 1;

    /**
     * Empty standard constructor, required to create objects
     */
    public MDashboardInfoCard() {};

    /**
     * Create new InfoCard, requires subsequent call to method to set activity type.
     * @param title         title of card
     * @param description   description text of card
     * @param oTimestamp    optional timestamp (as Long in millis); specify NULL or 0 in order to display IMMEDIATELY upon
     *                      creation
     */
    public MDashboardInfoCard(String title, String description, Long oTimestamp) {
        this.resCardIcon = R.drawable.ic_robo_small_mood_ok;
        this.title = title;
        this.description = description;
        this.canceled = false;
        this.lastVisitTimeStamp = 0L;
        if (oTimestamp != null) {
            this.scheduleTimestamp = oTimestamp.longValue();
        } else {
            this.scheduleTimestamp = 0L;
        }
    }

// endregion
//----------------------------------------------------------------------------------------------------------------------
// region Getters and Setters
//----------------------------------------------------------------------------------------------------------------------

    /* #############################################
     * GETTERS
     * #############################################
     */
    /**
     *
     * @return action to be executed when user selects card
     */
    public String getAction() {
        return action;
    }

    /**
     *
     * @return class name of activity to be launched (if any)
     */
    public String getActivityClassTypeToLaunch() {
        return this.activityClassTypeToLaunch;
    }

    /**
     * Generate Intent extras for action to be executed. What is returned depends on
     * specified action. Is NULL when action is NULL or not implemented.
     * @param context context
     * @return bundle with action's extras, or NULL
     */
    public Bundle getAsExtra(Context context) {
        if (action!= null) {
            if (action.equals(GenericInfoKeys.genericActivityKey)) {
                Bundle result = new Bundle();
                result.putString(GenericInfoKeys.headingLongKey, getHeadingLong(context));
                result.putString(GenericInfoKeys.bodyLongKey, getBodyLong(context));
                result.putString(GenericInfoKeys.followUpActivityKey, activityClassTypeToLaunch);
                return result;
            } else {
                AppLogger.error(TAG, "getAsExtra called, but case seems not to be implemented.");
            }
        }
        return null;
    }

    /**
     * Get body text of card, usually longer than description. Can be multiline.
     * @param context
     * @return body String
     */
    public String getBodyLong(Context context) {
        return this.idGenericInfoBodyLong;
    }

    /**
     * Get description
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * Get heading text of card
     */
    public String getHeadingLong(Context context) {
        return this.idGenericInfoHeadingLong;
    }

    /**
     * Body text for long version of block.
     * @return body text
     */
    public String getIdGenericInfoBodyLong() {
        return this.idGenericInfoBodyLong;
    }

    /**
     * Long heading.
     * @return heading text
     */
    public String getIdGenericInfoHeadingLong() {
        return this.idGenericInfoHeadingLong;
    }

    /**
     * return last time user has visited card. Visited here is defined that card was either opened or canceled.<ul>
     *     <li>0L:              card was never visited yet</li>
     *     <li>any other value: last visiting TS in Milliseconds</li>
     * </ul>
     * @return milliseconds timestamp as described
     */
    public long getLastVisitTimeStamp() {
        return lastVisitTimeStamp;
    }

    /**
     *
     * @return identifier of icon to be displayed on card, see {@link #resCardIcon}
     */
    public int getResCardIcon() {
        return resCardIcon;
    }

    /**
     *
     * @return resource id of icon to be used as image on card, see {@link #resCardIcon}
     */
    public int getResId() {
        switch(resCardIcon) {
            case 1: return R.drawable.ic_robo_small_mood_ok;
            case 2: return R.drawable.ic_info_info;
            case 3: return R.drawable.ic_academy;
            case 4: return R.drawable.ic_heart_info;
            default: return R.drawable.ic_robo_small_mood_ok;
        }
    }

    /**
     * Get scheduled timestamp for card.
     * @return scheduled timestamp
     */
    public long getScheduleTimestamp() {
        return this.scheduleTimestamp;
    }

    /**
     *
     * @return title
     */
    public String getTitle() {return this.title;}

    /**
     * Return information if card is canceled
     * @return true if card has been canceled, else false
     */
    public boolean isCanceled() {return this.canceled;}

    public boolean isGenericInfo() {
        if (action == null) {
            throw new NullPointerException(TAG + ": call to isGenericInfo, but action equals null");
        } else {
            return action.equals(GenericInfoKeys.genericActivityKey);
        }
    }

    /**
     * <p>Convenience method for {@link #launchActivity(Context, String)}, where second parameter equals activityClassTypeToLaunch</p>
     * @param context
     * @return
     */
    public boolean launchActivity(Context context) {
        return launchActivity(context, this.activityClassTypeToLaunch);
    }

    /* #############################################
     * SETTERS
     * #############################################
     */
    /**
     * Set action to be executed by card. If NULL than nothing happens.
     * @param action
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Set the activity of card.
     * @param className full path class name of activity
     */
    public void setActivityClassTypeToLaunch(String className) {
        this.activityClassTypeToLaunch = className;
    }

    /**
     * Set status of card.
     * <p>Note: when calling this method also the update of property lastVisitedTimestamp follows</p>
     * @param canceled new status
     */
    public void setCanceled(boolean canceled) {
        this.setLastVisitTimeStamp();
        this.canceled = canceled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * <p>Set generic information on card</p>
     * @param headingLong heading text
     * @param body body text
     * @param followUpActivity to be launched
     */
    public <T> void setGenericInfo(String headingLong, String body, Class<T> followUpActivity) {
        this.setAction(GenericInfoKeys.genericActivityKey);
        this.setIdGenericInfoHeadingLong(headingLong);
        this.setIdGenericInfoBodyLong(body);
        this.setActivityClassTypeToLaunch(followUpActivity);
    }

    /**
     * Set the (long) description of the card, can be multiline
     * @param idGenericInfoBodyLong
     */
    public void setIdGenericInfoBodyLong(String idGenericInfoBodyLong) {
        this.idGenericInfoBodyLong = idGenericInfoBodyLong;
    }

    /**
     * Set the (long) heading of card
     * @param idGenericInfoHeadingLong
     */
    public void setIdGenericInfoHeadingLong(String idGenericInfoHeadingLong) {
        this.idGenericInfoHeadingLong = idGenericInfoHeadingLong;
    }

    /**
     * Set timestamp that contains the last visiting time (defined as either canceling or open card) to NOW
     */
    public void setLastVisitTimeStamp() {
        this.lastVisitTimeStamp = System.currentTimeMillis();
    }

    /**
     * Set timestamp that contains the last visiting time (defined as either canceling or open card)
     * @param dateAndTime of last set as long
     */
    public void setLastVisitTimeStamp(long dateAndTime) {
        this.lastVisitTimeStamp = dateAndTime;
    }

    /**
     * Set identifier for card icon, see {@link #getResId()}
     * @param resourceId range from 1 to 4, see resCardIcon
     */
    public void setResCardIcon(int resourceId) {
        this.resCardIcon = resourceId;
    }

    /**
     * Set timestamp
     */
    public void setScheduleTimestamp(long ts) {
        this.scheduleTimestamp = ts;
    }

    /**
     * Set title
     */
    public void setTitle(String title) {this.title = title;}
// endregion
//----------------------------------------------------------------------------------------------------------------------
// region Private and Helpers
//----------------------------------------------------------------------------------------------------------------------

    /**
     * <p>Launch activity</p>
     * <p>The activity's name is transferred as a string and resolved using reflection.</p>
     * @param context context required to populate intent and launch activity
     * @param className name of activity class as String, i.e. obtain with yourActivity.class.getName()
     * @return false when className is null or upon exception, else true
     */
    public static boolean launchActivity(Context context, String className) {
        if (className == null) {
            /* nothing to be done */
            return false;
        } else {
            try {
                Class<?> clazz = Class.forName(className);
                Intent intent = new Intent(context, clazz);
                context.startActivity(intent);
                return true;
            } catch (ClassNotFoundException e) {
                AppLogger.error(TAG, "Wasn't able to launch the activity" + className + ". Error massage: " + e.getMessage());
                return false;
            }
        }
    }

    /**
     * <p>Set activity to be launched from card; the activity's name is stored as a string.</p>
     * @param activityClass type of activity to be launched on card action
     * @param <T> type of activity to be launched on card action
     */
    public <T> void setActivityClassTypeToLaunch(Class<T> activityClass) {
        this.activityClassTypeToLaunch = (activityClass == null ? null : activityClass.getName());
    }

    /**
     * Create all cards that are supposed to appear on the interface at the beginning of lifeline.
     *
     * @param context
     * @return list of InfoCard that were created, or null if cards were already initialized
     */
    public static List<MDashboardInfoCard> createInitialInfoCards(final Context context) {
        final boolean isInfoCardsInitialized = AppPreferences.isInfoCardsInitialized(context);

        long installUtc;

        try {
            long firstInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;

            installUtc = firstInstallTime;

        } catch (PackageManager.NameNotFoundException e) {
            installUtc = 0;
            e.printStackTrace();
        }


        Calendar baseCal;

        if (System.currentTimeMillis() - installUtc < TimeUnit.DAYS.toMillis(3)) {
            baseCal = Calendar.getInstance();
            baseCal.add(Calendar.DAY_OF_YEAR, 3);
            baseCal.set(Calendar.HOUR_OF_DAY, 0);
            baseCal.set(Calendar.MINUTE, 1);
        } else {
            baseCal = Calendar.getInstance();
        }

        long baseTs = baseCal.getTimeInMillis();


        // ------------------------------------------ Buddy Card -------------------------------------------
        MDashboardInfoCard buddyCard = new MDashboardInfoCard(context.getString(R.string.initial_dashboard_card_buddy_available_title),
                                                              context.getString(R.string.initial_dashboard_card_buddy_available_body),
                                                              baseTs);

        buddyCard.setGenericInfo(context.getString(R.string.info_card_buddy_heading),
                                 context.getString(R.string.info_card_buddy_body),
                                 BuddyPairingActivity.class);
        DatabaseUtils.save(buddyCard);
//-----------------------------------------------------------------------------------------------------------

        List<MDashboardInfoCard> cardList = null;

        if (!isInfoCardsInitialized) {

            Calendar cal2 = Calendar.getInstance();
            cal2.add(Calendar.DAY_OF_YEAR, 15);
            cal2.set(Calendar.HOUR_OF_DAY, 0);
            cal2.set(Calendar.MINUTE, 1);


            Calendar calFourDays = Calendar.getInstance();
            calFourDays.add(Calendar.DAY_OF_YEAR, 4);
            calFourDays.set(Calendar.HOUR_OF_DAY, 0);
            calFourDays.set(Calendar.MINUTE, 1);

            Calendar calOneWeek = Calendar.getInstance();
            calOneWeek.add(Calendar.DAY_OF_YEAR, 7);
            calOneWeek.set(Calendar.HOUR_OF_DAY, 0);
            calOneWeek.set(Calendar.MINUTE, 1);


            // ------------------------------------------ Valuate Card -------------------------------------------
            MDashboardInfoCard cardValuate = new MDashboardInfoCard( context.getString(R.string.initial_dashboard_card_valuate_app_title)
                                                                   ,context.getString(R.string.initial_dashboard_card_valuate_app_body)
                                                                   ,baseTs);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cardValuate.setGenericInfo( context.getString(R.string.info_card_valuate_app_heading)
                                           ,context.getString(R.string.info_card_valuate_app_body)
                                           ,ValuationIntroActivity.class);
            } else {
                cardValuate.setGenericInfo( context.getString(R.string.info_card_valuate_app_heading)
                                           ,context.getString(R.string.info_card_valuate_app_body_lollypop) // Value before API 23
                                           ,ValuationIntroActivity.class);
            }

            cardValuate.setResCardIcon(4);
            //-----------------------------------------------------------------------------------------------------------


            // ------------------------------------------ Recommend App -------------------------------------------
            MDashboardInfoCard cardRecommend = new MDashboardInfoCard(context.getString(R.string.info_card_recommend_app_title)
                                                                     ,context.getString(R.string.info_card_recommend_app_body)
                                                                     ,calFourDays.getTimeInMillis());

            cardRecommend.setGenericInfo(context.getString(R.string.info_card_recommend_app_title)
                                        ,context.getString(R.string.info_card_recommend_app_body)
                                          ,RecommendAppActivity.class);
            //-----------------------------------------------------------------------------------------------------------


            // ------------------------------------------ Card to encourage diary entry! -------------------------------------------
            MDashboardInfoCard cardEncourageDiaryEntry = new MDashboardInfoCard(context.getString(R.string.initial_dashboard_card_info_dairy_entry_title)
                                                                               ,context.getString(R.string.initial_dashboard_card_info_diary_entry_description)
                                                                               ,null);

            cardEncourageDiaryEntry.setGenericInfo(context.getString(R.string.info_card_first_diary_entry_heading)
                                                  ,context.getString(R.string.info_card_first_diary_entry_body)
                                                  ,MoodSelectionActivity.class);

            //-----------------------------------------------------------------------------------------------------------


            // ------------------------------------------ Card to introduce warning signs! -------------------------------------------
            MDashboardInfoCard cardWarningSignsIntro = new MDashboardInfoCard(context.getString(R.string.initial_dashboard_card_info_warning_sign_title)
                                                                             ,context.getString(R.string.initial_dashboard_card_info_warning_sign_description)
                                                                             ,null);

            cardWarningSignsIntro.setGenericInfo(context.getString(R.string.info_card_warning_signs_heading)
                                                ,context.getString(R.string.info_card_warning_signs_body)
                                                ,WarningSignsActivity.class);
            //-----------------------------------------------------------------------------------------------------------


            // ------------------------------------------ 2 week report available Card! -------------------------------------------
            MDashboardInfoCard card2WeekReportAvail      = new MDashboardInfoCard(context.getString(R.string.initial_dashboard_card_info_2_week_report_available_title)
                                                                               ,context.getString(R.string.initial_dashboard_card_info_2_week_report_available_description)
                                                                               ,cal2.getTimeInMillis());

            card2WeekReportAvail.setGenericInfo(context.getString(R.string.initial_dashboard_card_info_2_week_report_available_title)
                                               ,context.getString(R.string.initial_dashboard_card_info_2_week_report_available_description)
                                               ,ReportActivity.class);
            //-----------------------------------------------------------------------------------------------------------


            // ------------------------------------------ Locations Card! -------------------------------------------
            MDashboardInfoCard cardLabelImportantLocations  = new MDashboardInfoCard(context.getString(R.string.info_card_label_important_places_initial_title)
                                                                                    ,context.getString(R.string.info_card_label_important_places_initial_description)
                                                                                    ,null);

            cardLabelImportantLocations.setGenericInfo(context.getString(R.string.info_card_label_important_places_heading)
                                                      ,context.getString(R.string.info_card_label_important_places_body)
                                                      ,LocationActivity.class);

            cardLabelImportantLocations.setResCardIcon(2);

            // ------------------------------------------ Academy Card! -------------------------------------------

            MDashboardInfoCard cardAcademy  = null;

            if (Locale.getDefault().toLanguageTag().startsWith("de")) {
                Calendar cal_related_to_cardAcademy = Calendar.getInstance();
                cal_related_to_cardAcademy.add(Calendar.DAY_OF_YEAR, 2);
                cal_related_to_cardAcademy.set(Calendar.HOUR_OF_DAY, 0);
                cal_related_to_cardAcademy.set(Calendar.MINUTE, 1);

                cardAcademy = new MDashboardInfoCard( context.getString(R.string.academy_heading)
                                                     ,context.getString(R.string.academy_intro)
                                                     ,cal_related_to_cardAcademy.getTimeInMillis());

                cardAcademy.setGenericInfo( context.getString(R.string.info_card_bipolar_academy_heading)
                                           ,context.getString(R.string.info_card_bipolar_academy_body)
                                           ,BipolarAcademyActivity.class);
                cardAcademy.setResCardIcon(3);
            }

            DatabaseUtils.save(cardValuate);
            DatabaseUtils.save(cardRecommend);
            DatabaseUtils.save(cardEncourageDiaryEntry);
            DatabaseUtils.save(cardWarningSignsIntro);
            DatabaseUtils.save(card2WeekReportAvail);
            DatabaseUtils.save(cardLabelImportantLocations);
//----------------------------------------------------------------------------------------------------------------------


            cardList =   new ArrayList<>();

            cardList.add(cardEncourageDiaryEntry);
            cardList.add(cardWarningSignsIntro);
            cardList.add(card2WeekReportAvail);
            cardList.add(cardRecommend);


            if (Locale.getDefault().toLanguageTag().startsWith("de")) {
                DatabaseUtils.save(cardAcademy);

                cardList.add(cardAcademy);
            }


            AppPreferences.setInfoCardsInitialized(context, true);
        }

        return cardList;
    }

    /**
     * Check if the current Locale is en_US or not
     */
    public static boolean isEnUsLocale() {
        return Locale.getDefault().equals(Locale.US);
    }

// endregion
//----------------------------------------------------------------------------------------------------------------------
}
