/*
 * Abstract base binding for a layout holding an edit field and an action text, exposing the action
 * text as a public final field for callers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {
    public SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText etMaterialLink
        , androidx.appcompat.widget.AppCompatTextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
    }
    public final androidx.appcompat.widget.AppCompatTextView actionText;
}
