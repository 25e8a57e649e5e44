/*
 * Converts ViagemUsuario entities, which hold just two references, usuario and viagem, to and from
 * serialized slots. read consumes nothing, so readOthers reads both references in the order write
 * emits them. Lazy instances store each reference as a bare id instead of a loaded object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ViagemUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemUsuario;

/**
 * <p>Title: ViagemUsuarioMapper</p>
 *
 * <p>Description: Mapeamento de serializacao para a entidade {@link ViagemUsuario}.</p>
 *
 */
@SuppressWarnings("unchecked")
public class ViagemUsuarioMapper implements IMapper {

    public IPrimaryKey createInstance( long pk ) {
        IPrimaryKey ipk = new ViagemUsuario();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance( long pk ) {
        ILazy iLazy = new ViagemUsuarioLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Returns the instance untouched without reading, since no field precedes the references; the
     * cast still rejects any argument that is not a ViagemUsuario.
     */
    public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
        ViagemUsuario entity = (ViagemUsuario) ipk;

        return entity;
    }

    public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
        ViagemUsuario entity = (ViagemUsuario) ipk;

        // A lazy instance keeps the Usuario id as a long; otherwise readObject supplies the
        // Usuario. The cast after the ILazy test requires a lazy argument created by
        // createLazyInstance.
        if ( ipk instanceof ILazy ) {
            ((ViagemUsuarioLazy) entity).setUsuario( reader.readLong() );
        } else {
            entity.setUsuario( (Usuario) reader.readObject( Usuario.class ) );
        }
        if ( ipk instanceof ILazy ) {
            ((ViagemUsuarioLazy) entity).setViagem( reader.readLong() );
        } else {
            entity.setViagem( (Viagem) reader.readObject( Viagem.class ) );
        }

        return entity;
    }

    /**
     * Names in serialization order, usuario then viagem, matching write and readOthers.
     */
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "usuario",
            "viagem"
        };
    }

    public String[] getIndexes() {
        return new String[] {
            "usuario",
            "viagem"
        };
    }

    public void write( IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException {
        ViagemUsuario entity = (ViagemUsuario) ipk;

        // Lazy entities write their stored id; loaded ones write the referenced id, or 0 for a
        // null reference, tagged with the target class.
        if ( entity instanceof ViagemUsuarioLazy ) {
            writer.writeLong( Usuario.class, ((ViagemUsuarioLazy) entity).getIdUsuario() );
        } else {
            writer.writeLong( Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0 );
        }
        if ( entity instanceof ViagemUsuarioLazy ) {
            writer.writeLong( Viagem.class, ((ViagemUsuarioLazy) entity).getIdViagem() );
        } else {
            writer.writeLong( Viagem.class, entity.getViagem() != null ? entity.getViagem().getIdViagem() : 0 );
        }
    }

    public long getSignature() {
        // Constant returned unchanged; 3792125654 is above the int maximum, so the l suffix is
        // required.
        return 3792125654l;
    }

    /**
     * No parent type is named, and getParentFieldIndex returns 0 alongside it.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }

}
