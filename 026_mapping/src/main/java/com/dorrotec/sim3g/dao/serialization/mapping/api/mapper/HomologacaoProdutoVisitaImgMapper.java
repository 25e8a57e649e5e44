/*
 * Converts HomologacaoProdutoVisitaImg entities to and from a sequential record. read restores the
 * two references (homologacaoProdutoVisita, usuario) from long ids, and readOthers then takes two
 * byte arrays, three strings and a date. write emits these eight values in the same order, so read
 * must precede readOthers on the same reader. A lazy instance keeps each reference as a bare id, a
 * full instance receives the object loaded by readObject, and a missing reference is written as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.HomologacaoProdutoVisitaImgLazy;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisita;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisitaImg;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class HomologacaoProdutoVisitaImgMapper implements IMapper {

    /**
     * Creates a full entity holding only the key; read and readOthers fill it afterwards.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new HomologacaoProdutoVisitaImg();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Lazy counterpart of createInstance; its references are later set as bare ids.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy ilzy = new HomologacaoProdutoVisitaImgLazy();
        ilzy.setPK(pk);
        return ilzy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        HomologacaoProdutoVisitaImg entidade = (HomologacaoProdutoVisitaImg)ipk;

        // A lazy instance stores the raw id; any ILazy passed here must be a
        // HomologacaoProdutoVisitaImgLazy, or the cast throws ClassCastException.
        if(ipk instanceof ILazy) {
            ((HomologacaoProdutoVisitaImgLazy) entidade).setHomologacaoProdutoVisita(reader.readLong());
        } else {
            entidade.setHomologacaoProdutoVisita((HomologacaoProdutoVisita)reader.readObject(HomologacaoProdutoVisita.class));
        }

        if(ipk instanceof ILazy) {
            ((HomologacaoProdutoVisitaImgLazy) entidade).setUsuario(reader.readLong());
        } else {
            entidade.setUsuario((Usuario)reader.readObject(Usuario.class));
        }

        return entidade;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        HomologacaoProdutoVisitaImg entidade = (HomologacaoProdutoVisitaImg)ipk;
        // Picks up right after the two ids that read consumed; legenda is read as a string between
        // the byte arrays and the date, matching write.
        entidade.setImagem(reader.readByteArray());
        entidade.setMiniatura(reader.readByteArray());
        entidade.setLegenda(reader.readString());
        entidade.setDataCadastro(reader.readDate());
        entidade.setHoraCadastro(reader.readString());
        entidade.setSglOrigemVisita(reader.readString());

        return entidade;
    }

    public String[] getFields() throws PersistenceException {
        // Eight names, in the order write stores the values.
        return new String[]{"homologacaoProdutoVisita","usuario","imagem","miniatura","legenda","dataCadastro","horaCadastro","sglOrigemVisita"};
    }

    public String[] getIndexes() {
        // Same eight names as getFields, so the image and thumbnail byte arrays are included as
        // well.
        return new String[]{"homologacaoProdutoVisita","usuario","imagem","miniatura","legenda","dataCadastro","horaCadastro","sglOrigemVisita"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        HomologacaoProdutoVisitaImg entidade = (HomologacaoProdutoVisitaImg)ipk;

        // A lazy instance writes the id it holds, without needing a loaded
        // HomologacaoProdutoVisita.
        if(entidade instanceof HomologacaoProdutoVisitaImgLazy) {
            writer.writeLong(HomologacaoProdutoVisita.class, ((HomologacaoProdutoVisitaImgLazy) entidade).getIdHomologacaoProdutoVisita());
        } else {
            // A null homologacaoProdutoVisita writes 0; one whose getIdHomologacaoProdutoVisita
            // returns 15 writes 15.
            writer.writeLong(HomologacaoProdutoVisita.class, entidade.getHomologacaoProdutoVisita() != null ? entidade.getHomologacaoProdutoVisita().getIdHomologacaoProdutoVisita() : 0);
        }

        if(entidade instanceof HomologacaoProdutoVisitaImgLazy) {
            writer.writeLong(Usuario.class, ((HomologacaoProdutoVisitaImgLazy) entidade).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, entidade.getUsuario() != null ? entidade.getUsuario().getIdUsuario() : 0);
        }

        // The six plain values follow both ids, in exactly the order readOthers reads them back.
        writer.writeByteArray(entidade.getImagem());
        writer.writeByteArray(entidade.getMiniatura());
        writer.writeString(entidade.getLegenda());
        writer.writeDate(entidade.getDataCadastro());
        writer.writeString(entidade.getHoraCadastro());
        writer.writeString(entidade.getSglOrigemVisita());
    }

    public long getSignature() {
        // Returns the same constant on every call, independent of the entity.
        return 1783716326L;
    }

    public Class getParentEntity() {
        // Returns null, and getParentFieldIndex returns 0.
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
