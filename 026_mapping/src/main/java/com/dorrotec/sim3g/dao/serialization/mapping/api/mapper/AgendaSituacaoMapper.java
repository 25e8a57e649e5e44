/*
 * Serializes AgendaSituacao as descricao (a string) followed by idnPadrao and idnAtivo (a byte
 * each), written by write and read back by readOthers in that order. read leaves the stream
 * untouched, and createInstance and createLazyInstance give an empty or lazy entity keyed by pk.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AgendaSituacaoLazy;
import com.dorrotec.sim3g.entity.api.model.AgendaSituacao;

public class AgendaSituacaoMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new AgendaSituacao();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new AgendaSituacaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AgendaSituacao entity = (AgendaSituacao) ipk;
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {
        AgendaSituacao entity = (AgendaSituacao) ipk;
        entity.setDescricao(reader.readString());
        // The two bytes are read in the order write emits them, idnPadrao first. Reversing them
        // would silently swap the two flags, since both have the same type.
        entity.setIdnPadrao(reader.readByte());
        entity.setIdnAtivo(reader.readByte());
        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[] {
                "descricao", "idnPadrao", "idnAtivo"
        };
    }

    public String[] getIndexes() {
        return new String[] {
                "descricao", "idnPadrao", "idnAtivo"
        };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk)
            throws PersistenceException {
        AgendaSituacao entity = (AgendaSituacao) ipk;
        // The order of fields here fixes the record layout that readOthers and getFields follow.
        writer.writeString(entity.getDescricao());
        writer.writeByte(entity.getIdnPadrao());
        writer.writeByte(entity.getIdnAtivo());
    }

    public long getSignature() {
        return 798941436l;
    }

    /**
     * Returning null, together with index 0 from getParentFieldIndex, marks this entity as having
     * no parent.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }

}
