/*
 * Builds and runs a float ValueAnimator through chained setters. The duration, repeat count,
 * interpolator and start, end and update callbacks are kept in fields and copied onto the animator
 * only when start() runs, so settings made after start() do not reach the running animation.
 */
package com.master.timewarp.view.splash

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

class FloatAnimatorComposer(value: FloatArray) {

    private var repeatCount = 0

    /**
     * Created at construction from the given values, so the animated range cannot be changed later
     * through this class.
     */
    val animator = ValueAnimator.ofFloat(*value)

    /**
     * ValueAnimator rejects a negative duration, so duration(time) must be called with a
     * non-negative value before start().
     */
    var duration = -1L
    private var onStart: () -> Unit = {}
    private var onEnd: () -> Unit = {}
    private var onUpdate: (value: Float) -> Unit = {}
    private var interpolator: Interpolator = LinearInterpolator()

    fun duration(time: Long): FloatAnimatorComposer {
        duration = time
        return this
    }

    fun onStart(listener: () -> Unit): FloatAnimatorComposer {
        onStart = listener
        return this
    }

    fun onEnd(listener: () -> Unit): FloatAnimatorComposer {
        onEnd = listener
        return this
    }

    fun infinity(): FloatAnimatorComposer {
        // An infinite repeat count means onEnd never runs unless the animation is cancelled.
        repeatCount = ValueAnimator.INFINITE
        return this
    }

    fun repeat(time: Int): FloatAnimatorComposer {
        repeatCount = time
        return this
    }

    fun onUpdate(listener: (value: Float) -> Unit): FloatAnimatorComposer {
        onUpdate = listener
        return this
    }

    fun interpolate(interpolator: Interpolator): FloatAnimatorComposer {
        this.interpolator = interpolator
        return this
    }

    /**
     * Each call adds one more listener and one more update listener to the same animator, so
     * calling start() twice makes every callback run twice.
     */
    fun start(): FloatAnimatorComposer {
        animator.run {
            interpolator = this@FloatAnimatorComposer.interpolator
            duration = this@FloatAnimatorComposer.duration
            repeatCount = this@FloatAnimatorComposer.repeatCount
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    onEnd()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                    onStart()
                }
            })
            addUpdateListener {
                // The cast holds because an animator built with ofFloat yields Float animated
                // values.
                this@FloatAnimatorComposer.onUpdate(it.animatedValue as Float)
            }
        }
        animator.start()
        return this
    }
}
