package app.catalogue.api

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.catalogues.model.CatalogueList
import ei.f_2
import ei.t_2
import ei.u_2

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
    @f_2(value = "api/v2/catalogfilter")
    suspend fun getCatalogueFilter(
            @t_2("feeds") feeds: List<String>,
            @u_2 staticFilters: Map<String, String>,
            @u_2 dynamicFilters: Map<String, String>,
            @t_2("localdate") localeDate: String,
            @t_2("resolution") resolution: Int
    ): ApiResult<CatalogueList>
}
