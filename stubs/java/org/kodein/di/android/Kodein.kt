/*
 * Stand-in for Kodein's Android delegates (kodein-di-framework-android), which no registry
 * serves: the Kodein of an activity is the application's, which must be KodeinAware.
 */
package org.kodein.di.android

import android.content.Context
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import kotlin.properties.ReadOnlyProperty

fun kodein(): ReadOnlyProperty<Context, Kodein> =
        ReadOnlyProperty { context, _ -> (context.applicationContext as KodeinAware).kodein }

/** The container closest to a context: the application's. */
fun closestKodein(): ReadOnlyProperty<Context, Kodein> = kodein()
