/*
 * Maps ProdutoRecProAplicacao entities, which link a ProdutoRecomendado and a ProdutoAplicacao, to
 * and from an entity stream. read() decodes both reference ids and readOthers() decodes nothing.
 * write() emits the produtoRecomendado id and then the produtoAplicacao id. Lazy instances keep
 * raw ids, while plain instances receive resolved objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoRecProAplicacaoLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

public class ProdutoRecProAplicacaoMapper implements IMapper {

    /**
     * Index 1 points at produtoAplicacao, the second name in getFields, which is the field holding
     * the ProdutoAplicacao parent returned below.
     */
    public int getParentFieldIndex() {
        return 1;
    }

    public Class getParentEntity() {
        return ProdutoAplicacao.class;
    }

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ProdutoRecProAplicacao();
        ipk.setPK(pk);
        return ipk;    
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ProdutoRecProAplicacaoLazy();
        iLazy.setPK(pk);
        return iLazy;    
    }

    /**
     * Reads produtoRecomendado and then produtoAplicacao; a lazy target stores each long id
     * directly, otherwise each id is resolved into its entity.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ProdutoRecProAplicacao entity = (ProdutoRecProAplicacao) ipk;
        if (ipk instanceof ILazy) {
            ((ProdutoRecProAplicacaoLazy) entity).setProdutoRecomendado(reader.readLong());
        } else {
            entity.setProdutoRecomendado((ProdutoRecomendado) reader.readObject(ProdutoRecomendado.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdutoRecProAplicacaoLazy) entity).setProdutoAplicacao(reader.readLong());
        } else {
            entity.setProdutoAplicacao((ProdutoAplicacao) reader.readObject(ProdutoAplicacao.class));
        }
        return entity;
    }

    /**
     * Consumes nothing, because read has already taken both stored values.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ProdutoRecProAplicacao entity = (ProdutoRecProAplicacao) ipk;
        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[]{"produtoRecomendado", "produtoAplicacao"};
    }

    public String[] getIndexes() {
        return new String[]{"produtoRecomendado", "produtoAplicacao"};
    }    

    /**
     * Emits the two ids in the order read expects; a plain entity whose reference is null writes
     * defaultPk (0) for that slot.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        long defaultPk = 0L;
        ProdutoRecProAplicacao entity = (ProdutoRecProAplicacao) ipk;
        if (entity instanceof ProdutoRecProAplicacaoLazy) {
            writer.writeLong(ProdutoRecomendado.class,((ProdutoRecProAplicacaoLazy)entity).getIdProdutoRecomendado());
        }  else {
            writer.writeLong(ProdutoRecomendado.class,entity.getProdutoRecomendado() != null ? entity.getProdutoRecomendado().getIdProdutoRecomendado() : defaultPk);
        }    
        if (entity instanceof ProdutoRecProAplicacaoLazy) {
            writer.writeLong(ProdutoAplicacao.class,((ProdutoRecProAplicacaoLazy)entity).getIdProdutoAplicacao());
        }  else {
            writer.writeLong(ProdutoAplicacao.class,entity.getProdutoAplicacao() != null ? entity.getProdutoAplicacao().getIdProdutoAplicacao() : defaultPk);
        }    
    }

    /**
     * Returns a fixed constant that does not depend on any entity state.
     */
    public long getSignature() {
        return 1556946125L;
    }

}
