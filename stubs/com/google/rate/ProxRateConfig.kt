// Stand-in for the rating library's configuration (com.google.rate.ProxRateConfig): the listener its dialog
// reports to.
package com.google.rate

class ProxRateConfig(val uiListener: RatingDialogListener = RatingDialogListener())
