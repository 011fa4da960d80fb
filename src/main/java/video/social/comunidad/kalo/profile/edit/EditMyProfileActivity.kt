/*
 * The activity hosts a stack of fragments in one container. EditMyProfileFragment shows the rows
 * and starts one editor per row, and every editor shares the activity-scoped
 * EditMyProfileViewModel through ProfileFieldFragment. Each editor passes its change as a function
 * applied to a fresh EditMyProfileRequest, filling in only its own field. A successful save pops
 * the editor back to the rows, while a failure shows a toast and leaves the editor open.
 * Per-editor text and choices live in fragment-scoped view models that are seeded only on first
 * creation, so a recreated screen keeps unsaved edits.
 */
package video.social.comunidad.kalo.profile.edit

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File
import org.threeten.bp.LocalDate
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.common.BaseFragment
import video.social.comunidad.kalo.core.SignupScene
import video.social.comunidad.kalo.core.service.AppRouterService
import video.social.comunidad.kalo.profile_module.BindingVariables
import video.social.comunidad.kalo.profile_module.R
import video.social.comunidad.kalo.profile_module.binding.EditLabelBaseBinding
import video.social.comunidad.kalo.profile_module.binding.EditMyProfileBindingBase
import video.social.comunidad.kalo.profile_module.binding.EditTextBaseBinding
import video.social.comunidad.kalo.profile_module.binding.LocationSearchBinding
import video.social.comunidad.kalo.profile_module.binding.SelectGenderBinding
import video.social.comunidad.kalo.retrofit.request.EditMyProfileRequest

/**
 * The profile editor (route /user_profile/edit_profile), for the signed-in user: each row opens
 * the editor of its field, and each editor saves its field alone.
 */
@Route(path = "/user_profile/edit_profile")
class EditMyProfileActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // This runs only on first creation, because after recreation the fragment manager restores
        // the fragment itself and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            doAfterLogin(SignupScene.FROM_PROFILE) { loadRootFragment(R.id.xFlContainer, EditMyProfileFragment()) }
        }
    }
}

/** The editor's base: the activity's profile view model, and saving a field then going back. */
abstract class ProfileFieldFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the rows and every editor share one instance and one user. It is
     * lazy because the activity is only reachable once the fragment is attached.
     */
    protected val profile by lazy { ViewModelProvider(requireActivity()).get(EditMyProfileViewModel::class.java) }

    /**
     * The application context and fragment manager are taken before the request, so the callback
     * does not call requireContext, which throws if the fragment has been detached by then.
     */
    protected fun save(change: (EditMyProfileRequest) -> EditMyProfileRequest) {
        val context = requireContext().applicationContext
        val fragments = parentFragmentManager
        // On success the editor pops itself off the stack; on error it stays open and shows the
        // message in a toast.
        profile.save(change) { error ->
            if (error == null) fragments.popBackStack() else Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
        }
    }
}

