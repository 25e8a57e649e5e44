/*
 * Converts BemPatrimonialImovel entities to and from a field stream. The full form has resolved
 * BemPatrimonial and UnidadeMedida objects, and the lazy form has only their ids. After
 * createInstance or createLazyInstance sets the key, readOthers reads bemPatrimonial,
 * unidadeMedidaTamanho, descricao and tamanho in that order, and write emits them in the same
 * order, matching getFields. Reordering any one of the three without the others would make the
 * reader take one field's data as another's.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.BemPatrimonialImovelLazy;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonial;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonialImovel;

public class BemPatrimonialImovelMapper
    implements IMapper
{
    public BemPatrimonialImovelMapper()
    {
    }

    public IPrimaryKey createInstance(
        final long pk)
    {
        final BemPatrimonialImovel entity;

        entity = new BemPatrimonialImovel();
        entity.setPK(pk);

        return entity;
    }

    public ILazy createLazyInstance(
        final long pk)
    {
        final BemPatrimonialImovelLazy entity;

        entity = new BemPatrimonialImovelLazy();
        entity.setPK(pk);

        return entity;
    }

    /**
     * Reads nothing from rd; the cast and return leave all four fields to readOthers.
     */
    public IPrimaryKey read(
        final IEntityReader rd,
        final IPrimaryKey ipk)
        throws PersistenceException
    {
        final BemPatrimonialImovel entity;

        entity = (BemPatrimonialImovel)ipk;

        return entity;
    }

    public IPrimaryKey readOthers(
        final IEntityReader rd,
        final IPrimaryKey ipk)
        throws PersistenceException
    {
        final BemPatrimonialImovel entity;

        // Each reference branches on ILazy. The lazy instance, cast to BemPatrimonialImovelLazy,
        // stores the long id, and the full one receives the object the reader returns for that
        // class. The two plain values, a string and a BigDecimal, follow with no branch.
        entity = (BemPatrimonialImovel)ipk;

        //bemPatrimonial
        if (ipk instanceof ILazy)
        {
            ((BemPatrimonialImovelLazy)entity).setBemPatrimonial(rd.readLong());
        }
        else
        {
            entity.setBemPatrimonial((BemPatrimonial)rd.readObject(BemPatrimonial.class));
        }

        //unidadeMedidaTamanho
        if (ipk instanceof ILazy)
        {
            ((BemPatrimonialImovelLazy)entity).setUnidadeMedidaTamanho(rd.readLong());
        }
        else
        {
            entity.setUnidadeMedidaTamanho((UnidadeMedida)rd.readObject(UnidadeMedida.class));
        }

        //descricao
        entity.setDescricao(rd.readString());

        //tamanho
        entity.setTamanho(rd.readBigDecimal());

        // Returns ipk itself, filled in place.
        return entity;
    }

    public long getSignature()
    {
        // A fixed constant that is not computed from the field list.
        return 3708487536L;
    }

    public String[] getFields()
        throws PersistenceException
    {
        return new String[]
        {
            "bemPatrimonial", "unidadeMedidaTamanho", "descricao", "tamanho" };
    }

    public String[] getIndexes()
    {
        // Matches getFields name for name, so all four fields are indexed.
        return new String[]
        {
            "bemPatrimonial", "unidadeMedidaTamanho", "descricao", "tamanho" };
    }

    /**
     * The unit reference is written under UnidadeMedida.class, the same class readOthers passes to
     * readObject at that position.
     */
    public void write(
        final IEntityWriter  writer,
        final IPrimaryKey   ipk)
        throws PersistenceException
    {
        final BemPatrimonialImovel entity;

        entity = (BemPatrimonialImovel)ipk;
        
        //bemPatrimonial
        if (entity instanceof BemPatrimonialImovelLazy)
        {
            writer.writeLong(
                BemPatrimonial.class,
                ((BemPatrimonialImovelLazy)entity).getIdBemPatrimonial());
        }
        else
        {
            writer.writeLong(
                BemPatrimonial.class,
                (entity.getBemPatrimonial() != null ? entity.getBemPatrimonial().getIdBemPatrimonial() : 0));
        }

        //unidadeMedidaTamanho
        if (entity instanceof BemPatrimonialImovelLazy)
        {
            writer.writeLong(
                UnidadeMedida.class,
                ((BemPatrimonialImovelLazy)entity).getIdUnidadeMedidaTamanho());
        }
        else
        {
            // A null size unit becomes 0; otherwise the unit's getIdUnidadeMedida() is written.
            writer.writeLong(
                UnidadeMedida.class,
                (entity.getUnidadeMedidaTamanho() != null ? entity.getUnidadeMedidaTamanho().getIdUnidadeMedida() : 0));
        }

        //descricao
        writer.writeString(entity.getDescricao());

        //tamanho
        writer.writeBigDecimal(entity.getTamanho());
    }

    /**
     * No parent entity is declared, and the companion field index is 0.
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
