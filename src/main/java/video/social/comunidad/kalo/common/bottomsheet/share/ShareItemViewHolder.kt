/*
 * Binds one share action to a recycled row view and forwards a tap on the row to a callback
 * supplied by the caller, passing that action.
 */
package video.social.comunidad.kalo.common.bottomsheet.share

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import video.social.comunidad.kalo.binding.ShareSheetBinding

class ShareItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  /**
   * Nullable, so every use goes through ?. and a null binding leaves only the click listener in
   * effect.
   */
  private val binding: ShareSheetBinding? = DataBindingUtil.bind(itemView)

  fun bind(shareItem: ShareItem, onClick: (ShareItem) -> Unit) {
    binding?.shareItem = shareItem
    // 82 is the generated binding id of the bound variable
    binding?.notifyPropertyChanged(82)
    // A new listener is set on every bind and replaces the one from the row's previous item, so a
    // recycled row reports the item it now shows.
    itemView.setOnClickListener(ShareItemClickListener(onClick, shareItem))
  }

  private class ShareItemClickListener(
      private val callback: (ShareItem) -> Unit,
      private val shareItem: ShareItem
  ) : View.OnClickListener {
    override fun onClick(v: View) {
      callback.invoke(shareItem)
     }
    }
}
