/*
 * Answers key and position queries from an index file held in memory as one byte array: after a
 * header whose length and entry count come from the entity info, each entry is an 8-byte key
 * followed by a 4-byte position. Each read loads the file lazily and stamps the access time. clear
 * drops the bytes once they have been idle for over a minute, and a root directory change drops
 * them at once, so the next read reloads from disk. The binary search in getObjectPositionByPk
 * relies on entries being stored in ascending key order.
 */
package com.dorrotec.persistence.impl.storage.index;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.persistence.impl.util.IFileUtilsListener;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.exception.UtilsException;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class IndexReader implements IFileUtilsListener
{

	/**
	 * Whole index file contents; null means not yet loaded or released, and loadFile then reads
	 * the file again.
	 */
	private byte[] dados;
	private long lastAccessTime;
	private FileUtils fileUtils;
	private String entityClass;

	private EntityInfo entityInfo;

	public IndexReader(FileUtils fileUtils, EntityInfo entityInfo) throws PersistenceException
	{
		this.fileUtils = fileUtils;
		this.entityClass = entityInfo.getEntityClass();
		this.entityInfo = entityInfo;
		// Registering as a listener is what makes rootDirUpdated release the cached bytes when the
		// root directory changes.
		fileUtils.addListener(this);
	}

	public Set<Long> readAllIds() throws PersistenceException
	{
		loadFile();
		int qtd = (int) entityInfo.getIndexLength();
		Set<Long> ids = new HashSet<Long>(qtd);
		int pos = (int) entityInfo.getHeaderLength();

		// cada entrada: pk (8 bytes) + posição (4 bytes)
		for (int i = 0; i < qtd; i++)
		{
			ids.add(ByteArrayUtils.toLong(dados, pos));
			pos += 12;
		}
		return ids;
	}

	public long getCount() throws PersistenceException
	{
		loadFile();
		long qtd = entityInfo.getIndexLength();

		return qtd;
	}

	/**
	 * Skips the first offset entries, then collects keys until limit is reached; with limit 2 and
	 * offset 3 it returns the keys of entries 3 and 4. A limit of zero or less never equals the
	 * size after an add, so every key from offset on is returned.
	 */
	public Set<Long> readIds(int limit, int offset) throws PersistenceException
	{
		loadFile();
		Long qtd = entityInfo.getIndexLength();
		Set<Long> ids = new HashSet<Long>();

		int pos = (int) entityInfo.getHeaderLength();

		for (int i = 0; i < qtd; i++)
		{
			if (i >= offset)
			{
				ids.add(ByteArrayUtils.toLong(dados, pos));
				if (ids.size() == limit)
				{
					return ids;
				}
			}
			// pos advances for skipped entries too, so it stays aligned with entry i.
			pos += 12;
		}
		return ids;
	}

	public void clear(long time)
	{

		if (time - lastAccessTime > 60000)
		{
			forceClear();
		}
	}

	public void forceClear()
	{
		dados = null;
	}

	public int getObjectPositionByPk(long pk) throws PersistenceException
	{
		loadFile();
		int result;

		/*
		 * Busca binária
		 */
		int first = 0;
		int last = (int) entityInfo.getIndexLength() - 1;

		while (first <= last)
		{

			int med = ((last + first) >>> 1);
			// Entry med begins med * 12 bytes past the header, computed in long before the cast;
			// with med 3 and a 39-byte header that is byte 75, and the position is read 8 bytes
			// later.
			int indice = (int) (med * 12L + entityInfo.getHeaderLength());

			long actual = ByteArrayUtils.toLong(dados, indice);

			if (actual < pk)
			{
				first = med + 1;
			}
			else if (actual > pk)
			{
				last = med - 1;
			}
			else
			{
				result = ByteArrayUtils.toInt(dados, indice + 8);
				return result;
			}

		}

		// -1 signals that the key is absent, including an empty index, where last starts at -1 and
		// the loop never runs.
		result = -1;

		return result;
	}

	private void loadFile() throws PersistenceException
	{
		try
		{

			// The time is stamped before the null check so reads served from cached bytes also
			// postpone clear.
			lastAccessTime = System.currentTimeMillis();
			if (dados == null)
			{
				File f = new File(fileUtils.makeDatIndexFileName(entityClass));

				dados = ByteArrayUtils.readFile(f);
			}
		}
		catch (UtilsException e)
		{
			throw new PersistenceException(e);
		}
	}

	public EntityInfo getEntityInfo() throws PersistenceException
	{
		return entityInfo;
	}

	public void setEntityInfo(EntityInfo entityInfo)
	{
		this.entityInfo = entityInfo;
	}

	public void rootDirUpdated(FileUtils utils) throws PersistenceException
	{
		forceClear();

	}

}
