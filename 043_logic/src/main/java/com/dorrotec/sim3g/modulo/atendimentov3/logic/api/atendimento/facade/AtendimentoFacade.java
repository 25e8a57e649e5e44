/*
 * Facade for the attendance (atendimento) module that turns search filters, ids and report
 * contexts into query builders, repository calls and DAO calls. It hands results back in one of
 * two ways: some methods return lists and TOs directly, and others push them to event-delegator
 * listeners (facade, listing and order listeners). The instance keeps state between calls: a
 * cached set of search-screen options, the entity most recently loaded by
 * getDadosIniciaisAtendimentoTO, and a grid of orders. Reusing one instance therefore changes what
 * later calls return. Most list methods that return attendance summaries sort them with
 * Collections.sort before returning.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.api.vo.DataHoraVO;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBISistemaDAO;
import com.dorrotec.sim3g.dao.api.ISafraDAO;
import com.dorrotec.sim3g.entity.api.enums.EAtendimentoTelas;
import com.dorrotec.sim3g.entity.api.model.AcaoConcorrencia;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.AtendimentoContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcaoPerfAcesso;
import com.dorrotec.sim3g.entity.api.model.RelatorioBISistema;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntityFactory;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntityRepository;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.AtendimentoContatoPessoaQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.AtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.OcorrenciaIdentificadaAtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.ProdutoAplicacaoAtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.ProdutoRecomendadoAtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.ServicoRealizadoAtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.promotor.query.AcaoConcorrenciaQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipoatendimento.model.TipoAtendimentoEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipoatendimento.model.TipoAtendimentoEntityRepository;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipojustificativa.model.TipoJustificativaEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipojustificativa.model.TipoJustificativaEntityRepository;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacadeListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoListagemListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPromotorFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPromotorFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.listener.IAtendimentoPedidoListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoListagemTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoValidacaoRelatorioTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosBuscaAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosIniciaisAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosIniciaisPesquisaAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DuracaoAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PedidoAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AcaoConcorrenciaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.DadosIniciaisAtendimentoPromotorTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PrioridadeAcaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ProdutoValidadeTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.TipoProdutoRupturaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio.ContextoRelatorioAtendimento;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio.RelatorioAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorioestatistico.ContextoRelatorioEstatistico;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorioestatistico.RelatorioEstatisticoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatoriotpatendxtpjustif.ContextoRelatorioAtendimentoPorJustificativa;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatoriotpatendxtpjustif.RelatorioAtendimentoPorJustificativaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.servicelogic.AtendimentoRelatorioDetalhadoAgrupadoPorClienteServiceLogic;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.servicelogic.AtendimentoRelatorioDetalhadoAgrupadoPorProfissionalServiceLogic;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.servicelogic.AtendimentoRelatorioJustificativaPorProfissionalServiceLogic;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.querybuilder.CidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.querybuilder.UnidadeFederativaQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ParceiroQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.ERelatorioBISistemaPosicao;
import com.dorrotec.util.api.date.DateTimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.validation.api.Validator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.time.DurationFormatUtils;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

/**
 * Classe que implementa o {@link IAtendimentoFacade} e faz a ponte de acesso
 * a logica de negócio.
 *
 */
public class AtendimentoFacade implements IAtendimentoFacade {

    /**
     * Read only by controlaIdsWeb, which returns one more than this value without updating it.
     */
    private int count;
    /**
     * Set at the end of each getDadosIniciaisAtendimentoTO call to the entity it loaded or
     * created, and handed out by getDadosAtendimento; it reflects only the most recent call on
     * this instance.
     */
    private AtendimentoEntity                   dadosAtendimento;
    /**
     * Cache for getDadaosIniciaisPesquisa. It is filled on the first successful call and then
     * returned as is on every later call, whatever idUsuario is passed.
     */
    private DadosIniciaisPesquisaAtendimentoTO  dadosParaPesquisaAtendimento;
	/* PRIVATES */
    private int defaultRowsPg = 25;
    /**
     * Orders attendances by start date, newest first. Records on the same date are ordered by
     * start hour, earliest first. For example, a record on a later day comes before one on an
     * earlier day, and on the same day 08:00 comes before 14:00.
     */
    private final Comparator<Atendimento> atendimentoComparator = new Comparator<Atendimento>() {

		@Override
        public int compare(Atendimento o1, Atendimento o2) {
			// A missing start date is replaced by the current moment at comparison time, so such
			// records sort as the newest.
			Date data = new Date();
			if(o1.getDataInicio() != null){
				data = o1.getDataInicio();
			}

			Date data2 = new Date();
			if(o2.getDataInicio() != null){
				data2 = o2.getDataInicio();
			}
			// The arguments are reversed (data2 against data), which puts later dates first.
			if(data2.compareTo(data) != 0){
				return data2.compareTo(data);
			}

			// A missing hour counts as zero, so on a shared date it sorts before any record that
			// has an hour.
			long time1 = 0;
			if(o1.getHoraInicio()!= null){
				// The start hour is combined with the date already chosen above, which may be the
				// current-moment fallback.
				time1 = DataHoraVO.getTime(data, o1.getHoraInicio());
			}
			long time2 = 0;

			if(o2.getHoraInicio() != null){
				time2 = DataHoraVO.getTime(data2, o2.getHoraInicio());
			}

			// Unlike the date step, times compare in natural order, so earlier hours come first.
			return Long.compare(time1, time2);
        }
    };

	/**
	 * Receives the table rows from the first pesquisar overload, plus justification lists and city
	 * combos. getEventDelegator exposes this same object cast to IEventDelegator.
	 */
	private IAtendimentoFacadeListener listener = EventDelegatorFactory
        .createEventDelegator(IAtendimentoFacadeListener.class);
	/**
	 * Receives the paged items and the total count from the paginated pesquisar overload;
	 * getEventDelegatorListagem exposes it.
	 */
	private IAtendimentoListagemListener listaListener = EventDelegatorFactory
        .createEventDelegator(IAtendimentoListagemListener.class);

	/**
	 * Receives the order page and count loaded by getListPedidos; getEventDelegatorListPedido
	 * exposes it.
	 */
	private IAtendimentoPedidoListener listenerPedidoLista = EventDelegatorFactory.createEventDelegator(IAtendimentoPedidoListener.class);
	/**
	 * getListPedidos passes every loaded order page to this grid, which is built for the Pedido
	 * entity class.
	 */
	private SlickGridComponent<PedidoAtendimentoTO> slickGridPedido = new SlickGridComponent<PedidoAtendimentoTO>(Pedido.class);

	/** {@inheritDoc} */
    @Override
    public AtendimentoResumoTO  ultimoAtendimento(long idCliente, long idLocal) throws Exception {
        // Builds a client filter and lets the repository's ultimo method choose which matching
        // attendance is returned as the latest.
        AtendimentoEntityRepository repository = new AtendimentoEntityRepository();
        AtendimentoQueryBuilder busca = AtendimentoQueryBuilder.and().cliente(idCliente);

        // An idLocal of zero means no local filter; any other value also restricts the search to
        // that local.
        if (idLocal != 0) {
            busca.local(idLocal);
        }

        return repository.ultimo(busca);
    }

    /**
     * Uses the same client and optional local filter as ultimoAtendimento, but delegates to the
     * repository's ultimoAtendimento. The two methods differ only in that repository call.
     */
    public AtendimentoResumoTO getUltimoAtendimento(long idCliente, long idLocal) throws Exception {
        AtendimentoEntityRepository repository = new AtendimentoEntityRepository();
        AtendimentoQueryBuilder busca = AtendimentoQueryBuilder.and().cliente(idCliente);

        if (idLocal != 0) {
            busca.local(idLocal);
        }

        return repository.ultimoAtendimento(busca);
    }

