/*
 * Serializes AgendaPrioridade as three plain values: descricao and cor as strings and idnAtivo as
 * a byte. write and readOthers handle them in that same order. read consumes nothing, so
 * readOthers reads the full record. createInstance and createLazyInstance give an empty entity or
 * its lazy form keyed by pk, and the mapper reports no parent entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AgendaPrioridadeLazy;
import com.dorrotec.sim3g.entity.api.model.AgendaPrioridade;

public class AgendaPrioridadeMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new AgendaPrioridade();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new AgendaPrioridadeLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AgendaPrioridade entity = (AgendaPrioridade) ipk;
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {
        AgendaPrioridade entity = (AgendaPrioridade) ipk;
        // Reads must follow the order write uses (descricao, cor, idnAtivo). Swapping the first
        // two lines would put each string into the other's field, and moving the byte read would
        // misread the stream.
        entity.setDescricao(reader.readString());
        entity.setCor(reader.readString());
        entity.setIdnAtivo(reader.readByte());
        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[] {
                "descricao", "cor", "idnAtivo"
        };
    }

    public String[] getIndexes() {
        // Returns the same names as getFields, in write order, as a new array on each call.
        return new String[] {
                "descricao", "cor", "idnAtivo"
        };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk)
            throws PersistenceException {
        AgendaPrioridade entity = (AgendaPrioridade) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getCor());
        writer.writeByte(entity.getIdnAtivo());
    }

    public long getSignature() {
        return 2496321906l;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }

}
