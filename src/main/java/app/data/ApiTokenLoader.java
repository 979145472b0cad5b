/*
 * Turns the first row of the api_token query into one ApiToken, rebuilding its nested token,
 * profile and optional app-version parts from prefixed columns. call runs the statement against
 * the DAO's database each time the owning LiveData recomputes. The same statement serves every
 * call until finalize returns it to Room's pool. Zero rows give null, not an empty object.
 */
package app.data;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import ir.co.sytario.nosrat.data.models.profile.ApiToken;
import ir.co.sytario.nosrat.data.models.profile.AppVersionModel;
import ir.co.sytario.nosrat.data.models.profile.Profile;
import ir.co.sytario.nosrat.data.models.profile.TokenModel;

import java.util.concurrent.Callable;

public final class ApiTokenLoader implements Callable<ApiToken> {
    public final ApiTokenDaoImpl dao;

    /**
     * The same query object is reused for every call, so it must stay acquired until this loader
     * is unreachable.
     */
    public final RoomSQLiteQuery statement;

    public ApiTokenLoader(ApiTokenDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // Hands the pooled query back once this loader is collected.
    @Override
    public void finalize() {
        statement.release();
    }

    @Nullable
    @Override
    public ApiToken call() {
        // The cursor is closed in the finally block, so it is freed even when a column lookup or a
        // read below throws.
        Cursor _cursor = DBUtil.query(dao.__db, statement, false);
        try {
            // Every column index is looked up by name before any row is read. A missing column
            // throws at once, so these names must match the columns Insert writes.
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token_token");
            int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "token_expireDate");
            int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token_refreshToken");
            int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_fullName");
            int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_phoneNumber");
            int _cursorIndexOfTotalMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_totalMoney");
            int _cursorIndexOfAvatarAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_avatarAddress");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "version_title");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "version_description");
            int _cursorIndexOfIsForce = CursorUtil.getColumnIndexOrThrow(_cursor, "version_isForce");
            int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "version_number");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "version_url");
            final ApiToken _result;
            // Only the first row is read. With LIMIT 1 in the query there is at most one, and an
            // empty table yields a null result.
            if (_cursor.moveToFirst()) {
                final int _tmpUserId;
                // userId, expireDate and totalMoney are primitives and are read without the null
                // check that the string columns get.
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final TokenModel _tmpToken;
                final String _tmpToken_1;
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpToken_1 = null;
                } else {
                    _tmpToken_1 = _cursor.getString(_cursorIndexOfToken);
                }
                final long _tmpExpireDate;
                _tmpExpireDate = _cursor.getLong(_cursorIndexOfExpireDate);
                final String _tmpRefreshToken;
                if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
                    _tmpRefreshToken = null;
                } else {
                    _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                }
                // The token and profile parts are built even when every one of their columns is
                // null, so a non-null result always carries a TokenModel and a Profile.
                _tmpToken = new TokenModel(_tmpToken_1, _tmpExpireDate, _tmpRefreshToken);
                final Profile _tmpProfile;
                final String _tmpFullName;
                if (_cursor.isNull(_cursorIndexOfFullName)) {
                    _tmpFullName = null;
                } else {
                    _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                }
                final String _tmpPhoneNumber;
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _tmpPhoneNumber = null;
                } else {
                    _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                final int _tmpTotalMoney;
                _tmpTotalMoney = _cursor.getInt(_cursorIndexOfTotalMoney);
                final String _tmpAvatarAddress;
                if (_cursor.isNull(_cursorIndexOfAvatarAddress)) {
                    _tmpAvatarAddress = null;
                } else {
                    _tmpAvatarAddress = _cursor.getString(_cursorIndexOfAvatarAddress);
                }
                _tmpProfile = new Profile(_tmpFullName, _tmpPhoneNumber, _tmpTotalMoney, _tmpAvatarAddress);
                final AppVersionModel _tmpAppVersion;
                // The version part is null only when all five version columns are null, which is
                // what Insert writes for a missing app version. If any one holds a value, for
                // example only version_number set to 3, a model is built with number 3 and the
                // null string columns left null.
                if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIsForce) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfUrl))) {
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final boolean _tmpIsForce;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsForce);
                    // Booleans are stored as integers, and any non-zero value, not just 1, reads
                    // as true.
                    _tmpIsForce = _tmp != 0;
                    final int _tmpNumber;
                    _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                    final String _tmpUrl;
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    }
                    _tmpAppVersion = new AppVersionModel(_tmpTitle, _tmpDescription, _tmpIsForce, _tmpNumber, _tmpUrl);
                } else {
                    _tmpAppVersion = null;
                }
                _result = new ApiToken(_tmpUserId, _tmpToken, _tmpProfile, _tmpAppVersion);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
