// Stand-in for the ad service (not rebuilt here): it shows no ad. A reward video counts as watched at
// once, so the action behind it goes on.
package com.torvato.lib_base.utils

import android.content.Context
import android.view.ViewGroup

object AdUtils {
    fun loadBannerAd(context: Context, container: ViewGroup) {}

    fun destroyBannerAd() {}

    fun loadCountRewardVideoAd(context: Context, onReward: () -> Unit) {
        onReward()
    }
}
