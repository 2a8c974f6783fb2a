/*
 * Shows the member privilege page: the stored user's avatar and nickname, a grid of materials
 * loaded through MemberPrivilegeViewModel, and three controls that each close the page. initView
 * wires the views and registers the observer on mListData, and initData asks the view model for
 * the materials. Each state emitted on mListData replaces the adapter's list. Tapping a material
 * shows its title as a toast and opens MaterialDetailActivity with the bean passed in a bundle.
 */
package com.welvira.today.ui.member

import android.os.Bundle
import android.view.View
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.bean.MaterialCollegeCourseBean
import com.bellelin.arch.utils.GlideUtils
import com.bellelin.arch.utils.RecyclerItemDecoration
import com.bellelin.arch.utils.SPUtils
import com.welvira.today.R
import com.welvira.today.jumpToActivity
import com.welvira.today.ui.material.MaterialAdapter
import com.welvira.today.ui.material.MaterialDetailActivity
import app.databinding.ActivityMemberMaterialBinding

class MemberPrivilegeActivity : BaseVmDbActivity<MemberPrivilegeViewModel, ActivityMemberMaterialBinding>() {

    lateinit var adapter: MaterialAdapter


    override fun getLayoutId(): Int {
        return R.layout.member_privilege_activity
    }

    override fun initView() {
        if (mBinding == null) return
        // The binding's first pass blanks the avatar and nickname, so it runs before they are set.
        mBinding!!.executePendingBindings()
        mBinding?.ivOpenMember?.setOnClickListener {
            finish()
        }
        mBinding?.tvTitle?.setOnClickListener {
            finish()
        }
        mBinding?.ivTitleBack?.setOnClickListener {
            finish()
        }
        mBinding?.tvOpenMember?.text = "全站通永久会员"
        // Avatar and nickname come from the cached user; when no user is stored, null is passed
        // for both.
        GlideUtils.LoadImage(mBinding!!.ivAvatar, SPUtils.getUser()?.headUrl)
        mBinding?.tvNickname?.text = SPUtils.getUser()?.nickName
        adapter = MaterialAdapter(mActivity)
        adapter.setOnItemClickListener(object :MaterialAdapter.OnItemClickListener{
            override fun onItemClick(
                position: Int,
                data: MaterialCollegeCourseBean
            ) {
                showShortToast(data.title)
                val bundle = Bundle()
                // The whole bean goes to the detail screen as a Serializable under
                // "materialDetail", so the bean type must stay Serializable.
                bundle.putSerializable("materialDetail",data)
                this@MemberPrivilegeActivity.jumpToActivity(MaterialDetailActivity::class.java,true,bundle = bundle)
            }

        })
        // The decoration is added only when the list has none yet, so running initView again does
        // not stack extra spacing.
        if (mBinding!!.rvMaterial.itemDecorationCount==0){
            mBinding!!.rvMaterial.addItemDecoration(
                RecyclerItemDecoration(
                    3,
                    mActivity,
                    2,
                    10,
                    0,
                    10,
                    16
                )
            )
        }
        mBinding!!.rvMaterial.adapter = adapter
        // Each state replaces the whole list rather than appending to it.
        mViewModel.mListData.observe(this) { mState ->
            adapter.refreshList(mState.listData)
        }
    }

    override fun initData() {
        mViewModel.getMaterialOrCollegeCourses(0, 0, true)
    }

    override fun onNoRepeatClick(v: View) {

    }
}
