/*
 * Shows a centered popup filled with the title, text and picture of a DetailAdInfo once its layout
 * is inflated. Tapping the main view closes the popup and then calls the optional onEnterClick
 * callback, while the close button only closes it.
 */
package com.evvelor.jalrelia.home.dialog

import android.content.Context
import coil.load
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.baselib.data.ad.DetailAdInfo
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.DialogMembersipBinding

class MembershipPopup(private val context: Context, private val detailAdInfo: DetailAdInfo) : CenterPopupView(context) {

    private lateinit var binding: DialogMembersipBinding
    var onEnterClick: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_membersip
    }

    override fun onCreate() {
        super.onCreate()
        // The binding exists only after onCreate binds popupImplView, so initView must run after
        // this line.
        binding = DialogMembersipBinding.bind(popupImplView)
        initView()
    }


    private fun initView() {
        binding.title.text = detailAdInfo.title
        binding.description.text = detailAdInfo.content
        binding.img.load(detailAdInfo.pictureUrl)
        binding.view.singleClick {
            dismiss()
            this.onEnterClick?.invoke()
        }

        binding.close.singleClick {
            dismiss()
        }
    }

}
