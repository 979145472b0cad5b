package b6;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stands for androidx.room.CoroutinesRoom under the name the first commit's generated Room code
 * uses: c(db, callable, continuation) is execute(db, true, callable, continuation). R8 dropped the
 * inTransaction argument; every call site is a write, so it is true. The callable's ea.m_2 result
 * (the first commit's name for kotlin.Unit) goes on as Unit.INSTANCE.
 */
public final class e1_2 {
    private e1_2() {
    }

    public static Object c(RoomDatabase db, final Callable<ea.m_2> callable, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                callable.call();
                return Unit.INSTANCE;
            }
        }, continuation);
    }
}
