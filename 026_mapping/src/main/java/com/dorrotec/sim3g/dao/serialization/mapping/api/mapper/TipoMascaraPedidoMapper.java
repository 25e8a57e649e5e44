/*
 * Converts TipoMascaraPedido entities to and from entity streams with the same layout as the other
 * mask mappers: the TipoMascara id as a long, then idnAtivo and idnPadrao. A lazy instance from
 * createLazyInstance stores that id directly. A full instance from createInstance gets the
 * referenced object through readObject when read and gives up its id when written. All field
 * restoration happens in readOthers.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoMascaraPedidoLazy;
import com.dorrotec.sim3g.entity.api.model.TipoMascara;
import com.dorrotec.sim3g.entity.api.model.TipoMascaraPedido;

public class TipoMascaraPedidoMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new TipoMascaraPedido();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new TipoMascaraPedidoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoMascaraPedido entity = (TipoMascaraPedido)ipk;

        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoMascaraPedido entity = (TipoMascaraPedido)ipk;

        // The lazy branch reads the id and stores it on TipoMascaraPedidoLazy, leaving the
        // referenced TipoMascara unread here.
        if (ipk instanceof ILazy) {
            ((TipoMascaraPedidoLazy)entity).setTipoMascara(reader.readLong()); 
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

    /**
     * Lists the same three names as getFields; tipoMascara is included even though it is stored as
     * an id.
     */
    public String[] getIndexes() {
        return new String[] {
            "tipoMascara",
	        "idnAtivo",
	        "idnPadrao",
        };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        TipoMascaraPedido entity = (TipoMascaraPedido)ipk;
        if (entity instanceof TipoMascaraPedidoLazy) {
            writer.writeLong(TipoMascara.class, ((TipoMascaraPedidoLazy)entity).getIdTipoMascara());
        }
        else {
            // A null reference becomes id 0, so the long is still written and the two bytes after
            // it are read from the right place.
            writer.writeLong(TipoMascara.class, entity.getTipoMascara() != null ? entity.getTipoMascara().getIdTipoMascara() : 0);
        }
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnPadrao());
    }

    public long getSignature() {
        return 1919058005L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
