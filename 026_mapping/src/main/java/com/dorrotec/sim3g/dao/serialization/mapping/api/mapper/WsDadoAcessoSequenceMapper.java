/*
 * Serializes WsDadoAcessoSequence entities as four long values, a Usuario reference, a serial
 * string and a WsDadoAcessoId reference. read leaves the entity as created, and readOthers reads
 * all seven values in the order write writes them and getFields lists them. Each reference is kept
 * as a long id on a lazy instance and as a loaded object otherwise. The WsDadoAcessoId reference
 * is the counterpart of the wsDadoAcessoSequence field serialized by WsDadoAcessoIdMapper.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsDadoAcessoId;
import com.dorrotec.sim3g.entity.api.model.WsDadoAcessoSequence;

public class WsDadoAcessoSequenceMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(final long pk) {
        final IPrimaryKey ipk = new WsDadoAcessoSequence();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(final long pk) {
        final ILazy ilazy = new com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsDadoAcessoSequenceLazy();
        ilazy.setPK(pk);
        return ilazy;
    }

    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        // Nothing is read here; all seven fields are read in readOthers.
        final WsDadoAcessoSequence entity = (WsDadoAcessoSequence) ipk;

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        final WsDadoAcessoSequence entity = (WsDadoAcessoSequence) ipk;

        // The four longs are positional: nextIdBegin, nextIdEnd, nextIdExtraBegin, then
        // nextIdExtraEnd, exactly as write stores them. Reordering them on one side only would
        // still read cleanly but would mix up the values.
        entity.setNextIdBegin(reader.readLong());
        entity.setNextIdEnd(reader.readLong());
        entity.setNextIdExtraBegin(reader.readLong());
        entity.setNextIdExtraEnd(reader.readLong());
        // The lazy path takes the Usuario id via readLong, and the full path takes the Usuario
        // object via readObject.
        if (ipk instanceof ILazy) {
            ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsDadoAcessoSequenceLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }
        entity.setSerial(reader.readString());
        // WsDadoAcessoId gets the same lazy/full split. It is read after serial because write
        // stores it last.
        if (ipk instanceof ILazy) {
            ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsDadoAcessoSequenceLazy) entity).setWsDadoAcessoId(reader
                    .readLong());
        } else {
            entity.setWsDadoAcessoId((WsDadoAcessoId) reader.readObject(WsDadoAcessoId.class));
        }

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] { "nextIdBegin", "nextIdEnd", "nextIdExtraBegin", "nextIdExtraEnd", "usuario", "serial", "wsDadoAcessoId" };
    }

    @Override
    public String[] getIndexes() {
        // This matches getFields exactly, so all seven fields, the two references included, are
        // indexed.
        return new String[] { "nextIdBegin", "nextIdEnd", "nextIdExtraBegin", "nextIdExtraEnd", "usuario", "serial", "wsDadoAcessoId" };
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        final WsDadoAcessoSequence entity = (WsDadoAcessoSequence) ipk;

        writer.writeLong(entity.getNextIdBegin());
        writer.writeLong(entity.getNextIdEnd());
        writer.writeLong(entity.getNextIdExtraBegin());
        writer.writeLong(entity.getNextIdExtraEnd());
        // A lazy instance writes its stored Usuario id. Otherwise the loaded Usuario supplies
        // getIdUsuario, or 0L is written when no Usuario is set.
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsDadoAcessoSequenceLazy) {
            writer.writeLong(Usuario.class,
                    ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsDadoAcessoSequenceLazy) entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, (entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L));
        }
        writer.writeString(entity.getSerial());
        // The same rule applies to the WsDadoAcessoId reference; for example, an entity whose
        // wsDadoAcessoId is null stores 0 in this last slot.
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsDadoAcessoSequenceLazy) {
            writer.writeLong(WsDadoAcessoId.class,
                    ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsDadoAcessoSequenceLazy) entity).getIdWsDadoAcessoId());
        } else {
            writer.writeLong(WsDadoAcessoId.class,
                    (entity.getWsDadoAcessoId() != null ? entity.getWsDadoAcessoId().getIdWsDadoAcessoId() : 0L));
        }
    }

    @Override
    public long getSignature() {
        return 1472172517L;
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
