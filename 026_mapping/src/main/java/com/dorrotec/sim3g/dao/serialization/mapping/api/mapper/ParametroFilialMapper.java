/*
 * Converts ParametroFilial entities to and from a sequential record for the persistence layer. The
 * record holds the Parametro id, the Local id for localFilial and a string valor. Here read
 * consumes the whole record and readOthers adds nothing, the reverse of PaisMapper and
 * PacoteJalveRixMapper. Lazy instances keep reference ids as longs, and plain ones resolve them
 * through readObject. write emits the same three values in the same order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ParametroFilialLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.ParametroFilial;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ParametroFilialMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ParametroFilial();
        ipk.setPK(pk);
        return ipk;
   }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy ilazy = new ParametroFilialLazy();
        ilazy.setPK(pk);
        return ilazy;
   }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        ParametroFilial entity = (ParametroFilial) ipk;

        // A lazy target stores the raw Parametro id; a plain one gets the Parametro object.
        if (ipk instanceof ILazy) {
            ((ParametroFilialLazy) entity).setParametro(reader.readLong());
        } else {
            entity.setParametro((Parametro) reader.readObject(Parametro.class));
        }
        if (ipk instanceof ILazy) {
            ((ParametroFilialLazy) entity).setLocalFilial(reader.readLong());
        } else {
            entity.setLocalFilial((Local) reader.readObject(Local.class));
        }

        // valor is read after both ids because write emits it last.
        entity.setValor(reader.readString());

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        ParametroFilial entity = (ParametroFilial) ipk;

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {"parametro", "localFilial", "valor"};
    }

    @Override
    public String[] getIndexes() {
        // Same three names as getFields, so valor is indexed too.
        return new String[] {"parametro", "localFilial", "valor"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

        ParametroFilial entity = (ParametroFilial) ipk;

        // References become longs: the lazy id as held, or the object's id with 0 when null, e.g.
        // no localFilial writes writeLong(Local.class, 0).
        if (entity instanceof ParametroFilialLazy) {
            writer.writeLong(Parametro.class, ((ParametroFilialLazy) entity).getIdParametro());
        } else {
            writer.writeLong(Parametro.class, (entity.getParametro() != null ? entity.getParametro().getIdParametro() : 0));
        }
        if (entity instanceof ParametroFilialLazy) {
            writer.writeLong(Local.class, ((ParametroFilialLazy) entity).getIdLocalFilial());
        } else {
            writer.writeLong(Local.class, (entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0));
        }

        writer.writeString(entity.getValor());

    }

    @Override
    public long getSignature() {
        return 1727486047L;
    }

    @Override
    public Class getParentEntity() {
        // No parent entity is declared; getParentFieldIndex returns 0 alongside it.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

}