    /**
     * Loads one attendance summary by primary key; getDadosIniciaisAtendimentoTO uses it to fetch
     * justifications.
     */
    public AtendimentoResumoTO getAtendimento(long idAtendimento) throws Exception {
        AtendimentoEntityRepository repository = new AtendimentoEntityRepository();
        return repository.atendimentoPorId(idAtendimento);
    }

    /** {@inheritDoc} */
    @Override
    public List<PedidoAtendimentoTO> pedidosUltimoAtendimento(long idCliente,
        long idLocal) throws Exception {
        // Same client and optional local filter as ultimoAtendimento, but returns the orders the
        // repository links to the latest attendance.
        AtendimentoEntityRepository repository = new AtendimentoEntityRepository();
        AtendimentoQueryBuilder  busca = AtendimentoQueryBuilder.and().cliente(idCliente);
        if (idLocal != 0){
            busca.local(idLocal);
        }

        return repository.pedidoListDoUltimoAtendimento(busca);
    }

   /** {@inheritDoc} */
    @Override
    public List<AtendimentoResumoTO> atendimentosPorPeriodoELocal(Date inicio,Date fim,long idLocal)throws Exception
    {
    	// Unlike the client lookups above, the local is always applied here, even when idLocal is
    	// zero.
    	AtendimentoQueryBuilder query = new AtendimentoQueryBuilder();
    	query.inicio(inicio).fim(fim).local(idLocal);

        List<AtendimentoResumoTO> lista = new AtendimentoEntityRepository().getAtendimentoResumoTO(query, true);
        // Sorts by the natural ordering of AtendimentoResumoTO; the repository call above is asked
        // to include justifications (true).
        Collections.sort(lista);
    	return lista;
    }

   /** {@inheritDoc} */
    @Override
    public List<AtendimentoResumoTO> atendimentosNaoFinalizados(long idCliente)throws Exception
    {
    	AtendimentoQueryBuilder  query = new  AtendimentoQueryBuilder();

        // The logged-in user, when present, limits results to its hierarchy; with no user the
        // query has no user restriction.
        ILoginController loginController = ServiceManager.get(ILoginController.class);
        Usuario usuario = loginController.getUsuario();
        if (usuario != null) {
            query.usuarioHierarquia(usuario.getPK());
        }

        // A zero idCliente skips the client filter, so without a user this returns every
        // unfinished attendance.
        if (idCliente != 0){
        	query.cliente(idCliente);
        }

        query.naoFinalizado();
        List<AtendimentoResumoTO> lista = new AtendimentoEntityRepository().getAtendimentoResumoTO(query, true);
        Collections.sort(lista);
        return lista;
    }

   /** {@inheritDoc} */
    @Override
    public List<AtendimentoResumoTO> atendimentosPorPeriodoEClienteELocalESituacao(Date inicio,Date fim, long idCliente,
    		long idLocal, boolean finalizado,boolean naoFinalizado)throws Exception
    {
    	// Combines an optional user hierarchy, a date range, a client, a local and a situation,
    	// and returns the sorted summaries.
    	ILoginController loginController = ServiceManager.get(ILoginController.class);
        Usuario usuario = loginController.getUsuario();
        AtendimentoQueryBuilder  query = new  AtendimentoQueryBuilder();
           // The start date is always passed on, while the end date, client and local are added
           // only when set.
           query.inicio(inicio);
           if (usuario != null) {
        	   query.usuarioHierarquia(usuario.getPK());
           }
           if (fim !=null)
           {
               query.fim(fim);
           }
           if (idCliente != 0){
            	query.cliente(idCliente);
        	}
           if (idLocal != 0){
            	query.local(idLocal);
           }
           // Exclusive-or of the two flags: with both true or both false no situation filter is
           // added and every situation is returned. For example, finalizado=true and
           // naoFinalizado=false adds only query.finalizado().
           if (finalizado ^ naoFinalizado)	// apenas um deles deve ser marcado
           {
        	   if (finalizado){
        		   query.finalizado();
        	   }
        	   if (naoFinalizado){
        		   query.naoFinalizado();
        	   }
           }
        List<AtendimentoResumoTO> lista = new AtendimentoEntityRepository().getAtendimentoResumoTO(query, true);
        Collections.sort(lista);
        return lista;
    }


    @Override
    public List<AtendimentoResumoTO> atendimentosNaoFinalizadosPorUsuario(long idUsuario) throws Exception {

        // Filters by the exact user, not its hierarchy, and keeps only unfinished attendances.
        AtendimentoQueryBuilder query = new AtendimentoQueryBuilder();
        query.usuario(idUsuario);
        query.naoFinalizado();

        List<AtendimentoResumoTO> lista = new AtendimentoEntityRepository().getAtendimentoResumoTO(query, true);

        Collections.sort(lista);
        return lista;
    }

   /** {@inheritDoc} */
    @Override
    public List<AtendimentoResumoTO> atendimentosPorPeriodoEClienteELocalESituacaoOrigemStatus(DadosBuscaAtendimentoTO dadosSelecionados) throws WSException	{
    	 // Builds one query from the selected sets, runs it, then optionally filters by
    	 // synchronization status in memory. A set counts as selected only when it is non-null and
    	 // non-empty.
    	 AtendimentoQueryBuilder query = new AtendimentoQueryBuilder();

    	 ILoginController loginController = ServiceManager.get(ILoginController.class);
         Usuario usuario = loginController.getUsuario();
         if (usuario != null) {
             query.usuarioHierarquia(usuario.getPK());
         }
         // Selected safras replace the date fields entirely: the range becomes the earliest safra
         // start through the latest safra end.
         if(isSetValido(dadosSelecionados.getSafra())){
        	 getDatasDasSafras(query, dadosSelecionados.getSafra());
         }else {
        	 if( dadosSelecionados.getDataInicial() != null){
        		 // The dates are widened to the start and end of their days. The end date goes to
        		 // finalizadoAndNaoFinalizado rather than fim.
        		 query.inicio( DateUtil.corrigeHorarioInicioDia(dadosSelecionados.getDataInicial())) ;
        	 }
        	  if( dadosSelecionados.getDataFinal() != null){
        		  query.finalizadoAndNaoFinalizado( DateUtil.corrigeHorarioFimDia(dadosSelecionados.getDataFinal())) ;
        	  }
         }

         if (isSetValido(dadosSelecionados.getClientes())) {
        	 query.clientes(dadosSelecionados.getClientes());
         }


         if(isSetValido(dadosSelecionados.getTiposAtendimento())){
        	 query.tipoAtendimento(dadosSelecionados.getTiposAtendimento());
         }
         // Flags stay false when their set is empty, so origin filtering below is skipped.
         boolean isFinalizado =false,isNaoFinalizado=false;
         boolean isAndroid = false,isWeb=false,isERP=false;
         if(isSetValido(dadosSelecionados.getSituacoes())){
        	 isFinalizado= contemIndice(dadosSelecionados.getSituacoes(),DadosBuscaAtendimentoTO.EItensBusca.INDICE_FINALIZADO);
        	 isNaoFinalizado = contemIndice(dadosSelecionados.getSituacoes(),DadosBuscaAtendimentoTO.EItensBusca.INDICE_NAO_FINALIZADO);

         }
         if(isSetValido(dadosSelecionados.getOrigem())){
        	 isAndroid= contemIndice(dadosSelecionados.getOrigem(),DadosBuscaAtendimentoTO.EItensBusca.INDICE_ANDROID);
        	 isWeb= contemIndice(dadosSelecionados.getOrigem(),DadosBuscaAtendimentoTO.EItensBusca.INDICE_WEB);
        	 isERP= contemIndice(dadosSelecionados.getOrigem(),DadosBuscaAtendimentoTO.EItensBusca.INDICE_ERP);
         }

         // As in the simpler search, picking both situations or neither adds no situation filter.
         if(isSetValido(dadosSelecionados.getSituacoes())){
       	 if (isFinalizado ^ isNaoFinalizado)	// apenas um deles deve ser marcado
         {
      	   if (isFinalizado) {
      		   query.finalizado();
      	   }
      	   if (isNaoFinalizado) {
      		   query.naoFinalizado();
      	   }
         }
         }

         if (isSetValido(dadosSelecionados.getParceiroSuperior())) {
        	 query.parceiroSuperior(dadosSelecionados.getParceiroSuperior());
         }

         // Each selected origin adds one code to the set. If none is selected, no origin filter is
         // added and every origin matches.
         Set<String> sglOrigemSet = new HashSet<String>();
         if(isAndroid){
        	 sglOrigemSet.add("SIM3GAND");
         }
         if(isWeb){
        	 sglOrigemSet.add("SIM3GWEB");

         }
         if(isERP){
        	 sglOrigemSet.add("ERP");
         }
         if(sglOrigemSet.size() > 0){
        	 query.sglOrigemAtendimento(sglOrigemSet);
         }

         // Whether justifications are loaded depends on the caller's flag, unlike the other list
         // methods here, which always pass true.
         List<AtendimentoResumoTO> lista = new AtendimentoEntityRepository().getAtendimentoResumoTO(query, dadosSelecionados.getCarregarJustificativas());
         // The status filter is applied after the query, per row, because transmission state is
         // checked through the DAO and not through the query builder.
         if(isSetValido(dadosSelecionados.getStatus())){
           	 boolean isSincronizado  =false;
           	 boolean isNaoSincronizado=false;
            	 isSincronizado = contemIndice(dadosSelecionados.getStatus(),DadosBuscaAtendimentoTO.EItensBusca.INDICE_SINCRONIZADO);
            	 isNaoSincronizado = contemIndice(dadosSelecionados.getStatus(),DadosBuscaAtendimentoTO.EItensBusca.INDICE_NAO_SINCRONIZADO);

            	 // Only an exclusive choice of synchronized or not synchronized filters anything;
            	 // otherwise the full query result is returned below.
            	 if (isSincronizado ^ isNaoSincronizado)	// apenas um deles deve ser marcado
                 {
            		 // One isTransmitida DAO call is made per returned row, so the cost grows with
            		 // the size of the result.
            		 IAtendimentoDAO dao = (IAtendimentoDAO)DAOFactory.getDao(Atendimento.class);
            		 List<AtendimentoResumoTO> list = new ArrayList<AtendimentoResumoTO>();
            		 // A single Atendimento instance is reused for every row; only its PK is
            		 // changed before each check.
            		 Atendimento at = new Atendimento();
                	 for (AtendimentoResumoTO atendimentoResumoTO : lista) {
                		 at.setPK(atendimentoResumoTO.getId());
            			boolean foiTransmitido = dao.isTransmitida(at);
            			if(isSincronizado && foiTransmitido){
            				list.add(atendimentoResumoTO);
            			}else if(isNaoSincronizado && !foiTransmitido){
            				list.add(atendimentoResumoTO);
            			}
            		}
                    // Returns a new list in query order; it is not sorted again.
                    return list;
            }
         }
         return lista;
    }



