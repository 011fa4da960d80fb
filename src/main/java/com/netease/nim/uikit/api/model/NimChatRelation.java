/*
 * Plain serializable value object holding a user hash, two follow flags, a KOL flag and a KOL
 * level as public mutable fields. The constructor sets every field. toString prints them all, with
 * the hash last and quoted.
 */
package com.netease.nim.uikit.api.model;

import java.io.Serializable;

public class NimChatRelation implements Serializable {

    public String userHash;
    public boolean followyou;
    public boolean youfollow;
    public boolean isKol;

    public int kolLevel;

    public NimChatRelation(String userHash, boolean followyou, boolean youfollow, boolean isKol, int kolLevel) {
        this.userHash = userHash;
        this.followyou = followyou;
        this.youfollow = youfollow;
        this.isKol = isKol;
        this.kolLevel = kolLevel;
    }

    @Override
    public String toString() {
        return "NimChatRelation{" +
                "followyou=" + followyou +
                ", youfollow=" + youfollow +
                ", isKol=" + isKol +
                ", kolLevel=" + kolLevel +
                ", userHash='" + userHash + '\'' +
                '}';
    }
}
