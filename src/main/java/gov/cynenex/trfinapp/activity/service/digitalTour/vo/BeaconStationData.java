/*
 * Parcelable holder for a beacon's name and udid, so the pair can travel in a Bundle or Intent.
 * Android rebuilds it through CREATOR, which calls the Parcel constructor.
 */
package gov.cynenex.trfinapp.activity.service.digitalTour.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class BeaconStationData implements Parcelable {
    public String beaconName;
    public String udid; // beacon udid

    public BeaconStationData(String beaconName, String udid) {
        this.beaconName = beaconName;
        this.udid = udid;
    }

    /**
     * Fields are read in the same order writeToParcel writes them, beaconName then udid. Adding a
     * field means changing both methods in step.
     */
    protected BeaconStationData(Parcel in) {
        beaconName = in.readString();
        udid = in.readString();
    }

    public static final Creator<BeaconStationData> CREATOR = new Creator<BeaconStationData>() {
        @Override
        public BeaconStationData createFromParcel(Parcel in) {
            return new BeaconStationData(in);
        }

        @Override
        public BeaconStationData[] newArray(int size) {
            return new BeaconStationData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the object carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(beaconName);
        dest.writeString(udid);
    }
}