	/**
	 * Define no filtro a data inicial e final das safras selecionadas pelo usuario.
	 * @param query
	 * @param safra
	 * @throws DAOException
	*/
	private void getDatasDasSafras(AtendimentoQueryBuilder query, Set<Long> safra) throws DAOException	{
        // Both bounds start at the current time, so the final range always contains now. A safra's
        // start only replaces inicio if it is earlier, and its end only replaces fim if it is
        // later.
        Date inicio = new Date();
        Date fim = new Date();
         //BUSCA DATA INICIAL E FINAL DAS SAFRAS SELECIONADAS
		ISafraDAO dao = (ISafraDAO) DAOFactory.getDao(Safra.class);
  		// Each selected safra is loaded by PK, one DAO call per id, to widen the range.
  		for (Long idSafra : safra) {
  			Safra atual  = (Safra) dao.findByPk(idSafra);
  			if(inicio.compareTo(atual.getDataInicio())>0  ){
  			inicio=atual.getDataInicio();
  			}
  			if(fim.compareTo(atual.getDataFim())<0  ){
  			fim=atual.getDataFim();
  			}
		}
  		// Sets both bounds on the query; the caller then ignores the individual dates in the TO.
  		query.inicio(inicio);
  		query.fim(fim);
	}

	/**
	 * Linear scan of the selected indices; it returns true at the first one equal to the given
	 * enum's index.
	 */
	private boolean contemIndice(Set<Long> situacoes,DadosBuscaAtendimentoTO.EItensBusca indiceFinalizado) {
		boolean contem = false;

		for (Long indice : situacoes) {
			if(indiceFinalizado.getIndice() == indice){
				contem = true;
				break;
			}
		}

		return contem;
	}
	/**
	 * True only for a non-null set with at least one element; callers use it to decide whether a
	 * filter was chosen at all.
	 */
	private boolean isSetValido(Set<Long> set){
		return set!=null && set.size() >0;
	}


	@Override
	public DadosIniciaisPesquisaAtendimentoTO getDadaosIniciaisPesquisa(String idUsuario) throws LogicException	{
		// The options are built once per facade instance; later calls return the cached TO even if
		// idUsuario differs.
		if(dadosParaPesquisaAtendimento == null){
			try {
				// The user id string becomes an Identity that limits both the client list and the
				// professional list.
				Identity<UsuarioEntity> usuario=  Identity.createFrom(idUsuario);
				List<ComboTO> clientes = getClienteList(usuario);
				List<ComboTO> profissionais = getProfissionalList(usuario);
				List<ComboTO> tipoAtendimentoList = getTipoAtendimentoParaBuscaList();
				List<ComboTO> ufs = getUFList();
				List<ComboTO> safra = getSafaList();
				// Cities start empty; alteraUf fills them later through the listener once a state
				// is chosen.
				List<ComboTO> cidades = new ArrayList<ComboTO>();
				dadosParaPesquisaAtendimento= new DadosIniciaisPesquisaAtendimentoTO();
				// The default search range runs from the start of the current month to now.
				dadosParaPesquisaAtendimento.setDataInicio(DateUtil.inicioMes());
				dadosParaPesquisaAtendimento.setDataFim(DateUtil.newDate());
				dadosParaPesquisaAtendimento.setProfissionais(profissionais);
				dadosParaPesquisaAtendimento.setClientes(clientes);
				dadosParaPesquisaAtendimento.setTiposAtendimento(tipoAtendimentoList);
				dadosParaPesquisaAtendimento.setUnidadesFederativa(ufs);
				dadosParaPesquisaAtendimento.setCidades(cidades);
				dadosParaPesquisaAtendimento.setSafra(safra);
				dadosParaPesquisaAtendimento.setSituacao(getItensSituacao());
				dadosParaPesquisaAtendimento.setStatus(getItensStatus());
				dadosParaPesquisaAtendimento.setOrigem(getItensOrigem());

			} catch (RepositoryException e) {
				throw new LogicException(e);
			} catch (DAOException e) {
				e.printStackTrace();
			}
		}
		return dadosParaPesquisaAtendimento;
	}



	/**
	 * Lista as safras ativas para o filtro de pesquisa.
	 * @throws DAOException
	 */
	private List<ComboTO> getSafaList() throws DAOException {
		// Lists only active safras (getListAtivos), in DAO order, as id and description combos.
		List<ComboTO> itens = new ArrayList<ComboTO>();
		ISafraDAO dao = (ISafraDAO) DAOFactory.getDao(Safra.class);
		List<Safra>  lista = dao.getListAtivos();
		for (Safra safra : lista) {
			itens.add( new ComboTO(safra.getPK(), safra.getDescricao()));
		}
		return itens;
	}




	/**
	 * Lista as unidades federativas ativas para o filtro de pesquisa.
	 * @throws RepositoryException
	 */
	private List<ComboTO> getUFList() throws RepositoryException {
		// Builds combos only for active federative units, in repository order.
		UnidadeFederativaQueryBuilder ufQuery = new UnidadeFederativaQueryBuilder();
		ufQuery.somenteAtivos();
		UnidadeFederativaEntityRepository ufRep = new UnidadeFederativaEntityRepository();
		List<ComboTO> ufs = ufRep.getComboTOList(ufQuery);
		return ufs;
	}


