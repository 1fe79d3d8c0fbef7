/*
 * Carries one check-in record that Gson maps to and from JSON through the @SerializedName keys.
 * For example, hole_data maps onto a Holes object, and status, propagation and supplemental score
 * fields stay plain strings.
 */
package com.alrilio.android.leaguegenius.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckInData implements Serializable {

    /**
     * Fields are package-private and are set either by Gson through reflection or by the setters
     * and the five-argument constructor.
     */
    @SerializedName("check_in_id")
    String checkInId;

    @SerializedName("hole_data")
    Holes holes;

    @SerializedName("hole_type")
    String holeType;

    @SerializedName("status")
    String status;

    @SerializedName("propagation_status")
    String propagationStatus;

    @SerializedName("propagation_message")
    String propagationMessage;

    @SerializedName("supplemental_score_id")
    String supplementalScoreId;

    public String getCheckInId() {
        return checkInId;
    }

    public String getHoleType() {
        return holeType;
    }

    public Holes getHoles() {
        return holes;
    }

    public String getPropagationMessage() {
        return propagationMessage;
    }

    public String getPropagationStatus() {
        return propagationStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getSupplementalScoreId() {
        return supplementalScoreId;
    }

    public void setCheckInId(String checkInId) {
        this.checkInId = checkInId;
    }

    public void setHoleType(String holeType) {
        this.holeType = holeType;
    }

    public void setHoles(Holes holes) {
        this.holes = holes;
    }

    public void setPropagationMessage(String propagationMessage) {
        this.propagationMessage = propagationMessage;
    }

    public void setPropagationStatus(String propagationStatus) {
        this.propagationStatus = propagationStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSupplementalScoreId(String supplementalScoreId) {
        this.supplementalScoreId = supplementalScoreId;
    }

    /**
     * Leaves propagationStatus and propagationMessage null; only Gson or their setters fill them.
     */
    public CheckInData(String status, String supplementalScoreId, String checkInId, Holes holes, String holeType) {
        this.status = status;
        this.supplementalScoreId = supplementalScoreId;
        this.checkInId = checkInId;
        this.holes = holes;
        this.holeType = holeType;
    }

    /**
     * Lets Gson create an instance through a constructor before it fills the fields from JSON.
     */
    public CheckInData() {
    }
}
