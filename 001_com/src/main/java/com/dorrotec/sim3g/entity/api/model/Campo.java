/*
 * Holds the definition of one Campo: its Entidade, CampoTipo, TipoDado and OpcaoCampoTipo, text
 * settings such as mascara and valorPadrao, numeric bounds and precisions, a set of byte idn
 * flags, audit data for who created it and when, and three collections. Envers auditing records a
 * revision of the entity's state on each change. Every accessor here only reads or writes its one
 * field, with no validation or derived logic, so rules such as bound order or allowed flag values
 * are left to calling code. getPK and setPK route the entity key through idCampo.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;

/**
 * Dado do Campo
 */
@Audited
public class Campo implements IPrimaryKey, IDescricao, IIdnAtivo {
	
	/**
	 * Java serialization compares this value when reading a stored instance; changing it makes
	 * earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This is a primitive long, so an instance that was never given a key reads 0 rather than
	 * null; getPK and setPK use this same field.
	 */
	private long idCampo;
	private Entidade entidade;
	private CampoTipo campoTipo;
	private TipoDado tipoDado;
	private OpcaoCampoTipo opcaoCampoTipo;
	/**
	 * The idn fields are bytes, not booleans, and no setter checks their range, so any byte value
	 * can be stored and read back.
	 */
	private byte idnDinamico;
	private String descricao;
	private String observacao;
	private String mascara;
	/**
	 * These bounds are nullable BigDecimals set one by one; no setter compares a minimum with its
	 * maximum, so a pair may be inverted or only half filled.
	 */
	private BigDecimal tamanhoMin;
	private BigDecimal tamanhoMax;
	private BigDecimal valorMin;
	private BigDecimal valorMax;
	private BigDecimal precisaMilhar;
	private BigDecimal precisaoDecimal;
	private byte idnChavePrimaria;
	private byte idnObrigatorio;
	private byte idnPermiteVisualizar;
	private byte idnPermiteCadastrar;
	private byte idnPermiteEditar;
	private byte idnAtivo;
	private Usuario usuarioCadastro;
	private Date dataCadastro;
	/**
	 * The default value is kept as text whatever tipoDado says, so any conversion to the field's
	 * data type happens outside this class.
	 */
	private String valorPadrao;
	private byte idnOpcaoFixa;
	private String sglTabela;
	private String sglEntidade;
	private String nomeTabela;
	/**
	 * These are raw Lists with no element type, so the compiler does not check what is added and
	 * readers must cast each element.
	 */
	private List campoOpcaoFixoList;
	private List visitaCampoList;
	/**
	 * Primitive long, so an unset ordem reads 0 and sorts together with other unset fields.
	 */
	private long ordem;
	private String codigoERP;
	/**
	 * Nothing in this class changes wsVersao; it holds whatever value the caller last set.
	 */
	private long wsVersao;
	private String chave;
	/**
	 * Another raw List; the same cast rule applies to its elements.
	 */
	private List configDadoPessoalList;

	public long getIdCampo() {
		return idCampo;
	}
	public void setIdCampo(long idCampo) {
		this.idCampo = idCampo;
	}
	public Entidade getEntidade() {
		return entidade;
	}
	public void setEntidade(Entidade entidade) {
		this.entidade = entidade;
	}
	public CampoTipo getCampoTipo() {
		return campoTipo;
	}
	public void setCampoTipo(CampoTipo campoTipo) {
		this.campoTipo = campoTipo;
	}
	public TipoDado getTipoDado() {
		return tipoDado;
	}
	public void setTipoDado(TipoDado tipoDado) {
		this.tipoDado = tipoDado;
	}
	public OpcaoCampoTipo getOpcaoCampoTipo() {
		return opcaoCampoTipo;
	}
	public void setOpcaoCampoTipo(OpcaoCampoTipo opcaoCampoTipo) {
		this.opcaoCampoTipo = opcaoCampoTipo;
	}

