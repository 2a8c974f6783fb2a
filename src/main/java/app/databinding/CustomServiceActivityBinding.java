/*
 * Abstract base for the customer service screen binding. Its constructor receives every mapped
 * view, keeps the included title binding and the open-service text as public final fields, and
 * passes the local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the customer service screen, with two poster and title groups and an open service
 * button.
 */
public abstract class CustomServiceActivityBinding extends ViewDataBinding {
    public CustomServiceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivAsset1Poster
        , androidx.appcompat.widget.AppCompatTextView tvAsset1Title
        , androidx.appcompat.widget.AppCompatImageView ivAsset2Poster
        , androidx.appcompat.widget.AppCompatTextView tvAsset2Title
        , androidx.constraintlayout.widget.ConstraintLayout csAssetGroup1
        , androidx.constraintlayout.widget.ConstraintLayout csAssetGroup2
        , IncludeTitleBinding includeTitle
        , android.view.View topView
        , androidx.appcompat.widget.AppCompatTextView tvOpenService
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        this.tvOpenService = tvOpenService;
    }
    public final IncludeTitleBinding includeTitle;
    public final androidx.appcompat.widget.AppCompatTextView tvOpenService;

    /**
     * Returns the same instance that is held in tvOpenService.
     */
    public androidx.appcompat.widget.AppCompatTextView getOpenServiceView() {
        return tvOpenService;
    }
}
