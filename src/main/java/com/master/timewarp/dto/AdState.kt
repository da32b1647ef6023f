/*
 * States an ad moves through, from idle and loading to shown.
 */
package com.master.timewarp.dto

enum class AdState {
  IDLE,
  LOADING,
  LOAD_FAIL,
  LOAD_SUCCESS,
  SHOWED
}
