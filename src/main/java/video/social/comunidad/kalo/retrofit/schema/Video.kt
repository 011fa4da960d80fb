/*
 * Defines the post record the app receives from its JSON API and passes between Android
 * components. Moshi's generated adapter fills the primary constructor from snake_case keys and
 * keeps the Kotlin defaults for any key that is absent. The Parcelable side writes every
 * constructor property in one fixed order in writeToParcel and reads them back in that same order
 * in the secondary constructor, which is reached through CREATOR. equals, hashCode and toString
 * are written out by hand over exactly the constructor properties, so the transient properties
 * declared in the body never affect comparison, hashing, parceling or printing. The postType
 * integer tells post kinds apart, and its two known values sit in the companion.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntDef
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID
import org.threeten.bp.LocalDateTime

/**
 * Each property maps to the JSON key in its Json annotation, or to its own name when there is
 * none, which is why some properties such as on_boarding and real_view_count keep snake_case
 * names. When a key is absent, the generated adapter keeps the default shown here. Callers
 * therefore see sentinels for missing data: -1 for composerConfigId, magicId and ageInt, 99 for
 * userGroupRole and 1 for active. Most properties are var and feed equals and hashCode, so
 * changing one while the object is a HashMap key or HashSet member leaves it filed under a stale
 * hash.
 */
