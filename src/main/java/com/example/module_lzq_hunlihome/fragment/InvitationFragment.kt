/*
 * Builds its whole screen in code rather than from a layout. onCreateView returns a ComposeView
 * whose content first passes white to StatusBarColor, then shows InvitePage. A click on InvitePage
 * starts InvitationCardEditActivity with the clicked value.
 */
package com.example.module_lzq_hunlihome.fragment

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import com.example.module_lzq_hunlihome.other.MyHomeViewModel
import com.sy.module_invitation_card.StatusBarColor
import com.sy.module_invitation_card.InvitationCardEditActivity

class InvitationFragment : Fragment() {

    private val viewModel by lazy { MyHomeViewModel() }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The hosting activity is both this view's context and the context handed to the editor on
        // a click.
        return ComposeView(activity).apply {
            setContent {
                // This call comes before InvitePage within the same composition.
                StatusBarColor(
                    color = Color.White
                )
                InvitePage(
                    onInvitationClick = {
                        InvitationCardEditActivity.start(activity, it)
                    }
                )
            }
        }
    }
}
