package com.dorrotec.persistence.impl.storage.dat.reader;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.storage.index.IndexReaderFactory;
import com.dorrotec.persistence.impl.util.FileUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <pre>
 * Existe um arquivo DAT para cada classe do sistema, e cada DAT tem o seu leitor.
 * Esta classe vai fornecer o "DATReader" correspondente para a classe.
 *
 * </pre>
 *
 */
public class DatReaderFactory {

	/**
	 * Holds one reader per entity class name. Both getDatReader overloads share this map, so a
	 * class gets the same reader whichever overload created it.
	 */
	private Map entityDatReader = new HashMap();
	private FileUtils fileUtils;

	private IndexReaderFactory indexFactory;

	public DatReaderFactory(FileUtils fileUtils, IndexReaderFactory indexFactory) {
		super();
		this.fileUtils = fileUtils;
		this.indexFactory = indexFactory;
	}

	/**
	 * <pre>
	 * Fornece o DATReader para a classe correspondente,
	 * caso ainda não exista, o DATReader será criado
	 * </pre>
	 * @param entityInfo
	 * @return
	 */
	public DatReader getDatReader(EntityInfo entityInfo) throws PersistenceException {

		// A null entity yields null and caches nothing.
		if (entityInfo == null) return null;
		String entityClass = entityInfo.getEntityClass();

		if (entityDatReader.containsKey(entityClass)) {
			return (DatReader) entityDatReader.get(entityClass);
		}

		DatReader datReader = new DatReader(fileUtils,
												indexFactory.getIndexReader(entityInfo));
		entityDatReader.put(entityClass, datReader);

		return datReader;
	}

	/**
	 * @param entityClass
	 * @return
	 * @throws PersistenceException
	 */
	public DatReader getDatReader(String entityClass) throws PersistenceException {

		// A null class name yields null and caches nothing.
		if (entityClass == null) return null;

		if (entityDatReader.containsKey(entityClass)) {
			return (DatReader) entityDatReader.get(entityClass);
		}
		DatReader datReader = new DatReader(fileUtils,
												indexFactory.getIndexReader(entityClass));
		entityDatReader.put(entityClass, datReader);

		return datReader;
	}

	/**
	 * <pre>
	 * Realiza as operações de limpeza nas classes.
	 * </pre>
	 * @throws PersistenceException
	 */
	public void clean() throws PersistenceException {
		// Only closes each reader's file. The readers stay cached and reopen their file lazily on
		// the next read.
		Iterator it = entityDatReader.values().iterator();
		while(it.hasNext()) {
			DatReader reader = (DatReader)it.next();
			reader.clean();
		}
	}

}
