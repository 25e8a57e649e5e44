/*
 * Serves a grid editor for working-hour schedules. Its rows live in one SlickGridComponentEntity,
 * which add, clonarHorarioLaboral, remove, cancelar and both getList variants work on; gravar
 * later saves those rows through HorarioLaboralGridDAO. Results the client must see go out through
 * the listener, an event delegator whose subscribers are reached via getEventDelegator. Reads go
 * either through the DAO, with paging and filters, or through HorarioLaboralQueryBuilder.
 * alteraOrdem bypasses the grid and writes the new ordering straight to the database.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IHorarioLaboralDAO;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IHorarioLaboralFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IHorarioLaboralListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.HorarioLaboralTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.UsuarioHorarioLaboralTO;
import com.dorrotec.sim3g.modulo.agendav2.api.validacao.HorarioLaboralValidacaoLogica;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.model.HorarioLaboralEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.model.HorarioLaboralParser;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.query.HorarioLaboralQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponentEntity;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClassificacaoParceiroTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class HorarioLaboralFacade implements IHorarioLaboralFacade {

	private Class				clazz	= ClassificacaoParceiroTO.class;

	/**
	 * Created by EventDelegatorFactory, so calls on it are relayed through the delegator;
	 * getEventDelegator casts it back to expose that delegator.
	 */
	private IHorarioLaboralListener										listener;
	/**
	 * Working set of rows shared by every grid operation here; its parser converts between
	 * HorarioLaboralTO and HorarioLaboralEntity.
	 */
	private SlickGridComponentEntity<HorarioLaboralEntity, HorarioLaboral, HorarioLaboralTO>	slickGrid;
	private Identity<HorarioLaboralEntity>					idHorarioLaboral;
	private Identity<UsuarioEntity>					idUsuario;

	/**
	 * Keeps both ids as Identity wrappers, creates the listener delegator and binds the grid to
	 * HorarioLaboralParser.
	 */
	public HorarioLaboralFacade(long idHorarioLaboral, long idUsuario) {
		this.idHorarioLaboral = new Identity<HorarioLaboralEntity>(idHorarioLaboral);
		this.idUsuario = new Identity<UsuarioEntity>(idUsuario);
		this.listener = EventDelegatorFactory.createEventDelegator(IHorarioLaboralListener.class);
		this.slickGrid = new SlickGridComponentEntity<HorarioLaboralEntity, HorarioLaboral, HorarioLaboralTO>(
				new HorarioLaboralParser());
	}

	/**
	 * The order is assigned first, so validation runs on the final ordem. The grid and the client
	 * are updated after validation.
	 */
	public void add(HorarioLaboralTO to) throws Exception {
		setOrdemValida(to);
		new HorarioLaboralValidacaoLogica().isValid(to);
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	/**
	 * Only a zero ordem is replaced. If a grid row has the same id and a nonzero ordem, that ordem
	 * is reused. Otherwise the result is the larger of the DAO's next order and one past the
	 * highest grid ordem. Example: the DAO gives 5 and the grid holds ordens 3 and 7, so the new
	 * row gets 8; with grid ordens 3 and 4 it gets 5.
	 */
	private void setOrdemValida(HorarioLaboralTO to) throws DAOException {
		IHorarioLaboralDAO dao = (IHorarioLaboralDAO) DAOFactory.getDao(HorarioLaboral.class);
		List<HorarioLaboralEntity> items = slickGrid.getItens();
		if (to.getOrdem() == 0) {
			long ultimaOrdemValida = dao.getProximaOrdem();
			if (ModelUtil.listNotEmpty(items)) {
				for (HorarioLaboralEntity item : items) {
					if (item.getPK() == to.getId() && item.getOrdem() != 0) {
						to.setOrdem(item.getOrdem());
						return;
					}else if (item.getOrdem() >= ultimaOrdemValida)
						ultimaOrdemValida = item.getOrdem() + 1;
				}
				to.setOrdem(ultimaOrdemValida);
			} else
				to.setOrdem(ultimaOrdemValida);
		}
	}

	/**
	 * Saves the grid rows with the given ids, then reports to the client in this order: rows that
	 * failed, rows deleted successfully, and the saved rows as returned by the save.
	 */
	public void gravar(Long[] ids) throws Exception {
		HorarioLaboralGridDAO dao = new HorarioLaboralGridDAO(slickGrid);
		List<HorarioLaboralTO> listTO = dao.save(ids);
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(dao.getDeletedSuccessList());
		listener.atualizaItems(listTO);
	}

	/**
	 * The listener is handed to the cancel command rather than called here.
	 */
	public void cancelar(Long[] ids) throws WSException {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	public void remove(Long id) throws WSException {
		slickGrid.remove(id);
	}

	/**
	 * Loads one page of rowsPg rows starting at first, marks the TOs persisted, sorts them by
	 * their natural order and adds them to the grid. The count sent afterwards comes from a
	 * separate query with the same filters and no paging, so it is the total across all pages.
	 */
	public void getList(String horade, String horaate, String termo, String descricao, Long[] idsProfissional, Long[] idsPerfilAcesso, Long[] diasSemana,
			Byte[] idnBancoHoras, Byte[] idnHoraExtra, int first, int rowsPg) throws Exception {
		IHorarioLaboralDAO dao = (IHorarioLaboralDAO) DAOFactory.getDao(HorarioLaboral.class);// dao horario laboral.
		List<HorarioLaboral> listEntity = dao.getList(termo, descricao, horade, horaate, idnHoraExtra, idsProfissional, diasSemana, idnBancoHoras, first, rowsPg,
				HorarioLaboral.class);
		List<HorarioLaboralTO> list = addList(listEntity);
		Collections.sort(list);
		slickGrid.addItens(list);
		listener.atualizaItems(list);
		listener.atualizaCount(dao.getCount(termo, descricao, horade, horaate, idnHoraExtra, idsProfissional, diasSemana, idnBancoHoras, HorarioLaboral.class));
	}

	/**
	 * Unfiltered variant: loads every schedule through the query builder, so the count sent is
	 * simply the size of that list.
	 */
	public void getList() throws WSException, Exception {
		HorarioLaboralQueryBuilder query = new HorarioLaboralQueryBuilder();
		List<HorarioLaboralTO> list = query.getListTO();
		Collections.sort(list);
		slickGrid.addItens(list);
		listener.atualizaItems(list);
		listener.atualizaCount(list.size());
	}

	/**
	 * Each TO is flagged as persisted because these rows come from the database rather than from
	 * add.
	 */
	private List<HorarioLaboralTO> addList(List<HorarioLaboral> listEntity) {
		List<HorarioLaboralTO> listTO = new ArrayList<HorarioLaboralTO>();
		for (HorarioLaboral horarioLaboral : listEntity) {
			HorarioLaboralTO to = new HorarioLaboralTO(horarioLaboral);
			to.setIdnPersistido(true);
			listTO.add(to);
		}
		return listTO;
	}

	/**
	 * The cast holds because listener was created by EventDelegatorFactory.createEventDelegator in
	 * the constructor.
	 */
	@Override
	public EventDelegatorFactory.IEventDelegator<IHorarioLaboralListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IHorarioLaboralListener>) listener;
	}

	@Override
	public void carregaHorarioLaboral() throws Exception {
	}

	/**
	 * Builds the clone's default description from the localized copy prefix, a space, and then the
	 * source schedule's description.
	 */
	public String getDescricaoForClone(Long id) throws WSException {
		HorarioLaboral horarioLaboral = getHorarioLaboralByPK(id);
		return AppMessages.get("cadastro.modulo.agenda.horariolaboral.copia") + " " + horarioLaboral.getDescricao();
	}

	/**
	 * Filters by primary key and reads a single result.
	 */
	private HorarioLaboral getHorarioLaboralByPK(Long id) throws WSException {
		HorarioLaboralQueryBuilder query = new HorarioLaboralQueryBuilder();
		query.horarioLaboral(id);
		HorarioLaboral horarioLaboral = (HorarioLaboral) query.getUniqueResult(false, true, false);
		return horarioLaboral;
	}

	/**
	 * Builds a new row from an existing schedule. The description comes from the caller and the
	 * ordem from the next free order, while hours, weekdays and professionals are copied only when
	 * their flags are set. Weekdays are turned into the TO's string form. Each copied professional
	 * link keeps the user id and access-block flag but carries the source schedule's id. The clone
	 * only enters the grid and is announced to the client; nothing here writes it to the database.
	 */
	public void clonarHorarioLaboral(Long idHorarioLaboral, String descricao, boolean isHoraInicio, boolean isHoraFim, boolean isDiaSemana,
			boolean isProfissionais) throws Exception {
		HorarioLaboral horarioLaboral = getHorarioLaboralByPK(idHorarioLaboral);
		HorarioLaboralTO toClone = new HorarioLaboralTO();
		HorarioLaboralQueryBuilder query = new HorarioLaboralQueryBuilder();
		toClone.setDescricao(descricao);
		toClone.setOrdem(query.getProximaOrdem());
		if (isHoraInicio)
			toClone.setHoraInicio(horarioLaboral.getHoraInicio());
		if (isHoraFim)
			toClone.setHoraFim(horarioLaboral.getHoraFim());
		if (isDiaSemana)
			toClone.setDiasSemana(HorarioLaboralTO.formataDiaSemanaLaboralListForString(horarioLaboral.getDiaSemanaLaboralList()));
		if (isProfissionais) {
			List<UsuarioHorarioLaboralTO> usuarioHorarioLaboralClone = new ArrayList<UsuarioHorarioLaboralTO>();
			List<UsuarioHorarioLaboral> list = horarioLaboral.getUsuarioHorarioLaboralList();
			for (UsuarioHorarioLaboral uhl : list) {
				UsuarioHorarioLaboralTO to = new UsuarioHorarioLaboralTO();
				to.setIdHorarioLaboral(horarioLaboral.getIdHorarioLaboral());
				to.setIdUsuario(uhl.getUsuario().getPK());
				to.setIdnBloquearAcesso(uhl.getIdnBloquearAcesso());
				usuarioHorarioLaboralClone.add(to);
			}
			toClone.setUsuariolaboralTOList(usuarioHorarioLaboralClone);
		}
		slickGrid.addItem(toClone);
		listener.atualizaItem(toClone);

	}

	@Override
	public void pesquisar(String horaAte, String horaAte2, Set<Long> diasSemana, byte idnBancoHoras, byte idnHoraExtra, byte vinculoANS, Long[] idsProfissional)
			throws RepositoryException {

	}

	@Override
	public void remover(long id) throws Exception {

	}

	@Override
	public void gravarUsuarios(String id, Long[] adicionados) throws Exception {

	}

	@Override
	public void removerUsuario(long id, long idCliente) throws Exception {

	}

	@Override
	public List<UsuarioHorarioLaboralTO> usuariosList(long id) throws Exception {
		return null;
	}
	
	/**
	 * Takes ids in their new display order and, working directly on the database, stores each
	 * schedule's zero-based position in that list as its ordem. Example: ["7","3"] sets schedule 7
	 * to 0 and schedule 3 to 1. A repeated id takes its first position. A non-numeric entry makes
	 * Long.valueOf throw before anything is saved, and a null or empty list changes nothing.
	 */
	@Override
	public void alteraOrdem(List<String> ordem) throws Exception {
		if (ordem != null && !ordem.isEmpty()) {
			
			List<Long> ids = new ArrayList<Long>(ordem.size());
			
			for (String ord : ordem) {
				long id = Long.valueOf(ord);
				ids.add(id);
			}
			
			IDAO dao = DAOFactory.getDao(HorarioLaboral.class);
			List<HorarioLaboral> horarios = dao.findByPkList(ids);
			
			for (HorarioLaboral horario : horarios) {
				int index = ids.indexOf(horario.getPK());
				horario.setOrdem(index);
				
				dao.persist(horario);
			}
		}
	}
}
