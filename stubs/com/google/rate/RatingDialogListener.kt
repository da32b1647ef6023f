// Stand-in for the rating library's dialog listener (com.google.rate.RatingDialogListener): callers override
// the events they need; rate is the chosen star's index, counted from zero.
package com.google.rate

open class RatingDialogListener {
    open fun onChangeStar(rate: Int) {}

    open fun onSubmitButtonClicked(rate: Int, comment: String) {}

    open fun onRated() {}

    open fun onLaterButtonClicked() {}

    open fun onDone() {}
}
