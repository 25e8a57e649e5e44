/*
 * Prepares the process at startup. It installs a crash handler, points Preferences at the
 * application context and activates the profiles stored under PROFILE. Only when permissions are
 * held does it build a class loader over external jars, swap it in for the APK's loader by
 * reflection and start the Framework with it. It then restores the saved user context and language
 * through that loader.
 */
package com.dorrotec.android.launcher.start;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.google.code.microlog4android.LoggerFactory;
import com.dorrotec.R2;
import com.dorrotec.android.impl.WsApplicationAtual;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.android.loader.core.AndroidJarClassLoader;
import com.dorrotec.osgi.api.util.loader.IBundleLoader;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.vm.dalvik.api.ApplicationContextSingleton;
import com.dorrotec.vm.dalvik.impl.bundle.AndroidBundleLoader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class WSApplication extends Application {

	private Context base;
	
	public WSApplication() {
		Log.i("SIM 3Gm", "Iniciou a aplicação");
	}
	
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		this.base = base;
	}
	
	@Override 
	public void onCreate() {
		super.onCreate();
        WsApplicationAtual.setApplicationAtual(this);
		System.setProperty("com.j256.ormlite.logger.type", "LOCAL");
		System.setProperty("com.j256.ormlite.logger.level", "ERROR");
		final Context applicationContext = this.getApplicationContext();
		
		Thread.UncaughtExceptionHandler uncaughtHandler = new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, final Throwable throwable) {
				
				LoggerFactory.getLogger().error(getResources().getString(R2.string.erro_nao_tratado_alerta), throwable);
				System.err.println(throwable.getCause());

                // A Toast needs a thread with a Looper, and the crashing thread may have no
                // running Looper. A new thread therefore prepares its own Looper just to show the
                // message.
                new Thread() {
                    @Override public void run() {
                        Looper.prepare();
                        Toast.makeText(applicationContext, getResources().getString(R2.string.erro_nao_tratado_mensagem), Toast.LENGTH_LONG).show();
                        Looper.loop();
                    }
                }.start();

				try {
					// Waits four seconds so the toast can appear before SIGNAL_KILL ends the
					// process.
					Thread.sleep(4000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				android.os.Process.sendSignal(android.os.Process.myPid(), android.os.Process.SIGNAL_KILL);
			}
		};
		Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler);

        Preferences.applicationContext = getApplicationContext();

        String profiles = Preferences.getString(Preferences.PROFILE, null);
		// A value such as "a,b" activates two profiles. A null, empty or blank value activates
		// none.
		if (profiles != null && profiles.trim().length() > 0) {
			Profiles.actives.addProfile(false, profiles.split(","));
		}
        Log.i("SIM 3Gm", "Iniciando a aplicação com os profiles: "+Profiles.actives.name());

        // Without the permissions, nothing from the jars is loaded in this process.
        if(RequestPermissionsUtil.hasPermissions(this)) {
            loadJarsApp();
        }
	}


	private void loadJarsApp() {
		// Must run first, because reloadPreferences and the language step below both load classes
		// through ActivityClassLoader.customClassLoader.
		loadJars();
		reloadPreferences();
		SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// The language code comes from the default shared preferences, not the Preferences file,
		// with "pt" as the fallback.
		String codigoIdioma = prefs.getString("codigo_idioma", "pt");

		try {
			Class<?> classe = ActivityClassLoader.customClassLoader.loadClass("com.dorrotec.sim3g.modulo.controleacesso.logic.impl.RecarregaContexto");
			Method method = classe.getMethod("carregarIdioma", String.class);
			Object instancia = classe.newInstance();
			method.invoke(instancia, codigoIdioma);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		sendBroadcast(new Intent("StartKilledConversaService"));
	}

    // cria o classloader customizado com os jars, caso ainda não exista
	private void loadJars() {
		// The loader is static. A later call in the same process reuses it and skips both building
		// it and the class loader swap.
		if (ActivityClassLoader.customClassLoader == null) {
			File dexDir = this.getDir("dex", Context.MODE_PRIVATE);
			ActivityClassLoader.customClassLoader = new AndroidJarClassLoader(getClassLoader(), AndroidJarClassLoader.getJarDir(), dexDir.getAbsolutePath());
			setAPKClassLoader(ActivityClassLoader.customClassLoader);
		} else
			Log.d("WSClassLoader@onCreate", "customClassLoader foi inicializado previamente");
	}
	
	/**
	 * este metodo está substituindo o classloader do APK pelo classloader informado
	 */
	private void setAPKClassLoader(ClassLoader loader) {

		try {
			// Walks private fields: mMainThread of the base context, then its mPackages map keyed
			// by package name, then mClassLoader of this package's entry, which gets overwritten.
			// If the entry or its referent is missing, the exception lands in the catch and the
			// Framework is never created.
			Field mainThreadField = getField(base.getClass(), "mMainThread");
			Object mainThreadObject = mainThreadField.get(base);

			Class<?> mainThreadClass = mainThreadObject.getClass();
			Field mPackagesField = getField(mainThreadClass, "mPackages");
			
			@SuppressWarnings("unchecked")
			Map<String, WeakReference<?>> mPackagesMap = (Map<String, WeakReference<?>>) mPackagesField.get(mainThreadObject);
			
			WeakReference<?> wr = mPackagesMap.get(getPackageName());
			
			Object loadedApk = wr.get();
			Class<?> loadedApkCls = loadedApk.getClass();
			Field mClassLoaderField = getField(loadedApkCls, "mClassLoader");
			
			//substitui o classloader
			mClassLoaderField.set(loadedApk, loader);
			
			ApplicationContextSingleton.setApplicationContext(getApplicationContext());

            IBundleLoader bundleLoader = new AndroidBundleLoader(ActivityClassLoader.customClassLoader);

			Class<?> classe = ActivityClassLoader.customClassLoader.loadClass("com.dorrotec.osgi.api.util.Framework");
			Constructor<?> construtor = classe.getConstructor(IBundleLoader.class);
			construtor.newInstance(bundleLoader);

		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	private Field getField(Class<?> cls, String name) throws Exception {
		Field field = cls.getDeclaredField(name);
		// getDeclaredField finds only fields declared on cls itself, not inherited ones.
		if (field.isAccessible() == false)
			field.setAccessible(true);
		return field;
	}
	
	private void reloadPreferences() {
		try {
			long idUsuario = Preferences.getLong(Preferences.ID_USUARIO_LOGADO, 0L);
			String senha = Preferences.getString(Preferences.SENHA_DE_LOGIN, "");
			long idSegmento = Preferences.getLong(Preferences.ID_SEGMENTO, 0L);
			// When ID_USUARIO_LOGADO is unset or zero, no context is reloaded.
			if (idUsuario != 0L) {
				Class<?> classe = ActivityClassLoader.customClassLoader.loadClass("com.dorrotec.sim3g.modulo.controleacesso.logic.impl.RecarregaContexto");
				Method method = classe.getMethod("recarregaContexto", long.class, String.class, long.class);
				Object instancia = classe.newInstance();
				method.invoke(instancia, idUsuario, senha, idSegmento);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
