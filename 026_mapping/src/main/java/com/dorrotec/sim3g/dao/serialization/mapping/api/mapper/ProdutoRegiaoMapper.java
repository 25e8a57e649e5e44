/*
 * Converts ProdutoRegiao records, which link a Regiao to a Produto, to and from entity storage
 * streams. createInstance and createLazyInstance build objects that carry only the primary key.
 * read then fills the region and product references. write emits one long id per reference in that
 * same order, region first and product second. Lazy objects keep bare ids, while full objects
 * receive the Regiao and Produto objects that the reader builds.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoRegiaoLazy;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoRegiao;
import com.dorrotec.sim3g.entity.api.model.Regiao;

/**
 * Mapper Referente a ProdutoRegiao
 */
public class ProdutoRegiaoMapper implements IMapper
{

    /**
     * Cria uma nova ProdutoRegiao com o dado Identifacador Primario
     *
     * @return nova ProdutoRegiao
     */
    @Override
    public IPrimaryKey createInstance(final long pk)
    {
        IPrimaryKey ipk = new ProdutoRegiao();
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
            // read stores raw ids in this variant by calling readLong instead of readObject, so no
            // related object is set on it.
            ILazy iLazy = new ProdutoRegiaoLazy();
            iLazy.setPK(pk);
            return iLazy;
    }

    /**
     * Le ProdutoRegiao campos do Entity Reader e@return ProdutoRegiao
     */
    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
    {
        // Both lazy and full instances must also be a ProdutoRegiao; any other IPrimaryKey fails
        // this cast with ClassCastException.
        ProdutoRegiao entity = (ProdutoRegiao) ipk;
       // A lazy instance takes the stored value as a long id; a full one gets the Regiao that
       // readObject returns for the same field.
       if (ipk instanceof ILazy)
       {
           ((ProdutoRegiaoLazy) entity).setRegiao(reader.readLong());
       }
       else
       {
           entity.setRegiao((Regiao) reader.readObject(Regiao.class));
       }
       // Product is read second, matching the order write uses, so each value lands in the field
       // it was written from.
       if (ipk instanceof ILazy)
       {
           ((ProdutoRegiaoLazy) entity).setProduto(reader.readLong());
       }
       else
       {
           entity.setProduto((Produto) reader.readObject(Produto.class));
       }
        return entity;
    }

    /**
     * Le ProdutoRegiao campos do Entity Reader e@return ProdutoRegiao
     */
    @Override
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
    {
        // No fields are consumed here, because all of this entity's data is read in read.
        ProdutoRegiao entity = (ProdutoRegiao) ipk;

        return entity;
    }


    /**
     *
     * @see com.dorrotec.persistence.api.IMapper#getFields()
     */
    @Override
    public String[] getFields() throws PersistenceException
    {
        // Names follow the read and write order, and a new array is built on each call.
        return new String[]
        {
            "regiao",
            "produto"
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
            "regiao",
            "produto"
        };
    }
    /**
     * Escreve ProdutoRegiao para o Entity Writer
     */
    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException
    {
        // Each reference becomes one long: the lazy id as stored, or the related object's id, with
        // 0 for a null reference. For example, a full instance with no Regiao and Produto id 8
        // writes 0 and then 8.
        ProdutoRegiao entity = (ProdutoRegiao) ipk;
        // Lazy instances are detected here by their ProdutoRegiaoLazy type, while read tests
        // ILazy.
        if (entity instanceof ProdutoRegiaoLazy)
            writer.writeLong(Regiao.class, ((ProdutoRegiaoLazy)entity).getIdRegiao());
        else
            writer.writeLong(Regiao.class, entity.getRegiao() != null ? entity.getRegiao().getIdRegiao() : 0);
        if (entity instanceof ProdutoRegiaoLazy)
            writer.writeLong(Produto.class, ((ProdutoRegiaoLazy)entity).getIdProduto());
        else
            writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
    }

    @Override
    public long getSignature()
    {
        return 2121959074L;
    }

    @Override
    public Class getParentEntity()
    {
        // Together with parent field index 0, returning null reports no parent entity class for
        // ProdutoRegiao.
        return null;
    }

    @Override
    public int getParentFieldIndex()
    {
        return 0;
    }
}
