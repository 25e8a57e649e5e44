/*
 * Serializes ProdutoSimilar pairs, in which two Produto references, produto and similar, relate
 * one product to another. read leaves the stream untouched. readOthers reads both references in
 * the order write produces them, product first and similar second. Lazy objects keep the two raw
 * ids, while full objects get Produto objects from readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoSimilarLazy;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoSimilar;

/**
 * Mapper Referente a ProdutoSimilar
 */
public class ProdutoSimilarMapper implements IMapper
{

    /**
     * Cria uma nova ProdutoSimilar com o dado Identifacador Primario
     *
     * @return nova ProdutoSimilar
     */
    @Override
    public IPrimaryKey createInstance(final long pk)
    {
        IPrimaryKey ipk = new ProdutoSimilar();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Create Lazy Instance
     * @param pk
     * @return ILazy
     */
    public ILazy createLazyInstance(long pk)
    {
            // readOthers detects this variant through ILazy and stores ids in it with readLong.
            ILazy iLazy = new ProdutoSimilarLazy();
            iLazy.setPK(pk);
            return iLazy;
    }

    /**
     * Le ProdutoSimilar campos do Entity Reader e@return ProdutoSimilar
     */
    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
    {
        // No field is read here, because both references are consumed in readOthers.
        ProdutoSimilar entity = (ProdutoSimilar) ipk;

        return entity;
    }

    /**
     * Le ProdutoSimilar campos do Entity Reader e@return ProdutoSimilar
     */
    @Override
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
    {
        ProdutoSimilar entity = (ProdutoSimilar) ipk;
       // Both fields are Produto, so only their position separates them: swapping these two blocks
       // would swap produto and similar without raising any error.
       if (ipk instanceof ILazy)
       {
           ((ProdutoSimilarLazy) entity).setProduto(reader.readLong());
       }
       else
       {
           entity.setProduto((Produto) reader.readObject(Produto.class));
       }
       if (ipk instanceof ILazy)
       {
           ((ProdutoSimilarLazy) entity).setSimilar(reader.readLong());
       }
       else
       {
           // similar is resolved with Produto.class, the same type as produto.
           entity.setSimilar((Produto) reader.readObject(Produto.class));
       }
        return entity;
    }


    /**
     *
     * @see com.dorrotec.persistence.api.IMapper#getFields()
     */
    @Override
    public String[] getFields() throws PersistenceException
    {
        // Two names, in the read and write order, held in a new array on each call.
        return new String[]
        {
            "produto",
            "similar"
        };
    }

    /**
     *
     * @see com.dorrotec.persistence.api.IMapper#getIndexes()
     */
    @Override
    public String[] getIndexes()
    {
        return new String[]
        {
            "produto",
            "similar"
        };
    }
    /**
     * Escreve ProdutoSimilar para o Entity Writer
     */
    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException
    {
        ProdutoSimilar entity = (ProdutoSimilar) ipk;
        // Each reference becomes one long, taken from the lazy id or from the loaded Produto's
        // getIdProduto, with 0 for null. For example, product 5 marked similar to product 9 writes
        // 5 and then 9.
        if (entity instanceof ProdutoSimilarLazy)
            writer.writeLong(Produto.class, ((ProdutoSimilarLazy)entity).getIdProduto());
        else
            writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
        // similar is also keyed under Produto.class and uses getIdProduto, so readOthers resolves
        // it as a Produto.
        if (entity instanceof ProdutoSimilarLazy)
            writer.writeLong(Produto.class, ((ProdutoSimilarLazy)entity).getIdSimilar());
        else
            writer.writeLong(Produto.class, entity.getSimilar() != null ? entity.getSimilar().getIdProduto() : 0);
    }

    @Override
    public long getSignature()
    {
        return 2771919583L;
    }

    @Override
    public Class getParentEntity()
    {
        // Null, with parent field index 0, reports no parent entity class.
        return null;
    }

    @Override
    public int getParentFieldIndex()
    {
        return 0;
    }
}
