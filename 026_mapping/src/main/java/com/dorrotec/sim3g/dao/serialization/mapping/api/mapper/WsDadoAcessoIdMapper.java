/*
 * Serializes WsDadoAcessoId entities as a long nextId followed by a reference to a
 * WsDadoAcessoSequence. read fills nothing, and readOthers reads both values in write's order and
 * the order getFields lists. A lazy instance stores the sequence as a long id, and a full instance
 * stores it as a loaded object. WsDadoAcessoSequenceMapper serializes the reverse reference back
 * to this entity in its wsDadoAcessoId field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.entity.api.model.WsDadoAcessoId;
import com.dorrotec.sim3g.entity.api.model.WsDadoAcessoSequence;

public class WsDadoAcessoIdMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(final long pk) {
        final IPrimaryKey ipk = new WsDadoAcessoId();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(final long pk) {
        final ILazy ilazy = new com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsDadoAcessoIdLazy();
        ilazy.setPK(pk);
        return ilazy;
    }

    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        // No field is read here; nextId and the sequence reference both come from readOthers.
        final WsDadoAcessoId entity = (WsDadoAcessoId) ipk;

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        final WsDadoAcessoId entity = (WsDadoAcessoId) ipk;

        entity.setNextId(reader.readLong());
        // Lazy instances get the WsDadoAcessoSequence id from readLong, and full instances get the
        // object from readObject. This read follows nextId because write stores the reference
        // second.
        if (ipk instanceof ILazy) {
            ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsDadoAcessoIdLazy) entity).setWsDadoAcessoSequence(reader.readLong());
        } else {
            entity.setWsDadoAcessoSequence((WsDadoAcessoSequence) reader.readObject(WsDadoAcessoSequence.class));
        }

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] { "nextId", "wsDadoAcessoSequence" };
    }

    @Override
    public String[] getIndexes() {
        // This is the same list as getFields, so both fields are indexed.
        return new String[] { "nextId", "wsDadoAcessoSequence" };
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        final WsDadoAcessoId entity = (WsDadoAcessoId) ipk;

        writer.writeLong(entity.getNextId());
        // A lazy instance writes its stored sequence id. Otherwise the loaded sequence supplies
        // its id, and a null sequence is written as 0L.
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsDadoAcessoIdLazy) {
            writer.writeLong(WsDadoAcessoSequence.class,
                    ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsDadoAcessoIdLazy) entity).getIdWsDadoAcessoSequence());
        } else {
            writer.writeLong(WsDadoAcessoSequence.class,
                    (entity.getWsDadoAcessoSequence() != null ? entity.getWsDadoAcessoSequence().getIdWsDadoAcessoSequence() : 0L));
        }
    }

    @Override
    public long getSignature() {
        return 4236024340L;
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
