/*
 * Converts Embalagem entities to and from the framework's storage stream. write emits idnAtivo,
 * descricao, sglEmbalagem, codigo, the unidadeMedida id and the produtoEmbalagem one-to-many list,
 * in that order. read consumes nothing, so readOthers reads back the whole sequence.
 * createInstance builds full objects, while createLazyInstance builds the lazy variant, which
 * keeps the referenced unidadeMedida as a bare id. getFields lists the fields in the same order as
 * the stream.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.EmbalagemLazy;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

/**
 * Classe de mapeamento do objeto {@link Embalagem} para o sistema de 
 * persistência do framework
 */
public class EmbalagemMapper implements IMapper{

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new Embalagem();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new EmbalagemLazy();
        iLazy.setPK(pk);
        return iLazy;
    }


    /**
     * Reads no fields and returns the instance unchanged; every stored value is consumed by
     * readOthers.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        Embalagem entity = (Embalagem)ipk;

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        Embalagem entity = (Embalagem)ipk;

        entity.setIdnAtivo(reader.readByte());
        entity.setDescricao(reader.readString());
        entity.setSglEmbalagem(reader.readString());
        entity.setCodigo(reader.readString());
        // A lazy instance takes only the stored unidadeMedida id, while a full instance gets the
        // referenced UnidadeMedida object from the reader.
        if(ipk instanceof ILazy){
            ((EmbalagemLazy)entity).setUnidadeMedida(reader.readLong());
        }
        else{
            entity.setUnidadeMedida((UnidadeMedida) reader.readObject(UnidadeMedida.class));
        }
        // Uses the same child class and "embalagem" name as write, so the list stored there is the
        // one found here.
        entity.setProdutoEmbalagemList(reader.readOneToManyList(ipk, ProdutoEmbalagem.class, "embalagem"));

        return entity;
    }

    @Override
    public String []getFields()throws PersistenceException {
        return new String[]{
            "idnAtivo",
            "descricao",
            "sglEmbalagem",
            "codigo",
            "unidadeMedida",
            "produtoEmbalagemList"
        };
    }

    @Override
    public String []getIndexes() {
        // Same as getFields minus produtoEmbalagemList, so the one-to-many list is not indexed.
        return new String[]{"idnAtivo", "descricao", "sglEmbalagem", "codigo", "unidadeMedida"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

        Embalagem entity = (Embalagem)ipk;

        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getSglEmbalagem());
        writer.writeString(entity.getCodigo());
        // A lazy instance writes the id it already holds without loading the object; a full
        // instance with no unidadeMedida set writes id 0.
        if(entity instanceof EmbalagemLazy){
            writer.writeLong(UnidadeMedida.class, ((EmbalagemLazy)entity).getIdUnidadeMedida());
        }
        else{
            writer.writeLong(UnidadeMedida.class, entity.getUnidadeMedida() != null ? entity.getUnidadeMedida().getIdUnidadeMedida() : 0);
        }
        writer.writeOneToManyList(ipk, entity.getProdutoEmbalagemList(), ProdutoEmbalagem.class, "embalagem");
    }

    @Override
    public long getSignature() {
        return 850225986;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

    @Override
    public Class getParentEntity() {
        return null;
    }
}
