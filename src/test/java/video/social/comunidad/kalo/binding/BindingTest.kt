/*
 * Robolectric checks of the data-binding layer across modules. The first test inflates two
 * generated binding classes directly and sets their variables by BR id. The second renders Epoxy
 * binding models in a RecyclerView. The third has the data-binding mapper resolve inflated views
 * to binding classes. Each test gathers taps in the shared clicks list through click(name) and
 * compares the list at the end, so a listener counts as wired only if its name appears, in tap
 * order. Bindings write to their views only after executePendingBindings or a layout pass, so
 * every read follows one of them.
 */
package video.social.comunidad.kalo.binding

import android.os.Looper
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.SimpleEpoxyController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import video.social.comunidad.kalo.GroupDetailBindingModel
import video.social.comunidad.kalo.GroupMemberCountBindingModel
import video.social.comunidad.kalo.ItemGroupVideoCommentModel
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.group_module.BR as GroupBR
import video.social.comunidad.kalo.group_module.databinding.GroupItemBindingImpl
import video.social.comunidad.kalo.profile_module.ProfileTabItemModel
import video.social.comunidad.kalo.profile_module.binding.ProfileVideosBinding
import video.social.comunidad.kalo.shortvideo.recordbinding.ActivityVideoCoverBinding
import video.social.comunidad.kalo.videodetail_module.BR as VideoBR
import video.social.comunidad.kalo.videodetail_module.binding.ImageTextBindingImpl

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each listener made by click appends its name here, so the list shows which listeners fired
     * and in what order; a view with no listener adds nothing.
     */
    private val clicks = mutableListOf<String>()
    private fun click(name: String) = View.OnClickListener { clicks += name }

    @Test
    fun bindingsInflatedFromTheirLayoutShowTheirVariablesAndPassClicksOn() {
        val inflater = LayoutInflater.from(context)
        // A null parent with attachToParent false returns the generated Impl, typed by the call's
        // generic argument.
        val cell = DataBindingUtil.inflate<GroupItemBindingImpl>(inflater, R.layout.epoxy_layout_item_edit_group_cell, null, false)
        // The ids come from the group module's own generated BR class, imported as GroupBR,
        // because each module has its own BR constants.
        cell.setVariable(GroupBR.title, "Name")
        cell.setVariable(GroupBR.content, "Cat lovers")
        cell.setVariable(GroupBR.contentMaxLine, 2)
        cell.setVariable(GroupBR.topPadding, 5)
        cell.setVariable(GroupBR.onClickItem, click("cell"))
        // Without this call the values above would be applied only on a later frame, and the
        // asserts would read the layout's defaults.
        cell.executePendingBindings()
        // As asserted, the title variable ends up in subtitleView and content ends up in
        // titleView.
        assertEquals("Name", cell.subtitleView.text.toString())
        assertEquals("Cat lovers", cell.titleView.text.toString())
        assertEquals(2, cell.titleView.maxLines)
        assertEquals(5, cell.titleView.paddingTop)
        cell.root.performClick()

        val tabs = DataBindingUtil.inflate<ImageTextBindingImpl>(inflater, R.layout.epoxy_layout_item_video_detail_tab, null, false)
        tabs.setVariable(VideoBR.commentTabText, "Comments")
        tabs.setVariable(VideoBR.giftTabText, "Gifts")
        // With currentListIsTip true, imageView4 is VISIBLE and imageView2 is INVISIBLE rather
        // than GONE, so imageView2 still takes its space.
        tabs.setVariable(VideoBR.currentListIsTip, true)
        tabs.setVariable(VideoBR.onClickGiftCommentTab, click("gifts"))
        tabs.executePendingBindings()
        assertEquals("Comments", tabs.titleView.text.toString())
        assertEquals("Gifts", tabs.subtitleView.text.toString())
        assertEquals(View.VISIBLE, tabs.imageView4.visibility)
        assertEquals(View.INVISIBLE, tabs.imageView2.visibility)
        tabs.subtitleView.performClick()
        tabs.titleView.performClick() // no listener for the comment tab: nothing happens

        // Two taps hit views with listeners and one did not, so exactly two names are expected, in
        // tap order.
        assertEquals(listOf("cell", "gifts"), clicks)
    }

    @Test
    fun epoxyModelsBindThroughTheirBindingsIntoARecyclerView() {
        // SimpleEpoxyController takes a ready list of models through setModels and feeds them to
        // its adapter.
        val controller = SimpleEpoxyController()
        val recycler = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }
        // The FrameLayout only gives the recycler layout params; the explicit measure and layout
        // below set its size.
        FrameLayout(context).addView(recycler, ViewGroup.LayoutParams(1080, 4000))
        controller.setModels(listOf(
            GroupDetailBindingModel().setId(1).setGroupTitle("Cats").setGroupMemberText("12 members")
                .setGroupCompleteText("Complete your group").setIsJoin(false).setIsCreatedByMe(true).setMemberCount(12)
                .setMemberPreviewList(listOf("https://img.example/a.png", "https://img.example/b.png"))
                .setOnClickJoin(click("join")).setOnClickEditGroup(click("edit")),
            GroupMemberCountBindingModel().setId(2).setMemberCountText("12 members"),
            ItemGroupVideoCommentModel().setId(3).setCommentText(SpannedString("Nice video")).setKol(true).setKolLevel(1)
                .setOnClickComment(click("comment")),
            ProfileTabItemModel().setId(4).setPostsTitleValue("Posts").setCurrentIsPostsValue(true)
                .setMyLikedPostsClickListener(click("liked")),
        ))
        // Runs the main-looper tasks queued by setModels, so the adapter holds the four models
        // before layout.
        shadowOf(Looper.getMainLooper()).idle()
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        // After this pass all four rows fit in the 4000-pixel height, so each position has a view
        // holder to look up.
        recycler.layout(0, 0, 1080, 4000)
        // Returns the binding attached to the row at position. The !! makes a missing holder or
        // binding fail the test, and T comes from the call site, so a wrong class fails at the
        // cast.
        fun <T : ViewDataBinding> binding(position: Int): T =
            DataBindingUtil.getBinding(recycler.findViewHolderForAdapterPosition(position)!!.itemView)!!

        // The asserts show groupTitle in countLabel, groupMemberText in nameLabel and
        // groupCompleteText in leaveLabel.
        val header = binding<GroupDetailContentBinding>(0)
        assertEquals("Cats", header.countLabel.text.toString())
        assertEquals("12 members", header.nameLabel.text.toString())
        assertEquals("Complete your group", header.leaveLabel.text.toString())
        // A memberCount of 12 becomes the text "12", and the two preview URLs give two avatars.
        assertEquals("12", header.memberView.getCountText())
        assertEquals(2, header.memberView.getAvatarCount())
        assertEquals(View.VISIBLE, header.shareLabel.visibility) // join button: not joined yet
        assertEquals(View.GONE, header.joinLabel.visibility) // share button
        // By the final clicks check, shareLabel fires the join listener and leaveLabel fires the
        // edit listener.
        header.shareLabel.performClick()
        header.leaveLabel.performClick()

        // The member-count row's root is itself the TextView, so its text is read straight from
        // root.
        assertEquals("12 members", (binding<StringValueBinding>(1).root as android.widget.TextView).text.toString())
        val comment = binding<VideoDetailBinding>(2)
        assertEquals("Nice video", comment.descriptionView.text.toString())
        // setKol(true) is expected to show the badge.
        assertEquals(View.VISIBLE, comment.badge.visibility)
        comment.descriptionView.performClick()

        val tab = binding<ProfileVideosBinding>(3)
        assertEquals("Posts", tab.titleText.text.toString())
        // currentIsPostsValue true shows as myVideosButton being selected.
        assertTrue(tab.myVideosButton.isSelected)
        tab.likedVideosButton.performClick()

        // The order follows the taps: shareLabel, leaveLabel, the comment text and then the liked
        // button.
        assertEquals(listOf("join", "edit", "comment", "liked"), clicks)
    }

    @Test
    fun theAppMapperFindsEachModulesLayoutsByTagAndNumber() {
        val inflater = LayoutInflater.from(context)
        // The app module's numbered layout and a module's named one.
        val row = inflater.inflate(2131558535, null)
        assertEquals("layout/epoxy_layout_item_group_member_count_0", row.tag)
        assertTrue(DataBindingUtil.bind<ViewDataBinding>(row) is StringValueBinding)
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(row) is StringValueBinding)
        val tab = inflater.inflate(R.layout.epoxy_layout_item_profile_tab, null)
        assertTrue(DataBindingUtil.bind<ViewDataBinding>(tab) is ProfileVideosBinding)
        // Named through the shortvideo module's own R class, so the mapper must also cover that
        // module's layouts.
        val cover = inflater.inflate(video.social.comunidad.kalo.shortvideo.R.layout.activity_video_cover, null)
        assertTrue(DataBindingUtil.bind<ViewDataBinding>(cover) is ActivityVideoCoverBinding)

        // A view that is not a binding layout, and a binding layout under another layout's number.
        val plain = View(context)
        // A plain View carries no tag, so bind throws, and the message names the null tag.
        assertEquals("View is not a binding layout. Tag: null",
            runCatching { DataBindingUtil.bind<ViewDataBinding>(plain) }.exceptionOrNull()!!.message)
        val wrong = inflater.inflate(R.layout.item_share, null)
        // Builds the mapper by reflection with access forced on, then asks it for a binder under a
        // layout number other than the inflated view's; the mismatch must raise
        // IllegalArgumentException.
        val error = runCatching { androidx.databinding.DataBinderMapperImpl::class.java.getDeclaredConstructor()
            .apply { isAccessible = true }.newInstance().getDataBinder(null, wrong, 2131558534) }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
    }
}
