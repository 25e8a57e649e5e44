/*
 * Serializes MetricaNFCondPgto records that carry two links, CondicaoPagamento followed by
 * MetricaNotaFiscal, and declares no fields of its own. createInstance builds a full
 * MetricaNFCondPgto and createLazyInstance builds a MetricaNFCondPagtoLazy, both holding only the
 * key until readOthers fills them. For lazy instances each link is read and written as a bare long
 * key tagged with its target class. For full instances readOthers resolves each link with
 * readObject, and write hands the related object to writeObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaNFCondPagtoLazy;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.MetricaNFCondPgto;
import com.dorrotec.sim3g.entity.api.model.MetricaNotaFiscal;

public class MetricaNFCondPagtoMapper implements IMapper{
    public IPrimaryKey createInstance(long pk){
        IPrimaryKey ipk = new MetricaNFCondPgto();
        ipk.setPK(pk);
        return ipk ;
	}

    public ILazy createLazyInstance(long pk){
        ILazy iLazy = new MetricaNFCondPagtoLazy();
        iLazy.setPK(pk);
        return iLazy ;
	}

    /**
     * Reads no data; the cast only enforces the entity type, and readOthers consumes every stored
     * field.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
        MetricaNFCondPgto entity = (MetricaNFCondPgto)ipk;
		return entity;
	}

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
        MetricaNFCondPgto entity = (MetricaNFCondPgto)ipk;
		// The lazy test is repeated for each link, so each block consumes exactly one value. The
		// first value belongs to CondicaoPagamento because write emits that link first.
		if(ipk instanceof ILazy){
			((MetricaNFCondPagtoLazy)entity).setCondicaoPagamento(reader.readLong());
		}else{
			entity.setCondicaoPagamento((CondicaoPagamento)reader.readObject(CondicaoPagamento.class));
		}

		// The second stored value is the MetricaNotaFiscal link, and it is read the same way as
		// the first.
		if(ipk instanceof ILazy){
			((MetricaNFCondPagtoLazy)entity).setMetricaNotaFiscal(reader.readLong());
		}else{
			entity.setMetricaNotaFiscal((MetricaNotaFiscal)reader.readObject(MetricaNotaFiscal.class));
		}
		return entity;
	}

    /**
     * The order here matches the order of values in the record.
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
		// Lazy entities hold only the key, so it is written with CondicaoPagamento.class. Full
		// entities pass whatever getCondicaoPagamento returns, null included, straight to
		// writeObject.
		if(entity instanceof MetricaNFCondPagtoLazy){
			writer.writeLong(CondicaoPagamento.class, ((MetricaNFCondPagtoLazy)entity).getIdCondicaoPagamento());
		}else{
			writer.writeObject(entity.getCondicaoPagamento());
		}

		// The same split is used for the MetricaNotaFiscal link, which is written second to match
		// readOthers.
		if(entity instanceof MetricaNFCondPagtoLazy){
			writer.writeLong(MetricaNotaFiscal.class, ((MetricaNFCondPagtoLazy)entity).getIdMetricaNotaFiscal());
		}else{
			writer.writeObject(entity.getMetricaNotaFiscal());
		}
	}

	/**
	 * Fixed value reported for this mapper. getParentEntity returns null and getParentFieldIndex
	 * returns 0 to mark that there is no parent.
	 */
	public long getSignature(){
		return 2878619054l;
	}

	public Class getParentEntity(){
		return null;
	}

	public int getParentFieldIndex(){
		return 0;
	}

}
