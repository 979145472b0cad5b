/*
 * Stores and reads the single saved API token row. saveToken writes it through the Insert adapter
 * inside a transaction on Room's coroutine path. get returns LiveData that reruns an
 * ApiTokenLoader query whenever the api_token table changes.
 */
package app.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import ir.co.sytario.nosrat.data.models.profile.ApiToken;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

public final class ApiTokenDaoImpl implements ApiTokenDao {
    public final RoomDatabase __db;

    public final Insert __insertionAdapterOfApiToken;

    public ApiTokenDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfApiToken = new Insert(__db);
        new Delete(__db);
    }

    @Nullable
    @Override
    public Object saveToken(@NonNull final ApiToken token,
                            @NonNull Continuation<? super Unit> continuation) {
        // The true flag runs the block as a suspend call on Room's transaction dispatcher, and the
        // result is reported through the continuation.
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
            __db.beginTransaction();
            try {
                __insertionAdapterOfApiToken.insert(token);
                // Without this mark, endTransaction rolls the insert back, so an exception from
                // insert leaves the table unchanged.
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }

    @Nullable
    @Override
    public LiveData<ApiToken> get() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM api_token LIMIT 1", 0);
        // The loader keeps the pooled statement for the LiveData's lifetime and releases it
        // itself.
        return __db.getInvalidationTracker().createLiveData(new String[]{"api_token"}, false, new ApiTokenLoader(this, _statement));
    }
}
