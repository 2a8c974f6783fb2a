/*
 * Hosts the recognition screens in a ViewPager2, with the layout chosen by the "type" extra of the
 * launching intent. Type 0 gets two tabbed pages: the link-input page and the local-video page.
 * Any other type gets one page of that type and no tabs. Every page is a VoiceRecognitionFragment
 * that also receives the "eventName" extra.
 */
package com.welvira.today.ui.discern

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbActivity
import com.welvira.today.R
import app.databinding.VoiceRecognitionActivityBinding
import com.google.android.material.tabs.TabLayoutMediator

class VoiceRecognitionActivity : BaseVmDbActivity<BaseViewModel, VoiceRecognitionActivityBinding>(){

    private var mType = 0
    private var mEventName = ""
    private var titles = arrayListOf("短视频链接", "本地视频")

    override fun initData() {

    }

    override fun initView() {
        // Defaults to 0, the tabbed link mode, when the extra is absent.
        mType = intent.getIntExtra("type",0)
        // The intent must carry eventName, because the !! throws a NullPointerException when it is
        // missing.
        mEventName = intent.getStringExtra("eventName")!!


        mBinding?.let {
            it.titleBar.backButton.setOnClickListener {
                finish()
            }

            // Types 0 and 2 have their own titles, and every other value, including 1, falls to
            // the third title.
            it.titleBar.titleText.text = when(mType){
                0 -> "文案提取"
                2 -> "录音转文字"
                else -> "图片转文字"
            }

            it.viewPager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return if (mType == 0){
                        titles.size
                    }else{
                        1
                    }
                }
                // In type 0 the page position doubles as the fragment type, so page 0 becomes type
                // 0 and page 1 becomes type 1. For any other type the single page takes mType.
                override fun createFragment(position: Int): Fragment {
                    var result = position
                    if (mType !=0){
                        result = mType
                    }
                    return VoiceRecognitionFragment.newInstance(result,mEventName)
                }
            }
            // Only the link mode shows tabs, one page per title
            if (mType == 0){
                TabLayoutMediator(it.tabLayout, it.viewPager, true, true) { tab, position ->
                    tab.text = titles[position]
                }.attach()
                it.tabLayout.visibility = View.VISIBLE
            }else{
                it.tabLayout.visibility = View.GONE
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.voice_recognition_activity
    }

    override fun onNoRepeatClick(v: View) {

    }

}
