/*
 * Checks the reward rules on the schema objects (challenges, daily check-ins and intraday
 * check-ins) and how RewardsAdapter labels each row, with no backend involved. The tests build
 * model objects by hand, read derived properties such as isWaitingToClaim or nextReward, and
 * compare them with fixed expectations. The adapter test binds rows straight through
 * onCreateViewHolder and onBindViewHolder, so no RecyclerView layout is needed.
 */
package video.social.comunidad.kalo.rewards

import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import video.social.comunidad.kalo.retrofit.schema.ChallengeObject
import video.social.comunidad.kalo.retrofit.schema.ChallengeStatus
import video.social.comunidad.kalo.retrofit.schema.ChallengeUserRecord
import video.social.comunidad.kalo.retrofit.schema.DailyCheckInResult
import video.social.comunidad.kalo.retrofit.schema.DailyCheckInStatus
import video.social.comunidad.kalo.retrofit.schema.IntradayCheckInRecord
import video.social.comunidad.kalo.retrofit.schema.IntradayCheckInStatus
import video.social.comunidad.kalo.retrofit.schema.DailyUploadResult
import video.social.comunidad.kalo.rewards.types.RewardTypeNames

/**
 * The check-in and challenge rules the REWARD tab rests on, and how its list shows them.
 */
@RunWith(RobolectricTestRunner::class)
class RewardRulesTest {

    /**
     * Builds a challenge worth 10 that needs `required` completions; a null `done` leaves
     * userRecord null, which the first assertion treats as not complete.
     */
    private fun challenge(required: Int, done: Int?, claimed: Int = 0) = ChallengeObject().apply {
        bonus = 10
        requireCount = required
        userRecord = done?.let { ChallengeUserRecord().apply { completeCount = it; bonusClaimed = claimed } }
    }

    @Test
    fun aChallengeWaitsToBeClaimedOnceDoneAndUntilClaimed() {
        // With no user record a challenge is not complete, even when it needs only one completion.
        assertFalse(challenge(1, null).isComplete)
        // Two of three done is not yet claimable, three of three is, and claimed = 1 takes it out
        // of the waiting state again.
        assertFalse(challenge(3, 2).isWaitingToClaim)
        assertTrue(challenge(3, 3).isWaitingToClaim)
        assertFalse(challenge(3, 3, claimed = 1).isWaitingToClaim)

        // Only three challenges are set here, and inviteFriends has 0 of 1 done, so the status as
        // a whole is not complete.
        val status = ChallengeStatus().apply {
            tipGift = challenge(1, 1)
            watchVideoReward = challenge(5, 5)
            inviteFriends = challenge(1, 0)
        }
        // A missing challenge counts as done; inviting friends is not.
        assertFalse(status.isAllChallengesComplete)
        // Watching videos comes before the tip in the order of the next claim.
        assertEquals("watch_video", status.nextUnclaimedChallenge()!!.second)
        // Once the video challenge is marked claimed, the tip challenge (1 of 1, unclaimed)
        // becomes the next one offered.
        status.watchVideoReward = challenge(5, 5, claimed = 1)
        assertEquals("tip_gift", status.nextUnclaimedChallenge()!!.second)
        // With the tip challenge removed and the video one claimed, nothing is left to claim, so
        // the result is null rather than an empty pair.
        status.tipGift = null
        assertNull(status.nextUnclaimedChallenge())
    }

    @Test
    fun theDailyRewardsStartOverAfterTheLastDay() {
        // With one day done, the next reward is 20, the second entry. With three days done on a
        // three-entry list, it wraps back to the first entry, 10.
        val week = DailyCheckInStatus().apply { dailyRewards = listOf(10, 20, 30) }
        week.consecutiveCheckedInDays = 1
        assertEquals(20, week.nextReward())
        week.consecutiveCheckedInDays = 3
        assertEquals(10, week.nextReward())

        // The result arrives as a map of doubles, and amount reads kalo_amount back as the Int 30.
        // Three consecutive check-ins against a three-day week make this the last day.
        val result = DailyCheckInResult().apply {
            result = mapOf("kalo_amount" to 30.0, "number_of_consecutive_daily_check_ins" to 3.0)
        }
        assertEquals(30, result.amount)
        assertTrue(result.isLastDay(week))

        // At step 1 of intervals [5, 10, 20], the expected next reward is 20. At step 3, the next
        // reward is 0 and all of today's check-ins count as done.
        val intraday = IntradayCheckInStatus().apply {
            rewardsForEachInterval = listOf(5, 10, 20)
            timeIntervals = listOf(30, 60, 120)
            record = IntradayCheckInRecord().apply { step = 1 }
        }
        assertEquals(20, intraday.nextReward())
        assertFalse(intraday.completeAllCheckInToday())
        intraday.record.step = 3
        assertEquals(0, intraday.nextReward())
        assertTrue(intraday.completeAllCheckInToday())
    }

    @Test
    fun theListOffersClaimOnlyForDoneTasks() {
        val context = RuntimeEnvironment.getApplication()
        // The keys are reward type ids, and a linked map keeps insertion order, so adapter
        // positions 0, 1 and 2 follow the order written here.
        val items = linkedMapOf(
                2 to RewardsAdapter.RewardItem(challenge(5, 5)),
                11 to RewardsAdapter.RewardItem(challenge(3, 1)),
                12 to RewardsAdapter.RewardItem(DailyUploadResult(15, claim = false)))
        val adapter = RewardsAdapter(context, items)
        val parent = FrameLayout(context)
        // Each position gets a fresh holder of view type 0 and is bound directly. Each row's
        // result is its title, the text of the button's first child, and the claimable flag from
        // the button's tag.
        val labels = (0 until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(holder, position)
            val tag = holder.claimButton.tag as RewardsAdapter.ClickTag
            Triple(holder.titleView.text.toString(), (holder.claimButton.getChildAt(0) as TextView).text.toString(), tag.claimable)
        }
        assertEquals(listOf(Triple("Watch videos", "Claim", true), Triple("Check in every day", "Keep going", false),
                Triple("Upload a video today", "Go", false)), labels)
        // Type id 12 has the name DAILY_UPLOAD, and an id with no name, such as 15, gives an empty
        // string rather than null.
        assertEquals("DAILY_UPLOAD", RewardTypeNames.nameOf(12))
        assertEquals("", RewardTypeNames.nameOf(15))
    }
}
