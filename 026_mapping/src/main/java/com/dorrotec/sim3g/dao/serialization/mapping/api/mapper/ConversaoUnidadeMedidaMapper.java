/*
 * Maps ConversaoUnidadeMedida to storage. write emits the conversion factor as a BigDecimal,
 * followed by the ids of the origin and destination units. readOthers reads them back in that
 * order, while read consumes nothing. Lazy instances hold the two unit ids as plain longs; full
 * ones hold the UnidadeMedida objects. getFields gives the three names in write order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ConversaoUnidadeMedidaLazy;
import com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

public class ConversaoUnidadeMedidaMapper implements IMapper{

	@Override
	public IPrimaryKey createInstance(long fileAdress) {
		IPrimaryKey instance = new ConversaoUnidadeMedida();
		instance.setPK(fileAdress);
		return instance;
	}

	@Override
	public ILazy createLazyInstance(long fileAdress) {
		ILazy lazy =  new ConversaoUnidadeMedidaLazy();
		lazy.setPK(fileAdress);
		return lazy;
	}		

	@Override
	@SuppressWarnings("unchecked")
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey instance) throws PersistenceException {
		// Leaves the reader where it is, so readOthers starts at the conversion factor.
		ConversaoUnidadeMedida entity = (ConversaoUnidadeMedida)instance;	
		return entity;
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey instance) throws PersistenceException {
		// Stored for a missing unit, so a conversion with no destination unit writes 0 as its
		// second id.
		final long defaultId = 0;		
		ConversaoUnidadeMedida entity = (ConversaoUnidadeMedida)instance;
		// The factor comes first and readOthers reads it before the unit ids. Swapping the two
		// would misread every stored value after it.
		writer.writeBigDecimal(entity.getFatorConversao());
					
		// Origin and destination both carry UnidadeMedida.class, so only their order distinguishes
		// them. Origin must stay before destination in both write and readOthers.
		if (entity instanceof ConversaoUnidadeMedidaLazy){
			writer.writeLong(UnidadeMedida.class, ((ConversaoUnidadeMedidaLazy) entity).getIdUnidadeMedidaOrigem());
		}else{				
			writer.writeLong(UnidadeMedida.class, entity.getUnidadeMedidaOrigem() != null ? entity.getUnidadeMedidaOrigem().getIdUnidadeMedida() : defaultId);				
		}
							
		if (entity instanceof ConversaoUnidadeMedidaLazy){
			writer.writeLong(UnidadeMedida.class, ((ConversaoUnidadeMedidaLazy) entity).getIdUnidadeMedidaDestino());
		}else{				
			writer.writeLong(UnidadeMedida.class, entity.getUnidadeMedidaDestino() != null ? entity.getUnidadeMedidaDestino().getIdUnidadeMedida() : defaultId);				
		}
	}

	@Override
	public long getSignature() {
		return 3441813226L;	
	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey instance) throws PersistenceException {
		ConversaoUnidadeMedida entity = (ConversaoUnidadeMedida)instance;
		entity.setFatorConversao(reader.readBigDecimal());
				
		// A lazy instance takes the stored id as it is, while a full instance gets the referenced
		// UnidadeMedida from the reader.
		if (instance instanceof ILazy){
			((ConversaoUnidadeMedidaLazy) entity).setUnidadeMedidaOrigem(reader.readLong());
		}else{
			entity.setUnidadeMedidaOrigem((UnidadeMedida)reader.readObject(UnidadeMedida.class));		
		}
						
		if (instance instanceof ILazy){
			((ConversaoUnidadeMedidaLazy) entity).setUnidadeMedidaDestino(reader.readLong());
		}else{
			entity.setUnidadeMedidaDestino((UnidadeMedida)reader.readObject(UnidadeMedida.class));		
		}
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[]{ "fatorConversao" , "unidadeMedidaOrigem" , "unidadeMedidaDestino" };	
	}

	@Override
	public String[] getIndexes() {
		// Identical to getFields.
		return new String[]{ "fatorConversao" , "unidadeMedidaOrigem" , "unidadeMedidaDestino" };	
	}
}
