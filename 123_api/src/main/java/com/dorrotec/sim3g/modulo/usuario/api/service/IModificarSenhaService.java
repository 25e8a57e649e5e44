/*
 * Service interface with one method taking descricao and publicName, returning a string.
 */
package com.dorrotec.sim3g.modulo.usuario.api.service;

import com.dorrotec.osgi.api.services.IService;

public interface IModificarSenhaService extends IService {

    public String modificarSenha(String descricao, String publicName);
}
