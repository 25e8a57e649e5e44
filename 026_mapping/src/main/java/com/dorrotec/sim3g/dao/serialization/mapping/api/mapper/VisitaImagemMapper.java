/*
 * Converts VisitaImagem entities to and from a field stream. read consumes nothing, so readOthers
 * reads all five values: the visita reference, the description string, the image bytes, and then
 * the latitude and longitude decimals. write emits them in that same order. For a lazy instance
 * the visita reference is kept as a raw id instead of a resolved object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.VisitaImagemLazy;
import com.dorrotec.sim3g.entity.api.model.Visita;
import com.dorrotec.sim3g.entity.api.model.VisitaImagem;

public class VisitaImagemMapper implements IMapper {

    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new VisitaImagem();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new VisitaImagemLazy();
        iLazy.setPK(pk);
        return iLazy;
    }
    
            
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        // Returns the instance unchanged. The first stored value, the visita reference, is
        // consumed by readOthers instead.
        final VisitaImagem entity = (VisitaImagem) ipk;

        return entity;
    }

    
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        final VisitaImagem entity = (VisitaImagem) ipk;

        // A lazy instance takes just the long id, and a full instance gets the Visita resolved by
        // readObject.
        if (ipk instanceof ILazy)
        {
            ((VisitaImagemLazy)entity).setVisita(reader.readLong());
        }
        else
        {
            entity.setVisita( (Visita) reader.readObject(Visita.class) );
        }
            
        // The string and the byte array follow the reference in the same order write produces
        // them.
        entity.setDescricao(reader.readString());
                                
        entity.setImagem(reader.readByteArray());
                                    
        // Latitude comes before longitude. Swapping the order in only one of read or write would
        // exchange the two coordinates without any error.
        entity.setLatitude(reader.readBigDecimal());
                                    
        entity.setLongitude(reader.readBigDecimal());
                	
        return entity;
    }


    public String[] getFields() throws PersistenceException
    {
        return new String[]{
                "visita"
                , "descricao"
                , "imagem"
                , "latitude"
                , "longitude"
        };
    }

    
    public String[] getIndexes()
    {
        return new String[]{
                "visita"
                , "descricao"
                , "imagem"
                , "latitude"
                , "longitude"
        };
    }


    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        final VisitaImagem entity = (VisitaImagem) ipk;

        // A lazy instance writes its stored id directly. A full one writes the visita's id, or 0
        // when visita is null.
        if (entity instanceof VisitaImagemLazy)
        {
            writer.writeLong(Visita.class,  ((VisitaImagemLazy)entity).getIdVisita());
        }
        else
        {
            writer.writeLong(Visita.class, (entity.getVisita() != null ? entity.getVisita().getIdVisita() : 0));
        }
        writer.writeString(entity.getDescricao());
                                    
        writer.writeByteArray(entity.getImagem());
                                    
        writer.writeBigDecimal(entity.getLatitude());
                                    
        writer.writeBigDecimal(entity.getLongitude());
                	
    }


    public long getSignature()
    {
            return 1522678221;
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
