/*
 * Fills the course detail screen from mBean and forwards clicks to a NoRepeatClickListener. The
 * constructor resolves 20 view slots, wraps the included title bar as a nested binding and creates
 * two click callbacks with ids 2 and 1. Setters and invalidateAll set bits in dirtyFlags and call
 * requestRebind. executeBindings then snapshots and clears the bits, rebuilds only the groups
 * whose bits are set and finally runs the title bar's own bindings. At click time,
 * _internalCallbackOnClick reads mClickListener, so replacing the listener needs no re-attaching
 * of callbacks.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.tabs.TabLayout;
import com.bellelin.arch.model.bean.MaterialCollegeCourseBean;
import com.bellelin.arch.utils.NoRepeatClickListener;
import com.welvira.today.R;
import com.youth.banner.Banner;

/**
 * Fills course detail views from mBean and routes two click callbacks through _internalCallbackOnClick.
 */
public class MaterialDetailBindingImpl extends MaterialDetailBinding implements com.welvira.today.generated.callback.OnClickListener.Listener {

    /**
     * There are 20 slots: 0 is the root, 1 to 8 are tagged views, 9 is the included title and 10
     * to 19 are views found by id.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(20);
    public static final SparseIntArray VIEW_IDS;

    static {
        // The include_title layout in the root, at slot 0, fills slot 9 as a nested
        // IncludeTitleBinding rather than a plain view.
        INCLUDES.setIncludes(0, new String[]{"include_title"}, new int[]{9}, new int[]{R.layout.include_title});
        VIEW_IDS = new SparseIntArray();
        // These views have no bound expressions, so they are located by their ids into slots 10 to
        // 19.
        VIEW_IDS.put(R.id.top_view, 10);
        VIEW_IDS.put(R.id.tl_detail_label, 11);
        VIEW_IDS.put(R.id.nsv_detail, 12);
        VIEW_IDS.put(R.id.banner, 13);
        VIEW_IDS.put(R.id.tv_detail_title, 14);
        VIEW_IDS.put(R.id.rv_detail_pic, 15);
        VIEW_IDS.put(R.id.tv_catalogue_title, 16);
        VIEW_IDS.put(R.id.rv_material_catalogue, 17);
        VIEW_IDS.put(R.id.tv_recommend_title, 18);
        VIEW_IDS.put(R.id.rv_recommend, 19);
    }
    /**
     * This is the root LinearLayout, which the base class does not expose.
     */
    public final LinearLayout mboundView0;
    /**
     * Shows the reputation text. It is held here because the base class has no field for it.
     */
    public final TextView mboundView3;
    /**
     * Attached to payButtonView in executeBindings, with id 2.
     */
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Attached to flashSaleView in executeBindings, with id 1.
     */
    public final android.view.View.OnClickListener mCallback6;

