/*
 * Binds a fixed list of invoice articles to RecyclerView rows, showing each article's description,
 * quantity and prices. Whether net or gross figures appear is decided once, from the price
 * configuration, when the adapter is built. onCreateViewHolder inflates a row binding, and
 * ArticleViewHolder keeps its four text views. onBindViewHolder then sets the name and quantity
 * and hands the price fields to bindPrices.
 */
package app.invoices.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.context
import app.ui.binding.InvoiceDetailsItemBinding
import app.user.CountryManager
import com.pelratro.app.companion.data.services.mrinvoices.models.SyneLioArticlesWrapper
import com.pelratro.app.companion.data.services.webshop.models.CompanionCurrency
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.utils.data.NetDallaBex
import de.metro.alex.customer.priterix.makro.R
import java.text.DecimalFormat

class InvoiceArticleAdapter constructor(
    private val data: List<SyneLioArticlesWrapper.Embedded.CustomerArticle>,
    private val priceConfiguration: ConfigurationModel.Default.Price,
    private val countryManager: CountryManager
) : RecyclerView.Adapter<InvoiceArticleAdapter.ArticleViewHolder>(), org.koin.core.component.KoinComponent {

    /**
     * Uses the default locale's number pattern, so a quantity of 2.5 shows as "2.5" in a US
     * locale.
     */
    private val decimalFormat = DecimalFormat()

    /**
     * Evaluated once per adapter, so a later configuration change is not reflected until a new
     * adapter is made.
     */
    private val showNet = NetDallaBex.isNetPrice(priceConfiguration)

    private fun bindPrices(article: SyneLioArticlesWrapper.Embedded.CustomerArticle, holder: ArticleViewHolder) {
        with(holder) {
            // The per-unit price is shown only in net mode, prefixed with a space; gross mode
            // leaves it blank.
            singleItemPriceView.text = if (showNet) {
                val amount = CompanionCurrency.formatNumber(article.itemColliNetAmount?.toFloat())
                " $amount"
            } else {
                ""
            }

            // For country code "RS" the total is left blank whether net or gross is configured.
            primaryView.text = if (countryManager.getCountryCode() != "RS") {
                if (showNet) {
                    CompanionCurrency.formatNumber(article.netAmount?.toFloat())
                } else {
                    CompanionCurrency.formatNumber(article.grossAmount?.toFloat())
                }
            } else ""
        }
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val article = data[position]
        // A missing description becomes an empty string, so text from a recycled row is always
        // replaced.
        holder.nameView.text = article.description ?: ""
        holder.quantityView.text = holder.context.getString(
            R.string.invoices_quantity,
            decimalFormat.format(article.quantity)
        )
        bindPrices(article, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ArticleViewHolder(
        InvoiceDetailsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount(): Int = data.size

    class ArticleViewHolder(binding: InvoiceDetailsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val nameView = binding.nameText
        val quantityView = binding.quantityText
        val singleItemPriceView = binding.singleItemPriceText
        val primaryView = binding.primaryText
    }
}
