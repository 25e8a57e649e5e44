/*
 * Reads and writes SugestaoVendaUsuario, which holds two references, to a SugestaoVenda and to a
 * Usuario, stored as ids. read handles both references and readOthers reads nothing more. A lazy
 * instance keeps each reference as its raw long id; otherwise the reader resolves it to a full
 * object. write reverses this by emitting an id in either case.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SugestaoVendaUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoVendaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class SugestaoVendaUsuarioMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new SugestaoVendaUsuario();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new SugestaoVendaUsuarioLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        SugestaoVendaUsuario entity = (SugestaoVendaUsuario) ipk;
        // Lazy instances keep the id as read, so no related object is loaded; full instances get
        // the object from readObject, cast to the expected type.
        if (ipk instanceof ILazy) {
            ((SugestaoVendaUsuarioLazy) entity).setSugestaoVenda(reader.readLong());
        } else {
            entity.setSugestaoVenda((SugestaoVenda) reader.readObject(SugestaoVenda.class));
        }
        if (ipk instanceof ILazy) {
            ((SugestaoVendaUsuarioLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }
        return entity;
    }

    /**
     * Nothing is stored after the two references, so this only casts and returns.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        SugestaoVendaUsuario entity = (SugestaoVendaUsuario) ipk;
        return entity;
    }

    public long getSignature() {
        return 870964059L;
    }

    public String[] getFields() throws PersistenceException {
        return new String[] { "sugestaoVenda", "usuario" };
    }

    public String[] getIndexes() {
        return new String[] { "sugestaoVenda", "usuario" };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        SugestaoVendaUsuario entity = (SugestaoVendaUsuario) ipk;
        // Lazy instances write their stored id; full instances write the related entity's id, or
        // 0L when the reference is null, so an unset SugestaoVenda is written as 0.
        if (entity instanceof SugestaoVendaUsuarioLazy) {
            writer.writeLong(SugestaoVenda.class, ((SugestaoVendaUsuarioLazy) entity).getIdSugestaoVenda());
        } else {
            writer.writeLong(SugestaoVenda.class, entity.getSugestaoVenda() != null ? entity.getSugestaoVenda().getIdSugestaoVenda() : 0L);
        }
        // Same rule for Usuario, written after SugestaoVenda to match read's order.
        if (entity instanceof SugestaoVendaUsuarioLazy) {
            writer.writeLong(Usuario.class, ((SugestaoVendaUsuarioLazy) entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L);
        }
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
