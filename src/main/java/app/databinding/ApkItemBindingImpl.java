/*
 * Binds one app entry in a list. setApk stores a RecommendApkBean and marks bit 0, and
 * executeBindings copies its icon URL, name and description into the rounded icon and two text
 * views. invalidateAll runs at the end of the constructor and sets bit 1, so the first pass fills
 * every view even before an apk is set. Flags are set and read under the object lock, and
 * hasPendingBindings reports any bit still set.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvira.today.R;

public class ApkItemBindingImpl extends ApkItemBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The progress bar in slot 4 is found by id and has no binding expression, so
        // executeBindings never touches it.
        VIEW_IDS.put(R.id.progress_bar_download, 4);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags
    public long dirtyFlags = -1L;

    /**
     * Five slots: the root in slot 0, three tagged views in slots 1 to 3, and the progress bar
     * found by id in slot 4.
     */
    public ApkItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private ApkItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.welvira.today.UpdateProgressBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        // views
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sizeText.setTag(null);
        this.nameText.setTag(null);
        // Storing the binding under R.id.dataBinding ties it to the root, so a later lookup from
        // that view returns this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bit 0 marks the apk as changed; together with the full-rebind bit 1 it makes up the 0x3 mask
     * in executeBindings.
     */
    @Override
    public void setApk(com.bellelin.arch.model.bean.RecommendApkBean apk) {
        this.mApk = apk;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.apk);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are taken and cleared under the lock, so an apk set during this pass marks bit 0
        // again for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        com.bellelin.arch.model.bean.RecommendApkBean apk = this.mApk;
        java.lang.String apkIcon = null;
        java.lang.String apkName = null;
        java.lang.String apkDesc = null;
        long dirtyFlagsOrDataBinding = (dirtyFlags) & 0x3L;

        if (dirtyFlagsOrDataBinding != 0) {
            // A null apk leaves all three values null. The text views are then cleared, and
            // loadImage gets a null URL along with the placeholder drawable.
            if (apk != null) {
                apkIcon = apk.getIcon();
                apkName = apk.getName();
                apkDesc = apk.getDesc();
            }
        }
        if ((dirtyFlagsOrDataBinding) != (0)) {
            // The placeholder drawable is looked up from resources on every pass that touches
            // these views and is handed to loadImage with the icon URL.
            com.bellelin.arch.utils.DataBindUtils.loadImage(this.icon, apkIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.icon_wechat_pay));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, apkDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, apkName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 1 replaces whatever was pending. It lies inside the 0x3 mask, so on its own
                // it redoes all three views.
                dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable reports here and
        // every id returns false.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.apk is accepted. Any other id returns false, and a value that is not a
        // RecommendApkBean throws ClassCastException.
        boolean variableSet = true;
        if (BR.apk == variableId) {
            setApk((com.bellelin.arch.model.bean.RecommendApkBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
