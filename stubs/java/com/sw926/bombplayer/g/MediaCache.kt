/*
 * Stand-in for BombPlayer's MediaCache (see BombPlayer): the players' DataSource factory. Local
 * media (file, content, asset) is read through localFactory; network media through the disk
 * cache (a folder under the app's cache, at most maxBytes), filled from upstreamFactory.
 */
package com.sw926.bombplayer.g

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

class MediaCache(
    context: Context,
    folderName: String,
    maxBytes: Long,
    private val localFactory: DataSource.Factory,
    val upstreamFactory: DataSource.Factory
) : DataSource.Factory {

    val diskCache: Cache = SimpleCache(File(context.externalCacheDir ?: context.cacheDir, folderName), maxBytes)

    override fun createDataSource(): DataSource = object : DataSource {
        private var source: DataSource? = null

        override fun open(dataSpec: DataSpec): Long {
            val scheme = dataSpec.uri.scheme
            source = if (scheme == "http" || scheme == "https") {
                CacheDataSource(diskCache, upstreamFactory.createDataSource())
            } else {
                localFactory.createDataSource()
            }
            return source!!.open(dataSpec)
        }

        override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int = source!!.read(buffer, offset, readLength)

        override fun getUri(): Uri? = source?.uri

        override fun close() {
            source?.close()
            source = null
        }
    }
}