	public byte getIdnDinamico() {
		return idnDinamico;
	}
	public void setIdnDinamico(byte idnDinamico) {
		this.idnDinamico = idnDinamico;
	}
	/**
	 * Returns the stored descricao as is, possibly null.
	 */
	@Override
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	public String getMascara() {
		return mascara;
	}
	public void setMascara(String mascara) {
		this.mascara = mascara;
	}
	public BigDecimal getTamanhoMin() {
		return tamanhoMin;
	}
	public void setTamanhoMin(BigDecimal tamanhoMin) {
		this.tamanhoMin = tamanhoMin;
	}
	public BigDecimal getTamanhoMax() {
		return tamanhoMax;
	}
	public void setTamanhoMax(BigDecimal tamanhoMax) {
		this.tamanhoMax = tamanhoMax;
	}
	public BigDecimal getValorMin() {
		return valorMin;
	}
	public void setValorMin(BigDecimal valorMin) {
		this.valorMin = valorMin;
	}
	public BigDecimal getValorMax() {
		return valorMax;
	}
	public void setValorMax(BigDecimal valorMax) {
		this.valorMax = valorMax;
	}
	public BigDecimal getPrecisaMilhar() {
		return precisaMilhar;
	}
	public void setPrecisaMilhar(BigDecimal precisaMilhar) {
		this.precisaMilhar = precisaMilhar;
	}
	public BigDecimal getPrecisaoDecimal() {
		return precisaoDecimal;
	}
	public void setPrecisaoDecimal(BigDecimal precisaoDecimal) {
		this.precisaoDecimal = precisaoDecimal;
	}
	public byte getIdnChavePrimaria() {
		return idnChavePrimaria;
	}
	public void setIdnChavePrimaria(byte idnChavePrimaria) {
		this.idnChavePrimaria = idnChavePrimaria;
	}
	public byte getIdnObrigatorio() {
		return idnObrigatorio;
	}
	public void setIdnObrigatorio(byte idnObrigatorio) {
		this.idnObrigatorio = idnObrigatorio;
	}
	public byte getIdnPermiteVisualizar() {
		return idnPermiteVisualizar;
	}
	public void setIdnPermiteVisualizar(byte idnPermiteVisualizar) {
		this.idnPermiteVisualizar = idnPermiteVisualizar;
	}
	public byte getIdnPermiteCadastrar() {
		return idnPermiteCadastrar;
	}
	public void setIdnPermiteCadastrar(byte idnPermiteCadastrar) {
		this.idnPermiteCadastrar = idnPermiteCadastrar;
	}
	public byte getIdnPermiteEditar() {
		return idnPermiteEditar;
	}
	public void setIdnPermiteEditar(byte idnPermiteEditar) {
		this.idnPermiteEditar = idnPermiteEditar;
	}
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	public Usuario getUsuarioCadastro() {
		return usuarioCadastro;
	}
	public void setUsuarioCadastro(Usuario usuarioCadastro) {
		this.usuarioCadastro = usuarioCadastro;
	}
	public Date getDataCadastro() {
		return dataCadastro;
	}
	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}
	
	public String getValorPadrao() {
		return valorPadrao;
	}
	
	public void setValorPadrao(String valorPadrao) {
		this.valorPadrao = valorPadrao;
	}
		
	public byte getIdnOpcaoFixa() {
		return idnOpcaoFixa;
	}
	
	public void setIdnOpcaoFixa(byte idnOpcaoFixa) {
		this.idnOpcaoFixa = idnOpcaoFixa;
	}
	
	/**
	 * @return Returns the sglTabela.
	 */
	public String getSglTabela() {
		return sglTabela;
	}
	
	/**
	 * @param sglTabela The sglTabela to set.
	 */
	public void setSglTabela(String sglTabela) {
		this.sglTabela = sglTabela;
	}	
	
	/**
	 * @return Returns the sglEntidade.
	 */
	public String getSglEntidade() {
		return sglEntidade;
	}
	
	/**
	 * @param sglEntidade The sglEntidade to set.
	 */
	public void setSglEntidade(String sglEntidade) {
		this.sglEntidade = sglEntidade;
	}	
	
	/**
	 * @return Returns the nomeTabela.
	 */
	public String getNomeTabela() {
		return nomeTabela;
	}
	
	/**
	 * @param nomeTabela The nomeTabela to set.
	 */
	public void setNomeTabela(String nomeTabela) {
		this.nomeTabela = nomeTabela;
	}
	
	/**
	 * @return Lista de opções do Campo
	 */
	public List getCampoOpcaoFixoList() {
		// Returns the stored list reference itself, not a copy, so changes the caller makes to it
		// change this entity's list.
		return campoOpcaoFixoList;
	}
	/**
	 * Stores the given reference; it does not set campo on each CampoOpcaoFixo, so each option's
	 * back-reference must be set separately.
	 */
	public void setCampoOpcaoFixoList(List opcoesFixas) {
		this.campoOpcaoFixoList = opcoesFixas;
	}
	/**
	 * @return Lista de visitas do Campo
	 */
	public List getVisitaCampoList() {
		return visitaCampoList;
	}
	public void setVisitaCampoList(List visitaCampo) {
		this.visitaCampoList = visitaCampo;
	}
	
	/**
	 * @return Returns the ordem.
	 */	
	public long getOrdem() {
		return ordem;
	}

	/**
	 * @param ordem The ordem to set.
	 */	
	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}
	
	/**
	 * @return Returns the codigoERP.
	 */	
	public String getCodigoERP() {
		return codigoERP;
	}
	
	/**
	 * @param codigoERP The codigoERP to set.
	 */	
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	/**
	 * Reads idCampo through getIdCampo; for example setPK(5) followed by getIdCampo() returns 5.
	 */
	public long getPK() {
		return getIdCampo();
	}

	public void setPK(long pkValue) {
		setIdCampo(pkValue);	
	}
	
	/**
	 * @return Returns the chave.
	 */	
	public String getChave() {
		return chave;
	}

	/**
	 * No format or uniqueness check is made on chave.
	 */
	public void setChave(String chave) {
		this.chave = chave;
	}

	/**
	 * @return Returns campos para atualizar dados pessoais
	 */
	public List getConfigDadoPessoalList() {
		// Returns the stored reference directly, like the other list getters.
		return configDadoPessoalList;
	}

	public void setConfigDadoPessoalList(List configDadoPessoalList) {
		this.configDadoPessoalList = configDadoPessoalList;
	}
	
}
