/*
 * Holds the included title binding and the title text view for the open success layout; the top
 * view passed to the constructor is not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OpenSuccessActivityBinding extends ViewDataBinding {

    public final IncludeTitleBinding includedTitle;
    public final TextView titleText;

    public OpenSuccessActivityBinding(Object dataBindingComponent, View root, int localFieldCount, IncludeTitleBinding includedTitle, View topView, TextView titleText) {
        super(dataBindingComponent, root, localFieldCount);
        this.includedTitle = includedTitle;
        this.titleText = titleText;
    }
}
