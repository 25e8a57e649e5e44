/*
 * Converts TipoSituacaoAtividade entities to and from a positional field stream through
 * IEntityReader and IEntityWriter, and builds bare or lazy instances from a primary key. write
 * emits descricao, ordem, idnAtivo and sglTipoSituacaoAtividade in that order, and readOthers
 * reads them back in the same order with matching types. read consumes nothing, so every field
 * comes from readOthers. write, readOthers and getFields must change together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoSituacaoAtividadeLazy;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAtividade;

public class TipoSituacaoAtividadeMapper implements IMapper {

	/**
	 * Returns a new entity with only its key set; other fields keep their defaults until
	 * readOthers fills them.
	 */
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoSituacaoAtividade();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoSituacaoAtividadeLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads nothing from the stream and returns the same object; passing another entity type fails
	 * at the cast with ClassCastException.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoSituacaoAtividade entity = (TipoSituacaoAtividade) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoSituacaoAtividade entity = (TipoSituacaoAtividade) ipk;
		// The stream carries no field tags, so each read must match write in type and position:
		// string, long, byte, string.
		entity.setDescricao(reader.readString());
		entity.setOrdem(reader.readLong());
		entity.setIdnAtivo(reader.readByte());
		entity.setSglTipoSituacaoAtividade(reader.readString());
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "descricao", "ordem", "idnAtivo", "sglTipoSituacaoAtividade" };
	}

	@Override
	public String[] getIndexes() {
		return new String[] { "descricao", "ordem", "idnAtivo", "sglTipoSituacaoAtividade" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoSituacaoAtividade entity = (TipoSituacaoAtividade) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeLong(entity.getOrdem());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getSglTipoSituacaoAtividade());
	}

	@Override
	public long getSignature() {
		// A fixed constant for this mapper; each mapper in this package returns a different one.
		return 1568060131;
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
