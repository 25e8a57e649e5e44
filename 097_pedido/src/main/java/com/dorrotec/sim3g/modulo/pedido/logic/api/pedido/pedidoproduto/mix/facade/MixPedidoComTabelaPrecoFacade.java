package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.mix.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.mix.facade.IMixPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.mix.facade.IPedidoFacadeMix;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.mix.facade.IPedidoMixFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.IBuscaTabelaPrecoParaMixStrategy;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.IValidaItemMixStrategy;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.mix.IPedidoMixAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.mix.IPedidoProdutoMixVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.mix.IPedidoProdutoMixVOFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.DadosIniciaisMixTO;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixPremiacaoTO;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregateRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixProdutoVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.query.MixQueries;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.query.MixQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Esta classe fornece apoio (facade) a tela de modelos e mix
 * referentes a um determinado pedido. 
 */
public class MixPedidoComTabelaPrecoFacade implements IMixPedidoFacade{

	/**
	 * This must be set through setPedidoFacade before writing, removing or refreshing items.
	 */
	private IPedidoFacadeMix facadePedido;

	/* *****************************************************
	 * MixSelecionado
	 * Se o MIX selecionado for DIFERENTE do MIX Aplicado no item do pedido, 
	 * deve-se usar os dados do MIX Selecionado.
	 * Se o MIX selecionado for IGUAL ao MIX aplicado no item do pedido, 
	 * deve-se usar os dados do ITEM de Pedido aplicado (IPedidoProdutoMixVO).
	 ***************************************************** */
	private MixAggregate mixSelecionado;
	/**
	 * Keyed by the product id string, the same value as MixProdutoTO.getChave(). This is null
	 * until a mix is selected and after limparDadosTemporarios.
	 */
	private Map<String,MixProdutoTO> produtos;
	private Identity<TabelaPrecoEntity> tabelaPrecoSelecionada;
	
	private IPedidoMixAggregate pedidoAggregate;
	
	private IPedidoMixFacadeListener listener;
	
	private IPedidoProdutoMixVOFactory<? extends IPedidoProdutoMixVO> ppVOFactory;
	
	private IBuscaTabelaPrecoParaMixStrategy buscaTabelaPreco;
	private IValidaItemMixStrategy validator;
	
	/**
	 * 
	 * @param pedidoAggregate
	 * @param ppVOFactory  <em>Um objeto não pode ser nulo.</em>
	 * @param buscaTabelaPreco  <em>Um objeto não pode ser nulo.</em>
	 * @param validator
	 */
	public MixPedidoComTabelaPrecoFacade(IPedidoMixAggregate pedidoAggregate, IPedidoProdutoMixVOFactory<? extends IPedidoProdutoMixVO> ppVOFactory
			, IBuscaTabelaPrecoParaMixStrategy buscaTabelaPreco, IValidaItemMixStrategy validator) {
		this.pedidoAggregate = pedidoAggregate;
		this.listener = EventDelegatorFactory.createEventDelegator(IPedidoMixFacadeListener.class);
		this.ppVOFactory = ppVOFactory;
		this.buscaTabelaPreco = buscaTabelaPreco;
		this.validator = validator;
	}
	
	public DadosIniciaisMixTO getDadosIniciaisMixTO() throws Exception {
		
		// recuperando a tabela de preco padrao e a lista de tabelas disponiveis.
		final MixQueryBuilder query = getQueryBuilderPorParametro();
		tabelaPrecoSelecionada = buscaTabelaPreco.buscaPadrao(pedidoAggregate, query);
		List<ComboTO> tabelaPrecoList = buscaTabelaPreco.buscaList(pedidoAggregate, query);
		
		// A null list becomes empty so the combo can still be configured.
		if(tabelaPrecoList == null) tabelaPrecoList = new ArrayList<ComboTO>(0);
		else if (tabelaPrecoList.size() == 1) {
			// When exactly one price table is available, it replaces the default returned by
			// buscaPadrao.
			tabelaPrecoSelecionada = Identity.createFrom(tabelaPrecoList.get(0).getId());
		}
		
		DadosIniciaisMixTO dados = new DadosIniciaisMixTO(); 
		dados.setTabelaPrecoList(ModelUtil.configureComboToList(tabelaPrecoList, true, true));
		// The id is null when there is no default and the list did not hold exactly one table.
		dados.setIdTabelaPreco(tabelaPrecoSelecionada == null ? null : tabelaPrecoSelecionada.toString());
		
		dados.setMixList(getMixes());
		return dados;
	}
	/* *****************************************************
	 * QUERIES 
	 ***************************************************** */
	
