/*
 * Service contract that reports which runtime environment and features are active, plus the
 * current and origin environment codes.
 */
package com.dorrotec.util.api;

import com.dorrotec.osgi.api.services.IService;

public interface IAmbienteService extends IService {

    boolean isHibernate();

    boolean isTools();

    boolean isWindows();

    boolean isAndroid();

    boolean isSerialization();

    boolean isWeb();

    boolean isSincronizacao();
    
    String getSglAmbiente();

    String getSglAmbienteOrigem();


    /**
     * Code strings per environment; the fields are public static but not final, so any code can
     * reassign them.
     */
    class SglAmbiente {

        public static String WINDOWS = "WIN";
        public static String ANDROID = "AND";
        public static String TOOLS = "TOOLS";
        public static String WEB = "WEB";
        public static String SINCRONIZACAO = "SYNC";

    }

}
