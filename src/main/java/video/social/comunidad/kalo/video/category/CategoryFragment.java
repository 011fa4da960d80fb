/*
 * Shows one video category as a lazily loaded list. The presenter is built from the category
 * passed in the arguments. The first visible moment and each pull-to-refresh load page zero, and
 * scrolling to the end loads the next page. Each page comes back through showVideos, which appends
 * list rows and, when the ad config asks for it, inserts an ad row every six videos. Tapping a row
 * opens the video page and remembers the video so onResume can report the return. Like events
 * received between onViewCreated and onDestroyView adjust the like count shown on the matching
 * row.
 */
package video.social.comunidad.kalo.video.category;

import timber.log.Timber;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.uikit.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;

import video.social.comunidad.kalo.KaloApplication;
import video.social.comunidad.kalo.common.AdItems;
import video.social.comunidad.kalo.common.EventTracker;
import video.social.comunidad.kalo.common.event.LikeEvent;
import video.social.comunidad.kalo.common.adapter.BaseItemModel;
import video.social.comunidad.kalo.common.loadmore.EndlessScrollListener;
import video.social.comunidad.kalo.core.DeepLinkNavigator;
import video.social.comunidad.kalo.core.service.VideoLocation;
import video.social.comunidad.kalo.mvp.MvpFragment;
import video.social.comunidad.kalo.retrofit.schema.Video;
import video.social.comunidad.kalo.retrofit.schema.VideoCategory;
import video.social.comunidad.kalo.videodetail.VideoList;

public class CategoryFragment extends MvpFragment<CategoryPresenter> implements CategoryView {

  private VideoCategory category;

  private RecyclerView recyclerView;

  private EndlessScrollListener loadMoreHelper;

  /**
   * Set together with clickedVideo by the item click listener and cleared in onResume, so the
   * return is reported once per click.
   */
  private boolean refreshOnResume = false;

  //Keep the video that was clicked
  private Video clickedVideo;

  /**
   * Holds only the video rows, never the ad rows, so its size is both the next video's index and
   * the count that spaces the ads.
   */
  private List<BaseItemModel> items = new ArrayList<>();

  /**
   * Callback handed to VideoList; it asks the presenter for the next page without resetting.
   */
  private final VideoList videoList = new VideoList(VideoLocation.explore, () -> {
    presenter.loadVideos(false);
    return Unit.INSTANCE;
  });

  /**
   * Stores the category under "ARG_CATEGORY", the key createPresenter reads back.
   */
  public static CategoryFragment newInstance(VideoCategory category) {
    Bundle args = new Bundle();
    args.putParcelable("ARG_CATEGORY", category);
    CategoryFragment fragment = new CategoryFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_category;
  }

  /**
   * Paired with onFirstVisible, which makes the first full load instead of doing it when the views
   * are built.
   */
  @Override protected boolean isLazy() {
    return true;
  }

  @Override public void onFirstVisible() {
    super.onFirstVisible();
    Timber.d("init category: %s", category.getName());
    if (presenter != null) {
      presenter.loadVideos(true);
    }
    // The spinner is stopped again by finishRefresh in showVideos or showError.
    refreshLayout.setRefreshing(true);
  }

  public String getPageName() {
    // A category named "Music" gives "CategoryFragment_Music"; without a category the plain name
    // is used.
    return category == null ? "CategoryFragment" : "CategoryFragment_" + category.getName();
  }

