/*
 * Converts PedidoLog entities to and from the record format of IEntityReader and IEntityWriter,
 * either as full entities or as lazy instances that keep only referenced ids. write emits eight
 * fields in the order getFields lists them, and readOthers reads them back in that same order, so
 * the three lists must change together. read takes nothing from the reader, so readOthers restores
 * every field of this entity. The Pedido, ObservacaoPedido, Usuario and TipoSituacaoPedido
 * references are stored as long ids, and a null reference is written as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoLogLazy;
import com.dorrotec.sim3g.entity.api.model.ObservacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoLog;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class PedidoLogMapper implements IMapper {

    /**
     * Builds an empty full entity that carries only its primary key; read and readOthers fill its
     * fields afterwards.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new PedidoLog();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Lazy counterpart of createInstance: readOthers later gives this instance raw ids instead of
     * loaded objects.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new PedidoLogLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads no field at this step; for this entity all eight fields are read in readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        PedidoLog entity = (PedidoLog) ipk;
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        PedidoLog entity = (PedidoLog) ipk;
        // A lazy instance keeps only the id from readLong, while a full one gets the Pedido from
        // readObject; both branches read the same field position.
        if (ipk instanceof ILazy) { ((PedidoLogLazy) entity).setPedido(reader.readLong()); } else { entity.setPedido((Pedido) reader.readObject(Pedido.class)); }
        if (ipk instanceof ILazy) { ((PedidoLogLazy) entity).setObservacaoPedido(reader.readLong()); } else { entity.setObservacaoPedido((ObservacaoPedido) reader.readObject(ObservacaoPedido.class)); }
        if (ipk instanceof ILazy) { ((PedidoLogLazy) entity).setUsuario(reader.readLong()); } else { entity.setUsuario((Usuario) reader.readObject(Usuario.class)); }
        // The scalars follow in write order: a date, hora as a string, a byte and a byte array,
        // with the type reference last.
        entity.setData(reader.readDate());
        entity.setHora(reader.readString());
        entity.setIdnExportadoErp(reader.readByte());
        entity.setLog(reader.readByteArray());
        if (ipk instanceof ILazy) { ((PedidoLogLazy) entity).setTipoSituacaoPedido(reader.readLong()); } else { entity.setTipoSituacaoPedido((TipoSituacaoPedido) reader.readObject(TipoSituacaoPedido.class)); }
        return entity;
    }

    /**
     * Field names in storage order; getIndexes returns the same eight names, so each field is also
     * listed as an index.
     */
    public String[] getFields() throws PersistenceException {
        return new String[] { "pedido", "observacaoPedido", "usuario", "data", "hora", "idnExportadoErp", "log", "tipoSituacaoPedido" };
    }

    public String[] getIndexes() {
        return new String[] { "pedido", "observacaoPedido", "usuario", "data", "hora", "idnExportadoErp", "log", "tipoSituacaoPedido" };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        PedidoLog entity = (PedidoLog) ipk;
        // A lazy instance writes its held id as is; a full one writes the linked Pedido's id, and
        // with no Pedido attached this becomes writeLong(Pedido.class, 0).
        if (entity instanceof PedidoLogLazy) { writer.writeLong(Pedido.class, ((PedidoLogLazy) entity).getIdPedido()); } else { writer.writeLong(Pedido.class, entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0); }
        if (entity instanceof PedidoLogLazy) { writer.writeLong(ObservacaoPedido.class, ((PedidoLogLazy) entity).getIdObservacaoPedido()); } else { writer.writeLong(ObservacaoPedido.class, entity.getObservacaoPedido() != null ? entity.getObservacaoPedido().getIdObservacaoPedido() : 0); }
        if (entity instanceof PedidoLogLazy) { writer.writeLong(Usuario.class, ((PedidoLogLazy) entity).getIdUsuario()); } else { writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0); }
        writer.writeDate(entity.getData());
        writer.writeString(entity.getHora());
        writer.writeByte(entity.getIdnExportadoErp());
        writer.writeByteArray(entity.getLog());
        if (entity instanceof PedidoLogLazy) { writer.writeLong(TipoSituacaoPedido.class, ((PedidoLogLazy) entity).getIdTipoSituacaoPedido()); } else { writer.writeLong(TipoSituacaoPedido.class, entity.getTipoSituacaoPedido() != null ? entity.getTipoSituacaoPedido().getIdTipoSituacaoPedido() : 0); }
    }

    /**
     * Fixed constant that identifies this mapping; it exceeds int range, so it needs the long
     * literal.
     */
    public long getSignature() {
        return 3421531404L;
    }

    /**
     * Declares no parent entity, and getParentFieldIndex returns 0 alongside it.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }

}
