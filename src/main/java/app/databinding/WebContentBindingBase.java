/*
 * Holds the included title binding and the WebView for web content layouts; the top view passed to
 * the constructor is not kept.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebContentBindingBase extends ViewDataBinding {

    public final IncludeTitleBinding includedTitle;
    public final WebView webView;

    public WebContentBindingBase(Object dataBindingComponent, View root, int localFieldCount, IncludeTitleBinding includedTitle, View topView, WebView webView) {
        super(dataBindingComponent, root, localFieldCount);
        this.includedTitle = includedTitle;
        this.webView = webView;
    }
}
