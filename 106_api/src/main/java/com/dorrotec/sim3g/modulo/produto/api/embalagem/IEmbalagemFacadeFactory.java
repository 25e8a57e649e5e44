package com.dorrotec.sim3g.modulo.produto.api.embalagem;

import com.dorrotec.osgi.api.services.IService;

/**
 * Service that supplies IEmbalagemFacade instances; create may throw Exception.
 */
public interface IEmbalagemFacadeFactory extends IService {
/**
 * Metodo que cria um novo EmbalagemFacade
 * @return IEmbalagemFacade
 * @throws Exception
 */
public IEmbalagemFacade create() throws Exception;

}
