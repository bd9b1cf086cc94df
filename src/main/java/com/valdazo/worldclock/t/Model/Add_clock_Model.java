package com.valdazo.worldclock.t.Model;

/**
 * One row of the add_clock table: the slot number, the clock's time zone ID (column city) and its
 * "city, country" label (column country).
 */
public class Add_clock_Model {
    public String id, city, country;

    public void setID(String id) {
        this.id = id;
    }

    public String get_city() {
        return city;
    }

    public void set_city(String city) {
        this.city = city;
    }

    public String getCountry_name() {
        return country;
    }

    public void setCountry_name(String country) {
        this.country = country;
    }
}
