package version;

/**
 * Where the new-version check asks and how long its answer stays valid; set once by WeatherApp.
 */
public final class VersionCheckConfig {
    /** Address of the version file; empty skips the check. */
    public static String versionCheckUrl = "";
    /** Minutes an answer stays valid before the next request. */
    public static String resultExpire = "";

    /** The version file's answer: {"versionCode": int, "versionName": "..."}. */
    public static final class VersionInfo {
        /**
         * Compared with the installed versionCode; only a larger one reaches the callback.
         */
        public final int versionCode;
        /**
         * Shown only, and never part of the comparison.
         */
        public final String versionName;

        public VersionInfo(int versionCode, String versionName) {
            this.versionCode = versionCode;
            this.versionName = versionName;
        }
    }
}
