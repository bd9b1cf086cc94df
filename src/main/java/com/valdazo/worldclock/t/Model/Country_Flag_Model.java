package com.valdazo.worldclock.t.Model;

/**
 * One row of the flag table: the flag's resource name ("drawable/...") and its country's ISO2 code.
 */
public class Country_Flag_Model {
    public String c_flage, c_code;

    public String getC_flage() {
        return c_flage;
    }

    public String getC_code() {
        return c_code;
    }
}
