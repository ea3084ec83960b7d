// Stand-in for the maker's application framework's RuntimeInfo: the application context that the app sets.
package tv.athena.util;

import android.content.Context;

public class RuntimeInfo {
    public static Context sAppContext;

    public static Context getSAppContext() {
        return sAppContext;
    }
}
