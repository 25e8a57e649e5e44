/*
 * Deprecated service that builds IParceiroAnotacaoFacade instances, either with no arguments or
 * for an annotation id and a partner id. The second form may fail with WSException.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.anotacao.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

/**
 * Factory para obter {@link IParceiroAnotacaoFacade}
 * <p>
 */
@Deprecated
public interface IParceiroAnotacaoFacadeFactory extends IService
{
	public IParceiroAnotacaoFacade create();
	public IParceiroAnotacaoFacade create(Long idParceiroAnotacao, Long idParceiro)throws WSException;
}
