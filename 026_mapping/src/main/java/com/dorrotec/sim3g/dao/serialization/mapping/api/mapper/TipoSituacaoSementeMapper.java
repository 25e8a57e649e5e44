/*
 * Converts TipoSituacaoSemente entities to and from a positional field stream and builds bare or
 * lazy instances from a key. write emits the idnAtivo byte, then descricao, sglTipoSituacaoSemente
 * and codigoERP as strings, and finally wsVersao as a long. readOthers reads them back in the same
 * order and types, and read consumes nothing. getFields and getIndexes both list the five names in
 * that stream order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoSituacaoSementeLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSituacaoSemente;

public class TipoSituacaoSementeMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoSituacaoSemente();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoSituacaoSementeLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes no stream data; it only casts and returns the entity.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoSituacaoSemente entity = (TipoSituacaoSemente) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoSituacaoSemente entity = (TipoSituacaoSemente) ipk;
		entity.setIdnAtivo(reader.readByte());
		entity.setDescricao(reader.readString());
		entity.setSglTipoSituacaoSemente(reader.readString());
		entity.setCodigoERP(reader.readString());
		// wsVersao is the only long and comes last, matching writeLong at the end of write.
		entity.setWsVersao(reader.readLong());
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "idnAtivo", "descricao", "sglTipoSituacaoSemente", "codigoERP", "wsVersao" };
	}

	@Override
	public String[] getIndexes() {
		return new String[] { "idnAtivo", "descricao", "sglTipoSituacaoSemente", "codigoERP", "wsVersao" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoSituacaoSemente entity = (TipoSituacaoSemente) ipk;
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoSituacaoSemente());
		writer.writeString(entity.getCodigoERP());
		writer.writeLong(entity.getWsVersao());
	}

	@Override
	public long getSignature() {
		// The L suffix is needed because 3838640560 is above Integer.MAX_VALUE (2147483647).
		return 3838640560L;
	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	/**
	 * Returns 0 together with a null parent entity from getParentEntity.
	 */
	@Override
	public int getParentFieldIndex() {
		return 0;
	}
	
}
