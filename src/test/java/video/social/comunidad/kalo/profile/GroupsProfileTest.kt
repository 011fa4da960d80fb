/*
 * Exercises the group and profile screens against a KaloBackend started for each test. Each test
 * signs in as one of its users and drives real activities through Robolectric, finding views by
 * the text they show. open builds an activity directly, next builds whatever the app last queued,
 * and from gives a bare Activity for DeepLinkNavigator calls to launch from. Every controller goes
 * into opened so that stop can tear it down before the backend stops. Checks read either the shown
 * views and dialogs or the backend's records and the app's group service.
 */
package video.social.comunidad.kalo.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.KaloBackend
import org.junit.After
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.event.GiftSentEvent
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.common.helper.LikeVideoIdsHelper
import video.social.comunidad.kalo.common.view.maintab.KaloMainTab
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.ImagePreviewFragment
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.group_module.data.GroupMemberRequest
import video.social.comunidad.kalo.main.MainActivity
import video.social.comunidad.kalo.onboarding.signuppromo.SignupLoginActivity
import video.social.comunidad.kalo.photopicker.KaloPhotoPickerActivity
import video.social.comunidad.kalo.profile.edit.EditMyProfileActivity
import video.social.comunidad.kalo.profile.edit.EditMyProfileFragment
import video.social.comunidad.kalo.retrofit.request.LoginRequest
import video.social.comunidad.kalo.retrofit.schema.Comment
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.ui.group.GroupCreateJoinActivity
import video.social.comunidad.kalo.ui.group.GroupDetailFragment
import video.social.comunidad.kalo.ui.group.GroupMembersActivity
import video.social.comunidad.kalo.videodetail.CommentPostedEvent
import video.social.comunidad.kalo.wallet.WalletActivity
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Groups (hub, create, page, members, edit, cover) and profiles (own, other, follow lists, editor, photo) and the
 * Me tab against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class GroupsProfileTest {
    private lateinit var backend: KaloBackend
    private val app get() = RuntimeEnvironment.getApplication() as KaloApplication
    /**
     * Calls through it go to the backend with whatever user is currently saved in the app.
     */
    private val groups get() = app.appComponent.groupService
    /**
     * Collects every controller built by open, next or from.
     */
    private val opened = ArrayList<ActivityController<out Activity>>()

    @Before
    fun start() {
        backend = KaloBackend().start()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", backend.baseUrl).commit()
        AppPreferences.setShowedSigninTutorial()
    }

    @After
    fun stop() {
        // Reverse order tears down the most recently built screen first. The isDestroyed check
        // skips screens that were already destroyed.
        opened.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        backend.stop()
    }

    /**
     * first throws NoSuchElementException when no backend user has that username.
     */
    private fun user(name: String) = backend.users.values.first { it["username"] == name }
    private fun hash(name: String) = user(name)["user_hash"] as String

    /**
     * Every path gives the backend record the token "token-<name>".
     */
    private fun signIn(name: String) {
        val u = user(name).apply { this["login_token"] = "token-$name" }
        // Only ana goes through the real login request, so her saved user holds what the backend
        // returns. The return ends the function there, while the other names get a KaloUser built
        // locally.
        if (name == "ana") return app.appComponent.userHelper.saveUser(app.appComponent.kaloServiceApi.login(
                LoginRequest("ana@example.com", "sunflower", null, null, null)).blockingGet().body()!!.data, false)
        app.appComponent.userHelper.saveUser(KaloUser(userHash = u["user_hash"] as String, userId = u["user_id"] as String,
                userName = name, loginToken = "token-$name"), false)
    }

    private fun waitFor(what: () -> Boolean) = waitFor({ "" }, what)

    /**
     * Polls for up to 10 seconds, idling the main looper in 100 ms steps between checks. It then
     * asserts once more, so a late success still passes and a timeout fails with why()'s text.
     */
    private fun waitFor(why: () -> Any, what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        assertTrue(why().toString(), what())
    }

    /**
     * Collects a view and its descendants depth-first in child order. It skips any subtree that is
     * not shown, because isShown also checks ancestors, so only visible views are matched.
     */
    private fun views(view: View, out: MutableList<View> = ArrayList()): List<View> {
        if (!view.isShown) return out
        out += view
        if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), out)
        return out
    }

    /**
     * Adds the decor views of dialogs that are still showing, so labels inside dialogs can be
     * found. Dialogs that are dismissed but still listed are filtered out.
     */
    private fun roots(a: Activity) = listOf(a.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    private fun texts(a: Activity) = roots(a).flatMap { views(it) }.mapNotNull { (it as? TextView)?.text?.toString() }

    private fun click(a: Activity, text: String) {
        see(a, text)
        // Takes the first exact match in window-then-dialog order. It climbs parents until one is
        // clickable, because the label itself may not take clicks.
        var view = roots(a).flatMap { views(it) }.filter { it is TextView && it.text.toString() == text }[0]
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    /**
     * Searches only the activity's own window, not dialogs, and types into the last EditText in
     * depth-first order.
     */
    private fun type(a: Activity, text: String) { // into the field on top
        waitFor { views(a.window.decorView).any { it is EditText } }
        (views(a.window.decorView).last { it is EditText } as EditText).setText(text)
    }

    /**
     * Waits for each string in turn. If one never appears, the failure message lists the texts on
     * screen.
     */
    private fun see(a: Activity, vararg shown: String) = shown.forEach { s -> waitFor({ "$s not in ${texts(a)}" }) { s in texts(a) } }

    /**
     * Takes the next queued started intent. The intent must name a component, or the !! throws.
     */
    private fun next(): Activity {
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // Building from the app's own intent lets the new screen see the extras the app put on it.
        return Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()
    }

    /**
     * setClass points the intent at the given type and keeps any extras the caller added.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T =
            Robolectric.buildActivity(type, intent.setClass(app, type)).also { opened += it }.setup().get()

    /**
     * A bare Activity serves as the context that DeepLinkNavigator launches from. Its start lands
     * in the queue that next() reads.
     */
    private fun from() = Robolectric.buildActivity(Activity::class.java).also { opened += it }.setup().get()

    /**
     * Classifies a user from the returned creator, admins and members, checked in that order. A
     * user found in none of them is "out".
     */
    private fun role(group: Int, name: String) = groups.getGroupMembers(GroupMemberRequest(hash(name), group, 0, 20))
            .blockingGet().body()!!.data!!.let { m -> when {
                m.creator?.userHash == hash(name) -> "creator"; m.admins.orEmpty().any { it.userHash == hash(name) } -> "admin"
                m.members.orEmpty().any { it.userHash == hash(name) } -> "member"; else -> "out" } }

    @Test
    fun hubListsGroupsAndCreatesOneWhosePageOpens() {
        signIn("ana")
        val hub = open(GroupCreateJoinActivity::class.java)
        // The hub first shows My groups. Join groups then lists groups the user is not in, such as
        // Dance crew.
        see(hub, "My groups", "Cat lovers")
        click(hub, "Join groups")
        see(hub, "Dance crew")
        click(hub, "Create group")
        val create = next()
        // A name that differs from Cat lovers only in letter case is refused with a toast, and the
        // screen stays open for a second try.
        type(create, "cat LOVERS")
        click(create, "Create")
        waitFor { ShadowToast.getTextOfLatestToast() == "This group name is taken" }
        type(create, "Skaters")
        click(create, "Create")
        waitFor { create.isFinishing }
        // next() opens the page of the new group, where the creator is its only member and is
        // offered Edit group.
        see(next(), "Skaters", "1 members", "Edit group")
        assertEquals("creator", role(5, "ana"))
    }

    @Test
    fun aVisitorJoinsTheGroupSharesItAndSeesItsMembers() {
        signIn("dani")
        DeepLinkNavigator.openGroupDetail(from(), 1, null, null, groupDetailPath = null)
        val page = next()
        // dani is not yet a member, so the page offers Join.
        see(page, "Cat lovers", "Cats, every day", "3 members", "1 posts", "Join")
        click(page, "Join")
        see(page, "4 members")
        // After joining, the count rises by one and the Join label is gone.
        assertFalse("Join" in texts(page))
        assertEquals("member", role(1, "dani"))
        click(page, "Share")
        click(page, "Whatsapp")
        // A chooser wraps the send intent in EXTRA_INTENT. It is unwrapped when present so that
        // either launch style passes.
        val sent = shadowOf(app).nextStartedActivity.let { if (it.action == Intent.ACTION_CHOOSER) it.getParcelableExtra(Intent.EXTRA_INTENT)!! else it }
        assertEquals("Join my group Cat lovers on Kalo: https://videoshare.example/group_invite?group_id=1&invite_user_hash=${hash("dani")}",
                sent.getStringExtra(Intent.EXTRA_TEXT))
        // The avatar strip itself may not take clicks, so the loop climbs to its first clickable
        // ancestor.
        var avatars: View = page.findViewById(R.id.groupMemberView)
        while (!avatars.isClickable) avatars = avatars.parent as View
        avatars.performClick()
        val members = next()
        see(members, "Members (4)", "dani")
        // drop(1) removes the header. Each name is followed by its role label, with the creator
        // first.
        assertEquals(listOf("ana", "Creator", "bea", "Admin", "carlos", "Member", "dani", "Member"), texts(members).drop(1))
    }

    @Test
    fun theCreatorNamesAnAdminAndRemovesOne() {
        signIn("ana")
        val members = open(GroupMembersActivity::class.java, Intent().putExtra("group_id", 1))
        see(members, "Members (3)", "carlos")
        click(members, "Remove") // bea's, the admin's
        // Both the backend role and the toast are awaited, because the removal finishes
        // asynchronously.
        waitFor { role(1, "bea") == "out" }
        waitFor { ShadowToast.getTextOfLatestToast() == "Done" }
        click(members, "Make admin")
        waitFor { role(1, "carlos") == "admin" }
        // The creator row has no buttons, while the new admin's row offers both Remove admin and
        // Remove.
        waitFor({ texts(members) }) { texts(members) == listOf("Members (2)", "ana", "Creator", "carlos", "Admin", "Remove admin", "Remove") }
    }

    @Test
    fun anAdminRemovesOnlyPlainMembers() {
        signIn("bea")
        val members = open(GroupMembersActivity::class.java, Intent().putExtra("group_id", 1))
        see(members, "carlos")
        // As admin, bea sees Remove only on the plain member's row. No Make admin is shown
        // anywhere.
        assertEquals(listOf("ana", "Creator", "bea", "Admin", "carlos", "Member", "Remove"), texts(members).drop(1))
        // The promotion is tried directly through the service, and the backend refuses it for an
        // admin.
        assertFalse(groups.addAdmin("1", hash("carlos")).blockingGet().isSuccessful)
        click(members, "Remove")
        waitFor { role(1, "carlos") == "out" }
    }

    @Test
    fun theCreatorRenamesTheGroupFromItsPage() {
        signIn("ana")
        DeepLinkNavigator.openGroupDetail(from(), 1, null, null, groupDetailPath = null)
        val page = next()
        see(page, "Cat lovers")
        click(page, "Edit group")
        val editor = next()
        // The editor opens with the group's name, its member count and a completeness figure.
        see(editor, "Your group is 66% complete", "Cat lovers", "3 members")
        click(editor, "Group name")
        // The name row opens a view showing Group ID. That label disappears once Save has closed
        // the view.
        see(editor, "Group ID", "1")
        type(editor, "Cat people")
        click(editor, "Save")
        waitFor { "Group ID" !in texts(editor) && "Cat people" in texts(editor) }
        assertEquals("Cat people", groups.getGroupInfo(mapOf("group_id" to 1)).blockingGet().body()!!.data!!.name)
        // The page opened earlier picks up the new name without being rebuilt.
        see(page, "Cat people")
    }

    @Test
    fun theMeTabShowsTheOwnProfileWithGroupsAndLikedVideos() {
        signIn("ana")
        val main = open(MainActivity::class.java)
        main.findViewById<KaloMainTab>(R.id.mainTab).select(KaloMainTab.Tab.PROFILE)
        // Counts the follows entries whose second element is ana, which gives her follower count
        // whatever the backend holds.
        val followers = backend.follows.count { it.second == hash("ana") }.toString()
        see(main, "ana", "Dancer", followers, "Followers", "My groups", "Cat lovers", "Posts 2", "120")
        click(main, "Liked")
        // Titles are read from ProfileVideoItemView tiles, not from text. Exactly one liked video
        // is expected.
        waitFor { views(main.window.decorView).mapNotNull { (it as? ProfileVideoItemView)?.video?.title } == listOf("Salsa steps") }
        click(main, "My groups")
        // Tapping My groups only queues the hub's intent here, and the test checks its target
        // class.
        assertEquals(GroupCreateJoinActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun anotherUsersProfileIsFollowedAndUnfollowed() {
        signIn("ana")
        DeepLinkNavigator.openUserProfile(from(), hash("carlos"), ProfileLocation.home)
        val page = next()
        see(page, "carlos", "Follow")
        click(page, "Follow")
        // Infix to binds tighter than in, so this checks the (follower, followed) pair.
        waitFor { hash("ana") to hash("carlos") in backend.follows }
        waitFor { "Follow" !in texts(page) }
        // The cancel-follow control is clicked by its id, not by a label.
        page.findViewById<View>(R.id.ivProfileInfoCancelFollow).performClick()
        waitFor { hash("ana") to hash("carlos") !in backend.follows }
        see(page, "Follow")
    }

    @Test
    fun theFollowersListFollowsBack() {
        signIn("ana")
        DeepLinkNavigator.openFollowList(from(), hash("ana"), false)
        val list = next()
        see(list, "bea", "Unfollow", "carlos", "Follow")
        // Reaches carlos's button through the parent of his name view, which ties the click to his
        // row and not to the first Follow label.
        val button = (views(list.window.decorView).first { (it as? TextView)?.text == "carlos" }.parent as View)
                .findViewById<TextView>(R.id.tvFollowUserButton)
        button.performClick()
        waitFor { hash("ana") to hash("carlos") in backend.follows && button.text == "Unfollow" }
        // The Following tab now lists carlos as well.
        click(list, "Following")
        see(list, "carlos")
    }

    @Test
    fun theProfileEditorSavesBioNameGenderAndCity() {
        signIn("ana")
        val ana = backend.users["ana@example.com"]!!
        DeepLinkNavigator.openEditProfile(from())
        val editor = next()
        see(editor, "Dancer")
        click(editor, "Bio")
        click(editor, "Hobby")
        // Hobby appends a new line and a prefix to the existing bio. The field is read directly
        // because see() matches whole texts.
        waitFor { editor.findViewById<EditText>(R.id.etProfileBio).text.toString() == "Dancer\nMy hobby: " }
        editor.findViewById<EditText>(R.id.etProfileBio).append("salsa")
        click(editor, "Save")
        // Each Save is confirmed on the backend record and by the Save label going away.
        waitFor { ana["bio"] == "Dancer\nMy hobby: salsa" && "Save" !in texts(editor) }
        click(editor, "Name")
        type(editor, "ana maria")
        click(editor, "Save")
        waitFor { ana["username"] == "ana maria" && "Save" !in texts(editor) }
        click(editor, "Gender")
        click(editor, "Female")
        // Picking Female stores gender 2 on the backend record and closes the choice, so Male is
        // no longer shown.
        waitFor { ana["gender"] == 2 && "Male" !in texts(editor) }
        click(editor, "City")
        // Typing "ba" makes the city search offer Barranquilla.
        type(editor, "ba")
        click(editor, "Barranquilla")
        waitFor { ana["city"] == "Barranquilla" && "Search a city" !in texts(editor) }
        // Every edited field shows its new value on the editor screen.
        see(editor, "ana maria", "Dancer\nMy hobby: salsa", "Female", "Barranquilla")
    }

    @Test
    fun theMeTabOpensTheWalletAndTheStatusSaverWhoseStatusesThenShowThere() {
        signIn("ana")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Mounts external storage, grants write access and places one file in the statuses folder
        // for the saver to find.
        File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses/beach.mp4").apply { parentFile!!.mkdirs() }.writeText("clip")
        val screen = Robolectric.buildActivity(MainActivity::class.java).also { opened += it }.setup()
        val main = screen.get()
        main.findViewById<KaloMainTab>(R.id.mainTab).select(KaloMainTab.Tab.PROFILE)
        click(main, "Wallet")
        assertEquals(WalletActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Before the saver has been opened, the Me tab lists no status.
        assertFalse("beach.mp4" in texts(main))
        click(main, "WhatsApp status")
        // The saver opens as its own activity through next().
        see(next(), "Today")
        screen.pause().resume() // back from the saver
        // After the pause and resume, the Me tab lists the status file.
        see(main, "beach.mp4")
    }

    @Test
    fun aPickedCoverIsUploadedAndTheGroupPagePreviewsIt() {
        signIn("ana")
        val picture = File(app.cacheDir, "cover.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        DeepLinkNavigator.openGroupDetail(from(), 1, null, null, groupDetailPath = null)
        val page = next() as AppCompatActivity
        click(page, "Edit group")
        val editor = next()
        // Without a cover, the group's editor reports 66%.
        see(editor, "Your group is 66% complete")
        click(editor, "Cover")
        val picker = shadowOf(app).nextStartedActivity
        assertEquals(KaloPhotoPickerActivity::class.java.name, picker.component!!.className)
        // Delivers the picker's answer to the editor with the picked path in the list extra the
        // picker returns, as if the picker had finished.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, Intent().putStringArrayListExtra("image_batch_select_list", arrayListOf(picture.path)))
        // The upload of the cover takes completeness to 100%.
        see(editor, "Your group is 100% complete")
        val link = groups.getGroupInfo(mapOf("group_id" to 1, "user_hash" to hash("ana"))).blockingGet().body()!!.data!!.coverLink!!
        // Downloads the stored cover link and compares its bytes with the file, so the upload
        // carried the file's content.
        assertArrayEquals(picture.readBytes(), URL(link).readBytes())
        page.findViewById<View>(R.id.ivGroupIcon).performClick()
        // Tapping the icon on the page opened earlier shows an ImagePreviewFragment for the new
        // link.
        waitFor { page.supportFragmentManager.fragments.any { it is ImagePreviewFragment && it.requireArguments().getString("image_preview_url") == link } }
    }

    @Test
    fun aPickedProfilePhotoIsUploaded() {
        signIn("ana")
        val picture = File(app.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        val editor = open(EditMyProfileActivity::class.java)
        // The avatar is still empty at 33%. The photo result below raises it to 50%.
        see(editor, "Your profile is 33% complete")
        // What the photo picker hands back to the avatar's request (1).
        editor.supportFragmentManager.fragments.first { it is EditMyProfileFragment }
                .onActivityResult(1, Activity.RESULT_OK, Intent().putStringArrayListExtra("image_batch_select_list", arrayListOf(picture.path)))
        see(editor, "Your profile is 50% complete")
        // The backend's profile_photo link serves the same bytes as the picked file.
        assertArrayEquals(picture.readBytes(), URL(user("ana")["profile_photo"] as String).readBytes())
    }

    @Test
    fun theGroupPageFollowsTheLikesCommentsAndGiftsOfTheVideoPage() {
        signIn("ana")
        DeepLinkNavigator.openGroupDetail(from(), 2, null, null, groupDetailPath = null)
        val page = next() as AppCompatActivity
        see(page, "Dance crew", "1")
        // Takes the first video from the fragment's view model state, so the events below name the
        // video the page shows.
        val video = (page.supportFragmentManager.fragments.first { it is GroupDetailFragment } as GroupDetailFragment).viewModel.state.value!!.videos.items[0]
        // Looks the tile up again on every check, so a replaced view is still found.
        val tile = { views(page.window.decorView).first { it is ProfileVideoItemView } as ProfileVideoItemView }
        // What the video page tells once its like or unlike took effect.
        LikeVideoIdsHelper.getInstance().changed(video.id.toString(), false)
        // An unlike drops the tile to 0 likes with the liked state off. The like after it restores
        // 1.
        waitFor { tile().likeCount == 0 && !tile().isLiked }
        LikeVideoIdsHelper.getInstance().changed(video.id.toString(), true)
        waitFor { tile().likeCount == 1 && tile().isLiked }
        EventBus.getDefault().post(CommentPostedEvent(video.id, Comment(videoId = video.id, commenterName = "ana", comment = "Nice moves")))
        // The posted comment appears on the page as its author's name followed by its text.
        see(page, "ana Nice moves")
        // A single comment does not yet bring the See all comments link.
        assertFalse("See all comments" in texts(page))
        EventBus.getDefault().post(GiftSentEvent(video, 5f)) // its gift comment is counted
        see(page, "See all comments")
    }

    @Test
    fun aSignOutOnTheMeTabGoesHomeAndMeAsksOnceToSignIn() {
        signIn("ana")
        val main = open(MainActivity::class.java)
        val tabs = main.findViewById<KaloMainTab>(R.id.mainTab)
        tabs.select(KaloMainTab.Tab.PROFILE)
        see(main, "Wallet")
        // Signs out through the app's own action while MainActivity stays open.
        app.appComponent.userHelperAction.logout()
        // The sign-out moves the tabs back to HOME and removes the PROFILE fragment.
        waitFor { tabs.selectedTab == KaloMainTab.Tab.HOME && main.supportFragmentManager.findFragmentByTag("PROFILE") == null }
        // Drains every intent started so far, so the check below sees only what the tap on Me
        // starts.
        while (shadowOf(app).nextStartedActivity != null) continue
        tabs.select(KaloMainTab.Tab.PROFILE) // the user taps Me
        // generateSequence stops at the first null, so the list holds every intent the tap queued.
        // Exactly one is expected: the sign-in screen.
        assertEquals(listOf(SignupLoginActivity::class.java.name), generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList())
    }
}
