/*
 * Serializes WsPontoGpsCidades entities made of five plain values: the strings uf and descricao,
 * the longs codigo and ordemPonto, and the string descricaoSemAcento. readOthers and write use
 * that order, and neither branches on laziness, so full and lazy instances are read alike.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsPontoGpsCidadesLazy;
import com.dorrotec.sim3g.entity.api.model.WsPontoGpsCidades;

public class WsPontoGpsCidadesMapper implements IMapper {

    public WsPontoGpsCidadesMapper() {
    }

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new WsPontoGpsCidades();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy ilz = new WsPontoGpsCidadesLazy();
        ilz.setPK(pk);
        return ilz;
    }

    /**
     * Reads nothing; all five values come from readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        WsPontoGpsCidades ent = (WsPontoGpsCidades) ipk;
        return ent;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        WsPontoGpsCidades ent = (WsPontoGpsCidades) ipk;
        ent.setUf(reader.readString());
        ent.setDescricao(reader.readString());
        // The two longs sit between the leading strings and descricaoSemAcento, matching the
        // writeLong calls in write.
        ent.setCodigo(reader.readLong());
        ent.setOrdemPonto(reader.readLong());
        ent.setDescricaoSemAcento(reader.readString());
        return ent;
    }

    /**
     * Five names in stream order; getIndexes returns the same list.
     */
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "uf", "descricao", "codigo", 
            "ordemPonto", "descricaoSemAcento"
        };
    }

    public String[] getIndexes() {
        return new String[] {
            "uf", "descricao", "codigo", 
            "ordemPonto", "descricaoSemAcento"
        };
    }

    /**
     * Must keep the order readOthers reads: uf, descricao, codigo, ordemPonto, descricaoSemAcento.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        WsPontoGpsCidades ent = (WsPontoGpsCidades) ipk;
        writer.writeString(ent.getUf());
        writer.writeString(ent.getDescricao());
        writer.writeLong(ent.getCodigo());
        writer.writeLong(ent.getOrdemPonto());
        writer.writeString(ent.getDescricaoSemAcento());
    }

    /**
     * Returns the same fixed number on every call.
     */
    public long getSignature() {
        return 3737402172L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
