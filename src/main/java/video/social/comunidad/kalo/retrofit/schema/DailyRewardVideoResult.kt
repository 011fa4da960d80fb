package video.social.comunidad.kalo.retrofit.schema

import i.h.a.g_2
import i.h.a.i_2

/**
 * These are non-null Ints: absent keys take 0, and a JSON null fails parsing.
 */
@i_2(generateAdapter = true)
data class DailyRewardVideoResult(
  @g_2(name = "bonus_amount")
  var bonusAmount: Int=0,
  @g_2(name = "max_total_count")
  var maxTotalCount: Int=0,
  @g_2(name = "left_count")
  var leftCount: Int=0
)
