/*
 * Maps an Idioma entity to and from the persistence record stream. write emits sglPais, descricao,
 * codigo, idnPadrao and the icone byte array. read consumes only sglPais and readOthers the
 * remaining four, so both must be applied in turn to the same reader to stay aligned. No other
 * entities are referenced, so lazy and plain instances behave the same.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.IdiomaLazy;
import com.dorrotec.sim3g.entity.api.model.Idioma;

public class IdiomaMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new Idioma();
        ipk.setPK(pk);
        return ipk;
    }
    
    @Override
    public ILazy createLazyInstance(long pk){
       ILazy ilazy = new IdiomaLazy();
       ilazy.setPK(pk);
       return ilazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Only sglPais is read here; readOthers starts at descricao.
        Idioma entity = (Idioma)ipk;
        entity.setSglPais(reader.readString());
        
        return entity;
    }
    
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Idioma entity = (Idioma)ipk;
        entity.setDescricao(reader.readString());
        entity.setCodigo(reader.readString());
        // idnPadrao is a single byte, matching writeByte in write; it sits between codigo and
        // icone in the record.
        entity.setIdnPadrao(reader.readByte());
        entity.setIcone(reader.readByteArray());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {"sglPais", "descricao", "codigo", "idnPadrao", "icone"};
    }
    
    @Override
    public String[] getIndexes() {
        // Every field, including the icone byte array, is indexed; the list equals getFields.
        return new String[] {"sglPais", "descricao", "codigo", "idnPadrao", "icone"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        Idioma entity = (Idioma)ipk;
        writer.writeString(entity.getSglPais());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getCodigo());
        writer.writeByte(entity.getIdnPadrao());
        writer.writeByteArray(entity.getIcone());
    }

    @Override
    public long getSignature() {
        return 2418520336L;
    }

    /**
     * No parent entity is declared; index 0 goes with the null parent.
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
