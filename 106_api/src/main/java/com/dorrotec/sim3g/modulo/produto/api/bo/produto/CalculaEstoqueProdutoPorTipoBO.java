/*
 * Sums the stock quantities of a Produto, optionally restricted to one branch location and one
 * stock type, and stores the BigDecimal total under QUANTIDADEESTOQUE. execute reads the inputs,
 * and calculaEstoqueDisponivel walks the product's Estoque list. filtra turns each entry into
 * either its own quantity or zero, using two predicates, so entries that do not match add nothing
 * to the sum.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
 * <p>Objetivo<b><dd>
 * Recebe, atravez do Contexto, o Objeto PRODUTO e, opcionalmente, o TipoEstoque TIPOESTOQUE
 * e o Local LOCALFILIAL usados como filtro.
 * Adiciona ao contexto, a Chave QUANTIDADEESTOQUE o valor encontrado como BigDecimal
 */
public class CalculaEstoqueProdutoPorTipoBO implements ICommand {
	
	@Override
	public void execute(Context contexto) throws Exception {

		Produto produto = (Produto) contexto.get("PRODUTO");
		// TIPOESTOQUE and LOCALFILIAL are optional, and a null value in either disables that
		// filter.
		TipoEstoque tipo = (TipoEstoque) contexto.getUnsafe("TIPOESTOQUE");
		Local filial = (Local) contexto.getUnsafe("LOCALFILIAL");
		
		BigDecimal quantidade = calculaEstoqueDisponivel(produto, tipo, filial);
		contexto.set("QUANTIDADEESTOQUE", quantidade);
	}

	private BigDecimal calculaEstoqueDisponivel(Produto produto, TipoEstoque tipo, Local filial) throws DAOException {
		
		List estoques = produto.getEstoqueList();

		// Starting from zero means a product with an empty stock list yields a total of 0.
		BigDecimal total = BigDecimal.valueOf((long)0);

		for (Iterator it = estoques.iterator(); it.hasNext();) {
		
			Estoque estoque = (Estoque) it.next();
			// BigDecimal is immutable, so add returns a new value that must be reassigned to
			// total.
			total = total.add(filtra(estoque, filial, tipo));

		}
		
		return total;
	}
	
	private BigDecimal filtra(Estoque estoque, Local filial, TipoEstoque tipo){
		
		boolean conpativel = false;
		boolean filtraFilial = filtraFilial(estoque, filial);
		boolean filtraTipo = filtraTipoEstoque(estoque, tipo);
		
		if (filtraFilial && filtraTipo) {
			conpativel = true;
		} 
		
		// Example: entries of 5 at branch A and 3 at branch B, filtered by branch A with no type,
		// give 5 + 0 = 5. With both filters null they give 8.
		return conpativel ? estoque.getQuantidade() : BigDecimal.valueOf((long) 0);
	}
	
	private boolean filtraFilial(Estoque estoque, Local filial) {
		// A null filter matches every entry; otherwise the entry's branch key must equal the
		// filter's key.
		return filial == null || estoque.getLocalFilial().getPK() == filial.getPK();
	}
	
	private boolean filtraTipoEstoque(Estoque estoque, TipoEstoque tipo) {
		// This is the same rule as the branch check, applied to the stock type.
		return tipo == null || estoque.getTipoEstoque().getPK() == tipo.getPK();
	}
}
