/*
 * Builds the paths of sync package files under <root>/atualizado_sync/<syncId>, with dat, index,
 * lists and deleted subdirectories. Numeric sync ids become seven-digit zero-padded names. The
 * create variants pass the root through FileUtils.verifyDir, while the find variants use
 * getRootDir as it is. Data file paths come from the find variants and all others from the create
 * variants. Some path getters also create their directory with mkdirs before returning the file
 * name.
 */
package com.dorrotec.persistence.impl.sync;

import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.util.api.Clazz;

import java.io.File;
import java.text.MessageFormat;

public class SyncFileUtils {

	public static String getSyncListDat(int syncId, String entityClassName, String listName, FileUtils fileUtils) {
		return getListDat(syncIdToString(syncId), entityClassName, listName, fileUtils);
	}

	/**
	 * Gives <root>/atualizado_sync/<syncId>/lists/<lowercased simple name>_<listName>.dat and
	 * creates the lists directory first.
	 */
	public static String getListDat(String syncId, String entityClassName, String listName, FileUtils fileUtils) {
		String entityClass = Clazz.getSimpleName(entityClassName);
		StringBuffer fileName = createListDir(syncId, fileUtils);
		new File(fileName.toString()).mkdirs();
		
		fileName.append(File.separator);
		fileName.append(entityClass.toLowerCase());		
		fileName.append("_");
		fileName.append(listName);
		fileName.append(".dat");
		return fileName.toString();
	}
		 
	public static StringBuffer createSyncDir(String syncId, FileUtils fileUtils) {
		StringBuffer fileName = createAtualizadoSyncDir(fileUtils);
		fileName.append( File.separator );
		fileName.append( syncId );
		return fileName;
	}
	
	/**
	 * Uses the raw root, unlike createSyncDir; getDat and getDatName build on this.
	 */
	public static StringBuffer findSyncDir(String syncId, FileUtils fileUtils) {
		StringBuffer fileName = findAtualizadoSyncDir(fileUtils);
		fileName.append( File.separator );
		fileName.append( syncId );
		return fileName;
	}

	public static StringBuffer createSyncDir(int syncId, FileUtils fileUtils) {
		return createSyncDir( syncIdToString(syncId), fileUtils);
	}

	/**
	 * Example: 12 becomes "0000012". Values of eight or more digits keep all their digits, because
	 * the pattern only sets a minimum width.
	 */
	public static String syncIdToString(int syncId) {
		Object prs[] = { new Long(syncId) };
		return MessageFormat.format("{0,number,0000000}", prs);
	}

	/**
	 * Path of the SequenciaSync file directly under atualizado_sync; no directory is created.
	 */
	public static String createSequenciaSyncFile(FileUtils fileUtils) {
		StringBuffer fileName = createAtualizadoSyncDir(fileUtils);
		fileName.append( File.separator );
		fileName.append("SequenciaSync");
		return fileName.toString();
	}
	
	public static String getSyncDat(int syncId, String entityClassName, FileUtils fileUtils) {
		return getDat(syncIdToString(syncId), entityClassName, fileUtils);
	}
	
	/**
	 * Gives index/<lowercased simple name>_idx.dat inside the sync directory and creates the index
	 * directory.
	 */
	public static String getIndexDat(String syncId, String entityClassName, FileUtils fileUtils) {
		String entityClass = Clazz.getSimpleName(entityClassName);
		StringBuffer fileName = createIndexDir(syncId, fileUtils);
		new File(fileName.toString()).mkdirs();
		
		fileName.append(File.separator);
		fileName.append(entityClass.toLowerCase());		
		fileName.append("_");
		fileName.append("idx");
		fileName.append(".dat");
		return fileName.toString();
	}
	
	public static String getSyncIndexDat(int syncId, String entityClassName, FileUtils fileUtils) {
		return getIndexDat(syncIdToString(syncId), entityClassName, fileUtils);
	}
	
	/**
	 * Same layout as the String overload, with the id zero-padded first.
	 */
	public static StringBuffer createIndexDir(int syncId, FileUtils fileUtils) {
		StringBuffer fileName = createSyncDir( syncId, fileUtils );
		fileName.append( File.separator );
		fileName.append("index");
		return fileName;
	}
		
