/*
 * Converts MetricaFuncao entities to and from the persistence layer's sequential record format.
 * createInstance and createLazyInstance build an empty full or lazy entity that holds only its
 * key, readOthers then fills it from an IEntityReader, and write emits the same fields to an
 * IEntityWriter in the same order. The PlanejamentoMetrica link is stored as a long key. A lazy
 * instance keeps that key as is, while a full instance gets the related object back through
 * readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaFuncaoLazy;
import com.dorrotec.sim3g.entity.api.model.MetricaFuncao;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica;

public class MetricaFuncaoMapper implements IMapper{
    public IPrimaryKey createInstance(long pk){
        IPrimaryKey ipk = new MetricaFuncao();
        ipk.setPK(pk);
        return ipk ;
	}

    public ILazy createLazyInstance(long pk){
        ILazy iLazy = new MetricaFuncaoLazy();
        iLazy.setPK(pk);
        return iLazy ;
	}

    /**
     * Consumes nothing from the reader and only checks the type through the cast; all field data
     * is taken by readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
        MetricaFuncao entity = (MetricaFuncao)ipk;
		return entity;
	}

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
        MetricaFuncao entity = (MetricaFuncao)ipk;
        // Formula is read first because write emits it first. The reader calls take no field name,
        // so this order must track write exactly or values land in the wrong fields.
        entity.setFormula(reader.readString());
		// Lazy instances come from createLazyInstance and keep just the referenced key; full
		// instances receive the resolved PlanejamentoMetrica.
		if(ipk instanceof ILazy){
			((MetricaFuncaoLazy)entity).setPlanejamentoMetrica(reader.readLong());
		}else{
			entity.setPlanejamentoMetrica((PlanejamentoMetrica)reader.readObject(PlanejamentoMetrica.class));
		}
		return entity;
	}

    /**
     * The names follow the same order that readOthers and write use.
     */
    public String[] getFields() throws PersistenceException{
        return new String[]{
        "formula",
        "planejamentoMetrica",
		};
	}

    public String[] getIndexes(){
        return new String[]{
        "formula",
        "planejamentoMetrica",
		};
	}

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException{
        MetricaFuncao entity = (MetricaFuncao)ipk;
        writer.writeString(entity.getFormula());

		if(entity instanceof MetricaFuncaoLazy){
			writer.writeLong(PlanejamentoMetrica.class, ((MetricaFuncaoLazy)entity).getIdPlanejamentoMetrica());
		}else{
			// A missing PlanejamentoMetrica is written as key 0l, so an entity with no link reads
			// back into a lazy instance with key 0.
			writer.writeLong(PlanejamentoMetrica.class, entity.getPlanejamentoMetrica() != null ? entity.getPlanejamentoMetrica().getIdPlanejamentoMetrica() : 0l);
		}
	}

	/**
	 * Fixed value reported for this mapper; the two methods below report no parent entity, with
	 * index 0.
	 */
	public long getSignature(){
		return 336603250l;
	}

	public Class getParentEntity(){
		return null;
	}

	public int getParentFieldIndex(){
		return 0;
	}

}
