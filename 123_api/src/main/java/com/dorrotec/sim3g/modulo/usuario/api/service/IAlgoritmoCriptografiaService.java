/*
 * Service interface whose one method maps a given senha string to another string.
 */
package com.dorrotec.sim3g.modulo.usuario.api.service;

import com.dorrotec.osgi.api.services.IService;

public interface IAlgoritmoCriptografiaService extends IService {

    public String criptografar(String senha) throws Exception;

}
