/*
 * Shows the bookmark list. BookmarksViewModel publishes a ViewState, which picks between the
 * recycler and the empty-bookmarks view and hands the list to BookmarksAdapter. Taps in
 * BookmarkViewHolder go back to the view model and return as events that either open the URL or
 * start BookmarkEditActivity. A fixed help row in the emptySearch view is wired up separately.
 * Injection in onAttach must happen before the lazy viewModel is first read, because its factory
 * is a lateinit injected field.
 */
package com.dradelix.mijisou.vault.bookmarks.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.global.image.ImageLoader
import com.dradelix.mijisou.browser.global.view.KeyboardUtils
import com.dradelix.mijisou.browser.global.getFaviconUri
import com.dradelix.mijisou.browser.global.getHostWithoutWww
import com.dradelix.mijisou.global.ViewModelFactory
import com.dradelix.mijisou.home.HomeActivity
import com.dradelix.mijisou.home.HomeActivityLegacy2
import com.dradelix.mijisou.vault.bookmarks.dao.BookmarkEntity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class BookmarksFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var adapter: BookmarksAdapter

    /**
     * This is resolved on first use, which is in setupRecycler, so viewModelFactory is already
     * injected by then.
     */
    private val viewModel: BookmarksViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[BookmarksViewModel::class.java]
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bookmarks, container, false)
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so viewModelFactory is set before anything later
        // in the fragment lifecycle can touch it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupRecycler must run before observeViewModel, because the viewState observer calls
        // adapter.setBookmarks and adapter is lateinit.
        setupEmptySearch()
        setupRecycler()
        observeViewModel()
    }

    /**
     * Returns null when the host is not HomeActivityLegacy2; callers then fall back to starting
     * HomeActivity with an intent for the URL.
     */
    private fun findHomeActivity(): HomeActivityLegacy2? {
        return activity as? HomeActivityLegacy2
    }

    private fun setupEmptySearch() {
        // Fills in the emptySearch row, which is built from the bookmark item layout, by hand: the
        // help string as its title, the bookmark logo in place of a favicon, its editButton passed
        // to KeyboardUtils.hide, and a tap that opens the help page.
        requireView().findViewById<View>(R.id.emptySearch).let { item ->
            item.findViewById<TextView>(R.id.bookmarkTitle).text = getString(R.string.help)

            item.findViewById<ImageView>(R.id.editButton).let { button ->
                KeyboardUtils.hide(button)
            }

            item.findViewById<ImageView>(R.id.favicon).setImageResource(R.drawable.ic_bookmark_logo)

            item.findViewById<ConstraintLayout>(R.id.itemContent).apply {
                setOnClickListener {
                    findHomeActivity()?.openBrowserDelayed("https://www.search-vendor.example/help") ?: startActivity(HomeActivity.createIntent(requireContext(), "https://www.search-vendor.example/help"))
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(this, Observer {
            // After choosing which of the two views to show, every update replaces the adapter's
            // list, even when that list is empty.
            it?.let { viewState ->
                if (viewState.showBookmarks) {
                    showBookmarksList()
                } else {
                    showEmptyState()
                }
                adapter.setBookmarks(viewState.bookmarks)
            }
        })

        viewModel.events.observe(this, Observer {
            when (it) {
                is BookmarksViewModel.BookmarksEvent.OpenBookmark -> openBookmark(it.bookmark)
                is BookmarksViewModel.BookmarksEvent.EditBookmark -> editBookmark(it.bookmark)
            }
        })
    }

    private fun showBookmarksList() {
        KeyboardUtils.hide(requireView().findViewById(R.id.emptyBookmarks))
        KeyboardUtils.show(requireView().findViewById(R.id.recycler))
    }

    private fun showEmptyState() {
        KeyboardUtils.hide(requireView().findViewById(R.id.recycler))
        KeyboardUtils.show(requireView().findViewById(R.id.emptyBookmarks))
    }

    private fun openBookmark(bookmark: BookmarkEntity) {
        findHomeActivity()?.openBrowserDelayed(bookmark.url) ?: startActivity(HomeActivity.createIntent(requireContext(), bookmark.url))
    }

    private fun editBookmark(bookmark: BookmarkEntity){
        // Only the bookmark's id is passed to BookmarkEditActivity, not the entity itself.
        startActivity(BookmarkEditActivity.createIntent(context, bookmark.id))
    }

    private fun setupRecycler() {
        // The adapter gets the application context, which it uses to inflate rows. It also gets
        // the same view model the fragment observes, so row taps reach its event stream.
        adapter = BookmarksAdapter(context?.applicationContext, viewModel)
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }

    class BookmarksAdapter(private val context: Context?, private val viewModel: BookmarksViewModel) : RecyclerView.Adapter<BookmarkViewHolder>() {

        private var bookmarks: List<BookmarkEntity> = emptyList()

        override fun onBindViewHolder(viewHolder: BookmarkViewHolder, position: Int) {
            viewHolder.bind(bookmarks[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkViewHolder {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_bookmarks_list_entry,parent, false)
            return BookmarkViewHolder(itemView, viewModel)
        }

        /**
         * Swaps in the new list reference without copying or diffing, and notifyDataSetChanged
         * rebinds every visible row.
         */
        fun setBookmarks(bookmarks: List<BookmarkEntity>) {
            this.bookmarks = bookmarks
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = bookmarks.size

    }

    class BookmarkViewHolder(view: View?, private val viewModel: BookmarksViewModel) : RecyclerView.ViewHolder(view!!) {

        lateinit var bookmark: BookmarkEntity

        /**
         * Click listeners are set again on each bind, so a recycled holder sends taps for the
         * bookmark it now shows, not an earlier one.
         */
        fun bind(bookmark: BookmarkEntity) {
            this.bookmark = bookmark

            // A blank title falls back to the bookmark's host
            bookmark.title.takeIf { !it.isNullOrBlank() }?.apply {
                itemView.findViewById<TextView>(R.id.bookmarkTitle).text = this
            } ?: itemView.findViewById<TextView>(R.id.bookmarkTitle).apply { text = getDisplayTitle(bookmark.url) }

            loadFavicon(bookmark.url)

            itemView.findViewById<ConstraintLayout>(R.id.itemContent).setOnClickListener {
                viewModel.openBookmark(bookmark)
            }

            itemView.findViewById<ImageView>(R.id.editButton).setOnClickListener {
                viewModel.editBookmark(bookmark)
            }
        }

        private fun loadFavicon(url: String) {
            getFaviconUri(Uri.parse(url)).also {
                // The same default web logo is shown while the favicon loads and when it fails to
                // load.
                ImageLoader.with(itemView.context.applicationContext)
                    .load(it)
                    .placeholder(R.drawable.ic_web_logo_default)
                    .error(R.drawable.ic_web_logo_default)
                    .into(itemView.findViewById<ImageView>(R.id.favicon))
            }
        }

        private fun getDisplayTitle(url: String): String {
            // The return inside apply leaves the function with the host. The raw url is shown only
            // when getHostWithoutWww gives null, so a URL that does not parse to a host is
            // displayed unchanged.
            Uri.parse(url).getHostWithoutWww()?.apply {
                return this
            }

            return url
        }

    }

}
