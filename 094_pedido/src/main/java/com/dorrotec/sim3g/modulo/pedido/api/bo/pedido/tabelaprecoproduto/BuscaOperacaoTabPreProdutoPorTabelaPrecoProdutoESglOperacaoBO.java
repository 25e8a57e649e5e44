/*
 * Finds the OperacaoTabPreProduto that ties the price-table product under TABELAPRECOPRODUTO to an
 * operation chosen by sigla. It first runs BuscaOperacaoPorSiglaBO on the same context. It then
 * reads the operation left under OPERACAO and stores the DAO match under OPERACAOTABPREPRODUTO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelaprecoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOperacaoTabPreProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabPreProduto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedido.api.bo.operacao.BuscaOperacaoPorSiglaBO;

public class BuscaOperacaoTabPreProdutoPorTabelaPrecoProdutoESglOperacaoBO implements ICommand{

	private String sigla;
	
	public BuscaOperacaoTabPreProdutoPorTabelaPrecoProdutoESglOperacaoBO(){}
	public BuscaOperacaoTabPreProdutoPorTabelaPrecoProdutoESglOperacaoBO(String sigla){
		this.sigla = sigla;
	}
	
	@Override
	public void execute(Context contexto) throws Exception {
		// Only a sigla given to the constructor is written; with the no-argument constructor,
		// whatever SIGLA the caller already placed in the context is used.
		if (sigla!=null) {
			contexto.set("SIGLA",this.sigla);
		}
		new BuscaOperacaoPorSiglaBO().execute(contexto);
		
		TabelaPrecoProduto tpp = (TabelaPrecoProduto) contexto.get("TABELAPRECOPRODUTO");
		Operacao op = (Operacao) contexto.get("OPERACAO");
		
		contexto.set("OPERACAOTABPREPRODUTO", ((IOperacaoTabPreProdutoDAO) DAOFactory.getDao(OperacaoTabPreProduto.class)).busca(tpp,op));
	}

}
