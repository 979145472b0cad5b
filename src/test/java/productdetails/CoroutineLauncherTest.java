/*
 * Calls the coroutine helpers from Java inside runBlocking. Two launches with defaulted arguments
 * must both run, and runWithContext must hand its block's value back as the result.
 */
package productdetails;

import static org.junit.Assert.*;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.*;
import org.junit.Test;

public class CoroutineLauncherTest {
    @Test
    public void launchesAndReturnsWithContextValue() throws Exception {
        boolean[] ran = {false, false};
        // runBlocking returns only after the coroutines launched in its scope finish, so both
        // flags can be checked afterwards; the cast boxes 42 to compare it with the returned
        // object.
        assertEquals((Object) 42, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
            CoroutineLauncher.launchCoroutine$default((CoroutineScope) scope, null, (s, c) -> {
                ran[0] = true;
                return Unit.INSTANCE;
            }, 3);
            // Bit 2 clear: the launch still starts with the default start mode.
            CoroutineLauncher.launchCoroutine$default((CoroutineScope) scope, null, (s, c) -> {
                ran[1] = true;
                return Unit.INSTANCE;
            }, 1);
            // Passing the outer continuation makes this suspend call's value, 42, the result of
            // the whole block.
            return CoroutineLauncher.runWithContext(Dispatchers.getDefault(), (s, c) -> 42, cont);
        }));
        assertTrue(ran[0] && ran[1]);
    }
}
