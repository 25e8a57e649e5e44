/*
 * Converts TipoMascaraAtendimento entities to and from entity streams, storing the TipoMascara
 * reference as a long id followed by two bytes. Reading and writing each branch on whether the
 * object is a lazy variant: a lazy object keeps only the raw id, and a full object holds a
 * TipoMascara resolved by readObject. read does no work beyond the cast, so readOthers restores
 * every field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoMascaraAtendimentoLazy;
import com.dorrotec.sim3g.entity.api.model.TipoMascara;
import com.dorrotec.sim3g.entity.api.model.TipoMascaraAtendimento;

public class TipoMascaraAtendimentoMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new TipoMascaraAtendimento();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new TipoMascaraAtendimentoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoMascaraAtendimento entity = (TipoMascaraAtendimento)ipk;

        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoMascaraAtendimento entity = (TipoMascaraAtendimento)ipk;

        // Lazy path: the id is kept as a number on TipoMascaraAtendimentoLazy instead of the
        // referenced object being read; the cast assumes any ILazy passed here is that class.
        if (ipk instanceof ILazy) {
            ((TipoMascaraAtendimentoLazy)entity).setTipoMascara(reader.readLong()); 
        }
        else {
            entity.setTipoMascara((TipoMascara)reader.readObject(TipoMascara.class));
        }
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

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        TipoMascaraAtendimento entity = (TipoMascaraAtendimento)ipk;
        if (entity instanceof TipoMascaraAtendimentoLazy) {
            // A lazy object writes back the id it was read with, without touching a TipoMascara
            // object.
            writer.writeLong(TipoMascara.class, ((TipoMascaraAtendimentoLazy)entity).getIdTipoMascara());
        }
        else {
            // A missing TipoMascara is written as id 0, so the long slot is filled in both
            // branches and the bytes after it stay aligned.
            writer.writeLong(TipoMascara.class, entity.getTipoMascara() != null ? entity.getTipoMascara().getIdTipoMascara() : 0);
        }
        // The two flag bytes follow the id in the order readOthers expects.
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnPadrao());
    }

    public long getSignature() {
        return 2734666853L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
