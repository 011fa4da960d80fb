/*
 * Gives the cover screen's code typed references to the views of its layout. Each view is found by
 * id once, from the given root, in the constructor.
 */
package video.social.comunidad.kalo.shortvideo.recordbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import video.social.comunidad.kalo.shortvideo.R;
import video.social.comunidad.kalo.shortvideo.activity.videocover.VideoFrameSeekBar;

/**
 * The cover screen (activity_video_cover): the chosen frame, the strip of frames with the seek
 * bar over it, and Next; it binds no variables.
 */
public class ActivityVideoCoverBinding extends ViewsOnlyBinding {
  public final ImageView ivVideoCover;
  /**
   * VideoCoverActivity sets this container's height to the thumbnail height.
   */
  public final FrameLayout layoutVideoCoverFrames;
  /**
   * VideoCoverActivity gives it a horizontal layout manager and the frame adapter.
   */
  public final RecyclerView rvVideoCoverFrames;
  /**
   * VideoCoverActivity listens to it and shows the frame at each new position as the cover.
   */
  public final VideoFrameSeekBar videoFrameSeekBar;
  public final TextView tvVideoCoverNext;

  public ActivityVideoCoverBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    this.ivVideoCover = root.findViewById(R.id.ivVideoCover);
    this.layoutVideoCoverFrames = root.findViewById(R.id.layoutVideoCoverFrames);
    this.rvVideoCoverFrames = root.findViewById(R.id.rvVideoCoverFrames);
    this.videoFrameSeekBar = root.findViewById(R.id.videoFrameSeekBar);
    this.tvVideoCoverNext = root.findViewById(R.id.tvVideoCoverNext);
  }
}
