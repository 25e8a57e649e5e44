/*
 * Serializes ProdutoTipoCobranca records, which tie a TipoCobranca to a Produto, Segmento,
 * LocalFilial and GrupoProduto. createInstance and createLazyInstance make objects that hold only
 * the key. read then fills all five references in the fixed order tipoCobranca, produto, segmento,
 * localFilial, grupoProduto. write emits one long id per reference in that same order, and
 * readOthers reads nothing more. Lazy objects keep the bare ids, while full objects receive the
 * related entities returned by readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoTipoCobrancaLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoCobranca;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;

/**
 * Mapper Referente a ProdutoTipoCobranca
 */
public class ProdutoTipoCobrancaMapper implements IMapper
{

    /**
     * Cria uma nova ProdutoTipoCobranca com o dado Identifacador Primario
     *
     * @return nova ProdutoTipoCobranca
     */
    @Override
    public IPrimaryKey createInstance(final long pk)
    {
        IPrimaryKey ipk = new ProdutoTipoCobranca();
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
            // read stores readLong ids in this variant, and write takes its ids directly from the
            // getIdX getters.
            ILazy iLazy = new ProdutoTipoCobrancaLazy();
            iLazy.setPK(pk);
            return iLazy;
    }

    /**
     * Le ProdutoTipoCobranca campos do Entity Reader e@return ProdutoTipoCobranca
     */
    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
    {
        // Lazy and full instances must both be a ProdutoTipoCobranca, or this cast fails with
        // ClassCastException.
        ProdutoTipoCobranca entity = (ProdutoTipoCobranca) ipk;
       // The lazy test depends only on the instance, so all five references take the same path,
       // either raw ids or loaded objects.
       if (ipk instanceof ILazy)
       {
           ((ProdutoTipoCobrancaLazy) entity).setTipoCobranca(reader.readLong());
       }
       else
       {
           entity.setTipoCobranca((TipoCobranca) reader.readObject(TipoCobranca.class));
       }
       // Each block reads one field in turn; the order must stay tipoCobranca, produto, segmento,
       // localFilial, grupoProduto to line up with write.
       if (ipk instanceof ILazy)
       {
           ((ProdutoTipoCobrancaLazy) entity).setProduto(reader.readLong());
       }
       else
       {
           entity.setProduto((Produto) reader.readObject(Produto.class));
       }
       if (ipk instanceof ILazy)
       {
           ((ProdutoTipoCobrancaLazy) entity).setSegmento(reader.readLong());
       }
       else
       {
           entity.setSegmento((Segmento) reader.readObject(Segmento.class));
       }
       // localFilial is typed as LocalFilial here, with its own class key and id getter.
       if (ipk instanceof ILazy)
       {
           ((ProdutoTipoCobrancaLazy) entity).setLocalFilial(reader.readLong());
       }
       else
       {
           entity.setLocalFilial((LocalFilial) reader.readObject(LocalFilial.class));
       }
       // grupoProduto is the last field in the stream; nothing follows it, so readOthers has
       // nothing left to consume.
       if (ipk instanceof ILazy)
       {
           ((ProdutoTipoCobrancaLazy) entity).setGrupoProduto(reader.readLong());
       }
       else
       {
           entity.setGrupoProduto((GrupoProduto) reader.readObject(GrupoProduto.class));
       }
        return entity;
    }

    /**
     * Le ProdutoTipoCobranca campos do Entity Reader e@return ProdutoTipoCobranca
     */
    @Override
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
    {
        // Returns the instance unchanged, since read has already consumed every field.
        ProdutoTipoCobranca entity = (ProdutoTipoCobranca) ipk;


        return entity;
    }


    /**
     *
     * @see com.dorrotec.persistence.api.IMapper#getFields()
     */
    @Override
    public String[] getFields() throws PersistenceException
    {
        // Five names in the read and write order; getIndexes lists the same five.
        return new String[]
        {
            "tipoCobranca",
            "produto",
            "segmento",
            "localFilial",
            "grupoProduto"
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
            "tipoCobranca",
            "produto",
            "segmento",
            "localFilial",
            "grupoProduto"
        };
    }
    /**
     * Escreve ProdutoTipoCobranca para o Entity Writer
     */
    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException
    {
        // A null reference is written as 0. For example, a full instance with TipoCobranca id 3,
        // Produto id 40, no Segmento, LocalFilial id 2 and no GrupoProduto writes 3, 40, 0, 2, 0.
        ProdutoTipoCobranca entity = (ProdutoTipoCobranca) ipk;
        // Lazy instances are detected by their ProdutoTipoCobrancaLazy type and supply the stored
        // ids as they are.
        if (entity instanceof ProdutoTipoCobrancaLazy)
            writer.writeLong(TipoCobranca.class, ((ProdutoTipoCobrancaLazy)entity).getIdTipoCobranca());
        else
            writer.writeLong(TipoCobranca.class, entity.getTipoCobranca() != null ? entity.getTipoCobranca().getIdTipoCobranca() : 0);
        if (entity instanceof ProdutoTipoCobrancaLazy)
            writer.writeLong(Produto.class, ((ProdutoTipoCobrancaLazy)entity).getIdProduto());
        else
            writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
        if (entity instanceof ProdutoTipoCobrancaLazy)
            writer.writeLong(Segmento.class, ((ProdutoTipoCobrancaLazy)entity).getIdSegmento());
        else
            writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0);
        // localFilial is written under LocalFilial.class with getIdLocalFilial, which matches the
        // LocalFilial type that read passes to readObject.
        if (entity instanceof ProdutoTipoCobrancaLazy)
            writer.writeLong(LocalFilial.class, ((ProdutoTipoCobrancaLazy)entity).getIdLocalFilial());
        else
            writer.writeLong(LocalFilial.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocalFilial() : 0);
        if (entity instanceof ProdutoTipoCobrancaLazy)
            writer.writeLong(GrupoProduto.class, ((ProdutoTipoCobrancaLazy)entity).getIdGrupoProduto());
        else
            writer.writeLong(GrupoProduto.class, entity.getGrupoProduto() != null ? entity.getGrupoProduto().getIdGrupoProduto() : 0);
    }

    @Override
    public long getSignature()
    {
        return 1883675072L;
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
