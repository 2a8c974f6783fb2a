/*
 * Shows a CommonMenuBean in a row in three parts: the icon as the start drawable of the name text,
 * the name itself, and the description through DataBindUtils.setTextOrHide. setMenu stores the
 * bean, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings updates
 * all three parts when either bit is set.
 */
package app.databinding;

import com.welvira.today.BR;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.CommonMenuBean;
import com.welvira.today.R;

import com.bellelin.arch.utils.DataBindUtils;
import androidx.databinding.DataBindingComponent;

public class MenuItemBindingImpl extends MenuItemBinding {
  public long dirtyFlags = -1L;

  public final LinearLayout rootLayout;

  public final AppCompatTextView nameView;

  public final AppCompatTextView descView;

  public MenuItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots and no id map: slot 0 is the root, 1 the name text and 2 the description, as
    // cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private MenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.nameView.setTag(null);
    this.descView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.descView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setMenu(CommonMenuBean menu) {
    this.mMenu = menu;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.menu);
      requestRebind();
  }

  @Override
  public void executeBindings() {
    // Flags are taken and cleared under the lock, so a setMenu that arrives during the work below
    // leaves its bit for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
      java.lang.String menuName = null;
      android.graphics.drawable.Drawable menuIcon = null;
      java.lang.String menuDesc = null;
      CommonMenuBean menu = mMenu;
      // Mask 0x3 covers both bits, so either a new menu (0x1) or a full invalidate (0x2) reads the
      // bean. With a null bean, all three values stay null.
      if ((dirtyFlags & 0x3L) != 0) {
          if (menu != null) {
              menuName = menu.getMenuName();
              menuDesc = menu.getMenuDesc();
              menuIcon = menu.getMenuIcon();
          }
      }
      if ((dirtyFlags & 0x3L) != 0) {
          AppCompatTextView nameWidget = nameView;
          if (menuIcon != null) {
              // Relative compound drawables need bounds, so the intrinsic size is used. For
              // example, a 24x24 icon gets bounds 0,0,24,24.
              menuIcon.setBounds(0, 0, menuIcon.getIntrinsicWidth(), menuIcon.getIntrinsicHeight());
          }
          // Entries 1 to 3 (top, end, bottom) are read back so that only the start drawable
          // changes. A null icon removes the start drawable.
          Drawable[] textViewCompoundDrawableRelatives = nameWidget.getCompoundDrawablesRelative();
          nameWidget.setCompoundDrawablesRelative(menuIcon, textViewCompoundDrawableRelatives[1], textViewCompoundDrawableRelatives[2], textViewCompoundDrawableRelatives[3]);
          this.nameView.setText(menuName);
          DataBindUtils.setTextOrHide(this.descView, menuDesc);
      }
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
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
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
        if (BR.menu == variableId) {
            setMenu((CommonMenuBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
