/*
 * Maps PesqTemplateImg, which holds descricao, imagem bytes and the idnAtivo byte and has no
 * references. readOthers and write process the three fields in the same order, and read adds
 * nothing. PesqTemplateMapper stores a PesqTemplateImg only as a long id and resolves it through
 * readObject for full instances.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PesqTemplateImgLazy;
import com.dorrotec.sim3g.entity.api.model.PesqTemplateImg;

public class PesqTemplateImgMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(final long pk) {
        final IPrimaryKey entity = new PesqTemplateImg();
        entity.setPK(pk);
        return entity;
    }

    @Override
    public ILazy createLazyInstance(final long pk) {
        final ILazy entity = new PesqTemplateImgLazy();
        entity.setPK(pk);
        return entity;
    }

    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        final PesqTemplateImg entity = (PesqTemplateImg) ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        final PesqTemplateImg entity = (PesqTemplateImg) ipk;
        // Three fields in write order: string, byte array, byte; none branches on whether the
        // instance is lazy.
        entity.setDescricao(reader.readString());
        entity.setImagem(reader.readByteArray());
        entity.setIdnAtivo(reader.readByte());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"descricao","imagem","idnAtivo"};
    }

    @Override
    public String[] getIndexes() {
        // Every field, the image bytes included, is listed as an index.
        return new String[]{"descricao","imagem","idnAtivo"};
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        final PesqTemplateImg entity = (PesqTemplateImg) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeByteArray(entity.getImagem());
        writer.writeByte(entity.getIdnAtivo());
    }

    @Override
    public long getSignature() {
        // The value fits in an int, so the L suffix here is optional.
        return 532122406L;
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
