/*
 * Routes clicks on the title bar's three items to one NoRepeatClickListener. The constructor maps
 * five slots, builds the three callbacks and calls invalidateAll, whose requested bind attaches
 * them. After that, setClickListener only stores the listener. Each click reads mClickListener at
 * the moment it happens, so a new listener works without re-attaching anything.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.NoRepeatClickListener;
import com.welvira.today.R;

import androidx.databinding.DataBindingComponent;
import com.welvira.today.generated.callback.OnClickListener;

/**
 * Maps the three item views to source ids 1 to 3 through OnClickListener.
 */
public class IncludeTitleBindingImpl extends IncludeTitleBinding implements OnClickListener.Listener {
  public static final SparseIntArray VIEWS;

  static  {
    VIEWS = new SparseIntArray();
    VIEWS.put(R.id.tv_title, 4);
  }

  public long dirtyFlags = -1L;

  public final View.OnClickListener callbackSecond;

  public final View.OnClickListener callbackThird;

  public final View.OnClickListener callbackFirst;

  public IncludeTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS));
  }

  private IncludeTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
    this.rootLayout.setTag(null);
    this.firstItem.setTag(null);
    this.secondItem.setTag(null);
    this.thirdItem.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.callbackSecond = new OnClickListener(this, 2);
    this.callbackThird = new OnClickListener(this, 3);
    this.callbackFirst = new OnClickListener(this, 1);
    // Runs last so the three callbacks above already exist when the requested bind attaches them
    // to the item views.
    invalidateAll();
  }

  @Override
  public void setClickListener(NoRepeatClickListener clickListener) {
    this.mClickListener = clickListener;
    // The views are not touched here. Bit 0x1 is recorded, but executeBindings acts only on 0x2,
    // so the new listener takes effect when the callbacks already attached read it on the next
    // click.
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
      requestRebind();
  }

  /**
   * All three cases do the same thing: read mClickListener now, and drop the click if it is null.
   * An unknown source id does nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
      NoRepeatClickListener clickListener;
      switch(sourceId) {
          case 1: {
              clickListener = mClickListener;
              if (clickListener != null) {
                  clickListener.onClick(view);
              }
              break;
          }
          case 2: {
              clickListener = mClickListener;
              if (clickListener != null) {
                  clickListener.onClick(view);
              }
              break;
          }
          case 3: {
              clickListener = mClickListener;
              if (clickListener != null) {
                  clickListener.onClick(view);
              }
              break;
          }
      }
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under the lock, so a change made during the view work below
    // sets fresh bits for a later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only the initial-bind bit attaches listeners. For example, flags of 0x1 from
    // setClickListener alone skip this block.
    if ((dirtyFlags & 0x2L) != 0) {
        this.firstItem.setOnClickListener(callbackFirst);
        this.secondItem.setOnClickListener(callbackSecond);
        this.thirdItem.setOnClickListener(callbackThird);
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
        // Only BR.clickListener is accepted. The cast throws if the value is not a
        // NoRepeatClickListener, and null clears the listener.
        if (BR.clickListener == variableId) {
            setClickListener((NoRepeatClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
