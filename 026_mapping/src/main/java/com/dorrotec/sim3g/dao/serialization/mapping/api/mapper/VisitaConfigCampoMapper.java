/*
 * Converts VisitaConfigCampo entities to and from a field stream. read takes the leading
 * idnObrigatorio byte, readOthers takes the three references and the trailing ordem long, and
 * write emits all five values in that same combined order. getFields lists the names in that order
 * too, so a field moved in one method has to move in write, both readers and the name lists
 * together. createInstance and createLazyInstance produce the full or lazy entity that the readers
 * then fill. A lazy instance keeps each reference as a raw id, while a full one gets resolved
 * objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.VisitaConfigCampoLazy;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.VisitaConfig;
import com.dorrotec.sim3g.entity.api.model.VisitaConfigCampo;
import com.dorrotec.sim3g.entity.api.model.VisitaTipo;

public class VisitaConfigCampoMapper implements IMapper {

    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new VisitaConfigCampo();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new VisitaConfigCampoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }
    
            
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        // The cast expects an instance produced by createInstance or createLazyInstance; any other
        // IPrimaryKey fails here with a ClassCastException.
        final VisitaConfigCampo entity = (VisitaConfigCampo) ipk;

        entity.setIdnObrigatorio(reader.readByte());
                	
        return entity;
    }

    
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        final VisitaConfigCampo entity = (VisitaConfigCampo) ipk;

        // A lazy instance takes just the stored long id, so the related VisitaConfig is not loaded
        // here. A full instance has the reader resolve the object through readObject. The same
        // split repeats for campo and visitaTipo below.
        if (ipk instanceof ILazy)
        {
            ((VisitaConfigCampoLazy)entity).setVisitaConfig(reader.readLong());
        }
        else
        {
            entity.setVisitaConfig( (VisitaConfig) reader.readObject(VisitaConfig.class) );
        }
            
    
        if (ipk instanceof ILazy)
        {
            ((VisitaConfigCampoLazy)entity).setCampo(reader.readLong());
        }
        else
        {
            entity.setCampo( (Campo) reader.readObject(Campo.class) );
        }
            
    
        if (ipk instanceof ILazy)
        {
            ((VisitaConfigCampoLazy)entity).setVisitaTipo(reader.readLong());
        }
        else
        {
            entity.setVisitaTipo( (VisitaTipo) reader.readObject(VisitaTipo.class) );
        }
            
        // ordem is the last value write emits, so it has to stay the last read here.
        entity.setOrdem(reader.readLong());
                	
        return entity;
    }


    public String[] getFields() throws PersistenceException
    {
        return new String[]{
                "idnObrigatorio"
                , "visitaConfig"
                , "campo"
                , "visitaTipo"
                , "ordem"
        };
    }

    
    public String[] getIndexes()
    {
        return new String[]{
                "idnObrigatorio"
                , "visitaConfig"
                , "campo"
                , "visitaTipo"
                , "ordem"
        };
    }


    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        final VisitaConfigCampo entity = (VisitaConfigCampo) ipk;

        writer.writeByte(entity.getIdnObrigatorio());
                                    
        // For a lazy instance the stored id is written as it is: an id of 42 goes out as 42
        // without touching the related object. A full instance writes the related entity's id, or
        // 0 when the reference is null.
        if (entity instanceof VisitaConfigCampoLazy)
        {
            writer.writeLong(VisitaConfig.class,  ((VisitaConfigCampoLazy)entity).getIdVisitaConfig());
        }
        else
        {
            writer.writeLong(VisitaConfig.class, (entity.getVisitaConfig() != null ? entity.getVisitaConfig().getIdVisitaConfig() : 0));
        }
                                    
        if (entity instanceof VisitaConfigCampoLazy)
        {
            writer.writeLong(Campo.class,  ((VisitaConfigCampoLazy)entity).getIdCampo());
        }
        else
        {
            writer.writeLong(Campo.class, (entity.getCampo() != null ? entity.getCampo().getIdCampo() : 0));
        }
                                    
        if (entity instanceof VisitaConfigCampoLazy)
        {
            writer.writeLong(VisitaTipo.class,  ((VisitaConfigCampoLazy)entity).getIdVisitaTipo());
        }
        else
        {
            writer.writeLong(VisitaTipo.class, (entity.getVisitaTipo() != null ? entity.getVisitaTipo().getIdVisitaTipo() : 0));
        }
        // Written last to match the position readOthers reads it from.
        writer.writeLong(entity.getOrdem());
                	
    }


    public long getSignature()
    {
            return 757421288;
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
