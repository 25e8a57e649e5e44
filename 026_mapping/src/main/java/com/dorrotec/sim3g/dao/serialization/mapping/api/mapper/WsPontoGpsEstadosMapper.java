/*
 * Serializes WsPontoGpsEstados entities made of five plain values: the strings pais and uf, the
 * longs codigo and ordemPonto, and the string regiao. readOthers and write keep that order.
 * Neither method branches on laziness, so full and lazy instances are read and written alike.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsPontoGpsEstadosLazy;
import com.dorrotec.sim3g.entity.api.model.WsPontoGpsEstados;

public class WsPontoGpsEstadosMapper implements IMapper {

    public WsPontoGpsEstadosMapper() {
    }

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new WsPontoGpsEstados();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy ilz = new WsPontoGpsEstadosLazy();
        ilz.setPK(pk);
        return ilz;
    }

    /**
     * Reads nothing; the five values are filled in readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        WsPontoGpsEstados ent = (WsPontoGpsEstados) ipk;
        return ent;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        WsPontoGpsEstados ent = (WsPontoGpsEstados) ipk;
        // The two leading strings, pais then uf, must stay in write's order, since both are
        // strings and a swap would go unnoticed.
        ent.setPais(reader.readString());
        ent.setUf(reader.readString());
        ent.setCodigo(reader.readLong());
        ent.setOrdemPonto(reader.readLong());
        ent.setRegiao(reader.readString());
        return ent;
    }

    /**
     * Five names in stream order; getIndexes returns the same list.
     */
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "pais", "uf", "codigo", "ordemPonto", "regiao"
        };
    }

    public String[] getIndexes() {
        return new String[] {
            "pais", "uf", "codigo", "ordemPonto", "regiao"
        };
    }

    /**
     * Writes in the order readOthers reads: pais, uf, codigo, ordemPonto, regiao.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        WsPontoGpsEstados ent = (WsPontoGpsEstados) ipk;
        writer.writeString(ent.getPais());
        writer.writeString(ent.getUf());
        writer.writeLong(ent.getCodigo());
        writer.writeLong(ent.getOrdemPonto());
        writer.writeString(ent.getRegiao());
    }

    /**
     * Returns the same fixed number on every call.
     */
    public long getSignature() {
        return 2358622860L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
