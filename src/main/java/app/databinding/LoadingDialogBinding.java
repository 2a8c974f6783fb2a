/*
 * Base binding for the loading dialog layout that exposes its single text view.
 * LoadingDialogBindingImpl resolves that view and passes it to this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingDialogBinding extends ViewDataBinding  {

    // views
    public final android.widget.TextView dialogContent;

    public LoadingDialogBinding(Object bindingComponent, View root
        , int localFieldCount
        , android.widget.TextView dialogContent
    ) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.dialogContent = dialogContent;
    }

}
