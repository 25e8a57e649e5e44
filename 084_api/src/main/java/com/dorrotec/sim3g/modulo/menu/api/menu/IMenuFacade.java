/*
 * Read-only view of the menu settings in effect: expansion and listing flags, start menu,
 * background image and password-change option.
 */
package com.dorrotec.sim3g.modulo.menu.api.menu;

import com.dorrotec.util.api.exception.WSException;

public interface IMenuFacade {

	boolean isMenuExpandido();

	boolean isListarItensMenu();

	String buscarMenuInicial();
	
	byte[] buscarImagemFundoTelaInicial();

	boolean isHabilitarMenuAlterarSenha() throws WSException;
}
