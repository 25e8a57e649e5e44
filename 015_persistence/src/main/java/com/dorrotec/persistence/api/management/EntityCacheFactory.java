/*
 * Keeps one EntityCache per entity class name, built on first request around that class's
 * IndexReader, and fills the caches from the update and remove folder trees. Each .dat in the
 * update tree holds an entity name, a signature checked against the entity's mapper, an object
 * count and the objects. Each .dat in the remove tree holds an entity name followed by data read
 * by Serializator.readRemoved. A signature mismatch aborts the load, while any other read failure
 * moves the dat aside through DatCorrupted and skips it.
 */
package com.dorrotec.persistence.api.management;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.exception.InvalidDatSignatureException;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.clean.IdsCacheCleanOnLowMemory;
import com.dorrotec.persistence.api.management.clean.IdsCacheCleanOnTime;
import com.dorrotec.persistence.impl.cache.EntityCache;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.storage.dat.Serializator;
import com.dorrotec.persistence.impl.storage.index.IndexReader;
import com.dorrotec.persistence.impl.storage.index.IndexReaderFactory;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IFileConfigurationService;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class EntityCacheFactory {

	/**
	 * Map is class name => EntityCache
	 */
	private Map entityCaches = new HashMap();

	private FileUtils fileUtils;
	private IndexReaderFactory indexReaderFactory;

	public EntityCacheFactory(final FileUtils fileUtils, final IndexReaderFactory indexFactory) throws PersistenceException {
		this.fileUtils = fileUtils;
		this.indexReaderFactory = indexFactory;
		this.initCleanCacheManager();
	}

	/**
	 * The two cache-cleaning workers, one for low memory and one on a timer, start only in
	 * serialization mode, and each construction of this factory starts another pair.
	 */
	private void initCleanCacheManager() {
		final IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
		if (ambiente.isSerialization()) {
			new IdsCacheCleanOnLowMemory().start();
			new IdsCacheCleanOnTime().start();
		}
	}

	/**
	 * Updated dats are read before removed dats. A folder that does not exist gives a null
	 * listFiles result and is treated as empty.
	 */
	public void carregaObjetos() throws PersistenceException {
		try {
			//Carrega objetos alterados
			File dir = new File(this.fileUtils.getUpdateDirFileName());
			this.catalogUpdatedFiles(dir);
			
			//Carrega objetos Exclusos
			dir = new File(this.fileUtils.makeRemoveDirName().toString());
			this.catalogRemovedFiles(dir);

		} catch (final IOException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Recurses into subfolders. The entity name read with readUTF picks, or creates, the cache
	 * that receives the removed entries.
	 */
	private void catalogRemovedFiles(final File dir) throws FileNotFoundException, PersistenceException, IOException {
		final File files[] = dir.listFiles();
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				this.catalogRemovedFiles(files[i]);
			} else if (files[i].getName().endsWith(".dat")) {
				final DataInputStream in = new DataInputStream(new FileInputStream(files[i]));
				this.getCache(in.readUTF()).setRemoved(Serializator.readRemoved(in));
				in.close();
			}
		}
	}

	private void catalogUpdatedFiles(final File dir) throws FileNotFoundException, PersistenceException, IOException {
		final File files[] = dir.listFiles();
		if(files != null){
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					this.catalogUpdatedFiles(files[i]);
				} else if (files[i].getName().endsWith(".dat")) {
					final FileInputStream fin = new FileInputStream(files[i]);
					final DataInputStream in = new DataInputStream(fin);

					try {
						final String nomeEntidade = in.readUTF();
						final EntityCache c = this.getCache(nomeEntidade);

						// The signature written in the dat must equal the one from the current
						// mapper; otherwise the dat belongs to another application version.
						final long signature = in.readLong();

						if(signature != c.getEntityInfo().getMapper().getSignature()){
							throw new InvalidDatSignatureException(
														new StringBuilder()
																		.append("A versão dos dats de alterados não é compatível com a versão da aplicação para a entidade ")
																		.append(nomeEntidade)
																		.append(". Assinatura do dat: ")
																		.append(signature)
																		.append(" Assinatura do mapper: ")
																		.append(c.getEntityInfo().getMapper().getSignature())
																		.toString()
																);
						}

						// qtd tells readToMap how many objects follow, and the resulting map is
						// registered in the cache as updated objects.
						final int qtd = in.readInt();
						final Map updatedObjects = Serializator.readToMap(in, c.getEntityInfo(), qtd);
						c.registerUpdatedObject(updatedObjects);
					} catch (InvalidDatSignatureException e){
						throw e;
					}catch(Exception e){
						//Tratar dats corrompidos.
						final IFileConfigurationService service = ServiceManager.get(IFileConfigurationService.class);
						// Any other failure, such as a truncated stream or bad data, quarantines
						// the file. It moves alone when it sits directly in an "alterado" folder;
						// otherwise its whole parent folder moves, which can empty the folder
						// being listed.
						final DatCorrupted corrupted = new DatCorrupted(service.getDatsDir(), "alterado", "corrompidos", files[i]);
						corrupted.moveToCorrupteds();
						
						String msg = String.format("Encontrado problemas com o dat %s, o mesmo parece estar corrompido, será ignorado na importação dos dats", files[i]);

						if(Log.isSet()){
							Log.getLogger(getClass()).error(msg, e);
						}else{
							System.err.println(msg);
							e.printStackTrace(System.err);
						}
						
						// Stops the remaining files of this folder only when the folder itself was
						// moved. When called recursively, the parent loop goes on with its other entries.
						if (!dir.exists()) {
							return;
						}
						
					} finally {
						if (in != null) {
							in.close();
						}
					}
				}
			}
		}
	}

	/**
	 * Limpa todos os caches e recarrega os objetos alterados e removidos
	 * 
	 * @throws PersistenceException
	 */
	public void reload() throws PersistenceException {
		// Caches are cleared but stay in the map, so EntityCache instances held elsewhere remain
		// the ones reloaded.
		this.cleanAllCaches();
		this.carregaObjetos();
	}


	/**
	 * limpa todos os entityCaches
	 */
	public void cleanAllCaches() {
		// Clears only the caches created so far and keeps them in the map.
		Log.getLogger(this.getClass()).info("[WS SQL] Realizando clean geral no Cache!");
		final Iterator it = this.entityCaches.values().iterator();
		while (it.hasNext()) {
			((EntityCache) it.next()).clear();
		}
	}


	/**
	 * limpa todos os caches de IDs de busca (SELECTs)
	 */
	public synchronized void cleanIdsOfSearchCaches() {
	    // Unlike cleanAllCaches, this method is synchronized and clears only each cache's search
	    // id lists.
	    Log.getLogger(this.getClass()).info("[WS SQL] Apagando somente Cache de IDs (SELECTs).");
		final Iterator it = this.entityCaches.values().iterator();
		while (it.hasNext()) {
			((EntityCache) it.next()).clearIdsOfSearch();
		}
	}

	/**
	 * Looks up by class name, so a Class and its name share a single cache.
	 */
	public EntityCache getCache(final Class entityClass) throws PersistenceException {
		return this.getCache(entityClass.getName());
	}

	public EntityCache getCache(final EntityInfo entityInfo) throws PersistenceException {
		return this.getCache(entityInfo.getEntityClass());
	}

	/**
	 * A null name yields null rather than an exception. The first request for a name builds the
	 * cache around its IndexReader, which may throw PersistenceException; later requests return
	 * the same instance.
	 */
	public EntityCache getCache(final String entityClass) throws PersistenceException {
		EntityCache cache;
		if (entityClass == null) {
			cache = null;
		} else if (this.entityCaches.containsKey(entityClass)) {
			cache = ((EntityCache) this.entityCaches.get(entityClass));
		} else {
			final IndexReader indexReader = this.indexReaderFactory.getIndexReader(entityClass);

			cache = new EntityCache(indexReader);
			this.entityCaches.put(entityClass, cache);
		}
		return cache;
	}

	/**
	 * HashMap keySet is a live view, so it also shows caches created after this call.
	 */
	public Set getCachedEntities() {
		return this.entityCaches.keySet();
	}
}
