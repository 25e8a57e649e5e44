/*
 * Hands out approval facades: on Android, with a non-null opportunity id, one facade per
 * opportunity is kept in a map so its cached grid state survives repeated create calls until
 * removeCache drops it; otherwise each call builds a fresh facade.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.facade;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.aprovacao.facade.IOportunidadeAprovacaoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.aprovacao.facade.IOportunidadeAprovacaoFacadeFactory;
import com.dorrotec.util.api.IAmbienteService;

import java.util.HashMap;
import java.util.Map;

public class OportunidadeAprovacaoFacadeFactory implements IOportunidadeAprovacaoFacadeFactory {

    private IAmbienteService ambiente;
    private Map<Long, OportunidadeAprovacaoFacade> instances = new HashMap<>();

    public IOportunidadeAprovacaoFacade create(Long idOportunidade) {
        IOportunidadeAprovacaoFacade facade;
        if (idOportunidade != null && isAndroid()) {
            if (instances.containsKey(idOportunidade)) {
                facade = instances.get(idOportunidade);
            } else {
                OportunidadeAprovacaoFacade facade1 = new OportunidadeAprovacaoFacade();
                instances.put(idOportunidade, facade1);
                facade = facade1;
            }
        } else {
            facade = new OportunidadeAprovacaoFacade();
        }
        return facade;
    }

    public void removeCache(Long idOportunidade) {
        instances.remove(idOportunidade);
    }

    /**
     * Looks up IAmbienteService lazily and keeps it once found; while the lookup returns null the
     * environment counts as not Android, and the lookup is tried again on the next call.
     */
    private boolean isAndroid() {
        if (ambiente == null) {
            ambiente = ServiceManager.get(IAmbienteService.class, false);
        }
        return ambiente != null && ambiente.isAndroid();
    }
}
