/*
 * Maps MetricaNFTipo entities to records of two long keys, TipoNotaFiscal then MetricaNotaFiscal.
 * createInstance or createLazyInstance supplies an empty entity holding only its key, and
 * readOthers fills it. A MetricaNFTipoLazy keeps the raw keys, while a full MetricaNFTipo receives
 * objects resolved by readObject. write emits keys in both cases, writing 0l for a missing link.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaNFTipoLazy;
import com.dorrotec.sim3g.entity.api.model.MetricaNFTipo;
import com.dorrotec.sim3g.entity.api.model.MetricaNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal;

public class MetricaNFTipoMapper implements IMapper{
    public IPrimaryKey createInstance(long pk){
        IPrimaryKey ipk = new MetricaNFTipo();
        ipk.setPK(pk);
        return ipk ;
	}

    public ILazy createLazyInstance(long pk){
        ILazy iLazy = new MetricaNFTipoLazy();
        iLazy.setPK(pk);
        return iLazy ;
	}

    /**
     * Reads no data and only enforces the entity type through the cast.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
        MetricaNFTipo entity = (MetricaNFTipo)ipk;
		return entity;
	}

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
        MetricaNFTipo entity = (MetricaNFTipo)ipk;
		// TipoNotaFiscal is the first value in the record, and the read order must match write
		// because the reader calls carry no field name.
		if(ipk instanceof ILazy){
			((MetricaNFTipoLazy)entity).setTipoNotaFiscal(reader.readLong());
		}else{
			entity.setTipoNotaFiscal((TipoNotaFiscal)reader.readObject(TipoNotaFiscal.class));
		}

		// MetricaNotaFiscal is the second value, taken as a raw key for lazy instances and as an
		// object otherwise.
		if(ipk instanceof ILazy){
			((MetricaNFTipoLazy)entity).setMetricaNotaFiscal(reader.readLong());
		}else{
			entity.setMetricaNotaFiscal((MetricaNotaFiscal)reader.readObject(MetricaNotaFiscal.class));
		}
		return entity;
	}

    public String[] getFields() throws PersistenceException{
        return new String[]{
        "tipoNotaFiscal",
        "metricaNotaFiscal",
		};
	}

    /**
     * Lists the same fields as getFields.
     */
    public String[] getIndexes(){
        return new String[]{
        "tipoNotaFiscal",
        "metricaNotaFiscal",
		};
	}

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException{
        MetricaNFTipo entity = (MetricaNFTipo)ipk;
		// A lazy entity writes its stored key directly, tagged with TipoNotaFiscal.class.
		if(entity instanceof MetricaNFTipoLazy){
			writer.writeLong(TipoNotaFiscal.class, ((MetricaNFTipoLazy)entity).getIdTipoNotaFiscal());
		}else{
			// A full entity writes the related id, or 0l when TipoNotaFiscal is null. For example,
			// an entity with no type set stores 0 in this slot.
			writer.writeLong(TipoNotaFiscal.class, entity.getTipoNotaFiscal() != null ? entity.getTipoNotaFiscal().getIdTipoNotaFiscal() : 0l);
		}

		if(entity instanceof MetricaNFTipoLazy){
			writer.writeLong(MetricaNotaFiscal.class, ((MetricaNFTipoLazy)entity).getIdMetricaNotaFiscal());
		}else{
			// The MetricaNotaFiscal key follows the same null-to-0l rule.
			writer.writeLong(MetricaNotaFiscal.class, entity.getMetricaNotaFiscal() != null ? entity.getMetricaNotaFiscal().getIdMetricaNotaFiscal() : 0l);
		}
	}

	/**
	 * Fixed value reported for this mapper; there is no parent entity, and the parent index is 0.
	 */
	public long getSignature(){
		return 4191205034l;
	}

	public Class getParentEntity(){
		return null;
	}

	public int getParentFieldIndex(){
		return 0;
	}

}
