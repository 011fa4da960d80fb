/*
 * Holds one read-only Int value inside an object.
 */
package video.social.comunidad.kalo.nim.bean

class IntBox(val value: Int)
