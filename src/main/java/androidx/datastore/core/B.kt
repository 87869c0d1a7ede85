/*
 * A flow collector merged under a short name, by kind: 20 runs the global search
 * (GlobalSearchViewModel) for each query its search box gives.
 */
package androidx.datastore.core

import com.pririnex.smartq.global_search.GlobalSearchViewModel
import kotlinx.coroutines.flow.FlowCollector

class B(private val owner: Any, private val kind: Int) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (kind == 20) {
            (owner as GlobalSearchViewModel).search(value ?: "")
        }
    }
}
