/*
 * Defines the partner record: a persisted, Envers-audited bean that holds identity and
 * registration data, ERP integration flags, anonymization data and many related collections.
 * Nearly every member is a plain getter/setter pair with no side effects. Generic code reaches the
 * partner through IPrimaryKey and IDescricao: getPK/setPK map onto idParceiro, and getDescricao
 * returns nomeParceiro. The setIdnAtivo and setIdnContribuinte overloads that take a boxed Byte
 * ignore null, so a missing value keeps the current flag. The nested FisicaJuridica class holds
 * the two codes used for sglTipoPessoa, and a new instance starts as a natural person.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.chamado.Ans;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Parceiro implements IPrimaryKey, IIdnAtivo, IDescricao {

	private static final long serialVersionUID = 1L;

	private String codigoERP;
	private long idParceiro;
	private String nomeParceiro;
	/**
	 * A new partner starts with the natural-person code "PF" until setSglTipoPessoa replaces it.
	 * The class does not check the value against FisicaJuridica.
	 */
	private String sglTipoPessoa = FisicaJuridica.PESSOA_FISICA;
	/**
	 * Starts at 1. It is read by getIdnAtivo and written by either setIdnAtivo overload.
	 */
	private byte idnAtivo = 1;
	/**
	 * The collection fields are raw List, so any element type can be stored. Several getters
	 * return a typed List (for example List<LocalTabelaPreco>) over these raw fields, so callers
	 * must store only matching elements or a cast fails when an element is read.
	 */
	private List produtoList;
	private String observacao;
	private String numeroMatricula;
	private byte idnRegimeEspecial;
	private BigDecimal protocolo;
	private Date dataVencimento;
	private String cnae;
	private String email;
	private String homePage;
	private ClassificacaoParceiro classificacaoParceiro;
	private byte[] imagem;
	private Date dataUltimaAtualizacao;
	private Date dataCadastro;
	private List agendaList;
	/**
	 * Points to another Parceiro, so partners can be chained under a parent. The setter stores
	 * whatever reference it receives.
	 */
	private Parceiro parceiroSuperior;
	/**
	 * Starts at 0 for a new instance. The class never changes it except through
	 * setIdnExportadoERP.
	 */
	private byte idnExportadoERP = 0;
	/**
	 * Both pessoaJuridica and pessoaFisica can be set at the same time. Nothing here keeps them in
	 * step with sglTipoPessoa, so callers must choose the one that matches the "PF" or "PJ" code.
	 */
	private PessoaJuridica pessoaJuridica;
	private PessoaFisica pessoaFisica;
	private List bloqueioList;
	private String nomeParceiroFantasia;
	private TipoSituacaoCadastro tipoSituacaoCadastro;
	private List waliTabelaPrecoProdutoList;
	private List localTabelaPrecoList;
	/**
	 * Held as a long with a default of 0. It is passed through unchanged by its getter and setter.
	 */
	private long wsVersao;
	private String sglUnidadeMedidaPadrao;
	private List controleDocumentoList;
	private List itemConfiguracaoList;
	private List produtoFornecedorList;
	private Ans ans;
	private List projetoAgricolaList;
	private String observacaoSituacaoCadastro;
	private Date dataSituacaoCadastro;
	private List contatoPessoaList;
	private List localEmailList;
	private List localTelefoneList;
	private List localPositivacaoList;
	private List solicitanteList;
	private Date dataVencimentoCadastro;
	private List parceiroAprovacaoList;
	private List localBancoList;
	private List parceiroSegmentoList;
	private List comissaoList;
	private Usuario usuarioGerador;
	private List localReferenciaList;
	private List parceiroLocalList;
	private List usuarioLocalList;
	private List localList;
	private List parceiroImagemList;
	private List limiteCreditoList;
	private String observacaoIntegracao;
	private List transportadorParceiroList;
	private Lead lead;
	private List parceiroTipoParceiroList;
	private List parceiroGrupoParceiroList;
	/**
	 * Starts at 0. The boxed setter overload leaves it at 0 when it receives null.
	 */
	private byte idnContribuinte = 0;
	/**
	 * The anonymization moment is split into a Date and a separate hora string, and the user who
	 * did it is kept in usuarioAnonimizacao. The three fields are set independently of each other.
	 */
	private Date dataAnonimizacao;
	private String horaAnonimizacao;
	private Usuario usuarioAnonimizacao;

	@NotAudited
	public List getLimiteCreditoList() {
		return limiteCreditoList;
	}

	public void setLimiteCreditoList(List limiteCreditoList) {
		this.limiteCreditoList = limiteCreditoList;
	}

	public String getObservacaoIntegracao() {
		return observacaoIntegracao;
	}

	public void setObservacaoIntegracao(String observacaoIntegracao) {
		this.observacaoIntegracao = observacaoIntegracao;
	}

	public long getIdParceiro() {
		return idParceiro;
	}

	public void setIdParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public String getNomeParceiro() {
		return nomeParceiro;
	}

	public void setNomeParceiro(String nomeParceiro) {
		this.nomeParceiro = nomeParceiro;
	}

	public String getSglTipoPessoa() {
		return sglTipoPessoa;
	}

	public void setSglTipoPessoa(String sglTipoPessoa) {
		this.sglTipoPessoa = sglTipoPessoa;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@NotAudited
	public List getProdutoList() {
		return produtoList;
	}

	public void setProdutoList(List produtoList) {
		this.produtoList = produtoList;
	}

	/**
	 * This boxed overload lets code that holds a nullable Byte set the flag. A null leaves the
	 * current value unchanged: on a fresh instance, setIdnAtivo((Byte) null) keeps idnAtivo at 1.
	 */
	public void setIdnAtivo(Byte idnAtivo) {
		if (idnAtivo != null) {
			this.idnAtivo = idnAtivo;
		}
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getNumeroMatricula() {
		return numeroMatricula;
	}

	public void setNumeroMatricula(String numeroMatricula) {
		this.numeroMatricula = numeroMatricula;
	}

	public byte getIdnRegimeEspecial() {
		return idnRegimeEspecial;
	}

	public void setIdnRegimeEspecial(byte idnRegimeEspecial) {
		this.idnRegimeEspecial = idnRegimeEspecial;
	}

	public BigDecimal getProtocolo() {
		return protocolo;
	}

	public void setProtocolo(BigDecimal protocolo) {
		this.protocolo = protocolo;
	}

	/**
	 * Declared next to its accessors rather than with the other fields. It is a free-form String,
	 * unlike the BigDecimal protocolo.
	 */
	private String protocoloAdicional;

	public String getProtocoloAdicional() {
		return protocoloAdicional;
	}

	public void setProtocoloAdicional(String protocoloAdicional) {
		this.protocoloAdicional = protocoloAdicional;
	}

	public Date getDataVencimento() {
		return dataVencimento;
	}

	public void setDataVencimento(Date dataVencimento) {
		this.dataVencimento = dataVencimento;
	}

	public String getCnae() {
		return cnae;
	}

	public void setCnae(String cnae) {
		this.cnae = cnae;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getHomePage() {
		return homePage;
	}

	public void setHomePage(String homePage) {
		this.homePage = homePage;
	}

	public ClassificacaoParceiro getClassificacaoParceiro() {
		return classificacaoParceiro;
	}

	public void setClassificacaoParceiro(ClassificacaoParceiro classificacaoParceiro) {
		this.classificacaoParceiro = classificacaoParceiro;
	}

	public byte getIdnContribuinte() {
		return idnContribuinte;
	}

	public void setIdnContribuinte(byte idnContribuinte) {
		this.idnContribuinte = idnContribuinte;
	}

	/**
	 * Works like the boxed setIdnAtivo: a non-null Byte is unboxed into the field, and null keeps
	 * the previous value (0 on a new instance).
	 */
	public void setIdnContribuinte(Byte idnContribuinte) {
		if (idnContribuinte != null) {
			this.idnContribuinte = idnContribuinte;
		}
	}

	public byte[] getImagem() {
		return imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public Date getDataUltimaAtualizacao() {
		return dataUltimaAtualizacao;
	}

	public void setDataUltimaAtualizacao(Date dataUltimaAtualizacao) {
		this.dataUltimaAtualizacao = dataUltimaAtualizacao;
	}

	public Date getDataCadastro() {
		return dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	@NotAudited
	public List getLocalList() {
		return localList;
	}

	public void setLocalList(List localList) {
		this.localList = localList;
	}

	@NotAudited
	public List getAgendaList() {
		return agendaList;
	}

	public void setAgendaList(List agendaList) {
		this.agendaList = agendaList;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * Returns the same value as getIdParceiro, so code that uses IPrimaryKey and code that uses
	 * the named accessor always see one id.
	 */
	@Override
	public long getPK() {
		return idParceiro;
	}

	/**
	 * Goes through setIdParceiro rather than writing the field directly, so any change made to
	 * that setter also applies to writes through IPrimaryKey.
	 */
	@Override
	public void setPK(long pkValue) {
		this.setIdParceiro( pkValue );
	}

	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
	}

	public PessoaJuridica getPessoaJuridica() {
		return pessoaJuridica;
	}

	public void setPessoaJuridica(PessoaJuridica pessoaJuridica) {
		this.pessoaJuridica = pessoaJuridica;
	}

	public PessoaFisica getPessoaFisica() {
		return pessoaFisica;
	}

	public void setPessoaFisica(PessoaFisica pessoaFisica) {
		this.pessoaFisica = pessoaFisica;
	}

	@NotAudited
	public List getBloqueioList() {
		return bloqueioList;
	}

	public void setBloqueioList(List bloqueioList) {
		this.bloqueioList = bloqueioList;
	}

	public String getNomeParceiroFantasia() {
		return nomeParceiroFantasia;
	}

	public void setNomeParceiroFantasia(String nomeParceiroFantasia) {
		this.nomeParceiroFantasia = nomeParceiroFantasia;
	}

	public TipoSituacaoCadastro getTipoSituacaoCadastro() {
		return tipoSituacaoCadastro;
	}

	public void setTipoSituacaoCadastro(TipoSituacaoCadastro tipoSituacaoCadastro) {
		this.tipoSituacaoCadastro = tipoSituacaoCadastro;
	}

	public Date getDataVencimentoCadastro() {
		return dataVencimentoCadastro;
	}

	public void setDataVencimentoCadastro(Date dataVencimentoCadastro) {
		this.dataVencimentoCadastro = dataVencimentoCadastro;
	}

	@NotAudited
	public List getWaliTabelaPrecoProdutoList() {
		return waliTabelaPrecoProdutoList;
	}

	public void setWaliTabelaPrecoProdutoList(List waliTabelaPrecoProdutoList) {
		this.waliTabelaPrecoProdutoList = waliTabelaPrecoProdutoList;
	}

	/**
	 * Exposes the raw field as List<LocalTabelaPreco> through an unchecked conversion. The element
	 * type is only checked when an element is used.
	 */
	@NotAudited
	public List<LocalTabelaPreco> getLocalTabelaPrecoList() {
		return localTabelaPrecoList;
	}

	public void setLocalTabelaPrecoList(List localTabelaPrecoList) {
		this.localTabelaPrecoList = localTabelaPrecoList;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public String getSglUnidadeMedidaPadrao() {
		return sglUnidadeMedidaPadrao;
	}

	public void setSglUnidadeMedidaPadrao(String sglUnidadeMedidaPadrao) {
		this.sglUnidadeMedidaPadrao = sglUnidadeMedidaPadrao;
	}

	@NotAudited
	public List getControleDocumentoList() {
		return controleDocumentoList;
	}

	public void setControleDocumentoList(List controleDocumentoList) {
		this.controleDocumentoList = controleDocumentoList;
	}

	@NotAudited
	public List getItemConfiguracaoList() {
		return itemConfiguracaoList;
	}

	public void setItemConfiguracaoList(List itemConfiguracaoList) {
		this.itemConfiguracaoList = itemConfiguracaoList;
	}

	@NotAudited
	public List getProdutoFornecedorList() {
		return produtoFornecedorList;
	}

	public void setProdutoFornecedorList(List produtoFornecedorList) {
		this.produtoFornecedorList = produtoFornecedorList;
	}

	@NotAudited
	public List<ProjetoAgricola> getProjetoAgricolaList() {
		return projetoAgricolaList;
	}

	public void setProjetoAgricolaList(List projetoAgricolaList) {
		this.projetoAgricolaList = projetoAgricolaList;
	}

	public String getObservacaoSituacaoCadastro() {
		return observacaoSituacaoCadastro;
	}

	public void setObservacaoSituacaoCadastro(String observacaoSituacaoCadastro) {
		this.observacaoSituacaoCadastro = observacaoSituacaoCadastro;
	}

	public Date getDataSituacaoCadastro() {
		return dataSituacaoCadastro;
	}

	public void setDataSituacaoCadastro(Date dataSituacaoCadastro) {
		this.dataSituacaoCadastro = dataSituacaoCadastro;
	}

	@NotAudited
	public List<ContatoPessoa> getContatoPessoaList() {
		return contatoPessoaList;
	}

	public void setContatoPessoaList(List contatoPessoaList) {
		this.contatoPessoaList = contatoPessoaList;
	}

	@NotAudited
	public List<LocalEmail> getLocalEmailList() {
		return localEmailList;
	}

	public void setLocalEmailList(List localEmailList) {
		this.localEmailList = localEmailList;
	}

	@NotAudited
	public List<LocalTelefone> getLocalTelefoneList() {
		return localTelefoneList;
	}

	public void setLocalTelefoneList(List localTelefoneList) {
		this.localTelefoneList = localTelefoneList;
	}

	@NotAudited
	public List getLocalPositivacaoList() {
		return localPositivacaoList;
	}

	public void setLocalPositivacaoList(List localPositivacaoList) {
		this.localPositivacaoList = localPositivacaoList;
	}

	@NotAudited
	public List<LocalReferencia> getLocalReferenciaList() {
		return localReferenciaList;
	}

	public void setLocalReferenciaList(List localReferenciaList) {
		this.localReferenciaList = localReferenciaList;
	}

	@NotAudited
	public List getSolicitanteList() {
		return solicitanteList;
	}

	public void setSolicitanteList(List solicitanteList) {
		this.solicitanteList = solicitanteList;
	}

	@NotAudited
	public List getParceiroAprovacaoList() {
		return parceiroAprovacaoList;
	}

	public void setParceiroAprovacaoList(List parceiroAprovacaoList) {
		this.parceiroAprovacaoList = parceiroAprovacaoList;
	}

	@NotAudited
	public List getLocalBancoList() {
		return localBancoList;
	}

	public void setLocalBancoList(List localBancoList) {
		this.localBancoList = localBancoList;
	}

	@NotAudited
	public List getTransportadorParceiroList() {
		return transportadorParceiroList;
	}

	public void setTransportadorParceiroList(List transportadorParceiroList) {
		this.transportadorParceiroList = transportadorParceiroList;
	}

	@NotAudited
	public List getParceiroSegmentoList() {
		return parceiroSegmentoList;
	}

	public void setParceiroSegmentoList(List parceiroSegmentoList) {
		this.parceiroSegmentoList = parceiroSegmentoList;
	}

	@NotAudited
	public List getParceiroTipoParceiroList() {
		return parceiroTipoParceiroList;
	}

	public void setParceiroTipoParceiroList(List parceiroTipoParceitoList) {
		this.parceiroTipoParceiroList = parceiroTipoParceitoList;
	}

	@NotAudited
	public List getComissaoList() {
		return comissaoList;
	}

	public void setComissaoList(List comissaoList) {
		this.comissaoList = comissaoList;
	}

	public Usuario getUsuarioGerador() {
		return usuarioGerador;
	}

	public void setUsuarioGerador(Usuario usuarioGerador) {
		this.usuarioGerador = usuarioGerador;
	}

	@NotAudited
	public List getParceiroGrupoParceiroList() {
		return parceiroGrupoParceiroList;
	}

	public void setParceiroGrupoParceiroList(List parceiroGrupoParceiroList) {
		this.parceiroGrupoParceiroList = parceiroGrupoParceiroList;
	}

	@NotAudited
	public List<ParceiroLocal> getParceiroLocalList() {
		return parceiroLocalList;
	}

	public void setParceiroLocalList(List parceiroLocalList) {
		this.parceiroLocalList = parceiroLocalList;
	}

	@NotAudited
	public List<UsuarioLocal> getUsuarioLocalList() {
		return usuarioLocalList;
	}

	public void setUsuarioLocalList(List usuarioLocalList) {
		this.usuarioLocalList = usuarioLocalList;
	}

	public List<ParceiroImagem> getParceiroImagemList() {
		return this.parceiroImagemList;
	}

	public void setParceiroImagemList(List parceiroImagemList) {
		this.parceiroImagemList = parceiroImagemList;
	}

	/**
	 * Uses nomeParceiro, not nomeParceiroFantasia, as the display text. It returns null while no
	 * name has been set.
	 */
	@Override
	public String getDescricao() {
		return nomeParceiro;
	}

	public Ans getAns() {
		return ans;
	}

	public void setAns(Ans ans) {
		this.ans = ans;
	}

	public Lead getLead() {
		return lead;
	}

	public void setLead(Lead lead) {
		this.lead = lead;
	}

	public Parceiro getParceiroSuperior() {
		return parceiroSuperior;
	}

	public void setParceiroSuperior(Parceiro parceiroSuperior) {
		this.parceiroSuperior = parceiroSuperior;
	}

	/**
	 * Declared next to its accessors, and defaults to 0 until it is set.
	 */
	private long diasFreqVisita;

	public long getDiasFreqVisita() {
		return diasFreqVisita;
	}

	public void setDiasFreqVisita(long diasFreqVisita) {
		this.diasFreqVisita = diasFreqVisita;
	}

	public Date getDataAnonimizacao() {
		return dataAnonimizacao;
	}

	public void setDataAnonimizacao(Date dataAnonimizacao) {
		this.dataAnonimizacao = dataAnonimizacao;
	}

	public String getHoraAnonimizacao() {
		return horaAnonimizacao;
	}

	public void setHoraAnonimizacao(String horaAnonimizacao) {
		this.horaAnonimizacao = horaAnonimizacao;
	}

	public Usuario getUsuarioAnonimizacao() {
		return usuarioAnonimizacao;
	}

	public void setUsuarioAnonimizacao(Usuario usuarioAnonimizacao) {
		this.usuarioAnonimizacao = usuarioAnonimizacao;
	}

	/**
	 * An inner (non-static) class, but its constants are compile-time String constants, so
	 * FisicaJuridica.PESSOA_FISICA can be used without an instance. The sglTipoPessoa field
	 * initializer relies on this.
	 */
	public class FisicaJuridica {
		public static final String PESSOA_FISICA = "PF";
		public static final String PESSOA_JURIDICA = "PJ";
	}
}
