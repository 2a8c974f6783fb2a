/*
 * Inflates the layout into a binding and fills its two bound views. mapBindings places seven views
 * by id through the static table. It finds the avatar and nickname at indices 1 and 2 by their
 * binding tags, which the constructor then clears. invalidateAll sets dirty bit 2 and requests a
 * rebind; executeBindings then loads the avatar with no URL and a profile placeholder and sets the
 * nickname text to null.
 */
package app.databinding;

import com.welvira.today.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.utils.DataBindUtils;
import com.welvira.today.R;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;

public class ActivityMemberMaterialBindingImpl extends ActivityMemberMaterialBinding {
    /**
     * Id-to-slot table for views found by id. Slots 0 to 2 are absent because those views are
     * located by tag.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.top_view, 3);
        viewsWithIds.put(R.id.title_layout, 4);
        viewsWithIds.put(R.id.iv_title_back, 5);
        viewsWithIds.put(R.id.tv_title, 6);
        viewsWithIds.put(R.id.tv_open_member, 7);
        viewsWithIds.put(R.id.iv_open_member, 8);
        viewsWithIds.put(R.id.rv_material, 9);
    }

    public ActivityMemberMaterialBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Ten slots: index 0 is the root, 1 and 2 are the tagged views, and 3 to 9 come from
        // viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewsWithIds));
    }

    private ActivityMemberMaterialBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RoundedImageView) bindings[1], (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[5], (RecyclerView) bindings[9], (ConstraintLayout) bindings[4],
                (View) bindings[3], (TextView) bindings[7], (AppCompatTextView) bindings[6],
                (TextView) bindings[2]);
        ivAvatar.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        tvNickname.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a flag set while the views are being
            // updated stays for the next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Mask 3 covers bits 1 and 2. After invalidateAll the flags are 2, and 2 & 3 is 2, so this
        // block runs; the initial -1 also passes.
        if ((dirty & 3L) != 0L) {
            ImageView avatarView = this.ivAvatar;
            // Passes a null URL with the profile placeholder drawable; what is shown for a null
            // URL depends on DataBindUtils.loadImage.
            DataBindUtils.loadImage(avatarView, null,
                    AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.icon_profile_avatar));
            TextViewBindingAdapter.setText(tvNickname, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2 rather than OR-ing, which is enough because mask 3 in
            // executeBindings already includes bit 2.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
