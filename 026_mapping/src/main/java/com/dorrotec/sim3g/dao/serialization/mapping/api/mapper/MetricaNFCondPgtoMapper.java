/*
 * Maps MetricaNFCondPgto entities, using MetricaNFCondPgtoLazy as the lazy form, to and from
 * records that hold two long keys: CondicaoPagamento first, then MetricaNotaFiscal. An instance is
 * created with only its key, and readOthers then either stores the raw keys (lazy) or resolves
 * them to objects with readObject (full). write always reduces both links to keys, so lazy and
 * full instances produce the same record layout.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaNFCondPgtoLazy;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.MetricaNFCondPgto;
import com.dorrotec.sim3g.entity.api.model.MetricaNotaFiscal;

public class MetricaNFCondPgtoMapper implements IMapper{
    public IPrimaryKey createInstance(long pk){
        IPrimaryKey ipk = new MetricaNFCondPgto();
        ipk.setPK(pk);
        return ipk ;
	}

    public ILazy createLazyInstance(long pk){
        ILazy iLazy = new MetricaNFCondPgtoLazy();
        iLazy.setPK(pk);
        return iLazy ;
	}

    /**
     * Consumes nothing; the cast checks the type, and readOthers reads every stored field.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
        MetricaNFCondPgto entity = (MetricaNFCondPgto)ipk;
		return entity;
	}

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
        MetricaNFCondPgto entity = (MetricaNFCondPgto)ipk;
		// Each link is read in its own lazy/full block, and CondicaoPagamento comes first to
		// mirror write.
		if(ipk instanceof ILazy){
			((MetricaNFCondPgtoLazy)entity).setCondicaoPagamento(reader.readLong());
		}else{
			entity.setCondicaoPagamento((CondicaoPagamento)reader.readObject(CondicaoPagamento.class));
		}

		// The second key in the record is MetricaNotaFiscal.
		if(ipk instanceof ILazy){
			((MetricaNFCondPgtoLazy)entity).setMetricaNotaFiscal(reader.readLong());
		}else{
			entity.setMetricaNotaFiscal((MetricaNotaFiscal)reader.readObject(MetricaNotaFiscal.class));
		}
		return entity;
	}

    /**
     * These are the same two names, in the same order, as the keys stored by write.
     */
    public String[] getFields() throws PersistenceException{
        return new String[]{
        "condicaoPagamento",
        "metricaNotaFiscal",
		};
	}

    public String[] getIndexes(){
        return new String[]{
        "condicaoPagamento",
        "metricaNotaFiscal",
		};
	}

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException{
        MetricaNFCondPgto entity = (MetricaNFCondPgto)ipk;
		// A lazy entity already holds the raw key, so it is written without touching a related
		// object.
		if(entity instanceof MetricaNFCondPgtoLazy){
			writer.writeLong(CondicaoPagamento.class, ((MetricaNFCondPgtoLazy)entity).getIdCondicaoPagamento());
		}else{
			// A full entity is reduced to the related id. When no CondicaoPagamento is set the key
			// written is 0l, so an unlinked record reads back into a lazy instance with key 0.
			writer.writeLong(CondicaoPagamento.class, entity.getCondicaoPagamento() != null ? entity.getCondicaoPagamento().getIdCondicaoPagamento() : 0l);
		}

		if(entity instanceof MetricaNFCondPgtoLazy){
			writer.writeLong(MetricaNotaFiscal.class, ((MetricaNFCondPgtoLazy)entity).getIdMetricaNotaFiscal());
		}else{
			// The same null-to-0l rule applies to the MetricaNotaFiscal key.
			writer.writeLong(MetricaNotaFiscal.class, entity.getMetricaNotaFiscal() != null ? entity.getMetricaNotaFiscal().getIdMetricaNotaFiscal() : 0l);
		}
	}

	/**
	 * Fixed value reported for this mapper; the two methods below report no parent, with index 0.
	 */
	public long getSignature(){
		return 3487244421l;
	}

	public Class getParentEntity(){
		return null;
	}

	public int getParentFieldIndex(){
		return 0;
	}

}
