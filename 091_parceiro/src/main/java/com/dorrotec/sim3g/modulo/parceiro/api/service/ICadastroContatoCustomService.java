/*
 * Tells callers whether the contact registration option is shown in the local menu and in the
 * client menu.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.service;

import com.dorrotec.osgi.api.services.IService;

public interface ICadastroContatoCustomService extends IService {

    public boolean exibirOpcaoCadastroContatoMenuLocal();
    public boolean exibirOpcaoCadastroContatoMenuCliente();

}
