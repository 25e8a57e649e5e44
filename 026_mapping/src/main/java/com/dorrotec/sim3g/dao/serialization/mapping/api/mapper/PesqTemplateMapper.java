/*
 * Maps PesqTemplate, which holds nine strings, a column count, a thumbnail byte array and one
 * reference to a PesqTemplateImg. readOthers reads these in the order write emits them, and read
 * returns the instance unchanged. The PesqTemplateImg reference is stored as a long id: a lazy
 * instance keeps that id, a full instance receives the resolved object, and on write a missing
 * image becomes 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PesqTemplateLazy;
import com.dorrotec.sim3g.entity.api.model.PesqTemplate;
import com.dorrotec.sim3g.entity.api.model.PesqTemplateImg;

public class PesqTemplateMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(final long pk) {
        final IPrimaryKey entity = new PesqTemplate();
        entity.setPK(pk);
        return entity;
    }

    @Override
    public ILazy createLazyInstance(final long pk) {
        final ILazy entity = new PesqTemplateLazy();
        entity.setPK(pk);
        return entity;
    }

    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        final PesqTemplate entity = (PesqTemplate) ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        // The nine strings come first, from descricao to corDeFundo. Adding a style field means
        // inserting it at the same position here, in write and in getFields.
        final PesqTemplate entity = (PesqTemplate) ipk;
        entity.setDescricao(reader.readString());
        entity.setStyleTitulo(reader.readString());
        entity.setStyleDescricao(reader.readString());
        entity.setStylePergunta(reader.readString());
        entity.setStyleAlternativa(reader.readString());
        entity.setStyleTextoAjuda(reader.readString());
        entity.setStyleImgPosition(reader.readString());
        entity.setOrganizacaoImagem(reader.readString());
        entity.setCorDeFundo(reader.readString());
        // quantColunas is a count rather than a reference, so it takes no lazy branch, and write
        // stores it with the writeLong overload that has no class argument.
        entity.setQuantColunas(reader.readLong(false));
        entity.setImgMiniaturaTemplate(reader.readByteArray());
        
        // Any ILazy passed here must be a PesqTemplateLazy, which stores only the image id; a full
        // instance gets the PesqTemplateImg from readObject.
        if (ipk instanceof ILazy) {
            ((PesqTemplateLazy) entity).setPesqTemplateImg(reader.readLong());
        } else {
            entity.setPesqTemplateImg((PesqTemplateImg) reader.readObject(PesqTemplateImg.class));
        }
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // Twelve names in stream order; getIndexes returns the same twelve.
        return new String[]{"descricao","styleTitulo","styleDescricao","stylePergunta","styleAlternativa","styleTextoAjuda","styleImgPosition","organizacaoImagem","corDeFundo","quantColunas","imgMiniaturaTemplate","pesqTemplateImg"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"descricao","styleTitulo","styleDescricao","stylePergunta","styleAlternativa","styleTextoAjuda","styleImgPosition","organizacaoImagem","corDeFundo","quantColunas","imgMiniaturaTemplate","pesqTemplateImg"};
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        final PesqTemplate entity = (PesqTemplate) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getStyleTitulo());
        writer.writeString(entity.getStyleDescricao());
        writer.writeString(entity.getStylePergunta());
        writer.writeString(entity.getStyleAlternativa());
        writer.writeString(entity.getStyleTextoAjuda());
        writer.writeString(entity.getStyleImgPosition());
        writer.writeString(entity.getOrganizacaoImagem());
        writer.writeString(entity.getCorDeFundo());
        writer.writeLong(entity.getQuantColunas());
        writer.writeByteArray(entity.getImgMiniaturaTemplate());
        
        // A lazy entity writes its stored id, while a full entity writes its image's id. For
        // example, a template whose PesqTemplateImg has id 7 writes 7, and one with no image
        // writes 0.
        if (entity instanceof PesqTemplateLazy) {
            writer.writeLong(PesqTemplateImg.class, ((PesqTemplateLazy) entity).getIdPesqTemplateImg());
        } else {
            writer.writeLong(PesqTemplateImg.class, (entity.getPesqTemplateImg() != null) ? entity.getPesqTemplateImg().getIdPesqTemplateImg(): 0);
        }
    }

    @Override
    public long getSignature() {
        return 528339536L;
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
