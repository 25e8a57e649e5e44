/*
 * Maps the link entity SegmentoGrupoProduto, which has no scalar fields and only a Segmento
 * reference and a GrupoProduto reference. write stores both as long ids tagged with their class,
 * segmento first. readOthers reads them back in the same order, as ids on a
 * SegmentoGrupoProdutoLazy or as objects from the reader, while read consumes nothing.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SegmentoGrupoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.SegmentoGrupoProduto;

/**
 * Mapper para a classe com.dorrotec.sim3g.entity.api.model.SegmentoGrupoProduto.
 */
public class SegmentoGrupoProdutoMapper implements IMapper {

    /**
     * The eager entity starts with only its key; read and readOthers complete it.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        // Instancia a Entidade correta
        IPrimaryKey ipk = new SegmentoGrupoProduto();
        // Define o PK da Entidade
        ipk.setPK(pk);

        return ipk;
    }

    /**
     * The lazy variant returned here keeps both references as bare ids once readOthers has run.
     */
    @Override
    public ILazy createLazyInstance(long pk) {
        // Instancia a Entidade ILazy correta
        ILazy iLazy = new SegmentoGrupoProdutoLazy();
        // Define o PK da Entidade
        iLazy.setPK(pk);

        return iLazy;
    }

    /**
     * No scalar fields exist, so the first read phase leaves the entity as it is.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Converte o parametro
        SegmentoGrupoProduto entity = (SegmentoGrupoProduto) ipk;

        return entity;
    }

    /**
     * The order segmento, then grupoProduto, must match write; the branch is chosen per field from
     * whether ipk is lazy.
     */
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Converte o parametro
        SegmentoGrupoProduto entity = (SegmentoGrupoProduto) ipk;

        //segmento
        if(ipk instanceof ILazy) {
            ((SegmentoGrupoProdutoLazy)entity).setSegmento(reader.readLong());
        } else {
            entity.setSegmento((Segmento) reader.readObject(Segmento.class));
        }

        //grupoProduto
        if(ipk instanceof ILazy) {
            ((SegmentoGrupoProdutoLazy)entity).setGrupoProduto(reader.readLong());
        } else {
            entity.setGrupoProduto((GrupoProduto) reader.readObject(GrupoProduto.class));
        }

        return entity;
    }

    /**
     * Two reference fields, in write order.
     */
    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"segmento", "grupoProduto"};
    }

    /**
     * Both references are indexed.
     */
    @Override
    public String[] getIndexes() {
        return new String[]{"segmento", "grupoProduto"};    }

    /**
     * Always writes two longs. The id comes from the lazy accessors or from the referenced object,
     * and 0 is written when the reference is null, so readOthers always finds both slots.
     */
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        // Converte o parametro
        SegmentoGrupoProduto entity = (SegmentoGrupoProduto) ipk;

        //segmento
        if(entity instanceof SegmentoGrupoProdutoLazy) {
            writer.writeLong(Segmento.class, ((SegmentoGrupoProdutoLazy)entity).getIdSegmento());
        } else if (entity.getSegmento() != null) {
            writer.writeLong(Segmento.class, entity.getSegmento().getIdSegmento());
        } else {
            writer.writeLong(Segmento.class, 0);
        }

        //grupoProduto
        if(entity instanceof SegmentoGrupoProdutoLazy) {
            writer.writeLong(GrupoProduto.class, ((SegmentoGrupoProdutoLazy)entity).getIdGrupoProduto());
        } else if (entity.getGrupoProduto() != null) {
            writer.writeLong(GrupoProduto.class, entity.getGrupoProduto().getIdGrupoProduto());
        } else {
            writer.writeLong(GrupoProduto.class, 0);
        }
    }

    @Override
    public long getSignature() {
        // The literal is larger than Integer.MAX_VALUE (2147483647), so it needs the L suffix to
        // compile as a long.
        return 2805859644L;
    }

    /**
     * Retorna o tipo da Entidade que é Superior desta
     * @return Caso não tenha retorna null
     */
    @Override
    public Class getParentEntity() {
        return null;
    }

    /**
     * Retorna o campo que a Entidade "filha" possui uma referencia para Entidade Superior
     * @return Caso não tenha retorna 0
     */
    @Override
    public int getParentFieldIndex() {
        return 0;
    }

}
