/*
 * Stand-in for Kodein's AndroidX delegates (kodein-di-framework-android-x), which no registry
 * serves: the Kodein of a fragment is the application's, which must be KodeinAware.
 */
package org.kodein.di.android.x

import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import kotlin.properties.ReadOnlyProperty

fun closestKodein(): ReadOnlyProperty<Fragment, Kodein> =
        ReadOnlyProperty { fragment, _ -> (fragment.requireContext().applicationContext as KodeinAware).kodein }
