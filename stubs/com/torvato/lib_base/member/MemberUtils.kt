// Stand-in for the membership service (not rebuilt here). The membership check stays in force: the user
// is not a member, so a members-only action does not run; only a test's own call to setMember changes that.
package com.torvato.lib_base.member

import android.content.Context
import android.widget.Toast

object MemberUtils {
    private var member = false

    @JvmStatic
    fun setMember(isMember: Boolean) {
        member = isMember
    }

    /** Runs the action for a member; anyone else is told that funcName is for members. */
    @JvmStatic
    fun checkFuncEnableV2(context: Context, funcName: String, action: ActionInterface) {
        if (member) {
            action.actionListener()
        } else {
            Toast.makeText(context, "开通会员后可使用该功能", Toast.LENGTH_SHORT).show()
        }
    }

    fun interface ActionInterface {
        fun actionListener()
    }
}