class EditMyProfileFragment : ProfileFieldFragment() {

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<EditMyProfileBindingBase>(inflater, R.layout.fragment_edit_my_profile, container, false)
        // Needed so the LiveData bound in the layout updates the views.
        binding.lifecycleOwner = this
        binding.setVariable(BindingVariables.profileViewModel, profile)
        val activity = requireActivity() as BaseActivity
        // Read at each tap, so each editor opens with the latest saved user rather than the user
        // at inflation.
        val user = { profile.user.value }
        // Opens the name editor, seeded with the current user name.
        binding.locationItem.setOnClickListener {
            activity.start(EditTextFragment.newInstance(EditTextFragment.FIELD_NAME, user()?.userName))
        }
        binding.genderItem.setOnClickListener {
            // The Kalo ID editor opens only while the user may still change the ID; otherwise the
            // tap does nothing.
            if (user()?.canChangeKaloId == true) activity.start(EditTextFragment.newInstance(EditTextFragment.FIELD_KALO_ID, user()?.kaloId))
        }
        binding.nameItem.setOnClickListener { activity.start(EditLabelFragment()) }
        binding.birthdayItem.setOnClickListener { activity.start(SelectGenderFragment()) }
        binding.emailItem.setOnClickListener {
            // With no birthday saved, the picker starts at a fixed default date.
            val date = user()?.birthday ?: LocalDate.of(2000, 1, 1)
            // DatePickerDialog months run from 0 to 11 while LocalDate months run from 1 to 12,
            // hence the -1 going in and the +1 coming out. For example, March is monthValue 3 and
            // picker month 2.
            DatePickerDialog(requireContext(), { _, year, month, day ->
                save { it.copy(birthday = LocalDate.of(year, month + 1, day)) }
            }, date.year, date.monthValue - 1, date.dayOfMonth).show()
        }
        binding.phoneItem.setOnClickListener { activity.start(SelectCityFragment()) }
        binding.bioItem.setOnClickListener {
            activity.start(EditTextFragment.newInstance(EditTextFragment.FIELD_SOCIAL_SIGNAL, user()?.socialSignal))
        }
        // The photo picker comes from a service found by route, and the tap does nothing if no
        // such service is registered. The answer returns through onActivityResult with
        // REQUEST_AVATAR.
        binding.avatarImage.setOnClickListener {
            (ARouter.getInstance().build("/app/app_router_service").navigation() as? AppRouterService)
                ?.openPhotoPicker(this, 1, REQUEST_AVATAR, arrayListOf(), arrayListOf())
        }
        // Kept so the save callback can show the new picture.
        avatar = binding.avatarImage
        return binding.root
    }

    private var avatar: ImageView? = null

    /** A picture picked for the avatar goes up as its bytes; the profile comes back with its link. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker returns paths under image_batch_select_list, and only the first path is used.
        val picture = data?.getStringArrayListExtra("image_batch_select_list")?.firstOrNull()
        // Any other request code, a cancel or an empty pick is ignored.
        if (requestCode != REQUEST_AVATAR || resultCode != Activity.RESULT_OK || picture == null) return
        val context = requireContext().applicationContext
        // The whole file is read and Base64-encoded without line breaks into the request's photo
        // field. Unlike save in ProfileFieldFragment, success keeps this screen open and shows the
        // local file as the avatar.
        profile.save({ it.copy(profilePhotoBase64 = Base64.encodeToString(File(picture).readBytes(), Base64.NO_WRAP)) }) { error ->
            if (error == null) avatar?.setImageURI(Uri.fromFile(File(picture))) else Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
        }
    }

    private companion object {
        const val REQUEST_AVATAR = 1
    }
}

/** One text field: the name, the Kalo ID (changeable once) or the social signal. */
class EditTextFragment : ProfileFieldFragment() {

    /**
     * Scoped to this fragment, so each text editor holds its own text.
     */
    private val field by lazy { ViewModelProvider(this).get(EditTextViewModel::class.java) }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<EditTextBaseBinding>(inflater, R.layout.fragment_edit_profile_input, container, false)
        // Any value other than the name or the Kalo ID is treated as the social signal.
        val which = requireArguments().getString(ARG_FIELD)
        // The fields are seeded only on first creation, so recreation keeps what was typed.
        if (savedInstanceState == null) {
            field.title.value = getString(when (which) {
                FIELD_NAME -> R.string.profile_item_name
                FIELD_KALO_ID -> R.string.search_kalo_id
                else -> R.string.profile_item_social
            })
            // Only the Kalo ID editor shows a subtitle.
            field.subtitle.value = if (which == FIELD_KALO_ID) getString(R.string.profile_kalo_id_once) else null
            field.text.value = requireArguments().getString(ARG_VALUE).orEmpty()
        }
        binding.lifecycleOwner = this
        binding.setVariable(BindingVariables.viewModel, field)
        binding.tvDone.setOnClickListener {
            // The text is trimmed before it is saved into the field chosen above.
            val text = field.text.value.orEmpty().trim()
            save {
                when (which) {
                    FIELD_NAME -> it.copy(username = text)
                    FIELD_KALO_ID -> it.copy(kaloId = text)
                    else -> it.copy(socialSignal = text)
                }
            }
        }
        return binding.root
    }

    companion object {
        const val FIELD_NAME = "username"
        const val FIELD_KALO_ID = "kalo_id"
        const val FIELD_SOCIAL_SIGNAL = "social_signal"
        private const val ARG_FIELD = "field"
        private const val ARG_VALUE = "value"

        /**
         * Both values travel in the arguments so they survive recreation; a null value gives an
         * empty field.
         */
        fun newInstance(field: String, value: String?) = EditTextFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_FIELD, field)
                putString(ARG_VALUE, value)
            }
        }
    }
}

