/*
 * Chained builder contract implemented by VideoTipsRanksItemModel, so callers can set the
 * onClickTop123 handler, id, ranks list and count text in one chain.
 */
package video.social.comunidad.kalo.videodetail_module;

import android.view.View;

import java.util.List;

import video.social.comunidad.kalo.retrofit.schema.RanksItem;

public interface VideoTipsRanksModelBuilder {
  VideoTipsRanksModelBuilder onClickTop123(View.OnClickListener onClick);

  VideoTipsRanksModelBuilder id(CharSequence id);

  VideoTipsRanksModelBuilder topRanks(List<RanksItem> topRanks);

  VideoTipsRanksModelBuilder sendGiftPeoplesCountText(String text);
}
