package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.util.api.date.DateUtil;

/**
 * Classe NovoProdutoAplicacaoBO para criar uma nova aplicacao de produto.
 */
public class NovoProdutoAplicacaoBO implements ICommand {

	/*
	 * Cria uma aplicacao de produto com a data atual e a coloca no contexto
	 * @see
	 * com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context
	 * )
	 */
	@Override
	public void execute(Context contexto) throws Exception {

		// A new application is always dated with DateUtil.newDate(). The caller reads it back from
		// "PRODUTOAPLICACAO".
		ProdutoAplicacao pa = new ProdutoAplicacao();
		pa.setData(DateUtil.newDate());
		contexto.set("PRODUTOAPLICACAO", pa);

	}
}
