/*
 * Converts TipoTotal entities to and from the entity storage stream: one descricao string followed
 * by four flag bytes. write and readOthers walk idnContar, idnSomar, idnAtivo and idnPadrao in the
 * same order. read leaves the stream untouched, so readOthers must take every value. Instances
 * start from createInstance or createLazyInstance with only their key set, and no parent entity is
 * declared.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoTotalLazy;
import com.dorrotec.sim3g.entity.api.model.TipoTotal;

public class TipoTotalMapper implements IMapper{

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoTotal();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoTotalLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoTotal entity = (TipoTotal) ipk;
		
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoTotal entity = (TipoTotal) ipk;
		
		entity.setDescricao(reader.readString());
		entity.setIdnContar((java.lang.Byte) reader.readByte());
		entity.setIdnSomar((java.lang.Byte) reader.readByte());
		entity.setIdnAtivo((java.lang.Byte) reader.readByte());
		entity.setIdnPadrao((java.lang.Byte) reader.readByte());
		
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[]{"descricao","idnContar","idnSomar","idnAtivo","idnPadrao"};
	}
	@Override
	public String[] getIndexes() {
		return new String[]{"descricao","idnContar","idnSomar","idnAtivo","idnPadrao"};
	}
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoTotal entity = (TipoTotal) ipk;
		
		writer.writeString(entity.getDescricao());
		writer.writeByte(entity.getIdnContar());
		writer.writeByte(entity.getIdnSomar());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnPadrao());
	}

	@Override
	public long getSignature() {
		return 1477307094L;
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
