/*
 * Shows the user's orders for one type, read from the launching intent, in a pull-to-refresh list.
 * Loading goes through MyOrderViewModel.getUserOrder from initData and on every refresh. The
 * observer on resultList fills the adapter, shows an empty hint and stops the refresh spinner.
 * Tapping an item's price opens PaymentFinishActivity with that order's course.
 */
package com.welvira.today.ui.mine

import android.os.Bundle
import android.view.View
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.bean.OrderData
import com.bellelin.arch.utils.RecyclerItemDecoration
import com.bellelin.arch.utils.loge
import com.welvira.today.R
import com.welvira.today.jumpToActivity
import com.welvira.today.ui.material.PaymentFinishActivity
import app.databinding.ListRefreshBaseBinding

class MyOrderActivity : BaseVmDbActivity<MyOrderViewModel, ListRefreshBaseBinding>() {

    private var mType = 0
    lateinit var adapter: MyOrderAdapter

    private fun showData() {
        mViewModel.getUserOrder(mType)
    }

    override fun initData() {
        showData()
    }

    override fun initView() {
        // Type 0 selects course wording in the title and empty toast; any other value selects
        // material wording. The same value is sent as the request type.
        mType = intent.getIntExtra("courseType", 0)
        mBinding?.run {
            includeTitle.titleView.text = if (mType == 0) "我的课程" else "我的素材"
            includeTitle.firstItem.setOnClickListener { finish() }

            adapter = MyOrderAdapter(mActivity)
            adapter.setOnItemClickListener(object : MyOrderAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: OrderData) {
                    val bundle = Bundle()
                    bundle.putString("type", "order")
                    bundle.putSerializable("materialDetail", data.course)
                    jumpToActivity(PaymentFinishActivity::class.java, true, bundle = bundle)
                }
            })

            // Adds the spacing decoration only once, so calling initView again does not stack
            // duplicate spacing.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    RecyclerItemDecoration(
                        3,
                        mActivity, 1, 16, 16, 16, 16
                    )
                )
            }
            recyclerView.adapter = adapter

            // 刷新监听。
            refreshLayout.setOnRefreshListener {
                showData()
            }

            // Runs on every result, success or failure, so the empty container is updated and the
            // refresh spinner stopped either way.
            mViewModel.resultList.observe(this@MyOrderActivity) {
                it?.let {
                    if (it.isSuccess) {
                        if (it.isEmpty) {
                            showShortToast(if (mType == 0) "暂无课程" else "暂无素材")
                        }
                        adapter.refreshList(it.listData)
                    } else {
                        it.errMessage.loge()
                    }
                }

                // Visibility follows the adapter's current list, so after a failed load the
                // earlier rows stay and the container stays hidden.
                listContainer.visibility = if (adapter.list.isNullOrEmpty()) View.VISIBLE else View.GONE
                refreshLayout.finishRefresh()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.my_order_activity

    override fun onNoRepeatClick(v: View) {
    }
}
