/*
 * Persisted, Envers-audited dashboard tied to a module code. It holds timing values for refresh
 * and slide changes, byte flags and an icon image. dashboardSuperior links to another Dashboard,
 * and dashboardList holds further Dashboards. nivel is a separate stored number that nothing here
 * derives from that chain. Related views, updates and start-screen entries are kept in raw lists,
 * and getPK/setPK forward to idDashboard.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Disposição de partes do 3G na tela
 */
@Audited
public class Dashboard implements IPrimaryKey, IIdnPadrao, IIdnAtivo, IDescricao {

	private final static long	serialVersionUID	= 1;

	private long				idDashboard;
	private String				sglModulo;
	private String				descricao;
	/**
	 * idnTrocaManual starts at 1, while idnTelaInicial, idnPadrao and idnAtivo take the byte
	 * default of 0. So a new Dashboard reports itself inactive through IIdnAtivo until setIdnAtivo
	 * is called.
	 */
	private byte				idnTrocaManual		= 1;
	/**
	 * Both timing values are plain longs with no unit or range check here, and an object that has
	 * not been set carries 0.
	 */
	private long				tempoParaAtualizacao;
	private long				tempoTrocaSlide;
	private long				quantidadeVisoes;
	private Date				dataUltimaModificacao;
	private byte				idnTelaInicial;
	private byte				idnPadrao;
	private byte				idnAtivo;
	private long				nivel;
	private DashboardViewIndicador dashboardViewIndicador;
	private List				dashboardList;

	private List				dashboardViewList;
	private Dashboard			dashboardSuperior;
	
	private List atualizacaoList;
	
	private byte idnBloqueado = 0;
	
	private byte idnInconsistente = 0;
	
	private List dashboardTelaInicialList;
	
	/**
	 * Raw image bytes. The getter and setter hand over the array itself, so writes through either
	 * side change the entity's icon.
	 */
	private byte[] icone;

	private long				wsVersao;

	private String				codigoERP;

	public long getPK() {
		return getIdDashboard();
	}

	public void setPK(long value) {
		setIdDashboard(value);
	}

	public long getIdDashboard() {
		return idDashboard;
	}

	public void setIdDashboard(long idDashboard) {
		this.idDashboard = idDashboard;
	}

	public String getSglModulo() {
		return sglModulo;
	}

	public void setSglModulo(String sglModulo) {
		this.sglModulo = sglModulo;
	}

	public long getTempoParaAtualizacao() {
		return tempoParaAtualizacao;
	}

	public void setTempoParaAtualizacao(long tempoParaAtualizacao) {
		this.tempoParaAtualizacao = tempoParaAtualizacao;
	}

	public long getTempoTrocaSlide() {
		return tempoTrocaSlide;
	}

	public void setTempoTrocaSlide(long tempoTrocaSlide) {
		this.tempoTrocaSlide = tempoTrocaSlide;
	}

	public long getQuantidadeVisoes() {
		return quantidadeVisoes;
	}

	public void setQuantidadeVisoes(long quantidadeVisoes) {
		this.quantidadeVisoes = quantidadeVisoes;
	}

	public Date getDataUltimaModificacao() {
		return dataUltimaModificacao;
	}

	public void setDataUltimaModificacao(Date dataUltimaModificacao) {
		this.dataUltimaModificacao = dataUltimaModificacao;
	}

	public byte getIdnTrocaManual() {
		return idnTrocaManual;
	}

	public void setIdnTrocaManual(byte idnTrocaManual) {
		this.idnTrocaManual = idnTrocaManual;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnTelaInicial() {
		return idnTelaInicial;
	}

	public void setIdnTelaInicial(byte idnTelaInicial) {
		this.idnTelaInicial = idnTelaInicial;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	@NotAudited
	public List getDashboardViewList() {
	  return dashboardViewList;
  }
	
	public void setDashboardViewList(List dashboardViewList) {
	  this.dashboardViewList = dashboardViewList;
  }
	
	public Dashboard getDashboardSuperior() {
	  return dashboardSuperior;
  }
	
	public void setDashboardSuperior(Dashboard dashboardSuperior) {
	  this.dashboardSuperior = dashboardSuperior;
  }
	
	public long getNivel() {
		return nivel;
	}
	
	public void setNivel(long nivel) {
		this.nivel = nivel;
	}
	
	public DashboardViewIndicador getDashboardViewIndicador() {
		return dashboardViewIndicador;
	}
	
	public void setDashboardViewIndicador(DashboardViewIndicador dashboardViewIndicador) {
		this.dashboardViewIndicador = dashboardViewIndicador;
	}
	
	/**
	 * The field is a raw List, so this typed return compiles by unchecked conversion. The element
	 * type is never checked, and a wrong element fails with ClassCastException only when it is
	 * read as a Dashboard.
	 */
	public List<Dashboard> getDashboardList() {
		return dashboardList;
	}
	
	/**
	 * Takes a raw List, so the element type is not enforced when the list is stored either.
	 */
	public void setDashboardList(List dashboardList) {
		this.dashboardList = dashboardList;
	}

	/**
	 * Same unchecked conversion as getDashboardList: the stored raw List comes back as
	 * List<Atualizacao> without any check of its elements.
	 */
	public List<Atualizacao> getAtualizacaoList() {
		return atualizacaoList;
	}

	public void setAtualizacaoList(List atualizacaoList) {
		this.atualizacaoList = atualizacaoList;
	}

	public byte getIdnBloqueado() {
		return idnBloqueado;
	}

	public void setIdnBloqueado(byte idnBloqueado) {
		this.idnBloqueado = idnBloqueado;
	}

	public byte getIdnInconsistente() {
		return idnInconsistente;
	}

	public void setIdnInconsistente(byte idnInconsistente) {
		this.idnInconsistente = idnInconsistente;
	}

	/**
	 * The raw field is returned as List<DashboardTelaInicial> by unchecked conversion, so elements
	 * are checked only when a caller reads them as that type.
	 */
	public List<DashboardTelaInicial> getDashboardTelaInicialList() {
		return dashboardTelaInicialList;
	}

	public void setDashboardTelaInicialList(List dashboardTelaInicialList) {
		this.dashboardTelaInicialList = dashboardTelaInicialList;
	}

	public byte[] getIcone() {
		return icone;
	}

	public void setIcone(byte[] icone) {
		this.icone = icone;
	}

}
