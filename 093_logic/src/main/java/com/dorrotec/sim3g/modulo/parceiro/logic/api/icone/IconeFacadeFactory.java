package com.dorrotec.sim3g.modulo.parceiro.logic.api.icone;

import com.dorrotec.sim3g.modulo.parceiro.api.icone.IIconeFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.icone.IIconeFacadeFactory;

/**
 * Every create call returns a new facade with its own grid state.
 */
public class IconeFacadeFactory implements IIconeFacadeFactory {

	@Override
	public IIconeFacade create() {
		return new IconeFacade();
	}
}
