package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvira.today.R;

public class VideoDetailBinding2 extends VideoDetailBinding implements app.ClickCallback.ClickHandler {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 12 is filled from the layout by id rather than by tag, so the array passed to u
        // must hold at least 13 entries.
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

    public VideoDetailBinding2(v0.e_2 bindingComponent, View root) {
        // The size 13 covers slots 0 to 12; the private constructor below casts every one of them.
        this(bindingComponent, root, ViewDataBinding.u(bindingComponent, root, 13, null, VIEW_IDS));
    }

    private VideoDetailBinding2(v0.e_2 bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: this layout observes no fields, which is why v always
        // returns false.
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
        this.coverImageView.setTag(null);
        this.playerView.setTag(null);
        // Slot 0 is the layout root; it is kept here because the base class takes no field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoView.setTag(null);
        this.secondaryView.setTag(null);
        this.thirdView.setTag(null);
        this.fourthView.setTag(null);
        this.fifthView.setTag(null);
        this.sixthView.setTag(null);
        this.seventhView.setTag(null);
        this.eighthView.setTag(null);
        this.ninthView.setTag(null);
        // Tagging the root lets the binding be found again from its view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickCallbackFour = new app.ClickCallback(this, 4);
        clickCallbackTwo = new app.ClickCallback(this, 2);
        clickCallbackThree = new app.ClickCallback(this, 3);
        clickCallbackOne = new app.ClickCallback(this, 1);
        clickCallbackFive = new app.ClickCallback(this, 5);
        // r marks everything dirty so the first n pass sets visibility and installs the listeners.
        r();
    }

    /**
     * Bit 1 marks the listener as changed, but n reads no bit for it; dispatchClick reads the
     * field at click time instead.
     */
    @Override
    public void setClickListener(com.bellelin.arch.utils.NoRepeatClickListener clickListener) {
        this.listener = clickListener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.y();
    }

    /**
     * Bit 0 marks the position as changed; n redoes visibility when bit 0 or bit 2 is set.
     */
    @Override
    public void setPosition(int position) {
        this.currentPosition = position;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.y();
    }

    /**
     * All five ids forward to the same listener; a click while the listener is null is dropped.
     */
    @Override
    public final void dispatchClick(int viewId, View view) {
        switch (viewId) {
            case 1: {
                // localize variables for thread safety
                boolean playerViewJavaLangObjectNull = false;
                com.bellelin.arch.utils.NoRepeatClickListener listener = this.listener;

                playerViewJavaLangObjectNull = (listener) != (null);
                if (playerViewJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean secondaryViewJavaLangObjectNull = false;
                com.bellelin.arch.utils.NoRepeatClickListener listener = this.listener;

                secondaryViewJavaLangObjectNull = (listener) != (null);
                if (secondaryViewJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean sixthViewJavaLangObjectNull = false;
                com.bellelin.arch.utils.NoRepeatClickListener listener = this.listener;

                sixthViewJavaLangObjectNull = (listener) != (null);
                if (sixthViewJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean fifthViewJavaLangObjectNull = false;
                com.bellelin.arch.utils.NoRepeatClickListener listener = this.listener;

                fifthViewJavaLangObjectNull = (listener) != (null);
                if (fifthViewJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                boolean seventhViewJavaLangObjectNull = false;
                com.bellelin.arch.utils.NoRepeatClickListener listener = this.listener;

                seventhViewJavaLangObjectNull = (listener) != (null);
                if (seventhViewJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
        }
    }

    /**
     * Takes and clears the flags under the lock so that setters running during the pass are kept
     * for the next pass.
     */
    @Override
    public void n() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int position = this.currentPosition;
        // The mask 0x5 covers bit 0 (position) and bit 2 (full rebind), so a rebind also redoes
        // visibility.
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

        // A position outside 0 to 3, for example 7, hides every view that uses a
        // VISIBLE-when-equal rule and shows thirdView and sixthView.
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
            positionEq2ViewGoneViewVisible = ((positionEq2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            positionEq2ViewVisibleViewGone = ((positionEq2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            positionEq0ViewVisibleViewGone = ((positionEq0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            positionEq3ViewGoneViewVisible = ((positionEq3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            positionEq3ViewVisibleViewGone = ((positionEq3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            positionEq1ViewVisibleViewGone = ((positionEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlagsOrDataBinding) != (0)) {
            this.coverImageView.setVisibility(positionEq0ViewVisibleViewGone);
            this.infoView.setVisibility(positionEq1ViewVisibleViewGone);
            // infoView and secondaryView share one rule, so they are shown and hidden together.
            this.secondaryView.setVisibility(positionEq1ViewVisibleViewGone);
            this.thirdView.setVisibility(positionEq3ViewGoneViewVisible);
            this.fourthView.setVisibility(positionEq3ViewVisibleViewGone);
            this.fifthView.setVisibility(positionEq2ViewVisibleViewGone);
            this.sixthView.setVisibility(positionEq2ViewGoneViewVisible);
            this.seventhView.setVisibility(positionEq2ViewVisibleViewGone);
            this.eighthView.setVisibility(positionEq2ViewVisibleViewGone);
            this.ninthView.setVisibility(positionEq2ViewVisibleViewGone);
        }
        // Listeners are installed only on a full rebind; they never change, because each one reads
        // the listener field when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.playerView.setOnClickListener(clickCallbackOne);
            this.secondaryView.setOnClickListener(clickCallbackTwo);
            this.fifthView.setOnClickListener(clickCallbackFour);
            this.sixthView.setOnClickListener(clickCallbackThree);
            this.seventhView.setOnClickListener(clickCallbackFive);
        }
    }

    @Override
    public boolean q() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This replaces the flags rather than ORing into them, since the full-rebind bit alone makes n
     * set every view.
     */
    @Override
    public void r() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        super.y();
    }

    /**
     * No observable fields are registered, so nothing in this binding is invalidated by a field
     * change.
     */
    @Override
    public boolean v(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

}
