/*
 * Creates a talhão facade for one farm area and one user. Unlike the service factory, it signals
 * failure only through WSException.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.talhao.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

public interface IProjetoAgricolaAreaFacadeFactory extends IService {

    IProjetoAgricolaAreaFacade create(Long idAreaFazenda, Long idUsuario) throws WSException;
}