	/**
	 * Obtem o filtro por parametro.
	 * @return
	 * @throws Exception
	 */
	private MixQueryBuilder getQueryBuilderPorParametro() throws Exception {
		final Identity<UsuarioEntity> idUsuario = pedidoAggregate.getIdentificacao().getUsuarioProfissional();
		final Identity<FilialEntity> idFilial = pedidoAggregate.getIdentificacao().getFilialVenda();
		final Identity<ClienteEntity> idParceiro = pedidoAggregate.getIdentificacao().getClienteVO().getCliente();
		final Identity<LocalAggregate> idLocal = pedidoAggregate.getIdentificacao().getClienteVO().getLocal();
		
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		// The filter is read per user and sales branch.
		String parametro = getParam.getString("sim3g.pedido.mix.modelo.filtro", idUsuario.longValue(), idFilial.longValue());
		
		// A missing parameter, or one that does not name a MixQueries entry, falls back to PROD.
		if(parametro == null || !MixQueries.contains(parametro))
			parametro = MixQueries.PROD.toString();
		
		return MixQueries.valueOf(parametro).createQuery(idUsuario, idParceiro, idLocal);
	}
	
	private List<MixTO> getMixes() throws Exception {
		final Identity<UsuarioEntity> idUsuario = pedidoAggregate.getIdentificacao().getUsuarioProfissional();
		final Identity<FilialEntity> idFilial = pedidoAggregate.getIdentificacao().getFilialVenda();
		final Identity<ClienteEntity> idParceiro = pedidoAggregate.getIdentificacao().getClienteVO().getCliente();
		final Identity<LocalAggregate> idLocal = pedidoAggregate.getIdentificacao().getClienteVO().getLocal();
		
		List<MixTO> mixList = new MixAggregateRepository().buscaMixTO(idUsuario, idParceiro, idLocal, idFilial);
		List<IPedidoProdutoMixVO> itens = pedidoAggregate.getItens();
		if(itens != null && itens.size() > 0 && mixList != null && mixList.size() > 0) {
			for(MixTO to : mixList) {
				for(final IPedidoProdutoMixVO vo : itens) {
					// A mix is flagged as part of the order when any order item carries its id.
					// The first match is enough.
					if(vo.getMix() != null && vo.getMix().toString().equals(to.getChave())) {
						to.setPedido(true);
						break;
					}
				}
			}
		}
		
		return mixList;
	}

	/**
	 * Obtem um MixTO a partir do Mix selecionado.
	 * @return
	 */
	private MixTO getMixTO(boolean isPedido) {
		
		MixTO to = new MixTO();
		to.setChave(mixSelecionado.getId().toString());
		to.setDescricao(mixSelecionado.getDescricao());
		to.setPedido(isPedido);
		
		return to;
	}
	
	public MixProdutoTO getMixProdutoTO(final String idMixProduto) throws Exception {
		// This returns null before a mix is selected or for an unknown key.
		return produtos == null ? null : produtos.get(idMixProduto);
	}

	/**
	 * Carrega um mixProduto já preenchendo o preco a partir da tabela de preco selecionada.
	 * @param isPedido
	 * @param produto
	 * @return
	 * @throws Exception
	 */
	private MixProdutoTO getMixProduto(final boolean isPedido, final ProdutoAggregate produto) throws Exception {
		final Identity<ProdutoAggregate> idProduto = produto.getId();
		
		MixProdutoTO to = new MixProdutoTO();
		to.setChave(idProduto.toString());
		to.setCodigo(produto.getCodigo());
		to.setDescricao(produto.getDescricao());
		to.setPreco(getPreco(idProduto));
		to.setPedido(isPedido);
		
		return to;
	}

	/**
	 * The order item is found by comparing the key with the item's product id string.
	 */
	private IPedidoProdutoMixVO getItemPedido(final String chave) {
		List<IPedidoProdutoMixVO> itens = pedidoAggregate.getItens();
		if(itens != null)
			for(final IPedidoProdutoMixVO vo : itens)
				if(chave.equals(vo.getProduto().toString()))
					return vo;
		
		return null;
	}

