package app.companion

import vh.c_2
import vh.d_2

object AssortmentTracking {

    fun getAssortmentLogger(): c_2 {
        return d_2.j("AssortmentTracking")
    }

    object AssortmentRepositoryTracking {
        fun getRepositoryLogger(): c_2 {
            return d_2.j("AssortmentTrackingRepository")
        }
    }

    object PromotionsTracking {
        fun getPromotionsLogger(): c_2 {
            return d_2.j("PromotionsAssortmentTracking")
        }
    }
}
