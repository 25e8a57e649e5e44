/*
 * Holds one theme: an identifier, description, active and default flags, ERP code and version
 * counter, plus twenty-seven string properties named after parts of the screen such as borders,
 * text fields, icons, menus, the top bar and fonts, with hover, focus or visited variants. It
 * implements the theme interface from the util package alongside the key, description and
 * active-flag interfaces. Every field is plain state with a matching getter and setter; no method
 * derives, converts or validates anything, and Envers auditing covers the whole object.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.tema.ITema;

import java.io.Serializable;

import org.hibernate.envers.Audited;

@Audited
public class Tema implements IPrimaryKey, IIdnAtivo, Serializable, IDescricao, ITema{
	/**
	 * Fixed serial version: changing it makes Tema instances serialized under the old value fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -538305988008983194L;

	private long idTema;
	private String descricao;
	/**
	 * New themes start active (1); this holds until setIdnAtivo stores another byte, and no range
	 * check limits what it accepts.
	 */
	private byte idnAtivo = 1;
	/**
	 * New themes start as non-default (0); setIdnPadrao is the only way shown to change it.
	 */
	private byte idnPadrao = 0;
	private String codigoERP;
	private long wsVersao;
	
    /**
     * The style properties from here down have no initializer and stay null until set; nothing
     * checks their format, so whatever string a setter stores is exactly what the matching getter
     * hands back.
     */
    private String bordaGeral;
    private String campoTexto;
    private String campoTextoFoco;
    private String campoTextoTopo;
    private String fonteCampoTextoTopo;
    private String icone;
    private String iconeHover;
    private String iconeMenuUsuario;
    private String iconeMenuUsuarioHover;
    private String iconeTopo;
    private String iconeTopoHover;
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
    private String fontePrimaria;
    private String fonteVisitado;
    private String fontePrimariaHover;
    private String fonteMenuUsuarioHover;
    private String fonteMenuUsuario;
    
    /**
     * The explicit no-argument constructor leaves every field at its initializer, so a fresh
     * instance is active, non-default, has key 0 and version 0, and holds null in every string.
     */
    public Tema() {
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

	public String getSubMenuVisitado() {
		return subMenuVisitado;
	}

	public void setSubMenuVisitado(String subMenuVisitado) {
		this.subMenuVisitado = subMenuVisitado;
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

    /**
     * Primary key for generic code; it reads through getIdTema, so the generic key and the named
     * id always agree.
     */
    @Override
	public long getPK() {
		return getIdTema();
	}

	/**
	 * Writes through setIdTema, so assigning the key here and assigning idTema directly change the
	 * same field.
	 */
	@Override
	public void setPK(long pkValue) {
		setIdTema(pkValue);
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

	/**
	 * No boolean view is offered: the value starts at 0 and returns whatever byte setIdnPadrao
	 * last stored.
	 */
	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

}
