/*
 * Navigation options lambda that pops the back stack up to the home destination when navigating.
 */
package com.master.timewarp.view.scan

import androidx.navigation.NavOptionsBuilder
import com.master.timewarp.R

internal object PopToHome  : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(R.id.homeFragment)
    }
}
