/*
 * Builds a new RelatorioBIPermissaoFacade for each call, passing the selected report and folder
 * ids through unchanged.
 */
package com.dorrotec.sim3g.modulo.relatorio.logic.api.facade.permissao;

import com.dorrotec.sim3g.modulo.relatorio.api.facade.IRelatorioBIPermissaoFacadeFactory;

/**
 * Fabrica da facade de permissoes do relatorio
 */
public class RelatorioBIPermissaoFacadeFactory implements IRelatorioBIPermissaoFacadeFactory {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RelatorioBIPermissaoFacade create(Long[] idCards, Long[] idFolders) {
		return new RelatorioBIPermissaoFacade(idCards, idFolders);
	}
}
