/*
 * Service contract that returns a company name for a given Usuario, and may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public interface IBuscaNomeEmpresaService extends IService {
    
    public String getNomeEmpresa(Usuario aUsuario) throws Exception;

}
