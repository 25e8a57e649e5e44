/*
 * Drives two editable grids: ProjetoAgrAreaLocacao rows for one projeto agrícola, and
 * ProjetoAgrAreaLocatario rows for one locação. Each loading method queries a DAO and puts the
 * rows into the matching SlickGridComponent. It then pushes the rows, the count and the combo
 * options to the client through the event-delegator listeners. add, delete and cancel work on the
 * grid's rows, and save hands the chosen ids to a grid DAO that writes them. Every locatário
 * method uses slickGridLocatario or idProjetoAreaAgricola, and only instanceLocatario sets them,
 * so that call must come first.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.locacao.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IContatoPessoaDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaLocacaoDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaLocatarioDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.dao.api.ITipoLocacaoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoLocacao;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.ExcluirProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.locacao.facade.IProjetoAgricolaLocacaoFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.locacao.listener.IProjetoAgricolaLocacaoListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.locacao.listener.IProjetoAgricolaLocatarioListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.locacao.to.ProjetoAgricolaLocacaoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.locacao.to.ProjetoAgricolaLocatarioTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class ProjetoAgricolaLocacaoFacade implements IProjetoAgricolaLocacaoFacade {

	/**
	 * Current user. add and addLocatario stamp it onto each TO when it is not null, and
	 * validaRemover uses it for the permission check.
	 */
	private Long idUsuario;
	private Long idProjetoAgricola;
	private IProjetoAgricolaLocacaoListener listener;
	private IProjetoAgricolaLocatarioListener listenerLocatario;
	/**
	 * Holds the locação rows loaded by getList and the rows changed by add, delete and cancelar;
	 * save reads it through ProjetoAgricolaLocacaoGridDAO.
	 */
	private SlickGridComponent<ProjetoAgricolaLocacaoTO> slickGrid;
	/**
	 * Null until instanceLocatario runs. Each such call replaces it with a fresh grid, so the rows
	 * of the earlier grid are no longer reachable here.
	 */
	private SlickGridComponent<ProjetoAgricolaLocatarioTO> slickGridLocatario;
	private Long idProjetoAreaAgricola;

	public ProjetoAgricolaLocacaoFacade(Long idUsuario, Long idProjetoAgricola) throws Exception {
		this.idUsuario = idUsuario;
		this.idProjetoAgricola = idProjetoAgricola;

		// getEventDelegator and getEventDelegatorLocatario return these same objects cast to
		// IEventDelegator, so each delegator serves both to send events here and to be handed to
		// the client side.
		this.listener = EventDelegatorFactory.createEventDelegator(IProjetoAgricolaLocacaoListener.class);
		this.listenerLocatario = EventDelegatorFactory.createEventDelegator(IProjetoAgricolaLocatarioListener.class);
		// Only the locação grid is created here; the locatário grid is created by
		// instanceLocatario.
		this.slickGrid = new SlickGridComponent<ProjetoAgricolaLocacaoTO>(ProjetoAgrAreaLocacao.class);
	}

	/**
	 * Must be called before getListLocatario, addLocatario, cancelarLocatario, saveLocatario or
	 * deleteLocatario, which all dereference slickGridLocatario.
	 */
	@Override
	public void instanceLocatario(Long idProjetoAreaAgricola) {
		this.slickGridLocatario = new SlickGridComponent<ProjetoAgricolaLocatarioTO>(ProjetoAgrAreaLocatario.class);
		this.idProjetoAreaAgricola = idProjetoAreaAgricola;
	}

	@Override
	public void getList() throws WSException {
		// Unfiltered first page: every filter is null, with first 0 and rowsPg 25.
		getList(null, null, null, null, null, null, null, null, null, 0, 25);
	}

	@Override
	public void getList(String termo, Long[] projetoAgricolaArea, Date datade, Date dataate, Long[] tipoLocacao,
			String sglTipoAcordoPagamento, BigDecimal valorArrendamentoArea, String observacao, Long[] profissional, int first,
			int rowsPg) throws WSException {
		IProjetoAgrAreaLocacaoDAO dao = (IProjetoAgrAreaLocacaoDAO) DAOFactory.getDao(ProjetoAgrAreaLocacao.class);
		// Any filter may be null. The project id fixed in the constructor is always passed as the
		// restriction, and first/rowsPg select the page.
		SearchReturn sr = dao.getListByProjetoAgricola(this.idProjetoAgricola, projetoAgricolaArea, termo, datade,
				dataate, tipoLocacao, sglTipoAcordoPagamento, valorArrendamentoArea, observacao, profissional, first,
				rowsPg, ProjetoAgricolaLocacaoTO.class);

		// The page goes into the grid so that later add, save and cancel act on these rows, and is
		// then sent to the client along with the count from the same SearchReturn.
		this.slickGrid.addItens(sr.getList());

		this.listener.atualizaItems(sr.getList());
		this.listener.atualizaCount(sr.getCount().intValue());
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IProjetoAgricolaLocacaoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator) this.listener;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IProjetoAgricolaLocatarioListener> getEventDelegatorLocatario() {
		return (EventDelegatorFactory.IEventDelegator) this.listenerLocatario;
	}

	@Override
	public void cancelar(Long[] ids) throws Exception {
		this.slickGrid.cancelar(ids, new SlickGridCancelCommand(this.listener));
	}

	@Override
	public void save(Long[] ids) throws Exception {
		// A new grid DAO is built on each save, bound to the current grid, so it sees whatever
		// state the grid holds for the given ids.
		ProjetoAgricolaLocacaoGridDAO dao = new ProjetoAgricolaLocacaoGridDAO(this.slickGrid);
		dao.save(ids, new SlickGridSaveCommand(this.listener));
	}

	@Override
	public void add(ProjetoAgricolaLocacaoTO to) throws Exception {
		// Replaces the combos sent by the client with ones rebuilt from the database before the TO
		// enters the grid.
		reloadTO(to);

		// When the payment-agreement code is "TC", the area value is cleared, so a TC row added
		// here carries no valorArrendamentoArea. Other codes keep the value.
		if (to.getSglTipoAcordoPagamento() != null && to.getSglTipoAcordoPagamento().getId().equals("TC")) {
			to.setValorArrendamentoArea(null);
		}

		this.slickGrid.addItem(to);

		this.listener.atualizaItem(to);
	}

	/**
	 * Each combo with a non-null id is fetched by that id and rebuilt as (primary key, name or
	 * description); a missing combo or null id is left as sent. The user combo is overwritten with
	 * the facade's user whatever the client sent, unless idUsuario is null.
	 */
	private void reloadTO(ProjetoAgricolaLocacaoTO to) throws WSException {
		if (this.idUsuario != null) {
			IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
			Usuario usu = (Usuario) dao.findByPk(this.idUsuario);

			to.setIdUsuario(new ComboTO(usu.getPK(), usu.getNome()));
		}

		if (to.getProjetoAgricolaArea() != null && to.getProjetoAgricolaArea().getId() != null) {
			IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
			ProjetoAgricolaArea ProjArea = (ProjetoAgricolaArea) dao
					.findByPk(Long.valueOf(to.getProjetoAgricolaArea().getId()));
			to.setProjetoAgricolaArea(new ComboTO(ProjArea.getPK(), ProjArea.getDescricao()));
		}

		if (to.getTipoLocacao() != null && to.getTipoLocacao().getId() != null) {
			ITipoLocacaoDAO dao = (ITipoLocacaoDAO) DAOFactory.getDao(TipoLocacao.class);
			TipoLocacao tipoLocacao = (TipoLocacao) dao.findByPk(Long.valueOf(to.getTipoLocacao().getId()));
			to.setTipoLocacao(new ComboTO(tipoLocacao.getPK(), tipoLocacao.getDescricao()));
		}

	}

	@Override
	public void getTipoLocacaoList(String term) throws DAOException {
		ITipoLocacaoDAO dao = (ITipoLocacaoDAO) DAOFactory.getDao(TipoLocacao.class);
		List<ComboTO> list = dao.getComboTOList(term);
		// Passed through configureComboToList(list, true, false). getTipoPagamento uses true,
		// true, and the contato/parceiro lookups send the raw list.
		this.listener.atualizaComboTO(ModelUtil.configureComboToList(list, true, false));
	}

	@Override
	public void getTalhaoList(String term) throws DAOException {
		IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
		// Talhão options are limited to areas of this facade's projeto agrícola and filtered by
		// term.
		List<ComboTO> list = dao.findByProjetoAgricolaComboTO(idProjetoAgricola, term);
		this.listener.atualizaComboTO(ModelUtil.configureComboToList(list, true, false));
	}

	@Override
	public void getTipoPagamento() throws Exception {
		// Fixed set of four payment-agreement codes with localized labels. add tests the same "TC"
		// code. The list is then sorted with ComboTO's own ordering rather than kept in insertion
		// order.
		List<ComboTO> list = new LinkedList<ComboTO>();
		list.add(new ComboTO("TC", AppMessages.get("standard.agricola.comodato")));
		list.add(new ComboTO("TP", AppMessages.get("standard.agricola.percentualporarea")));
		list.add(new ComboTO("TQ", AppMessages.get("standard.agricola.quantidadeporarea")));
		list.add(new ComboTO("TV", AppMessages.get("standard.agricola.valorporarea")));
		Collections.sort(list);
		this.listener.atualizaComboTO(ModelUtil.configureComboToList(list, true, true));
	}

	@Override
	public void delete(Long id) throws Exception {
		// Validation runs first; if it throws, the grid's remove is never reached and the row
		// stays.
		validaRemover(id);
		this.slickGrid.remove(id);
	}

	/**
	 * The id must belong to a locação already in the database, since its stored area is what the
	 * permission check needs. The user is passed as a Usuario carrying only the current user's
	 * key. The check itself is delegated to ExcluirProjetoAgricolaAreaBO.
	 */
	private void validaRemover(Long id) throws Exception {
		new DAOFactory();

		IProjetoAgrAreaLocacaoDAO dao = (IProjetoAgrAreaLocacaoDAO) DAOFactory.getDao(ProjetoAgrAreaLocacao.class);
		ProjetoAgrAreaLocacao locacao = (ProjetoAgrAreaLocacao) dao.findByPk(id);

		Usuario usuario = new Usuario();
		usuario.setPK(this.idUsuario);

		new ExcluirProjetoAgricolaAreaBO().validaPermissaoExclusaoArea(locacao.getProjetoAgricolaArea(), usuario, "");

	}

	@Override
	public void getListLocatario() throws WSException {
		IProjetoAgrAreaLocatarioDAO dao = (IProjetoAgrAreaLocatarioDAO) DAOFactory
				.getDao(ProjetoAgrAreaLocatario.class);
		// Loads the locatários of the locação chosen in instanceLocatario, with no paging or
		// filter arguments.
		SearchReturn sr = dao.getListLocatarioPorArea(this.idProjetoAreaAgricola, ProjetoAgricolaLocatarioTO.class);
		this.slickGridLocatario.addItens(sr.getList());
		this.listenerLocatario.atualizaItems(sr.getList());
		this.listenerLocatario.atualizaCount(sr.getCount().intValue());

	}

	@Override
	public void getContatoPessoaList(String term) throws DAOException {
		IContatoPessoaDAO dao = (IContatoPessoaDAO) DAOFactory.getDao(ContatoPessoa.class);
		List<ComboTO> list = dao.getContatoPessoaComboTO(term);
		// The list goes to the client unchanged, unlike the locação combos, which pass through
		// configureComboToList.
		this.listenerLocatario.atualizaComboTO(list);
	}

	@Override
	public void getParceiroList(String term) throws DAOException {
		IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
		List<ComboTO> list = dao.getParceiroComboTO(term);
		this.listenerLocatario.atualizaComboTO(list);
	}

	@Override
	public void cancelarLocatario(Long[] ids) throws WSException {
		// Same flow as cancelar and save, but on the locatário grid and listener.
		this.slickGridLocatario.cancelar(ids, new SlickGridCancelCommand(this.listenerLocatario));
	}

	@Override
	public void saveLocatario(Long[] ids) throws Exception {
		ProjetoAgricolaLocatarioGridDAO dao = new ProjetoAgricolaLocatarioGridDAO(this.slickGridLocatario);
		dao.save(ids, new SlickGridSaveCommand(this.listenerLocatario));

	}

	@Override
	public void addLocatario(ProjetoAgricolaLocatarioTO to) throws Exception {
		// After the reload, the TO is linked to the locação chosen in instanceLocatario and
		// carries the database names for contato and parceiro.
		reloadTOLocatario(to);

		this.slickGridLocatario.addItem(to);

		this.listenerLocatario.atualizaItem(to);

	}

	/**
	 * Same rebuild as reloadTO, plus the link to the current locação, which is given an empty
	 * label.
	 */
	private void reloadTOLocatario(ProjetoAgricolaLocatarioTO to) throws WSException {
		if (this.idUsuario != null) {
			IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
			Usuario usu = (Usuario) dao.findByPk(this.idUsuario);

			to.setUsuario(new ComboTO(usu.getPK(), usu.getNome()));
		}

		// A locação é buscada pelo idProjetoAreaAgricola recebido em instanceLocatario.
		if (this.idProjetoAreaAgricola != null) {
			IProjetoAgrAreaLocacaoDAO dao = (IProjetoAgrAreaLocacaoDAO) DAOFactory
					.getDao(ProjetoAgrAreaLocacao.class);
			ProjetoAgrAreaLocacao proj = (ProjetoAgrAreaLocacao) dao.findByPk(this.idProjetoAreaAgricola);
			to.setProjetoAgrAreaLocacao(new ComboTO(proj.getPK(), ""));
		}

		// Contato is labelled with getNome and parceiro with getNomeParceiro.
		if (to.getContatoPessoa() != null && to.getContatoPessoa().getId() != null) {
			IContatoPessoaDAO dao = (IContatoPessoaDAO) DAOFactory.getDao(ContatoPessoa.class);
			ContatoPessoa contatoPessoa = (ContatoPessoa) dao.findByPk(Long.valueOf(to.getContatoPessoa().getId()));
			to.setContatoPessoa(new ComboTO(contatoPessoa.getPK(), contatoPessoa.getNome()));
		}

		if (to.getParceiro() != null && to.getParceiro().getId() != null) {
			IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
			Parceiro parceiro = (Parceiro) dao.findByPk(Long.valueOf(to.getParceiro().getId()));
			to.setParceiro(new ComboTO(parceiro.getPK(), parceiro.getNomeParceiro()));
		}

	}

	@Override
	public void deleteLocatario(Long id) throws WSException {
		// Removal goes straight to the grid, with no validation step.
		this.slickGridLocatario.remove(id);

	}

}
