/*
 * Converts ProdutoCondicaoPagto records, made only of five references, to and from the persistence
 * stream. Every field is stored as a long id. write emits the five ids in a fixed order, read
 * consumes all five in that same order, and readOthers consumes nothing. Lazy instances keep the
 * bare ids through the lazy setters, while full instances load each referenced object with
 * readObject. getFields and getIndexes both name all five fields in the write order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoCondicaoPagtoLazy;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoCondicaoPagto;
import com.dorrotec.sim3g.entity.api.model.Segmento;

public class ProdutoCondicaoPagtoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ProdutoCondicaoPagto();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ProdutoCondicaoPagtoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ProdutoCondicaoPagto entity = (ProdutoCondicaoPagto)ipk;
        // Each field checks ILazy on its own, so a lazy instance reads five plain longs and a full
        // instance five loaded objects; the order must mirror write exactly, or every later field
        // receives the wrong id.
        if (ipk instanceof ILazy) {
            ((ProdutoCondicaoPagtoLazy)entity).setSegmento(reader.readLong());
        } else {
            entity.setSegmento((Segmento) reader.readObject(Segmento.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdutoCondicaoPagtoLazy)entity).setLocalfilial(reader.readLong());
        } else {
            // Second slot, matching the LocalFilial id that write emits right after the Segmento
            // id.
            entity.setLocalfilial((LocalFilial) reader.readObject(LocalFilial.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdutoCondicaoPagtoLazy)entity).setCondicaoPagamento(reader.readLong());
        } else {
            entity.setCondicaoPagamento((CondicaoPagamento) reader.readObject(CondicaoPagamento.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdutoCondicaoPagtoLazy)entity).setProduto(reader.readLong());
        } else {
            // Produto comes fourth, after condicaoPagamento, mirroring the write sequence.
            entity.setProduto((Produto) reader.readObject(Produto.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdutoCondicaoPagtoLazy)entity).setGrupoProduto(reader.readLong());
        } else {
            entity.setGrupoProduto((GrupoProduto) reader.readObject(GrupoProduto.class));
        }
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Nothing follows the five references in the stream, so there is nothing left to read and
        // the entity is returned as read left it.
        ProdutoCondicaoPagto entity = (ProdutoCondicaoPagto)ipk;
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // Order matches write and read: segmento, localfilial, condicaoPagamento, produto,
        // grupoProduto.
        return new String[] {"segmento", "localfilial", "condicaoPagamento", "produto", "grupoProduto" };
    }

    @Override
    public String[] getIndexes() {
        // Every field also appears in the index list, unlike mappers that leave out a one-to-many
        // list.
        return new String[] {"segmento", "localfilial", "condicaoPagamento", "produto", "grupoProduto"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        ProdutoCondicaoPagto entity = (ProdutoCondicaoPagto)ipk;
        // A lazy instance writes the id it holds. A full instance writes its Segmento's id, or 0L
        // when none is set: a Segmento with id 3 stores 3, and a null one stores 0.
        if (entity instanceof ProdutoCondicaoPagtoLazy) {
            writer.writeLong(Segmento.class,((ProdutoCondicaoPagtoLazy)entity).getIdSegmento());
        } else {
            writer.writeLong(Segmento.class,entity.getSegmento()!= null ? entity.getSegmento().getIdSegmento() : 0L);
        }
        if (entity instanceof ProdutoCondicaoPagtoLazy) {
            writer.writeLong(LocalFilial.class,((ProdutoCondicaoPagtoLazy)entity).getIdLocalfilial());
        } else {
            // Full instances take the id from getIdLocalFilial on the LocalFilial object, while
            // lazy ones use getIdLocalfilial; both fill the same second slot.
            writer.writeLong(LocalFilial.class,entity.getLocalfilial()!= null ? entity.getLocalfilial().getIdLocalFilial() : 0L);
        }
        if (entity instanceof ProdutoCondicaoPagtoLazy) {
            writer.writeLong(CondicaoPagamento.class,((ProdutoCondicaoPagtoLazy)entity).getIdCondicaoPagamento());
        } else {
            // Same null fallback: with no CondicaoPagamento set, 0L is written so the slot count
            // stays at five.
            writer.writeLong(CondicaoPagamento.class,entity.getCondicaoPagamento()!= null ? entity.getCondicaoPagamento().getIdCondicaoPagamento() : 0L);
        }
        if (entity instanceof ProdutoCondicaoPagtoLazy) {
            writer.writeLong(Produto.class,((ProdutoCondicaoPagtoLazy)entity).getIdProduto());
        } else {
            writer.writeLong(Produto.class,entity.getProduto()!= null ? entity.getProduto().getIdProduto() : 0L);
        }
        if (entity instanceof ProdutoCondicaoPagtoLazy) {
            writer.writeLong(GrupoProduto.class,((ProdutoCondicaoPagtoLazy)entity).getIdGrupoProduto());
        } else {
            // Last value written, matching the final block in read.
            writer.writeLong(GrupoProduto.class,entity.getGrupoProduto()!= null ? entity.getGrupoProduto().getIdGrupoProduto() : 0L);
        }
    }

    @Override
    public long getSignature() {
        // Fixed constant returned as is; it is not derived from the field list.
        return 400507004L;
    }

    @Override
    public Class getParentEntity() {
        // No parent entity is declared, and getParentFieldIndex returns 0 with it.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
