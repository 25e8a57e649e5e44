/*
 * Maps a WsConfigPedidoGeral entity that forms a tree: parametroSuperior points to a parent
 * WsConfigPedidoGeral, and parametroList holds the children whose parametroSuperior is this
 * entity. write emits the parent id, a flag byte, two strings and then the child list. read
 * consumes the parent reference and the flag, and readOthers the strings and the list, in that
 * order. The child list goes through the reader's and writer's one-to-many calls, keyed on the
 * field name parametroSuperior.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigPedidoGeralLazy;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoGeral;

public class WsConfigPedidoGeralMapper  implements IMapper {

	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#createInstance(long)
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey o = new WsConfigPedidoGeral();
		o.setPK(pk);
		return o;
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy o = new WsConfigPedidoGeralLazy();
		o.setPK(pk);
		return o;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		WsConfigPedidoGeral entity = (WsConfigPedidoGeral)ipk;

		{
			// A lazy instance keeps only the parent's id; a full one has the reader resolve it to
			// a WsConfigPedidoGeral object.
			if (ipk instanceof ILazy)
				((WsConfigPedidoGeralLazy)entity).setParametroSuperior(reader.readLong());
			else
				entity.setParametroSuperior((WsConfigPedidoGeral)reader.readObject(WsConfigPedidoGeral.class));
		}
		entity.setIdnAtivo(reader.readByte());

		return entity;
	}
		
	/* (non-Javadoc)
 * @see com.dorrotec.persistence.api.IMapper#readOthers(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
 */
public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
	WsConfigPedidoGeral entity = (WsConfigPedidoGeral)ipk;

	entity.setChave(reader.readString());
	entity.setLabel(reader.readString());
	// The string names the child field that links back to this entity, so it must match the name
	// write passes and the field listed in getFields.
	entity.setParametroList(reader.<WsConfigPedidoGeral>readOneToManyList(ipk,WsConfigPedidoGeral.class,"parametroSuperior"));

	return entity;
}

	/* (non-Javadoc)
 * @see com.dorrotec.persistence.api.IMapper#getFields()
 */
public String[] getFields() throws PersistenceException {
		return new String[] {
	"parametroSuperior",
	"idnAtivo",
	"chave",
	"label",
	"parametroList"
		};
	}

	/**
	 * Lists every field except parametroList, giving four indexed fields against five in
	 * getFields.
	 */
	public String[] getIndexes() {
		return new String[] {
	"parametroSuperior",
	"idnAtivo",
	"chave",
	"label"
		};
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#write(com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter, com.dorrotec.entity.api.IPrimaryKey)
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		WsConfigPedidoGeral entity = (WsConfigPedidoGeral)ipk;

		// A full instance whose parametroSuperior is null, such as a top-level entry, is written
		// with parent id 0; a lazy one writes the id it holds.
		if (entity instanceof WsConfigPedidoGeralLazy)
			writer.writeLong(WsConfigPedidoGeral.class,((WsConfigPedidoGeralLazy)entity).getIdParametroSuperior());
		else 
			writer.writeLong(WsConfigPedidoGeral.class, entity.getParametroSuperior() != null ? entity.getParametroSuperior().getIdWsConfigPedidoGeral() : 0);
		writer.writeByte(entity.getIdnAtivo() );
		writer.writeString(entity.getChave() );
		writer.writeString(entity.getLabel() );
		// Children are written after the scalar fields, mirroring the last read step in
		// readOthers.
		writer.writeOneToManyList(ipk, entity.getParametroList(),WsConfigPedidoGeral.class,"parametroSuperior");

	}

	/**
	 * @return the entity signature.
	 */
	public long getSignature() {
		return 1119666448L;
	}

	/**
	 * @return a Entidade Parent.
	 */
	@SuppressWarnings("rawtypes")
	public Class getParentEntity() {
		return null;
	}

	/**
	 * @return the index Field.
	 */
	public int getParentFieldIndex() {
		return 0;
	}

}
