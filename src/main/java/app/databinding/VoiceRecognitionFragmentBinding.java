/*
 * Base binding for a form layout with two EditText inputs and seven labels, plus a listener
 * variable that the layout-specific subclass binds through setListener. The constructor takes the
 * views in the order the subclass casts them from its bindings slots, so the parameter list and
 * that order must change together.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.NoRepeatClickListener;

public abstract class VoiceRecognitionFragmentBinding extends ViewDataBinding  {

    // views
    public final android.widget.EditText inputOne;
    public final android.widget.EditText inputTwo;
    public final android.widget.TextView labelOne;
    public final android.widget.TextView labelTwo;
    public final android.widget.TextView labelThree;
    public final android.widget.TextView labelFour;
    public final android.widget.TextView labelFive;
    public final android.widget.TextView labelSix;
    public final android.widget.TextView labelSeven;
    // variables
    public NoRepeatClickListener listener;

    /**
     * localFieldCount is how many observable slots the subclass watches; it is passed straight to
     * ViewDataBinding.
     */
    public VoiceRecognitionFragmentBinding(Object bindingComponent, View root
        , int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout inputParentOneLayout
        , androidx.constraintlayout.widget.ConstraintLayout inputParentTwoLayout
        , android.widget.EditText inputOne
        , android.widget.EditText inputTwo
        , android.widget.TextView labelOne
        , android.widget.TextView labelTwo
        , android.widget.TextView labelThree
        , android.widget.TextView labelFour
        , android.widget.TextView labelFive
        , android.widget.TextView labelSix
        , android.widget.TextView labelSeven
    ) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
    }

    /**
     * Abstract, so the subclass supplies how a new listener is stored and rebound. The public
     * listener field holds the value for reading.
     */
    public abstract void setListener(com.bellelin.arch.utils.NoRepeatClickListener listener);

}
