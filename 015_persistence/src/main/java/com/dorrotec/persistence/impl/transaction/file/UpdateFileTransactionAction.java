/*
 * Stores updated-entity data in an "alterado" directory under the root, one .dat per entity named
 * by its simple class name. executeCommitTask moves an existing dat to a .bak and remembers it,
 * then writes the cache's serialized state. removeBackups deletes the remembered backups, and
 * restoreBackups puts every .bak back as the dat. readDats reloads all dats into the caches after
 * checking each mapper signature, and the per-class File cache is dropped whenever FileUtils
 * reports a new root directory.
 */
package com.dorrotec.persistence.impl.transaction.file;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityCacheFactory;
import com.dorrotec.persistence.impl.cache.EntityCache;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.storage.dat.Serializator;
import com.dorrotec.persistence.impl.transaction.EntityTask;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.persistence.impl.util.IFileUtilsListener;
import com.dorrotec.util.api.Clazz;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class UpdateFileTransactionAction implements ITransactionAction, IFileUtilsListener {
	private FileUtils fileUtils;
	/**
	 * Maps each entity class to its dat File, built on first request by getUpdatedFile.
	 */
	private Map file;
	private EntityCacheFactory cacheFactory;
	/**
	 * Holds the backup files generateBackup created in this instance; removeBackups empties it.
	 */
	private Set backupedEntities;

	public UpdateFileTransactionAction(FileUtils fileUtils, EntityCacheFactory cacheFactory) {
		this.fileUtils = fileUtils;
		this.file = new HashMap();
		this.cacheFactory = cacheFactory;
		
		backupedEntities = new HashSet();
		
		// Registers for rootDirUpdated, so the cached paths in file follow a changed root.
		fileUtils.addListener(this);
	}
	

	
	public void generateBackup(EntityCache cache) throws PersistenceException {
		String entityClass = cache.getEntityInfo().getEntityClass();
		File datFile = getUpdatedFile(entityClass);
		if (datFile.exists()) {
			File backupFile = getUpdatedBackupFile(entityClass);
			// The rename happens only when a dat exists, so an entity first updated in this commit
			// gets no .bak.
			datFile.renameTo(backupFile);
			backupedEntities.add(backupFile);
		}
	}
	
	private void generateDat(EntityCache cache) throws PersistenceException {
		try {
			File updatedFile = getUpdatedFile(cache.getEntityInfo().getEntityClass());
			// With no updated ids no dat is kept; the old one is deleted instead of being
			// rewritten empty.
			if (cache.getUpdatedIds().size() == 0) {
				if (updatedFile.exists()) {
					updatedFile.delete();
				}
				return;
			}else {
				ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
				cache.serialize(byteOut);

				// RandomAccessFile writes from the start without truncating. executeCommitTask
				// calls generateBackup first, which renames any old dat away, so this writes a new
				// file.
				RandomAccessFile raf = new RandomAccessFile(updatedFile, "rw");
				raf.write(byteOut.toByteArray());
				raf.close();
			}			
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}
	
	public void readDats() throws PersistenceException {
		try {
			File dir = new File(getUpdateDirFileName());
			File[] arquivos = dir.listFiles();
			for(int i=0; i < arquivos.length; i++) {
				if(!arquivos[i].getName().endsWith(".dat")) continue;
				
				InputStream is = new FileInputStream(arquivos[i]); 
				DataInput in = new DataInputStream(is);
				
			    String nomeEntidade = in.readUTF();
			    EntityCache cache = cacheFactory.getCache(nomeEntidade);
			    
			    long signature = in.readLong();
			    // A dat whose signature differs from the current mapper's is rejected before any
			    // record is read.
			    if(signature != cache.getEntityInfo().getMapper().getSignature()) {
			    	throw new PersistenceException("A versão dos dats de alterados não é compatível com a versão da aplicação para a entidade " + nomeEntidade 
			    			+ ". Assinatura do dat: " + signature + ", Assinatura do mapper: " + cache.getEntityInfo().getMapper().getSignature());
			    }
			    
				int qtd = in.readInt();
				EntityInfo info = cache.getEntityInfo();
				
				// Reads qtd records with the entity's info and registers them in the cache as
				// updated.
				cache.registerUpdatedObject(Serializator.readToMap(in, info, qtd));

				is.close();
			}
			
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}

	
	
	public void removeBackups() {
		// Unlike forceRemoveBackups, this deletes only the backups this instance made, removing
		// each from the set as it goes.
		Iterator it = backupedEntities.iterator();
		while (it.hasNext()) {
			((File)it.next()).delete();
			it.remove();
		}
	}

	public void forceRemoveBackups() {
        File dir = new File(getUpdateDirFileName());
        File[] arquivos = dir.listFiles();
        for(int i=0; i < arquivos.length; i++) {
        	File file = arquivos[i];
        	if(!file.getName().endsWith(".bak")) continue;
			
			file.delete();
		}
	}

	public void restoreBackups() throws PersistenceException {
		File updateDir = getUpdateDir();
		File[] files = updateDir.listFiles();
		
		for(int i = 0; i<files.length; i++){
			File file = files[i];
			String filename = file.getAbsolutePath();
			if(filename.endsWith(".bak")) {
				// For example, ".../alterado/Order.bak" becomes ".../alterado/Order.dat"; the dat
				// is deleted first, then the .bak takes its name.
				File datFile = new File(filename.substring(0, filename.lastIndexOf(".")) + ".dat");
				datFile.delete();
				file.renameTo(datFile);
			}
		}
		
	}
	
	public File getUpdateDir() {
		return new File(getUpdateDirFileName());
	}

	public String getUpdateDirFileName() {
		StringBuffer fileName = new StringBuffer();
		fileName.append(fileUtils.getRootDir());
		fileName.append(File.separator);
		fileName.append("alterado");

		return FileUtils.verifyDir(fileName.toString());
	}

	public File getUpdatedBackupFile(Class entityClass) {
		return getUpdatedBackupFile(entityClass.getName());
	}
	public File getUpdatedBackupFile(String entityClass) {
		StringBuffer fileName = new StringBuffer();
		fileName.append(getUpdateDirFileName());
		fileName.append(File.separator);
		fileName.append(Clazz.getSimpleName(entityClass));
		fileName.append(".bak");
	
		return new File(fileName.toString());
	}
	


	public File getUpdatedFile(Class entityClass) {
		return getUpdatedFile(entityClass.getName());
	}
	/**
	 * Returns the updated dat file of the entity, cached per entity class
	 * until the root directory changes.
	 * @param entityClass
	 */
	public File getUpdatedFile(String entityClass) {
		// The cache key is the full class name, while the path uses only the simple name.
		if (!file.containsKey(entityClass)) {
			StringBuffer fileName = new StringBuffer();
			fileName.append(getUpdateDirFileName());
			fileName.append(File.separator);
			fileName.append(Clazz.getSimpleName(entityClass));
			fileName.append(".dat");
		
			file.put(entityClass, new File(fileName.toString()));
		}
		
		return (File)file.get(entityClass);
	}	

	@Override
	public Object executeCommitTask(String entityClass, EntityTask task) throws PersistenceException {
		if (task.isUpdated()) {
			EntityCache cache = cacheFactory.getCache(entityClass);
			generateBackup(cache);
			generateDat(cache);
		}
		return null;
	}

	@Override
	public void rootDirUpdated(FileUtils utils) throws PersistenceException {
		// Clearing the cache makes the next getUpdatedFile call rebuild paths under the new root.
		file.clear();
	}
	
}
