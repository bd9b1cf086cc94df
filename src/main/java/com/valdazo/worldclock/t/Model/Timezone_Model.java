package com.valdazo.worldclock.t.Model;

/**
 * One row of the zone table.
 */
public class Timezone_Model {
    public String zone_country_code;
    public String timezone;
}
