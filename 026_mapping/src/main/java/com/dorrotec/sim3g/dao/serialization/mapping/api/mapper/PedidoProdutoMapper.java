/*
 * Converts a PedidoProduto order line to and from the field-by-field stream of an IEntityReader
 * and IEntityWriter. It also tells the storage layer which fields exist, which are indexed, and
 * how the line sits under a Pedido. write covers all 121 fields in one fixed order. read consumes
 * the first 47 of them, up to precoMercadoConsumidor, and readOthers consumes the remaining 74,
 * starting at centroCusto, so the two reads must run in that order on the same reader. Each
 * many-to-one reference travels as a long key: lazy instances keep only the key, while eager
 * instances receive the full object from readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.CentroCusto;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Lote;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.MotivoCorteProduto;
import com.dorrotec.sim3g.entity.api.model.Pacote;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAutorizacao;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoImposto;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.entity.api.model.PedidoProdAlternativo;
import com.dorrotec.sim3g.entity.api.model.PedidoProdOcorrencia;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoAprov;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoCampo;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGradeV2;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoOperacao;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.entity.api.model.TipoFreteAdicional;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoSitPedidoProduto;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedidoProduto;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoProduto;

/**
 * Holds no state, so one instance can serve any number of entities; every method works only on its
 * arguments and on constants. The field order written out by hand in read, readOthers, write,
 * getFields and getIndexes must stay aligned. A field inserted in one place but not the others
 * shifts every later value, so a BigDecimal could be read from a slot where a key or a string was
 * written.
 */
public class PedidoProdutoMapper implements IMapper
{

   /**
    * Returns one constant whatever the entity. The L suffix is required because 3517231831 exceeds
    * Integer.MAX_VALUE (2147483647), so an int literal would not compile. Nothing in this class
    * derives the value from the field list or checks it.
    */
   @Override
   public long getSignature()
   {
      return 3517231831L;
   }

   /**
    * Builds an eager PedidoProduto that carries only its key; every other field keeps its
    * constructor default until read and readOthers fill it. This object is not an ILazy, so read
    * takes the readObject branch and loads each referenced entity in full.
    */
   @Override
   public IPrimaryKey createInstance(long pk)
   {
      PedidoProduto ipk = new PedidoProduto();
      ipk.setPK( pk );
      return ipk;
   }

   /**
    * Builds the lazy variant keyed by pk. Because it is an ILazy, read and readOthers store each
    * many-to-one reference as the raw long key through the PedidoProdutoLazy setters instead of
    * loading the referenced object, and write later emits those stored keys unchanged. read and
    * write both cast their argument to PedidoProduto, so a PedidoProdutoLazy has to be a
    * PedidoProduto for that cast to succeed.
    */
   @Override
   public ILazy createLazyInstance( long pk )
   {
      ILazy iLazy = new PedidoProdutoLazy( );
      iLazy.setPK( pk );
      return iLazy;
   }

