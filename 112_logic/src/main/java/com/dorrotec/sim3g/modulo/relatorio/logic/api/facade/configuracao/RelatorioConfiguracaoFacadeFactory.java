/*
 * Hands out a new RelatorioConfiguracaoFacade on every createNew call, so each call also clears
 * the parameter caches in that constructor.
 */
package com.dorrotec.sim3g.modulo.relatorio.logic.api.facade.configuracao;

import com.dorrotec.sim3g.modulo.relatorio.api.facade.configuracao.IRelatorioConfiguracaoFacade;
import com.dorrotec.sim3g.modulo.relatorio.api.facade.configuracao.IRelatorioConfiguracaoFacadeFactory;

public class RelatorioConfiguracaoFacadeFactory implements IRelatorioConfiguracaoFacadeFactory {

	@Override
	public IRelatorioConfiguracaoFacade createNew() {
		return new RelatorioConfiguracaoFacade();
	}
}
