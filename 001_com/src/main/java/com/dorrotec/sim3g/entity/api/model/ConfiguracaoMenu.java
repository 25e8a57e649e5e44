/*
 * Holds menu and login-screen presentation settings as one Envers-audited record. It keeps a
 * profile string, three images as raw byte arrays, four byte flags, a target module code, a
 * context, two menu order strings and a quick-action string. getPK and setPK delegate to the id
 * accessors. The class only stores values and does not interpret the order strings or the images.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ConfiguracaoMenu implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idConfiguracaoMenu;
	private String profile;
	/**
	 * The byte-array setters keep the array passed in, and the getters return that same array. A
	 * caller that changes the array contents afterwards therefore also changes what this entity
	 * holds.
	 */
	private byte[] imagem;
	private byte[] imagemLogin;
	private byte[] logotipoLogin;
	
	/**
	 * The flags have different starting values: idnMenuExpandido and idnListarItens start at 0,
	 * while idnDashboardCards and idnMenuPorPadraoAberto start at 1. A freshly built instance
	 * therefore already carries 1 in those two flags unless a setter replaces it.
	 */
	private byte idnMenuExpandido = 0;
	private byte idnListarItens = 0;
	private byte idnDashboardCards = 1;
	private byte idnMenuPorPadraoAberto = 1;
	
	private String sglModuloDestino;
	private String codigoERP;
	private long wsVersao;
	private String contexto;
	/**
	 * Kept as a single String, and this class neither parses nor validates its content.
	 */
	private String ordemMenu;
	
	/**
	 * Stored apart from ordemMenu, and this class does not derive either field from the other.
	 */
	private String ordemMenuCliente;
	private String acaoRapida;

	@Override
	public long getPK() {
		return this.getIdConfiguracaoMenu();
	}

	@Override
	public void setPK(long pk) {
		this.setIdConfiguracaoMenu(pk);
	}

	public long getIdConfiguracaoMenu() {
		return idConfiguracaoMenu;
	}

	public void setIdConfiguracaoMenu(long idConfiguracaoMenu) {
		this.idConfiguracaoMenu = idConfiguracaoMenu;
	}

	public String getProfile() {
		return profile;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}

	public byte[] getImagem() {
		return imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public byte[] getImagemLogin() {
		return imagemLogin;
	}

	public void setImagemLogin(byte[] imagemLogin) {
		this.imagemLogin = imagemLogin;
	}

	public byte getIdnMenuExpandido() {
		return idnMenuExpandido;
	}

	public void setIdnMenuExpandido(byte idnMenuExpandido) {
		this.idnMenuExpandido = idnMenuExpandido;
	}
	
	public byte getIdnListarItens() {
		return idnListarItens;
	}

	public void setIdnListarItens(byte idnListarItens) {
		this.idnListarItens = idnListarItens;
	}

	public byte getIdnDashboardCards() {
		return idnDashboardCards;
	}

	public void setIdnDashboardCards(byte idnDashboardCards) {
		this.idnDashboardCards = idnDashboardCards;
	}

	public String getSglModuloDestino() {
		return sglModuloDestino;
	}

	public void setSglModuloDestino(String sglModuloDestino) {
		this.sglModuloDestino = sglModuloDestino;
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

	public byte[] getLogotipoLogin() {
		return logotipoLogin;
	}

	public void setLogotipoLogin(byte[] logotipoLogin) {
		this.logotipoLogin = logotipoLogin;
	}

	public String getContexto() {
		return contexto;
	}

	public void setContexto(String contexto) {
		this.contexto = contexto;
	}

	public String getOrdemMenu() {
		return ordemMenu;
	}

	public void setOrdemMenu(String ordemMenu) {
		this.ordemMenu = ordemMenu;
	}

	public String getOrdemMenuCliente() {
		return ordemMenuCliente;
	}

	public void setOrdemMenuCliente(String ordemMenuCliente) {
		this.ordemMenuCliente = ordemMenuCliente;
	}

	public String getAcaoRapida() {
		return acaoRapida;
	}

	public byte getIdnMenuPorPadraoAberto() {
		return idnMenuPorPadraoAberto;
	}

	public void setAcaoRapida(String acaoRapida) {
		this.acaoRapida = acaoRapida;
	}

	public void setIdnMenuPorPadraoAberto(byte idnMenuPorPadraoAberto) {
		this.idnMenuPorPadraoAberto = idnMenuPorPadraoAberto;
	}
	
}
