/*
 * Maps TipoReferencia entities onto the persistence streams with four fields: codigo and descricao
 * as strings, ordem as a long and idnAtivo as a byte. write emits them in that order. read takes
 * the first one (codigo) and readOthers the other three, so read then readOthers on one reader
 * consumes exactly one written record. getFields and getIndexes list the same four names in the
 * same order. The factories give a full entity or a lazy object keyed only by the primary key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoReferenciaLazy;
import com.dorrotec.sim3g.entity.api.model.TipoReferencia;

/**
 * Classe Mapper para {@link TipoReferencia}.<br>
 * <br>
 * <small>permite que objetos deste tipo usem persistência automatizada</small>
 * 
 */
public class TipoReferenciaMapper
    implements IMapper
{

    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new TipoReferencia();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new TipoReferenciaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Only codigo is read here. Skipping it, or reading another value first, would shift every
     * value readOthers picks up.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
                            throws PersistenceException
    {
        TipoReferencia entity = (TipoReferencia) ipk;
        entity.setCodigo(reader.readString());
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
                                  throws PersistenceException
    {
        TipoReferencia entity = (TipoReferencia) ipk;
        entity.setDescricao(reader.readString());
        // ordem is read with readLong to match the writeLong call in write.
        entity.setOrdem(reader.readLong());
        entity.setIdnAtivo(reader.readByte());
        return entity;
    }

    public String[] getFields()
                               throws PersistenceException
    {
        return new String[] { "codigo", "descricao", "ordem", "idnAtivo"};
    }

    public String[] getIndexes()
    {
        return new String[] { "codigo", "descricao", "ordem", "idnAtivo"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk)
                      throws PersistenceException
    {
        TipoReferencia entity = (TipoReferencia) ipk;
        writer.writeString(entity.getCodigo());
        writer.writeString(entity.getDescricao());
        writer.writeLong(entity.getOrdem());
        writer.writeByte(entity.getIdnAtivo());
    }

    /**
     * Returns a fixed constant for this mapper; no code here derives it.
     */
    public long getSignature()
    {
        return 1145982014l;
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
