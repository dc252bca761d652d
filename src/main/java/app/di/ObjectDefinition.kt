package app.di

import app.companion.SimCountryResolver
import df.p_2

internal object ObjectDefinition: p_2<qh.a, nh.a, SimCountryResolver> {
    override fun invoke(p1: qh.a, p2: nh.a): SimCountryResolver {
        // Returns the shared SimCountryResolver.instance instead of creating a new resolver.
        return SimCountryResolver.instance
    }
}
