/*
 * Serves the activity screens by searching activities page by page, saving and removing them,
 * loading one for editing, checking a date range, and listing orders and change logs. Each search
 * stores its criteria in the instance fields and passes the total count to its paging object.
 * Later calls to getList(boolean) then replay the same criteria for the next page or for all
 * remaining rows. A paging object given to a search replaces the one the facade held.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.atividade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IAtividadeDAO;
import com.dorrotec.sim3g.dao.api.IAtividadeLogDAO;
import com.dorrotec.sim3g.dao.api.IAtividadeUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Atividade;
import com.dorrotec.sim3g.entity.api.model.AtividadeLog;
import com.dorrotec.sim3g.entity.api.model.AtividadeUsuario;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.parceiro.api.atividade.AtividadeLogTO;
import com.dorrotec.sim3g.modulo.parceiro.api.atividade.AtividadeTO;
import com.dorrotec.sim3g.modulo.parceiro.api.atividade.AtividadeValidacaoLogica;
import com.dorrotec.sim3g.modulo.parceiro.api.atividade.IAtividadeFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.atividade.IAtividadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.atividade.IAtividadePagina;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class AtividadeFacade implements IAtividadeFacade {

	/**
	 * Criteria of the most recent search. setDadosFacade writes them, and the count query and
	 * getList(boolean) read them back. idusuario stays null until the first search.
	 */
	private Long idusuario;
	private String termo;
	private Long[] idCliente;
	private Long[] local;
	private String titulo;
	private Long[] tipoAtividade;
	private Long[] tipoSituacaoAtividade;
	private Byte[] situacao;
	private Date periodode;
	private Date periodoate;
	private String sglTipoAtividade;
	private String sglTipoSituacaoAtividade;
	private boolean isHierarquia;

	/**
	 * Starts as a new AtividadePagina. Each search replaces it with the paging object it was
	 * given.
	 */
	private IAtividadePagina pagina;

	/**
	 * Delegator built by EventDelegatorFactory for IAtividadeListener. getEventDelegator returns
	 * this same object cast to the delegator type.
	 */
	private IAtividadeListener listener = EventDelegatorFactory.createEventDelegator(IAtividadeListener.class);

	@Override
	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IAtividadeListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IAtividadeListener>) listener;
	}

	/**
	 * Throws whatever the AtividadePagina constructor throws while it reads the rows-per-page
	 * setting.
	 */
	public AtividadeFacade() throws Exception {
		pagina = new AtividadePagina();
	}

	@Override
	public List<AtividadeTO> getList(Long idUsuario, Long[] idCliente) throws WSException {

		// First page for a user and clients, with every other filter null and hierarchy on, using
		// the facade's current paging object.
		return pesquisar(idUsuario, null, idCliente, null, null, null, null, null, null, null, null, null, true, pagina);
	}

	@Override
	public List<AtividadeTO> getListUltimoDia(Long idUsuario, Long[] idCliente, String sglTipoAtividade, String sglTipoSituacaoAtividade) throws WSException {
		// The current date becomes the upper bound of the period. The lower bound stays null and
		// hierarchy is off.
		Date dataate = DateUtil.newDate();
		return pesquisar(idUsuario, null, idCliente, null, null, null, null, null, null, dataate, sglTipoAtividade, sglTipoSituacaoAtividade, false, pagina);
	}

	@Override
	public void gravar(AtividadeTO to) throws Exception {
		// Validation runs first. The new entity is then filled from the transfer object and added
		// through the repository.
		new AtividadeValidacaoLogica().isValid(to);

		AtividadeEntityRepository repository = new AtividadeEntityRepository();

		AtividadeEntity atividadeEntity = new AtividadeEntityFactory().createNew();

		atividadeEntity.toEntity(to);

		repository.add(atividadeEntity);
	}

	@Override
	public void remover(String idAtividade) throws Exception {

		// The string id becomes a typed identity, and the factory builds from it the entity that
		// the repository removes.
		Identity<AtividadeEntity> idEntity = Identity.createFrom(idAtividade);

		AtividadeEntity entity = new AtividadeEntityFactory().create(idEntity);

		new AtividadeEntityRepository().remove(entity);

	}

	@Override
	public AtividadeTO editar(String idAtividade) throws WSException {
		AtividadeTO atividadeTO = new AtividadeTO();

		IAtividadeDAO dao = DAOFactory.getDao(Atividade.class);
		IAtividadeUsuarioDAO daoUsuario = DAOFactory.getDao(AtividadeUsuario.class);
		// new Long throws NumberFormatException for a non-numeric id, and an empty result makes
		// get(0) throw. Only the first row is used, and the user list loaded by the same id is
		// attached to it.
		List<AtividadeTO> list = dao.getAtividade(new Long(idAtividade), AtividadeTO.class);
		list.get(0).setUsuarios(daoUsuario.getAtividadeUsuario(new Long(idAtividade)));

		atividadeTO = list.get(0);

		return atividadeTO;
	}

	@Override
	public List<AtividadeTO> pesquisar(long usuario, String termo, Long[] parceiro, Long[] local, String titulo, Long[] tipoAtividade, Long[] tipoSituacaoAtividade, Byte[] situacao,
			Date periododede, Date periodoate, String sglTipoAtividade, String sglTipoSituacaoAtividade, boolean isHierarquia, IAtividadePagina pagina) throws WSException {

		// Criteria must be stored first, because the count query below reads them from the fields
		// and not from these parameters.
		setDadosFacade(usuario, termo, parceiro, local, titulo, tipoAtividade, tipoSituacaoAtividade, situacao, periododede, periodoate, pagina, sglTipoAtividade, sglTipoSituacaoAtividade,
				isHierarquia);

		IAtividadeDAO dao = DAOFactory.getDao(Atividade.class);

		// Fetches only the window the paging object describes, starting at getFirstRows and taking
		// up to getMaxRows rows.
		List<AtividadeTO> listaContatos = dao.getList(usuario, termo, parceiro, local, titulo, tipoAtividade, tipoSituacaoAtividade, situacao, periododede, periodoate, pagina.getFirstRows(),
				pagina.getMaxRows(), sglTipoAtividade, sglTipoSituacaoAtividade, isHierarquia, AtividadeTO.class);

		// The total lets the paging object pull back its current page and decide whether the load
		// button shows.
		pagina.addTotal(getCountAtividadesPesquisar());

		return listaContatos;
	}

	private long getCountAtividadesPesquisar() throws DAOException {
		IAtividadeDAO dao = DAOFactory.getDao(Atividade.class);

		// Same criteria as the search, but with 0 for both paging arguments instead of the page
		// window.
		return dao.getCount(idusuario, termo, idCliente, local, titulo, tipoAtividade, tipoSituacaoAtividade, situacao, periodode, periodoate, 0, 0, sglTipoAtividade, sglTipoSituacaoAtividade,
				isHierarquia);
	}

	private void setDadosFacade(long usuario, String termo, Long[] parceiro, Long[] local, String titulo, Long[] tipoAtividade, Long[] tipoSituacaoAtividade, Byte[] situacao, Date periododede,
			Date periodoate, IAtividadePagina pagina, String sglTipoAtividade, String sglTipoSituacaoAtividade, boolean isHierarquia) {
		this.idusuario = usuario;
		this.termo = termo;
		this.idCliente = parceiro;
		this.local = local;
		this.titulo = titulo;
		this.tipoAtividade = tipoAtividade;
		this.tipoSituacaoAtividade = tipoSituacaoAtividade;
		this.situacao = situacao;
		this.periodode = periododede;
		this.periodoate = periodoate;
		this.pagina = pagina;
		this.sglTipoAtividade = sglTipoAtividade;
		this.sglTipoSituacaoAtividade = sglTipoSituacaoAtividade;
		this.isHierarquia = isHierarquia;
	}

	@Override
	public void validarPeriodo(Date dataInicioPrevista, Date dataFimPrevista) throws ValidationException {
		EmptyEntityValidator validador = new EmptyEntityValidator();
		// The start date is checked with the end date as its maximum. A failure carries the
		// message under key agenda.resumo.datafimmenor.
		validador.get("periododede").add(new RangeDateValidator("", AppMessages.get("agenda.resumo.datafimmenor")).max(dataFimPrevista)).value(dataInicioPrevista);

		validador.isValid();
	}

	@Override
	public List<Pedido> buscaPedidos(Long idLocal, Long idParceiro, Long idUsuario) throws WSException {
		IPedidoDAO pedidoDao = DAOFactory.getDao(Pedido.class);
		// Delegates to the order DAO, passing location, partner and user ids in that order.
		return pedidoDao.buscaPorPerceiroLocalEHierarquia(idLocal, idParceiro, idUsuario);
	}

	@Override
	public List<AtividadeLogTO> buscarLogAtividade(long idAtividade) throws WSException {
		IAtividadeLogDAO dao = DAOFactory.getDao(AtividadeLog.class);
		List<AtividadeLog> atividadeLogList = dao.buscarPorAtividade(idAtividade);
		List<AtividadeLogTO> list;

		// With no logs, an empty list is returned and nothing is sorted.
		if (ModelUtil.listNotEmpty(atividadeLogList)) {

			// Sorts newest first by joining each log's date with its time. Because d2 is compared
			// to d1, a 10:00 log comes before a 09:00 log on the same day.
			Collections.sort(atividadeLogList, new Comparator<AtividadeLog>() {
				@Override
				public int compare(AtividadeLog o1, AtividadeLog o2) {
					Date d1 = DateUtil.setaHorario(o1.getData(), o1.getHora());
					Date d2 = DateUtil.setaHorario(o2.getData(), o2.getHora());
					return d2.compareTo(d1);
				}
			});

			list = new ArrayList<AtividadeLogTO>(atividadeLogList.size());

			for (AtividadeLog al : atividadeLogList) {
				AtividadeLogTO to = new AtividadeLogTO();
				to.setDataAlteracao(al.getData());
				to.setHoraAlteracao(al.getHora());
				// Each log needs a user here, or this line throws.
				to.setNomeUsuarioAlterador(al.getUsuario().getNome());

				// Logs without JSON bytes are skipped, so the result can be shorter than the log
				// list. The bytes are decoded as UTF-8.
				byte[] logJson = al.getLogJson();
				if (logJson != null) {
					String json = new String(logJson, Charset.forName("utf-8"));
					to.setJson(json);
					list.add(to);
				}
			}

		} else {
			list = new ArrayList<AtividadeLogTO>(0);
		}
		return list;
	}

	@Override
	public List<AtividadeTO> getList(boolean todos) throws WSException {
		// Moves the paging window before replaying the stored criteria: all() asks for every
		// remaining row and next() for the next page. This needs an earlier search, since the
		// stored user id is unboxed to long.
		if (todos) {
			pagina.all();
		} else {
			pagina.next();
		}
		return pesquisar(idusuario, termo, idCliente, local, titulo, tipoAtividade, tipoSituacaoAtividade, situacao, periodode, periodoate, sglTipoAtividade, sglTipoSituacaoAtividade,
				isHierarquia, pagina);
	}

	@Override
	public int showLoadButton() {
		// Returns 1 while more pages remain and 0 on the last page.
		return this.pagina.showLoadButton();
	}
	
	@Override
	public List<AtividadeTO> pesquisar(long pk, String termo, Long[] parceiro, Long[] local, String titulo, Long[] tipoAtividade, Long[] tipoSituacaoAtividade, Byte[] situacao, Date periododede,
			Date periodoate, IAtividadePagina paginaAtividade) throws WSException {
		// Short form with no type or status codes and hierarchy on.
		return this.pesquisar(pk, termo, parceiro, local, titulo, tipoAtividade, tipoSituacaoAtividade, situacao, periododede, periodoate, null, null, true, paginaAtividade);
	}

	@Override
	public IAtividadePagina getAtividadePagina() {
		// Widens the window to every page loaded so far, starting at row 0, before returning the
		// paging object.
		this.pagina.configRowsTemporario();
		return this.pagina;
	}
}
