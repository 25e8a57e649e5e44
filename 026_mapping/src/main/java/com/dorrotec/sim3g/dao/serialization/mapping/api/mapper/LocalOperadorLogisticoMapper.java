/*
 * Converts LocalOperadorLogistico entities to and from the storage reader and writer streams. read
 * consumes nothing, so readOthers reads the whole record. That record holds the local and
 * operadorLogistico references, both typed as Local, then the idnPadrao byte, in the order write
 * emits them. A lazy entity keeps its references as long ids, and a null reference on a full
 * entity is written as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalOperadorLogisticoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalOperadorLogistico;

public class LocalOperadorLogisticoMapper implements IMapper {

    /**
     * Full entity with only the key set; no stream data is read.
     */
    public IPrimaryKey createInstance(final long pk) {
        IPrimaryKey ipk = new LocalOperadorLogistico();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Lazy variant, whose references readOthers will fill with plain ids.
     */
    public ILazy createLazyInstance(final long pk) {
        ILazy iLazy = new LocalOperadorLogisticoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Returns the entity unchanged and never touches the reader; all fields come from readOthers.
     */
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        LocalOperadorLogistico entity = (LocalOperadorLogistico) ipk;

        return entity;
    }

    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        LocalOperadorLogistico entity = (LocalOperadorLogistico) ipk;

        // The cast to LocalOperadorLogisticoLazy assumes that every ILazy passed in is that class.
        if (ipk instanceof ILazy) {
            ((LocalOperadorLogisticoLazy) entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local) reader.readObject(Local.class));
        }
        if (ipk instanceof ILazy) {
            ((LocalOperadorLogisticoLazy) entity).setOperadorLogistico(reader.readLong());
        } else {
            // operadorLogistico is read as a Local object, the same type as local.
            entity.setOperadorLogistico((Local) reader.readObject(Local.class));
        }
        entity.setIdnPadrao(reader.readByte());
        return entity;
    }

    /**
     * Stream order is both references, then idnPadrao; getIndexes returns the same list.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{"local", "operadorLogistico", "idnPadrao"};
    }

    public String[] getIndexes() {
        return new String[]{"local", "operadorLogistico", "idnPadrao"};
    }

    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        LocalOperadorLogistico entity = (LocalOperadorLogistico) ipk;

        if (entity instanceof LocalOperadorLogisticoLazy) {
            writer.writeLong(Local.class, ((LocalOperadorLogisticoLazy) entity).getIdLocal());
        } else {
            writer.writeLong(Local.class, (entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0));
        }
        long idDefault;
        if (entity instanceof LocalOperadorLogisticoLazy) {
            // Both references are written with Local.class, so only their position in the stream
            // tells them apart.
            writer.writeLong(Local.class, ((LocalOperadorLogisticoLazy) entity).getIdOperadorLogistico());
        } else {
            idDefault = 0;
            // idDefault is 0, so a full entity with no operadorLogistico writes 0.
            writer.writeLong(Local.class, (entity.getOperadorLogistico() != null ? entity.getOperadorLogistico().getIdLocal() : idDefault));
        }
        writer.writeByte(entity.getIdnPadrao());
    }

    /**
     * Returns a fixed constant that is the same for every entity.
     */
    public long getSignature() {
        return 109596212l;
    }

    /**
     * No parent entity is declared; the 0 index below goes with it.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
