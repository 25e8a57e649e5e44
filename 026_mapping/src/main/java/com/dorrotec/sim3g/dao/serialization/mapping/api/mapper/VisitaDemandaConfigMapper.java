/*
 * Converts VisitaDemandaConfig entities to and from a field stream. read takes the idnObrigatorio
 * byte and the dias decimal. readOthers takes the demandaConfig and visitaConfig references and
 * the ordem long. write emits these five values in that combined order. A lazy instance keeps
 * references as raw ids, and a full one has them resolved through readObject. Its visitaConfig
 * field is the name VisitaConfigMapper passes when reading and writing its
 * visitaDemandaConfigList.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.VisitaDemandaConfigLazy;
import com.dorrotec.sim3g.entity.api.model.DemandaConfig;
import com.dorrotec.sim3g.entity.api.model.VisitaConfig;
import com.dorrotec.sim3g.entity.api.model.VisitaDemandaConfig;

public class VisitaDemandaConfigMapper implements IMapper {

    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new VisitaDemandaConfig();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new VisitaDemandaConfigLazy();
        iLazy.setPK(pk);
        return iLazy;
    }
    
            
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        final VisitaDemandaConfig entity = (VisitaDemandaConfig) ipk;

        // read handles the two plain values that come before the references, byte first and then
        // decimal. readOthers continues from the value after dias.
        entity.setIdnObrigatorio(reader.readByte());
                	
        entity.setDias(reader.readBigDecimal());
                	
        return entity;
    }

    
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        final VisitaDemandaConfig entity = (VisitaDemandaConfig) ipk;

        // A lazy instance stores only the long id. A full instance receives the DemandaConfig
        // resolved by readObject. The same split applies to visitaConfig below.
        if (ipk instanceof ILazy)
        {
            ((VisitaDemandaConfigLazy)entity).setDemandaConfig(reader.readLong());
        }
        else
        {
            entity.setDemandaConfig( (DemandaConfig) reader.readObject(DemandaConfig.class) );
        }
            
    
        if (ipk instanceof ILazy)
        {
            ((VisitaDemandaConfigLazy)entity).setVisitaConfig(reader.readLong());
        }
        else
        {
            entity.setVisitaConfig( (VisitaConfig) reader.readObject(VisitaConfig.class) );
        }
            
        // ordem is written last, so it is read last.
        entity.setOrdem(reader.readLong());
                	
        return entity;
    }


    public String[] getFields() throws PersistenceException
    {
        return new String[]{
                "idnObrigatorio"
                , "dias"
                , "demandaConfig"
                , "visitaConfig"
                , "ordem"
        };
    }

    
    public String[] getIndexes()
    {
        return new String[]{
                "idnObrigatorio"
                , "dias"
                , "demandaConfig"
                , "visitaConfig"
                , "ordem"
        };
    }


    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        final VisitaDemandaConfig entity = (VisitaDemandaConfig) ipk;

        // The byte and the decimal go first so that read, which runs on just these two, finds them
        // at the start.
        writer.writeByte(entity.getIdnObrigatorio());
                                    
        writer.writeBigDecimal(entity.getDias());
                                    
        // A lazy instance writes its stored id unchanged. A full one writes the referenced id, or
        // 0 when demandaConfig is null.
        if (entity instanceof VisitaDemandaConfigLazy)
        {
            writer.writeLong(DemandaConfig.class,  ((VisitaDemandaConfigLazy)entity).getIdDemandaConfig());
        }
        else
        {
            writer.writeLong(DemandaConfig.class, (entity.getDemandaConfig() != null ? entity.getDemandaConfig().getIdDemandaConfig() : 0));
        }
                                    
        if (entity instanceof VisitaDemandaConfigLazy)
        {
            writer.writeLong(VisitaConfig.class,  ((VisitaDemandaConfigLazy)entity).getIdVisitaConfig());
        }
        else
        {
            writer.writeLong(VisitaConfig.class, (entity.getVisitaConfig() != null ? entity.getVisitaConfig().getIdVisitaConfig() : 0));
        }
        writer.writeLong(entity.getOrdem());
                	
    }


    public long getSignature()
    {
            return 3627401732L;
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
