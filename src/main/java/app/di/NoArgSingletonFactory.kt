/*
 * Creates a RankedPromotionsManager with its no-argument constructor, using neither the scope nor
 * the supplied parameters.
 */
package app.di

import app.user.RankedPromotionsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NoArgSingletonFactory : (Scope, ParametersHolder) -> RankedPromotionsManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = RankedPromotionsManager()
}
