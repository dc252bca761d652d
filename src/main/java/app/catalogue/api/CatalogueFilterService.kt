package app.catalogue.api

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.catalogues.model.CatalogueList
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The request tag has a leading slash and the request path does not; the two filter maps are
 * passed unnamed, unlike feeds, localdate and resolution.
 */
interface CatalogueFilterService {
    /**
     * Will return the publications matching the filters passed in parameters.
     *
     * @param feeds The feeds to search in.
     *
     * @param staticFilters Static filters.
     *
     * @param dynamicFilters Dynamic filters.
     *
     * @param localeDate The local date.
     *
     * @param resolution The requested resolution.
     */
    @RequestTag(value = "/api/v2/catalogfilter")
    @GET(value = "api/v2/catalogfilter")
    suspend fun getCatalogueFilter(
            @Query("feeds") feeds: List<String>,
            @QueryMap staticFilters: Map<String, String>,
            @QueryMap dynamicFilters: Map<String, String>,
            @Query("localdate") localeDate: String,
            @Query("resolution") resolution: Int
    ): ApiResult<CatalogueList>
}
