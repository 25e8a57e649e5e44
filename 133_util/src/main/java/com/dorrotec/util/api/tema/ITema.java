/*
 * Get/set contract for a theme record: a long id, a byte active flag, a long version, a
 * description and an ERP code, plus many string properties for the top area, menus, borders, text
 * fields, items, fonts and icons, with a separate primary-key pair.
 */
package com.dorrotec.util.api.tema;

public interface ITema {
	
	long getIdTema();

	void setIdTema( long lIdtema );

	/**
	 * The active flag is exposed as a byte, not a boolean; which values mean active is left to
	 * implementations.
	 */
	byte getIdnAtivo();

	void setIdnAtivo( byte bytIdnAtivo );

	long getWsVersao();

	void setWsVersao( long lWsversao );

	String getDescricao();

	void setDescricao( String strDescricao );

	String getCodigoERP();

	void setCodigoERP( String strDescricaoerp );

	/**
	 * Appearance values from here on are plain strings; the interface fixes no format for them.
	 */
	String getTopo();

	void setTopo( String strTopo );

	String getMenuHover();

	void setMenuHover( String strMenuhover );

	String getMenuVisitado();

	void setMenuVisitado( String strMenuvisitado );

	String getSubMenuVisitado();

	void setSubMenuVisitado( String strSubmenuvisitado );

	String getBordaGeral();

	void setBordaGeral( String strBordageral );

	String getCampoTexto();

	void setCampoTexto( String strCampotexto );

	String getCampoTextoFoco();

	void setCampoTextoFoco( String strCampotextofoco );

	String getCampoTextoTopo();

	void setCampoTextoTopo( String strCampotextotopo );

	String getItemHover();

	void setItemHover( String strItemhover );

	String getItemVisitado();

	void setItemVisitado( String strItemvisitado );

	String getItemAtivo();

	void setItemAtivo( String strItemativo );

	String getItemBorda();

	void setItemBorda( String strItemborda );

	String getMenuUsuario();

	void setMenuUsuario( String strMenuusuario );

	String getMenuUsuarioHover();

	void setMenuUsuarioHover( String strMenuusuariohover );

	String getFonteVisitado();

	void setFonteVisitado( String strFontevisitado );

	String getFontePrimaria();

	void setFontePrimaria( String strFontebasica );

	String getFontePrimariaHover();

	void setFontePrimariaHover( String strFontebasicahover );

	String getFonteCampoTextoTopo();

	void setFonteCampoTextoTopo( String strFontecampotextotopo );

	String getFonteMenuUsuario();

	void setFonteMenuUsuario( String strFontemenuusuario );

	String getFonteMenuUsuarioHover();

	void setFonteMenuUsuarioHover( String strFontemenuusuariohover );
	
	/**
	 * Primary-key accessor kept apart from getIdTema/setIdTema; whether both address the same
	 * value is up to each implementation.
	 */
	long getPK();

	void setPK( long lIdtema );

	/**
	 * Icon properties come in base and hover variants, mirroring the menu and font pairs above.
	 */
	String getIcone();

	void setIcone( String strIcone );

	String getIconeHover();

	void setIconeHover( String strIconeHover );

	String getIconeMenuUsuario();

	void setIconeMenuUsuario( String strIconeMenuusuario );

	String getIconeMenuUsuarioHover();

	void setIconeMenuUsuarioHover( String strIconeMenuusuariohover );

	String getIconeTopo();

	void setIconeTopo( String strIcontopo );

	String getIconeTopoHover();

	void setIconeTopoHover( String strIcontopohover );
	
	String getMenuLateral();

	void setMenuLateral( String strMenulateral );
}
