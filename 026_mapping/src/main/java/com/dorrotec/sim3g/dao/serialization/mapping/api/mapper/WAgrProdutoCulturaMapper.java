/*
 * Converts WAgrProdutoCultura entities to and from the storage stream, and each record holds only
 * two references, cultura then WAgrProduto, both written as long ids. The framework creates an
 * eager or lazy instance for a key, then read and readOthers fill it from an IEntityReader. write
 * emits the fields in that same order, and getFields and getIndexes list them in that order too.
 * Lazy instances keep only the ids, while eager ones receive the referenced objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WAgrProdutoCulturaLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrProduto;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrProdutoCultura;

public class WAgrProdutoCulturaMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(final long pk) {
        final IPrimaryKey ipk = new WAgrProdutoCultura();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(final long pk) {
        final ILazy iLazy = new WAgrProdutoCulturaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        // Nothing is read here because both fields are references, which readOthers handles; the
        // cast throws ClassCastException if another entity type is passed.
        final WAgrProdutoCultura entity = (WAgrProdutoCultura) ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        final WAgrProdutoCultura entity = (WAgrProdutoCultura) ipk;
        // A lazy instance stores only the id, read as a long, while an eager one gets a whole
        // Cultura from readObject; the same applies to WAgrProduto below.
        if (ipk instanceof ILazy) {
            ((WAgrProdutoCulturaLazy) entity).setCultura(reader.readLong());
        } else {
            entity.setCultura((Cultura)reader.readObject(Cultura.class ));
        }
        if (ipk instanceof ILazy) {
            ((WAgrProdutoCulturaLazy) entity).setWAgrProduto(reader.readLong());
        } else {
            entity.setWAgrProduto((WAgrProduto)reader.readObject(WAgrProduto.class ));
        }
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"cultura", "WAgrProduto"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"cultura", "WAgrProduto"};
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        final WAgrProdutoCultura entity = (WAgrProdutoCultura) ipk;
        // Lazy entities hold the id directly. An eager entity with no Cultura writes 0, so a
        // missing reference is stored as id 0.
        if (entity instanceof WAgrProdutoCulturaLazy) {
             writer.writeLong(Cultura.class,((WAgrProdutoCulturaLazy)entity).getIdCultura());
        } else {
            writer.writeLong(Cultura.class, entity.getCultura() == null ? 0 : entity.getCultura().getIdCultura());
        }
        if (entity instanceof WAgrProdutoCulturaLazy) {
             writer.writeLong(WAgrProduto.class,((WAgrProdutoCulturaLazy)entity).getIdWAgrProduto());
        } else {
            writer.writeLong(WAgrProduto.class, entity.getWAgrProduto() == null ? 0 : entity.getWAgrProduto().getIdWAgrProduto());
        }

    }

    @Override
    public long getSignature() {
        return 600722479L;
    }

    @Override
    public Class getParentEntity() {
          // This entity has no parent, and getParentFieldIndex returns 0 to match.
          return null;
    }

    @Override
    public int getParentFieldIndex() {
          return 0;
    }


}
