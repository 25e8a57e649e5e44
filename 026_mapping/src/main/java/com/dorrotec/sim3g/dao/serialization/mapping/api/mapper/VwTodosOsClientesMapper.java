package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.VwTodosOsClientesLazy;
import com.dorrotec.sim3g.entity.api.model.VwTodosOsClientes;

/**
 * The <code>VwTodosOsClientesMapper</code> class is a mapper class used
 * to store and retrieve VwTodosOsClientes instances
*/

public class VwTodosOsClientesMapper implements IMapper {
	
	/**
	 * Create a new empty VwTodosOsClientes instance 
	 */
	@Override
	public IPrimaryKey createInstance(long pk) {
		// Only the key is set; every other field keeps its default until readOthers fills it.
		IPrimaryKey ipk = new VwTodosOsClientes();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * Create a new empty VwTodosOsClientes lazy instance 
	 */
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new VwTodosOsClientesLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * Read the primary key from the specified IEntityReader instance
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Nothing is read here; all four fields are taken by readOthers, so the reader position is
		// left unchanged.
		VwTodosOsClientes entity = (VwTodosOsClientes) ipk;
		return entity;
	}
	
	/**
	 * Read the entity from the specified IEntityReader instance
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		VwTodosOsClientes entity = (VwTodosOsClientes) ipk;
	// Reads must follow the exact order and types used by write: long, long, string, byte.
	// Reordering either side shifts every later field.
	entity.setIdParceiro(reader.readLong());
	entity.setIdUsuarioResponsavel(reader.readLong());
	entity.setDocumentoIdentificacao(reader.readString());
	entity.setIdnAtivo(reader.readByte());
		return entity;
	}
	
	/**
	 * Return a fields name array of the VwTodosOsClientes fields
	 * 
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		
		// Names are listed in the same order as the write sequence.
		return new String[] {
			"idParceiro",
			"idUsuarioResponsavel",
			"documentoIdentificacao",
			"idnAtivo"
		};
	}
	
	/**
	 * Return a index name array of the VwTodosOsClientes fields
	 * 
	 */
	@Override
	public String[] getIndexes() {
		return new String[] {
			"idParceiro",
			"idUsuarioResponsavel",
			"documentoIdentificacao",
			"idnAtivo"
		};
	}
	
	/**
	 * Write the entity fields to the specified IEntityWriter instance
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		VwTodosOsClientes entity = (VwTodosOsClientes) ipk;
	writer.writeLong(entity.getIdParceiro());
	writer.writeLong(entity.getIdUsuarioResponsavel());
	writer.writeString(entity.getDocumentoIdentificacao());
	writer.writeByte(entity.getIdnAtivo());
	}
	
	/**
	 * Return the signature of the VwTodosOsClientes
	 */
	@Override
	public long getSignature()
	{
		// A fixed value returned on every call; each mapper in this package returns a different
		// one.
		return 4076929810L;
	}
	
	/**
	 * Return the parent VwTodosOsClientes class if exists or null
	 */
	@Override
	public Class getParentEntity() {
		// No parent entity, so the parent field index below is 0.
		return null;
	}
	
	/**
	 * Return the index associated with the parent field of the VwTodosOsClientes
	 */
	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
