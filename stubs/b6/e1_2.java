package b6;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stands for androidx.room.CoroutinesRoom under the name the first commit's generated Room code
 * uses: c(db, callable, continuation) is execute(db, true, callable, continuation). R8 dropped the
 * inTransaction argument; every call site is a write, so it is true.
 */
public final class e1_2 {
    private e1_2() {
    }

    public static Object c(RoomDatabase db, Callable<Unit> callable, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }
}
