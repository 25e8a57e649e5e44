/*
 * Runs the approval workflow for a quotation's pending approval rows, keeping a working copy of
 * the rows in an in-memory grid. buscaPedidoAprovacao or getPedidoAprovacaoDadosIniciais must fill
 * the grid first, because every later action finds its row with slickGrid.getItem. Approve, reject
 * and contest go through alterarSituacao, which checks permission, edits the row and notifies the
 * listener. Escalation edits the row directly. These actions also record a conversation message
 * through the repository right away, but the rows themselves are persisted only when
 * confirmarAprovacao passes the whole grid to repository.save.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.aprovacao;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPedidoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglTipoMensagem;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.aprovacao.facade.ICotacaoAprovacaoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.aprovacao.facade.ICotacaoAprovacaoListener;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.exception.UsuarioSemPermissaoAprovacaoException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CotacaoAprovacaoFacade implements ICotacaoAprovacaoFacade {

	/**
	 * Delegator built by EventDelegatorFactory; every row change in this class is announced
	 * through it, and getListener returns this same object cast to IEventDelegator.
	 */
	private ICotacaoAprovacaoListener listener = EventDelegatorFactory.createEventDelegator(ICotacaoAprovacaoListener.class);
	
	/**
	 * Working copy of the rows; after a row is mutated it is passed back to addItem so the grid
	 * holds the edited state that save later writes.
	 */
	private SlickGridComponent<PedidoAprovacaoSlickGridKeyTO> slickGrid = new SlickGridComponent<PedidoAprovacaoSlickGridKeyTO>(TipoAprovacao.class);
	private CotacaoAprovacaoAggregateRepository repository = new CotacaoAprovacaoAggregateRepository();
	
	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<ICotacaoAprovacaoListener> getListener() {
		return (EventDelegatorFactory.IEventDelegator<ICotacaoAprovacaoListener>) listener;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void buscaPedidoAprovacao(long idCota) throws Exception{
		IPedidoAprovacaoDAO dao = (IPedidoAprovacaoDAO) DAOFactory.getDao(PedidoAprovacao.class);
		List<PedidoAprovacaoSlickGridKeyTO> list = dao.getPedidoAprovacaoList(idCota, PedidoAprovacaoSlickGridKeyTO.class);
		slickGrid.addItens(list);
		listener.atualizaItems(list);
	}
	
	/**
	 * Loads rows by order id through the repository and fills the grid, but unlike
	 * buscaPedidoAprovacao it does not notify the listener; the rows are only returned inside the
	 * TO.
	 */
	public PedidoAprovacaoDadosIniciaisTO getPedidoAprovacaoDadosIniciais(long idPedido) throws Exception{
		
		List<PedidoAprovacaoSlickGridKeyTO> list = repository.getList(idPedido);
		slickGrid.addItens(list);
		
		PedidoAprovacaoDadosIniciaisTO dados = new PedidoAprovacaoDadosIniciaisTO();
		for (PedidoAprovacaoSlickGridKeyTO to : list)
		{
			dados.addPedidoAprovacaoSlickGridKeyTO(to);
		}
		
		return dados;
	}

	public List<ObservacaoAprovacaoTO> getObservacaoAprovacaoTOList(long idPedidoAprovacao) throws Exception
	{
		return repository.getObservacaoAprovacaoTOList(idPedidoAprovacao);
	}
	
	
	@Override
	public void aprovar(long idPedidoAprovacao, Usuario usuario, String observacao) throws Exception
	{
		
		@SuppressWarnings("unchecked")
		IPedidoAprovacaoDAO pedidoAprovacaoDAO = (IPedidoAprovacaoDAO) DAOFactory.getDao(PedidoAprovacao.class);
		PedidoAprovacao pedidoAprovacao = (PedidoAprovacao) pedidoAprovacaoDAO.findByPk(idPedidoAprovacao);
		Cota cota = pedidoAprovacao.getCota();
		
		String mensagem;
		// A blank observation becomes a default text with the quotation number, e.g. number 123
		// gives "A cotação nº123 foi aprovada".
		if (StringUtils.isBlank(observacao)) {
			mensagem = "A cotação nº" + cota.getNumeroCota() + " foi aprovada";
		} else {
			mensagem = observacao;
		}
		// Runs before gerarMensagem, so a permission failure throws before any message is
		// recorded.
		alterarSituacao(idPedidoAprovacao, usuario, mensagem, "AP");
		repository.gerarMensagem(cota.getIdCota(), usuario, mensagem, ESglTipoMensagem.APROVADO);
	}

	
	@Override
	public void subirAlcadaAprovacao(long idPedidoAprovacao, Usuario usuarioLogado, String observacao) throws Exception
	{
		// Reads the row from the grid, so the rows must already be loaded; unlike approve, reject
		// and contest, there is no permission check here.
		PedidoAprovacaoSlickGridKeyTO item = slickGrid.getItem(idPedidoAprovacao);

		String tipoAprovacaoAnterior = item.getDescricaoTipoAprovacao();

		Long idTipoAprovacaoSuperior = item.getIdTipoAprovacaoSuperior();
		// Both a missing superior level id and an id that finds no TipoAprovacao raise the same
		// exception.
		if (idTipoAprovacaoSuperior == null) {
			throw new UsuarioSemPermissaoAprovacaoException("Alçada superior nao existe");
		}

		@SuppressWarnings("unchecked")
		TipoAprovacao tipoAprovacaoSuperior = (TipoAprovacao)DAOFactory.getDao(TipoAprovacao.class).findByPk(idTipoAprovacaoSuperior);

		if (tipoAprovacaoSuperior == null) {
			throw new UsuarioSemPermissaoAprovacaoException("Alçada superior nao existe");
		}


		@SuppressWarnings("unchecked")
		IPedidoAprovacaoDAO pedidoAprovacaoDAO = (IPedidoAprovacaoDAO) DAOFactory.getDao(PedidoAprovacao.class);
		PedidoAprovacao pedidoAprovacao = (PedidoAprovacao) pedidoAprovacaoDAO.findByPk(idPedidoAprovacao);
		Cota cota = pedidoAprovacao.getCota();


		String mensagem;
		if (StringUtils.isBlank(observacao))
		{
			mensagem = "Alterada a alçada de aprovação da cotação nº" + cota.getNumeroCota() + " de "+tipoAprovacaoAnterior+" para "+tipoAprovacaoSuperior.getDescricao();
		} else {
			mensagem = observacao;											  
		}
		// Clearing the superior id means a second escalation of the same row fails at the null
		// check.
		item.setIdTipoAprovacaoSuperior(null);
		item.setIdTipoAprovacao(tipoAprovacaoSuperior.getIdTipoAprovacao());
		item.setDescricaoTipoAprovacao(tipoAprovacaoSuperior.getDescricao());


		// Blocks further approve or reject on this row, and aprovarReprovarTodos skips it. The
		// situation is left unchanged; only the approval level moves.
		item.setPermiteAprovarReprovar(false);
		item.setUsuario(usuarioLogado);
		item.setUsuarioAprovador(usuarioLogado);
		item.setDataHoraCadastro(new Date());
		item.setUltimaObservacao(mensagem);

		slickGrid.addItem(item);		

		listener.atualizaItem(item);
		listener.atualizaObservacaoAprovacao(ObservacaoAprovacaoTO.createFrom(item));

		// Passes the quotation, the logged user and the new level's id to the repository, then
		// records the message as a plain MENSAGEM rather than a status message.
		repository.adicionarUsuario(cota.getIdCota(), usuarioLogado.getIdUsuario(), tipoAprovacaoSuperior.getIdTipoAprovacao());
		repository.gerarMensagem(cota.getIdCota(), usuarioLogado, mensagem, ESglTipoMensagem.MENSAGEM);


	}
	
	@Override
	public void reprovar(long idPedidoAprovacao, Usuario usuario, String observacao) throws Exception
	{
		
		@SuppressWarnings("unchecked")
		IPedidoAprovacaoDAO pedidoAprovacaoDAO = (IPedidoAprovacaoDAO) DAOFactory.getDao(PedidoAprovacao.class);
		PedidoAprovacao pedidoAprovacao = (PedidoAprovacao) pedidoAprovacaoDAO.findByPk(idPedidoAprovacao);
		Cota cota = pedidoAprovacao.getCota();
		String mensagem;
		if (StringUtils.isBlank(observacao)) {
			mensagem = "A cotação nº" + cota.getNumeroCota() + " foi reprovada";
		} else {
			mensagem = observacao;
		}
		alterarSituacao(idPedidoAprovacao, usuario, mensagem, "RP");
		repository.gerarMensagem(cota.getIdCota(), usuario, mensagem, ESglTipoMensagem.REPROVADO);
	}
	
	@Override
	public void contestar(long idPedidoAprovacao, Usuario usuario, String observacao) throws Exception{

		@SuppressWarnings("unchecked")
		IPedidoAprovacaoDAO pedidoAprovacaoDAO = (IPedidoAprovacaoDAO) DAOFactory.getDao(PedidoAprovacao.class);
		PedidoAprovacao pedidoAprovacao = (PedidoAprovacao) pedidoAprovacaoDAO.findByPk(idPedidoAprovacao);
		Cota cota = pedidoAprovacao.getCota();
		String mensagem;
		if (StringUtils.isBlank(observacao)) {
			mensagem = "A cotação nº"+cota.getNumeroCota()+" foi contestada e está pendente de aprovação";
		} else {
			mensagem = observacao;
		}
		alterarSituacao(idPedidoAprovacao, usuario, mensagem, "CT");
		repository.gerarMensagem(cota.getIdCota(), usuario, mensagem, ESglTipoMensagem.CONTESTADO);
	}

	/**
	 * Overload that resolves the user by id through the repository before contesting.
	 */
	public void contestar(long idPedidoAprovacao, long idUsuario, String observacao) throws Exception{
		Usuario usuario = repository.getUsuario(idUsuario);
		contestar(idPedidoAprovacao, usuario, observacao);
	}
	
	/**
	 * Shared by approve ("AP"), reject ("RP") and contest ("CT"); the code is turned into a
	 * TipoSituacaoAprovacao by the repository.
	 */
	private void alterarSituacao(long idPedidoAprovacao, Usuario usuario, String observacao, String sgl) throws Exception
	{
		PedidoAprovacaoSlickGridKeyTO item = slickGrid.getItem(idPedidoAprovacao);
		// contestação não exige permissão no tipo de aprovação
		if (!"CT".equals(sgl)) {
			// Permission is checked against the row's current approval level, so after an
			// escalation it is checked against the superior level.
			if (!possuiPermissao(item.getIdTipoAprovacao(), usuario.getIdUsuario()))
			{
				throw new UsuarioSemPermissaoAprovacaoException();
			}
		}
		item.setTipoSituacaoAprovacao(getSituacaoAprovacao(sgl));
		item.setUsuario(usuario);
		item.setUsuarioAprovador(usuario);
		item.setDataHoraCadastro(new Date());
		item.setUltimaObservacao(observacao);
		
		slickGrid.addItem(item);
		listener.atualizaItem(item);
		listener.atualizaObservacaoAprovacao(ObservacaoAprovacaoTO.createFrom(item));
	}
	
	public void aprovarTodos(Usuario usuario) throws Exception{
		aprovarReprovarTodos(usuario,"AP");
	}
	
	public void reprovarTodos(Usuario usuario) throws Exception{
		aprovarReprovarTodos(usuario, "RP");
	}
	
	/**
	 * Both callers pass "AP" or "RP", so the first condition in the loop is always true and rows
	 * with permiteAprovarReprovar false are skipped without error. Unlike alterarSituacao, this
	 * method does not set usuarioAprovador or ultimaObservacao, and every updated row gets the
	 * same timestamp.
	 */
	private void aprovarReprovarTodos(Usuario usuario, String sgl) throws Exception{
		
		boolean isAprovar = "AP".equals(sgl);
		boolean isReprovar = "RP".equals(sgl);
		boolean isException = false;
		StringBuilder tiposException=new StringBuilder();
		
		List<PedidoAprovacaoSlickGridKeyTO> itens = slickGrid.getItens();
		Date currentDate = new Date();
		
		for (PedidoAprovacaoSlickGridKeyTO to : itens)
		{	
			if ((isAprovar || isReprovar) && !to.isPermiteAprovarReprovar() ){
				continue;
			}
			// A row without permission is not fatal at this point: its level description is
			// collected, and the remaining permitted rows are still updated.
			if (!possuiPermissao(to.getIdTipoAprovacao(), usuario.getIdUsuario()))
			{
				tiposException.append(to.getDescricaoTipoAprovacao()).append(", ");
				isException = true;
				continue;
			}
			
			to.setTipoSituacaoAprovacao(getSituacaoAprovacao(sgl));
			to.setUsuario(usuario);
			to.setDataHoraCadastro(currentDate);
			slickGrid.addItem(to);
			
		}
		
		// The listener receives the full list before any exception is thrown, so a partial update
		// is already visible when the exception is raised.
		listener.atualizaItems(slickGrid.getItens());
		if (isException)
		{
			// Removes only the last comma, keeping its trailing space, e.g. "Gerente, Diretor, "
			// becomes "Gerente, Diretor ".
			tiposException.deleteCharAt(tiposException.lastIndexOf(","));
			throw new UsuarioSemPermissaoAprovacaoException(tiposException.toString());
		}
	}
	

	/**
	 * Persistência dos dados da aprovação
	 * @param idCota
	 * @param idPedidoAprovacao
	 * @throws Exception
	 */
	@Override
	public void confirmarAprovacao(long idCota, long idPedidoAprovacao) throws Exception {
		// Writes the whole grid for the quotation and approval id. Until this call, the row edits
		// made by the other methods exist only in memory.
		repository.save(slickGrid, idCota, idPedidoAprovacao);
	}
	
	/**
	 * Delegates to the repository on every call, including once per row inside
	 * aprovarReprovarTodos.
	 */
	private boolean possuiPermissao(long idTipoAprovacao, long idUsuario) throws Exception{
		return repository.possuiPermissao(idTipoAprovacao, idUsuario);
	}
	
	private TipoSituacaoAprovacao getSituacaoAprovacao(String sglSituacaoAprovacao) throws Exception{
		return repository.getSituacaoAprovacao(sglSituacaoAprovacao);
	}

	
}
