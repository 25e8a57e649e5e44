/*
 * Creates search facades for a logged-in user id and wraps each one in an access-control observer
 * exposed through the facade interface, so callers never receive the bare PesquisaViagemFacade.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IPesquisaViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IPesquisaViagemFacadeFactory;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ControleAcessoObserver;

public class PesquisaViagemFacadeFactory implements IPesquisaViagemFacadeFactory {

    /**
     * A new facade is built on every call; nothing is cached here.
     */
    public IPesquisaViagemFacade createNew(long idUsuarioLogado) throws WSException {
        IPesquisaViagemFacade facade = (IPesquisaViagemFacade) ControleAcessoObserver
                .criarObservador(new PesquisaViagemFacade(new Identity<UsuarioEntity>(idUsuarioLogado)), IPesquisaViagemFacade.class);

        return facade;
    }
}
