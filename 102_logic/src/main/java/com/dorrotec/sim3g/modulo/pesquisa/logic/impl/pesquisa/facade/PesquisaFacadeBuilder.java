/*
 * Collects optional inputs for a new pesquisa and turns them into a facade. The constructor asks
 * the repository for a fresh PesquisaBuilder. The fluent setters store the professional,
 * atendimento and cliente identities, and they may be called in any order before create. create
 * builds the entity, wraps it in a PesquisaFacade and stores it in the owning factory's cache. Any
 * setter that is not called leaves its value null.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.Repository;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaFacadeBuilder;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model.PesquisaBuilder;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model.PesquisaEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;

public class PesquisaFacadeBuilder implements IPesquisaFacadeBuilder {

	PesquisaBuilder pesquisaBuilder;
	PesquisaFacadeFactory facadeFactory;
	Identity<UsuarioEntity> usuarioLogado;
	Identity<AtendimentoEntity> atendimento;
	Identity<ClienteEntity> cliente;
	
	public PesquisaFacadeBuilder(PesquisaFacadeFactory facadeFactory) throws WSException {
		this.pesquisaBuilder = (PesquisaBuilder) Repository.get(PesquisaEntity.class).createNew();
		this.facadeFactory = facadeFactory;
	}
	
	public IPesquisaFacadeBuilder profissional(long idProfissional) throws Exception {
		// An id of 0 is skipped, so the pesquisa gets no professional and usuarioLogado stays
		// null. Any other id sets both the builder's profissional and the user handed to the
		// facade.
		if (idProfissional != 0) {
			Identity<UsuarioEntity> profissional = Identity.createFrom(idProfissional);
			this.pesquisaBuilder.profissional(profissional);
			this.usuarioLogado = profissional;
		}
		return this;
	}
	
	public IPesquisaFacadeBuilder atendimento(Identity<AtendimentoEntity> idAtendimento) throws Exception {
		this.atendimento = idAtendimento;
		return this;
	}
	
	public IPesquisaFacadeBuilder cliente(Identity<ClienteEntity> idCliente) throws Exception {
		this.cliente = idCliente;
		return this;
	}
	
	public IPesquisaFacade create() throws WSException {
		// Unlike createFrom in the factory, this facade is not wrapped in a ControleAcessoObserver
		// before it is returned and cached.
		PesquisaFacade facade = new PesquisaFacade(this.pesquisaBuilder.create(), usuarioLogado, atendimento, cliente);
		// The facade is cached under its numeric id, not under the key that createFrom reads.
		// getIdPesquisa must hold a parsable long, or parseLong throws NumberFormatException.
		this.facadeFactory.add(Long.parseLong(facade.getIdPesquisa()), facade);
		return facade;
	}
}
