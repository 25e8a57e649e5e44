/*
 * Converts VisitaCMPD entities, made of a visita reference, a campo reference and a string valor,
 * to and from serialized slots. read consumes nothing and readOthers takes all three in the order
 * write emits them. Lazy instances keep the two references as bare ids rather than loaded objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.VisitaCMPDLazy;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.Visita;
import com.dorrotec.sim3g.entity.api.model.VisitaCMPD;

/**
 * <p>Title: VisitaCMPDMapper</p>
 *
 * <p>Description: Mapeamento de serializacao para a entidade {@link VisitaCMPD}.</p>
 *
 */
@SuppressWarnings("unchecked")
public class VisitaCMPDMapper implements IMapper {

    public IPrimaryKey createInstance( long pk ) {
        IPrimaryKey ipk = new VisitaCMPD();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance( long pk ) {
        ILazy iLazy = new VisitaCMPDLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Returns the instance unchanged without reading, as no field comes before the references.
     */
    public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
        VisitaCMPD entity = (VisitaCMPD) ipk;

        return entity;
    }

    public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
        VisitaCMPD entity = (VisitaCMPD) ipk;

        // A lazy instance stores the Visita id as a long; otherwise readObject supplies the
        // Visita. The cast after the ILazy test requires a lazy argument made by
        // createLazyInstance.
        if ( ipk instanceof ILazy ) {
            ((VisitaCMPDLazy) entity).setVisita( reader.readLong() );
        } else {
            entity.setVisita( (Visita) reader.readObject( Visita.class ) );
        }
        if ( ipk instanceof ILazy ) {
            ((VisitaCMPDLazy) entity).setCampo( reader.readLong() );
        } else {
            entity.setCampo( (Campo) reader.readObject( Campo.class ) );
        }

        // valor is the last slot and is read after both references, exactly where write places it.
        entity.setValor( reader.readString() );

        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[] {
            "visita",
            "campo",
            "valor"
        };
    }

    public String[] getIndexes() {
        return new String[] {
            "visita",
            "campo",
            "valor"
        };
    }

    public void write( IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException {
        VisitaCMPD entity = (VisitaCMPD) ipk;

        // Lazy entities write the stored id; loaded ones write the referenced id, or 0 when the
        // reference is null, each tagged with the target class.
        if ( entity instanceof VisitaCMPDLazy ) {
            writer.writeLong( Visita.class, ((VisitaCMPDLazy) entity).getIdVisita() );
        } else {
            writer.writeLong( Visita.class, entity.getVisita() != null ? entity.getVisita().getIdVisita() : 0 );
        }
        if ( entity instanceof VisitaCMPDLazy ) {
            writer.writeLong( Campo.class, ((VisitaCMPDLazy) entity).getIdCampo() );
        } else {
            writer.writeLong( Campo.class, entity.getCampo() != null ? entity.getCampo().getIdCampo() : 0 );
        }

        writer.writeString( entity.getValor() );
    }

    public long getSignature() {
        // Constant returned on every call; it fits in an int, so the l suffix only types the
        // literal as long.
        return 1837488224l;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }

}
