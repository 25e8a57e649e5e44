/*
 * Service contract returning a list of ComboTO entries, taking a boolean executarCacheResult flag
 * and allowing any exception.
 */
package com.dorrotec.sim3g.modulo.parceiro.api;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IBuscaSegmentoService extends IService
{
	public List<ComboTO> getComboTOList(boolean executarCacheResult) throws Exception;
}
