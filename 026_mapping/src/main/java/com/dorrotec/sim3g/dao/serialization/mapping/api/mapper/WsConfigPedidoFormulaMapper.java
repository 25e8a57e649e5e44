/*
 * Maps a WsConfigPedidoFormula entity to and from the persistence layer's reader and writer, as an
 * IMapper. write emits one flag byte followed by four strings. read consumes the byte and
 * readOthers the four strings in the same order, so a change to one sequence must be made to all
 * three. No referenced entities are read or written, so read and readOthers treat plain and lazy
 * instances alike.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigPedidoFormulaLazy;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFormula;

public class WsConfigPedidoFormulaMapper  implements IMapper {

	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#createInstance(long)
	 */
	public IPrimaryKey createInstance(long pk) {
		// Only the key is set; the fields stay at their defaults until read and readOthers run.
		IPrimaryKey o = new WsConfigPedidoFormula();
		o.setPK(pk);
		return o;
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
	 */
	public ILazy createLazyInstance(long pk) {
		// Returned through the ILazy interface, but it must still be a WsConfigPedidoFormula for
		// the casts in read, readOthers and write to succeed.
		ILazy o = new WsConfigPedidoFormulaLazy();
		o.setPK(pk);
		return o;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Throws ClassCastException if the framework passes an instance of another entity type.
		WsConfigPedidoFormula entity = (WsConfigPedidoFormula)ipk;

		entity.setIdnAtivo(reader.readByte());

		return entity;
	}
		
	/* (non-Javadoc)
 * @see com.dorrotec.persistence.api.IMapper#readOthers(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
 */
public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
	WsConfigPedidoFormula entity = (WsConfigPedidoFormula)ipk;

	// Four strings in a row, read in the order identificador, descricao, formula, contexto that
	// write uses.
	entity.setIdentificador(reader.readString());
	entity.setDescricao(reader.readString());
	entity.setFormula(reader.readString());
	entity.setContexto(reader.readString());

	return entity;
}

	/* (non-Javadoc)
 * @see com.dorrotec.persistence.api.IMapper#getFields()
 */
public String[] getFields() throws PersistenceException {
		return new String[] {
	"idnAtivo",
	"identificador",
	"descricao",
	"formula",
	"contexto"
		};
	}

	/**
	 * Matches getFields, so all five persisted fields are indexed.
	 */
	public String[] getIndexes() {
		return new String[] {
	"idnAtivo",
	"identificador",
	"descricao",
	"formula",
	"contexto"
		};
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#write(com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter, com.dorrotec.entity.api.IPrimaryKey)
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		WsConfigPedidoFormula entity = (WsConfigPedidoFormula)ipk;

		// The flag byte goes first because read, not readOthers, consumes it.
		writer.writeByte(entity.getIdnAtivo() );
		writer.writeString(entity.getIdentificador() );
		writer.writeString(entity.getDescricao() );
		writer.writeString(entity.getFormula() );
		writer.writeString(entity.getContexto() );

	}

	/**
	 * @return the entity signature.
	 */
	public long getSignature() {
		return 458245551L;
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
