/*
 * Abstract data-binding base for the edit-group screen. It keeps final references to the name
 * field, group image, progress bar, toolbar and the id and name labels, along with the
 * EditGroupViewModel that a subclass binds to them. The views are supplied once through the
 * constructor.
 */
package video.social.comunidad.kalo.group_module.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import video.social.comunidad.kalo.group_module.EditGroupViewModel;

public abstract class EditGroupBinding extends ViewDataBinding {
  public final EditText etEditGroupName;

  public final ImageView ivEditGroup;

  public final ProgressBar progressBar;

  public final Toolbar toolbarEditGroup;

  public final TextView tvEditGroupIdText;

  public final TextView tvEditGroupIdTitle;

  public final TextView tvEditGroupName;

  public final TextView tvEditGroupNameText;

  /**
   * Only declared here, for a subclass to read when it binds.
   */
  protected EditGroupViewModel viewModel;

  /**
   * The view arguments are taken by position in this order and stored in final fields as given.
   */
  protected EditGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEditGroupName, ImageView ivEditGroup, ProgressBar progressBar,
      Toolbar toolbarEditGroup, TextView tvEditGroupIdText, TextView tvEditGroupIdTitle,
      TextView tvEditGroupName, TextView tvEditGroupNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEditGroupName = etEditGroupName;
    this.ivEditGroup = ivEditGroup;
    this.progressBar = progressBar;
    this.toolbarEditGroup = toolbarEditGroup;
    this.tvEditGroupIdText = tvEditGroupIdText;
    this.tvEditGroupIdTitle = tvEditGroupIdTitle;
    this.tvEditGroupName = tvEditGroupName;
    this.tvEditGroupNameText = tvEditGroupNameText;
  }
}
