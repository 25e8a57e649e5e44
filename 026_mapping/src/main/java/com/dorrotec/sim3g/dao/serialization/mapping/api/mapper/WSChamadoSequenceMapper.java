/*
 * Converts WSChamadoSequence entities to and from the persistence stream. The stream holds four
 * longs (nextBegin, nextEnd, extraBegin, extraEnd), the serial string, and references to Usuario
 * and WSChamadoId. The storage layer creates an instance, then calls read, which consumes nothing,
 * and readOthers, which reads all seven values in the order that write emits them. The WSChamadoId
 * reference closes a loop with WSChamadoIdMapper, which stores a WSChamadoSequence. In lazy form
 * each reference is held only as an id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WSChamadoSequenceLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WSChamadoId;
import com.dorrotec.sim3g.entity.api.model.WSChamadoSequence;

/**
 * Mapper for WSChamadoSequence.
 */
public class WSChamadoSequenceMapper implements IMapper
{
    // ========================================================================
    // IMapper methods
    // ========================================================================

    public IPrimaryKey createInstance( long pk )
    {
        // Only the primary key is set; every other field is filled by readOthers.
        IPrimaryKey ipk = (IPrimaryKey) new WSChamadoSequence(  );
        ipk.setPK( pk );

        return ipk;
    }

    public ILazy createLazyInstance( long pk )
    {
        // The lazy form keeps the Usuario and WSChamadoId links as long ids and is also treated as
        // a WSChamadoSequence.
        ILazy iLazy = (ILazy) new WSChamadoSequenceLazy(  );
        iLazy.setPK( pk );

        return iLazy;
    }

    public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk )
        throws PersistenceException
    {
        // The stream is not touched here; all seven values are read in readOthers.
        WSChamadoSequence entity = (WSChamadoSequence) ipk;

        return entity;
    }

    public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk )
        throws PersistenceException
    {
        WSChamadoSequence entity = (WSChamadoSequence) ipk;
        // The four longs are read in a fixed order: nextBegin, nextEnd, extraBegin, extraEnd.
        // Swapping any two here or in write would silently exchange their values, because all four
        // share the same type.
        entity.setNextBegin( reader.readLong(  ) );
        entity.setNextEnd( reader.readLong(  ) );
        entity.setExtraBegin( reader.readLong(  ) );
        entity.setExtraEnd( reader.readLong(  ) );
        // serial is the only string and sits between the longs and the references.
        entity.setSerial( reader.readString(  ) );

        // For Usuario, a lazy instance reads the raw id, while a full one gets an object resolved
        // by the reader.
        if( ipk instanceof ILazy )
        {
            ( (WSChamadoSequenceLazy) entity ).setUsuario( reader.readLong(  ) );
        }
        else
        {
            entity.setUsuario( (Usuario) reader.readObject( Usuario.class ) );
        }

        // The WSChamadoId reference is read last, matching its final position in write.
        if( ipk instanceof ILazy )
        {
            ( (WSChamadoSequenceLazy) entity ).setWsChamadoId( reader.readLong(  ) );
        }
        else
        {
            entity.setWsChamadoId( (WSChamadoId) reader.readObject( WSChamadoId.class ) );
        }

        return entity;
    }

    public String[] getFields(  )
        throws PersistenceException
    {
        // Seven names in the exact stream order used by readOthers and write.
        return new String[]
               {
                   "nextBegin",
                   "nextEnd",
                   "extraBegin",
                   "extraEnd",
                   "serial",
                   "usuario",
                   "wsChamadoId"
               };
    }

    public String[] getIndexes(  )
    {
        // The index list repeats all seven stored fields in the same order.
        return new String[]
               {
                   "nextBegin",
                   "nextEnd",
                   "extraBegin",
                   "extraEnd",
                   "serial",
                   "usuario",
                   "wsChamadoId"
               };
    }

    public void write( IEntityWriter writer, IPrimaryKey ipk )
        throws PersistenceException
    {
        WSChamadoSequence entity = (WSChamadoSequence) ipk;
        // The plain values are written first, exactly in the order readOthers expects them.
        writer.writeLong( entity.getNextBegin(  ) );
        writer.writeLong( entity.getNextEnd(  ) );
        writer.writeLong( entity.getExtraBegin(  ) );
        writer.writeLong( entity.getExtraEnd(  ) );
        writer.writeString( entity.getSerial(  ) );

        // A lazy instance writes its stored Usuario id; a full one writes the Usuario's id, or 0
        // when it is null.
        if( entity instanceof WSChamadoSequenceLazy )
        {
            writer.writeLong( Usuario.class, ( (WSChamadoSequenceLazy) entity ).getIdUsuario(  ) );
        }
        else
        {
            writer.writeLong( Usuario.class,
                              ( entity.getUsuario(  ) != null ) ? entity.getUsuario(  ).getIdUsuario(  ) : 0 );
        }

        // The WSChamadoId reference follows the same id-or-0 rule and is the final value written.
        if( entity instanceof WSChamadoSequenceLazy )
        {
            writer.writeLong( WSChamadoId.class, ( (WSChamadoSequenceLazy) entity ).getIdWsChamadoId(  ) );
        }
        else
        {
            writer.writeLong( WSChamadoId.class,
                              ( entity.getWsChamadoId(  ) != null ) ? entity.getWsChamadoId(  ).getIdWSChamadoId(  )
                                                                    : 0 );
        }
    }

    public long getSignature(  )
    {
        // Constant returned unchanged, not derived from the fields.
        return 281333454l;
    }

    public Class getParentEntity(  )
    {
        // No parent entity; getParentFieldIndex returns 0 accordingly.
        return null;
    }

    public int getParentFieldIndex(  )
    {
        return 0;
    }
}
