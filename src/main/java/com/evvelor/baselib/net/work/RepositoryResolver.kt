/*
 * Function object that returns a Repository from Koin on demand, passing the stored qualifier and
 * optional parameter supplier to each lookup.
 */
package com.evvelor.baselib.net.work

import com.evvelor.baselib.repository.Repository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the Repository from the component's own scope, or from the root scope otherwise
class RepositoryResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameter: (() -> ParametersHolder)?
) : () -> Repository {
    /**
     * Each invoke does a fresh lookup, and the Koin definition decides whether the instance is
     * shared; the opt-in covers reaching the root scope through the internal scopeRegistry.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): Repository =
        (if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(Repository::class, qualifier, parameter)
}
