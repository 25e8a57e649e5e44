/*
 * Maps AnimalColoracao entities to and from the storage stream; each holds an active flag byte and
 * a description string. read takes nothing, so both values are read in readOthers, in the same
 * order write emits them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AnimalColoracaoLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalColoracao;

public class AnimalColoracaoMapper implements IMapper {

    
    /**
     * Returns an empty AnimalColoracao that carries only its key.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new AnimalColoracao();
        ipk.setPK(pk);
        return ipk;
    }

    
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new AnimalColoracaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    
    /**
     * Nothing is read here; both stored values belong to readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AnimalColoracao entity = (AnimalColoracao) ipk;
        return entity;
    }

    
    /**
     * Reads the byte flag before the description string; swapping the two would misread the stream
     * that write produced.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AnimalColoracao entity = (AnimalColoracao) ipk;
        entity.setIdnAtivo(reader.readByte());
        entity.setDescricao(reader.readString());
        return entity;
    }

    
    /**
     * Lists the two names in stream order; getIndexes below repeats the same list.
     */
    public String[] getFields() throws PersistenceException {
        String[] arrayFields = {
                                "idnAtivo",
                                "descricao" };
        return arrayFields;
    }

    
    public String[] getIndexes() {
        String[] arrayIndexes = {
                                "idnAtivo",
                                "descricao" };
        return arrayIndexes;
    }

    
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        AnimalColoracao entity = (AnimalColoracao) ipk;
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getDescricao());
    }

    
    /**
     * Returns a fixed constant literal rather than a value computed from the fields.
     */
    public long getSignature() {
        return 390381109L;
    }

    
    public Class getParentEntity() {
        return null;
    }

    
    public int getParentFieldIndex() {
        return 0;
    }
}
