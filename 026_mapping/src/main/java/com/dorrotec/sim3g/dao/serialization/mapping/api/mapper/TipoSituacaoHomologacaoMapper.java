/*
 * Converts TipoSituacaoHomologacao entities to and from a positional field stream and builds bare
 * or lazy instances from a key. write emits descricao and sglTipoSituacaoHomologacao as strings,
 * then idnAtivo and idnFinalizar as bytes. readOthers reads them back in that same order, and read
 * consumes nothing. getFields and getIndexes list the same four names in stream order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoSituacaoHomologacaoLazy;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoHomologacao;

public class TipoSituacaoHomologacaoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoSituacaoHomologacao();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoSituacaoHomologacaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes no stream data; it only casts and returns the entity.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoSituacaoHomologacao entity = (TipoSituacaoHomologacao) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoSituacaoHomologacao entity = (TipoSituacaoHomologacao) ipk;
		// Two strings, then two bytes, matching write; any change in order or type here must also
		// be made in write.
		entity.setDescricao(reader.readString());
		entity.setSglTipoSituacaoHomologacao(reader.readString());
		entity.setIdnAtivo(reader.readByte());
		entity.setIdnFinalizar(reader.readByte());
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "descricao", "sglTipoSituacaoHomologacao", "idnAtivo", "idnFinalizar" };
	}

	@Override
	public String[] getIndexes() {
		return new String[] { "descricao", "sglTipoSituacaoHomologacao", "idnAtivo", "idnFinalizar" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoSituacaoHomologacao entity = (TipoSituacaoHomologacao) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoSituacaoHomologacao());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnFinalizar());
	}

	@Override
	public long getSignature() {
		// A fixed constant for this mapper, distinct from the others shown.
		return 1861519479;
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
