/*
 * Maps the link entity SegmentoCondPagamento, which has no scalar fields and holds only a
 * reference to a Segmento and a reference to a CondicaoPagamento. write stores the two as long
 * ids, segmento first, and readOthers reads them back in that order. They come back either as bare
 * ids on a SegmentoCondPagamentoLazy or as objects obtained from the reader; read consumes
 * nothing.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SegmentoCondPagamentoLazy;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.SegmentoCondPagamento;

/**
 * Mapper para a classe com.dorrotec.sim3g.entity.api.model.SegmentoCondPagamento.
 */
public class SegmentoCondPagamentoMapper implements IMapper {

    /**
     * Creates the eager entity with only its key set; read and readOthers fill it afterwards.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        // Instancia a Entidade correta
        IPrimaryKey ipk = new SegmentoCondPagamento();
        // Define o PK da Entidade
        ipk.setPK(pk);

        return ipk;
    }

    /**
     * The lazy instance returned here makes readOthers keep the two references as plain ids.
     */
    @Override
    public ILazy createLazyInstance(long pk) {
        // Instancia a Entidade ILazy correta
        ILazy iLazy = new SegmentoCondPagamentoLazy();
        // Define o PK da Entidade
        iLazy.setPK(pk);

        return iLazy;
    }

    /**
     * Nothing is read here because the entity has no scalar fields; both of its values are in the
     * readOthers section.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Converte o parametro
        SegmentoCondPagamento entity = (SegmentoCondPagamento) ipk;

        return entity;
    }

    /**
     * segmento is read before condicaoPagamento, the same order write uses. Changing the order on
     * only one side would pair each stored id with the wrong class.
     */
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Converte o parametro
        SegmentoCondPagamento entity = (SegmentoCondPagamento) ipk;

        //segmento
        if(ipk instanceof ILazy) {
            ((SegmentoCondPagamentoLazy)entity).setSegmento(reader.readLong());
        } else {
            entity.setSegmento((Segmento) reader.readObject(Segmento.class));
        }

        //condicaoPagamento
        if(ipk instanceof ILazy) {
            ((SegmentoCondPagamentoLazy)entity).setCondicaoPagamento(reader.readLong());
        } else {
            entity.setCondicaoPagamento((CondicaoPagamento) reader.readObject(CondicaoPagamento.class));
        }

        return entity;
    }

    /**
     * Both fields are references, listed in write order.
     */
    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"segmento", "condicaoPagamento"};
    }

    /**
     * Both references are declared as indexed.
     */
    @Override
    public String[] getIndexes() {
        return new String[]{"segmento", "condicaoPagamento"};    }

    /**
     * The id comes from the lazy accessors for a lazy entity and from the referenced object for an
     * eager one. A null reference is written as 0, so exactly two longs are written in every case.
     */
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        // Converte o parametro
        SegmentoCondPagamento entity = (SegmentoCondPagamento) ipk;

        //segmento
        if(entity instanceof SegmentoCondPagamentoLazy) {
            writer.writeLong(Segmento.class, ((SegmentoCondPagamentoLazy)entity).getIdSegmento());
        } else if (entity.getSegmento() != null) {
            writer.writeLong(Segmento.class, entity.getSegmento().getIdSegmento());
        } else {
            writer.writeLong(Segmento.class, 0);
        }

        //condicaoPagamento
        if(entity instanceof SegmentoCondPagamentoLazy) {
            writer.writeLong(CondicaoPagamento.class, ((SegmentoCondPagamentoLazy)entity).getIdCondicaoPagamento());
        } else if (entity.getCondicaoPagamento() != null) {
            writer.writeLong(CondicaoPagamento.class, entity.getCondicaoPagamento().getIdCondicaoPagamento());
        } else {
            writer.writeLong(CondicaoPagamento.class, 0);
        }
    }

    @Override
    public long getSignature() {
        // Fixed constant returned on every call, not computed from the fields.
        return 618390029;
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
