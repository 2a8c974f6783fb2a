/*
 * Holds the views of a layout with a check box inside a clickable row, description and detail
 * texts, two limit title texts, a confirm text and a close view. The click listener field is set
 * through the abstract setClickListener and read by the subclass when one of the clickable views
 * is clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.NoRepeatClickListener;

/**
 * Binding for the welcome dialog; the logo and limit images are accepted by the constructor but
 * not stored, and only the listed views are exposed.
 */
public abstract class DialogWelcomeBinding extends ViewDataBinding {
    /**
     * Read by the subclass on each click; while it is null, clicks are ignored.
     */
    public NoRepeatClickListener clickListener;
    public final CheckBox cbWelcomeDesc;
    /**
     * Filled from the tvLimitPhoneTitle argument; limitSaveTitleView is filled from
     * tvLimitSaveTitle in the same way.
     */
    public final AppCompatTextView limitPhoneTitleView;
    public final AppCompatTextView limitSaveTitleView;
    public final RelativeLayout layoutCheck;
    public final AppCompatTextView tvWelcomeDesc;
    public final AppCompatTextView tvWelcomeDetail;
    public final AppCompatTextView tvConfirm;
    public final View viewClose;

    /**
     * Argument order is fixed by the subclass's call, which passes views from mapBindings slots in
     * this order.
     */
    public DialogWelcomeBinding(Object bindingComponent, View root, int localFieldCount, CheckBox cbWelcomeDesc,
            AppCompatImageView ivAppLogo, AppCompatImageView ivLimitPhone, AppCompatImageView ivLimitSave,
            RelativeLayout layoutCheck, AppCompatTextView tvLimitPhoneTitle, AppCompatTextView tvLimitSaveTitle,
            AppCompatTextView tvWelcomeDesc, AppCompatTextView tvWelcomeDetail, AppCompatTextView tvConfirm,
            View viewClose) {
        super(bindingComponent, root, localFieldCount);
        this.cbWelcomeDesc = cbWelcomeDesc;
        this.layoutCheck = layoutCheck;
        this.limitPhoneTitleView = tvLimitPhoneTitle;
        this.limitSaveTitleView = tvLimitSaveTitle;
        this.tvWelcomeDesc = tvWelcomeDesc;
        this.tvWelcomeDetail = tvWelcomeDetail;
        this.tvConfirm = tvConfirm;
        this.viewClose = viewClose;
    }

    public abstract void setClickListener(NoRepeatClickListener listener);

    /**
     * Returns the same CheckBox as the public cbWelcomeDesc field.
     */
    public CheckBox getWelcomeCheckBox() {
        return cbWelcomeDesc;
    }
}
