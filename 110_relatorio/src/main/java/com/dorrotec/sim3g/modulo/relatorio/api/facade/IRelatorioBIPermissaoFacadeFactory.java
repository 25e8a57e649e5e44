package com.dorrotec.sim3g.modulo.relatorio.api.facade;

import com.dorrotec.osgi.api.services.IService;

/**
 * Builds a permission facade for the given report id and folder id selections.
 */
public interface IRelatorioBIPermissaoFacadeFactory extends IService {
    IRelatorioBIPermissaoFacade create(Long[] aRelatorios, Long[] aFolders);
}
