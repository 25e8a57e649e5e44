/*
 * Maps PesqDestinatarios, which has no references. readOthers and write handle a descricao string
 * followed by the sql byte array, and read returns the instance unchanged. No field is read or
 * written differently for a lazy instance.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PesqDestinatariosLazy;
import com.dorrotec.sim3g.entity.api.model.PesqDestinatarios;

public class PesqDestinatariosMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(final long pk) {
        final IPrimaryKey entity = new PesqDestinatarios();
        entity.setPK(pk);
        return entity;
    }

    @Override
    public ILazy createLazyInstance(final long pk) {
        final ILazy entity = new PesqDestinatariosLazy();
        entity.setPK(pk);
        return entity;
    }

    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        final PesqDestinatarios entity = (PesqDestinatarios) ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        final PesqDestinatarios entity = (PesqDestinatarios) ipk;
        entity.setDescricao(reader.readString());
        // sql is kept as raw bytes rather than a string, so this readByteArray must stay paired
        // with writeByteArray in write.
        entity.setSql(reader.readByteArray());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"descricao","sql"};
    }

    @Override
    public String[] getIndexes() {
        // Both fields, the byte array included, are listed as indexes.
        return new String[]{"descricao","sql"};
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        final PesqDestinatarios entity = (PesqDestinatarios) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeByteArray(entity.getSql());
    }

    @Override
    public long getSignature() {
        // The L suffix is required: 3097850124 exceeds Integer.MAX_VALUE (2147483647), so it would
        // not compile as an int literal.
        return 3097850124L;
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
