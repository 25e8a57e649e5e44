/*
 * Reads and writes a TipoObservacaoPedido entity on the entity stream. read consumes nothing, so
 * readOthers reads every value in the exact order write emits them: the active byte, the
 * description, the sigla string, the ordem long and the child list. Lazy and full instances are
 * created from a key alone. getFields lists all five fields in stream order, and getIndexes lists
 * the four scalar ones.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoObservacaoPedidoLazy;
import com.dorrotec.sim3g.entity.api.model.ObservacaoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoObservacaoPedido;

public class TipoObservacaoPedidoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoObservacaoPedido();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoObservacaoPedidoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Only casts and returns. No value belongs to this first phase, so the reader is left at the
	 * active byte for readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoObservacaoPedido entity = (TipoObservacaoPedido) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoObservacaoPedido entity = (TipoObservacaoPedido) ipk;
		entity.setIdnAtivo(reader.readByte());
		entity.setDescricao(reader.readString());
		entity.setSiglaTipoObsPedido(reader.readString());
		// ordem is read as a long, so write must emit it with writeLong at this same position,
		// before the child list.
		entity.setOrdem(reader.readLong());
		entity.setObservacaoPedidoList(reader.readOneToManyList(ipk, ObservacaoPedido.class, "tipoObservacaoPedido"));
		return entity;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {"idnAtivo",
							 "descricao",
							 "siglaTipoObsPedido",
							 "ordem",
							 "observacaoPedidoList"};
	}

	public String[] getIndexes() {
		return new String[] {"idnAtivo",
							 "descricao",
							 "siglaTipoObsPedido",
							 "ordem"};
	}

	/**
	 * Emits the values in the order readOthers reads them. The list is linked back through the
	 * child field "tipoObservacaoPedido".
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoObservacaoPedido entity = (TipoObservacaoPedido) ipk;
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSiglaTipoObsPedido());
		writer.writeLong(entity.getOrdem());

		writer.writeOneToManyList(ipk, entity.getObservacaoPedidoList(), ObservacaoPedido.class, "tipoObservacaoPedido");
	}

	public long getSignature() {
		return 631451856;
	}

}
