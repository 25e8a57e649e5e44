/*
 * Converts ComissaoUsuario records, which hold only a Comissao reference and a Usuario reference,
 * to and from the entity stream. Here read consumes both references, and readOthers reads nothing.
 * A lazy instance keeps each reference as a long id, a full one receives the entity from
 * readObject, and write emits the two ids in the same order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ComissaoUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.ComissaoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ComissaoUsuarioMapper implements IMapper{

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ComissaoUsuario();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ComissaoUsuarioLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Comissao must be read before Usuario to match write; the ILazy branch assumes that the
     * instance is a ComissaoUsuarioLazy.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)throws PersistenceException{
        ComissaoUsuario entity = (ComissaoUsuario)ipk;
        if (ipk instanceof ILazy) {
            ((ComissaoUsuarioLazy)entity).setComissao(reader.readLong());
        } else {
            entity.setComissao((Comissao)reader.readObject(Comissao.class));
        }

        if (ipk instanceof ILazy) {
            ((ComissaoUsuarioLazy)entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario)reader.readObject(Usuario.class));
        }

        return entity;
    }

    /**
     * Returns the instance untouched, because read has already consumed every stored value.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)throws PersistenceException{
        ComissaoUsuario entity = (ComissaoUsuario)ipk;
        return entity;
    }

    public String[] getFields()throws PersistenceException{
        return new String[]{"comissao","usuario"};
    }

    public String[] getIndexes(){
        return new String[]{"comissao","usuario"};
    }

    /**
     * Each reference becomes an id tagged with its class: either the lazy instance's kept id or
     * the referenced object's id. A null reference gives 0, so a record without a Usuario stores 0
     * in that slot.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk)throws PersistenceException{
        long l = 0;
        ComissaoUsuario entity = (ComissaoUsuario)ipk;
        if (entity instanceof ComissaoUsuarioLazy) {
            writer.writeLong(Comissao.class,((ComissaoUsuarioLazy)entity).getIdComissao());
        } else {
            writer.writeLong(Comissao.class, (entity.getComissao() != null ? entity.getComissao().getIdComissao() : 0));
        }
        if (entity instanceof ComissaoUsuarioLazy) {
            writer.writeLong(Usuario.class,((ComissaoUsuarioLazy)entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, (entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : l));
        }
    }

    public long getSignature(){
        return 3476222769L;
    }

    public Class getParentEntity(){
        return null;
    }

    public int getParentFieldIndex(){
        return 0;
    }
}
