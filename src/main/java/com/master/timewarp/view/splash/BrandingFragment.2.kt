package com.master.timewarp.view.splash

import kotlin.Pair

/**
 * The first value of the pair is where the animation starts and the second is where it ends.
 */
fun Pair<Float, Float>.anim() = FloatAnimatorComposer(floatArrayOf(first, second))

fun Float.animTo(that: Float) = Pair(this, that).anim()
