/*
 * Strips unsafe markup from text with one AntiSamy scanner, built at class load from the
 * antisamy.xml policy on the classpath, and separately turns a few HTML entities back into
 * characters. Both cleaning overloads share that scanner. A policy error while loading aborts
 * class initialisation, so any later use of the class fails instead of running without sanitising.
 */
package com.dorrotec.util.api.util;

import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.logging.Log;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.owasp.validator.html.AntiSamy;
import org.owasp.validator.html.Policy;
import org.owasp.validator.html.PolicyException;
import org.owasp.validator.html.ScanException;

/**
 * antiSAMY para não acontecer falhas de "Cross-site attacks" ou mais conhecidos
 * como XSS
 */
public class Sanitize {

    /**
     * Shared by all callers and set exactly once by the static block below.
     */
    protected static final AntiSamy cleaner;

    static {
        AntiSamy tmclean = null;
        try {
            URL filePolicy = AntiSamy.class.getClassLoader().getResource("antisamy.xml");
            Policy policy = Policy.getInstance(filePolicy);
            tmclean = new AntiSamy(policy);
        } catch (PolicyException e) {
            // Logged before rethrowing because the exception escapes a static initialiser, which
            // leaves the class unusable.
            Log.getLogger(AntiSamy.class).warn("Não é possivel iniciar o sistema sem as configurações de segurança, ocasionaria em uma falha grave para o sistema");
            throw new RuntimeException(e);
        }
        cleaner = tmclean;
    }

    public static String cleanString(String unsegured) {
        try {
            // Returns the scanner's cleaned HTML; null passes through unchanged, and scan or
            // policy errors surface as unchecked exceptions.
            return unsegured != null ? cleaner.scan(unsegured).getCleanHTML() : unsegured;
        } catch (ScanException e) {
            throw new RuntimeException(e);
        } catch (PolicyException e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Same as the one-argument form, but scans against the supplied policy instead of the one
     * loaded at startup.
     */
    public static String cleanString(String unsegured,Policy p) {
        try {
            return unsegured != null ? cleaner.scan(unsegured,p).getCleanHTML() : unsegured;
        } catch (ScanException e) {
            throw new RuntimeException(e);
        } catch (PolicyException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reverses five entity escapes, e.g. "a &lt; b" becomes "a < b"; null or empty input is
     * returned as is. Keys go through replaceAll, so they are read as regular expressions.
     */
    public static String replaceSql(String sql) {
        if (!StringUtil.isEmpty(sql)) {
            HashMap<String, String> escapeStrings = new HashMap<String, String>();
            escapeStrings.put("&quot;", "\"");
            escapeStrings.put("&apos;", "'");
            escapeStrings.put("&lt;", "<");
            escapeStrings.put("&gt;", ">");
            escapeStrings.put("&amp;", "&");
            for (Map.Entry<String, String> mapaStr : escapeStrings.entrySet()) {
                sql = sql.replaceAll(mapaStr.getKey(), mapaStr.getValue());
            }
        }
        return sql;
    }
}
