/*
 * Converts LocalTipoLocal entities to and from a stored record made of two relation ids, local and
 * tipoLocal, followed by three single-byte flags. The object built by createInstance or
 * createLazyInstance decides whether readOthers keeps raw ids or resolved entities. read consumes
 * nothing, so readOthers reads the whole record in the order that write produces it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalTipoLocalLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;

public class LocalTipoLocalMapper implements IMapper {
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new LocalTipoLocal();
        ipk.setPK(pk);

        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new LocalTipoLocalLazy();
        iLazy.setPK(pk);

        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        LocalTipoLocal entity = (LocalTipoLocal) ipk;

        return entity;
    }

    /**
     * Reads local and tipoLocal, then idnAtivo, idnPadrao and idnExportadoERP, mirroring write
     * step by step. The three byte reads all have the same type, so swapping them would put flags
     * into the wrong fields without any failure.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        LocalTipoLocal entity = (LocalTipoLocal) ipk;

        // A lazy entity keeps only the id from readLong; otherwise the reader resolves the id to a
        // Local.
        if (ipk instanceof ILazy) {
            ((LocalTipoLocalLazy) entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local) reader.readObject(Local.class));
        }

        if (ipk instanceof ILazy) {
            ((LocalTipoLocalLazy) entity).setTipoLocal(reader.readLong());
        } else {
            entity.setTipoLocal((TipoLocal) reader.readObject(TipoLocal.class));
        }

        entity.setIdnAtivo(reader.readByte());

        entity.setIdnPadrao(reader.readByte());

        entity.setIdnExportadoERP(reader.readByte());

        return entity;
    }

    /**
     * Lists the fields in record order, matching readOthers and write.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{"local", "tipoLocal", "idnAtivo", "idnPadrao", "idnExportadoERP"};
    }

    public String[] getIndexes() {
        return new String[]{"local", "tipoLocal", "idnAtivo", "idnPadrao", "idnExportadoERP"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        LocalTipoLocal entity = (LocalTipoLocal) ipk;

        // On an eager entity a null Local is written as 0, while a lazy entity writes the id it
        // holds unchanged.
        if (entity instanceof LocalTipoLocalLazy) {
            writer.writeLong(Local.class, ((LocalTipoLocalLazy) entity).getIdLocal());
        } else {
            writer.writeLong(Local.class, (entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0));
        }

        if (entity instanceof LocalTipoLocalLazy) {
            writer.writeLong(TipoLocal.class, ((LocalTipoLocalLazy) entity).getIdTipoLocal());
        } else {
            writer.writeLong(TipoLocal.class, (entity.getTipoLocal() != null ? entity.getTipoLocal().getIdTipoLocal() : 0));
        }

        writer.writeByte(entity.getIdnAtivo());

        writer.writeByte(entity.getIdnPadrao());

        writer.writeByte(entity.getIdnExportadoERP());
    }

    /**
     * Returns a fixed number that is unique among these mappers. getParentEntity returns null, so
     * no parent entity is declared.
     */
    public long getSignature() {
        return 2071404346;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
