/*
 * Serves a screen for linking users and partners to a flex record. It searches users, branches and
 * partners, saves a new or changed link, and lists the links for a flex with their balances. None
 * of the search or save methods returns data: each builds a query builder, runs it through a
 * repository or DAO, and pushes the result to the listener. Callers must therefore register on the
 * event delegator before calling them. The two balance methods walk each aggregate's movements and
 * add the planned value of every active, unprocessed movement either to the balance to release or
 * to the available balance, leaving out movements whose order has situation code "NF".
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.facade.cadastro;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IPedidoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.IFlexUsuarioFacade;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.IFlexUsuarioListener;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to.ControleFlexTO;
import com.dorrotec.sim3g.modulo.pedido.api.service.IExportarPedidosService;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.IControleFlexMovimentoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregateFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.query.ControleFlexQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.validacao.ControleFlexValidacaoLogica;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioResumoTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Controla a relação FLEX-USUARIOS
 *
 */
public class FlexUsuarioFacade implements IFlexUsuarioFacade
{
    /**
     * Created by EventDelegatorFactory for IFlexUsuarioListener. It is the only way results leave
     * this class, so every call on it reaches whatever listeners are registered on the delegator.
     */
    private IFlexUsuarioListener listener;
    private Identity<ControleFlexAggregate> idFlex;
    private Identity<UsuarioEntity> idUsuario;
    /**
     * Key of the parameter that gravar reads and copies into the TO before validation.
     */
    private final String chave = "sim3g.pedido.flex.modelo.filtro";

    /**
     * The ids are wrapped with Identity.createFrom. The listener proxy is created here, so the
     * delegator exists before any search method is called.
     */
    public FlexUsuarioFacade( Long idFlex, Long idUsuario )
    {
        this.idFlex = Identity.createFrom( idFlex );
        this.idUsuario = Identity.createFrom( idUsuario );
        listener = EventDelegatorFactory.createEventDelegator( IFlexUsuarioListener.class );
    }

    /**
     * Casts the listener proxy back to its delegator type so callers can register listeners on it;
     * the cast is raw, so the generic type is not checked.
     */
    @Override
    public EventDelegatorFactory.IEventDelegator<IFlexUsuarioListener> getEventDelegator()
    {
        return (EventDelegatorFactory.IEventDelegator) listener;
    }

    /**
     * Monta pesquisa de usuários através de um filtro opcional (login ou nome={termo})
     *
     * @param idFlex
     * @param filtro
     * @param termo
     */
    @Override
    public void pesquisaUsuarios( Long idFlex, String filtro, String termo ) throws Exception
    {
        // termo must not be null, and an empty string means no name or login filter. Only active
        // users are searched in both cases.
        List<UsuarioResumoTO> toList = new ArrayList<UsuarioResumoTO>();
        UsuarioEntityRepository rep = new UsuarioEntityRepository();
        UsuarioQueryBuilder query = new UsuarioQueryBuilder();
        query.somenteAtivos();

        // When termo is non-empty, filtro must also be non-null. "LOGIN" filters by login, and any
        // other value filters by name.
        if ( !termo.equals( "" ) )
        {
            if ( filtro.equals( "LOGIN" ) )
            {
                query.login( termo );
            }
            else
            {
                query.nome( termo );
            }
            toList = rep.busca( query );
        }

        else
        {
            toList = rep.busca( query );
        }
        listener.atualizaUsuarios( toList );
    }

    /**
     * Monta pesquisa de filiais associadas ao usuário
     *
     * @param idFlex
     * @param idUsuario
     */
    @Override
    public void pesquisaFiliais( Long idFlex, Long idUsuario, String term ) throws Exception
    {
        List<ComboTO> comboTOList = new ArrayList<ComboTO>();
        FilialEntityRepository rep = new FilialEntityRepository();
        FilialQueryBuilder query = new FilialQueryBuilder();
        query.somenteAtivos();
        // Limits the branches to those linked to the user passed in, not the user given to the
        // constructor.
        Identity<UsuarioEntity> identityUsuario = Identity.createFrom( idUsuario );
        query.usuario( identityUsuario, true );
        // An empty term skips the description filter, so all active branches of the user are
        // returned.
        if ( !term.equals( "" ) )
        {
            query.descricao( term, true );
        }
        comboTOList = rep.getListPorQueryBuilder( query );
        listener.atualizaFiliais( comboTOList );
    }

    /**
     * Após a seleção da filial, monta pesquisa de parceiros associados
     *
     * @param idFlex
     * @param idLocalFilial
     */
    @Override
    public void pesquisaParceiros( Long idFlex, Long idLocalFilial, String term ) throws Exception
    {
        List<ClienteTO> toList = new ArrayList<ClienteTO>();
        ClienteEntityRepository rep = new ClienteEntityRepository();
        // The restrictions are combined with AND: only active clients, plus the name when term is
        // non-empty.
        ClienteQueryBuilder query = new ClienteQueryBuilder( IRestriction.AND );
        query.somenteAtivos();
        if ( !term.equals( "" ) )
        {
            query.nome( term, true );
        }
        toList = rep.busca( query );
        listener.atualizaParceiros( toList );
    }

