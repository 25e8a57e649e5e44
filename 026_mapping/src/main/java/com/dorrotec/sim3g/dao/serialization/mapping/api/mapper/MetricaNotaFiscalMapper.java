/*
 * Maps MetricaNotaFiscal entities to records with this layout: three long keys
 * (PlanejamentoMetrica, TipoMascaraNotaFiscal, MetricaNotaFiscalTotal), then two one-to-many child
 * lists, a byte flag and two dates. createInstance or createLazyInstance yields an empty entity
 * carrying only its key, and readOthers fills it in that exact order. write emits the same
 * sequence. Lazy instances (MetricaNotaFiscalLazy) keep and write raw keys, while full instances
 * resolve links through readObject and reduce them back to ids on write. The child lists belong to
 * MetricaNFCondPgto and MetricaNFTipo, whose mappers each store a metricaNotaFiscal key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaNotaFiscalLazy;
import com.dorrotec.sim3g.entity.api.model.MetricaNFCondPgto;
import com.dorrotec.sim3g.entity.api.model.MetricaNFTipo;
import com.dorrotec.sim3g.entity.api.model.MetricaNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.MetricaNotaFiscalTotal;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica;
import com.dorrotec.sim3g.entity.api.model.TipoMascaraNotaFiscal;

public class MetricaNotaFiscalMapper implements IMapper{
    public IPrimaryKey createInstance(long pk){
        IPrimaryKey ipk = new MetricaNotaFiscal();
        ipk.setPK(pk);
        return ipk ;
	}

    public ILazy createLazyInstance(long pk){
        ILazy iLazy = new MetricaNotaFiscalLazy();
        iLazy.setPK(pk);
        return iLazy ;
	}

    /**
     * Consumes nothing; every stored value is read by readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
        MetricaNotaFiscal entity = (MetricaNotaFiscal)ipk;
		return entity;
	}

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
        MetricaNotaFiscal entity = (MetricaNotaFiscal)ipk;
		// Each of the three links is read in its own lazy/full block. Their order here,
		// PlanejamentoMetrica then TipoMascaraNotaFiscal then MetricaNotaFiscalTotal, must stay
		// identical to write.
		if(ipk instanceof ILazy){
			((MetricaNotaFiscalLazy)entity).setPlanejamentoMetrica(reader.readLong());
		}else{
			entity.setPlanejamentoMetrica((PlanejamentoMetrica)reader.readObject(PlanejamentoMetrica.class));
		}

		if(ipk instanceof ILazy){
			((MetricaNotaFiscalLazy)entity).setTipoMascaraNotaFiscal(reader.readLong());
		}else{
			entity.setTipoMascaraNotaFiscal((TipoMascaraNotaFiscal)reader.readObject(TipoMascaraNotaFiscal.class));
		}

		if(ipk instanceof ILazy){
			((MetricaNotaFiscalLazy)entity).setMetricaNotaFiscalTotal(reader.readLong());
		}else{
			entity.setMetricaNotaFiscalTotal((MetricaNotaFiscalTotal)reader.readObject(MetricaNotaFiscalTotal.class));
		}

		// The child lists are not stored as plain keys. The reader is given this entity, the child
		// class and "metricaNotaFiscal", which is the name of the child field that holds the key
		// of this entity in the MetricaNFCondPgto and MetricaNFTipo mappers. write passes the same
		// name.
		entity.setMetricaNFCondPgtoList(reader.readOneToManyList(ipk, MetricaNFCondPgto.class, "metricaNotaFiscal"));
		entity.setMetricaNFTipoList(reader.readOneToManyList(ipk, MetricaNFTipo.class, "metricaNotaFiscal"));
        // The scalar fields come after the lists: the flag as a byte, then the start and end
        // dates, in the order write uses.
        entity.setIdnConsideraCanceladas(reader.readByte());
        entity.setDataInicio(reader.readDate());
        entity.setDataFim(reader.readDate());
		return entity;
	}

    /**
     * Lists every persisted field in record order, including the two child lists.
     */
    public String[] getFields() throws PersistenceException{
        return new String[]{
        "planejamentoMetrica",
        "tipoMascaraNotaFiscal",
        "metricaNotaFiscalTotal",
        "metricaNFCondPgtoList",
        "metricaNFTipoList",
        "idnConsideraCanceladas",
        "dataInicio",
        "dataFim",
		};
	}

    /**
     * Unlike getFields, this leaves out metricaNFCondPgtoList and metricaNFTipoList, so the child
     * lists are the only fields without an index entry.
     */
    public String[] getIndexes(){
        return new String[]{
        "planejamentoMetrica",
        "tipoMascaraNotaFiscal",
        "metricaNotaFiscalTotal",
        "idnConsideraCanceladas",
        "dataInicio",
        "dataFim",
		};
	}

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException{
        MetricaNotaFiscal entity = (MetricaNotaFiscal)ipk;
		// A lazy entity writes its stored key; a full entity writes the related id, or 0l when the
		// link is null.
		if(entity instanceof MetricaNotaFiscalLazy){
			writer.writeLong(PlanejamentoMetrica.class, ((MetricaNotaFiscalLazy)entity).getIdPlanejamentoMetrica());
		}else{
			writer.writeLong(PlanejamentoMetrica.class, entity.getPlanejamentoMetrica() != null ? entity.getPlanejamentoMetrica().getIdPlanejamentoMetrica() : 0l);
		}

		// The same lazy/full split is used for the TipoMascaraNotaFiscal key, which is written
		// second.
		if(entity instanceof MetricaNotaFiscalLazy){
			writer.writeLong(TipoMascaraNotaFiscal.class, ((MetricaNotaFiscalLazy)entity).getIdTipoMascaraNotaFiscal());
		}else{
			writer.writeLong(TipoMascaraNotaFiscal.class, entity.getTipoMascaraNotaFiscal() != null ? entity.getTipoMascaraNotaFiscal().getIdTipoMascaraNotaFiscal() : 0l);
		}

		// The MetricaNotaFiscalTotal key is written third, with 0l for a missing total.
		if(entity instanceof MetricaNotaFiscalLazy){
			writer.writeLong(MetricaNotaFiscalTotal.class, ((MetricaNotaFiscalLazy)entity).getIdMetricaNotaFiscalTotal());
		}else{
			writer.writeLong(MetricaNotaFiscalTotal.class, entity.getMetricaNotaFiscalTotal() != null ? entity.getMetricaNotaFiscalTotal().getIdMetricaNotaFiscalTotal() : 0l);
		}

		// Both lists are passed with this entity and the child field name, after the three keys
		// and before the scalars, mirroring readOthers.
		writer.writeOneToManyList(ipk, entity.getMetricaNFCondPgtoList(), MetricaNFCondPgto.class, "metricaNotaFiscal");
		writer.writeOneToManyList(ipk, entity.getMetricaNFTipoList(), MetricaNFTipo.class, "metricaNotaFiscal");
		// The flag and the two dates close the record, in the same order readOthers reads them.
		writer.writeByte(entity.getIdnConsideraCanceladas());
		writer.writeDate(entity.getDataInicio());
		writer.writeDate(entity.getDataFim());
	}

	/**
	 * Fixed value reported for this mapper; the two methods below report no parent, with index 0.
	 */
	public long getSignature(){
		return 1432681751l;
	}

	public Class getParentEntity(){
		return null;
	}

	public int getParentFieldIndex(){
		return 0;
	}

}
