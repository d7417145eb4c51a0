/*
 * A stored cluster center: a coordinate with a weight, an automatic type, a numeric label, and
 * links to the clustering run and the location label it belongs to. The linked objects are loaded
 * by their getters, through either the default database or a passed DatabaseWrapper. It can be
 * passed between Android components as a Parcelable, tested for nearness to another center, and
 * sorted by weight.
 */
package com.elvonix.bip_app.model.depricated;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.model.BiPAppBaseModel;
import com.elvonix.bip_app.model.GeoPoint;
import com.elvonix.bip_app.model.MLocationLabel;
import com.elvonix.bip_app.util.GeoUtil;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** The model to store the cluster centers in the database */
public class MLocationClusterCenter extends BiPAppBaseModel implements Comparable<MLocationClusterCenter>, Parcelable {

    public static final String NAME = "LocationClusterCenter";
    public static final String TAG = MLocationClusterCenter.class.getSimpleName();

    /**
     * Size passed to GeoUtil.getSquareBounds in isInsideRadius.
     */
    public static final int DISTANCE_THRESHOLD = 100;

    /**
     * Serialized as local_id; getId returns this field.
     */
    @Expose
    @SerializedName("local_id")
    public long id;

    @Expose
    @SerializedName("longitude")
    public double longitude;

    @Expose
    @SerializedName("latitude")
    public double latitude;

    @Expose
    @SerializedName("auto_type")
    public int autoType;

    @Expose
    @SerializedName("weight")
    public long weight;

    @Expose
    @SerializedName("label")
    public int locationLabel;

    @Expose
    @SerializedName("cluster_run")
    public MLocationClusterRun clusterRun;

    /**
     * Not annotated for Gson, so it is absent from expose-only JSON, though writeToParcel still
     * writes it.
     */
    public MLocationLabel locationLabelId;

    public MLocationClusterCenter(){
    }

    public int getAutoType() {
        return autoType;
    }

    public MLocationClusterRun getClusterRun() {
        // Calls load() before returning so the linked run's fields are filled from the database; a
        // null link returns null without any query.
        if (clusterRun != null) {
            clusterRun.load();
            return clusterRun;
        } else {
            return null;
        }
    }

    /**
     * Same as the no-argument form but loads through the given DatabaseWrapper instead of the
     * default database.
     */
    public MLocationClusterRun getClusterRun(DatabaseWrapper database) {
        if (clusterRun != null) {
            clusterRun.load(database);
            return clusterRun;
        } else {
            return null;
        }
    }

    @Override
    public long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getLocationLabel() {
        return locationLabel;
    }

    public MLocationLabel getLocationLabelId() {
        if(locationLabelId != null) {
            locationLabelId.load();
            return locationLabelId;
        } else {
            return null;
        }
    }

    public MLocationLabel getLocationLabelId(DatabaseWrapper database) {
        if (locationLabelId != null) {
            locationLabelId.load(database);
            return locationLabelId;
        } else {
            return null;
        }
    }


    public double getLongitude() {
        return longitude;
    }

    public long getWeight() {
        return weight;
    }

    /**
     * Builds square bounds around this center and tests cC against them, comparing latitude with
     * the X limits and longitude with the Y limits; the comparisons are inclusive, so a point on
     * the edge counts as inside.
     */
    public boolean isInsideRadius(MLocationClusterCenter cC){
        com.google.maps.android.geometry.Bounds bounds = GeoUtil.getSquareBounds(new LatLng(getLatitude(), getLongitude()),
            DISTANCE_THRESHOLD);
        if(cC.latitude >= bounds.minX && cC.latitude <= bounds.maxX){
            if(cC.longitude >= bounds.minY && cC.longitude <= bounds.maxY){
                return true;
            }
        }
        return false;
    }

    public void setAutoType(int autoType) {
        this.autoType = autoType;
    }

    public void setClusterRun(MLocationClusterRun clusterRun) {
        this.clusterRun = clusterRun;
    }

    public void setCoords(GeoPoint g) {
        setLatitude(g.getLat());
        setLongitude(g.getLong());
    }

    public void setLatitude(double loc_x) {
        this.latitude = loc_x;
    }

    public void setLocationLabel(int locationLabel) {
        this.locationLabel = locationLabel;
    }

    public void setLocationLabelId(MLocationLabel locationLabelId) {
        this.locationLabelId = locationLabelId;
    }

    public void setLongitude(double loc_y) {
        this.longitude = loc_y;
    }

    public void setWeight(long weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeInt(autoType);
        dest.writeLong(weight);
        dest.writeInt(locationLabel);
        dest.writeParcelable(clusterRun, flags);
        dest.writeParcelable(locationLabelId, flags);
    }

    protected MLocationClusterCenter(Parcel in) {
        id = in.readLong();
        longitude = in.readDouble();
        latitude = in.readDouble();
        autoType = in.readInt();
        weight = in.readLong();
        locationLabel = in.readInt();
        // Each nested Parcelable is read with its own class loader so the framework can find its
        // CREATOR.
        clusterRun = in.readParcelable(MLocationClusterRun.class.getClassLoader());
        locationLabelId = in.readParcelable(MLocationLabel.class.getClassLoader());
    }

    /**
     * Android rebuilds objects from a Parcel through this public static CREATOR, supplied here by
     * LocationClusterCenterCreator.
     */
    public static final Creator<MLocationClusterCenter> CREATOR = new LocationClusterCenterCreator();

    @Override
    public int compareTo(MLocationClusterCenter another) {
        return (int) (getWeight() - another.getWeight());
    }
}
