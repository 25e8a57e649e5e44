/*
 * Converts a WsConfigPedidoFiltro entity to and from the persistence layer's entity reader and
 * writer, as an IMapper. write emits two flag bytes, two references as ids, two strings and two
 * longs. read consumes the two bytes and readOthers the rest, in the same order, so reordering any
 * one of the three methods shifts every later value. Each reference is held either as a full
 * object or, on the lazy instance from createLazyInstance, as a bare id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigPedidoFiltroLazy;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoTipoFiltro;

public class WsConfigPedidoFiltroMapper  implements IMapper {

	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#createInstance(long)
	 */
	public IPrimaryKey createInstance(long pk) {
		// Creates an empty entity that carries only the key; read and readOthers fill in the rest.
		IPrimaryKey o = new WsConfigPedidoFiltro();
		o.setPK(pk);
		return o;
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
	 */
	public ILazy createLazyInstance(long pk) {
		// The lazy variant stores referenced entities as ids rather than objects, and readOthers
		// and write test for it.
		ILazy o = new WsConfigPedidoFiltroLazy();
		o.setPK(pk);
		return o;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// The cast throws ClassCastException for any other entity type, so the framework must pass
		// an instance from createInstance or createLazyInstance.
		WsConfigPedidoFiltro entity = (WsConfigPedidoFiltro)ipk;

		entity.setIdnAtivo(reader.readByte());
		entity.setIdnValorNull(reader.readByte());

		return entity;
	}
		
	/* (non-Javadoc)
 * @see com.dorrotec.persistence.api.IMapper#readOthers(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
 */
public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
	WsConfigPedidoFiltro entity = (WsConfigPedidoFiltro)ipk;

	{
		// A lazy instance keeps only the stored id of the referenced WsConfigPedidoCampo;
		// otherwise the reader resolves that id to an object.
		if (ipk instanceof ILazy)
			((WsConfigPedidoFiltroLazy)entity).setWsConfigPedidoCampo(reader.readLong());
		else
			entity.setWsConfigPedidoCampo((WsConfigPedidoCampo)reader.readObject(WsConfigPedidoCampo.class));
	}
	{
		if (ipk instanceof ILazy)
			((WsConfigPedidoFiltroLazy)entity).setWsConfigPedidoTipoFiltro(reader.readLong());
		else
			entity.setWsConfigPedidoTipoFiltro((WsConfigPedidoTipoFiltro)reader.readObject(WsConfigPedidoTipoFiltro.class));
	}
	entity.setFieldName(reader.readString());
	entity.setValorDefault(reader.readString());
	entity.setOrdem(reader.readLong());
	entity.setOperador(reader.readLong());

	return entity;
}

	/* (non-Javadoc)
 * @see com.dorrotec.persistence.api.IMapper#getFields()
 */
public String[] getFields() throws PersistenceException {
		return new String[] {
	"idnAtivo",
	"idnValorNull",
	"wsConfigPedidoCampo",
	"wsConfigPedidoTipoFiltro",
	"fieldName",
	"valorDefault",
	"ordem",
	"operador"
		};
	}

	/**
	 * Identical to getFields, so every persisted field, references included, is listed as an
	 * index.
	 */
	public String[] getIndexes() {
		return new String[] {
	"idnAtivo",
	"idnValorNull",
	"wsConfigPedidoCampo",
	"wsConfigPedidoTipoFiltro",
	"fieldName",
	"valorDefault",
	"ordem",
	"operador"
		};
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#write(com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter, com.dorrotec.entity.api.IPrimaryKey)
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		WsConfigPedidoFiltro entity = (WsConfigPedidoFiltro)ipk;

		writer.writeByte(entity.getIdnAtivo() );
		writer.writeByte(entity.getIdnValorNull() );
		// A lazy instance writes the id it holds as is; a full one writes the referenced object's
		// id, or 0 when the reference is null, so a filter with no WsConfigPedidoCampo is stored
		// with id 0.
		if (entity instanceof WsConfigPedidoFiltroLazy)
			writer.writeLong(WsConfigPedidoCampo.class,((WsConfigPedidoFiltroLazy)entity).getIdWsConfigPedidoCampo());
		else
			writer.writeLong(WsConfigPedidoCampo.class,entity.getWsConfigPedidoCampo() != null ? entity.getWsConfigPedidoCampo().getIdWsConfigPedidoCampo() : 0);
		if (entity instanceof WsConfigPedidoFiltroLazy)
			writer.writeLong(WsConfigPedidoTipoFiltro.class,((WsConfigPedidoFiltroLazy)entity).getIdWsConfigPedidoTipoFiltro());
		else 
			writer.writeLong(WsConfigPedidoTipoFiltro.class, entity.getWsConfigPedidoTipoFiltro() != null ? entity.getWsConfigPedidoTipoFiltro().getIdWsConfigPedidoTipoFiltro() : 0);
		writer.writeString(entity.getFieldName() );
		writer.writeString(entity.getValorDefault() );
		writer.writeLong(entity.getOrdem() );
		writer.writeLong(entity.getOperador() );

	}

	/**
	 * @return the entity signature.
	 */
	public long getSignature() {
		// A constant that does not depend on the entity's contents.
		return 1421389090L;
	}

	/**
	 * @return a Entidade Parent.
	 */
	@SuppressWarnings("rawtypes")
	public Class getParentEntity() {
		// Returns null here, and getParentFieldIndex returns 0, so no parent entity is declared
		// for this type.
		return null;
	}

	/**
	 * @return the index Field.
	 */
	public int getParentFieldIndex() {
		return 0;
	}

}