   /**
    * Fills the first 47 fields, produto through precoMercadoConsumidor, in exactly the order write
    * emits them, and returns the object it was given. It stops right before centroCusto;
    * readOthers must then be called on the same reader to consume the remaining 74 values. Scalars
    * use typed reads, and references branch on ILazy as shown in the first three lines.
    */
   @Override
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
   {
      // The cast accepts both eager and lazy instances; in each reference branch below, a lazy one
      // is cast again to PedidoProdutoLazy so its long-key setter can be used.
      PedidoProduto entity = (PedidoProduto) ipk;
      // This pattern is used for every many-to-one reference. A lazy entity consumes and keeps
      // only the long key, while an eager one asks the reader for the full Produto. Both branches
      // read the slot that write fills with writeLong, so a lazy entity reads back 0 for a
      // reference that was null when an eager entity was written.
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setProduto(reader.readLong());else entity.setProduto((com.dorrotec.sim3g.entity.api.model.Produto) reader.readObject(com.dorrotec.sim3g.entity.api.model.Produto.class));
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setGrupoProduto(reader.readLong());else entity.setGrupoProduto((com.dorrotec.sim3g.entity.api.model.GrupoProduto) reader.readObject(com.dorrotec.sim3g.entity.api.model.GrupoProduto.class));
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setLote(reader.readLong());else entity.setLote((com.dorrotec.sim3g.entity.api.model.Lote) reader.readObject(com.dorrotec.sim3g.entity.api.model.Lote.class));
      // Plain BigDecimal values follow, in getFields order. A new numeric field must be inserted
      // at the same position in write, getFields and getIndexes, or every later value shifts by
      // one.
      entity.setQuantidade( reader.readBigDecimal() );
      entity.setQuantidadeEmbalagem( reader.readBigDecimal() );
      entity.setQuantidadeItens( reader.readBigDecimal() );
      entity.setValorDesconto( reader.readBigDecimal() );
      entity.setPercentualDesconto( reader.readBigDecimal() );
      entity.setValorAcrescimo( reader.readBigDecimal() );
      entity.setPercentualAcrescimo( reader.readBigDecimal() );
      entity.setPrecoOriginal( reader.readBigDecimal() );
      entity.setPrecoSugerido( reader.readBigDecimal() );
      entity.setPrecoVenda( reader.readBigDecimal() );
      entity.setPrecoTabela( reader.readBigDecimal() );
      entity.setPercentualComissao( reader.readBigDecimal() );
      entity.setValorTotalComImpostos( reader.readBigDecimal() );
      entity.setValorComissao( reader.readBigDecimal() );
      entity.setValorMva( reader.readBigDecimal() );
      // From percentualMva through faixaEscalonamentoMaximo the reads pass true to readBigDecimal,
      // unlike the fields above. The same flag appears again for valorFecp through
      // valorReducaoSuframa, and its effect is decided inside the IEntityReader implementation,
      // not in this class.
      entity.setPercentualMva( reader.readBigDecimal(true) );
      entity.setValorIcmsOrigem( reader.readBigDecimal(true) );
      entity.setValorIcmsDestino( reader.readBigDecimal(true) );
      entity.setValorIcms( reader.readBigDecimal(true) );
      entity.setValorIcmsBaseCalculo( reader.readBigDecimal(true) );
      entity.setValorSuframa( reader.readBigDecimal(true) );
      entity.setValorGnre( reader.readBigDecimal(true) );
      entity.setValorSubstituicaoTributaria( reader.readBigDecimal(true) );
      entity.setValorIpi( reader.readBigDecimal(true) );
      entity.setValorST( reader.readBigDecimal(true) );
      entity.setQuantidadeMinima( reader.readBigDecimal(true) );
      entity.setQuantidadeMaxima( reader.readBigDecimal(true) );
      entity.setFaixaEscalonamentoMinimo( reader.readBigDecimal(true) );
      entity.setFaixaEscalonamentoMaximo( reader.readBigDecimal(true) );
      // The extension records, from the agricola and vestuario packages here and from the alimento
      // package later in readOthers, are ordinary many-to-one references and follow the same
      // lazy/eager split.
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setWagrPedidoProduto(reader.readLong());else entity.setWagrPedidoProduto((com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedidoProduto) reader.readObject(com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedidoProduto.class));
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setWvesPedidoProduto(reader.readLong());else entity.setWvesPedidoProduto((com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoProduto) reader.readObject(com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoProduto.class));
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setPedidoProdutoGrade(reader.readLong());else entity.setPedidoProdutoGrade((com.dorrotec.sim3g.entity.api.model.PedidoProdutoGrade) reader.readObject(com.dorrotec.sim3g.entity.api.model.PedidoProdutoGrade.class));
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setPedidoAutorizacao(reader.readLong());else entity.setPedidoAutorizacao((com.dorrotec.sim3g.entity.api.model.PedidoAutorizacao) reader.readObject(com.dorrotec.sim3g.entity.api.model.PedidoAutorizacao.class));
      // localFilialFaturamento and localFilialRetira both point to Local and are told apart only
      // by position. Swapping these two lines here, or the matching pair in write, would silently
      // exchange the two values.
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setLocalFilialFaturamento(reader.readLong());else entity.setLocalFilialFaturamento((com.dorrotec.sim3g.entity.api.model.Local) reader.readObject(com.dorrotec.sim3g.entity.api.model.Local.class));
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setLocalFilialRetira(reader.readLong());else entity.setLocalFilialRetira((com.dorrotec.sim3g.entity.api.model.Local) reader.readObject(com.dorrotec.sim3g.entity.api.model.Local.class));
      // This is the first one-to-many list, at getFields index 38, between localFilialRetira and
      // valorCarga. The reader receives this entity and the name "pedidoProduto", which write
      // passes as well. getIndexes leaves this list out, so every later name there sits one
      // position lower than in getFields.
      entity.setPedidoImpostoList( reader.readOneToManyList( ipk, PedidoImposto .class, "pedidoProduto" ));
      // valorCarga is read without the true flag, while the five values after it are read with it.
      entity.setValorCarga( reader.readBigDecimal() );
      entity.setValorFecp( reader.readBigDecimal(true) );
      entity.setValorReducaoPis( reader.readBigDecimal(true) );
      entity.setValorReducaoCofins( reader.readBigDecimal(true) );
      entity.setValorReducaoIcms( reader.readBigDecimal(true) );
      entity.setValorReducaoSuframa( reader.readBigDecimal(true) );
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setTipoFreteAdicional(reader.readLong());else entity.setTipoFreteAdicional((com.dorrotec.sim3g.entity.api.model.TipoFreteAdicional) reader.readObject(com.dorrotec.sim3g.entity.api.model.TipoFreteAdicional.class));
      // This is the last value read handles (getFields index 46); the next value in the stream,
      // centroCusto, belongs to readOthers.
      entity.setPrecoMercadoConsumidor( reader.readBigDecimal() );
      // Returns the instance passed in, so callers can continue with readOthers on either the
      // result or their own reference.
      return entity;
   }

