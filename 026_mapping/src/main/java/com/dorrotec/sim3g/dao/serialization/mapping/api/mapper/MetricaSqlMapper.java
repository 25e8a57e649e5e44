/*
 * Serializes MetricaSql entities. write emits the SQL byte array, the PlanejamentoMetrica id and
 * the MetricaSqlFiltro children, and readOthers reads them back in that order; read consumes
 * nothing. A MetricaSqlLazy keeps the PlanejamentoMetrica as an id, while a full MetricaSql gets
 * the object from readObject. The filter list is paired with the field name "metricaSql" on both
 * the read and the write side.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaSqlLazy;
import com.dorrotec.sim3g.entity.api.model.MetricaSql;
import com.dorrotec.sim3g.entity.api.model.MetricaSqlFiltro;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica;

public class MetricaSqlMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new MetricaSql();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new MetricaSqlLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        MetricaSql entity = (MetricaSql) ipk;

        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        MetricaSql entity = (MetricaSql) ipk;
        // The SQL travels as a raw byte array, so no character decoding happens in this mapper.
        entity.setSql(reader.readByteArray());
        // An ILazy here must be a MetricaSqlLazy for the cast to succeed.
        if (ipk instanceof ILazy) {
            ((MetricaSqlLazy) entity).setPlanejamentoMetrica(reader.readLong());
        } else {
            entity.setPlanejamentoMetrica((PlanejamentoMetrica) reader.readObject(PlanejamentoMetrica.class));
        }
        // Passes ipk and the name "metricaSql"; write uses the same class and name, which keeps
        // the two sides paired.
        entity.setMetricaSqlFiltroList(reader.readOneToManyList(ipk, MetricaSqlFiltro.class, "metricaSql"));

        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[]{
                    "sql", "planejamentoMetrica", "metricaSqlFiltroList"
                };
    }

    /**
     * Unlike getFields, the one-to-many filter list is not listed here.
     */
    public String[] getIndexes() {
        return new String[]{
                    "sql","planejamentoMetrica"
                };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        MetricaSql entity = (MetricaSql) ipk;
        writer.writeByteArray(entity.getSql());
        if (entity instanceof MetricaSqlLazy) {
            writer.writeLong(PlanejamentoMetrica.class, ((MetricaSqlLazy) entity).getIdPlanejamentoMetrica());
        } else {
            // A null PlanejamentoMetrica is written as id 0.
            writer.writeLong(PlanejamentoMetrica.class, (entity.getPlanejamentoMetrica() != null ? entity.getPlanejamentoMetrica().getIdPlanejamentoMetrica() : 0l));
        }
        writer.writeOneToManyList(ipk, entity.getMetricaSqlFiltroList(), MetricaSqlFiltro.class, "metricaSql");
    }

    public long getSignature() {
        return 4053473782L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
