/*
 * Converts Video objects to and from JSON objects with Moshi, pairing 73 snake_case keys with
 * Video's constructor parameters and properties. The constructor asks one Moshi instance for a
 * nested adapter per value type, and fromJson and toJson both use those adapters. fromJson walks
 * the object's keys and matches each against a fixed name table. It reads the value into a local
 * and clears that key's bit in one of three Int masks. It then calls a constructor found by
 * reflection, cached in a volatile field after the first lookup, passing the locals and the masks.
 * toJson writes the same keys in the same order, reading each value from a Video property.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.LocalDateTime

/**
 * Holds no per-call state apart from the cached constructor. Each nested adapter is resolved once,
 * when the adapter is built. A Moshi instance that cannot supply one of the value types makes this
 * constructor fail, not the first read.
 */
public class VideoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Video>() {
  /**
   * The position of each name here is the index that selectName returns, and the branches in
   * fromJson are keyed on those indices. Inserting, removing or reordering a name therefore shifts
   * every later branch and its mask bit. The table is prepared once so that matching can run
   * against pre-encoded names rather than building a string for each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description", "video_link",
      "preview_link", "like_count", "active", "rewards", "created_at", "last_edited_at", "tags",
      "categories", "sub_category", "creator", "duration", "trending", "views", "source",
      "language", "comment_count", "tip_comments_count", "resolution", "user_hash", "user_id",
      "profile_photo", "hash_tag", "hash_tag_info", "comments", "dist_str", "username",
      "kalo_token", "composer_config_id", "composer_config_name", "magic_id", "magic_name",
      "music_id", "music_name", "score", "status", "is_example", "is_kol", "first_comment",
      "kalo_id", "like_info", "created_at_timestamp", "audio_id", "is_original", "audio_info",
      "kol_level", "kol_text", "on_boarding", "real_view_count", "real_like_str",
      "real_comment_count", "real_rewards", "real_share_count", "based_on", "preference",
      "reviewed_at", "tag_info", "group_id", "group_info", "is_record", "social_signal", "age",
      "gender", "show_age", "age_int", "user_group_role", "is_group_featured", "is_shop_video",
      "post_type", "picture_info")

  /**
   * One Int adapter serves every non-null Int key (like_count, active, trending, views and the
   * rest), even though it is labelled with "id". Its result can still be null when the JSON holds
   * an explicit null, which is why each use checks it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "rewards")

  /**
   * Uses the boxed Long type so that null can be returned and passed through to the constructor's
   * Long? parameter, matching Long::class.javaObjectType in the constructor lookup.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "duration")

  /**
   * Shared by hash_tag and preference, both of which are lists of strings.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "hashTags")

  private val nullableListOfVideoHashtagTypeAdapter: JsonAdapter<List<VideoHashtagType>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VideoHashtagType::class.java), emptySet(), "videoHashtagType")

  private val nullableListOfGroupVideoCommentAdapter: JsonAdapter<List<GroupVideoComment>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GroupVideoComment::class.java), emptySet(), "comments")

  /**
   * Used only for kalo_token. An explicit null for that key is rejected in fromJson.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "kaloToken")

  /**
   * Boxed Int adapter shared by music_id, audio_id, is_record and gender, whose constructor
   * parameters are Int?.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "musicId")

  /**
   * The boxed form returns null for a JSON null. That null is kept, whereas the primitive
   * booleanAdapter below throws on null for is_kol and is_group_featured.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isExample")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isKol")

  private val nullableCommentAdapter: JsonAdapter<Comment?> = moshi.adapter(Comment::class.java, emptySet(),
      "firstComment")

  private val nullableLikeInfoAdapter: JsonAdapter<LikeInfo?> = moshi.adapter(LikeInfo::class.java, emptySet(),
      "likeInfo")

  private val nullableVideoMediaResourceAdapter: JsonAdapter<VideoMediaResource?> =
      moshi.adapter(VideoMediaResource::class.java, emptySet(), "audioInfo")

  /**
   * Resolved from the Moshi instance passed in, so whatever LocalDateTime adapter that instance
   * provides decides which reviewed_at strings are accepted and how they are written back.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java, emptySet(),
      "reviewed_at")

  private val nullableListOfTagInfoAdapter: JsonAdapter<List<TagInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TagInfo::class.java), emptySet(), "tagInfoList")

  private val nullableGroupInfoAdapter: JsonAdapter<GroupInfo?> = moshi.adapter(GroupInfo::class.java, emptySet(),
      "groupInfo")

  private val nullableListOfImageInfoAdapter: JsonAdapter<List<ImageInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageInfo::class.java), emptySet(), "pictures")

  @Volatile
  private var constructorRef: Constructor<Video>? = null

  /**
   * 27 is the exact length of the result: "GeneratedJsonAdapter(" has 21 characters, "Video" has 5
   * and ")" has 1.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Video").append(')')
  }

  /**
   * Expects the reader to be at a JSON object. Keys may come in any order, unknown keys are
   * dropped, and a repeated key keeps its last value. A key that is absent leaves its mask bit
   * set. A key whose value is an explicit null is stored as null for nullable properties and
   * raises an error for non-null ones.
   */
  override fun fromJson(reader: JsonReader): Video {
    // Each local's type matches the constructor parameter in the same position in the lookup
    // below. Non-null locals pair with javaPrimitiveType and nullable ones with javaObjectType, so
    // changing a Video property's nullability needs this local, its adapter and that type entry
    // changed together.
    var id: Int = 0
    var title: String? = null
    var description: String? = null
    var videoLink: String? = null
    var previewLink: String? = null
    var likeCount: Int = 0
    var active: Int = 0
    var rewards: Double = 0.0
    var createdAt: String? = null
    var lastEditedAt: String? = null
    var tags: String? = null
    var categories: String? = null
    var subCategory: String? = null
    var creator: String? = null
    var duration: Long? = null
    var trending: Int = 0
    var views: Int = 0
    var source: String? = null
    var language: String? = null
    var commentCount: Int = 0
    var tipCommentsCount: Int = 0
    var resolution: String? = null
    var userHash: String? = null
    var userId: String? = null
    var profilePhoto: String? = null
    var hashTags: List<String>? = null
    var videoHashtagTypes: List<VideoHashtagType>? = null
    var comments: List<GroupVideoComment>? = null
    var distance: String? = null
    var userName: String? = null
    var kaloToken: Float = 0.0f
    var composerConfigId: Int = 0
    var composerConfigName: String? = null
    var magicId: Int = 0
    var magicName: String? = null
    var musicId: Int? = null
    var musicName: String? = null
    var score: String? = null
    var status: String? = null
    var isExample: Boolean? = null
    var isKol: Boolean = false
    var firstComment: Comment? = null
    var kaloId: String? = null
    var likeInfo: LikeInfo? = null
    var createdAtTimestamp: String? = null
    var audioId: Int? = null
    var isOriginal: Boolean? = null
    var audioInfo: VideoMediaResource? = null
    var kolLevel: Int = 0
    var kolText: String? = null
    var onBoarding: String? = null
    var realViewCount: Int = 0
    var realLikeStr: String? = null
    var realCommentCount: Int = 0
    var realRewards: Double = 0.0
    var realShareCount: Int = 0
    var basedOn: String? = null
    var preference: List<String>? = null
    var reviewedAt: LocalDateTime? = null
    var tagInfoList: List<TagInfo>? = null
    var groupId: Int = 0
    var groupInfo: GroupInfo? = null
    var isRecord: Int? = null
    var socialSignal: String? = null
    var age: String? = null
    var gender: Int? = null
    var showAge: Boolean? = null
    var ageInt: Int = 0
    var userGroupRole: Int = 0
    var isGroupFeatured: Boolean = false
    var isShopVideo: Boolean? = null
    var postType: Int = 0
    var pictures: List<ImageInfo>? = null
    // A set bit means the key was not read. Starting at -1 (all 32 bits set) means every property
    // is treated as missing until its key appears. Bit n of mask0 covers index n, mask1 covers
    // indices 32 to 63 and mask2 covers 64 to 72. For example, JSON holding only id and title
    // leaves mask0 = -1 and -2 and -3 = -4 (0xfffffffc), while mask1 and mask2 stay -1.
    var mask0 = -1
    var mask1 = -1
    var mask2 = -1
    // Throws if the next token is not the start of an object, so a top-level array or null is
    // rejected here.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the name's index in options, or -1 when the key is not in the table. The branch
      // body consumes only the value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed. skipName passes over the key and skipValue over its whole
          // value, including nested objects or arrays, so the next hasNext sees the following key.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null property throws, naming both the Kotlin property
          // and the JSON key. An absent key does not throw and instead leaves the bit set so the
          // constructor's default applies.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // 0xfffffffe does not fit in Int, so Kotlin reads it as a Long, and toInt keeps the low
          // 32 bits, giving -2. ANDing with it clears bit 0 alone. Each later branch clears the
          // next bit the same way, for example 0xfffffffd (-3) clears bit 1.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          videoLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          previewLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          likeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeCount", "like_count", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          active = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          rewards = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewards", "rewards", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          lastEditedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          tags = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          categories = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          subCategory = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          creator = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          // An explicit null still clears the bit, so null is passed for duration rather than the
          // constructor's default. Only a missing key falls back to that default.
          duration = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          trending = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trending", "trending", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          views = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("views", "views", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          source = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          commentCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentCount", "comment_count",
              reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          tipCommentsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tipCommentsCount",
              "tip_comments_count", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          resolution = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          userHash = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          profilePhoto = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          hashTags = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          videoHashtagTypes = nullableListOfVideoHashtagTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          comments = nullableListOfGroupVideoCommentAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          distance = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          userName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          kaloToken = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kaloToken", "kalo_token", reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          composerConfigId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("composerConfigId",
              "composer_config_id", reader)
          // Bit 31 of mask0, the last bit in that mask, so the next index moves on to mask1.
          mask0 = mask0 and 0x7fffffff.toInt()
        }
        32 -> {
          composerConfigName = nullableStringAdapter.fromJson(reader)
          // Index 32 maps to bit 0 of mask1. Every mask1 bit is index minus 32.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          magicId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("magicId", "magic_id", reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          magicName = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          musicId = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          musicName = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        37 -> {
          score = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        39 -> {
          isExample = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        40 -> {
          isKol = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isKol", "is_kol", reader)
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        41 -> {
          firstComment = nullableCommentAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        42 -> {
          kaloId = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffbff.toInt()
        }
        43 -> {
          likeInfo = nullableLikeInfoAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        44 -> {
          createdAtTimestamp = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffefff.toInt()
        }
        45 -> {
          audioId = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffdfff.toInt()
        }
        46 -> {
          isOriginal = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffbfff.toInt()
        }
        47 -> {
          audioInfo = nullableVideoMediaResourceAdapter.fromJson(reader)
          mask1 = mask1 and 0xffff7fff.toInt()
        }
        48 -> {
          kolLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kolLevel", "kol_level", reader)
          mask1 = mask1 and 0xfffeffff.toInt()
        }
        49 -> {
          kolText = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffdffff.toInt()
        }
        50 -> {
          onBoarding = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffbffff.toInt()
        }
        51 -> {
          // The error reports real_view_count as both the property name and the JSON name. The
          // same applies to the other real_ keys below.
          realViewCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("real_view_count",
              "real_view_count", reader)
          mask1 = mask1 and 0xfff7ffff.toInt()
        }
        52 -> {
          realLikeStr = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffefffff.toInt()
        }
        53 -> {
          realCommentCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("real_comment_count",
              "real_comment_count", reader)
          mask1 = mask1 and 0xffdfffff.toInt()
        }
        54 -> {
          realRewards = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("real_rewards", "real_rewards",
              reader)
          mask1 = mask1 and 0xffbfffff.toInt()
        }
        55 -> {
          realShareCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("real_share_count",
              "real_share_count", reader)
          mask1 = mask1 and 0xff7fffff.toInt()
        }
        56 -> {
          basedOn = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfeffffff.toInt()
        }
        57 -> {
          preference = nullableListOfStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfdffffff.toInt()
        }
        58 -> {
          reviewedAt = nullableLocalDateTimeAdapter.fromJson(reader)
          mask1 = mask1 and 0xfbffffff.toInt()
        }
        59 -> {
          tagInfoList = nullableListOfTagInfoAdapter.fromJson(reader)
          mask1 = mask1 and 0xf7ffffff.toInt()
        }
        60 -> {
          groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "group_id", reader)
          mask1 = mask1 and 0xefffffff.toInt()
        }
        61 -> {
          groupInfo = nullableGroupInfoAdapter.fromJson(reader)
          mask1 = mask1 and 0xdfffffff.toInt()
        }
        62 -> {
          isRecord = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xbfffffff.toInt()
        }
        63 -> {
          socialSignal = nullableStringAdapter.fromJson(reader)
          // 0x7fffffff already fits in Int, so it needs no toInt. It clears bit 31 of mask1, which
          // is index 63.
          mask1 = mask1 and 0x7fffffff
        }
        64 -> {
          age = nullableStringAdapter.fromJson(reader)
          // Index 64 starts mask2 at bit 0. The remaining indices up to 72 use bits 1 to 8.
          mask2 = mask2 and 0xfffffffe.toInt()
        }
        65 -> {
          gender = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffffd.toInt()
        }
        66 -> {
          showAge = nullableBooleanAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffffb.toInt()
        }
        67 -> {
          ageInt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ageInt", "age_int", reader)
          mask2 = mask2 and 0xfffffff7.toInt()
        }
        68 -> {
          userGroupRole = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userGroupRole",
              "user_group_role", reader)
          mask2 = mask2 and 0xffffffef.toInt()
        }
        69 -> {
          isGroupFeatured = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGroupFeatured",
              "is_group_featured", reader)
          mask2 = mask2 and 0xffffffdf.toInt()
        }
        70 -> {
          isShopVideo = nullableBooleanAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffffbf.toInt()
        }
        71 -> {
          postType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postType", "post_type", reader)
          mask2 = mask2 and 0xffffff7f.toInt()
        }
        72 -> {
          pictures = nullableListOfImageInfoAdapter.fromJson(reader)
          // Bit 8 is the highest bit cleared in mask2, so bits 9 to 31 always stay set when the
          // masks are passed on.
          mask2 = mask2 and 0xfffffeff.toInt()
        }
        else -> {
        }
      }
    }
    // Consumes the closing brace, leaving the reader after this object, which an enclosing array
    // or object adapter relies on.
    reader.endObject()
    // The synthetic defaults constructor fills in every field whose mask bit is still set.
    val localConstructor: Constructor<Video> = this.constructorRef ?:
        Video::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
        String::class.java, String::class.java, String::class.java, List::class.java,
        List::class.java, List::class.java, String::class.java, String::class.java,
        Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
        Int::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
        Boolean::class.javaPrimitiveType, Comment::class.java, String::class.java,
        LikeInfo::class.java, String::class.java, Int::class.javaObjectType,
        Boolean::class.javaObjectType, VideoMediaResource::class.java, Int::class.javaPrimitiveType,
        String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
        Int::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        String::class.java, List::class.java, LocalDateTime::class.java, List::class.java,
        Int::class.javaPrimitiveType, GroupInfo::class.java, Int::class.javaObjectType,
        String::class.java, String::class.java, Int::class.javaObjectType,
        Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stores the constructor found by reflection so later calls skip getDeclaredConstructor.
        // If the type list no longer matches Video's constructor, the lookup throws
        // NoSuchMethodException on every call, because nothing is cached.
        this.constructorRef = it }
    // Arguments must follow the parameter types above position by position. The locals come first
    // in options order, then mask0, mask1 and mask2, then null in the slot typed by
    // DEFAULT_CONSTRUCTOR_MARKER. Exceptions thrown inside the constructor reach the caller
    // wrapped by reflection.
    return localConstructor.newInstance(
        id, title, description, videoLink, previewLink, likeCount, active, rewards, createdAt,
        lastEditedAt, tags, categories, subCategory, creator, duration, trending, views, source,
        language, commentCount, tipCommentsCount, resolution, userHash, userId, profilePhoto,
        hashTags, videoHashtagTypes, comments, distance, userName, kaloToken, composerConfigId,
        composerConfigName, magicId, magicName, musicId, musicName, score, status, isExample, isKol,
        firstComment, kaloId, likeInfo, createdAtTimestamp, audioId, isOriginal, audioInfo,
        kolLevel, kolText, onBoarding, realViewCount, realLikeStr, realCommentCount, realRewards,
        realShareCount, basedOn, preference, reviewedAt, tagInfoList, groupId, groupInfo, isRecord,
        socialSignal, age, gender, showAge, ageInt, userGroupRole, isGroupFeatured, isShopVideo,
        postType, pictures, mask0, mask1, mask2,
        null
    )
  }

  /**
   * Writes every one of the 73 keys in the order of the options table, so output read back through
   * fromJson clears every bit for the keys written. Property names on Video do not always match
   * the local names used in fromJson, for example lastEditAt, profilePhotoUrl and on_boarding.
   */
  override fun toJson(writer: JsonWriter, value: Video?) {
    // A null Video is rejected rather than written as JSON null. Callers needing that must wrap
    // this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name call is followed by exactly one value write. Moshi's writer requires that pairing
    // inside an object and throws if two names are written in a row.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("title")
    // When the property is null, the nested adapter writes a null value. Unless the writer has
    // serializeNulls set, the pending name is dropped, so the key is left out, and reading it back
    // applies the constructor's default for that property.
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("video_link")
    nullableStringAdapter.toJson(writer, value.videoLink)
    writer.name("preview_link")
    nullableStringAdapter.toJson(writer, value.previewLink)
    writer.name("like_count")
    intAdapter.toJson(writer, value.likeCount)
    writer.name("active")
    intAdapter.toJson(writer, value.active)
    writer.name("rewards")
    doubleAdapter.toJson(writer, value.rewards)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value.createdAt)
    writer.name("last_edited_at")
    // The JSON key is last_edited_at, while the property read here is lastEditAt. fromJson passes
    // the same key into the lastEditedAt position of the constructor.
    nullableStringAdapter.toJson(writer, value.lastEditAt)
    writer.name("tags")
    nullableStringAdapter.toJson(writer, value.tags)
    writer.name("categories")
    nullableStringAdapter.toJson(writer, value.categories)
    writer.name("sub_category")
    nullableStringAdapter.toJson(writer, value.subCategory)
    writer.name("creator")
    nullableStringAdapter.toJson(writer, value.creator)
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value.duration)
    writer.name("trending")
    intAdapter.toJson(writer, value.trending)
    writer.name("views")
    intAdapter.toJson(writer, value.views)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value.source)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value.language)
    writer.name("comment_count")
    intAdapter.toJson(writer, value.commentCount)
    writer.name("tip_comments_count")
    intAdapter.toJson(writer, value.tipCommentsCount)
    writer.name("resolution")
    nullableStringAdapter.toJson(writer, value.resolution)
    writer.name("user_hash")
    nullableStringAdapter.toJson(writer, value.userHash)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("profile_photo")
    // Reads profilePhotoUrl, which fromJson fills from profile_photo through the profilePhoto
    // argument.
    nullableStringAdapter.toJson(writer, value.profilePhotoUrl)
    writer.name("hash_tag")
    nullableListOfStringAdapter.toJson(writer, value.hashTags)
    writer.name("hash_tag_info")
    // The Video property is videoHashtagType. fromJson fills it from hash_tag_info via the
    // videoHashtagTypes local.
    nullableListOfVideoHashtagTypeAdapter.toJson(writer, value.videoHashtagType)
    writer.name("comments")
    nullableListOfGroupVideoCommentAdapter.toJson(writer, value.comments)
    writer.name("dist_str")
    nullableStringAdapter.toJson(writer, value.distance)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value.userName)
    writer.name("kalo_token")
    floatAdapter.toJson(writer, value.kaloToken)
    writer.name("composer_config_id")
    intAdapter.toJson(writer, value.composerConfigId)
    writer.name("composer_config_name")
    nullableStringAdapter.toJson(writer, value.composerConfigName)
    writer.name("magic_id")
    intAdapter.toJson(writer, value.magicId)
    writer.name("magic_name")
    nullableStringAdapter.toJson(writer, value.magicName)
    writer.name("music_id")
    nullableIntAdapter.toJson(writer, value.musicId)
    writer.name("music_name")
    nullableStringAdapter.toJson(writer, value.musicName)
    writer.name("score")
    nullableStringAdapter.toJson(writer, value.score)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("is_example")
    nullableBooleanAdapter.toJson(writer, value.isExample)
    writer.name("is_kol")
    booleanAdapter.toJson(writer, value.isKol)
    writer.name("first_comment")
    nullableCommentAdapter.toJson(writer, value.firstComment)
    writer.name("kalo_id")
    nullableStringAdapter.toJson(writer, value.kaloId)
    writer.name("like_info")
    nullableLikeInfoAdapter.toJson(writer, value.likeInfo)
    writer.name("created_at_timestamp")
    // The property is createdAtTimeStamp, written under created_at_timestamp, the key fromJson
    // reads into createdAtTimestamp.
    nullableStringAdapter.toJson(writer, value.createdAtTimeStamp)
    writer.name("audio_id")
    nullableIntAdapter.toJson(writer, value.audioId)
    writer.name("is_original")
    nullableBooleanAdapter.toJson(writer, value.isOriginal)
    writer.name("audio_info")
    nullableVideoMediaResourceAdapter.toJson(writer, value.audioInfo)
    writer.name("kol_level")
    intAdapter.toJson(writer, value.kolLevel)
    writer.name("kol_text")
    nullableStringAdapter.toJson(writer, value.kolText)
    writer.name("on_boarding")
    // From here to reviewed_at, the properties read on Video use snake_case names equal to their
    // JSON keys, unlike the camelCase locals fromJson uses for the same positions.
    nullableStringAdapter.toJson(writer, value.on_boarding)
    writer.name("real_view_count")
    intAdapter.toJson(writer, value.real_view_count)
    writer.name("real_like_str")
    nullableStringAdapter.toJson(writer, value.real_like_str)
    writer.name("real_comment_count")
    intAdapter.toJson(writer, value.real_comment_count)
    writer.name("real_rewards")
    doubleAdapter.toJson(writer, value.real_rewards)
    writer.name("real_share_count")
    intAdapter.toJson(writer, value.real_share_count)
    writer.name("based_on")
    nullableStringAdapter.toJson(writer, value.based_on)
    writer.name("preference")
    nullableListOfStringAdapter.toJson(writer, value.preference)
    writer.name("reviewed_at")
    // Values from reviewed_at go through the same LocalDateTime adapter used when reading, so the written
    // form matches what fromJson accepts.
    nullableLocalDateTimeAdapter.toJson(writer, value.reviewed_at)
    writer.name("tag_info")
    nullableListOfTagInfoAdapter.toJson(writer, value.tagInfoList)
    writer.name("group_id")
    // group_id is written through the non-null Int adapter, so it is always present in the output,
    // even when it is 0.
    intAdapter.toJson(writer, value.groupId)
    writer.name("group_info")
    nullableGroupInfoAdapter.toJson(writer, value.groupInfo)
    writer.name("is_record")
    nullableIntAdapter.toJson(writer, value.isRecord)
    writer.name("social_signal")
    nullableStringAdapter.toJson(writer, value.socialSignal)
    writer.name("age")
    nullableStringAdapter.toJson(writer, value.age)
    writer.name("gender")
    nullableIntAdapter.toJson(writer, value.gender)
    writer.name("show_age")
    nullableBooleanAdapter.toJson(writer, value.showAge)
    writer.name("age_int")
    intAdapter.toJson(writer, value.ageInt)
    writer.name("user_group_role")
    intAdapter.toJson(writer, value.userGroupRole)
    writer.name("is_group_featured")
    // is_group_featured and is_kol go through the primitive Boolean adapter, so false is written
    // as a value and never dropped as a null.
    booleanAdapter.toJson(writer, value.isGroupFeatured)
    writer.name("is_shop_video")
    nullableBooleanAdapter.toJson(writer, value.isShopVideo)
    writer.name("post_type")
    intAdapter.toJson(writer, value.postType)
    writer.name("picture_info")
    nullableListOfImageInfoAdapter.toJson(writer, value.pictures)
    // Closes the object opened at the top of this method. Any exception from a nested adapter
    // before this point leaves the object unclosed in the writer.
    writer.endObject()
  }
}
