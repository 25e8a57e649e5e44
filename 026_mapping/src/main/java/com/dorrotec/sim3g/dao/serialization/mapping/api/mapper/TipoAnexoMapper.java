/*
 * Serializes TipoAnexo as one byte and three strings. read takes the idnAtivo flag, readOthers
 * takes descricao, sglContexto and codigoERP, and write emits all four in that same order, which
 * is also the order of getFields.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAnexoLazy;
import com.dorrotec.sim3g.entity.api.model.TipoAnexo;

public class TipoAnexoMapper implements IMapper {

    /**
     * Builds an empty TipoAnexo carrying only the given key; its other values keep their defaults
     * until read and readOthers fill them.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk =  new TipoAnexo();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new TipoAnexoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Fills only the idnAtivo byte; the three strings are left to readOthers.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoAnexo entity = (TipoAnexo) ipk;
        entity.setIdnAtivo(reader.readByte());
        return entity;
    }

    /**
     * Reads the three strings in the positions they follow idnAtivo in write; reordering them here
     * alone would swap their values.
     */
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoAnexo entity = (TipoAnexo) ipk;
        entity.setDescricao(reader.readString());
        entity.setSglContexto(reader.readString());
        entity.setCodigoERP(reader.readString());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "idnAtivo",
            "descricao",
            "sglContexto",
            "codigoERP"
        };
    }

    /**
     * Lists the same four names as getFields.
     */
    @Override
    public String[] getIndexes() {
        return new String[] {
            "idnAtivo",
            "descricao",
            "sglContexto",
            "codigoERP"
        };
    }

    /**
     * Byte first, then the three strings, matching read followed by readOthers.
     */
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        TipoAnexo entity = (TipoAnexo) ipk;
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getSglContexto());
        writer.writeString(entity.getCodigoERP());
    }

    /**
     * A constant value returned unchanged on every call.
     */
    @Override
    public long getSignature() {
        return 2815744605L;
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
