/*
 * Converts a TabelaPrecoProduto's five prices into the currency of a given Indexador by
 * multiplying each price by that indexador's first quotation. The entity is changed in place and
 * written back under TABELAPRECOPRODUTO.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.CotacaoIndexador;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class ConverteTabelaPrecoProdutoParaMoedaEspecificaBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		
		TabelaPrecoProduto tpp = (TabelaPrecoProduto)contexto.get("TABELAPRECOPRODUTO");
		Indexador idx = (Indexador)contexto.get("INDEXADOR");

		Indexador idxTabelaPreco = tpp.getTabelaPreco().getIndexador();
		// Prices stay as they were in three cases: the price table has no indexador, it already
		// uses the requested one, or the requested indexador has no quotations.
		if(idxTabelaPreco != null) {
			if(idxTabelaPreco.getPK() != idx.getPK()) { // moeda diferente da tabela de preco
				List cotacoes = idx.getCotacaoIndexadorList();
				if(cotacoes != null && cotacoes.size() > 0) {
					// Only the first element is read, so the order of the quotation list decides
					// the rate. Example: a price of 10.00 with a first quotation of 5.20 becomes
					// 52.00.
					CotacaoIndexador ci = (CotacaoIndexador)cotacoes.get(0);
					BigDecimal valorCambio = ci.getValor(); // pega cambio da primeira cotacao
					
					tpp.setPreco(DecimalUtils.multiplicar(tpp.getPreco(), valorCambio));
					tpp.setPrecoCusto(DecimalUtils.multiplicar(tpp.getPrecoCusto(), valorCambio));
					tpp.setPrecoMaximo(DecimalUtils.multiplicar(tpp.getPrecoMaximo(), valorCambio));
					tpp.setPrecoMercadoConsumidor(DecimalUtils.multiplicar(tpp.getPrecoMercadoConsumidor(), valorCambio));
					tpp.setPrecoMinimo(DecimalUtils.multiplicar(tpp.getPrecoMinimo(), valorCambio));
				}
			}
		}
		
		// This stores under the same key the object that was modified above.
		contexto.set("TABELAPRECOPRODUTO", tpp);
	}
}
