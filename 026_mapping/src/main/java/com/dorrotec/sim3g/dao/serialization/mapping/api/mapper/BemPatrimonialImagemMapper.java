/*
 * Converts BemPatrimonialImagem entities to and from a field stream. The full form holds resolved
 * Imagem and BemPatrimonial objects, and the lazy form holds only their ids. createInstance or
 * createLazyInstance makes an empty keyed entity, readOthers fills it in the order imagem,
 * bemPatrimonial, idnExportado, and write emits the same three values in that order, matching
 * getFields. A null reference is written as id 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.BemPatrimonialImagemLazy;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonial;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonialImagem;

public class BemPatrimonialImagemMapper
    implements IMapper
{
    public BemPatrimonialImagemMapper()
    {
    }

    public IPrimaryKey createInstance(
        final long pk)
    {
        final BemPatrimonialImagem entity;

        entity = new BemPatrimonialImagem();
        entity.setPK(pk);

        return entity;
    }

    public ILazy createLazyInstance(
        final long pk)
    {
        final BemPatrimonialImagemLazy entity;

        entity = new BemPatrimonialImagemLazy();
        entity.setPK(pk);

        return entity;
    }

    /**
     * Consumes nothing from rd and only casts ipk back; readOthers reads all three stored values.
     */
    public IPrimaryKey read(
        final IEntityReader rd,
        final IPrimaryKey ipk)
        throws PersistenceException
    {
        final BemPatrimonialImagem entity;

        entity = (BemPatrimonialImagem)ipk;

        return entity;
    }

    public IPrimaryKey readOthers(
        final IEntityReader rd,
        final IPrimaryKey ipk)
        throws PersistenceException
    {
        final BemPatrimonialImagem entity;

        // The two reference fields branch on ILazy. A lazy instance is cast to
        // BemPatrimonialImagemLazy and keeps the raw long, while a full one receives the object
        // the reader builds for the class.
        entity = (BemPatrimonialImagem)ipk;

        //imagem
        if (ipk instanceof ILazy)
        {
            ((BemPatrimonialImagemLazy)entity).setImagem(rd.readLong());
        }
        else
        {
            entity.setImagem((Imagem)rd.readObject(Imagem.class));
        }

        //bemPatrimonial
        if (ipk instanceof ILazy)
        {
            ((BemPatrimonialImagemLazy)entity).setBemPatrimonial(rd.readLong());
        }
        else
        {
            entity.setBemPatrimonial((BemPatrimonial)rd.readObject(BemPatrimonial.class));
        }

        //idnExportado
        entity.setIdnExportado(rd.readByte());

        // Returns ipk itself, filled in place.
        return entity;
    }

    public long getSignature()
    {
        // A fixed constant that is not computed from the field list.
        return 1376743025L;
    }

    public String[] getFields()
        throws PersistenceException
    {
        return new String[]
        {
            "imagem", "bemPatrimonial", "idnExportado" };
    }

    public String[] getIndexes()
    {
        // Returns the same three names as getFields, so each field is indexed.
        return new String[]
        {
            "imagem", "bemPatrimonial", "idnExportado" };
    }

    public void write(
        final IEntityWriter  writer,
        final IPrimaryKey   ipk)
        throws PersistenceException
    {
        final BemPatrimonialImagem entity;

        entity = (BemPatrimonialImagem)ipk;
        
        //imagem
        if (entity instanceof BemPatrimonialImagemLazy)
        {
            writer.writeLong(
                Imagem.class,
                ((BemPatrimonialImagemLazy)entity).getIdImagem());
        }
        else
        {
            // For the full variant, a null Imagem is written as 0; otherwise its getIdImagem()
            // goes into the stream under Imagem.class.
            writer.writeLong(
                Imagem.class,
                (entity.getImagem() != null ? entity.getImagem().getIdImagem() : 0));
        }

        //bemPatrimonial
        if (entity instanceof BemPatrimonialImagemLazy)
        {
            writer.writeLong(
                BemPatrimonial.class,
                ((BemPatrimonialImagemLazy)entity).getIdBemPatrimonial());
        }
        else
        {
            writer.writeLong(
                BemPatrimonial.class,
                (entity.getBemPatrimonial() != null ? entity.getBemPatrimonial().getIdBemPatrimonial() : 0));
        }

        //idnExportado
        writer.writeByte(entity.getIdnExportado());
    }

    /**
     * No parent entity is declared, and the parent field index below is 0.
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
