package core;

/**
 * The app's version name, as the manifest gives it (android:versionName).
 */
public final class AppModule {

    private static final String VERSION_NAME = "1.0";

    private AppModule() {
    }

    public static String getVersion() {
        return VERSION_NAME;
    }
}