  @Override protected void initViews(View view) {
    recyclerView = view.findViewById(R.id.rv_shot_list);
    recyclerView.setLayoutManager(layoutManagerFor(getViewModelAdapter()));
    recyclerView.setAdapter(getViewModelAdapter());
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  @Override protected void setupListeners() {
    loadMoreHelper = new EndlessScrollListener(() -> {
      presenter.loadVideos(false);
    });

    recyclerView.addOnScrollListener(loadMoreHelper);
  }

  @Override public CategoryPresenter createPresenter() {
    Bundle args = getArguments();
    // If the argument is missing or of another type, category stays null, and the presenter then
    // skips every load.
    if (args != null && args.get("ARG_CATEGORY") instanceof VideoCategory) {
      this.category = getArguments().getParcelable("ARG_CATEGORY");
    }
    return new CategoryPresenterImpl(category);
  }

  @Override public void showError(String reason) {
    if (reason == null) {
      reason = getString(R.string.fail_to_fetch_data);
    }

    Toast.makeText(getContext(), reason, Toast.LENGTH_LONG).show();

    // Keeps load-more enabled after a failure, so the next scroll to the end retries the page.
    loadMoreHelper.setHasMore(true);
    finishRefresh();
  }

  @Override public boolean hasVideos() {
    return !getViewModelAdapter().isEmpty();
  }

  @Override public void showVideos(List<Video> videos, boolean reset) {

    // A reset empties the video rows, the adapter and the load-more state together, so indexes
    // restart at zero.
    if (reset) {
      items.clear();
      getViewModelAdapter().clear();
      loadMoreHelper.reset();
    }

    List<BaseItemModel> itms = new ArrayList<>();
    if (KaloApplication.getInstance().getManagers().getAdConfig().needShowExploreBannerAd()){
      Timber.tag("ApplovinBannerAd").d(""+KaloApplication.getInstance().getManagers().getAdConfig().needShowExploreBannerAd());
      for(Video item : videos){
        // The check uses the video count before the current video is added. With 10 new videos and
        // an empty list, one ad goes in before the seventh video. A following page that starts at
        // 10 gets an ad before the 13th video. The non-zero test keeps an ad off the very top.
        if(items.size()%6 == 0 && items.size()!=0){
          itms.add(AdItems.INSTANCE.createAdViewModel());
        }
        // The index counts only videos, so ad rows do not shift it. It matches the presenter's
        // video list, which is cleared and appended in the same order.
        VideoListItem videoItem = new VideoListItem(item, getItemClickListener(), items.size());
        itms.add(videoItem);
        items.add(videoItem);
      }
    }else {
      for (Video video : videos) {
        VideoListItem shotListItem = new VideoListItem(video, getItemClickListener(), items.size());
        itms.add(shotListItem);
        items.add(shotListItem);
      }
    }

    // The adapter receives ads and videos, while items keeps only the videos.
    getViewModelAdapter().addViewModels((List) itms, false);
    List<Video> shown = new ArrayList<>();
    // Every entry in items is a VideoListItem, so each getData is cast to Video. The full list of
    // shown videos, not just this page, is handed to videoList.
    for (BaseItemModel item : items) shown.add((Video) item.getData());
    videoList.show(shown);
    // An empty page turns load-more off until the next reset or error.
    loadMoreHelper.setHasMore(videos.size() != 0);
    finishRefresh();

  }

  private VideoListItem.OnItemClickListener itemClickListener;
  /**
   * Built once and reused, so all rows share one listener instance.
   */
  private VideoListItem.OnItemClickListener getItemClickListener() {

    if (itemClickListener == null) {
      // The position is resolved through the presenter. The clicked video and the resume flag are
      // set before navigating, so onResume can report the return.
      itemClickListener = pos -> {
        Video video = presenter.getVideo(pos);
        clickedVideo = video;
        refreshOnResume = true;

        EventTracker.trackVideoClick(
            getContext(), VideoLocation.explore.name(),
            video
        );
        KaloApplication.getInstance().getManagers().getAdManager().onVideoOpen(getContext(), "explore", video);
        videoList.open();
        DeepLinkNavigator.INSTANCE.openVideoPage(getContext(), video.getId(),
                video, VideoLocation.explore, null, null,
                null
        );
      };
    }
    return itemClickListener;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Registration here is undone in onDestroyView, so events only arrive while the view exists.
    EventBus.getDefault().register(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNewFollowFeeds(LikeEvent likeEvent) {
    // Walks the adapter rows, skipping any whose data is not a Video. Only the first row whose id
    // matches is changed. A like adds one; an unlike subtracts one but never goes below zero. For
    // example, a count of 0 stays 0.
    for (int i = 0; i < getViewModelAdapter().getViewModelList().size(); i++) {
      BaseItemModel item = (BaseItemModel) getViewModelAdapter().getViewModelList().get(i);
      Object o = item.getData();
      if (o instanceof Video) {
        Video video = (Video) o;
        if (video.getId() == likeEvent.getVideoId()) {
          if (likeEvent.isLiked()) {
            video.setLikeCount(video.getLikeCount() + 1);
            getViewModelAdapter().notifyItemChanged(i);
          } else {
            int count = video.getLikeCount() - 1;
            video.setLikeCount(count < 0 ? 0 : count);
            getViewModelAdapter().notifyItemChanged(i);
          }
          break;
        }
      }
    }
  }

  @Override protected void onRefresh() {
    presenter.loadVideos(true);
  }

  @Override public void onResume() {
    super.onResume();
    // Redraws every row so changes made while the fragment was away show up.
    getViewModelAdapter().notifyDataSetChanged();

    if (refreshOnResume && clickedVideo != null) {
      // Cleared before the call, so onVideoReturn fires only once for each clicked video.
      refreshOnResume = false;

      KaloApplication.getInstance().getManagers().getAdManager()
          .onVideoReturn(getContext(), "explore", clickedVideo);
    }
  }
}
