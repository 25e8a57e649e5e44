/*
 * Holds one order record as a mutable bean with references to related entities, dates with
 * separate time strings, text notes, BigDecimal amounts and percentages, byte flags, a signature
 * byte array and many child lists. Each accessor only reads or writes its own field, so nothing
 * here derives, validates or keeps values consistent; callers and the persistence layer carry
 * those duties. The class-level @Audited has Hibernate Envers record revisions, while @NotAudited
 * on most child-list getters leaves those associations out. getPK/setPK and
 * getIdPedido/setIdPedido share the one idPedido field, and the nested SglOrigemPedido class only
 * holds string constants.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedido;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliPedido;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
@SuppressWarnings("all")
public class Pedido implements IPrimaryKey
{
	/**
	 * Fixed serial version value, read by Java serialization if instances are serialized; keep it
	 * at 1L unless older serialized forms should stop loading.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key, reachable through two accessor pairs that write this same field; a new instance
	 * holds 0 until one of them sets it.
	 */
	private long idPedido;
	private Parceiro parceiro;
	/**
	 * Three separate user references plus usuarioFinalizacao further down; nothing here requires
	 * them to differ or to be non-null.
	 */
	private Usuario usuario;
	private Usuario usuarioProfissional;
	private Usuario usuarioFinalizacao;
	private Parceiro parceiroBanco;
	/**
	 * Self-reference to another Pedido, null by default; nothing here stops the chain from leading
	 * back to an earlier order, so code that walks it through getPedidoOrigem must guard its own
	 * loop.
	 */
	private Pedido pedidoOrigem;
	private TabelaPreco tabelaPreco;
	/**
	 * Second price table held apart from tabelaPreco; the class never falls back from one to the
	 * other.
	 */
	private TabelaPreco tabelaPrecoComplementar;
	private TipoPedido tipoPedido;
	private TipoSituacaoPedido tipoSituacaoPedido;
	private TipoObservacaoPedido tipoObservacaoPedido;
	private TipoEstoque tipoEstoque;
	private Atendimento atendimento;
	/**
	 * Six independent Local references; setting one leaves the others as they were, so a caller
	 * that wants, say, the billing branch equal to the sales branch must set both.
	 */
	private Local local;
	private Local localFilialVenda;
	private Local localFilialRetirada;
	private Local localFilialFaturamento;
	private Local localBanco;
	private Local localCobranca;
	private CondicaoPagamento condicaoPagamento;
	private TipoCobranca tipoCobranca;
	private PrazoEntrega prazoEntrega;	
	/**
	 * Several moments are stored as a Date plus a separate hora String (transmission, order,
	 * finalization, additional); the strings are never parsed here and are not kept in step with
	 * their dates.
	 */
	private Date dataAtualizacao;
	private Date dataTransmissao;
	private String horaTransmissao;
	private Date dataPedido;
	private String horaPedido;
	private Date dataFinalizado;
	private String horaFinalizado;
	private Date dataAdicional;
	private String horaAdicional;
	/**
	 * Several order numbers held as independent strings; none is generated or checked for
	 * uniqueness by this class.
	 */
	private String numeroPedido;
	private String numeroPedidoCliente;
	private String numeroPedidoERP;
	private String codigoERP;
	private String numeroPedidoUsuario;
	/**
	 * Free-text notes of different kinds, stored as given; no length limit is applied here, so any
	 * limit comes from the mapping or the caller.
	 */
	private String observacaoPedido;
	private String observacaoNotaFiscal;
	private String observacaoCondicao;
	private String observacaoSituacao;
	private String observacaoEntrega;
	private String observacaoExpedicao;
	private String observacaoIntegracao;
	private Date dataSituacao;
	private String sglOrigemPedido;
	/**
	 * Every BigDecimal field starts as null, not zero, so arithmetic on an unset one, e.g.
	 * getValorTotal().add(x) on a fresh instance, throws NullPointerException.
	 */
	private BigDecimal quantidadeTotal;
	private BigDecimal quantidadeProduto;
	private BigDecimal valorTotalComImpostos;
	private BigDecimal valorTotal;
	private BigDecimal pesoTotal;
	private BigDecimal pesoBrutoTotal;
	/**
	 * Each valor/percentual pair is stored independently: setting percentualDesconto to 10 leaves
	 * valorDesconto unchanged, and neither is recomputed from valorTotal here.
	 */
	private BigDecimal valorDesconto;
	private BigDecimal percentualDesconto;
	private BigDecimal valorAcrescimo;
	private BigDecimal percentualAcrescimo;
	private BigDecimal valorAdicional;
	private BigDecimal percentualAdicional;
	private BigDecimal valorComissao;
	private BigDecimal percentualComissao;
	private BigDecimal valorDesempVenda;
	private BigDecimal percentualDesempVenda;
	private BigDecimal percentualDataBase;
	private String faixaDesempVenda;
	private String sglOpcaoCobranca;
	private Date dataVencimento;	 
	/**
	 * Byte flags start at 0 and accept any byte value without a check; their meaning is set by the
	 * code that reads them.
	 */
	private byte idnPedidoLido = 0;
	private byte idnRelatorioSync = 0;
	private byte idnExportadoErp = 0;
	private byte idnPossuiAssinatura = 0;
	/**
	 * Signature bytes kept by reference; setting them does not update idnPossuiAssinatura, so the
	 * two must be set together by the caller.
	 */
	private byte[] assinatura;
	private Operacao operacao;
	private Oportunidade oportunidade;
	private Tipologia tipologia;
	private Linha linha;
	private ControleFlex controleFlex;
	/**
	 * The field names match their types; inside this class a bare WAliPedido or WAgrPedido in an
	 * expression resolves to the field, which is what the setters below rely on.
	 */
	private WAliPedido WAliPedido;
	private WAgrPedido WAgrPedido;
	private CentroCusto centroCusto;
	private TipoLimiteCredito tipoLimiteCredito;
	private Segmento segmento;
	private Segmento segmentoAdicional;
	private GrupoParceiro grupoParceiro;
	private TipoProduto tipoProduto;
	private GrupoProduto grupoProduto;
	private Campanha campanha;
	private Lote lote;
	private Indexador indexador;
	
	private String numeroNotaFiscalOrigem;  /// NUMERO NOTA ORIGINAL QUE DEU ORIGEM AO PEDIDO
	/**
	 * Order number of the source order as text, kept apart from the pedidoOrigem reference;
	 * nothing links or compares the two.
	 */
	private String numeroPedidoOrigem;
	
	private Date dataFaturamento;
	private Date dataPrevistaFatura;
	
	/**
	 * Long counter that starts at 0; this class never increments it, so any versioning happens
	 * wherever setWsVersao is called.
	 */
	private long wsVersao;
	
	/**
	 * Raw List fields, null until set; getters hand back the stored list itself, so adding to a
	 * returned list changes this order's list directly.
	 */
	private List pedidoProdutoList;	
	private List pedidoAprovacaoList;	
	private List pedidoImpostoList;
	private List pedidoParcelaList;
	private List pedidoEntregaList;
	private List pedidoTipoEnvioList;
	private List CFOPList;
	private List pedidoOperacaoList;
	private List controleFlexMovimentoList;
	private List limiteCreditoMovimentoList;
	private List pedidoCabecalhoCampoList;
	private List pedidoAutorizacaoList;	
	private List pedidoEntregaCampoList;
	private List pedidoResumoCampoList;
	private List pedidoComplementoCampoList;
	private List pedidoVinculoComissaoList;
	private List campDescPedidoList;
	private List operacaoProdutoList;
	private List pedidoUsuarioList;
	
	/**
	 * No-argument constructor needed by frameworks such as Hibernate that create the bean before
	 * filling it; it leaves every reference and list null and every primitive 0.
	 */
	public Pedido(){}
	
	@NotAudited
	public List getPedidoVinculoComissaoList() 
	{
		return pedidoVinculoComissaoList;
	}

	public void setPedidoVinculoComissaoList(List pedidoVinculoComissaoList) 
	{
		this.pedidoVinculoComissaoList = pedidoVinculoComissaoList;
	}	
	
	/**
	 * Same value as getIdPedido, exposed through IPrimaryKey so generic code can read the key
	 * without knowing the entity type.
	 */
	public long getPK() 
	{
		return idPedido;
	}

	/**
	 * Writes the same field as setIdPedido, so the later call wins: setIdPedido(5) followed by
	 * setPK(7) leaves both getters returning 7.
	 */
	public void setPK(long pkValue) 
	{
		this.idPedido = pkValue;
	}
	
	/**
	 * Declared as List<PedidoAprovacao> while the field and setter are raw, so the element type is
	 * never checked; a list holding other objects only fails with ClassCastException when an
	 * element is used as PedidoAprovacao.
	 */
	@NotAudited
	public List<PedidoAprovacao> getPedidoAprovacaoList() 
	{
		return pedidoAprovacaoList;
	}

	/**
	 * Accepts any raw List and stores the reference itself, so later changes to the caller's list
	 * show through the getter.
	 */
	public void setPedidoAprovacaoList(List pedidoAprovacaoList) 
	{
		this.pedidoAprovacaoList = pedidoAprovacaoList;
	}

	public long getIdPedido() 
	{
		return idPedido;
	}

	public void setIdPedido(long idPedido) 
	{
		this.idPedido = idPedido;
	}

	public Atendimento getAtendimento() 
	{
		return atendimento;
	}

	public void setAtendimento(Atendimento atendimento) 
	{
		this.atendimento = atendimento;
	}

	public Date getDataPedido() 
	{
		return dataPedido;
	}

	
    public void setDataPedido(Date dataPedido) 
	{
		this.dataPedido = dataPedido;
	}

	public Date getDataFinalizado() 
	{
		return dataFinalizado;
	}

	public void setDataFinalizado(Date dataFinalizado) 
	{
		this.dataFinalizado = dataFinalizado;
	}

	public String getNumeroPedido() 
	{
		return numeroPedido;
	}

	public void setNumeroPedido(String numeroPedido) 
	{
		this.numeroPedido = numeroPedido;
	}

	public String getNumeroPedidoCliente() 
	{
		return numeroPedidoCliente;
	}
	
	public String getNumeroPedidoUsuario() 
	{
		return numeroPedidoUsuario;
	}

	public void setNumeroPedidoUsuario(String numeroPedidoUsuario) 
	{
		this.numeroPedidoUsuario = numeroPedidoUsuario;
	}
	
	public WAliPedido getWAliPedido() 
	{
		return WAliPedido;
	}

	/**
	 * Assigns the field, because the bare identifier is read as the variable rather than the type
	 * of the same name.
	 */
	public void setWAliPedido(WAliPedido pedido) 
	{
		WAliPedido = pedido;
	}

	public void setNumeroPedidoCliente(String numeroPedidoCliente) 
	{
		this.numeroPedidoCliente = numeroPedidoCliente;
	}

	public String getNumeroPedidoERP() 
	{
		return numeroPedidoERP;
	}

	public void setNumeroPedidoERP(String numeroPedidoERP) 
	{
		this.numeroPedidoERP = numeroPedidoERP;
	}	
	
	public TipoSituacaoPedido getTipoSituacaoPedido() 
	{
		return tipoSituacaoPedido;
	}

	public void setTipoSituacaoPedido(TipoSituacaoPedido tipoSituacaoPedido) 
	{
		this.tipoSituacaoPedido = tipoSituacaoPedido;
	}

	public TipoPedido getTipoPedido() 
	{
		return tipoPedido;
	}

	public void setTipoPedido(TipoPedido tipoPedido) 
	{
		this.tipoPedido = tipoPedido;
	}

	public TipoEstoque getTipoEstoque() 
	{
		return tipoEstoque;
	}

	public void setTipoEstoque(TipoEstoque tipoEstoque) 
	{
		this.tipoEstoque = tipoEstoque;
	}

	public String getSglOrigemPedido() 
	{
		return sglOrigemPedido;
	}

	public void setSglOrigemPedido(String sglOrigemPedido) 
	{
		this.sglOrigemPedido = sglOrigemPedido;
	}

	public TabelaPreco getTabelaPreco() 
	{
		return tabelaPreco;
	}

	public void setTabelaPreco(TabelaPreco tabelaPreco) 
	{
		this.tabelaPreco = tabelaPreco;
	}

	public CondicaoPagamento getCondicaoPagamento() 
	{
		return condicaoPagamento;
	}

	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) 
	{
		this.condicaoPagamento = condicaoPagamento;
	}
	
	public TipoCobranca getTipoCobranca() 
	{
		return tipoCobranca;
	}

	public void setTipoCobranca(TipoCobranca tipoCobranca) 
	{
		this.tipoCobranca = tipoCobranca;
	}

	public Date getDataAtualizacao() 
	{
		return dataAtualizacao;
	}

	public void setDataAtualizacao(Date dataAtualizacao) 
	{
		this.dataAtualizacao = dataAtualizacao;
	}

	public Date getDataTransmissao() 
	{
		return dataTransmissao;
	}

	public void setDataTransmissao(Date dataTransmissao) 
	{
		this.dataTransmissao = dataTransmissao;
	}

	public String getHoraTransmissao() 
	{
		return horaTransmissao;
	}

	public void setHoraTransmissao(String horaTransmissao) 
	{
		this.horaTransmissao = horaTransmissao;
	}

	public String getHoraFinalizado() 
	{
		return horaFinalizado;
	}

	public void setHoraFinalizado(String horaFinalizado) 
	{
		this.horaFinalizado = horaFinalizado;
	}

	/**
	 * Returns the flag as stored, 0 on a new instance; no conversion to boolean happens here.
	 */
	public byte getIdnPedidoLido() 
	{
		return idnPedidoLido;
	}

	public void setIdnPedidoLido(byte idnPedidoLido) 
	{
		this.idnPedidoLido = idnPedidoLido;
	}

	public byte getIdnExportadoErp() 
	{
		return idnExportadoErp;
	}

	public void setIdnExportadoErp(byte idnExportadoErp) 
	{
		this.idnExportadoErp = idnExportadoErp;
	}

	public Local getLocal() 
	{
		return local;
	}

	public void setLocal(Local local) 
	{
		this.local = local;
	}
		

	public Local getLocalFilialFaturamento() 
	{
		return localFilialFaturamento;
	}

	public void setLocalFilialFaturamento(Local localFilialFaturamento) 
	{
		this.localFilialFaturamento = localFilialFaturamento;
	}

	public Local getLocalFilialVenda() 
	{
		return localFilialVenda;
	}

	public void setLocalFilialVenda(Local localFilialVenda) 
	{
		this.localFilialVenda = localFilialVenda;
	}

	public Local getLocalFilialRetirada() 
	{
		return localFilialRetirada;
	}

	public void setLocalFilialRetirada(Local localFilialRetirada) 
	{
		this.localFilialRetirada = localFilialRetirada;
	}

	public String getObservacaoPedido() 
	{
		return observacaoPedido;
	}

	public void setObservacaoPedido(String observacaoPedido) 
	{
		this.observacaoPedido = observacaoPedido;
	}

	public String getObservacaoNotaFiscal() 
	{
		return observacaoNotaFiscal;
	}

	public void setObservacaoNotaFiscal(String observacaoNotaFiscal) 
	{
		this.observacaoNotaFiscal = observacaoNotaFiscal;
	}
	
	public String getObservacaoCondicao() 
	{
		return observacaoCondicao;
	}

	public void setObservacaoCondicao(String observacaoCondicao) 
	{
		this.observacaoCondicao = observacaoCondicao;
	}
	
	public String getObservacaoSituacao() 
	{
		return observacaoSituacao;
	}

	public void setObservacaoSituacao(String observacaoSituacao) 
	{
		this.observacaoSituacao = observacaoSituacao;
	}

	public Date getDataSituacao() 
	{
		return dataSituacao;
	}

	public void setDataSituacao(Date dataSituacao) 
	{
		this.dataSituacao = dataSituacao;
	}

	public BigDecimal getValorTotal() 
	{
		return valorTotal;
	}

	public void setValorTotal(BigDecimal valorTotal) 
	{
		this.valorTotal = valorTotal;
	}

	public BigDecimal getPesoTotal() 
	{
		return pesoTotal;
	}

	public void setPesoTotal(BigDecimal pesoTotal) 
	{
		this.pesoTotal = pesoTotal;
	}	
	
	public BigDecimal getPesoBrutoTotal() 
	{
		return pesoBrutoTotal;
	}

	public void setPesoBrutoTotal(BigDecimal pesoBrutoTotal) 
	{
		this.pesoBrutoTotal = pesoBrutoTotal;
	}	
	
	public String getSglOpcaoCobranca() 
	{
		return sglOpcaoCobranca;
	}

	public void setSglOpcaoCobranca(String sglOpcaoCobranca) 
	{
		this.sglOpcaoCobranca = sglOpcaoCobranca;
	}

	public Date getDataVencimento() 
	{
		return dataVencimento;
	}

	public void setDataVencimento(Date dataVencimento)
	{
		this.dataVencimento = dataVencimento;
	}

	public Usuario getUsuario() 
	{
		return usuario;
	}		

	public void setUsuario(Usuario usuario) 
	{
		this.usuario = usuario;
	}
	
	public Usuario getUsuarioProfissional() 
	{
		return usuarioProfissional;
	}		

	public void setUsuarioProfissional(Usuario usuarioProfissional) 
	{
		this.usuarioProfissional = usuarioProfissional;
	}

	public String getCodigoERP() 
	{
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) 
	{
		this.codigoERP = codigoERP;
	}

	@NotAudited
	public List getPedidoTipoEnvioList() 
	{
		return pedidoTipoEnvioList;
	}

	public void setPedidoTipoEnvioList(List pedidoTipoEnvioList) 
	{
		this.pedidoTipoEnvioList = pedidoTipoEnvioList;
	}

	@NotAudited
	public List getPedidoParcelaList() 
	{
		return pedidoParcelaList;
	}

	public void setPedidoParcelaList(List pedidoParcelaList) 
	{
		this.pedidoParcelaList = pedidoParcelaList;
	}

	@NotAudited
	public List getPedidoEntregaList() 
	{
		return pedidoEntregaList;
	}

	public void setPedidoEntregaList(List pedidoEntregaList) 
	{
		this.pedidoEntregaList = pedidoEntregaList;
	}

	/**
	 * Produtos deste pedido
	 */
	@NotAudited
	public List<PedidoProduto> getPedidoProdutoList() 
	{
		return pedidoProdutoList;
	}

	/**
	 * Raw parameter: a list with elements other than PedidoProduto is accepted here and only fails
	 * when read through the generic getter and used.
	 */
	public void setPedidoProdutoList(List pedidoProdutoList) 
	{
		this.pedidoProdutoList = pedidoProdutoList;
	}

	public Parceiro getParceiro() 
	{
		return parceiro;
	}

	public void setParceiro(Parceiro parceiro) 
	{
		this.parceiro = parceiro;
	}

	public Parceiro getParceiroBanco() 
	{
		return parceiroBanco;
	}

	public void setParceiroBanco(Parceiro parceiroBanco) 
	{
		this.parceiroBanco = parceiroBanco;
	}
	
	public Local getLocalBanco() 
	{
		return localBanco;
	}

	public void setLocalBanco(Local localBanco) 
	{
		this.localBanco = localBanco;
	}	
	
	public WAgrPedido getWAgrPedido() 
	{
		return WAgrPedido;
	}

	/**
	 * Like setWAliPedido, the bare name on the left is the field, so this writes the stored
	 * reference.
	 */
	public void setWAgrPedido(WAgrPedido agrPedido) 
	{
		WAgrPedido = agrPedido;
	}

	public Linha getLinha() 
	{
		return linha;
	}

	public void setLinha(Linha linha) 
	{
		this.linha = linha;
	}

	@NotAudited
	public List getCFOPList() 
	{
		return CFOPList;
	}

	/**
	 * Parameter named list writes the capitalized CFOPList field; the getter returns that same
	 * reference.
	 */
	public void setCFOPList(List list) 
	{
		CFOPList = list;
	}
	
	@NotAudited
	public List getPedidoOperacaoList() 
	{
		return pedidoOperacaoList;
	}

	public void setPedidoOperacaoList(List pedidoOperacaoList) 
	{
		this.pedidoOperacaoList = pedidoOperacaoList;
	}

	public String getObservacaoExpedicao() 
	{
		return observacaoExpedicao;
	}

	public void setObservacaoExpedicao(String observacaoExpedicao) 
	{
		this.observacaoExpedicao = observacaoExpedicao;
	}

	public Date getDataFaturamento() 
	{
		return dataFaturamento;
	}
	
	public void setDataFaturamento(Date dataFaturamento) 
	{
		this.dataFaturamento = dataFaturamento;
	}
	
	public Date getDataPrevistaFatura() 
	{
		return dataPrevistaFatura;
	}
	
	public void setDataPrevistaFatura(Date dataPrevistaFatura) 
	{
		this.dataPrevistaFatura = dataPrevistaFatura;
	}

	public String getObservacaoEntrega() 
	{
		return observacaoEntrega;
	}

	public void setObservacaoEntrega(String observacaoEntrega) 
	{
		this.observacaoEntrega = observacaoEntrega;
	}

	public PrazoEntrega getPrazoEntrega() 
	{
		return prazoEntrega;
	}

	public void setPrazoEntrega(PrazoEntrega prazoEntrega) 
	{
		this.prazoEntrega = prazoEntrega;
	}

	/**
	 * Generic return type over a raw field, with the same unchecked element type as
	 * getPedidoAprovacaoList.
	 */
	@NotAudited
	public List<ControleFlexMovimento> getControleFlexMovimentoList() 
	{
		return controleFlexMovimentoList;
	}

	public void setControleFlexMovimentoList(List controleFlexMovimentoList) 
	{
		this.controleFlexMovimentoList = controleFlexMovimentoList;
	}

	@NotAudited
	public List getLimiteCreditoMovimentoList() 
	{
		return limiteCreditoMovimentoList;
	}

	public void setLimiteCreditoMovimentoList(List limiteCreditoMovimentoList) 
	{
		this.limiteCreditoMovimentoList = limiteCreditoMovimentoList;
	}

	@NotAudited
	public List getPedidoCabecalhoCampoList() 
	{
		return pedidoCabecalhoCampoList;
	}

	public void setPedidoCabecalhoCampoList(List pedidoCabecalhoCampoList) 
	{
		this.pedidoCabecalhoCampoList = pedidoCabecalhoCampoList;
	}

	@NotAudited
	public List getPedidoResumoCampoList() 
	{
		return pedidoResumoCampoList;
	}

	public void setPedidoResumoCampoList(List pedidoResumoCampoList) 
	{
		this.pedidoResumoCampoList = pedidoResumoCampoList;
	}

	@NotAudited
	public List getPedidoEntregaCampoList() 
	{
		return pedidoEntregaCampoList;
	}

	public void setPedidoEntregaCampoList(List pedidoEntregaCampoList) 
	{
		this.pedidoEntregaCampoList = pedidoEntregaCampoList;
	}

	@NotAudited
	public List getPedidoComplementoCampoList() 
	{
		return pedidoComplementoCampoList;
	}

	public void setPedidoComplementoCampoList(List pedidoComplementoCampoList) 
	{
		this.pedidoComplementoCampoList = pedidoComplementoCampoList;
	}

	/**
	 * Returns the stored counter unchanged; 0 means it was never set on this instance.
	 */
	public long getWsVersao() 
	{
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) 
	{
		this.wsVersao = wsVersao;
	}

	public String getHoraPedido() 
	{
		return horaPedido;
	}

	public void setHoraPedido(String horaPedido) 
	{
		this.horaPedido = horaPedido;
	}

	public BigDecimal getQuantidadeTotal() 
	{
		return quantidadeTotal;
	}

	public void setQuantidadeTotal(BigDecimal quantidadeTotal) 
	{
		this.quantidadeTotal = quantidadeTotal;
	}

	public BigDecimal getQuantidadeProduto() 
	{
		return quantidadeProduto;
	}

	public void setQuantidadeProduto(BigDecimal quantidadeProduto) 
	{
		this.quantidadeProduto = quantidadeProduto;
	}

	/**
	 * Returns the linked source order or null; following it repeatedly walks the chain described
	 * at the field.
	 */
	public Pedido getPedidoOrigem() 
	{
		return pedidoOrigem;
	}

	public void setPedidoOrigem(Pedido pedidoOrigem) 
	{
		this.pedidoOrigem = pedidoOrigem;
	}
	
	public ControleFlex getControleFlex() 
	{
		return controleFlex;
	}

	public void setControleFlex(ControleFlex controleFlex) 
	{
		this.controleFlex = controleFlex;
	}

	public String getObservacaoIntegracao() 
	{
		return observacaoIntegracao;
	}

	public void setObservacaoIntegracao(String observacaoIntegracao) 
	{
		this.observacaoIntegracao = observacaoIntegracao;
	}

	@NotAudited
	public List getPedidoAutorizacaoList() 
	{
		return pedidoAutorizacaoList;
	}

	public void setPedidoAutorizacaoList(List pedidoAutorizacaoList) 
	{
		this.pedidoAutorizacaoList = pedidoAutorizacaoList;
	}
	
	public BigDecimal getValorDesconto() 
	{
		return valorDesconto;
	}

	public void setValorDesconto(BigDecimal valorDesconto) 
	{
		this.valorDesconto = valorDesconto;
	}

	public BigDecimal getPercentualDesconto() 
	{
		return percentualDesconto;
	}

	public void setPercentualDesconto(BigDecimal percentualDesconto) 
	{
		this.percentualDesconto = percentualDesconto;
	}
	
	public BigDecimal getValorAcrescimo() 
	{
		return valorAcrescimo;
	}
	public void setValorAcrescimo(BigDecimal valorAcrescimo) 
	{
		this.valorAcrescimo = valorAcrescimo;
	}

	public BigDecimal getPercentualAcrescimo() 
	{
		return percentualAcrescimo;
	}

	public void setPercentualAcrescimo(BigDecimal percentualAcrescimo) 
	{
		this.percentualAcrescimo = percentualAcrescimo;
	}

	public BigDecimal getValorAdicional() 
	{
		return valorAdicional;
	}

	public void setValorAdicional(BigDecimal valorAdicional) 
	{
		this.valorAdicional = valorAdicional;
	}

	public BigDecimal getPercentualAdicional() 
	{
		return percentualAdicional;
	}

	public void setPercentualAdicional(BigDecimal percentualAdicional) 
	{
		this.percentualAdicional = percentualAdicional;
	}

	public CentroCusto getCentroCusto() 
	{
		return centroCusto;
	}

	public void setCentroCusto(CentroCusto centroCusto) 
	{
		this.centroCusto = centroCusto;
	}
	
	public Segmento getSegmento() 
	{
		return segmento;
	}
	
	public void setSegmento(Segmento segmento) 
	{
		this.segmento = segmento;
	}

	public TipoObservacaoPedido getTipoObservacaoPedido() 
	{
		return tipoObservacaoPedido;
	}

	public void setTipoObservacaoPedido(TipoObservacaoPedido tipoObservacaoPedido) 
	{
		this.tipoObservacaoPedido = tipoObservacaoPedido;
	}

	public BigDecimal getPercentualComissao() 
	{
		return percentualComissao;
	}
	
	public void setPercentualComissao(BigDecimal percentualComissao) 
	{
		this.percentualComissao = percentualComissao;
	}
	
	public BigDecimal getValorTotalComImpostos() 
	{
		return valorTotalComImpostos;
	}

	public void setValorTotalComImpostos(BigDecimal valorTotalComImpostos) 
	{
		this.valorTotalComImpostos = valorTotalComImpostos;
	}
	
	public BigDecimal getValorComissao() 
	{
		return valorComissao;
	}

	public void setValorComissao(BigDecimal valorComissao) 
	{
		this.valorComissao = valorComissao;
	}
	
	@NotAudited
	public List getPedidoImpostoList() 
	{
		return pedidoImpostoList;
	}	
	
	public void setPedidoImpostoList(List pedidoImpostoList) 
	{
		this.pedidoImpostoList = pedidoImpostoList;
	}

	/**
	 * Local de Cobranca
	 */
	public Local getLocalCobranca() 
	{
		return localCobranca;
	}

	public void setLocalCobranca(Local localCobranca) 
	{
		this.localCobranca = localCobranca;
	}
	
	public BigDecimal getPercentualDesempVenda() 
	{
		return percentualDesempVenda;
	}
	
	public void setPercentualDesempVenda(BigDecimal percentualDesempVenda) 
	{
		this.percentualDesempVenda = percentualDesempVenda;
	}
	
	public BigDecimal getValorDesempVenda() 
	{
		return valorDesempVenda;
	}
	
	public void setValorDesempVenda(BigDecimal valorDesempVenda) 
	{
		this.valorDesempVenda = valorDesempVenda;
	}
	
	public String getFaixaDesempVenda() 
	{
		return faixaDesempVenda;
	}
	
	public void setFaixaDesempVenda(String faixaDesempVenda) 
	{
		this.faixaDesempVenda = faixaDesempVenda;
	}
	
	/**
	 * Returns the stored array itself, so writing into it alters this order's signature without
	 * calling the setter.
	 */
	public byte[] getAssinatura() 
	{
		return assinatura;
	}
	
	public void setAssinatura(byte[] assinatura) 
	{
		this.assinatura = assinatura;
	}

	
	/**
	 * Flag read on its own; it is not derived from whether getAssinatura is null or empty.
	 */
	public byte getIdnPossuiAssinatura() 
	{
		return idnPossuiAssinatura;
	}
	
	public void setIdnPossuiAssinatura(byte idnPossuiAssinatura) 
	{
		this.idnPossuiAssinatura = idnPossuiAssinatura;
	}

	/**
	 * Tipo Limite de Credito
	 */
	public TipoLimiteCredito getTipoLimiteCredito() 
	{
		return tipoLimiteCredito;
	}

	public void setTipoLimiteCredito(TipoLimiteCredito tipoLimiteCredito) 
	{
		this.tipoLimiteCredito = tipoLimiteCredito;
	}
	
	public Oportunidade getOportunidade() 
	{
		return oportunidade;
	}

	public void setOportunidade(Oportunidade oportunidade) 
	{
		this.oportunidade = oportunidade;
	}

	public Operacao getOperacao() {
		return operacao;
	}

	public void setOperacao(Operacao operacao) {
		this.operacao = operacao;
	}
	
	public Tipologia getTipologia() {
		return tipologia;
	}

	public void setTipologia(Tipologia tipologia) {
		this.tipologia = tipologia;
	}
	
	public String getNumeroNotaFiscalOrigem() {
		return numeroNotaFiscalOrigem;
	}

	public void setNumeroNotaFiscalOrigem(String numeroNotaFiscalOrigem) 
	{
		this.numeroNotaFiscalOrigem = numeroNotaFiscalOrigem;
	}

	public String getNumeroPedidoOrigem() 
	{
		return numeroPedidoOrigem;
	}

	public void setNumeroPedidoOrigem(String numeroPedidoOrigem) 
	{
		this.numeroPedidoOrigem = numeroPedidoOrigem;
	}
	
	public TabelaPreco getTabelaPrecoComplementar() {
		return tabelaPrecoComplementar;
	}

	public void setTabelaPrecoComplementar(TabelaPreco tabelaPrecoComplementar) {
		this.tabelaPrecoComplementar = tabelaPrecoComplementar;
	}
	
	@NotAudited
	public List getCampDescPedidoList() 
	{
		return campDescPedidoList;
	}

	public void setCampDescPedidoList(List campDescPedidoList) 
	{
		this.campDescPedidoList = campDescPedidoList;
	}

	public Segmento getSegmentoAdicional() 
	{
		return segmentoAdicional;
	}

	public void setSegmentoAdicional(Segmento segmentoAdicional) 
	{
		this.segmentoAdicional = segmentoAdicional;
	}
	
	public GrupoParceiro getGrupoParceiro() 
	{
		return grupoParceiro;
	}

	public void setGrupoParceiro(GrupoParceiro grupoParceiro) 
	{
		this.grupoParceiro = grupoParceiro;
	}

	public TipoProduto getTipoProduto() 
	{
		return tipoProduto;
	}

	public void setTipoProduto(TipoProduto tipoProduto) 
	{
		this.tipoProduto = tipoProduto;
	}
	
	public GrupoProduto getGrupoProduto() 
	{
		return grupoProduto;
	}

	public void setGrupoProduto(GrupoProduto grupoProduto) 
	{
		this.grupoProduto = grupoProduto;
	}
	
	public Campanha getCampanha() 
	{
		return campanha;
	}

	public void setCampanha(Campanha campanha) 
	{
		this.campanha = campanha;
	}
	
	public Date getDataAdicional() 
	{
		return dataAdicional;
	}

	public void setDataAdicional(Date dataAdicional) 
	{
		this.dataAdicional = dataAdicional;
	}
	
	public String getHoraAdicional() 
	{
		return horaAdicional;
	}

	public void setHoraAdicional(String horaAdicional) 
	{
		this.horaAdicional = horaAdicional;
	}
	
	public Lote getLote() {
		return lote;
	}

	public void setLote(Lote lote) {
		this.lote = lote;
	}
	
	public List getOperacaoProdutoList() 
	{
		return operacaoProdutoList;
	}

	public void setOperacaoProdutoList(List operacaoProdutoList) 
	{
		this.operacaoProdutoList = operacaoProdutoList;
	}

	public BigDecimal getPercentualDataBase() 
	{
		return percentualDataBase;
	}
	
	public void setPercentualDataBase(BigDecimal percentualDataBase) 
	{
		this.percentualDataBase = percentualDataBase;
	}
	
	public Usuario getUsuarioFinalizacao() 
	{
		return usuarioFinalizacao;
	}		

	public void setUsuarioFinalizacao(Usuario usuarioFinalizacao) 
	{
		this.usuarioFinalizacao = usuarioFinalizacao;
	}
	
	public byte getIdnRelatorioSync() 
	{
		return idnRelatorioSync;
	}
	
	public void setIdnRelatorioSync(byte idnRelatorioSync) 
	{
		this.idnRelatorioSync = idnRelatorioSync;
	}
	
	public List getPedidoUsuarioList() 
	{
		return pedidoUsuarioList;
	}

	public void setPedidoUsuarioList(List pedidoUsuarioList) 
	{
		this.pedidoUsuarioList = pedidoUsuarioList;
	}	
	
	public Indexador getIndexador() 
	{
		return indexador;
	}

	public void setIndexador(Indexador indexador) 
	{
		this.indexador = indexador;
	}


	/**
	 * Non-static nested class holding only constants; since they are compile-time constants they
	 * are read as Pedido.SglOrigemPedido.ERP without any instance. Only the name links them to the
	 * sglOrigemPedido field, which accepts any string.
	 */
	public class SglOrigemPedido
	{
		/**
		 * Compile-time constants are copied into the code that reads them, so changing a value
		 * here needs those callers recompiled to see it.
		 */
		public static final String B2B = "B2B";
		public static final String ERP = "ERP";
		public static final String SIM = "SIM";
		public static final String SIM_ANDROID = "SIM3GAND";
		public static final String SIM_WEB = "SIM3GWEB";
		public static final String SIM_WINDOWS = "SIM3GWIN";
	}
}
