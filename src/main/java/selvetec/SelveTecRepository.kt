/*
 * Wraps SelveTecApi: it reads the subscription state and turns it into a flat list of display
 * items wrapped in Result. Single-category subscribe and unsubscribe calls pass through, returning
 * the raw ApiResult.
 */
package selvetec

import okhttp3.ResponseBody
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.domain.models.selvetec.SelveTecItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class SelveTecRepository : KoinComponent {

    private val api: SelveTecApi by inject()

    suspend fun getSelveTec(token: String): Result<List<SelveTecItem>> {
        // Any ApiResult other than Success or Failure becomes a failure holding a bare Throwable
        // with no message.
        return when (val result = api.getPreferences(token)) {
            is ApiResult.Success -> {
               // Flattens the sections into heading, section titles, categories and dividers
               val remoteSelveTecCategoryList = ArrayList<SelveTecItem>().apply {
                    // Example: section A with two categories and section B with one yield eight
                    // items: Heading, Section A, Category, Category, Divider, Section B, Category,
                    // Divider. A null body, null pushCategories or no sections yields a successful
                    // empty list.
                    result.body?.pushCategories?.let { categories ->
                        if (categories.sections.isNotEmpty()) {
                            add(SelveTecItem.Heading)
                            categories.sections.forEach { s ->
                                add(SelveTecItem.Section(s.name))
                                s.categories.forEach { c ->
                                    add(SelveTecItem.Category(c.category, c.subscribed))
                                }
                                add(SelveTecItem.Divider)
                            }
                        }
                    }
                }
                Result.success(remoteSelveTecCategoryList)
            }

            is ApiResult.Failure -> Result.failure(result.apiError)

            else -> Result.failure(Throwable())
        }

    }

    suspend fun subscribeCategory(
        token: String,
        pushPrefCategory: SelveTecItem.Category
    ): ApiResult<ResponseBody?> {
        // The API takes a list, but only the one category is sent.
        return api.subscribe(
            token,
            listOf(pushPrefCategory.category)
        )
    }

    suspend fun unsubscribeCategory(
        token: String,
        pushPrefCategory: SelveTecItem.Category
    ): ApiResult<ResponseBody?> {
        return api.unsubscribe(
            token,
            listOf(pushPrefCategory.category)
        )
    }

}
