/*
 * Carries a screen theme between the Tema entity and a grid-backed form or view, and converts it
 * back. The entity constructor copies the description, flags, every colour field, the primary key
 * and idTema out of a Tema. The no-arg constructor instead fills every colour field with a fixed
 * hex palette for a new theme. toEntity writes the TO's values into a Tema and returns it.
 * compareTo orders themes by description.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Tema;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TemaTO extends ASlickGridKey implements Comparable<TemaTO> {
	private long idTema;
	private String descricao;
	/**
	 * Byte flag copied as is in both directions; the no-arg constructor leaves it at 0.
	 */
	private byte idnAtivo;
	private String bordaGeral;
	private String campoTexto;
	private String campoTextoFoco;
	private String fonteMenuUsuario;
	private String fonteMenuUsuarioHover;
	private String fontePrimaria;
	private String fontePrimariaHover;
	private String fonteVisitado;
	private String icone;
	private String iconeHover;
	private String itemAtivo;
	private String itemBorda;
	private String itemHover;
	private String itemVisitado;
	private String menuHover;
	private String menuLateral;
	private String menuUsuario;
	private String menuUsuarioHover;
	private String menuVisitado;
	private String subMenuVisitado;
	private String topo;
	/**
	 * wsVersao and codigoERP are reached only through their accessors: neither constructor fills
	 * them and toEntity does not write them to the Tema.
	 */
	private long wsVersao;
	private String codigoERP;
	private String iconeTopo;
	private String iconeTopoHover;
	private String iconeMenuUsuario;
	private String iconeMenuUsuarioHover;
	private String campoTextoTopo;
	private String fonteCampoTextoTopo;
	/**
	 * Set to 1 by the no-arg constructor and copied from the entity otherwise; toEntity writes it
	 * back unchanged.
	 */
	private byte idnPadrao;

	/**
	 * The cast throws ClassCastException if the key is any IPrimaryKey other than a Tema. wsVersao
	 * and codigoERP are not read here, so they keep 0 and null.
	 */
	public TemaTO(IPrimaryKey entity) {
		Tema t = (Tema) entity;
		setDescricao(t.getDescricao());
		setIdnAtivo(t.getIdnAtivo());
		setBordaGeral(t.getBordaGeral());
		setCampoTexto(t.getCampoTexto());
		setCampoTextoFoco(t.getCampoTextoFoco());
		setFonteMenuUsuario(t.getFonteMenuUsuario());
		setFonteMenuUsuarioHover(t.getFonteMenuUsuarioHover());
		setFontePrimaria(t.getFontePrimaria());
		setFontePrimariaHover(t.getFontePrimariaHover());
		setFonteVisitado(t.getFonteVisitado());
		setIcone(t.getIcone());
		setIconeHover(t.getIconeHover());
		setItemAtivo(t.getItemAtivo());
		setItemBorda(t.getItemBorda());
		setItemHover(t.getItemHover());
		setItemVisitado(t.getItemVisitado());
		setMenuHover(t.getMenuHover());
		setMenuLateral(t.getMenuLateral());
		setMenuUsuario(t.getMenuUsuario());
		setMenuUsuarioHover(t.getMenuUsuarioHover());
		setMenuVisitado(t.getMenuVisitado());
		setSubMenuVisitado(t.getSubMenuVisitado());
		setTopo(t.getTopo());				
		// The entity's key goes into the grid key base class; toEntity later reads it back through
		// getId and passes it to setPK.
		setId(t.getPK());
		setIdTema(t.getIdTema());

		setIconeTopo(t.getIconeTopo());
		setIconeTopoHover(t.getIconeTopoHover());
		setIconeMenuUsuario(t.getIconeMenuUsuario());
		setIconeMenuUsuarioHover(t.getIconeMenuUsuarioHover());
		setCampoTextoTopo(t.getCampoTextoTopo());
		setFonteCampoTextoTopo(t.getFonteCampoTextoTopo());
		setIdnPadrao(t.getIdnPadrao());
	}
	
	/**
	 * Gives a new theme a complete palette, so a form built from this TO has a value in every
	 * colour field. descricao stays null, and idTema and idnAtivo stay 0 until set.
	 */
	public TemaTO() {
		setMenuUsuarioHover("#272727");
		setTopo("#25282A");
		setItemBorda("#f9f9f9");
		setMenuUsuario("#181919");
		setIcone("#dcdcdc");
		setIconeHover("#dcdcdc");
		setMenuHover("#181919");
		setCampoTexto("#2e3234");
		setCampoTextoFoco("#3a3d3f");
		setItemHover("#3a3d3f");
		setItemAtivo("#f9f9f9");
		setMenuVisitado("#1b1b1b");
		setSubMenuVisitado("#1b1b1b");
		setItemVisitado("#212121");
		setMenuLateral("#25282A");
		setBordaGeral("#4e4d4d");
		setFontePrimaria("#dcdcdc");
		setFonteVisitado("#000000");
		setFontePrimariaHover("#ffffff");
		setFonteMenuUsuarioHover("#ffffff");
		setFonteMenuUsuario("#dcdcdc");
		setIconeTopo("#dcdcdc");
		setIconeTopoHover("#dcdcdc");
		setIconeMenuUsuario("#dcdcdc");
		setIconeMenuUsuarioHover("#dcdcdc");
		setCampoTextoTopo("#181919");
		setFonteCampoTextoTopo("#dcdcdc");
		// Unlike idnAtivo, which stays 0, the standard flag starts at 1, and toEntity carries it
		// into a new Tema.
		setIdnPadrao((byte)1);
	}

	public long getIdTema() {
		return idTema;
	}

	public void setIdTema(long idTema) {
		this.idTema = idTema;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getMenuUsuarioHover() {
		return menuUsuarioHover;
	}

	public void setMenuUsuarioHover(String menuUsuarioHover) {
		this.menuUsuarioHover = menuUsuarioHover;
	}

	public String getTopo() {
		return topo;
	}

	public void setTopo(String topo) {
		this.topo = topo;
	}

	public String getItemBorda() {
		return itemBorda;
	}

	public void setItemBorda(String itemBorda) {
		this.itemBorda = itemBorda;
	}

	public String getMenuUsuario() {
		return menuUsuario;
	}

	public void setMenuUsuario(String menuUsuario) {
		this.menuUsuario = menuUsuario;
	}

	public String getIcone() {
		return icone;
	}

	public void setIcone(String icone) {
		this.icone = icone;
	}

	public String getMenuHover() {
		return menuHover;
	}

	public void setMenuHover(String menuHover) {
		this.menuHover = menuHover;
	}

	public String getIconeHover() {
		return iconeHover;
	}

	public void setIconeHover(String iconeHover) {
		this.iconeHover = iconeHover;
	}

	public String getCampoTexto() {
		return campoTexto;
	}

	public void setCampoTexto(String campoTexto) {
		this.campoTexto = campoTexto;
	}

	public String getCampoTextoFoco() {
		return campoTextoFoco;
	}

	public void setCampoTextoFoco(String campoTextoFoco) {
		this.campoTextoFoco = campoTextoFoco;
	}

	public String getItemHover() {
		return itemHover;
	}

	public void setItemHover(String itemHover) {
		this.itemHover = itemHover;
	}

	public String getItemAtivo() {
		return itemAtivo;
	}

	public void setItemAtivo(String itemAtivo) {
		this.itemAtivo = itemAtivo;
	}

	public String getMenuVisitado() {
		return menuVisitado;
	}

	public void setMenuVisitado(String menuVisitado) {
		this.menuVisitado = menuVisitado;
	}

	public String getItemVisitado() {
		return itemVisitado;
	}

	public void setItemVisitado(String itemVisitado) {
		this.itemVisitado = itemVisitado;
	}

	public String getMenuLateral() {
		return menuLateral;
	}

	public void setMenuLateral(String menuLateral) {
		this.menuLateral = menuLateral;
	}

	public String getBordaGeral() {
		return bordaGeral;
	}

	public void setBordaGeral(String bordaGeral) {
		this.bordaGeral = bordaGeral;
	}

	public String getFontePrimaria() {
		return fontePrimaria;
	}

	public void setFontePrimaria(String fontePrimaria) {
		this.fontePrimaria = fontePrimaria;
	}

	public String getFonteVisitado() {
		return fonteVisitado;
	}

	public void setFonteVisitado(String fonteVisitado) {
		this.fonteVisitado = fonteVisitado;
	}

	public String getFontePrimariaHover() {
		return fontePrimariaHover;
	}

	public void setFontePrimariaHover(String fontePrimariaHover) {
		this.fontePrimariaHover = fontePrimariaHover;
	}

	public String getFonteMenuUsuarioHover() {
		return fonteMenuUsuarioHover;
	}

	public void setFonteMenuUsuarioHover(String fonteMenuUsuarioHover) {
		this.fonteMenuUsuarioHover = fonteMenuUsuarioHover;
	}

	public String getFonteMenuUsuario() {
		return fonteMenuUsuario;
	}

	public void setFonteMenuUsuario(String fonteMenuUsuario) {
		this.fonteMenuUsuario = fonteMenuUsuario;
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

	public String getSubMenuVisitado() {
		return subMenuVisitado;
	}

	public void setSubMenuVisitado(String submenuVisitado) {
		this.subMenuVisitado = submenuVisitado;
	}	

	public String getIconeTopo() {
		return iconeTopo;
	}

	public void setIconeTopo(String iconeTopo) {
		this.iconeTopo = iconeTopo;
	}

	public String getIconeTopoHover() {
		return iconeTopoHover;
	}

	public void setIconeTopoHover(String iconeTopoHover) {
		this.iconeTopoHover = iconeTopoHover;
	}

	public String getIconeMenuUsuarioHover() {
		return iconeMenuUsuarioHover;
	}

	public void setIconeMenuUsuarioHover(String iconeMenuUsuarioHover) {
		this.iconeMenuUsuarioHover = iconeMenuUsuarioHover;
	}

	public String getIconeMenuUsuario() {
		return iconeMenuUsuario;
	}

	public void setIconeMenuUsuario(String iconeMenuUsuario) {
		this.iconeMenuUsuario = iconeMenuUsuario;
	}

	public String getCampoTextoTopo() {
		return campoTextoTopo;
	}
	
	public void setCampoTextoTopo(String campoTextoTopo) {
		this.campoTextoTopo = campoTextoTopo;
	}
	
	public String getFonteCampoTextoTopo() {
		return fonteCampoTextoTopo;
	}
	
	public void setFonteCampoTextoTopo(String fonteCampoTextoTopo) {
		this.fonteCampoTextoTopo = fonteCampoTextoTopo;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	/**
	 * A null argument keeps the initial -1, so this theme sorts before null. Otherwise the result
	 * is StringUtil.comparar on the two descriptions. For example, sorting themes described
	 * "Escuro" and "Claro" puts them in the order that call gives for those strings.
	 */
	@Override
	public int compareTo(TemaTO tema) {
		int result = -1;
		if (tema != null) { 
			result = StringUtil.comparar(descricao, tema.getDescricao());
		}
		return result;
	}

	/**
	 * Builds a fresh Tema and sends it through the two-argument overload, so creating and updating
	 * use one mapping.
	 */
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new Tema());
	}
	
	/**
	 * Overwrites the fields of the given entity in place and returns that same instance. A
	 * non-Tema argument fails on the cast. idTema is not written; the identity travels only
	 * through setPK.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		Tema t = (Tema) entity;
		t.setDescricao(descricao);
		t.setIdnAtivo(idnAtivo);
		t.setBordaGeral(bordaGeral);
		t.setCampoTexto(campoTexto);
		t.setCampoTextoFoco(campoTextoFoco);
		t.setFonteMenuUsuario(fonteMenuUsuario);
		t.setFonteMenuUsuarioHover(fonteMenuUsuarioHover);
		t.setFontePrimaria(fontePrimaria);
		t.setFontePrimariaHover(fontePrimariaHover);
		t.setFonteVisitado(fonteVisitado);
		t.setIcone(icone);
		t.setIconeHover(iconeHover);
		t.setItemAtivo(itemAtivo);
		t.setItemBorda(itemBorda);
		t.setItemHover(itemHover);
		t.setItemVisitado(itemVisitado);
		t.setMenuHover(menuHover);
		t.setMenuLateral(menuLateral);
		t.setMenuUsuario(menuUsuario);
		t.setMenuUsuarioHover(menuUsuarioHover);
		t.setMenuVisitado(menuVisitado);
		t.setSubMenuVisitado(subMenuVisitado);
		t.setTopo(topo);
		
		t.setIconeTopo(iconeTopo);
		t.setIconeTopoHover(iconeTopoHover);
		t.setIconeMenuUsuario(iconeMenuUsuario);
		t.setIconeMenuUsuarioHover(iconeMenuUsuarioHover);
		t.setCampoTextoTopo(campoTextoTopo);
		t.setFonteCampoTextoTopo(fonteCampoTextoTopo);
		t.setIdnPadrao(idnPadrao);
		// The key written here is whatever getId holds. The entity constructor sets it, so a round
		// trip through the TO keeps the entity's key.
		t.setPK(getId());

		return t;
	}
}
