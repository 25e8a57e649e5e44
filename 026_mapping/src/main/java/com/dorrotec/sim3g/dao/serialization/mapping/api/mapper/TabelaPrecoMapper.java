/*
 * Serializes a TabelaPreco, with its scalar fields, three single references and twelve related
 * lists, to and from entity storage. write emits every field in one fixed sequence; read consumes
 * the first five and readOthers the rest, so the two must run in that order and stay aligned with
 * write. Single references travel as long ids, which full instances resolve to objects and
 * TabelaPrecoLazy instances keep as ids. Lists go through the reader's and writer's one-to-many
 * and many-to-many calls, keyed by the "tabelaPreco" field on the related or join type.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TabelaPrecoLazy;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreClasParceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCondicaoPagto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCota;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoTipologia;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class TabelaPrecoMapper implements IMapper {

  @Override
  public IPrimaryKey createInstance(long pk) {
    // Only the primary key is set; read and readOthers populate everything else.
    IPrimaryKey ipk = new TabelaPreco();
    ipk.setPK(pk);
    return ipk;
  }

  @Override
  public ILazy createLazyInstance(long pk) {
    // This lazy type is what readOthers and write test for to keep reference ids rather than
    // objects.
    ILazy iLazy = new TabelaPrecoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  @Override
  public IPrimaryKey read(IEntityReader er, IPrimaryKey ipk) throws PersistenceException {
    TabelaPreco tabelaPreco = (TabelaPreco) ipk;
// These five values are the first ones write emits, so they must be consumed before anything
// readOthers reads.
tabelaPreco.setDescricao(er.readString());
tabelaPreco.setCodigo(er.readString());
tabelaPreco.setIdnAtivo(er.readByte());
// Rows of TabelaPrecoProduto are found through their "tabelaPreco" field pointing back to this
// instance.
tabelaPreco.setTabelaPrecoProdutoList(er.readOneToManyList(ipk, TabelaPrecoProduto.class, "tabelaPreco"));
// Products are reached through the TabelaPrecoProduto join type, from its "tabelaPreco" end to its
// "produto" end.
tabelaPreco.setProdutoList(er.readManyToManyList(ipk, Produto.class, TabelaPrecoProduto.class, "tabelaPreco", "produto"));

   
    return tabelaPreco;
  }
  
  @Override
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    TabelaPreco tabelaPreco = (TabelaPreco) ipk;
// Continues the stream exactly where read stopped, beginning with sglTipoTabela.
tabelaPreco.setSglTipoTabela(reader.readString());
tabelaPreco.setDataBaseTabela(reader.readDate());
tabelaPreco.setDataInicioVigencia(reader.readDate());
tabelaPreco.setDataFimVigencia(reader.readDate());
tabelaPreco.setDataInicioFaturamento(reader.readDate());
tabelaPreco.setDataFimFaturamento(reader.readDate());
tabelaPreco.setIdnCalculoAntecipacao(reader.readByte());
tabelaPreco.setIdnListaPedido(reader.readByte());
tabelaPreco.setIdnDispPrimeiroPedido(reader.readByte());
tabelaPreco.setPercentualPrecoMinimo(reader.readBigDecimal());
tabelaPreco.setPercentualPrecoMaximo(reader.readBigDecimal());
// Lazy instances only keep the referenced ids
if (ipk instanceof ILazy) {
  ((TabelaPrecoLazy) tabelaPreco).setTabelaPrecoGeral(reader.readLong());
} else {
  // The referenced general table is itself a TabelaPreco, loaded through the same readObject path.
  tabelaPreco.setTabelaPrecoGeral((TabelaPreco) reader.readObject(TabelaPreco.class));
}
// Indexador and TipoFrete follow the same split as tabelaPrecoGeral: lazy instances keep the long
// id, full ones load the object.
if (ipk instanceof ILazy) {
  ((TabelaPrecoLazy) tabelaPreco).setIndexador(reader.readLong());
} else {
  tabelaPreco.setIndexador((Indexador) reader.readObject(Indexador.class));
}
if (ipk instanceof ILazy) {
  ((TabelaPrecoLazy) tabelaPreco).setTipoFrete(reader.readLong());
} else {
  tabelaPreco.setTipoFrete((TipoFrete) reader.readObject(TipoFrete.class));
}
// These three values sit between the single references and the lists in write's sequence.
tabelaPreco.setSglTipoDescJuro(reader.readString());
tabelaPreco.setPercDescDataBase(reader.readBigDecimal());
tabelaPreco.setPercJurosDataBase(reader.readBigDecimal());
tabelaPreco.setCondicaoPagamentoList(reader.readManyToManyList(ipk, CondicaoPagamento.class, TabelaPrecoCondicaoPagto.class, "tabelaPreco", "condicaoPagamento"));
tabelaPreco.setLocalList(reader.readManyToManyList(ipk, Local.class, LocalTabelaPreco.class, "tabelaPreco", "local"));
// Uses the same LocalTabelaPreco join type as localList, but takes its "usuario" end instead of
// "local".
tabelaPreco.setUsuarioList(reader.readManyToManyList(ipk, Usuario.class, LocalTabelaPreco.class, "tabelaPreco", "usuario"));
tabelaPreco.setComissaoList(reader.readOneToManyList(ipk, Comissao.class, "tabelaPreco"));
tabelaPreco.setOperacaoTabelaPrecoList(reader.readOneToManyList(ipk, OperacaoTabelaPreco.class, "tabelaPreco"));
tabelaPreco.setClassificacaoParceiroList(reader.readManyToManyList(ipk, ClassificacaoParceiro.class, TabelaPreClasParceiro.class, "tabelaPreco", "classificacaoParceiro"));
tabelaPreco.setTipologiaList(reader.readManyToManyList(ipk, Tipologia.class, TabelaPrecoTipologia.class, "tabelaPreco", "tipologia"));
tabelaPreco.setTipoPedidoList(reader.readManyToManyList(ipk, TipoPedido.class, TipoPedidoTabelaPreco.class, "tabelaPreco", "tipoPedido"));
tabelaPreco.setCotaList(reader.readManyToManyList(ipk, Cota.class, TabelaPrecoCota.class, "tabelaPreco", "cota"));
// The LocalTabelaPreco rows themselves are also read, as a one-to-many list keyed by
// "tabelaPreco".
tabelaPreco.setLocalTabelaPrecoList(reader.readOneToManyList(ipk, LocalTabelaPreco.class, "tabelaPreco"));
// These last two scalars come after all the lists, matching the end of write's sequence.
tabelaPreco.setDataPrazoPagamento(reader.readDate());
tabelaPreco.setValorMinimo(reader.readBigDecimal());
    return tabelaPreco;
  }

  @Override
  public String[] getFields() throws PersistenceException {
    // Lists all 34 fields in the exact order read, readOthers and write handle them.
    return new String[]{ "descricao" , "codigo" , "idnAtivo" , "tabelaPrecoProdutoList" , "produtoList" , "sglTipoTabela" , "dataBaseTabela" , "dataInicioVigencia" , "dataFimVigencia" , "dataInicioFaturamento" , "dataFimFaturamento" , "idnCalculoAntecipacao" , "idnListaPedido" , "idnDispPrimeiroPedido" , "percentualPrecoMinimo" , "percentualPrecoMaximo" , "tabelaPrecoGeral" , "indexador" , "tipoFrete" , "sglTipoDescJuro" , "percDescDataBase" , "percJurosDataBase" , "condicaoPagamentoList" , "localList" , "usuarioList" , "comissaoList" , "operacaoTabelaPrecoList" , "classificacaoParceiroList" , "tipologiaList" , "tipoPedidoList" , "cotaList" , "localTabelaPrecoList" , "dataPrazoPagamento" , "valorMinimo" };
  }

  @Override
  public String[] getIndexes() {
    // Holds the 22 non-list fields, in the same relative order as getFields; none of the twelve
    // list fields appear here.
    return new String[]{ "descricao" , "codigo" , "idnAtivo" , "sglTipoTabela" , "dataBaseTabela" , "dataInicioVigencia" , "dataFimVigencia" , "dataInicioFaturamento" , "dataFimFaturamento" , "idnCalculoAntecipacao" , "idnListaPedido" , "idnDispPrimeiroPedido" , "percentualPrecoMinimo" , "percentualPrecoMaximo" , "tabelaPrecoGeral" , "indexador" , "tipoFrete" , "sglTipoDescJuro" , "percDescDataBase" , "percJurosDataBase" , "dataPrazoPagamento" , "valorMinimo" };
  }

  @Override
  public void write(IEntityWriter ew, IPrimaryKey ipk) throws PersistenceException {
      TabelaPreco t = (TabelaPreco) ipk;
    ew.writeString(t.getDescricao());
    ew.writeString(t.getCodigo());
    ew.writeByte(t.getIdnAtivo());
    // Lists are written inline at their position in the sequence, so moving one shifts every later
    // field for the reader.
    ew.writeOneToManyList(ipk, t.getTabelaPrecoProdutoList(), TabelaPrecoProduto.class, "tabelaPreco");
    // The writer takes the join type before the target type, the reverse of readManyToManyList's
    // argument order.
    ew.writeManyToManyList(ipk, t.getProdutoList(), TabelaPrecoProduto.class, "tabelaPreco", Produto.class, "produto");
    ew.writeString(t.getSglTipoTabela());
    ew.writeDate(t.getDataBaseTabela());
    ew.writeDate(t.getDataInicioVigencia());
    ew.writeDate(t.getDataFimVigencia());
    ew.writeDate(t.getDataInicioFaturamento());
    ew.writeDate(t.getDataFimFaturamento());
    ew.writeByte(t.getIdnCalculoAntecipacao());
    ew.writeByte(t.getIdnListaPedido());
    ew.writeByte(t.getIdnDispPrimeiroPedido());
    ew.writeBigDecimal(t.getPercentualPrecoMinimo());
    ew.writeBigDecimal(t.getPercentualPrecoMaximo());
    // The general table's id comes from getIdTabelaPreco on the referenced TabelaPreco; a full
    // instance with no general table writes 0, and a lazy one writes whatever id it holds.
    ew.writeLong(TabelaPreco.class, (t instanceof TabelaPrecoLazy)
            ? ((TabelaPrecoLazy) t).getIdTabelaPrecoGeral()
            : t.getTabelaPrecoGeral() != null ? t.getTabelaPrecoGeral().getIdTabelaPreco() : 0);
    ew.writeLong(Indexador.class, (t instanceof TabelaPrecoLazy)
            ? ((TabelaPrecoLazy) t).getIdIndexador()
            : t.getIndexador() != null ? t.getIndexador().getIdIndexador() : 0);
    // Same rule as the two references above: a null TipoFrete on a full instance becomes 0.
    ew.writeLong(TipoFrete.class, (t instanceof TabelaPrecoLazy)
            ? ((TabelaPrecoLazy) t).getIdTipoFrete()
            : t.getTipoFrete() != null ? t.getTipoFrete().getIdTipoFrete() : 0);
    ew.writeString(t.getSglTipoDescJuro());
    ew.writeBigDecimal(t.getPercDescDataBase());
    ew.writeBigDecimal(t.getPercJurosDataBase());
    ew.writeManyToManyList(ipk, t.getCondicaoPagamentoList(), TabelaPrecoCondicaoPagto.class, "tabelaPreco", CondicaoPagamento.class, "condicaoPagamento");
    // Local and Usuario lists share the LocalTabelaPreco join type, told apart only by the "local"
    // and "usuario" field names.
    ew.writeManyToManyList(ipk, t.getLocalList(), LocalTabelaPreco.class, "tabelaPreco", Local.class, "local");
    ew.writeManyToManyList(ipk, t.getUsuarioList(), LocalTabelaPreco.class, "tabelaPreco", Usuario.class, "usuario");
    ew.writeOneToManyList(ipk, t.getComissaoList(), Comissao.class, "tabelaPreco");
    ew.writeOneToManyList(ipk, t.getOperacaoTabelaPrecoList(), OperacaoTabelaPreco.class, "tabelaPreco");
    ew.writeManyToManyList(ipk, t.getClassificacaoParceiroList(), TabelaPreClasParceiro.class, "tabelaPreco", ClassificacaoParceiro.class, "classificacaoParceiro");
    ew.writeManyToManyList(ipk, t.getTipologiaList(), TabelaPrecoTipologia.class, "tabelaPreco", Tipologia.class, "tipologia");
    ew.writeManyToManyList(ipk, t.getTipoPedidoList(), TipoPedidoTabelaPreco.class, "tabelaPreco", TipoPedido.class, "tipoPedido");
    // Cota links go through TabelaPrecoCota, the same type TabelaPrecoCotaMapper stores as a pair
    // of ids.
    ew.writeManyToManyList(ipk, t.getCotaList(), TabelaPrecoCota.class, "tabelaPreco", Cota.class, "cota");
    ew.writeOneToManyList(ipk, t.getLocalTabelaPrecoList(), LocalTabelaPreco.class, "tabelaPreco");
    // Written last, after every list, so readOthers must read them after its list calls.
    ew.writeDate(t.getDataPrazoPagamento());
    ew.writeBigDecimal(t.getValorMinimo());
  }

  @Override
  public long getSignature() {
    return 377982625L;
  }

  @Override
  public Class getParentEntity() {
   // Returns null, so TabelaPreco declares no parent entity, and getParentFieldIndex returns 0
   // with it.
   return null;
  }

  @Override
  public int getParentFieldIndex() {
    return 0;
  }
}