   /**
    * Continues where read stopped and consumes getFields indices 47 to 120, centroCusto through
    * indexador, mirroring the second half of write. Calling it on a fresh reader without read
    * first would decode produto's key as centroCusto and misalign everything after it. It uses the
    * same lazy/eager split for references, plus string, byte and date reads for the descriptive
    * and flag fields.
    */
   @Override
   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
   {
      PedidoProduto entity = (PedidoProduto) ipk;
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setCentroCusto(reader.readLong());else entity.setCentroCusto((com.dorrotec.sim3g.entity.api.model.CentroCusto) reader.readObject(com.dorrotec.sim3g.entity.api.model.CentroCusto.class));
      // Quantity, price and weight values follow, all plain readBigDecimal calls with no flag.
      entity.setQuantidadePendente( reader.readBigDecimal() );
      entity.setQuantidadeEntregar( reader.readBigDecimal() );
      entity.setQuantidadeFaturada( reader.readBigDecimal() );
      entity.setValorGestaoRepresentante( reader.readBigDecimal() );
      entity.setPrecoFaturado( reader.readBigDecimal() );
      entity.setQuantidadeRetirar( reader.readBigDecimal() );
      entity.setValorFrete( reader.readBigDecimal() );
      entity.setQuantidadeCorte( reader.readBigDecimal() );
      entity.setPesoMedio( reader.readBigDecimal() );
      entity.setPesoBruto( reader.readBigDecimal() );
      entity.setQuantidadeBonificada( reader.readBigDecimal() );
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setMotivoCorteProduto(reader.readLong());else entity.setMotivoCorteProduto((com.dorrotec.sim3g.entity.api.model.MotivoCorteProduto) reader.readObject(com.dorrotec.sim3g.entity.api.model.MotivoCorteProduto.class));
      entity.setPrecoCusto( reader.readBigDecimal() );
      entity.setPrecoOriginalEmbalagem( reader.readBigDecimal() );
      entity.setPrecoVendaSemTributacao( reader.readBigDecimal() );
      entity.setPercentualPromocao( reader.readBigDecimal() );
      entity.setPercentualRentabilidade( reader.readBigDecimal() );
      entity.setPercentualDesempVenda( reader.readBigDecimal() );
      entity.setValorDesempVenda( reader.readBigDecimal() );
      // faixaDesempVenda is a string placed between BigDecimals. Reading it with readBigDecimal,
      // or moving it, would shift every later typed read by one slot.
      entity.setFaixaDesempVenda( reader.readString() );
      entity.setPrecoFlex( reader.readBigDecimal() );
      entity.setPrecoMinimo( reader.readBigDecimal() );
      entity.setPrecoMaximo( reader.readBigDecimal() );
      entity.setFreteUnitario( reader.readBigDecimal() );
      entity.setPercentualBase( reader.readBigDecimal() );
      entity.setNumeroItemPedidoCliente( reader.readString() );
      entity.setObservacao( reader.readString() );
      // The idn fields travel as single bytes through readByte and writeByte: four here and three
      // more after the dates.
      entity.setIdnOferta( reader.readByte() );
      entity.setIdnLancamento( reader.readByte() );
      entity.setIdnSugestaoHistorico( reader.readByte() );
      entity.setIdnSugestao( reader.readByte() );
      entity.setObservacaoExpedicao( reader.readString() );
      entity.setObservacaoSituacao( reader.readString() );
      entity.setNaturezaOperacao( reader.readString() );
      // Three dates, read with readDate in the same order that write uses writeDate.
      entity.setDataSituacao( reader.readDate() );
      entity.setDataFaturamento( reader.readDate() );
      entity.setDataPrevisaoFaturamento( reader.readDate() );
      entity.setIdnUtilizouFlex( reader.readByte() );
      entity.setIdnProdutoAprovacao( reader.readByte() );
      entity.setIdnPrecoFixo( reader.readByte() );
      // embalagemComercializada and embalagem both reference Embalagem and, like the two Local
      // fields, are distinguished only by their order in the stream.
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setEmbalagemComercializada(reader.readLong());else entity.setEmbalagemComercializada((com.dorrotec.sim3g.entity.api.model.Embalagem) reader.readObject(com.dorrotec.sim3g.entity.api.model.Embalagem.class));
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setEmbalagem(reader.readLong());else entity.setEmbalagem((com.dorrotec.sim3g.entity.api.model.Embalagem) reader.readObject(com.dorrotec.sim3g.entity.api.model.Embalagem.class));
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setTipoCobranca(reader.readLong());else entity.setTipoCobranca((com.dorrotec.sim3g.entity.api.model.TipoCobranca) reader.readObject(com.dorrotec.sim3g.entity.api.model.TipoCobranca.class));
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setTabelaPreco(reader.readLong());else entity.setTabelaPreco((com.dorrotec.sim3g.entity.api.model.TabelaPreco) reader.readObject(com.dorrotec.sim3g.entity.api.model.TabelaPreco.class));
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setCondicaoPagamento(reader.readLong());else entity.setCondicaoPagamento((com.dorrotec.sim3g.entity.api.model.CondicaoPagamento) reader.readObject(com.dorrotec.sim3g.entity.api.model.CondicaoPagamento.class));
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setPacote(reader.readLong());else entity.setPacote((com.dorrotec.sim3g.entity.api.model.Pacote) reader.readObject(com.dorrotec.sim3g.entity.api.model.Pacote.class));
      // pedido is the reference of type Pedido, the type getParentEntity returns.
      // getParentFieldIndex returns 93, which is this field's zero-based position in getIndexes.
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setPedido(reader.readLong());else entity.setPedido((com.dorrotec.sim3g.entity.api.model.Pedido) reader.readObject(com.dorrotec.sim3g.entity.api.model.Pedido.class));
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setControleCotaUsuario(reader.readLong());else entity.setControleCotaUsuario((com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario) reader.readObject(com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario.class));
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setControleCota(reader.readLong());else entity.setControleCota((com.dorrotec.sim3g.entity.api.model.ControleCota) reader.readObject(com.dorrotec.sim3g.entity.api.model.ControleCota.class));
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setComissao(reader.readLong());else entity.setComissao((com.dorrotec.sim3g.entity.api.model.Comissao) reader.readObject(com.dorrotec.sim3g.entity.api.model.Comissao.class));
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setTipoPedido(reader.readLong());else entity.setTipoPedido((com.dorrotec.sim3g.entity.api.model.TipoPedido) reader.readObject(com.dorrotec.sim3g.entity.api.model.TipoPedido.class));
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setTipoEstoque(reader.readLong());else entity.setTipoEstoque((com.dorrotec.sim3g.entity.api.model.TipoEstoque) reader.readObject(com.dorrotec.sim3g.entity.api.model.TipoEstoque.class));
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setTipoSitPedidoProduto(reader.readLong());else entity.setTipoSitPedidoProduto((com.dorrotec.sim3g.entity.api.model.TipoSitPedidoProduto) reader.readObject(com.dorrotec.sim3g.entity.api.model.TipoSitPedidoProduto.class));
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setMix(reader.readLong());else entity.setMix((com.dorrotec.sim3g.entity.api.model.Mix) reader.readObject(com.dorrotec.sim3g.entity.api.model.Mix.class));
      // Ten one-to-many lists come in a row, each read with this entity and the name
      // "pedidoProduto". write emits them in the same order between mix and waliPedidoProduto, and
      // getIndexes omits all of them.
      entity.setPedidoProdutoOperacaoList( reader.readOneToManyList( ipk, PedidoProdutoOperacao .class, "pedidoProduto" ));
      entity.setPedidoProdAlternativaList( reader.readOneToManyList( ipk, PedidoProdAlternativo .class, "pedidoProduto" ));
      entity.setControleFlexMovimentoList( reader.readOneToManyList( ipk, ControleFlexMovimento .class, "pedidoProduto" ));
      entity.setControleCotaMovimentoList( reader.readOneToManyList( ipk, ControleCotaMovimento .class, "pedidoProduto" ));
      entity.setPedidoProdOcorrenciaList( reader.readOneToManyList( ipk, PedidoProdOcorrencia .class, "pedidoProduto" ));
      entity.setPedidoEntregaList( reader.readOneToManyList( ipk, PedidoEntrega .class, "pedidoProduto" ));
      entity.setPedidoParcelaList( reader.readOneToManyList( ipk, PedidoParcela .class, "pedidoProduto" ));
      entity.setPedidoProdutoGradeV2List( reader.readOneToManyList( ipk, PedidoProdutoGradeV2 .class, "pedidoProduto" ));
      entity.setPedidoProdutoAprovList( reader.readOneToManyList( ipk, PedidoProdutoAprov .class, "pedidoProduto" ));
      entity.setPedidoProdutoCampoList( reader.readOneToManyList( ipk, PedidoProdutoCampo .class, "pedidoProduto" ));
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setWaliPedidoProduto(reader.readLong());else entity.setWaliPedidoProduto((com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto) reader.readObject(com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto.class));
      // ordem is a bare long read the same way for lazy and eager entities; write sends it through
      // the writeLong overload that takes no class, unlike the reference keys.
      entity.setOrdem( reader.readLong() );
      entity.setCarga( reader.readString() );
      entity.setNumeroPedidoOrigem( reader.readString() );
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setCampanhaDesconto(reader.readLong());else entity.setCampanhaDesconto((com.dorrotec.sim3g.entity.api.model.CampanhaDesconto) reader.readObject(com.dorrotec.sim3g.entity.api.model.CampanhaDesconto.class));
      entity.setValorTotalBruto( reader.readBigDecimal() );
      entity.setValorTotalLiquido( reader.readBigDecimal() );
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setSegmento(reader.readLong());else entity.setSegmento((com.dorrotec.sim3g.entity.api.model.Segmento) reader.readObject(com.dorrotec.sim3g.entity.api.model.Segmento.class));
      if(ipk instanceof ILazy) ((PedidoProdutoLazy)entity ).setIndexador(reader.readLong());else entity.setIndexador((com.dorrotec.sim3g.entity.api.model.Indexador) reader.readObject(com.dorrotec.sim3g.entity.api.model.Indexador.class));
      // Returns the same instance, now holding every field read and readOthers assign.
      return entity;
   }

