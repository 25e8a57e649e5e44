/*
 * Stores a UsuarioTipoPedido record as two reference ids, usuario then tipoPedido, and rebuilds it
 * from them. read consumes nothing here, and readOthers consumes both slots. A lazy instance keeps
 * each reference as a long id, while a full instance gets entity objects from the reader. write
 * emits the ids in the order readOthers consumes them and getFields names them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioTipoPedidoLazy;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioTipoPedido;

/**
 *	Mapeador para a entidade UsuarioTipoPedido.
 **/

public class UsuarioTipoPedidoMapper implements IMapper {
    @Override
    public IPrimaryKey createInstance(long pk) {
        // Only the key is set; readOthers fills both references.
        IPrimaryKey ipk = new UsuarioTipoPedido();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        // The lazy variant stores both references as long ids.
        ILazy iLazy = new UsuarioTipoPedidoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Nothing is read in this phase. The cast still rejects any other entity type.
        UsuarioTipoPedido entity = (UsuarioTipoPedido) ipk;

        return (entity);
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        UsuarioTipoPedido entity = (UsuarioTipoPedido) ipk;

        // A lazy instance takes the raw usuario id, and a full one gets a Usuario object.
        if (ipk instanceof ILazy) {
            ((UsuarioTipoPedidoLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }
        // The second slot is tipoPedido. Its position must match the second writeLong in write.
        if (ipk instanceof ILazy) {
            ((UsuarioTipoPedidoLazy) entity).setTipoPedido(reader.readLong());
        } else {
            entity.setTipoPedido((TipoPedido) reader.readObject(TipoPedido.class));
        }

        return (entity);
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // These are the names in storage order; index 1 is "tipoPedido".
        return (new String[]{
                "usuario"
                , "tipoPedido"
        });
    }

    @Override
    public String[] getIndexes() {
        // These are the same names and order as getFields.
        return (new String[]{
                "usuario"
                , "tipoPedido"
        });
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        UsuarioTipoPedido entity = (UsuarioTipoPedido) ipk;

        // A lazy instance writes its held id directly.
        if (entity instanceof UsuarioTipoPedidoLazy) {
            writer.writeLong(Usuario.class, ((UsuarioTipoPedidoLazy) entity).getIdUsuario());
        } else {
            // A null usuario is stored as 0.
            writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
        }

        if (entity instanceof UsuarioTipoPedidoLazy) {
            writer.writeLong(TipoPedido.class, ((UsuarioTipoPedidoLazy) entity).getIdTipoPedido());
        } else {
            // A null tipoPedido writes 0 into the second slot; for example, getTipoPedido()
            // returning null gives 0.
            writer.writeLong(TipoPedido.class, entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : 0);
        }
    }

    @Override
    public long getSignature() {
        // This is a fixed literal for this mapper.
        return (749655886L);
    }

    @Override
    public Class getParentEntity() {
        // Returning null declares no parent entity.
        return (null);
    }

    @Override
    public int getParentFieldIndex() {
        // Zero goes with the null parent.
        return (0);
    }

}
