/*
 * Converts TipoSituacaoPedido entities to and from a positional field stream and builds bare or
 * lazy instances from a key. write emits the idnAtivo byte followed by four strings: descricao,
 * sglTipoSituacaoPedido, corFundo and corTexto. readOthers reads them back in that order, and read
 * consumes nothing. getFields and getIndexes name the same five fields in stream order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoSituacaoPedidoLazy;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;

public class TipoSituacaoPedidoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoSituacaoPedido();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoSituacaoPedidoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes no stream data; the fields all come from readOthers.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoSituacaoPedido entity = (TipoSituacaoPedido) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoSituacaoPedido entity = (TipoSituacaoPedido) ipk;
		entity.setIdnAtivo(reader.readByte());
		entity.setDescricao(reader.readString());
		entity.setSglTipoSituacaoPedido(reader.readString());
		// corFundo comes before corTexto here and in write; both are strings, so swapping them on
		// one side would raise no error but would silently exchange the two values.
		entity.setCorFundo(reader.readString());
		entity.setCorTexto(reader.readString());
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "idnAtivo", "descricao", "sglTipoSituacaoPedido", "corFundo", "corTexto" };
	}

	@Override
	public String[] getIndexes() {
		return new String[] { "idnAtivo", "descricao", "sglTipoSituacaoPedido", "corFundo", "corTexto" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoSituacaoPedido entity = (TipoSituacaoPedido) ipk;
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoSituacaoPedido());
		writer.writeString(entity.getCorFundo());
		writer.writeString(entity.getCorTexto());
	}

	@Override
	public long getSignature() {
		// The L suffix is needed because 3055034992 is above Integer.MAX_VALUE (2147483647).
		return 3055034992L;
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
