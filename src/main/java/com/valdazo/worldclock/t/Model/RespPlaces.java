package com.valdazo.worldclock.t.Model;

/**
 * A places answer; View_Clock only declares a list of its results.
 */
public class RespPlaces {
    public static class Result {
    }
}
