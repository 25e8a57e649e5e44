/*
 * Loads the sales configurations of products that apply to a customer context and keeps, per
 * product id, the row that wins for launch, offer and suggestion. The shorter
 * carregarProdutoConfigVenda overloads fill in null or false and pass everything to the full
 * version. That version asks getProdutoConfigVendaQuery for a query, runs it through the DAO and
 * merges each row into four maps held on the instance. Nothing clears those maps, so repeated
 * loads on one instance add to earlier results, and the getters read them afterwards.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfigvenda;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IProdutoConfigVendaDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.ClassificacaoClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoconfigvenda.ProdutoConfigVendaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProdutoConfigVendaLogic {

	/**
	 * Per product id, the suggestion row with the highest quantidadeSugestao merged so far.
	 */
	private Map<Long,ProdutoConfigVenda> sugestaoVenda= new HashMap<Long, ProdutoConfigVenda>();
	/**
	 * Per product id, then per product grade id, the suggestion row with the highest
	 * quantidadeSugestao; only rows that carry a grade land here.
	 */
	private Map<Long, Map<Long, ProdutoConfigVenda>> sugestaoVendaProdutoGradeMap = new HashMap<Long, Map<Long,ProdutoConfigVenda>>();
	/**
	 * Per product id, the first launch row met; later launch rows for the same product are
	 * ignored.
	 */
	private Map<Long,ProdutoConfigVenda> lancamento= new HashMap<Long, ProdutoConfigVenda>();
	/**
	 * Per product id, the offer row with the lowest precoOferta, where a null price counts as
	 * zero.
	 */
	private Map<Long,ProdutoConfigVenda> oferta= new HashMap<Long, ProdutoConfigVenda>();
	
	/**
	 * Chosen at construction. When all three are false, the query adds no sugestao, lancamento or
	 * oferta restriction at all.
	 */
	private boolean isSugestao = false;
	private boolean isLancamento = false;
	private boolean isOferta = false;
	
	/**
	 * Leaves all three flags false, so the query does not filter on record kind.
	 */
	public ProdutoConfigVendaLogic() {
	}
	
	public ProdutoConfigVendaLogic(boolean isSugestao,boolean isLancamento,boolean isOferta) {
		this.isSugestao = isSugestao;
		this.isLancamento = isLancamento;
		this.isOferta = isOferta;
	}
	
	public void carregarProdutoConfigVenda(  Identity<ClienteEntity> cliente, Identity<GrupoParceiroEntity> grupoParceiro, Identity<ClassificacaoClienteEntity> classificaoParceiro , Identity<LocalAggregate> local , Identity<FilialEntity> filial ,Identity<TipoPedidoEntity> tipoPedido,Identity<TabelaPrecoEntity> tabelaPreco, Identity<CidadeEntity> cidade, Identity<UnidadeFederativaEntity> uf , Identity<TipologiaEntity> tipologia , Identity<SegmentoEntity> segmento) throws WSException{
		// Passes null product ids, so the query gets no product restriction.
		carregarProdutoConfigVenda(  cliente,  grupoParceiro,  classificaoParceiro  ,  local  ,  filial  , tipoPedido,  tabelaPreco,  cidade,  uf  ,  tipologia  ,  segmento , null);
	}
	
	public void carregarProdutoConfigVenda(  Identity<ClienteEntity> cliente, Identity<GrupoParceiroEntity> grupoParceiro, Identity<ClassificacaoClienteEntity> classificaoParceiro , Identity<LocalAggregate> local , Identity<FilialEntity> filial, Identity<TipoPedidoEntity> tipoPedido,Identity<TabelaPrecoEntity> tabelaPreco, Identity<CidadeEntity> cidade, Identity<UnidadeFederativaEntity> uf , Identity<TipologiaEntity> tipologia , Identity<SegmentoEntity> segmento, final Set<Long> idsProdutos ) throws WSException{
		// Passes false, so the query does not call comProdutoGrade.
		carregarProdutoConfigVenda( cliente, grupoParceiro, classificaoParceiro , local , filial,  tipoPedido,  tabelaPreco,  cidade,  uf  ,  tipologia  ,  segmento, idsProdutos,false);
	}
	
	public void carregarProdutoConfigVenda(  Identity<ClienteEntity> cliente, Identity<GrupoParceiroEntity> grupoParceiro, Identity<ClassificacaoClienteEntity> classificaoParceiro , Identity<LocalAggregate> local , Identity<FilialEntity> filial, Identity<TipoPedidoEntity> tipoPedido,Identity<TabelaPrecoEntity> tabelaPreco, Identity<CidadeEntity> cidade, Identity<UnidadeFederativaEntity> uf , Identity<TipologiaEntity> tipologia , Identity<SegmentoEntity> segmento, final Set<Long> idsProdutos, boolean comProdutoGrade  ) throws WSException{
		// Null payment condition and user make the query keep only rows whose payment condition
		// and user are null.
		carregarProdutoConfigVenda( cliente, grupoParceiro, classificaoParceiro , local , filial,  tipoPedido,  tabelaPreco,  cidade,  uf  ,  tipologia  ,  segmento, idsProdutos,null,null,comProdutoGrade);
	}
	
	public void carregarProdutoConfigVenda( Identity<ClienteEntity> cliente, Identity<GrupoParceiroEntity> grupoParceiro, Identity<ClassificacaoClienteEntity> classificaoParceiro , Identity<LocalAggregate> local , Identity<FilialEntity> filial, Identity<TipoPedidoEntity> tipoPedido,Identity<TabelaPrecoEntity> tabelaPreco, Identity<CidadeEntity> cidade, Identity<UnidadeFederativaEntity> uf , Identity<TipologiaEntity> tipologia , Identity<SegmentoEntity> segmento, Set<Long> idsProdutos, Identity<CondicaoPagamentoEntity> condicaoPagamento, Identity<UsuarioEntity> usuario, boolean comProdutoGrade) throws WSException{
		ProdutoConfigVendaQueryBuilder query = getProdutoConfigVendaQuery(   cliente,  grupoParceiro,  classificaoParceiro,  local,  filial,tipoPedido,  tabelaPreco,  cidade,  uf,  tipologia,  segmento,idsProdutos , condicaoPagamento, usuario , comProdutoGrade);
		// The DAO is cast to IProdutoConfigVendaDAO because getIdProduto, used for the map keys,
		// is called on that type.
		IProdutoConfigVendaDAO dao = (IProdutoConfigVendaDAO) DAOFactory.getDao(ProdutoConfigVenda.class);
		List<ProdutoConfigVenda> list = dao.execute( query.getQueryObject() );
		int listSize = list.size();
		for( int i = 0; i < listSize; i++ ){
			ProdutoConfigVenda pcv = list.get( i );
			// Rows are grouped by this product id in every map, so several matching configurations
			// for one product compete for a single slot.
			long key = dao.getIdProduto(pcv);
			
			// The containsKey check makes the first launch row win; query order therefore decides
			// which row is kept.
			if( pcv.getIdnLancamento() == 1 && !lancamento.containsKey( key )){
				lancamento.put( key , pcv );
			}
			if( pcv.getIdnOferta() == 1 ){
				if( oferta.containsKey( key ) ){
					// Null prices on either side are read as zero, so a row with no offer price
					// beats any positive price.
					BigDecimal old = oferta.get( key ).getPrecoOferta();
					if( old == null ){
						old = BigDecimal.ZERO;
					}
					BigDecimal nu = pcv.getPrecoOferta();
					if( nu == null ){
						nu = BigDecimal.ZERO;
					}
					// Replaces only when the stored price is strictly higher. For example, stored
					// 10.00 and new 8.50 replaces; stored 8.50 and new 8.50 keeps the earlier row.
					if( old.compareTo( nu ) > 0 ){
						oferta.put( key , pcv );
					}
				} else {
					oferta.put( key , pcv );
				}
			}
			if( pcv.getIdnSugestao() == 1 ){
				if( sugestaoVenda.containsKey( key ) ){
					ProdutoConfigVenda old = sugestaoVenda.get( key );
					// Replaces only when the stored quantity is strictly lower. For example,
					// stored 5 and new 12 replaces; an equal quantity keeps the earlier row.
					if( old.getQuantidadeSugestao().compareTo( pcv.getQuantidadeSugestao() ) < 0 ){
						sugestaoVenda.put( key , pcv );
					}
				}else{
					sugestaoVenda.put( key , pcv );
				}
				
				// A row with a grade still competes in the product-level map above and also in the
				// per-grade map below.
				if( pcv.getProdutoGrade() != null ){
					if( !sugestaoVendaProdutoGradeMap.containsKey(key) ){
						// The inner map is created the first time a product has a graded
						// suggestion.
						sugestaoVendaProdutoGradeMap.put( key , new HashMap<Long, ProdutoConfigVenda>() );
					}
					Map<Long, ProdutoConfigVenda>gradeMap =  sugestaoVendaProdutoGradeMap.get( key );
					long keyGrade = pcv.getProdutoGrade().getIdProdutoGrade();
					
					if( gradeMap.containsKey( keyGrade ) ){
						ProdutoConfigVenda old = gradeMap.get( keyGrade );
						if( old.getQuantidadeSugestao().compareTo( pcv.getQuantidadeSugestao() ) < 0 ){
							gradeMap.put( keyGrade  , pcv );
						}
					}else{
						gradeMap.put( keyGrade , pcv );
					}
					
				}
			}
		}
	}
	
	/**
	 * Starts from an AND group and adds one condition per context value. Where a value is given,
	 * an OR group matches rows tied to that value or to none. Where it is absent, the query keeps
	 * only rows with no value there. A few values can instead be reached through the customer or
	 * the local.
	 */
	private ProdutoConfigVendaQueryBuilder getProdutoConfigVendaQuery(  Identity<ClienteEntity> cliente, Identity<GrupoParceiroEntity> grupoParceiro, Identity<ClassificacaoClienteEntity> classificacaoParceiro , Identity<LocalAggregate> local , Identity<FilialEntity> filial, Identity<TipoPedidoEntity> tipoPedido,Identity<TabelaPrecoEntity> tabelaPreco, Identity<CidadeEntity> cidade, Identity<UnidadeFederativaEntity> uf , Identity<TipologiaEntity> tipologia , Identity<SegmentoEntity> segmento, final Set<Long> idsProdutos, Identity<CondicaoPagamentoEntity> condicaoPagamento, Identity<UsuarioEntity> usuario , boolean comProdutoGrade){
		ProdutoConfigVendaQueryBuilder query = ProdutoConfigVendaQueryBuilder.and();
		// Keeps configurations valid on the current date, after DateUtil.corrigeHorario adjusts
		// it, or configurations with no validity period.
		query.vigenciaOuSemVigencia(DateUtil.corrigeHorario( new Date() ) );
		// The chosen kinds are ORed together, so a row matching any one selected kind is loaded.
		if( isSugestao || isLancamento || isOferta ){
			ProdutoConfigVendaQueryBuilder or = ProdutoConfigVendaQueryBuilder.or();
			if( isSugestao ){
				or.sugestao();
			}
			if( isLancamento ){
				or.lancamento();
			}
			if( isOferta ){
				or.oferta();
			}
			query.addQuery( or );
		}
		boolean isCliente = false;
		boolean isLocal = false;
		
		// An identity counts only when it is non-null and not new; otherwise it is treated as
		// absent.
		if (cliente != null && !cliente.isNew()) {
			isCliente = true;
		}
		if (local != null && !local.isNew()) {
			isLocal = true;
		}
		if(isCliente){
			// Calling cliente twice on the OR builder gives "this customer OR no customer".
			ProdutoConfigVendaQueryBuilder cliente2 = ProdutoConfigVendaQueryBuilder.or().cliente(cliente).cliente(null);
			query.addQuery(cliente2);
		}else{
			query.cliente(null);
		}
		

		if (grupoParceiro != null && !grupoParceiro.isNew()) {
			query.addQuery( ProdutoConfigVendaQueryBuilder.or().grupoParceiro(grupoParceiro).grupoParceiro(null));
		}else if(isCliente){
			query.addQuery( ProdutoConfigVendaQueryBuilder.or().grupoParceiroPorCliente(cliente).grupoParceiro(null) );
		}else{
			query.grupoParceiro(null);
		}
		
		if (classificacaoParceiro != null && !classificacaoParceiro.isNew()) {
			query.addQuery( ProdutoConfigVendaQueryBuilder.or().classificacaoCliente(classificacaoParceiro).classificacaoCliente(null));
		}else if(isCliente){
			query.addQuery( ProdutoConfigVendaQueryBuilder.or().classificacaoClientePorCliente(cliente).classificacaoCliente(null) );
		}else{
			query.classificacaoCliente(null);
		}
		
		if (isLocal) {
			query.addQuery(ProdutoConfigVendaQueryBuilder.or().local( local ).local(null));
		}else{
			query.local(null);
		}
		if (filial != null && !filial.isNew()) {
			query.addQuery( ProdutoConfigVendaQueryBuilder.or().filial( filial ).filial(null));
		}else{
			query.filial(null);
		}
		
		if (tipoPedido != null && !tipoPedido.isNew()) {
			// Here 0L, not null, marks "no order type", so rows for this type or type 0 match.
			query.addQuery( ProdutoConfigVendaQueryBuilder.or().tipoPedido(tipoPedido.longValue()).tipoPedido(0L));
		}else{
			query.tipoPedido(0L);
		}
		
		if (tabelaPreco != null && !tabelaPreco.isNew()) {
			// The OR pairs tabelaPreco with tabelaPrecoProduto(0L), and the else branch also
			// filters on tabelaPrecoProduto(0L).
			query.addQuery( ProdutoConfigVendaQueryBuilder.or().tabelaPreco(tabelaPreco.longValue()).tabelaPrecoProduto(0L));
		}else{
			query.tabelaPrecoProduto(0L);
		}		
		
		if (cidade != null && !cidade.isNew()) {
			query.addQuery( ProdutoConfigVendaQueryBuilder.or().cidade(cidade).cidade(null));
		}else if(isLocal){
			query.addQuery( ProdutoConfigVendaQueryBuilder.or().cidadePorLocal(local).cidade(null) );
		}else{
			query.cidade(null);
		}
		
		if (uf != null && !uf.isNew()) {
			query.addQuery( ProdutoConfigVendaQueryBuilder.or().unidadeFederativa(uf).unidadeFederativa(null));
		}else if(isLocal){
			query.addQuery( ProdutoConfigVendaQueryBuilder.or().unidadeFederativaPorLocal(local).unidadeFederativa(null) );
		}else{
			query.unidadeFederativa(null);
		}
		
		if (tipologia != null && !tipologia.isNew()) {
			// The tipologia OR group is nested inside an extra AND group before being added.
			query.addQuery( ProdutoConfigVendaQueryBuilder.and().addQuery(ProdutoConfigVendaQueryBuilder.or().tipologia(tipologia).tipologia(null)));
		}else if(isLocal){
			query.addQuery( ProdutoConfigVendaQueryBuilder.and().addQuery(ProdutoConfigVendaQueryBuilder.or().tipologiaPorLocal(local).tipologia(null)) );
		}else{
			query.tipologia(null);
		}
		
		if (segmento != null && !segmento.isNew()) {
			query.addQuery( ProdutoConfigVendaQueryBuilder.or().segmento(segmento).segmento(null));
		}else{
			query.segmento(null);
		}
		
		
		if (condicaoPagamento != null && !condicaoPagamento.isNew()) {
			query.addQuery( ProdutoConfigVendaQueryBuilder.or().condicaoPagamento(condicaoPagamento.longValue()).condicaoPagamento(null));
		}else{
			query.condicaoPagamento(null);
		}
		
		if (usuario != null && !usuario.isNew()) {
			query.addQuery( ProdutoConfigVendaQueryBuilder.or().usuario(usuario.longValue()).usuario(null));
		}else{
			query.usuario(null);
		}
		
		// A null or empty set adds no product filter, so configurations for all products are
		// loaded.
		if( idsProdutos != null && idsProdutos.size() > 0){
			query.produtos( idsProdutos );
		}
		
		if(comProdutoGrade){
			query.comProdutoGrade();
		}
		
		
		return query;
	}

	/**
	 * Returns the internal map itself, while the other getters hand back read-only views.
	 */
	public Map<Long, ProdutoConfigVenda> getSugestaoMap() {
		return sugestaoVenda;
	}

	
	public Map<Long, Map<Long, ProdutoConfigVenda>> getSugestaoVendaProdutoGradeMap() {
		// Builds a new outer map on each call. Its inner maps are read-only views over the live
		// inner maps, so later loads still show through them.
		Map<Long, Map<Long, ProdutoConfigVenda>> map = new HashMap<Long, Map<Long,ProdutoConfigVenda>>();
		for( Map.Entry<Long, Map<Long, ProdutoConfigVenda>> entry : sugestaoVendaProdutoGradeMap.entrySet() ){
			map.put( entry.getKey(), Collections.unmodifiableMap( entry.getValue() ));
		}
		return Collections.unmodifiableMap(map);
	}

	public Map<Long, ProdutoConfigVenda> getLancamentoMap() {
		// Read-only view over the live map; it reflects later calls to carregarProdutoConfigVenda.
		return Collections.unmodifiableMap(lancamento);
	}

	public Map<Long, ProdutoConfigVenda> getOfertaMap() {
		return Collections.unmodifiableMap(oferta);
	}

}
