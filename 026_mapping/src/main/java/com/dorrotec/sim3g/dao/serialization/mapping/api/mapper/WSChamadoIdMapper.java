/*
 * Converts WSChamadoId entities to and from the persistence stream: a long nextId value followed
 * by a WSChamadoSequence reference. Instances are built by createInstance or createLazyInstance
 * and filled by read and then readOthers, while write stores the same two values in order.
 * WSChamadoSequenceMapper stores a reference back to WSChamadoId, so the two entities point at
 * each other. In lazy form that link is kept only as an id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WSChamadoIdLazy;
import com.dorrotec.sim3g.entity.api.model.WSChamadoId;
import com.dorrotec.sim3g.entity.api.model.WSChamadoSequence;

/**
 * Mapper for WSChamadoId.
 */
public class WSChamadoIdMapper implements IMapper
{
    // ========================================================================
    // IMapper methods
    // ========================================================================

    public IPrimaryKey createInstance( long pk )
    {
        // The new entity holds only its key until readOthers runs.
        IPrimaryKey ipk = (IPrimaryKey) new WSChamadoId(  );
        ipk.setPK( pk );

        return ipk;
    }

    public ILazy createLazyInstance( long pk )
    {
        // The lazy variant keeps the WSChamadoSequence link as a long id and is also treated as a
        // WSChamadoId.
        ILazy iLazy = (ILazy) new WSChamadoIdLazy(  );
        iLazy.setPK( pk );

        return iLazy;
    }

    public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk )
        throws PersistenceException
    {
        // Nothing is read here; both values are handled in readOthers.
        WSChamadoId entity = (WSChamadoId) ipk;

        return entity;
    }

    public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk )
        throws PersistenceException
    {
        WSChamadoId entity = (WSChamadoId) ipk;
        // nextId is a plain long read first, and it is not a reference, so it is read the same way
        // for lazy and full instances.
        entity.setNextId( reader.readLong(  ) );

        // For the sequence reference, a lazy instance takes just the id, while a full instance
        // gets the object resolved by the reader.
        if( ipk instanceof ILazy )
        {
            ( (WSChamadoIdLazy) entity ).setWsChamadoSequence( reader.readLong(  ) );
        }
        else
        {
            entity.setWsChamadoSequence( (WSChamadoSequence) reader.readObject( WSChamadoSequence.class ) );
        }

        return entity;
    }

    public String[] getFields(  )
        throws PersistenceException
    {
        // Stream order: the plain nextId value, then the reference.
        return new String[]
               {
                   "nextId",
                   "wsChamadoSequence"
               };
    }

    public String[] getIndexes(  )
    {
        return new String[]
               {
                   "nextId",
                   "wsChamadoSequence"
               };
    }

    public void write( IEntityWriter writer, IPrimaryKey ipk )
        throws PersistenceException
    {
        WSChamadoId entity = (WSChamadoId) ipk;
        // nextId is written without a target class, unlike the reference that follows it.
        writer.writeLong( entity.getNextId(  ) );

        // A lazy instance writes its held sequence id; a full one writes the referenced sequence's
        // id, or 0 when the reference is null.
        if( entity instanceof WSChamadoIdLazy )
        {
            writer.writeLong( WSChamadoSequence.class, ( (WSChamadoIdLazy) entity ).getIdWsChamadoSequence(  ) );
        }
        else
        {
            writer.writeLong( WSChamadoSequence.class,
                              ( entity.getWsChamadoSequence(  ) != null )
                              ? entity.getWsChamadoSequence(  ).getIdWSChamadoSequence(  ) : 0 );
        }
    }

    public long getSignature(  )
    {
        // Fixed constant, independent of the field list.
        return 2073532255l;
    }

    public Class getParentEntity(  )
    {
        // No parent entity is declared for WSChamadoId.
        return null;
    }

    public int getParentFieldIndex(  )
    {
        return 0;
    }
}
