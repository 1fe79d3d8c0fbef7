package com.alrilio.android.leaguegenius.model;

import F7.n_2;
import F7.p_2;
import F7.q_2;

import G7.b_2;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A member built either from a q_2 or from explicit values. Only the q_2 constructor leaves every
 * field non-null.
 */
public class Member implements Serializable {
    private static final String MEMBER_TAG = "MemberModel";
    @b_2("affiliation")
    private String affiliation;
    @b_2("first_name")
    private String firstName;
    @b_2("full_name")
    private String fullName;
    @b_2("gender")
    private String gender;
    @b_2("gender_values")
    private ArrayList<String> genderValues;
    @b_2("handicap_index")
    private String handicapIndex;
    @b_2("handicap_network_id")
    private String handicapNetworkId;
    @b_2("id")
    private String id;
    @b_2("last_name")
    private String lastName;
    @b_2("member_uid")
    private String memberUid;
    @b_2("mobile_phone")
    private String mobilePhone;
    @b_2("photo")
    private String photo;

    /**
     * Each string field ends as "" when its key is missing, holds a p_2, or fails to convert.
     * genderValues always ends as a list.
     */
    public Member(q_2 jsonObject) {
        this.id = getStringOrDefault(jsonObject, "id");
        this.fullName = getStringOrDefault(jsonObject, "full_name");
        this.handicapNetworkId = getStringOrDefault(jsonObject, "handicap_network_id");
        this.handicapIndex = getStringOrDefault(jsonObject, "handicap_index");
        this.firstName = getStringOrDefault(jsonObject, "first_name");
        this.lastName = getStringOrDefault(jsonObject, "last_name");
        this.memberUid = getStringOrDefault(jsonObject, "member_uid");
        this.mobilePhone = getStringOrDefault(jsonObject, "mobile_phone");
        this.genderValues = getArrayListOrDefault(jsonObject);
        this.gender = getStringOrDefault(jsonObject, "gender");
        this.photo = getStringOrDefault(jsonObject, "photo");
        this.affiliation = getStringOrDefault(jsonObject, "affiliation");
    }

    /**
     * Fields not passed in are set to "" and an empty list, the same values the q_2 constructor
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
     * Stores every argument as given, including nulls and the caller's own genderValues list.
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
     * Leaves every field null. getHandicapIndex is the only getter that turns null into "".
     */
    public Member() {
    }

    /**
     * Reads only "gender_values" and never returns null. The list is empty when the key is missing
     * or holds a p_2. If an element fails partway, the error is logged and the elements already
     * added are kept.
     */
    private ArrayList<String> getArrayListOrDefault(q_2 jsonObject) {
        ArrayList<String> stringList = new ArrayList();
        try {
            if (jsonObject.q.containsKey("gender_values") && !(jsonObject.q("gender_values") instanceof p_2)) {
                for (n_2 element : (ArrayList<n_2>) jsonObject.s("gender_values").q) {
                    stringList.add(element.j());
                }
            }
        } catch (Exception e) {
            Log.e(MEMBER_TAG, e.getMessage());
        }
        return stringList;
    }

    private String getStringOrDefault(q_2 jsonObject, String key) {
        String stringOrDefault = "";
        try {
            // The presence and p_2 checks come first, so absent or p_2 values fall back to ""
            // without reaching the catch.
            if (jsonObject.q.containsKey(key) && !(jsonObject.q(key) instanceof p_2)) {
                stringOrDefault = jsonObject.q(key).j();
            }
        } catch (Exception e) {
            // The error is logged with its key and swallowed, so the caller gets "" instead of an
            // exception.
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

    public ArrayList<String> getGenderValues() {
        return this.genderValues;
    }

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
