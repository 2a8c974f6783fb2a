/*
 * Binds a LinearLayout that holds a title and a subtitle text view, finding them by binding tags
 * without an id table. Each full rebind sets both texts to null, because the layout binds no
 * variables to them. Any text set from code is therefore replaced once the binding is invalidated
 * and executed.
 */
package app.databinding;

import com.welvira.today.BR;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.welvira.today.R;

import androidx.databinding.DataBindingComponent;

public class TextBinding extends BaseTextBinding {

    public final LinearLayout rootLayout;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public long dirtyFlags = -1;

    public TextBinding(DataBindingComponent bindingComponent, final View root) {
        // Both tables are null: all three slots come from the layout's binding tags, with the root
        // in slot 0 and the two texts in slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped from the layout in a single pass.
    private TextBinding(DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleView = (AppCompatTextView) bindings[1];
        titleView.setTag(null);
        subtitleView = (AppCompatTextView) bindings[2];
        subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 3 covers bits 1 and 2. Only invalidateAll() sets a bit here, the value 2, so 2 & 3
        // = 2 and both texts are cleared.
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
