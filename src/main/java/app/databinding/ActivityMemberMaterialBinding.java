/*
 * Holds the views of a screen with an avatar image, a nickname text, a back image and title text,
 * an open-member image and text, and a RecyclerView. The constructor keeps seven of the views it
 * receives and drops titleLayout and topView. Each getter returns its field directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityMemberMaterialBinding extends ViewDataBinding {
    public final RoundedImageView ivAvatar;
    public final AppCompatImageView ivOpenMember;
    public final AppCompatImageView ivTitleBack;
    public final RecyclerView rvMaterial;
    public final TextView tvOpenMember;
    public final AppCompatTextView tvTitle;
    public final TextView tvNickname;

    /**
     * The titleLayout and topView arguments are not stored, so code using this class cannot reach
     * them through it.
     */
    public ActivityMemberMaterialBinding(Object bindingComponent, View root, int localFieldCount,
            RoundedImageView ivAvatar, AppCompatImageView ivOpenMember, AppCompatImageView ivTitleBack,
            RecyclerView rvMaterial, ConstraintLayout titleLayout, View topView, TextView tvOpenMember,
            AppCompatTextView tvTitle, TextView tvNickname) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivOpenMember = ivOpenMember;
        this.ivTitleBack = ivTitleBack;
        this.rvMaterial = rvMaterial;
        this.tvOpenMember = tvOpenMember;
        this.tvTitle = tvTitle;
        this.tvNickname = tvNickname;
    }

    public AppCompatImageView getMemberImage() {
        return ivOpenMember;
    }

    public AppCompatTextView getTitleView() {
        return tvTitle;
    }

    public AppCompatImageView getBackImage() {
        return ivTitleBack;
    }

    public TextView getOpenMemberText() {
        return tvOpenMember;
    }

    /**
     * Returns tvNickname, the view the subclass binds to a null text on each full rebind.
     */
    public TextView getPriceLabel() {
        return tvNickname;
    }

    /**
     * Returns the same RecyclerView as the public rvMaterial field.
     */
    public RecyclerView getMaterialList() {
        return rvMaterial;
    }
}
