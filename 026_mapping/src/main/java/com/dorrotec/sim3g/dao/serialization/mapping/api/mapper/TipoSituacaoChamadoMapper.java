/*
 * Converts TipoSituacaoChamado entities to and from a positional field stream and builds bare or
 * lazy instances from a key. write emits two strings, a byte, the long ordem, four more bytes, the
 * chamadoList one-to-many list and a final byte; readOthers mirrors that exact order and read
 * consumes nothing. The list sits in the middle of the stream rather than at its end, so its
 * position must stay identical on both sides. getIndexes repeats getFields without chamadoList.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoSituacaoChamadoLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoChamado;

public class TipoSituacaoChamadoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoSituacaoChamado();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoSituacaoChamadoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes no stream data; the cast also rejects a non-TipoSituacaoChamado argument with
	 * ClassCastException.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoSituacaoChamado entity = (TipoSituacaoChamado) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoSituacaoChamado entity = (TipoSituacaoChamado) ipk;
		entity.setDescricao(reader.readString());
		entity.setSglTipoSituacaoChamado(reader.readString());
		entity.setIdnAtivo(reader.readByte());
		// ordem is a long between byte fields; reading it with another width would misalign every
		// later value.
		entity.setOrdem(reader.readLong());
		entity.setIdnNovo(reader.readByte());
		entity.setIdnFinalizado(reader.readByte());
		entity.setIdnCalculaTempoANS(reader.readByte());
		entity.setIdnAguardaSolicitante(reader.readByte());
		// Read before idnTempoAnsParado because write emits the list before that byte; moving the
		// list on only one side would shift the last byte onto the wrong position.
		entity.setChamadoList(reader.readOneToManyList(ipk, Chamado.class, "tipoSituacaoChamado"));
		entity.setIdnTempoAnsParado(reader.readByte());
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "descricao", "sglTipoSituacaoChamado", "idnAtivo", "ordem", "idnNovo", "idnFinalizado", "idnCalculaTempoANS", "idnAguardaSolicitante", "chamadoList", "idnTempoAnsParado" };
	}

	@Override
	public String[] getIndexes() {
		// Nine names: the ten from getFields without chamadoList.
		return new String[] { "descricao", "sglTipoSituacaoChamado", "idnAtivo", "ordem", "idnNovo", "idnFinalizado", "idnCalculaTempoANS", "idnAguardaSolicitante", "idnTempoAnsParado" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoSituacaoChamado entity = (TipoSituacaoChamado) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoSituacaoChamado());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeLong(entity.getOrdem());
		writer.writeByte(entity.getIdnNovo());
		writer.writeByte(entity.getIdnFinalizado());
		writer.writeByte(entity.getIdnCalculaTempoANS());
		writer.writeByte(entity.getIdnAguardaSolicitante());
		writer.writeOneToManyList(ipk, entity.getChamadoList(), Chamado.class, "tipoSituacaoChamado");
		writer.writeByte(entity.getIdnTempoAnsParado());
	}

	@Override
	public long getSignature() {
		// A fixed constant for this mapper, different from the other mappers in this package.
		return 2112557286;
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