   /**
    * Names all 121 fields in stream order: indices 0 to 46 are filled by read, and 47 to 120 by
    * readOthers. The list includes the eleven one-to-many lists: pedidoImpostoList at 38 and the
    * other ten at 102 to 111. A new array is built on each call, so changing the returned array
    * does not affect later calls.
    */
   @Override
   public String[] getFields() throws PersistenceException
   {
      return new String[] { "produto", "grupoProduto", "lote", "quantidade", "quantidadeEmbalagem", "quantidadeItens", "valorDesconto", "percentualDesconto", "valorAcrescimo", "percentualAcrescimo", "precoOriginal", "precoSugerido", "precoVenda", "precoTabela", "percentualComissao", "valorTotalComImpostos", "valorComissao", "valorMva", "percentualMva", "valorIcmsOrigem", "valorIcmsDestino", "valorIcms", "valorIcmsBaseCalculo", "valorSuframa", "valorGnre", "valorSubstituicaoTributaria", "valorIpi", "valorST", "quantidadeMinima", "quantidadeMaxima", "faixaEscalonamentoMinimo", "faixaEscalonamentoMaximo", "wagrPedidoProduto", "wvesPedidoProduto", "pedidoProdutoGrade", "pedidoAutorizacao", "localFilialFaturamento", "localFilialRetira", "pedidoImpostoList", "valorCarga", "valorFecp", "valorReducaoPis", "valorReducaoCofins", "valorReducaoIcms", "valorReducaoSuframa", "tipoFreteAdicional", "precoMercadoConsumidor", "centroCusto", "quantidadePendente", "quantidadeEntregar", "quantidadeFaturada", "valorGestaoRepresentante", "precoFaturado", "quantidadeRetirar", "valorFrete", "quantidadeCorte", "pesoMedio", "pesoBruto", "quantidadeBonificada", "motivoCorteProduto", "precoCusto", "precoOriginalEmbalagem", "precoVendaSemTributacao", "percentualPromocao", "percentualRentabilidade", "percentualDesempVenda", "valorDesempVenda", "faixaDesempVenda", "precoFlex", "precoMinimo", "precoMaximo", "freteUnitario", "percentualBase", "numeroItemPedidoCliente", "observacao", "idnOferta", "idnLancamento", "idnSugestaoHistorico", "idnSugestao", "observacaoExpedicao", "observacaoSituacao", "naturezaOperacao", "dataSituacao", "dataFaturamento", "dataPrevisaoFaturamento", "idnUtilizouFlex", "idnProdutoAprovacao", "idnPrecoFixo", "embalagemComercializada", "embalagem", "tipoCobranca", "tabelaPreco", "condicaoPagamento", "pacote", "pedido", "controleCotaUsuario", "controleCota", "comissao", "tipoPedido", "tipoEstoque", "tipoSitPedidoProduto", "mix", "pedidoProdutoOperacaoList", "pedidoProdAlternativaList", "controleFlexMovimentoList", "controleCotaMovimentoList", "pedidoProdOcorrenciaList", "pedidoEntregaList", "pedidoParcelaList", "pedidoProdutoGradeV2List", "pedidoProdutoAprovList", "pedidoProdutoCampoList", "waliPedidoProduto", "ordem", "carga", "numeroPedidoOrigem", "campanhaDesconto", "valorTotalBruto", "valorTotalLiquido", "segmento", "indexador" };
   }

