/*
 * Static registry of entity class names to EntitySyncInfo, filled during a sync and then handed to
 * every IEntityProcessService from ServiceManager. A full sync calls processSyncFull on each
 * service and ignores the registry. Otherwise each registered entity goes to each service whose
 * acceptsEntity returns true. The registry is dropped after either kind of run, so the next sync
 * starts empty unless a service throws first.
 */
package com.dorrotec.persistence.impl.sync;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.service.IEntityProcessService;
import com.dorrotec.persistence.api.sync.info.EntitySyncInfo;
import com.dorrotec.util.api.helper.IProgressDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SyncEntityProcess {

	/**
	 * Created lazily by getMap and set back to null by clear.
	 */
	private static Map<String, EntitySyncInfo> map;

	static Map<String, EntitySyncInfo> getMap(){
		if( map==null ) {
			map = new HashMap<String, EntitySyncInfo>();
		}
		return map;
	}

	private static void clear(){
		map = null;
	}

	public static void processEntities( IProgressDialog progressDialog, boolean isSyncFull ){
		// Runs without an image callback, so services receive null.
		processEntities(progressDialog, isSyncFull, null);
	}

	public static void processEntities( IProgressDialog progressDialog, boolean isSyncFull, CallBackImage calls ){
		if( isSyncFull ){
			List<IEntityProcessService> list = ServiceManager.getList(IEntityProcessService.class);
			for (IEntityProcessService process : list) {
				process.processSyncFull( progressDialog, calls );
			}
		} else {
			// getMap guarantees map is non-null for the map.get call below, even when nothing was
			// registered.
			Set<String> entities = getMap().keySet();
			List<IEntityProcessService> list = ServiceManager.getList(IEntityProcessService.class);
			for( String entity : entities ){
				for (IEntityProcessService process : list) {
					if( process.acceptsEntity( entity ) ){
						process.process( entity, map.get( entity ), progressDialog, calls );
					}
				}
			}
		}
		clear();
	}

	/**
	 * Registers the two image entity classes by their loaded names and keeps any info already
	 * present. If a class cannot be loaded, nothing is added.
	 */
	public static void setEntitySyncImage() {
		try {
			getMap();
			Class<?> produtoImagemFile = Class.forName("com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile");
			Class<?> conjuntoImagemFile = Class.forName("com.dorrotec.sim3g.entity.api.model.ConjuntoImagemFile");
			if( !map.containsKey(produtoImagemFile.getName()) )
				map.put( produtoImagemFile.getName(), new EntitySyncInfo() );
			if( !map.containsKey(conjuntoImagemFile.getName()) )
				map.put( conjuntoImagemFile.getName(), new EntitySyncInfo() );
		} catch (ClassNotFoundException e) {
			// image entities are not available; nothing to register
		}
	}
	
	
	
	/**
	 * Passed unchanged to each service so it can report an image error.
	 */
	public interface CallBackImage {
		void statusError();
	}
	
}
