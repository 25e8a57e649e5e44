/*
 * Converts LocalTipoPedido entities to and from a stored record of five relation ids, an idnPadrao
 * byte and a valorMinimo decimal. Unlike the other mappers here, read does consume a value. write
 * puts localFilial first and read takes it, so read must run before readOthers on the same reader
 * for the positions to line up. A lazy object from createLazyInstance keeps bare ids, while an
 * eager one from createInstance gets entities resolved by the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalTipoPedidoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoPedido;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LocalTipoPedidoMapper implements IMapper {
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new LocalTipoPedido();
        ipk.setPK(pk);

        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new LocalTipoPedidoLazy();
        iLazy.setPK(pk);

        return iLazy;
    }

    /**
     * Reads only the first field, localFilial, and leaves everything after it to readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        LocalTipoPedido entity = (LocalTipoPedido) ipk;

        // The lazy case stores the raw id, and the eager case resolves it to a Local.
        if (ipk instanceof ILazy) {
            ((LocalTipoPedidoLazy) entity).setLocalFilial(reader.readLong());
        } else {
            entity.setLocalFilial((Local) reader.readObject(Local.class));
        }

        return entity;
    }

    /**
     * Continues right after localFilial with local, idnPadrao, usuario, tipoPedido, segmento,
     * tipologia and valorMinimo, the same order that write uses. idnPadrao sits between two ids,
     * so it is read as one byte in the middle of the record rather than at the end.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        LocalTipoPedido entity = (LocalTipoPedido) ipk;

        if (ipk instanceof ILazy) {
            ((LocalTipoPedidoLazy) entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local) reader.readObject(Local.class));
        }

        entity.setIdnPadrao(reader.readByte());

        if (ipk instanceof ILazy) {
            ((LocalTipoPedidoLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }

        if (ipk instanceof ILazy) {
            ((LocalTipoPedidoLazy) entity).setTipoPedido(reader.readLong());
        } else {
            entity.setTipoPedido((TipoPedido) reader.readObject(TipoPedido.class));
        }

        if (ipk instanceof ILazy) {
            ((LocalTipoPedidoLazy) entity).setSegmento(reader.readLong());
        } else {
            entity.setSegmento((Segmento) reader.readObject(Segmento.class));
        }

        if (ipk instanceof ILazy) {
            ((LocalTipoPedidoLazy) entity).setTipologia(reader.readLong());
        } else {
            entity.setTipologia((Tipologia) reader.readObject(Tipologia.class));
        }

        // valorMinimo is the last value and is read as a BigDecimal with no lookup.
        entity.setValorMinimo(reader.readBigDecimal());

        return entity;
    }

    /**
     * The list starts with localFilial because read consumes that field; the rest follow the order
     * of readOthers.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{"localFilial", "local", "idnPadrao", "usuario", "tipoPedido", "segmento", "tipologia","valorMinimo"};
    }

    public String[] getIndexes() {
        return new String[]{"localFilial", "local", "idnPadrao", "usuario", "tipoPedido", "segmento", "tipologia","valorMinimo"};
    }

    /**
     * Writes localFilial first so that read can take it on its own, then writes the rest in
     * readOthers order.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        LocalTipoPedido entity = (LocalTipoPedido) ipk;

        // A lazy entity writes the id it holds. An eager one writes the related Local's id, or 0
        // when it is null, so an entity whose localFilial is unset writes 0 here.
        if (entity instanceof LocalTipoPedidoLazy) {
            writer.writeLong(Local.class, ((LocalTipoPedidoLazy) entity).getIdLocalFilial());
        } else {
            writer.writeLong(Local.class, (entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0));
        }

        if (entity instanceof LocalTipoPedidoLazy) {
            writer.writeLong(Local.class, ((LocalTipoPedidoLazy) entity).getIdLocal());
        } else {
            writer.writeLong(Local.class, (entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0));
        }

        writer.writeByte(entity.getIdnPadrao());

        if (entity instanceof LocalTipoPedidoLazy) {
            writer.writeLong(Usuario.class, ((LocalTipoPedidoLazy) entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, (entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0));
        }

        if (entity instanceof LocalTipoPedidoLazy) {
            writer.writeLong(TipoPedido.class, ((LocalTipoPedidoLazy) entity).getIdTipoPedido());
        } else {
            writer.writeLong(TipoPedido.class, (entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : 0));
        }

        if (entity instanceof LocalTipoPedidoLazy) {
            writer.writeLong(Segmento.class, ((LocalTipoPedidoLazy) entity).getIdSegmento());
        } else {
            writer.writeLong(Segmento.class, (entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0));
        }

        if (entity instanceof LocalTipoPedidoLazy) {
            writer.writeLong(Tipologia.class, ((LocalTipoPedidoLazy) entity).getIdTipologia());
        } else {
            writer.writeLong(Tipologia.class, (entity.getTipologia() != null ? entity.getTipologia().getIdTipologia() : 0));
        }

        // The decimal goes last, matching the final readBigDecimal in readOthers.
        writer.writeBigDecimal(entity.getValorMinimo());
    }

    /**
     * Returns a fixed number that differs from the other mappers shown, and no parent entity is
     * declared.
     */
    public long getSignature() {
        return 1299373035;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
