/*
 * Maps ImagemMiniatura entities to and from the entity reader and writer, where the whole stored
 * record is one byte array holding the image. createInstance and createLazyInstance return empty
 * entities that carry only the key. read consumes nothing and readOthers fills the image, so the
 * image is set only once readOthers has run on the reader after read.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ImagemMiniaturaLazy;
import com.dorrotec.sim3g.entity.api.model.ImagemMiniatura;

public class ImagemMiniaturaMapper implements IMapper {
	
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ImagemMiniatura();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ImagemMiniaturaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes no data from the reader, because the only stored value is picked up by readOthers;
	 * a caller that needs the image must call both, in that order.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ImagemMiniatura entity = (ImagemMiniatura)ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ImagemMiniatura entity = (ImagemMiniatura)ipk;		
		entity.setImagem( reader.readByteArray() );
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "imagem" };
	}

	@Override
	public String[] getIndexes() {
		return new String[] { "imagem"  };
	}
	
	/**
	 * Emits the single value that readOthers later reads back with readByteArray.
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ImagemMiniatura entity = (ImagemMiniatura)ipk;
		writer.writeByteArray(entity.getImagem());
	}
	
	/**
	 * Parsed on each call from a fixed decimal string; write and the two read methods never use
	 * it.
	 */
	@Override
	public long getSignature() {
		return Long.parseLong("1091079165");
	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
