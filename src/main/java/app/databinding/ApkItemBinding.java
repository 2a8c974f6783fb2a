/*
 * Base binding for a view that shows one RecommendApkBean through its icon, update progress bar,
 * and name and size texts. The bound bean sits in mApk, which stays null until a subclass's setApk
 * stores it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.RecommendApkBean;
import com.welvira.today.UpdateProgressBar;

public abstract class ApkItemBinding extends ViewDataBinding {
  public final RoundedImageView icon;

  public final UpdateProgressBar progressBar;

  public final TextView nameText;

  public final TextView sizeText;

  public RecommendApkBean mApk;

  public ApkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView icon, UpdateProgressBar progressBar, TextView nameText, TextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.progressBar = progressBar;
    this.nameText = nameText;
    this.sizeText = sizeText;
  }

  public abstract void setApk(RecommendApkBean apk);

  public RecommendApkBean getApk() {
    return mApk;
  }

  /**
   * Returns the same object as the progressBar field, so both names reach one view.
   */
  public UpdateProgressBar getProgressView() {
    return progressBar;
  }
}
