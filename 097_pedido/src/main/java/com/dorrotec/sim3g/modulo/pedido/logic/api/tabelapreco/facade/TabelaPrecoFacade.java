/*
 * Backs a price-table screen by paging TabelaPrecoTO rows from the TabelaPreco DAO into one
 * SlickGridComponent and sending counts, items and combo lists out through a listener delegator.
 * Rows enter the grid through getList and addTabelaPreco, and save and cancelar then act on that
 * same grid, with save reporting errored, removed and saved rows. clonar works on the DAOs
 * directly: it writes a new table header and copies the related rows picked by the section keys.
 * Each facade instance owns its own grid and listener.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ILocalTabelaPrecoDAO;
import com.dorrotec.sim3g.dao.api.IOperacaoTabPreProdutoDAO;
import com.dorrotec.sim3g.dao.api.IOperacaoTabelaPrecoDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoCondicaoPagtoDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoCotaDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoProdutoDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoTipologiaDAO;
import com.dorrotec.sim3g.dao.api.ITipoPedidoTabelaPrecoDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabPreProduto;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCondicaoPagto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCota;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoTipologia;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoListener;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.ETabelaPrecoTipoDescJuro;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.sim3g.modulo.pedido.api.validacao.TabelaPrecoValidacaoLogica;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.query.IndexadorQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.griddao.TabelaPrecoGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TabelaPrecoFacade implements ITabelaPrecoFacade
{
	/**
	 * Section keys that clonar looks for in the caller's selection, each enabling one group of
	 * copied rows. OPERACOES and VALORES are only checked inside the PRODUTOS branch, so without
	 * PRODUTOS they copy nothing.
	 */
	private static String PRODUTOS = "PRODUTOS";
	private static String OPERACOES = "OPERACOES";
	private static String VALORES = "VALORES";
	private static String GERAL = "GERAL";
	private static String CONDICAOPAGAMENTO = "CONDICAOPAGAMENTO";
	private static String TIPOLOGIA = "TIPOLOGIA";
	private static String SEGMENTO = "SEGMENTO";
	private static String COTA = "COTA";
	private static String TIPOPEDIDO = "TIPOPEDIDO";
	private static String OPERACAO = "OPERACAO";

	private Class< TabelaPrecoTO > clazz = TabelaPrecoTO.class;
	/**
	 * Page size for the unfiltered getList, which asks for 25 rows starting at position 0.
	 */
	private int defaultRowsPg = 25;
	/**
	 * Holds the rows on screen: addTabelaPreco adds to it and save and cancelar work on it, so all
	 * of them must share this one instance.
	 */
	private SlickGridComponent< TabelaPrecoTO > slickGrid = new SlickGridComponent( TabelaPreco.class );
	/**
	 * Every result this facade produces goes out through this delegator, and getEventDelegator
	 * returns the same object.
	 */
	private ITabelaPrecoListener listener = EventDelegatorFactory.createEventDelegator( ITabelaPrecoListener.class );

	@Override
	public void getList() throws Exception
	{
		// Every filter is null here, and the count call below gets the same nulls, so the count
		// covers the whole query and not just this first page.
		List< TabelaPrecoTO > toList = getTOList( null, null, null, null, null, null, 0, defaultRowsPg );
		slickGrid.addItens( toList );
		ITabelaPrecoDAO dao = DAOFactory.getDao( TabelaPreco.class );
		listener.atualizaCount( dao.getCountTabelaPreco( null, null, null, null, null, null ) );
		listener.atualizaItems( toList );
	}

	/**
	 * Loads one table by primary key and returns a small TO that carries only its description and
	 * id, without touching the grid or the listener.
	 */
	public TabelaPrecoTO exibeDescricaoTabelaPreco( long id ) throws Exception
	{
		TabelaPreco tabelaPreco = DAOFactory.getDao( TabelaPreco.class ).findByPk( id );
		TabelaPrecoTO to = new TabelaPrecoTO();
		to.setDescricao( tabelaPreco.getDescricao() );
		to.setId( tabelaPreco.getPK() );
		return to;
	}

	/**
	 * The same filter values go to both the page query and the count query, so the reported count
	 * covers every matching row while atualizaItems gets only the requested page.
	 */
	public void getList( String termo, String descricao, Date dataInicioVigencia, Date dataFimVigencia, Date dataBaseTabela, Byte[] idnAtivo, int first, int rowsPg ) throws Exception
	{
		List< TabelaPrecoTO > toList = getTOList( termo, descricao, dataInicioVigencia, dataFimVigencia, dataBaseTabela, idnAtivo, first, rowsPg );
		slickGrid.addItens( toList );

		ITabelaPrecoDAO dao = DAOFactory.getDao( TabelaPreco.class );
		listener.atualizaCount( dao.getCountTabelaPreco( termo, descricao, dataInicioVigencia, dataFimVigencia, dataBaseTabela, idnAtivo ) );
		listener.atualizaItems( toList );
	}

	@Override
	public EventDelegatorFactory.IEventDelegator< ITabelaPrecoListener > getEventDelegator()
	{
		// This cast works only because the object built by createEventDelegator also implements
		// IEventDelegator; otherwise it throws a ClassCastException.
		return ( EventDelegatorFactory.IEventDelegator< ITabelaPrecoListener > ) listener;
	}

	private List< TabelaPrecoTO > getTOList( String termo, String descricao, Date dataInicioVigencia, Date dataFimVigencia, Date dataBaseTabela, Byte[] idnAtivo, int first, int rowsPg )
			throws Exception
	{
		ITabelaPrecoDAO dao = DAOFactory.getDao( TabelaPreco.class );
		return dao.getList( termo, descricao, dataInicioVigencia, dataFimVigencia, dataBaseTabela, idnAtivo, first, rowsPg, clazz );
	}

	@Override
	public void addTabelaPreco( TabelaPrecoTO to ) throws Exception
	{
		// The indexador is resolved before the row enters the grid, so the grid and the listener
		// both get the filled combo. Nothing is persisted here.
		setIndexador( to );
		slickGrid.addItem( to );
		listener.atualizaItem( to );
	}

	/**
	 * Only the id of the incoming indexador combo is used: it is looked up by idIndexador, and the
	 * combo from the query replaces the one on the TO. A TO with no indexador is left unchanged.
	 */
	public void setIndexador( TabelaPrecoTO to ) throws DAOException
	{
		if ( to.getIndexador() != null )
		{
			IndexadorQueryBuilder query = new IndexadorQueryBuilder();
			query.field( "idIndexador", to.getIndexador().getIdLong() );

			ComboTO combo = query.getComboTO();
			to.setIndexador( combo );
		}
	}

	@Override
	public void save( Long[] ids ) throws Exception
	{
		// TabelaPrecoGridDAO writes the grid rows, and ids chooses which rows to save.
		TabelaPrecoGridDAO dao = new TabelaPrecoGridDAO( slickGrid );
		dao.save( ids );

		List< TabelaPrecoTO > listTO = dao.getSavedSuccessList();
		List< TabelaPrecoTO > removidos = dao.getDeletedSuccessList();
		// Rows with errors are reported first, then removed rows, then saved rows, and all three
		// come from the save that just ran.
		listener.atualizaItemsError( slickGrid.getItensComErro() );
		listener.atualizaItemsRemovidos( removidos );
		listener.atualizaItems( listTO );
	}

	@Override
	public void cancelar( Long[] id ) throws Exception
	{
		// The grid does the cancelling, and the command wraps the listener so the grid can report
		// through it.
		slickGrid.cancelar( id, new SlickGridCancelCommand( listener ) );
	}

	@Override
	public void getIndexadorList( String term ) throws DAOException
	{
		IndexadorQueryBuilder query = new IndexadorQueryBuilder();
		query.descricao( term, false );
		query.somenteAtivos();

		List< ComboTO > list = query.getComboList();
		listener.atualizaIndexadorTOList( ModelUtil.configurarComboTOList( list, false ) );
	}

	@Override
	public void getTipoDescJuroList( String term ) throws DAOException
	{
		// term is ignored: the list always holds every ETabelaPrecoTipoDescJuro constant in
		// declaration order, each turned into a combo of its sgl and descricao.
		List< ComboTO > list = new ArrayList<>();
		for ( ETabelaPrecoTipoDescJuro e : ETabelaPrecoTipoDescJuro.values() )
		{
			list.add( new ComboTO( e.getSgl(), e.getDescricao() ) );
		}
		listener.atualizaTipoDescJuroTOList( list );
	}

	@Override
	public void clonar( String descricao, Date vigenciaDe, Date vigenciaAte, String[] arr, Long id ) throws Exception
	{
		// Turning the selection into a set means repeated keys count once and order does not
		// matter. A key that is not recognised matches nothing.
		Set< String > set = new HashSet<>( Arrays.asList( arr ) );
		ITabelaPrecoDAO dao = DAOFactory.getDao( TabelaPreco.class );

		TabelaPreco entity = dao.findByPk( id );

		// The new header takes its description and vigencia dates from the arguments, and its base
		// date, indexador and active flag from the source table.
		TabelaPreco tp = new TabelaPreco();
		tp.setDescricao( descricao );
		tp.setDataInicioVigencia( vigenciaDe );
		tp.setDataFimVigencia( vigenciaAte );
		tp.setDataBaseTabela( entity.getDataBaseTabela() );
		tp.setIndexador( entity.getIndexador() );
		tp.setIdnAtivo( entity.getIdnAtivo() );

		// Validation runs before anything is written. Its return value is ignored, so only an
		// exception thrown from it stops the clone.
		new TabelaPrecoValidacaoLogica( false ).isValid( tp );

		List< TabelaPrecoProduto > list = entity.getTabelaPrecoProdutoList();

		// The header is persisted first because every copied row below points at tp.
		dao.persist( tp );

		// Each section creates new link rows that point at the same referenced entities as the
		// source, with only the table changed to tp.
		if ( set.contains( CONDICAOPAGAMENTO ) )
		{
			ITabelaPrecoCondicaoPagtoDAO condDAO = DAOFactory.getDao( TabelaPrecoCondicaoPagto.class );
			List< CondicaoPagamento > conds = entity.getCondicaoPagamentoList();
			for ( CondicaoPagamento cond : conds )
			{
				TabelaPrecoCondicaoPagto tabCond = new TabelaPrecoCondicaoPagto();
				tabCond.setCondicaoPagamento( cond );
				tabCond.setTabelaPreco( tp );
				condDAO.persist( tabCond );
			}
		}

		if ( set.contains( TIPOLOGIA ) )
		{
			ITabelaPrecoTipologiaDAO tipologiaDAO = DAOFactory.getDao( TabelaPrecoTipologia.class );
			List< Tipologia > tipologias = entity.getTipologiaList();
			for ( Tipologia tipologia : tipologias )
			{
				TabelaPrecoTipologia tabTipologia = new TabelaPrecoTipologia();
				tabTipologia.setTipologia( tipologia );
				tabTipologia.setTabelaPreco( tp );
				tipologiaDAO.persist( tabTipologia );
			}
		}

		// Local rows are split by segmento. Rows that have one are copied under SEGMENTO with only
		// the segmento set; rows without one are copied under GERAL with parceiro, local, usuario,
		// localFilial and idnPadrao.
		ILocalTabelaPrecoDAO localDAO = DAOFactory.getDao( LocalTabelaPreco.class );
		List< LocalTabelaPreco > localList = entity.getLocalTabelaPrecoList();
		for ( LocalTabelaPreco localTabelaPreco : localList )
		{
			if ( localTabelaPreco.getSegmento() != null )
			{
				if ( set.contains( SEGMENTO ) )
				{
					LocalTabelaPreco ltp = new LocalTabelaPreco();
					ltp.setSegmento( localTabelaPreco.getSegmento() );
					ltp.setTabelaPreco( tp );
					localDAO.persist( ltp );
				}
			}
			else
			{
				if ( set.contains( GERAL ) )
				{
					LocalTabelaPreco ltp = new LocalTabelaPreco();
					ltp.setParceiro( localTabelaPreco.getParceiro() );
					ltp.setLocal( localTabelaPreco.getLocal() );
					ltp.setUsuario( localTabelaPreco.getUsuario() );
					ltp.setLocalFilial( localTabelaPreco.getLocalFilial() );
					ltp.setIdnPadrao( localTabelaPreco.getIdnPadrao() );
					ltp.setTabelaPreco( tp );
					localDAO.persist( ltp );
				}
			}
		}

		if ( set.contains( COTA ) )
		{
			ITabelaPrecoCotaDAO tipologiaDAO = DAOFactory.getDao( TabelaPrecoCota.class );
			List< Cota > cotas = entity.getCotaList();
			for ( Cota cota : cotas )
			{
				TabelaPrecoCota tabCota = new TabelaPrecoCota();
				tabCota.setCota( cota );
				tabCota.setTabelaPreco( tp );
				tipologiaDAO.persist( tabCota );
			}
		}

		if ( set.contains( TIPOPEDIDO ) )
		{
			ITipoPedidoTabelaPrecoDAO tipoPedidoDAO = DAOFactory.getDao( TipoPedidoTabelaPreco.class );
			List< TipoPedido > tipoPedidos = entity.getTipoPedidoList();
			for ( TipoPedido tipoPedido : tipoPedidos )
			{
				TipoPedidoTabelaPreco tabCota = new TipoPedidoTabelaPreco();
				tabCota.setTipoPedido( tipoPedido );
				tabCota.setTabelaPreco( tp );
				tipoPedidoDAO.persist( tabCota );
			}
		}

		if ( set.contains( OPERACAO ) )
		{
			IOperacaoTabelaPrecoDAO operacaoDAO = DAOFactory.getDao( OperacaoTabelaPreco.class );
			List< OperacaoTabelaPreco > operacoesTab = entity.getOperacaoTabelaPrecoList();
			for ( OperacaoTabelaPreco operacoeTab : operacoesTab )
			{
				OperacaoTabelaPreco operacoeTabClone = new OperacaoTabelaPreco();
				operacoeTabClone.setOperacao( operacoeTab.getOperacao() );
				operacoeTabClone.setTabelaPreco( tp );
				operacaoDAO.persist( operacoeTabClone );
			}

		}

		// Only top-level product rows, those with no tabPreProdutoSuperior, are copied here, and
		// cloneValores copies their child rows under the new parent. For example, selecting
		// PRODUTOS and VALORES copies each top-level row and its children but none of their
		// operations.
		if ( set.contains( PRODUTOS ) )
		{

			for ( TabelaPrecoProduto t : list )
			{
				if ( t.getTabPreProdutoSuperior() == null )
				{
					TabelaPrecoProduto tpp = new TabelaPrecoProduto();
					tpp.setGrupoProduto( t.getGrupoProduto() );
					tpp.setProduto( t.getProduto() );
					tpp.setPreco( t.getPreco() );
					tpp.setPrecoMinimo( t.getPrecoMinimo() );
					tpp.setPrecoMaximo( t.getPrecoMaximo() );
					tpp.setPrecoFlex( t.getPrecoFlex() );
					tpp.setDataInicioVigencia( t.getDataInicioVigencia() );
					tpp.setDataFimVigencia( t.getDataFimVigencia() );
					tpp.setIdnPrecoFixo( t.getIdnPrecoFixo() );
					tpp.setQuantidadeMinima( t.getQuantidadeMinima() );
					tpp.setQuantidadeMaxima( t.getQuantidadeMaxima() );

					tpp.setTabelaPreco( tp );

					ITabelaPrecoProdutoDAO daoTPP = DAOFactory.getDao( TabelaPrecoProduto.class );
					daoTPP.persist( tpp );
					// Per-product operations are copied only when OPERACOES is also selected, and
					// each copy points at the new product row tpp.
					if ( set.contains( OPERACOES ) )
					{
						IOperacaoTabPreProdutoDAO opTabPreDAO = DAOFactory.getDao( OperacaoTabPreProduto.class );
						List< OperacaoTabPreProduto > lis = t.getOperacaoTabPreProdutoList();
						for ( OperacaoTabPreProduto op : lis )
						{
							OperacaoTabPreProduto clone = new OperacaoTabPreProduto();
							clone.setCodigo( op.getCodigo() );
							clone.setDataInicioVigencia( op.getDataInicioVigencia() );
							clone.setDataFimVigencia( op.getDataFimVigencia() );
							clone.setOperacao( op.getOperacao() );
							clone.setPercentualBaseCalculo( op.getPercentualBaseCalculo() );
							clone.setQuantidadeMaxima( op.getQuantidadeMaxima() );
							clone.setQuantidadeMinima( op.getQuantidadeMinima() );
							clone.setSegmento( op.getSegmento() );
							clone.setTabelaPrecoProduto( tpp );
							clone.setValor( op.getValor() );
							clone.setValorMaximo( op.getValorMaximo() );
							clone.setValorMinimo( op.getValorMinimo() );

							opTabPreDAO.persist( clone );
						}
					}


					List< TabelaPrecoProduto > tppList = t.getTabelaPrecoProdutoList();
					cloneValores( set, arr, tp, tpp, daoTPP, tppList );

				}


			}
		}
		// The listener gets the new table once, after every copy has been persisted.
		listener.atualizaItem( new TabelaPrecoTO( tp ) );
	}

	/**
	 * Copies one source product's child price rows under the new product tpp, but only when
	 * VALORES is selected. Each copy keeps the prices, vigencia dates and qualifiers such as
	 * partner, location, payment condition, unit, size and colour, and is attached to tp with tpp
	 * as its superior. produto and grupoProduto are not set on the copy.
	 */
	private void cloneValores( Set< String > set, String[] arr, TabelaPreco tp, TabelaPrecoProduto tpp, ITabelaPrecoProdutoDAO daoTPP, List< TabelaPrecoProduto > tppList )
			throws DAOException, ValidationException
	{
		if ( set.contains( VALORES ) )
		{
			for ( TabelaPrecoProduto t2 : tppList )
			{
				TabelaPrecoProduto tpp2 = new TabelaPrecoProduto();
				tpp2.setPreco( t2.getPreco() );
				tpp2.setPrecoMinimo( t2.getPrecoMinimo() );
				tpp2.setPrecoMaximo( t2.getPrecoMaximo() );
				tpp2.setPrecoFlex( t2.getPrecoFlex() );
				tpp2.setIdnPrecoFixo( t2.getIdnPrecoFixo() );
				tpp2.setDataInicioVigencia( t2.getDataInicioVigencia() );
				tpp2.setDataFimVigencia( t2.getDataFimVigencia() );
				tpp2.setEmbalagem( t2.getEmbalagem() );
				tpp2.setCidade( t2.getCidade() );
				tpp2.setClassificacaoParceiro( t2.getClassificacaoParceiro() );
				tpp2.setParceiro( t2.getParceiro() );
				tpp2.setCondicaoPagamento( t2.getCondicaoPagamento() );
				tpp2.setGrupoParceiro( t2.getGrupoParceiro() );
				tpp2.setLocal( t2.getLocal() );
				tpp2.setPerfilAcesso( t2.getPerfilAcesso() );
				tpp2.setUsuario( t2.getUsuario() );
				tpp2.setTipologia( t2.getTipologia() );
				tpp2.setTipoPedido( t2.getTipoPedido() );
				tpp2.setUnidadeMedida( t2.getUnidadeMedida() );
				tpp2.setUnidadeFederativa( t2.getUnidadeFederativa() );
				tpp2.setTamanho( t2.getTamanho() );
				tpp2.setCor( t2.getCor() );
				tpp2.setTabelaPreco( tp );
				tpp2.setTabPreProdutoSuperior( tpp );
				daoTPP.persist( tpp2 );
			}
		}
	}

}
