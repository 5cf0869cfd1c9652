/*
 * Supplies a Repository on demand: every invoke() performs a fresh Koin lookup with the qualifier
 * and parameters fixed at construction, so a caller can hold this object and resolve later.
 */
package com.evvelor.baselib.net.work

import com.evvelor.baselib.repository.Repository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [Repository] from the component's own scope, or from the root scope otherwise.
 */
class MergeDataRepositoryProvider(
	private val component: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?
) :
	() -> Repository {

	/**
	 * Needed because scopeRegistry, used to reach the root scope, is Koin internal API.
	 */
	@OptIn(org.koin.core.annotation.KoinInternalApi::class)
	override fun invoke(): Repository {
		val scope =
			if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
		return scope.get(qualifier, parameters)
	}
}
