/*
 * Parent binding for a membership screen that exposes the payment radio group, package list,
 * included title binding and open-member text as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseVipBinding extends ViewDataBinding {

    public final RadioGroup payGroup;
    public final RecyclerView vipList;
    public final IncludeTitleBinding includedTitle;
    public final TextView openMember;

    /**
     * Views are matched by position, and two RadioButtons and two TextViews sit side by side, so a
     * reordered call still compiles but stores the wrong view.
     */
    public BaseVipBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton alipay, RadioButton wx, RadioGroup payGroup, RecyclerView vipList, IncludeTitleBinding includedTitle, View topView, TextView tvOpenMember, TextView tvVipPackage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payGroup = payGroup;
        this.vipList = vipList;
        this.includedTitle = includedTitle;
        this.openMember = tvOpenMember;
    }
}
