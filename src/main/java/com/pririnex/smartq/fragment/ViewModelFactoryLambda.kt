/*
 * Returns a ViewModelProvider.Factory each time it is invoked, reading the lazy owner only on that
 * first call. The owner's default factory wins when the owner offers one; otherwise the fragment's
 * default factory is used.
 */
package com.pririnex.smartq.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the ViewModel factory of a lazily resolved owner, falling back to the fragment's factory.
class ViewModelFactoryLambda(
    private val index: Int,
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Both branches call the same method, so the index never changes the result.
        return when (index) {
            0 -> createViewModelFactory()
            else -> createViewModelFactory()
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        
        // Try owner's factory first
        (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?.let { return it }
        
        // Try fragment's factory second
        return fragment.defaultViewModelProviderFactory
    }
}
