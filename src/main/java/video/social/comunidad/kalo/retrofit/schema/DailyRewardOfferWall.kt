package video.social.comunidad.kalo.retrofit.schema

import i.h.a.g_2
import i.h.a.i_2

/**
 * An absent key yields 0, while an explicit JSON null yields null.
 */
@i_2(generateAdapter = true)
data class DailyRewardOfferWall(
  @g_2(name = "bonus_amount")
  var bonusAmount: Int?=0,
  @g_2(name = "max_total_count")
  var maxTotalCount: Int?=0,
  @g_2(name = "left_count")
  var leftCount: Int?=0
)
