/*
 * Stores removed-entity ids in a "removido" directory under the root, one .dat per entity named by
 * its simple class name. At commit, executeCommitTask moves the current dat to a .bak and writes a
 * new dat from the cache's removed set. restoreBackups undoes that from the .bak files,
 * removeBackups drops them, and readDats loads every dat back into the caches.
 */
package com.dorrotec.persistence.impl.transaction.file;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityCacheFactory;
import com.dorrotec.persistence.impl.cache.EntityCache;
import com.dorrotec.persistence.impl.transaction.EntityTask;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.util.api.Clazz;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class RemoveFileTransactionAction implements ITransactionAction {
	private FileUtils fileUtils;
	private EntityCacheFactory cacheFactory;
	
	public RemoveFileTransactionAction(FileUtils fileUtils, EntityCacheFactory cacheFactory) {
		this.fileUtils = fileUtils; 
		this.cacheFactory = cacheFactory;
	}
	
	public void generateBackup(String entityClass) {
		File datFile = getRemovedFile(entityClass);
		// Nothing is renamed when no dat exists; executeCommitTask creates an empty marker
		// instead.
		if (datFile.exists()) {
			datFile.renameTo(getRemovedBackupFile(entityClass));
		}
	}
	
	public void generateDat(String entityClass) throws PersistenceException {
		EntityCache cache = cacheFactory.getCache(entityClass);
		File datFile = getRemovedFile(entityClass);
		
		// An empty removed set leaves no dat at all, rather than an empty one.
		if (cache.getRemovedSet().size() == 0) {
			if (datFile.exists()) {
				datFile.delete();
			}
		}else {
			RemoveFileUtils.write(entityClass, datFile, cache.getRemovedSet());
		}

	}

	public void readDats() throws PersistenceException {
		try {
			File[] files = getRemoveDir().listFiles();
	        for (int i = 0; i < files.length; i++) {
	        	File file = files[i];
	        	// Only .dat files are loaded; any .bak files in the directory are skipped.
	        	if (!file.getName().endsWith(".dat")) continue;
	        	
	        	DataInputStream in = new DataInputStream(new FileInputStream(file));
	        	// The class name has to be read first, because RemoveFileUtils.read expects the
	        	// stream to be positioned at the count.
	        	String entityClass = in.readUTF();
        		EntityCache cache = cacheFactory.getCache(entityClass);
				
				long[] ids = RemoveFileUtils.read(in);
				for(int j=0; j < ids.length; j++) {
					cache.setRemoved(ids[j]);
				}
				
				in.close();
			}
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}
	
	public void removeBackups() {
		forceRemoveBackups();
	}

	/**
	 * Deletes every .bak in the directory, for all entities, not only those backed up in this run.
	 */
	public void forceRemoveBackups() {
        File[] files = getRemoveDir().listFiles();
        for (int i = 0; i < files.length; i++) {
        	File file = files[i];
        	if (!file.getName().endsWith(".bak")) continue;
			
			file.delete();
		}
	}

	@Override
	public Object executeCommitTask(String entityClass, EntityTask task) throws PersistenceException {
		if (task.isRemoved()) {
			// This check must come before generateBackup, because after the rename the dat would
			// never exist.
			boolean hadDat = getRemovedFile(entityClass).exists();
			generateBackup(entityClass);
			if (!hadDat) {
				// An empty .bak marks that no dat existed, so a rollback deletes the new one.
				try {
					getRemovedBackupFile(entityClass).createNewFile();
				} catch (IOException e) {
					throw new PersistenceException(e);
				}
			}
			generateDat(entityClass);
		}
		return null;
	}
	
	/**
	 * Restaura o backup, ou seja, quaisquer alterações feitas na pasta 'removido' serão
	 * revertidas (arquivos serão restaurados e gravados).
	 * @throws PersistenceException 
	 */
	public void restoreBackups() throws PersistenceException {
		File[] files = getRemoveDir().listFiles();
		for (int i = 0; i < files.length; i++) {
			File file = files[i];
			if (!file.getName().endsWith(".bak")) continue;
			
			File datFile = new File(createDatNameFromBackupFile(file.getAbsolutePath()));
			datFile.delete();
			// A dat written by RemoveFileUtils always holds at least the class name and count, so
			// a zero-length .bak can only be the "no dat before" marker. In that case the new dat
			// is deleted and nothing is restored.
			if (file.length() == 0) {
				file.delete();
			} else {
				file.renameTo(datFile);
			}
		}	
	}

	private String createDatNameFromBackupFile(String file) {
		// Swaps the extension after the last dot, so ".../removido/Order.bak" becomes
		// ".../removido/Order.dat".
		return file.substring(0, file.lastIndexOf(".")) + ".dat";
	}

	private File getRemoveDir() {
		return new File(makeRemoveDirName());
	}
	
	private String makeRemoveDirName() {
		StringBuffer fileName = new StringBuffer();
		fileName.append(fileUtils.getRootDir());
		fileName.append(File.separator);
		fileName.append("removido");
		
		return FileUtils.verifyDir(fileName.toString());
	}
	

	private File getRemovedFile(String entityClass) {
		return new File(makeRemovedFileName(entityClass, ".dat"));
	}

	private File getRemovedBackupFile(String entityClass) {
		return new File(makeRemovedFileName(entityClass, ".bak"));
	}

	private String makeRemovedFileName(String entityClass, String extension) {
		StringBuffer fileName = new StringBuffer(makeRemoveDirName());
		fileName.append(File.separator);
		fileName.append(Clazz.getSimpleName(entityClass));
		fileName.append(extension);
		
		return fileName.toString();
	}
	
}
