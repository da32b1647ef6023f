package com.master.timewarp.utils

import android.animation.Animator
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.daimajia.androidanimations.library.BaseViewAnimator
import com.daimajia.androidanimations.library.YoYo

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Fades the text out, swaps it and fades it back in, each half taking [duration] ms.
 */
fun TextView.setTextAnimation(text: String, duration: Long = 300, completion: (() -> Unit)? = null) {
    // The text changes only after the fade-out ends, and completion runs after the fade-in: 2 ×
    // duration, 600 ms by default.
    animate().alpha(0f).setDuration(duration).withEndAction {
        this.text = text
        animate().alpha(1f).setDuration(duration).withEndAction { completion?.invoke() }
    }
}

/**
 * The view shrinks a little while pressed and springs back; [action] runs on the click.
 */
fun View.setOnClickListenerWithScaleAnimation(action: () -> Unit) {
    setOnClickListener {
        animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction {
            animate().scaleX(1f).scaleY(1f).setDuration(80)
        }
        // Runs at once, without waiting for the 160 ms press animation.
        action()
    }
}

/**
 * Example: 8 at density 2.0 gives 16 px.
 */
fun Fragment.getDp(value: Number): Float = value.toFloat() * resources.displayMetrics.density

fun Fragment.getSp(value: Number): Float = value.toFloat() * resources.displayMetrics.scaledDensity

fun Int.getDp(): Int = dp

fun color(hex: String): Int = Color.parseColor(hex)

/**
 * An AndroidViewAnimations composer that plays the animators [animators] builds for the target
 * together.
 */
fun animTogether(animators: (View) -> List<Animator>): YoYo.AnimationComposer =
    YoYo.with(object : BaseViewAnimator() {
        override fun prepare(target: View) {
            animatorAgent.playTogether(animators(target))
        }
    })
