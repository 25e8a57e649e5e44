/*
 * Picks a control command by kind. criaControle compares tc by identity with the three
 * TipoControle constants and calls the matching builder that subclasses supply.
 */
package com.dorrotec.sim3g.modulo.cota.impl.controle;

import com.dorrotec.bo.api.ICommand;

public abstract class TipoControleFactory {

	protected TipoControle tc;

	protected ICommand bo;

	public TipoControleFactory(TipoControle tc, ICommand bo) {
		this.tc = tc;
		this.bo = bo;
	}

	public ICommand criaControle() {
		ICommand controle = null;
		if (tc == TipoControle.GRAVACAO) {
			controle = criaControleGravacao();
		} else if (tc == TipoControle.REMOCAO) {
			controle = criaControleRemocao();
		} else if (tc == TipoControle.VALIDACAO) {
			controle = criaControleValidacao();
		} else {
			controle = bo;
		}
		return controle;
	}

	protected abstract ICommand criaControleGravacao();

	protected abstract ICommand criaControleRemocao();

	protected abstract ICommand criaControleValidacao();
}
