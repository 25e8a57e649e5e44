package com.dorrotec.android.loader;

import android.content.Intent;

import java.util.HashMap;

/**
 * ClassLoaderActivity implements these by delegating to ActivityClassLoader. String names are
 * loaded through its customClassLoader.
 */
public interface IClassLoaderActivity {

	/**
	 * Permite que o código que será carregado pelo ClassLoader seja executado na classe que chamou seu método.
	 */
	public abstract void iniciarActivity(final Class<?> activityClass);

	public abstract void iniciarActivity(final String caminho);

	/**
	 * Permite que o código que será carregado pelo ClassLoader seja executado na classe que chamou seu método.
	 */
	public abstract void iniciarActivity(final String caminho, boolean validarControleAcesso);

	/**
	 * If the class does not extend Activity, an error is logged and nothing opens.
	 */
	public abstract void iniciarActivity(final Class<?> activityClass, final HashMap<String, ?> parametros);

	public abstract void iniciarActivity(final String caminho, final HashMap<String, ?> parametros);

	public abstract void iniciarActivityForResult(final Class<?> activityClass, final HashMap<String, ?> parametros, int requestCode);

	public abstract void iniciarActivityForResult(final String caminho, final HashMap<String, ?> parametros, int requestCode);
	
	public abstract void iniciarActivityForResult(final String caminho, final HashMap<String, ?> parametros, int requestCode, boolean validarControleAcesso);

	/**
	 * Starts the intent only if the working-hours access check passes.
	 */
	public abstract void iniciarActivity(final Intent intent);
	
	public abstract void iniciarActivity(final Intent intent, final int requestCode);
	
	public abstract void iniciarActivityForResult(final Intent intent, final int requestCode);

}
