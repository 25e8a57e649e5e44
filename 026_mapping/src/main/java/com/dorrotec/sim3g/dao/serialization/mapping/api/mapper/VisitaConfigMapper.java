/*
 * Converts VisitaConfig entities to and from a field stream. read takes the leading idnAtivo byte,
 * readOthers takes four references and then two child lists, and write emits them in that same
 * sequence. Each reference is kept as a raw id for a lazy instance and as a resolved object
 * otherwise. The child lists are linked through the field name "visitaConfig", which is the field
 * VisitaConfigCampoMapper and VisitaDemandaConfigMapper list. Renaming that field there means
 * changing the strings here too. getIndexes names the same fields as getFields except the two
 * lists.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.VisitaConfigLazy;
import com.dorrotec.sim3g.entity.api.model.Segmentacao;
import com.dorrotec.sim3g.entity.api.model.VisitaConfig;
import com.dorrotec.sim3g.entity.api.model.VisitaConfigCampo;
import com.dorrotec.sim3g.entity.api.model.VisitaDemandaConfig;
import com.dorrotec.sim3g.entity.api.model.VisitaTipo;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

public class VisitaConfigMapper implements IMapper {

    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new VisitaConfig();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new VisitaConfigLazy();
        iLazy.setPK(pk);
        return iLazy;
    }
    
            
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        // The cast expects an instance from createInstance or createLazyInstance; any other type
        // fails with a ClassCastException.
        final VisitaConfig entity = (VisitaConfig) ipk;

        entity.setIdnAtivo(reader.readByte());
                	
        return entity;
    }

    
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        final VisitaConfig entity = (VisitaConfig) ipk;

        // The lazy path stores only the id read from the stream. The full path has readObject
        // return the related VisitaTipo.
        if (ipk instanceof ILazy)
        {
            ((VisitaConfigLazy)entity).setVisitaTipo(reader.readLong());
        }
        else
        {
            entity.setVisitaTipo( (VisitaTipo) reader.readObject(VisitaTipo.class) );
        }
            
    
        // visitaTipoSuperior is a second VisitaTipo reference. Only its position in the stream
        // tells it apart from visitaTipo, so these two reads must keep this order.
        if (ipk instanceof ILazy)
        {
            ((VisitaConfigLazy)entity).setVisitaTipoSuperior(reader.readLong());
        }
        else
        {
            entity.setVisitaTipoSuperior( (VisitaTipo) reader.readObject(VisitaTipo.class) );
        }
            
    
        if (ipk instanceof ILazy)
        {
            ((VisitaConfigLazy)entity).setSegmentacao(reader.readLong());
        }
        else
        {
            entity.setSegmentacao( (Segmentacao) reader.readObject(Segmentacao.class) );
        }
            
    
        if (ipk instanceof ILazy)
        {
            ((VisitaConfigLazy)entity).setCultura(reader.readLong());
        }
        else
        {
            entity.setCultura( (Cultura) reader.readObject(Cultura.class) );
        }
            
        // The children are fetched using the owner ipk and the child class's "visitaConfig" field,
        // not read from inline values. The campo list comes before the demanda list, here and in
        // write.
        entity.setVisitaConfigCampoList( reader.readOneToManyList(ipk, VisitaConfigCampo.class, "visitaConfig") );
        entity.setVisitaDemandaConfigList( reader.readOneToManyList(ipk, VisitaDemandaConfig.class, "visitaConfig") );
                	
        return entity;
    }


    public String[] getFields() throws PersistenceException
    {
        return new String[]{
                "idnAtivo"
                , "visitaTipo"
                , "visitaTipoSuperior"
                , "segmentacao"
                , "cultura"
                , "visitaConfigCampoList"
                , "visitaDemandaConfigList"
        };
    }

    
    public String[] getIndexes()
    {
        // The two list fields are left out, so only the byte flag and the four references are
        // named as indexes.
        return new String[]{
                "idnAtivo"
                , "visitaTipo"
                , "visitaTipoSuperior"
                , "segmentacao"
                , "cultura"
        };
    }


    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        final VisitaConfig entity = (VisitaConfig) ipk;

        writer.writeByte(entity.getIdnAtivo());
                                    
        // A lazy instance writes its stored id directly. A full one writes the related entity's
        // id, or 0 when the reference is null: a missing visitaTipo is stored as 0.
        if (entity instanceof VisitaConfigLazy)
        {
            writer.writeLong(VisitaTipo.class,  ((VisitaConfigLazy)entity).getIdVisitaTipo());
        }
        else
        {
            writer.writeLong(VisitaTipo.class, (entity.getVisitaTipo() != null ? entity.getVisitaTipo().getIdVisitaTipo() : 0));
        }
                                    
        if (entity instanceof VisitaConfigLazy)
        {
            // Both VisitaTipo references pass VisitaTipo.class, so only their order separates them
            // when read back.
            writer.writeLong(VisitaTipo.class,  ((VisitaConfigLazy)entity).getIdVisitaTipoSuperior());
        }
        else
        {
            writer.writeLong(VisitaTipo.class, (entity.getVisitaTipoSuperior() != null ? entity.getVisitaTipoSuperior().getIdVisitaTipo() : 0));
        }
                                    
        if (entity instanceof VisitaConfigLazy)
        {
            writer.writeLong(Segmentacao.class,  ((VisitaConfigLazy)entity).getIdSegmentacao());
        }
        else
        {
            writer.writeLong(Segmentacao.class, (entity.getSegmentacao() != null ? entity.getSegmentacao().getIdSegmentacao() : 0));
        }
                                    
        if (entity instanceof VisitaConfigLazy)
        {
            writer.writeLong(Cultura.class,  ((VisitaConfigLazy)entity).getIdCultura());
        }
        else
        {
            writer.writeLong(Cultura.class, (entity.getCultura() != null ? entity.getCultura().getIdCultura() : 0));
        }
        // The child lists go after all reference ids, matching where readOthers reads them back,
        // and keep the same campo-then-demanda order.
        writer.writeOneToManyList(ipk, entity.getVisitaConfigCampoList(), VisitaConfigCampo.class, "visitaConfig");
        writer.writeOneToManyList(ipk, entity.getVisitaDemandaConfigList(), VisitaDemandaConfig.class, "visitaConfig");
                	
    }


    public long getSignature()
    {
            return 1378717273;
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
