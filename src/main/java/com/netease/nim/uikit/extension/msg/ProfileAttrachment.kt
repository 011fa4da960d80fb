/*
 * Carries a user profile inside a custom chat message as flat JSON. On the sending side packData
 * copies fields from the wrapped KaloUser under fixed string keys. On the receiving side parseData
 * reads the same keys back into the mutable fields. The two sides share only the companion key
 * constants, so any renamed key must match in both methods.
 */
package com.netease.nim.uikit.extension.msg

import org.json.JSONObject

import video.social.comunidad.kalo.retrofit.schema.KaloUser

/**
 * The 2 passed to CustomAttachment is this attachment's type code, distinct from the 1 used by
 * VideoAttrachment. Only packData reads profile; parseData never sets it, so packing a parsed
 * instance yields an empty object.
 */
class ProfileAttrachment(val profile: KaloUser? = null):CustomAttachment(2) {
    var name:String? = null
    var avator:String? = null
    var iskol :Int = 0
    var kaloLevel:Int = 0
    var bio:String? = null
    var gender:Int = 0
    var age:String? = null
    var city:String? = null
    var constellation:String? = null
    var country:String? = null
    var userHash:String? = null


    /**
     * Returns an empty object when profile is null. The Boolean isKol is written as 1 or 0 so that
     * parseData can read it back with getInt.
     */
    override fun packData(): JSONObject {
        val data = JSONObject()
        profile?.let {
            data.put(PROFILE_USER_NAME, profile.userName)
            data.put(PROFILE_USER_AVATOR, profile.profileUrl)
            data.put(PROFILE_USER_ISKOL, if(profile.isKol) 1 else 0)
            data.put(PROFILE_USER_KOLLEVEL, profile.kolLevel)
            data.put(PROFILE_USER_BIO, profile.bio)
            data.put(PROFILE_USER_GENDER, profile.gender)
            data.put(PROFILE_USER_AGE, profile.age)
            data.put(PROFILE_USER_CITY, profile.city)
            data.put(PROFILE_USER_CONSTELLATION, profile.constellation)
            data.put(PROFILE_USER_COUNTRY, profile.country)
            data.put(PROFILE_USER_USER_HASH, profile.userHash)
        }
        return data
    }

    /**
     * Every key must be present, because getString and getInt throw JSONException on a missing
     * key. org.json also drops any key whose put value was null.
     */
    override fun parseData(data: JSONObject) {
        name = data.getString(PROFILE_USER_NAME)
        avator = data.getString(PROFILE_USER_AVATOR)
        iskol = data.getInt(PROFILE_USER_ISKOL)
        kaloLevel = data.getInt(PROFILE_USER_KOLLEVEL)
        bio = data.getString(PROFILE_USER_BIO)
        gender = data.getInt(PROFILE_USER_GENDER)
        age = data.getString(PROFILE_USER_AGE)
        city = data.getString(PROFILE_USER_CITY)
        constellation = data.getString(PROFILE_USER_CONSTELLATION)
        country = data.getString(PROFILE_USER_COUNTRY)
        userHash = data.getString(PROFILE_USER_USER_HASH)
    }

    companion object {
        private const val PROFILE_USER_NAME = "profile_user_name"
        private const val PROFILE_USER_AVATOR = "profile_user_avator"
        private const val PROFILE_USER_ISKOL = "profile_user_iskol"
        private const val PROFILE_USER_KOLLEVEL = "profile_user_kollevel"
        private const val PROFILE_USER_BIO = "profile_user_bio"
        private const val PROFILE_USER_GENDER = "profile_user_gender"
        private const val PROFILE_USER_AGE = "profile_user_age"
        private const val PROFILE_USER_CITY = "profile_user_city"
        private const val PROFILE_USER_CONSTELLATION = "profile_user_constellation"
        private const val PROFILE_USER_COUNTRY = "profile_user_country"
        private const val PROFILE_USER_USER_HASH = "profile_user_userhash"
    }
}
