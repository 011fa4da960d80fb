/*
 * Abstract data-binding base for the create-group screen. It holds final references to the
 * screen's views, from the toolbar and name field to the sample list and progress bar, and the
 * CreateGroupViewModel that the layout reads. CreateGroupBindingImpl finds these views and passes
 * them up once through the constructor.
 */
package video.social.comunidad.kalo.group_module.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import video.social.comunidad.kalo.group_module.CreateGroupViewModel;

public abstract class CreateGroupBinding extends ViewDataBinding {
  public final TextView btnCreateGroupDone;

  public final EditText etCreateGroupName;

  public final ImageView ivCreateGroupEditBg;

  public final ProgressBar progressBar;

  public final EpoxyRecyclerView rvCreateGroupSamples;

  public final Toolbar toolbarCreateGroup;

  public final TextView tvCreateGroupHint;

  public final TextView tvCreateGroupName;

  public final TextView tvCreateGroupNameText;

  public final TextView tvCreateGroupSimpleTitle;

  public final TextView tvCreateGroupTitle;

  public final View viewDivider;

  /**
   * Set through the subclass's setViewModel, which also marks the bindings dirty and requests a
   * rebind. Assigning the field directly would skip that rebind.
   */
  protected CreateGroupViewModel viewModel;

  /**
   * The parameter order differs from the field order: tvCreateGroupNameText comes before
   * tvCreateGroupName. A caller passing views by position must follow this list, not the fields.
   * Each reference is stored once in a final field.
   */
  protected CreateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCreateGroupDone, EditText etCreateGroupName, ImageView ivCreateGroupEditBg,
      ProgressBar progressBar, EpoxyRecyclerView rvCreateGroupSamples, Toolbar toolbarCreateGroup,
      TextView tvCreateGroupHint, TextView tvCreateGroupNameText, TextView tvCreateGroupName,
      TextView tvCreateGroupSimpleTitle, TextView tvCreateGroupTitle, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateGroupDone = btnCreateGroupDone;
    this.etCreateGroupName = etCreateGroupName;
    this.ivCreateGroupEditBg = ivCreateGroupEditBg;
    this.progressBar = progressBar;
    this.rvCreateGroupSamples = rvCreateGroupSamples;
    this.toolbarCreateGroup = toolbarCreateGroup;
    this.tvCreateGroupHint = tvCreateGroupHint;
    this.tvCreateGroupName = tvCreateGroupName;
    this.tvCreateGroupNameText = tvCreateGroupNameText;
    this.tvCreateGroupSimpleTitle = tvCreateGroupSimpleTitle;
    this.tvCreateGroupTitle = tvCreateGroupTitle;
    this.viewDivider = viewDivider;
  }
}
