/*
 * Stores a UsuarioTelefone record as a usuario reference id followed by operadora, telefone, a
 * one-byte idnPadrao and observacao. read consumes only the usuario slot, and readOthers reads the
 * four plain values after it. write must therefore emit all five in that same order, which
 * getFields also lists. The usuario reference is kept as a long id in the lazy variant and as an
 * entity object otherwise.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioTelefoneLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioTelefone;

/**
 *	Mapeador para a entidade UsuarioTelefone.
 **/

public class UsuarioTelefoneMapper implements IMapper {
    @Override
    public IPrimaryKey createInstance(long pk) {
        // Only the key is set; read and readOthers fill the rest.
        IPrimaryKey ipk = new UsuarioTelefone();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        // The lazy variant stores usuario as a long id instead of an object.
        ILazy iLazy = new UsuarioTelefoneLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        UsuarioTelefone entity = (UsuarioTelefone) ipk;

        // A lazy instance takes the raw usuario id from readLong, and a full one gets a Usuario
        // object from the reader.
        if (ipk instanceof ILazy) {
            ((UsuarioTelefoneLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }

        return (entity);
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        UsuarioTelefone entity = (UsuarioTelefone) ipk;

        // These four values follow the usuario slot in the exact order write emits them: string,
        // string, byte, string.
        entity.setOperadora(reader.readString());
        entity.setTelefone(reader.readString());
        // idnPadrao is a single byte, read with readByte to match writeByte in write. Reading it
        // as a string would misalign observacao.
        entity.setIdnPadrao(reader.readByte());
        entity.setObservacao(reader.readString());

        return (entity);
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // These are the names in storage order; for example, index 3 is "idnPadrao", the byte.
        return (new String[]{
                "usuario"
                , "operadora"
                , "telefone"
                , "idnPadrao"
                , "observacao"
        });
    }

    @Override
    public String[] getIndexes() {
        // These are the same names and order as getFields.
        return (new String[]{
                "usuario"
                , "operadora"
                , "telefone"
                , "idnPadrao"
                , "observacao"
        });
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        UsuarioTelefone entity = (UsuarioTelefone) ipk;

        // A lazy instance writes its held id directly.
        if (entity instanceof UsuarioTelefoneLazy) {
            writer.writeLong(Usuario.class, ((UsuarioTelefoneLazy) entity).getIdUsuario());
        } else {
            // A null usuario is stored as 0.
            writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
        }

        // The plain values go out after the reference, in the order readOthers reads them back.
        writer.writeString(entity.getOperadora());
        writer.writeString(entity.getTelefone());
        writer.writeByte(entity.getIdnPadrao());
        writer.writeString(entity.getObservacao());
    }

    @Override
    public long getSignature() {
        // This is a fixed literal for this mapper.
        return (4032370950L);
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
