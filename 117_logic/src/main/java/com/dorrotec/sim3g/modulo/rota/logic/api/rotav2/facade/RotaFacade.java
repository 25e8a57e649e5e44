/*
 * Serves the route screens of one logged-in user: it looks up and edits routes, their service
 * types, the clients (partner and place pairs) scheduled on each weekday or fixed date, the images
 * and justifications of visits, and daily summaries. Most methods call RotaLogic, the entity
 * repositories or the query builders, then push results to the screen through the event delegator
 * fields, while some return data directly. Per-screen state lives in instance fields: the current
 * route id set by setIdRota, the grid components, removed service types, the working days loaded
 * at construction and the per-place visit flags rebuilt by each daily summary. Methods that use
 * the idRota field need setIdRota to have been called first.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.facade;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ILocalIdentificacaoDAO;
import com.dorrotec.sim3g.dao.api.IRotaDAO;
import com.dorrotec.sim3g.dao.api.IRotaLocalDAO;
import com.dorrotec.sim3g.dao.api.IRotaRealizadaImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.DiaSemanaLaboral;
import com.dorrotec.sim3g.entity.api.model.LocalIdentificacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaLocal;
import com.dorrotec.sim3g.entity.api.model.RotaRealizada;
import com.dorrotec.sim3g.entity.api.model.RotaRealizadaImagem;
import com.dorrotec.sim3g.entity.api.model.RotaTipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.AtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipojustificativa.model.TipoJustificativaEntityRepository;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IRegistroPontoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IRegistroPontoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoSituacaoVO;
import com.dorrotec.sim3g.modulo.rota.api.ERotaPeriodo;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.ETipoFrequencia;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.ETipoFrequenciaSemanal;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaFacade;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaImagemListener;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaJustificativa;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaListener;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaPainelClienteListener;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaPopupTipoAtendimentoListener;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaTipoAtendimentoListener;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.ColumnGridTO;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.DadosIniciaisRotaResumoDoDiaTO;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.EPromotorStatusRegistroPonto;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.MapRotaTO;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaRealizadaImagemTO;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTipoAtendimentoTO;
import com.dorrotec.sim3g.modulo.rota.api.to.ConfiguracaoRotaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.DadosRotaRealizadaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaRealizadaTO;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaEntityRepository;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaLocalEntityRepository;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaRealizadaEntity;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaRealizadaEntityFactory;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaRealizadaEntityRepository;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.RotaQueryBuilder;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.RotaRealizadaQueryBuilder;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.RotaTipoAtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.TipoAtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.logic.FrequenciaSemanalRotaLogic;
import com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.logic.RotaLogic;
import com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.query.RotaRealizadaImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.validacao.RotaValidacaoLogica;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso.PerfilAcessoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso.PerfilAcessoAggregateRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuariohorariolaboral.query.UsuarioHorarioLaboralQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.sequence.ISequenceGenerator;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.util.Sanitize;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.Validator;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each instance is bound to the user id given to its constructor; the logged-in user filters route
 * searches, place lookups and the key sequence for places.
 */
public class RotaFacade implements IRotaFacade {
	
	/**
	 * Result type handed to RotaLogic.getRotaList.
	 */
	private Class<RotaTO> rotaToClazz = RotaTO.class;
	/**
	 * Grid components keep the items shown in each grid by id; the service-type grid also tracks
	 * removed items, which pesquisarTipoAtendimentoVinculados passes on to its search.
	 */
	private SlickGridComponent<RotaTO> slickGridRota = new SlickGridComponent<>( Rota.class );
	private SlickGridComponent<RotaTipoAtendimentoTO> slickGridTipoAtendimento = new SlickGridComponent<>( RotaTipoAtendimento.class , RotaTipoAtendimentoTO.class );

	private SlickGridComponent<MapRotaTO> slickGridPanelCliente = new SlickGridComponent<>( RotaLocal.class );
	private SlickGridComponent<RotaTipoAtendimentoTO> slickGridPopupTipoAtendimento = new SlickGridComponent<>( TipoAtendimento.class );


	/**
	 * Each listener is an event delegator: calling a method on it fires that event to whatever is
	 * attached to the delegator exposed by the matching getEventDelegator method.
	 */
	private IRotaListener listenerRota = EventDelegatorFactory.createEventDelegator( IRotaListener.class );
	private IRotaTipoAtendimentoListener listenerTipoAtendimento = EventDelegatorFactory.createEventDelegator( IRotaTipoAtendimentoListener.class );
	private IRotaImagemListener imagemListener = EventDelegatorFactory.createEventDelegator( IRotaImagemListener.class );

	private IRotaPainelClienteListener listenerPainelCliente = EventDelegatorFactory.createEventDelegator( IRotaPainelClienteListener.class );
	private IRotaJustificativa listenerJustificativa = EventDelegatorFactory.createEventDelegator( IRotaJustificativa.class );
	private IRotaPopupTipoAtendimentoListener listenerPopupTipoAtendimento = EventDelegatorFactory.createEventDelegator( IRotaPopupTipoAtendimentoListener.class );

	/**
	 * Current route, null until setIdRota; methods that build queries or call RotaLogic with it
	 * need it set.
	 */
	private Long idRota;
	private long idUsuarioLogado;
	private String sequenceGeneratorKey;
	/**
	 * Places handed out by locaisPorRota, keyed by their generated key in insertion order.
	 */
	private Map<String, RotaLocalTO> rotaLocalList;
	/**
	 * Weekday numbers the user works, filled once by the constructor.
	 */
	private Set<Integer> diasSemanaLaboral;

	/**
	 * Service types removed from the grid, kept by id so addRotaTipoAtendimento can bring them
	 * back.
	 */
	private Map<Long, RotaTipoAtendimentoTO> rotaAtendimentoRemovidos;

	private List<RotaLocalTO> locaisPorRota;

	/**
	 * The user id also names the sequence used for place keys, and the working days are queried
	 * once here, so schedule changes made later are not seen by this instance.
	 */
	public RotaFacade(long idUsuario) {
		this.idUsuarioLogado = idUsuario;
		this.sequenceGeneratorKey = idUsuario + "";
		this.rotaLocalList = new LinkedHashMap<>();
		this.diasSemanaLaboral = getDiasHorarioLaboral(idUsuario);
		this.rotaAtendimentoRemovidos = new HashMap<>();
	}
	
	/**
	 * Blank or null date strings leave that bound unset, so the list and the count run with the
	 * same filters; the page of routes is stored in the route grid and sent to the screen before
	 * the total, which is queried separately without first and rowsPg.
	 */
	@Override
	public void getRotaList( String termo, String descricao, Long[] profissional, String dataInicioVigencia, String dataFimVigencia, Byte[] idnAtivo, int first, int rowsPg ) throws Exception {
		Date dataInicio = null;
		Date dataFim    = null;
		if( dataInicioVigencia != null && ! dataInicioVigencia.isEmpty() ) dataInicio = DateUtil.stringToDate( dataInicioVigencia );
		if( dataFimVigencia != null && ! dataFimVigencia.isEmpty() ) dataFim = DateUtil.stringToDate( dataFimVigencia );
		List<RotaTO> list = RotaLogic.getRotaList( termo, descricao, profissional, idUsuarioLogado, dataInicio, dataFim, idnAtivo, first, rowsPg, rotaToClazz );
		slickGridRota.addItens(list);
		listenerRota.atualizaItems( list );
		listenerRota.atualizaCount( RotaLogic.getRotaCount( termo, descricao, profissional, idUsuarioLogado, dataInicio, dataFim, idnAtivo ) );
	}

	/**
	 * Converts the two optional dates the same way getRotaList does and checks that dataInicio
	 * does not pass dataFim, which RangeDateValidator takes as its maximum; a failure is reported
	 * under the field periodode with the message key agenda.resumo.datafimmenor when isValid runs.
	 */
	@Override
	public void validarPeriodo( String dataInicioVigencia, String dataFimVigencia ) throws ValidationException {
		Date dataInicio = null;
		Date dataFim    = null;
		if( dataInicioVigencia != null && ! dataInicioVigencia.isEmpty() ) dataInicio = DateUtil.stringToDate( dataInicioVigencia );
		if( dataFimVigencia != null && ! dataFimVigencia.isEmpty() ) dataFim = DateUtil.stringToDate( dataFimVigencia );

		EmptyEntityValidator validador = new EmptyEntityValidator();
		validador
			.get("periodode")
			.add( new RangeDateValidator( "", AppMessages.get( "agenda.resumo.datafimmenor" ) )
				.max( dataFim ) )
				.value( dataInicio );
		validador.isValid();
	}

