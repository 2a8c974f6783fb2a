/*
 * Concrete binding for the text dialog. mapBindings fills a six-slot array, with slot 0 the root
 * layout and slots 1 to 5 found by the ids in VIEWS, and the constructor casts those slots into
 * the parent's fields. It binds no variables and observes nothing, so dirtyFlags is the only
 * state. invalidateAll sets bit 0x1 and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvira.today.R;

import androidx.databinding.DataBindingComponent;

public class DialogTextBindingImpl extends DialogTextBinding {

  public static final SparseIntArray VIEWS;

  static  {
    VIEWS = new SparseIntArray();
    VIEWS.put(R.id.iv_dialog_logo, 1);
    VIEWS.put(R.id.tv_dialog_title, 2);
    VIEWS.put(R.id.tv_dialog_link, 3);
    VIEWS.put(R.id.tv_dialog_confirm, 4);
    VIEWS.put(R.id.tv_dialog_cancel, 5);
  }

  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public DialogTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEWS));
  }

  private DialogTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in the parent's parameter order: 1 is the logo, 5 cancel, 4 confirm, 3 link and 2
    // the title. Swapping two text slots would still compile but put a view in the wrong field.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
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
      dirtyFlags = 0x1L;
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
