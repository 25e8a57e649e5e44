/*
 * Serves the product positivation screens for one client and one user fixed at construction. It
 * queries ProdutoPositivacaoEntity records through a repository and query builder, can narrow them
 * to products with positive available stock, sorts them and maps each entity to a
 * ProdutoPositivacaoTO. It also builds branch and segment combo lists for the search form. A
 * branch change is answered by pushing that branch's segments to the listener instead of returning
 * them. The client identity scopes every positivation query, the user identity scopes only the
 * branch combo, and each lookup creates its own repository, so no results are kept between calls.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtopositivacao.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IEstoqueDAO;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.EProdutoPositivacao;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.IProdutoPositivacaoFacade;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.IProdutoPositivacaoFacadeListener;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.to.ProdutoPositivacaoDadosIniciaisPesquisaTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.to.ProdutoPositivacaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.to.ProdutoPositivacaoTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.query.EstoqueQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtopositivacao.model.ProdutoPositivacaoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtopositivacao.model.ProdutoPositivacaoEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtopositivacao.query.ProdutoPositivacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.date.MathDate;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ProdutoPositivacaoFacade implements IProdutoPositivacaoFacade {

	/**
	 * Set once by the constructor and may be null. When it is null, the filtered search looks for
	 * records whose partner and local are both null, while the single and full-list lookups hand
	 * the null straight to the query builder.
	 */
	Identity<ClienteEntity> cliente;
	/**
	 * Used only to choose the branches offered in the branch combo; a null or new identity gives
	 * an empty combo.
	 */
	Identity<UsuarioEntity> usuario;
	/**
	 * Created in the constructor by EventDelegatorFactory for IProdutoPositivacaoFacadeListener;
	 * alterarFilial delivers its segment lists through this object.
	 */
	private IProdutoPositivacaoFacadeListener listener;
	
	/**
	 * Returns the listener object itself, cast to the delegator interface, so callers reach the
	 * same object that alterarFilial notifies.
	 */
	public EventDelegatorFactory.IEventDelegator<IProdutoPositivacaoFacadeListener> getEventDelegator(){
		return (EventDelegatorFactory.IEventDelegator<IProdutoPositivacaoFacadeListener>) listener;
	}
	
	/**
	 * Either identity may be null, since ProdutoPositivacaoFacadeFactory passes null for a missing
	 * id.
	 */
	public ProdutoPositivacaoFacade(Identity<ClienteEntity> cliente, Identity<UsuarioEntity> usuario){
		this.cliente = cliente;
		this.usuario = usuario;
		listener = EventDelegatorFactory.createEventDelegator(IProdutoPositivacaoFacadeListener.class);
	}
	
	private Identity<ClienteEntity> getCliente() {
		return cliente;
	}

	private Identity<UsuarioEntity> getUsusario() {
		return usuario;
	}
	
	/**
	 * Lists the current client's records with no search filters and no sorting; a null or empty
	 * repository result becomes an empty TO list.
	 */
	public ProdutoPositivacaoDadosIniciaisTO getDadosIniciaisProdutoPositivacaoTOLista()throws Exception {
		List<ProdutoPositivacaoTO> toList = new ArrayList<ProdutoPositivacaoTO>( 0 );

		List<ProdutoPositivacaoEntity> prodPositivadosList = buscarProdutoPositivacaoLista();
		if(prodPositivadosList!=null && prodPositivadosList.size() >0){
			toList = toProdutoPositivacaoTOLista(prodPositivadosList);
		}
		
		return new ProdutoPositivacaoDadosIniciaisTO(toList);
	}

	public ProdutoPositivacaoTO getDadosIniciaisProdutoPositivacaoTO(long idProduto) throws Exception{
		ProdutoPositivacaoEntity entity = buscarProdutoPositivacao(idProduto);
		
		// Null when the client has no record for the product; when several records match,
		// buscarProdutoPositivacao keeps only the first one the repository returns.
		return entity!=null?toProdutoPositivacaoTO(entity):null;
	}

	public ProdutoPositivacaoDadosIniciaisPesquisaTO getDadosIniciaisPesquisaProdutoPositivacao() throws Exception {
		ProdutoPositivacaoDadosIniciaisPesquisaTO to = new ProdutoPositivacaoDadosIniciaisPesquisaTO();

		List<ComboTO> comboList = buscarFilialLista(getUsusario());
		comboList = ModelUtil.configureComboToList(comboList, true, true);
		to.setCmbFilial( comboList );

		// The segment combo starts empty because segments depend on the chosen branch;
		// alterarFilial fills it once a branch is picked.
		List<ComboTO> comboList1 = new ArrayList<ComboTO>( 0 );
		comboList1 = ModelUtil.configureComboToList(comboList1, true, true);
		to.setCmbSegmento(comboList1);
		
		return to;
		
	}

	/**
	 * Answers through the listener, not through a return value. A null branch id sends the
	 * configured empty list; any other id is parsed with Identity.createFrom and that branch's
	 * segments are sent.
	 */
	public void alterarFilial(String filial) throws Exception {
		List<ComboTO> comboList = new ArrayList<ComboTO>( 0 );

		if(filial == null){
			comboList = ModelUtil.configureComboToList(comboList, true, true);
			this.listener.atualizarSegmentoLista( comboList );
		}else{
			Identity<FilialEntity> idFilial = Identity.createFrom( filial );
			comboList = buscarSegmentoLista(idFilial);
			comboList = ModelUtil.configureComboToList(comboList, true, true);
			this.listener.atualizarSegmentoLista( comboList );
		}
		
	}

	private List<ProdutoPositivacaoTO> toProdutoPositivacaoTOLista(List<ProdutoPositivacaoEntity> toList) {
		
		ArrayList<ProdutoPositivacaoTO> retorno = new ArrayList<ProdutoPositivacaoTO>( 0 );
		
		if (toList != null && toList.size() > 0){
			for(ProdutoPositivacaoEntity entity: toList){
				ProdutoPositivacaoTO to = toProdutoPositivacaoTO(entity);
				retorno.add(to);
			}
		}
		
		return retorno;
	}

	private ProdutoPositivacaoTO toProdutoPositivacaoTO(ProdutoPositivacaoEntity entity) {
		// This default never changes from null, so a missing invoice maps to null, just as missing
		// product and order ids do.
		String idNotaFiscalPadrao = null;
		
		ProdutoPositivacaoTO to = new ProdutoPositivacaoTO();
		
		// A null entity yields a TO with no fields set, not null.
		if( entity != null ){
			
			to.setIdProduto( entity.getProduto() != null ? entity.getProduto().toString() : null );
			to.setCodigo( entity.getCodigo() );
			to.setDescricaoProduto( entity.getDescricaoProduto() );
			to.setUnidadeMedida( entity.getUnidadeMedida() );
			to.setIdPedido( entity.getPedido() != null ? entity.getPedido().toString() : null );
			to.setDataUltimoPedido( entity.getDataUltimoPedido() );
			to.setNumeroPedido( entity.getNumeroPedido() );
			
			to.setPrecoTotalPedido( entity.getValorTotalPedido() );
			
			to.setPrecoMedioPedido( entity.getPrecoMedioPedido() );
			
			to.setQuantidadeTotalPedido( entity.getQuantidadeTotalPedido() );
			to.setIdNotaFiscal( entity.getNotaFiscal() != null ? entity.getNotaFiscal().toString() : idNotaFiscalPadrao );
			to.setDataUltimaNotaFiscal( entity.getDataUltimaNotaFiscal() );
			to.setNumeroNFiscal( entity.getNumeroNFiscal() );
			
			to.setPrecoNotaFiscal( entity.getValorTotalNFiscal() );
			
			to.setQuantidadeTotalNFiscal( entity.getQuantidadeTotalNFiscal() );
			
			to.setPrecoMedioNotaFiscal( entity.getPrecoMedioNotaFiscal());
			
			to.setPositivado( entity.isPositivado() );
			to.setLancamento( entity.isLancamento() );
			
		}
		return to;
	}

	/**
	 * Runs the filtered search, then sorts the result by description and, depending on
	 * criterioOrdenacao, by the positivation flag. Any other criterioOrdenacao keeps plain
	 * description order. A null search result is passed on and becomes an empty TO list.
	 */
	public ProdutoPositivacaoDadosIniciaisTO pesquisaProdutoPositivacaoTOLista(String idFilial, String idSegmento, int criterioPesquisa,
			String strBusca, boolean iniciaCom, boolean isPeriodoPedido, BigDecimal periodoPedido, boolean isPeriodoNFiscal,
			BigDecimal periodoNFiscal, boolean isLancamento, boolean produtoComEstoque, boolean produtoComCota,
			int criterioOrdenacao) throws Exception {

		List<ProdutoPositivacaoEntity> produtoPositivacaoLista =pesquisarProdutoPositivacaoLista(idFilial, idSegmento, criterioPesquisa,
				strBusca, iniciaCom, isPeriodoPedido, periodoPedido, isPeriodoNFiscal, periodoNFiscal, isLancamento, produtoComEstoque, produtoComCota);
		
		if(produtoPositivacaoLista!=null && produtoPositivacaoLista.size() >0){
			
				Comparator< ProdutoPositivacaoEntity> comparator = new Comparator< ProdutoPositivacaoEntity >(){ 
					public int compare( ProdutoPositivacaoEntity o1, ProdutoPositivacaoEntity o2 ){ 
						
						// A pair where either side or its description is null compares as equal
						// instead of throwing.
						return ( o1 != null && o1.getDescricaoProduto() != null && o2 != null && o2.getDescricaoProduto() != null ? 
								o1.getDescricaoProduto().compareTo( o2.getDescricaoProduto() ) : 0 ); 
				} };
				Collections.sort(produtoPositivacaoLista, comparator);
				
				
				// Collections.sort is stable, so this second sort keeps the description order
				// inside the positivated group and inside the non-positivated group.
				if(criterioOrdenacao == EProdutoPositivacao.POSITIVADOS_NAOPOSITIVADOS.getValue()){
						Comparator< ProdutoPositivacaoEntity> comparator1 = new Comparator< ProdutoPositivacaoEntity >(){ 
						public int compare( ProdutoPositivacaoEntity o1, ProdutoPositivacaoEntity o2 ){ 
							// Example: o1 not positivated and o2 positivated gives 1, so o1 goes
							// after o2 and positivated records come first.
							return ( o1 != null && o2 != null && o1.isPositivado() != o2.isPositivado() ? 
									( o2.isPositivado() ? 1 : -1 ) : 0 );
					} };
				Collections.sort(produtoPositivacaoLista, comparator1);		
				
				}else if(criterioOrdenacao == EProdutoPositivacao.NAOPOSITIVADOS_POSITIVADOS.getValue()){
					Comparator< ProdutoPositivacaoEntity> comparator1 = new Comparator< ProdutoPositivacaoEntity >(){ 
					public int compare( ProdutoPositivacaoEntity o1, ProdutoPositivacaoEntity o2 ){ 
						// The mirror case: o1 positivated and o2 not gives 1, so non-positivated
						// records come first.
						return ( o1 != null && o2 != null && o2.isPositivado() != o1.isPositivado() ? 
								( o1.isPositivado() ? 1 : -1 ) : 0 );
				} };
				Collections.sort(produtoPositivacaoLista, comparator1);							
				}
				
		}
		
		
		return new ProdutoPositivacaoDadosIniciaisTO( toProdutoPositivacaoTOLista( produtoPositivacaoLista ) );
	}

	
	/**
	 * Builds one query from the filters and runs it. Only true flags add conditions, so a false
	 * flag means no restriction rather than the opposite condition.
	 */
	private List<ProdutoPositivacaoEntity> pesquisarProdutoPositivacaoLista(String idFilial, String idSegmento, int criterioPesquisa,
			String strBusca, boolean iniciaCom, boolean isPeriodoPedido, BigDecimal periodoPedido, boolean isPeriodoNFiscal,
			BigDecimal periodoNFiscal, boolean isLancamento, boolean produtoComEstoque, boolean produtoComCota) throws Exception {
		Identity<FilialEntity> filial;
		Identity<SegmentoEntity> segmento;
		ProdutoPositivacaoEntityRepository ppeRepository = new ProdutoPositivacaoEntityRepository();
		ProdutoPositivacaoQueryBuilder query = ProdutoPositivacaoQueryBuilder.and();
		List<ProdutoPositivacaoEntity> retorno = new ArrayList<ProdutoPositivacaoEntity>( 0 );

		// With no client, only records that have neither a partner nor a local are searched.
		if(getCliente()!=null){
			query.parceiro(getCliente());
		}
		else {
			query.isParceiroNull(true);
			query.isLocalNull(true);
		}
		filial = null;
		if(idFilial!=null){
			 filial = Identity.createFrom(idFilial);
			 query.filial(filial);
		}
		segmento = null;
		if(idSegmento!=null){
			segmento = Identity.createFrom(idSegmento);
			query.segmento(segmento);
		}
		
		// Blank text adds no condition. A criterioPesquisa other than CODIGO or DESCRICAO ignores
		// the text, and iniciaCom is passed to the builder for either field.
		if(strBusca!=null && strBusca.trim().length() >0 ){
			if( criterioPesquisa == EProdutoPositivacao.CODIGO.getValue()){
				query.codigoProduto(strBusca, iniciaCom );
			}else if(criterioPesquisa == EProdutoPositivacao.DESCRICAO.getValue()){
				query.descricaoProduto(strBusca, iniciaCom );
			}
		}
		
		
		if(isPeriodoPedido ){
			
			DateUtil.newDate();
			
			// The cutoff is the current date minus the period in days. intValue drops any
			// fraction, so 30.9 becomes 30, and periodoPedido must be non-null whenever
			// isPeriodoPedido is true.
			Date dataPedido = new MathDate().subtractDay( periodoPedido.intValue() );
			query.pedidoPorData( dataPedido );
		}
		if( isPeriodoNFiscal ){
			DateUtil.newDate();
			
			// Same cutoff rule as for orders; periodoNFiscal must be non-null whenever
			// isPeriodoNFiscal is true.
			Date dataNFiscal = new MathDate().subtractDay( periodoNFiscal.intValue() );
			query.notaFiscalPorData( dataNFiscal );
		}
		
		if(isLancamento){
			query.lancamento( isLancamento );
		}
		if(produtoComCota){
			query.utilizaCota( produtoComCota );			
		}
		
	
		List<ProdutoPositivacaoEntity> list ;
		
		// Stock filter: run the query, collect the product ids, ask which of them have positive
		// available stock, then keep the matching records in query order. Example: records for
		// products 10, 11 and 12, with stock only for 10 and 12, return just those two records.
		if(produtoComEstoque){
			retorno = ppeRepository.getEntityList(query);
		
			// An empty result is returned as it is, whether null or empty, before any stock
			// lookup.
			if (retorno == null || retorno.size() <= 0) {
				return retorno;
			}
			Set<Long> idsProdutos = new HashSet<Long>(); 
			for (Iterator<ProdutoPositivacaoEntity> i = retorno.iterator(); i.hasNext();) {
				ProdutoPositivacaoEntity entity = i.next();
				// Every record needs a non-null product here; repeated products collapse into one
				// id in the set.
				idsProdutos.add(entity.getProduto().longValue());
			}
			
			Set<Long> prodEstoque =	buscarEstoquesProdutos( idsProdutos, filial,  segmento );
			// buscarEstoquesProdutos always returns a set, so this branch returns here, giving an
			// empty list when no product has stock.
			if(prodEstoque!=null){
				list = new ArrayList<ProdutoPositivacaoEntity>(0);
				for (Iterator<ProdutoPositivacaoEntity> iter = retorno.iterator(); iter.hasNext();) {
					ProdutoPositivacaoEntity entity = iter.next();
					if(prodEstoque.contains( entity.getProduto().longValue() ) ){
						list.add( entity );
					}
				}
				return list;
			}
		}
		
		// Sem filtro de estoque: consulta novamente sem restringir pelos produtos em estoque
		retorno = ppeRepository.getEntityList(query);
	
		// Unlike the stock branch, an empty result becomes null here;
		// pesquisaProdutoPositivacaoTOLista handles that.
		if ((retorno != null) && retorno.size() > 0){
			list = retorno;
		}
		else {
			list = null;
		}
	return list;
}

	private ProdutoPositivacaoEntity buscarProdutoPositivacao(long idProduto) throws Exception {
		Identity<ProdutoAggregate> produto = Identity.createFrom(idProduto);
		List<ProdutoPositivacaoEntity> lista = new ArrayList<ProdutoPositivacaoEntity>( 0 );
		ProdutoPositivacaoEntity retorno = null;
		
		ProdutoPositivacaoEntityRepository ppeRepository = new ProdutoPositivacaoEntityRepository();
		ProdutoPositivacaoQueryBuilder query = ProdutoPositivacaoQueryBuilder.and();

		// The client identity is passed even when it is null.
		query.parceiro(getCliente());
		
		query.produto(produto);
		lista = ppeRepository.getEntityList(query);
		
		if(lista!=null && lista.size() >0){
			retorno = lista.get(0);
		}
		
		
		return retorno;
	}

	private List<ProdutoPositivacaoEntity> buscarProdutoPositivacaoLista() throws Exception {
		List<ProdutoPositivacaoEntity> lista = new ArrayList<ProdutoPositivacaoEntity>( 0 );
		ProdutoPositivacaoEntityRepository ppeRepository = new ProdutoPositivacaoEntityRepository();
		ProdutoPositivacaoQueryBuilder query = ProdutoPositivacaoQueryBuilder.and();

		query.parceiro(getCliente());
		List<ProdutoPositivacaoEntity> retorno = ppeRepository.getEntityList(query);
		
		if(retorno!=null && retorno.size() >0){
		
		}
		
		// The repository result is returned unchanged and may be null;
		// getDadosIniciaisProdutoPositivacaoTOLista checks for that.
		return retorno;
		
	}

	private List<ComboTO> buscarFilialLista(Identity<UsuarioEntity> usuario) throws Exception {
		
		List<ComboTO> retorno = new ArrayList<ComboTO>( 0 );
		
		// A null or new user gives an empty list without any query. Otherwise the query keeps only
		// active sales branches linked to the user.
		if(usuario!=null && !usuario.isNew()){
			FilialEntityRepository feRepository = new FilialEntityRepository();
			FilialQueryBuilder query = FilialQueryBuilder.and();
			query.somenteVenda();
			query.usuario(usuario, true);
			query.somenteAtivos();
			
			
			retorno = feRepository.getListPorQueryBuilder(query);
		}		
		
		return retorno;
	}
	
	private List<ComboTO> buscarSegmentoLista(Identity<FilialEntity> filial) throws Exception {
		List<ComboTO> retorno = new ArrayList<ComboTO>( 0 );
		// Same guard as for branches: a null or new branch gives an empty list without any query.
		if(filial!=null && !filial.isNew()){
			SegmentoEntityRepository sRepository = new SegmentoEntityRepository();
			SegmentoQueryBuilder query = new SegmentoQueryBuilder();
			query.filial(filial);
			retorno = sRepository.getComboTOList(query);
			
		}
		return retorno;
	}
	
	private Set<Long> buscarEstoquesProdutos(Set<Long> idsProdutos, Identity<FilialEntity> filial, Identity<SegmentoEntity> segmento) throws Exception {
		EstoqueQueryBuilder query = EstoqueQueryBuilder.and();
		query.produtos( idsProdutos );
		// Branch and segment narrow the stock query only when they are present and not new. Stock
		// must also be available and active.
		if( filial!=null && !filial.isNew()){
			query.filial(filial);
		}
		if( segmento!=null && !segmento.isNew() ){
			query.segmento(segmento);
		}
		query.somenteDisponivel();
		query.somenteAtivos();
		
		Set<Long> estoques = buscarEstoquesProdutos( query );
		
		return estoques;
	}
	
	/**
	 * Gets the Estoque DAO from the DAO factory service on every call and runs the built query
	 * object. Only rows with a non-null quantity above zero add their product key, so 0 or null is
	 * dropped and 0.5 counts. The result is an empty set, never null, when nothing qualifies.
	 */
	private Set<Long> buscarEstoquesProdutos(EstoqueQueryBuilder query) throws Exception {
		try {
			IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
			Set<Long> setEstoque = new HashSet<Long>();
			IEstoqueDAO dao = (IEstoqueDAO) daoFactory.getDaoByEntity(Estoque.class);
			List<Estoque> estoques = dao.execute(query.getQueryObject());
			if( estoques != null && estoques.size() > 0 ) {
				BigDecimal zero = DecimalUtils.zero();
				for( Iterator<Estoque> it = estoques.iterator(); it.hasNext(); ) {
					Estoque estoque = it.next();
					if( estoque.getQuantidade() != null && estoque.getQuantidade().compareTo(zero) > 0 ) {
						Long key = new Long(estoque.getProduto().getPK());
						setEstoque.add(key);
					}
				}
			}
			return setEstoque;
		}
		catch (DAOException e) {
			// Only DAOException is wrapped in RepositoryException; other exceptions propagate
			// unchanged.
			throw new RepositoryException(e);
		}
	}
	

	
}