@JsonClass(generateAdapter = true)
data class Video(
    var id: Int = 0,
    var title: String? = null,
    var description: String? = null,
    @Json(name = "video_link")
    var videoLink: String? = null,
    @Json(name = "preview_link")
    var previewLink: String? = null,
    @Json(name = "like_count")
    var likeCount: Int = 0,
    var active: Int = 1,
    var rewards: Double = 0.0,
    @Json(name = "created_at")
    var createdAt: String? = null,
    @Json(name = "last_edited_at")
    var lastEditAt: String? = null,
    var tags: String? = null,
    var categories: String? = null,
    @Json(name = "sub_category")
    var subCategory: String? = null,
    var creator: String? = null,
    var duration: Long? = null,
    var trending: Int = 0,
    var views: Int = 0,
    var source: String? = null,
    var language: String? = null,
    @Json(name = "comment_count")
    var commentCount: Int = 0,
    @Json(name = "tip_comments_count")
    var tipCommentsCount: Int = 0,
    var resolution: String? = null,
    @Json(name = "user_hash")
    var userHash: String? = null,
    @Json(name = "user_id")
    var userId: String? = null,
    @Json(name = "profile_photo")
    var profilePhotoUrl: String? = null,
    @Json(name = "hash_tag")
    var hashTags: MutableList<String>? = null,
    @Json(name = "hash_tag_info")
    var videoHashtagType: MutableList<VideoHashtagType>? = null,
    @Json(name = "comments")
    var comments: MutableList<GroupVideoComment>? = null,
    @Json(name = "dist_str")
    var distance: String? = null,
    @Json(name = "username")
    var userName: String? = null,
    @Json(name = "kalo_token")
    var kaloToken: Float = 0.toFloat(),
    @Json(name = "composer_config_id")
    var composerConfigId: Int = -1,
    @Json(name = "composer_config_name")
    var composerConfigName: String? = null,
    @Json(name = "magic_id")
    var magicId: Int = -1,
    @Json(name = "magic_name")
    var magicName: String? = null,
    @Json(name = "music_id")
    var musicId: Int? = null,
    @Json(name = "music_name")
    var musicName: String? = null,
    var score: String? = null,
    var status: String? = null,
    @Json(name = "is_example")
    var isExample: Boolean? = null,
    @Json(name = "is_kol")
    var isKol: Boolean = false,
    @Json(name = "first_comment")
    var firstComment: Comment? = null,
    @Json(name = "kalo_id")
    var kaloId: String? = null,
    @Json(name = "like_info")
    var likeInfo: LikeInfo? = null,
    @Json(name = "created_at_timestamp")
    var createdAtTimeStamp: String? = null,
    @Json(name = "audio_id")
    var audioId: Int? = null,
    @Json(name = "is_original")
    var isOriginal: Boolean? = false,
    @Json(name = "audio_info")
    val audioInfo: VideoMediaResource? = null,
    @Json(name = "kol_level")
    var kolLevel: Int = 0,
    @Json(name = "kol_text")
    var kolText: String? = null,
    var on_boarding: String? = null,
    var real_view_count: Int = 0,
    var real_like_str: String? = null,
    var real_comment_count: Int = 0,
    var real_rewards: Double = 0.0,
    var real_share_count: Int = 0,
    var based_on: String? = null,
    var preference: MutableList<String>? = null,
    var reviewed_at: LocalDateTime? = null,
    @Json(name = "tag_info")
    var tagInfoList: MutableList<TagInfo>? = null,
    @Json(name = "group_id")
    val groupId: Int = 0,
    @Json(name = "group_info")
    val groupInfo: GroupInfo? = null,
    @Json(name = "is_record")
    var isRecord: Int? = null,
    @Json(name = "social_signal")
    val socialSignal: String? = null,
    @Json(name = "age")
    val age: String? = null,
    @Json(name = "gender")
    val gender: Int? = null,
    @Json(name = "show_age")
    val showAge: Boolean? = false,
    @Json(name = "age_int")
    val ageInt: Int = -1,
    @Json(name = "user_group_role")
    val userGroupRole: Int = 99,
    @Json(name = "is_group_featured")
    val isGroupFeatured: Boolean = false,
    @Json(name = "is_shop_video")
    val isShopVideo: Boolean? = false,
    @Json(name = "post_type")
    val postType: Int = POST_TYPE_VIDEO,
    @Json(name = "picture_info")
    val pictures: MutableList<ImageInfo>? = null,
) : Parcelable {
    // Rebuilds a Video by reading values by position, in exactly the order writeToParcel wrote
    // them. The parcel holds no field names, so adding, removing or reordering a property needs
    // the same edit in both places, or every later value is read from the wrong slot. Nullable
    // boxed values such as duration, musicId, isExample, audioId, isOriginal, isRecord, gender,
    // showAge and isShopVideo go through readValue with a safe cast, so a written null comes back
    // as null. The non-null isKol and isGroupFeatured each come back from a single byte, where any
    // nonzero value means true.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createTypedArrayList(VideoHashtagType.CREATOR),
        parcel.createTypedArrayList(GroupVideoComment.CREATOR),
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(Comment::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(LikeInfo::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readParcelable(VideoMediaResource::class.java.classLoader),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readSerializable() as? LocalDateTime,
        parcel.createTypedArrayList(TagInfo.CREATOR),
        parcel.readInt(),
        parcel.readParcelable(GroupInfo::class.java.classLoader),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readInt(),
        parcel.createTypedArrayList(ImageInfo.CREATOR)
    ) {
    }

    // Writes every constructor property in declaration order, matching the reads in the parcel
    // constructor. loadTag, userComment and uuid are not written, so a Video recreated from a
    // parcel has them null or freshly generated.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(videoLink)
        parcel.writeString(previewLink)
        parcel.writeInt(likeCount)
        parcel.writeInt(active)
        parcel.writeDouble(rewards)
        parcel.writeString(createdAt)
        parcel.writeString(lastEditAt)
        parcel.writeString(tags)
        parcel.writeString(categories)
        parcel.writeString(subCategory)
        parcel.writeString(creator)
        // writeValue stores a type tag before the value, which lets a null duration come back as
        // null. The same call is used below for every nullable Int and Boolean.
        parcel.writeValue(duration)
        parcel.writeInt(trending)
        parcel.writeInt(views)
        parcel.writeString(source)
        parcel.writeString(language)
        parcel.writeInt(commentCount)
        parcel.writeInt(tipCommentsCount)
        parcel.writeString(resolution)
        parcel.writeString(userHash)
        parcel.writeString(userId)
        parcel.writeString(profilePhotoUrl)
        // writeStringList and writeTypedList record a null list as a marker, and the matching
        // createStringArrayList and createTypedArrayList calls return null for it, so a null list
        // and an empty list stay distinct after the round trip.
        parcel.writeStringList(hashTags)
        parcel.writeTypedList(videoHashtagType)
        parcel.writeTypedList(comments)
        parcel.writeString(distance)
        parcel.writeString(userName)
        parcel.writeFloat(kaloToken)
        parcel.writeInt(composerConfigId)
        parcel.writeString(composerConfigName)
        parcel.writeInt(magicId)
        parcel.writeString(magicName)
        parcel.writeValue(musicId)
        parcel.writeString(musicName)
        parcel.writeString(score)
        parcel.writeString(status)
        parcel.writeValue(isExample)
        // A non-null Boolean is stored as one byte, 1 for true and 0 for false.
        parcel.writeByte(if (isKol) 1 else 0)
        // writeParcelable stores the object's class name before its contents, so the reader can
        // find its CREATOR through the given class loader. A null object is written as a null
        // marker and read back as null.
        parcel.writeParcelable(firstComment, flags)
        parcel.writeString(kaloId)
        parcel.writeParcelable(likeInfo, flags)
        parcel.writeString(createdAtTimeStamp)
        parcel.writeValue(audioId)
        parcel.writeValue(isOriginal)
        parcel.writeParcelable(audioInfo, flags)
        parcel.writeInt(kolLevel)
        parcel.writeString(kolText)
        parcel.writeString(on_boarding)
        parcel.writeInt(real_view_count)
        parcel.writeString(real_like_str)
        parcel.writeInt(real_comment_count)
        parcel.writeDouble(real_rewards)
        parcel.writeInt(real_share_count)
        parcel.writeString(based_on)
        parcel.writeStringList(preference)
        // reviewed_at goes through Java serialization, which works because the threetenbp
        // LocalDateTime is Serializable. A null written here is read back as null, and the safe
        // cast in the constructor also yields null for an object of any other type.
        parcel.writeSerializable(reviewed_at)
        parcel.writeTypedList(tagInfoList)
        parcel.writeInt(groupId)
        parcel.writeParcelable(groupInfo, flags)
        parcel.writeValue(isRecord)
        parcel.writeString(socialSignal)
        parcel.writeString(age)
        parcel.writeValue(gender)
        parcel.writeValue(showAge)
        parcel.writeInt(ageInt)
        parcel.writeInt(userGroupRole)
        // isGroupFeatured uses the same one-byte encoding as isKol, while the nullable showAge and
        // isShopVideo around it use writeValue so that null stays null.
        parcel.writeByte(if (isGroupFeatured) 1 else 0)
        parcel.writeValue(isShopVideo)
        parcel.writeInt(postType)
        // pictures is the last value written. A new property must therefore be written after it
        // here and read after the ImageInfo list in the parcel constructor.
        parcel.writeTypedList(pictures)
    }

    // Returns 0, reporting no special contents such as file descriptors for this object.
    override fun describeContents(): Int {
        return 0
    }

    // Kept only in memory: Moshi skips Transient properties, and equals, hashCode, toString and
    // writeToParcel never mention it.
    @Transient
    var loadTag: String? = null

    // Also in memory only and left out of comparison and parceling, so two Videos that differ just
    // in userComment are equal.
    @Transient
    var userComment: Comment? = null

    // Random per instance and set once at construction. JSON parsing, copy() and a parcel round
    // trip each produce a different uuid even when equals reports the objects as equal. It can
    // tell live instances apart but never survives recreation.
    @Transient
    val uuid = UUID.randomUUID().toString()

    // Compares every constructor property in declaration order and returns false at the first
    // difference; the order affects only speed, not the result. List properties compare element by
    // element through the list's own equals, and nested objects such as firstComment and groupInfo
    // compare through theirs.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Video) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (videoLink != other.videoLink) return false
        if (previewLink != other.previewLink) return false
        if (likeCount != other.likeCount) return false
        if (active != other.active) return false
        // Doubles are compared with compareTo rather than !=, so two NaN values count as equal and
        // 0.0 differs from -0.0. This keeps the check consistent with the Double.hashCode used in
        // hashCode.
        if (rewards.compareTo(other.rewards) != 0) return false
        if (createdAt != other.createdAt) return false
        if (lastEditAt != other.lastEditAt) return false
        if (tags != other.tags) return false
        if (categories != other.categories) return false
        if (subCategory != other.subCategory) return false
        if (creator != other.creator) return false
        if (duration != other.duration) return false
        if (trending != other.trending) return false
        if (views != other.views) return false
        if (source != other.source) return false
        if (language != other.language) return false
        if (commentCount != other.commentCount) return false
        if (tipCommentsCount != other.tipCommentsCount) return false
        if (resolution != other.resolution) return false
        if (userHash != other.userHash) return false
        if (userId != other.userId) return false
        if (profilePhotoUrl != other.profilePhotoUrl) return false
        if (hashTags != other.hashTags) return false
        if (videoHashtagType != other.videoHashtagType) return false
        if (comments != other.comments) return false
        if (distance != other.distance) return false
        if (userName != other.userName) return false
        // kaloToken follows the same compareTo rule for Float, matching Float.hashCode.
        if (kaloToken.compareTo(other.kaloToken) != 0) return false
        if (composerConfigId != other.composerConfigId) return false
        if (composerConfigName != other.composerConfigName) return false
        if (magicId != other.magicId) return false
        if (magicName != other.magicName) return false
        if (musicId != other.musicId) return false
        if (musicName != other.musicName) return false
        if (score != other.score) return false
        if (status != other.status) return false
        if (isExample != other.isExample) return false
        if (isKol != other.isKol) return false
        if (firstComment != other.firstComment) return false
        if (kaloId != other.kaloId) return false
        if (likeInfo != other.likeInfo) return false
        if (createdAtTimeStamp != other.createdAtTimeStamp) return false
        if (audioId != other.audioId) return false
        if (isOriginal != other.isOriginal) return false
        if (audioInfo != other.audioInfo) return false
        if (kolLevel != other.kolLevel) return false
        if (kolText != other.kolText) return false
        if (on_boarding != other.on_boarding) return false
        if (real_view_count != other.real_view_count) return false
        if (real_like_str != other.real_like_str) return false
        if (real_comment_count != other.real_comment_count) return false
        if (real_rewards.compareTo(other.real_rewards) != 0) return false
        if (real_share_count != other.real_share_count) return false
        if (based_on != other.based_on) return false
        if (preference != other.preference) return false
        if (reviewed_at != other.reviewed_at) return false
        if (tagInfoList != other.tagInfoList) return false
        if (groupId != other.groupId) return false
        if (groupInfo != other.groupInfo) return false
        if (isRecord != other.isRecord) return false
        if (socialSignal != other.socialSignal) return false
        if (age != other.age) return false
        if (gender != other.gender) return false
        if (showAge != other.showAge) return false
        if (ageInt != other.ageInt) return false
        if (userGroupRole != other.userGroupRole) return false
        if (isGroupFeatured != other.isGroupFeatured) return false
        if (isShopVideo != other.isShopVideo) return false
        if (postType != other.postType) return false
        if (pictures != other.pictures) return false

        return true
    }

    // Folds the same properties that equals checks into one Int, using the usual
    // multiply-by-31-and-add step and letting Int overflow wrap. Because both methods cover the
    // same set, equal Videos always hash alike. Example: with id 5 and a null title, result starts
    // at 5, then becomes 31 * 5 + 0 = 155.
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (videoLink?.hashCode() ?: 0)
        result = 31 * result + (previewLink?.hashCode() ?: 0)
        result = 31 * result + likeCount
        result = 31 * result + active
        // Doubles and Floats contribute their own hashCode, which is derived from their bit
        // pattern.
        result = 31 * result + rewards.hashCode()
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (lastEditAt?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + (subCategory?.hashCode() ?: 0)
        result = 31 * result + (creator?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + trending
        result = 31 * result + views
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + commentCount
        result = 31 * result + tipCommentsCount
        result = 31 * result + (resolution?.hashCode() ?: 0)
        result = 31 * result + (userHash?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (profilePhotoUrl?.hashCode() ?: 0)
        result = 31 * result + (hashTags?.hashCode() ?: 0)
        result = 31 * result + (videoHashtagType?.hashCode() ?: 0)
        result = 31 * result + (comments?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + kaloToken.hashCode()
        result = 31 * result + composerConfigId
        result = 31 * result + (composerConfigName?.hashCode() ?: 0)
        result = 31 * result + magicId
        result = 31 * result + (magicName?.hashCode() ?: 0)
        result = 31 * result + (musicId?.hashCode() ?: 0)
        result = 31 * result + (musicName?.hashCode() ?: 0)
        result = 31 * result + (score?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        // Nullable Booleans such as isExample use Boolean.hashCode, which gives 1231 for true and
        // 1237 for false, or 0 when null. The non-null isKol below adds 1 or 0 directly.
        result = 31 * result + (isExample?.hashCode() ?: 0)
        result = 31 * result + (if (isKol) 1 else 0)
        result = 31 * result + (firstComment?.hashCode() ?: 0)
        result = 31 * result + (kaloId?.hashCode() ?: 0)
        result = 31 * result + (likeInfo?.hashCode() ?: 0)
        result = 31 * result + (createdAtTimeStamp?.hashCode() ?: 0)
        result = 31 * result + (audioId?.hashCode() ?: 0)
        result = 31 * result + (isOriginal?.hashCode() ?: 0)
        result = 31 * result + (audioInfo?.hashCode() ?: 0)
        result = 31 * result + kolLevel
        result = 31 * result + (kolText?.hashCode() ?: 0)
        result = 31 * result + (on_boarding?.hashCode() ?: 0)
        result = 31 * result + real_view_count
        result = 31 * result + (real_like_str?.hashCode() ?: 0)
        result = 31 * result + real_comment_count
        result = 31 * result + real_rewards.hashCode()
        result = 31 * result + real_share_count
        result = 31 * result + (based_on?.hashCode() ?: 0)
        result = 31 * result + (preference?.hashCode() ?: 0)
        result = 31 * result + (reviewed_at?.hashCode() ?: 0)
        result = 31 * result + (tagInfoList?.hashCode() ?: 0)
        result = 31 * result + groupId
        result = 31 * result + (groupInfo?.hashCode() ?: 0)
        // A nullable Int adds its own value, since an Int's hash equals the number, or 0 when
        // null. A null isRecord and an isRecord of 0 therefore contribute alike, though equals
        // still tells them apart.
        result = 31 * result + (isRecord ?: 0)
        result = 31 * result + (socialSignal?.hashCode() ?: 0)
        result = 31 * result + (age?.hashCode() ?: 0)
        result = 31 * result + (gender ?: 0)
        result = 31 * result + (showAge?.hashCode() ?: 0)
        result = 31 * result + ageInt
        result = 31 * result + userGroupRole
        result = 31 * result + (if (isGroupFeatured) 1 else 0)
        result = 31 * result + (isShopVideo?.hashCode() ?: 0)
        result = 31 * result + postType
        result = 31 * result + (pictures?.hashCode() ?: 0)
        return result
    }

    // Prints every constructor property by name. The transient loadTag, userComment and uuid are
    // left out, and list and nested values appear through their own toString.
    override fun toString(): String {
        return "Video(id=$id, title=$title, description=$description, videoLink=$videoLink, previewLink=$previewLink, likeCount=$likeCount, active=$active, rewards=$rewards, createdAt=$createdAt, lastEditAt=$lastEditAt, tags=$tags, categories=$categories, subCategory=$subCategory, creator=$creator, duration=$duration, trending=$trending, views=$views, source=$source, language=$language, commentCount=$commentCount, tipCommentsCount=$tipCommentsCount, resolution=$resolution, userHash=$userHash, userId=$userId, profilePhotoUrl=$profilePhotoUrl, hashTags=$hashTags, videoHashtagType=$videoHashtagType, comments=$comments, distance=$distance, userName=$userName, kaloToken=$kaloToken, composerConfigId=$composerConfigId, composerConfigName=$composerConfigName, magicId=$magicId, magicName=$magicName, musicId=$musicId, musicName=$musicName, score=$score, status=$status, isExample=$isExample, isKol=$isKol, firstComment=$firstComment, kaloId=$kaloId, likeInfo=$likeInfo, createdAtTimeStamp=$createdAtTimeStamp, audioId=$audioId, isOriginal=$isOriginal, audioInfo=$audioInfo, kolLevel=$kolLevel, kolText=$kolText, on_boarding=$on_boarding, real_view_count=$real_view_count, real_like_str=$real_like_str, real_comment_count=$real_comment_count, real_rewards=$real_rewards, real_share_count=$real_share_count, based_on=$based_on, preference=$preference, reviewed_at=$reviewed_at, tagInfoList=$tagInfoList, groupId=$groupId, groupInfo=$groupInfo, isRecord=$isRecord, socialSignal=$socialSignal, age=$age, gender=$gender, showAge=$showAge, ageInt=$ageInt, userGroupRole=$userGroupRole, isGroupFeatured=$isGroupFeatured, isShopVideo=$isShopVideo, postType=$postType, pictures=$pictures)"
    }

    // Source-only lint annotation: lint flags an Int parameter, field or return value marked with
    // it when it is given anything other than POST_TYPE_VIDEO or POST_TYPE_PICTURE. It leaves no
    // trace at runtime, so values parsed from JSON are not checked.
    @IntDef(POST_TYPE_VIDEO, POST_TYPE_PICTURE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PostType

    // Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that
    // Android's Parcel looks up when reading a Video back. It also holds the post type constants.
    companion object CREATOR : Parcelable.Creator<Video> {
        /**
         * postType defaults to this value, so a JSON post without a post_type key gets
         * POST_TYPE_VIDEO.
         */
        const val POST_TYPE_VIDEO = 10
        const val POST_TYPE_PICTURE = 20

        /**
         * Delegates to the parcel constructor, which must read in the writeToParcel order.
         */
        override fun createFromParcel(parcel: Parcel): Video {
            return Video(parcel)
        }

        /**
         * Used by Parcel when reading arrays of Videos; every slot starts null and is filled by
         * the caller.
         */
        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }
}
