package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IProdutoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.facade.ISugestaoVendaPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener.ISugestaoVendaPedidoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.ProdutoSugeridoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.busca.BuscaProdutoSugeridoLogic;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves suggested products for an order screen from `BuscaProdutoSugeridoLogic`, caching each
 * result per combination of filter arguments in one of two maps, one for positivation products and
 * one for sale suggestions. Entries live as long as this facade instance, because no shown method
 * clears them. It also loads the first image of a product and keeps a listener delegator that
 * callers register with.
 */
public class SugestaoVendaPedidoFacade implements ISugestaoVendaPedidoFacade {
	
	/**
	 * Maps a filter key built from all the arguments to the product map returned for those
	 * arguments.
	 */
	Map<String, Map<Long, ProdutoSugeridoTO>> cacheProdutosPositivacao = new HashMap<String, Map<Long,ProdutoSugeridoTO>>(); 
	Map<String, Map<Long, ProdutoSugeridoTO>> cacheSugestoesVenda = new HashMap<String, Map<Long,ProdutoSugeridoTO>>();
	private Identity<UsuarioEntity> usuarioLogado;
	private ISugestaoVendaPedidoFacadeListener listener;

	public SugestaoVendaPedidoFacade(Identity<UsuarioEntity> usuarioLogado) {
		this.usuarioLogado = usuarioLogado;
		this.listener = EventDelegatorFactory.createEventDelegator(ISugestaoVendaPedidoFacadeListener.class);
	}

	@Override
	public Map<Long, ProdutoSugeridoTO> getProdutosPositivacaoTO(Long idCliente, Long idUsuario, Long idLocal, String descricao,
			String codigo, Set<Long> idsGrupoProduto, boolean isCodOuDesc) throws Exception {
		// Builds the key from each argument's string form, e.g. client 5, user 7, local null,
		// description "x", code null, groups [1, 2], true gives "key_5_7_null_x_null_[1, 2]_true".
		// The set contributes its own `toString`, so its iteration order is part of the key.
		String key = "key_"+idCliente+"_"+idUsuario+"_"+idLocal+"_"+descricao+"_"+codigo+"_"+idsGrupoProduto+"_"+isCodOuDesc;
		
		// Uses `containsKey` rather than a null check, so a null map returned by the logic is
		// cached too and is not fetched again.
		if(!cacheProdutosPositivacao.containsKey(key)) {
			BuscaProdutoSugeridoLogic logic = new BuscaProdutoSugeridoLogic();
			cacheProdutosPositivacao.put(key, logic.getProdutoPositivacaoTOMap(idCliente, idUsuario, idLocal, descricao, codigo, idsGrupoProduto, isCodOuDesc));
		}
		
		return cacheProdutosPositivacao.get(key);
	}

	@Override
	public Map<Long, ProdutoSugeridoTO> getSugestoesVenda(Long idCliente, Long idUsuario, Long idLocal, String descricao,
			String codigo, Set<Long> idsGrupoProduto, boolean isCodOuDesc) throws Exception {
		// Same key format as the positivation cache, but kept in a separate map, so identical
		// arguments do not share results between the two searches.
		String key = "key_"+idCliente+"_"+idUsuario+"_"+idLocal+"_"+descricao+"_"+codigo+"_"+idsGrupoProduto+"_"+isCodOuDesc;
		
		if(!cacheSugestoesVenda.containsKey(key)) {
			BuscaProdutoSugeridoLogic logic = new BuscaProdutoSugeridoLogic();
			cacheSugestoesVenda.put(key, logic.getSugestaoVendaMap(idCliente, idUsuario, idLocal, descricao, codigo, idsGrupoProduto, isCodOuDesc));
		}
		
		return cacheSugestoesVenda.get(key);
	}
	
	/**
	 * Takes the first image from the ordered search for the product and returns its bytes, or null
	 * when the search returns null or an empty list.
	 */
	@Override
	public byte[] getImgProduto(Long idProduto) throws Exception {
		IProdutoImagemDAO daoProd = (IProdutoImagemDAO) DAOFactory.getDao(ProdutoImagem.class);
		 List<ProdutoImagem> prod= daoProd.buscaOrdenada(idProduto);
		 return (prod!= null && prod.size()>0)?prod.get(0).getImagem().getImagem() : null;
	}
	
	@Override
	public void addListener(ISugestaoVendaPedidoFacadeListener listener){
		((EventDelegatorFactory.IEventDelegator) this.listener).addListener(listener);
	}

	@Override
	public void removeListener(ISugestaoVendaPedidoFacadeListener listener) {
		((EventDelegatorFactory.IEventDelegator) this.listener).removeListener(listener);
	}
}