    /**
     * Grava a relação entre usuário-parceiro-FLEX
     *
     * @param idFlex
     * @param to
     */
    @Override
    public void gravar( Long idFlex, ControleFlexTO to ) throws Exception
    {
        ControleFlexAggregateRepository rep = new ControleFlexAggregateRepository();
        ControleFlexQueryBuilder query = new ControleFlexQueryBuilder();

        // A pk of 0 marks a new record, and only new records are checked for duplicates. For
        // example, if partner 10 is already linked to flex 5, saving a new record for partner 10
        // in flex 5 throws before anything is stored.
        if ( to.getPk() == 0l )
        {
            if ( to.getCliente() != null )
            {
                // verificar se CLIENTE já existe
                query.parceiro( to.getCliente().getIdLong() );
                query.flex( idFlex );
                if ( rep.getList( query, null ).size() > 0 )
                {
                    throw new BusinessObjectException( AppMessages.get( "cadastro.modulo.venda.flex.validacaoparceiro" ) );
                }
            }

            if ( to.getUsuario() != null )
            {
                // verificar se USUARIO já existe
                ControleFlexQueryBuilder query1 = new ControleFlexQueryBuilder();
                query1.usuario( to.getUsuario().getIdLong() );
                query1.flex( idFlex );
                if ( rep.getList( query1, null ).size() > 0 )
                {
                    throw new BusinessObjectException( AppMessages.get( "cadastro.modulo.venda.flex.validacaousuario" ) );
                }
            }
        }

        // The parameter is read with a null default and set on the TO before validation runs, so
        // the validation sees it.
        IGetParam param = ServiceManager.get(IGetParam.class );
        String valor = param.getString( chave, null );
        to.setParametro( valor );
        // Runs on the TO as received, before the local is cleared and before the aggregate is
        // built from it.
        new ControleFlexValidacaoLogica().isValid( to );

        to.setLocal( null ); // não carregar os dados do Local
        ControleFlexAggregate cfa = new ControleFlexAggregateFactory().create( idFlex, to );
        // After the aggregate is stored, it is converted back to a TO through the repository, so
        // the listener gets the stored form rather than the input TO.
        rep.add( cfa );
        ControleFlexTO to2 = criaTO( cfa );
        listener.atualizaItemGravado( to2 );
    }

    /**
     * Uses a new repository to turn the aggregate into its TO.
     */
    private ControleFlexTO criaTO( ControleFlexAggregate cfa ) throws Exception
    {
        ControleFlexAggregateRepository rep = new ControleFlexAggregateRepository();
        ControleFlexTO to = rep.getTO( cfa );
        return to;
    }

    /**
     * Pesquisa todos os usuários associados ao FLEX.
     *
     * @param idFlex
     */
    @Override
    public void usuariosFlexVinculados( Long idFlex ) throws Exception
    {
        // Lists every aggregate of the flex, with no further filter.
        List<ControleFlexTO> toList = new ArrayList();
        ControleFlexQueryBuilder query = new ControleFlexQueryBuilder();
        query.flex( idFlex );
        ControleFlexAggregateRepository rep = new ControleFlexAggregateRepository();
        List<ControleFlexAggregate> cfaList = rep.getList( query, new Boolean( false ) );
        BigDecimal saldoLiberar;
        BigDecimal saldoDisponivel;
        for ( ControleFlexAggregate cfa : cfaList )
        {
            List<IControleFlexMovimentoVO> movimentos = cfa.getMovimentos();
            saldoLiberar = DecimalUtils.zero();
            saldoDisponivel = cfa.getValores().getSaldoDisponivel();

            // The TO comes straight from the repository, so its balances are not recalculated from
            // movements as they are in atualizaValores.
            ControleFlexTO to = new ControleFlexAggregateRepository().getTO( cfa );
            toList.add( to );
        }
        listener.dadosIniciais( toList );
    }

