/*
 * Serializes WsConfigRelatorio entities as five strings: contexto, chave, valor, exemplo and
 * ajuda. There are no references to other entities, so lazy and full instances are read the same
 * way. read adds nothing, and readOthers reads all five strings in the order write writes them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.entity.api.model.WsConfigRelatorio;

public class WsConfigRelatorioMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(final long pk) {
        final IPrimaryKey ipk = new WsConfigRelatorio();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(final long pk) {
        final ILazy ilazy = new com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigRelatorioLazy();
        ilazy.setPK(pk);
        return ilazy;
    }

    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        // No field is read at this stage; every value comes from readOthers.
        final WsConfigRelatorio entity = (WsConfigRelatorio) ipk;

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        final WsConfigRelatorio entity = (WsConfigRelatorio) ipk;

        // All five values are strings, so the matching order here and in write is the only thing
        // keeping each value in its own field; a swap would go unnoticed.
        entity.setContexto(reader.readString());
        entity.setChave(reader.readString());
        entity.setValor(reader.readString());
        entity.setExemplo(reader.readString());
        entity.setAjuda(reader.readString());

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] { "contexto", "chave", "valor", "exemplo", "ajuda" };
    }

    @Override
    public String[] getIndexes() {
        // This is identical to getFields, so every field is indexed.
        return new String[] { "contexto", "chave", "valor", "exemplo", "ajuda" };
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        final WsConfigRelatorio entity = (WsConfigRelatorio) ipk;

        writer.writeString(entity.getContexto());
        writer.writeString(entity.getChave());
        writer.writeString(entity.getValor());
        writer.writeString(entity.getExemplo());
        writer.writeString(entity.getAjuda());
    }

    @Override
    public long getSignature() {
        return 3390942834L;
    }

    @Override
    public Class getParentEntity() {
        // There is no parent entity, paired with a parent field index of 0.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
