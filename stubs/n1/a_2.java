package n1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Stands for androidx.room.util.CursorUtil under the name the first commit's generated Room code
 * uses; b is getColumnIndexOrThrow. Forwards to the real utility.
 */
public final class a_2 {
    private a_2() {
    }

    public static int b(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
