/*
 * Serializes WsDvIdSequence entities through the IMapper contract. createInstance and
 * createLazyInstance build an empty full or lazy entity that holds only its key. readOthers then
 * fills that entity from an IEntityReader, and write sends the same values to an IEntityWriter.
 * Both methods must walk the fields in one shared order: four longs, the Usuario reference, the
 * serial string, then the WsDvId reference. They must agree because readOthers reads positionally,
 * with calls that take no field name. Full entities hold the referenced objects, while lazy ones
 * hold only the referenced keys as longs.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsDvIdSequenceLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsDvId;
import com.dorrotec.sim3g.entity.api.model.WsDvIdSequence;

public class WsDvIdSequenceMapper implements IMapper {

    public WsDvIdSequenceMapper() {
    }

    /**
     * Builds a full entity with only its key set; every other field stays unset until readOthers
     * runs.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new WsDvIdSequence();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy ilz = new WsDvIdSequenceLazy();
        ilz.setPK(pk);
        return ilz;
    }

    /**
     * Reads nothing and hands back the given entity unchanged, so every stored value comes from
     * readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        WsDvIdSequence ent = (WsDvIdSequence) ipk;
        return ent;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        WsDvIdSequence ent = (WsDvIdSequence) ipk;
        // The four sequence longs come first, in begin, end, extra begin, extra end order, the
        // same order write uses.
        ent.setNextIdBegin(reader.readLong());
        ent.setNextIdEnd(reader.readLong());
        ent.setNextIdExtraBegin(reader.readLong());
        ent.setNextIdExtraEnd(reader.readLong());
        // A lazy entity keeps only the Usuario key as a long, while a full one asks the reader for
        // the whole Usuario object.
        if (ipk instanceof ILazy)
            ((WsDvIdSequenceLazy) ent).setUsuario(reader.readLong());
        else
            ent.setUsuario((Usuario) reader.readObject(Usuario.class));
        // The serial string sits between the two references, matching its position in write.
        ent.setSerial(reader.readString());
        if (ipk instanceof ILazy)
            ((WsDvIdSequenceLazy) ent).setWsDvId(reader.readLong());
        else
            ent.setWsDvId((WsDvId) reader.readObject(WsDvId.class));
        return ent;
    }

    /**
     * Seven names in the same order that readOthers and write process the values; getIndexes
     * returns the identical list.
     */
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "nextIdBegin", "nextIdEnd", "nextIdExtraBegin", 
            "nextIdExtraEnd", "usuario", "serial", "wsDvId"
        };
    }

    public String[] getIndexes() {
        return new String[] {
            "nextIdBegin", "nextIdEnd", "nextIdExtraBegin", 
            "nextIdExtraEnd", "usuario", "serial", "wsDvId"
        };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        WsDvIdSequence ent = (WsDvIdSequence) ipk;
        writer.writeLong(ent.getNextIdBegin());
        writer.writeLong(ent.getNextIdEnd());
        writer.writeLong(ent.getNextIdExtraBegin());
        writer.writeLong(ent.getNextIdExtraEnd());
        // On a full entity, a missing Usuario is written as key 0L, so a null reference and a
        // stored key of 0 come out the same.
        if (ent instanceof WsDvIdSequenceLazy)
            writer.writeLong(Usuario.class, ((WsDvIdSequenceLazy) ent).getIdUsuario());
        else
            writer.writeLong(Usuario.class, ent.getUsuario() != null ? ent.getUsuario().getIdUsuario() : 0L);
        writer.writeString(ent.getSerial());
        if (ent instanceof WsDvIdSequenceLazy)
            writer.writeLong(WsDvId.class, ((WsDvIdSequenceLazy) ent).getIdWsDvId());
        else
            writer.writeLong(WsDvId.class, ent.getWsDvId() != null ? ent.getWsDvId().getIdWsDvId() : 0L);
    }

    /**
     * Returns the same fixed number on every call.
     */
    public long getSignature() {
        return 2854225531L;
    }

    /**
     * Returns null, and getParentFieldIndex returns 0 alongside it.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
