/*
 * Converts TipoBloqueio entities to and from the entity reader/writer stream as fourteen flat
 * fields: six byte flags, six strings, one long, and then a final string. No field refers to
 * another entity, so readOthers and write are plain position-by-position sequences with no lazy
 * branches. createLazyInstance still yields a TipoBloqueioLazy that holds only the key. getFields
 * and getIndexes list the same fourteen names in stream order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoBloqueioLazy;
import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;

@SuppressWarnings({"unchecked", "rawtypes"})
public class TipoBloqueioMapper implements IMapper {

	public IPrimaryKey createInstance(final long pk) {
		IPrimaryKey ipk = new TipoBloqueio();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(final long pk) {
		ILazy iLazy = new TipoBloqueioLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	// read consumes nothing from the reader and returns the given object after the cast.
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoBloqueio entity = (TipoBloqueio) ipk;
		return entity;
	}

	// Each setter takes the next value from the reader. Adding, removing or reordering a field
	// here needs the same change in write and in getFields. If they differ, every later field is
	// read from the wrong position, so a new byte placed before descricao would push all six
	// strings, ordem and observacao out of step.
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoBloqueio entity = (TipoBloqueio) ipk;
		entity.setIdnAtivo(reader.readByte());

		entity.setIdnBloqueiaPedido(reader.readByte());

		entity.setIdnRequerAprovacao(reader.readByte());

		entity.setIdnRequerAutorizacao(reader.readByte());

		entity.setIdnPermiteIniciarPedido(reader.readByte());

		entity.setIdnPermiteFinalizaPedido(reader.readByte());

		// The six byte flags come first, then these strings in this order: descricao,
		// sglTipoBloqueio, codigo, sglTipoSemaforo, corTexto, corFundo.
		entity.setDescricao(reader.readString());

		entity.setSglTipoBloqueio(reader.readString());

		entity.setCodigo(reader.readString());

		entity.setSglTipoSemaforo(reader.readString());

		entity.setCorTexto(reader.readString());

		entity.setCorFundo(reader.readString());

		// ordem is the only long in the sequence, and it sits between corFundo and observacao in
		// both directions.
		entity.setOrdem(reader.readLong());

		entity.setObservacao(reader.readString());

		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "idnAtivo", "idnBloqueiaPedido", "idnRequerAprovacao", "idnRequerAutorizacao",
				"idnPermiteIniciarPedido", "idnPermiteFinalizaPedido", "descricao", "sglTipoBloqueio", "codigo",
				"sglTipoSemaforo", "corTexto", "corFundo", "ordem", "observacao" };
	}

	public String[] getIndexes() {
		return new String[] { "idnAtivo", "idnBloqueiaPedido", "idnRequerAprovacao", "idnRequerAutorizacao",
				"idnPermiteIniciarPedido", "idnPermiteFinalizaPedido", "descricao", "sglTipoBloqueio", "codigo",
				"sglTipoSemaforo", "corTexto", "corFundo", "ordem", "observacao" };
	}

	public long getSignature() {
		return 1915951911L;
	}

	// This mirrors readOthers exactly: six writeByte calls, six writeString calls, one writeLong,
	// then observacao.
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoBloqueio entity = (TipoBloqueio) ipk;
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnBloqueiaPedido());
		writer.writeByte(entity.getIdnRequerAprovacao());
		writer.writeByte(entity.getIdnRequerAutorizacao());
		writer.writeByte(entity.getIdnPermiteIniciarPedido());
		writer.writeByte(entity.getIdnPermiteFinalizaPedido());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoBloqueio());
		writer.writeString(entity.getCodigo());
		writer.writeString(entity.getSglTipoSemaforo());
		writer.writeString(entity.getCorTexto());
		writer.writeString(entity.getCorFundo());
		writer.writeLong(entity.getOrdem());
		writer.writeString(entity.getObservacao());
	}

	// No parent entity is declared here, and the parent field index stays 0.
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
