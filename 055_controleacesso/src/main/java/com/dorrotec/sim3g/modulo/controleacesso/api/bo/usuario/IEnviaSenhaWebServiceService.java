/*
 * Optional service that AlteraSenhaUsuarioBO calls in web mode to forward a password change; a
 * false return makes that command fail.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo.usuario;

import com.dorrotec.osgi.api.services.IService;

public interface IEnviaSenhaWebServiceService extends IService {
public boolean enviaSenha(String novaSenha, String login, String senhaAnterior) throws Exception;
}
