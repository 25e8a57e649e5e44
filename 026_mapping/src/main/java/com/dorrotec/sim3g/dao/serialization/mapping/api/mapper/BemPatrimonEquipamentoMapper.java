/*
 * Serializes BemPatrimonEquipamento records. Each record holds four references (bemPatrimonial,
 * tipoEquipamento, equipamentoMarca and equipamentoMarcaModelo), then two year values and the
 * chassi string. read only casts, so readOthers reads every stored value in the order write emits
 * them, which is also the order of getFields. References are stored as numeric ids: lazy instances
 * keep the id itself, full instances get the object from readObject, and a missing reference is
 * written as 0. The mapper reports no parent entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.BemPatrimonEquipamentoLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonEquipamento;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonial;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarca;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarcaModelo;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoEquipamento;

public class BemPatrimonEquipamentoMapper implements IMapper{
	
	/**
	 * Creates a full entity that holds only the key; readOthers fills the rest.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new BemPatrimonEquipamento();
		ipk.setPK(pk);	
		return ipk;
	}

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new BemPatrimonEquipamentoLazy();
        iLazy.setPK(pk);        
        return iLazy;
    }

	/**
	 * Reads nothing from the reader; the cast fails here if the instance passed in is of another
	 * type.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		BemPatrimonEquipamento entity = (BemPatrimonEquipamento) ipk;
		return entity;
	}	

	/**
	 * Reads seven values, the four references first and then the plain fields; any reordering here
	 * must be matched in write and getFields.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		BemPatrimonEquipamento entity = (BemPatrimonEquipamento) ipk;			
		// Branching on ILazy decides the representation: a lazy target stores the id read as a
		// long, and a full target stores the object that readObject returns for that class.
		if (ipk instanceof ILazy) {
			((BemPatrimonEquipamentoLazy) entity).setBemPatrimonial(((Long) reader.readLong()).longValue());
		} else {
			entity.setBemPatrimonial((BemPatrimonial) reader.readObject(BemPatrimonial.class));
		}			
		if (ipk instanceof ILazy) {
			((BemPatrimonEquipamentoLazy) entity).setTipoEquipamento(((Long) reader.readLong()).longValue());
		} else {
			entity.setTipoEquipamento((TipoEquipamento) reader.readObject(TipoEquipamento.class));
		}			
		if (ipk instanceof ILazy) {
			((BemPatrimonEquipamentoLazy) entity).setEquipamentoMarca(((Long) reader.readLong()).longValue());
		} else {
			entity.setEquipamentoMarca((EquipamentoMarca) reader.readObject(EquipamentoMarca.class));
		}			
		if (ipk instanceof ILazy) {
			((BemPatrimonEquipamentoLazy) entity).setEquipamentoMarcaModelo(((Long) reader.readLong()).longValue());
		} else {
			entity.setEquipamentoMarcaModelo((EquipamentoMarcaModelo) reader.readObject(EquipamentoMarcaModelo.class));
		}			
		// The years are read as longs, matching the writeLong calls in write.
		entity.setAnoFabricacao(reader.readLong());
		entity.setAnoModelo(reader.readLong());
		entity.setChassi(reader.readString());
		return entity;
	}	
	
	public String[] getFields() throws PersistenceException {
		return new String[] {
			"bemPatrimonial",
			"tipoEquipamento",
			"equipamentoMarca",
			"equipamentoMarcaModelo",
			"anoFabricacao",
			"anoModelo",
			"chassi"
		};
	}

	/**
	 * Same seven names as getFields, in the same order.
	 */
	public String[] getIndexes() {
		return new String[] {
			"bemPatrimonial",
			"tipoEquipamento",
			"equipamentoMarca",
			"equipamentoMarcaModelo",
			"anoFabricacao",
			"anoModelo",
			"chassi"
		};
	}

	/**
	 * Each reference slot is tagged with its target class when written, with the plain fields
	 * after them, in the order readOthers expects.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		 BemPatrimonEquipamento entity = (BemPatrimonEquipamento) ipk;
		 if (entity instanceof BemPatrimonEquipamentoLazy) {
	    		writer.writeLong(BemPatrimonial.class, ((BemPatrimonEquipamentoLazy) entity).getIdBemPatrimonial());
	    	} else {
				// A null reference becomes id 0: a full entity whose bemPatrimonial is unset
				// writes 0 here, and the same rule applies to the three references below.
				writer.writeLong(BemPatrimonial.class, entity.getBemPatrimonial() != null ? entity.getBemPatrimonial().getIdBemPatrimonial() : 0);
	    	}
		 if (entity instanceof BemPatrimonEquipamentoLazy) {
	    		writer.writeLong(TipoEquipamento.class, ((BemPatrimonEquipamentoLazy) entity).getIdTipoEquipamento());
	    	} else {
				writer.writeLong(TipoEquipamento.class, entity.getTipoEquipamento() != null ? entity.getTipoEquipamento().getIdTipoEquipamento() : 0);
	    	}
		 if (entity instanceof BemPatrimonEquipamentoLazy) {
	    		writer.writeLong(EquipamentoMarca.class, ((BemPatrimonEquipamentoLazy) entity).getIdEquipamentoMarca());
	    	} else {
				writer.writeLong(EquipamentoMarca.class, entity.getEquipamentoMarca() != null ? entity.getEquipamentoMarca().getIdEquipamentoMarca() : 0);
	    	}
		 if (entity instanceof BemPatrimonEquipamentoLazy) {
	    		writer.writeLong(EquipamentoMarcaModelo.class, ((BemPatrimonEquipamentoLazy) entity).getIdEquipamentoMarcaModelo());
	    	} else {
				writer.writeLong(EquipamentoMarcaModelo.class, entity.getEquipamentoMarcaModelo() != null ? entity.getEquipamentoMarcaModelo().getIdEquipamentoMarcaModelo() : 0);
	    	}
		 // The plain fields come last, with the two years as longs and chassi as a string.
		 writer.writeLong(entity.getAnoFabricacao());
		 writer.writeLong(entity.getAnoModelo());
		 writer.writeString(entity.getChassi());		 
	}

	public long getSignature() {
		return 2680977120L;
	}

	/**
	 * Returns null, so this entity declares no parent class, and the 0 from getParentFieldIndex
	 * comes without one.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

	
}
