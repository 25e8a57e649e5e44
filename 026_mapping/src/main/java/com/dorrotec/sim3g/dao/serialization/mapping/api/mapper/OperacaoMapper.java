/*
 * Serializes an Operacao along with its eleven child collections. read takes the six leading
 * decimals; readOthers takes the active flag, the dates, the strings and then each child list, in
 * write's order. Each child list is read and written through the one-to-many calls with the field
 * name "operacao", the name that OperacaoLocalMapper declares for its back-reference to Operacao.
 * Only the fourteen scalar fields appear in getIndexes; the child lists appear only in getFields.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoFrete;
import com.dorrotec.sim3g.entity.api.model.OperacaoLocal;
import com.dorrotec.sim3g.entity.api.model.OperacaoNFProduto;
import com.dorrotec.sim3g.entity.api.model.OperacaoPedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.OperacaoProduto;
import com.dorrotec.sim3g.entity.api.model.OperacaoProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.OperacaoProdutoUF;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoCobranca;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoPedido;
import com.dorrotec.sim3g.entity.api.model.PedidoOperacao;

public class OperacaoMapper implements IMapper {
    public OperacaoMapper() {
    }

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new Operacao();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new OperacaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads the quantity and value triples: the first six BigDecimals that write puts out.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Operacao entity = (Operacao)ipk;
        entity.setQuantidade(reader.readBigDecimal());
        entity.setQuantidadeMinima(reader.readBigDecimal());
        entity.setQuantidadeMaxima(reader.readBigDecimal());
        entity.setValor(reader.readBigDecimal());
        entity.setValorMinimo(reader.readBigDecimal());
        entity.setValorMaximo(reader.readBigDecimal());
        return entity;
    }

    /**
     * Picks up after the six decimals, reading idnAtivo first and then the two dates and five
     * strings, just as write stores them.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Operacao entity = (Operacao)ipk;
        // Stored as a single byte through readByte and writeByte, not as a boolean.
        entity.setIdnAtivo(reader.readByte());
        entity.setInicioVigencia(reader.readDate());
        entity.setFimVigencia(reader.readDate());
        entity.setDescricao(reader.readString());
        entity.setSglTipoOperacao(reader.readString());
        entity.setSglOperacao(reader.readString());
        entity.setSglTipoValor(reader.readString());
        entity.setConfiguracao(reader.readString());
        // Each list is read against this parent, passing the child class and the child field
        // "operacao" that points back to it, in the same sequence that write stores them.
        entity.setOperacaoFreteList(reader.readOneToManyList(ipk, OperacaoFrete.class, "operacao"));
        entity.setOperacaoProdutoUFList(reader.readOneToManyList(ipk, OperacaoProdutoUF.class, "operacao"));
        entity.setOperacaoProdutoList(reader.readOneToManyList(ipk, OperacaoProduto.class, "operacao"));
        entity.setOperacaoNFProdutoList(reader.readOneToManyList(ipk, OperacaoNFProduto.class, "operacao"));
        entity.setPedidoOperacaoList(reader.readOneToManyList(ipk, PedidoOperacao.class, "operacao"));
        entity.setOperacaoTabelaPrecoList(reader.readOneToManyList(ipk, OperacaoTabelaPreco.class, "operacao"));
        entity.setOperacaoTipoPedidoList(reader.readOneToManyList(ipk, OperacaoTipoPedido.class, "operacao"));
        entity.setOperacaoTipoCobrancaList(reader.readOneToManyList(ipk, OperacaoTipoCobranca.class, "operacao"));
        entity.setOperacaoLocalList(reader.readOneToManyList(ipk, OperacaoLocal.class, "operacao"));
        entity.setOperacaoProdutoGradeList(reader.readOneToManyList(ipk, OperacaoProdutoGrade.class, "operacao"));
        entity.setOperacaoPedidoEntregaList(reader.readOneToManyList(ipk, OperacaoPedidoEntrega.class, "operacao"));
        return entity;
    }

    /**
     * Lists twenty-five names: the fourteen scalar fields and then the eleven child lists, in
     * write's order.
     */
    public String[] getFields() throws PersistenceException {
        String[] fields = new String[]{"quantidade", "quantidadeMinima", "quantidadeMaxima", "valor", "valorMinimo", "valorMaximo", "idnAtivo", "inicioVigencia", "fimVigencia", "descricao", "sglTipoOperacao", "sglOperacao", "sglTipoValor", "configuracao", "operacaoFreteList", "operacaoProdutoUFList", "operacaoProdutoList", "operacaoNFProdutoList", "pedidoOperacaoList", "operacaoTabelaPrecoList", "operacaoTipoPedidoList", "operacaoTipoCobrancaList", "operacaoLocalList", "operacaoProdutoGradeList", "operacaoPedidoEntregaList"};
        return fields;
    }

    /**
     * Holds only the first fourteen names of getFields, leaving out every one-to-many list.
     */
    public String[] getIndexes() {
        String[] indexes = new String[]{"quantidade", "quantidadeMinima", "quantidadeMaxima", "valor", "valorMinimo", "valorMaximo", "idnAtivo", "inicioVigencia", "fimVigencia", "descricao", "sglTipoOperacao", "sglOperacao", "sglTipoValor", "configuracao"};
        return indexes;
    }

    /**
     * Writes the fourteen scalars first and then the child lists; read and readOthers rely on this
     * exact order.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        Operacao entity = (Operacao)ipk;
        writer.writeBigDecimal(entity.getQuantidade());
        writer.writeBigDecimal(entity.getQuantidadeMinima());
        writer.writeBigDecimal(entity.getQuantidadeMaxima());
        writer.writeBigDecimal(entity.getValor());
        writer.writeBigDecimal(entity.getValorMinimo());
        writer.writeBigDecimal(entity.getValorMaximo());
        // Written between the decimals and the dates; moving it would break the byte read that
        // readOthers does at this point in the stream.
        writer.writeByte(entity.getIdnAtivo());
        writer.writeDate(entity.getInicioVigencia());
        writer.writeDate(entity.getFimVigencia());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getSglTipoOperacao());
        writer.writeString(entity.getSglOperacao());
        writer.writeString(entity.getSglTipoValor());
        writer.writeString(entity.getConfiguracao());
        // Each child collection goes through writeOneToManyList with this parent and the
        // back-reference name "operacao", in the same order that readOthers reads them.
        writer.writeOneToManyList(ipk, entity.getOperacaoFreteList(), OperacaoFrete.class, "operacao");
        writer.writeOneToManyList(ipk, entity.getOperacaoProdutoUFList(), OperacaoProdutoUF.class, "operacao");
        writer.writeOneToManyList(ipk, entity.getOperacaoProdutoList(), OperacaoProduto.class, "operacao");
        writer.writeOneToManyList(ipk, entity.getOperacaoNFProdutoList(), OperacaoNFProduto.class, "operacao");
        writer.writeOneToManyList(ipk, entity.getPedidoOperacaoList(), PedidoOperacao.class, "operacao");
        writer.writeOneToManyList(ipk, entity.getOperacaoTabelaPrecoList(), OperacaoTabelaPreco.class, "operacao");
        writer.writeOneToManyList(ipk, entity.getOperacaoTipoPedidoList(), OperacaoTipoPedido.class, "operacao");
        writer.writeOneToManyList(ipk, entity.getOperacaoTipoCobrancaList(), OperacaoTipoCobranca.class, "operacao");
        writer.writeOneToManyList(ipk, entity.getOperacaoLocalList(), OperacaoLocal.class, "operacao");
        writer.writeOneToManyList(ipk, entity.getOperacaoProdutoGradeList(), OperacaoProdutoGrade.class, "operacao");
        writer.writeOneToManyList(ipk, entity.getOperacaoPedidoEntregaList(), OperacaoPedidoEntrega.class, "operacao");
    }

    /**
     * A fixed number specific to this mapper.
     */
    public long getSignature() {
        return 2480312677L;
    }

    /**
     * Returns null, and getParentFieldIndex returns 0, the same as the other two mappers.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
