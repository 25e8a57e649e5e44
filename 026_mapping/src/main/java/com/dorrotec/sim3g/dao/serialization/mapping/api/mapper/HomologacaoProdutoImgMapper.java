/*
 * Converts HomologacaoProdutoImg entities to and from a sequential record. read restores the two
 * references (homologacaoProduto, usuario) from long ids, and readOthers then takes two byte
 * arrays, a date and two strings. write emits all seven values in that same order, so read must
 * run before readOthers on the same reader for each value to reach its own field. A lazy instance
 * keeps references as bare ids, while a full instance receives loaded objects from readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.HomologacaoProdutoImgLazy;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProduto;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoImg;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class HomologacaoProdutoImgMapper implements IMapper {

    /**
     * Creates a full entity holding only the key; read and readOthers fill it afterwards.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new HomologacaoProdutoImg();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Lazy counterpart of createInstance; its references are later set as bare ids.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy ilzy = new HomologacaoProdutoImgLazy();
        ilzy.setPK(pk);
        return ilzy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        HomologacaoProdutoImg entidade = (HomologacaoProdutoImg)ipk;

        // For a lazy instance only the stored id is kept; an ILazy that is not a
        // HomologacaoProdutoImgLazy fails the cast with ClassCastException.
        if(ipk instanceof ILazy) {
            ((HomologacaoProdutoImgLazy) entidade).setHomologacaoProduto(reader.readLong());
        } else {
            entidade.setHomologacaoProduto((HomologacaoProduto)reader.readObject(HomologacaoProduto.class));
        }

        if(ipk instanceof ILazy) {
            ((HomologacaoProdutoImgLazy) entidade).setUsuario(reader.readLong());
        } else {
            entidade.setUsuario((Usuario)reader.readObject(Usuario.class));
        }

        return entidade;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        HomologacaoProdutoImg entidade = (HomologacaoProdutoImg)ipk;
        // Continues where read stopped, so it depends on read having already consumed both
        // reference ids.
        entidade.setImagem(reader.readByteArray());
        entidade.setMiniatura(reader.readByteArray());
        entidade.setDataCadastro(reader.readDate());
        entidade.setHoraCadastro(reader.readString());
        entidade.setSglOrigemHomologacaoImagem(reader.readString());

        return entidade;
    }

    public String[] getFields() throws PersistenceException {
        // Seven names, in the order write stores the values.
        return new String[]{"homologacaoProduto","usuario","imagem","miniatura","dataCadastro","horaCadastro","sglOrigemHomologacaoImagem"};
    }

    public String[] getIndexes() {
        // Same seven names as getFields, so both byte-array fields are included too.
        return new String[]{"homologacaoProduto","usuario","imagem","miniatura","dataCadastro","horaCadastro","sglOrigemHomologacaoImagem"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        HomologacaoProdutoImg entidade = (HomologacaoProdutoImg)ipk;

        // A lazy instance writes the id it holds, without needing any loaded HomologacaoProduto.
        if(entidade instanceof HomologacaoProdutoImgLazy) {
            writer.writeLong(HomologacaoProduto.class, ((HomologacaoProdutoImgLazy) entidade).getIdHomologacaoProduto());
        } else {
            // A null homologacaoProduto is written as 0, so an entity without this link still
            // produces a complete record.
            writer.writeLong(HomologacaoProduto.class, entidade.getHomologacaoProduto() != null ? entidade.getHomologacaoProduto().getIdHomologacaoProduto() : 0);
        }

        if(entidade instanceof HomologacaoProdutoImgLazy) {
            writer.writeLong(Usuario.class, ((HomologacaoProdutoImgLazy) entidade).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, entidade.getUsuario() != null ? entidade.getUsuario().getIdUsuario() : 0);
        }

        // The five remaining values follow both ids, in the order readOthers consumes them.
        writer.writeByteArray(entidade.getImagem());
        writer.writeByteArray(entidade.getMiniatura());
        writer.writeDate(entidade.getDataCadastro());
        writer.writeString(entidade.getHoraCadastro());
        writer.writeString(entidade.getSglOrigemHomologacaoImagem());
    }

    public long getSignature() {
        // Returns the same constant on every call, independent of the entity.
        return 1388918252L;
    }

    public Class getParentEntity() {
        // Returns null, and getParentFieldIndex returns 0.
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
