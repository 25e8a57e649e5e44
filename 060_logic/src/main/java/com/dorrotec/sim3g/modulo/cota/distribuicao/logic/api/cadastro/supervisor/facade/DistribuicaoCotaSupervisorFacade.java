/*
 * Backs the screen that splits a quota (Cota) among supervisors. Rows are loaded from the
 * repository or DAO into an in-memory SlickGridComponent, edited there, and persisted through
 * DistribuicaoCotaSupervisorSlickGridDAO. Most operations push their results to the client through
 * the listener event delegator instead of returning them, and refresh the three totals after each
 * change. Product id and presentation quantity are cached by the two-argument getList, and
 * atualizarCota, addCota and save read that cached state, so that load has to run first. A row's
 * percentage is its saldoDisponivel as a share of the summed saldoDisponivel, kept to two
 * decimals.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.cadastro.supervisor.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ICotaDAO;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.facade.IDistribuicaoCotaSupervisorFacade;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.listener.IDistribuicaoCotaSupervisorListener;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.to.DistribuicaoCotaSuperiorDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.to.DistribuicaoCotaSupervisorTO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.cadastro.supervisor.dao.DistribuicaoCotaSupervisorSlickGridDAO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.cadastro.supervisor.repository.DistribuicaoCotaSupervisorRepository;
import com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.listagem.repository.DistribuicaoCotaListagemRepository;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IUsuarioSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

public class DistribuicaoCotaSupervisorFacade implements IDistribuicaoCotaSupervisorFacade {
	/**
	 * Taken from the first loaded row; it stays 0 if the load returns nothing, and it is passed to
	 * the save DAO.
	 */
	private long idProduto;
	/**
	 * Unit size that saldoDisponivel is rounded up to a multiple of; it is set only by the
	 * two-argument getList.
	 */
	private java.math.BigDecimal quantidadeApresentacao;
	private Logger logger = Log.getLogger(DistribuicaoCotaSupervisorFacade.class);
	private long idUsuario;
	/**
	 * Proxy from EventDelegatorFactory; each call on it becomes a client-side update, and
	 * getEventDelegator exposes it.
	 */
	private IDistribuicaoCotaSupervisorListener listener;
	private DistribuicaoCotaSupervisorRepository repository;
	/**
	 * Working copy of the rows, including original values and error rows, shared by edits,
	 * searches and save.
	 */
	private SlickGridComponent<DistribuicaoCotaSupervisorTO> slickGrid;
	private long idCota;

	public DistribuicaoCotaSupervisorFacade(long idCota, long idUsuario) throws WSException {
		this.idUsuario = idUsuario;
		this.listener = EventDelegatorFactory.createEventDelegator(IDistribuicaoCotaSupervisorListener.class);
		this.repository = new DistribuicaoCotaSupervisorRepository();
		this.slickGrid = new SlickGridComponent<DistribuicaoCotaSupervisorTO>(Cota.class,
				DistribuicaoCotaSupervisorTO.class);
		this.idCota = idCota;
	}

	/**
	 * Loads the rows and returns them with totals in one object instead of pushing them through
	 * the listener; unlike getList, it leaves the grid and quantidadeApresentacao untouched.
	 */
	public DistribuicaoCotaSuperiorDadosIniciaisTO getDadosIniciais() throws WSException {
		DistribuicaoCotaSuperiorDadosIniciaisTO to = new DistribuicaoCotaSuperiorDadosIniciaisTO();
		List<DistribuicaoCotaSupervisorTO> cotas = repository.getDistribuicaoCotaSupervisorList(idUsuario, idCota);
		if (cotas != null && cotas.size() > 0) {
			this.idProduto = cotas.get(0).getIdProduto();
		}
		// The raw cast lets the supervisor rows reach the repository's shared total helpers.
		BigDecimal saldoInicial = DistribuicaoCotaListagemRepository.calculaSaldoDisponivelTotal((List) cotas);
		calcularPercentuais(cotas, saldoInicial);
		to.setItens(cotas);
		this.atualizarTotalizadores(to, cotas);
		return to;
	}

	private void atualizarTotalizadores(DistribuicaoCotaSuperiorDadosIniciaisTO to, List cotas) {
		to.setTotalPercentualCota(DistribuicaoCotaListagemRepository.calculaPercentualTotalFormatado(cotas));
		to.setTotalSaldoInicio(DistribuicaoCotaListagemRepository.calculaSaldoInicioTotalFormatado(cotas));
		to.setTotalSaldoDisponivel(DistribuicaoCotaListagemRepository.calculaSaldoDisponivelTotalFormatado(cotas));
	}

	/**
	 * Rounds the edited saldoDisponivel up to a whole number of presentation units, then rebuilds
	 * every row's percentage from the new grand total. Example: 37 with quantidadeApresentacao 12
	 * gives 37/12 = 3.08, ceiling 4, so 48; if the other rows sum to 52, the edited row becomes
	 * 48.00 percent.
	 */
	public void atualizarCota(DistribuicaoCotaSupervisorTO to) {
		BigDecimal saldoDisponiveltotal = BigDecimal.ZERO;
		BigDecimal quantidadeMultipla = to.getSaldoDisponivel().divide(quantidadeApresentacao, 0,
				RoundingMode.CEILING);
		to.setSaldoDisponivel(quantidadeMultipla.multiply(quantidadeApresentacao));
		for (DistribuicaoCotaSupervisorTO cotaSupervisor : slickGrid.getItens()) {
			if (cotaSupervisor.getId() != to.getId()) {
				saldoDisponiveltotal = saldoDisponiveltotal.add(cotaSupervisor.getSaldoDisponivel());
			}
		}
		// The edited value stands in for the grid's old value of the same id in the total.
		saldoDisponiveltotal = saldoDisponiveltotal.add(to.getSaldoDisponivel());
		for (DistribuicaoCotaSupervisorTO cotaSupervisor : slickGrid.getItens()) {
			if (cotaSupervisor.getId() == to.getId()) {
				cotaSupervisor.setSaldoDisponivel(to.getSaldoDisponivel());
			}
			// An all-zero total sets every percentage to zero instead of dividing by zero.
			cotaSupervisor.setPercentualCota(saldoDisponiveltotal.signum() == 0 ? BigDecimal.ZERO
					: cotaSupervisor.getSaldoDisponivel().multiply(DecimalUtils.cem())
							.divide(saldoDisponiveltotal, 2, RoundingMode.HALF_UP));
		}
	}

	public EventDelegatorFactory.IEventDelegator<IDistribuicaoCotaSupervisorListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IDistribuicaoCotaSupervisorListener>) (this.listener);
	}

	/**
	 * Main load: fills the grid, caches the product data needed later for rounding and saving, and
	 * publishes the count, rows and totals.
	 */
	public void getList(Long idCota, Long idUsuario) throws Exception {
		List<DistribuicaoCotaSupervisorTO> cotas = repository.getDistribuicaoCotaSupervisorList(idUsuario, idCota);
		if (cotas != null && cotas.size() > 0) {
			this.idProduto = cotas.get(0).getIdProduto();
		}
		BigDecimal saldoInicial = DistribuicaoCotaListagemRepository.calculaSaldoDisponivelTotal((List) cotas);
		calcularPercentuais(cotas, saldoInicial);
		slickGrid.addItens(cotas);
		Produto produto = DistribuicaoCotaListagemRepository.getProdutoCota(idCota);
		this.quantidadeApresentacao = produto.getQuantidadeApresentacao();
		this.listener.atualizaCount(cotas.size());
		this.listener.atualizaItems(cotas);
		this.atualizarTotalizadores(cotas);
	}

	/**
	 * Leaves percentages as they came when the base total is null, zero or negative. Uses
	 * HALF_EVEN, while edits use HALF_UP; for example, 1 of 3 gives 100/3 = 33.33 either way.
	 */
	private void calcularPercentuais(List<DistribuicaoCotaSupervisorTO> cotas, BigDecimal saldoInicial) {
		if (saldoInicial != null && saldoInicial.compareTo(BigDecimal.ZERO) > 0) {
			for (DistribuicaoCotaSupervisorTO distribuicaoCotaSupervisorTO : cotas) {
				distribuicaoCotaSupervisorTO.setPercentualCota(distribuicaoCotaSupervisorTO.getSaldoDisponivel()
						.multiply(DecimalUtils.cem()).divide(saldoInicial, 2, RoundingMode.HALF_EVEN));
			}
		}
	}

	/**
	 * Search by term: fetches the first 25 matching rows and, separately, the first 25 unfiltered
	 * rows, whose saldo total serves as the percentage base, so a filtered row keeps its share of
	 * the unfiltered page. Afterwards the grid holds only the matches.
	 */
	public void getList(Long idCota, String termo, Long idUsuario) throws Exception {
		ICotaDAO cotaDao = (ICotaDAO) DAOFactory.getDao(Cota.class);
		List cotasFiltradas = cotaDao.getDistribuicaoCotaSupervisorList(idCota, idUsuario, termo, null, 0, 25,
				DistribuicaoCotaSupervisorTO.class);
		List<DistribuicaoCotaSupervisorTO> cotas = cotaDao.getDistribuicaoCotaSupervisorList(idCota, idUsuario, null,
				null, 0, 25, DistribuicaoCotaSupervisorTO.class);
		slickGrid.clearItens();
		slickGrid.addItens(cotasFiltradas);
		DistribuicaoCotaListagemRepository.calculaSaldoDisponivelTotal(cotasFiltradas);
		BigDecimal saldoTotal = DistribuicaoCotaListagemRepository.calculaSaldoDisponivelTotal((List) cotas);
		calcularPercentuais(cotasFiltradas, saldoTotal);
		listener.atualizaCount(cotasFiltradas.size());
		listener.atualizaItems(cotasFiltradas);
		atualizarTotalizadores(cotasFiltradas);
	}

	public void atualizarTotais() {
		atualizarTotalizadores(slickGrid.getItens());
	}

	/**
	 * Pushes the three formatted totals under the field names the client expects.
	 */
	private void atualizarTotalizadores(List cotas) {
		listener.atualizarValor("totalPercentualCota",
				DistribuicaoCotaListagemRepository.calculaPercentualTotalFormatado(cotas));
		listener.atualizarValor("totalSaldoInicio",
				DistribuicaoCotaListagemRepository.calculaSaldoInicioTotalFormatado(cotas));
		listener.atualizarValor("totalSaldoDisponivel",
				DistribuicaoCotaListagemRepository.calculaSaldoDisponivelTotalFormatado(cotas));
	}

	public String getProdutoCota(long idCota) {
		return DistribuicaoCotaListagemRepository.getDescricaoProdutoCota(idCota);
	}

	/**
	 * Adds a new row or applies an edit to an existing one; an edit with an unchanged
	 * saldoDisponivel only republishes the row.
	 */
	public void addCota(DistribuicaoCotaSupervisorTO to) throws WSException, ValidationException {
		// Keeps the product id of the stored row, since the incoming TO may lack it.
		if (slickGrid.getItensOriginais().containsKey(to.getId())) {
			to.setIdProduto(
					slickGrid.getItensOriginais().get(to.getId()).getIdProduto());
		}
		if (slickGrid.getItem(to.getId()) != null) {
			if (slickGrid.getItem(to.getId()).getSaldoDisponivel().compareTo(to.getSaldoDisponivel()) != 0) {
				BigDecimal saldoDisponiveltotal = BigDecimal.ZERO;
				// Same rounding up to presentation multiples as atualizarCota; the grid entry is
				// then replaced by the incoming TO.
				BigDecimal quantidadeMultipla = to.getSaldoDisponivel().divide(quantidadeApresentacao, 0,
						RoundingMode.CEILING);
				to.setSaldoDisponivel(quantidadeMultipla.multiply(quantidadeApresentacao));
				for (DistribuicaoCotaSupervisorTO cotaSupervisor : slickGrid.getItens()) {
					if (cotaSupervisor.getId() != to.getId()) {
						saldoDisponiveltotal = saldoDisponiveltotal.add(cotaSupervisor.getSaldoDisponivel());
					} else {
						slickGrid.addItem(to);
					}
				}
				saldoDisponiveltotal = saldoDisponiveltotal.add(to.getSaldoDisponivel());
				for (DistribuicaoCotaSupervisorTO cotaSupervisor : slickGrid.getItens()) {
					cotaSupervisor.setPercentualCota(saldoDisponiveltotal.signum() == 0 ? BigDecimal.ZERO
							: cotaSupervisor.getSaldoDisponivel().multiply(DecimalUtils.cem())
									.divide(saldoDisponiveltotal, 2, RoundingMode.HALF_UP));
					// Re-adding each row writes the new percentage back into the grid's item
					// store.
					slickGrid.addItem(cotaSupervisor);
				}
				// Tells the client that unsaved changes exist.
				listener.atualizarFlag("modificouItens", true);
			}
			listener.atualizaItem(slickGrid.getItem(to.getId()));
		} else {
			slickGrid.addItem(to);
			listener.atualizaItem(to);
		}
		listener.atualizaItems(slickGrid.getItens());
		this.atualizarTotalizadores(slickGrid.getItens());
	}

	/**
	 * Publishes the saldo fields for the row being edited. The initial balance always comes from
	 * the repository. The available balance comes from the grid when the row is loaded there, so
	 * unsaved edits show; otherwise it comes from the repository. The used balance starts at zero.
	 */
	public void getSaldoCota(Long id, Long idSupervisor, Long idCota) throws WSException {
		Map<String, BigDecimal> mapSaldos = DistribuicaoCotaListagemRepository.getSaldoCota(idSupervisor, idCota,
				0L);
		listener.atualizarValor("saldoInicial", mapSaldos.get("saldoInicial"));
		if (slickGrid.getIdItens().contains(id)) {
			listener.atualizarValor("saldoDisponivel", slickGrid.getItem(id).getSaldoDisponivel());
		} else {
			listener.atualizarValor("saldoDisponivel", mapSaldos.get("saldoDisponivel"));
		}
		listener.atualizarValor("saldoUtilizado", BigDecimal.ZERO);
	}

	public void validarRedirecionar(String id) {
		List<String> listaErros = new ArrayList<String>();
	}

	/**
	 * Persists the selected grid rows. Redirect ids are sent only when the item to redirect has a
	 * nonzero id and no row failed. The finally block reports errors, removals, saved rows and
	 * totals even when saving throws.
	 */
	public void save(Long[] ids, DistribuicaoCotaSupervisorTO itemRedirecionar, boolean validar) throws Exception {
		DistribuicaoCotaSupervisorSlickGridDAO slickGridDao = new DistribuicaoCotaSupervisorSlickGridDAO(slickGrid,
				listener, idCota, idProduto, quantidadeApresentacao);
		try {
			slickGridDao.save(ids);
			if (itemRedirecionar != null && itemRedirecionar.getId() != 0l && slickGrid.getItensComErro().size() == 0) {
				listener.atualizarId("redirecionarIdSupervisor", itemRedirecionar.getSupervisor().getId());
				listener.atualizarId("redirecionarSupervisor",
						slickGrid.getItensOriginais()
								.get(itemRedirecionar.getId()).getSupervisor().getDescricao());
				listener.atualizarId("redirecionarCota", String.valueOf(idCota));
			}
			listener.atualizaItemsError(slickGrid.getItensComErro());
		} finally {
			List<DistribuicaoCotaSupervisorTO> listTO = slickGridDao.getSavedSuccessList();
			List<DistribuicaoCotaSupervisorTO> removidos = slickGridDao.getDeletedSuccessList();
			this.listener.atualizaItemsError(slickGrid.getItensComErro());
			this.listener.atualizaItemsRemovidos(removidos);
			this.listener.atualizaItems(listTO);
			this.atualizarTotalizadores(slickGrid.getItens());
			// Both flags are raised whenever at least one row was saved.
			if (listTO != null && listTO.size() > 0) {
				listener.atualizarFlag("cotaGravada", true);
			}
			if (listTO != null && listTO.size() > 0) {
				listener.atualizarFlag("exibirMensagemRedirecionar", true);
			}
		}
	}

	public void removerCota(Long id) throws WSException {
		slickGrid.remove(id);
	}

	/**
	 * Creates one empty row per chosen supervisor, with a freshly generated id and zero balances.
	 * A supervisor whose lookup fails is logged and skipped, and the rest still get rows. Null
	 * input does nothing.
	 */
	public void addFiliais(Set<Long> idsFiliais) {
		if (idsFiliais != null) {
			List<DistribuicaoCotaSupervisorTO> novasCotaSupervisor = new ArrayList<DistribuicaoCotaSupervisorTO>();
			for (Long idSupervisor : idsFiliais) {
				DistribuicaoCotaSupervisorTO to = new DistribuicaoCotaSupervisorTO();
				try {
					to.setSupervisor(UsuarioQueryBuilder.and().idUsuario(idSupervisor).getComboTO());
					to.setPercentualCota(BigDecimal.ZERO);
					to.setSaldoInicio(BigDecimal.ZERO);
					to.setSaldoDisponivel(BigDecimal.ZERO);
					to.setId(ModelUtil.generateId(Cota.class));
					novasCotaSupervisor.add(to);
					slickGrid.addItem(to);
				} catch (DAOException e) {
					logger.error("Não foi encontrada o Supervisor com o id" + idSupervisor, e);
				} catch (WSException e) {
					e.printStackTrace();
				}
			}
			// New rows are sent marked as modified, then the full grid list follows.
			listener.atualizaItems(novasCotaSupervisor, "itensModificados");
			listener.atualizaItems(slickGrid.getItens());
			this.atualizarTotalizadores(slickGrid.getItens());
		}
	}

	/**
	 * Searches users of the SU profile for the picker, leaving out supervisors already in the
	 * grid.
	 */
	public void searchUsuario(IParams params, long idUsuario) throws Exception {
		// A missing array parameter becomes an empty list.
		List<String> fieldList = Arrays
				.asList(params.getStringArray("fieldsSearch[]") == null ? new String[] {}
						: params.getStringArray("fieldsSearch[]"));
		List<String> fieldGridList = Arrays
				.asList(params.getStringArray("fieldsGrid[]") == null ? new String[] {}
						: params.getStringArray("fieldsGrid[]"));
		boolean searchShortcut = params.getBoolean("searchShortcut");
		String ordenarPor = params.getString("ordenarPor");
		IUsuarioSearchStrategy strategy = ServiceManager.get(IUsuarioSearchStrategy.class);
		UsuarioQueryBuilder query = (UsuarioQueryBuilder) strategy.getQuery(fieldList, params, idUsuario);
		query.sglPerfilAcesso("SU");
		// The count is read before paging, so it covers the whole match rather than one page.
		int count = query.getCount();
		// Shortcut searches skip paging and ordering; full searches default to offset 0 and 25
		// rows.
		if (!searchShortcut) {
			query.setFirstResult(params.getInteger("first", 0));
			query.setMaxResults(params.getInteger("rowsPg", 25));
			query.setOrder(new QueryOrder(ordenarPor));
		}
		Set<Long> idsUsuarios = new HashSet<Long>();
		for (DistribuicaoCotaSupervisorTO to : slickGrid.getItens()) {
			idsUsuarios.add(to.getSupervisor().getIdLong());
		}
		query.not_in("idUsuario", idsUsuarios);
		List<TableTO> toList = strategy.getResult(query, searchShortcut, fieldGridList,
				new ArrayList<>(0), Class.forName(Usuario.class.getName().toString()), -1L);
		if (searchShortcut)
			listener.serializeSearchShortcut(toList);
		else {
			listener.serializeSearchGrid(toList, fieldGridList, count);
		}
	}
}
