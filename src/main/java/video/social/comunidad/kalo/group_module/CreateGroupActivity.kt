/*
 * Shows the create-group form bound to CreateGroupViewModel, with sample names under it that fill
 * the name field when tapped. A successful create opens the new group's page and closes this
 * screen; a failure shows the error message as a toast.
 */
package video.social.comunidad.kalo.group_module

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.EnterEditGroupPath
import video.social.comunidad.kalo.core.service.GroupDetailPath
import video.social.comunidad.kalo.group_module.databinding.CreateGroupBinding

/**
 * Creating a group (route /group/create_group): the user names it, or picks a sample name; the new
 * group's page opens in its place.
 */
@Route(path = "/group/create_group")
class CreateGroupActivity : BaseActivity() {

    lateinit var viewModel: CreateGroupViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<CreateGroupBinding>(layoutInflater, R.layout.activity_create_group, null, false)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(CreateGroupViewModel::class.java)
        // Without a lifecycle owner, the layout's LiveData bindings would not update, so changes
        // to the view model would not reach the views.
        binding.lifecycleOwner = this
        binding.setVariable(BindingVariables.viewModel, viewModel)
        // Optional; it is passed on unchanged to the group page.
        val path = intent.getSerializableExtra("enter_edit_group_path") as EnterEditGroupPath?
        binding.btnCreateGroupDone.setOnClickListener {
            // Does nothing while canCreate is false, for instance with a blank name or a request
            // still running.
            viewModel.create({ group ->
                DeepLinkNavigator.openGroupDetail(this, group.id, group, path, groupDetailPath = GroupDetailPath.other)
                finish()
            }, { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() })
        }
        // Each sample's index is its model id; a tap sets name, and the length hint follows from
        // it.
        binding.rvCreateGroupSamples.setModels(resources.getStringArray(R.array.group_name_samples).mapIndexed { index, sample ->
            EditGroupCellModel().setModelId(index.toLong()).setTitleValue(sample)
                .setOnClickItemValue { viewModel.name.value = sample }
        })
    }
}
