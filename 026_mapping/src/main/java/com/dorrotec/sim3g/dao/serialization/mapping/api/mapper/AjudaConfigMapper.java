/*
 * Maps AjudaConfig entities to and from the storage stream through the IMapper contract.
 * createInstance and createLazyInstance build empty objects that carry only a key. read fills the
 * three colour strings from an IEntityReader, and write emits the same three strings to an
 * IEntityWriter. read, write, getFields and getIndexes all use the same field order, so a change
 * to one must be made in the others.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AjudaConfigLazy;
import com.dorrotec.sim3g.entity.api.model.AjudaConfig;

public class AjudaConfigMapper implements IMapper {

    
    /**
     * Returns a bare AjudaConfig holding only its key; its fields stay unset until read fills
     * them.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new AjudaConfig();
        ipk.setPK(pk);
        return ipk;
    }

    
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new AjudaConfigLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    
    /**
     * Reads exactly three strings, in the order write produces them; reading them in another order
     * would swap the colours between fields.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AjudaConfig entity = (AjudaConfig) ipk;
        entity.setCorFundo(reader.readString());
        entity.setCorTitulo(reader.readString());
        entity.setCorDescricao(reader.readString());
        return entity;
    }

    
    /**
     * No stored values follow the three strings for this entity, so the reader is left untouched.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AjudaConfig entity = (AjudaConfig) ipk;
        return entity;
    }

    
    public String[] getFields() throws PersistenceException {
        String[] arrayFields = {
                                "corFundo",
                                "corTitulo",
                                "corDescricao" };
        return arrayFields;
    }

    
    public String[] getIndexes() {
        String[] arrayIndexes = {
                                "corFundo",
                                "corTitulo",
                                "corDescricao" };
        return arrayIndexes;
    }

    
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        AjudaConfig entity = (AjudaConfig) ipk;
        writer.writeString(entity.getCorFundo());
        writer.writeString(entity.getCorTitulo());
        writer.writeString(entity.getCorDescricao());
    }

    
    public long getSignature() {
        return 3846970751L;
    }

    
    public Class getParentEntity() {
        return null;
    }

    
    public int getParentFieldIndex() {
        return 0;
    }
}
