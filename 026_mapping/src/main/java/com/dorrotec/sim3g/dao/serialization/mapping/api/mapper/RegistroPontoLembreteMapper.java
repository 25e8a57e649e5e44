/*
 * Converts a RegistroPontoLembrete entity to and from the record format as a Usuario reference id
 * followed by two strings. read consumes nothing, and readOthers consumes all three values in
 * write order. A lazy instance keeps the user id as a long, while a full one has the reader
 * resolve it into a Usuario.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RegistroPontoLembreteLazy;
import com.dorrotec.sim3g.entity.api.model.RegistroPontoLembrete;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class RegistroPontoLembreteMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new RegistroPontoLembrete();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new RegistroPontoLembreteLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Reads nothing; only the key is set at this point.
        RegistroPontoLembrete entity = (RegistroPontoLembrete) ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        RegistroPontoLembrete entity = (RegistroPontoLembrete) ipk;
        // The user id is the first stored value. A lazy entity keeps it raw, and a full entity has
        // it resolved.
        if (ipk instanceof ILazy) {
            ((RegistroPontoLembreteLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }

        // The reminder time and weekday follow as plain strings; they are not parsed into time
        // types here.
        entity.setHorarioLembrete(reader.readString());
        entity.setDiaSemana(reader.readString());

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"usuario", "horarioLembrete", "diaSemana"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"usuario", "horarioLembrete", "diaSemana"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        RegistroPontoLembrete entity = (RegistroPontoLembrete) ipk;
        // A lazy instance writes the id it holds. A full one writes the Usuario's id, or 0 when no
        // user is set.
        if (entity instanceof RegistroPontoLembreteLazy) {
            writer.writeLong(Usuario.class, ((RegistroPontoLembreteLazy) entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, (entity).getUsuario() != null ? (entity.getUsuario().getIdUsuario()) : 0);
        }
        writer.writeString((entity).getHorarioLembrete());
        writer.writeString((entity).getDiaSemana());
    }

    @Override
    public long getSignature() {
        return 1708370194L;
    }

    @Override
    public Class getParentEntity(){
        return null;
    }

    @Override
        public int getParentFieldIndex(){
            return 0;
        }
}
