/*
 * Drives the approval workflow of one order through an in-memory grid of approval rows.
 * buscaPedidoAprovacao or getPedidoAprovacaoDadosIniciais must fill the grid first, because each
 * action reads its row from the grid. aprovar, reprovar, contestar and subirAlcadaAprovacao update
 * that row, notify the listener and generate a message through the repository. The grid is written
 * to storage only when confirmarAprovacao passes it to repository.save, so changes made before
 * that exist only in this instance.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPedidoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglTipoMensagem;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoAprovacaoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoAprovacaoListener;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAprovacaoAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.exception.UsuarioSemPermissaoAprovacaoException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PedidoAprovacaoFacade implements IPedidoAprovacaoFacade {
	
	/**
	 * Event delegator that relays updates to whatever listeners are registered through
	 * getListener.
	 */
	private IPedidoAprovacaoListener listener = EventDelegatorFactory.createEventDelegator(IPedidoAprovacaoListener.class);
	private SlickGridComponent<PedidoAprovacaoSlickGridKeyTO> slickGrid = new SlickGridComponent<PedidoAprovacaoSlickGridKeyTO>(TipoAprovacao.class);
	private PedidoAprovacaoAggregateRepository repository = new PedidoAprovacaoAggregateRepository();

	/**
	 * The cast depends on the object from createEventDelegator also implementing IEventDelegator.
	 * Callers use it to register listeners.
	 */
	public EventDelegatorFactory.IEventDelegator<IPedidoAprovacaoListener> getListener() {
		return (EventDelegatorFactory.IEventDelegator<IPedidoAprovacaoListener>) listener;
	}
	
	@Override
	public void buscaPedidoAprovacao(long pedido) throws Exception {
		IPedidoAprovacaoDAO dao = (IPedidoAprovacaoDAO) DAOFactory.getDao(PedidoAprovacao.class);
		// The DAO list is loaded into the grid before listeners see it, so later lookups by id can
		// find these rows.
		List<PedidoAprovacaoSlickGridKeyTO> list = dao.getList(pedido, PedidoAprovacaoSlickGridKeyTO.class);
		slickGrid.addItens(list);
		listener.atualizaItems(list);
	}
	
	/**
	 * Works like buscaPedidoAprovacao, except that it loads through the repository and returns the
	 * rows in a transfer object instead of firing listener events.
	 */
	public PedidoAprovacaoDadosIniciaisTO getPedidoAprovacaoDadosIniciais(long idPedido) throws Exception {
		List<PedidoAprovacaoSlickGridKeyTO> list = repository.getList(idPedido);
		slickGrid.addItens(list);

		PedidoAprovacaoDadosIniciaisTO dados = new PedidoAprovacaoDadosIniciaisTO();
		for (PedidoAprovacaoSlickGridKeyTO to : list) {
			dados.addPedidoAprovacaoSlickGridKeyTO(to);
		}
		
		return dados;
	}

	public List<ObservacaoAprovacaoTO> getObservacaoAprovacaoTOList(long idPedidoAprovacao) throws Exception {
		return repository.getObservacaoAprovacaoTOList(idPedidoAprovacao);
	}
	
	/**
	 * The order is read only to build the default text "O pedido nº<number> foi aprovado" for a
	 * blank observation. alterarSituacao runs before gerarMensagem, so a permission failure throws
	 * before any message is generated.
	 */
	@Override
	public void aprovar(long idPedidoAprovacao, Usuario usuario, String observacao) throws Exception {
		IPedidoAprovacaoDAO pedidoAprovacaoDAO = (IPedidoAprovacaoDAO) DAOFactory.getDao(PedidoAprovacao.class);
		PedidoAprovacao pedidoAprovacao = (PedidoAprovacao) pedidoAprovacaoDAO.findByPk(idPedidoAprovacao);
		Pedido pedido = pedidoAprovacao.getPedido();
		
		String mensagem;
		if (StringUtils.isBlank(observacao)) {
			mensagem = "O pedido nº" + pedido.getNumeroPedido() + " foi aprovado";
		} else {
			mensagem = observacao;
		}
		alterarSituacao(idPedidoAprovacao, usuario, mensagem, "AP");		
		repository.gerarMensagem(pedido.getIdPedido(), usuario, mensagem, ESglTipoMensagem.APROVADO);
	}
	
	@Override
	public void subirAlcadaAprovacao(long idPedidoAprovacao, Usuario usuarioLogado, String observacao) throws Exception {
		PedidoAprovacaoSlickGridKeyTO item = slickGrid.getItem(idPedidoAprovacao);
		String tipoAprovacaoAnterior = item.getDescricaoTipoAprovacao();
		
		Long idTipoAprovacaoSuperior = item.getIdTipoAprovacaoSuperior();
		if (idTipoAprovacaoSuperior == null) {
			throw new UsuarioSemPermissaoAprovacaoException("Alçada superior nao existe");
		}
				
		TipoAprovacao tipoAprovacaoSuperior = (TipoAprovacao) DAOFactory.getDao(TipoAprovacao.class).findByPk(idTipoAprovacaoSuperior);
		if (tipoAprovacaoSuperior == null) {
			throw new UsuarioSemPermissaoAprovacaoException("Alçada superior nao existe");
		}

		IPedidoAprovacaoDAO pedidoAprovacaoDAO = (IPedidoAprovacaoDAO) DAOFactory.getDao(PedidoAprovacao.class);
		PedidoAprovacao pedidoAprovacao = (PedidoAprovacao) pedidoAprovacaoDAO.findByPk(idPedidoAprovacao);
		Pedido pedido = pedidoAprovacao.getPedido();
		String mensagem;
		if (StringUtils.isBlank(observacao)) {
			mensagem = "Alterada a alçada de aprovação do pedido nº" + pedido.getNumeroPedido() + " de " + tipoAprovacaoAnterior + " para " + tipoAprovacaoSuperior.getDescricao();
			
		} else {
			mensagem = observacao;
		}

		// Clearing the superior id makes a second raise on this row throw "Alçada superior nao
		// existe". Setting permiteAprovarReprovar to false makes aprovarTodos and reprovarTodos
		// skip the row.
		item.setIdTipoAprovacaoSuperior(null);
		item.setIdTipoAprovacao(tipoAprovacaoSuperior.getIdTipoAprovacao());
		item.setDescricaoTipoAprovacao(tipoAprovacaoSuperior.getDescricao());
		item.setPermiteAprovarReprovar(false);
		item.setUsuario(usuarioLogado);
		item.setUsuarioAprovador(usuarioLogado);
		item.setDataHoraCadastro(new Date());
		item.setUltimaObservacao(mensagem);

		slickGrid.addItem(item);
		
		listener.atualizaItem(item);
		listener.atualizaObservacaoAprovacao(ObservacaoAprovacaoTO.createFrom(item));
		// Adds the acting user under the new approval type, then generates a message of type
		// MENSAGEM instead of one of the approval or rejection types.
		repository.adicionarUsuario(pedido.getIdPedido(), usuarioLogado.getIdUsuario(), tipoAprovacaoSuperior.getIdTipoAprovacao());
		repository.gerarMensagem(pedido.getIdPedido(), usuarioLogado, mensagem, ESglTipoMensagem.MENSAGEM);
	}
	
	@Override
	public void reprovar(long idPedidoAprovacao, Usuario usuario, String observacao) throws Exception {
		IPedidoAprovacaoDAO pedidoAprovacaoDAO = (IPedidoAprovacaoDAO) DAOFactory.getDao(PedidoAprovacao.class);
		PedidoAprovacao pedidoAprovacao = (PedidoAprovacao) pedidoAprovacaoDAO.findByPk(idPedidoAprovacao);
		Pedido pedido = pedidoAprovacao.getPedido();
		
		String mensagem;
		if (StringUtils.isBlank(observacao)) {
			mensagem = "O pedido nº" + pedido.getNumeroPedido() + " foi reprovado";
		} else {
			mensagem = observacao;
		}
		// Same flow as aprovar, with situation "RP" and the REPROVADO message type.
		alterarSituacao(idPedidoAprovacao, usuario, mensagem, "RP");
		repository.gerarMensagem(pedido.getIdPedido(), usuario, mensagem, ESglTipoMensagem.REPROVADO);
	}
	
	@Override
	public void contestar(long idPedidoAprovacao, Usuario usuario, String observacao) throws Exception {
		IPedidoAprovacaoDAO pedidoAprovacaoDAO = (IPedidoAprovacaoDAO) DAOFactory.getDao(PedidoAprovacao.class);
		PedidoAprovacao pedidoAprovacao = (PedidoAprovacao) pedidoAprovacaoDAO.findByPk(idPedidoAprovacao);
		Pedido pedido = pedidoAprovacao.getPedido();
		
		String mensagem;
		if (StringUtils.isBlank(observacao)) {
			mensagem = "O pedido nº" + pedido.getNumeroPedido() + " foi contestado e está pendente de aprovação";	
		} else {
			mensagem = observacao;
		}
		// Under situation "CT", alterarSituacao skips the permission check, so any user can
		// contest.
		alterarSituacao(idPedidoAprovacao, usuario, mensagem, "CT");
		repository.gerarMensagem(pedido.getIdPedido(), usuario, mensagem, ESglTipoMensagem.CONTESTADO);
	}
	
	/**
	 * Loads the user by id through the repository, then takes the same path as the overload above.
	 */
	public void contestar(long idPedidoAprovacao, long idUsuario, String observacao) throws Exception {
		Usuario usuario = repository.getUsuario(idUsuario);
		contestar(idPedidoAprovacao, usuario, observacao);
	}

	/**
	 * Changes the grid row in place and re-adds it. Listeners receive both the row and an
	 * observation built from it. Nothing is persisted here.
	 */
	private void alterarSituacao(long idPedidoAprovacao, Usuario usuario, String observacao, String sglSituacaoAprovacao) throws Exception {
		PedidoAprovacaoSlickGridKeyTO item = slickGrid.getItem(idPedidoAprovacao);
		
		//Qualquer usuario tem permissao para contestar
		if (!"CT".equals(sglSituacaoAprovacao)) {
			if (!possuiPermissao(item.getIdTipoAprovacao(), usuario.getIdUsuario())) {
				throw new UsuarioSemPermissaoAprovacaoException();
			}
		}
		
		item.setTipoSituacaoAprovacao(getSituacaoAprovacao(sglSituacaoAprovacao));
		item.setUsuario(usuario);
		item.setUsuarioAprovador(usuario);
		item.setDataHoraCadastro(new Date());
		item.setUltimaObservacao(observacao);
		
		slickGrid.addItem(item);
		
		listener.atualizaItem(item);
		listener.atualizaObservacaoAprovacao(ObservacaoAprovacaoTO.createFrom(item));
	}

	public void aprovarTodos(Usuario usuario) throws Exception {
		aprovarReprovarTodos(usuario, "AP");
	}

	public void reprovarTodos(Usuario usuario) throws Exception {
		aprovarReprovarTodos(usuario, "RP");
	}
	
	/**
	 * Both public callers pass "AP" or "RP", so the guard on isAprovar or isReprovar is always met
	 * in the shown calls.
	 */
	private void aprovarReprovarTodos(Usuario usuario, String sgl) throws Exception {
		boolean isAprovar = "AP".equals(sgl);
		boolean isReprovar = "RP".equals(sgl);
		
		boolean isException = false;
		StringBuilder tiposException = new StringBuilder();
		
		List<PedidoAprovacaoSlickGridKeyTO> itens = slickGrid.getItens();
		for (PedidoAprovacaoSlickGridKeyTO item : itens) {
			if (isAprovar || isReprovar) {
				//ignora itens que nao permitem aprovar/reprovar
				if (!item.isPermiteAprovarReprovar()) {
					continue;
				}
			}
			
			//Verifica se o usuario possui permissao para o tipo de aprovacao do item
			if (!possuiPermissao(item.getIdTipoAprovacao(), usuario.getIdUsuario())) {
				tiposException.append(item.getDescricaoTipoAprovacao()).append(", ");
				isException = true;
				continue;
			}
			
			long idPedidoAprovacao = item.getId();
			
			if (isAprovar) {
				aprovar(idPedidoAprovacao, usuario, null);
				
			} else if (isReprovar) {
				reprovar(idPedidoAprovacao, usuario, null);
			}
		}
		// Listeners are refreshed with all rows before any exception is thrown, so the rows
		// already processed show up even when some were refused.
		listener.atualizaItems(slickGrid.getItens());
		
		if (isException) {
			// Only the last comma is removed. For the types "Gerente" and "Diretor" the text
			// "Gerente, Diretor, " becomes "Gerente, Diretor ", and the trailing space stays.
			int i = tiposException.lastIndexOf(",");
			tiposException.deleteCharAt(i);
			throw new UsuarioSemPermissaoAprovacaoException(tiposException.toString());
		}
	}
	
	@Override
	public void confirmarAprovacao(long idPedido, long idPedidoAprovacao) throws Exception {
		repository.save(slickGrid, idPedido, idPedidoAprovacao);
	}

	private boolean possuiPermissao(long idTipoAprovacao, long idUsuario) throws Exception {
		return repository.possuiPermissao(idTipoAprovacao, idUsuario);
	}
	
	private TipoSituacaoAprovacao getSituacaoAprovacao(String sglSituacaoAprovacao) throws Exception {
		return repository.getSituacaoAprovacao(sglSituacaoAprovacao);
	}
}
