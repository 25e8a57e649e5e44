/*
 * Stores a UsuarioRegiao record as three reference ids (regiao, usuario and segmento, in that
 * order) and rebuilds it from them. All three slots are consumed in read, and readOthers consumes
 * nothing. A lazy instance keeps each reference as a long id, while a full instance receives
 * entity objects from the reader. write emits the three ids in the order read consumes them and
 * getFields names them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioRegiaoLazy;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioRegiao;

/**
 *	Mapeador para a entidade UsuarioRegiao.
 **/

public class UsuarioRegiaoMapper implements IMapper {
    @Override
    public IPrimaryKey createInstance(long pk) {
        // Only the key is set; read fills the three references.
        IPrimaryKey ipk = new UsuarioRegiao();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        // The lazy variant's setters take long ids, which read supplies through readLong.
        ILazy iLazy = new UsuarioRegiaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        UsuarioRegiao entity = (UsuarioRegiao) ipk;

        // A lazy instance takes the raw regiao id, and a full one gets a Regiao object. The order
        // regiao, usuario, segmento must match the writeLong calls in write.
        if (ipk instanceof ILazy) {
            ((UsuarioRegiaoLazy) entity).setRegiao(reader.readLong());
        } else {
            entity.setRegiao((Regiao) reader.readObject(Regiao.class));
        }
        // The second slot is usuario. Swapping it with another branch would hand a usuario id to
        // the wrong setter.
        if (ipk instanceof ILazy) {
            ((UsuarioRegiaoLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }
        // The third slot is segmento, the last value this record holds.
        if (ipk instanceof ILazy) {
            ((UsuarioRegiaoLazy) entity).setSegmento(reader.readLong());
        } else {
            entity.setSegmento((Segmento) reader.readObject(Segmento.class));
        }

        return (entity);
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Nothing is left to read here, because read already consumed all three slots. The cast
        // only checks the type.
        UsuarioRegiao entity = (UsuarioRegiao) ipk;

        return (entity);
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // These are the names in storage order; for example, index 2 is "segmento", the third id
        // write emits.
        return (new String[]{
                "regiao"
                , "usuario"
                , "segmento"
        });
    }

    @Override
    public String[] getIndexes() {
        // These are the same names and order as getFields, so every field is also indexed.
        return (new String[]{
                "regiao"
                , "usuario"
                , "segmento"
        });
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        UsuarioRegiao entity = (UsuarioRegiao) ipk;

        // A lazy instance writes the id it already holds.
        if (entity instanceof UsuarioRegiaoLazy) {
            writer.writeLong(Regiao.class, ((UsuarioRegiaoLazy) entity).getIdRegiao());
        } else {
            // A null regiao is stored as 0. For example, getRegiao() returning null writes 0 into
            // the first slot.
            writer.writeLong(Regiao.class, entity.getRegiao() != null ? entity.getRegiao().getIdRegiao() : 0);
        }

        if (entity instanceof UsuarioRegiaoLazy) {
            writer.writeLong(Usuario.class, ((UsuarioRegiaoLazy) entity).getIdUsuario());
        } else {
            // The same rule applies to usuario in the second slot.
            writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
        }

        if (entity instanceof UsuarioRegiaoLazy) {
            writer.writeLong(Segmento.class, ((UsuarioRegiaoLazy) entity).getIdSegmento());
        } else {
            // The same rule applies to segmento in the third and last slot.
            writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0);
        }
    }

    @Override
    public long getSignature() {
        // This is a fixed literal for this mapper.
        return (929394111L);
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
