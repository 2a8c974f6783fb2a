/*
 * Base binding for one menu row. It holds the bound CommonMenuBean in mMenu, which is null until a
 * subclass's setMenu stores it, and getMenu returns it as is.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.CommonMenuBean;

public abstract class MenuItemBinding extends ViewDataBinding {
  public CommonMenuBean mMenu;

  public MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMenu(CommonMenuBean menu);

  public CommonMenuBean getMenu() {
    return mMenu;
  }
}
