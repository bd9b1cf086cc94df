/*
 * Holds one favourite city row as text fields with plain getters and setters; nothing is checked
 * or converted, so whatever is stored passes straight through.
 */
package com.valdazo.worldclock.t.Model;

/**
 * One row of the favrioute table.
 */
public class Fav_Model {
    /**
     * timezone holds a zone ID such as "Asia/Kolkata", as the favourite test reads back for
     * Mumbai; country_name is the full name, such as "India".
     */
    public String city_name, country_id, country_code, latitude, longitude, country_name, timezone;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