	/**
	 * The delegator built in the field initializer is both the listener this facade calls and the
	 * object handed out here; the raw cast exposes its delegator side. The other getEventDelegator
	 * methods follow the same pattern.
	 */
	@Override
	public EventDelegatorFactory.IEventDelegator< IRotaListener > getEventDelegatorRota() {
		return (EventDelegatorFactory.IEventDelegator) listenerRota;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator< IRotaTipoAtendimentoListener > getEventDelegatorTipoAtendimento() {
		return (EventDelegatorFactory.IEventDelegator) listenerTipoAtendimento;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator< IRotaPainelClienteListener > getEventDelegatorPainelCliente() {
		return (EventDelegatorFactory.IEventDelegator) listenerPainelCliente;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IRotaPopupTipoAtendimentoListener> getEventDelegatorPopupTipoAtendimento() {
		return (EventDelegatorFactory.IEventDelegator) listenerPopupTipoAtendimento;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IRotaImagemListener> getEventDelegatorImagem() {
		return (EventDelegatorFactory.IEventDelegator) imagemListener;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IRotaJustificativa> getEventDelegatorJustificativa() {
		return (EventDelegatorFactory.IEventDelegator) listenerJustificativa;
	}

	@Override
	public List<ComboTO> buscarTipoFrequenciaList() throws Exception {
		return ETipoFrequencia.getComboTOList();
	}

	/**
	 * Pages through service types not yet linked to the route; the grid component is passed to the
	 * search as well, and the found items are stored in it so later add, remove and default
	 * changes can look them up by id.
	 */
	@Override
	public void pesquisarTipoAtendimentoNaoVinculados( String termo, Long idRota, int first, int rowsPg ) throws Exception {
		SearchReturn itens = RotaLogic.buscarTipoAtendimentoNaoVinculadoList( slickGridTipoAtendimento, termo, idRota, first, rowsPg );
		slickGridTipoAtendimento.addItens( itens.getList() );
		listenerTipoAtendimento.atualizaItems( itens.getList() );
		listenerTipoAtendimento.atualizaCount( itens.getCount().intValue() );
	}

	/**
	 * Looks each id up in the grid first and, when the grid no longer holds it, falls back to the
	 * copy saved by removerRotaTipoAtendimento, so a type removed and re-added on the same screen
	 * is restored. An id found in neither place adds null to the list and the grid.
	 */
	@Override
	public void addRotaTipoAtendimento( Long id, Long[] ids ) throws Exception {
		List<RotaTipoAtendimentoTO> list = new ArrayList<>();
		for( Long idTO : ids ) {
			RotaTipoAtendimentoTO item;
			if ( slickGridTipoAtendimento.getItem( idTO ) == null ) {
				item = rotaAtendimentoRemovidos.get( idTO );
			} else {
				item = slickGridTipoAtendimento.getItem( idTO );
			}
			list.add( item );
			slickGridTipoAtendimento.addItem( item );
		}
		listenerTipoAtendimento.atualizaItems( list );
	}

	@Override
	public void alterarRotaTipoAtendimentoPadrao( Long idRota, Long idPadrao, Long[] others ) throws Exception {
		List<RotaTipoAtendimentoTO> list = new ArrayList<>();
		if( idPadrao != null ) {
			RotaTipoAtendimentoTO item = slickGridTipoAtendimento.getItem( idPadrao );
			item.setIdnPadrao( (byte) 1 );
			slickGridTipoAtendimento.addItem( item );
			list.add( item );
		}
		for( Long id : others ) {
			RotaTipoAtendimentoTO item = slickGridTipoAtendimento.getItem( id );
			item.setIdnPadrao( (byte) 0 );
			slickGridTipoAtendimento.addItem( item );
			list.add( item );
		}
		listenerTipoAtendimento.atualizaItems( list );
	}

	/**
	 * Searches the service types linked to the route while passing the grid's removed items, so
	 * the query receives this screen's pending removals; the results are stored in the grid and
	 * sent with the total count.
	 */
	@Override
	public void pesquisarTipoAtendimentoVinculados( String termo, Long idRota, int first, int rowsPg ) throws Exception {
		SearchReturn toList = RotaLogic.buscarRotaTipoAtendimentoVinculadoList( slickGridTipoAtendimento.getItensRemovidos(), termo, idRota, first, rowsPg );
		slickGridTipoAtendimento.addItens( toList.getList() );
		listenerTipoAtendimento.atualizaItems( toList.getList() );
		listenerTipoAtendimento.atualizaCount( toList.getCount().intValue() );
	}

	/**
	 * Each item is read and stashed in rotaAtendimentoRemovidos before the grid removes it; the
	 * other order would lose the object addRotaTipoAtendimento needs to restore it. The removed
	 * items are then sent to the screen.
	 */
	@Override
	public void removerRotaTipoAtendimento( Long[] ids ) throws Exception {
		List<RotaTipoAtendimentoTO> list = new ArrayList<>(0);
		for( Long id : ids ) {
			list.add( slickGridTipoAtendimento.getItem( id ) );
			rotaAtendimentoRemovidos.put( id, slickGridTipoAtendimento.getItem( id ) );
			slickGridTipoAtendimento.remove( id );
		}
		listenerTipoAtendimento.atualizaItems( list );
	}

	@Override
	public RotaTO getRotaTO( Long id ) throws Exception {
		return RotaLogic.getRotaTO( id );
	}

	/**
	 * Finds the unique route of the user in force on the given date; an idRota of null or 0 drops
	 * the route filter, and no match yields null instead of a RotaTO.
	 */
	@Override
	public RotaTO getRotaPorVigencia(Long idUsuario, Long idRota, Date vigencia) throws Exception {
		RotaQueryBuilder query = new RotaQueryBuilder( IRestriction.AND );
		query.usuario( idUsuario );
		query.vigencia( vigencia );
		if( idRota != null && idRota != 0 ) {
			query.rota( idRota );
		}
		Rota rota = (Rota) query.getUniqueResult( false, true, false );
		return rota != null ? new RotaTO( rota ) : null;
	}

	/**
	 * Builds the frequency combo from the route type and the worked days. The number of weeks is 1
	 * for fixed-date routes or when no recurrence interval is set, otherwise the interval, so an
	 * interval of 2 on a non-fixed route gives semanas 2.
	 */
	@Override 
	public void atualizarFrequenciaList( RotaTO to ) {

		long tipoFrequencia = to.getTipoFrequencia().getIdLong();

		Long semanas = 1L;
		if ( ! to.isDataFixa() ) {
			if( to.getIntervaloRecorrencia() != null ) {
				semanas = to.getIntervaloRecorrencia().longValue();
			}
		}

		List<ComboTO> frenquencia = ETipoFrequencia.compare( tipoFrequencia )
													.getDiasSemanaComboTOList( semanas , to.getDiasTrabalhados() );
		listenerPainelCliente.popularComboFrenquencia( frenquencia );
	}

	/**
	 * Order matters: the route is saved first, then its user name is filled from the saved
	 * idUsuario, the route listener gets the updated TO and the frequency combo is rebuilt from
	 * it.
	 */
	@Override
	public void gravarEdicaoRotaGeral( RotaTO to ) throws Exception {
		RotaLogic.gravarEdicaoRota( to , slickGridTipoAtendimento, listenerTipoAtendimento, idUsuarioLogado, idRota );
		to.setNomeUsuario( RotaLogic.getNomeUsuario( to.getIdUsuario() ) );
		listenerRota.atualizarRotaTO( to );
		atualizarFrequenciaList( to );
	}

	/**
	 * Sends to the map the candidate places of the route owner followed by the places already on
	 * the route for that day, week or fixed date, which are deduplicated and marked persisted
	 * before being appended. Needs setIdRota first; when the route is not found an empty list is
	 * sent.
	 */
	@Override
	public void getLocalParceiroList( String dia, Long semana, Date dataFixa ) throws Exception {
		List<MapRotaTO> rotaLocalList = RotaLogic.getRotaLocal( idRota, dia, semana, dataFixa, false );
		//remover parcerio foi adicionado duas vezes
		removerDuplicados( rotaLocalList );
		RotaTO to = RotaLogic.getRotaTO( idRota );
		List<MapRotaTO> localList = new ArrayList<>(0);
		if( to != null ) {
			localList = RotaLogic.getLocalParceiroList( to.getIdUsuario(), idRota, dia, semana );
			for( MapRotaTO to1 : rotaLocalList ) {
				to1.setPersistido( true );
			}
			localList.addAll( rotaLocalList );
		}
		listenerPainelCliente.atualizaMapRotaTO( localList );
	}
	/*
	 * Método para remover parceiros em duplicidades na rota
	 */
	private void removerDuplicados(List<MapRotaTO> rotaLocalList) {
			// Keeps the first entry of each partner and place pair, keyed as idParceiro_idLocal,
			// and drops later ones through the iterator so the list changes in place without a
			// ConcurrentModificationException; keys 5_9, 7_2, 5_9 leave the first two.
			Iterator<MapRotaTO> i = rotaLocalList.iterator();
			Set<String> parceiroLocal = new HashSet<>();
			while(i.hasNext()) {
				MapRotaTO rota = i.next();
				String key = rota.getIdParceiro() +"_"+ rota.getIdLocal();
				if( parceiroLocal.contains(key) ) {	i.remove(); }
				else { parceiroLocal.add(key); }
			}	
	}

	/**
	 * Returns the persisted places of the current route for the day, week or fixed date without
	 * pushing anything to the screen; getRotaLocalListForSortable uses the same call with true.
	 */
	@Override
	public List<MapRotaTO> getRotaLocalList( String dia, Long semana, Date dataFixa ) throws Exception {
		return RotaLogic.getRotaLocal( idRota, dia, semana , dataFixa, true );
	}

	/**
	 * Saves the configuration tab, then removes route places that no longer fit the saved
	 * frequency, refreshes the partner count of the route owner and notifies the route listener;
	 * the removal uses the idRota field, not an id from the TO.
	 */
	@Override
	public void gravarAbaConfiguracao( RotaTO to ) throws Exception {
		RotaLogic.gravarRota( to , idUsuarioLogado );
		RotaLogic.removerRotaLocalPorFrequencia( to , idRota );
		atualizarLocalParceiroListCount( to.getIdUsuario() );
		listenerRota.atualizarRotaTO( to );
	}

	@Override
	public void gravarAbaRotaTipoAtendimento() throws Exception {
		RotaLogic.gravarRotaTipoAtendimento( slickGridTipoAtendimento, listenerTipoAtendimento );
	}

	/**
	 * Reverts the given grid rows through a SlickGridCancelCommand built on the service-type
	 * listener.
	 */
	@Override
	public void cancelar( Long[] ids ) throws Exception {
		slickGridTipoAtendimento.cancelar( ids, new SlickGridCancelCommand( listenerTipoAtendimento ) );
	}

	@Override
	public ConfiguracaoRotaTO buscaConfiguracaoRotaTO(long idRota) throws Exception {
		RotaQueryBuilder query = RotaQueryBuilder.and();
		query.rota(idRota);
		return new RotaEntityRepository().buscarConfiguracaoRota(query);
	}

	/**
	 * Validates the TO against the RotaRealizada rules, loads the record when it has an id or
	 * creates one when the id is 0, copies the TO into it and adds it through the repository. The
	 * listener gets the stored justification type as a long, so the entity must hold one after the
	 * copy.
	 */
	@Override
	public void gravaRotaRealizada(RotaRealizadaTO to) throws Exception {
		Validator.validate(RotaRealizada.class, to);
		RotaRealizadaEntityRepository repo = new RotaRealizadaEntityRepository();
		RotaRealizadaEntity rotaRealizadaEntity;
		if ( to.getIdRotaRealizada() == 0 ){
			rotaRealizadaEntity = new RotaRealizadaEntityFactory().createNew();
		} else {
			rotaRealizadaEntity = repo.getByPk( to.getIdRotaRealizada());
		}
		
		rotaRealizadaEntity.toRotaRealizadaEntity(to);
		repo.add(rotaRealizadaEntity);
		listenerJustificativa.atualizarIdJustificativa( rotaRealizadaEntity.getTipoJustificativa().longValue() );
	}
	
	/**
	 * Lists the places of a route for the weekday of dataParaPeriodo or a fixed date, filtered by
	 * recurrence and sorted by ordem, and gives each a fresh key from the sequence named by the
	 * user id. Every place is also put in rotaLocalList under that key, so repeated calls keep
	 * adding entries. The route must exist whenever places are found, since its start date and
	 * interval feed the recurrence filter.
	 */
	@Override
	public List<RotaLocalTO> locaisPorRota(long idRota,Date dataParaPeriodo, Date dataFixa) throws Exception{
		RotaLocalEntityRepository repo = new RotaLocalEntityRepository();
		RotaTO rotaTO = RotaLogic.getRotaTO( idRota );
		List<RotaLocalTO> lista = repo.buscaRotaLocal(idRota,getPeriodoPelaData(dataParaPeriodo),dataFixa);
		if(ModelUtil.listNotEmpty(lista)){
			lista = verificarTipoFrequencia( lista, rotaTO.getDataInicioVigencia(), rotaTO.getIntervaloRecorrencia() );
			this.ordenarLocaisPeloCampoOrdem(lista);
		}
		
		for(int i=0;i<lista.size() ;i++) {
			RotaLocalTO to = lista.get(i);
			// The state comes from the first visit record of that place on that day: none gives
			// SEM_ACAO, a record with atendimento id 0 gives JUSTIFICADO and any other gives
			// ATENDIDO.
			RotaRealizadaTO rr = getRotaRealizadaParaJustificativa( to.getIdLocal(), to.getIdRota(), dataParaPeriodo );
			
			ISequenceGenerator sequence =  ServiceManager.get( ISequenceGenerator.class ); 
			String nexdId = sequence.next( sequenceGeneratorKey );
			to.setChave(nexdId);
			rotaLocalList.put( nexdId , to );			
			
			if( rr == null ) {
				to.setEstado( RotaLocalTO.SEM_ACAO );
			} else if( rr.getIdAtendimento() == 0 ) {
				to.setEstado( RotaLocalTO.JUSTIFICADO );
			} else {
				to.setEstado( RotaLocalTO.ATENDIDO );
			}
			lista.set( i, to );
		}
		
		return  lista ;
	}
	
	
	/**
	 * Returns Calendar.DAY_OF_WEEK as a Long, with Sunday 1 and Saturday 7; a Wednesday gives 4.
	 */
	private Long getPeriodoPelaData(Date data){
		Calendar c = GregorianCalendar.getInstance();
		c.setTime(data);
		return new Long( c.get(Calendar.DAY_OF_WEEK));
	}
	
	/**
	 * Delegates the recurrence check to the visit repository with the route start date and
	 * interval.
	 */
	private List<RotaLocalTO> verificarTipoFrequencia( List<RotaLocalTO> list, Date inicioVigencia, BigDecimal intervaloRecorrencia ) throws Exception {
		return new RotaRealizadaEntityRepository().verificarTipoFrequencia( list, inicioVigencia, intervaloRecorrencia );
	}
	
	/**
	 * Sorts the list in place by ascending ordem and returns the same list; comparing with a null
	 * entry gives 0, and Collections.sort is stable, so ordem 3, 1, 3 becomes 1, 3, 3 with the two
	 * 3s in their old relative order.
	 */
	private List<RotaLocalTO> ordenarLocaisPeloCampoOrdem(List<RotaLocalTO> lista){
		Comparator<RotaLocalTO> comparator = new Comparator<RotaLocalTO>(){
			@Override
			public int compare(RotaLocalTO o1, RotaLocalTO o2) {
				int i = 0;
				if(o1 != null && o2 != null){
					if(o1.getOrdem()< o2.getOrdem() ){
						i= -1;
					}else if(o1.getOrdem()> o2.getOrdem()){
						i = 1;
					}
				}
				return i;
			}
		};
		Collections.sort(lista, comparator);
		return lista;
	}
	
	
	/**
	 * Turns the routes found for the user, route, date, period and fixed date into id and
	 * description combo items, in repository order.
	 */
	@Override
	public List<ComboTO> rotaPorLocalEVigencia(long idUsuario, long idRota, Date data, Long periodo, Date dataFixa) throws Exception {
		RotaLocalEntityRepository repo = new RotaLocalEntityRepository();
		List<RotaTO> rotasPorUsuario = repo.buscaRotasPorLocal(new Identity( idUsuario), idRota, data, periodo, dataFixa);
		List<ComboTO> rotaComboList = new  ArrayList<>();
		for (RotaTO rota : rotasPorUsuario) {
			rotaComboList.add(new ComboTO ( rota.getId(), rota.getDescricao()));			
		}
		return rotaComboList;
	}
	
	
	/**
	 * Builds summaries for today and the six days before it, newest first, skipping days outside
	 * the user's working days. A day with a route gets the full daily summary with orders not
	 * counted, so its totalPedidos and percentPositivado stay 0; a day without one gets a zeroed
	 * summary. Both carry the clock-in flags from verificaHoras and verificaHorasPromotor.
	 */
	@Override
	public List<DadosIniciaisRotaResumoDoDiaTO> resumoMes(long idUsuario) throws Exception {
		int intervaloDeDias = 7;
		List<DadosIniciaisRotaResumoDoDiaTO> lista = new ArrayList<>();
		RotaLocalEntityRepository repo = new RotaLocalEntityRepository();
		IRegistroPontoFacadeFactory regFactory = ServiceManager.get(IRegistroPontoFacadeFactory.class);
		IRegistroPontoFacade regFacade = regFactory.novo();
		
		Calendar c = new GregorianCalendar();
		c.setTime(DateUtil.newDate());
		for (int diaAtual = 0; diaAtual < intervaloDeDias; diaAtual++) {
			int periodo = c.get(Calendar.DAY_OF_WEEK);
			if ( isDiaLaboral(periodo) ) {
				long id = repo.buscaRotaPorUsuarioEData( new Identity( idUsuario ), c.getTime());  
				if(id != 0L){
					RotaTO rotaTO = RotaLogic.getRotaTO(id);
					// The period passed is 0 for fixed-date routes, the DIARIO value for daily
					// routes and the Calendar weekday otherwise; a fixed-date route also passes
					// the day itself as dataFixa.
					DadosIniciaisRotaResumoDoDiaTO resumo = buscarDadosIniciaisRotaResumoDoDia(id, c.getTime(), new Long( rotaTO.isDataFixa() ? 0 : ( rotaTO.isDiaria() ? ERotaPeriodo.DIARIO.getValue() : periodo ) ), false, rotaTO.isDataFixa() ? c.getTime() : null, true );
					resumo.setData( c.getTime() );
					resumo.setHoraFlag( verificaHoras( regFacade, c , idUsuario ));
					resumo.setStatusResumoPromotor( verificaHorasPromotor( regFacade, c , idUsuario ));
					lista.add(resumo);
				}else{
					DadosIniciaisRotaResumoDoDiaTO resumoDoDiaTO = new DadosIniciaisRotaResumoDoDiaTO();
					resumoDoDiaTO.setData(c.getTime());
					resumoDoDiaTO.setPercentPositivado(0);
					resumoDoDiaTO.setTotalAtendForaRota(0);
					resumoDoDiaTO.setTotalClientes(0);
					resumoDoDiaTO.setTotalPedidos(0);
					resumoDoDiaTO.setTotalTempoEmClientes(0L);
					resumoDoDiaTO.setHoraFlag( verificaHoras( regFacade, c , idUsuario ));
					resumoDoDiaTO.setStatusResumoPromotor( verificaHorasPromotor( regFacade, c , idUsuario ));
					lista.add(resumoDoDiaTO);
				}
			}
			//dia anterior
			c.add( Calendar.DATE, -1 );
		}
		return lista;
	}

	/**
	 * Same summary for an explicit list of days, in the order given. A route found for a day
	 * selects its period as in the other overload, with weekly routes keeping the weekday number;
	 * a route that is neither fixed, weekly nor daily leaves an empty summary that is still dated
	 * and flagged. Days without a route get their visits counted by buscaDadosAtendimentoSemRota
	 * instead of zeros.
	 */
	@Override
	public List<DadosIniciaisRotaResumoDoDiaTO> resumoMes(long idUsuario, List<Date> dias) throws Exception {
		List<DadosIniciaisRotaResumoDoDiaTO> lista = new ArrayList<>();
		RotaLocalEntityRepository repo = new RotaLocalEntityRepository();
		IRegistroPontoFacadeFactory regFactory = ServiceManager.get(IRegistroPontoFacadeFactory.class);
		IRegistroPontoFacade regFacade = regFactory.novo();

		for (Date dia : dias) {
			Calendar c = new GregorianCalendar();
			c.setTime(dia);
			int numeroDiaSemana = c.get(Calendar.DAY_OF_WEEK);
			if ( isDiaLaboral(numeroDiaSemana) ) {
				long idRota = repo.buscaRotaPorUsuarioEData( new Identity( idUsuario ), c.getTime());
				
				// break se leaves this labelled block after a route day is added, skipping the
				// no-route fallback below, which only days without a route reach.
				se: {
				DadosIniciaisRotaResumoDoDiaTO resumo = new DadosIniciaisRotaResumoDoDiaTO(); 
				if(idRota != 0L){
					RotaTO rotaTO = RotaLogic.getRotaTO(idRota);
					if (rotaTO.isDataFixa()) {
						numeroDiaSemana = 0;
						resumo = buscarDadosIniciaisRotaResumoDoDia(idRota, c.getTime(), new Long(numeroDiaSemana), false, dia, true);
					} else if (rotaTO.isSemanal()) {
						resumo = buscarDadosIniciaisRotaResumoDoDia(idRota, c.getTime(), new Long(numeroDiaSemana), false, null, true );
					} else if (rotaTO.isDiaria()) {
						numeroDiaSemana = ERotaPeriodo.DIARIO.getValue() ;
						resumo = buscarDadosIniciaisRotaResumoDoDia(idRota, c.getTime(), new Long(numeroDiaSemana), false, null, true );
					}
					resumo.setData( c.getTime() );
					resumo.setHoraFlag( verificaHoras( regFacade, c , idUsuario ));
					resumo.setStatusResumoPromotor( verificaHorasPromotor( regFacade, c , idUsuario ));
					lista.add(resumo);
					break se;
				}

				DadosIniciaisRotaResumoDoDiaTO resumoDoDiaTO = new DadosIniciaisRotaResumoDoDiaTO();
				resumoDoDiaTO.setData(c.getTime());
				resumoDoDiaTO.setPercentPositivado(0);
				resumoDoDiaTO.setTotalClientes(0);
				resumoDoDiaTO.setTotalPedidos(0);
				buscaDadosAtendimentoSemRota(resumoDoDiaTO, dia);
				resumoDoDiaTO.setHoraFlag( verificaHoras( regFacade, c , idUsuario ));
				resumoDoDiaTO.setStatusResumoPromotor( verificaHorasPromotor( regFacade, c , idUsuario ));
				lista.add(resumoDoDiaTO);

				}
			}
		}

		return lista;
	}

	/**
	 * Covers the day from 00:00:00 to 23:59:59 and asks the service facade for its visits with 0
	 * for client and place; their count becomes totalAtendForaRota and the time is the sum of
	 * tempoAtendimento, loading each visit by id. A null or empty result sets both totals to 0.
	 */
	private void buscaDadosAtendimentoSemRota( DadosIniciaisRotaResumoDoDiaTO resumoDoDiaTO, Date dia ) throws Exception {
		IAtendimentoFacadeFactory factory = ServiceManager.get( IAtendimentoFacadeFactory.class );
		IAtendimentoFacade facade = factory.acessar();
		Date inicio = DateUtil.setaHorario( dia, 0, 0, 0 );
		Date final_ = DateUtil.setaHorario( dia, 23, 59, 59 );
		List<AtendimentoResumoTO> atendimentos = facade.atendimentosPorPeriodoEClienteELocalESituacao(  inicio, final_, 0L, 0L, true, true );
		if( atendimentos != null && atendimentos.size() > 0 ) {
			resumoDoDiaTO.setTotalAtendForaRota( atendimentos.size() );
			long diferenca = 0L;
			for( AtendimentoResumoTO at : atendimentos ) {
				Atendimento atd = AtendimentoQueryBuilder.and().field( "idAtendimento", at.getId() ).getUniqueResult();
				diferenca += atd.getTempoAtendimento();
			}
			resumoDoDiaTO.setTotalTempoEmClientes( diferenca );
		} else {
			resumoDoDiaTO.setTotalAtendForaRota( 0 );
			resumoDoDiaTO.setTotalTempoEmClientes( 0L );
		}
	}

	
	/**
	 * Maps Calendar weekdays to a Monday-first numbering for the expected-hours lookup: Monday 1
	 * through Saturday 6 and Sunday 7 instead of Calendar's 1. Any other value leaves 0.
	 */
	private int getDiaSemanaLaboral(Calendar c) {
		int dia = c.get( Calendar.DAY_OF_WEEK );
		int i = 0;
		switch (dia) {
		case Calendar.SUNDAY:
			i = 7; break;
		case Calendar.MONDAY:
			i = 1; break;
		case Calendar.TUESDAY:
			i = 2; break;
		case Calendar.WEDNESDAY:
			i = 3; break;
		case Calendar.THURSDAY:
			i = 4; break;
		case Calendar.FRIDAY:
			i = 5; break;
		case Calendar.SATURDAY:
			i = 6; break;
		}
		return i;
	}
	
	/**
	 * True only when the working-day set is not empty and holds the raw Calendar.DAY_OF_WEEK
	 * value, so an empty set, as left by a query failure, makes every day non-working.
	 */
	private boolean isDiaLaboral(int periodo){
		return this.diasSemanaLaboral.size() > 0 && this.diasSemanaLaboral.contains(periodo);
	}

	/**
	 * Collects the weekday numbers of every working schedule linked to the user, merging
	 * duplicates through the set. A DAOException yields an empty set; a user with no schedule gets
	 * all values 1 to 7, so every day counts as working. Each weekday list is copied into an
	 * ArrayList before iterating.
	 */
	public Set<Integer> getDiasHorarioLaboral(long idUsuario) {
		Set<Integer> dias = new HashSet<>();
		UsuarioHorarioLaboralQueryBuilder userHorLabquery = new UsuarioHorarioLaboralQueryBuilder();
		userHorLabquery.usuario(idUsuario);
		List<UsuarioHorarioLaboral> usuarioHorLab;
		try {
			usuarioHorLab = userHorLabquery.getLista();
		} catch (DAOException e) {
			return dias;
		}
		if(usuarioHorLab.size() > 0){
			for (UsuarioHorarioLaboral usuarioHorarioLaboral : usuarioHorLab) {
				List<DiaSemanaLaboral> diaSemanaLaboralList = new ArrayList<>(Collections.synchronizedCollection(usuarioHorarioLaboral.getHorarioLaboral().getDiaSemanaLaboralList()));
				for (DiaSemanaLaboral diaSemanaLaboral : diaSemanaLaboralList) {
					dias.add((int)diaSemanaLaboral.getDiaSemana());
				}
			}
		}else{
			dias.add(1);
			dias.add(2);
			dias.add(3);
			dias.add(4);
			dias.add(5);
			dias.add(6);
			dias.add(7);
		}
		return dias;
	}
	
	/**
	 * False only when an expected total exists and differs from the recorded one by more than 10
	 * minutes in milliseconds: 28,800,000 expected and 28,000,000 recorded differ by 800,000,
	 * which exceeds 600,000, so false. A DAOException is ignored and leaves true.
	 */
	private boolean verificaHoras ( IRegistroPontoFacade regFacade, Calendar calendar, long idUsuario ) {
		boolean z = true;
		try {
			long somaPrevisto = regFacade.buscaHorarioPrevisto( idUsuario, getDiaSemanaLaboral( calendar ) );
			long somaRealizad = regFacade.buscaHorarioRealizado( idUsuario, calendar.getTime() );
			if( somaPrevisto != 0L ) {
				final long DEZ_MINUTOS = 600 * 1000L;	//10 min
				if( Math.abs( somaPrevisto - somaRealizad ) > DEZ_MINUTOS ) {
					z = false;
				}
			}
		} catch (DAOException e) {
		}		
		return z;
	}

	/**
	 * VERDE when nothing is expected or the recorded time reaches the expected time minus 10
	 * minutes; VERMELHO when nothing is recorded and no clock-in exists that day; AMARELO
	 * otherwise or after a logged DAOException. With 28,800,000 expected, 28,300,000 recorded is
	 * VERDE, 0 with no clock-in is VERMELHO and 0 with a clock-in is AMARELO.
	 */
	private EPromotorStatusRegistroPonto verificaHorasPromotor( IRegistroPontoFacade regFacade, Calendar calendar, long idUsuario ) {
		final long DEZ_MINUTOS = 600 * 1000L;	//10 min
		try {
			long somaPrevisto = regFacade.buscaHorarioPrevisto( idUsuario, getDiaSemanaLaboral( calendar ) );
			long somaRealizad = regFacade.buscaHorarioRealizado( idUsuario, calendar.getTime() );
			boolean existePontoNoDia = false;
			int size2 = regFacade.buscaHorariosRegistroPonto( idUsuario, calendar.getTime() ).size();
			if( size2 > 0 ) {
				existePontoNoDia = true;
			}
			long somaPrevistoMenos10Min = somaPrevisto - DEZ_MINUTOS;
			if( somaPrevisto == 0L ||
				( somaPrevisto != 0L && somaRealizad >= somaPrevistoMenos10Min ) ) {
				return EPromotorStatusRegistroPonto.VERDE;
			} else {
				if( somaRealizad == 0L && ! existePontoNoDia ) return EPromotorStatusRegistroPonto.VERMELHO;
			}
		} catch (DAOException e) {
			Log.getLogger( getClass() ).error( e.toString() );
		}
		return EPromotorStatusRegistroPonto.AMARELO;
	}

	/**
	 * Sets the route most screen methods work on; until it is called idRota stays null, which
	 * getIdRota reports as 0.
	 */
	@Override
	public void setIdRota( long id ) {
		this.idRota = id;
	}
	
	@Override
	public long getIdRota() {
		return ( idRota == null ? 0L : idRota );
	}

	/**
	 * Pages the places available to the route owner and gives each the current route, the keys of
	 * the weekly columns it is already scheduled in and its identification document. retornoList
	 * holds the same objects, so the enriched items are what the grid and screen receive, along
	 * with the owner's total count.
	 */
	@Override
	public void getLocalParceiroListForGrid( int first, int rowsPg ) throws Exception {
		
		RotaTO toRota = RotaLogic.getRotaTO( idRota );
		List<MapRotaTO> list = RotaLogic.getLocalParceiroListForGrid( toRota.getIdUsuario(), first, rowsPg );
		ILocalIdentificacaoDAO liDAO = (ILocalIdentificacaoDAO) DAOFactory.getDao( LocalIdentificacao.class );
		int count = RotaLogic.getLocalParceiroListForGridCount( toRota.getIdUsuario() );
		List<MapRotaTO> retornoList = new ArrayList<>();   
      
		for(MapRotaTO to : list ){
			to.setIdRota(this.idRota);
			List<String> chavesRotaLocalGridList = RotaLogic.getChaveColunasRotaLocalGridList(to.getIdLocal(), to.getIdParceiro(), this.idRota );
			to.setRotaLocalFrequenciaSemanal( chavesRotaLocalGridList );
			to.setDocumentoIdentificacao(liDAO.buscarLocalIdentificacao(to.getIdLocal()));
			retornoList.add(to);
		}

		slickGridPanelCliente.addItens( list );
		listenerPainelCliente.atualizaItems( list );
		listenerPainelCliente.atualizarLocalParceiroCount( count );
	}
	
	@Override
	public void atualizarLocalParceiroListCount( long idUsuario ) throws Exception {
		int count = RotaLogic.getLocalParceiroListForGridCount( idUsuario );
		listenerPainelCliente.atualizarLocalParceiroCount( count );
	}

	/**
	 * Builds the schedule grid columns from the current route once RotaValidacaoLogica accepts it.
	 * A route using recurrence with 0 weeks gets one daily column. Otherwise
	 * FrequenciaSemanalRotaLogic is walked day by day: with recurrence and a positive number of
	 * weeks each column is weekly and the loop also stops once the counted weeks pass
	 * numeroSemanas, so 2 weeks stop when the count reaches 3; without recurrence each column is a
	 * fixed date with day, month, year and holiday text.
	 */
	@Override
	public void getColumnsGrid() throws Exception {
		boolean isSemanal = true;
		RotaTO to = RotaLogic.getRotaTO(idRota);
		
		new RotaValidacaoLogica().isValid(to);
		List<ColumnGridTO> colunas = new ArrayList<>();
		FrequenciaSemanalRotaLogic frequenciaLogic = new FrequenciaSemanalRotaLogic(to);
		long numeroSemanas = frequenciaLogic.getNumeroSemanas() ;
		boolean isUsaRecorrencia = to.getIdnUsaRecorrencia() == 1 ? true : false;
		
		if(!isUsaRecorrencia || numeroSemanas <= 0L){isSemanal = false;}
		
		if(isUsaRecorrencia && numeroSemanas == 0L) {
			ColumnGridTO columnTO = new ColumnGridTO();
			columnTO.setField("tipoFrequencia");
			columnTO.setName(AppMessages.get("standard.rota.diario"));
			columnTO.setControlItem(frequenciaLogic.geraControlItemParaDiario());
			colunas.add(columnTO);
		} else {
			boolean isFeriado = frequenciaLogic.permiteMostrarFeriado();
			while(frequenciaLogic.existeDiasATrabalhar() && (!isSemanal || (frequenciaLogic.getSemanasContadas() <= numeroSemanas))) {
				ETipoFrequenciaSemanal eTFS = frequenciaLogic.getDiaSemanaFrequencia();
				ColumnGridTO columnTO = new ColumnGridTO();
				columnTO.setField("tipoFrequencia");
				columnTO.setName(eTFS.getMessage());
				if(isSemanal) {
					columnTO.setControlItem(frequenciaLogic.geraControlItemParaSemanal());
				} else {
					columnTO.setControlItem(frequenciaLogic.geraControlItemParaDataFixa());
					columnTO.setDia(frequenciaLogic.getDiaDoMes());
					columnTO.setMes(frequenciaLogic.getMes());
					columnTO.setAno(frequenciaLogic.getAno());
					
					// The holiday name is filled only when the logic allows showing holidays;
					// otherwise an empty string is set, not null.
					if(isFeriado) {
						columnTO.setFeriado(frequenciaLogic.getFeriado());
					}else {
						columnTO.setFeriado("");	
					}
					
				}
				colunas.add(columnTO);			
				frequenciaLogic.proximoDiaTrabalhado();
			}
		}
		listenerPainelCliente.atualizarColumnsGrid( colunas );
	}
	/**
	 * Saves one grid cell, updates that cell on screen by its column id and then reloads the
	 * ordered list for the cell's day, week or fixed date.
	 */
	@Override
	public void updateRotaLocal( MapRotaTO to, long idColumn ) throws Exception {
		RotaTO rotaTo = RotaLogic.getRotaTO( idRota );
		RotaLogic.updateRotaLocalGrid( to, rotaTo );
		listenerPainelCliente.atualizaItem( to, idColumn );
		getRotaLocalListForSortable( to.getDia(), to.getSemana(), to.getDataFixa() );
	}
	/**
	 * Expects the whole selection as one JSON array in the first element, with dates as
	 * dd/MM/yyyy, passed through Sanitize.replaceSql before Gson parses it. The list must not end
	 * up empty, since its first item supplies the day, week and fixed date used to reload the
	 * ordered list.
	 */
	@Override
	public void updateRotaLocais( String[] arrayMapRotaTO, boolean checked) throws Exception {
		List<MapRotaTO> toList = new ArrayList<>();
		if (arrayMapRotaTO != null && arrayMapRotaTO.length == 1) {
			String value = arrayMapRotaTO[0];
			if (!StringUtil.isEmpty(value)) {
				Gson gson = new GsonBuilder().setDateFormat("dd/MM/yyyy").create();
				toList = Arrays.asList(gson.fromJson(Sanitize.replaceSql(value), MapRotaTO[].class));
			}
		}
		RotaTO rotaTo = RotaLogic.getRotaTO( idRota );
		RotaLogic.updateRotaLocaisGrid( toList, rotaTo, checked );
		listenerPainelCliente.atualizaItemsGrid(toList);
		getRotaLocalListForSortable( toList.get(0).getDia(), toList.get(0).getSemana(), toList.get(0).getDataFixa() );
	}
	@Override
	public void getLocalParceiroListForGrid() throws Exception {
	}

	/**
	 * Folds all visit records of the place and route, on the date when given, into three flags:
	 * any visit id, any justification other than empty or "0", and any sale. The loop stops early
	 * once all three are true.
	 */
	public DadosRotaRealizadaTO getDadosIniciaisRotaRealizada( long idLocal, long idRota, Date data ) throws Exception {
		RotaRealizadaEntityRepository repo = new RotaRealizadaEntityRepository();
		RotaRealizadaQueryBuilder query = RotaRealizadaQueryBuilder.and();
		query.local( idLocal );
		query.rota( idRota );
		if( data != null ) {
			query.data( data );
		}

		boolean 
		isAtendimento = false, 
		isJustificativa = false, 
		isPedido = false;

		List<RotaRealizadaTO> rotaRealizadaTOList = repo.buscaRotaRealizada( query );
		if ( ModelUtil.listNotEmpty( rotaRealizadaTOList )){
			for( RotaRealizadaTO to : rotaRealizadaTOList ) {
				if( ! isAtendimento ) {
					if( to.getIdAtendimento() != 0L  ) {
						isAtendimento = true;
					}
				}
				if( ! isJustificativa ) {
					if( ! to.getIdTipoJustificativa().isEmpty() && ! to.getIdTipoJustificativa().equals( "0" ) ) {
						isJustificativa = true;
					}
				}
				if( ! isPedido ) {
					if( to.isIdnVendaRealizada() ) {
						isPedido = true;
					}
				}
				if( isAtendimento && isJustificativa && isPedido ) {
					break;
				}
			}
		}
		DadosRotaRealizadaTO retorno = new DadosRotaRealizadaTO();
		retorno.setAtendimento( isAtendimento );
		retorno.setJustificativa( isJustificativa );
		retorno.setPedido( isPedido );
		return retorno;
	}	

	/**
	 * Returns the first visit record of the place and route within the day of data, or null when
	 * there is none; a null data drops the date filter. The window comes from getInicioDia and
	 * getFimDia.
	 */
	@Override
	public RotaRealizadaTO getRotaRealizadaParaJustificativa( long idLocal, long idRota, Date data ) throws Exception {
		RotaRealizadaTO retorno = null;
		RotaRealizadaEntityRepository repo = new RotaRealizadaEntityRepository();
		RotaRealizadaQueryBuilder query = RotaRealizadaQueryBuilder.and();
		query.local( idLocal );
		query.rota( idRota );
		if( data != null ) {
			query.periodo( getInicioDia( data ), getFimDia( data ) );
		}
		List<RotaRealizadaTO> rotaRealizadaTOList = repo.buscaRotaRealizada( query );
		if ( ModelUtil.listNotEmpty( rotaRealizadaTOList )){
			retorno = rotaRealizadaTOList.get( 0 );
		}
		return retorno;
	}

	@Override
	public List<ComboTO> getTiposJustificativa() throws Exception {
		return new TipoJustificativaEntityRepository().getTiposPermitidosParaJustificativa();
	}

	@Override
	public EventDelegatorFactory.IEventDelegator< IRotaListener > getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator) listenerRota;
	}
	private List<RotaRealizadaTO> rotaRealizadaTO;

	public List<RotaRealizadaTO> getRotaRealizadaTO() {
		return rotaRealizadaTO;
	}

	public void setRotaRealizadaTO(List<RotaRealizadaTO> rotaRealizadaTO) {
		this.rotaRealizadaTO = rotaRealizadaTO;
	}

	/**
	 * Loads the persisted places of the current route for the day, week or fixed date, marks each
	 * persisted with the route id and sends them to the screen; the update and remove methods call
	 * it to refresh the ordered list.
	 */
	@Override
	public void getRotaLocalListForSortable( String dia, Long semana, Date dataFixa ) throws Exception {
		List<MapRotaTO> list = RotaLogic.getRotaLocal( idRota, dia, semana, dataFixa, true );
		for(MapRotaTO to : list ){
			to.setIdRota(this.idRota);
			to.setPersistido( true );
		}
		listenerPainelCliente.atualizaItems( list );
	}
	
	/**
	 * Saves the order given by the sortable item strings, then reloads the list so the screen
	 * shows what was stored.
	 */
	@Override
	public void reorderRotaLocal( String[] sortableItens, String dia, Long semana, Date dataFixa ) throws Exception {
		RotaLogic.reorderRotaLocalForSortable( sortableItens );
		getRotaLocalListForSortable( dia, semana, dataFixa );
	}
	
	@Override
	public byte [] getLogoParceiro( Long idParceiro ) throws Exception{
		return RotaLogic.getLogoParceiro(idParceiro);
	}

	@Override
	public boolean isPossuiImage( Long idParceiro ) throws Exception {
		return RotaLogic.isPossuiImage( idParceiro );
	}
	
	/**
	 * Loads the grid line of the place and partner on the current route and, when one exists,
	 * sends it for line idLine; the lookup runs again for the update.
	 */
	@Override
	public void updateGridLine(Long idLocal, Long idParceiro, long idLine) throws Exception{
		if(RotaLogic.getLocalParceiroForGrid(idLocal, idParceiro, idUsuarioLogado, idRota )!= null ){
			listenerPainelCliente.atualizaItem(RotaLogic.getLocalParceiroForGrid(idLocal, idParceiro, idUsuarioLogado, idRota ), idLine);
		}
	}
	
	/**
	 * Removes the route place using the remaining sortable items, sends the returned item with the
	 * current route id and reloads the ordered list; the returned item must not be null.
	 */
	@Override
	public void removeRotaLocal( Long idRotaLocal, String[] sortableItens, String dia, Long semana, Date dataFixa ) throws Exception {
		MapRotaTO to = RotaLogic.removeRotaLocal( idRotaLocal, sortableItens );
		to.setIdRota( this.idRota );
		listenerPainelCliente.atualizaItem( to );
		getRotaLocalListForSortable( dia, semana, dataFixa );
	}
	
	/**
	 * Sends the scheduled item for the place, if any, and the place data of the logged user; the
	 * second lookup is used without a null check.
	 */
	@Override
	public void getRotaLocalByLocal(Long idLocal, Long idParceiro, Long semana, String dia, Date dataFixa) throws Exception {
		MapRotaTO to = RotaLogic.getRotaLocalByLocal( idRota, idLocal, semana, dia, dataFixa );
		MapRotaTO localTO = RotaLogic.getLocalParceiro(idUsuarioLogado, idLocal, idParceiro);
		if(to != null){
			to.setIdRota( this.idRota );
		}
		localTO.setIdRota( this.idRota );
		listenerPainelCliente.atualizaItem( to );
		listenerPainelCliente.atualizarLocalParceiro( localTO );
	}
	
	/**
	 * Fixed-date routes yield every date produced by FrequenciaSemanalRotaLogic, formatted by
	 * DateUtil; other routes return their own worked-days array, sorted in place as strings. A
	 * missing route gives null.
	 */
	@Override
	public String[] buscarDiasTrabalhados(long idRota) throws Exception {
		RotaTO rota = getRotaTO( idRota );
		String[] diasTrabalhados;
		if ( rota != null ) {
			if( rota.isDataFixa() ) {
				List<String> dias = new ArrayList<>();
				FrequenciaSemanalRotaLogic logic = new FrequenciaSemanalRotaLogic( rota );
				while( logic.existeDiasATrabalhar() ) {
					Date dia = logic.getData();
					dias.add( DateUtil.dateToString( dia ) );
					logic.proximoDiaTrabalhado();
				}
				diasTrabalhados = new String[ dias.size() ];
				dias.toArray( diasTrabalhados );
			} else {
				diasTrabalhados = rota.getDiasTrabalhados();
				Arrays.sort( diasTrabalhados );
			}
		} else {
			diasTrabalhados = null;
		}
		return diasTrabalhados;
	}

	/**
	 * Searches the routes of the logged-in user and returns the one with id idRota, or null when
	 * that user has none with it.
	 */
	@Override
	public RotaTO buscarRotaPorUsuario(long idRota) throws Exception {
		Identity<UsuarioEntity> usuario = Identity.createFrom( idUsuarioLogado );
		List<RotaTO> list = new RotaEntityRepository().buscarRotaPorUsuario( usuario );
		for( RotaTO to : list ) {
			if( to.getId() == idRota ) return to;
		}
		return null;
	}

	@Override
	public List<RotaTO> buscarRotasPorUsuario( long idUsuario ) throws Exception {
		Identity<UsuarioEntity> usuario = Identity.createFrom( idUsuario );
		List<RotaTO> list = new RotaEntityRepository().buscarRotaPorUsuario( usuario );
		return list;
	}

	/**
	 * Visit flags per place id; buscarDadosIniciaisRotaResumoDoDia replaces the map on each call,
	 * so the flags describe the last summary built.
	 */
	private Map<Long, DadosRotaRealizadaTO> dadosRotaRealizada;

	/**
	 * Creates the map on first use and, for a place not yet in it, stores and returns an all-false
	 * entry, so the result is not null.
	 */
	@Override
	public DadosRotaRealizadaTO getDadosRotaRealizada( Long idLocal ) {
		if( dadosRotaRealizada == null ) {
			dadosRotaRealizada = new HashMap<>();
		}
		if( ! dadosRotaRealizada.containsKey( idLocal ) ) {
			DadosRotaRealizadaTO dados = new DadosRotaRealizadaTO();
			dados.setAtendimento( false );
			dados.setJustificativa( false );
			dados.setPedido( false );
			dados.setPedidoFinalizado( false );
			dadosRotaRealizada.put( idLocal, dados );
		}
		return dadosRotaRealizada.get( idLocal );
	}

	/**
	 * Merges one visit record into the flags of its place: each flag only turns on, never back
	 * off, while dataFutura is overwritten each time. The final put needs the map to exist, which
	 * buscarDadosIniciaisRotaResumoDoDia and getDadosRotaRealizada ensure.
	 */
	@Override
	public void setDadosRotaRealizada( RotaRealizadaTO to, boolean isDataFutura ) {
		DadosRotaRealizadaTO retorno = new DadosRotaRealizadaTO();
		if( dadosRotaRealizada != null && dadosRotaRealizada.containsKey( to.getIdLocal() ) ) {
			retorno = dadosRotaRealizada.get( to.getIdLocal() );
		}
		boolean isAtendimento = retorno.isAtendimento();
		boolean isJustificativa = retorno.isJustificativa();
		boolean isPedido = retorno.isPedido();
		boolean isPedidoFinalizado = retorno.isPedidoFinalizado();

		if ( ! isAtendimento ) {
			if( to.getIdAtendimento() != 0L  ) {
				isAtendimento = true;
			}
		}
		
		if ( ! isJustificativa ) {
			if( ! to.getIdTipoJustificativa().isEmpty() && ! to.getIdTipoJustificativa().equals( "0" ) ) {
				isJustificativa = true;
			}
		}
		
		if( ! isPedido ) {
			if( to.isIdnVendaRealizada() ) {
				isPedido = true;
			}
		}
		
		if( ! isPedidoFinalizado ) {
			if( to.isIdnPedidoFinalizado() ) {
				isPedidoFinalizado = true;
			}
		}
		
		retorno.setAtendimento( isAtendimento );
		retorno.setJustificativa( isJustificativa );
		retorno.setPedido( isPedido );
		retorno.setPedidoFinalizado( isPedidoFinalizado );
		retorno.setDataFutura( isDataFutura );
		dadosRotaRealizada.put( to.getIdLocal(), retorno );
	}

	/**
	 * Public daily summary with orders counted and without the monthly date rule.
	 */
	@Override
	public DadosIniciaisRotaResumoDoDiaTO buscarDadosIniciaisRotaResumoDoDia( long idRota, Date data, Long periodo, Date dataFixa ) throws Exception {
		return buscarDadosIniciaisRotaResumoDoDia( idRota, data, periodo, true, dataFixa, false );
	}

	/**
	 * Builds one day's summary of a route: clients on the route, clients visited, visits outside
	 * the route, finished orders, positivity percentage and time spent. numeroDiaSemana selects
	 * the mode: the DIARIO value, 0 with a fixed date, or a weekday number. It also rebuilds
	 * dadosRotaRealizada, so each call resets the per-place flags.
	 */
	private DadosIniciaisRotaResumoDoDiaTO buscarDadosIniciaisRotaResumoDoDia( long idRota, Date diaEscolhido, Long numeroDiaSemana, boolean pedido, Date dataFixa, boolean isResumoMensal ) throws Exception {
		DadosIniciaisRotaResumoDoDiaTO to = new DadosIniciaisRotaResumoDoDiaTO();
		dadosRotaRealizada = new HashMap<>();
		Set<Long> idsAtendimentosLocais = new HashSet<>();
		Set<Long> idsTotalClientesAtendidos = new HashSet<>();
		Set<String> idsTotalPedidosFinalizados = new HashSet<>();
		RotaRealizadaEntityRepository rotaRealizadaRepository = new RotaRealizadaEntityRepository();
		HashSet<Long> clientesNaRota = new HashSet<>();

		Date date = DateUtil.corrigeHorario( diaEscolhido );
		if( dataFixa != null ) dataFixa = DateUtil.corrigeHorario( dataFixa );

		IRotaDAO daoRota = (IRotaDAO) DAOFactory.getDao( Rota.class );
		
		Rota rota = (Rota) daoRota.findByPk( idRota );
		
		Date dataInicioRota = rota.getDataInicioVigencia();
		Date dataFimRota    = rota.getDataFimVigencia();
		
		int totalClientes = 0;
		
		// The route places for the period or fixed date set totalClientes as the number of
		// distinct partners, so two places of one partner count once.
		List<RotaLocalTO> localList = locaisPorRota(idRota,numeroDiaSemana,dataFixa);
		
		if(ModelUtil.listNotEmpty(localList)){
			for (RotaLocalTO rlto : localList) {
				clientesNaRota.add(rlto.getIdParceiro());
			}
			totalClientes = clientesNaRota.size();
		}
		

		int totalAtendForaRota = 0;
		int totalPedidos = 0;
		int percentPositivado = 0;
		int totalPedidoParaPostivacao = 0;
		to.setTotalClientes( totalClientes );

		RotaRealizadaEntityRepository repo = new RotaRealizadaEntityRepository();
		RotaRealizadaQueryBuilder query = RotaRealizadaQueryBuilder.and();
		query.rota( idRota );

		Date newDate = DateUtil.newDate();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime( newDate );
		
		int diaDaSemanaAtual = calendar.get( Calendar.DAY_OF_WEEK );

		Date diaSemanaEscolhido = null;

		// The visit query is limited to the date for daily routes and to the fixed date when there
		// is one. For another weekday the monthly summary uses the chosen day, while the daily
		// screen asks the repository for a day within the route validity, passed separately to the
		// search.
		if( numeroDiaSemana != null && numeroDiaSemana.equals( (long) ERotaPeriodo.DIARIO.getValue() ) ) {
			query.data( date );
		} else if( dataFixa != null ) {
			query.data( dataFixa );
		} else if( numeroDiaSemana != null && ! numeroDiaSemana.equals( (long) ERotaPeriodo.DIARIO.getValue() ) ) {
			if( isResumoMensal ) {
				query.data( date );
			} else {
				diaSemanaEscolhido = rotaRealizadaRepository.getDia( dataInicioRota, dataFimRota, numeroDiaSemana );
			}
		}
		
		boolean isDataFutura;
		
		// A weekday later than today's Calendar weekday is marked future, e.g. 5 while today is 3;
		// daily routes never are. The period must not be null here.
		if( numeroDiaSemana > diaDaSemanaAtual && ! numeroDiaSemana.equals( (long) ERotaPeriodo.DIARIO.getValue() )  ) {
			isDataFutura = true;
		} else {
			isDataFutura = false;
		}
		
		List<RotaRealizadaTO> rotaRealizadaTOList = repo.buscaRotaRealizada( query, diaSemanaEscolhido );
		long diferenca = 0L;
		if ( ModelUtil.listNotEmpty( rotaRealizadaTOList )){
			HashSet<Long> jaContados = new HashSet<>();
			HashSet<Long> copiaClientesNaRota = (HashSet<Long>) clientesNaRota.clone();
			// Each visit with an atendimento adds its time and merges the per-place flags. A
			// partner on the route counts once as visited and leaves the copy of the route
			// clients; a partner off the route counts once as outside. With route clients A and B
			// and visits to A, A and C: visited 1, outside 1, and the second A adds nothing. Only
			// visits on the fixed date, the chosen weekday or, for daily routes, the chosen date
			// are counted.
			for( RotaRealizadaTO rr : rotaRealizadaTOList ) {
				if( rr.getIdAtendimento() != 0L  ) {
					Atendimento at = AtendimentoQueryBuilder.and().field( "idAtendimento", rr.getIdAtendimento() ).getUniqueResult();
					rr.setIdAtendimento( at.getIdAtendimento() );
					diferenca += at.getTempoAtendimento();
					Date dataAtendimento = DateUtil.corrigeHorario( at.getDataInicio() );
					Long periodoAtendimento = DateUtil.getIndexDiaDaSemana( dataAtendimento );
					Long numeroSemana = rotaRealizadaRepository.getSemana( dataInicioRota, dataAtendimento );
					setDadosRotaRealizada( rr, isDataFutura );
					if( dataFixa != null ) {
						if( dataFixa.equals( dataAtendimento ) ){
							if( copiaClientesNaRota.contains( at.getParceiroAtendido().getPK() ) ) {
								idsTotalClientesAtendidos.add( at.getParceiroAtendido().getPK() );
								copiaClientesNaRota.remove( at.getParceiroAtendido().getPK() );
								idsAtendimentosLocais.add( rr.getIdAtendimento() );
								jaContados.add( at.getParceiroAtendido().getPK() );
							}else if ( ! jaContados.contains( at.getParceiroAtendido().getPK() ) ) {
								jaContados.add( at.getParceiroAtendido().getPK() );
								totalAtendForaRota++;
							}
						}

					} else if( numeroDiaSemana != null && numeroSemana != null && ! numeroDiaSemana.equals( (long) ERotaPeriodo.DIARIO.getValue() ) ) {
						if( periodoAtendimento.equals( numeroDiaSemana ) )  {
							if( copiaClientesNaRota.contains( at.getParceiroAtendido().getPK() ) ) {
								idsTotalClientesAtendidos.add( at.getParceiroAtendido().getPK() );
								copiaClientesNaRota.remove( at.getParceiroAtendido().getPK() );
								idsAtendimentosLocais.add( rr.getIdAtendimento() );
								jaContados.add( at.getParceiroAtendido().getPK() );
							} else if ( ! jaContados.contains( at.getParceiroAtendido().getPK() ) ) {
								jaContados.add( at.getParceiroAtendido().getPK() );
								totalAtendForaRota++;
							}
						}

					}else if( numeroDiaSemana.equals( (long) ERotaPeriodo.DIARIO.getValue() ) && dataAtendimento.equals( date ) ) {
						if( copiaClientesNaRota.contains( at.getParceiroAtendido().getPK() ) ) {
							idsTotalClientesAtendidos.add( at.getParceiroAtendido().getPK() );
							copiaClientesNaRota.remove( at.getParceiroAtendido().getPK() );
							idsAtendimentosLocais.add( rr.getIdAtendimento() );
							jaContados.add( at.getParceiroAtendido().getPK() );
						} else if ( ! jaContados.contains( at.getParceiroAtendido().getPK() ) ) {
							jaContados.add( at.getParceiroAtendido().getPK() );
							totalAtendForaRota++;
						}
					}
					// With orders counted, a visit to a route client having at least one order no
					// longer editable adds its partner and place key; the key joins the two ids
					// with no separator, e.g. 12 and 3 give 123. totalPedidoParaPostivacao counts
					// such visits that have any orders.
					if( pedido ) {
						List<Pedido> listPedidos = at.getPedidoList();
						if( ModelUtil.listNotEmpty( listPedidos ) ) {
							if( idsAtendimentosLocais.contains( rr.getIdAtendimento() ) ) {
								String idsConcatenados = new StringBuilder()
												.append( String.valueOf( at.getParceiroAtendido().getPK() ) )
												.append( String.valueOf( at.getLocalAtendido().getPK() ) ).toString();
								totalPedidoParaPostivacao++;
								boolean isFinalizado = false;
								for( Pedido pedido_ : listPedidos ) {
									if( isFinalizadoTransmitido( pedido_ ) ) {
										isFinalizado = true;
										break;
									}
								}
								if( isFinalizado ) {
									totalPedidos++;
									idsTotalPedidosFinalizados.add( idsConcatenados );
								}
							}
						}
					}
				} else if( rr.getIdTipoJustificativa() != null && ! rr.getIdTipoJustificativa().isEmpty() && ! Long.valueOf( rr.getIdTipoJustificativa() ).equals( 0L ) ) {
					// Records with only a justification update the per-local flags but add nothing
					// to the counts. A non-empty justification id must parse as a long.
					setDadosRotaRealizada( rr, isDataFutura );
				}
			}
		}
		// totalPedidos is taken from the set size, replacing the running count, so repeated keys
		// count once. The percentage is integer: 3 keys over 8 clients gives 300 / 8 = 37; it
		// stays 0 without any order or clients.
		int totalClientesAtendidos = idsTotalClientesAtendidos.size();
		totalPedidos = idsTotalPedidosFinalizados.size();
		to.setTotalClientesAtendidos( totalClientesAtendidos );
		to.setTotalPedidos( totalPedidos );
		to.setTotalAtendForaRota( totalAtendForaRota );
		if (totalPedidoParaPostivacao > 0 && totalClientes > 0) {
			percentPositivado =  idsTotalPedidosFinalizados.size() * 100 / totalClientes;
		}
		to.setPercentPositivado( percentPositivado );
		to.setTotalTempoEmClientes( diferenca );
		return to;
	}

    /**
     * An order counts as finished or transmitted when its situation is not editable.
     */
    public boolean isFinalizadoTransmitido( Pedido pedido ) {
        PedidoSituacaoVO vo = PedidoSituacaoVO.createFrom( pedido );
        return !vo.isEditavel();
    }

	/**
	 * Moves the time to 23:59 keeping the input's seconds and milliseconds; 14:35:42 becomes
	 * 23:59:42.
	 */
	private Date getFimDia( Date data ) {
		Calendar cal = Calendar.getInstance();
		cal.setTime( data );
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		return cal.getTime();
	}

	/**
	 * Moves the time to 00:00 keeping seconds and milliseconds; 14:35:42 becomes 00:00:42.
	 */
	private Date getInicioDia( Date data){

		Calendar cal = Calendar.getInstance();
		cal.setTime( data );
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		return cal.getTime();

	}

	/**
	 * Filters the places available to the route owner by the given criteria, stores the page in
	 * the client grid and sends it with the filtered total; the route must exist.
	 */
	@Override
	public void getLocalParceiroListForFilters(String termo, Long[] parceiros, Long[] cidades, Long[] ufs, Long[] pontoSede, Long[] rotaCadastrada, String cpfCnpj, String endereco, int first, int rowsPg) throws Exception {
		RotaTO rotaTO = getRotaTO( idRota );
		List<MapRotaTO> localParceiroList = RotaLogic.getLocalParceiroListForFilters( idRota, rotaTO.getIdUsuario(), termo, parceiros, cidades, ufs, pontoSede, rotaCadastrada, cpfCnpj, endereco, first, rowsPg  );
		int count = RotaLogic.getLocalParceiroListCountForFilters( idRota, rotaTO.getIdUsuario(), termo, parceiros, cidades, ufs, pontoSede, rotaCadastrada, cpfCnpj, endereco );
		slickGridPanelCliente.addItens( localParceiroList );
		listenerPainelCliente.atualizaItems( localParceiroList );
		listenerPainelCliente.atualizarLocalParceiroCount( count );
	}

	@Override
	public void removerJustificativaRota( long idRotaRealizada ) throws Exception {
		new RotaRealizadaEntityRepository().removerJustificativaRota( idRotaRealizada );
	}
	
	/**
	 * Variant by period number: the recurrence filter runs only without a fixed date, and each
	 * state is taken from today's visit records rather than a chosen day. The route comes from its
	 * DAO and must exist when places are found. Unlike the other overload, no keys are generated
	 * and rotaLocalList is untouched.
	 */
	@Override
	public List<RotaLocalTO> locaisPorRota(long idRota, Long periodo, Date dataFixa) throws Exception {
		RotaLocalEntityRepository repo = new RotaLocalEntityRepository();
		Rota rota = ( Rota ) DAOFactory.getDao( Rota.class ).findByPk( idRota );
	    List<RotaLocalTO> lista = repo.buscaRotaLocal( idRota, periodo, dataFixa );
	    
	    if( ModelUtil.listNotEmpty( lista ) ) {
	    	if ( dataFixa == null ) lista = verificarTipoFrequencia( lista, rota.getDataInicioVigencia(), rota.getIntervaloRecorrencia() );
	    	this.ordenarLocaisPeloCampoOrdem( lista ); 
	    	for( int i=0;i<lista.size();i++ ){
				RotaLocalTO to = lista.get( i );
				RotaRealizadaTO rr = getRotaRealizadaParaJustificativa(to.getIdLocal(), to.getIdRota(), new Date());
				if(rr == null){
					to.setEstado( RotaLocalTO.SEM_ACAO );
				} else if( rr.getIdAtendimento() == 0 ) {
					to.setEstado( RotaLocalTO.JUSTIFICADO );
				} else {
					to.setEstado( RotaLocalTO.ATENDIDO );
				}
				lista.set( i, to );
			}	    	
	    }
		return lista;
	}
	
    /**
     * Fills the popup with active service types, filtered by description when a term is given and
     * sorted by ComboTO's natural order; the count sent is the list size, as there is no paging.
     */
    @Override 
    public void getTipoAtendimento(String termo) throws Exception {
    	TipoAtendimentoQueryBuilder query = new TipoAtendimentoQueryBuilder();
    	query.somenteAtivos();
        if ( termo != null && !termo.isEmpty()){
            query.descricao(termo);
        }

		List<RotaTipoAtendimentoTO> list = new ArrayList<>(0);
		List<RotaTipoAtendimentoTO> select = new ArrayList<>(0);
		List<ComboTO> result = query.getComboList();
		Collections.sort(result);
		for( ComboTO c : result ) {
			RotaTipoAtendimentoTO to = new RotaTipoAtendimentoTO();
			to.setId( c.getIdLong() );
			to.setDescricao( c.getDescricao() );
			list.add( to );
		}
		slickGridPopupTipoAtendimento.addItens( list );
		listenerPopupTipoAtendimento.atualizarItems( list );
		listenerPopupTipoAtendimento.atualizarCount( list.size() );
	}
    
    /**
     * Finds the id of the route place matching the current route, place, partner, day, week and
     * fixed date, stores it on the TO and, when the place has a service type, attaches it as a
     * combo item. The same TO is returned.
     */
    @Override
    public MapRotaTO getRotaLocalTipoAtendimento( MapRotaTO mrTO ) throws Exception {
    	IRotaLocalDAO dao = ( IRotaLocalDAO ) DAOFactory.getDao( RotaLocal.class );
    	Long idRotaLocal = dao.getRotaLocal( idRota, Long.valueOf( mrTO.getIdLocal() ), Long.valueOf( mrTO.getIdParceiro() ), mrTO.getDia(), mrTO.getSemana(), mrTO.getDataFixa() );
    	mrTO.setIdRotaLocal(idRotaLocal);
    	RotaLocal rl = (RotaLocal) dao.findByPk(idRotaLocal) ;
    	if(rl != null && rl.getTipoAtendimento() != null) {
    		ComboTO c = new ComboTO();
    		c.setId(rl.getTipoAtendimento().getIdTipoAtendimento());
    		c.setDescricao(rl.getTipoAtendimento().getDescricao());
    		mrTO.setTipoAtendimento(c);
    	}
    	return mrTO;
    }
    @Override
    public void updateRotaLocalTipoAtendimento(Long idRotalLocal, Long idTipoAtendimento) throws Exception {
    	RotaLogic.updateRotaLocalTipoAtendimento(idRotalLocal,idTipoAtendimento);
    }
    
    /**
     * An idRota of 0 means the current route from setIdRota. Each link is returned with its own id
     * and its service type id, or 0 when it has none.
     */
    @Override
    public List<RotaTipoAtendimentoTO> getTipoAtendimentoRota(long idRota) throws Exception {
    	idRota = (idRota == 0 ? this.idRota : idRota);
    	RotaTipoAtendimentoQueryBuilder query = RotaTipoAtendimentoQueryBuilder.and();
    	query.rota(idRota);
		List<RotaTipoAtendimentoTO> list = new ArrayList<>(0);
		List<RotaTipoAtendimento> result = query.getLista();
		
		for( RotaTipoAtendimento c : result ) {
			RotaTipoAtendimentoTO to = new RotaTipoAtendimentoTO();
			to.setId( c.getPK() );
			to.setIdTipoAtendimento(c.getTipoAtendimento() != null ? c.getTipoAtendimento().getIdTipoAtendimento() : 0L);
			list.add( to );
		}
		return list;
    }
    
	/**
	 * Loads the single visit record of the place and route for the day, sends its images to the
	 * image listener and returns its id. Any failure, including no record that day, comes out as
	 * WSRuntimeException.
	 */
	@Override
    public long selecionar(long idLocal,long idRota, Date data) {
        try{ 
	        RotaRealizadaQueryBuilder query = RotaRealizadaQueryBuilder.and();
	        
	        query.local(idLocal);
	        query.rota(idRota);
	        if( data != null ) {
	            query.periodo(getInicioDia( data ), getFimDia( data ));
	        }
	        
	        RotaRealizada rr = (RotaRealizada)query.getUniqueResult( false, true, false );
	        long idRotaRealizada = rr.getIdRotaRealizada();
	        
	        RotaRealizadaImagemQueryBuilder rrQuery = RotaRealizadaImagemQueryBuilder.and();
	        rrQuery.rotaRealizada( idRotaRealizada );
	
	        List<RotaRealizadaImagem> rotaRealizadaImagemList = rrQuery.getLista();
	        List<RotaRealizadaImagemTO> retorno = new ArrayList<RotaRealizadaImagemTO>();
	        for(RotaRealizadaImagem rotaRealizadaImagem : rotaRealizadaImagemList){
	            retorno.add(new RotaRealizadaImagemTO(rotaRealizadaImagem));
	        }
	        imagemListener.atualizarImagens(retorno);
	        return idRotaRealizada;
        }catch(Exception e){
            throw new WSRuntimeException(e);
        }
    }

    /**
     * Stores a new image with a generated id, linked to the visit through an entity holding only
     * idRotaRealizada. The listener is told only after persist succeeds; failures become
     * WSRuntimeException.
     */
    @Override
    public void adicionarImagem(byte[] imageInByte, long idRotaRealizada) {

        RotaRealizadaImagemTO to;
        try {
            RotaRealizadaImagem rri = new RotaRealizadaImagem();
            rri.setIdRotaRealizadaImagem( ModelUtil.generateId(RotaRealizadaImagem.class) );
            rri.setImagem(imageInByte);
            RotaRealizada rotaRealizada = new RotaRealizada();
            rotaRealizada.setIdRotaRealizada(idRotaRealizada);
            rri.setRotaRealizada(rotaRealizada);
            IRotaRealizadaImagemDAO dao = (IRotaRealizadaImagemDAO) DAOFactory.getDao(RotaRealizadaImagem.class);
            RotaRealizadaImagem rotaRealizadaImagem = dao.persist(rri);
            to = new RotaRealizadaImagemTO(rotaRealizadaImagem);
        }catch (Exception e){
            throw new WSRuntimeException(e);
        }
        imagemListener.adicionarImagem(to);
    }

    /**
     * Loads the selected images by id and removes each; the listener receives the ids only when no
     * exception occurred, and a null lookup result removes nothing.
     */
    @Override
    public void removerImagens( Set<Long> idsImagensSelecionadas ) {
        try{
            IRotaRealizadaImagemDAO dao = (IRotaRealizadaImagemDAO) DAOFactory.getDao(RotaRealizadaImagem.class);
            List<Long> ids = new ArrayList<>(idsImagensSelecionadas);
            List<RotaRealizadaImagem> rriList = dao.findByPkList(ids);
            if(rriList != null){
                for(RotaRealizadaImagem visitaImagem : rriList){
                    dao.remove(visitaImagem);
                }
            }
        }catch(Exception e){
            throw new WSRuntimeException(e);
        }

        imagemListener.removerImagens(idsImagensSelecionadas);
    }
    
    /**
     * Loads the user, then that user's access profile, and checks the permission key
     * mobile.regra.acesso.rota.adicionar. A RepositoryException is rethrown as DAOException
     * carrying its cause.
     */
    @Override
	public boolean isUsuarioTemPermissaoCriarRota(long idUsuario) throws DAOException{
        try{
            UsuarioQueryBuilder query = new UsuarioQueryBuilder().idUsuario(idUsuario);
            UsuarioEntity usuario = new UsuarioEntityRepository().get(query);
            PerfilAcessoAggregateRepository perfilAcessoRepository = new PerfilAcessoAggregateRepository();
            PerfilAcessoAggregate perfil = perfilAcessoRepository.get(usuario.getAcesso().getPerfilAcesso());
            String chave = "mobile.regra.acesso.rota.adicionar";
            return perfil.temPermissao( Arrays.asList( chave ) );
            
            
        }catch (RepositoryException e){
            throw new DAOException(e.getCause());
        }
	}
    
    /**
     * Keeps the given list itself, not a copy, for getLocaisPorRota to return.
     */
    @Override
    public void populaLocaisPorRota(List<RotaLocalTO> locaisPorRota) {
    	this.locaisPorRota=locaisPorRota;
    }
    
    @Override
    public List<RotaLocalTO> getLocaisPorRota(){
    	return this.locaisPorRota;
    }
}
