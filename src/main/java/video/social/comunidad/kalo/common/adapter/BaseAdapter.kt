package video.social.comunidad.kalo.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of BaseItemModel rows; each row makes and binds its own view holder. A row's view type
 * is its layout, unless a subclass says otherwise.
 */
open class BaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val viewModelList = ArrayList<BaseItemModel<*, *>>()

    val isEmpty: Boolean get() = viewModelList.isEmpty()

    /**
     * Appends the rows, or replaces the list with them when reset.
     */
    fun addViewModels(models: List<BaseItemModel<*, *>>, reset: Boolean) {
        if (reset) viewModelList.clear()
        viewModelList.addAll(models)
        notifyDataSetChanged()
    }

    fun removeViewModel(position: Int) {
        if (position in viewModelList.indices) viewModelList.removeAt(position)
    }

    fun getViewModelAtPosition(position: Int): BaseItemModel<*, *> = viewModelList[position]

    fun clear() {
        viewModelList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = viewModelList.size

    override fun getItemViewType(position: Int): Int = viewModelList[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val model = viewModelList[viewModelList.indices.first { getItemViewType(it) == viewType }]
        return model.onCreateViewHolder(LayoutInflater.from(parent.context).inflate(model.layoutId, parent, false))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (viewModelList[position] as BaseItemModel<RecyclerView.ViewHolder, *>).onBindViewHolder(holder, position)
    }
}