/** The bio, with prompts to start it from. */
class EditLabelFragment : ProfileFieldFragment() {

    /**
     * Scoped to this fragment, so the bio being edited survives recreation.
     */
    private val bio by lazy { ViewModelProvider(this).get(EditLabelViewModel::class.java) }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<EditLabelBaseBinding>(inflater, R.layout.fragment_edit_my_profile_bio, container, false)
        // Seeded from the saved bio on first creation only.
        if (savedInstanceState == null) bio.text.value = profile.user.value?.bio.orEmpty()
        binding.lifecycleOwner = this
        binding.setVariable(BindingVariables.viewModel, bio)
        // Each prompt chip appends its text through addPrompt, which skips the prompt if it would
        // pass the length limit.
        listOf(binding.tvHobby to R.string.profile_bio_hobby_prompt, binding.tvSchool to R.string.profile_bio_school_prompt,
            binding.tvJob to R.string.profile_bio_job_prompt).forEach { (chip, prompt) ->
            chip.setOnClickListener { bio.addPrompt(getString(prompt)) }
        }
        binding.tvDone.setOnClickListener { save { it.copy(bio = bio.text.value.orEmpty().trim()) } }
        return binding.root
    }
}

/** The city: the current one, or one found by name. */
class SelectCityFragment : ProfileFieldFragment() {

    /**
     * Fragment-scoped, so each opening of the picker starts a fresh search.
     */
    private val cities by lazy { ViewModelProvider(this).get(SearchViewModel::class.java) }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<LocationSearchBinding>(inflater, R.layout.fragment_select_city, container, false)
        binding.lifecycleOwner = this
        binding.setVariable(BindingVariables.viewModel, cities)
        // Tapping the current city saves that city again.
        binding.tvLocationCityName.setOnClickListener { pick(binding.tvLocationCityName.text.toString()) }
        binding.resultsList.layoutManager = LinearLayoutManager(requireContext())
        binding.resultsList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // The adapter reads the results LiveData directly on each call, so it needs the notify
            // below whenever the results change.
            override fun getItemCount() = cities.results.value.orEmpty().size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 24, 24, 24) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val city = cities.results.value.orEmpty()[position]
                (holder.itemView as TextView).text = city
                holder.itemView.setOnClickListener { pick(city) }
            }
        }
        // Each new result list redraws the whole list.
        cities.results.observe(this) { binding.resultsList.adapter?.notifyDataSetChanged() }
        // Each change of the typed text starts a search. Observing also delivers the current empty
        // text once started, which resets the results.
        cities.searchText.observe(this) { cities.search(it) }
        return binding.root
    }

    private fun pick(city: String) {
        // Blank names are not saved.
        if (city.isNotBlank()) save { it.copy(city = city) }
    }
}

/** The gender, one of four; the current one is shown selected. */
class SelectGenderFragment : ProfileFieldFragment() {

    /** The gender chosen (1 to 4), the step the sheet shows selected. */
    class GenderViewModel : ViewModel() {
        val step = MutableLiveData<Int>()
    }

    private val gender by lazy { ViewModelProvider(this).get(GenderViewModel::class.java) }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<SelectGenderBinding>(inflater, R.layout.fragment_select_gender, container, false)
        // With no saved gender the value is 0, which matches none of the four options.
        if (savedInstanceState == null) gender.step.value = profile.user.value?.gender ?: 0
        binding.lifecycleOwner = this
        binding.setVariable(BindingVariables.viewModel, gender)
        // The four option views map to the values 1 to 4. A tap marks the choice and saves it at
        // once, and the screen closes on success.
        listOf(binding.thirdText to 1, binding.secondText to 2, binding.cancelText to 3, binding.confirmText to 4).forEach { (option, value) ->
            option.setOnClickListener {
                gender.step.value = value
                save { it.copy(gender = value) }
            }
        }
        // firstText only goes back, without saving.
        binding.firstText.setOnClickListener { parentFragmentManager.popBackStack() }
        return binding.root
    }
}
