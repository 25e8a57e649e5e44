/*
 * Filters the products in the product cache against search criteria and suggestion tabs, and keeps
 * per-key tallies that the getters expose. filtrar walks every key of the cache map and builds a
 * transfer object through getPedidoProdutoTO, which prefers the aggregate's in-order item. It
 * tests that object in isFiltrosOK, and for each match it updates the counters and decides which
 * tabs it belongs to. The counter sets live on the instance and are never cleared, so repeated
 * filtrar calls add to them. stringContainsItemFromList is the static term matcher used by the
 * advanced description search.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.cliente.cda.pedido.api.ECdaSugestaoVenda;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaDadosFiltroTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.cache.CdaCacheBuscas;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigSugestaoVendaTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class CdaFiltroProdutos {

    /**
     * Keys that passed isFiltrosOK in any filtrar call; being a set, each key is counted once.
     */
    private Set<String> produtos;
    /**
     * Keys found in the aggregate's order, recorded for every key visited, whether or not it
     * passes the filters.
     */
    private Set<String> produtosAdicionados;
    /**
     * This field and the three below hold the passing keys whose suggestion TO has the matching
     * flag set.
     */
    private Set<String> sugestaoHistorico;
    private Set<String> sugestaoVenda;
    private Set<String> lancamento;
    private Set<String> oferta;

    private ICdaAggregate aggregate;
    /**
     * Source of the keys filtrar iterates, and the fallback for items that are not in the order.
     */
    private Map<String, ICdaProdutoVO> cacheProdutos;
    private CdaCacheBuscas cacheBuscas;

    public CdaFiltroProdutos(ICdaAggregate aggregate, Map<String, ICdaProdutoVO> cacheProdutos) {

	produtos = new HashSet<>();
	produtosAdicionados = new HashSet<>();

	sugestaoHistorico = new HashSet<>();
	sugestaoVenda = new HashSet<>();
	lancamento = new HashSet<>();
	oferta = new HashSet<>();

	this.aggregate = aggregate;
	this.cacheProdutos = cacheProdutos;
	// Search cache read once from the aggregate; it supplies the group and type id sets by product
	// id.
	this.cacheBuscas = aggregate.getCacheBuscas();
    }

    public List<CdaProdutoTO> filtrar(CdaDadosFiltroTO dados) {

	// A null filter yields an empty list and leaves every counter unchanged.
	if (dados == null) {
	    return new ArrayList<>();
	}

	// Keyed by cache key, so a product that matches several tabs appears once in the result.
	Map<String, CdaProdutoTO> retorno = new HashMap<>();

	Set<String> keySet = cacheProdutos.keySet();
	for (String chave : keySet) {
	    CdaProdutoTO to = getPedidoProdutoTO(chave);
	    boolean isValid = isFiltrosOK(to, dados);
	    if (isValid) {

		PedidoConfigSugestaoVendaTO sugestaoTO = to.getSugestaoTO();
		// Counters update before the tab test, so the getQuantidade methods reflect filter matches
		// across all tabs, not only the selected ones.
		atualizarContadores(chave, to);

		List<ECdaSugestaoVenda> abas = dados.getAbas();
		for (ECdaSugestaoVenda aba : abas) {
		    int codigoAba = aba.getCodigoAba();

		    // ABA_TODOS accepts any filter match regardless of suggestion flags.
		    if (ECdaSugestaoVenda.ABA_TODOS.getCodigoAba() == codigoAba) {
			retorno.put(chave, to);
			continue;
		    }
		    // Without a suggestion TO, only ABA_TODOS can add the item.
		    if (sugestaoTO != null) {
			if (ECdaSugestaoVenda.ABA_SUGESTAO_HISTORICO.getCodigoAba() == codigoAba) {
			    isValid = sugestaoTO.isSugestaoHistorico();
			}
			if (ECdaSugestaoVenda.ABA_SUGESTAO_VENDA.getCodigoAba() == codigoAba) {
			    isValid = sugestaoTO.isSugestaoVenda();
			}
			if (ECdaSugestaoVenda.ABA_LANCAMENTO.getCodigoAba() == codigoAba) {
			    isValid = sugestaoTO.isLancamento();
			}
			if (ECdaSugestaoVenda.ABA_OFERTA.getCodigoAba() == codigoAba) {
			    isValid = sugestaoTO.isOferta();
			}
			if (isValid) {
			    retorno.put(chave, to);
			}
		    }
		}
	    }
	}

	// List order follows HashMap iteration, so it is not stable between calls.
	return new ArrayList<>(retorno.values());
    }

    /**
     * Marks the in-order item existeNoPedido, otherwise converts the cached VO; the cache lookup
     * relies on chave coming from cacheProdutos' own key set.
     */
    private CdaProdutoTO getPedidoProdutoTO(String chave) {
	ICdaProdutoVO vo = aggregate.getPedidoProduto(chave);

	CdaProdutoTO to;

	if (vo != null) { // Produto ou SKU esta no pedido (Normal)
	    produtosAdicionados.add(chave);
	    to = vo.toPedidoProdutoTO();
	    to.setExisteNoPedido(true);
	} else { // Produto ou SKU nao esta no pedido (CDA)
	    ICdaProdutoVO voCache = cacheProdutos.get(chave);
	    to = voCache.toPedidoProdutoTO();
	    to.setExisteNoPedido(false);
	}
	return to;
    }

    private void atualizarContadores(String chave, CdaProdutoTO to) {

	produtos.add(chave);

	if (to != null) {

	    PedidoConfigSugestaoVendaTO sugestaoTO = to.getSugestaoTO();
	    if (sugestaoTO != null) {

		if (sugestaoTO.isSugestaoHistorico()) {
		    sugestaoHistorico.add(chave);
		}
		if (sugestaoTO.isSugestaoVenda()) {
		    sugestaoVenda.add(chave);
		}
		if (sugestaoTO.isLancamento()) {
		    lancamento.add(chave);
		}
		if (sugestaoTO.isOferta()) {
		    oferta.add(chave);
		}
	    }

	}

    }

    /**
     * The stock filter runs only when both flags are set and differ: comEstoque true with
     * semEstoque false rejects an item with null or zero stock, and the reverse rejects stock
     * above zero. Equal flags or a null flag skip the check.
     */
    private boolean isFiltrosOK(CdaProdutoTO to, CdaDadosFiltroTO dadosFiltro) {

	Boolean comEstoque = dadosFiltro.isComEstoque();
	Boolean semEstoque = dadosFiltro.isSemEstoque();

	if (comEstoque != null && semEstoque != null) {
	    if (comEstoque != semEstoque) {
		BigDecimal qntEstoque = to.getQuantidadeEstoque();
		if (comEstoque && DecimalUtils.igualNullOuZero(qntEstoque)) {
		    return false;
		}
		if (semEstoque && DecimalUtils.maiorQueZero(qntEstoque)) {
		    return false;
		}
	    }
	}

	// Filtros do CDA
	String filtroBuscadescricao = dadosFiltro.getDescricao();
	String filtroBuscaCodigo = dadosFiltro.getCodigo();
	Set<Long> idsGrupoProduto = dadosFiltro.getIdsGrupoProduto();
	Set<Long> idsTipoProduto = dadosFiltro.getIdsTipoProduto();

	// With no description, code, group or type criterion, anything past the stock check passes;
	// both id sets must be non-null here.
	if (StringUtils.isEmpty(filtroBuscadescricao) && StringUtils.isEmpty(filtroBuscaCodigo) && idsGrupoProduto.isEmpty() && idsTipoProduto.isEmpty()) {
	    return true;
	}

	boolean resultado = false;

	// Pega do produto escolhido no ATV
	String descricaoProduto = StringUtils.trimToEmpty(to.getDescricaoProduto());
	String codigoProduto = StringUtils.trimToEmpty(to.getCodigoProduto());
	ComboTO grupoProduto = to.getGrupoProduto();
	long idGrupoProduto = 0l;
	if (grupoProduto != null) {
	    idGrupoProduto = grupoProduto.getIdLong();
	}

	// Looked up by product id; either set may be null, which the advanced branch tolerates.
	Set<Long> grupoProdutoSet = cacheBuscas.getGrupoProdutoSet(to.getIdProduto());
	Set<Long> tipoProdutoSet = cacheBuscas.getTipoProdutoSet(to.getIdProduto());

	// Verificacao do filtro
	if (dadosFiltro.isPesquisaAvancada()) {

	    boolean isIniciaPor = dadosFiltro.isIniciaPor();

	    Boolean filtroDescricao = null;
	    if (!StringUtils.isEmpty(filtroBuscadescricao)) {
		// Description goes through the term matcher and honors isIniciaPor, while code is a plain
		// case-insensitive substring test.
		filtroDescricao = stringContainsItemFromList(isIniciaPor, descricaoProduto, filtroBuscadescricao);
	    }

	    Boolean filtroCodigo = null;
	    if (!StringUtils.isEmpty(filtroBuscaCodigo)) {
		filtroCodigo = StringUtils.containsIgnoreCase(codigoProduto, filtroBuscaCodigo);
	    }

	    Boolean filtroGrupoProduto = null;
	    if (!idsGrupoProduto.isEmpty()) {
		// Group matches on the item's own group id, or on any id in the cached group set.
		filtroGrupoProduto = idsGrupoProduto.contains(idGrupoProduto);
		if (!filtroGrupoProduto && grupoProdutoSet != null && !grupoProdutoSet.isEmpty()) {
		    for (Long idGP : grupoProdutoSet) {
			if (idsGrupoProduto.contains(idGP)) {
			    filtroGrupoProduto = true;
			    break;
			}
		    }
		}
	    }

	    Boolean filtroTipoProduto = null;
	    if (!idsTipoProduto.isEmpty()) {
		// Type can only match through the cached set; a null or empty set leaves it false.
		filtroTipoProduto = false;
		if (tipoProdutoSet != null && !tipoProdutoSet.isEmpty()) {
		    if (!filtroTipoProduto && tipoProdutoSet != null && !tipoProdutoSet.isEmpty()) {
			for (Long idTP : tipoProdutoSet) {
			    if (idsTipoProduto.contains(idTP)) {
				filtroTipoProduto = true;
				break;
			    }
			}
		    }
		}
	    }

	    resultado = (filtroDescricao == null || filtroDescricao) && (filtroCodigo == null || filtroCodigo) && (filtroGrupoProduto == null || filtroGrupoProduto) && (filtroTipoProduto == null || filtroTipoProduto);
	} else {

	    // Simple search: any one of description substring, code substring or exact group id is
	    // enough, and type ids are not consulted.
	    resultado = ((!StringUtils.isEmpty(filtroBuscadescricao) && StringUtils.containsIgnoreCase(descricaoProduto, filtroBuscadescricao)) || (!StringUtils.isEmpty(filtroBuscaCodigo) && StringUtils.containsIgnoreCase(codigoProduto, filtroBuscaCodigo)) || (!idsGrupoProduto.isEmpty() && idsGrupoProduto.contains(idGrupoProduto)));
	}

	return resultado;
    }

    // Cada termo do filtro (separado por espaco) deve aparecer no texto, na ordem informada
    static public boolean stringContainsItemFromList(boolean isIniciaPor, String text, String filtroBusca) {

	// Uppercasing both sides with the default locale makes the match case-insensitive.
	String textoMaiusculo = text.toUpperCase();
	String filtroMaiusculo = filtroBusca.toUpperCase();

	if (isIniciaPor) {
	    if (!filtroMaiusculo.contains(" ")) {
		// Single term in starts-with mode: the text must begin with it, and Pattern.quote keeps
		// regex metacharacters literal.
		return textoMaiusculo.matches(Pattern.quote(filtroMaiusculo) + "(.*)");
	    }
	    // Several terms become T1(.*)T2(.*)..., so the filter "LEITE INT" matches "LEITE UHT
	    // INTEGRAL" but not "INTEGRAL LEITE".
	    String[] items = filtroMaiusculo.split(" ");
	    // split drops trailing empty strings, so a filter made only of spaces gives an empty array
	    // and falls back to splitting on '+'.
	    if (items.length == 0) {
		items = filtroMaiusculo.split("\\+");
	    }
	    if (items.length > 0) {
		String regex = "";
		for (String filtro : items) {
		    regex += Pattern.quote(filtro) + "(.*)";
		}
		return textoMaiusculo.matches(regex);
	    }
	} else {
	    if (!filtroMaiusculo.contains(" ")) {
		// Single term in contains mode: a plain substring test.
		return textoMaiusculo.contains(filtroMaiusculo);
	    }
	    String[] items = filtroMaiusculo.split(" ");
	    if (items.length == 0) {
		items = filtroMaiusculo.split("\\+");
	    }
	    if (items.length > 0) {
		// The leading (.*) lets the first term appear anywhere, so "UHT INT" matches "LEITE UHT
		// INTEGRAL".
		String regex = "(.*)";
		for (String filtro : items) {
		    regex += Pattern.quote(filtro) + "(.*)";
		}
		return textoMaiusculo.matches(regex);
	    }
	}

	return true;
    }

    public int getQuantidadeProdutosAdicionados() {
	return produtosAdicionados.size();
    }

    public int getQuantidadeProdutos() {
	return produtos.size();
    }

    public int getQuantidadeSugestaoHistorico() {
	return sugestaoHistorico.size();
    }

    public int getQuantidadeSugestaoVenda() {
	return sugestaoVenda.size();
    }

    public int getQuantidadeLancamento() {
	return lancamento.size();
    }

    public int getQuantidadeOferta() {
	return oferta.size();
    }

    @Override
    public String toString() {
	// Without the sim3g.debug system property, this returns the default identity string; with it,
	// all fields are dumped as pretty JSON, including the aggregate and cache references.
	if (System.getProperty("sim3g.debug") == null) {
	    return super.toString();
	}
	Gson create = new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create();
	return create.toJson(this);
    }

}
