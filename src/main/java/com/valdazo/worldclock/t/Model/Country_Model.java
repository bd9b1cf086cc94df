package com.valdazo.worldclock.t.Model;

/**
 * One row of the countries table, as TimeDatabaseHelper.getAllCountry fills it.
 */
public class Country_Model {
    public String id, name, iso2, emojiU;

    public String getName() {
        return name;
    }

    public String getIso2() {
        return iso2;
    }
}
