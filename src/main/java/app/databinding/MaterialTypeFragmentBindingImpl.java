/*
 * Binds a layout whose content changes with an integer position. executeBindings compares position
 * with 0 to 3 and shows or hides the cover image, list, player and text views to match. Five click
 * callbacks all feed one NoRepeatClickListener. setPosition marks bit 0 and setClickListener marks
 * bit 1, while invalidateAll sets bit 2, which redoes visibility and installs the callbacks. Flags
 * are taken and cleared under the lock, so a value set during a pass causes another pass instead
 * of being lost.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvira.today.R;

public class MaterialTypeFragmentBindingImpl extends MaterialTypeFragmentBinding implements com.welvira.today.generated.callback.OnClickListener.Listener {

    /**
     * Only the empty-content text is found by id, into slot 12. Slots 0 to 11 are not listed and
     * are filled from their binding tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_empty_content, 12);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener clickCallbackFour;
    public final android.view.View.OnClickListener clickCallbackTwo;
    public final android.view.View.OnClickListener clickCallbackThree;
    public final android.view.View.OnClickListener clickCallbackOne;
    public final android.view.View.OnClickListener clickCallbackFive;
    // dirty flags
    public long dirtyFlags = -1L;

    /**
     * Thirteen slots, indexes 0 to 12. The count must exceed the highest index used, which is 12.
     */
    public MaterialTypeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }

    private MaterialTypeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: this layout observes no fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.welvira.today.CustomGSYVideoPlayer) bindings[4]
        );
        // views
        this.coverImage.setTag(null);
        // Clearing each tag drops the marker that mapBindings matched on, leaving the view's
        // ordinary tag free.
        this.container.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.likeText.setTag(null);
        this.shareText.setTag(null);
        this.collectText.setTag(null);
        this.commentText.setTag(null);
        this.downloadText.setTag(null);
        this.player.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickCallbackFour = new com.welvira.today.generated.callback.OnClickListener(this, 4);
        // Ids 1 to 5 are the case numbers in _internalCallbackOnClick. executeBindings gives 1 to
        // container, 2 to titleText, 3 to collectText, 4 to shareText and 5 to commentText, so the
        // creation order here does not matter.
        clickCallbackTwo = new com.welvira.today.generated.callback.OnClickListener(this, 2);
        clickCallbackThree = new com.welvira.today.generated.callback.OnClickListener(this, 3);
        clickCallbackOne = new com.welvira.today.generated.callback.OnClickListener(this, 1);
        clickCallbackFive = new com.welvira.today.generated.callback.OnClickListener(this, 5);
        // invalidateAll marks everything dirty so the first executeBindings pass sets visibility and installs the listeners.
        invalidateAll();
    }

    /**
     * Bit 1 marks the listener as changed, but executeBindings reads no bit for it; _internalCallbackOnClick reads the
     * field at click time instead.
     */
    @Override
    public void setClickListener(com.bellelin.arch.utils.NoRepeatClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * Bit 0 marks the position as changed; executeBindings redoes visibility when bit 0 or bit 2 is set.
     */
    @Override
    public void setPosition(int position) {
        this.mPosition = position;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // notifyPropertyChanged tells observers of this binding that position changed.
        // requestRebind schedules the pass rather than running it now.
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        // All five cases do the same thing: read mClickListener once into a local, drop the click
        // if it is null, and otherwise pass the clicked view on. The view is the only thing that
        // tells the five sources apart.
        switch (viewId) {
            case 1: {
                // localize variables for thread safety
                boolean playerViewJavaLangObjectNull = false;
                com.bellelin.arch.utils.NoRepeatClickListener listener = this.mClickListener;

                playerViewJavaLangObjectNull = (listener) != (null);
                if (playerViewJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean secondaryViewJavaLangObjectNull = false;
                com.bellelin.arch.utils.NoRepeatClickListener listener = this.mClickListener;

                secondaryViewJavaLangObjectNull = (listener) != (null);
                if (secondaryViewJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean sixthViewJavaLangObjectNull = false;
                com.bellelin.arch.utils.NoRepeatClickListener listener = this.mClickListener;

                sixthViewJavaLangObjectNull = (listener) != (null);
                if (sixthViewJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean fifthViewJavaLangObjectNull = false;
                com.bellelin.arch.utils.NoRepeatClickListener listener = this.mClickListener;

                fifthViewJavaLangObjectNull = (listener) != (null);
                if (fifthViewJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                boolean seventhViewJavaLangObjectNull = false;
                com.bellelin.arch.utils.NoRepeatClickListener listener = this.mClickListener;

                seventhViewJavaLangObjectNull = (listener) != (null);
                if (seventhViewJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a concurrent setPosition is
            // not lost; its bit lands in the field for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The position is read once, so every comparison in this pass sees the same value.
        int position = this.mPosition;
        // 0x5 keeps bit 0 from setPosition and bit 2 from invalidateAll. Bit 1 from
        // setClickListener is left out, so a new listener alone changes no view.
        long dirtyFlagsOrDataBinding = (dirtyFlags) & 0x5L;
        // position == 0 ? View.VISIBLE : View.GONE
        int positionEq0ViewVisibleViewGone = 0;
        // position == 1 ? View.VISIBLE : View.GONE
        int positionEq1ViewVisibleViewGone = 0;
        // position == 2 ? View.VISIBLE : View.GONE
        int positionEq2ViewVisibleViewGone = 0;
        // position == 2 ? View.GONE : View.VISIBLE
        int positionEq2ViewGoneViewVisible = 0;
        // position == 3 ? View.VISIBLE : View.GONE
        int positionEq3ViewVisibleViewGone = 0;
        // position == 3 ? View.GONE : View.VISIBLE
        int positionEq3ViewGoneViewVisible = 0;

        // All four comparisons are made once and reused for the six visibility values below.
        if (dirtyFlagsOrDataBinding != 0) {
            boolean positionEq2 = (position) == (2);
            boolean positionEq0 = (position) == (0);
            boolean positionEq3 = (position) == (3);
            boolean positionEq1 = (position) == (1);
            // the flag bits below only record which branch each comparison took
            if((dirtyFlagsOrDataBinding) != (0)) {
                if(positionEq2) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlagsOrDataBinding) != (0)) {
                if(positionEq0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlagsOrDataBinding) != (0)) {
                if(positionEq3) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlagsOrDataBinding) != (0)) {
                if(positionEq1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Worked through: position 2 makes timeText, shareText, commentText, downloadText and
            // player visible. Position 3 makes likeText and collectText visible, position 0 shows
            // coverImage, timeText and collectText, and position 1 shows recyclerView, titleText,
            // timeText and collectText. Any other value, such as 7, leaves only timeText and
            // collectText visible.
            positionEq2ViewGoneViewVisible = ((positionEq2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            positionEq2ViewVisibleViewGone = ((positionEq2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            positionEq0ViewVisibleViewGone = ((positionEq0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            positionEq3ViewGoneViewVisible = ((positionEq3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            positionEq3ViewVisibleViewGone = ((positionEq3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            positionEq1ViewVisibleViewGone = ((positionEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // titleText follows the same position == 1 test as recyclerView. shareText, commentText,
        // downloadText and player all share the position == 2 test, so changing one of those
        // conditions moves the whole group.
        if ((dirtyFlagsOrDataBinding) != (0)) {
            this.coverImage.setVisibility(positionEq0ViewVisibleViewGone);
            this.recyclerView.setVisibility(positionEq1ViewVisibleViewGone);
            this.titleText.setVisibility(positionEq1ViewVisibleViewGone);
            this.timeText.setVisibility(positionEq3ViewGoneViewVisible);
            this.likeText.setVisibility(positionEq3ViewVisibleViewGone);
            this.shareText.setVisibility(positionEq2ViewVisibleViewGone);
            this.collectText.setVisibility(positionEq2ViewGoneViewVisible);
            this.commentText.setVisibility(positionEq2ViewVisibleViewGone);
            this.downloadText.setVisibility(positionEq2ViewVisibleViewGone);
            this.player.setVisibility(positionEq2ViewVisibleViewGone);
        }
        // The click callbacks are attached only on bit 2. They are fixed objects that read
        // mClickListener at click time, so a later setClickListener needs no reattaching.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(clickCallbackOne);
            this.titleText.setOnClickListener(clickCallbackTwo);
            this.shareText.setOnClickListener(clickCallbackFour);
            this.collectText.setOnClickListener(clickCallbackThree);
            this.commentText.setOnClickListener(clickCallbackFive);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including bit 1 alone.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This replaces the flags rather than ORing into them, since the full-rebind bit alone makes executeBindings
     * set every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and every id returns false.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((com.bellelin.arch.utils.NoRepeatClickListener) variable);
        }
        else if (BR.position == variableId) {
            // position is an int, so this cast unboxes an Integer. A null value throws
            // NullPointerException and any other type throws ClassCastException; unknown ids fall
            // through to false.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
