/*
 * Converts a CampanhaDescontoCombo record to and from a stream of one BigDecimal percentual
 * followed by two long reference ids, campanhaDesconto then produto. read takes nothing, so
 * readOthers consumes all three values in write's order. Lazy CampanhaDescontoComboLazy instances
 * keep the references as raw ids, and eager ones hold the objects from readObject. A null eager
 * reference is written as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampanhaDescontoComboLazy;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.CampanhaDescontoCombo;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class CampanhaDescontoComboMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CampanhaDescontoCombo();
		ipk.setPK(pk);
		return ipk;
	}
	
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CampanhaDescontoComboLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * Returns the entity untouched; nothing precedes percentual in the stream.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CampanhaDescontoCombo entity = (CampanhaDescontoCombo) ipk;
		
		return entity;
	}
	
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CampanhaDescontoCombo entity = (CampanhaDescontoCombo) ipk;
		
		// percentual comes first and is read with the no-argument readBigDecimal, matching the
		// writeBigDecimal call that opens write.
		entity.setPercentual(reader.readBigDecimal());
		
		// A lazy entity gets the raw campaign id; an eager one gets the CampanhaDesconto object
		// from readObject.
		if (ipk instanceof ILazy) {
			((CampanhaDescontoComboLazy) entity).setCampanhaDesconto(reader.readLong());
		} else {
			entity.setCampanhaDesconto((CampanhaDesconto) reader.readObject(CampanhaDesconto.class));
		}
		
		if (ipk instanceof ILazy) {
			((CampanhaDescontoComboLazy) entity).setProduto(reader.readLong());
		} else {
			entity.setProduto((Produto) reader.readObject(Produto.class));
		}
		
		return entity;
	}
	
	public long getSignature() {
		// Needs the L suffix since the value exceeds the int maximum of 2147483647.
		return 3361060490L;
	}
	
	public String[] getFields() throws PersistenceException {
		return new String[] {
            "percentual",
			"campanhaDesconto",
			"produto",
    	};
	}
	
	public String[] getIndexes() {
		return new String[] {
            "percentual",
			"campanhaDesconto",
			"produto",
    	};
	}
	
	/**
	 * Example: an eager combo with campaign id 7 and no produto writes its percentual, then 7
	 * under CampanhaDesconto.class, then 0 under Produto.class.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		CampanhaDescontoCombo entity = (CampanhaDescontoCombo) ipk;
		
		writer.writeBigDecimal(entity.getPercentual());
		
		if (entity instanceof CampanhaDescontoComboLazy) {
			writer.writeLong(CampanhaDesconto.class, ((CampanhaDescontoComboLazy) entity).getIdCampanhaDesconto());	
		} else {
			writer.writeLong(CampanhaDesconto.class, entity.getCampanhaDesconto() != null ? entity.getCampanhaDesconto().getIdCampanhaDesconto() : (long) 0);
		}
		if (entity instanceof CampanhaDescontoComboLazy) {
			writer.writeLong(Produto.class, ((CampanhaDescontoComboLazy) entity).getIdProduto());	
		} else {
			writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L);
		}
	}
	
	public Class getParentEntity() {
		return null;
	}
	
	public int getParentFieldIndex() {
		return 0;
	}
}
