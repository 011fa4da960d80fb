/*
 * Read-only comment properties, where only isKol and kolLevel are non-nullable.
 */
package video.social.comunidad.kalo.retrofit.schema

interface IComment {
    val comment: String?
    val commenterName: String?
    val profilePhoto: String?
    val tagInfoList: List<TagInfo>?
    val category: Int?
    val isKol: Boolean
    val kolLevel: Int
    val commenterUserHash: String?
}
