/*
 * Maps PesqImgFinalizacao, which holds descricao, imagem bytes, sglTipoImagem and the idnPadrao
 * byte and has no references. readOthers and write walk these four fields in the same order, and
 * getFields and getIndexes list them in that order too. read returns the instance unchanged, and a
 * lazy instance is handled exactly like a full one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PesqImgFinalizacaoLazy;
import com.dorrotec.sim3g.entity.api.model.PesqImgFinalizacao;

public class PesqImgFinalizacaoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(final long pk) {
        final IPrimaryKey entity = new PesqImgFinalizacao();
        entity.setPK(pk);
        return entity;
    }

    @Override
    public ILazy createLazyInstance(final long pk) {
        final ILazy entity = new PesqImgFinalizacaoLazy();
        entity.setPK(pk);
        return entity;
    }

    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        final PesqImgFinalizacao entity = (PesqImgFinalizacao) ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        final PesqImgFinalizacao entity = (PesqImgFinalizacao) ipk;
        // Fields are matched by position: string, byte array, string, byte. A change here needs
        // the same change in write and in getFields.
        entity.setDescricao(reader.readString());
        entity.setImagem(reader.readByteArray());
        entity.setSglTipoImagem(reader.readString());
        entity.setIdnPadrao(reader.readByte());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"descricao","imagem","sglTipoImagem","idnPadrao"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"descricao","imagem","sglTipoImagem","idnPadrao"};
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        final PesqImgFinalizacao entity = (PesqImgFinalizacao) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeByteArray(entity.getImagem());
        writer.writeString(entity.getSglTipoImagem());
        // idnPadrao is stored as a single byte, matching readByte in readOthers.
        writer.writeByte(entity.getIdnPadrao());
    }

    @Override
    public long getSignature() {
        // This literal exceeds Integer.MAX_VALUE (2147483647), so the L suffix is needed for it to
        // compile as a long.
        return 2501149584L;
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
