package app.util;

import d.b.a.p;

/**
 * Static holder for one shared provider; it stays null until set, and the public field can also be
 * written directly.
 */
public class ProviderHolder {

    public static p provider;

    public static p getProvider(){
        return provider;
    }

    public static void setProvider(p provider){
        ProviderHolder.provider= provider;
    }
}