	/**
	 * Active attendance types are converted to combos and sorted by description, ignoring case. On
	 * a DAO error an empty list is never returned; a RepositoryException is thrown.
	 */
	private List<ComboTO> getTipoAtendimentoParaBuscaList() throws RepositoryException	{
		List<ComboTO> retorno = new ArrayList<ComboTO>(0);
		try {
			List<TipoAtendimento> ativos = (List<TipoAtendimento>) DAOFactory.getDao(TipoAtendimento.class).getListAtivos();


			retorno = ModelUtil.iDescricaoPadraoToComboTO(ativos);
			Collections.sort(retorno, new Comparator<ComboTO>() {
				@Override
				public int compare(ComboTO o1, ComboTO o2) {
					return o1.getDescricao().compareToIgnoreCase(o2.getDescricao());
				}
			});

		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		return retorno;
	}

	/**
	 * Active users within the hierarchy of the given user, as the repository returns them.
	 */
	private List<ComboTO> getProfissionalList(Identity<UsuarioEntity> usuario) throws RepositoryException {
		UsuarioQueryBuilder uQuery = new UsuarioQueryBuilder();
		uQuery.hierarquia(usuario);
		uQuery.somenteAtivos();
		List<ComboTO>profissionais = new UsuarioEntityRepository().getList(uQuery);
		return profissionais;

	}

	private List<ComboTO> getClienteList(Identity<UsuarioEntity> usuario)	throws DAOException {
		List<ComboTO> clientes = new ArrayList<ComboTO>();
		ClienteQueryBuilder c = new ClienteQueryBuilder();
		// The builder created on the line above is replaced at once by ClienteQueryBuilder.and().
		c = ClienteQueryBuilder.and();
		// Restricts clients to the given user's id; the list is then sorted by name, ignoring
		// case.
		c.usuario(usuario.longValue(), true);
		List<Parceiro> lista = c.getLista();
		for (Parceiro cliente : lista) {
			clientes.add(new ComboTO(cliente.getPK(), cliente.getNomeParceiro()));
		}
		Collections.sort(clientes, new Comparator<ComboTO>() {
			@Override
			public int compare(ComboTO o1, ComboTO o2) {
				return o1.getDescricao().compareToIgnoreCase(o2.getDescricao());
			}
		});
		return clientes;
	}


	private List<ComboTO> getItensOrigem(){
		// The situation, status and origin options come from static lists in
		// DadosBuscaAtendimentoTO, so they do not depend on the user.
		return DadosBuscaAtendimentoTO.getOrigemList();

	}
	private List<ComboTO> getItensStatus(){
		return DadosBuscaAtendimentoTO.getStatusList();

	}
	private List<ComboTO> getItensSituacao(){
		return DadosBuscaAtendimentoTO.getSituacaoList();

	}

    /** {@inheritDoc} */
    @Override
    public List<PedidoAtendimentoTO> pedidosDoAtendimento(long idAtendimento) throws Exception {
        // Orders of one attendance, through the repository's pedidosPorAtendimento.
        AtendimentoEntityRepository repository = new AtendimentoEntityRepository();
        return repository.pedidosPorAtendimento(idAtendimento);
    }

    /** {@inheritDoc} */
    @Override
    public List<PedidoAtendimentoTO> listaPedidosAtendimento(long idAtendimento) throws Exception {
        // Same attendance, but through the repository's listing variant
        // pedidosPorAtendimentoListagem.
        AtendimentoEntityRepository repository = new AtendimentoEntityRepository();
        return repository.pedidosPorAtendimentoListagem(idAtendimento);
    }

    /** {@inheritDoc} */
    @Override
    public void pesquisar(Date dataInicio, Date dataFim, String cliente, String local, String fantasia, String documento,
        String matricula, String bairro, String logradouro, String tipoPessoa, Long uf, Long cidade, String profissional,
        String tipoAtendimento, Long idUsuario, Long idCliente) throws Exception {
       // Returns nothing; the sorted results reach the caller as TableTO rows through
       // listener.atualizaAtendimentos.
       AtendimentoQueryBuilder query = new AtendimentoQueryBuilder(IRestriction.AND);
       ClienteQueryBuilder qbCliente = ClienteQueryBuilder.and();
       LocalQueryBuilder qbLocal = LocalQueryBuilder.and();

       if (dataInicio != null) {
           query.inicio(dataInicio);
       }

       if (dataFim != null) {
            query.fim(dataFim);
       }


        // Text filters are passed with false as their second argument; each non-null argument adds
        // one restriction to the client sub-query.
        if (cliente != null) {
            qbCliente.nome(cliente,false);
        }

        if (idCliente != null) {
            Identity<ClienteEntity> id = Identity.createFrom(idCliente);
            qbCliente.cliente(id);
        }

        if (fantasia != null) {
            qbCliente.nomeFantasia(fantasia, false);
        }

        if (matricula != null) {
            qbCliente.matricula(matricula, false);
        }
        if (documento != null) {
            qbCliente.documentoIdentificacao(documento, false);
        }
        if (bairro != null) {
            qbCliente.bairro(bairro, false);
        }
        if (logradouro != null) {
            qbCliente.logradouro(logradouro, false);
        }

        if (tipoPessoa != null) {
            qbCliente.sglTipoPessoa(tipoPessoa);
        }
        if (uf != null) {
            qbCliente.uf(uf);
        }
        if (cidade != null) {
            qbCliente.cidade(cidade);
        }

        // This check covers the text, person-type, uf and cidade filters but not idCliente. With
        // none of them set, the client builder, possibly holding only the id, is attached
        // directly; otherwise it is nested inside a new AND builder.
        if (cliente == null && fantasia == null && matricula == null && documento == null && bairro == null
            && logradouro == null && tipoPessoa == null && uf == null && cidade == null) {
            query.cliente(qbCliente);
        }
        else {
            query.cliente(ClienteQueryBuilder.and().add(qbCliente));
        }

        // The local filter is a separate sub-query on the local's description, added only when
        // local is given.
        if (local != null) {
            qbLocal.descricao(local,false);
            query.local(qbLocal);
        }

        // The professional and type ids arrive as strings and are parsed through Identity before
        // being applied as longs.
        if (profissional != null) {
            Identity<UsuarioEntity> identity = Identity.createFrom(profissional);
            query.profissional(identity.longValue());
        }

        if (tipoAtendimento != null) {
            Identity<TipoAtendimentoEntity> identity = Identity.createFrom(tipoAtendimento);
            query.tipoAtendimento(identity.longValue());
        }

        // idUsuario limits results to that user's hierarchy, not to records owned by that user
        // alone.
        if (idUsuario != null) {
            query.usuarioHierarquia(idUsuario);
        }


        // Entities are sorted with atendimentoComparator (newest date first) before being turned
        // into table rows.
        List<Atendimento> atendimentos = new AtendimentoEntityRepository().getEntityList(query);
        Collections.sort(atendimentos, atendimentoComparator);
        List<TableTO> atendimentosTO = getConsultaAtendimentoTO(atendimentos);
        listener.atualizaAtendimentos(atendimentosTO);
    }

    public void pesquisar(Date periodoDe, Date periodoAte,
            Long idUsuario, Long[] profissional, Long[] cliente,
            String fantasia, Long[] local, Long[] unidadeFederativa,
            Long[] cidade, Long[] tipoAtendimento, String logradouro,
            String bairro, String termo, Byte[] finalizado,Long[] origem,Long[]parceiroSuperior,boolean pesquisou, int first,
            int rowsPg)	throws WSException {

        // Filtering and paging are done in the DAO; first and rowsPg select the page, and the
        // result carries both the items and the total count.
        IAtendimentoDAO dao = (IAtendimentoDAO)DAOFactory.getDao(Atendimento.class);

        SearchReturn returns = dao.getList(periodoDe, periodoAte,idUsuario, profissional, cliente,
            fantasia, local, unidadeFederativa, cidade, tipoAtendimento, logradouro,
            bairro, termo, finalizado,origem,parceiroSuperior,pesquisou,idUsuario,first, rowsPg,
            AtendimentoListagemTO.class);

        // The possuiPedido flags are set before the listing listener receives the items and then
        // the count.
        returns = validaAtendimentosComPedidos(returns, dao);
        this.listaListener.atualizaItems(returns.getList());
		this.listaListener.atualizaCount(returns.getCount().intValue());
    }

	public EventDelegatorFactory.IEventDelegator<IAtendimentoPedidoListener> getEventDelegatorListPedido() {
		// Returns the order listener cast to its delegator type.
		return (EventDelegatorFactory.IEventDelegator<IAtendimentoPedidoListener>) listenerPedidoLista;
	}

	@Override
	public boolean getListPedidos(Long idAtendimento) throws WSException {
		// Loads the first page of orders for the attendance, passes it to the grid and the order
		// listener, and returns true whenever the DAO returns a result object, even an empty one.
		boolean encontrou=false;
		IPedidoDAO dao = (IPedidoDAO)DAOFactory.getDao(Pedido.class);

        SearchReturn returns = dao.getListPedidosAtendimento(idAtendimento, 0, defaultRowsPg, PedidoAtendimentoTO.class);

       if(returns != null){

    	   slickGridPedido.addItens(returns.getList());
    	   this.listenerPedidoLista.atualizaItems(returns.getList());
    	   this.listenerPedidoLista.atualizaCount(returns.getCount().intValue());
    	   encontrou=true;
       }

       return encontrou;

	}

    private SearchReturn validaAtendimentosComPedidos(SearchReturn returns, IAtendimentoDAO dao) throws WSException {
        // Copies the page into a mutable list, which replaces the SearchReturn's list after the
        // flags are set.
        List<AtendimentoListagemTO> list = new ArrayList<AtendimentoListagemTO>(returns.getList());

        if (!list.isEmpty()) {

            // The initial idAtendimentos set is replaced by the DAO result below.
            HashSet<Long> ids = new HashSet<Long>(0),idAtendimentos = new HashSet<Long>(0);

            for (AtendimentoListagemTO to : list) {
               ids.add(to.getId());
            }

            // One DAO call covers the whole page. It returns the ids that have at least one order,
            // and only matching rows get possuiPedido=true.
            idAtendimentos = dao.buscaAtendimentosComPedido(ids);

            if (!idAtendimentos.isEmpty()) {
               for (AtendimentoListagemTO to : list) {
                   if (idAtendimentos.contains(to.getId())) {
                       to.setPossuiPedido(true);
                   }
               }
            }

            returns.setList(list);
        }

        // An empty page is returned unchanged.
        return returns;
    }

	/**
	 * Exposes the facade listener cast to IEventDelegator.
	 */
	public EventDelegatorFactory.IEventDelegator<IAtendimentoFacadeListener> getEventDelegator() { return (EventDelegatorFactory.IEventDelegator<IAtendimentoFacadeListener>) listener; }

    public EventDelegatorFactory.IEventDelegator<IAtendimentoListagemListener> getEventDelegatorListagem() {
        return (EventDelegatorFactory.IEventDelegator<IAtendimentoListagemListener>) listaListener;
    }

    /**
     * Turns each entity into a TableTO keyed by its attendance id, with formatted start and end,
     * type, client, local, GPS distances, duration and professional.
     */
    private List<TableTO> getConsultaAtendimentoTO(List<Atendimento> lista) throws Exception {
    	try {
	        final List<TableTO> retorno = new ArrayList<TableTO>(0);

	        ClienteEntityRepository locRep = new ClienteEntityRepository();

	        for (Atendimento entity : lista) {
	            // Start text is date, " - ", hour and the weekday in parentheses.
	            final StringBuffer dataInicio = new StringBuffer();
	            dataInicio.append(DateUtil.dateToString(entity.getDataInicio()));
	            dataInicio.append(" - ");
	            dataInicio.append(entity.getHoraInicio());
	            dataInicio.append(" (");
	            dataInicio.append(DateUtil.getDiaDaSemana(entity.getDataInicio(), true));
	            dataInicio.append(")");

	            StringBuffer dataFim = new StringBuffer();
	            // The end text stays empty unless both the end date and the end hour are present.
	            if ((entity.getDataFim() != null) && (entity.getHoraFim() != null)) {
	            	dataFim.append(DateUtil.dateToString(entity.getDataFim()));
	            	dataFim.append(" - ");
	            	dataFim.append(entity.getHoraFim());
	            	dataFim.append(" (");
	            	dataFim.append(DateUtil.getDiaDaSemana(entity.getDataFim(), true));
	            	dataFim.append(")");
	            }

	            // Duration is taken as the difference between the epoch and a LocalDateTime built
	            // from tempoAtendimento, which treats that value as milliseconds.
	            LocalDateTime start = new LocalDateTime(0L);
	            LocalDateTime end = new LocalDateTime(entity.getTempoAtendimento());

	            String tempo = DateTimeUtils.diffHourToString(start, end);

	            // The column order here must match the table that reads these rows; a missing type
	            // gives an empty string.
	            Object[] vetor = {
	                                dataInicio.toString(),dataFim.toString(),
	                                entity.getTipoAtendimento() != null ? entity.getTipoAtendimento().getDescricao()
	                                                                    : "",
	                                entity.getParceiroAtendido().getNomeParceiro(),
	                                entity.getLocalAtendido().getDescricao(),
	                                entity.getDistanciaGpsInicial(),
	                                entity.getDistanciaGpsFinal(),
	                                tempo,
	                                new ComboTO(String.valueOf(entity.getUsuario().getIdUsuario()), entity.getUsuario().getNome())
	                             };

	            final TableTO table = new TableTO(String.valueOf(entity.getIdAtendimento()), vetor);
	            retorno.add(table);
	        }

	        return retorno;
    	}
    	catch (RepositoryException ex) {
    		throw new LogicException(ex);
    	}

    }

    /** {@inheritDoc} */
    @Override
    public DadosIniciaisAtendimentoTO getDadosIniciaisAtendimentoTO(String idAtendimento,Long idClienteSelecionado)
        throws Exception {
        // Returns the form data for one attendance. A null or "0" id builds a new entity, with an
        // optional preselected client; the loaded or new entity is kept in dadosAtendimento.
        TipoAtendimentoEntityRepository repTipo = new TipoAtendimentoEntityRepository();
        String nomeCliente = null, idCliente = null,idLocal = null;
        AtendimentoEntity entity;

        // Both null and the string "0" mean a new attendance.
        if ((idAtendimento != null) && !idAtendimento.equals("0")) {
            Identity<AtendimentoEntity> identity = Identity.createFrom(idAtendimento);
            entity = new AtendimentoEntityRepository().get(identity);
        }
        else {
            entity = new AtendimentoEntityFactory().createNew();
            // With a preselected client, its local is filled in only when the client has exactly
            // one active local.
            if(idClienteSelecionado!= null && idClienteSelecionado != 0){
            	 ClienteEntity clienteEntity = new ClienteEntityRepository().getByPk(idClienteSelecionado);

            	idCliente = clienteEntity.getId().toString();
            	nomeCliente = clienteEntity.getNomeParceiro();

            	List<LocalAggregate> locais = new LocalAggregateRepository().buscaLocaisAtivosDeCliente(idClienteSelecionado.longValue());
            	if(locais != null && locais.size() == 1){
            		idLocal = locais.get(0).getId().toString();
            	}
            }
        }

        DuracaoAtendimentoTO duracaoAtentimentoTO = entity.toDuracaoAtendimento();
        String  duracao;
        // A zero tempoAtendimento falls back to the duration object's text. Otherwise the
        // milliseconds are formatted as HH:mm:ss: 3723000 gives "01:02:03", and because there is
        // no day field, 90000000 gives "25:00:00".
        if (entity.getTempoAtendimento()==0) {
        	duracao = entity.getDuracao().getTempo();
        }else {
        	duracao = DurationFormatUtils.formatDuration(entity.getTempoAtendimento(), "HH:mm:ss");
        }


        String idFilial = null, idTipoAtendimento = null;
        Long idUsuario = null;
        Set<Long> idsOutrosProfissionais =new HashSet<Long>(0);
        Long idUsuarioProfissional= null;



        // For an existing attendance, the local and client from its header override any
        // preselected values.
        if (entity.getCabecalho().getLocal() != null) {
            idLocal = entity.getCabecalho().getLocal().getId().toString();
        }

        if (entity.getTipoAtendimento() != null) {
            idTipoAtendimento = entity.getTipoAtendimento().getId().toString();
        }

        if (entity.getContato() != null) {
            entity.getContato().toString();
        }

        if (entity.getCabecalho().getCliente() != null) {
            nomeCliente = new ClienteEntityRepository().get(entity.getCabecalho().getCliente()).getNomeParceiro();
            idCliente = entity.getCabecalho().getCliente().toString();
        }

        if (entity.getCabecalho().getUsuario() != null) {
            idUsuario = entity.getCabecalho().getUsuario().longValue();
        }

        if (entity.getCabecalho().getUsuarioProfissional() != null) {
            idUsuarioProfissional = entity.getCabecalho().getUsuarioProfissional().longValue();
        }

        if (entity.getCabecalho().getIdsOutrosProfissionais() != null) {
            idsOutrosProfissionais = entity.getCabecalho().getIdsOutrosProfissionais();
        }

        // Any non-null id, "0" included, loads the summary by that id to send its justifications;
        // only a null id sends an empty list.
        if(idAtendimento != null){
        	AtendimentoResumoTO atendimento = getAtendimento(Long.valueOf(idAtendimento));
        	listener.atualizaJustificativas(atendimento.getJustificativas());
        }else{
        	listener.atualizaJustificativas(new ArrayList<JustificativaAtendimentoTO>(0));
        }


        Set<Long> contatoSelecionadoList = new HashSet<Long>();
        // Collects the PKs of the contact people linked to the attendance so the form can mark
        // them as selected.
        if(idAtendimento != null){
			Identity<AtendimentoEntity> identity = Identity.createFrom(idAtendimento);
			AtendimentoContatoPessoaQueryBuilder atendimentoContatoPessoaQueryBuilder = new AtendimentoContatoPessoaQueryBuilder();
			atendimentoContatoPessoaQueryBuilder.atendimento(identity.longValue());
			List<AtendimentoContatoPessoa>pessoas = (List<AtendimentoContatoPessoa>) (List) atendimentoContatoPessoaQueryBuilder.getLista();

			for (AtendimentoContatoPessoa pessoa : pessoas) {
				contatoSelecionadoList.add(pessoa.getContatoPessoa().getPK());
			}
        }

        IGetParam param = ServiceManager.get(IGetParam.class);
        String tipoLocal = param.getString("sim3g.cliente.filtrotipolocal.360", "TODOS");
        String sglTipoLocal;

        if ((tipoLocal != null) && !tipoLocal.equals("TODOS")) {
            sglTipoLocal = tipoLocal;
        } else {
            sglTipoLocal = null;
        }


        boolean finalizado = entity.getDuracao().isFinalizado();


        // The nulls fill constructor slots this method never computes; idFilial also stays null.
        DadosIniciaisAtendimentoTO dados = new DadosIniciaisAtendimentoTO(nomeCliente,idCliente, idFilial, null,
                idLocal, null, idTipoAtendimento, null,
                contatoSelecionadoList,
                null, duracaoAtentimentoTO, duracao, finalizado, sglTipoLocal);

        // Only persisted attendances (PK not zero) are checked for orders, and idPedido is set
        // only when there is exactly one.
        if(entity.getPk() != 0){
        	IAtendimentoDAO atendimentoDAO = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
        	Atendimento a =(Atendimento) atendimentoDAO.findByPk(entity.getPk());
        	List<Pedido> pedidos = a.getPedidoList();

        	if(pedidos.size() == 1){
        		dados.setIdPedido(pedidos.get(0).getIdPedido());
        	}
        }

        dados.setObservacao(entity.getObservacao());
        dados.setIdAtendimento(entity.getPk());

        dados.setQtdPedido(entity.getQtdPedido());
        dados.setQtdProjetoAgricola(entity.getQtdProjetoAgricola());

        dados.setSglOrigemAtendimento(entity.getSqlOrigem());
        dados.setUsuario(idUsuario);
        dados.setIdsOutrosProfissionais(idsOutrosProfissionais);
        // Without a recorded professional, the user in Sim3gThreadLocal is used.
        dados.setIdUsuarioProfissional(idUsuarioProfissional!=null ? idUsuarioProfissional: Sim3gThreadLocal.getUsuario().getPK());

        dados.setProfile(entity.getProfileOrigem());


        // Kept for getDadosAtendimento; it is set only when the whole method succeeds.
        dadosAtendimento = entity;

        return dados;
    }

    /** {@inheritDoc} */
    @Override
    public List<ComboTO> pesquisaJustificativas(String descricao) throws LogicException {

    	try {
    		// Active justification types whose description matches, searched with the true flag.
    		// They are sorted by natural order, sent to the listener and also returned.
    		IQueryBuilder query = new QueryBuilder(TipoJustificativa.class);
    		query.descricao(descricao, true);
    		query.somenteAtivos();

    		List<ComboTO> retorno;


    			retorno = new EntityRepository(TipoJustificativa.class).getComboTOList(query);
    			Collections.sort(retorno);

    		listener.atualizaTipoJustificativas(retorno);
    		return retorno;

    	} catch (RepositoryException e) {
    		throw new LogicException(e);
    	}

    }

    /** {@inheritDoc} */
    @Override
	public int controlaIdsWeb() {
        // Returns count + 1 without changing count, so repeated calls give the same value until
        // count is changed.
        return count + 1;
    }

    /** {@inheritDoc} */
    @Override
    public String retornaDescricaoTipoJustificativa(long id) throws Exception {
        // Looks up the justification type by PK and returns only its description.
        TipoJustificativaEntityRepository rep = new TipoJustificativaEntityRepository();
        TipoJustificativaEntity entity = rep.getByPk(id);
        return entity.getDescricao();
    }

    /** {@inheritDoc} */
    @Override
    public List<AtendimentoResumoTO> atendimentos(long idLocal,boolean finalizados) throws Exception {
        // Active or finished attendances of one local, chosen by the flag, sorted and with
        // justifications loaded.
        AtendimentoQueryBuilder query = new AtendimentoQueryBuilder();
        query.local(idLocal);
        if (finalizados) {
            query.finalizado();
        } else {
            query.naoFinalizado();
        }
        List<AtendimentoResumoTO> atendimentos = new AtendimentoEntityRepository().getAtendimentoResumoTO(query, true);

        Collections.sort(atendimentos);

        return atendimentos;
    }

    /** {@inheritDoc} */
    @Override
    public Boolean isAtendimentosNaoFinalizados(long idUsuario,long idCliente, long idLocal) throws Exception{
        AtendimentoQueryBuilder  query = new  AtendimentoQueryBuilder();
        // Uses the user's hierarchy. The client is always applied, even when zero, while the local
        // is skipped when zero.
        query.usuarioHierarquia(idUsuario);
        if(idLocal != 0){
        	query.local(idLocal);
        }
        query.cliente(idCliente);
        query.naoFinalizado();
        // Only attendances started before now count, and any positive count returns true.
        query.inicioMenor(DateUtil.newDate());
        return query.getCount().intValue() > 0;
    }
    @Override
    public boolean isAtendimentosNaoFinalizados(long idUsuario) throws Exception{
        // Loads the user's unfinished attendances started at or before now and returns true at the
        // first one already begun.
        boolean result = true;
        AtendimentoQueryBuilder query = new AtendimentoQueryBuilder();
        query.usuario(idUsuario);
        query.naoFinalizado();
        query.inicioLE(DateUtil.newDate());

        List<Atendimento> atendimentos = query.getLista();

        for (Atendimento atendimento : atendimentos) {
            LocalTime horaInicioAtendimento = DateTimeUtils.newHourWithSeconds(atendimento.getHoraInicio());
            LocalDateTime dataInicioAtendimento = DateTimeUtils.newDateTime(atendimento.getDataInicio());
            dataInicioAtendimento = DateTimeUtils.newDateTime(dataInicioAtendimento, horaInicioAtendimento);

            LocalDateTime dataAtual = DateTimeUtils.newDateTime();
            LocalTime horaAtual = DateTimeUtils.newHourWithSeconds(dataAtual);

            // Started means the combined start date and hour is before now, or the current time of
            // day is past the start hour. For example, a start today at 08:00 with the time now
            // 10:00 returns true.
            if (dataInicioAtendimento.isBefore(dataAtual) || horaAtual.isAfter(horaInicioAtendimento)){
                return result;
            }
        }

        // Reached when the list is empty or no attendance passed the check.
        result = false;

        return result;
    }

    /** {@inheritDoc} */
    @Override
    public void alteraUf(Long uf) throws Exception {
        // A null uf gives an empty city list, but the list is still passed through
        // configureComboToList and sent to the listener.
        List<ComboTO> cidades = new ArrayList<ComboTO>(0);

        if (uf != null) {
            CidadeQueryBuilder cqb = new CidadeQueryBuilder();
            cqb.uf(uf);

            cidades = new CidadeEntityRepository().getComboTOList(cqb);
        }

        cidades = ModelUtil.configureComboToList(cidades, true, true);

        listener.updateCidades(cidades);
    }

    /** {@inheritDoc} */
    @Override
    public RelatorioAtendimentoTO getAtendimentosReport(ContextoRelatorioAtendimento context)
        throws Exception {

        // The grouping flag in the context decides which service logic builds the detailed report:
        // by client or by professional.
        RelatorioAtendimentoTO retorno;
        if (context.isAgrupadoPorCliente()) {
            retorno = AtendimentoRelatorioDetalhadoAgrupadoPorClienteServiceLogic.criarRelatorioAtendimento(context);
        }
        else {
            retorno = AtendimentoRelatorioDetalhadoAgrupadoPorProfissionalServiceLogic.criarRelatorioAtendimento(context);
        }

        return retorno;
    }

    /** {@inheritDoc} */
    @Override
    public RelatorioAtendimentoPorJustificativaTO getAtendimentosPorJustificativaReport(
        ContextoRelatorioAtendimentoPorJustificativa context)
        throws Exception {
        // The justification report is always grouped by professional.
        return AtendimentoRelatorioJustificativaPorProfissionalServiceLogic.criarRelatorioAtendimentoPorJustificativa(context);
    }
/** {@inheritDoc} */
    @Override
    public RelatorioEstatisticoTO getAtendimentosEstatisticoReport(ContextoRelatorioEstatistico context)
        throws Exception {


        // The statistical report is built entirely by the repository from the context.
        return new AtendimentoEntityRepository().getAtendimentoEstatisticoReport(context);
    }


    /** {@inheritDoc} */
    @Override
    public void validarAtendimentoData(AtendimentoValidacaoRelatorioTO to) throws Exception {
        // Annotation validation runs first, so the data logic only sees a TO that passed it.
        Validator.validate(AtendimentoValidacaoRelatorioTO.class, to);
        new AtendimentoDataValidacaoLogica().isValid(to);
    }

    /** {@inheritDoc} */
    @Override
    public void validarProfessionalAtendimento(AtendimentoValidacaoRelatorioTO to) throws Exception {
        // Same two-step order as validarAtendimentoData, with the professional logic second.
        Validator.validate(AtendimentoValidacaoRelatorioTO.class, to);
        new AtendimentoProfessionalValidacaoLogica().isValid(to);
    }

    /** {@inheritDoc} */
    @Override
    public String getNumeroDeAplicacoes(long id) throws Exception {
        // The count of linked records is returned as a decimal string; the three count methods
        // below work the same way.
        return String.valueOf(new ProdutoAplicacaoAtendimentoQueryBuilder().produtoAplicacaoPorAtendimento(id).count());
    }

    /** {@inheritDoc} */
    @Override
    public String getNumeroDeOcorrencias(long id) throws Exception {
        return String.valueOf(new OcorrenciaIdentificadaAtendimentoQueryBuilder().ocorrenciaIdentificadaPorAtendimento(
                id).count());
    }

    /** {@inheritDoc} */
    @Override
    public String getNumeroDeRecomendacoes(long id) throws Exception {
        return String.valueOf(new ProdutoRecomendadoAtendimentoQueryBuilder().produtoRecomendadoPorAtendimento(id)
                .count());
    }

    /** {@inheritDoc} */
	@Override
	public String getNumeroServicos(long id) throws Exception {
		return String.valueOf(new ServicoRealizadoAtendimentoQueryBuilder().servicoRealizadoPorAtendimento(id).count());
	}

	/** {@inheritDoc} */
	@Override
	public String getNumeroImagensAtendimento(long id) throws Exception {
		// Loads the entity and counts its images; a null image list gives "0".
		IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
		Atendimento atendimento = (Atendimento) dao.findByPk(id);
		List<?> atendimentoImagemList = atendimento.getAtendimentoImagemList();
		if (atendimentoImagemList == null) {
			atendimentoImagemList = new ArrayList<Object>(0);
		}
		return String.valueOf(atendimentoImagemList.size());

	}


	 @Override
	public String getNumeroProjetosAgricola(long id) throws Exception {
		// Counts agricultural projects on the loaded entity; a null list gives "0".
		IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
		Atendimento atendimento = (Atendimento) dao.findByPk(id);
		return String.valueOf(atendimento.getProjetoAgricolaList() != null? atendimento.getProjetoAgricolaList().size() : 0);
	}

	/** {@inheritDoc} */
    public void pesquisar(Date periodoDe, Date periodoAte, Long idUsuario, Long[] profissional, Long[] cliente,
            String fantasia, Long[] local, Long[] unidadeFederativa, Long[] cidade, Long[] tipoAtendimento,
            String logradouro, String bairro, String termo, Byte[] finalizado, int first, int rowsPg)
            throws WSException {}


    public List<AcaoConcorrenciaTO> atualizarListaAcaoConcorrencia() throws Exception{
    	List<AcaoConcorrenciaTO> listTO = new ArrayList<AcaoConcorrenciaTO>();
    	// Maps every active competition action to a TO, in query order.
    	AcaoConcorrenciaQueryBuilder query = new AcaoConcorrenciaQueryBuilder();
    	List<AcaoConcorrencia> acaoConcorrenciaList = query.somenteAtivos().getLista();
    	for (AcaoConcorrencia ac : acaoConcorrenciaList) {
			AcaoConcorrenciaTO to = new AcaoConcorrenciaTO(ac);
			listTO.add(to);
		}
		return listTO;
    }
    
    public List<PrioridadeAcaoTO> atualizarListaAcaoPreferencial(long idUsuarioLogado) throws Exception {
    	// Priority actions come from the logged user's access profile, and only those with
    	// idnAtivo equal to 1 are returned.
    	Usuario user = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuarioLogado);
		QueryBuilder query = new QueryBuilder(PrioridadeAcaoPerfAcesso.class);
		query.field("perfilAcesso.idPerfilAcesso", user.getPerfilAcesso().getPK());
		List<PrioridadeAcaoPerfAcesso> prioridadePerfilList = query.getLista();
		List<PrioridadeAcaoTO> retorno = new ArrayList<PrioridadeAcaoTO>();
		
		for (PrioridadeAcaoPerfAcesso pa : prioridadePerfilList) {
			PrioridadeAcaoTO to = new PrioridadeAcaoTO(pa.getPrioridadeAcao());
			if(to.getIdnAtivo() == 1){
				retorno.add(to);
			}
		}
		return retorno;
    }

