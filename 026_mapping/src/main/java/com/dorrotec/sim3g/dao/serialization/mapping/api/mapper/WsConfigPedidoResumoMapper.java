/*
 * Maps a WsConfigPedidoResumo entity to and from the persistence layer's reader and writer, as an
 * IMapper. write emits three flag bytes, two strings and a long. read consumes the three bytes and
 * readOthers the rest, in that order. No references are involved, so plain and lazy instances take
 * the same path.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigPedidoResumoLazy;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoResumo;

public class WsConfigPedidoResumoMapper  implements IMapper {

	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#createInstance(long)
	 */
	public IPrimaryKey createInstance(long pk) {
		// Only the key is set; the six data fields stay at their defaults until read and
		// readOthers run.
		IPrimaryKey o = new WsConfigPedidoResumo();
		o.setPK(pk);
		return o;
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy o = new WsConfigPedidoResumoLazy();
		o.setPK(pk);
		return o;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// A ClassCastException results if the instance is not a WsConfigPedidoResumo.
		WsConfigPedidoResumo entity = (WsConfigPedidoResumo)ipk;

		// Three flag bytes in write's order: visivel, obrigatorio, exibeRelatorio; this layout has
		// no editavel byte.
		entity.setIdnVisivel(reader.readByte());
		entity.setIdnObrigatorio(reader.readByte());
		entity.setIdnExibeRelatorio(reader.readByte());

		return entity;
	}
		
	/* (non-Javadoc)
 * @see com.dorrotec.persistence.api.IMapper#readOthers(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
 */
public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
	WsConfigPedidoResumo entity = (WsConfigPedidoResumo)ipk;

	// chave and label come before ordem, matching the sequence in write and getFields.
	entity.setChave(reader.readString());
	entity.setLabel(reader.readString());
	entity.setOrdem(reader.readLong());

	return entity;
}

	/* (non-Javadoc)
 * @see com.dorrotec.persistence.api.IMapper#getFields()
 */
public String[] getFields() throws PersistenceException {
		return new String[] {
	"idnVisivel",
	"idnObrigatorio",
	"idnExibeRelatorio",
	"chave",
	"label",
	"ordem"
		};
	}

	/**
	 * Identical to getFields, so all six persisted fields are indexed.
	 */
	public String[] getIndexes() {
		return new String[] {
	"idnVisivel",
	"idnObrigatorio",
	"idnExibeRelatorio",
	"chave",
	"label",
	"ordem"
		};
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#write(com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter, com.dorrotec.entity.api.IPrimaryKey)
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		WsConfigPedidoResumo entity = (WsConfigPedidoResumo)ipk;

		writer.writeByte(entity.getIdnVisivel() );
		writer.writeByte(entity.getIdnObrigatorio() );
		writer.writeByte(entity.getIdnExibeRelatorio() );
		writer.writeString(entity.getChave() );
		writer.writeString(entity.getLabel() );
		// ordem is the last value, and readOthers reads it last.
		writer.writeLong(entity.getOrdem() );

	}

	/**
	 * @return the entity signature.
	 */
	public long getSignature() {
		return 2124650875L;
	}

	/**
	 * @return a Entidade Parent.
	 */
	@SuppressWarnings("rawtypes")
	public Class getParentEntity() {
		// Returns null, and getParentFieldIndex returns 0, so no parent entity is declared.
		return null;
	}

	/**
	 * @return the index Field.
	 */
	public int getParentFieldIndex() {
		return 0;
	}

}
