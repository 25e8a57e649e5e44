/*
 * Converts ModuloAmbiente records to and from the entity stream, splitting their data across two
 * read passes. read takes the plain values idnAtivo, codigo and idnExcluido, and readOthers then
 * takes the Modulo and WsAmbiente references. A lazy instance keeps those references as ids, and a
 * full one keeps them as resolved objects. write emits all five values in exactly the order of
 * read followed by readOthers, and getFields lists them in that order too. The field name "modulo"
 * is the key that ModuloMapper uses for its one-to-many list of these records.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ModuloAmbienteLazy;
import com.dorrotec.sim3g.entity.api.model.Modulo;
import com.dorrotec.sim3g.entity.api.model.ModuloAmbiente;
import com.dorrotec.sim3g.entity.api.model.WsAmbiente;

public class ModuloAmbienteMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ModuloAmbiente();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ModuloAmbienteLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ModuloAmbiente entity = (ModuloAmbiente) ipk;

        // The byte, string, byte order must match the first three writes in write, or every later
        // value would be read from the wrong position.
        entity.setIdnAtivo(reader.readByte());
        entity.setCodigo(reader.readString());
        entity.setIdnExcluido(reader.readByte());

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ModuloAmbiente entity = (ModuloAmbiente) ipk;

        // The Modulo reference is stored as a long id; the lazy branch keeps that id, and the full
        // branch has the reader resolve it into a Modulo object.
        if (ipk instanceof ILazy)
            ((ModuloAmbienteLazy)entity).setModulo(reader.readLong());
        else
            entity.setModulo(reader.readObject(Modulo.class));

        // WsAmbiente follows the same lazy or full split and is read second, after modulo.
        if (ipk instanceof ILazy)
            ((ModuloAmbienteLazy)entity).setWsAmbiente(reader.readLong());
        else
            entity.setWsAmbiente(reader.readObject(WsAmbiente.class));

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "idnAtivo",
            "codigo",
            "idnExcluido",
            "modulo",
            "wsAmbiente"
        };
    }

    @Override
    public String[] getIndexes() {
        return new String[] {
            "idnAtivo",
            "codigo",
            "idnExcluido",
            "modulo",
            "wsAmbiente"
        };
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        ModuloAmbiente entity = (ModuloAmbiente) ipk;

        // These plain values go first because read, which runs before readOthers, consumes them
        // first.
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getCodigo());
        writer.writeByte(entity.getIdnExcluido());

        // On a full entity a null Modulo is written as id 0, while a lazy one passes its stored id
        // straight through.
        if (entity instanceof ModuloAmbienteLazy)
            writer.writeLong(Modulo.class, ((ModuloAmbienteLazy)entity).getIdModulo());
        else
            writer.writeLong(Modulo.class, entity.getModulo() != null ? entity.getModulo().getIdModulo() : 0);

        // A null WsAmbiente on a full entity likewise becomes id 0.
        if (entity instanceof ModuloAmbienteLazy)
            writer.writeLong(WsAmbiente.class, ((ModuloAmbienteLazy)entity).getIdWsAmbiente());
        else
            writer.writeLong(WsAmbiente.class, entity.getWsAmbiente() != null ? entity.getWsAmbiente().getIdWsAmbiente() : 0);

    }

    @Override
    public long getSignature() {
        return 3690268767L;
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
