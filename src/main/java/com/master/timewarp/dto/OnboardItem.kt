/*
 * Describes one onboarding page, which is either a content page built from string and drawable
 * resource ids or an ad slot marked by its type. It implements Parcelable so it can be passed
 * between Android components. The companion holds the type constants, the key string and the fixed
 * page sequence.
 */
package com.master.timewarp.dto

import android.os.Parcel
import android.os.Parcelable
import com.master.timewarp.R

data class OnboardItem(
  val title: Int = 0,
  val description: Int = 0,
  val image: Int = 0,
  val type: String = TYPE_ITEM,
  val posAdsToShow: Int = NOT_SHOWING_ADS,
  val posItem: Int = 0
) : Parcelable {

  /**
   * Only the type string decides this, and resource ids are ignored.
   */
  val isAdsItem: Boolean get() {
    return this.type == TYPE_ADS
  }

  /**
   * Reads the fields in exactly the order writeToParcel writes them, and a null type string throws
   * here.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readString()!!,
    parcel.readInt(),
    parcel.readInt()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(title)
    parcel.writeInt(description)
    parcel.writeInt(image)
    parcel.writeString(type)
    parcel.writeInt(posAdsToShow)
    parcel.writeInt(posItem)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    const val TYPE_ADS = "ads"
    const val TYPE_ITEM = "item"
    const val NOT_SHOWING_ADS = -1
    const val SHOW_FS0 = 0
    const val SHOW_FS1 = 1

    val key: String get() {
      return "onboard_item"
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<OnboardItem> {
      override fun createFromParcel(parcel: Parcel): OnboardItem {
        return OnboardItem(parcel)
      }

      override fun newArray(size: Int): Array<OnboardItem?> {
        return arrayOfNulls(size)
      }
    }

    /**
     * Builds a new list on each access, alternating content pages with two ad slots that
     * posAdsToShow sets to SHOW_FS0 and SHOW_FS1.
     */
    val items: List<OnboardItem> get() {
      return listOf(
        OnboardItem(
          title = R.string.ob_1,
          description = R.string.trending_contents,
          image = R.drawable.img_onboarding_2,
          posItem = 0
        ),
        OnboardItem(
          type = TYPE_ADS,
          posAdsToShow = SHOW_FS0,
          posItem = 1
        ),
        OnboardItem(
          title = R.string.ob_2,
          description = R.string.nany_amazing_effects,
          image = R.drawable.img_onboarding_1,
          posItem = 2
        ),
        OnboardItem(
          type = TYPE_ADS,
          posAdsToShow = SHOW_FS1,
          posItem = 1
        ),
        OnboardItem(
          title = R.string.ob_3,
          description = R.string.creativity_with_great_sound,
          image = R.drawable.img_onboarding_3,
          posItem = 4
        )
      )
    }
  }
}
