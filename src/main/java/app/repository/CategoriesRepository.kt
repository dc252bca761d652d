/*
 * Builds flat category rows from the webshop's category tree and stores them through
 * CategoriesDao; it also fetches the tree. replaceCategories skips the root node. A depth-1 node
 * becomes its own row, and its depth-2 children are also rows. Each depth-2 node's row also holds
 * the ids of every node below it, and nodes deeper than that get no row of their own.
 */
package app.repository

import app.webshop2.WebshopApi
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.database.room.model.categories.CategoriesDao
import com.pelratro.app.companion.data.database.room.model.categories.RoomArticleCategoryEntity
import com.pelratro.app.companion.data.services.webshop.models.Categories
import com.pelratro.app.companion.data.services.webshop.models.WebshopLocale
import java.util.UUID

class CategoriesRepository(
    private val categoriesDao: CategoriesDao,
    private val webshopMarsService: WebshopApi,
) {

    private fun flattenCategories(
        categories: Categories,
        expectedOnlyChildren: Boolean,
        depth: Int,
    ): List<RoomArticleCategoryEntity> {
        // Children are flattened first, so a depth-2 node can collect the ids already gathered in
        // its children's rows.
        val childEntities = categories.children.flatMap {
            flattenCategories(categories = it, expectedOnlyChildren = false, depth = depth + 1)
        }
        val entities = mutableListOf<RoomArticleCategoryEntity>()

        if (!expectedOnlyChildren) {
            // A node with no id gets "-1" and a node with no name gets "no_name", so every row has
            // both.
            val name = categories.categoryId ?: "-1"
            val displayName = categories.name ?: "no_name"
            val idList = mutableListOf(name)
            // Example: root → A → B → C → D gives a row for B with ids [B, C, D], then a row for A
            // with [A]. The rows for C and D are dropped after their ids are taken.
            if (depth >= 2) {
                childEntities.forEach { child ->
                    idList.addAll(child.categoryIds)
                }
            } else {
                entities.addAll(childEntities)
            }
            entities.add(
                RoomArticleCategoryEntity(
                    id = UUID.randomUUID().toString(),
                    categoryIds = idList,
                    name = displayName,
                ),
            )
        } else {
            // Only the root call uses this branch: the root gets no row and only its descendants'
            // rows are returned.
            entities.addAll(childEntities)
        }

        return entities
    }

    suspend fun replaceCategories(categories: Categories) {
        val flattenedCategories = flattenCategories(
            categories = categories,
            expectedOnlyChildren = true,
            depth = 0,
        )
        categoriesDao.insertAll(flattenedCategories)
    }

    suspend fun deleteAllCategories() {
        categoriesDao.deleteAll()
    }

    suspend fun getAllCategories(): List<RoomArticleCategoryEntity> {
        return categoriesDao.getAll()
    }

    suspend fun fetchCategories(
        token: String,
        assortment: String?,
        country: String,
        customerId: String?,
        locale: WebshopLocale,
        storeId: Int,
    ): ApiResult<Categories> = webshopMarsService.getCategories(
        bearerToken = token,
        country = country,
        assortment = assortment,
        customerId = customerId,
        webshopLocale = locale,
        storeId = storeId,
    )
}
