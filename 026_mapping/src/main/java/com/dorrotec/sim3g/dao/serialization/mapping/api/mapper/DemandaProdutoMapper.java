/*
 * Serializes the link between a Demanda and a Produto for entity storage. createInstance and
 * createLazyInstance build an empty full or lazy entity that carries the primary key. read and
 * readOthers then fill it from an IEntityReader, and write emits it through an IEntityWriter. Both
 * references sit in the second read group, so read consumes nothing and readOthers reads demanda
 * then produto, the same order that write emits them and getFields lists them. A lazy instance
 * takes each reference as a long id, while a full instance takes the object resolved by
 * readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DemandaProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Demanda;
import com.dorrotec.sim3g.entity.api.model.DemandaProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class DemandaProdutoMapper implements IMapper
{
    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new DemandaProduto();
        ipk.setPK(pk);
        return ipk;
    }
    
    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new DemandaProdutoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        // No fields are read here, because this entity keeps nothing in the first read group, so
        // the reader is left where it was for readOthers.
        DemandaProduto entity = (DemandaProduto) ipk;

        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        DemandaProduto entity = (DemandaProduto) ipk;

        // A lazy instance takes the raw Demanda id through readLong, and a full instance takes the
        // object resolved by readObject; the Produto reference below branches the same way.
        if (ipk instanceof ILazy)
        {
            ((DemandaProdutoLazy) entity).setDemanda(reader.readLong());
        }
        else
        {
            entity.setDemanda((Demanda) reader.readObject(Demanda.class));
        }

        if (ipk instanceof ILazy)
        {
            ((DemandaProdutoLazy) entity).setProduto(reader.readLong());
        }
        else
        {
            entity.setProduto((Produto) reader.readObject(Produto.class));
        }

        return entity;
    }

    public String[] getFields() throws PersistenceException
    {
        return new String[] { "demanda", "produto" };
    }

    public String[] getIndexes()
    {
        return new String[] { "demanda", "produto" };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        DemandaProduto entity = (DemandaProduto) ipk;

        if (entity instanceof DemandaProdutoLazy)
        {
            writer.writeLong(Demanda.class, ((DemandaProdutoLazy) entity).getIdDemanda());
        }
        else
        {
            // A full instance with no Demanda is written as id 0; otherwise the id comes from
            // getIdDemanda of the referenced object.
            writer.writeLong(Demanda.class, (entity.getDemanda() != null ? entity.getDemanda().getIdDemanda() : 0));
        }

        if (entity instanceof DemandaProdutoLazy)
        {
            writer.writeLong(Produto.class, ((DemandaProdutoLazy) entity).getIdProduto());
        }
        else
        {
            // As with Demanda, a null Produto is written as 0, and the id is taken from
            // getIdProduto.
            writer.writeLong(Produto.class, (entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0));
        }
    }

    public long getSignature()
    {
        return 3727535454l;
    }

    public Class getParentEntity()
    {
        // Returns null as the parent entity; getParentFieldIndex returns 0 alongside it.
        return null;
    }

    public int getParentFieldIndex()
    {
        return 0;
    }

}
