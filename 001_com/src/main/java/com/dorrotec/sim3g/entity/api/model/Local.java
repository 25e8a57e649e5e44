/*
 * Holds the stored state of a location record as a plain bean: identity, address and registration
 * strings, a city and a fiscal federative unit, byte flags, decimal amounts and many raw List
 * collections of related records. Each accessor reads or writes one field. None validates, copies
 * or derives a value; the only logic is in the two Byte overloads, which skip null. The class is
 * under Hibernate Envers auditing, and nearly every collection getter is marked to stay out of it.
 * getPK/setPK and getIdLocal/setIdLocal share the idLocal field, and no call order is required.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrLocal;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Local implements IPrimaryKey, IDescricao, IIdnAtivo
{
	/**
	 * Fixed stream version id, which Java serialization uses if an implemented interface makes the
	 * class Serializable. Changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Generic key accessor that reads the same idLocal field as getIdLocal, so the two getters
	 * always return the same number.
	 */
	public long getPK( )
	{
		return idLocal;
	}

	/**
	 * Writes idLocal directly, exactly as setIdLocal does. For example, setPK(7) followed by
	 * getIdLocal() returns 7.
	 */
	public void setPK( long pkValue )
	{
		idLocal = pkValue;
	}

	/**
	 * Returns the stored text as it is, with no fallback to other fields, so it is null until
	 * setDescricao runs.
	 */
	@Override
	public String getDescricao( )
	{
		return descricao;
	}

	/**
	 * Exposes the raw flag byte with no conversion to boolean, so callers decide how to treat
	 * values other than 0 and 1.
	 */
	public byte getIdnAtivo( )
	{
		return idnAtivo;
	}

	/**
	 * Key value, 0 until assigned, because long fields default to zero.
	 */
	private long idLocal;
	private String logradouro;
	private String numeroLogradouro;
	private String caixaPostal;
	private String bairro;
	private String complemento;
	private String cnpj;
	private String cep;
	private Cidade cidade;
	private String numeroMatricula;
	private String inscricaoEstadual;
	private String observacao;
	/**
	 * Both dates are mutable java.util.Date objects, stored and returned by reference, so changing
	 * a returned date changes this entity's state.
	 */
	private Date dataCadastro;
	private Date dataUltimaAtualizacao;
	/**
	 * The byte flags in this block accept any byte from -128 to 127; nothing here limits them to 0
	 * or 1. Every one of them starts at 0 except idnAtivo.
	 */
	private byte idnSuframa = 0;
	private TipoIdentificacao tipoIdentificacao;
	private String documentoIdentificacao;
	private String observacaoIntegracao;
	private String codigoERP;
	private byte idnExportadoERP = 0;
	private byte idnFaturamentoParcial = 0;
	private String inscricaoMunicipal;
	private byte idnIPI = 0;
	/**
	 * Defaults to 1, so a Local created with new reads as active until setIdnAtivo changes it.
	 */
	private byte idnAtivo = 1;
	private byte idnRequerDataEntrega = 0;
	private byte idnRequerNumeroPedidoCliente = 0;
	/**
	 * The decimal amounts have no default and stay null until set, so callers doing arithmetic on
	 * them must handle null.
	 */
	private BigDecimal diasLimiteCondPagamento;
	private BigDecimal percentualContrato;
	private UnidadeFederativa unidadeFederativaFiscal;
	private String textoPesquisa;
	private BigDecimal limiteSugerido;
	private BigDecimal valorMinimoPedido;
	private String descricao;
	/**
	 * This field has the same name as its type; the setter's assignment depends on that (see
	 * setWAgrLocal).
	 */
	private WAgrLocal WAgrLocal;
	private Usuario usuarioGerador;
	private BigDecimal precoBase;
	/**
	 * The collections are raw List fields that nothing here initialises, so each getter returns
	 * null until its setter has run.
	 */
	private List transportadorLocalList;
	/**
	 * Kept apart from transportadorLocalList; no accessor links the two, so setting one leaves the
	 * other untouched.
	 */
	private List localTransportadorList;
	private List localEntregaList;
	private List localRemetenteEntregaList;
	private List usuarioLocalList;
	private List localTipoRelUsuarioList;
	private List linhaList;
	private List usuarioFilialList;
	private List localTipoLocalList;
	private List localTipologiaList;
	private List localSegmentoList;
	private List localVinculoLocalList;
	private List bemPatrimonialList;
	private List estoqueList;
	private List contatoPessoaList;
	private List projetoAgricolaList;
	private List bloqueioList;
	private List localAtendimentoList;
	/**
	 * Four separate filial-related lists sit here and at filialLocalList. Each has its own
	 * accessors and none copies into another.
	 */
	private List localFilialList;
	private List locFilialList;
	private List filLocalList;
	private List localTabelaPrecoList;
	private List mixLocalList;
	private List mixList;
	private List localCondicaoPagamentoList;
	private List controleCotaList;
	private List comissaoList;
	private List cotacaoIndexadorList;
	private List waliTabelaPrecoProdutoList;
	private List controleFlexList;
	private List notaFiscalList;
	private List controleDocumentoList;
	private List parceiroList;
	private List parceiroLocalList;
	private List filialLocalList;
	private List tipoPedidoList;
	/**
	 * localBancoList and bancoLocalList are distinct fields, and updating one never changes the
	 * other.
	 */
	private List localBancoList;
	private List bancoLocalList;
	private List localTipoCobrancaList;
	private List localEmailList;
	private List localTelefoneList;
	private List localPositivacaoList;
	private List localReferenciaList;
	private List localIdentificacaoList;
	private List comissaoLocalList;
	private List impostoProdutoUFList;
	private List localRegiaoList;
	private List rotaLocalList;
	private List localTipoFreteList;
	private List operacaoProdutoUFList;
	private List limiteCreditoList;
	private List localAreaList;

	/**
	 * Never incremented by this class; it changes only through setWsVersao and starts at 0.
	 */
	private long wsVersao;
	private BigDecimal capacidadeBomba;

	/**
	 * Returns the stored list itself, not a copy, so adding or removing elements changes the
	 * entity's collection directly.
	 */
	@NotAudited
	public List getLocalTransportadorList( )
	{
		return localTransportadorList;
	}

	@NotAudited
	public List getTransportadorLocalList( )
	{
		return transportadorLocalList;
	}

	/**
	 * Stores the caller's list reference unchanged, so later changes the caller makes to that list
	 * show through the getter.
	 */
	public void setLocalTransportadorList( List localTransportadorList )
	{
		this.localTransportadorList = localTransportadorList;
	}

	public void setTransportadorLocalList( List transportadorLocalList )
	{
		this.transportadorLocalList = transportadorLocalList;
	}

	public byte getIdnSuframa( )
	{
		return idnSuframa;
	}

	// A null value keeps the current flag
	public void setIdnSuframa( Byte idnSuframa )
	{
		// The check must come before byteValue(), which throws NullPointerException on a null
		// reference. For example, Byte.valueOf((byte) 1) sets the flag to 1, while null returns
		// early and a new instance keeps 0.
		if ( idnSuframa != null )
			setIdnSuframa( idnSuframa.byteValue( ) );
	}

	/**
	 * Primitive overload. A byte literal or variable binds here, while a Byte object binds to the
	 * boxed overload above, because overload resolution first tries matches that need no boxing or
	 * unboxing.
	 */
	public void setIdnSuframa( byte idnSuframa )
	{
		this.idnSuframa = idnSuframa;
	}

	public byte getIdnIPI( )
	{
		return idnIPI;
	}

	public void setIdnIPI( byte idnIPI )
	{
		this.idnIPI = idnIPI;
	}

	// A null value keeps the current flag
	public void setIdnIPI( Byte idnIPI )
	{
		// Same guard as setIdnSuframa: unboxing happens only after the null test, so a null
		// reference is ignored instead of failing.
		if ( idnIPI != null )
			setIdnIPI( idnIPI.byteValue( ) );
	}

	public byte getIdnRequerDataEntrega( )
	{
		return idnRequerDataEntrega;
	}

	/**
	 * This flag has only a primitive setter, so a Byte argument is auto-unboxed at the call site
	 * and a null one throws NullPointerException there.
	 */
	public void setIdnRequerDataEntrega( byte idnRequerDataEntrega )
	{
		this.idnRequerDataEntrega = idnRequerDataEntrega;
	}

	public byte getIdnRequerNumeroPedidoCliente( )
	{
		return idnRequerNumeroPedidoCliente;
	}

	public void setIdnRequerNumeroPedidoCliente( byte idnRequerNumeroPedidoCliente )
	{
		this.idnRequerNumeroPedidoCliente = idnRequerNumeroPedidoCliente;
	}

	public String getNumeroMatricula( )
	{
		return numeroMatricula;
	}

	public void setNumeroMatricula( String numeroMatricula )
	{
		this.numeroMatricula = numeroMatricula;
	}

	public String getBairro( )
	{
		return bairro;
	}

	public void setBairro( String bairro )
	{
		this.bairro = bairro;
	}

	public String getCnpj( )
	{
		return cnpj;
	}

	/**
	 * The string setters in this class store the value untouched, with no trimming, format check
	 * or rejection of null.
	 */
	public void setCnpj( String cnpj )
	{
		this.cnpj = cnpj;
	}

	public String getCep( )
	{
		return cep;
	}

	public void setCep( String cep )
	{
		this.cep = cep;
	}

	public String getInscricaoEstadual( )
	{
		return inscricaoEstadual;
	}

	public void setInscricaoEstadual( String inscricaoEstadual )
	{
		this.inscricaoEstadual = inscricaoEstadual;
	}

	public String getInscricaoMunicipal( )
	{
		return inscricaoMunicipal;
	}

	public void setInscricaoMunicipal( String inscricaoMunicipal )
	{
		this.inscricaoMunicipal = inscricaoMunicipal;
	}

	public Date getDataCadastro( )
	{
		return dataCadastro;
	}

	public void setDataCadastro( Date dataCadastro )
	{
		this.dataCadastro = dataCadastro;
	}

	public Date getDataUltimaAtualizacao( )
	{
		return dataUltimaAtualizacao;
	}

	public void setDataUltimaAtualizacao( Date dataUltimaAtualizacao )
	{
		this.dataUltimaAtualizacao = dataUltimaAtualizacao;
	}

	public BigDecimal getDiasLimiteCondPagamento( )
	{
		return diasLimiteCondPagamento;
	}

	public void setDiasLimiteCondPagamento( BigDecimal diasLimiteCondPagamento )
	{
		this.diasLimiteCondPagamento = diasLimiteCondPagamento;
	}

	public BigDecimal getPercentualContrato( )
	{
		return percentualContrato;
	}

	public void setPercentualContrato( BigDecimal percentualContrato )
	{
		this.percentualContrato = percentualContrato;
	}

	public BigDecimal getLimiteSugerido( )
	{
		return limiteSugerido;
	}

	public void setLimiteSugerido( BigDecimal limiteSugerido )
	{
		this.limiteSugerido = limiteSugerido;
	}

	public BigDecimal getValorMinimoPedido( )
	{
		return valorMinimoPedido;
	}

	public void setValorMinimoPedido( BigDecimal valorMinimoPedido )
	{
		this.valorMinimoPedido = valorMinimoPedido;
	}

	public Cidade getCidade( )
	{
		return cidade;
	}

	public void setCidade( Cidade cidade )
	{
		this.cidade = cidade;
	}

	public UnidadeFederativa getUnidadeFederativaFiscal( )
	{
		return unidadeFederativaFiscal;
	}

	/**
	 * Held separately from cidade. Nothing here derives one from the other, so each must be set on
	 * its own.
	 */
	public void setUnidadeFederativaFiscal( UnidadeFederativa unidadeFederativaFiscal )
	{
		this.unidadeFederativaFiscal = unidadeFederativaFiscal;
	}

	public WAgrLocal getWAgrLocal( )
	{
		return WAgrLocal;
	}

	public void setWAgrLocal( WAgrLocal wAgrLocal )
	{
		// Assigns the field, because where a variable is allowed the simple name WAgrLocal
		// resolves to the field rather than the type. The parameter differs only in its lowercase
		// first letter.
		WAgrLocal = wAgrLocal;
	}

	public byte getIdnFaturamentoParcial( )
	{
		return idnFaturamentoParcial;
	}

	public void setIdnFaturamentoParcial( byte idnFaturamentoParcial )
	{
		this.idnFaturamentoParcial = idnFaturamentoParcial;
	}

	@NotAudited
	public List getLocalEntregaList( )
	{
		return localEntregaList;
	}

	public void setLocalEntregaList( List localEntregaList )
	{
		this.localEntregaList = localEntregaList;
	}

	@NotAudited
	public List getLocalRemetenteEntregaList( )
	{
		return localRemetenteEntregaList;
	}

	public void setLocalRemetenteEntregaList( List localRemetenteEntregaList )
	{
		this.localRemetenteEntregaList = localRemetenteEntregaList;
	}

	/**
	 * The element type is not checked: the raw field is returned through an unchecked conversion,
	 * so the list holds whatever the raw-List setter was given.
	 */
	@NotAudited
	public List<UsuarioLocal> getUsuarioLocalList( )
	{
		return usuarioLocalList;
	}

	/**
	 * Takes a raw List, so the compiler does not enforce UsuarioLocal elements. A wrong element
	 * surfaces only as a ClassCastException when a caller of the typed getter reads it as
	 * UsuarioLocal.
	 */
	public void setUsuarioLocalList( List usuarioLocalList )
	{
		this.usuarioLocalList = usuarioLocalList;
	}

	@NotAudited
	public List getLocalTipoRelUsuarioList( )
	{
		return localTipoRelUsuarioList;
	}

	public void setLocalTipoRelUsuarioList( List localTipoRelUsuarioList )
	{
		this.localTipoRelUsuarioList = localTipoRelUsuarioList;
	}

	@NotAudited
	public List getLinhaList( )
	{
		return linhaList;
	}

	public void setLinhaList( List linhaList )
	{
		this.linhaList = linhaList;
	}

	@NotAudited
	public List getUsuarioFilialList( )
	{
		return usuarioFilialList;
	}

	public void setUsuarioFilialList( List usuarioFilialList )
	{
		this.usuarioFilialList = usuarioFilialList;
	}

	@NotAudited
	public List getLocalTipoLocalList( )
	{
		return localTipoLocalList;
	}

	public void setLocalTipoLocalList( List localTipoLocalList )
	{
		this.localTipoLocalList = localTipoLocalList;
	}

	@NotAudited
	public List getLocalTipologiaList( )
	{
		return localTipologiaList;
	}

	public void setLocalTipologiaList( List localTipologiaList )
	{
		this.localTipologiaList = localTipologiaList;
	}

	@NotAudited
	public List getLocalSegmentoList( )
	{
		return localSegmentoList;
	}

	public void setLocalSegmentoList( List localSegmentoList )
	{
		this.localSegmentoList = localSegmentoList;
	}

	@NotAudited
	public List getLocalVinculoLocalList( )
	{
		return localVinculoLocalList;
	}

	public void setLocalVinculoLocalList( List localVinculoLocalList )
	{
		this.localVinculoLocalList = localVinculoLocalList;
	}

	@NotAudited
	public List getBemPatrimonialList( )
	{
		return bemPatrimonialList;
	}

	public void setBemPatrimonialList( List bemPatrimonialList )
	{
		this.bemPatrimonialList = bemPatrimonialList;
	}

	@NotAudited
	public List getEstoqueList( )
	{
		return estoqueList;
	}

	public void setEstoqueList( List estoqueList )
	{
		this.estoqueList = estoqueList;
	}

	/**
	 * The same unchecked typing applies to every getter that declares an element type while its
	 * setter takes a raw List.
	 */
	@NotAudited
	public List<ContatoPessoa> getContatoPessoaList( )
	{
		return contatoPessoaList;
	}

	public void setContatoPessoaList( List contatoPessoaList )
	{
		this.contatoPessoaList = contatoPessoaList;
	}

	@NotAudited
	public List<ProjetoAgricola> getProjetoAgricolaList( )
	{
		return projetoAgricolaList;
	}

	public void setProjetoAgricolaList( List projetoAgricolaList )
	{
		this.projetoAgricolaList = projetoAgricolaList;
	}

	@NotAudited
	public List getBloqueioList( )
	{
		return bloqueioList;
	}

	public void setBloqueioList( List bloqueioList )
	{
		this.bloqueioList = bloqueioList;
	}

	@NotAudited
	public List getLocalAtendimentoList( )
	{
		return localAtendimentoList;
	}

	public void setLocalAtendimentoList( List localAtendimentoList )
	{
		this.localAtendimentoList = localAtendimentoList;
	}

	@NotAudited
	public List getLocalFilialList( )
	{
		return localFilialList;
	}

	public void setLocalFilialList( List localFilialList )
	{
		this.localFilialList = localFilialList;
	}

	@NotAudited
	public List getLocFilialList( )
	{
		return locFilialList;
	}

	public void setLocFilialList( List locFilialList )
	{
		this.locFilialList = locFilialList;
	}

	@NotAudited
	public List getFilLocalList( )
	{
		return filLocalList;
	}

	public void setFilLocalList( List filLocalList )
	{
		this.filLocalList = filLocalList;
	}

	@NotAudited
	public List<LocalTabelaPreco> getLocalTabelaPrecoList( )
	{
		return localTabelaPrecoList;
	}

	@NotAudited
	public List getMixList( )
	{
		return mixList;
	}

	public void setMixList( List mixList )
	{
		this.mixList = mixList;
	}

	/**
	 * Stores the reference read back by the typed getLocalTabelaPrecoList; element types are not
	 * checked here either.
	 */
	public void setLocalTabelaPrecoList( List localTabelaPrecoList )
	{
		this.localTabelaPrecoList = localTabelaPrecoList;
	}

	@NotAudited
	public List<LocalCondicaoPagamento> getLocalCondicaoPagamentoList( )
	{
		return localCondicaoPagamentoList;
	}

	public void setLocalCondicaoPagamentoList( List localCondicaoPagamentoList )
	{
		this.localCondicaoPagamentoList = localCondicaoPagamentoList;
	}

	@NotAudited
	public List<ControleCota> getControleCotaList( )
	{
		return controleCotaList;
	}

	public void setControleCotaList( List controleCotaList )
	{
		this.controleCotaList = controleCotaList;
	}

	@NotAudited
	public List getComissaoList( )
	{
		return comissaoList;
	}

	public void setComissaoList( List comissaoList )
	{
		this.comissaoList = comissaoList;
	}

	@NotAudited
	public List getCotacaoIndexadorList( )
	{
		return cotacaoIndexadorList;
	}

	public void setCotacaoIndexadorList( List cotacaoIndexadorList )
	{
		this.cotacaoIndexadorList = cotacaoIndexadorList;
	}

	@NotAudited
	public List getWaliTabelaPrecoProdutoList( )
	{
		return waliTabelaPrecoProdutoList;
	}

	public void setWaliTabelaPrecoProdutoList( List waliTabelaPrecoProdutoList )
	{
		this.waliTabelaPrecoProdutoList = waliTabelaPrecoProdutoList;
	}

	@NotAudited
	public List getControleFlexList( )
	{
		return controleFlexList;
	}

	public void setControleFlexList( List controleFlexList )
	{
		this.controleFlexList = controleFlexList;
	}

	@NotAudited
	public List getNotaFiscalList( )
	{
		return notaFiscalList;
	}

	public void setNotaFiscalList( List notaFiscalList )
	{
		this.notaFiscalList = notaFiscalList;
	}

	@NotAudited
	public List getControleDocumentoList( )
	{
		return controleDocumentoList;
	}

	public void setControleDocumentoList( List controleDocumentoList )
	{
		this.controleDocumentoList = controleDocumentoList;
	}

	public String getObservacaoIntegracao( )
	{
		return observacaoIntegracao;
	}

	public void setObservacaoIntegracao( String observacaoIntegracao )
	{
		this.observacaoIntegracao = observacaoIntegracao;
	}

	public String getCodigoERP( )
	{
		return codigoERP;
	}

	public void setCodigoERP( String codigoERP )
	{
		this.codigoERP = codigoERP;
	}

	public byte getIdnExportadoERP( )
	{
		return idnExportadoERP;
	}

	public void setIdnExportadoERP( byte idnExportadoERP )
	{
		this.idnExportadoERP = idnExportadoERP;
	}

	public String getCaixaPostal( )
	{
		return caixaPostal;
	}

	public void setCaixaPostal( String caixaPostal )
	{
		this.caixaPostal = caixaPostal;
	}

	public String getComplemento( )
	{
		return complemento;
	}

	public void setComplemento( String complemento )
	{
		this.complemento = complemento;
	}

	@NotAudited
	public List getLimiteCreditoList( )
	{
		return limiteCreditoList;
	}

	public void setLimiteCreditoList( List limiteCreditoList )
	{
		this.limiteCreditoList = limiteCreditoList;
	}

	@NotAudited
	public List<LocalArea> getLocalAreaList( )
	{
		return localAreaList;
	}

	public void setLocalAreaList( List localAreaList )
	{
		this.localAreaList = localAreaList;
	}

	public long getWsVersao( )
	{
		return wsVersao;
	}

	public void setWsVersao( long wsVersao )
	{
		this.wsVersao = wsVersao;
	}

	/**
	 * This setter is the only way to change the active flag after construction. For example,
	 * setIdnAtivo((byte) 0) makes getIdnAtivo return 0.
	 */
	public void setIdnAtivo( byte idnAtivo )
	{
		this.idnAtivo = idnAtivo;
	}

	/**
	 * Same field as getPK, so the two getters are interchangeable.
	 */
	public long getIdLocal( )
	{
		return idLocal;
	}

	public void setIdLocal( long idLocal )
	{
		this.idLocal = idLocal;
	}

	/**
	 * Sets the value returned by getDescricao; it is not built from address or other fields.
	 */
	public void setDescricao( String descricao )
	{
		this.descricao = descricao;
	}

	@NotAudited
	public List<MixLocal> getMixLocalList( )
	{
		return mixLocalList;
	}

	public void setMixLocalList( List mixLocalList )
	{
		this.mixLocalList = mixLocalList;
	}

	@NotAudited
	public List getParceiroList( )
	{
		return parceiroList;
	}

	public void setParceiroList( List parceiroList )
	{
		this.parceiroList = parceiroList;
	}

	@NotAudited
	public List<ParceiroLocal> getParceiroLocalList( )
	{
		return parceiroLocalList;
	}

	public void setParceiroLocalList( List parceiroLocalList )
	{
		this.parceiroLocalList = parceiroLocalList;
	}

	@NotAudited
	public List getFilialLocalList( )
	{
		return filialLocalList;
	}

	public void setFilialLocalList( List filialLocalList )
	{
		this.filialLocalList = filialLocalList;
	}

	@NotAudited
	public List getTipoPedidoList( )
	{
		return tipoPedidoList;
	}

	public void setTipoPedidoList( List tipoPedidoList )
	{
		this.tipoPedidoList = tipoPedidoList;
	}

	/**
	 * Returns only this list; bancoLocalList is a separate collection with its own accessors.
	 */
	@NotAudited
	public List getLocalBancoList( )
	{
		return localBancoList;
	}

	public void setLocalBancoList( List localBancoList )
	{
		this.localBancoList = localBancoList;
	}

	@NotAudited
	public List getBancoLocalList( )
	{
		return bancoLocalList;
	}

	public void setBancoLocalList( List bancoLocalList )
	{
		this.bancoLocalList = bancoLocalList;
	}

	@NotAudited
	public List<LocalTipoCobranca> getLocalTipoCobrancaList( )
	{
		return localTipoCobrancaList;
	}

	public void setLocalTipoCobrancaList( List localTipoCobrancaList )
	{
		this.localTipoCobrancaList = localTipoCobrancaList;
	}

	public String getLogradouro( )
	{
		return logradouro;
	}

	public void setLogradouro( String logradouro )
	{
		this.logradouro = logradouro;
	}

	public String getNumeroLogradouro( )
	{
		return numeroLogradouro;
	}

	public void setNumeroLogradouro( String numeroLogradouro )
	{
		this.numeroLogradouro = numeroLogradouro;
	}

	public String getDocumentoIdentificacao( )
	{
		return documentoIdentificacao;
	}

	public void setDocumentoIdentificacao( String documentoIdentificacao )
	{
		this.documentoIdentificacao = documentoIdentificacao;
	}

	public String getObservacao( )
	{
		return observacao;
	}

	public void setObservacao( String observacao )
	{
		this.observacao = observacao;
	}

	public TipoIdentificacao getTipoIdentificacao( )
	{
		return tipoIdentificacao;
	}

	public void setTipoIdentificacao( TipoIdentificacao tipoIdentificacao )
	{
		this.tipoIdentificacao = tipoIdentificacao;
	}

	@NotAudited
	public List<LocalEmail> getLocalEmailList( )
	{
		return localEmailList;
	}

	public void setLocalEmailList( List localEmailList )
	{
		this.localEmailList = localEmailList;
	}

	@NotAudited
	public List<LocalTelefone> getLocalTelefoneList( )
	{
		return localTelefoneList;
	}

	public void setLocalTelefoneList( List localTelefoneList )
	{
		this.localTelefoneList = localTelefoneList;
	}

	@NotAudited
	public List getLocalPositivacaoList( )
	{
		return localPositivacaoList;
	}

	public void setLocalPositivacaoList( List localPositivacaoList )
	{
		this.localPositivacaoList = localPositivacaoList;
	}

	@NotAudited
	public List<LocalReferencia> getLocalReferenciaList( )
	{
		return localReferenciaList;
	}

	public void setLocalReferenciaList( List localReferenciaList )
	{
		this.localReferenciaList = localReferenciaList;
	}

	@NotAudited
	public List getLocalIdentificacaoList( )
	{
		return localIdentificacaoList;
	}

	public void setLocalIdentificacaoList( List localIdentificacaoList )
	{
		this.localIdentificacaoList = localIdentificacaoList;
	}

	@NotAudited
	public List getComissaoLocalList( )
	{
		return comissaoLocalList;
	}

	public void setComissaoLocalList( List comissaoLocalList )
	{
		this.comissaoLocalList = comissaoLocalList;
	}

	@NotAudited
	public List getImpostoProdutoUFList( )
	{
		return impostoProdutoUFList;
	}

	public void setImpostoProdutoUFList( List impostoProdutoUFList )
	{
		this.impostoProdutoUFList = impostoProdutoUFList;
	}

	/**
	 * Stores the reference returned by getLocalRegiaoList just below; the order of the methods in
	 * the class has no effect.
	 */
	public void setLocalRegiaoList( List localRegiaoList )
	{
		this.localRegiaoList = localRegiaoList;
	}

	@NotAudited
	public List getLocalRegiaoList( )
	{
		return localRegiaoList;
	}

	public Usuario getUsuarioGerador( )
	{
		return usuarioGerador;
	}

	public void setUsuarioGerador( Usuario usuarioGerador )
	{
		this.usuarioGerador = usuarioGerador;
	}

	public BigDecimal getPrecoBase( )
	{
		return precoBase;
	}

	public void setPrecoBase( BigDecimal precoBase )
	{
		this.precoBase = precoBase;
	}

	@NotAudited
	public List getRotaLocalList( )
	{
		return rotaLocalList;
	}

	public void setRotaLocalList( List rotaLocalList )
	{
		this.rotaLocalList = rotaLocalList;
	}

	@NotAudited
	public List getLocalTipoFreteList( )
	{
		return localTipoFreteList;
	}

	public void setLocalTipoFreteList( List localTipoFreteList )
	{
		this.localTipoFreteList = localTipoFreteList;
	}

	public List getOperacaoProdutoUFList( )
	{
		return operacaoProdutoUFList;
	}

	public void setOperacaoProdutoUFList( List operacaoProdutoUFList )
	{
		this.operacaoProdutoUFList = operacaoProdutoUFList;
	}

	/**
	 * Null until set, like the other decimal fields.
	 */
	public BigDecimal getCapacidadeBomba( )
	{
		return capacidadeBomba;
	}

	public void setCapacidadeBomba( BigDecimal capacidadeBomba )
	{
		this.capacidadeBomba = capacidadeBomba;
	}

	/**
	 * Plain stored string. This class does not build it from other fields, so it reflects only
	 * what setTextoPesquisa last received.
	 */
	public String getTextoPesquisa( )
	{
		return textoPesquisa;
	}

	public void setTextoPesquisa( String textoPesquisa )
	{
		this.textoPesquisa = textoPesquisa;
	}
}