	public static StringBuffer createIndexDir(String syncId, FileUtils fileUtils) {
		StringBuffer fileName = createSyncDir( syncId, fileUtils );
		fileName.append( File.separator );
		fileName.append("index");
		return fileName;
	}

	public static String getIndexDir(String syncId, FileUtils fileUtils) {
		return createIndexDir(syncId, fileUtils).toString();
	}
		
	public static StringBuffer createAtualizadoSyncDir( FileUtils fileUtils ){
		StringBuffer fileName = new StringBuffer();
		fileName.append( FileUtils.verifyDir(fileUtils.getRootDir()) );
		fileName.append( File.separator );
		fileName.append("atualizado_sync");
		return fileName;
	}

	public static StringBuffer findAtualizadoSyncDir(FileUtils fileUtils) {
		StringBuffer fileName = new StringBuffer();
		fileName.append( fileUtils.getRootDir() );
		fileName.append( File.separator );
		fileName.append("atualizado_sync");
		return fileName;
	}

	public static String getSyncIndexDat(int syncId, EntityInfo info, FileUtils fileUtils) {
		return getSyncIndexDat( syncId, info.getEntityClass(), fileUtils );
	}

	public static String getSyncDat(int syncId, EntityInfo info, FileUtils fileUtils) {
		return getSyncDat(syncId, info.getEntityClass(), fileUtils);
	}

	/**
	 * The name ends in "_.dat", for example <simple>_.dat, and the dat directory is created on
	 * each call.
	 */
	public static String getDat(String syncId, String entityClassName, FileUtils fileUtils) {
		StringBuffer fileName = findSyncDir(syncId,fileUtils);
		fileName.append( File.separator );
		fileName.append("dat");
		new File(fileName.toString()).mkdirs();
		
		fileName.append(File.separator);
		fileName.append(Clazz.getSimpleName(entityClassName).toLowerCase());		
		fileName.append("_");
		fileName.append(".dat");
		return fileName.toString();
	}

	/**
	 * Same path as getDat, but it creates no directory and takes the simple name as given, only
	 * lowercased.
	 */
	public static String getDatName(String syncId, String entityClassSimpleName, FileUtils fileUtils) {
		StringBuffer fileName = findSyncDir(syncId,fileUtils);
		fileName.append( File.separator );
		fileName.append("dat");
		fileName.append(File.separator);
		fileName.append(entityClassSimpleName.toLowerCase());		
		fileName.append("_");
		fileName.append(".dat");
		return fileName.toString();
	}

	public static StringBuffer createListDir(String syncId, FileUtils fileUtils) {
		StringBuffer fileName = createSyncDir(syncId,fileUtils);
		fileName.append( File.separator );
		fileName.append("lists");
		return fileName;
	}

	/**
	 * Builds the File object only; the directory is not created.
	 */
	public static File getSyncDir(String syncId, FileUtils fileUtils) {
		return new File( createSyncDir(syncId,fileUtils).toString() );
	}

	/**
	 * Creates the deleted directory on every call.
	 */
	public static StringBuffer createDeleteDir(String syncId, FileUtils fileUtils) {
		StringBuffer fileName = createSyncDir(syncId,fileUtils);
		fileName.append( File.separator );
		fileName.append("deleted");
		new File(fileName.toString()).mkdirs();
		return fileName;
	}
		
	public static String getDeleteDat(int syncId, EntityInfo info, FileUtils fileUtils) {
		return getDeleteDat(syncIdToString(syncId), info.getEntityClass(), fileUtils);
	}
	
	/**
	 * Unlike the data file, this name has no underscore: deleted/<lowercased simple name>.dat.
	 */
	public static String getDeleteDat(String syncId, String entityClass, FileUtils fileUtils) {
		StringBuffer fileName = createDeleteDir(syncId,fileUtils);
		fileName.append( File.separator );
		fileName.append( Clazz.getSimpleName(entityClass).toLowerCase() );
		fileName.append( ".dat" );
		return fileName.toString();
	}

	public static String getDeleteDir(String syncId, FileUtils fileUtils) {
		return createDeleteDir(syncId,fileUtils).toString();
	}

	public static String getDat(String syncId, EntityInfo info, FileUtils fileUtils) {
		return getDat(syncId, info.getEntityClass(), fileUtils);
	}
}
