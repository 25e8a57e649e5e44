/*
 * Maps the PerfilAcessoRegra join entity, which links one Regra to one PerfilAcesso and is the
 * join class PerfilAcessoMapper uses for its regraList. Both references are stored as long ids,
 * Regra first and PerfilAcesso second. That order is the same in readOthers, write, getFields and
 * getIndexes, while read adds nothing.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PerfilAcessoRegraLazy;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PerfilAcessoRegra;
import com.dorrotec.sim3g.entity.api.model.Regra;

public class PerfilAcessoRegraMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(final long pk) {
        final IPrimaryKey entity = new PerfilAcessoRegra();
        entity.setPK(pk);
        return entity;
    }

    @Override
    public ILazy createLazyInstance(final long pk) {
        final ILazy entity = new PerfilAcessoRegraLazy();
        entity.setPK(pk);
        return entity;
    }

    /**
     * Returns the instance unchanged, because every field of this entity is read in readOthers.
     */
    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        final PerfilAcessoRegra entity = (PerfilAcessoRegra) ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        // Each reference is one long value. A lazy instance keeps the raw id, and a full one
        // receives the object readObject resolves for that class. Any ILazy passed here must be a
        // PerfilAcessoRegraLazy for the cast to succeed.
        final PerfilAcessoRegra entity = (PerfilAcessoRegra) ipk;
        
        if (ipk instanceof ILazy) {
            ((PerfilAcessoRegraLazy) entity).setRegra(reader.readLong());
        } else {
            entity.setRegra((Regra) reader.readObject(Regra.class));
        }
        
        if (ipk instanceof ILazy) {
            ((PerfilAcessoRegraLazy) entity).setPerfilAcesso(reader.readLong());
        } else {
            entity.setPerfilAcesso((PerfilAcesso) reader.readObject(PerfilAcesso.class));
        }
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"regra","perfilAcesso"};
    }

    @Override
    public String[] getIndexes() {
        // Both references are indexed, so every field of this entity appears in the indexes.
        return new String[]{"regra","perfilAcesso"};
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        final PerfilAcessoRegra entity = (PerfilAcessoRegra) ipk;
        
        // A lazy entity writes the id it holds. Otherwise the referenced Regra's id is written, or
        // 0 when regra is null, and the same rule then applies to perfilAcesso.
        if (entity instanceof PerfilAcessoRegraLazy) {
            writer.writeLong(Regra.class, ((PerfilAcessoRegraLazy) entity).getIdRegra());
        } else {
            writer.writeLong(Regra.class, (entity.getRegra() != null) ? entity.getRegra().getIdRegra() : 0);
        }
        if (entity instanceof PerfilAcessoRegraLazy) {
            writer.writeLong(PerfilAcesso.class, ((PerfilAcessoRegraLazy) entity).getIdPerfilAcesso());
        } else {
            writer.writeLong(PerfilAcesso.class, (entity.getPerfilAcesso() != null) ? entity.getPerfilAcesso().getIdPerfilAcesso(): 0);
        }
    }

    @Override
    public long getSignature() {
        return 1812703677;
    }

    @Override
    public Class getParentEntity() {
         return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
