/*
 * Reads the MP4 with mp4parser on each call instead of keeping it open. setDataSource only checks
 * and stores the path; extractMetadata and getFrameAtTime each rebuild the movie and take its
 * first video track. getFrameAtTime picks a sync sample by walking sample durations, finds the IDR
 * NAL in it, and passes it with the first SPS and PPS to decodeIdr. decodeIdr reads just enough
 * header fields with the Bits reader to reach the macroblocks. A file mp4parser cannot read gives
 * null, and so do the codings decodeIdr checks for and refuses; setDataSource throws for a path
 * that is not a file.
 */
package video.social.comunidad.kalo

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import org.mp4parser.boxes.iso14496.part15.AvcConfigurationBox
import org.mp4parser.muxer.Track
import org.mp4parser.muxer.container.mp4.MovieCreator
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.nio.ByteBuffer

/**
 * The device's media retriever on this host (a Robolectric shadow, used by StartApp and the
 * creation tests): an MP4's metadata from its own boxes, and a frame decoded from the sync sample
 * at or before the time asked. Only uncompressed (I_PCM) H.264 pictures decode, as the Qiniu
 * recorder stand-in's sample holds; any other frame is null, as for a codec the device lacks.
 */
@Implements(MediaMetadataRetriever::class)
class HostMediaRetriever {
    private var path: String? = null

    @Implementation
    fun setDataSource(path: String) {
        require(File(path).isFile) { "no file $path" }
        this.path = path
    }

    /**
     * The first track whose handler is "vide"; any parse error becomes null.
     */
    private fun video(): Track? = path?.let { runCatching { MovieCreator.build(it).tracks.firstOrNull { t -> t.handler == "vide" } }.getOrNull() }

    @Implementation
    fun extractMetadata(key: Int): String? {
        val track = video() ?: return null
        // Converts the track duration from timescale units to ms. For example, 90000 units at
        // timescale 30000 gives 3000 ms.
        val durationMs = track.duration * 1000 / track.trackMetaData.timescale
        return when (key) {
            MediaMetadataRetriever.METADATA_KEY_DURATION -> durationMs
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH -> track.trackMetaData.width.toInt()
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT -> track.trackMetaData.height.toInt()
            MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION -> 0
            // File bytes × 8000 / ms gives bits per second: 1,000,000 bytes over 4000 ms is
            // 2,000,000. The ms value is raised to at least 1 so an empty track cannot divide by
            // zero.
            MediaMetadataRetriever.METADATA_KEY_BITRATE -> File(path!!).length() * 8000 / durationMs.coerceAtLeast(1)
            else -> null
        }?.toString()
    }

    @Implementation
    fun getFrameAtTime(timeUs: Long, option: Int): Bitmap? {
        val track = video() ?: return null
        var time = 0L
        var sync = 0
        // Walks samples while their start time, in µs, is not past timeUs, keeping the last sync
        // sample seen. A null sync table means every sample is sync, and the table's numbers start
        // at 1, hence i + 1. At timescale 1000 with 100-unit samples, timeUs 250000 stops at
        // sample 3 (300000 µs) and picks sample 2.
        for (i in track.sampleDurations.indices) {
            if (time * 1_000_000 / track.trackMetaData.timescale > timeUs) break
            if (track.syncSamples == null || (i + 1L) in track.syncSamples) sync = i
            time += track.sampleDurations[i]
        }
        val avc = track.sampleEntries.firstOrNull()?.boxes?.filterIsInstance<AvcConfigurationBox>()?.firstOrNull() ?: return null
        fun bytes(buffer: ByteBuffer) = ByteArray(buffer.remaining()).also { buffer.duplicate().get(it) }
        val sps = unescape(bytes(avc.sequenceParameterSets.first()))
        val pps = unescape(bytes(avc.pictureParameterSets.first()))
        val sample = track.samples[sync].asByteBuffer()
        // Each NAL in the sample has a 4-byte length prefix. The first NAL whose low five header
        // bits are 5 (IDR) is decoded; a sample without one gives null.
        while (sample.remaining() > 4) {
            val nal = ByteArray(sample.int).also { sample.get(it) }
            if (nal[0].toInt() and 0x1f == 5) return decodeIdr(unescape(nal), sps, pps)
        }
        return null
    }

