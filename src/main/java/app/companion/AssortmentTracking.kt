/*
 * Hands out SLF4J loggers under three fixed names, one per nested object, each fetched from
 * LoggerFactory on every call rather than held in a field.
 */
package app.companion

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object AssortmentTracking {

    fun getAssortmentLogger(): Logger {
        return LoggerFactory.getLogger("AssortmentTracking")
    }

    object AssortmentRepositoryTracking {
        fun getRepositoryLogger(): Logger {
            return LoggerFactory.getLogger("AssortmentTrackingRepository")
        }
    }

    object PromotionsTracking {
        fun getPromotionsLogger(): Logger {
            return LoggerFactory.getLogger("PromotionsAssortmentTracking")
        }
    }
}