   /**
    * Declares Pedido as the parent type; getParentFieldIndex locates the field that holds the
    * parent.
    */
   @Override
   public Class getParentEntity( )
   {
      return Pedido.class;
   }

   /**
    * Returns 93. Counting from zero, position 93 in getIndexes is "pedido", the only field of type
    * Pedido; in getFields "pedido" sits at 94 because pedidoImpostoList comes earlier there.
    * Adding or removing a name before pedido in either array changes which field this number lands
    * on.
    */
   @Override
   public int getParentFieldIndex( )
   {
      return 93;
   }

   /**
    * Lists the same names as getFields without the eleven one-to-many lists, 110 in all, in the
    * same relative order. Example: valorCarga is at index 39 in getFields but at 38 here, because
    * pedidoImpostoList is skipped. Like getFields, it builds a fresh array on each call.
    */
   @Override
   public String[] getIndexes()
   {
      return new String[] { "produto", "grupoProduto", "lote", "quantidade", "quantidadeEmbalagem", "quantidadeItens", "valorDesconto", "percentualDesconto", "valorAcrescimo", "percentualAcrescimo", "precoOriginal", "precoSugerido", "precoVenda", "precoTabela", "percentualComissao", "valorTotalComImpostos", "valorComissao", "valorMva", "percentualMva", "valorIcmsOrigem", "valorIcmsDestino", "valorIcms", "valorIcmsBaseCalculo", "valorSuframa", "valorGnre", "valorSubstituicaoTributaria", "valorIpi", "valorST", "quantidadeMinima", "quantidadeMaxima", "faixaEscalonamentoMinimo", "faixaEscalonamentoMaximo", "wagrPedidoProduto", "wvesPedidoProduto", "pedidoProdutoGrade", "pedidoAutorizacao", "localFilialFaturamento", "localFilialRetira", "valorCarga", "valorFecp", "valorReducaoPis", "valorReducaoCofins", "valorReducaoIcms", "valorReducaoSuframa", "tipoFreteAdicional", "precoMercadoConsumidor", "centroCusto", "quantidadePendente", "quantidadeEntregar", "quantidadeFaturada", "valorGestaoRepresentante", "precoFaturado", "quantidadeRetirar", "valorFrete", "quantidadeCorte", "pesoMedio", "pesoBruto", "quantidadeBonificada", "motivoCorteProduto", "precoCusto", "precoOriginalEmbalagem", "precoVendaSemTributacao", "percentualPromocao", "percentualRentabilidade", "percentualDesempVenda", "valorDesempVenda", "faixaDesempVenda", "precoFlex", "precoMinimo", "precoMaximo", "freteUnitario", "percentualBase", "numeroItemPedidoCliente", "observacao", "idnOferta", "idnLancamento", "idnSugestaoHistorico", "idnSugestao", "observacaoExpedicao", "observacaoSituacao", "naturezaOperacao", "dataSituacao", "dataFaturamento", "dataPrevisaoFaturamento", "idnUtilizouFlex", "idnProdutoAprovacao", "idnPrecoFixo", "embalagemComercializada", "embalagem", "tipoCobranca", "tabelaPreco", "condicaoPagamento", "pacote", "pedido", "controleCotaUsuario", "controleCota", "comissao", "tipoPedido", "tipoEstoque", "tipoSitPedidoProduto", "mix", "waliPedidoProduto", "ordem", "carga", "numeroPedidoOrigem", "campanhaDesconto", "valorTotalBruto", "valorTotalLiquido", "segmento", "indexador" };
   }

