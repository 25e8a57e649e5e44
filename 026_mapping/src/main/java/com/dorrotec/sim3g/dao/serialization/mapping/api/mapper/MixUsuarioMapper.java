/*
 * Converts MixUsuario records, which tie a Mix to a Usuario along with a codigoERP string, to and
 * from the entity stream. createInstance or createLazyInstance makes the empty full or lazy object
 * keyed by the primary key. read takes nothing, and readOthers fills mix, usuario and codigoERP in
 * that order. write emits the same three values in the same order, so a field added or moved in
 * one of readOthers, write, getFields or getIndexes has to be mirrored in the other three.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MixUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.MixUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class MixUsuarioMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new MixUsuario();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new MixUsuarioLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Nothing is consumed at this stage; every persisted value of this entity is read in
     * readOthers.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        MixUsuario entity = (MixUsuario) ipk;

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        MixUsuario entity = (MixUsuario) ipk;

        // Lazy instances store just the referenced ids as longs, and full ones get Mix and Usuario
        // objects from the reader; the second block follows the same rule for Usuario.
        if (ipk instanceof ILazy)
            ((MixUsuarioLazy)entity).setMix(reader.readLong());
        else
            entity.setMix(reader.readObject(Mix.class));

        if (ipk instanceof ILazy)
            ((MixUsuarioLazy)entity).setUsuario(reader.readLong());
        else
            entity.setUsuario(reader.readObject(Usuario.class));
        
        // codigoERP is the third stored value and comes after both references, matching its
        // position in write.
        entity.setCodigoERP(reader.readString());

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "mix",
            "usuario",
            "codigoERP"
        };
    }

    @Override
    public String[] getIndexes() {
        return new String[] {
            "mix",
            "usuario",
            "codigoERP"
        };
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        MixUsuario entity = (MixUsuario) ipk;

        // For a full entity a missing Mix or Usuario is written as id 0, while a lazy entity
        // writes its held id unchanged.
        if (entity instanceof MixUsuarioLazy)
            writer.writeLong(Mix.class, ((MixUsuarioLazy)entity).getIdMix());
        else
            writer.writeLong(Mix.class, entity.getMix() != null ? entity.getMix().getIdMix() : 0);

        if (entity instanceof MixUsuarioLazy)
            writer.writeLong(Usuario.class, ((MixUsuarioLazy)entity).getIdUsuario());
        else
            writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);

        // The string is written last so that it lines up with the readString call that ends
        // readOthers.
        writer.writeString(entity.getCodigoERP());    }

    @Override
    public long getSignature() {
        return 1203506771L;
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
