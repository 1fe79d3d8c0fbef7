/*
 * Holds a club's settings and its signed-in member as received from the server. Gson can fill it
 * through the @SerializedName keys, while the JsonObject constructor reads the data by hand,
 * treating some keys as required and others as optional with defaults. The field-by-field
 * constructor builds a club from values already at hand. Getters expose the settings, and
 * getBundleUpcomingEvents turns the upcoming event pages into Bundles.
 */
package com.alrilio.android.leaguegenius.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.Primitives;
import com.google.gson.internal.bind.JsonTreeReader;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public class Club implements Serializable {
    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private String id;

    @SerializedName("api_key")
    private String apiKey;

    @SerializedName("logo_url")
    private String logoUrl;

    @SerializedName("registration_league_id")
    private String registration_league_id;

    @SerializedName("access_to_club_product")
    private Boolean accessToClubProduct;

    @SerializedName("access_to_post_supplemental_scores")
    private Boolean accessToPostSupplementalScores;

    @SerializedName("red_code")
    private String red_code;

    @SerializedName("green_code")
    private String green_code;

    @SerializedName("blue_code")
    private String blue_code;

    /**
     * Primitive boolean fields such as this one read as false when Gson finds no key, while the
     * boxed Boolean fields stay null.
     */
    @SerializedName("show_contact_us")
    private boolean show_contact_us;

    @SerializedName("is_golf_australia")
    private boolean isGolfAustralia;

    @SerializedName("new_club_app_design")
    private boolean new_club_app_design;

    @SerializedName("country")
    private String country;

    @SerializedName("distance_units")
    private String distance_units;

    @SerializedName("member")
    private Member member;

    @SerializedName("display_handicap_index")
    private Boolean display_handicap_index;

    @SerializedName("use_cr_minus_par")
    private Boolean use_cr_minus_par;

    @SerializedName("customer_region")
    private String customer_region;

    /**
     * The key's spelling must match the JSON exactly; the JsonObject constructor reads the same
     * spelling.
     */
    @SerializedName("course_location_permisssion")
    private Boolean is_geofencing_active;

    /**
     * Gson reads this list from upcoming_events_page_path, while the JsonObject constructor reads
     * upcoming_events_pages.
     */
    @SerializedName("upcoming_events_page_path")
    private ArrayList<UpcomingEventsModel> upcomingEvents;

    @SerializedName("display_copilot_mobile")
    private Boolean display_copilot_mobile;

    @SerializedName("background_banner")
    private UploadedIcon backgroundBanner;

    @SerializedName("club_data")
    public JsonObject  club_data;

    public UploadedIcon getBackgroundBanner() {
        return backgroundBanner;
    }

    public void setBackgroundBanner(UploadedIcon backgroundBanner) {
        this.backgroundBanner = backgroundBanner;
    }

    /**
     * upcomingEvents must be non-null because it is copied into a new list, so later changes to
     * the caller's list don't reach this club. show_contact_us, isGolfAustralia and
     * new_club_app_design are unboxed into boolean fields, so they must be non-null too.
     */
    public Club(String id, String name, String logoUrl, Boolean accessToClubProduct, Boolean accessToPostSupplementalScores, Member member, String registration_league_id, String red_code, String green_code, String blue_code, ArrayList<UpcomingEventsModel> upcomingEvents, String country, String distance_units, Boolean display_handicap_index, Boolean use_cr_minus_par, String customer_region, Boolean is_geofencing_active, Boolean display_copilot_mobile, Boolean show_contact_us, Boolean isGolfAustralia, Boolean new_club_app_design,UploadedIcon backgroundBanner) {
        this.id = id;
        this.name = name;
        this.logoUrl = logoUrl;
        this.accessToClubProduct = accessToClubProduct;
        this.accessToPostSupplementalScores = accessToPostSupplementalScores;
        this.member = member;
        this.registration_league_id = registration_league_id;
        this.red_code = red_code;
        this.green_code = green_code;
        this.blue_code = blue_code;
        this.country = country;
        this.distance_units = distance_units;
        this.upcomingEvents = new ArrayList<>(upcomingEvents);
        this.display_handicap_index = display_handicap_index;
        this.use_cr_minus_par = use_cr_minus_par;
        this.customer_region = customer_region;
        this.is_geofencing_active = is_geofencing_active;
        this.display_copilot_mobile = display_copilot_mobile;
        this.show_contact_us = show_contact_us;
        this.isGolfAustralia = isGolfAustralia;
        this.new_club_app_design = new_club_app_design;
        this.backgroundBanner = backgroundBanner;
    }

    /**
     * A missing or JSON-null required key makes its getAs call throw; the outer catch prints the
     * stack trace, and the object keeps whatever was set before that key. For example, without
     * country, id through the two access flags are set, but member, the colour codes and every
     * later field stay null or false.
     */
    public Club(JsonObject obj) {
        try {
            this.id = obj.get("id").getAsString();
            this.name = obj.get("name").getAsString();
            this.logoUrl = obj.get("logo_url").getAsString();
            this.registration_league_id = obj.get("registration_league_id").getAsString();
            this.accessToClubProduct = obj.get("access_to_club_product").getAsBoolean();
            this.accessToPostSupplementalScores = obj.get("access_to_post_supplemental_scores").getAsBoolean();
            this.country = obj.get("country").getAsString();
            // Member is read inside the same outer try, so if its constructor throws, the rest of
            // the club is not read.
            this.member = new Member(obj.getAsJsonObject("member"));
            this.display_handicap_index = obj.get("display_handicap_index").getAsBoolean();
            // Optional flag: a missing or JSON-null value falls back to false.
            try {
                this.is_geofencing_active = obj.get("course_location_permisssion").getAsBoolean();
            } catch (Exception e) {
                this.is_geofencing_active = false;
            }
            try {
                // Optional: left null when the key is missing, unlike the optional booleans, which
                // default to false.
                this.distance_units = obj.get("distance_units").getAsString();
            }catch (Exception e){

            }
            this.use_cr_minus_par = obj.get("use_cr_minus_par").getAsBoolean();
            try {
                this.customer_region = obj.get("customer_region").getAsString();
            }catch (Exception e){

            }
            try {
                this.display_copilot_mobile = obj.get("display_copilot_mobile").getAsBoolean();
            } catch (Exception e) {
                this.display_copilot_mobile = false;
            }
            // Created before parsing, so the list is empty rather than null when the key is absent
            // or parsing fails; events read before a failing element stay in the list.
            upcomingEvents = new ArrayList<>();
            try {
                JsonArray upcomingEventsList = obj.getAsJsonArray("upcoming_events_pages");
                if (upcomingEventsList != null) {
                    for (int i = 0; i < upcomingEventsList.size(); i++) {
                        upcomingEvents.add(new UpcomingEventsModel(upcomingEventsList.get(i).getAsJsonObject()));
                    }
                }
            }catch (Exception e){

            }
            // The three colour codes are required; they come after the event list's own try, so a
            // failure there cannot skip them.
            this.red_code = obj.get("red_code").getAsString();
            this.green_code = obj.get("green_code").getAsString();
            this.blue_code = obj.get("blue_code").getAsString();
            try{
                this.show_contact_us = obj.get("show_contact_us").getAsBoolean();
            }catch (Exception e){
                this.show_contact_us = false;
            }
            try {
                this.isGolfAustralia = obj.get("is_golf_australia").getAsBoolean();
            }catch (Exception e){
                this.isGolfAustralia = false;
            }
            try{
                this.new_club_app_design = obj.get("new_club_app_design").getAsBoolean();
            }catch (Exception e){
                this.new_club_app_design = false;
            }
            try {
                Gson p = new Gson();
                // getAsJsonObject gives null for an absent key, which leaves backgroundBanner
                // null; a present value that is not an object throws and is replaced by an empty
                // UploadedIcon.
                JsonObject bannerObject = obj.getAsJsonObject("background_banner");
                UploadedIcon object = bannerObject == null ? null : p.fromJson(new JsonTreeReader(bannerObject), UploadedIcon.class);
                // For a non-primitive class wrap returns the class itself, so this is a plain
                // checked cast that passes null through.
                this.backgroundBanner = Primitives.wrap(UploadedIcon.class).cast(object);
            } catch (Exception e) {
                this.backgroundBanner = new UploadedIcon();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Club() {
    }


    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * The Boolean getters can return null, e.g. after the no-arg constructor, so callers that
     * unbox the result need a null check.
     */
    public Boolean hasAccessToClubProduct() {
        return accessToClubProduct;
    }

    public Boolean hasAccessToPostSupplementalScores() {
        return accessToPostSupplementalScores;
    }

    public Member getMember() {
        return member;
    }

    /**
     * Returns the same field as getRegistration_league_id.
     */
    public String getLeagueId() {
        return registration_league_id;
    }

    public String getRegistration_league_id() {
        return registration_league_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setAccessToPostSupplementalScores(Boolean accessToPostSupplementalScores) {
        this.accessToPostSupplementalScores = accessToPostSupplementalScores;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegistration_league_id(String registration_league_id) {
        this.registration_league_id = registration_league_id;
    }

    public String getRedCode() {
        return red_code;
    }

    public String getGreenCode() {
        return green_code;
    }

    public String getBlueCode() {
        return blue_code;
    }

    public boolean showContactUs() {
        return show_contact_us;
    }

    public boolean isGolfAustralia() {
        return isGolfAustralia;
    }

    public boolean isNewClubAppDesign() {
        return new_club_app_design;
    }

    @Override
    public String toString() {
        // Shows only id, name, the two access flags and country; member and the other settings are
        // left out.
        return "Club{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", accessToClubProduct=" + accessToClubProduct +
                ", accessToPostSupplementalScores=" + accessToPostSupplementalScores +
                ", country='" + country + '\'' +
                '}';
    }

    public String getCountry() {
        return country;
    }

    public String getDistanceUnits() {
        return distance_units;
    }

    public Boolean getDisplayHandicapIndex() {
        return display_handicap_index;
    }

    public Boolean getUseCrMinusPar() {
        return use_cr_minus_par;
    }

    public Boolean getDisplayCopilotMobile() {
        return display_copilot_mobile;
    }

    public Boolean isGeofencingActive() {
        return is_geofencing_active;
    }

    public String getCustomerRegion() {
        return customer_region;
    }

    public ArrayList<UpcomingEventsModel> getUpcomingEvents() {
        return upcomingEvents;
    }
    /**
     * Each event becomes a Bundle in list order: title, id holding the customer directory id, and
     * pageID holding the model's own id. upcomingEvents must be non-null; it is null after the
     * no-arg constructor or when the JsonObject constructor fails before reaching the event list.
     */
    public ArrayList<Bundle> getBundleUpcomingEvents() {
        ArrayList<Bundle> events = new ArrayList<>();
        for (UpcomingEventsModel model : upcomingEvents) {
            Bundle bundle = new Bundle();
            bundle.putString("title", model.getTitle());
            bundle.putString("id", model.getCustomerDirectoryId());
            bundle.putString("pageID", model.getId());
            events.add(bundle);
        }
        return events;
    }
}
