/*
 * Stand-in for Google Mobile Ads (not served here; ads are not rebuilt): only the class that a
 * request's network extras are keyed by.
 */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
