/*
 * Plugs the custom client module into the bundle manager: it reports its module kind and, on
 * initialisation, registers two services with the supplied service manager, one carrying the
 * client name used for the password of the day and one deciding which conversation origins may add
 * conversations.
 */
package com.dorrotec.sim3g.cliente.cda;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.cliente.cda.api.CdaConversaService;
import com.dorrotec.sim3g.modulo.controleacesso.api.IRetornaNomeClienteSenhaDoDiaService;
import com.dorrotec.sim3g.modulo.controleacesso.api.RetornaNomeClienteSenhaDoDiaService;
import com.dorrotec.util.api.service.IConversaService;

public class Activator implements IBundleManager {

    @Override
    public Module getModule() {
        // Marks this bundle as a customised-client module.
        return Module.CLIENTE_CUSTOMIZADO;
    }

    @Override
    public void inicializar(BundleInfo bi, IServiceManager sm) throws Exception {
        final String senhaCliente = "Cda";

        //Registra o nome do cliente usado na senha do dia
        sm.registerService(IRetornaNomeClienteSenhaDoDiaService.class, new RetornaNomeClienteSenhaDoDiaService(senhaCliente));
        //Define as origens que permitem adicionar conversa
        sm.registerService(IConversaService.class, new CdaConversaService());
    }
}
