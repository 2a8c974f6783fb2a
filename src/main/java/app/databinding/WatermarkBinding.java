/*
 * Binds a watermark screen where five ConstraintLayout sections and one text view forward clicks
 * to a single NoRepeatClickListener. An included fragment title receives both that listener and a
 * title string. The constructor maps sixteen slots with an include table and an id table, passes
 * them to the parent in its parameter order, links the title as a child binding, builds six
 * callbacks with source ids and starts a full rebind. In executeBindings(), bit 4 attaches the
 * callbacks and sets the title text, bit 2 or bit 4 pushes the listener into the title, and the
 * title's own bindings run last.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.arch.utils.NoRepeatClickListener;
import com.welvira.today.R;

import com.welvira.today.generated.callback.OnClickListener;
import androidx.databinding.DataBindingComponent;

public class WatermarkBinding extends BaseWatermarkBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        // Sixteen slots: 0 is the root, with its include_fragment_title child in slot 7. Slots 8
        // to 15 come from the id table, and 1 to 6 are tagged views.
        includes = new ViewDataBinding.IncludedLayouts(16);
        includes.setIncludes(0, new String[]{"include_fragment_title"},
                new int[]{7},
                new int[]{R.layout.include_fragment_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_view, 8);
        viewsWithIds.put(R.id.iv_light_watermark, 9);
        viewsWithIds.put(R.id.iv_light_file, 10);
        viewsWithIds.put(R.id.iv_light_download, 11);
        viewsWithIds.put(R.id.rv_dubbing_tools, 12);
        viewsWithIds.put(R.id.tv_clear_watermark_guide, 13);
        viewsWithIds.put(R.id.tv_change_md5, 14);
        viewsWithIds.put(R.id.rv_recommend_apk, 15);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener callback1;
    public final View.OnClickListener callback2;
    public final View.OnClickListener callback3;
    public final View.OnClickListener callback4;
    public final View.OnClickListener callback5;
    public final View.OnClickListener callback6;
    /**
     * All bits are set until the constructor's invalidateAll() sets the value to 4.
     */
    public long dirtyFlags = -1;

    public WatermarkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    // Receives the views mapped from the layout in a single pass.
    private WatermarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included title. Slot order differs
        // from argument order: the five layouts are slots 3, 5, 1, 4 and 2, changeMd5Text is slot
        // 6, and tv_change_md5 from the id table is slot 14.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[2]
                , (IncludeFragmentTitleBinding) bindings[7]
                , (AppCompatImageView) bindings[11]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[9]
                , (RecyclerView) bindings[12]
                , (RecyclerView) bindings[15]
                , (View) bindings[8]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[6]
        );
        // Each section layout loses the binding tag that located it, and changeMd5Text does the
        // same below.
        this.fileLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.lightLayout.setTag(null);
        this.downloadLayout.setTag(null);
        this.md5Layout.setTag(null);
        // Linking the title sends its rebind requests through this binding, so its work runs
        // inside this binding's executeBindings().
        if (this.includedTitle != null) {
            setContainedBinding(this.includedTitle);
        }
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.changeMd5Text.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids do not follow the field numbering; executeBindings() picks callbacks by the view each one
        // belongs to.
        this.callback1 = new OnClickListener(this, 5);
        this.callback2 = new OnClickListener(this, 6);
        this.callback3 = new OnClickListener(this, 3);
        this.callback4 = new OnClickListener(this, 4);
        this.callback5 = new OnClickListener(this, 2);
        this.callback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Stores the listener, sets bit 2 and notifies BR.clickListener observers before the rebind
     * request. Example: starting from flags of 0, this gives 2, so the next pass pushes the
     * listener into the title and leaves the section callbacks alone, since those read
     * clickListener when clicked.
     */
    @Override
    public void setClickListener(NoRepeatClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.clickListener);
        requestRebind();
    }

    /**
     * Ids 1 to 6 all pass the clicked view to the clickListener read at click time, and do nothing
     * while it is null; unknown ids return at once. Example: a tap on md5Layout comes through
     * callback5 with sourceId 2 and calls clickListener.onClick(md5Layout).
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        NoRepeatClickListener listener;
        boolean listenerNonNull_1 = false;
        switch (sourceId) {
            case 1:
                listener = this.clickListener;
                if (listener != null) {
                    listenerNonNull_1 = true;
                }
                if (listenerNonNull_1) {
                    listener.onClick(callbackArg_0);
                    return;
                } else {
                    return;
                }
            case 2:
                listener = this.clickListener;
                if (listener != null) {
                    listenerNonNull_1 = true;
                }
                if (listenerNonNull_1) {
                    listener.onClick(callbackArg_0);
                    return;
                } else {
                    return;
                }
            case 3:
                listener = this.clickListener;
                if (listener != null) {
                    listenerNonNull_1 = true;
                }
                if (listenerNonNull_1) {
                    listener.onClick(callbackArg_0);
                    return;
                } else {
                    return;
                }
            case 4:
                listener = this.clickListener;
                if (listener != null) {
                    listenerNonNull_1 = true;
                }
                if (listenerNonNull_1) {
                    listener.onClick(callbackArg_0);
                    return;
                } else {
                    return;
                }
            case 5:
                listener = this.clickListener;
                if (listener != null) {
                    listenerNonNull_1 = true;
                }
                if (listenerNonNull_1) {
                    listener.onClick(callbackArg_0);
                    return;
                } else {
                    return;
                }
            case 6:
                listener = this.clickListener;
                if (listener != null) {
                    listenerNonNull_1 = true;
                }
                if (listenerNonNull_1) {
                    listener.onClick(callbackArg_0);
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        NoRepeatClickListener clickListener;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        clickListener = this.clickListener;
        // Worked values: after setClickListener() the flags are 2 and this gives 2; after
        // invalidateAll() they are 4 and it gives 4; after only a title change they are 1 and it
        // gives 0, so only the child pass below runs.
        long listenerDirty = 6 & dirtyFlags;
        // Bit 4 is set only by invalidateAll(), so click listeners and the title text are applied once per
        // full rebind.
        if ((dirtyFlags & 4) != 0) {
            // Sections are paired with source ids as follows: fileLayout 3, contentLayout 5,
            // lightLayout 1, downloadLayout 4 and md5Layout 2, while changeMd5Text gets 6.
            this.fileLayout.setOnClickListener(this.callback3);
            this.contentLayout.setOnClickListener(this.callback1);
            this.lightLayout.setOnClickListener(this.callback6);
            this.downloadLayout.setOnClickListener(this.callback4);
            this.md5Layout.setOnClickListener(this.callback5);
            // The title text comes from resources through getRoot(), so it is set only on a full rebind.
            this.includedTitle.setTitle(getRoot().getResources().getString(R.string.title_clear));
            this.changeMd5Text.setOnClickListener(this.callback2);
        }
        if (listenerDirty != 0) {
            // The title gets the same listener instance as the sections, read once above after the
            // flags were taken.
            this.includedTitle.setListener(clickListener);
        }
        // Runs last, so the title text and listener set above are applied in the same pass.
        executeBindingsOn(this.includedTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title counts as pending here, since the child runs through
        // executeBindingsOn().
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set; executeBindings() still rebinds the listener since mask 6 includes bit 4.
            this.dirtyFlags = 4;
        }
        // Invalidating the title as well means a full rebind also redoes all of the title's own
        // bindings.
        this.includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedTitle((IncludeFragmentTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Passes the owner on so the included title binding uses the same lifecycle owner.
        super.setLifecycleOwner(owner);
        includedTitle.setLifecycleOwner(owner);
    }

    private boolean onChangeIncludedTitle(IncludeFragmentTitleBinding includedTitle, int fieldId) {
        // Field 0 is the child's whole-object change; bit 1 is set but executeBindings() checks no mask for it.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.clickListener is accepted, and it is routed through setClickListener() so bit 2
        // and the notification happen; any other id returns false.
        if (BR.clickListener == variableId) {
            setClickListener((NoRepeatClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
