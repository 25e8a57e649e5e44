/*
 * Creates and caches one IndexReader per entity class name, building each reader's EntityInfo from
 * the header of that entity's index file. The header is read as entry count (int), class name,
 * mapper signature (long), mapper class name and column count (byte), and the file pointer after
 * it becomes the header length readers use to find entries. forceClean releases every reader's
 * bytes and re-reads its header, while clean, at most once per 30 seconds, lets each reader drop
 * data idle for over a minute. An I/O failure while reading a header moves the entity's data and
 * index files to a corrupted-runtime area.
 */
package com.dorrotec.persistence.impl.storage.index;

import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.InvalidDatSignatureException;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.DatCorruptedRunTime;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.util.api.IOUtil;
import com.dorrotec.util.api.exception.DatsInvalidException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class IndexReaderFactory
{

	private long lastClean;
	/**
	 * Maps entity class name to its IndexReader; the shown code adds entries but never removes
	 * them.
	 */
	private Map indexReaders = new HashMap();
	private FileUtils fileUtils;

	public IndexReaderFactory(FileUtils fileUtils)
	{
		this.fileUtils = fileUtils;

	}

	public IndexReader getIndexReader(Class entityClass) throws PersistenceException
	{
		return getIndexReader(entityClass.getName(),false);
	}

	public IndexReader getIndexReader(String entityClass) throws PersistenceException
	{
		return getIndexReader(entityClass,false);
	}

	
	/**
	 * The flag skips only the signature comparison; the class name check still applies, and a
	 * cached reader is returned without any check.
	 */
	public IndexReader getIndexReader(String entityClass, boolean ignorarValidacaoAssinatura) throws PersistenceException
	{	
		IndexReader reader;
		if (indexReaders.containsKey(entityClass))
		{
			reader = (IndexReader) indexReaders.get(entityClass);
		}
		else
		{
			EntityInfo info = readEntityInfo(entityClass,ignorarValidacaoAssinatura);
			reader = new IndexReader(fileUtils, info);
			indexReaders.put(entityClass, reader);
		}
		return reader;
	}

	/**
	 * The given EntityInfo is used without reading the file, but only when no reader is cached
	 * yet; otherwise the cached reader keeps its own info.
	 */
	public IndexReader getIndexReader(EntityInfo entityInfo) throws PersistenceException
	{
		String entityClass = entityInfo.getEntityClass();
		IndexReader reader;
		if (indexReaders.containsKey(entityClass))
		{
			reader = (IndexReader) indexReaders.get(entityClass);
		}
		else
		{

			reader = new IndexReader(fileUtils, entityInfo);
			indexReaders.put(entityClass, reader);
		}
		return reader;
	}

	public void forceClean() throws PersistenceException
	{
		for (Iterator it = indexReaders.values().iterator(); it.hasNext();)
		{
			IndexReader reader = (IndexReader) it.next();

			reader.forceClear();
			// Re-reading the header picks up a changed entry count and header length; the
			// signature is validated here, so a mismatch throws and ends the loop.
			EntityInfo entityInfo = readEntityInfo(reader.getEntityInfo().getEntityClass(),false);
			reader.setEntityInfo(entityInfo);
		}
		lastClean = System.currentTimeMillis();
	}

	public void clean() throws PersistenceException
	{
		long time = System.currentTimeMillis();
		if ((time - lastClean) > 30000)
		{
			for (Iterator it = indexReaders.values().iterator(); it.hasNext();)
			{
				IndexReader reader = (IndexReader) it.next();
				reader.clear(time);
			}
			lastClean = System.currentTimeMillis();
		}

	}

	private EntityInfo readEntityInfo(String entityClass,boolean ignorarValidacaoAssinatura) throws PersistenceException
	{
		EntityInfo info;
		RandomAccessFile di = null;
		try
		{
			File indexFile = new File(this.fileUtils.makeDatIndexFileName(entityClass));
			// With no index file, an EntityInfo built from the class alone is returned, and an
			// unknown class name lands in the ClassNotFoundException handler.
			if (!indexFile.exists())
			{
				return new EntityInfo(Class.forName(entityClass));
			}

			di = IOUtil.randomAccessFile(indexFile, "r");

			long recordCount = di.readInt();
			String className = di.readUTF();
			if (!entityClass.equals(className))
			{
				throw new InvalidDatSignatureException("O Arquivo de Indice da Entidade " + entityClass + " não é compatível com a classe informada no arquivo: " + className);
			}
			
			long signature = di.readLong();
			String mapperName = di.readUTF();
			byte qtdColunas = di.readByte();
			// writeUTF stores a 2-byte length and the bytes, so with a 10-character class name and
			// a 12-character mapper name the header is 4 + 12 + 8 + 14 + 1 = 39 bytes.
			long headerLength = di.getFilePointer();
			// The mapper named in the file is instantiated through its no-argument constructor to
			// obtain its current signature.
			IMapper mapper = (IMapper) Class.forName(mapperName).newInstance();

			if (mapper.getSignature() != signature && ignorarValidacaoAssinatura==false)
			{
				throw new InvalidDatSignatureException("O dat da classe " + entityClass + " não é compativel com essa versão do mapper. Assinatura do dat: " + signature
						+ ", Assinatura do mapper: " + mapper.getSignature());
			}
			info = new EntityInfo(entityClass, mapper, qtdColunas, recordCount, headerLength);
		}
		catch (FileNotFoundException e)
		{
			throw new PersistenceException("A Classe  " + entityClass + " não tem arquivo de Indice", e);
		}
		catch (IOException e)
		{
			// Any other read failure, such as a truncated header ending in EOFException, moves
			// both files aside before throwing.
			moveToCorruptedRunTime(entityClass);
			throw new PersistenceException("Erro ao carregar indice", new DatsInvalidException(e));
		}
		catch (InstantiationException e)
		{
			throw new PersistenceException("Erro ao carregar Mapeamento para a classe " + entityClass, e);
		}
		catch (IllegalAccessException e)
		{
			throw new PersistenceException("Classe de Mapeamento não pode ser acessada", e);
		}
		catch (ClassNotFoundException e)
		{
			throw new PersistenceException("Classe de mapeamento não existe", e);
		}
		finally
		{
			if (di != null)
			{
				try
				{
					di.close();
				}
				catch (IOException e)
				{
					// An exception thrown here from finally replaces any exception already
					// propagating from the try block.
					throw new PersistenceException("Erro ao carregar indice", e);
				}
				catch (NullPointerException e)
				{
					e.printStackTrace();
				}
			}
		}
		return info;
	}

	private void moveToCorruptedRunTime(String entityClass) throws PersistenceException
	{

		// Both the data file and the index file are moved, each into the "corruptedruntime" area
		// under the root directory.
		String entityDat = this.fileUtils.makeLongDatFileName(entityClass);
		String entityIdx = this.fileUtils.makeDatIndexFileName(entityClass);

		try
		{
			DatCorruptedRunTime corruptedDat = new DatCorruptedRunTime(fileUtils.getRootDir(), "corruptedruntime", new File(entityDat));
			corruptedDat.moveToCorrupteds();

			DatCorruptedRunTime corruptedIdx = new DatCorruptedRunTime(fileUtils.getRootDir(), "corruptedruntime", new File(entityIdx));
			corruptedIdx.moveToCorrupteds();
		}
		catch (IOException e1)
		{
			throw new PersistenceException(e1);
		}

	}
}