    public List<TipoProdutoRupturaTO> atualizarListaRuptura(long idUsuario) throws Exception{
    	List<TipoProdutoRupturaTO> listTO = new ArrayList<TipoProdutoRupturaTO>();
    	// A new promoter facade is obtained from the factory on each call, and its rupture combos
    	// are mapped to TOs by id and description.
    	IPromotorFacade facadePromotor= getFacadePromotor();
    	DadosIniciaisAtendimentoPromotorTO dadosIniciaisTO = getDadosIniciaisPromotores(facadePromotor);
    	List<ComboTO> acaoList = dadosIniciaisTO.getRupturaList();
    	for (ComboTO comboTO : acaoList) {
    		TipoProdutoRupturaTO ruptura = new TipoProdutoRupturaTO();
    		ruptura.setDescricao(comboTO.getDescricao());
    		ruptura.setId(comboTO.getIdLong());
    		listTO.add(ruptura);
		}
    	return listTO;
    }

    public List<PedidoSugestaoTO> atualizarListaPedidoSugestao(long idUsuario) throws Exception{
    	return new ArrayList<PedidoSugestaoTO>();
    }

	public List<ProdutoValidadeTO> atualizarListaValidadeProduto(long idUsuario) throws Exception{
		return new ArrayList<ProdutoValidadeTO>();
	}

