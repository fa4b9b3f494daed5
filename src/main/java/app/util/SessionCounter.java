package app.util;

import android.content.Context;

/**
 * Counts sessions per identifier in preferences under the key "numberOfSession" plus the
 * identifier.
 */
public class SessionCounter extends PreferenceStore {
    private static SessionCounter instance;

    private SessionCounter(Context context){
        super(context, "checking");
    }

    public static void init(Context context){
        // The first context wins; later calls are ignored. init must run before isFirstSession,
        // which uses instance unchecked.
        if(instance == null)
            instance= new SessionCounter(context);
    }

    /**
     * Define if it is the first session against the identifier passed
     * as parameter, it also increment then number of session for the
     * identifier, and store it into the SharedPrefs.
     *
     * @param prefId the session identifier
     * @return true if it is the first session, false otherwise
     */
    public static boolean isFirstSession(String prefId){
        // The read comes before the increment, so the first call for an id returns true and later
        // ones false: stored 0 gives true and leaves 1.
        boolean isFirst= instance.getInt("numberOfSession" + prefId, 0) == 0;
        incrementSessionCount(prefId);
        return isFirst;
    }

    /**
     * Increment the number of session associated with the identifier
     * passed as parameter, and stored it into the SharedPrefs.
     *
     * @param prefId the session identifier
     */
    private static void incrementSessionCount(String prefId){
        int numberOfSession= instance.getInt("numberOfSession" + prefId, 0);
        instance.putInt("numberOfSession" + prefId, numberOfSession + 1);
    }
}
