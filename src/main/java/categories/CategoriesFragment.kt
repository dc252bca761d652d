/*
 * Shows the category list for choosing a search filter category and hands the chosen category back
 * to the hosting activity. The view model pushes two kinds of values over relays: the rebuilt list
 * with a scroll position, and the category to apply. The fragment observes both on the main
 * thread. It fills the adapter and scrolls to the selected row, or it writes the category's name
 * and id into a result intent and finishes the activity. Row taps and the button both call back
 * into the view model, which republishes or applies.
 */
package categories

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.ui.binding.FilterSheetBinding as CategoriesFragmentBinding
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoriesFragment : BaseFragment(R.layout.categories_fragment) {

    private val binding by viewBinding(CategoriesFragmentBinding::bind)

    private val viewModel by viewModel<CategoriesViewModel>()

    private val adapter by lazy {
        CategoryAdapter(::onItemClick)
    }

    override fun initViews() {
        // The button calls resetFilter, which saves the current selection and emits it on onApply,
        // so the activity finishes through finishWithCategory.
        binding.applyButton.setOnClickListener(::onClearClicked)
    }

    override fun getSubscriptions() = listOf(
        viewModel.onApply.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(::finishWithCategory, ::onApplyError),
        viewModel.onDataChanged.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(::applyCategoryList, ::onDataChangedError)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.trackScreenOpen()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.trackScreenClose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.categoriesRecyclerView) {
            adapter = this@CategoriesFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Scrolling is reported once the list starts settling after a fling, not on
                    // every scroll step.
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) viewModel.trackScrollEnd()
                }
            })
        }
        // onDataChanged is a PublishRelay, which does not replay values, so the first list only
        // appears if its subscription is already active at this point.
        viewModel.publishItems(requireContext())
    }

    private fun finishWithCategory(category: CategorieHolder) {
        val data = Intent().apply {
            putExtra("categoryName", category.name)
            putExtra("categoryId", category.id)
        }
        // Without an attached activity there is nowhere to deliver the result, so the chosen
        // category is dropped.
        val activity = activity ?: return
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }

    private fun applyCategoryList(categoriesScrollPair: Pair<List<CategorieHolder>, Int>) {
        val categoryItems = categoriesScrollPair.first
        val selectedPos = categoriesScrollPair.second
        adapter.setItems(categoryItems)
        // The position comes from the view model and is 0 when the selected id is not among the
        // rows.
        binding.categoriesRecyclerView.scrollToPosition(selectedPos)
    }

    private fun onApplyError(throwable: Throwable) {}

    private fun onDataChangedError(throwable: Throwable) {}

    private fun onItemClick(item: CategorieHolder) {
        viewModel.selectItem(item, requireContext())
    }

    private fun onClearClicked(v: View) {
        viewModel.resetFilter(requireContext())
    }

    companion object
}
