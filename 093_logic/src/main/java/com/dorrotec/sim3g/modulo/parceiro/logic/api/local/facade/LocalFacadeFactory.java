/*
 * Builds a local facade for either an existing local or a new one and returns it wrapped by
 * ControleAcessoObserver, typed as the interface. The one-argument create passes no user.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.facade.IContatoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.facade.ContatoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.util.api.helper.ControleAcessoObserver;

public class LocalFacadeFactory implements ILocalFacadeFactory {


    @Override
    public ILocalFacade create(String idLocal) throws LogicException {
    	return this.create(idLocal, null);
    }

    @Override
    public ILocalFacade create(String idLocal, String idUsuario) throws LogicException {
    	try {

            // When idLocal yields no identity, a new aggregate is created for the given user;
            // otherwise the existing aggregate is loaded from the repository.
            Identity<LocalAggregate> l = Identity.createFrom(idLocal);
    		LocalAggregate local;
            if (l == null) {
            	local = new LocalAggregateFactory().createNew(idUsuario);
            } else {
            	local = new LocalAggregateRepository().get(l);
            }

            IContatoFacade facadeContato = new ContatoFacadeFactory().create();

            LocalFacade facadeLocal = new LocalFacade(local, facadeContato);
            // A user change is applied only for a non-blank id that parses to a nonzero number:
            // null, "  " and "0" are skipped and "15" is applied. Non-numeric text makes
            // Long.parseLong throw NumberFormatException, which is not caught here.
            if (idUsuario != null && idUsuario.trim().length()>0 && Long.parseLong(idUsuario) != 0) {
            	facadeLocal.alteraUsuario(idUsuario);
            }

            // Callers receive the observer returned for ILocalFacade rather than the LocalFacade
            // instance itself.
            return ControleAcessoObserver.criarObservador(facadeLocal, ILocalFacade.class);
        } catch (RepositoryException e) {
            throw new LogicException(e);
        } catch (DAOException e) {
			throw new LogicException(e);
		}
    }

}
