/*
 * Transfer object for one menu configuration row in a slick grid, copying values between itself
 * and the ConfiguracaoMenu entity. parse fills it from an entity and toEntity writes it back, so
 * both must change together when a mapped field is added. descricaoModulo and idnDashboardCards
 * are set only through the constructors and setters and are not mapped to or from the entity. The
 * quick action falls back to OPCOES_AVANCADAS when the first constructor or parse supplies no
 * value.
 */
package com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoMenu;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class ConfiguracaoMenuTO extends ASlickGridKey {
	
	private String contexto;
	private byte idnDashboardCards;
	private String ordemMenu;
	private String descricaoModulo;
	private String profile;
	private byte idnMenuExpandido;
	private byte idnListarItensMenu;
	private String sglModuloDestino;
	private String acaoRapida;
	/**
	 * Image arrays are assigned by reference in the constructors and setters, so the caller and
	 * this object share the same arrays.
	 */
	private byte[] imagem;
	private byte[] imagemLogin;
	private byte[] logotipoLogin;

	public ConfiguracaoMenuTO() {
		// default
	}

	/**
	 * Builds a default row from the id, module description and profile, leaving the menu not
	 * expanded (0), items listed (1) and the quick action set to the default.
	 */
	public ConfiguracaoMenuTO(long id, String descricaoModulo, String profile) {
		setId(id);
		this.descricaoModulo = descricaoModulo;
		this.profile = profile;
		idnMenuExpandido = 0;
		idnListarItensMenu = 0;
		idnListarItensMenu = 1;
		acaoRapida = getAcaoRapidaPadrao();
	}

	public ConfiguracaoMenuTO(long id, String descricaoModulo, String profile, byte idnMenuExpandido,
			byte idnListarItensMenu, byte idnDashboardCards, String sglModuloDestino, String acaoRapida, byte[] imagem,
			byte[] imagemLogin, byte[] logotipoLogin) {
		setId(id);
		this.descricaoModulo = descricaoModulo;
		this.profile = profile;
		this.idnMenuExpandido = idnMenuExpandido;
		this.idnListarItensMenu = idnListarItensMenu;
		this.idnDashboardCards = idnDashboardCards;
		this.sglModuloDestino = sglModuloDestino;
		this.acaoRapida = acaoRapida;
		this.imagem = imagem;
		this.imagemLogin = imagemLogin;
		this.logotipoLogin = logotipoLogin;
	}

	/**
	 * Overwrites this object from the entity and returns this for chaining; an entity quick action
	 * that StringUtil.isEmpty reports as empty is replaced by the default action name.
	 */
	public ConfiguracaoMenuTO parse(ConfiguracaoMenu config) {
		setId(config.getPK());
		sglModuloDestino = config.getSglModuloDestino();
		profile = config.getProfile();
		idnMenuExpandido = config.getIdnMenuExpandido();
		idnListarItensMenu = config.getIdnListarItens();
		imagem = config.getImagem();
		imagemLogin = config.getImagemLogin();
		logotipoLogin = config.getLogotipoLogin();
		ordemMenu = config.getOrdemMenu();
		contexto = config.getContexto();
		acaoRapida = StringUtil.isEmpty(config.getAcaoRapida()) ? getAcaoRapidaPadrao() : config.getAcaoRapida();
		return this;
	}

	/**
	 * Mutates and returns the passed entity, which must be a ConfiguracaoMenu or the cast throws
	 * ClassCastException. Fields are written raw, so a null sglModuloDestino reaches the entity as
	 * null, unlike what the getter returns.
	 */
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		ConfiguracaoMenu cm = (ConfiguracaoMenu) entity;
		cm.setPK(getId());
		cm.setProfile(getProfile());
		cm.setImagem(imagem);
		cm.setImagemLogin(imagemLogin);
		cm.setLogotipoLogin(logotipoLogin);
		cm.setIdnMenuExpandido(idnMenuExpandido);
		cm.setIdnListarItens(idnListarItensMenu);
		cm.setSglModuloDestino(sglModuloDestino);
		cm.setOrdemMenu(ordemMenu);
		cm.setContexto(contexto);
		cm.setAcaoRapida(acaoRapida);

		return cm;
	}

	public String getDescricaoModulo() {
		return descricaoModulo;
	}

	public void setDescricaoModulo(String descricaoModulo) {
		this.descricaoModulo = descricaoModulo;
	}

	public String getProfile() {
		return profile;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}

	public byte getIdnMenuExpandido() {
		return idnMenuExpandido;
	}

	public void setIdnMenuExpandido(byte idnMenuExpandido) {
		this.idnMenuExpandido = idnMenuExpandido;
	}

	public byte getIdnListarItensMenu() {
		return idnListarItensMenu;
	}

	public void setIdnListarItensMenu(byte idnListarItensMenu) {
		this.idnListarItensMenu = idnListarItensMenu;
	}

	public byte getIdnDashboardCards() {
		return idnDashboardCards;
	}

	public void setIdnDashboardCards(byte idnDashboardCards) {
		this.idnDashboardCards = idnDashboardCards;
	}

	public String getSglModuloDestino() {
		// Null is returned as an empty string; toEntity bypasses this and reads the field
		// directly.
		return sglModuloDestino == null ? "" : sglModuloDestino;
	}

	public void setSglModuloDestino(String sglModuloDestino) {
		this.sglModuloDestino = sglModuloDestino;
	}

	/**
	 * The default is the enum constant name of OPCOES_AVANCADAS, the same form
	 * EAcaoRapida.getComboList uses as combo value.
	 */
	public String getAcaoRapidaPadrao() {
		return EAcaoRapida.OPCOES_AVANCADAS.toString();
	}

	public String getAcaoRapida() {
		return acaoRapida;
	}

	public void setAcaoRapida(String acaoRapida) {
		this.acaoRapida = acaoRapida;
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

	/**
	 * Overload that writes into a fresh ConfiguracaoMenu.
	 */
	public IPrimaryKey toEntity() {
		return toEntity(new ConfiguracaoMenu());
	}

	public byte[] getLogotipoLogin() {
		return logotipoLogin;
	}

	public void setLogotipoLogin(byte[] logotipoLogin) {
		this.logotipoLogin = logotipoLogin;
	}

	public String getOrdemMenu() {
		return ordemMenu;
	}

	public void setOrdemMenu(String ordemMenu) {
		this.ordemMenu = ordemMenu;
	}

	public String getContexto() {
		return contexto;
	}

	public void setContexto(String contexto) {
		this.contexto = contexto;
	}

}
