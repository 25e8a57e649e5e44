/*
 * Converts MetricaPedidoTotal entities to and from a sequential entity stream. write emits
 * descricao, campoEntidade, idnAtivo, idnPadrao and the TipoTotal id, and readOthers reads them
 * back in that same order; read consumes nothing. createInstance and createLazyInstance supply the
 * object that readOthers fills, and a lazy instance keeps the TipoTotal as a bare id instead of a
 * loaded object. The reader calls take no field name, so read and write order must change
 * together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaPedidoTotalLazy;
import com.dorrotec.sim3g.entity.api.model.MetricaPedidoTotal;
import com.dorrotec.sim3g.entity.api.model.TipoTotal;

public class MetricaPedidoTotalMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new MetricaPedidoTotal();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Lazy variant: its TipoTotal reference is kept as an id from readLong rather than an object
     * from readObject.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new MetricaPedidoTotalLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        MetricaPedidoTotal entity = (MetricaPedidoTotal) ipk;

        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        MetricaPedidoTotal entity = (MetricaPedidoTotal) ipk;
        entity.setDescricao(reader.readString());
        entity.setCampoEntidade(reader.readString());
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnPadrao(reader.readByte());
        // Any ILazy passed here must be a MetricaPedidoTotalLazy or the cast below fails; a full
        // instance gets the TipoTotal resolved through readObject.
        if (ipk instanceof ILazy) {
            ((MetricaPedidoTotalLazy) entity).setTipoTotal(reader.readLong());
        } else {
            entity.setTipoTotal((TipoTotal) reader.readObject(TipoTotal.class));
        }

        return entity;
    }

    /**
     * Names are listed in the same order as the values in the stream.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{
                    "descricao", "campoEntidade", "idnAtivo", "idnPadrao", "tipoTotal"
                };
    }

    public String[] getIndexes() {
        return new String[]{
                    "descricao","campoEntidade","idnAtivo","idnPadrao","tipoTotal"
                };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        MetricaPedidoTotal entity = (MetricaPedidoTotal) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getCampoEntidade());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnPadrao());
        if (entity instanceof MetricaPedidoTotalLazy) {
            writer.writeLong(TipoTotal.class, ((MetricaPedidoTotalLazy) entity).getIdTipoTotal());
        } else {
            // A missing TipoTotal is stored as id 0, so a total whose getTipoTotal() is null
            // writes 0 right after the two bytes.
            writer.writeLong(TipoTotal.class, (entity.getTipoTotal() != null ? entity.getTipoTotal().getIdTipoTotal() : 0l));
        }
    }

    public long getSignature() {
        return 1270573847L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