    private DadosIniciaisAtendimentoPromotorTO getDadosIniciaisPromotores(IPromotorFacade facadePromotor) throws DAOException {
    	DadosIniciaisAtendimentoPromotorTO dadosIniciaisTO = facadePromotor.getDadosIniciaisTO();
    	return dadosIniciaisTO;
    }

    private IPromotorFacade getFacadePromotor() {
		// Looks up the factory in ServiceManager and returns a new facade from it.
		IPromotorFacadeFactory factory =ServiceManager.get(IPromotorFacadeFactory.class);
    	return factory.novo();
	}

    /** {@inheritDoc} */
 	@Override
 	public Long getIdRelatorioDetalhado() throws WSException {
 		IRelatorioBISistemaDAO dao = (IRelatorioBISistemaDAO) DAOFactory.getDao(RelatorioBISistema.class);
 		// Finds the BI report id registered for the detailed attendance position; the two similar
 		// methods below differ only in the position key.
 		Long idRelatorio = dao.getIdRelatorioByChavePosicao(ERelatorioBISistemaPosicao.RELATORIO_ATENDIMENTO_DETALHADO.getKey());
 		return idRelatorio;
 	}



 	/** {@inheritDoc} */
 	@Override
 	public Long getIdRelatorioAtendimentoJustificativa() throws WSException {
 		IRelatorioBISistemaDAO dao = (IRelatorioBISistemaDAO) DAOFactory.getDao(RelatorioBISistema.class);
 		Long idRelatorio = dao.getIdRelatorioByChavePosicao(ERelatorioBISistemaPosicao.RELATORIO_ATENDIMENTO_TIPO_ATENDIMENTO_X_TIPO_JUSTIFICATIVA.getKey());
 		return idRelatorio;
 	}

