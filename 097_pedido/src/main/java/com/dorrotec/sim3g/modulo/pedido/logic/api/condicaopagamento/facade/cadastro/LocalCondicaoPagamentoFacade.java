/*
 * Serves a screen that links one payment condition to locations and users. Each public method
 * builds the repository or query it needs on the spot, and most then push their result to the
 * listener instead of returning it. The facade keeps the payment condition id and user id given at
 * construction, plus an event delegator. Callers register through getEventDelegator to receive the
 * atualiza callbacks. Location searches are counted and rejected above a configured maximum before
 * any rows are fetched, and saves and default changes report the stored link back.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.facade.cadastro;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.api.clientelocal.to.ClienteLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.clientelocal.model.ClienteLocalEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.clientelocal.model.ClienteLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ILocalCondicaoPagamentoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ILocalCondicaoPagamentoListener;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.CondicaoPagamentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.LocalCondicaoPagamentoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.Validator;

import java.util.List;

public class LocalCondicaoPagamentoFacade implements ILocalCondicaoPagamentoFacade {

	// ======================
	// Objetos de negocio
	// ======================
	private Identity<CondicaoPagamentoEntity> idCondicaoPagamento;
	private Identity<UsuarioEntity> idUsuario;

	// ======================
	// Listeners
	// ======================
	private ILocalCondicaoPagamentoListener listener;

	/**
	 * The raw ids are wrapped once here and reused by every call. The listener is a delegator
	 * generated for the listener interface, so each callback goes to whatever is registered on it.
	 */
	public LocalCondicaoPagamentoFacade(long id, long idUsuario) {
		idCondicaoPagamento = new Identity<CondicaoPagamentoEntity>(id);
		this.idUsuario = new Identity<UsuarioEntity>(idUsuario);
		listener = EventDelegatorFactory
				.createEventDelegator(ILocalCondicaoPagamentoListener.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EventDelegatorFactory.IEventDelegator<ILocalCondicaoPagamentoListener> getEventDelegator() {
		// The cast relies on the object made by createEventDelegator also implementing
		// IEventDelegator; otherwise this line throws ClassCastException.
		return (EventDelegatorFactory.IEventDelegator<ILocalCondicaoPagamentoListener>) listener;
	}

	@Override
	public void exibeCondicaoPagamento() throws Exception {
		CondicaoPagamentoEntityRepository repository = new CondicaoPagamentoEntityRepository();
		CondicaoPagamentoEntity condicaoPagamento = repository.get(
				idCondicaoPagamento, true);
		CondicaoPagamentoTO to = new CondicaoPagamentoTO();
		// Only the description is copied into the transfer object sent to the listener.
		to.setDescricao(condicaoPagamento.getDescricao());
		listener.atualizaCondicaoPagamento(to);
	}

	@Override
	public void listaLocalVinculadoPadrao() throws Exception {
		CondicaoPagamentoEntityRepository repository = new CondicaoPagamentoEntityRepository();
		repository.get(idCondicaoPagamento, true);
	}

	@Override
	public void listaLocaisVinculados() throws Exception {
		List<LocalCondicaoPagamentoTO> locais;

		CondicaoPagamentoEntityRepository repository = new CondicaoPagamentoEntityRepository();
		locais = repository.buscaLocaisVinculados(idCondicaoPagamento);

		listener.atualizaLocaisVinculados(locais);
	}

	// NOVO VINCULO
	@Override
	public void listaUsuarios() throws Exception {

		UsuarioQueryBuilder qb = UsuarioQueryBuilder.and()
				.somenteAtivos();

		// Narrows the active users to the hierarchy of the user this facade was created with.
		qb.hierarquia(idUsuario);

		List<ComboTO> usuarios = new UsuarioEntityRepository().getList(qb);

		listener.atualizaUsuarios(usuarios);
	}

	@Override
	public void listaUnidades() throws Exception {
		FilialQueryBuilder qb = FilialQueryBuilder.and()
				.somenteAtivos();

		List<ComboTO> filiais = new FilialEntityRepository()
				.getListPorQueryBuilder(qb);

		listener.atualizaFiliais(filiais);

	}

	@Override
	public void pesquisaLocais(String termo) throws Exception {
		ClienteLocalQueryBuilder qb = new ClienteLocalQueryBuilder();

		// With a null or empty term, qb keeps no restrictions, so every client location is counted
		// and, if under the limit, returned.
		if (termo != null && !termo.equals("")) {
			ClienteQueryBuilder cliente = ClienteQueryBuilder.and()
					.somenteAtivos().nome(termo, false);

			LocalQueryBuilder local = LocalQueryBuilder.and().somenteAtivos()
					.descricao(termo, false);

			// An OR group: a row matches when its active local's description or its active
			// client's name matches the term.
			qb = ClienteLocalQueryBuilder.or().local(local).cliente(cliente);
		}

		// Counting first means an oversized search throws before any rows are loaded.
		validaQtdRegistros(qb);

		List<ClienteLocalTO> retorno = new ClienteLocalEntityRepository()
				.busca(qb);

		listener.atualizaPesquisaLocais(retorno);
	}

	private void validaQtdRegistros(ClienteLocalQueryBuilder qb)
			throws WSException {
		Integer qtdRegistros = qb.getCount();
		// Falls back to 1000 when the parameter is not configured. For example, a count of 1500
		// against that limit throws, with 1000 and "1500" as the message arguments.
		int valor = ServiceManager.get(IGetParam.class).getInt(
				"sim3g.web.pesquisas.maximoresultados", 1000);
		if (qtdRegistros > valor) {
			throw new BusinessObjectException(
					AppMessages.get("exception.pesquisa.maxresults"), new Object[] { valor,
					(qtdRegistros + "").replace(".", "") });
		}
	}

	@Override
	public void gravar(LocalCondicaoPagamentoTO to) throws Exception {
		// Validation runs before anything is written, so an invalid transfer object throws and
		// nothing is saved.
		Validator.validate(LocalCondicaoPagamentoTO.class, to);

		CondicaoPagamentoEntityRepository repository = new CondicaoPagamentoEntityRepository();
		LocalCondicaoPagamentoTO to1 = repository
				.gravarLocalCondicaoPagamento(to);

		// Reloads the link by the id the save returned, so the listener gets the stored row rather
		// than the submitted one.
		listener.atualizaLocal(repository.buscaLocalVinculado(to1.getId()));
	}

	@Override
	public void definePadrao(Long id) throws Exception {
		CondicaoPagamentoEntityRepository repository = new CondicaoPagamentoEntityRepository();
		CondicaoPagamentoEntity condicaoPagamento = repository.get(
				idCondicaoPagamento, true);

		repository.add(condicaoPagamento);

		// The id argument is used only for this lookup of the link sent to the listener.
		listener.atualizaLocalVinculadoPadrao(repository
				.buscaLocalVinculado(id));
	}

	@Override
	public void remover(Long idLocalCondicaoPagamento) throws Exception {
		// No listener callback follows, so the screen must refresh its list itself.
		new CondicaoPagamentoEntityRepository()
				.removerLocalCondicaoPagamento(idLocalCondicaoPagamento);
	}

	@Override
	public void pesquisaLocaisCliente(Long idCliente) throws Exception {

		LocalQueryBuilder query = new LocalQueryBuilder();

		// With no client id the query stays unrestricted, and every local is listed.
		if (idCliente != null && !idCliente.equals("")) {

			query.somenteAtivos();
			query.cliente(idCliente);
		}

		List<ComboTO> retono = new LocalAggregateRepository()
				.getComboTO(query);

		retono = ModelUtil.configureComboToList(retono, true, true);

		listener.atualizaLocais(retono);
	}

}
