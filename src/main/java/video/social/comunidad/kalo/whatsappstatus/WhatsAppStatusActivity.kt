/*
 * Shows the phone's WhatsApp statuses in a grid grouped by day, lets the user select some and save
 * them, and plays one on request. onStart and each retry call load, which either puts up the
 * not-available page with a reason code or fills StatusAdapter with a flat list of day headers and
 * files. The adapter reports selection changes into StatusSelectionViewModel, whose enabled flag
 * switches the save action on and off. That action hands the selected paths to StatusVideoSaver,
 * whose completion clears the selection and loads again. The play page is stacked in the same
 * container that holds the not-available page.
 */
package video.social.comunidad.kalo.whatsappstatus

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import video.social.comunidad.kalo.BR
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.binding.StatusListBaseBinding
import video.social.comunidad.kalo.common.BaseActivity
import java.io.File

/**
 * The WhatsApp status screen (/app/whatsapp_status): the statuses by day; the picked ones are saved
 * to Kalo's folder, a tapped one plays. Without WhatsApp's folder, storage permission or a readable
 * storage it shows the "not available" page.
 */
class WhatsAppStatusActivity : BaseActivity(), StatusActionListener, StatusAdapter.Listener, StatusVideoSaver.SaveListener {

    private lateinit var binding: StatusListBaseBinding
    /**
     * Holds the selected paths that the adapter reports; its selection-enabled LiveData is what
     * switches the action text.
     */
    private val viewModel = StatusSelectionViewModel()
    private val adapter = StatusAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.fragment_whatsapp_status, null, false)
        setContentView(binding.root)
        binding.setVariable(BR.statusViewModel, viewModel)
        adapter.listener = this
        // The span size of each position comes from StatusSpanSizeLookup, which is given the
        // adapter so it can look at the item there.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 840).apply { spanSizeLookup = StatusSpanSizeLookup(adapter) }
        binding.recyclerView.addItemDecoration(GridSpacingDecoration())
        binding.recyclerView.adapter = adapter
        viewModel.getSelectionEnabled().observe(this) { binding.actionText.isEnabled = it }
        // Starts disabled so the action cannot fire before the view model has reported a selection
        // state.
        binding.actionText.isEnabled = false
        binding.actionText.setOnClickListener {
            // toList copies the selection at click time, so later taps do not change what was
            // queued; the saver reports back through onProgress, onCancel, onComplete and onError.
            StatusVideoSaver(this, this).enqueue(adapter.getSelectedPaths().toList())
        }
        // A non-empty "path" extra opens the player for that file straight away; a missing or
        // empty extra leaves just the list.
        intent.getStringExtra("path")?.takeIf { it.isNotEmpty() }?.let { onPreviewRequested(File(it)) }
    }

    private fun load() {
        // The listing is read before the checks; a null result means the folders could not be
        // read.
        val files = StatusFileManager.listMergedStatusFiles()
        when {
            // The checks run in order, so a missing permission (page 1) wins over an unreadable
            // listing (page 2), and that wins over no existing status folder (page 0).
            !StatusFileManager.hasStoragePermission(this) -> showPage(WhatsAppStatusNotAvailableFragment.create(1))
            files == null -> showPage(WhatsAppStatusNotAvailableFragment.create(2))
            StatusFileManager.getWhatsAppStatusDirs().none { it.exists() } -> showPage(WhatsAppStatusNotAvailableFragment.create(0))
            else -> {
                // The statuses can be read: from now on the app keeps track of new ones.
                StatusFileManager.setStatusAutoSave()
                (supportFragmentManager.findFragmentById(R.id.statusContainer) as? WhatsAppStatusNotAvailableFragment)?.let {
                    // commitNow removes a not-available page left from an earlier load at once,
                    // before the list is filled behind it.
                    supportFragmentManager.beginTransaction().remove(it).commitNow()
                }
                val items = mutableListOf<Any>()
                // groupBy keeps days in the order they first appear in the listing, and each file
                // follows its own day's header. For example, files from Monday, Monday and Sunday
                // become [Monday, f1, f2, Sunday, f3].
                files.groupBy { Instant.ofEpochMilli(it.lastModified()).atZone(ZoneId.systemDefault()).toLocalDate() }
                    .forEach { (day: LocalDate, dayFiles) -> items.add(day); items.addAll(dayFiles) }
                adapter.setData(items)
                // An empty listing still reaches setData, with an empty list, and only the empty
                // text shows.
                binding.emptyText.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    private fun showPage(page: androidx.fragment.app.Fragment) = replaceFragment(R.id.statusContainer, page)

    override fun onPreviewRequested(file: File) {
        // Added to the back stack over the list, so Back closes the player and shows the grid
        // again.
        supportFragmentManager.beginTransaction()
            .add(R.id.statusContainer, WhatsAppStatusPlayFragment.create(file.path))
            .addToBackStack(null)
            .commit()
    }

    override fun onSelectionChanged(selected: Set<String>) {
        viewModel.selectedItems.value = selected
    }

    override fun onProgress(progress: Int, currentPosition: Int, totalCount: Int) {}

    override fun onCancel() {}

    override fun onComplete() {
        // The selection is cleared before the reload, so the rebuilt list starts with nothing
        // picked.
        adapter.clearSelection()
        Toast.makeText(this, R.string.whatsapp_status_saved, Toast.LENGTH_SHORT).show()
        load()
    }

    override fun onError() {
        // A failed save shows the same page as an unreadable listing.
        showPage(WhatsAppStatusNotAvailableFragment.create(2))
    }

    // Both the activity's start and StatusActionListener.onStart ("check again" on the no-status page).
    override fun onStart() {
        // Qualified so that BaseActivity's onStart is the one called, since more than one
        // supertype declares onStart.
        super<BaseActivity>.onStart()
        load()
    }

    override fun onDone() {
        // Request code 1 for the write-storage permission.
        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
    }

    override fun onRetry() = load()

    // Told from the page's onResume, while the fragments are still being moved: load once they are.
    override fun onFailure() {
        // post delays the load until the current fragment transaction has finished.
        binding.root.post { load() }
    }
}
