/*
 * Maps a WsConfigPedidoProduto entity to and from the persistence layer's reader and writer, as an
 * IMapper. write emits four flag bytes, two strings and two longs. read consumes the four bytes
 * and readOthers the strings and longs in the same order, so any reordering must be made in all
 * three methods and in getFields. There are no references or child lists, so plain and lazy
 * instances are read and written the same way.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigPedidoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoProduto;

public class WsConfigPedidoProdutoMapper  implements IMapper {

	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#createInstance(long)
	 */
	public IPrimaryKey createInstance(long pk) {
		// Sets only the key; the eight data fields are filled later by read and readOthers.
		IPrimaryKey o = new WsConfigPedidoProduto();
		o.setPK(pk);
		return o;
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
	 */
	public ILazy createLazyInstance(long pk) {
		// Must still be a WsConfigPedidoProduto at runtime, because read, readOthers and write
		// cast to that type.
		ILazy o = new WsConfigPedidoProdutoLazy();
		o.setPK(pk);
		return o;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		WsConfigPedidoProduto entity = (WsConfigPedidoProduto)ipk;

		// The bytes are read in the order visivel, editavel, obrigatorio, exibeRelatorio; swapping
		// two would silently exchange their values.
		entity.setIdnVisivel(reader.readByte());
		entity.setIdnEditavel(reader.readByte());
		entity.setIdnObrigatorio(reader.readByte());
		entity.setIdnExibeRelatorio(reader.readByte());

		return entity;
	}
		
	/* (non-Javadoc)
 * @see com.dorrotec.persistence.api.IMapper#readOthers(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
 */
public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
	WsConfigPedidoProduto entity = (WsConfigPedidoProduto)ipk;

	entity.setChave(reader.readString());
	entity.setLabel(reader.readString());
	// linha and coluna are the two longs that write emits after both strings.
	entity.setLinha(reader.readLong());
	entity.setColuna(reader.readLong());

	return entity;
}

	/* (non-Javadoc)
 * @see com.dorrotec.persistence.api.IMapper#getFields()
 */
public String[] getFields() throws PersistenceException {
		return new String[] {
	"idnVisivel",
	"idnEditavel",
	"idnObrigatorio",
	"idnExibeRelatorio",
	"chave",
	"label",
	"linha",
	"coluna"
		};
	}

	/**
	 * Same eight names as getFields, so every persisted field is indexed.
	 */
	public String[] getIndexes() {
		return new String[] {
	"idnVisivel",
	"idnEditavel",
	"idnObrigatorio",
	"idnExibeRelatorio",
	"chave",
	"label",
	"linha",
	"coluna"
		};
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#write(com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter, com.dorrotec.entity.api.IPrimaryKey)
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		WsConfigPedidoProduto entity = (WsConfigPedidoProduto)ipk;

		// The four bytes come first because read, not readOthers, consumes them.
		writer.writeByte(entity.getIdnVisivel() );
		writer.writeByte(entity.getIdnEditavel() );
		writer.writeByte(entity.getIdnObrigatorio() );
		writer.writeByte(entity.getIdnExibeRelatorio() );
		writer.writeString(entity.getChave() );
		writer.writeString(entity.getLabel() );
		writer.writeLong(entity.getLinha() );
		writer.writeLong(entity.getColuna() );

	}

	/**
	 * @return the entity signature.
	 */
	public long getSignature() {
		// A constant that does not depend on the entity's contents.
		return 2645734133L;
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
