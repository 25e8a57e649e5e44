/*
 * Stores a UsuarioTipoProduto record as a one-byte idnPadrao followed by two reference ids,
 * usuario then tipoProduto. read consumes the byte, and readOthers consumes the two ids. write
 * therefore emits the byte first, matching the order getFields lists. A lazy instance keeps the
 * references as long ids, while a full instance gets entity objects from the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioTipoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioTipoProduto;

/**
 *	Mapeador para a entidade UsuarioTipoProduto.
 **/

public class UsuarioTipoProdutoMapper implements IMapper {
    @Override
    public IPrimaryKey createInstance(long pk) {
        // Only the key is set; read and readOthers fill the rest.
        IPrimaryKey ipk = new UsuarioTipoProduto();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        // The lazy variant stores both references as long ids.
        ILazy iLazy = new UsuarioTipoProdutoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        UsuarioTipoProduto entity = (UsuarioTipoProduto) ipk;

        // The byte comes first in the stream, so it must be read before readOthers reads the ids.
        entity.setIdnPadrao(reader.readByte());

        return (entity);
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        UsuarioTipoProduto entity = (UsuarioTipoProduto) ipk;

        // A lazy instance takes the raw usuario id, and a full one gets a Usuario object.
        if (ipk instanceof ILazy) {
            ((UsuarioTipoProdutoLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }
        // The third slot is tipoProduto, the last value write emits.
        if (ipk instanceof ILazy) {
            ((UsuarioTipoProdutoLazy) entity).setTipoProduto(reader.readLong());
        } else {
            entity.setTipoProduto((TipoProduto) reader.readObject(TipoProduto.class));
        }

        return (entity);
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // These are the names in storage order; index 0 is "idnPadrao", the byte written first.
        return (new String[]{
                "idnPadrao"
                , "usuario"
                , "tipoProduto"
        });
    }

    @Override
    public String[] getIndexes() {
        // These are the same names and order as getFields, so all three are indexed.
        return (new String[]{
                "idnPadrao"
                , "usuario"
                , "tipoProduto"
        });
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        UsuarioTipoProduto entity = (UsuarioTipoProduto) ipk;
        // This is written before the references because read consumes it ahead of readOthers.
        writer.writeByte(entity.getIdnPadrao());

        // A lazy instance writes its held usuario id directly.
        if (entity instanceof UsuarioTipoProdutoLazy) {
            writer.writeLong(Usuario.class, ((UsuarioTipoProdutoLazy) entity).getIdUsuario());
        } else {
            // A null usuario is stored as 0.
            writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
        }

        if (entity instanceof UsuarioTipoProdutoLazy) {
            writer.writeLong(TipoProduto.class, ((UsuarioTipoProdutoLazy) entity).getIdTipoProduto());
        } else {
            // A null tipoProduto writes 0 into the last slot.
            writer.writeLong(TipoProduto.class, entity.getTipoProduto() != null ? entity.getTipoProduto().getIdTipoProduto() : 0);
        }
    }

    @Override
    public long getSignature() {
        // This is a fixed literal for this mapper.
        return (1491111748L);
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
