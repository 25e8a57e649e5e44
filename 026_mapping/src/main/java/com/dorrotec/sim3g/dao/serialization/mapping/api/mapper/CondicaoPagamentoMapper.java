/*
 * Maps CondicaoPagamento to and from the entity storage stream, and gives the persistence layer
 * its field and index names. The storage layer builds an empty object with createInstance or
 * createLazyInstance. It then fills the object with read, which takes the two leading strings, and
 * readOthers, which takes everything after them. write emits the same values in one pass, in that
 * exact order. The lazy path keeps the two single references, condicaoPagamentoGeral and
 * localFilial, as numeric ids, while the eager path resolves them to objects. Child collections go
 * through the reader and writer list calls, keyed by the child-side field named condicaoPagamento.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CondicaoPagamentoLazy;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagtoIndexador;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagtoParcela;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalCondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.OperacaoCondiPagamento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCondicaoPagto;
import com.dorrotec.sim3g.entity.api.model.TipoCobraCondPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoPedCondPagamento;

/**
 * CondicaoPagamento mapper
 */
public class CondicaoPagamentoMapper implements IMapper
{
    /**
     * Default constructor
     */
    public CondicaoPagamentoMapper()
    {
    }


    /**
     * Create CondicaoPagamento instance
     *
     * @param pk the primary key
     * @return the CondicaoPagamento instance
     */
    public IPrimaryKey createInstance(long pk)
    {
        // Only the key is set here; the stored fields are filled later by read and readOthers.
        IPrimaryKey ipk = new CondicaoPagamento();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Create CondicaoPagamento lazy instance
     *
     * @param pk the primary key
     * @return the CondicaoPagamento lazy instance
     */
    public ILazy createLazyInstance(long pk)
    {
        // readOthers and write detect this lazy variant with instanceof, and for it they keep
        // references as raw ids instead of loaded objects.
        ILazy iLazy =  new CondicaoPagamentoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Read CondicaoPagamento String and primitive fields
     *
     * @param reader   the entity reader
     * @param ipk      the primary key
     * @return the CondicaoPagamento instance
     * @throws PersistenceException accessing disk yield this exception
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        // Reads exactly descricao and then codigo, the first two values write emits. readOthers
        // continues from the position this leaves, so adding a field here without moving it in
        // write shifts every later value.
        CondicaoPagamento entity = (CondicaoPagamento) ipk;
        entity.setDescricao(reader.readString());
        entity.setCodigo(reader.readString());
        return entity;
    }

    /**
     * Read CondicaoPagamento entity fields
     *
     * @param reader   the entity reader
     * @param ipk      the primary key
     * @return the CondicaoPagamento instance
     * @throws PersistenceException accessing disk yield this exception
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        // Assumes read has already consumed descricao and codigo. The lazy object also passes this
        // cast, so both branches below work on a CondicaoPagamento.
        CondicaoPagamento entity = (CondicaoPagamento) ipk;
        // The lazy branch casts to CondicaoPagamentoLazy, so any ILazy arriving here must be that
        // class, as createLazyInstance produces. A lazy object of another class would fail the
        // cast.
        if (ipk instanceof ILazy)
        {
            ((CondicaoPagamentoLazy) entity).setCondicaoPagamentoGeral(reader.readLong());
        }
        else
        {
            // Eager mode resolves the referenced record to an object through the reader. write
            // stores a null reference as id 0, which is what this call meets in that case.
            entity.setCondicaoPagamentoGeral((CondicaoPagamento) reader.readObject(CondicaoPagamento.class));
        }
        // The four idn flags are single bytes, matching writeByte in write.
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnRequerDataEntrega(reader.readByte());
        entity.setIdnDispPrimeiroPedido(reader.readByte());
        entity.setIdnPadrao(reader.readByte());
        entity.setSglTipoCondicao(reader.readString());
        entity.setNumeroParcelas(reader.readLong());
        entity.setNumeroParcelasMaximo(reader.readLong());
        entity.setNumeroDiasPriParcela(reader.readLong());
        entity.setDiaFixoParcela(reader.readLong());
        entity.setNumeroDiasEntreParcelas(reader.readLong());
        entity.setIntervaloMinParcela(reader.readLong());
        entity.setIntervaloMaxParcela(reader.readLong());
        // percentualDesconto and colunaPreco use the plain readBigDecimal, while the eight values
        // from percentualAcrescimo to quantidadeMinima pass true. write emits all ten with the
        // same writeBigDecimal.
        entity.setPercentualDesconto(reader.readBigDecimal());
        entity.setPercentualAcrescimo(reader.readBigDecimal(true));
        entity.setPercentualJuros(reader.readBigDecimal(true));
        entity.setValorMinimoParcela(reader.readBigDecimal(true));
        entity.setValorMinimo(reader.readBigDecimal(true));
        entity.setPrazoMedio(reader.readBigDecimal(true));
        entity.setPrazoSugerido(reader.readBigDecimal(true));
        entity.setPrazoMaximo(reader.readBigDecimal(true));
        entity.setQuantidadeMinima(reader.readBigDecimal(true));
        entity.setDataBaseCondicao(reader.readDate());
        // Same lazy-or-eager split as condicaoPagamentoGeral, here for the Local reference, which
        // write emits as a Local-typed id.
        if (ipk instanceof ILazy)
        {
            ((CondicaoPagamentoLazy) entity).setLocalFilial(reader.readLong());
        }
        else
        {
            entity.setLocalFilial((Local) reader.readObject(Local.class));
        }
        // Each one-to-many list is read by the owner ipk and the child field condicaoPagamento
        // that points back to it, a field CondicaoPagtoParcela lists among its own. The eight list
        // calls run in the same order as in write.
        entity.setCondicaoPagtoParcelaList(reader.readOneToManyList(ipk, CondicaoPagtoParcela.class, "condicaoPagamento"));
        entity.setOperacaoCondiPagamentoList(reader.readOneToManyList(ipk, OperacaoCondiPagamento.class, "condicaoPagamento"));
        entity.setLocalTabelaPrecoList(reader.readOneToManyList(ipk, LocalTabelaPreco.class, "condicaoPagamento"));
        entity.setLocalCondicaoPagamentoList(reader.readOneToManyList(ipk, LocalCondicaoPagamento.class, "condicaoPagamento"));
        // Many-to-many lists go through a join entity: here TabelaPrecoCondicaoPagto, whose
        // owner-side field is condicaoPagamento and whose target-side field is tabelaPreco.
        // CondicaoPagtoIndexador has the same shape with indexador. The reader takes the target
        // class before the join class, while writeManyToManyList takes the join class first, so
        // mind the argument order when copying between them.
        entity.setTabelaPrecoList(reader.readManyToManyList(ipk, TabelaPreco.class, TabelaPrecoCondicaoPagto.class, "condicaoPagamento", "tabelaPreco"));
        entity.setIndexadorList(reader.readManyToManyList(ipk, Indexador.class, CondicaoPagtoIndexador.class, "condicaoPagamento", "indexador"));
        entity.setTipoCobraCondPagamentoList(reader.readOneToManyList(ipk, TipoCobraCondPagamento.class, "condicaoPagamento"));
        entity.setTipoPedCondPagamentoList(reader.readOneToManyList(ipk, TipoPedCondPagamento.class, "condicaoPagamento"));
        // colunaPreco and codigoERP come after the lists, mirroring their position at the end of
        // write.
        entity.setColunaPreco(reader.readBigDecimal());
        entity.setCodigoERP(reader.readString());
        return entity;
    }

    /**
     * CondicaoPagamento entity fields
     *
     * @return a list of fields
     * @throws PersistenceException the files accessing yield this exception
     */
    public String[] getFields() throws PersistenceException
    {
        // Names follow stream order: read's two strings, then readOthers' values, 36 in all
        // including the eight list fields.
        return new String[]{"descricao", 
        "codigo", 
        "condicaoPagamentoGeral", 
        "idnAtivo", 
        "idnRequerDataEntrega", 
        "idnDispPrimeiroPedido", 
        "idnPadrao", 
        "sglTipoCondicao", 
        "numeroParcelas", 
        "numeroParcelasMaximo", 
        "numeroDiasPriParcela", 
        "diaFixoParcela", 
        "numeroDiasEntreParcelas", 
        "intervaloMinParcela", 
        "intervaloMaxParcela", 
        "percentualDesconto", 
        "percentualAcrescimo", 
        "percentualJuros", 
        "valorMinimoParcela", 
        "valorMinimo", 
        "prazoMedio", 
        "prazoSugerido", 
        "prazoMaximo", 
        "quantidadeMinima", 
        "dataBaseCondicao", 
        "localFilial", 
        "condicaoPagtoParcelaList", 
        "operacaoCondiPagamentoList", 
        "localTabelaPrecoList", 
        "localCondicaoPagamentoList", 
        "tabelaPrecoList", 
        "indexadorList", 
        "tipoCobraCondPagamentoList", 
        "tipoPedCondPagamentoList", 
        "colunaPreco", 
        "codigoERP"
        };
    }

    /**
     * CondicaoPagamento entity indexes
     *
     * @return a list of indexes
     */
    public String[] getIndexes()
    {
        // Same as getFields minus the eight list fields, leaving 28 names: the scalar values and
        // the two single references.
        return new String[]{"descricao", 
        "codigo", 
        "condicaoPagamentoGeral", 
        "idnAtivo", 
        "idnRequerDataEntrega", 
        "idnDispPrimeiroPedido", 
        "idnPadrao", 
        "sglTipoCondicao", 
        "numeroParcelas", 
        "numeroParcelasMaximo", 
        "numeroDiasPriParcela", 
        "diaFixoParcela", 
        "numeroDiasEntreParcelas", 
        "intervaloMinParcela", 
        "intervaloMaxParcela", 
        "percentualDesconto", 
        "percentualAcrescimo", 
        "percentualJuros", 
        "valorMinimoParcela", 
        "valorMinimo", 
        "prazoMedio", 
        "prazoSugerido", 
        "prazoMaximo", 
        "quantidadeMinima", 
        "dataBaseCondicao", 
        "localFilial", 
        "colunaPreco", 
        "codigoERP"
        };
    }

    /**
     * Write CondicaoPagamento entity
     *
     * @param writer the entity writer
     * @param ipk    the primary key
     * @throws PersistenceException accessing disk yield this exception
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        // Emits values in the order read and then readOthers consume them; descricao and codigo go
        // first because read takes only those two.
        CondicaoPagamento entity = (CondicaoPagamento) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getCodigo());
        // A lazy object holds the reference only as an id, so that id is written directly without
        // loading the CondicaoPagamento. In the eager branch a null reference is written as 0; for
        // example, an entity with no condicaoPagamentoGeral stores 0 under the CondicaoPagamento
        // class.
        if (entity instanceof CondicaoPagamentoLazy)
        {
            writer.writeLong(CondicaoPagamento.class, ((CondicaoPagamentoLazy) entity).getIdCondicaoPagamentoGeral());
        }
        else
        {
            writer.writeLong(CondicaoPagamento.class, (entity.getCondicaoPagamentoGeral() != null ? entity.getCondicaoPagamentoGeral().getIdCondicaoPagamento() : 0));
        }
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnRequerDataEntrega());
        writer.writeByte(entity.getIdnDispPrimeiroPedido());
        writer.writeByte(entity.getIdnPadrao());
        writer.writeString(entity.getSglTipoCondicao());
        // Plain numeric counts use writeLong without a class, unlike the two references, which
        // pass the target class along with the id.
        writer.writeLong(entity.getNumeroParcelas());
        writer.writeLong(entity.getNumeroParcelasMaximo());
        writer.writeLong(entity.getNumeroDiasPriParcela());
        writer.writeLong(entity.getDiaFixoParcela());
        writer.writeLong(entity.getNumeroDiasEntreParcelas());
        writer.writeLong(entity.getIntervaloMinParcela());
        writer.writeLong(entity.getIntervaloMaxParcela());
        writer.writeBigDecimal(entity.getPercentualDesconto());
        writer.writeBigDecimal(entity.getPercentualAcrescimo());
        writer.writeBigDecimal(entity.getPercentualJuros());
        writer.writeBigDecimal(entity.getValorMinimoParcela());
        writer.writeBigDecimal(entity.getValorMinimo());
        writer.writeBigDecimal(entity.getPrazoMedio());
        writer.writeBigDecimal(entity.getPrazoSugerido());
        writer.writeBigDecimal(entity.getPrazoMaximo());
        writer.writeBigDecimal(entity.getQuantidadeMinima());
        writer.writeDate(entity.getDataBaseCondicao());
        // Same lazy-or-eager split for localFilial. The stored id comes from getIdLocalFilial on a
        // lazy object, or from getIdLocal on the loaded Local, and is 0 when the Local is null.
        if (entity instanceof CondicaoPagamentoLazy)
        {
            writer.writeLong(Local.class, ((CondicaoPagamentoLazy) entity).getIdLocalFilial());
        }
        else
        {
            writer.writeLong(Local.class, (entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0));
        }
        // Lists are written with the same owner key ipk and back-reference field names that
        // readOthers uses to read them.
        writer.writeOneToManyList(ipk, entity.getCondicaoPagtoParcelaList(), CondicaoPagtoParcela.class, "condicaoPagamento");
        writer.writeOneToManyList(ipk, entity.getOperacaoCondiPagamentoList(), OperacaoCondiPagamento.class, "condicaoPagamento");
        writer.writeOneToManyList(ipk, entity.getLocalTabelaPrecoList(), LocalTabelaPreco.class, "condicaoPagamento");
        writer.writeOneToManyList(ipk, entity.getLocalCondicaoPagamentoList(), LocalCondicaoPagamento.class, "condicaoPagamento");
        // The join class comes before the target class here, the reverse of readManyToManyList.
        writer.writeManyToManyList(ipk, entity.getTabelaPrecoList(), TabelaPrecoCondicaoPagto.class, "condicaoPagamento", TabelaPreco.class, "tabelaPreco");
        writer.writeManyToManyList(ipk, entity.getIndexadorList(), CondicaoPagtoIndexador.class, "condicaoPagamento", Indexador.class, "indexador");
        writer.writeOneToManyList(ipk, entity.getTipoCobraCondPagamentoList(), TipoCobraCondPagamento.class, "condicaoPagamento");
        writer.writeOneToManyList(ipk, entity.getTipoPedCondPagamentoList(), TipoPedCondPagamento.class, "condicaoPagamento");
        // Written last, after all eight lists, matching where readOthers reads them.
        writer.writeBigDecimal(entity.getColunaPreco());
        writer.writeString(entity.getCodigoERP());
    }

    /**
     * Gets the signature of the entity
     *
     * @return the signature
     */
    public long getSignature()
    {
        // A fixed per-entity constant returned as is; it is not computed from getFields, so a
        // layout change does not alter it on its own.
        return 3977863448L;
    }

    /**
     * Gets the parent entity class
     *
     * @return the parent entity class, or null if there is none
     */
    public Class getParentEntity()
    {
        // No parent entity, so this mapper stands alone.
        return null;
    }

    /**
     * Gets the index of the parent field
     *
     * @return the parent field index
     */
    public int getParentFieldIndex()
    {
        // Returns 0 alongside the null parent from getParentEntity.
        return 0;
    }
}
