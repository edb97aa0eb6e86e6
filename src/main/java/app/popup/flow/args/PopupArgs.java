/*
 * Carries an out-of-app popup's arguments between Android components as a Parcelable: its origin,
 * its flow key and five ad-slot names, each a nullable string. The parcel constructor reads the
 * fields back in exactly the order writeToParcel writes them. CREATOR is how Android rebuilds an
 * instance from a parcel. toParamMap turns only the origin and the flow key into event parameters.
 */
package app.popup.flow.args;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Arguments handed to an out-of-app popup: where it came from, its flow key and the ad slots of its steps
 * (stepAd0 names the flow's own slot, stepAd1..stepAd4 the slots shown one after another).
 */
public class PopupArgs implements Parcelable {
    private String from;
    private String flowKey;
    private String stepAd0;
    private String stepAd1;
    private String stepAd2;
    private String stepAd3;
    private String stepAd4;

    public PopupArgs() {
    }

    /**
     * Reads in the same order writeToParcel writes (from, flowKey, stepAd0 to stepAd4). Adding or
     * reordering a field on one side only shifts every later string into the wrong field.
     */
    protected PopupArgs(Parcel in) {
        from = in.readString();
        flowKey = in.readString();
        stepAd0 = in.readString();
        stepAd1 = in.readString();
        stepAd2 = in.readString();
        stepAd3 = in.readString();
        stepAd4 = in.readString();
    }

    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getFlowKey() { return flowKey; }
    public void setFlowKey(String flowKey) { this.flowKey = flowKey; }
    public String getStepAd0() { return stepAd0; }
    public void setStepAd0(String stepAd0) { this.stepAd0 = stepAd0; }
    public String getStepAd1() { return stepAd1; }
    public void setStepAd1(String stepAd1) { this.stepAd1 = stepAd1; }
    public String getStepAd2() { return stepAd2; }
    public void setStepAd2(String stepAd2) { this.stepAd2 = stepAd2; }
    public String getStepAd3() { return stepAd3; }
    public void setStepAd3(String stepAd3) { this.stepAd3 = stepAd3; }
    public String getStepAd4() { return stepAd4; }
    public void setStepAd4(String stepAd4) { this.stepAd4 = stepAd4; }

    /** The popup's origin and flow key as event parameters. */
    public Map<String, String> toParamMap() {
        Map<String, String> map = new HashMap<>();
        // Null fields are left out rather than mapped, so args with neither field set give an
        // empty map. For example, from "home" with no flow key gives {from=home}; the ad slots
        // never enter the map.
        if (from != null) map.put("from", from);
        if (flowKey != null) map.put("flow", flowKey);
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset fields come back
        // unset after the round trip.
        dest.writeString(from);
        dest.writeString(flowKey);
        dest.writeString(stepAd0);
        dest.writeString(stepAd1);
        dest.writeString(stepAd2);
        dest.writeString(stepAd3);
        dest.writeString(stepAd4);
    }

    @Override
    public int describeContents() {
        // The fields are only strings, with no file descriptors, so there are no special contents
        // to report.
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels a PopupArgs; renaming
     * it or making it non-public breaks reading the args back.
     */
    public static final Creator<PopupArgs> CREATOR = new Creator<PopupArgs>() {
        @Override
        public PopupArgs createFromParcel(Parcel in) {
            return new PopupArgs(in);
        }

        @Override
        public PopupArgs[] newArray(int size) {
            return new PopupArgs[size];
        }
    };
}
