/*
 * Explore screen that binds category tabs to a ViewPager of pages. The search bar opens search,
 * and the back arrow closes the activity with a slide-down animation. A back press steps one tab
 * left before closing. Each page selection is tracked using the category list stored in
 * preferences.
 */
package video.social.comunidad.kalo.video.explore;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import video.social.comunidad.kalo.R;
import video.social.comunidad.kalo.common.EventTracker;
import video.social.comunidad.kalo.common.helper.AppPreferences;
import video.social.comunidad.kalo.main.MainActivity;
import video.social.comunidad.kalo.mvp.MvpFragment;
import video.social.comunidad.kalo.retrofit.schema.VideoCategory;
import video.social.comunidad.kalo.search.SearchActivity;

/**
 * Fragment for Explore
 */
public class ExploreFragment extends MvpFragment<ExplorePresenter>
    implements ExploreView, MainActivity.OnBackPressListener {

  private ConstraintLayout searchBar;
  private TabLayout tabLayout;
  private ViewPager viewPager;
  private ExplorePagerAdapter pagerAdapter;

  @Override protected int getLayoutId() {
    return R.layout.fragment_explore;
  }

  @Override public ExplorePresenter createPresenter() {
    return new ExplorePresenterImpl();
  }

  @Override protected void initViews(View view) {
    tabLayout = view.findViewById(R.id.tabs);
    viewPager = view.findViewById(R.id.viewpager);
    // Uses the child fragment manager because the pages are fragments nested inside this one.
    pagerAdapter = new ExplorePagerAdapter(getChildFragmentManager(), getContext());
    viewPager.setAdapter(pagerAdapter);
    tabLayout.setupWithViewPager(viewPager);
    searchBar = view.findViewById(R.id.search_bar);

    View anim = view.findViewById(R.id.back);
    anim.setOnClickListener(view1 -> {
      closeActivity();
      // The click is tracked after the close is requested.
      SensorsDataAutoTrackHelper.trackViewOnClick(view1);
    });
  }

  @Override protected void setupListeners() {
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        List<?> categoryList =
            AppPreferences.getVideoCategories(getContext());
        // Relies on the page order matching the order of the stored category list.
        VideoCategory videoCategory = (VideoCategory) categoryList.get(position);
        EventTracker.trackCategorySelected(getContext(), videoCategory);
      }
    });

    searchBar.setOnClickListener(view -> {
      startActivity(new Intent(getActivity(), SearchActivity.class));
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    });
  }

  @Override public boolean onBackPressed() {
    // Before the views exist, the default handling applies.
    if (viewPager == null) return super.onBackPressed();

    int pos = viewPager.getCurrentItem();
    // On tab 2, back moves to tab 1; on tab 0, it closes the activity. Either way the press counts
    // as handled.
    if (pos > 0) {
      viewPager.setCurrentItem(pos - 1, true);
      return true;
    } else {
      closeActivity();
      return true;
    }
  }

  private void closeActivity() {
    // The fragment may no longer be attached, so there may be no activity to finish.
    if (getActivity() != null) {
      getActivity().finish();
      getActivity().overridePendingTransition(R.anim.stay, R.anim.abc_slide_out_bottom);
    }
  }

  @Override public String getPageName() {
    return "ExploreFragment";
  }

  @Override public void onShown() {

  }

  @Override public void onHidden() {

  }
}
