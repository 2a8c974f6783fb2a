/*
 * Lets the user pick a video from the media store, plays it on loop and shows its MD5. On save, it
 * appends bytes to the end of that file so its MD5 changes, then shows the hash before and after.
 * Picking needs storage permission first. The chosen path is kept in selectVideo: onActivityResult
 * fills it and the save click reads it, and saving with no path set opens the picker instead. The
 * player is paused, resumed and released along with the activity's lifecycle.
 */
package com.welvira.today.ui.tools

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.arialyy.aria.util.CommonUtil
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.utils.MyFileUtils
import com.welvira.today.R
import com.welvira.today.getRandomIndex
import com.welvira.today.requestStoragePermission
import com.welvira.today.ui.mine.HtmlActivity
import app.databinding.Md5ModifyActivityBinding
import permission.PermissionCallback
import permission.PermissionSettingPage
import permission.PermissionUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

class MD5ModifyActivity : BaseVmDbActivity<MD5ModifyViewModel, Md5ModifyActivityBinding>() {

    /**
     * Path of the picked video, or empty while none is picked; the empty check on save relies on
     * this default.
     */
    var selectVideo = ""

    override fun getLayoutId(): Int {
        return R.layout.md5_modify_activity
    }

    override fun initData() {

    }

    override fun initView() {
        mBinding.setListener(this)
        mBinding.titleInclude.titleView.text = "MD5修改"
        mBinding.titleInclude.rightView.run {
            text = "选取视频"
            visibility = View.VISIBLE
        }
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.iv_title_back -> finish()
            // The add area and the operation button share one permission flow, and the picker
            // opens only when every requested permission was granted.
            R.id.cl_add_video,
            R.id.tv_operation -> requestStoragePermission(mActivity, object : PermissionCallback {
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    showShortToast("权限未开启，无法使用下载功能")
                    // The settings page is opened only for a permanent denial; otherwise just the
                    // toast is shown.
                    if (PermissionUtils.isPermanentlyDenied(mActivity, permissions)) {
                        PermissionSettingPage.start(mActivity, permissions)
                    }
                }

                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        // The request code 0x835 must match the check in onActivityResult, or the
                        // pick result is ignored.
                        startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), 0x835)
                    }
                }
            })

            R.id.tv_md5_help -> startActivity(Intent(mActivity, HtmlActivity::class.java).putExtra("courseType", 6))

            R.id.tv_save_video -> {
                if (TextUtils.isEmpty(selectVideo)) {
                    startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), 0x835)
                } else {
                    var file = File(selectVideo)
                    Log.i(TAG, "Before modify ${file.length()}")

                    // The hash is read before the write, so the left view keeps the original value
                    // for comparison.
                    mBinding.leftTextView.text = "%s".format(CommonUtil.getFileMD5(file))
                    try {
                        //RandomAccessFile 支持随机访问文件，可以访问文件的任意位置。而FileOutputStream 则是以流的方式写入文件。
                        // Appending random bytes to the end of the file changes its MD5.
                        val accessFile = RandomAccessFile(selectVideo, "rw")
                        // Seek to the current length so the new bytes go after the existing
                        // content and no video data is overwritten; use closes the file either way.
                        accessFile.use {
                            accessFile.seek(accessFile.length())
                            accessFile.write(getRandomIndex(10))
                        }
                        showShortToast("MD5修改成功")
                    } catch (e: IOException) {
                        showShortToast("保存失败，请重试。")
                        e.printStackTrace()
                    }
                    // This also runs after an IOException, so when the write failed the after-hash
                    // shown can equal the before-hash.
                    Log.i(TAG, "After modify ${file.length()}")
                    mBinding.actionView.text = "%s".format(CommonUtil.getFileMD5(file))
                }
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        // Releases the players managed by GSYVideoManager before the activity is torn down.
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning here on null data also skips clearing actionView.
        if (data == null) return

        if (requestCode == 0x835 && resultCode == Activity.RESULT_OK) {
            // data.data is asserted non-null, so a result that carries no URI throws here.
            data.data!!.run {
                selectVideo = MyFileUtils.getRealPathFromURI(this@MD5ModifyActivity, this)
                if (selectVideo.isNotEmpty()) {
                    mBinding.videoPlayer.setUp(selectVideo, true, "")
                    mBinding.videoPlayer.isLooping = true
                    mBinding.videoPlayer.startButton.performClick()
                    // Hides rootLayout once a video has been loaded into the player.
                    mBinding.rootLayout.visibility = View.GONE
                    mBinding.leftTextView.text = "%s".format(CommonUtil.getFileMD5(File(selectVideo)))
                }

                // Clearing the after-hash marks the newly picked file as not yet modified; this
                // runs even when path resolution returned empty.
                mBinding.actionView.text = ""
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback while the activity is not in front; onResume continues it.
        mBinding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer.onVideoResume()
    }

    private val mCapital = charArrayOf('A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z')
}
