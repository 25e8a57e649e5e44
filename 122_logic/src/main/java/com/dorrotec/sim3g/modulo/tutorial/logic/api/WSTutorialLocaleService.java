/*
 * Holds one process-wide locale string in a static field that any caller may set or read.
 */
package com.dorrotec.sim3g.modulo.tutorial.logic.api;

public class WSTutorialLocaleService {

    public static String locale;

    public static String getLocale() {
        return locale;
    }

    public static void setLocale(String locale) {
        WSTutorialLocaleService.locale = locale;
    }

}