	/**
	 * Retorna o preco encontrado na tabela de preco selecionada para o produto e o mix informado.
	 * Caso o preco não seja encontrado, retorna o preco ZERO.
	 * @param produto
	 * @return
	 */
	private BigDecimal getPreco(final Identity<ProdutoAggregate> produto) throws Exception {
		BigDecimal preco = DecimalUtils.zero();
		// The price is zero when no table or no mix is selected, and also when the table has no
		// price for this product and mix.
		if(tabelaPrecoSelecionada != null && mixSelecionado != null){
			
			final TabelaPrecoProdutoQueryBuilder query = TabelaPrecoProdutoQueryBuilder.and();
			query.tabelaPreco(tabelaPrecoSelecionada);
			query.produto(produto);
			query.mix(mixSelecionado.getId());
			final TabelaPrecoProdutoAggregate precoAggregate = new TabelaPrecoProdutoAggregateRepository().getPreco(query);
			if(precoAggregate != null)
				preco = precoAggregate.getPreco();
		}
		return preco;
	}

	/**
	 * Pesquisa a quantidade do produto correspondente no MixProduto. Se
	 * não for informado, retorna ZERO.
	 * @param idProduto
	 * @return
	 */
	private BigDecimal getQtdMinMixProduto(Identity<ProdutoAggregate> idProduto) {
		
		// This throws IllegalArgumentException when no mix is selected.
		Validate.notNull(mixSelecionado, "O Mix deve ser selecionado.");
		
		List<MixProdutoVO> produtos = mixSelecionado.getProdutos();
		if(produtos != null)
			for(final MixProdutoVO vo : produtos)
				if(vo.getProduto().equals(idProduto))
					return vo.getQuantidade();
		
		return DecimalUtils.zero();
	}
	
	/* *****************************************************
	 * Actions
	 ***************************************************** */

	public EventDelegatorFactory.IEventDelegator<IPedidoMixFacadeListener> getEventDelegatorPedidoMix() {
		// The cast holds because the listener is always created by EventDelegatorFactory in the
		// constructor.
		return (EventDelegatorFactory.IEventDelegator<IPedidoMixFacadeListener>) listener;
	}

	public void setPedidoFacade(IPedidoFacadeMix facadePedido) {
		this.facadePedido = facadePedido;
	}
	
	/**
	 * Altera a tabela de preço do mix.
	 */
	public void alterarTabelaPrecoMix(String idTabelaPreco) throws Exception{
		tabelaPrecoSelecionada = Identity.createFrom(idTabelaPreco);
		// When no mix has been selected yet, only the table id is kept. Prices are read from it
		// when selecionarMix builds the products.
		if(produtos != null){
			atualizarPrecoDosProdutos();
			exibirItensMixOrdenados();
		}
	}
	
	/**
	 * Altera a quantidade do MixProduto (produto do Mix).
	 * @param chave
	 * @param quantidade
	 * @throws Exception
	 */
	public void alterarMixProdutoQuantidade(String chave, BigDecimal quantidade) throws Exception{
		
		// The key must be a product loaded by selecionarMix.
		MixProdutoTO to = produtos.get(chave);
		validarQuantidadeMixProduto(to, quantidade);
		
		/* ****************************************************
		 * Caso a quantidade seja igual a 0 (zero), é cancelado a inclusão do item. 
		 * **************************************************** */
		if(quantidade.compareTo(DecimalUtils.zero()) >= 0)
			to.setQuantidade(quantidade);
		else
			to.setQuantidade(DecimalUtils.zero());
		
	}
	
	public void alterarMixProdutoPreco(String chave, BigDecimal preco) throws Exception {
		
		MixProdutoTO to = produtos.get(chave); 
		validarPrecoMixProduto(to, preco);
		to.setPreco(preco);
		
	}
	
	/**
	 * Valida a tabela de preço do MIX
	 * @throws ValidationException
	 */
	private void validarTabelaPrecoMix() throws ValidationException{
		
		final EmptyEntityValidator val = new EmptyEntityValidator();
		
		val.get("idTabelaPreco")
		.add(new NotNullValidator())
		.value(tabelaPrecoSelecionada);
		
		// This reports a ValidationException when no price table is selected.
		val.isValid(null);
		
	}

