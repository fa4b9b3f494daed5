/*
 * Holds a process-wide Gson instance in a static field; null until setProvider runs.
 */
package app.util;

import com.google.gson.Gson;

public class ProviderHolder {

    public static Gson provider;

    public static Gson getProvider(){
        return provider;
    }

    public static void setProvider(Gson provider){
        ProviderHolder.provider= provider;
    }
}
