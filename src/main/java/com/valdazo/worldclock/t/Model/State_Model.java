/*
 * Holds one state row in public text fields that are read through three getters, with no setters.
 */
package com.valdazo.worldclock.t.Model;

/**
 * One row of the states table.
 */
public class State_Model {
    public String id, state_name, country_id, country_code;

    public String getID() {
        return id;
    }

    public String getState_name() {
        return state_name;
    }

    public String getCountry_code() {
        return country_code;
    }
}