	/**
	 * Valida a quantidade do MixProduto 
	 * @param to
	 * @param novaQuantidade
	 * @throws Exception
	 */
	public void validarQuantidadeMixProduto(MixProdutoTO to, BigDecimal novaQuantidade) throws Exception{
		
		// The table is checked first, so the strategy never receives a null table. A mix must
		// already be selected, because its id is read below.
		validarTabelaPrecoMix();
		
		final Identity<ProdutoAggregate> idProduto = Identity.createFrom(to.getChave());
		
		// When a validator strategy is supplied, it replaces the default checks entirely.
		if(validator != null) {
			validator.validaQuantidadeMix(pedidoAggregate, mixSelecionado.getId(), tabelaPrecoSelecionada, idProduto, novaQuantidade);
		} else {
			final EmptyEntityValidator val = new EmptyEntityValidator();
			
			val.get("quantidade")
			.add(new NotNullValidator())
			.value(novaQuantidade);
			
			// The minimum is the quantity this product has in the mix, or zero when the product is
			// not in the mix. For example, with a mix quantity of 6, entering 4 fails.
			val.get("quantidade")
			.add(new RangeDecimalValidator().min(getQtdMinMixProduto(idProduto)))
			.value(novaQuantidade);
			
			val.isValid(null);
		}
		 
		
	}
	
	/**
	 * Valida o preço do MixProduto
	 * @param to
	 * @param novoPreco
	 * @throws Exception
	 */
	public void validarPrecoMixProduto(MixProdutoTO to, BigDecimal novoPreco) throws Exception {
		
		validarTabelaPrecoMix();
		
		if(validator != null) {
			Identity<ProdutoAggregate> idProduto = Identity.createFrom(to.getChave());
			validator.validaPrecoMix(pedidoAggregate, mixSelecionado.getId(), tabelaPrecoSelecionada, idProduto, novoPreco);
		}else {
			final EmptyEntityValidator val = new EmptyEntityValidator();
		
			val.get("precoVenda")
			.add(new NotNullValidator())
			.value(novoPreco);
			
			val.get("precoVenda")
			.add(new NotZeroValidator())
			.value(novoPreco);
			
			val.isValid(null);
		}
	}
	
	/**
	 * Atualiza o mix selecionado. 
	 * @param idMix
	 * @param isPedido
	 * @throws Exception
	 */
	public void selecionarMix(String idMix, boolean isPedido) throws Exception {
		
		/* *****************************************************
		 * MixSelecionado
		 * Se o MIX selecionado for DIFERENTE do MIX Aplicado no item do pedido, 
		 * deve-se usar os dados do MIX Selecionado.
		 * Se o MIX selecionado for IGUAL ao MIX aplicado no item do pedido, 
		 * deve-se usar os dados do ITEM de Pedido aplicado (IPedidoProdutoMixVO).
		 ***************************************************** */
		final Identity<MixAggregate> mix = Identity.createFrom(idMix);
		// The mix must be loaded first: atualizarItensMix reads its products, getPreco needs its
		// id, and exibirItensMixOrdenados needs the map that atualizarItensMix fills.
		mixSelecionado = new MixAggregateRepository().get(mix);
		atualizarItensMix(isPedido);
		atualizarMixPremiacao(mix);
		exibirItensMixOrdenados();
		
		listener.atualizarDescricaoMix(mixSelecionado.getDescricao());
	}

	/**
	 * Grava os MixProdutos dos quais a quantidade é maior que 0
	 * e remove do pedido os demais.
	 * @throws Exception 
	 */
	public void gravarItensMixNoPedido() throws Exception {
		
		// Valida a tabela de preço
		validarTabelaPrecoMix();

		// The loop runs over a copy of the values. When no products are loaded, nothing is written
		// or removed.
		List<MixProdutoTO> produtos = new ArrayList<MixProdutoTO>(0);
		if(this.produtos != null) 
			produtos = new ArrayList<MixProdutoTO>( this.produtos.values() );
		String idMix = mixSelecionado == null ? null : mixSelecionado.getId().toString();
		String idTabelaPreco = tabelaPrecoSelecionada == null ? null : tabelaPrecoSelecionada.toString();
		
		for(MixProdutoTO to : produtos){
			// Only quantities above zero are written to the order. Items with zero are removed by
			// product key.
			if(to.getQuantidade().compareTo(DecimalUtils.zero()) > 0) 
				facadePedido.alterarItemMix(to, idMix, idTabelaPreco);
			else
				facadePedido.removerItemMix(to.getChave());
		}
		
		if(mixSelecionado == null)
			return;
		
		// The products are rebuilt from the mix against the updated order items, so quantities
		// kept in the order above the mix quantity stay visible.
		atualizarItensMix(true);
		listener.atualizarMix(getMixTO(true));
		exibirItensMixOrdenados();
	}
	
