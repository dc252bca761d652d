package app.invoice

import ai.s_2
import ei.f_2
import ei.i_2
import app.auth.e0_2

/**
 * The token string is used as the whole Authorization value; nothing here adds a scheme prefix.
 */
interface InvoiceApi {
    @f_2(".")
    suspend fun fetchPrintout(
        @i_2("Authorization") bearerToken: String,
    ): s_2<e0_2>
}
