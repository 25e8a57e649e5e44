/*
 * Stores a UsuarioTipoItemConfig record as two reference ids, usuario then tipoItemConfiguracao,
 * and rebuilds it from them. read consumes nothing for this entity, and readOthers consumes both
 * slots. A lazy instance keeps each reference as a long id, while a full instance receives entity
 * objects from the reader. write must emit the ids in the order readOthers consumes them and
 * getFields names them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioTipoItemConfigLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoItemConfiguracao;
import com.dorrotec.sim3g.entity.api.model.chamado.UsuarioTipoItemConfig;

/**
 *	Mapeador para a entidade UsuarioTipoItemConfig.
 **/

public class UsuarioTipoItemConfigMapper implements IMapper {
    @Override
    public IPrimaryKey createInstance(long pk) {
        // Only the key is set; readOthers fills both references.
        IPrimaryKey ipk = new UsuarioTipoItemConfig();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        // The lazy variant's setters take long ids, which readOthers supplies through readLong.
        ILazy iLazy = new UsuarioTipoItemConfigLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Nothing is read in this phase. The cast still throws ClassCastException on another
        // entity type.
        UsuarioTipoItemConfig entity = (UsuarioTipoItemConfig) ipk;

        return (entity);
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        UsuarioTipoItemConfig entity = (UsuarioTipoItemConfig) ipk;

        // A lazy instance takes the raw usuario id, and a full one gets a Usuario object for that
        // class.
        if (ipk instanceof ILazy) {
            ((UsuarioTipoItemConfigLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }
        // The second slot is tipoItemConfiguracao. Reversing these two branches would swap the two
        // ids.
        if (ipk instanceof ILazy) {
            ((UsuarioTipoItemConfigLazy) entity).setTipoItemConfiguracao(reader.readLong());
        } else {
            entity.setTipoItemConfiguracao((TipoItemConfiguracao) reader.readObject(TipoItemConfiguracao.class));
        }

        return (entity);
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // These are the names in storage order; index 0 is "usuario", the first id write emits.
        return (new String[]{
                "usuario"
                , "tipoItemConfiguracao"
        });
    }

    @Override
    public String[] getIndexes() {
        // These are the same names and order as getFields, so both fields are indexed.
        return (new String[]{
                "usuario"
                , "tipoItemConfiguracao"
        });
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        UsuarioTipoItemConfig entity = (UsuarioTipoItemConfig) ipk;

        // A lazy instance writes its held id directly.
        if (entity instanceof UsuarioTipoItemConfigLazy) {
            writer.writeLong(Usuario.class, ((UsuarioTipoItemConfigLazy) entity).getIdUsuario());
        } else {
            // A null usuario is stored as 0. For example, getUsuario() returning null writes 0
            // into the first slot.
            writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
        }

        if (entity instanceof UsuarioTipoItemConfigLazy) {
            writer.writeLong(TipoItemConfiguracao.class, ((UsuarioTipoItemConfigLazy) entity).getIdTipoItemConfiguracao());
        } else {
            // A null tipoItemConfiguracao likewise writes 0 into the second slot.
            writer.writeLong(TipoItemConfiguracao.class, entity.getTipoItemConfiguracao() != null ? entity.getTipoItemConfiguracao().getIdTipoItemConfiguracao() : 0);
        }
    }

    @Override
    public long getSignature() {
        // This is a fixed literal for this mapper.
        return (3275076819L);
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
