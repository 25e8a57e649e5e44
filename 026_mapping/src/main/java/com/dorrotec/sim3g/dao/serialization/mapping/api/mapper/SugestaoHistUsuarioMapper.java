/*
 * Maps SugestaoHistUsuario entities, which tie a SugestaoHistorico to a Usuario, to and from a
 * positional record of two long identifiers. The factory methods set only the key, read leaves the
 * object as given, and readOthers reads the SugestaoHistorico reference and then the Usuario
 * reference. Each reference becomes a raw id on a lazy instance or an object from readObject on a
 * full one. write emits both ids in that same order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SugestaoHistUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistUsuario;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistorico;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class SugestaoHistUsuarioMapper implements IMapper {

    public IPrimaryKey createInstance(long identifier) {
        IPrimaryKey obj = new SugestaoHistUsuario();

        obj.setPK(identifier);

        return obj;
    }

    public ILazy createLazyInstance(long identifier) {
        ILazy obj = new SugestaoHistUsuarioLazy();

        obj.setPK(identifier);

        return obj;
    }

    /**
     * Reads nothing; callers rely on readOthers to populate the two references.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        return (SugestaoHistUsuario) ipk;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        SugestaoHistUsuario obj = (SugestaoHistUsuario) ipk;

        boolean forcedLoad = false;
        // Because forcedLoad is constant false, the id-only path is chosen exactly when the
        // instance implements ILazy.
        boolean reference = !forcedLoad && ipk instanceof ILazy;

        if (reference) {
            ((SugestaoHistUsuarioLazy) obj).setSugestaoHistorico(reader.readLong());
        } else {
            obj.setSugestaoHistorico((SugestaoHistorico) reader.readObject(SugestaoHistorico.class));
        }

        // The Usuario id follows the SugestaoHistorico id in the record; this matches the second
        // writeLong in write.
        if (reference) {
            ((SugestaoHistUsuarioLazy) obj).setUsuario(reader.readLong());
        } else {
            obj.setUsuario((Usuario) reader.readObject(Usuario.class));
        }

        return obj;
    }

    public String[] getFields() throws PersistenceException {
        return new String[]{"sugestaoHistorico", "usuario"};
    }

    /**
     * The same two names as getFields, in record order.
     */
    public String[] getIndexes() {
        return new String[]{"sugestaoHistorico", "usuario"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        SugestaoHistUsuario obj = (SugestaoHistUsuario) ipk;

        if (ipk instanceof SugestaoHistUsuarioLazy) {
            writer.writeLong(SugestaoHistorico.class, ((SugestaoHistUsuarioLazy) obj).getIdSugestaoHistorico());
        } else {
            // A null SugestaoHistorico is written as 0L; a full instance otherwise contributes the
            // id of the object it holds.
            writer.writeLong(SugestaoHistorico.class, obj.getSugestaoHistorico() != null ? obj.getSugestaoHistorico().getIdSugestaoHistorico() : 0L);
        }

        if (ipk instanceof SugestaoHistUsuarioLazy) {
            writer.writeLong(Usuario.class, ((SugestaoHistUsuarioLazy) obj).getIdUsuario());
        } else {
            // The same null-to-0L rule applies to Usuario, so both slots are written for every
            // entity.
            writer.writeLong(Usuario.class, obj.getUsuario() != null ? obj.getUsuario().getIdUsuario() : 0L);
        }
    }

    public long getSignature() {
        return 3733834976L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
