/*
 * Declares the title bar binding that the home and material tab bindings include. It holds the
 * help icon and the title text view, and leaves setting the listener and the title to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.NoRepeatClickListener;

public abstract class IncludeFragmentTitleBinding extends ViewDataBinding {

    public NoRepeatClickListener listener;
    public final AppCompatImageView helpIcon;
    public final AppCompatTextView titleView;
    public String titleValue;

    public IncludeFragmentTitleBinding(Object dataBindingComponent, View root, int localFieldCount, AppCompatImageView helpIcon, AppCompatTextView titleView) {
        super(dataBindingComponent, root, localFieldCount);
        this.helpIcon = helpIcon;
        this.titleView = titleView;
    }

    public abstract void setListener(NoRepeatClickListener newListener);

    public abstract void setTitle(String newTitle);

    /**
     * Both accessors return the help icon view.
     */
    public AppCompatImageView getHelpButton() {
        return helpIcon;
    }

    public AppCompatImageView getActionView() {
        return helpIcon;
    }
}
