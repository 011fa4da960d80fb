/*
 * Stand-in for Kodein's Android closestKodein() delegate (kodein-di-framework-android), which no
 * registry serves: the closest Kodein of a view, context or fragment is the application's, which
 * must be KodeinAware.
 */
package org.kodein.di.android

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import kotlin.properties.ReadOnlyProperty

fun <T> closestKodein(): ReadOnlyProperty<T, Kodein> = ReadOnlyProperty { thisRef, _ ->
    val context = when (thisRef) {
        is View -> thisRef.context
        is Fragment -> thisRef.requireContext()
        else -> thisRef as Context
    }
    (context.applicationContext as KodeinAware).kodein
}
