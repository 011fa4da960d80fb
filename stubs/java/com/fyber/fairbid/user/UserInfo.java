/*
 * Stand-in for FairBid's user info (an ad service that is not rebuilt): what the app tells the ad
 * service about its user. The app tells it nothing, so each is unknown.
 */
package com.fyber.fairbid.user;

public class UserInfo {
    public static Integer getAgeFromBirthdate() {
        return null;
    }

    public static Gender getGender() {
        return Gender.UNKNOWN;
    }

    public static String getRawUserId() {
        return null;
    }
}
