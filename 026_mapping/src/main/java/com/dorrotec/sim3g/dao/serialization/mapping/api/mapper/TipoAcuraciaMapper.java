/*
 * Serializes TipoAcuracia as two strings, descricao then sglTipoAcuracia. read leaves the object
 * untouched, readOthers fills both strings, and write emits them in that order, while the create
 * methods supply the full or lazy object carrying only the key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAcuraciaLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoAcuracia;

public class TipoAcuraciaMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk =  new TipoAcuracia();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new TipoAcuraciaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * No values are read at this stage; the cast still rejects any object that is not a
     * TipoAcuracia.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoAcuracia entity = (TipoAcuracia) ipk;
        return entity;
    }

    /**
     * Reads descricao before sglTipoAcuracia, the order that write uses and getFields lists.
     */
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoAcuracia entity = (TipoAcuracia) ipk;
        entity.setDescricao(reader.readString());
        entity.setSglTipoAcuracia(reader.readString());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "descricao",
            "sglTipoAcuracia"
        };
    }

    /**
     * Identical to getFields: both strings are listed.
     */
    @Override
    public String[] getIndexes() {
        return new String[] {
            "descricao",
            "sglTipoAcuracia"
        };
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        TipoAcuracia entity = (TipoAcuracia) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getSglTipoAcuracia());
    }

    /**
     * A constant signature, not derived from the two fields here.
     */
    @Override
    public long getSignature() {
        return 799627187L;
    }

    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
