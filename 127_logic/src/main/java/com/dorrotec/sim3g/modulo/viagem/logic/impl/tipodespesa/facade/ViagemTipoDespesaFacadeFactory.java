/*
 * Returns a new ViagemTipoDespesaFacade on every call, so each caller gets its own grids,
 * listeners and selected expense type rather than shared state.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tipodespesa.facade;

import com.dorrotec.sim3g.modulo.viagem.api.facade.IViagemTipoDespesaFacade;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IViagemTipoDespesaFacadeFactory;

public class ViagemTipoDespesaFacadeFactory implements IViagemTipoDespesaFacadeFactory {

	public IViagemTipoDespesaFacade create() throws Exception {
		return new ViagemTipoDespesaFacade();
	}
	
}
