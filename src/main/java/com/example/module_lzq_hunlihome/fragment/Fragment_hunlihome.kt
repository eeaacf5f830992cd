/*
 * Shows the Compose InvitePage inside a layout-based fragment: the layout comes from initLayout,
 * then initView fills its composeView with InvitePage and opens InvitationCardEditActivity with
 * whatever value a click passes.
 */
package com.example.module_lzq_hunlihome.fragment

import android.os.Bundle
import android.view.View
import com.example.module_lzq_hunlihome.R
import com.example.module_lzq_hunlihome.databinding.FragmentHunlihomeLayoutBinding
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.viewModel.BaseViewModel
import com.sy.module_invitation_card.InvitationCardEditActivity

class Fragment_hunlihome : BaseMvvmFragment<FragmentHunlihomeLayoutBinding, BaseViewModel>() {
    override fun initLayout(): Int {
        return R.layout.fragment_hunlihome_layout
    }

    override fun initBR(): Int {
        return 0
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The click value goes to the editor unchanged, and requireContext() throws if the
        // fragment is detached when the click arrives.
        binding.composeView.setContent {
            InvitePage(
                onInvitationClick = {
                    InvitationCardEditActivity.start(requireContext(), it)
                }
            )
        }
    }
}
