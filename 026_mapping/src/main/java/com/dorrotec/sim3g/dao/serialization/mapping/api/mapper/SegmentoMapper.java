/*
 * Maps Segmento, which has five scalar fields and six one-to-many child lists but no single-entity
 * references. read consumes the scalars in the order descricao, idnAtivo, codigo, sigla,
 * idnConsomeCotaSupervisor and then the six lists, and write emits the same sequence. readOthers
 * reads nothing. Each list goes through the reader or writer together with the parent entity, the
 * child class and the name "segmento", a field on the child that refers to Segmento.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SegmentoLazy;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.LocalSegmento;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.SegmentoCota;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;

/**
 * Mapper para a classe com.dorrotec.sim3g.entity.api.model.Segmento.
 */
public class SegmentoMapper implements IMapper {

    /**
     * Creates the eager entity with only its key; read does all of the filling.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        // Instancia a Entidade correta
        IPrimaryKey ipk = new Segmento();
        // Define o PK da Entidade
        ipk.setPK(pk);

        return ipk;
    }

    /**
     * The lazy instance gets the same treatment in read, because Segmento has no references to
     * keep as ids.
     */
    @Override
    public ILazy createLazyInstance(long pk) {
        // Instancia a Entidade ILazy correta
        ILazy iLazy = new SegmentoLazy();
        // Define o PK da Entidade
        iLazy.setPK(pk);

        return iLazy;
    }

    /**
     * The scalar reads must follow write's order exactly: idnAtivo and idnConsomeCotaSupervisor
     * are single bytes and the other three are strings.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Converte o parametro
        Segmento entity = (Segmento) ipk;

        //descricao
        entity.setDescricao(reader.readString());

        //idnAtivo
        entity.setIdnAtivo(reader.readByte());

        //codigo
        entity.setCodigo(reader.readString());

        //sigla
        entity.setSigla(reader.readString());

        //idnConsomeCotaSupervisor
        entity.setIdnConsomeCotaSupervisor(reader.readByte());

        // Each child list is read with the parent ipk and the child field name "segmento". The six
        // lists are read in the same order write stores them, after all scalars.
        entity.setUsuarioFilialList(reader.readOneToManyList(ipk, UsuarioFilial.class, "segmento"));

        entity.setLocalTabelaPrecoList(reader.readOneToManyList(ipk, LocalTabelaPreco.class, "segmento"));

        entity.setTabelaPrecoProdutoList(reader.readOneToManyList(ipk, TabelaPrecoProduto.class, "segmento"));

        entity.setSegmentoCotaList(reader.readOneToManyList(ipk, SegmentoCota.class, "segmento"));

        entity.setLocalSegmentoList(reader.readOneToManyList(ipk, LocalSegmento.class, "segmento"));

        entity.setLocalFilialList(reader.readOneToManyList(ipk, LocalFilial.class, "segmento"));

        return entity;
    }

    /**
     * All Segmento data is handled in read, so this second phase returns the entity unchanged.
     */
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Converte o parametro
        Segmento entity = (Segmento) ipk;

        return entity;
    }

    /**
     * All eleven persisted names, the five scalars followed by the six lists, in write order.
     */
    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"descricao", "idnAtivo", "codigo", "sigla", "idnConsomeCotaSupervisor", "usuarioFilialList", "localTabelaPrecoList", "tabelaPrecoProdutoList", "segmentoCotaList", "localSegmentoList", "localFilialList"};
    }

    /**
     * Only the five scalar fields are indexed; the six child lists are left out, unlike getFields.
     */
    @Override
    public String[] getIndexes() {
        return new String[]{"descricao", "idnAtivo", "codigo", "sigla", "idnConsomeCotaSupervisor"};    }

    /**
     * Writes the scalars first, then the lists, in the order read restores them.
     */
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        // Converte o parametro
        Segmento entity = (Segmento) ipk;

        //descricao
        writer.writeString(entity.getDescricao());

        //idnAtivo
        writer.writeByte(entity.getIdnAtivo());

        //codigo
        writer.writeString(entity.getCodigo());

        //sigla
        writer.writeString(entity.getSigla());

        //idnConsomeCotaSupervisor
        writer.writeByte(entity.getIdnConsomeCotaSupervisor());

        // Each list call receives the parent, the list, the child class and "segmento", the same
        // child class and field name that read uses for that list.
        writer.writeOneToManyList(ipk, entity.getUsuarioFilialList(), UsuarioFilial.class, "segmento");

        writer.writeOneToManyList(ipk, entity.getLocalTabelaPrecoList(), LocalTabelaPreco.class, "segmento");

        writer.writeOneToManyList(ipk, entity.getTabelaPrecoProdutoList(), TabelaPrecoProduto.class, "segmento");

        writer.writeOneToManyList(ipk, entity.getSegmentoCotaList(), SegmentoCota.class, "segmento");

        writer.writeOneToManyList(ipk, entity.getLocalSegmentoList(), LocalSegmento.class, "segmento");

        writer.writeOneToManyList(ipk, entity.getLocalFilialList(), LocalFilial.class, "segmento");
    }

    @Override
    public long getSignature() {
        // Fixed constant returned on every call, not derived from the field list.
        return 1869497443;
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
