/*
 * Holds typed references to the views of the location search layout, plus the SearchViewModel they
 * show, for the data-binding framework. The subclass LocationSearchBindingImpl finds each view in
 * the inflated layout and passes it to this constructor, which only stores it. Later, while
 * copying the view model's LiveData values into these fields, it reads mViewModel.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import video.social.comunidad.kalo.profile.edit.SearchViewModel;

public abstract class LocationSearchBinding extends ViewDataBinding {
  public final View editTextBackground;

  /**
   * Two-way: edits typed here are written back into the view model's search text by the subclass's
   * inverse listener.
   */
  public final EditText searchEditText;

  public final ImageView ivLocationCity;

  public final ImageView ivSearch;

  public final View locationDivider;

  public final ProgressBar locationProgress;

  public final ProgressBar searchProgress;

  public final RecyclerView resultsList;

  public final Toolbar toolbar;

  public final View toolbarDivider;

  public final TextView tvEmptyStateText;

  public final TextView tvLocationCityName;

  public final TextView tvResultsEmptyText;

  public final TextView tvResultsTitle;

  public final TextView tvSearchCityName;

  public final TextView tvTitleLocationCity;

  public final TextView tvTitleSearchCity;

  public final TextView tvToolbarTitle;

  /**
   * Null until LocationSearchBindingImpl.setViewModel runs. While it is null, a rebind pass leaves
   * the LiveData slots unregistered and falls back to default values.
   */
  protected SearchViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks (8 for
   * LocationSearchBindingImpl). The views arrive already resolved and are stored without checks.
   */
  protected LocationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View editTextBackground, EditText searchEditText, ImageView ivLocationCity,
      ImageView ivSearch, View locationDivider, ProgressBar locationProgress,
      ProgressBar searchProgress, RecyclerView resultsList, Toolbar toolbar, View toolbarDivider,
      TextView tvEmptyStateText, TextView tvLocationCityName, TextView tvResultsEmptyText,
      TextView tvResultsTitle, TextView tvSearchCityName, TextView tvTitleLocationCity,
      TextView tvTitleSearchCity, TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextBackground = editTextBackground;
    this.searchEditText = searchEditText;
    this.ivLocationCity = ivLocationCity;
    this.ivSearch = ivSearch;
    this.locationDivider = locationDivider;
    this.locationProgress = locationProgress;
    this.searchProgress = searchProgress;
    this.resultsList = resultsList;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.tvEmptyStateText = tvEmptyStateText;
    this.tvLocationCityName = tvLocationCityName;
    this.tvResultsEmptyText = tvResultsEmptyText;
    this.tvResultsTitle = tvResultsTitle;
    this.tvSearchCityName = tvSearchCityName;
    this.tvTitleLocationCity = tvTitleLocationCity;
    this.tvTitleSearchCity = tvTitleSearchCity;
    this.tvToolbarTitle = tvToolbarTitle;
  }
}
