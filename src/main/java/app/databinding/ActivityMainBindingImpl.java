/*
 * Builds the binding from an inflated view. mapBindings collects three views: the root at index 0,
 * and the pager and navigation bar at the indices set in the static table. The private constructor
 * then passes them up to ActivityMainBinding. The binding has no variables, so executeBindings
 * only clears the dirty flag that invalidateAll sets and that hasPendingBindings reports.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welvira.today.R;
import androidx.databinding.DataBindingComponent;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    /**
     * Maps each view id to its slot in the bindings array. mapBindings reads this table, so each
     * slot here must agree with the casts in the private constructor.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit is set and hasPendingBindings is true before the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.vp_main, 1);
        viewsWithIds.put(R.id.nav_main, 2);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (BottomNavigationView) bindings[2], (ViewPager2) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Tags the root with this binding so the data binding library can look the binding up from
        // the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
            dirtyFlags = 1L;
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
