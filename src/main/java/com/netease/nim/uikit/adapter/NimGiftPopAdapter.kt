/*
 * Shows a list of strings as tappable text chips in a RecyclerView. setData replaces the whole
 * list and redraws it. onCreateViewHolder builds each chip in code, and onBindViewHolder sets its
 * text, click callback and margins from its position. A tap reports the chip's string through
 * onItemClick, and nothing happens if that callback is null.
 */
package com.netease.nim.uikit.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.netease.uikit.R

class NimGiftPopAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var list: List<String> = emptyList()
    var onItemClick: ((String) -> Unit)? = null

    private fun createTextView(context: Context) = TextView(context).apply {
        // Converts dp to pixels by multiplying by screen density and truncating; at density 2.75,
        // 13 becomes 35.
        fun Int.dp2px(): Int {
            val displayMetrics = context.resources.displayMetrics
            return (this * displayMetrics.density).toInt()
        }
        setBackgroundResource(R.drawable.shape_nim_easy_bg)
        setPadding(13.dp2px(), 8.dp2px(), 13.dp2px(), 8.dp2px())
        setTextColor(Color.parseColor("#82828B"))
        // This 8dp left margin is only a starting value, since onBindViewHolder resets both side
        // margins for each position.
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = 8.dp2px()
        }
        textSize = 14f
        gravity = Gravity.CENTER
        includeFontPadding = false
    }

    inner class NimGiftViewHolder(val view: TextView) : RecyclerView.ViewHolder(view)
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NimGiftViewHolder) {
            if (holder.itemView is TextView) {
                (holder.itemView as TextView).text = list[position]
                holder.itemView.setOnClickListener {
                    // The list is read when the tap happens, so if setData has swapped the list
                    // since binding, the tap reports whatever item is now at that index.
                    this.onItemClick?.invoke(list[position])
                }

                // The two ends get 16dp instead, so the first and last chips sit further in; the
                // others keep the 8dp gap before them and none after.
                (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // With three items at density 2, position 0 gets left 32 and right 0, position
                    // 1 gets left 16 and right 0, and position 2 gets left 16 and right 32. A
                    // single item gets 32 on both sides.
                    val density = holder.itemView.context.resources.displayMetrics.density
                    leftMargin = ((if (position == 0) 16 else 8) * density).toInt()
                    rightMargin = if (position == list.size - 1) (16 * density).toInt() else 0
                }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NimGiftViewHolder(createTextView(parent.context))
    }

    fun setData(list: List<String>) {
        this.list = list
        // Rebinding every row also recomputes the end margins when the list length changes.
        notifyDataSetChanged()
    }
}
