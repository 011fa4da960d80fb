package video.social.comunidad.kalo.profile.edit

import video.social.comunidad.kalo.retrofit.schema.KaloUser

/**
 * How much of a profile is filled in, in percent: photo, name, bio, birthday, gender and city
 * count alike.
 */
object ProfileCompleteness {

    fun getCompleteness(user: KaloUser?): Int {
        if (user == null) return 0
        val parts = listOf(!user.profileUrl.isNullOrBlank(), !user.userName.isNullOrBlank(), !user.bio.isNullOrBlank(),
            user.birthday != null, user.gender != 0, !user.city.isNullOrBlank())
        return parts.count { it } * 100 / parts.size
    }
}
