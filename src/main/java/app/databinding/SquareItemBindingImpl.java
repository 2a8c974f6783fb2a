/*
 * Concrete binding for the square item. Every bound view is found by tag, so mapBindings gets
 * three slots and no id table. setItem raises 0x1 and invalidateAll raises 0x2, and either bit
 * (mask 0x3) makes executeBindings read the title and poster from mItem and push them into
 * titleText and coverImage. No observable fields are watched, so changes inside an item only show
 * after setItem or invalidateAll.
 */
package app.databinding;

import com.welvira.today.BR;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welvira.today.R;

public class SquareItemBindingImpl extends SquareItemBinding   {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SquareItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots are 0 root layout, 1 coverImage and 2 titleText; the two null arguments mean no
        // includes and no views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private SquareItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(com.bellelin.arch.model.TestBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 marks the item as changed, and notifyPropertyChanged(BR.item) announces it to outside
            // observers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once, so the title and poster come from the same item even if setItem runs
        // during the pass.
        com.bellelin.arch.model.TestBean item = mItem;
        java.lang.String itemTitle = null;

        java.lang.String itemPoster = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both values null; loadImage then gets a null URL with the
                // placeholder drawable, and the title is set to null.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.poster
                    itemPoster = item.getPoster();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.bellelin.arch.utils.DataBindUtils.loadImage(this.coverImage, itemPoster, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.icon_square_placeholder));
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // rebinding the same item leaves titleText as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.item; other ids leave mItem alone and report false.
        if (BR.item == variableId) {
            setItem((com.bellelin.arch.model.TestBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
