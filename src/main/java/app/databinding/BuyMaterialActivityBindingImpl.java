/*
 * Binds one course bean into a screen with a cover image, eleven text views, a radio group with
 * two radio buttons and an included title layout. Setting bean marks dirty bit 2 and setting
 * clickListener marks bit 4. invalidateAll sets bit 8 and also invalidates the included title.
 * executeBindings copies the course fields into the texts and cover when bit 2 or 8 is set,
 * attaches the two click callbacks only on bit 8, and then runs the included title's pending
 * bindings. Both callbacks forward to the same clickListener, which is read at click time.
 */
package app.databinding;

import com.welvira.today.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welvira.today.generated.callback.OnClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.MaterialCollegeCourseBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.arch.utils.NoRepeatClickListener;
import com.welvira.today.R;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;

public class BuyMaterialActivityBindingImpl extends BuyMaterialActivityBinding implements OnClickListener.Listener {
    /**
     * Nineteen slots, matching the size given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(19);
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final View.OnClickListener payClickCallback;
    public final View.OnClickListener vipPriceClickCallback;

    static {
        // The layout included with tag include_title inside the root (slot 0) becomes its own
        // binding in slot 13.
        includes.setIncludes(0, new String[]{"include_title"}, new int[]{13}, new int[]{R.layout.include_title});
        // Views found by id. Slots 1 to 12 are absent, so those views are located by their binding
        // tags and have their tags cleared below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_view, 14);
        viewsWithIds.put(R.id.tv_material_label, 15);
        viewsWithIds.put(R.id.rg_pay_method, 16);
        viewsWithIds.put(R.id.rb_wx, 17);
        viewsWithIds.put(R.id.rb_alipay, 18);
    }

    public BuyMaterialActivityBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, includes, viewsWithIds));
    }

    private BuyMaterialActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for the included title binding, which
        // onFieldChange watches.
        super(bindingComponent, view, 1, (RoundedImageView) bindings[1], (RadioButton) bindings[18],
                (RadioButton) bindings[17], (RadioGroup) bindings[16], (IncludeTitleBinding) bindings[13],
                (View) bindings[14], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[10],
                (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[8],
                (TextView) bindings[15], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[2]);
        coverImage.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Link the included title binding back to this binding.
        ViewDataBinding titleBinding = this.includedTitle;
        if (titleBinding != null) {
            // The included binding records this outer binding as its container.
            setContainedBinding(titleBinding);
        }
        infoText1.setTag(null);
        infoText2.setTag(null);
        infoText3.setTag(null);
        infoText4.setTag(null);
        infoText5.setTag(null);
        infoText6.setTag(null);
        infoText7.setTag(null);
        infoText8.setTag(null);
        infoText9.setTag(null);
        infoText10.setTag(null);
        infoText11.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The ids given to OnClickListener come back to _internalCallbackOnClick as sourceId; 1 means the VIP
        // price and 2 means pay.
        payClickCallback = new OnClickListener(this, 2);
        vipPriceClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setClickListener(NoRepeatClickListener listener) {
        clickListener = listener;
        synchronized (this) {
            // Bit 4 only records the change. executeBindings tests no mask containing bit 4, since
            // the callbacks read clickListener when clicked.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.clickListener);
        requestRebind();
    }

    @Override
    public void setBean(MaterialCollegeCourseBean bean) {
        this.bean = bean;
        synchronized (this) {
            // Bit 2 marks the course as changed; executeBindings then rereads every course field,
            // not only the one that changed.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.bean);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Ids 1 and 2 both forward the clicked view to clickListener, so the listener tells them
        // apart by the view. Any other id is ignored, and a null listener drops the click.
        if (sourceId != 1) {
            if (sourceId == 2) {
                NoRepeatClickListener listener = clickListener;
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        } else {
            NoRepeatClickListener listener = clickListener;
            if (listener != null) {
                listener.onClick(view);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        MaterialCollegeCourseBean bean = this.bean;
        // Course changed or everything invalidated.
        long courseDirty = 0xaL & dirty;
        // finalPrice is assigned only when bean is non-null; otherwise this null start value is
        // what the concatenation below uses.
        String finalPrice = null;
        String cover;
        String subtitle;
        String originalPrice;
        String actualPriceNo;
        String title;
        String goodsVipPrice;
        String totalText;
        // For example, after setBean the flags are 2, and 2 & 0xa is 2, so the fields are read.
        // After invalidateAll they are 8, and 8 & 0xa is 8, so the same happens.
        if (courseDirty != 0L) {
            if (bean != null) {
                cover = bean.getCover();
                subtitle = bean.getSubtitle();
                originalPrice = bean.getOriginalPrice();
                actualPriceNo = bean.getActualPriceNo();
                title = bean.getTitle();
                finalPrice = bean.getFinalPrice();
                goodsVipPrice = bean.getGoodsVipPrice();
            } else {
                cover = null;
                subtitle = null;
                originalPrice = null;
                actualPriceNo = null;
                title = null;
                goodsVipPrice = null;
            }
            // Prepends a fixed label to finalPrice with Java string concatenation.
            totalText = "\u5408\u8ba1\uff1a" + finalPrice;
        } else {
            cover = null;
            subtitle = null;
            originalPrice = null;
            actualPriceNo = null;
            title = null;
            goodsVipPrice = null;
            totalText = null;
        }
        // Several views share values: infoText2, infoText4 and infoText8 all show originalPrice,
        // and infoText5 and infoText9 both show actualPriceNo.
        if (courseDirty != 0L) {
            ImageView coverView = this.coverImage;
            // Loads the course cover URL, with a square placeholder drawable.
            DataBindUtils.loadImage(coverView, cover,
                    AppCompatResources.getDrawable(coverView.getContext(), R.drawable.icon_square_placeholder));
            TextViewBindingAdapter.setText(infoText2, originalPrice);
            TextViewBindingAdapter.setText(infoText3, finalPrice);
            TextViewBindingAdapter.setText(infoText4, originalPrice);
            TextViewBindingAdapter.setText(infoText5, actualPriceNo);
            TextViewBindingAdapter.setText(infoText6, totalText);
            TextViewBindingAdapter.setText(infoText7, goodsVipPrice);
            TextViewBindingAdapter.setText(infoText8, originalPrice);
            TextViewBindingAdapter.setText(infoText9, actualPriceNo);
            TextViewBindingAdapter.setText(infoText10, subtitle);
            TextViewBindingAdapter.setText(infoText11, title);
        }
        // Listeners are attached only on a full invalidate. With flags 2 from setBean, 2 & 8 is 0
        // and this block is skipped.
        if ((dirty & 8L) != 0L) {
            infoText1.setOnClickListener(payClickCallback);
            infoText7.setOnClickListener(vipPriceClickCallback);
        }
        // Runs the included title's bindings after this binding's own views are updated.
        executeBindingsOn(includedTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked after leaving this binding's lock; pending work in the included title also
        // counts as pending here.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        // Keeps the included title in step with a full rebind of this binding.
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the included title binding, is observed; other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        IncludeTitleBinding titleBinding = (IncludeTitleBinding) object;
        // Field id 0 from the included binding sets bit 1. No mask in executeBindings tests bit 1,
        // but the nonzero flags still make hasPendingBindings return true.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner down so the included title observes the same lifecycle.
        includedTitle.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts clickListener and bean; any other id returns false.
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
