// Stand-in for com.fenghuajueli.lib_pictureselect (see PhotoSelectorBuilder).
package com.fenghuajueli.lib_pictureselect.config

object PhotoConfig {
    enum class Mode { PHOTO }
}
