/*
 * Binds one CommonMenuBean to a list row showing an icon, a name and a description. setMenu, or
 * setVariable with BR.menu, stores the bean, sets bit 0 of dirtyFlags and schedules a rebind.
 * invalidateAll sets bit 1 instead. executeBindings then copies the bean's name, description and
 * icon into the views. The mask is copied and cleared under the object lock, so a setter that runs
 * during a rebind leaves its bit for the next pass.
 */
package app.databinding;

import com.welvira.today.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.bellelin.arch.model.bean.CommonMenuBean;
import com.welvira.today.R;

public class DubbingToolsRecyclerItemBindingImpl extends DubbingToolsRecyclerItemBinding  {

    /**
     * Only the next-arrow image is found by its id, at slot 4. Slots 0 to 3 are the root and the
     * three views whose tags the constructor clears.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_item_next, 4);
    }
    public final ConstraintLayout rootLayout;

    public DubbingToolsRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of slots: 0 is the root layout, 1 to 3 are the bound views and 4 is the
        // arrow image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    // bindings holds the views found under root, indexed as in VIEW_IDS
    private DubbingToolsRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable is registered, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                );
        this.ivIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText.setTag(null);
        this.nameText.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets the data binding library
        // look it up from the view again.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 1 alone passes the 0x3 test in
                // executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMenu(CommonMenuBean Menu) {
        this.mMenu = Menu;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menu);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        java.lang.String menuName = null;
        java.lang.String menuDesc = null;
        Drawable menuMenuIcon = null;
        CommonMenuBean menu = this.mMenu;

        // 0x3 accepts either bit. For example, after only setMenu the mask is 0x1, and 0x1 & 0x3
        // is nonzero. A null menu leaves all three values null, and they are written to the views
        // as null.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
                if (menu != null) {
                    menuName = menu.getMenuName();
                    menuDesc = menu.getMenuDesc();
                    menuMenuIcon = menu.getMenuIcon();
                }
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            this.ivIcon.setImageDrawable(menuMenuIcon);
            TextViewBindingAdapter.setText(this.descText, menuDesc);
            TextViewBindingAdapter.setText(this.nameText, menuName);
        }
    }
    // bit 0: menu changed, bit 1: full rebind
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than BR.menu returns false, which tells the caller that this layout has no
        // such variable.
        boolean variableSet = true;
        if (BR.menu == variableId) {
            setMenu((CommonMenuBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