    @Implementation
    fun getFrameAtTime(timeUs: Long): Bitmap? = getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)

    private class Bits(val data: ByteArray, var pos: Int = 8) {
        // Reads n bits, most significant first, from bit pos. The default pos 8 skips the one-byte
        // NAL header.
        fun u(n: Int): Int = (0 until n).fold(0) { v, _ -> (v shl 1) or ((data[pos / 8].toInt() shr (7 - pos++ % 8)) and 1) }
        fun ue(): Int {
            var zeros = 0
            while (u(1) == 0) zeros++
            return (1 shl zeros) - 1 + u(zeros)
        }
        fun align() { pos = (pos + 7) / 8 * 8 }
    }

    /**
     * Drops the emulation-prevention byte 03 that follows two zero bytes, so 00 00 03 01 becomes
     * 00 00 01.
     */
    private fun unescape(nal: ByteArray): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        var zeros = 0
        for (b in nal) {
            if (zeros >= 2 && b.toInt() == 3) { zeros = 0; continue }
            out.write(b.toInt())
            zeros = if (b.toInt() == 0) zeros + 1 else 0
        }
        return out.toByteArray()
    }

    /** An IDR picture of I_PCM macroblocks (baseline, CAVLC), or null for any other coding. */
    private fun decodeIdr(nal: ByteArray, spsNal: ByteArray, ppsNal: ByteArray): Bitmap? {
        // Starts at bit 32, after the NAL header and the profile, constraint and level bytes.
        val sps = Bits(spsNal, 32)
        sps.ue()
        // Fields read as ue are also used to skip se fields, since an se code has the same length
        // as a ue code.
        val frameNumBits = sps.ue() + 4
        val pocType = sps.ue()
        val pocBits = if (pocType == 0) sps.ue() + 4 else 0
        if (pocType == 1) return null
        sps.ue(); sps.u(1)
        val widthMbs = sps.ue() + 1
        val heightMbs = sps.ue() + 1
        val pps = Bits(ppsNal)
        pps.ue(); pps.ue()
        if (pps.u(1) != 0) return null
        val bottomFieldPoc = pps.u(1)
        if (pps.ue() != 0) return null
        // Skips the default reference counts, the three weighted-prediction bits, the QP and
        // chroma offsets.
        pps.ue(); pps.ue(); pps.u(3); pps.ue(); pps.ue(); pps.ue()
        val deblockingControl = pps.u(1)
        val slice = Bits(nal)
        slice.ue(); slice.ue(); slice.ue(); slice.u(frameNumBits); slice.ue()
        if (pocType == 0) { slice.u(pocBits); if (bottomFieldPoc == 1) slice.ue() }
        // For an IDR slice, the two reference-marking flags come here.
        slice.u(2)
        slice.ue()
        // When deblocking control is present, the alpha and beta offsets follow unless deblocking
        // is turned off (idc 1).
        if (deblockingControl == 1 && slice.ue() != 1) { slice.ue(); slice.ue() }
        val width = widthMbs * 16
        val pixels = IntArray(width * heightMbs * 16)
        for (mb in 0 until widthMbs * heightMbs) {
            if (slice.ue() != 25) return null
            slice.align()
            val start = slice.pos / 8
            // Macroblocks run in raster order. With widthMbs 2, mb 3 lands at x0 16, y0 16.
            val x0 = mb % widthMbs * 16
            val y0 = mb / widthMbs * 16
            for (y in 0 until 16) for (x in 0 until 16) {
                // Raw 4:2:0 samples: 256 luma bytes, then 64 Cb at offset 256 and 64 Cr at offset
                // 320, each chroma sample covering a 2×2 block of luma.
                val luma = (nal[start + y * 16 + x].toInt() and 0xff) - 16
                val cb = (nal[start + 256 + y / 2 * 8 + x / 2].toInt() and 0xff) - 128
                val cr = (nal[start + 320 + y / 2 * 8 + x / 2].toInt() and 0xff) - 128
                fun clip(v: Double) = v.toInt().coerceIn(0, 255)
                // BT.601 limited-range YCbCr to RGB, clipped to 0–255 with an opaque alpha. Y 16
                // with Cb and Cr 128 gives black, and Y 235 gives 254 after truncation.
                pixels[(y0 + y) * width + x0 + x] = (0xff shl 24) or (clip(1.164 * luma + 1.596 * cr) shl 16) or
                        (clip(1.164 * luma - 0.392 * cb - 0.813 * cr) shl 8) or clip(1.164 * luma + 2.017 * cb)
            }
            // Skips the 384 sample bytes, so the next mb_type is read right after them.
            slice.pos += 384 * 8
        }
        return Bitmap.createBitmap(pixels, width, heightMbs * 16, Bitmap.Config.ARGB_8888)
    }
}
