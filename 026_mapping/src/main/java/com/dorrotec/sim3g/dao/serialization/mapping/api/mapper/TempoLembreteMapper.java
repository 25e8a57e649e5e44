/*
 * Converts TempoLembrete objects to and from the storage stream. The create methods build an empty
 * object that carries only the key, readOthers fills all four values, and write emits them in the
 * same order: descricao, tempo, idnPadrao, idnAtivo.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TempoLembreteLazy;
import com.dorrotec.sim3g.entity.api.model.TempoLembrete;

public class TempoLembreteMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk =  new TempoLembrete();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new TempoLembreteLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads nothing from the stream and only returns the given object; every value of this entity
     * comes from readOthers.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TempoLembrete entity = (TempoLembrete) ipk;
        return entity;
    }

    /**
     * The order is string, long, byte, byte, matching getFields and write. Reading tempo as
     * anything other than a long would misalign the two flag bytes that follow it.
     */
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TempoLembrete entity = (TempoLembrete) ipk;
        entity.setDescricao(reader.readString());
        entity.setTempo(reader.readLong());
        entity.setIdnPadrao(reader.readByte());
        entity.setIdnAtivo(reader.readByte());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "descricao",
            "tempo",
            "idnPadrao",
            "idnAtivo"
        };
    }

    /**
     * Same four names as getFields, so each value is also listed for indexing.
     */
    @Override
    public String[] getIndexes() {
        return new String[] {
            "descricao",
            "tempo",
            "idnPadrao",
            "idnAtivo"
        };
    }

    /**
     * Writes the four values in the order readOthers reads them back.
     */
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        TempoLembrete entity = (TempoLembrete) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeLong(entity.getTempo());
        writer.writeByte(entity.getIdnPadrao());
        writer.writeByte(entity.getIdnAtivo());
    }

    @Override
    public long getSignature() {
        return 3374852475L;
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
