/*
 * Keeps the products currently in an order's cart, keyed by product id, plus the ids of products
 * taken out that were in the order held by the wrapper given at construction. processarItensPedido
 * loads that order into the cart: it looks up each product in CatalogoCache, applies price and
 * quantity (per grade cell when grades are on), and replaces the matching entries in the caller's
 * list. adicionarItem and removerItem keep the cart map and the removed set in step.
 * itensInseridos and getPedidoProdutoWrapper then sort the cart into inserted and invalid items
 * and report removals. Grade and packaging behaviour is read from CatalogoServiceLogic flags on
 * every call.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade;

import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoGradeTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoItemGradeTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoItemTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoWrapper;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.produto.CatalogoProdutoVO;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.produto.ICatalogoProdutoVO;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.repository.CatalogoCache;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.repository.CatalogoServiceLogic;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.time.CronometroTempoUtils;
import com.dorrotec.util.api.to.PedidoProdutoItemGradeTO;
import com.dorrotec.util.api.to.PedidoProdutoItemTO;
import com.dorrotec.util.api.to.PedidoProdutoWrapper;
import com.dorrotec.validation.api.exception.ValidationException;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CatalogoProdutoComponent<T extends ICatalogoProdutoVO> {

	/**
	 * Cart contents keyed by product id; adicionarItem marks each value with
	 * adicionadoCarrinho(true) before storing it.
	 */
	private Map<Long, ICatalogoProdutoVO> itemsMap = new HashMap<Long, ICatalogoProdutoVO>();
	/**
	 * Ids removed from the cart that were part of the wrapper's order; adicionarItem takes an id
	 * back out when the product is re-added.
	 */
	private Set<Long> removidos = new HashSet<>();

	/**
	 * Order items as loaded; source for processarItensPedido and the test that decides whether a
	 * removal is recorded.
	 */
	private final CatalogoWrapper catalogoWrapper;
	
	public CatalogoProdutoComponent(CatalogoWrapper catalogoWrapper){
		this.catalogoWrapper = catalogoWrapper;
	}

	/**
	 * Only the cart map is replaced; removidos is kept, so later exports still report earlier
	 * removals.
	 */
	public void clear() {
		this.itemsMap = new HashMap<Long, ICatalogoProdutoVO>();
	}
	
	/**
	 * For each order item, a product missing from the cache or failing price or quantity setup is
	 * printed and skipped. It is then neither added to the cart nor replaced in produtoTOList.
	 */
	public void processarItensPedido(List<CatalogoProdutoTO> produtoTOList) throws WSException, ValidationException{
		
		CronometroTempoUtils cronometro = new CronometroTempoUtils().iniciar();
		Map<Long, CatalogoItemTO> itensPedido = this.catalogoWrapper.getItensPedido();
		
		//Processar cada item do pedido
		Set<Map.Entry<Long, CatalogoItemTO>> entrySet = itensPedido.entrySet();
		for (Map.Entry<Long, CatalogoItemTO> produto : entrySet) {
			
			CatalogoItemTO to = produto.getValue();
			
			//procurar um item equivalente na lista do catalogo
			ICatalogoProdutoVO catalogoProdutoVO = CatalogoCache.getCatalogoProdutoVO(produto.getKey());
			
			if(catalogoProdutoVO==null){
				// Skipped products stay in produtoTOList with their old values.
				System.out.println("Não encontrou nos produtos do catalogo o produto de ID ["+ produto.getKey() + "]");
				continue;
			}
			
			//definir o preço de venda
			try {
				catalogoProdutoVO.alterarPrecoVenda(to.getPrecoVenda());
			} catch (Exception e) {
				System.out.println("Não foi possivel definir o preço de venda do produto de ID ["+ produto.getKey() + "]");
				continue;
			}
			
			try {
				
				// With grades on, quantities go per grade cell; otherwise the order item's single
				// quantity is used.
				if (CatalogoServiceLogic.utilizaGrade()) {
					processarItemGrade(produtoTOList, produto, to, catalogoProdutoVO);
				} else {
					catalogoProdutoVO.alterarQuantidade(to.getQuantidade());
				}
			} catch (Exception e) {
				System.out.println("Não foi possivel definir a quantidade do produto de ID ["+ produto.getKey() + "]");
				continue;
			}
			
			//coloca o item no mapa de produtos do catalogo aberto
			this.adicionarItem(catalogoProdutoVO);
			
			//a produtoTOList deve ser tambem atualizada
			for(int i = 0; i < produtoTOList.size(); i++){
				
				CatalogoProdutoTO catalogoProdutoTO = produtoTOList.get(i);
				
				// Every entry with the same id is replaced, so duplicates in the list all get the
				// updated TO.
				if (catalogoProdutoTO.getIdProduto().compareTo(catalogoProdutoVO.getIdProduto()) == 0) {
					
					produtoTOList.set(i, catalogoProdutoVO.toTO());
				}
			}
		}
		
		cronometro.pararEImprimirMillisegundos();
	}

	/**
	 * Copies the product's grade matrix into a new array of the same shape. Each cell whose
	 * idProdutoGrade is in the order item's grade map takes that map's quantity; other cells keep
	 * theirs. The new matrix is then set on the VO.
	 */
	private void processarItemGrade(List<CatalogoProdutoTO> produtoTOList, Map.Entry<Long, CatalogoItemTO> produto, CatalogoItemTO to, ICatalogoProdutoVO catalogoProdutoVOx)
			throws WSException {
		
		/*
		 * Processar os itens da grade */
		Map<Long, CatalogoItemGradeTO> produtoGradeMap = to.getProdutoGradeMap();
		
		CatalogoGradeTO[][] grades = catalogoProdutoVOx.getGrades();
		
		if(grades==null){
			// Grades not yet loaded on the VO are fetched from the service.
			grades = CatalogoServiceLogic.buscarCatalogoGradeTO(produto.getKey(), catalogoProdutoVOx);
		}
		
		// The width comes from row 0, so the matrix must have at least one row and be rectangular;
		// a 2x3 grade yields a new 2x3 array. An empty grade array fails here.
		int[] dimensoes = {grades.length, grades[0].length};
		CatalogoGradeTO[][] catalogoGradeTO = (CatalogoGradeTO[][]) Array.newInstance(CatalogoGradeTO.class, dimensoes);
		
		for(int i = 0; i < grades.length; i++ ){
			
			for (int j = 0; j < grades[0].length; j++) {
				
				CatalogoGradeTO gradeTO = grades[i][j];
				
				long idProdutoGrade = gradeTO.getIdProdutoGrade();
				
				//A quantidade do item no catalogoVO é reposicionada pela quantidade dos respectivos item no pedidoVO
				if(produtoGradeMap.containsKey(idProdutoGrade)){
					
					CatalogoItemGradeTO produtoGradeTO = produtoGradeMap.get(idProdutoGrade);
					
					BigDecimal quantidade = produtoGradeTO.getQuantidade();
					// The same cell object is changed and reused, so the VO's previous matrix sees
					// the new quantity too.
					gradeTO.alterarItemQuantidade(quantidade);
				}
				
				catalogoGradeTO[i][j] = gradeTO;
			}
		}
		
		catalogoProdutoVOx.alterarGrade(catalogoGradeTO);
	}
	
	/**
	 * put replaces any earlier VO with the same id. Re-adding a removed product cancels its
	 * removal.
	 */
	public void adicionarItem(ICatalogoProdutoVO vo){
		Long idProduto = vo.getIdProduto();
		
		vo.adicionadoCarrinho(true);
		this.itemsMap.put(idProduto, vo);

		//Remover do mapa de itens removidos caso exista
		if(this.removidos.contains(idProduto)){
			this.removidos.remove(idProduto);
		}
	}
	
	/**
	 * Absent ids are ignored. A product added during the session and then removed leaves no trace,
	 * because only ids in the original order go to removidos.
	 */
	public void removerItem(long idProduto){
		
		//Remover do mapa de itens inseridos
		if(this.itemsMap.containsKey(idProduto)){
			this.itemsMap.remove(idProduto);
			
			//Adicionar ao mapa de itens removidos caso o item estivesse anteriormente no pedido de venda
			if(this.catalogoWrapper.containsItemPedido(idProduto)){
				this.removidos.add(idProduto);
			}
		}
	}
	
	/**
	 * Compares barcodes ignoring case and skips items without one; a null argument gives false.
	 */
	public boolean containsItem(String codigoBarra) {
		
		Collection<ICatalogoProdutoVO> values = this.itemsMap.values();
		
		if (codigoBarra != null) {
			
			for (ICatalogoProdutoVO vo : values) {

				String codigoDeBarra = vo.getCodigoDeBarra();

				if (codigoDeBarra!=null && codigoDeBarra.equalsIgnoreCase(codigoBarra)) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * If several items share a barcode, the first met in HashMap iteration order is returned; null
	 * gives null.
	 */
	public ICatalogoProdutoVO getItem(String codigoDeBarra) {

		Collection<ICatalogoProdutoVO> values = this.itemsMap.values();

		if (codigoDeBarra != null) {

			for (ICatalogoProdutoVO vo : values) {
				
				if (codigoDeBarra.equalsIgnoreCase(vo.getCodigoDeBarra())) {
					
					return vo;
				}
			}
		}
		return null;
	}
	
	public boolean containsItem(long idProduto) {
		
		return this.itemsMap.containsKey(idProduto);
	}

	/**
	 * A copy, so callers can change the list without touching the cart.
	 */
	public List<ICatalogoProdutoVO> getItens() {
		return new ArrayList<ICatalogoProdutoVO>(itemsMap.values());
	}
	
	/**
	 * Sorted by description; an item with a null description makes the sort throw.
	 */
	public List<CatalogoProdutoTO> getProdutoTOList() {
		
		List<ICatalogoProdutoVO> itens = getItens();
		
		List<CatalogoProdutoTO> retorno = new ArrayList<CatalogoProdutoTO>();
		
		for (ICatalogoProdutoVO vo : itens) {
			retorno.add(vo.toTO());
		}
		
		//Definir ordenação
		Collections.sort(retorno, new Comparator<CatalogoProdutoTO>() {

			@Override
			public int compare(CatalogoProdutoTO o1, CatalogoProdutoTO o2) {
				return o1.getDescricao().compareTo(o2.getDescricao());
			}
		});
		
		return retorno;
	}

	/**
	 * Builds the export for the cart. With grades on, an item is inserted with only its cells of
	 * positive quantity, or is invalid if none has one. Without grades, a null or non-positive
	 * quantity is invalid. With packaging also on, an item with no embalagem is invalid. Otherwise
	 * it is inserted, with the packaging id if required.
	 */
	public CatalogoWrapper itensInseridos(){
		
		CronometroTempoUtils cronometro = new CronometroTempoUtils().iniciar();
		
		Map<Long, CatalogoItemTO> itensInseridos = new HashMap<Long, CatalogoItemTO>();
		Set<CatalogoItemTO> itensInvalidos = new HashSet<CatalogoItemTO>();
		
		//Montar o mapa de itens inseridos
		CatalogoItemTO.Builder builderProduto = new CatalogoItemTO.Builder();
		
		for (ICatalogoProdutoVO vo : getItens()) {
			
			Long idProduto = vo.getIdProduto();
			
			builderProduto.idProduto(idProduto).precoVenda(vo.getPrecoVenda()).quantidade(vo.getQuantidade()).valorDesconto(vo.getValorDesconto());
			
			if (CatalogoServiceLogic.utilizaGrade()) {
				
				Map<Long, CatalogoItemGradeTO> itemGradeMap = new HashMap<Long, CatalogoItemGradeTO>();
				
				List<CatalogoGradeTO> gradeList = vo.getItensList();

				CatalogoItemGradeTO.Builder builderProdutoGrade = new CatalogoItemGradeTO.Builder();
				// Example: cells with quantities 0, 2 and null leave one entry (the 2) and make
				// the item valid.
				boolean valido = false;
				for (CatalogoGradeTO cgTO : gradeList) {
					
					long idProdutoGrade = cgTO.getIdProdutoGrade();
					builderProdutoGrade.idProdutoGrade(idProdutoGrade).quantidade(cgTO.getQuantidade());
					
					// Null and zero-or-negative quantities are treated alike and left out of the
					// grade map.
					if (!(cgTO.getQuantidade() == null || cgTO.getQuantidade().compareTo(DecimalUtils.zero())<=0)) {
						
						itemGradeMap.put(idProdutoGrade, builderProdutoGrade.build());
						valido = true;
					}
				}
				
				if (valido) {
					
					builderProduto.produtoGradeMap(itemGradeMap);
					itensInseridos.put(idProduto, builderProduto.build());

				} else {
					
					itensInvalidos.add(builderProduto.build());
				}

			} else {
				
				if (vo.getQuantidade() == null || vo.getQuantidade().compareTo(DecimalUtils.zero())<=0) {
					
					itensInvalidos.add(builderProduto.build());
					
				}else{
					
					if (CatalogoServiceLogic.utilizaEmbalagem()) {
						
						if (vo.getEmbalagem()==null) {
							
							itensInvalidos.add(builderProduto.build());
							
						}else{
							
							builderProduto.idEmbalagem(vo.getEmbalagem().getIdLong());
							
							itensInseridos.put(idProduto, builderProduto.build());
						}
					}else{
						
						itensInseridos.put(idProduto, builderProduto.build());
					}
				}
			}
		}
		
		//Montar o mapa de itens removidos
		Set<Long> itensRemovidos = new HashSet<Long>();
		// Removed ids whose product is again among the inserted items are not reported as removed.
		for(Long idProduto : this.removidos){
			
			if(!itensInseridos.containsKey(idProduto)){
				itensRemovidos.add(idProduto);
			}
		}
		
		CatalogoWrapper catalogoWrapper = new CatalogoWrapper();
		catalogoWrapper.setItensInseridos(itensInseridos);
		catalogoWrapper.setItensRemovidos(itensRemovidos);
		catalogoWrapper.setItensInvalidos(itensInvalidos);
		
		cronometro.pararEImprimirMillisegundos();
		
		return catalogoWrapper;
	}
	
/**
 * Applies the same classification as itensInseridos, but builds PedidoProdutoItemTO values into a
 * PedidoProdutoWrapper.
 */
public PedidoProdutoWrapper getPedidoProdutoWrapper(){
		
		CronometroTempoUtils cronometro = new CronometroTempoUtils().iniciar();
		
		Map<Long, PedidoProdutoItemTO> itensInseridos = new HashMap<Long, PedidoProdutoItemTO>();
		Set<PedidoProdutoItemTO> itensInvalidos = new HashSet<PedidoProdutoItemTO>();
		
		//Montar o mapa de itens inseridos
		PedidoProdutoItemTO.Builder builderProduto = new PedidoProdutoItemTO.Builder();
		
		for (ICatalogoProdutoVO vo : getItens()) {
			
			Long idProduto = vo.getIdProduto();
			
			builderProduto.idProduto(idProduto).precoVenda(vo.getPrecoVenda()).quantidade(vo.getQuantidade()).valorDesconto(vo.getValorDesconto());
			
			if (CatalogoServiceLogic.utilizaGrade()) {
				
				Map<Long, PedidoProdutoItemGradeTO> itemGradeMap = new HashMap<Long, PedidoProdutoItemGradeTO>();
				
				List<CatalogoGradeTO> gradeList = vo.getItensList();

				PedidoProdutoItemGradeTO.Builder builderProdutoGrade = new PedidoProdutoItemGradeTO.Builder();
				boolean valido = false;
				for (CatalogoGradeTO cgTO : gradeList) {
					
					long idProdutoGrade = cgTO.getIdProdutoGrade();
					builderProdutoGrade.idProdutoGrade(idProdutoGrade).quantidade(cgTO.getQuantidade());
					
					if (!(cgTO.getQuantidade() == null || cgTO.getQuantidade().compareTo(DecimalUtils.zero())<=0)) {
						
						itemGradeMap.put(idProdutoGrade, builderProdutoGrade.build());
						valido = true;
					}
				}
				
				if (valido) {
					
					builderProduto.produtoGradeMap(itemGradeMap);
					itensInseridos.put(idProduto, builderProduto.build());
					
				} else {
					
					itensInvalidos.add(builderProduto.build());
				}

			} else {
				
				if (vo.getQuantidade() == null || vo.getQuantidade().compareTo(DecimalUtils.zero())<=0) {
					
					itensInvalidos.add(builderProduto.build());
					
				}else{
					
					if (CatalogoServiceLogic.utilizaEmbalagem()) {
						
						if (vo.getEmbalagem()==null) {
							
							itensInvalidos.add(builderProduto.build());
							
						} else {
							
							builderProduto.idEmbalagem(vo.getEmbalagem().getIdLong());
							itensInseridos.put(idProduto, builderProduto.build());
						}
					} else {
						
						itensInseridos.put(idProduto, builderProduto.build());
					}
				}
			}
		}
		
		//Montar o mapa de itens removidos
		Set<Long> itensRemovidos = new HashSet<Long>();
		// As in itensInseridos, an id inserted again is not reported as removed.
		for(Long idProduto : this.removidos){
			
			if(!itensInseridos.containsKey(idProduto)){
				itensRemovidos.add(idProduto);
			}
		}
		
		// This local wrapper is a new result object, not the field passed to the constructor.
		PedidoProdutoWrapper catalogoWrapper = new PedidoProdutoWrapper();
		catalogoWrapper.setItensInseridos(itensInseridos);
		catalogoWrapper.setItensRemovidos(itensRemovidos);
		catalogoWrapper.setItensInvalidos(itensInvalidos);
		
		cronometro.pararEImprimirMillisegundos();
		
		return catalogoWrapper;
	}

	/**
	 * Reads the original order from the wrapper, not the current cart.
	 */
	public CatalogoItemTO getItemPedido(long idProduto) {
		
		return this.catalogoWrapper.getItemPedido(idProduto);
	}
	
	/**
	 * A copy of the cart's ids, so later cart changes do not affect it.
	 */
	public Set<Long> getChaveItens() {
		return new HashSet<Long>(this.itemsMap.keySet());
	}

	/**
	 * Returns a new VO built from the cart entry rather than the stored one. With grades on, the
	 * grade matrix is fetched again from the service. Without grades, the quantity is copied
	 * through the builder. An unknown id prints a message and returns null.
	 */
	public ICatalogoProdutoVO getItem(Long idProduto) throws WSException {
		
		ICatalogoProdutoVO vo = this.itemsMap.get(idProduto);
		
		if(vo == null){
			System.out.println("Produto com o id [" + idProduto + "] não foi encontrado");
			return null;
		}
		
		ICatalogoProdutoVO item = null;
		CatalogoProdutoVO.Builder builder = new CatalogoProdutoVO.Builder();
		
		if (CatalogoServiceLogic.utilizaGrade()) {
			CatalogoGradeTO[][] grades = CatalogoServiceLogic.buscarCatalogoGradeTO(idProduto, vo);
			
			item = vo.toVO(builder);
			item.alterarGrade(grades);
			
		} else {
			
			builder.quantidade(vo.getQuantidade());
			item = vo.toVO(builder);

		}

		// The copy gets the cart flag itself, since it was built outside adicionarItem.
		item.adicionadoCarrinho(true);
		
		return item;
	}
}
