/*
 * Stand-in for Anko (org.jetbrains.anko), which no registry serves: only the members the app
 * calls.
 */
package org.jetbrains.anko

import android.content.Context

/** Density-independent pixels to pixels. */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()
