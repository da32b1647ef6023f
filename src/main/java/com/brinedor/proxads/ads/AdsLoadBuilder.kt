/*
 * Empty marker interface, implemented by AdmobNativeLoadBuilder, that lets builders share one
 * type.
 */
package com.brinedor.proxads.ads

interface AdsLoadBuilder
