/*
 * Converts a ProjetoAgricolaUsuario, an entity holding a ProjetoAgricola reference and a Usuario
 * reference, to and from the record format. write stores the two ids, read consumes the project
 * reference and readOthers the user reference. The project reference sits first, which matches
 * getParentEntity naming ProjetoAgricola with field index 0. ProjetoAgricolaMapper loads these
 * rows as a child list through that same "projetoAgricola" field. Lazy instances keep raw ids,
 * while full ones get resolved objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProjetoAgricolaUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaUsuario;

public class ProjetoAgricolaUsuarioMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ProjetoAgricolaUsuario();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ProjetoAgricolaUsuarioLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ProjetoAgricolaUsuario entity = (ProjetoAgricolaUsuario) ipk;
        // Reads the parent reference alone. A lazy instance keeps the stored id, and a full one
        // has the reader resolve it into a ProjetoAgricola.
        if (ipk instanceof ILazy) {
            ((ProjetoAgricolaUsuarioLazy) entity).setProjetoAgricola(reader.readLong());
        } else {
            entity.setProjetoAgricola((ProjetoAgricola) reader.readObject(ProjetoAgricola.class));
        }

        return entity;

    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ProjetoAgricolaUsuario entity = (ProjetoAgricolaUsuario) ipk;
        // The user reference follows the parent id in stored order, with the same split between
        // lazy and full instances.
        if (ipk instanceof ILazy) {
            ((ProjetoAgricolaUsuarioLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // The order here is the stored order, and "projetoAgricola" at position 0 is the slot that
        // getParentFieldIndex points to.
        return new String[]{"projetoAgricola", "usuario"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"projetoAgricola", "usuario"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        ProjetoAgricolaUsuario entity = (ProjetoAgricolaUsuario) ipk;
        // A lazy instance writes the id it holds. A full one writes the project's id, or 0 when no
        // project is set.
        if (entity instanceof ProjetoAgricolaUsuarioLazy) {
            writer.writeLong(ProjetoAgricola.class, ((ProjetoAgricolaUsuarioLazy) entity).getIdProjetoAgricola());
        } else {
            writer.writeLong(ProjetoAgricola.class, (entity).getProjetoAgricola() != null ? (entity.getProjetoAgricola().getIdProjetoAgricola()) : 0);
        }
        // Same rule for the user: the lazy id is written as held, and a null Usuario on a full
        // entity is stored as 0.
        if (entity instanceof ProjetoAgricolaUsuarioLazy) {
            writer.writeLong(Usuario.class, ((ProjetoAgricolaUsuarioLazy) entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, (entity).getUsuario() != null ? (entity.getUsuario().getIdUsuario()) : 0);
        }
    }

    @Override
    public long getSignature() {
        return 1066160128L;
    }

    @Override
    public Class getParentEntity(){
        // Declares ProjetoAgricola as parent. Together with getParentFieldIndex returning 0, this
        // points at "projetoAgricola", the first entry of getFields.
        return ProjetoAgricola.class;
    }

    @Override
        public int getParentFieldIndex(){
            return 0;
        }
}
