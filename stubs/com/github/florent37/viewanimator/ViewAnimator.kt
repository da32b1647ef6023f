// Stand-in for ViewAnimator (com.github.florent37), which no registry serves: chains of property
// animations on views. Builders added with andAnimate play together; thenAnimate starts the next
// group when this one ends; onStart/onStop belong to the group.
package com.github.florent37.viewanimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Interpolator

class ViewAnimator private constructor(private val prev: ViewAnimator?) {
    private val builders = mutableListOf<AnimationBuilder>()
    private var next: ViewAnimator? = null
    private var duration = 3000L
    private var interpolator: Interpolator? = null
    private var repeatCount = 0
    private var onStart: (() -> Unit)? = null
    private var onStop: (() -> Unit)? = null

    inner class AnimationBuilder(private val views: Array<out View>) {
        private val animators = mutableListOf<ObjectAnimator>()
        private var inDp = false

        private fun property(name: String, values: FloatArray, isSize: Boolean) = apply {
            val density = views.first().resources.displayMetrics.density
            val converted = if (inDp && isSize) values.map { it * density }.toFloatArray() else values
            views.forEach { animators += ObjectAnimator.ofFloat(it, name, *converted) }
        }

        fun dp() = apply { inDp = true }
        fun translationX(vararg x: Float) = property("translationX", x, true)
        fun translationY(vararg y: Float) = property("translationY", y, true)
        fun alpha(vararg alpha: Float) = property("alpha", alpha, false)
        fun scale(vararg scale: Float) = property("scaleX", scale, false).property("scaleY", scale, false)
        fun duration(duration: Long) = apply { this@ViewAnimator.duration = duration }
        fun interpolator(interpolator: Interpolator) = apply { this@ViewAnimator.interpolator = interpolator }
        fun repeatCount(count: Int) = apply { repeatCount = count }
        fun onStart(listener: () -> Unit) = apply { onStart = listener }
        fun onStop(listener: () -> Unit) = apply { onStop = listener }
        fun andAnimate(vararg views: View) = this@ViewAnimator.addBuilder(views)
        fun thenAnimate(vararg views: View): AnimationBuilder =
            ViewAnimator(this@ViewAnimator).also { next = it }.addBuilder(views)
        fun start(): ViewAnimator = this@ViewAnimator.start()

        internal fun animators(): List<Animator> = animators
    }

    private fun addBuilder(views: Array<out View>) = AnimationBuilder(views).also { builders += it }

    fun start(): ViewAnimator {
        prev?.let { return it.start() }
        play()
        return this
    }

    private fun play() {
        val animators = builders.flatMap { it.animators() }
        animators.forEach { (it as ObjectAnimator).repeatCount = repeatCount }
        AnimatorSet().apply {
            playTogether(animators)
            duration = this@ViewAnimator.duration
            this@ViewAnimator.interpolator?.let { interpolator = it }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    onStart?.invoke()
                }

                override fun onAnimationEnd(animation: Animator) {
                    onStop?.invoke()
                    next?.play()
                }
            })
            start()
        }
    }

    companion object {
        @JvmStatic
        fun animate(vararg views: View): AnimationBuilder = ViewAnimator(null).addBuilder(views)
    }
}
