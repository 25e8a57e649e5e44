/*
 * Converts LocalFilial entities to and from the storage reader and writer streams. read consumes
 * only the idnPadrao byte. readOthers then takes the four references, followed by sglTipoFilial,
 * distanciaFilial and itinerarioFilial. write emits all eight fields in that combined order. A
 * lazy entity carries each reference as a long id, while a full entity holds objects whose id, or
 * 0 when null, is written.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalFilialLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LocalFilialMapper implements IMapper {

    /**
     * Creates a full LocalFilial that carries only the key; no stream data is read.
     */
    public IPrimaryKey createInstance(final long pk) {
        IPrimaryKey ipk = new LocalFilial();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Creates the lazy subclass, whose references readOthers will fill with ids rather than
     * objects.
     */
    public ILazy createLazyInstance(final long pk) {
        ILazy iLazy = new LocalFilialLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        LocalFilial entity = (LocalFilial) ipk;

        // This is the only value read in this pass. It sits first in the stream because write
        // emits it before any reference.
        entity.setIdnPadrao(reader.readByte());
        return entity;
    }

    /**
     * Must follow read on the same reader, because its first value is the one that comes after
     * idnPadrao.
     */
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        LocalFilial entity = (LocalFilial) ipk;

        // For any ILazy the id is stored as a long. The cast assumes that such an instance is a
        // LocalFilialLazy.
        if (ipk instanceof ILazy) {
            ((LocalFilialLazy) entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local) reader.readObject(Local.class));
        }
        if (ipk instanceof ILazy) {
            ((LocalFilialLazy) entity).setFilial(reader.readLong());
        } else {
            // filial is also a Local, so it is read with Local.class, the same as local.
            entity.setFilial((Local) reader.readObject(Local.class));
        }
        if (ipk instanceof ILazy) {
            ((LocalFilialLazy) entity).setSegmento(reader.readLong());
        } else {
            entity.setSegmento((Segmento) reader.readObject(Segmento.class));
        }
        if (ipk instanceof ILazy) {
            ((LocalFilialLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }
        entity.setSglTipoFilial(reader.readString());
        entity.setDistanciaFilial(reader.readBigDecimal());
        entity.setItinerarioFilial(reader.readString());
        return entity;
    }

    /**
     * Same order as write: idnPadrao, then the four references, then the three trailing values.
     * getIndexes repeats this list.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{"idnPadrao", "local", "filial", "segmento", 
        		"usuario", "sglTipoFilial", "distanciaFilial", "itinerarioFilial"};
    }

    public String[] getIndexes() {
        return new String[]{"idnPadrao", "local", "filial", "segmento", 
        		"usuario", "sglTipoFilial", "distanciaFilial", "itinerarioFilial"};
    }

    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        LocalFilial entity = (LocalFilial) ipk;

        // Written first to match read, which consumes this byte before readOthers takes the
        // references.
        writer.writeByte(entity.getIdnPadrao());
        if (entity instanceof LocalFilialLazy) {
            writer.writeLong(Local.class, ((LocalFilialLazy) entity).getIdLocal());
        } else {
            writer.writeLong(Local.class, (entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0));
        }
        if (entity instanceof LocalFilialLazy) {
            writer.writeLong(Local.class, ((LocalFilialLazy) entity).getIdFilial());
        } else {
            // The filial id comes from getIdLocal because filial is typed as a Local; a null
            // filial writes 0.
            writer.writeLong(Local.class, (entity.getFilial() != null ? entity.getFilial().getIdLocal() : 0));
        }
        if (entity instanceof LocalFilialLazy) {
            writer.writeLong(Segmento.class, ((LocalFilialLazy) entity).getIdSegmento());
        } else {
            writer.writeLong(Segmento.class, (entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0));
        }
        // idDefault is assigned 0 only on the non-lazy path, and it is the id written when usuario
        // is null.
        long idDefault;
        if (entity instanceof LocalFilialLazy) {
            writer.writeLong(Usuario.class, ((LocalFilialLazy) entity).getIdUsuario());
        } else {
            idDefault = 0;
            writer.writeLong(Usuario.class, (entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : idDefault));
        }
        // These values are written without null checks, after all the references, matching the
        // tail of readOthers.
        writer.writeString(entity.getSglTipoFilial());
        writer.writeBigDecimal(entity.getDistanciaFilial());
        writer.writeString(entity.getItinerarioFilial());
    }

    /**
     * Returns a fixed constant that is the same for every entity.
     */
    public long getSignature() {
        return 3774408597l;
    }

    /**
     * Declares no parent entity; the index 0 below accompanies this null.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
