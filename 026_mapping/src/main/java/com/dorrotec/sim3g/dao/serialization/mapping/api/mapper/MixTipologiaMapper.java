/*
 * Converts MixTipologia records, which pair a Mix with a Tipologia, to and from the entity reader
 * and writer stream. createInstance or createLazyInstance first builds an empty full or lazy
 * object that carries the primary key. read consumes nothing. readOthers then fills the two
 * references, as raw ids on the lazy variant or as resolved objects on the full one. write emits
 * the two ids in that same order, so readOthers, write, getFields and getIndexes must keep mix
 * before tipologia.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MixTipologiaLazy;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.MixTipologia;
import com.dorrotec.sim3g.entity.api.model.Tipologia;

public class MixTipologiaMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new MixTipologia();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new MixTipologiaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * No stored values for this entity are read here; both references come later in readOthers, so
     * the cast instance is returned as is.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        MixTipologia entity = (MixTipologia) ipk;

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        MixTipologia entity = (MixTipologia) ipk;

        // The check is on the passed instance: a lazy one keeps only the Mix id as a long, while a
        // full one has the reader build the Mix object for the same stored field.
        if (ipk instanceof ILazy)
            ((MixTipologiaLazy)entity).setMix(reader.readLong());
        else
            entity.setMix(reader.readObject(Mix.class));

        if (ipk instanceof ILazy)
            ((MixTipologiaLazy)entity).setTipologia(reader.readLong());
        else
            entity.setTipologia(reader.readObject(Tipologia.class));

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "mix",
            "tipologia"
        };
    }

    @Override
    public String[] getIndexes() {
        return new String[] {
            "mix",
            "tipologia"
        };
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        MixTipologia entity = (MixTipologia) ipk;

        // A lazy entity writes the id it already holds; a full entity with no Mix writes 0 as the
        // id instead of failing on the null.
        if (entity instanceof MixTipologiaLazy)
            writer.writeLong(Mix.class, ((MixTipologiaLazy)entity).getIdMix());
        else
            writer.writeLong(Mix.class, entity.getMix() != null ? entity.getMix().getIdMix() : 0);

        if (entity instanceof MixTipologiaLazy)
            writer.writeLong(Tipologia.class, ((MixTipologiaLazy)entity).getIdTipologia());
        else
            writer.writeLong(Tipologia.class, entity.getTipologia() != null ? entity.getTipologia().getIdTipologia() : 0);
    }

    @Override
    public long getSignature() {
        return 3097176573L;
    }

    /**
     * Null reports no parent entity for this mapper, and getParentFieldIndex returns 0 with it.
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
