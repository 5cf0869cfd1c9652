/*
 * Acts as a function value that yields a Repository on demand: each call picks the Koin scope and
 * resolves the instance there with the stored qualifier and parameter factory.
 */
package com.evvelor.jalrelia.application

import com.evvelor.baselib.repository.Repository

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the Repository from the component's own scope, or from the root scope otherwise.
class OldDataCopyViewModelInjectRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Repository {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Repository {
        // The choice is made on every call, so the scope is read when resolving rather than at
        // construction.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(Repository::class, qualifier, parameters)
    }
}
