/*
 * Converts CampDescCombo records to and from the storage stream. write emits the percentage as a
 * BigDecimal, then the campanhaDesconto and produto references as long ids, and readOthers takes
 * them back in that same order. read only casts the entity, so it takes no stored value. A full
 * entity receives the objects returned by reader.readObject and has a null reference written as id
 * 0, while a lazy entity stores and writes the raw ids.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampDescComboLazy;
import com.dorrotec.sim3g.entity.api.model.CampDescCombo;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class CampDescComboMapper implements IMapper  {

	/**
	 * Builds a full entity that carries only the given key; percentual and both references stay
	 * unset until readOthers fills them.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CampDescCombo();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Same as createInstance but yields the lazy variant, which makes readOthers and write treat
	 * both references as bare ids.
	 */
	public ILazy createLazyInstance(long pk) {

		ILazy iLazy = new CampDescComboLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes nothing from the reader, so all three stored values are left for readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		CampDescCombo entity = (CampDescCombo)ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		CampDescCombo entity = (CampDescCombo)ipk;
		
		// Must stay first to match the first writeBigDecimal in write; moving it would misalign
		// every later value in the stream.
		entity.setPercentual(reader.readBigDecimal()); 
		// lazy entities keep only the referenced id
		if (ipk instanceof ILazy) {
			((CampDescComboLazy)entity).setCampanhaDesconto(reader.readLong()); 
		} else {
			entity.setCampanhaDesconto((CampanhaDesconto)reader.readObject(CampanhaDesconto.class)); 
		}
		if (ipk instanceof ILazy) {
			((CampDescComboLazy)entity).setProduto(reader.readLong()); 
		} else {
			entity.setProduto((Produto)reader.readObject(Produto.class)); 
		}
		
		return entity;
	}

	/**
	 * Names listed in the same order write emits the values; getIndexes returns the same three
	 * names.
	 */
	public String[] getFields() throws PersistenceException {
		
		String[] fields = new String[3];
		fields[0] = "percentual";
		fields[1] = "campanhaDesconto";
		fields[2] = "produto";
		return fields;
	}

	public String[] getIndexes() {
		String[] indexes = new String[3];
		indexes[0] = "percentual";
		indexes[1] = "campanhaDesconto";
		indexes[2] = "produto";
		return indexes;
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		// Id written for a missing reference on a full entity: a combo with no produto writes
		// percentual, the campaign id, then 0.
		long defaultId = 0;
		CampDescCombo entity = (CampDescCombo)ipk;
		
		writer.writeBigDecimal(entity.getPercentual());
		
		// lazy entities keep only the referenced id
		if (entity instanceof CampDescComboLazy) {
			writer.writeLong(CampanhaDesconto.class, ((CampDescComboLazy)entity).getIdCampanhaDesconto());
		} else {
			writer.writeLong(CampanhaDesconto.class, entity.getCampanhaDesconto() != null ? entity.getCampanhaDesconto().getIdCampanhaDesconto() : defaultId);
		}

		if (entity instanceof CampDescComboLazy) {
			writer.writeLong(Produto.class, ((CampDescComboLazy)entity).getIdProduto());
		} else {
			writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : defaultId);
		}
		
	}

	public long getSignature() {
		return 385837772L;
	}

	/**
	 * Declares no parent entity, and getParentFieldIndex returns 0.
	 */
	@SuppressWarnings("unchecked")
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}


}
