/*
 * Maps TipoSafra entities from the agricola model package to the persistence streams with two
 * fields: descricao as a string and idnAtivo as a byte. Here read consumes both fields and
 * readOthers consumes nothing, so the complete record is available after read alone. write emits
 * the same two values in the same order, and getFields and getIndexes list them identically. No
 * parent entity is declared, and getParentFieldIndex returns 0 alongside that null.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoSafraLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSafra;

/**
 * Classe Mapper para {@link TipoSafra}.<br>
 * <br>
 * <small>permite que objetos deste tipo usem persistência automatizada</small>
 * 
 */
public class TipoSafraMapper
    implements IMapper
{

    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new TipoSafra();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new TipoSafraLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
                            throws PersistenceException
    {
        TipoSafra entity = (TipoSafra) ipk;
        entity.setDescricao(reader.readString());
        entity.setIdnAtivo(reader.readByte());
        return entity;
    }

    /**
     * Returns the entity unchanged. Calling it after read adds nothing and takes nothing from the
     * stream.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
                                  throws PersistenceException
    {
        TipoSafra entity = (TipoSafra) ipk;
        return entity;
    }

    public String[] getFields()
                               throws PersistenceException
    {
        return new String[] { "descricao", "idnAtivo"};
    }

    public String[] getIndexes()
    {
        return new String[] { "descricao", "idnAtivo"};
    }

    /**
     * The order here, string then byte, is the order read expects.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk)
                      throws PersistenceException
    {
        TipoSafra entity = (TipoSafra) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeByte(entity.getIdnAtivo());
    }

    /**
     * A fixed constant returned as a long; nothing here computes it.
     */
    public long getSignature()
    {
        return 2321606882l;
    }

    public Class getParentEntity()
    {
        return null;
    }

    public int getParentFieldIndex()
    {
        return 0;
    }
}
