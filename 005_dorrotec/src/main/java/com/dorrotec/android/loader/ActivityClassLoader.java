/*
 * Starts activities whose classes are found by name through the shared customClassLoader, and can
 * first require an access check that runs by reflection. Overloads that take a Class accept only
 * Activity subclasses and pass on the canonical name. Overloads that take a name load the class
 * and build an Intent, and the parameter variants copy each map entry into extras by its type.
 * Overloads that take an Intent skip loading and only apply the check.
 */
package com.dorrotec.android.loader;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.dorrotec.android.loader.core.AndroidJarClassLoader;
import com.dorrotec.util.api.logging.Log;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Helper para iniciar activities via ClassLoader
 * 
 */
public class ActivityClassLoader {

    /**
     * Must be assigned before use; while it is null, every name lookup throws NullPointerException
     * and the access check always returns false.
     */
    public static AndroidJarClassLoader customClassLoader; 

    public static void iniciarActivity(final Activity activity, final Class<?> activityClass) {
        // A class that is not an Activity is ignored without any log, unlike the overloads that
        // take parameters.
        if (Activity.class.isAssignableFrom(activityClass)) {
            // The class is looked up again by its canonical name through customClassLoader, and
            // the access check applies.
            iniciarActivity(activity, activityClass.getCanonicalName());
        }
    }

    public static void iniciarActivity(final Activity activity, final String caminho) {
        iniciarActivity(activity, caminho, true);
    }

    public static void iniciarActivity(final Activity activity, final String caminho, boolean validarControleAcesso) {
        try {
            // The class is loaded before the check, so a missing class prints its stack trace and
            // both the check and its dialog are skipped.
            final Class<?> activityClass = customClassLoader.loadClass(caminho);
            boolean openActivity=true;
            if(validarControleAcesso) {
                openActivity=validarControleAcessoHorarioLaboral();
            }
            if(openActivity) {
                Intent intent = new Intent(activity, activityClass);
                activity.startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void iniciarActivity(final Activity activity, final Class<?> activityClass, final HashMap<String, ?> parametros) {
        if (Activity.class.isAssignableFrom(activityClass)) {
            iniciarActivity(activity, activityClass.getCanonicalName(), parametros);
        } else {
            Log.getLogger(activityClass).error("Não foi possível abrir a tela pois a classe informada não herda Activity: " + activityClass.getCanonicalName());
        }
    }

    public static void iniciarActivity(final Activity activity, final String caminho, final HashMap<String, ?> parametros) {
        // A requestCode of -1 makes startActivityForResult act as a plain start, so no result
        // comes back; the access check still applies.
        iniciarActivityForResult(activity, caminho, parametros, -1);
    }

    public static void iniciarActivityForResult(final Activity activity, final Class<?> activityClass, final HashMap<String, ?> parametros, int requestCode) {
        if (Activity.class.isAssignableFrom(activityClass)) {
            iniciarActivityForResult(activity, activityClass.getCanonicalName(), parametros, requestCode, true);
        } else {
            Log.getLogger(activityClass).error("Não foi possível abrir a tela pois a classe informada não herda Activity: " + activityClass.getCanonicalName());
        }
    }

    public static void iniciarActivityForResult(final Activity activity, final String caminho, final HashMap<String, ?> parametros, int requestCode) {
        iniciarActivityForResult(activity, caminho, parametros, requestCode, true);
    }

    public static void iniciarActivityForResult(final Activity activity, final String caminho, final HashMap<String, ?> parametros, int requestCode, boolean validarControleAcesso) {
        boolean openActivity=true;
        // Here the check runs before loading, so a denied start never looks up the class name.
        if(validarControleAcesso) {
            openActivity=validarControleAcessoHorarioLaboral();
        }
        if(openActivity) {
            try {
                final Class<?> activityClass = customClassLoader.loadClass(caminho);
                Intent intent = new Intent(activity, activityClass);
                if (parametros != null) {
                    for (Map.Entry<String, ?> param : parametros.entrySet()) {
                        Object valor = param.getValue();
                        // A null value is stored as a null String extra, so the key is still
                        // present in the Intent.
                        if (valor == null) {
                            intent.putExtra(param.getKey(), (String) valor);
                        } else if (valor.getClass().getSimpleName().equals("Long")) {
                            long vlong = (Long) valor;
                            intent.putExtra(param.getKey(), vlong);
                        } else if (valor.getClass().getSimpleName().equals("String")) {
                            String vString = (String) valor;
                            intent.putExtra(param.getKey(), vString);
                        } else if (valor.getClass().getSimpleName().equals("Long[]")) {
                            Long[] vetorLong = (Long[]) valor;
                            long[] vetorlong = new long[vetorLong.length];
                            for (int i = 0; i < vetorLong.length; i++) {
                                vetorlong[i] = vetorLong[i];
                            }
                            intent.putExtra(param.getKey(), vetorlong);
                        } else if (valor instanceof android.os.Parcelable) {
                            intent.putExtra(param.getKey(), (Parcelable) valor);
                        } else if (valor instanceof java.io.Serializable) {
                            intent.putExtra(param.getKey(), (Serializable) valor);
                        }
                    }
                }

                activity.startActivityForResult(intent, requestCode);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
    
    public static void iniciarActivity(final Activity activity, final Intent intent) {
        // The caller's Intent is used as given; only the access check decides whether it starts.
        if(validarControleAcessoHorarioLaboral()) {
            activity.startActivity(intent);
        }
    }
    
    /**
     * Does the same as iniciarActivityForResult with an Intent.
     */
    public static void iniciarActivity(final Activity activity, final Intent intent, final int requestCode) {
        if(validarControleAcessoHorarioLaboral()) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
    
    public static void iniciarActivityForResult(final Activity activity, final Intent intent, final int requestCode) {
        if(validarControleAcessoHorarioLaboral()) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Returns true only when the control method returns without throwing, and its return value is
     * ignored. Any failure, including a missing class or method, returns false after an attempt to
     * show the failure message in a warning dialog.
     */
    private static boolean validarControleAcessoHorarioLaboral() {
        try {
            Class<?> controleAcesso = customClassLoader.loadClass("com.dorrotec.sim3g.modulo.usuario.logic.api.ControleAcesso");
            Method metodo = controleAcesso.getMethod("validarControleAcessoPorHorarioLaboral");
            // A null argument array means a static call with no parameters; an exception thrown
            // inside the method arrives wrapped in InvocationTargetException.
            metodo.invoke(null, null);
        } catch (Exception e) {
            try {
                // A reflective wrapper often carries no message of its own, so the cause's message
                // is used instead; if there is no cause, the resulting exception falls into the
                // inner catch and no dialog appears.
                String msg = e.getMessage() != null ? e.getMessage() : e.getCause().getMessage();
                Class<?> clsWSDialog = customClassLoader.loadClass("com.dorrotec.android.view.widget.WsDialog");
                Method metodo = clsWSDialog.getDeclaredMethod("showAvisoDialog", String.class);
                metodo.invoke(null,msg);
            }catch(Exception ex) {
                ex.printStackTrace();
            }
            // The start is denied whether or not the dialog could be shown.
            return false;
        }
        return true;
    }


}