	@Override
	public AtendimentoConfig getAtendimentoConfig() throws Exception {
		// Uses the access profile of the user held in Sim3gThreadLocal.
		return getAtendimentoConfig(Sim3gThreadLocal.getUsuario().getPerfilAcesso().getIdPerfilAcesso());
	}


	
	
	
	public AtendimentoConfig getAtendimentoConfig(long idPerfilAcesso) throws Exception{
		// Loads the profile by id and takes its screen configuration.
		IQueryBuilder query = new QueryBuilder(PerfilAcesso.class);
		query.field("idPerfilAcesso", idPerfilAcesso);
		PerfilAcesso p =(PerfilAcesso) query.getUniqueResult(false, true, false);
		AtendimentoConfig configuracaoTelas = p.getAtendimentoConfig();
		// A missing or inactive profile configuration falls back to the single configuration
		// marked idnPadraoGeral = 1.
		if(configuracaoTelas == null || configuracaoTelas.getIdnAtivo() == 0){

			IQueryBuilder query2 = new QueryBuilder(AtendimentoConfig.class);
			query2.fieldByObject("idnPadraoGeral", (byte)1);
			configuracaoTelas = (AtendimentoConfig) query2.getUniqueResult(false, true, false);
		}

		if(configuracaoTelas != null){
			// Without the AGRICOLA module, the AGRICOLA token is removed from the order string and
			// the agricultural screen flag is set to 0.
			if(!verificaClienteAgricola()){
				if(configuracaoTelas.getOrdem().contains(EAtendimentoTelas.AGRICOLA.toString())){
					configuracaoTelas.setOrdem(configuracaoTelas.getOrdem().replace(EAtendimentoTelas.AGRICOLA.toString(),""));
					configuracaoTelas.setIdnExibeAgricola((byte)0);
				}
			}
		}


		// Only an active configuration (idnAtivo equal to 1) is returned; otherwise the result is
		// null.
		configuracaoTelas = configuracaoTelas != null && configuracaoTelas.getIdnAtivo() == 1 ?  configuracaoTelas : null;
		return configuracaoTelas;
	}

