package gov.cynenex.trfinapp.activity.service.digitalTour.vo;

/**
 * Mutable holder with public fields; the strings stay null until assigned.
 */
public class BeaconNotifyData {
    public String beaconName;
    public String udid; // beacon udid
    public int notifyTime;  // beacon notify_time
}
