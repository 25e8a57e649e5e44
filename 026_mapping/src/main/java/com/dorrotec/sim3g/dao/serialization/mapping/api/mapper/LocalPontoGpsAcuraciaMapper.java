/*
 * Converts LocalPontoGpsAcuracia entities to and from the storage reader and writer streams. read
 * leaves the stream untouched. readOthers reads the local and tipoAcuracia references, followed by
 * valor, endereco and data, matching the order write emits. A lazy entity takes each reference as
 * a long id, and for a full entity a missing reference is written as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalPontoGpsAcuraciaLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalPontoGpsAcuracia;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoAcuracia;

public class LocalPontoGpsAcuraciaMapper implements IMapper {

    /**
     * Full entity holding only the key; no stream data is read.
     */
    public IPrimaryKey createInstance(final long pk) {
        IPrimaryKey ipk = new LocalPontoGpsAcuracia();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Lazy variant, whose references readOthers will fill with ids.
     */
    public ILazy createLazyInstance(final long pk) {
        ILazy iLazy = new LocalPontoGpsAcuraciaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads nothing and returns the same object; all stored fields are consumed by readOthers.
     */
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        LocalPontoGpsAcuracia entity = (LocalPontoGpsAcuracia) ipk;

        return entity;
    }

    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        LocalPontoGpsAcuracia entity = (LocalPontoGpsAcuracia) ipk;

        // An ILazy instance keeps only the id. The cast assumes it is a LocalPontoGpsAcuraciaLazy.
        if (ipk instanceof ILazy) {
            ((LocalPontoGpsAcuraciaLazy) entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local) reader.readObject(Local.class));
        }
        if (ipk instanceof ILazy) {
            ((LocalPontoGpsAcuraciaLazy) entity).setTipoAcuracia(reader.readLong());
        } else {
            // A full instance gets a TipoAcuracia object built by the reader.
            entity.setTipoAcuracia((TipoAcuracia) reader.readObject(TipoAcuracia.class));
        }
        // The plain values come after both references, which is where write places them.
        entity.setValor(reader.readString());
        entity.setEndereco(reader.readString());
        entity.setData(reader.readDate());
        return entity;
    }

    /**
     * Five names in stream order; getIndexes returns the same list.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{"local", "tipoAcuracia", "valor", "endereco", 
        		"data"};
    }

    public String[] getIndexes() {
        return new String[]{"local", "tipoAcuracia", "valor", "endereco", 
        		"data"};
    }

    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        LocalPontoGpsAcuracia entity = (LocalPontoGpsAcuracia) ipk;

        if (entity instanceof LocalPontoGpsAcuraciaLazy) {
            writer.writeLong(Local.class, ((LocalPontoGpsAcuraciaLazy) entity).getIdLocal());
        } else {
            // A full entity with a null local writes 0 under Local.class.
            writer.writeLong(Local.class, (entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0));
        }
        long idDefault;
        if (entity instanceof LocalPontoGpsAcuraciaLazy) {
            writer.writeLong(TipoAcuracia.class, ((LocalPontoGpsAcuraciaLazy) entity).getIdTipoAcuracia());
        } else {
            // idDefault, which is 0, is the id written when tipoAcuracia is null on a full entity.
            idDefault = 0;
            writer.writeLong(TipoAcuracia.class, (entity.getTipoAcuracia() != null ? entity.getTipoAcuracia().getIdTipoAcuracia() : idDefault));
        }
        // These values are written with no null checks, so null handling is left to the writer.
        writer.writeString(entity.getValor());
        writer.writeString(entity.getEndereco());
        writer.writeDate(entity.getData());
    }

    /**
     * Returns a fixed constant that is the same for every entity.
     */
    public long getSignature() {
        return 204488609l;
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
