/*
 * Collects key and position pairs in a TreeSet ordered by key, and finish writes them as an index
 * file: a header of entry count, entity class name, mapper signature, mapper class name and column
 * count, then an 8-byte key and a 4-byte position per entry. The whole file is built in memory
 * first, then written through a CRC32 stream whose checksum is saved with CrcManager.
 * IndexReaderFactory and IndexReader parse exactly this layout.
 */
package com.dorrotec.persistence.impl.storage.index;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.util.api.CrcManager;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;

public class PKIndexGenerator implements IIndexGenerator
{
	private String mapper;
	private File file;
	private EntityInfo entityInfo;
	/**
	 * IndexItem compares by key only, so adding a key already present keeps the first position and
	 * ignores the new one.
	 */
	private TreeSet treeSet;

	public PKIndexGenerator()
	{
	}

	public PKIndexGenerator(IMapper mapper, EntityInfo info, FileUtils fileUtils)
	{
		this(mapper, null, info, fileUtils);
	}

	public PKIndexGenerator(IMapper mapper, File file, EntityInfo info, FileUtils fileUtils)
	{

		// Only the mapper's class name is kept; finish fills it from the entity info's mapper when
		// it is null.
		this.mapper = mapper.getClass().getName();
		this.file = file;
		this.entityInfo = info;

		this.treeSet = new TreeSet();
		if (this.file == null)
		{
			// Without an explicit file, the entity class's index file name is used.
			this.file = new File(fileUtils.makeDatIndexFileName(info.getEntityClass()));
		}
	}

	public void add(IPrimaryKey obj, int position) throws PersistenceException
	{
		add(obj.getPK(), position);
	}

	public void add(long  pk, int position)
	{
		treeSet.add(new IndexItem(pk, position));
	}

	public void finish() throws PersistenceException
	{
		try
		{


			String entityClass = entityInfo.getEntityClass();
			if (mapper == null)
			{
				mapper = entityInfo.getMapper().getClass().getName();
			}
			ByteArrayOutputStream byteArrayOutput = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(byteArrayOutput);

			// The count written is the number of distinct keys, matching the entries that follow.
			out.writeInt(treeSet.size());
			out.writeUTF(entityClass);
			// The signature comes from the entity info's mapper, while the name may come from the
			// constructor's mapper; readers compare this signature with the named mapper's.
			out.writeLong(entityInfo.getMapper().getSignature());
			out.writeUTF(mapper);
			out.writeByte(entityInfo.getColumnCount());

			for (Iterator iterator = treeSet.iterator(); iterator.hasNext();)
			{
				IndexItem index = (IndexItem) iterator.next();

				out.writeLong(index.getPk());
				out.writeInt(index.getPosition());
			}

			out.close();

			byte[] bytes = byteArrayOutput.toByteArray();
			// The checksum covers exactly the bytes written to the file.
			CheckedOutputStream output = new CheckedOutputStream(new FileOutputStream(file), new CRC32());
			output.write(bytes, 0, bytes.length);
			output.close();
			
			CrcManager.writeCrc(file, (CRC32) output.getChecksum());
			
		}
		catch (OutOfMemoryError e)
		{
			// sem memória: grava o arquivo vazio apenas com o CRC
			try
			{
				entityInfo.getEntityClass();
				if (mapper == null)
				{
					mapper = entityInfo.getMapper().getClass().getName();
				}
				// Opening the FileOutputStream truncates the file, so the stored checksum is that
				// of no data.
				CheckedOutputStream output = new CheckedOutputStream(new FileOutputStream(file), new CRC32());
				CrcManager.writeCrc(file, (CRC32) output.getChecksum());
			}catch (IOException ex){
				throw new PersistenceException(ex);
			}
			
			
		}
		catch (IOException e)
		{
			throw new PersistenceException(e);
		}

	}
}
