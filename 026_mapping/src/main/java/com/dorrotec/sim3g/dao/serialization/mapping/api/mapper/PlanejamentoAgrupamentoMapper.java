/*
 * Maps a PlanejamentoAgrupamento as one reference id, one byte flag and two child lists. write and
 * readOthers move these in the same order: the PlanejamentoEntModelo id, then idnOutros, then the
 * PlanejamentoAgrupItem list, then the PlanejamentoItem list. Lazy instances keep only the
 * referenced id. read itself consumes nothing and leaves all field reading to readOthers.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoAgrupamentoLazy;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoAgrupItem;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoAgrupamento;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoEntModelo;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItem;

public class PlanejamentoAgrupamentoMapper implements IMapper{

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new PlanejamentoAgrupamento();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new PlanejamentoAgrupamentoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException  {
		PlanejamentoAgrupamento entity = (PlanejamentoAgrupamento) ipk;
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException  {
		PlanejamentoAgrupamento entity = (PlanejamentoAgrupamento) ipk;
		
		// lazy instances only keep the id of the referenced entity
		if (ipk instanceof ILazy)
	        ((PlanejamentoAgrupamentoLazy)entity).setPlanejamentoEntModelo(reader.readLong());
	    else
	        entity.setPlanejamentoEntModelo((PlanejamentoEntModelo) reader.readObject(PlanejamentoEntModelo.class));
		
		// idnOutros is a single byte, read between the reference id and the lists, in the position
		// where write emits it.
		entity.setIdnOutros(reader.readByte());
		
		// Each list is read by passing ipk and the child-side field name planejamentoAgrupamento.
		// For PlanejamentoAgrupItem, that name matches the last field PlanejamentoAgrupItemMapper
		// writes.
		entity.setPlanejamentoAgrupItemList(reader.readOneToManyList(ipk, PlanejamentoAgrupItem.class, "planejamentoAgrupamento"));
		
		entity.setPlanejamentoItemList(reader.readOneToManyList(ipk, PlanejamentoItem.class, "planejamentoAgrupamento"));
		
		return entity;
	}
	
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "planejamentoEntModelo","idnOutros","planejamentoAgrupItemList","planejamentoItemList" };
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
	public String[] getIndexes() {
		// Only the reference and the flag are indexed; the two list fields named in getFields are
		// left out.
		return new String[] { "planejamentoEntModelo","idnOutros" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		PlanejamentoAgrupamento entity = (PlanejamentoAgrupamento) ipk;
		
		// A full entity with no PlanejamentoEntModelo writes id 0, while a lazy one writes its
		// stored id as is.
		if (entity instanceof PlanejamentoAgrupamentoLazy)
			writer.writeLong(PlanejamentoEntModelo.class, ((PlanejamentoAgrupamentoLazy)entity).getIdPlanejamentoEntModelo());
		else
			writer.writeLong(PlanejamentoEntModelo.class, (entity.getPlanejamentoEntModelo() != null ? entity.getPlanejamentoEntModelo().getIdPlanejamentoEntModelo() : 0L));
		
		writer.writeByte(entity.getIdnOutros());
		
		// The lists go out in the same order readOthers reads them back: items first, then
		// PlanejamentoItem.
		writer.writeOneToManyList(ipk, entity.getPlanejamentoAgrupItemList(), PlanejamentoAgrupItem.class, "planejamentoAgrupamento");
		
		writer.writeOneToManyList(ipk, entity.getPlanejamentoItemList(), PlanejamentoItem.class, "planejamentoAgrupamento");
		
	}

	@Override
	public long getSignature() {
		return 576800169L;
	}

}
