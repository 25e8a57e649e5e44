/*
 * Stores a UsuarioProduto record as five reference ids (produto, usuario, segmento, local and
 * grupoUsuario, in that order) and rebuilds it from them. createInstance and createLazyInstance
 * hand out an instance that holds only its key, and read and readOthers fill it from the reader.
 * For this entity, read consumes nothing and readOthers consumes all five slots. A lazy instance
 * keeps each reference as a bare long id, while a full instance asks the reader for the referenced
 * entity object. write must emit the slots in the order readOthers consumes them and getFields
 * names them, or every later value lands in the wrong field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioProduto;

/**
 *	Mapeador para a entidade UsuarioProduto.
 **/

public class UsuarioProdutoMapper implements IMapper {
    @Override
    public IPrimaryKey createInstance(long pk) {
        // Only the key is set here; the five references are filled later by readOthers.
        IPrimaryKey ipk = new UsuarioProduto();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        // The lazy variant's reference setters take long ids, so readOthers fills it with readLong
        // rather than readObject.
        ILazy iLazy = new UsuarioProdutoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Nothing is read in this phase for this entity. The cast still throws ClassCastException
        // if an instance of another entity type is passed in.
        UsuarioProduto entity = (UsuarioProduto) ipk;

        return (entity);
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        UsuarioProduto entity = (UsuarioProduto) ipk;

        // Each slot branches the same way: a lazy instance takes the raw id from readLong, and a
        // full one gets a Produto object from readObject for that class.
        if (ipk instanceof ILazy) {
            ((UsuarioProdutoLazy) entity).setProduto(reader.readLong());
        } else {
            entity.setProduto((Produto) reader.readObject(Produto.class));
        }
        // The second slot is usuario. Dropping or reordering any of these branches shifts every
        // later slot by one value.
        if (ipk instanceof ILazy) {
            ((UsuarioProdutoLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }
        // The third slot is segmento.
        if (ipk instanceof ILazy) {
            ((UsuarioProdutoLazy) entity).setSegmento(reader.readLong());
        } else {
            entity.setSegmento((Segmento) reader.readObject(Segmento.class));
        }
        // The fourth slot is local.
        if (ipk instanceof ILazy) {
            ((UsuarioProdutoLazy) entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local) reader.readObject(Local.class));
        }
        // The fifth and last slot is grupoUsuario, which matches the last writeLong in write.
        if (ipk instanceof ILazy) {
            ((UsuarioProdutoLazy) entity).setGrupoUsuario(reader.readLong());
        } else {
            entity.setGrupoUsuario((GrupoUsuario) reader.readObject(GrupoUsuario.class));
        }

        return (entity);
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // These are the field names in storage order, so position i names the i-th value write
        // emits; for example, index 3 is "local".
        return (new String[]{
                "produto"
                , "usuario"
                , "segmento"
                , "local"
                , "grupoUsuario"
        });
    }

    @Override
    public String[] getIndexes() {
        // Every stored field is also declared as an index, with the same names and order as
        // getFields.
        return (new String[]{
                "produto"
                , "usuario"
                , "segmento"
                , "local"
                , "grupoUsuario"
        });
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        UsuarioProduto entity = (UsuarioProduto) ipk;

        // A lazy instance already holds the id, so it is written directly without building a
        // Produto.
        if (entity instanceof UsuarioProdutoLazy) {
            writer.writeLong(Produto.class, ((UsuarioProdutoLazy) entity).getIdProduto());
        } else {
            // A missing reference is stored as id 0. For example, an entity whose getProduto() is
            // null writes 0 into the first slot.
            writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
        }

        // The same lazy-or-object choice is made for usuario in the second slot, with 0 when it is
        // null.
        if (entity instanceof UsuarioProdutoLazy) {
            writer.writeLong(Usuario.class, ((UsuarioProdutoLazy) entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
        }

        if (entity instanceof UsuarioProdutoLazy) {
            writer.writeLong(Segmento.class, ((UsuarioProdutoLazy) entity).getIdSegmento());
        } else {
            writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0);
        }

        // For example, a full entity with getLocal() null writes 0 as the fourth long.
        if (entity instanceof UsuarioProdutoLazy) {
            writer.writeLong(Local.class, ((UsuarioProdutoLazy) entity).getIdLocal());
        } else {
            writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
        }

        if (entity instanceof UsuarioProdutoLazy) {
            writer.writeLong(GrupoUsuario.class, ((UsuarioProdutoLazy) entity).getIdGrupoUsuario());
        } else {
            writer.writeLong(GrupoUsuario.class, entity.getGrupoUsuario() != null ? entity.getGrupoUsuario().getIdGrupoUsuario() : 0);
        }
    }

    @Override
    public long getSignature() {
        // This is a fixed literal for this mapper and is not computed from the field list.
        return (1957876518L);
    }

    @Override
    public Class getParentEntity() {
        // Returning null declares that this entity has no parent entity.
        return (null);
    }

    @Override
    public int getParentFieldIndex() {
        // Zero goes with the null parent; there is no parent field for it to point at.
        return (0);
    }

}
