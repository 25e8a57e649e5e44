/*
 * Maps a TipoPavimentacao entity to and from the persistence layer's sequential reader and writer.
 * write emits descricao, idnAtivo and idnPadrao in that order. read followed by readOthers
 * consumes the same three values in the same order. createInstance and createLazyInstance build
 * empty full or lazy objects carrying only a primary key, which the two read methods then fill.
 * The stream holds values without names, so the order in write, the split between read and
 * readOthers, and the getFields list must be changed together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoPavimentacaoLazy;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;

/**
 * The class implements the raw IMapper type, hence the rawtypes suppression. It has no fields, so
 * nothing is shared between calls.
 */
@SuppressWarnings({"unused", "rawtypes"})
public class TipoPavimentacaoMapper implements IMapper {

    // Only the key is set; descricao and both flags keep their defaults until read and readOthers
    // run.
    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new TipoPavimentacao();
        ipk.setPK(pk);
        return ipk;
    }

    // Builds the TipoPavimentacaoLazy variant with the same key, returned as ILazy.
    public ILazy createLazyInstance(long pk)
    {
		ILazy iLazy = new TipoPavimentacaoLazy();
		iLazy.setPK(pk);
		return iLazy;
    }

    //-------------------------------------------------------------------------------
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    //-------------------------------------------------------------------------------
    {
        // The cast throws ClassCastException if the instance passed in is not a TipoPavimentacao.
        TipoPavimentacao entity = (TipoPavimentacao)ipk;

        // descricao is the first value in the stream, matching the first writeString in write.
        entity.setDescricao(reader.readString());

        return entity; 
    }

    //-------------------------------------------------------------------------------
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    //-------------------------------------------------------------------------------
    {
        TipoPavimentacao entity = (TipoPavimentacao)ipk;

        // The two flag bytes follow descricao in the same order write emits them; swapping these
        // two lines would swap the stored values.
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnPadrao(reader.readByte());

        return entity; 
    }

    //-------------------------------------------------------------------------------
    public String[] getFields() throws PersistenceException
    //-------------------------------------------------------------------------------
    {
        // Names are in stream order: the first is read by read, the other two by readOthers.
        return new String[]{"descricao", "idnAtivo", "idnPadrao"};
    }

    //-------------------------------------------------------------------------------
    public String[] getIndexes()
    //-------------------------------------------------------------------------------
    {
        // Every stored field is also listed as an index.
        return new String[]{"descricao", "idnAtivo", "idnPadrao"};
    }

    //-------------------------------------------------------------------------------
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    //-------------------------------------------------------------------------------
    {
        TipoPavimentacao entity = (TipoPavimentacao)ipk;

        writer.writeString(entity.getDescricao());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnPadrao());

    }

    //-------------------------------------------------------------------------------
    public long getSignature()
    //-------------------------------------------------------------------------------
    {
        // Fixed constant returned as is; nothing here derives it from the field list.
        return 4175233820L;
    }

    //-------------------------------------------------------------------------------
    public Class getParentEntity()
    //-------------------------------------------------------------------------------
    {
        // No parent entity is declared; getParentFieldIndex returns 0 alongside this null.
        return null;
    }

    //-------------------------------------------------------------------------------
    public int getParentFieldIndex()
    //-------------------------------------------------------------------------------
    {
        return 0;
    }

}