	private boolean verificaClienteAgricola() {
		 // True when the AGRICOLA module is among the active profiles.
		 return Profiles.actives.isModuloPresent(com.dorrotec.osgi.api.util.profile.Module.AGRICOLA);
	}

	@Override
	public Long getIdRelatorioAtendimento() throws DAOException {
		IRelatorioBISistemaDAO dao = (IRelatorioBISistemaDAO) DAOFactory.getDao(RelatorioBISistema.class);
		Long idRelatorio = dao.getIdRelatorioByChavePosicao(ERelatorioBISistemaPosicao.RELATORIO_ATENDIMENTO_LISTAGEM.getKey());
		return idRelatorio;
	}

	public Object getDadosAtendimento() {
		// Returns the entity stored by the last getDadosIniciaisAtendimentoTO call, or null before
		// any call.
		return dadosAtendimento;
	}

	/** {@inheritDoc} */
	@Override
	public void updateDadosAtendimento(AtendimentoResumoTO to) throws Exception {
		// Loads the attendance by the TO's id, overwrites its start and end dates, hours and
		// duration, and persists it; all other fields keep their stored values.
		IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
		Atendimento atendimento = (Atendimento) dao.findByPk(to.getId());
		atendimento.setDataInicio(to.getData());
		atendimento.setDataFim(to.getDataFim());
		atendimento.setHoraInicio(to.getHora());
		atendimento.setHoraFim(to.getHoraFim());
		atendimento.setTempoAtendimento(to.getDuracao());

		dao.persist(atendimento);
	}

	@Override
	public List<ComboTO> getParceiroSuperiorList() throws RepositoryException {

		// Every active partner as a combo, through a generic repository.
		ParceiroQueryBuilder query = new ParceiroQueryBuilder();
		query.somenteAtivos();
		return new EntityRepository(Parceiro.class).getComboTOList(query);
	}

	@Override
	public List<AtendimentoResumoTO> atendimentosPorUsuarioECliente(
			long idUsuario, long idCliente) throws Exception {

        // Filters by the exact user and client with no situation filter, and returns the summaries
        // sorted with justifications.
        AtendimentoQueryBuilder query = new AtendimentoQueryBuilder();
        query.usuario(idUsuario);
        query.cliente(idCliente);
        List<AtendimentoResumoTO> lista = new AtendimentoEntityRepository().getAtendimentoResumoTO(query, true);

        Collections.sort(lista);
        return lista;

	}
}
