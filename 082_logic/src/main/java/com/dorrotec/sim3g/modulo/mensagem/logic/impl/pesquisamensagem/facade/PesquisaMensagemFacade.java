package com.dorrotec.sim3g.modulo.mensagem.logic.impl.pesquisamensagem.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.entity.util.api.comparator.ComparaDescricao;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.Repository;
import com.dorrotec.sim3g.dao.api.IMensagemDestinatarioDAO;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IPesquisaMensagemFacade;
import com.dorrotec.sim3g.modulo.mensagem.api.listener.IPesquisaMensagemListener;
import com.dorrotec.sim3g.modulo.mensagem.api.to.DadosIniciaisPesquisaMensagemTO;
import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemTO;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.model.MensagemEntity;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.query.BuscasMensagem;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemdestinatario.model.MensagemDestinatarioEntity;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemdestinatario.query.BuscasMensagemDestinatario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ControleAcessoHorarioLaboral;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Lists, reads, removes and marks messages for one logged-in user, with the inbox or outbox chosen
 * at construction. Searches run through the BuscasMensagem and BuscasMensagemDestinatario query
 * builders and return MensagemTO lists. pesquisarMensagens and removerMensagem also push their
 * results to listeners registered on the event delegator created in the constructor. Removal runs
 * inside a transaction, while marking a message as read persists one recipient row directly. The
 * user identity and the choice of box stay fixed for the facade's life.
 */
public class PesquisaMensagemFacade implements IPesquisaMensagemFacade {

	private Identity<UsuarioEntity> usuarioLogado;

	/**
	 * True selects messages where the user is a recipient, false selects those the user sent, and
	 * only pesquisar reads it.
	 */
	private boolean caixaEntrada = true;

	/**
	 * Event delegator for IPesquisaMensagemListener. adicionarListener and removerListener cast it
	 * to IEventDelegator to add or drop subscribers.
	 */
	private IPesquisaMensagemListener listener;

	public PesquisaMensagemFacade(
			Identity<UsuarioEntity> usuarioLogado
			, boolean caixaEntrada) throws WSException {

		this.usuarioLogado = usuarioLogado;
		this.caixaEntrada = caixaEntrada;
		listener = EventDelegatorFactory.createEventDelegator(IPesquisaMensagemListener.class);
	}

	@Override
	public DadosIniciaisPesquisaMensagemTO getDadosIniciaisPesquisaMensagem() throws Exception {
		// The default window runs from the start of the current search period to now, the same
		// defaults pesquisar applies to null dates.
		Date periodoDe = getPeriodoDe();
		Date periodoAte = DateUtil.newDate();
		List<MensagemTO> mensagens = pesquisar(periodoDe, periodoAte);

		return new DadosIniciaisPesquisaMensagemTO(periodoDe, periodoAte, mensagens);
	}

	private Date getPeriodoDe() throws Exception {
		// The search period starts on this day of the month. With 1, a call on the 17th yields the
		// 1st of the same month, passed through DateUtil.corrigeHorario.
		int diaInicioPesquisa =  1;

		GregorianCalendar cal = new GregorianCalendar();
		cal.set(Calendar.DAY_OF_MONTH, diaInicioPesquisa);

		GregorianCalendar hoje = new GregorianCalendar();

		if (hoje.get(Calendar.DAY_OF_MONTH) < diaInicioPesquisa) {
			cal.add(Calendar.MONTH, - 1);
		}

		return DateUtil.corrigeHorario(cal.getTime());
	}

	@Override
	public void pesquisarMensagens(Date periodoDe, Date periodoAte) throws Exception {
		// Results go to the listeners instead of being returned, so a caller sees them only after
		// registering through adicionarListener.
		listener.atualizarMensagemLista(pesquisar(periodoDe, periodoAte));
	}

	@SuppressWarnings("unchecked")
	private List<MensagemTO> pesquisar(
			Date periodoDe
			, Date periodoAte
	) throws Exception {

		// Either bound may be null on its own, and each falls back to the default used by
		// getDadosIniciaisPesquisaMensagem.
		if (periodoDe == null) {
			periodoDe = getPeriodoDe();
		}
		if (periodoAte == null) {
			periodoAte = DateUtil.newDate();
		}

		List<MensagemTO> mensagens = new ArrayList<MensagemTO>();
		if (caixaEntrada) {
			mensagens = BuscasMensagem.
					buscarPorDataEUsuarioDestinatario(periodoDe, periodoAte, usuarioLogado).getMensagemTOList();
		}
		else {
			mensagens = BuscasMensagem
					.buscarPorDataEUsuarioRemetente(periodoDe, periodoAte, usuarioLogado).getMensagemTOList();
		}
		// Sorted by MensagemTO's natural ordering, so MensagemTO must stay Comparable.
		Collections.sort(mensagens);
		return mensagens;
	}

	@Override
	@ControleAcessoHorarioLaboral
	public void removerMensagem(String idMensagem) throws WSException {
		// A non-numeric id throws NumberFormatException here, before any transaction is opened.
		long pkMensagem = Long.parseLong(idMensagem);
		Repository<MensagemEntity, Mensagem> repository = Repository.get(MensagemEntity.class);
		try {
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
			repository.remove(repository.getByPk(pkMensagem));
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
			// Listeners hear of the removal only after the commit returns, so any exception from
			// lookup, removal or commit skips the notification.
			listener.removerMensagem(idMensagem);
		} catch (WSException e) {
			// A WSException from lookup, removal or commit rolls the transaction back and is
			// rethrown unchanged.
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			throw e;
		}
	}

