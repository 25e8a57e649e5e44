package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.util.api.date.DateUtil;

/**
 *  Criar um novo Produto de aplicacao para ser incluido no form
 * @output PRODUTOAPLICACAO
 */
public class NovoProdutoAplicacaoBO implements ICommand {

    /**
     * Each call yields a fresh ProdutoAplicacao dated by DateUtil.newDate(). Nothing is saved
     * here.
     */
    public void execute(Context contexto) throws Exception {

        ProdutoAplicacao produtoAplicacao = new ProdutoAplicacao();
        produtoAplicacao.setData(DateUtil.newDate());
        contexto.set("PRODUTOAPLICACAO", produtoAplicacao);
    }
}
