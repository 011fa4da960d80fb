/*
 * Shows a group's editing page as Epoxy rows rebuilt from EditGroupViewModel, which this activity
 * and EditGroupNameFragment share through the activity scope. The group comes from the group_info
 * extra, and any change to the name or intro rebuilds the rows. A cover is picked through a routed
 * picker and saved at once. The intro is edited in a dialog and put back if the save fails.
 */
package video.social.comunidad.kalo.group_module

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.common.BaseFragment
import video.social.comunidad.kalo.group_module.databinding.EditGroupBinding
import video.social.comunidad.kalo.retrofit.schema.GroupInfo
import video.social.comunidad.kalo.ui.group.GroupMembersActivity

/**
 * The group editor (route /group/edit_group): how complete the group's page is, its cover (a
 * picture picked in the photo picker), and its name, intro and members, each a row that opens its
 * own editor.
 */
@Route(path = "/group/edit_group")
class EditGroupActivity : BaseActivity() {

    lateinit var viewModel: EditGroupViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_group)
        viewModel = ViewModelProvider(this).get(EditGroupViewModel::class.java)
        // The ViewModel outlives rotation, so the extra is read only when no group is held yet;
        // without the extra the activity closes before any listener or observer is set.
        if (viewModel.group == null) {
            intent.getParcelableExtra<GroupInfo>("group_info")?.let { viewModel.setGroup(it) } ?: return finish()
        }
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        // Once the activity starts, both observers fire with the current values, so the first rows
        // appear here. The cover and member count come from viewModel.group, which a save
        // replaces.
        viewModel.name.observe(this) { showRows() }
        viewModel.intro.observe(this) { showRows() }
    }

    /**
     * Stops if no group is set. Completeness counts the name, the intro and the saved cover link:
     * a name and an intro with no cover give 2 * 100 / 3 = 66.
     */
    private fun showRows() {
        val group = viewModel.group ?: return
        val completeness = viewModel.completeness()
        // The fixed model ids 1 to 5 let Epoxy match each row across rebuilds.
        findViewById<EpoxyRecyclerView>(R.id.rvEditGroup).setModels(listOf(
            EditProgressModel().setModelId(1).setProgressValue(completeness)
                .setProgressTextValue(getString(R.string.group_completeness, completeness)),
            EditGroupIconModel().setModelId(2).setIconUrlValue(group.coverLink).setOnClickItemValue { pickCover() },
            EditGroupCellModel().setModelId(3).setTitleValue(getString(R.string.group_name))
                .setContentValue(viewModel.name.value).setContentMaxLineValue(1).setShowDividerValue(false)
                .setOnClickItemValue { start(EditGroupNameFragment()) },
            EditGroupCellModel().setModelId(4).setTitleValue(getString(R.string.group_intro))
                .setContentValue(viewModel.intro.value).setContentMaxLineValue(3).setShowDividerValue(false)
                .setOnClickItemValue { editIntro() },
            EditGroupCellModel().setModelId(5).setTitleValue(getString(R.string.group_members))
                .setContentValue(getString(R.string.group_member_count, group.memberCount)).setContentMaxLineValue(1)
                .setShowDividerValue(false)
                .setOnClickItemValue { GroupMembersActivity.start(this, group.id) }
        ))
    }

    /** The cover: one picture from the photo picker. */
    private fun pickCover() {
        // The result comes back through onActivityResult under REQUEST_COVER; the one-picture
        // limit matches taking only the first entry there.
        ARouter.getInstance().build("/app/select_video")
            .withBoolean("image_select_only_picture", true)
            .withInt("image_batch_select_max_number", 1)
            .withBoolean("image_select_for_result", true)
            .navigation(this, REQUEST_COVER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Read before the codes are checked; a result without a picture list is ignored.
        val picture = data?.getStringArrayListExtra("image_batch_select_list")?.firstOrNull()
        if (requestCode == REQUEST_COVER && resultCode == Activity.RESULT_OK && picture != null) {
            viewModel.cover.value = picture
            // save reads the picked file and sends it. Success rebuilds the rows with the returned
            // cover link, and either outcome clears cover in the ViewModel.
            viewModel.save({ showRows() }, { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() })
        }
    }

    private fun editIntro() {
        val field = EditText(this).apply { setText(viewModel.intro.value) }
        AlertDialog.Builder(this).setTitle(R.string.group_intro).setView(field)
            .setPositiveButton(R.string.text_save) { _, _ ->
                val old = viewModel.intro.value
                viewModel.intro.value = field.text.toString()
                viewModel.save({}, {
                    viewModel.intro.value = old
                    Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                })
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}

private const val REQUEST_COVER = 1

/**
 * The group-name editor, over the group editor: the name, the group's id, and saving.
 */
class EditGroupNameFragment : BaseFragment() {

    /**
     * Shares the activity's EditGroupViewModel, so the name edited here is the one that save
     * compares and sends; on success the fragment manager's back stack is popped.
     */
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<EditGroupBinding>(inflater, R.layout.fragment_edit_group_name, container, false)
        val viewModel = ViewModelProvider(requireActivity()).get(EditGroupViewModel::class.java)
        binding.lifecycleOwner = this
        binding.setVariable(BindingVariables.viewModel, viewModel)
        binding.root.findViewById<View>(R.id.tvEditGroupSave).setOnClickListener {
            viewModel.save({ parentFragmentManager.popBackStack() }, {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            })
        }
        return binding.root
    }
}
