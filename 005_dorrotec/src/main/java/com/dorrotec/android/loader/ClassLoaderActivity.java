/*
 * Base activity that records itself as the current activity whenever it is created, resumed or
 * receives a result. It passes every start request to ActivityClassLoader with itself as the
 * launching activity. On low memory it asks each registered entity cache service to drop its
 * search ids and its parameter caches. When a debug system property is set, titles gain the class
 * name and memory figures.
 */
package com.dorrotec.android.loader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dorrotec.android.api.IActivity;
import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.osgi.api.services.IEntityCacheService;
import com.dorrotec.osgi.api.util.ServiceManager;

import java.util.HashMap;
import java.util.List;

/**
 * Classe base para Activities que precisam carregar outras classes de dentro deles. 
 * 
 */
public class ClassLoaderActivity extends Activity implements IActivity, IClassLoaderActivity {

    @Override
    public Object getHandler() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAtualHolder.setActivityAtual(this);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Android calls this before onResume when returning from a started screen, so registering
        // here lets result handling see this activity as current.
        super.onActivityResult(requestCode, resultCode, data);
        ActivityAtualHolder.setActivityAtual(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        ActivityAtualHolder.setActivityAtual(this);
    }

    @Override
	public void iniciarActivity(final Class<?> activityClass) {
        ActivityClassLoader.iniciarActivity(this, activityClass);
    }

    @Override
	public void iniciarActivity(final String caminho) {
        ActivityClassLoader.iniciarActivity(this, caminho);
    }

    @Override
    public void iniciarActivity(final String caminho, boolean validarControleAcesso) {
        ActivityClassLoader.iniciarActivity(this, caminho,validarControleAcesso);
    }

    @Override
	public void iniciarActivity(final Class<?> activityClass, final HashMap<String, ?> parametros) {
        ActivityClassLoader.iniciarActivity(this, activityClass, parametros);
    }

    @Override
	public void iniciarActivity(final String caminho, final HashMap<String, ?> parametros) {
        ActivityClassLoader.iniciarActivity(this, caminho, parametros);
    }

    @Override
	public void iniciarActivityForResult(final Class<?> activityClass, final HashMap<String, ?> parametros, int requestCode) {
        ActivityClassLoader.iniciarActivityForResult(this, activityClass, parametros, requestCode);
    }
    
    @Override
	public void iniciarActivityForResult(final String caminho, final HashMap<String, ?> parametros, int requestCode) {
        ActivityClassLoader.iniciarActivityForResult(this, caminho, parametros, requestCode);
    }

    @Override
	public void iniciarActivityForResult(final String caminho, final HashMap<String, ?> parametros, int requestCode, boolean validarControleAcesso) {
        ActivityClassLoader.iniciarActivityForResult(this, caminho, parametros, requestCode,validarControleAcesso);
    }

    @Override
	public void iniciarActivity(final Intent intent) {
    	ActivityClassLoader.iniciarActivity(this, intent);
    }
    
    @Override
	public void iniciarActivity(final Intent intent, final int requestCode) {
    	ActivityClassLoader.iniciarActivity(this, intent, requestCode);
    }
    
    @Override
	public void iniciarActivityForResult(final Intent intent, final int requestCode) {
        ActivityClassLoader.iniciarActivityForResult(this, intent, requestCode);
    }
    
    @Override
	public void onLowMemory() {
		cleanIdsOfSearchAndParamsCaches();
	}

	private void cleanIdsOfSearchAndParamsCaches() {
		// The service lookup sits outside the try, so any exception from it propagates; inside the
		// try, a Throwable from one service stops the loop and leaves later services uncleared.
		List<IEntityCacheService> entityCacheServices=ServiceManager.getList(IEntityCacheService.class);
		try {
			for (IEntityCacheService ecs : entityCacheServices) {
				ecs.cleanIdsOfSearchCaches();
				ecs.clearParamsCaches();
			}
		}catch(Throwable t){
			t.printStackTrace();
		}
	}
	
	@Override
	public void setTitle(CharSequence title){
		// Either property, set to any value, enables the debug title; System.getProperty returns
		// null only when the property is unset.
		if ((System.getProperty("sim3g.debug") != null) || (System.getProperty("sim3g.debug.activity") != null)) {
			title = alteraTituloActivityPrincipal(title);
		}
		super.setTitle(title);
	}
	
	/**
	 * Appends the runtime class name and heap figures in whole MB as [used|total|max], where used
	 * is total minus free; e.g. a total of 67,108,864 bytes and free of 20,971,520 give 64 and 20,
	 * so with a max of 256 the title Clientes becomes Clientes - SubclassName - [44|64|256] MB.
	 */
	private CharSequence alteraTituloActivityPrincipal(CharSequence title){
		try {				
			Runtime rt = Runtime.getRuntime();
			long freeMemory = rt.freeMemory()/1024/1024;
			long maxMemory = rt.maxMemory()/1024/1024;
			long totalMemory = rt.totalMemory()/1024/1024;
			String nomeClasse=getClass().getSimpleName();
			String memoria="["+(totalMemory-freeMemory)+"|"+totalMemory+"|"+maxMemory+"] MB";
			title=title+" - "+nomeClasse+" - "+memoria;
			
			// After concatenation the title is a String, so the cast holds.
			Log.d("sim3g.debug", (String) title);
		}catch(Throwable t){
			// Any failure returns the title as built so far.
			t.printStackTrace();
		}
		return title;
	}
	
}
