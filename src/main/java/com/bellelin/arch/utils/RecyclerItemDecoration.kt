/*
 * Computes spacing around RecyclerView items by one of six rules, chosen by a style index. The
 * secondary constructor supplies that index together with a context, a per-row item count and four
 * edge values. getItemOffsets reads these fields on each layout pass and passes each edge value
 * through ScreenUtils.dip2px before writing it into outRect. Which rule applies to an item depends
 * only on its layout position compared with itemNum.
 */
package com.bellelin.arch.utils

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * @description:recyclerview布局调节
 */
class RecyclerItemDecoration() : RecyclerView.ItemDecoration() {

    private var itemSpace = 0
    private var size = 0
    private var mLeft = 0
    private var mTop = 0
    private var mRight = 0
    private var mBottom = 0
    private var itemNum = 0
    /**
     * Must be non-null for styles 0 to 5, because each of those branches dereferences it with !!;
     * the no-argument constructor leaves it null.
     */
    private var mContext: Context? = null
    /**
     * Selects the branch in getItemOffsets, and any value outside 0 to 5 leaves every offset at
     * zero.
     */
    private var mStyle: Int = 0
    private var mOrientation: Int = 0
    private val mDividerHeight = 1

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call resets outRect to zero, so any side that a branch skips ends up with no
        // offset.
        super.getItemOffsets(outRect, view, parent, state)
        when (mStyle) {
            //全部同等间距
            0 -> {
                outRect.top = ScreenUtils.dip2px(mContext!!, mTop.toFloat())
                outRect.right = ScreenUtils.dip2px(mContext!!, mRight.toFloat())
                outRect.left = ScreenUtils.dip2px(mContext!!, mLeft.toFloat())
                outRect.bottom = ScreenUtils.dip2px(mContext!!, mBottom.toFloat())
            }
            //第一个左边间距，后面无
            1 -> {
                // Positions 0 to itemNum - 1 get the left offset; for example, with itemNum 3 only
                // positions 0, 1 and 2 do.
                if (parent.getChildLayoutPosition(view) <= itemNum - 1) {
                    outRect.left = ScreenUtils.dip2px(mContext!!, mLeft.toFloat())
                }
                outRect.right = ScreenUtils.dip2px(mContext!!, mRight.toFloat())
                outRect.top = ScreenUtils.dip2px(mContext!!, mTop.toFloat())
                outRect.bottom = ScreenUtils.dip2px(mContext!!, mBottom.toFloat())
            }
            // 多行多列时（列数是奇数）第一列左边间距，其他列左边第二项间距
            2 -> {
                // itemNum must be positive, since a zero divisor throws. With itemNum 3, positions
                // 0, 3 and 6 form the first column and get the full left and half right offsets,
                // while the rest get half left and full right, halved by integer division.
                if (parent.getChildLayoutPosition(view) % itemNum == 0) {
                    outRect.left = ScreenUtils.dip2px(mContext!!, mLeft.toFloat())
                    outRect.right = ScreenUtils.dip2px(mContext!!, mRight.toFloat()) / 2
                } else {
                    outRect.left = ScreenUtils.dip2px(mContext!!, mLeft.toFloat()) / 2
                    outRect.right = ScreenUtils.dip2px(mContext!!, mRight.toFloat())
                }
                outRect.top = ScreenUtils.dip2px(mContext!!, mTop.toFloat())
                outRect.bottom = ScreenUtils.dip2px(mContext!!, mBottom.toFloat())

            }

            // 网格布局， 第一行的时候上下距离顶部距离
            3 -> {
                // Only the first itemNum positions get a top offset, and later rows keep the zero
                // set by the base call.
                if (parent.getChildLayoutPosition(view) <= itemNum - 1) {
                    outRect.top = ScreenUtils.dip2px(mContext!!, mTop.toFloat())
                }
                outRect.left = ScreenUtils.dip2px(mContext!!, mLeft.toFloat())
                outRect.right = ScreenUtils.dip2px(mContext!!, mRight.toFloat())
                outRect.bottom = ScreenUtils.dip2px(mContext!!, mBottom.toFloat())

            }

            // 网格布局， 除第一行上下不距离最顶端的距离
            4 -> {
                if (parent.getChildLayoutPosition(view) < itemNum) {
                    outRect.top =
                        ScreenUtils.dip2px(mContext!!, mTop.toFloat())
                } else {
                    // Setting zero explicitly has the same effect as the reset above.
                    outRect.top = 0
                }

                outRect.right = ScreenUtils.dip2px(mContext!!, mRight.toFloat())
                outRect.left = ScreenUtils.dip2px(mContext!!, mLeft.toFloat())
                outRect.bottom = ScreenUtils.dip2px(mContext!!, mBottom.toFloat())
            }

            // 自定义间距
            5 -> {
                // Position 0 gets no right offset while every other position does, and all
                // positions get left, top and bottom offsets.
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.right = ScreenUtils.dip2px(mContext!!, mLeft.toFloat())
                }
                outRect.left = ScreenUtils.dip2px(mContext!!, mRight.toFloat())
                outRect.top = ScreenUtils.dip2px(mContext!!, mTop.toFloat())
                outRect.bottom = ScreenUtils.dip2px(mContext!!, mBottom.toFloat())
            }
            else -> {
            }
        }
    }

    /**
     * Stores the style, context, item count and the four edge values that getItemOffsets reads;
     * the edge values are given in the units that dip2px converts from.
     */
    constructor(
        style: Int,
        context: Context?,
        itemNum: Int,
        left: Int,
         top: Int,
        right: Int,
         bottom: Int
    ) : this() {
        mLeft = left
        mTop = top
        mRight = right
        mBottom = bottom
        mContext = context
        mStyle = style
        this.itemNum = itemNum
    }
}