   /**
    * Writes all 121 fields in one pass, in getFields order, producing the input that read followed
    * by readOthers consumes. Each reference goes out as a long key together with its target class.
    * Each scalar uses the typed writer call that matches the reader call at the same position, and
    * each list is passed to writeOneToManyList together with this entity.
    */
   @Override
   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
   {
      // Same cast as in read; eager and lazy instances both arrive as PedidoProduto.
      PedidoProduto entity = (PedidoProduto) ipk;
      // Reference pattern: a PedidoProdutoLazy writes the key it already holds, so a reference it
      // never resolved is written back without being loaded. An eager entity writes the related
      // object's id, or 0L when the reference is null.
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Produto.class,(( PedidoProdutoLazy )entity).getIdProduto());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L);}
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.GrupoProduto.class,(( PedidoProdutoLazy )entity).getIdGrupoProduto());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.GrupoProduto.class, entity.getGrupoProduto() != null ? entity.getGrupoProduto().getIdGrupoProduto() : 0L);}
      // Example: an eager line with no Lote writes 0L in this slot, and a lazy instance reading
      // the record back then holds 0 as its lote key.
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Lote.class,(( PedidoProdutoLazy )entity).getIdLote());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Lote.class, entity.getLote() != null ? entity.getLote().getIdLote() : 0L);}
      // BigDecimal values are written in the order read consumes them; each getter's result is
      // passed to writeBigDecimal without conversion.
      writer.writeBigDecimal( entity.getQuantidade() );
      writer.writeBigDecimal( entity.getQuantidadeEmbalagem() );
      writer.writeBigDecimal( entity.getQuantidadeItens() );
      writer.writeBigDecimal( entity.getValorDesconto() );
      writer.writeBigDecimal( entity.getPercentualDesconto() );
      writer.writeBigDecimal( entity.getValorAcrescimo() );
      writer.writeBigDecimal( entity.getPercentualAcrescimo() );
      writer.writeBigDecimal( entity.getPrecoOriginal() );
      writer.writeBigDecimal( entity.getPrecoSugerido() );
      writer.writeBigDecimal( entity.getPrecoVenda() );
      writer.writeBigDecimal( entity.getPrecoTabela() );
      writer.writeBigDecimal( entity.getPercentualComissao() );
      writer.writeBigDecimal( entity.getValorTotalComImpostos() );
      writer.writeBigDecimal( entity.getValorComissao() );
      writer.writeBigDecimal( entity.getValorMva() );
      writer.writeBigDecimal( entity.getPercentualMva() );
      writer.writeBigDecimal( entity.getValorIcmsOrigem() );
      writer.writeBigDecimal( entity.getValorIcmsDestino() );
      writer.writeBigDecimal( entity.getValorIcms() );
      writer.writeBigDecimal( entity.getValorIcmsBaseCalculo() );
      writer.writeBigDecimal( entity.getValorSuframa() );
      writer.writeBigDecimal( entity.getValorGnre() );
      writer.writeBigDecimal( entity.getValorSubstituicaoTributaria() );
      writer.writeBigDecimal( entity.getValorIpi() );
      writer.writeBigDecimal( entity.getValorST() );
      writer.writeBigDecimal( entity.getQuantidadeMinima() );
      writer.writeBigDecimal( entity.getQuantidadeMaxima() );
      writer.writeBigDecimal( entity.getFaixaEscalonamentoMinimo() );
      writer.writeBigDecimal( entity.getFaixaEscalonamentoMaximo() );
      // The eager branch calls getIdWAgrPedidoProduto on the related object, while the lazy branch
      // calls getIdWagrPedidoProduto on this entity; both write into the same key slot.
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedidoProduto.class,(( PedidoProdutoLazy )entity).getIdWagrPedidoProduto());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedidoProduto.class, entity.getWagrPedidoProduto() != null ? entity.getWagrPedidoProduto().getIdWAgrPedidoProduto() : 0L);}
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoProduto.class,(( PedidoProdutoLazy )entity).getIdWvesPedidoProduto());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoProduto.class, entity.getWvesPedidoProduto() != null ? entity.getWvesPedidoProduto().getIdWVesPedidoProduto() : 0L);}
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.PedidoProdutoGrade.class,(( PedidoProdutoLazy )entity).getIdPedidoProdutoGrade());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.PedidoProdutoGrade.class, entity.getPedidoProdutoGrade() != null ? entity.getPedidoProdutoGrade().getIdPedidoProdutoGrade() : 0L);}
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.PedidoAutorizacao.class,(( PedidoProdutoLazy )entity).getIdPedidoAutorizacao());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.PedidoAutorizacao.class, entity.getPedidoAutorizacao() != null ? entity.getPedidoAutorizacao().getIdPedidoAutorizacao() : 0L);}
      // Both Local references write getIdLocal, so the key alone cannot tell them apart; only
      // their position does.
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Local.class,(( PedidoProdutoLazy )entity).getIdLocalFilialFaturamento());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Local.class, entity.getLocalFilialFaturamento() != null ? entity.getLocalFilialFaturamento().getIdLocal() : 0L);}
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Local.class,(( PedidoProdutoLazy )entity).getIdLocalFilialRetira());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Local.class, entity.getLocalFilialRetira() != null ? entity.getLocalFilialRetira().getIdLocal() : 0L);}
      // pedidoImpostoList is written here, between localFilialRetira and valorCarga, at the same
      // point where read calls readOneToManyList for it.
      writer.writeOneToManyList( ipk, entity.getPedidoImpostoList(), PedidoImposto.class, "pedidoProduto" );
      writer.writeBigDecimal( entity.getValorCarga() );
      writer.writeBigDecimal( entity.getValorFecp() );
      writer.writeBigDecimal( entity.getValorReducaoPis() );
      writer.writeBigDecimal( entity.getValorReducaoCofins() );
      writer.writeBigDecimal( entity.getValorReducaoIcms() );
      writer.writeBigDecimal( entity.getValorReducaoSuframa() );
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.TipoFreteAdicional.class,(( PedidoProdutoLazy )entity).getIdTipoFreteAdicional());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.TipoFreteAdicional.class, entity.getTipoFreteAdicional() != null ? entity.getTipoFreteAdicional().getIdTipoFreteAdicional() : 0L);}
      writer.writeBigDecimal( entity.getPrecoMercadoConsumidor() );
      // precoMercadoConsumidor, written just above, ends the part read handles; centroCusto is the
      // first value readOthers consumes.
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.CentroCusto.class,(( PedidoProdutoLazy )entity).getIdCentroCusto());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.CentroCusto.class, entity.getCentroCusto() != null ? entity.getCentroCusto().getIdCentroCusto() : 0L);}
      writer.writeBigDecimal( entity.getQuantidadePendente() );
      writer.writeBigDecimal( entity.getQuantidadeEntregar() );
      writer.writeBigDecimal( entity.getQuantidadeFaturada() );
      writer.writeBigDecimal( entity.getValorGestaoRepresentante() );
      writer.writeBigDecimal( entity.getPrecoFaturado() );
      writer.writeBigDecimal( entity.getQuantidadeRetirar() );
      writer.writeBigDecimal( entity.getValorFrete() );
      writer.writeBigDecimal( entity.getQuantidadeCorte() );
      writer.writeBigDecimal( entity.getPesoMedio() );
      writer.writeBigDecimal( entity.getPesoBruto() );
      writer.writeBigDecimal( entity.getQuantidadeBonificada() );
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.MotivoCorteProduto.class,(( PedidoProdutoLazy )entity).getIdMotivoCorteProduto());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.MotivoCorteProduto.class, entity.getMotivoCorteProduto() != null ? entity.getMotivoCorteProduto().getIdMotivoCorteProduto() : 0L);}
      writer.writeBigDecimal( entity.getPrecoCusto() );
      writer.writeBigDecimal( entity.getPrecoOriginalEmbalagem() );
      writer.writeBigDecimal( entity.getPrecoVendaSemTributacao() );
      writer.writeBigDecimal( entity.getPercentualPromocao() );
      writer.writeBigDecimal( entity.getPercentualRentabilidade() );
      writer.writeBigDecimal( entity.getPercentualDesempVenda() );
      writer.writeBigDecimal( entity.getValorDesempVenda() );
      // String, byte and date values from here on use writeString, writeByte and writeDate, each
      // matching the reader call at the same position.
      writer.writeString( entity.getFaixaDesempVenda() );
      writer.writeBigDecimal( entity.getPrecoFlex() );
      writer.writeBigDecimal( entity.getPrecoMinimo() );
      writer.writeBigDecimal( entity.getPrecoMaximo() );
      writer.writeBigDecimal( entity.getFreteUnitario() );
      writer.writeBigDecimal( entity.getPercentualBase() );
      writer.writeString( entity.getNumeroItemPedidoCliente() );
      writer.writeString( entity.getObservacao() );
      writer.writeByte( entity.getIdnOferta() );
      writer.writeByte( entity.getIdnLancamento() );
      writer.writeByte( entity.getIdnSugestaoHistorico() );
      writer.writeByte( entity.getIdnSugestao() );
      writer.writeString( entity.getObservacaoExpedicao() );
      writer.writeString( entity.getObservacaoSituacao() );
      writer.writeString( entity.getNaturezaOperacao() );
      writer.writeDate( entity.getDataSituacao() );
      writer.writeDate( entity.getDataFaturamento() );
      writer.writeDate( entity.getDataPrevisaoFaturamento() );
      writer.writeByte( entity.getIdnUtilizouFlex() );
      writer.writeByte( entity.getIdnProdutoAprovacao() );
      writer.writeByte( entity.getIdnPrecoFixo() );
      // Both Embalagem references write getIdEmbalagem; only their order separates
      // embalagemComercializada from embalagem.
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Embalagem.class,(( PedidoProdutoLazy )entity).getIdEmbalagemComercializada());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Embalagem.class, entity.getEmbalagemComercializada() != null ? entity.getEmbalagemComercializada().getIdEmbalagem() : 0L);}
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Embalagem.class,(( PedidoProdutoLazy )entity).getIdEmbalagem());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Embalagem.class, entity.getEmbalagem() != null ? entity.getEmbalagem().getIdEmbalagem() : 0L);}
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.TipoCobranca.class,(( PedidoProdutoLazy )entity).getIdTipoCobranca());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.TipoCobranca.class, entity.getTipoCobranca() != null ? entity.getTipoCobranca().getIdTipoCobranca() : 0L);}
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.TabelaPreco.class,(( PedidoProdutoLazy )entity).getIdTabelaPreco());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.TabelaPreco.class, entity.getTabelaPreco() != null ? entity.getTabelaPreco().getIdTabelaPreco() : 0L);}
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.CondicaoPagamento.class,(( PedidoProdutoLazy )entity).getIdCondicaoPagamento());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.CondicaoPagamento.class, entity.getCondicaoPagamento() != null ? entity.getCondicaoPagamento().getIdCondicaoPagamento() : 0L);}
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Pacote.class,(( PedidoProdutoLazy )entity).getIdPacote());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Pacote.class, entity.getPacote() != null ? entity.getPacote().getIdPacote() : 0L);}
      // The parent pedido is written like any other reference: its getIdPedido, or 0L when it is
      // absent.
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Pedido.class,(( PedidoProdutoLazy )entity).getIdPedido());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Pedido.class, entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0L);}
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario.class,(( PedidoProdutoLazy )entity).getIdControleCotaUsuario());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario.class, entity.getControleCotaUsuario() != null ? entity.getControleCotaUsuario().getIdControleCotaUsuario() : 0L);}
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.ControleCota.class,(( PedidoProdutoLazy )entity).getIdControleCota());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.ControleCota.class, entity.getControleCota() != null ? entity.getControleCota().getIdControleCota() : 0L);}
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Comissao.class,(( PedidoProdutoLazy )entity).getIdComissao());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Comissao.class, entity.getComissao() != null ? entity.getComissao().getIdComissao() : 0L);}
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.TipoPedido.class,(( PedidoProdutoLazy )entity).getIdTipoPedido());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.TipoPedido.class, entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : 0L);}
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.TipoEstoque.class,(( PedidoProdutoLazy )entity).getIdTipoEstoque());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.TipoEstoque.class, entity.getTipoEstoque() != null ? entity.getTipoEstoque().getIdTipoEstoque() : 0L);}
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.TipoSitPedidoProduto.class,(( PedidoProdutoLazy )entity).getIdTipoSitPedidoProduto());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.TipoSitPedidoProduto.class, entity.getTipoSitPedidoProduto() != null ? entity.getTipoSitPedidoProduto().getIdTipoSitPedidoProduto() : 0L);}
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Mix.class,(( PedidoProdutoLazy )entity).getIdMix());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Mix.class, entity.getMix() != null ? entity.getMix().getIdMix() : 0L);}
      // Ten child lists, written in the order readOthers reads them, each with this entity and
      // "pedidoProduto".
      writer.writeOneToManyList( ipk, entity.getPedidoProdutoOperacaoList(), PedidoProdutoOperacao.class, "pedidoProduto" );
      writer.writeOneToManyList( ipk, entity.getPedidoProdAlternativaList(), PedidoProdAlternativo.class, "pedidoProduto" );
      writer.writeOneToManyList( ipk, entity.getControleFlexMovimentoList(), ControleFlexMovimento.class, "pedidoProduto" );
      writer.writeOneToManyList( ipk, entity.getControleCotaMovimentoList(), ControleCotaMovimento.class, "pedidoProduto" );
      writer.writeOneToManyList( ipk, entity.getPedidoProdOcorrenciaList(), PedidoProdOcorrencia.class, "pedidoProduto" );
      writer.writeOneToManyList( ipk, entity.getPedidoEntregaList(), PedidoEntrega.class, "pedidoProduto" );
      writer.writeOneToManyList( ipk, entity.getPedidoParcelaList(), PedidoParcela.class, "pedidoProduto" );
      writer.writeOneToManyList( ipk, entity.getPedidoProdutoGradeV2List(), PedidoProdutoGradeV2.class, "pedidoProduto" );
      writer.writeOneToManyList( ipk, entity.getPedidoProdutoAprovList(), PedidoProdutoAprov.class, "pedidoProduto" );
      writer.writeOneToManyList( ipk, entity.getPedidoProdutoCampoList(), PedidoProdutoCampo.class, "pedidoProduto" );
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto.class,(( PedidoProdutoLazy )entity).getIdWaliPedidoProduto());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto.class, entity.getWaliPedidoProduto() != null ? entity.getWaliPedidoProduto().getIdWAliPedidoProduto() : 0L);}
      // ordem goes through the writeLong overload that takes no class, as a plain value rather
      // than a reference key.
      writer.writeLong( entity.getOrdem() );
      writer.writeString( entity.getCarga() );
      writer.writeString( entity.getNumeroPedidoOrigem() );
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.CampanhaDesconto.class,(( PedidoProdutoLazy )entity).getIdCampanhaDesconto());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.CampanhaDesconto.class, entity.getCampanhaDesconto() != null ? entity.getCampanhaDesconto().getIdCampanhaDesconto() : 0L);}
      writer.writeBigDecimal( entity.getValorTotalBruto() );
      writer.writeBigDecimal( entity.getValorTotalLiquido() );
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Segmento.class,(( PedidoProdutoLazy )entity).getIdSegmento());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0L);}
      // indexador is the last field, at getFields index 120. A field appended after it must also
      // be added at the end of readOthers, getFields and getIndexes.
      if(entity instanceof PedidoProdutoLazy) {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Indexador.class,(( PedidoProdutoLazy )entity).getIdIndexador());} else {writer.writeLong(com.dorrotec.sim3g.entity.api.model.Indexador.class, entity.getIndexador() != null ? entity.getIndexador().getIdIndexador() : 0L);}
   }
}
