/*
 * Hands out pesquisa facades and keeps them in a WeakValueHashMap so that repeated requests can
 * reuse an instance. createFrom builds a composite key and looks it up with get. On a miss, it
 * loads the entity by primary key, wraps a new PesquisaFacade in an access-control observer and
 * stores it with add. PesquisaFacadeBuilder also stores facades through add. add skips storing
 * when the environment service reports Hibernate mode, so in that mode every lookup misses and a
 * new facade is built.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.Repository;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model.PesquisaEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ControleAcessoObserver;

public class PesquisaFacadeFactory implements IPesquisaFacadeFactory{
	
	private WeakValueHashMap instances;
	
	public PesquisaFacadeFactory(){
		this.instances = new WeakValueHashMap();
	}

	public IPesquisaFacade createFrom(String idPesquisa, String idUsuarioLogado, String idAtendimento, String idCliente) throws WSException {
		IPesquisaFacade facade = null;
		
		// A null, empty or blank id returns null without touching the cache.
		if ((idPesquisa != null) && (idPesquisa.trim().length() > 0)) {
			// Long.valueOf throws NumberFormatException for a non-numeric id such as "abc". The
			// string is not trimmed before parsing, so " 5" fails too.
			long pk = Long.valueOf(idPesquisa).longValue();
			// For example, ids "5", "7", null and "3" give the key "5|7|null|3".
			String chave = pk + "|" + idUsuarioLogado + "|" + idAtendimento + "|" + idCliente;
			facade = this.get(chave);
			// A cached facade is returned only for the same pesquisa, user, atendimento and cliente
			// it was built with.
			if (facade == null){
				Identity<UsuarioEntity> usuarioLogado = Identity.createFrom(idUsuarioLogado);
				Identity<AtendimentoEntity> atendimento = Identity.createFrom(idAtendimento);
				Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
				
				IPesquisaFacade facade1 = new PesquisaFacade(Repository.get(PesquisaEntity.class).getByPk(pk), usuarioLogado, atendimento, cliente);
				facade = (IPesquisaFacade) ControleAcessoObserver.criarObservador(facade1, IPesquisaFacade.class);
				this.add(chave, facade);
			}
		}
		
		return facade;
	}

	protected void add(Object chave, IPesquisaFacade iPesquisaFacade) {
		// The environment service is looked up on every add, so its Hibernate flag is read at
		// store time.
		IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);

		if (!ambiente.isHibernate()) {
			this.instances.put(chave, iPesquisaFacade);
		}
	}

	protected IPesquisaFacade get(Object chave) {
		// Returns null when nothing is stored under the key.
		return (IPesquisaFacade) this.instances.get(chave);
	}
}
