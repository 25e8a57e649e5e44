/*
 * Converts TipoArea entities to and from the persistence reader and writer. The entity has three
 * scalar fields and no references, so lazy instances are handled exactly like full ones.
 * readOthers reads idnAtivo, descricao and sglTipoArea in the order write emits them, and
 * getFields and getIndexes list the same three.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAreaLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoArea;

public class TipoAreaMapper implements IMapper {

    /**
     * Creates the full instance with only its key; createLazyInstance does the same for
     * TipoAreaLazy.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new TipoArea();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new TipoAreaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads nothing; all three fields are consumed by readOthers.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoArea entity = (TipoArea) ipk;
        return entity;
    }

    /**
     * idnAtivo is a single byte and the other two are strings; the three calls must stay in
     * write's order.
     */
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoArea entity = (TipoArea) ipk;
        entity.setIdnAtivo(reader.readByte());
        entity.setDescricao(reader.readString());
        entity.setSglTipoArea(reader.readString());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"idnAtivo",
                            "descricao",
                            "sglTipoArea"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"idnAtivo",
                            "descricao",
                            "sglTipoArea"};
    }

    /**
     * Mirrors readOthers field for field; a change of order here needs the same change there.
     */
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        TipoArea entity = (TipoArea) ipk;
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getSglTipoArea());
    }

    @Override
    public long getSignature() {
        return 3203330251L;
    }

    /**
     * Returns null, so TipoArea declares no parent entity.
     */
    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