    public MaterialDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and returns an array of 20 slots filled from
        // INCLUDES and VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_IDS));
    }

    // bindings holds the views found under root, indexed as in INCLUDES and VIEW_IDS
    private MaterialDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes here must match the constructor parameter order in MaterialDetailBinding.
        // For example, slot 7 goes to flashSaleView and slot 8 to payButtonView.
        super(bindingComponent, root, 1
                , (Banner) bindings[13]
                , (NestedScrollView) bindings[12]
                , (RecyclerView) bindings[15]
                , (RecyclerView) bindings[17]
                , (RecyclerView) bindings[19]
                , (IncludeTitleBinding) bindings[9]
                , (TabLayout) bindings[11]
                , (View) bindings[10]
                , (TextView) bindings[16]
                , (TextView) bindings[14]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[18]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // The included title becomes local field 0, so its changes arrive through onFieldChange.
        setContainedBinding(this.includeTitle);
        this.flashSaleView.setTag(null);
        this.headerPriceView.setTag(null);
        this.struckPriceView.setTag(null);
        this.actualPriceView.setTag(null);
        this.soldCountView.setTag(null);
        this.titleView.setTag(null);
        this.payButtonView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids 2 and 1 are the variableRawId values that _internalCallbackOnClick switches on.
        mCallback5 = new com.welvira.today.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.welvira.today.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is the full rebind. It also covers the bean and listener paths in executeBindings().
                dirtyFlags = 0x8L;
        }
        // The included binding has its own dirty state, so it must also be invalidated to redraw
        // fully.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the title bar counts as pending here, because executeBindings runs
        // it through executeBindingsOn.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(NoRepeatClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 2 makes executeBindings() pass the listener to the title bar.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        requestRebind();
    }
    @Override
    public void setBean(MaterialCollegeCourseBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 1 makes executeBindings() recompute all bean-derived texts.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one tracked, because the constructor passes a count of 1. Any
        // other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(IncludeTitleBinding includeTitle, int fieldId) {
        // Field id 0 means the whole included binding changed. It sets bit 0, which is in none of
        // the masks in executeBindings, so the next pass only reruns the title bar through
        // executeBindingsOn.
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
        // The owner is passed on so that LiveData in the included title observes the same
        // lifecycle.
        this.includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void _internalCallbackOnClick(int variableRawId, android.view.View callbackArg_0) {
        // Case 1 comes from flashSaleView and case 2 from payButtonView. Both pass the clicked
        // view to the same listener, which can tell them apart by that view. If no listener is
        // set, the click does nothing.
        switch(variableRawId) {
            case 1: {
                NoRepeatClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                NoRepeatClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        java.lang.String beanCollegeTitle = null;
        int beanCollegeQuantity = 0;
        java.lang.String beanCollegeOriginalPrice = null;
        double beanCollegeReputation = 0;
        java.lang.String beanCollegeActualPrice = null;
        java.lang.String beanCollegeReputationJavaLangStringA = null;
        java.lang.String beanCollegeQuantityStringRStrSaleDajavaLangStringA = null;
        int beanCollegePayViewGONEViewVISIBLE = 0;
        java.lang.String beanCollegePayLandBeanCollegePayViewTextViewGet = null;
        NoRepeatClickListener clickListener = mClickListener;
        boolean beanCollegePay = false;
        MaterialCollegeCourseBean beanCollege = mBean;

        // 0xa is bit 1 (bean) or bit 3 (full rebind). A listener change alone, mask 0x4, skips all
        // bean work.
        if ((dirtyFlagsLocal & 0xaL) != 0) {
            // A null bean keeps the defaults of quantity 0, reputation 0.0 and pay false. The
            // texts are still built, with null title and prices, and the pay button becomes
            // visible.
            if (beanCollege != null) {
                beanCollegeTitle = beanCollege.getTitle();
                beanCollegeQuantity = beanCollege.getQuantity();
                beanCollegeOriginalPrice = beanCollege.getOriginalPrice();
                beanCollegeReputation = beanCollege.getReputation();
                beanCollegeActualPrice = beanCollege.getActualPrice();
                beanCollegePay = beanCollege.isPay();
            }
            if((dirtyFlagsLocal & 0xaL) != 0) {
                if(beanCollegePay) {
                        dirtyFlagsLocal |= 0x20L;
                        dirtyFlagsLocal |= 0x80L;
                }
                else {
                        dirtyFlagsLocal |= 0x10L;
                        dirtyFlagsLocal |= 0x40L;
                }
            }

            // Example: a quantity of 120 produces the sold prefix followed by 120+.
            beanCollegeQuantityStringRStrSaleDajavaLangStringA = "已售" + beanCollegeQuantity + "+";
            // A pay value of true selects the first label, and false selects the second. This
            // matches the visibility choice below.
            beanCollegePayLandBeanCollegePayViewTextViewGet = ((beanCollegePay) ? ("立即查看") : ("限时秒杀"));
            // The reputation is a double, so 98.5 is joined as 98.5 and 98 as 98.0 before the
            // percent sign.
            beanCollegeReputationJavaLangStringA = "好评率" + beanCollegeReputation + "%";
            // Once the course is paid, the pay button is hidden, and while it is unpaid the button
            // is visible.
            beanCollegePayViewGONEViewVISIBLE = ((beanCollegePay) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xc is bit 2 (listener) or bit 3 (full rebind). The title bar gets the current listener,
        // which may be null.
        if ((dirtyFlagsLocal & 0xcL) != 0) {
            this.includeTitle.setClickListener(clickListener);
        }
        if ((dirtyFlagsLocal & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, beanCollegeReputationJavaLangStringA);
            TextViewBindingAdapter.setText(this.flashSaleView, beanCollegePayLandBeanCollegePayViewTextViewGet);
            // The actual price appears twice, in the header and in the price row.
            TextViewBindingAdapter.setText(this.headerPriceView, beanCollegeActualPrice);
            TextViewBindingAdapter.setText(this.struckPriceView, beanCollegeOriginalPrice);
            TextViewBindingAdapter.setText(this.actualPriceView, beanCollegeActualPrice);
            TextViewBindingAdapter.setText(this.soldCountView, beanCollegeQuantityStringRStrSaleDajavaLangStringA);
            TextViewBindingAdapter.setText(this.titleView, beanCollegeTitle);
            this.payButtonView.setVisibility(beanCollegePayViewGONEViewVISIBLE);
        }
        // Callbacks are attached only on a full rebind. They look up mClickListener at click time,
        // so a listener change needs no re-attaching.
        if ((dirtyFlagsLocal & 0x8L) != 0) {
            this.flashSaleView.setOnClickListener(mCallback6);
            this.payButtonView.setOnClickListener(mCallback5);
        }
        // This runs on every pass, so pending changes in the included title are flushed along with
        // this binding.
        executeBindingsOn(includeTitle);
    }
    // bit 0: included title changed, bit 1: bean, bit 2: click listener, bit 3: full rebind
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Two ids are recognised, BR.clickListener and BR.bean. Any other id returns false and
        // nothing changes.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((NoRepeatClickListener) variable);
        }
        else if (BR.bean == variableId) {
            setBean((MaterialCollegeCourseBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
