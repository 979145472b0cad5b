/*
 * Writes one ApiToken as a single api_token row, flattening its token, profile and optional app
 * version into prefixed columns. Room compiles the createQuery text and calls bind for each
 * entity, so the placeholder order there must match the indexes bind uses.
 */
package app.data;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ir.co.sytario.nosrat.data.models.profile.ApiToken;
import ir.co.sytario.nosrat.data.models.profile.AppVersionModel;
import ir.co.sytario.nosrat.data.models.profile.Profile;
import ir.co.sytario.nosrat.data.models.profile.TokenModel;

public final class Insert extends EntityInsertionAdapter<ApiToken> {
    public Insert(RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public String createQuery() {
        // OR REPLACE makes a later save that clashes on a key overwrite the earlier row instead of
        // failing.
        return "INSERT OR REPLACE INTO `api_token` (`userId`,`token_token`,`token_expireDate`,`token_refreshToken`,`profile_fullName`,`profile_phoneNumber`,`profile_totalMoney`,`profile_avatarAddress`,`version_title`,`version_description`,`version_isForce`,`version_number`,`version_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement statement, ApiToken value) {
        // Placeholders are numbered from 1 and follow the column list in createQuery. Shifting an
        // index without changing that list would store values in the wrong columns.
        statement.bindLong(1, value.getUserId());
        // The token and profile are dereferenced without checks, so both must be non-null; only
        // the app version may be absent.
        final TokenModel _tmpToken = value.getToken();
        if (_tmpToken.getToken() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, _tmpToken.getToken());
        }
        statement.bindLong(3, _tmpToken.getExpireDate());
        if (_tmpToken.getRefreshToken() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, _tmpToken.getRefreshToken());
        }
        final Profile _tmpProfile = value.getProfile();
        if (_tmpProfile.getFullName() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, _tmpProfile.getFullName());
        }
        if (_tmpProfile.getPhoneNumber() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, _tmpProfile.getPhoneNumber());
        }
        statement.bindLong(7, _tmpProfile.getTotalMoney());
        if (_tmpProfile.getAvatarAddress() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, _tmpProfile.getAvatarAddress());
        }
        final AppVersionModel _tmpAppVersion = value.getAppVersion();
        if (_tmpAppVersion != null) {
            if (_tmpAppVersion.getTitle() == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, _tmpAppVersion.getTitle());
            }
            if (_tmpAppVersion.getDescription() == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, _tmpAppVersion.getDescription());
            }
            final int _tmp;
            // Stored as 1 or 0, so the loader's non-zero test reads it back as true or false.
            _tmp = _tmpAppVersion.isForce() ? 1 : 0;
            statement.bindLong(11, _tmp);
            statement.bindLong(12, _tmpAppVersion.getNumber());
            if (_tmpAppVersion.getUrl() == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, _tmpAppVersion.getUrl());
            }
        } else {
            // All five version columns become null, which the loader recognises as an absent
            // version and turns back into null.
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
        }
    }
}
