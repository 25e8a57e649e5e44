/*
 * Serializes WsDvId entities as a long nextId followed by a reference to a WsDvIdSequence. read
 * reads nothing, and readOthers reads both values in write's order. A lazy instance keeps the
 * sequence as its long id, and a full instance keeps it as the object returned by readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.entity.api.model.WsDvId;
import com.dorrotec.sim3g.entity.api.model.WsDvIdSequence;

public class WsDvIdMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(final long pk) {
        final IPrimaryKey ipk = new WsDvId();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(final long pk) {
        final ILazy ilazy = new com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsDvIdLazy();
        ilazy.setPK(pk);
        return ilazy;
    }

    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        // No field is read here; both values come from readOthers.
        final WsDvId entity = (WsDvId) ipk;

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        final WsDvId entity = (WsDvId) ipk;

        entity.setNextId(reader.readLong());
        // Lazy instances take the WsDvIdSequence id with readLong, and full instances take the
        // object with readObject; either way this is the second value, after nextId.
        if (ipk instanceof ILazy) {
            ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsDvIdLazy) entity).setWsDvIdSequence(reader.readLong());
        } else {
            entity.setWsDvIdSequence((WsDvIdSequence) reader.readObject(WsDvIdSequence.class));
        }

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] { "nextId", "wsDvIdSequence" };
    }

    @Override
    public String[] getIndexes() {
        // This is the same as getFields, so both fields are indexed.
        return new String[] { "nextId", "wsDvIdSequence" };
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        final WsDvId entity = (WsDvId) ipk;

        writer.writeLong(entity.getNextId());
        // Lazy instances write their stored sequence id without loading it. Full instances write
        // the sequence's id, or 0L when the sequence is null.
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsDvIdLazy) {
            writer.writeLong(WsDvIdSequence.class,
                    ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsDvIdLazy) entity).getIdWsDvIdSequence());
        } else {
            writer.writeLong(WsDvIdSequence.class,
                    (entity.getWsDvIdSequence() != null ? entity.getWsDvIdSequence().getIdWsDvIdSequence() : 0L));
        }
    }

    @Override
    public long getSignature() {
        return 3286079044L;
    }

    @Override
    public Class getParentEntity() {
        // There is no parent entity, and getParentFieldIndex returns 0 alongside it.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
