package com.elvonix.bip_app.model;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.util.DateUtils;

import java.util.Date;

/**
 * Base model for models which hold
 * a date and data edited by the user.
 */
public class DayBaseModel extends BiPAppBaseModel {

	public static final String TAG = "DayBaseModel";

	/**
	 * The calendar date for the user data,
	 * this is the user's local timezone, not UTC
	 */
	@SerializedName("date")
	@Expose
	private Date date;
	/**
	 * The UTC calendar date for the user data
	 */
	@SerializedName("date_utc")
	@Expose
	private Date dateUTC;
	/**
	 * Time stamp of the last modification of
	 * this data item, i.e., the last modification of the model object
	 */
	@SerializedName("last_modified")
	@Expose
	private Date lastModified = DateUtils.utcNow();
	@SerializedName("empty")
	private boolean empty;

	/**
	 * Edit counter, a value <code>> 0</code> means
	 * the user has edited this item, see {@link #isEdited()}
	 */
	@SerializedName("status_flag")
	@Expose
	private int statusFlag;
	/**
	 * The timestamp of the user's adjustment
	 * of the <code>statusFlag</code>.
	 */
	@SerializedName("user_edit_ts")
	@Expose
	private long userEditTs;
	/**
	 * A JSON serial representation of this model
	 */
	@SerializedName("genuine_data")
	@Expose
	protected String genuineData;
	@SerializedName("debug_info")
	@Expose
	private String debugInfo;

	public DayBaseModel()
	{
	}

	@Override
	public boolean equals( Object other )
	{
		// Equality rests on the local date alone, so two items for the same day are equal whatever
		// their other data.
		if( (other instanceof DayBaseModel) )
		{
			DayBaseModel otherModel = (DayBaseModel)other;
			return otherModel.getDate().equals( getDate() );
		}
		return false;
	}

	/**
	 * Returns the local date, this means it's time zone is the user's local
	 * time zone
	 *
	 * @return the local date
	 */
	public Date getDate()
	{
		return date;
	}

	public void setDate( Date d )
	{
		date = d;
		// Keeps dateUTC derived from the local date; calling setDateUTC on its own can make the
		// two disagree.
		setDateUTC( DateUtils.toUtc( d ) );
	}

	public Date getDateUTC()
	{
		return dateUTC;
	}

	public void setDateUTC( Date d )
	{
		dateUTC = d;
	}

	public String getDebugInfo()
	{
		return debugInfo;
	}

	public void setDebugInfo( String info )
	{
		debugInfo = info;
	}

	public String getGenuineData()
	{
		return genuineData;
	}

	public Date getLastModified()
	{
		return lastModified;
	}

	public void setLastModified( Date d )
	{
		lastModified = d;
	}

	public int getStatusFlag()
	{
		return statusFlag;
	}

	public void setStatusFlag( int flag )
	{
		statusFlag = flag;
	}

	public long getUserEditTs()
	{
		return userEditTs;
	}

	public void setUserEditTs( long ts )
	{
		userEditTs = ts;
	}

	@Override
	public int hashCode()
	{
		// Uses the same field as equals, so equal items hash alike.
		return getDate().hashCode();
	}

	/**
	 * @return <code>true</code> if the user has edited this item,
	 * <code>statusFlag > 0</code>
	 */
	public boolean isEdited()
	{
		return (statusFlag > 0);
	}

	public boolean isEmpty()
	{
		return empty;
	}

	public void setEmpty( boolean value )
	{
		empty = value;
	}

	/**
	 * Stores the JSON serialization of this model
	 * in <code>genuineData</code>.
	 */
	public void setGenuineData(
	)
	{
		// A plain GsonBuilder ignores @Expose, so every non-transient field is written, including
		// the genuineData value held before this call.
		genuineData =
				new GsonBuilder().create().toJson( this );
	}

	/**
	 * Sets the <code>lastModified</code> time stamp to the current time
	 */
	public void updateLastModified()
	{
		setLastModified( DateUtils.utcNow() );
	}

	/**
	 * Marks this item as edited by the user: increments the edit counter,
	 * stores the edit time stamp and flags the model as not transmitted
	 */
	public void setUserEditDay()
	{
		// After the first call isEdited() turns true; each later call raises the counter again and
		// refreshes the edit time before setTransmitted(false).
		statusFlag += 1; // User input
		userEditTs = DateUtils.currentMillis();
		setTransmitted( false );
	}
}
