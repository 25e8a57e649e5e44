/*
 * Converts TipoMascaraNotaFiscal entities to and from entity streams as a TipoMascara id followed
 * by the idnAtivo and idnPadrao bytes. readOthers and write both choose a path by lazy type: a
 * lazy object carries the id as a plain long, and a full one holds the TipoMascara that readObject
 * returns. read contributes nothing beyond the cast.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoMascaraNotaFiscalLazy;
import com.dorrotec.sim3g.entity.api.model.TipoMascara;
import com.dorrotec.sim3g.entity.api.model.TipoMascaraNotaFiscal;

public class TipoMascaraNotaFiscalMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new TipoMascaraNotaFiscal();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new TipoMascaraNotaFiscalLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoMascaraNotaFiscal entity = (TipoMascaraNotaFiscal)ipk;

        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoMascaraNotaFiscal entity = (TipoMascaraNotaFiscal)ipk;

        // Any ILazy reaching this branch is cast to TipoMascaraNotaFiscalLazy, the type
        // createLazyInstance builds, and receives the id without the referenced object being read.
        if (ipk instanceof ILazy) {
            ((TipoMascaraNotaFiscalLazy)entity).setTipoMascara(reader.readLong()); 
        }
        else {
            entity.setTipoMascara((TipoMascara)reader.readObject(TipoMascara.class));
        }
        // These two bytes follow the id in both branches, matching the tail of write.
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnPadrao(reader.readByte());

        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[] {
            "tipoMascara",
            "idnAtivo",
            "idnPadrao",
        };
    }

    public String[] getIndexes() {
        return new String[] {
            "tipoMascara",
	        "idnAtivo",
	        "idnPadrao",
        };
    }

    /**
     * write must produce exactly the sequence readOthers consumes: a long id, then two bytes.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        TipoMascaraNotaFiscal entity = (TipoMascaraNotaFiscal)ipk;
        if (entity instanceof TipoMascaraNotaFiscalLazy) {
            writer.writeLong(TipoMascara.class, ((TipoMascaraNotaFiscalLazy)entity).getIdTipoMascara());
        }
        else {
            // Example: a full entity with no TipoMascara writes 0, and one whose TipoMascara has
            // id 7 writes 7.
            writer.writeLong(TipoMascara.class, entity.getTipoMascara() != null ? entity.getTipoMascara().getIdTipoMascara() : 0);
        }
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnPadrao());
    }

    public long getSignature() {
        return 3489742411L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
