/*
 * Reads and writes SugestaoVenda entities through the storage reader and writer, and builds bare
 * or lazy instances from a primary key. write emits the descricao string, two dates and three byte
 * flags, then ten one-to-many child lists. read consumes only descricao and readOthers consumes
 * everything after it, so the two read methods together must follow write's order exactly.
 * getFields names the same sixteen values in that order, while getIndexes names only the six
 * scalar ones.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SugestaoVendaLazy;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoCidade;
import com.dorrotec.sim3g.entity.api.model.SugestaoClassifiParc;
import com.dorrotec.sim3g.entity.api.model.SugestaoGrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.SugestaoParceiro;
import com.dorrotec.sim3g.entity.api.model.SugestaoProduto;
import com.dorrotec.sim3g.entity.api.model.SugestaoTipologia;
import com.dorrotec.sim3g.entity.api.model.SugestaoUnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.SugestaoUsuario;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoVinculo;

public class SugestaoVendaMapper implements IMapper {

    /**
     * Builds an empty SugestaoVenda whose only set value is the primary key; read and readOthers
     * fill in the rest.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new SugestaoVenda();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Like createInstance but yields the lazy variant; mappers in this package test for ILazy to
     * keep references as plain ids instead of loaded objects.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new SugestaoVendaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads only the first written value; calling readOthers without this step first would
     * misalign every later value it reads.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        SugestaoVenda entity = (SugestaoVenda) ipk;
        entity.setDescricao(reader.readString());
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        SugestaoVenda entity = (SugestaoVenda) ipk;
        // Dates and flags follow write's order: start date, end date, then the idnAtivo,
        // idnNaoPossuiFiltro and idnAdicionaAutomatico bytes.
        entity.setInicioVigencia(reader.readDate());
        entity.setFimVigencia(reader.readDate());
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnNaoPossuiFiltro(reader.readByte());
        entity.setIdnAdicionaAutomatico(reader.readByte());
        // Each list gets this entity as owner, the child class and "sugestaoVenda", the field
        // SugestaoVinculo's own mapper lists first; the ten calls must keep the sequence of the
        // ten writeOneToManyList calls in write.
        entity.setSugestaoUsuarioList(reader.readOneToManyList(ipk, SugestaoUsuario.class, "sugestaoVenda"));
        entity.setSugestaoCidadeList(reader.readOneToManyList(ipk, SugestaoCidade.class, "sugestaoVenda"));
        entity.setSugestaoUnidadeFederativaList(reader.readOneToManyList(ipk, SugestaoUnidadeFederativa.class, "sugestaoVenda"));
        entity.setSugestaoProdutoList(reader.readOneToManyList(ipk, SugestaoProduto.class, "sugestaoVenda"));
        entity.setSugestaoParceiroList(reader.readOneToManyList(ipk, SugestaoParceiro.class, "sugestaoVenda"));
        entity.setSugestaoClassifiParcList(reader.readOneToManyList(ipk, SugestaoClassifiParc.class, "sugestaoVenda"));
        entity.setSugestaoTipologiaList(reader.readOneToManyList(ipk, SugestaoTipologia.class, "sugestaoVenda"));
        entity.setSugestaoGrupoParceiroList(reader.readOneToManyList(ipk, SugestaoGrupoParceiro.class, "sugestaoVenda"));
        entity.setSugestaoVinculoList(reader.readOneToManyList(ipk, SugestaoVinculo.class, "sugestaoVenda"));
        entity.setProdutoConfigVendaList(reader.readOneToManyList(ipk, ProdutoConfigVenda.class, "sugestaoVenda"));
        return entity;
    }

    /**
     * Returns the same constant on every call; nothing here derives it from getFields, so changing
     * fields does not change it.
     */
    public long getSignature() {
        return 3888348762L;
    }

    /**
     * Sixteen names in write order: the six scalars, then the ten child lists.
     */
    public String[] getFields() throws PersistenceException {
        return new String[] { "descricao", "inicioVigencia", "fimVigencia", "idnAtivo", "idnNaoPossuiFiltro", "idnAdicionaAutomatico", "sugestaoUsuarioList", "sugestaoCidadeList", "sugestaoUnidadeFederativaList", "sugestaoProdutoList", "sugestaoParceiroList", "sugestaoClassifiParcList", "sugestaoTipologiaList", "sugestaoGrupoParceiroList", "sugestaoVinculoList", "produtoConfigVendaList" };
    }

    /**
     * Lists only the six scalar fields; none of the child lists appear.
     */
    public String[] getIndexes() {
        return new String[] { "descricao", "inicioVigencia", "fimVigencia", "idnAtivo", "idnNaoPossuiFiltro", "idnAdicionaAutomatico" };
    }

    /**
     * Writes every value in one pass; any new field must go at the matching position here, in read
     * or readOthers, and in getFields.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        SugestaoVenda entity = (SugestaoVenda) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeDate(entity.getInicioVigencia());
        writer.writeDate(entity.getFimVigencia());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnNaoPossuiFiltro());
        writer.writeByte(entity.getIdnAdicionaAutomatico());
        writer.writeOneToManyList(ipk, entity.getSugestaoUsuarioList(), SugestaoUsuario.class, "sugestaoVenda");
        writer.writeOneToManyList(ipk, entity.getSugestaoCidadeList(), SugestaoCidade.class, "sugestaoVenda");
        writer.writeOneToManyList(ipk, entity.getSugestaoUnidadeFederativaList(), SugestaoUnidadeFederativa.class, "sugestaoVenda");
        writer.writeOneToManyList(ipk, entity.getSugestaoProdutoList(), SugestaoProduto.class, "sugestaoVenda");
        writer.writeOneToManyList(ipk, entity.getSugestaoParceiroList(), SugestaoParceiro.class, "sugestaoVenda");
        writer.writeOneToManyList(ipk, entity.getSugestaoClassifiParcList(), SugestaoClassifiParc.class, "sugestaoVenda");
        writer.writeOneToManyList(ipk, entity.getSugestaoTipologiaList(), SugestaoTipologia.class, "sugestaoVenda");
        writer.writeOneToManyList(ipk, entity.getSugestaoGrupoParceiroList(), SugestaoGrupoParceiro.class, "sugestaoVenda");
        writer.writeOneToManyList(ipk, entity.getSugestaoVinculoList(), SugestaoVinculo.class, "sugestaoVenda");
        writer.writeOneToManyList(ipk, entity.getProdutoConfigVendaList(), ProdutoConfigVenda.class, "sugestaoVenda");
    }

    /**
     * Returns null, so no parent entity class is declared; getParentFieldIndex returns 0 alongside
     * it.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
