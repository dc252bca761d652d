/*
 * Shows one article's description and stepper, and hides the stepper entirely when quantity
 * changes are not allowed. Each bind replaces both the stepper amount and its change listener, so
 * a reused row reports only to the listener from its latest bind.
 */
package app.basket3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FendeMexArticleHolderBinding as FendeMexArticleBinding
import com.pelratro.app.companion.domain.models.fendemex.FendeMexArticle

/**
 * The binding constructor is private, so holders are always built from a parent ViewGroup.
 */
class FendeMexArticleViewHolder private constructor(private val binding: FendeMexArticleBinding) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        FendeMexArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    fun bind(article: FendeMexArticle, onChange: (Int?) -> Unit) {
        binding.description.text = article.description
        binding.customStepper.updateAmount(article.amount)
        binding.customStepper.onAmountChanged = onChange
        binding.customStepper.isVisible = article.isQuantityChangeAllowed
    }
}
