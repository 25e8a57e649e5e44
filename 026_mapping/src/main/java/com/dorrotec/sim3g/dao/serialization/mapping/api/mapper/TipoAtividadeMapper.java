/*
 * Converts TipoAtividade entities to and from the persistence reader and writer. Its three scalar
 * fields, descricao, idnAtivo and sglTipoAtividade, are all read by readOthers and written by
 * write in that order, with idnAtivo as one byte between two strings. There are no references, so
 * lazy and full instances follow the same path.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAtividadeLazy;
import com.dorrotec.sim3g.entity.api.model.TipoAtividade;

public class TipoAtividadeMapper implements IMapper {

    /**
     * Creates a full instance with only its key set; readOthers supplies the rest.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new TipoAtividade();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new TipoAtividadeLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads nothing; all fields are taken by readOthers.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoAtividade entity = (TipoAtividade) ipk;
        return entity;
    }

    /**
     * Must keep write's order: string, byte, string.
     */
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoAtividade entity = (TipoAtividade) ipk;
        entity.setDescricao(reader.readString());
        entity.setIdnAtivo(reader.readByte());
        entity.setSglTipoAtividade(reader.readString());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"descricao",
                            "idnAtivo",
                            "sglTipoAtividade"};
    }

    /**
     * Lists the same three names as getFields.
     */
    @Override
    public String[] getIndexes() {
        return new String[]{"descricao",
                            "idnAtivo",
                            "sglTipoAtividade"};
    }

    /**
     * Writes the same three values readOthers consumes, in the same order.
     */
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        TipoAtividade entity = (TipoAtividade) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getSglTipoAtividade());
    }

    @Override
    public long getSignature() {
        return 1363410320L;
    }

    /**
     * Returns null; TipoAtividade declares no parent entity.
     */
    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
