/*
 * Singleton that reads colors and drawables from the application context it is given in init.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class ResourceHelper {
    private static ResourceHelper instance= null;
    private static Context context;

    public static ResourceHelper getInstance(){
        if(instance == null){
            synchronized(ResourceHelper.class){
                if(instance == null){
                    instance= new ResourceHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Call before any getInstance(): once getInstance has created the instance, this method no
     * longer stores the context and the getters would use a null one.
     */
    public static void init(Context applicationContext){
        if(instance == null){
            synchronized(ResourceHelper.class){
                if(instance == null){
                    instance= new ResourceHelper();
                    context= applicationContext;
                }
            }
        }
    }

    public int getColor2(int res){
        return context.getResources().getColor(res);

    }

    public Drawable getDrawable2(int id){
        // The getDrawable overload taking a theme exists from Lollipop on; older versions use the
        // unthemed one.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            return context.getResources().getDrawable(id, context.getTheme());
        } else{
            return context.getResources().getDrawable(id);
        }
    }

}
