/*
 * Parent binding for a watermark screen. It exposes five clickable ConstraintLayout sections, an
 * included fragment title, two lists and a text view, and it declares the click-listener setter
 * that the concrete binding implements. The listener field is mutable, while the views are final
 * and set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.arch.utils.NoRepeatClickListener;

public abstract class BaseWatermarkBinding extends ViewDataBinding {

    /**
     * Written by setClickListener() in the concrete binding, which reads it when a click arrives.
     */
    public NoRepeatClickListener clickListener;
    public final ConstraintLayout fileLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout lightLayout;
    public final ConstraintLayout downloadLayout;
    public final ConstraintLayout md5Layout;
    public final IncludeFragmentTitleBinding includedTitle;
    public final RecyclerView dubbingList;
    public final RecyclerView recommendList;
    public final AppCompatTextView changeMd5Text;

    /**
     * Views are matched by position, and several AppCompatImageView and AppCompatTextView
     * parameters sit next to each other, so a reordered call compiles but binds the wrong view.
     */
    public BaseWatermarkBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout fileLayout, ConstraintLayout contentLayout, ConstraintLayout lightLayout, ConstraintLayout downloadLayout, ConstraintLayout md5Layout, IncludeFragmentTitleBinding includedTitle, AppCompatImageView ivLightDownload, AppCompatImageView ivLightFile, AppCompatImageView ivLightWatermark, RecyclerView rvDubbingTools, RecyclerView rvRecommendAPK, View topView, AppCompatTextView tvChangMd5, AppCompatTextView tvClearWatermarkGuide, AppCompatTextView changeMd5Text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileLayout = fileLayout;
        this.contentLayout = contentLayout;
        this.lightLayout = lightLayout;
        this.downloadLayout = downloadLayout;
        this.md5Layout = md5Layout;
        this.includedTitle = includedTitle;
        this.dubbingList = rvDubbingTools;
        this.recommendList = rvRecommendAPK;
        this.changeMd5Text = changeMd5Text;
    }

    public abstract void setClickListener(NoRepeatClickListener noRepeatClickListener);
}