	/**
	 * Remove o mix selecionado do pedido.
	 * Remove todos os produtos do mix.
	 * @throws Exception 
	 */
	public void removerMixDoPedido() throws Exception {
		
		// This requires a selected mix, because produtos is read directly.
		ArrayList<MixProdutoTO> tos = new ArrayList<MixProdutoTO>( this.produtos.values() );
		if(tos != null){
			for(MixProdutoTO to : tos)
				facadePedido.removerItemMix(to.getChave());
			
			facadePedido.showMensagemMixExclusao(tos.size());
		}
		
		// Clearing the mix's product list makes atualizarItensMix produce an empty map, so the
		// listener receives no products.
		mixSelecionado.getProdutos().clear();
		atualizarItensMix(false);
		
		listener.atualizarMix(getMixTO(false));
		exibirItensMixOrdenados();
	}
	
	/**
	 * Limpa os dados temporários do mix.
	 */
	public void limparDadosTemporarios() {
		// After this, selecionarMix must run again before any action that reads the mix or its
		// products.
		mixSelecionado = null;
		tabelaPrecoSelecionada = null;
		produtos = null;
	}
	
	private void exibirItensMixOrdenados() {
		final ArrayList<MixProdutoTO> produtoList = new ArrayList<MixProdutoTO>( produtos.values() );
		
		// ordenando os itens pela descricao
		Collections.sort(produtoList, new Comparator<MixProdutoTO>() {
			public int compare(MixProdutoTO p1, MixProdutoTO p2) {
				return p1.getDescricao().compareTo(p2.getDescricao());				
			}
		});	

		this.listener.atualizarProdutos(produtoList);
	}
	
	private void atualizarItensMix(boolean isPedido) throws RepositoryException, Exception {
		// montando os produtos
		produtos = new HashMap<String, MixProdutoTO>(0);
		final List<MixProdutoVO> mixProdutoList = mixSelecionado.getProdutos();

		if (mixProdutoList != null) {
			final ProdutoAggregateRepository produtoRepository = new ProdutoAggregateRepository();
			for (final MixProdutoVO vo : mixProdutoList) {
				// The order item is matched by product id alone, whatever mix that item was
				// applied with.
				IPedidoProdutoMixVO item = getItemPedido(vo.getProduto().toString());
				final ProdutoAggregate produto = produtoRepository.get(vo.getProduto());
				MixProdutoTO to = getMixProduto(isPedido, produto);
				// Caso haja item pedido com quantidade maior que a do mix
				if (item != null && item.getQuantidade().compareTo(vo.getQuantidade()) > 0) {
					to.setQuantidade(item.getQuantidade());
				} else {
					to.setQuantidade(vo.getQuantidade());
				}
				produtos.put(to.getChave(), to);
			}
		}
	}

	private void atualizarMixPremiacao(final Identity<MixAggregate> idMix) throws Exception {
		final Identity<UsuarioEntity> idUsuario = pedidoAggregate.getIdentificacao().getUsuarioProfissional();
		final Identity<FilialEntity> idFilial = pedidoAggregate.getIdentificacao().getFilialVenda();
		final Identity<ClienteEntity> idParceiro = pedidoAggregate.getIdentificacao().getClienteVO().getCliente();
		final Identity<LocalAggregate> idLocal = pedidoAggregate.getIdentificacao().getClienteVO().getLocal();

		List<MixPremiacaoTO> premiacoes = new MixAggregateRepository().buscaMixPremiacaoTO(idUsuario, idParceiro, idLocal, idFilial, idMix);
		listener.atualizarPremiacoes(premiacoes);
	}
	
	private void atualizarPrecoDosProdutos() throws Exception{
		
		// Prices are refreshed from the current table. Quantities are left as they are.
		for(Map.Entry<String, MixProdutoTO> entry : produtos.entrySet()){
			
			MixProdutoTO to = entry.getValue();
			Identity<ProdutoAggregate> produto = Identity.createFrom(entry.getKey());
			
			BigDecimal preco = getPreco(produto);
			to.setPreco(preco);
			entry.setValue(to);
		
		}
		
	}
	
	public void refreshPedido() throws Exception{
		Validate.notNull(facadePedido, "O facade do pedido não pode ser nulo.");
		facadePedido.refreshPedidoAggregate();
	}
	
}
