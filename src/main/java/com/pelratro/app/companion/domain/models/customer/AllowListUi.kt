/*
 * Keeps just the id of a service AllowList, copied by the secondary constructor.
 */
package com.pelratro.app.companion.domain.models.customer

import com.pelratro.app.companion.data.services.allowlist.models.AllowList

data class AllowListUi(var allowListId: String) {
    constructor(allowList: AllowList) : this (allowListId = allowList.allowListId)
}
