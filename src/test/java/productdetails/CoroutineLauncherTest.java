package productdetails;

import static org.junit.Assert.*;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.*;
import org.junit.Test;

public class CoroutineLauncherTest {
    @Test
    public void launchesAndReturnsWithContextValue() throws Exception {
        boolean[] ran = {false};
        assertEquals((Object) 42, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
            CoroutineLauncher.launchCoroutine$default((CoroutineScope) scope, null, (s, c) -> {
                ran[0] = true;
                return Unit.INSTANCE;
            }, 3);
            return CoroutineLauncher.runWithContext(Dispatchers.getDefault(), (s, c) -> 42, cont);
        }));
        assertTrue(ran[0]);
    }
}
