/*
 * Maps TipoSituacaoAnotacao entities to the persistence streams with five scalar fields: descricao
 * (string), idnAtivo (byte), ordem (long), and idnNovo and idnFinalizado (bytes). write emits them
 * in that order. read consumes nothing, and readOthers reads all five in the same order. getFields
 * and getIndexes list the same five names in that order. The factories create a full entity or a
 * lazy object set only with the primary key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoSituacaoAnotacaoLazy;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAnotacao;

/**
 * Classe Mapper para {@link TipoSituacaoAnotacao}.<br>
 * <br>
 * <small>permite que objetos deste tipo usem persistência automatizada</small>
 * 
 */
public class TipoSituacaoAnotacaoMapper
    implements IMapper
{

    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new TipoSituacaoAnotacao();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new TipoSituacaoAnotacaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Returns the cast entity without reading. A key of another type makes the cast throw
     * ClassCastException.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
                            throws PersistenceException
    {
        TipoSituacaoAnotacao entity = (TipoSituacaoAnotacao) ipk;
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
                                  throws PersistenceException
    {
        TipoSituacaoAnotacao entity = (TipoSituacaoAnotacao) ipk;
        entity.setDescricao(reader.readString());
        entity.setIdnAtivo(reader.readByte());
        // ordem is a long sitting between byte reads. It has to stay in third place to match
        // writeLong in write.
        entity.setOrdem(reader.readLong());
        entity.setIdnNovo(reader.readByte());
        entity.setIdnFinalizado(reader.readByte());
        return entity;
    }

    public String[] getFields()
                               throws PersistenceException
    {
        return new String[] { "descricao", "idnAtivo", "ordem", "idnNovo",
            "idnFinalizado"};
    }

    public String[] getIndexes()
    {
        return new String[] { "descricao", "idnAtivo", "ordem", "idnNovo",
            "idnFinalizado"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk)
                      throws PersistenceException
    {
        TipoSituacaoAnotacao entity = (TipoSituacaoAnotacao) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeLong(entity.getOrdem());
        writer.writeByte(entity.getIdnNovo());
        writer.writeByte(entity.getIdnFinalizado());
    }

    /**
     * A fixed constant for this mapper; nothing here derives it.
     */
    public long getSignature()
    {
        return 198891781l;
    }

    /**
     * Returns null, so this entity declares no parent; the 0 from getParentFieldIndex goes with
     * that.
     */
    public Class getParentEntity()
    {
        return null;
    }

    public int getParentFieldIndex()
    {
        return 0;
    }
}
