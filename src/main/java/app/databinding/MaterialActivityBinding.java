/*
 * Holds the views of a screen with an edit text inside an input layout, a label, an action text, a
 * tab layout, a ViewPager2, a frame container and the nested binding of an included title. The
 * click listener field is set through the abstract setClickListener. topView is passed in but
 * dropped. Each getter returns its stored field as is.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bellelin.arch.utils.NoRepeatClickListener;

/**
 * Binding for the material screen; the nested title binding and the click listener are exposed,
 * while topView is accepted but not stored.
 */
public abstract class MaterialActivityBinding extends ViewDataBinding {
    public NoRepeatClickListener clickListener;
    public final AppCompatEditText etInput;
    public final FrameLayout frameContainer;
    public final LinearLayoutCompat inputLayout;
    /**
     * The nested binding of the included title layout, with its own views and dirty flags.
     */
    public final IncludeTitleBinding includeTitle;
    public final TabLayout tabLayout;
    public final TextView tvAction;
    public final AppCompatTextView tvLabel;
    public final ViewPager2 viewPager;

    /**
     * Stores eight of the nine views it receives; topView is not kept.
     */
    public MaterialActivityBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText etInput,
            FrameLayout frameContainer, LinearLayoutCompat inputLayout, IncludeTitleBinding includeTitle,
            TabLayout tabLayout, View topView, TextView tvAction, AppCompatTextView tvLabel, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.etInput = etInput;
        this.frameContainer = frameContainer;
        this.inputLayout = inputLayout;
        this.includeTitle = includeTitle;
        this.tabLayout = tabLayout;
        this.tvAction = tvAction;
        this.tvLabel = tvLabel;
        this.viewPager = viewPager;
    }

    public abstract void setClickListener(NoRepeatClickListener listener);

    public FrameLayout getContentContainer() {
        return frameContainer;
    }

    public AppCompatEditText getSearchEdit() {
        return etInput;
    }

    /**
     * Returns tvAction.
     */
    public TextView getEmptyText() {
        return tvAction;
    }

    /**
     * Returns the same ViewPager2 as the public viewPager field.
     */
    public ViewPager2 getPager() {
        return viewPager;
    }
}
