package com.alrilio.android.leaguegenius.model;

import F7.q_2;

import G7.b_2;

import java.io.Serializable;

public class UpcomingEventsModel implements Serializable {

    @b_2("customer_directory_id")
    private String customer_directory_id;

    @b_2("id")
    private String id;

    @b_2("title")
    private String title;

    public UpcomingEventsModel(q_2 resultJV) {
        // Fields are read in order. If one read throws, that field and the later ones stay null
        // while earlier ones keep their values. The exception is printed, not rethrown.
        try {
            this.id = resultJV.q("id").j();
            this.title = resultJV.q("title").j();
            this.customer_directory_id = resultJV.q("customer_directory_id").j();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getCustomerDirectoryId() {
        return customer_directory_id;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
