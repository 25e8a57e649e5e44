/*
 * Serializes WsPlataforma entities, which hold two strings and no references: sglWsPlataforma,
 * then descricao. readOthers and write handle these strings in that order. The factory methods
 * create the keyed full or lazy instance to be filled, and both kinds are read the same way.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsPlataformaLazy;
import com.dorrotec.sim3g.entity.api.model.WsPlataforma;

public class WsPlataformaMapper implements IMapper {

    public WsPlataformaMapper() {
    }

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new WsPlataforma();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy ilz = new WsPlataformaLazy();
        ilz.setPK(pk);
        return ilz;
    }

    /**
     * Reads nothing; the two string fields are filled in readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        WsPlataforma ent = (WsPlataforma) ipk;
        return ent;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        WsPlataforma ent = (WsPlataforma) ipk;
        // The order must match write, sglWsPlataforma first and descricao second; since both are
        // strings, a swap would store each in the other's field.
        ent.setSglWsPlataforma(reader.readString());
        ent.setDescricao(reader.readString());
        return ent;
    }

    /**
     * Both names in stream order; getIndexes returns the same pair.
     */
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "sglWsPlataforma", "descricao"
        };
    }

    public String[] getIndexes() {
        return new String[] {
            "sglWsPlataforma", "descricao"
        };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        WsPlataforma ent = (WsPlataforma) ipk;
        writer.writeString(ent.getSglWsPlataforma());
        writer.writeString(ent.getDescricao());
    }

    /**
     * Returns the same fixed number on every call.
     */
    public long getSignature() {
        return 1844798718L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
