/*
 * Converts TipoSituacaoDocumento entities to and from a positional field stream and builds bare or
 * lazy instances from a key. Reading is split: read takes the idnAtivo byte and readOthers takes
 * descricao, sglTipoSemaforo and prioridade. write emits all four in one pass in that combined
 * order. The positions only line up when read consumes idnAtivo before readOthers continues on the
 * same stream.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoSituacaoDocumentoLazy;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoDocumento;

public class TipoSituacaoDocumentoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoSituacaoDocumento();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoSituacaoDocumentoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoSituacaoDocumento entity = (TipoSituacaoDocumento) ipk;
		// The only field read here, and the first value write emits.
		entity.setIdnAtivo(reader.readByte());
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Starts at the string that follows idnAtivo; called without read first, it would take
		// that byte's position for a string.
		TipoSituacaoDocumento entity = (TipoSituacaoDocumento) ipk;
		entity.setDescricao(reader.readString());
		entity.setSglTipoSemaforo(reader.readString());
		// prioridade is a byte, matching writeByte in write.
		entity.setPrioridade(reader.readByte());
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "idnAtivo", "descricao", "sglTipoSemaforo", "prioridade" };
	}

	@Override
	public String[] getIndexes() {
		return new String[] { "idnAtivo", "descricao", "sglTipoSemaforo", "prioridade" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoSituacaoDocumento entity = (TipoSituacaoDocumento) ipk;
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoSemaforo());
		writer.writeByte(entity.getPrioridade());
	}

	@Override
	public long getSignature() {
		// A fixed constant for this mapper, distinct from the others shown.
		return 202281528;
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
