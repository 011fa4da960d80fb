/*
 * Pairs a Video with an optional tracking location string.
 */
package video.social.comunidad.kalo.retrofit.schema

class VideoTrackingTag(val trackingLocation: String?, val video: Video)
