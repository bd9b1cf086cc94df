/*
 * Holds one city row in public text fields that the database helper fills; the getters return them
 * unchanged, and latitude and longitude stay text.
 */
package com.valdazo.worldclock.t.Model;

/**
 * One row of the cities table.
 */
public class City_Model {
    public String id, country_id, name, state_id, country_code, latitude, longitude;

    public String getName() {
        return name;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
