/*
 * Menu contexts passed to IMenuFacadeFactory.createNew; each name string equals the constant's own
 * name.
 */
package com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to;

public enum EnumContextoMenu {

	MOBILE("MOBILE"), MENUWEB("MENUWEB");

	private final String name;

	private EnumContextoMenu(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