	@Override
	public void permiteRemoverMensagem(String idMensagem) throws WSException  {
		MensagemEntity mensagem = Repository.get(MensagemEntity.class).getByPk(Long.parseLong(idMensagem));
		// A transmitted message may not be removed. Otherwise this check returns normally and
		// leaves the removal itself to removerMensagem.
		if (mensagem.isTransmitida()) {
			throw new WSException("standard.mensagem.excluir.mensagem.erro");
		}
	}

	@Override
	public List<MensagemTO> listarCaixaDeEntrada()throws WSException {
		List<MensagemTO> mensagens = new ArrayList<MensagemTO>();
		// Unlike pesquisar, this applies no date window and no sort, so rows come in the query's
		// own order.
		mensagens = BuscasMensagemDestinatario.buscarPorUsuarioDestinatario(usuarioLogado).getMensagemTOList();
		return mensagens;
	}

	@Override
	public List<MensagemTO> listarCaixaDeSaida()throws WSException {
		List<MensagemTO> mensagens = new ArrayList<MensagemTO>();
		mensagens = BuscasMensagem.buscarPorUsuarioRemetente(usuarioLogado).getMensagemTOList();
		return mensagens;
	}

	@Override
	public int getQuantidadeNaoLidosCaixaDeEntrada() throws WSException {
		// The count is the size of the fully loaded list that the unread-count query returns.
		return BuscasMensagemDestinatario.buscarQuantidadeNaoLidosCaixaDeEntrada(usuarioLogado).getLista().size();
	}

	@Override
	public MensagemTO getMensagemCaixaEntrada(long idMensagem)
			throws WSException {
		// This id names a MensagemDestinatario row, not a Mensagem. The first match is returned,
		// or null when none is found.
		Identity<MensagemDestinatarioEntity> mensagem = Identity.createFrom(idMensagem);
		List<MensagemTO> mensagens = BuscasMensagemDestinatario.buscarPorMensagemDestinatario(mensagem).getMensagemTOList();
		return (mensagens != null && mensagens.size() > 0)? mensagens.get(0) : null;
	}

	@Override
	public MensagemTO getMensagemCaixaSaida(long idMensagem)
			throws WSException {
		// Here the id is the Mensagem itself, and the result is null when no outbox row matches.
		Identity<MensagemEntity> mensagem = Identity.createFrom(idMensagem);
		List<MensagemTO> result =  BuscasMensagem.buscarMensagemCaixaDeSaida(mensagem).getMensagemTOList();
		return (result != null && result.size() > 0)? result.get(0) : null;
	}

	@Override
	public List<String> getDestinatarios(long idMensagem)
			throws WSException {
		Identity<MensagemEntity> mensagem = Identity.createFrom(idMensagem);

		List<Identity<UsuarioEntity>> destinatarios = BuscasMensagemDestinatario.buscarPorMensagem(mensagem).getDestinatariosList();
		List<String> result = new ArrayList<String>(destinatarios.size());
		for(Identity<UsuarioEntity> destinatario : destinatarios) {
			// Each recipient's name takes its own DAO lookup, and the names are then sorted in
			// case-sensitive String order.
			Usuario usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(destinatario.longValue());
			result.add(usuario.getNome());
		}
		Collections.sort(result);
		return result;
	}

	/**
	 * Retorna a lista de MensagemDestinatario da mensagem
	 * @param idMensagem id da mensagem
	 * @return a lista de MensagemDestinatario da mensagem
	 * @throws WSException
	 */
	@Override
	public List<MensagemDestinatario> getMensagemDestinatarios(final long idMensagem) throws WSException {
		Identity<MensagemEntity> mensagem = Identity.createFrom(idMensagem);
		List<MensagemDestinatario> result = BuscasMensagemDestinatario.buscarPorMensagem(mensagem).getLista();
		// Sorts the loaded list in place by each recipient's name through ComparaDescricao.
		Collections.sort(result, new ComparaDescricao(new IRetornaString() {
			@Override
			public String getString(Object objeto) {
				MensagemDestinatario md = (MensagemDestinatario)objeto ;
				return (md.getUsuarioDestinatario()).getNome() ;
			}
		}));
		return result;
	}

	/**
	 * Marca a mensagem do destinatario como lida
	 * @param idMensagem id do MensagemDestinatario
	 * @throws WSException
	 * @throws ValidationException
	 */
	@Override
	public void marcaComoLida(final long idMensagem) throws WSException, ValidationException {
		// One timestamp feeds both the reading date, passed through setaHorario with zeros, and
		// the reading time string, so the two always agree.
		Date date = new Date(System.currentTimeMillis());
		IMensagemDestinatarioDAO msgDestDao = (IMensagemDestinatarioDAO) DAOFactory.getDao(MensagemDestinatario.class);
		// idMensagem is the MensagemDestinatario key, as in getMensagemCaixaEntrada, not the
		// Mensagem key.
		MensagemDestinatario mensagemDest = (MensagemDestinatario) msgDestDao.findByPk(idMensagem);
		mensagemDest.setIdnLida((byte)1);
		mensagemDest.setDataLeitura(DateUtil.setaHorario(date, 0, 0, 0));
		mensagemDest.setHoraLeitura(TimeUtils.timeToString(date));
		// The change is written with a direct persist, without the explicit transaction that
		// removerMensagem opens.
		msgDestDao.persist(mensagemDest);
	}

	@Override
	public void adicionarListener(IPesquisaMensagemListener listener) {
		((EventDelegatorFactory.IEventDelegator)this.listener).addListener(listener);
	}

	@Override
	public void removerListener(IPesquisaMensagemListener listener) {
		((EventDelegatorFactory.IEventDelegator)this.listener).removeListener(listener);
	}
}
