/*
 * Maps an OpcaoCampoTipo entity, which has no references, to and from three strings. read takes
 * the first string, sglOpcaoCampoTipo, and readOthers takes descricao and then observacao. Both
 * must run in that sequence on the same reader to match the order write emits. Lazy and full
 * instances are read the same way, since no field holds an id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OpcaoCampoTipoLazy;
import com.dorrotec.sim3g.entity.api.model.OpcaoCampoTipo;

/**
 * Esta classe implementa o mapeamento estatico da entidade {@link com.dorrotec.sim3g.entity.api.model.OpcaoCampoTipo}.
 *  
 * 
 */
public class OpcaoCampoTipoMapper implements IMapper {
	
	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey createInstance(final long pk) {
		IPrimaryKey ipk = new OpcaoCampoTipo();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public ILazy createLazyInstance(final long pk) {
		ILazy iLazy = new OpcaoCampoTipoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
		// Reads only the first string that write emits; readOthers continues from the next
		// position.
		OpcaoCampoTipo entity = ((OpcaoCampoTipo)ipk);

		entity.setSglOpcaoCampoTipo(reader.readString());

		return entity;			
	}
	
	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
		OpcaoCampoTipo entity = ((OpcaoCampoTipo)ipk);

		// descricao comes before observacao, as write emits them; swapping either side would
		// exchange the two texts.
		entity.setDescricao(reader.readString());

		entity.setObservacao(reader.readString());

		return entity;			
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getFields() throws PersistenceException {
		// Same order as the stream.
		return new String[] {"sglOpcaoCampoTipo", "descricao", "observacao"};
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getIndexes() {
		return new String[] {"sglOpcaoCampoTipo", "descricao", "observacao"};
	}

	/**
	 * {@inheritDoc}
	 */
	public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
		// Writes the three strings without a null check here, so encoding a null string is left to
		// the writer.
		OpcaoCampoTipo entity = (OpcaoCampoTipo) ipk;
		
		writer.writeString(entity.getSglOpcaoCampoTipo());
		
		writer.writeString(entity.getDescricao());
		
		writer.writeString(entity.getObservacao());
	}

	/**
	 * {@inheritDoc}
	 */
	public long getSignature() {
		return 2447714538L;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public Class getParentEntity() {
		// Returns null, with 0 from getParentFieldIndex, as in the other mappers shown.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getParentFieldIndex() {
		return 0;
	}
}
