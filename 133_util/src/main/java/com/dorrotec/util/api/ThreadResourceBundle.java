/*
 * Gives access to the localization resource bundle. On Android one static bundle serves all
 * threads; elsewhere each thread keeps its own bundle in a ThreadLocal. If no bundle has been set,
 * one is loaded for the default locale, and set replaces it only when the locale changes.
 */
package com.dorrotec.util.api;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.logging.Log;

import java.util.Locale;
import java.util.ResourceBundle;

public class ThreadResourceBundle {

	private static final String BUNDLE_NAME = "com.dorrotec.util.api.localization.WSResourceBundle"; //$NON-NLS-1$

    private final static ThreadLocal<ResourceBundle> thread = new ThreadLocal<ResourceBundle>();
    private static ResourceBundle bundle = null;
    private static final boolean isAndroid; 


    static {
    	// Runs once at class load, so the Android flag is fixed for the life of the class.
    	IAmbienteService service = ServiceManager.get(IAmbienteService.class);
    	isAndroid = service.isAndroid();
    }

    public static ResourceBundle get() {

		ResourceBundle rb;
		if (isAndroid) {
			rb = bundle;
		} else if (thread.get() != null) {
			rb = thread.get();
		} else {
			rb = null;
		}
		
		if (rb == null) {
			Log.getLogger(ThreadResourceBundle.class).warn("Não foi setado nenhum locale para internacionalização, será utilizado o default da maquina");
			rb = ResourceBundle.getBundle(BUNDLE_NAME, Locale.getDefault());
			// The default bundle is stored in both places, so the warning appears only once per
			// thread (or once in total on Android).
			thread.set(rb);
			bundle = rb;
		}

		return rb;

    }

    public static void set(Locale locale) {
		if (locale == null) {
			Log.getLogger(ThreadResourceBundle.class).info("Locale não definido pelo usário, será utilizado o do server");
			locale = Locale.getDefault();
		}
		
		// Off Android this calls get, which loads and stores the default bundle first if the
		// thread has none.
		final ResourceBundle oldBundle = isAndroid ? bundle : get();
		Locale l = null;
		if (oldBundle != null) {
			 l = oldBundle.getLocale();
		}

		// Reloads only for a different locale; on non-Android paths only the current thread's
		// bundle changes, while the static one stays as it was.
		if (l == null || !l.equals(locale)) {
		    final ResourceBundle newBundle = ResourceBundle.getBundle(BUNDLE_NAME, locale);
    		if(isAndroid){
    			bundle = newBundle;
    		} 
	    	thread.set(newBundle);
		}
    }

}
