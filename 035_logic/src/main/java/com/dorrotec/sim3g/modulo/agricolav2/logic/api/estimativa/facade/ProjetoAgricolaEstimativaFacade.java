/*
 * Backs the estimate grid of one agricultural project: rows are ProjetoAgricolaEstimativaTO
 * objects held in a SlickGridComponent, and every result goes back to the caller through listener
 * callbacks rather than return values. The lookup methods fill combos for areas, stages and
 * production types, and getList loads pages of stored estimates into the grid. add refreshes a row
 * from the database, tracks any stage change for its area, rejects a conflicting estimate and
 * otherwise stages the row, while delete checks permission before removing it. The pending stage
 * changes are shared by add, cancelar and save, and only save reports and clears them.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.estimativa.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IEstagioDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaProducaoDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.dao.api.ITipoProducaoAgricolaDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.ExcluirProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.estimativa.facade.IProjetoAgricolaEstimativaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.estimativa.listener.IProjetoAgricolaEstimativaListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.estimativa.to.ProjetoAgricolaEstimativaTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic.EstimativaLogic;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.EstagioQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ProjetoAgricolaEstimativaFacade implements
		IProjetoAgricolaEstimativaFacade {

	/**
	 * User the facade acts for: the default user of rows in reloadTO and the user whose delete
	 * permission validaRemover checks.
	 */
	private Long idUsuario;
	/**
	 * Project that scopes the area, estimate and stage queries; stage lookups use this project's
	 * crop.
	 */
	private Long idProjetoAgricola;

	/**
	 * Event delegator built for the listener interface; getEventDelegator returns this same object
	 * cast to its delegator type.
	 */
	private IProjetoAgricolaEstimativaListener listener;
	private SlickGridComponent<ProjetoAgricolaEstimativaTO> slickGrid;
	/**
	 * Pending stage changes keyed by area id and holding the chosen stage id; an entry is kept
	 * only while that stage differs from the area's stored stage.
	 */
	private Map<Long, Long> estagioAlterado;

	public ProjetoAgricolaEstimativaFacade(Long idUsuario,
			Long idProjetoAgricola) throws Exception {
		this.idUsuario = idUsuario;
		this.idProjetoAgricola = idProjetoAgricola;

		listener = EventDelegatorFactory
				.createEventDelegator(IProjetoAgricolaEstimativaListener.class);

		// Rows are edited as TOs and persisted as ProjetoAgrAreaProducao entities.
		slickGrid = new SlickGridComponent<ProjetoAgricolaEstimativaTO>(
				ProjetoAgrAreaProducao.class, ProjetoAgricolaEstimativaTO.class);

		estagioAlterado = new HashMap<Long, Long>();
	}

	@Override
	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IProjetoAgricolaEstimativaListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IProjetoAgricolaEstimativaListener>) listener;
	}

	@Override
	public void cancelar(Long[] ids) throws Exception {
		// Stage changes for the areas of the cancelled rows are dropped with the grid edits, so a
		// later save does not report stages from undone rows.
		if (ids == null) {
			estagioAlterado.clear();
		} else {
			for (Long id : ids) {
				ProjetoAgricolaEstimativaTO item = slickGrid
						.getItem(id);
				if (item != null)
					estagioAlterado.remove(item.getProjetoAgricolaArea().getIdLong());
			}
		}
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public void save(Long[] ids) throws Exception {
		// A new grid DAO is built on each save over the shared grid component, so it works on the
		// current edits.
		ProjetoAgricolaEstimativaGridDAO dao = new ProjetoAgricolaEstimativaGridDAO(
				slickGrid);

		dao.save(ids, new SlickGridSaveCommand(listener));

		// Stage changes are reported after the rows are saved, then cleared so the next save
		// starts with none.
		listener.atualizaChangeEstagio(estagioAlterado);

		estagioAlterado.clear();
	}

	@Override
	public void add(ProjetoAgricolaEstimativaTO to) throws Exception {
		// Combos are refreshed from the database first, so the checks below and the staged row use
		// stored ids and descriptions.
		reloadTO(to);

		// Stage tracking compares with the row's previous value in the grid, so it must run before
		// the row is staged.
		validaEstagio(to);

		TipoProducaoAgricola tipoProd = (TipoProducaoAgricola) DAOFactory.getDao(
				TipoProducaoAgricola.class).findByPk(
				Long.valueOf(to.getTipoProducaoAgricola().getId()));

		// A non-null result is the id of another grid row that this one conflicts with.
		Long idEstimativaExistente = validaEstimativaExistente(to, tipoProd);

		if ((idEstimativaExistente != null)
				&& (to.getId() != idEstimativaExistente.longValue())) {
			// For PV the error is raised on the date field with the conflicting row as the entity;
			// for other types it is raised on the production type field. Each inline validator
			// throws for any value, so reaching it reports the duplicate as a validation failure.
			if (tipoProd.getSglTipoProducaoAgricola().equals("PV")) {
				ProjetoAgrAreaProducao entity = new ProjetoAgrAreaProducao();
				entity.setPK(idEstimativaExistente);

				new EntityValidatorTemplate() {
					@Override
					protected void configure(Object obj) {
						get("data").add(new FieldValidator() {
							public void isValid(Object value)
									throws FieldValidationException {
								throw new FieldValidationException(
										"agricola.msg.ja.existe.estimativa.talhao",
										"estimativaExistente");
							}
						});
					}
				}.isValid(entity);
			} else {
				new EntityValidatorTemplate() {
					@Override
					protected void configure(Object obj) {
						get("tipoProducaoAgricola").add(new FieldValidator() {
							public void isValid(Object value)
									throws FieldValidationException {
								throw new FieldValidationException(
										"projetoagricola.validation.estimativa.producaoobtidaduplicidade",
										null);
							}
						});
					}
				}.isValid(true);
			}
		} else {
			// Only a row with no conflict is staged in the grid.
			slickGrid.addItem(to);
		}

		// The refreshed TO is sent back so the client shows the stored descriptions.
		listener.atualizaItem(to);
	}

	/**
	 * Returns the id of an estimate already present in the grid (modified or
	 * loaded items) that conflicts with the given one, or null when none does.
	 */
	private Long validaEstimativaExistente(ProjetoAgricolaEstimativaTO dados,
			TipoProducaoAgricola tipoProd) throws Exception {

		// PV rows conflict per area and date: among modified rows any type counts, among loaded
		// rows only the same type. Example: a PV row for area 7 dated the same day as modified row
		// 12 returns 12.
		if (tipoProd.getSglTipoProducaoAgricola().equals("PV")) {
			List<ProjetoAgricolaEstimativaTO> itensModificados = slickGrid
					.getModificados();
			for (ProjetoAgricolaEstimativaTO item : itensModificados) {
				if ((dados.getProjetoAgricolaArea().getIdLong() == item
						.getProjetoAgricolaArea().getIdLong())
						&& (DateUtil.compareTo(dados.getData(),
								item.getData()) == 0)
						&& !Objects.equals(item.getId(), dados.getId())) {
					return item.getId();
				}
			}
			List<ProjetoAgricolaEstimativaTO> itensPersistidos = slickGrid
					.getItens();
			for (ProjetoAgricolaEstimativaTO itemPersistido : itensPersistidos) {
				if ((dados.getProjetoAgricolaArea().getIdLong() == itemPersistido
						.getProjetoAgricolaArea().getIdLong())
						&& (DateUtil.compareTo(dados.getData(),
								itemPersistido.getData()) == 0)
						&& (itemPersistido.getTipoProducaoAgricola()
								.getIdLong() == tipoProd
								.getIdTipoProducaoAgricola())
						&& !Objects.equals(itemPersistido.getId(), dados.getId())) {
					return itemPersistido.getId();
				}
			}
		} else if (tipoProd.getSglTipoProducaoAgricola().equals("PO")) {
			List<ProjetoAgricolaEstimativaTO> itensModificados = this.slickGrid
					.getModificados();
			for (ProjetoAgricolaEstimativaTO item : itensModificados) {
				if ((item.getTipoProducaoAgricola().getIdLong() == tipoProd
						.getPK())
						&& (dados.getProjetoAgricolaArea().getIdLong() == item
								.getProjetoAgricolaArea().getIdLong())
						&& !Objects.equals(item.getId(), dados.getId())) {
					return item.getId();
				}
			}
			List<ProjetoAgricolaEstimativaTO> itensPersistidos = slickGrid
					.getItens();
			for (ProjetoAgricolaEstimativaTO itemPersistido : itensPersistidos) {
				if ((itemPersistido.getTipoProducaoAgricola().getIdLong() == tipoProd
						.getPK())
						&& (dados.getProjetoAgricolaArea().getIdLong() == itemPersistido
								.getProjetoAgricolaArea().getIdLong())
						&& !Objects.equals(itemPersistido.getId(), dados.getId())) {
					return itemPersistido.getId();
				}
			}
		}
		// Type codes other than PV and PO are not checked.
		return null;
	}

	/**
	 * Records a stage change for the row's area when the row is new to the grid or its stage
	 * differs from the grid's previous value; the comparison with the area's stored stage happens
	 * in addOrRemoveEstagioAlterado.
	 */
	private void validaEstagio(ProjetoAgricolaEstimativaTO to)
			throws WSException {
		ProjetoAgricolaEstimativaTO ocorrencia = slickGrid
				.getItem(to.getId());

		ProjetoAgricolaArea paa = (ProjetoAgricolaArea) DAOFactory.getDao(
				ProjetoAgricolaArea.class).findByPk(
				to.getProjetoAgricolaArea().getIdLong());
		Long newEstagio;
		if (to.getEstagio() != null) {
			newEstagio = to.getEstagio().getIdLong();
		} else {
			newEstagio = null;
		}
		Long areaEstagio;
		if (paa.getEstagio() != null) {
			areaEstagio = paa.getEstagio().getPK();
		} else {
			areaEstagio = null;
		}

		if (ocorrencia != null) {
			Long oldEstagio = (((ocorrencia.getEstagio() != null) && (ocorrencia
					.getEstagio().getId() != null)) ? Long.valueOf(ocorrencia
					.getEstagio().getIdLong()) : null);

			if (!Objects.equals(oldEstagio, newEstagio))
				addOrRemoveEstagioAlterado(paa.getPK(), newEstagio, areaEstagio);
		} else {
			addOrRemoveEstagioAlterado(paa.getPK(), newEstagio, areaEstagio);
		}
	}

	/**
	 * Example: area 5 is stored at stage 3. Choosing stage 4 stores 5 to 4, while choosing 3 again
	 * or clearing the stage removes area 5, since nothing would change.
	 */
	private void addOrRemoveEstagioAlterado(Long idArea, Long newEstagio,
			Long areaEstagio) {
		if ((newEstagio != null) && (!newEstagio.equals(areaEstagio)))
			estagioAlterado.put(idArea, newEstagio);
		else
			estagioAlterado.remove(idArea);
	}

	/**
	 * Replaces each combo sent by the client with the id and description loaded from the database,
	 * and copies the area's size into the row. The user is refreshed only when the facade has a
	 * user id: the row's own user if given, else the facade's user.
	 */
	private void reloadTO(ProjetoAgricolaEstimativaTO to) throws WSException {
		Usuario usu;
		if (this.idUsuario != null) {
			IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);

			if (to.getUsuario() == null)
				usu = (Usuario) dao.findByPk(this.idUsuario);
			else {
				usu = (Usuario) dao.findByPk(to.getUsuario().getIdLong());
			}
			to.setUsuario(new ComboTO(usu.getPK(), usu.getNome()));
		}

		if ((to.getProjetoAgricolaArea() != null)
				&& (to.getProjetoAgricolaArea().getId() != null)) {
			IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory
					.getDao(ProjetoAgricolaArea.class);

			ProjetoAgricolaArea projArea = (ProjetoAgricolaArea) dao
					.findByPk(Long.valueOf(to.getProjetoAgricolaArea().getId()));

			to.setProjetoAgricolaArea(new ComboTO(projArea.getPK(), projArea
					.getDescricao()));
			to.setTamanhoArea(projArea.getTamanhoArea());
		}

		if ((to.getEstagio() != null) && (to.getEstagio().getId() != null)) {
			IEstagioDAO dao = (IEstagioDAO) DAOFactory.getDao(Estagio.class);

			Estagio estagio = (Estagio) dao.findByPk(Long.valueOf(to
					.getEstagio().getId()));

			to.setEstagio(new ComboTO(estagio.getPK(), estagio.getDescricao()));
		}

		// Without a production type that combo is left as it was.
		if ((to.getTipoProducaoAgricola() == null)
				|| (to.getTipoProducaoAgricola().getId() == null))
			return;
		ITipoProducaoAgricolaDAO dao = (ITipoProducaoAgricolaDAO) DAOFactory
				.getDao(TipoProducaoAgricola.class);

		TipoProducaoAgricola tipoProd = (TipoProducaoAgricola) dao
				.findByPk(Long.valueOf(to.getTipoProducaoAgricola().getId()));

		to.setTipoProducaoAgricola(new ComboTO(tipoProd.getPK(), tipoProd
				.getDescricao()));
	}

	@Override
	public void delete(Long id) throws Exception {
		// Permission is checked before the row leaves the grid; the deletion reaches the database
		// on the next save.
		validaRemover(id);

		slickGrid.remove(id);
	}

	/**
	 * Only estimates already stored are checked, against delete permission on their area for the
	 * facade's user; rows never saved are removed without a check.
	 */
	private void validaRemover(Long id) throws Exception {
		new DAOFactory();
		IProjetoAgrAreaProducaoDAO dao = (IProjetoAgrAreaProducaoDAO) DAOFactory
				.getDao(ProjetoAgrAreaProducao.class);

		ProjetoAgrAreaProducao estimativa = (ProjetoAgrAreaProducao) dao
				.findByPk(id);

		Usuario usuario = new Usuario();
		usuario.setPK(this.idUsuario);

		if (estimativa != null)
			new ExcluirProjetoAgricolaAreaBO().validaPermissaoExclusaoArea(
					estimativa.getProjetoAgricolaArea(), usuario, "");
	}

	@Override
	public void getList() throws WSException {
		// Unfiltered first page of 25 rows.
		getList(null, null, null, null, null, null, null, null, null, null, 0,
				25);
	}

	@Override
	public void getTalhaoList(String term) throws WSException {
		IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory
				.getDao(ProjetoAgricolaArea.class);

		List<ComboTO> list = dao.findByProjetoAgricolaComboTO(
				this.idProjetoAgricola, term);

		listener.atualizaComboTO(ModelUtil.configureComboToList(list, true,
				false));
	}

	@Override
	public void getTamanhoArea(Long idArea) throws WSException {
		if (idArea == null) {
			return;
		}
		IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory
				.getDao(ProjetoAgricolaArea.class);

		ProjetoAgricolaArea projAgr = (ProjetoAgricolaArea) dao
				.findByPk(idArea);
		if (projAgr == null) {
			return;
		}
		String id = String.valueOf(projAgr.getIdProjetoAgricolaArea());
		String tamanhoArea = projAgr.getTamanhoArea().toString();
		List<ComboTO> listComboTO = Arrays.asList(new ComboTO[] { new ComboTO(
				id, tamanhoArea) });
		this.listener.atualizaComboTO(ModelUtil.configureComboToList(
				listComboTO, true, false));
	}

	@Override
	public void getEstagioList(String term, int first, int rowsPg)
			throws WSException {
		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory
				.getDao(ProjetoAgricola.class);
		ProjetoAgricola projeto = (ProjetoAgricola) dao
				.findByPk(this.idProjetoAgricola);

		EstagioQueryBuilder query = new EstagioQueryBuilder();

		query.somenteAtivos();

		query.descricao(term, false);

		query.cultura(projeto.getCultura().getPK());

		if (rowsPg > 0) {
			Integer count = query.count();

			query.paginacao(first, rowsPg);
			listener.atualizaCount(count);
		}
		List<ComboTO> list = query.getComboList();

		listener.atualizaComboTO(ModelUtil.configureComboToList(list, true,
				false));
	}

	@Override
	public void getTipoProducao(String term) throws WSException {
		ITipoProducaoAgricolaDAO dao = (ITipoProducaoAgricolaDAO) DAOFactory
				.getDao(TipoProducaoAgricola.class);

		List<ComboTO> list = dao.getListComboTO(term);

		listener.atualizaComboTO(ModelUtil.configureComboToList(list, true,
				false));
	}

	@Override
	public void getList(String termo, Long[] projetoAgricolaArea,
			Date dDataDe, Date dDataAte, Long[] tipoProducaoAgricola,
			BigDecimal produtividade, BigDecimal producao, Long[] estagio,
			String observacao, Long[] usuario, int first, int rowsPg)
			throws WSException {
		IProjetoAgrAreaProducaoDAO dao = (IProjetoAgrAreaProducaoDAO) DAOFactory
				.getDao(ProjetoAgrAreaProducao.class);

		SearchReturn sr = dao.getListByAgricola(termo, this.idProjetoAgricola,
				dDataDe, dDataAte, tipoProducaoAgricola, produtividade,
				producao, estagio, observacao, usuario, projetoAgricolaArea,
				first, rowsPg, ProjetoAgricolaEstimativaTO.class);

		slickGrid.addItens(sr.getList());
		listener.atualizaItems(sr.getList());
		listener.atualizaCount(sr.getCount().intValue());
	}

	@Override
	public void getProjetoAgricolaEstagioColheitaPorSgl(String sgl)
			throws WSException {
		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory
				.getDao(ProjetoAgricola.class);
		ProjetoAgricola projeto = (ProjetoAgricola) dao
				.findByPk(this.idProjetoAgricola);

		EstagioQueryBuilder query = new EstagioQueryBuilder();

		query.somenteAtivos();

		query.cultura(projeto.getCultura().getPK());
		query.fieldEQ("sglEstagio", sgl);

		List<ComboTO> list = query.getComboList();

		listener.atualizaComboTO(list);
	}

	@Override
	public boolean isTipoProducao(Long id, String sgl) throws Exception {
		return EstimativaLogic.isTipoProducaoSelecionado(id, sgl);
	}

	@Override
	public String getSglEstagio(Long id) throws DAOException {
		String s;
		if ((id == null) || (id.longValue() == 0L)) {
			s = "";
		} else {
			EstagioQueryBuilder query = new EstagioQueryBuilder();
			query.field("idEstagio", id);
			Estagio e = (Estagio) query.getUniqueResult(false, true, false);

			s = e == null ? "" : e.getSglEstagio();
		}

		return s;
	}
}
