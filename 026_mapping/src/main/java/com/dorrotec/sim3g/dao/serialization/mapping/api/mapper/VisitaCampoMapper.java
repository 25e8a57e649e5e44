/*
 * Converts VisitaCampo entities to and from serialized slots: an idnObrigatorio byte, visita and
 * campo references, a valor string and an ordem long. read consumes only the byte and readOthers
 * the rest, which together match write's order, so the three methods and getFields must change in
 * step. Lazy instances carry the references as bare ids instead of loaded objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.VisitaCampoLazy;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.Visita;
import com.dorrotec.sim3g.entity.api.model.VisitaCampo;

/**
 * <p>Title: VisitaCampoMapper</p>
 *
 * <p>Description: Mapeamento de serializacao para a entidade {@link VisitaCampo}.</p>
 *
 */
@SuppressWarnings("unchecked")
public class VisitaCampoMapper implements IMapper {

    public IPrimaryKey createInstance( long pk ) {
        IPrimaryKey ipk = new VisitaCampo();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance( long pk ) {
        ILazy iLazy = new VisitaCampoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Consumes only the idnObrigatorio byte that write emits first; readOthers must then follow on
     * the same data for the remaining slots.
     */
    public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
        VisitaCampo entity = (VisitaCampo) ipk;

        entity.setIdnObrigatorio( reader.readByte() );

        return entity;
    }

    public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
        VisitaCampo entity = (VisitaCampo) ipk;

        // Lazy instances keep the Visita id as a long, and others receive the object from
        // readObject. The cast to VisitaCampoLazy after the ILazy test requires a lazy argument
        // built by createLazyInstance.
        if ( ipk instanceof ILazy ) {
            ((VisitaCampoLazy) entity).setVisita( reader.readLong() );
        } else {
            entity.setVisita( (Visita) reader.readObject( Visita.class ) );
        }
        if ( ipk instanceof ILazy ) {
            ((VisitaCampoLazy) entity).setCampo( reader.readLong() );
        } else {
            entity.setCampo( (Campo) reader.readObject( Campo.class ) );
        }

        // valor then ordem close the record, mirroring the last two writes.
        entity.setValor( reader.readString() );
        entity.setOrdem( reader.readLong() );

        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[] {
            "idnObrigatorio",
            "visita",
            "campo",
            "valor",
            "ordem"
        };
    }

    public String[] getIndexes() {
        return new String[] {
            "idnObrigatorio",
            "visita",
            "campo",
            "valor",
            "ordem"
        };
    }

    public void write( IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException {
        VisitaCampo entity = (VisitaCampo) ipk;

        writer.writeByte( entity.getIdnObrigatorio() );
        // A lazy entity writes its stored Visita id; a loaded one writes the referenced id, or 0
        // for a null reference.
        if ( entity instanceof VisitaCampoLazy ) {
            writer.writeLong( Visita.class, ((VisitaCampoLazy) entity).getIdVisita() );
        } else {
            writer.writeLong( Visita.class, entity.getVisita() != null ? entity.getVisita().getIdVisita() : 0 );
        }
        if ( entity instanceof VisitaCampoLazy ) {
            writer.writeLong( Campo.class, ((VisitaCampoLazy) entity).getIdCampo() );
        } else {
            writer.writeLong( Campo.class, entity.getCampo() != null ? entity.getCampo().getIdCampo() : 0 );
        }

        writer.writeString( entity.getValor() );
        writer.writeLong( entity.getOrdem() );
    }

    public long getSignature() {
        // Constant returned on every call; it fits in an int, and the l suffix makes it a long
        // literal.
        return 2000398173l;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }

}
