package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welvira.today.R;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the about layout. Slot 1 is the included title layout, and slots 2 to 5 are
 * views looked up by id.
 */
public class AboutActivityBindingImpl extends AboutActivityBinding {
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEWS;

  static  {
    INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    // The include at slot 0 fills bindings[1], which is cast to IncludeTitleBinding below.
    INCLUDES.setIncludes(0, new String[] {"include_title"}, new int[] {1}, new int[] {R.layout.include_title});
    // Each value is a slot in the bindings array and must stay below the size 6 given to
    // mapBindings.
    VIEWS = new SparseIntArray();
    VIEWS.put(R.id.top_view, 2);
    VIEWS.put(R.id.iv_app_img, 3);
    VIEWS.put(R.id.tv_app_name, 4);
    VIEWS.put(R.id.tv_app_company, 5);
  }

  /**
   * -1 marks every bit dirty until invalidateAll() resets the flags.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public AboutActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 6 covers slots 0 to 5: the root, the include and the four id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS));
  }

  private AboutActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The third argument is 1 local field, the title bar, which onFieldChange() handles as local field id 0.
    super(bindingComponent, root, 1
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
        , (IncludeTitleBinding) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // This clears the plain tag that mapBindings used to find the root. The keyed data binding tag
    // set below is separate.
    this.rootLayout.setTag(null);
    if (this.bottomBar != null) {
      // Links the included binding back to this parent binding.
      setContainedBinding(this.bottomBar);
    }
    root.setTag(R.id.dataBinding, this);
    // This sets the initial flag and schedules the first pass. The title bar is invalidated with
    // it.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expression reads the flags, so they are only cleared. A 0x1 from the title bar leads to
      // nothing beyond this pass.
      dirtyFlags = 0;
    }
    // Clearing this binding's flags also runs the pending work of the included bar.
    executeBindingsOn(bottomBar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the included bar also counts as pending for this binding.
    if (bottomBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the initial-bind bit; 0x1 is set by title bar changes.
      dirtyFlags = 0x2L;
    }
    // Invalidating the include keeps its pass in step with this one.
    bottomBar.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBottomBar((IncludeTitleBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 of the title bar marks this binding dirty; other ids are ignored.
   */
  private boolean onChangeBottomBar(IncludeTitleBinding BottomBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same owner, so its observers follow the same lifecycle.
    this.bottomBar.setLifecycleOwner(lifecycleOwner);
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables, so every id is rejected with false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
