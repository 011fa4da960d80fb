/*
 * Hashtag page of the search screen. onSearch clears pending requests and the list, shows the
 * LoadingDialog held in adapter and asks the service for page 1 of the key; an
 * EndlessScrollListener on the RecyclerView asks for the following pages. Each response advances
 * page, tells the scroll listener whether more may follow, and is wrapped as SearchHashtagAdapter
 * items handed to listAdapter. The CompositeDisposable is cleared on each new search and in
 * onDestroyView, so pending responses are dropped.
 */
package video.social.comunidad.kalo.search

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.KaloBasicFragment
import video.social.comunidad.kalo.common.view.LoadingDialog
import video.social.comunidad.kalo.common.loadmore.EndlessScrollListener
import video.social.comunidad.kalo.hashtags.ActivityPageActivity
import video.social.comunidad.kalo.hashtags.HashtagExhibitionActivity
import video.social.comunidad.kalo.network.api.KaloServiceApi
import video.social.comunidad.kalo.photopicker.views.SearchHashtagResult
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

class SearchHashtagFragment: KaloBasicFragment(), SearchActivity.SearchListener {

    /**
     * A LoadingDialog, shown by onSearch and dismissed when a response or an error arrives.
     */
    private val adapter = LoadingDialog()
    private lateinit var recyclerView: RecyclerView
    private lateinit var noResultLayout: LinearLayout
    private val disposables = CompositeDisposable()
    private var inputMethodManager: InputMethodManager? = null
    private var searchKey = ""
    private val kaloServiceApi: KaloServiceApi
    /**
     * The page of the query's results that the next request asks for, from 1; the list asks for
     * the next one when scrolled to its end, until a page comes back empty.
     */
    private var page = 1
    private var loadMore: EndlessScrollListener? = null

    init {
        kaloServiceApi = KaloApplication.getInstance().kaloServiceApi
    }

    companion object{
        fun newInstance(): SearchHashtagFragment {
            val args = Bundle()

            val fragment = SearchHashtagFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        // Clearing disposes pending requests so none of their callbacks touch the views after
        // destruction, while the container stays usable.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Reads searchKey and page; a non-null list dismisses the dialog, advances page and reaches
     * showResults, while an error only dismisses it, so a failed page is asked for again next
     * time.
     */
    private fun requestHashtags(reset: Boolean) {
        if (reset) page = 1
        val request = kaloServiceApi.searchHashTags(searchKey, page.toString())
        disposables.add(request.simpleSubscribeData({
            if (it != null) {
                adapter.dismiss()
                page++
                loadMore?.setHasMore(it.isNotEmpty())
                showResults(it,reset)
            }}, {
                adapter.dismiss()
        }))
    }

    override fun bindViews(view: View) {
        view.let {
            this.recyclerView = it.findViewById(R.id.result_recycler)
            inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            this.noResultLayout = it.findViewById(R.id.no_result_layout)
            recyclerView.adapter = listAdapter
            loadMore = EndlessScrollListener(object : EndlessScrollListener.OnLoadMoreListener {
                override fun onLoadMore() {
                    requestHashtags(false)
                }
            }).also { listener -> recyclerView.addOnScrollListener(listener) }
        }
    }

    override fun onSearch(key: String) {
        // Cleared first so a reply for the previous key can't reach the new list.
        disposables.clear()
        searchKey = key
        listAdapter.clear()
        loadMore?.reset()
        this.adapter.show(this.context)
        requestHashtags(true)
        activity?.let { hideKeyboard(it) }
    }

    fun hideKeyboard(activity: Activity?) {
        if (inputMethodManager != null && inputMethodManager!!.isActive) {
            if (this.activity?.window?.currentFocus != null && activity != null) {
                val view = activity.currentFocus
                if (view != null && view.windowToken != null) {
                    inputMethodManager!!.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
    }

    fun showResults(result: List<SearchHashtagResult>, reset: Boolean) {
        // The no-result layout appears only when the first page is empty; an empty later page
        // keeps earlier results visible. INVISIBLE keeps its space in the layout.
        if (result.isEmpty() && reset){
            noResultLayout.visibility = View.VISIBLE
        } else {
            noResultLayout.visibility = View.INVISIBLE
        }
        val resultList = arrayListOf<SearchHashtagAdapter>()
        for (i in 0 until result.size) {
            resultList.add(SearchHashtagAdapter(result[i]){
                hashtag,type ->
                context?.let {
                    if (type == 3){
                        ActivityPageActivity.start(it,hashtag)
                    } else {
                        HashtagExhibitionActivity.start(it, hashtag,type,"search_result")
                    }

                }
            })
        }
        // reset is passed on so the list can tell a first page from later pages.
        listAdapter.setItems(resultList, reset)
    }

    override fun getPageName(): String? {
        return "SearchHashtagFragment"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_hashtag
    }
}
