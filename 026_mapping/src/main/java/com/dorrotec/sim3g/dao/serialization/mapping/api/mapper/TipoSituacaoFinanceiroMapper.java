/*
 * Converts TipoSituacaoFinanceiro entities to and from a positional field stream and builds bare
 * or lazy instances from a key. read takes the two bytes idnAtivo and idnPermiteFinalizarChamado,
 * and readOthers continues with the strings descricao and sglTipoSituacaoFinanceiro. write emits
 * all four in that order. The split only lines up when read runs before readOthers on the same
 * stream.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoSituacaoFinanceiroLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoFinanceiro;

public class TipoSituacaoFinanceiroMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoSituacaoFinanceiro();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoSituacaoFinanceiroLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoSituacaoFinanceiro entity = (TipoSituacaoFinanceiro) ipk;
		// Both bytes are read here in the order write emits them: idnAtivo, then
		// idnPermiteFinalizarChamado.
		entity.setIdnAtivo(reader.readByte());
		entity.setIdnPermiteFinalizarChamado(reader.readByte());
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoSituacaoFinanceiro entity = (TipoSituacaoFinanceiro) ipk;
		// Expects the stream to be positioned after the two bytes consumed by read.
		entity.setDescricao(reader.readString());
		entity.setSglTipoSituacaoFinanceiro(reader.readString());
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "idnAtivo", "idnPermiteFinalizarChamado", "descricao", "sglTipoSituacaoFinanceiro" };
	}

	@Override
	public String[] getIndexes() {
		return new String[] { "idnAtivo", "idnPermiteFinalizarChamado", "descricao", "sglTipoSituacaoFinanceiro" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoSituacaoFinanceiro entity = (TipoSituacaoFinanceiro) ipk;
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnPermiteFinalizarChamado());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoSituacaoFinanceiro());
	}

	@Override
	public long getSignature() {
		// The L suffix is required: 4114018573 is above Integer.MAX_VALUE (2147483647), so without
		// it the literal would not compile as an int.
		return 4114018573L;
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
