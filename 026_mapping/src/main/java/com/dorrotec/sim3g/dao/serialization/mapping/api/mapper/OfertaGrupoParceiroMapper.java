/*
 * Converts an OfertaGrupoParceiro, which holds only references to an Oferta and a GrupoParceiro,
 * to and from a sequential field stream. read consumes nothing, and readOthers reads both
 * references in the order that write writes them and getFields lists them. Lazy instances hold
 * each reference as a raw long id, and full ones get it resolved by readObject. write emits the
 * referenced id, or 0 for a null reference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OfertaGrupoParceiroLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Oferta;
import com.dorrotec.sim3g.entity.api.model.OfertaGrupoParceiro;

public class OfertaGrupoParceiroMapper implements IMapper
{
    /**
     * Builds a full entity with only its primary key set.
     */
    public IPrimaryKey createInstance(long id)
    {
        IPrimaryKey ipk=new OfertaGrupoParceiro();
        ipk.setPK(id);
        return ipk;
    }

    /**
     * Lazy counterpart of createInstance; the setters on OfertaGrupoParceiroLazy take the
     * references as raw ids.
     */
    public ILazy createLazyInstance(long id)
    {
        ILazy iLazy=new OfertaGrupoParceiroLazy();
        iLazy.setPK(id);
        return iLazy;
    }

    /**
     * Returns the entity as given; both references are left to readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        //Read first indexes
        OfertaGrupoParceiro entity=(OfertaGrupoParceiro) ipk;
        return entity;
    }
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        //Read others fields
        OfertaGrupoParceiro entity=(OfertaGrupoParceiro) ipk;
        // Oferta comes first and GrupoParceiro second, matching write. Swapping only one side
        // would put each id into the other field.
        if (ipk instanceof ILazy)
        {
            ((OfertaGrupoParceiroLazy)entity).setOferta(reader.readLong());
        }
        else 
            entity.setOferta((Oferta)reader.readObject(Oferta.class));
        if (ipk instanceof ILazy)
        {
            ((OfertaGrupoParceiroLazy)entity).setGrupoParceiro(reader.readLong());
        }
        else 
            entity.setGrupoParceiro((GrupoParceiro)reader.readObject(GrupoParceiro.class));
        return entity;
    }

    public String[] getFields() throws PersistenceException
    {
        return new String[]{       
            "oferta",
            "grupoParceiro"
        };
    }
    public String[] getIndexes()
    {
        return new String[]{
            "oferta",
            "grupoParceiro"
        };
    }
    /**
     * Example: a full instance with oferta null and a GrupoParceiro of id 7 writes 0, then 7.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        OfertaGrupoParceiro entity=(OfertaGrupoParceiro) ipk;
        if(entity instanceof OfertaGrupoParceiroLazy)
            writer.writeLong(Oferta.class, ((OfertaGrupoParceiroLazy)entity).getIdOferta());
        else 
            writer.writeLong(Oferta.class, entity.getOferta()!=null?entity.getOferta().getIdOferta() : 0);
        if(entity instanceof OfertaGrupoParceiroLazy)
            writer.writeLong(GrupoParceiro.class, ((OfertaGrupoParceiroLazy)entity).getIdGrupoParceiro());
        else 
            writer.writeLong(GrupoParceiro.class, entity.getGrupoParceiro()!=null?entity.getGrupoParceiro().getIdGrupoParceiro() : 0);
    }
    /**
     * Fixed constant returned unchanged.
     */
    public long getSignature()
    {
        return 3998806068L;
    }
    /**
     * Returns null with index 0 from getParentFieldIndex, so no parent entity is declared.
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
