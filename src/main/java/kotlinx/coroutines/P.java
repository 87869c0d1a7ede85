/*
 * The coroutine dispatchers under the short name the app's compiled code uses: c is the IO
 * dispatcher, for blocking work.
 */
package kotlinx.coroutines;

public final class P {
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private P() {
    }
}
