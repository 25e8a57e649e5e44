/*
 * Serializes ProdutoSaldoRetirar records, which join a Parceiro, two Local references (local and
 * localFilial), a Produto and a BigDecimal quantidade. read only casts the key object. readOthers
 * consumes every field in the order write emits them: four long ids and then the quantity. Lazy
 * objects from createLazyInstance keep raw ids, while full objects get entities produced by
 * readObject. getFields and getIndexes list the same five names in that same order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoSaldoRetirarLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoSaldoRetirar;

/**
 * Mapper Referente a ProdutoSaldoRetirar
 */
public class ProdutoSaldoRetirarMapper implements IMapper
{

    /**
     * Cria uma nova ProdutoSaldoRetirar com o dado Identifacador Primario
     *
     * @return nova ProdutoSaldoRetirar
     */
    @Override
    public IPrimaryKey createInstance(final long pk)
    {
        IPrimaryKey ipk = new ProdutoSaldoRetirar();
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
            // readOthers recognises this variant through ILazy and write recognises it through its
            // ProdutoSaldoRetirarLazy type; in both places it holds ids rather than related
            // objects.
            ILazy iLazy = new ProdutoSaldoRetirarLazy();
            iLazy.setPK(pk);
            return iLazy;
    }

    /**
     * Le ProdutoSaldoRetirar campos do Entity Reader e@return ProdutoSaldoRetirar
     */
    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
    {
        // No data is taken from the stream here, because every field is read in readOthers.
        ProdutoSaldoRetirar entity = (ProdutoSaldoRetirar) ipk;

        return entity;
    }

    /**
     * Le ProdutoSaldoRetirar campos do Entity Reader e@return ProdutoSaldoRetirar
     */
    @Override
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
    {
        // Lazy and full instances must both be a ProdutoSaldoRetirar, or this cast throws
        // ClassCastException.
        ProdutoSaldoRetirar entity = (ProdutoSaldoRetirar) ipk;
       // The lazy test depends only on the instance, so all four references follow the same
       // branch, either ids or loaded objects.
       if (ipk instanceof ILazy)
       {
           ((ProdutoSaldoRetirarLazy) entity).setParceiro(reader.readLong());
       }
       else
       {
           entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
       }
       if (ipk instanceof ILazy)
       {
           ((ProdutoSaldoRetirarLazy) entity).setLocal(reader.readLong());
       }
       else
       {
           entity.setLocal((Local) reader.readObject(Local.class));
       }
       if (ipk instanceof ILazy)
       {
           ((ProdutoSaldoRetirarLazy) entity).setProduto(reader.readLong());
       }
       else
       {
           entity.setProduto((Produto) reader.readObject(Produto.class));
       }
       // localFilial is resolved with Local.class, the same type as local; only its position in
       // the stream tells the two apart.
       if (ipk instanceof ILazy)
       {
           ((ProdutoSaldoRetirarLazy) entity).setLocalFilial(reader.readLong());
       }
       else
       {
           entity.setLocalFilial((Local) reader.readObject(Local.class));
       }

       // The quantity comes last, after the four references, matching the final writeBigDecimal in
       // write.
       entity.setQuantidade(reader.readBigDecimal());
        return entity;
    }


    /**
     *
     * @see com.dorrotec.persistence.api.IMapper#getFields()
     */
    @Override
    public String[] getFields() throws PersistenceException
    {
        // Five names, in the read and write order; a new array is returned on each call.
        return new String[]
        {
            "parceiro",
            "local",
            "produto",
            "localFilial",
            "quantidade"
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
            "parceiro",
            "local",
            "produto",
            "localFilial",
            "quantidade"
        };
    }
    /**
     * Escreve ProdutoSaldoRetirar para o Entity Writer
     */
    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException
    {
        // A null reference becomes 0. For example, a full instance with Parceiro id 7, no Local,
        // Produto id 12 and no localFilial writes 7, 0, 12, 0 and then the quantity.
        ProdutoSaldoRetirar entity = (ProdutoSaldoRetirar) ipk;
        if (entity instanceof ProdutoSaldoRetirarLazy)
            writer.writeLong(Parceiro.class, ((ProdutoSaldoRetirarLazy)entity).getIdParceiro());
        else
            writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
        if (entity instanceof ProdutoSaldoRetirarLazy)
            writer.writeLong(Local.class, ((ProdutoSaldoRetirarLazy)entity).getIdLocal());
        else
            writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
        if (entity instanceof ProdutoSaldoRetirarLazy)
            writer.writeLong(Produto.class, ((ProdutoSaldoRetirarLazy)entity).getIdProduto());
        else
            writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
        // localFilial is written under Local.class and uses getIdLocal, so it shares the key type
        // of the local field.
        if (entity instanceof ProdutoSaldoRetirarLazy)
            writer.writeLong(Local.class, ((ProdutoSaldoRetirarLazy)entity).getIdLocalFilial());
        else
            writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0);
        // The quantity is passed to the writer as held; unlike the references, it has no null
        // check or 0 substitute.
        writer.writeBigDecimal(entity.getQuantidade());
    }

    @Override
    public long getSignature()
    {
        return 2099206422L;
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
