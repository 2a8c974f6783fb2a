/*
 * Holds the views of a screen with a count button, a RecyclerView inside a SmartRefreshLayout and
 * an action text. It also holds a click listener field that the subclass sets and reads on clicks.
 * topView is accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.arch.utils.NoRepeatClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTestBinding extends ViewDataBinding {
    public NoRepeatClickListener clickListener;
    public final Button btnCount;
    public final RecyclerView rvTest;
    public final SmartRefreshLayout srlTest;
    public final TextView tvAction;

    public ActivityTestBinding(Object bindingComponent, View root, int localFieldCount, Button btnCount,
            RecyclerView rvTest, SmartRefreshLayout srlTest, View topView, TextView tvAction) {
        super(bindingComponent, root, localFieldCount);
        this.btnCount = btnCount;
        this.rvTest = rvTest;
        this.srlTest = srlTest;
        this.tvAction = tvAction;
    }

    /**
     * The subclass stores the listener and marks the binding dirty; the stored listener is read
     * when a click arrives.
     */
    public abstract void setClickListener(NoRepeatClickListener listener);

    public RecyclerView getRecyclerView() {
        return rvTest;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return srlTest;
    }

    /**
     * Returns btnCount.
     */
    public Button getSubmitButton() {
        return btnCount;
    }
}
