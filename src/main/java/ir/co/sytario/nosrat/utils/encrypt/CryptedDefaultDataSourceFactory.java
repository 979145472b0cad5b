package ir.co.sytario.nosrat.utils.encrypt;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;

import com.google.android.exoplayer2.util.Util;

/**
 * Every created source shares this factory's key and optional listener but wraps its own new base
 * source.
 */
public class CryptedDefaultDataSourceFactory implements DataSource.Factory {

    private final String key;

    private final DataSource.Factory baseDataSourceFactory;
    private final TransferListener listener;

    public CryptedDefaultDataSourceFactory(Context context, String key) throws PackageManager.NameNotFoundException {
        // The default base factory identifies itself with the User-Agent built below.
        this(key,/* listener= */ null, new DefaultDataSourceFactory(context, userAgent(context)));
    }

    // Builds the User-Agent from the app's version name, falling back to "?" when it can't be read.
    private static String userAgent(Context context) throws PackageManager.NameNotFoundException {
        String applicationName;
        String versionCode = "";
        int sdkInt = Util.SDK_INT;
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // A null versionName ends up as the text "null" in the agent string.
            applicationName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            applicationName = "?";
        }
        versionCode = applicationName;
        // Example: version 1.4 on Android 13 gives "nosrat/1.4 (Linux;Android 13)
        // ExoPlayerLib/2.19.1".
        return "nosrat/" + versionCode + " (Linux;Android " + Build.VERSION.RELEASE + ")" + " " + "ExoPlayerLib/2.19.1";
    }


    /**
     * @param key                     The key used to decrypt the data.
     * @param baseDataSourceFactory   A {@link DataSource.Factory} to be used to create a base {@link DataSource}.
     */
    public CryptedDefaultDataSourceFactory(String key, DataSource.Factory baseDataSourceFactory) {
        this(key, /* listener= */ null, baseDataSourceFactory);
    }

    /**
     * @param key                     The key used to decrypt the data.
     * @param listener                An optional listener.
     * @param baseDataSourceFactory   A {@link DataSource.Factory} to be used to create a base {@link DataSource}
     */
    public CryptedDefaultDataSourceFactory(
            String key,
            TransferListener listener,
            DataSource.Factory baseDataSourceFactory) {
        this.key = key;
        this.listener = listener;
        this.baseDataSourceFactory =
                baseDataSourceFactory;
    }

    @Override
    public DataSource createDataSource() {
        // Each call asks the base factory for a fresh upstream source.
        AesDataSource dataSource =
                new AesDataSource(
                        this.key,
                        baseDataSourceFactory.createDataSource());
        // A null listener is simply skipped; both shorter constructors always pass null.
        if (listener != null) {
            dataSource.addTransferListener(listener);
        }
        return dataSource;
    }
}
