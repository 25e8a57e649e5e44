/*
 * Maps a UsuarioCultura to and from storage as references to a Usuario and a Cultura, stored as
 * long ids, followed by the codigoERP string and the wsVersao long. read consumes nothing, and
 * readOthers reads all four values in the order write emits them and getFields lists them. A lazy
 * instance from createLazyInstance keeps only the two ids, while a full one from createInstance
 * loads both objects through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioCulturaLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.UsuarioCultura;

public class UsuarioCulturaMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new UsuarioCultura();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new UsuarioCulturaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {
        UsuarioCultura entity = (UsuarioCultura) ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {
        UsuarioCultura entity = (UsuarioCultura) ipk;
        // For a lazy instance the cast relies on it being a UsuarioCulturaLazy, as
        // createLazyInstance builds, and only the Usuario id is kept. A full instance loads the
        // Usuario object, and Cultura below follows the same rule.
        if (ipk instanceof ILazy)
            ((UsuarioCulturaLazy) entity).setUsuario(reader.readLong());
        else
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        if (ipk instanceof ILazy)
            ((UsuarioCulturaLazy) entity).setCultura(reader.readLong());
        else
            entity.setCultura((Cultura) reader.readObject(Cultura.class));
        // The string and wsVersao come after both references; wsVersao is read with readLong to
        // match the plain writeLong call in write.
        entity.setCodigoERP(reader.readString());
        entity.setWsVersao(reader.readLong());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"usuario", "cultura", "codigoERP", "wsVersao"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"usuario", "cultura", "codigoERP", "wsVersao"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk)
            throws PersistenceException {
        UsuarioCultura entity = (UsuarioCultura) ipk;
        // A lazy entity writes the id it holds, while a full one writes the referenced object's
        // id, or 0 when the reference is null. Cultura below is written the same way.
        if (entity instanceof UsuarioCulturaLazy)
            writer.writeLong(Usuario.class, ((UsuarioCulturaLazy) entity).getIdUsuario());
        else
            writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0l);
        if (entity instanceof UsuarioCulturaLazy)
            writer.writeLong(Cultura.class, ((UsuarioCulturaLazy) entity).getIdCultura());
        else
            writer.writeLong(Cultura.class, entity.getCultura() != null ? entity.getCultura().getIdCultura() : 0l);
        writer.writeString(entity.getCodigoERP());
        // wsVersao uses the writeLong overload without a class argument, unlike the two reference
        // ids above, which pass their target class.
        writer.writeLong(entity.getWsVersao());
    }

    @Override
    public long getSignature() {
        return 2618200122l;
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