    /**
     * Atualiza os valores (saldo Liberar e Disponivel) do usuário
     *
     * @param idFlex
     * @param idControleFlex
     */
    @Override
    public void atualizaValores( Long idFlex, Long idControleFlex ) throws Exception
    {
        // The query is limited to one control record of the flex, so the listener normally
        // receives at most the matching aggregates for that id.
        List<ControleFlexTO> toList = new ArrayList();
        ControleFlexQueryBuilder query = new ControleFlexQueryBuilder();
        query.flex( idFlex );
        query.controleFlex( idControleFlex );
        ControleFlexAggregateRepository rep = new ControleFlexAggregateRepository();
        List<ControleFlexAggregate> cfaList = rep.getList( query, new Boolean( false ) );
        BigDecimal saldoLiberar;
        BigDecimal saldoDisponivel;

        // The DAO is fetched once, outside the loop, and reused for every aggregate.
        IPedidoDAO pedidoDAO = (IPedidoDAO) DAOFactory.getDao( Pedido.class );

        for ( ControleFlexAggregate cfa : cfaList )
        {
            List<IControleFlexMovimentoVO> movimentos = cfa.getMovimentos();
            saldoLiberar = DecimalUtils.zero();
            saldoDisponivel = cfa.getValores().getSaldoDisponivel();

            if ( cfa.getMovimentos().size() > 0 )
            {
                Set<Long> idPedidos = new HashSet<Long>();
                for ( IControleFlexMovimentoVO movimento : movimentos )
                {
                    long idPedido = movimento.getPedido();
                    if ( idPedido != 0l )
                    {
                        idPedidos.add( idPedido );
                    }
                }

                // Situation codes are keyed by order id. When no control id is given, 0 is passed
                // in its place.
                Map<Long, String> sglsPedidos = new HashMap();
                if ( idControleFlex != null )
                {
                    sglsPedidos = pedidoDAO.getSglTipoSitPedido( idFlex, idControleFlex );
                }
                else
                {
                    sglsPedidos = pedidoDAO.getSglTipoSitPedido( idFlex, 0l );
                }

                // Each movement is checked against its order's situation. Example: a movement that
                // is active, unprocessed and needs release, with a planned value of 50, moves the
                // balance to release from 0 to 50. If it does not need release, it moves an
                // available balance of 100 to 150.
                for ( IControleFlexMovimentoVO movimento : movimentos )
                {
                    if ( movimento.getPedido() != 0l )
                    {
                        String sgl = sglsPedidos.get( movimento.getPedido() );
                        if ( !sgl.equals( "NF" ) )
                        {
                            if ( !movimento.isIdnProcessado() )
                            {
                                if ( movimento.isAtivo() )
                                {
                                    if ( movimento.necessitaLiberacao() )
                                    {
                                        saldoLiberar = saldoLiberar.add( movimento.getValorPrevisto() );
                                    }
                                    else
                                    {
                                        saldoDisponivel = saldoDisponivel.add( movimento.getValorPrevisto() );
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        if ( !movimento.isIdnProcessado() )
                        {
                            if ( movimento.isAtivo() )
                            {
                                if ( movimento.necessitaLiberacao() )
                                {
                                    saldoLiberar = saldoLiberar.add( movimento.getValorPrevisto() );
                                }
                                else
                                {
                                    saldoDisponivel = saldoDisponivel.add( movimento.getValorPrevisto() );
                                }
                            }
                        }
                    }
                }
            }
            // The recalculated balances replace the ones the repository put in the TO.
            ControleFlexTO to = new ControleFlexAggregateRepository().getTO( cfa );

            to.setSaldoLiberar( saldoLiberar );
            to.setSaldoDisponivel( saldoDisponivel );
            toList.add( to );
        }

        listener.dadosIniciais( toList );
    }

    /**
     * Pesquisa todos os usuários associados ao FLEX através do filtro
     *
     * @param idFlex
     * @param filtro
     * @param termo
     */
    @Override
    public void usuariosFlexVinculadosHibernate( Long idFlex, String filtro, String termo ) throws Exception
    {
        // When idFlex is null, no query runs and the listener receives an empty list.
        List<ControleFlexTO> toList = new ArrayList<ControleFlexTO>( 0 );
        if ( idFlex != null )
        {
            ControleFlexQueryBuilder query = new ControleFlexQueryBuilder();
            query.flex( idFlex );
            // An empty termo means no filter. "CLIENTE" filters by partner, and any other filtro
            // value filters by user.
            if ( !termo.equals( "" ) )
            {
                if ( filtro.equals( "CLIENTE" ) )
                {
                    query.parceiro( termo );
                }
                else
                {
                    query.usuario( termo );
                }
            }
            ControleFlexAggregateRepository rep = new ControleFlexAggregateRepository();
            List<ControleFlexAggregate> cfaList = rep.getHibernateList( query );
            // Collects the distinct non-zero order ids across all aggregates, so situation codes
            // and approvals can be fetched in one batch instead of once per movement.
            List idPedidoList = new ArrayList();

            for ( int i = 0; i < cfaList.size(); i++ )
            {
                List<IControleFlexMovimentoVO> movimentos = cfaList.get( i ).getMovimentos();
                for ( int j = 0; j < movimentos.size(); j++ )
                {
                    long idPedido = movimentos.get( j ).getPedido();
                    if ( idPedido != 0l && !idPedidoList.contains( idPedido ) )
                    {
                        idPedidoList.add( idPedido );
                    }
                }
            }

            IPedidoDAO                              pedidoDAO                              = (IPedidoDAO) DAOFactory.getDao( Pedido.class );
            IPedidoAprovacaoDAO                     pedidoAprovacaoDAO                     = (IPedidoAprovacaoDAO) DAOFactory.getDao( PedidoAprovacao.class );
            HashMap<Long, String>                   sglsPedidos                            = pedidoDAO.getSglTipoSituacaoPedido( idPedidoList );
            HashMap<Long, List<String>>             sglsPedidosAprovacao                   = null;

            // Approval checks apply only when an IExportarPedidosService is available; otherwise
            // approval data is never loaded.
            boolean                                      temWebService                          = ( ServiceManager.get( IExportarPedidosService.class, false ) != null );
            String                                       sglTipoSitAprov                        = null;
            boolean                                      pedidoAprovado                         = false;

            if ( temWebService )
            {
                sglsPedidosAprovacao = pedidoAprovacaoDAO.getSglTipoSituacaoAprovacaoPedido( idPedidoList );
            }

            for ( ControleFlexAggregate cfa : cfaList )
            {
                List<IControleFlexMovimentoVO> movimentos = cfa.getMovimentos();
                BigDecimal saldoLiberar = DecimalUtils.zero();
                BigDecimal saldoDisponivel = cfa.getValores().getSaldoDisponivel();

                if ( cfa.getMovimentos().size() > 0 )
                {
                    for ( IControleFlexMovimentoVO movimento : movimentos )
                    {
                        long idPedido = movimento.getPedido();
                        if ( idPedido != 0l )
                        {
                            String sgl = sglsPedidos.get( idPedido );

                            // Reset for each movement so one order's approval does not carry over
                            // to the next.
                            pedidoAprovado = false;

                            if ( temWebService )
                            {
                                List<String> sglsAprovacao = sglsPedidosAprovacao.get( idPedido );
                                if ( sglsAprovacao != null )
                                {
                                    // para na primeira aprovação encontrada
                                    for ( int i = 0; i < sglsAprovacao.size() && !pedidoAprovado; i++ )
                                    {
                                        sglTipoSitAprov = sglsAprovacao.get( i );
                                        if ( sglTipoSitAprov != null && sglTipoSitAprov.equals( "AP" ) )
                                        {
                                            pedidoAprovado = true;
                                        }
                                        else
                                        {
                                            pedidoAprovado = false;
                                        }
                                    }
                                }
                            }

                            // If the batch lookup did not return this order's code, it is queried
                            // on its own. If it is still missing, the method aborts with an
                            // exception.
                            if ( sgl == null )
                            {
                                sgl = pedidoDAO.getSglTipoSituacaoPedido( idPedido );

                                if ( sgl == null )
                                {
                                    String msg = "A consulta não trouxe todos os registros de sigla para os pedidos desejados provavelmente porque o número de parâmetros excedeu o limite. Ou seja, o número de IN está muito grande. Este probelma deve ser originado no método PedidoDAOgetSglTipoSituacaoPedido. E ao buscar este registro no banco, ele não foi encontrado.";
                                    throw new NullPointerException( msg );
                                }
                            }

                            if ( !sgl.equals( "NF" ) )
                            {
                                // With the web service present, only approved orders count toward
                                // the balances; without it, every order not marked "NF" counts.
                                if (!temWebService || pedidoAprovado)
                                {
                                    if ( !movimento.isIdnProcessado() )
                                    {
                                        if ( movimento.isAtivo() )
                                        {
                                            if ( movimento.necessitaLiberacao() )
                                            {
                                                saldoLiberar = saldoLiberar.add( movimento.getValorPrevisto() );
                                            }
                                            else
                                            {
                                                saldoDisponivel = saldoDisponivel.add( movimento.getValorPrevisto() );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        else
                        {
                            if ( !movimento.isIdnProcessado() )
                            {
                                if ( movimento.isAtivo() )
                                {
                                    if ( movimento.necessitaLiberacao() )
                                    {
                                        saldoLiberar = saldoLiberar.add( movimento.getValorPrevisto() );
                                    }
                                    else
                                    {
                                        saldoDisponivel = saldoDisponivel.add( movimento.getValorPrevisto() );
                                    }
                                }
                            }
                        }
                    }
                }
                // The calculated balances overwrite those in the TO before it is added to the
                // list.
                ControleFlexTO to = new ControleFlexAggregateRepository().getTO( cfa );

                to.setSaldoLiberar( saldoLiberar );
                to.setSaldoDisponivel( saldoDisponivel );
                toList.add( to );
            }
        }
        listener.dadosIniciais( toList );
    }
}
