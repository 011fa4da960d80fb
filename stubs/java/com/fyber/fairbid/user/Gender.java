/*
 * Stand-in for FairBid's user gender (an ad service that is not rebuilt), as the exchange codes it.
 */
package com.fyber.fairbid.user;

public enum Gender {
    MALE("m"), FEMALE("f"), UNKNOWN("u");

    public final String code;

    Gender(String code) {
        this.code = code;
    }
}
