/*
 * Converts PacoteJalveRix entities to and from a sequential record of two reference ids for the
 * persistence layer's IMapper contract. The record holds pacoteProduto first, then localFilial.
 * createInstance and createLazyInstance build an empty entity, or its lazy variant, with only the
 * key set. write emits each reference as a long id, and readOthers consumes the same two longs in
 * the same order, so the two methods must change together. Lazy instances keep raw ids, while
 * plain instances receive the objects the reader resolves.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PacoteJalveRixLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.PacoteProduto;
import com.dorrotec.sim3g.entity.api.model.agricola.PacoteJalveRix;

/**
 * Maps PacoteJalveRix to and from the entity store. Both references are stored as ids and are
 * read in readOthers, so read adds nothing.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class PacoteJalveRixMapper implements IMapper {

    // Only the key is set here; every other field keeps its default until the reader fills it in.
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new PacoteJalveRix();
        ipk.setPK(pk);
        return ipk;
   }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy ilazy = new PacoteJalveRixLazy();
        ilazy.setPK(pk);
        return ilazy;
   }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        PacoteJalveRix entity = (PacoteJalveRix) ipk;

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        PacoteJalveRix entity = (PacoteJalveRix) ipk;

        // A lazy target keeps just the stored PacoteProduto id; a plain one gets the referenced
        // object from readObject.
        if (ipk instanceof ILazy) {
            ((PacoteJalveRixLazy) entity).setPacoteProduto(reader.readLong());
        } else {
            entity.setPacoteProduto((PacoteProduto) reader.readObject(PacoteProduto.class));
        }
        // Second value in the record, so it must be read after pacoteProduto, as write emits it.
        if (ipk instanceof ILazy) {
            ((PacoteJalveRixLazy) entity).setLocalFilial(reader.readLong());
        } else {
            entity.setLocalFilial((Local) reader.readObject(Local.class));
        }

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {"pacoteProduto", "localFilial"};
    }

    // Same names as getFields, so both references are indexed; a new array is built on each call.
    @Override
    public String[] getIndexes() {
        return new String[] {"pacoteProduto", "localFilial"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

        PacoteJalveRix entity = (PacoteJalveRix) ipk;

        // Lazy instances write the id they already hold; plain ones take it from the referenced
        // object.
        if (entity instanceof PacoteJalveRixLazy) {
            writer.writeLong(PacoteProduto.class, ((PacoteJalveRixLazy) entity).getIdPacoteProduto());
        } else {
            writer.writeLong(PacoteProduto.class, (entity.getPacoteProduto() != null ? entity.getPacoteProduto().getIdPacoteProduto() : 0));
        }
        if (entity instanceof PacoteJalveRixLazy) {
            writer.writeLong(Local.class, ((PacoteJalveRixLazy) entity).getIdLocalFilial());
        } else {
            // A null localFilial is written as 0, e.g. an entity without a Local stores
            // writeLong(Local.class, 0) in the second slot.
            writer.writeLong(Local.class, (entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0));
        }

    }

    @Override
    public long getSignature() {
        return 3511434707L;
    }

    @Override
    public Class getParentEntity() {
        return null;
    }

    // 0 goes with the null parent entity returned above.
    @Override
    public int getParentFieldIndex() {
        return 0;
    }

}
