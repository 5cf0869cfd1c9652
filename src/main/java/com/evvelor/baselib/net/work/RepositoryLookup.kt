/*
 * Resolves the Repository from Koin on every call, using the component's own scope when it is a
 * KoinScopeComponent and the root scope otherwise.
 */
package com.evvelor.baselib.net.work

import com.evvelor.baselib.repository.Repository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * 从 Koin 取得 Repository: 组件自带作用域时用其作用域, 否则用根作用域
 */
private class RepositoryLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Repository {

    override fun invoke(): Repository {
        val scope = declareScope(qualifier)
        // The same qualifier selects the definition, and parameters may be null when none are
        // given.
        return scope.get(Repository::class, qualifier, parameters)
    }

    /**
     * The opt-in is required because scopeRegistry is marked as internal Koin API.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    private fun declareScope(qualifier: Qualifier?): Scope {
        return if (component is KoinScopeComponent) component.scope else {
            component.getKoin().scopeRegistry.rootScope
        }
    }

}
