/*
 * Abstract binding for a purchase screen that shows a course bean. It keeps a cover image, a radio
 * group, an included title and eleven info text views as fields. It also declares setters for the
 * bean and for a click listener, which an implementing binding must supply. The view fields are
 * final and come only from the constructor, while the two variables stay mutable.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.MaterialCollegeCourseBean;
import com.bellelin.arch.utils.NoRepeatClickListener;

public abstract class BuyMaterialActivityBinding extends ViewDataBinding {

    /**
     * Mutable, unlike the view fields, which are final and assigned only in the constructor below.
     */
    public NoRepeatClickListener clickListener;
    public MaterialCollegeCourseBean bean;
    public final RoundedImageView coverImage;
    public final RadioGroup radioGroup;
    public final IncludeTitleBinding includedTitle;
    public final TextView infoText1;
    public final TextView infoText2;
    public final TextView infoText3;
    public final TextView infoText4;
    public final TextView infoText5;
    public final TextView infoText6;
    public final TextView infoText7;
    public final TextView infoText8;
    public final TextView infoText9;
    public final TextView infoText10;
    public final TextView infoText11;

    /**
     * The info fields are numbered by storage order rather than by parameter position. For
     * example, infoText7 takes tvCollegeRank and infoText8 takes tvActivityNo, the parameter after
     * tvPlayUrl, and infoText11 takes tvPicUrl.
     */
    public BuyMaterialActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView coverImage, RadioButton rbLastMonth, RadioButton rbLastWeek, RadioGroup radioGroup, IncludeTitleBinding includedTitle, View topView, TextView tvBrowPeople, TextView tvParticitationPeople, TextView tvViewTimes, TextView tvAssist, TextView tvName, TextView tvTime, TextView tvCollegeRank, TextView tvPlayUrl, TextView tvActivityNo, TextView tvTreeNP, TextView tvTree, TextView tvPicUrl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.radioGroup = radioGroup;
        this.includedTitle = includedTitle;
        this.infoText1 = tvBrowPeople;
        this.infoText2 = tvParticitationPeople;
        this.infoText3 = tvViewTimes;
        this.infoText4 = tvAssist;
        this.infoText5 = tvName;
        this.infoText6 = tvTime;
        this.infoText7 = tvCollegeRank;
        this.infoText8 = tvActivityNo;
        this.infoText9 = tvTreeNP;
        this.infoText10 = tvTree;
        this.infoText11 = tvPicUrl;
    }

    public abstract void setBean(MaterialCollegeCourseBean materialCollegeCourseBean);

    public abstract void setClickListener(NoRepeatClickListener noRepeatClickListener);
}
