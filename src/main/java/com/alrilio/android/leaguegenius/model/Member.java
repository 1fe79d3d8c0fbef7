/*
 * Holds a league member's profile strings and a gender_values list. The JsonObject constructor
 * reads each key through getStringOrDefault or getArrayListOrDefault, so a bad string value falls
 * back to "" while the other keys are still read. The explicit-value constructors and the setters
 * store whatever they are given, and the no-arg constructor leaves everything null. The
 * @SerializedName keys match the keys the JsonObject constructor reads, so Gson mapping and manual
 * parsing fill the same fields.
 */
package com.alrilio.android.leaguegenius.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A member built either from a JsonObject or from explicit values. Only the JsonObject constructor leaves every
 * field non-null.
 */
public class Member implements Serializable {
    /**
     * Log tag shared by both JSON helpers.
     */
    private static final String MEMBER_TAG = "MemberModel";
    @SerializedName("affiliation")
    private String affiliation;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("gender")
    private String gender;
    /**
     * The only list field; every other field is a string.
     */
    @SerializedName("gender_values")
    private ArrayList<String> genderValues;
    @SerializedName("handicap_index")
    private String handicapIndex;
    @SerializedName("handicap_network_id")
    private String handicapNetworkId;
    @SerializedName("id")
    private String id;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("member_uid")
    private String memberUid;
    @SerializedName("mobile_phone")
    private String mobilePhone;
    @SerializedName("photo")
    private String photo;

    /**
     * Each string field ends as "" when its key is missing, holds a JsonNull, or fails to convert.
     * genderValues always ends as a list.
     */
    public Member(JsonObject jsonObject) {
        this.id = getStringOrDefault(jsonObject, "id");
        this.fullName = getStringOrDefault(jsonObject, "full_name");
        this.handicapNetworkId = getStringOrDefault(jsonObject, "handicap_network_id");
        this.handicapIndex = getStringOrDefault(jsonObject, "handicap_index");
        this.firstName = getStringOrDefault(jsonObject, "first_name");
        this.lastName = getStringOrDefault(jsonObject, "last_name");
        this.memberUid = getStringOrDefault(jsonObject, "member_uid");
        this.mobilePhone = getStringOrDefault(jsonObject, "mobile_phone");
        // Reads the fixed key "gender_values", since the helper takes no key argument.
        this.genderValues = getArrayListOrDefault(jsonObject);
        this.gender = getStringOrDefault(jsonObject, "gender");
        this.photo = getStringOrDefault(jsonObject, "photo");
        this.affiliation = getStringOrDefault(jsonObject, "affiliation");
    }

    /**
     * Fields not passed in are set to "" and an empty list, the same values the JsonObject constructor
     * gives for absent keys.
     */
    public Member(String id, String fullName, String handicapNetworkId, String handicapIndex, String firstName, String lastName, String memberUid) {
        this.id = id;
        this.fullName = fullName;
        this.handicapNetworkId = handicapNetworkId;
        this.handicapIndex = handicapIndex;
        this.firstName = firstName;
        this.lastName = lastName;
        this.memberUid = memberUid;
        this.mobilePhone = "";
        this.genderValues = new ArrayList();
        this.gender = "";
        this.photo = "";
        this.affiliation = "";
    }

    /**
     * Stores every argument as passed, null included; genderValues keeps the caller's list rather
     * than a copy, so later changes to it show here.
     */
    public Member(String id, String fullName, String handicapNetworkId, String handicapIndex, String firstName, String lastName, String memberUid, String mobilePhone, ArrayList<String> genderValues, String gender, String photo, String affiliation) {
        this.id = id;
        this.fullName = fullName;
        this.handicapNetworkId = handicapNetworkId;
        this.handicapIndex = handicapIndex;
        this.firstName = firstName;
        this.lastName = lastName;
        this.memberUid = memberUid;
        this.mobilePhone = mobilePhone;
        this.genderValues = genderValues;
        this.gender = gender;
        this.photo = photo;
        this.affiliation = affiliation;
    }

    /**
     * Leaves every field null; getHandicapIndex is then the only getter that returns "" instead of
     * null.
     */
    public Member() {
    }

    /**
     * Reads only "gender_values" and never returns null. The list is empty when the key is missing
     * or holds a JsonNull. If an element fails partway, the error is logged and the elements already
     * added are kept.
     */
    private ArrayList<String> getArrayListOrDefault(JsonObject jsonObject) {
        ArrayList<String> stringList = new ArrayList();
        try {
            if (jsonObject.has("gender_values") && !(jsonObject.get("gender_values") instanceof JsonNull)) {
                // getAsJsonArray throws ClassCastException when the value is not an array, such as
                // a plain string, and the catch then returns an empty list.
                for (JsonElement element : jsonObject.getAsJsonArray("gender_values").asList()) {
                    // getAsString works on primitives and on one-element arrays; an object element
                    // or a multi-element array throws.
                    stringList.add(element.getAsString());
                }
            }
        } catch (Exception e) {
            Log.e(MEMBER_TAG, e.getMessage());
        }
        return stringList;
    }

    /**
     * Returns the text of any JSON primitive, so the number 12.5 becomes "12.5" and true becomes
     * "true"; an object or multi-element array value is logged with its key and yields "".
     */
    private String getStringOrDefault(JsonObject jsonObject, String key) {
        String stringOrDefault = "";
        try {
            // The presence and JsonNull checks come first, so absent or JsonNull values fall back to ""
            // without reaching the catch.
            if (jsonObject.has(key) && !(jsonObject.get(key) instanceof JsonNull)) {
                stringOrDefault = jsonObject.get(key).getAsString();
            }
        } catch (Exception e) {
            // The key is prefixed so the log shows which field failed.
            Log.e(MEMBER_TAG, key + ": " + e.getMessage());
        }
        return stringOrDefault;
    }

    public String getAffiliation() {
        return this.affiliation;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getFullName() {
        return this.fullName;
    }

    public String getGender() {
        return this.gender;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this member.
     */
    public ArrayList<String> getGenderValues() {
        return this.genderValues;
    }

    /**
     * Only this getter maps null to "", so a member from the no-arg constructor or built with a
     * null argument still yields a string here, while the other getters can return null.
     */
    public String getHandicapIndex() {
        return this.handicapIndex == null ? "" : this.handicapIndex;
    }

    public String getHandicapNetworkId() {
        return this.handicapNetworkId;
    }

    public String getId() {
        return this.id;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getMemberUid() {
        return this.memberUid;
    }

    public String getMobilePhone() {
        return this.mobilePhone;
    }

    public String getPhoto() {
        return this.photo;
    }

    public void setAffiliation(String affiliation) {
        this.affiliation = affiliation;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGenderValues(ArrayList<String> list) {
        this.genderValues = list;
    }

    /**
     * A null set here still reads back as "" through getHandicapIndex.
     */
    public void setHandicapIndex(String handicapIndex) {
        this.handicapIndex = handicapIndex;
    }

    public void setHandicapNetworkId(String handicapNetworkId) {
        this.handicapNetworkId = handicapNetworkId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMemberUid(String memberUid) {
        this.memberUid = memberUid;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
