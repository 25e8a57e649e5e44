/*
 * Converts TipoVistoria entities to and from the entity storage stream. The layout starts with the
 * idnAtivo byte, then descricao, sglTipoVistoria and codigoERP as strings, and ends with the
 * wsVersao long. write and readOthers follow that order, while read leaves the stream alone.
 * getFields and getIndexes return the same five names in layout order, and no parent entity is
 * declared.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoVistoriaLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoVistoria;

public class TipoVistoriaMapper implements IMapper{

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoVistoria();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoVistoriaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoVistoria entity = (TipoVistoria) ipk;
		
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoVistoria entity = (TipoVistoria) ipk;
		
		entity.setIdnAtivo((java.lang.Byte) reader.readByte());
		entity.setDescricao(reader.readString());
		entity.setSglTipoVistoria(reader.readString());
		// wsVersao is the only long and is read last; it must stay last because write emits it
		// after codigoERP.
		entity.setCodigoERP(reader.readString());
		entity.setWsVersao((java.lang.Long) reader.readLong());
		
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "idnAtivo", "descricao", "sglTipoVistoria", "codigoERP", "wsVersao" };
	}
	
	@Override
	public String[] getIndexes() {
		return new String[] { "idnAtivo", "descricao", "sglTipoVistoria", "codigoERP", "wsVersao" };
	}
	
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoVistoria entity = (TipoVistoria) ipk;
		
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoVistoria());
		writer.writeString(entity.getCodigoERP());
		writer.writeLong(entity.getWsVersao());
	}

	@Override
	public long getSignature() {
		return 2578845064L;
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
