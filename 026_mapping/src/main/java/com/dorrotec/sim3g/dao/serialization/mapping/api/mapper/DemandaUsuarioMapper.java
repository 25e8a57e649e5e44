/*
 * Serializes the link between a Demanda and a Usuario. The demanda reference is read in the first
 * group by read and the usuario reference in the second by readOthers. write emits both in that
 * order, matching getFields. Each reference is kept as a long id in a lazy instance and as a
 * resolved object in a full one. On write, a lazy instance supplies its stored ids and a full
 * instance supplies the ids of its objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DemandaUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.Demanda;
import com.dorrotec.sim3g.entity.api.model.DemandaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class DemandaUsuarioMapper implements IMapper
{
    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new DemandaUsuario();
        ipk.setPK(pk);
        return ipk;
    }
    
    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new DemandaUsuarioLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        DemandaUsuario entity = (DemandaUsuario) ipk;

        // A lazy instance takes only the Demanda id through readLong; the cast to
        // DemandaUsuarioLazy depends on the instance being that class, as createLazyInstance
        // builds it.
        if (ipk instanceof ILazy)
        {
            ((DemandaUsuarioLazy) entity).setDemanda(reader.readLong());
        }
        else
        {
            entity.setDemanda((Demanda) reader.readObject(Demanda.class));
        }

        // Returns the same instance it was given, now holding the demanda reference; the usuario
        // is still to be read by readOthers.
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        DemandaUsuario entity = (DemandaUsuario) ipk;

        if (ipk instanceof ILazy)
        {
            ((DemandaUsuarioLazy) entity).setUsuario(reader.readLong());
        }
        else
        {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }

        return entity;
    }

    public String[] getFields() throws PersistenceException
    {
        return new String[] { "demanda", "usuario" };
    }

    public String[] getIndexes()
    {
        return new String[] { "demanda", "usuario" };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        DemandaUsuario entity = (DemandaUsuario) ipk;

        // A lazy instance writes its stored Demanda id directly through getIdDemanda.
        if (entity instanceof DemandaUsuarioLazy)
        {
            writer.writeLong(Demanda.class, ((DemandaUsuarioLazy) entity).getIdDemanda());
        }
        else
        {
            writer.writeLong(Demanda.class, (entity.getDemanda() != null ? entity.getDemanda().getIdDemanda() : 0));
        }

        if (entity instanceof DemandaUsuarioLazy)
        {
            writer.writeLong(Usuario.class, ((DemandaUsuarioLazy) entity).getIdUsuario());
        }
        else
        {
            // A full instance with a null Usuario is written as id 0; otherwise the id comes from
            // getIdUsuario.
            writer.writeLong(Usuario.class, (entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0));
        }
    }

    public long getSignature()
    {
        return 2204773526l;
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
