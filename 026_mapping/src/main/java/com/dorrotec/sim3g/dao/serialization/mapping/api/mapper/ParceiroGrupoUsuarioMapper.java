/*
 * Serializes ParceiroGrupoUsuario entities as two reference ids, the partner and then the user
 * group. createInstance and createLazyInstance build full or lazy objects that carry only the key.
 * read leaves the entity as it is, because this entity has no plain fields, and readOthers pulls
 * both references in the order write stored them. Lazy instances keep the ids as longs, while full
 * instances get the referenced entities from the reader. No parent entity is declared.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ParceiroGrupoUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.ParceiroGrupoUsuario;

/**
 * Implementação do mapeamento de leitura e escrita da entidade ParceiroGrupoUsuario.
 */
public class ParceiroGrupoUsuarioMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ParceiroGrupoUsuario();
        ipk.setPK(pk);

        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {

        ILazy iLazy = new ParceiroGrupoUsuarioLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {

        // Apart from the key, this entity has no plain data, so the object is returned unchanged
        // and all stored values are taken in readOthers.
        ParceiroGrupoUsuario entity = (ParceiroGrupoUsuario) ipk;

        return entity;

    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {

        ParceiroGrupoUsuario entity = (ParceiroGrupoUsuario) ipk;

        // The partner is read first, then the user group; swapping these reads would give each
        // field the other's id.
        if (ipk instanceof ILazy) {
        	((ParceiroGrupoUsuarioLazy) entity).setParceiro(reader.readLong());
        } else {
        	entity.setParceiro(reader.readObject(com.dorrotec.sim3g.entity.api.model.Parceiro.class));
        }

        // A lazy instance keeps the group id as a long, while a full one gets the GrupoUsuario
        // object from the reader.
        if (ipk instanceof ILazy) {
        	((ParceiroGrupoUsuarioLazy) entity).setGrupoUsuario(reader.readLong());
        } else {
        	entity.setGrupoUsuario(reader.readObject(com.dorrotec.sim3g.entity.api.model.GrupoUsuario.class));
        }

        return entity;

    }

    @Override
    public String[] getFields() throws PersistenceException {
        // The order matches the stream order used by write and readOthers.
        return new String[]{
        		"parceiro",
        		"grupoUsuario"
        };
    }

    @Override
    public String[] getIndexes() {
        return new String[]{
        		"parceiro",
        		"grupoUsuario"
        };
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk)
            throws PersistenceException {

        //na melhor das hipoteses o cast vai dar certo
        ParceiroGrupoUsuario entity = (ParceiroGrupoUsuario) ipk;

        // A lazy entity writes the ids it holds. A full entity writes the id of each referenced
        // object, or 0 when the reference is null; for a partner with id 7 and no group, the
        // stream holds 7 and then 0.
        if (entity instanceof ParceiroGrupoUsuarioLazy) {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Parceiro.class, ((ParceiroGrupoUsuarioLazy)entity).getIdParceiro());
        } else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Parceiro.class, (entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0));
        }
        if (entity instanceof ParceiroGrupoUsuarioLazy) {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.GrupoUsuario.class, ((ParceiroGrupoUsuarioLazy)entity).getIdGrupoUsuario());
        } else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.GrupoUsuario.class, (entity.getGrupoUsuario() != null ? entity.getGrupoUsuario().getIdGrupoUsuario() : 0));
        }

    }

    @Override
    public long getSignature() {
        return 476796434L;
    }

    @Override
    public Class getParentEntity() {
        // This returns null together with index 0 below, so, unlike the mapper that returns
        // Parceiro, no field is tied to a parent entity.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

}
