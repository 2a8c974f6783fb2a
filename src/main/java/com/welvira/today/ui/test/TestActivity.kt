/*
 * Shows a paged list of TestBean items in a RecyclerView with pull-to-refresh and load-more, plus
 * a countdown shown on a button. Refresh, load-more and the tv_request_url click all go through
 * showData to the view model's getVideosList. Results come back through two LiveData observers,
 * mHttpData and mListData. Each one clears or appends to the shared list, stops the matching
 * refresh-layout animation and hands the list to the adapter.
 */
package com.welvira.today.ui.test

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.TestBean
import com.bellelin.arch.utils.NoRepeatClickListener
import com.bellelin.arch.utils.loge
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.welvira.today.R
import app.databinding.ActivityTestBinding

class TestActivity : BaseVmDbActivity<TestViewModel, ActivityTestBinding>(),
    NoRepeatClickListener {

    /**
     * Assigned only in initView, before the observers that call refreshList are registered.
     */
    lateinit var adapter: TestListAdapter

    override fun getLayoutId(): Int {
        return R.layout.test_activity
    }

    // Page index for the next request, with 20 items per page.
    private fun getPage(isRefresh: Boolean): Int {
        return if (isRefresh)
            1
        else
            list.size / 20 + 1
    }

    /**
     * Holds every item loaded so far across pages. The same instance is cleared on a first page or
     * refresh, appended to for later pages and passed to the adapter each time.
     */
    private val list = ArrayList<TestBean>()

    private fun showData(isRefresh: Boolean) {
        // Returns nothing. The outcome arrives later through the mHttpData or mListData observer
        // registered in initView.
        mViewModel.getVideosList(isRefresh)
    }


    override fun initData() {
        // Starts the countdown whose values the count observer writes onto submitButton.
        mViewModel.countDown()
    }

    override fun initView() {
        mBinding?.let {
            // Binding clicks are routed to this activity, so they arrive in onNoRepeatClick.
            it.setClickListener(this)
            adapter = TestListAdapter(this@TestActivity)
            adapter.setOnItemClickListener(object : TestListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: TestBean) {
                    Toast.makeText(this@TestActivity, data.title, Toast.LENGTH_SHORT).show()
                }
            })
            it.recyclerView.adapter = adapter
            // Pulling down maps to a refresh (true) and pulling up to a load-more (false), both
            // through showData.
            it.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    showData(false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    showData(true)
                }
            })


            mViewModel.count.observe(this, Observer<Int> { integer ->
                it.submitButton.text = "倒计时$integer"
            })

            // Inside this lambda `it` is the response, not the binding, so the binding is reached
            // through mBinding!!.
            mViewModel.mHttpData.observe(this, Observer { it ->
                if (it.isRequestSucceed) {
                    // Page 1 replaces the list. For example, pageIdx 2 with isLastPage true
                    // appends its items and shows the no-more-data footer.
                    if (it.data!!.pageIdx == 1) {
                        list.clear()
                        mBinding!!.refreshLayout.finishRefresh()
                    } else {
                        if (it.data!!.isLastPage) {
                            mBinding!!.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding!!.refreshLayout.finishLoadMore()
                        }
                    }
                    // Throws if a successful response carries a null data or videos.
                    list.addAll(it.data?.videos!!)
                    adapter.refreshList(list)
                }
            })

            mViewModel.mListData.observe(this, Observer { state ->
                if (state.isSuccess) {
                    // This mirrors the mHttpData handler, but it uses the isRefresh flag instead of
                    // the page index to choose between clearing and appending.
                    if (state.isRefresh) {
                        list.clear()
                        // Here the lambda parameter is named state, so `it` is the binding again.
                        it.refreshLayout.finishRefresh()
                    } else {
                        if (state.isLastPage) {
                            it.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            it.refreshLayout.finishLoadMore()
                        }
                    }
                    // Appending after the clear means a refresh shows only the newly fetched page.
                    list.addAll(state.listData)
                    adapter.refreshList(list)
                }
            })


        }
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.tv_request_url -> {
                // Creates a new ProxyClick for each click, which logs and requests a refresh.
                ProxyClick().getVideosList()
            }
        }
    }


    /**
     * Declared inner so it can call the activity's private showData.
     */
    inner class ProxyClick {
        fun getVideosList() {
            loge("点击")
            showData(true)
        }

    }


}
