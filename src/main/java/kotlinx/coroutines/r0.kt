package kotlinx.coroutines

/**
 * A launched coroutine's Job under the short name the app's compiled Java keeps it by.
 */
@OptIn(InternalCoroutinesApi::class)
class r0(job: Job) : Job by job
