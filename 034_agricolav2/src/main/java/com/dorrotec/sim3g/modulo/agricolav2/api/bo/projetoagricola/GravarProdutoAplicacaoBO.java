/*
 * Attaches a ProdutoAplicacao to a ProdutoRecomendado and saves both. The application is linked
 * and persisted first. The recommendation's link list is then replaced by the result of
 * EntityListUtils.uniao, and the recommendation is persisted.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.util.api.EntityListUtils;

import java.util.List;

public class GravarProdutoAplicacaoBO implements ICommand {

  @Override
  public void execute(Context contexto) throws Exception {
    ProdutoRecomendado recomendado = (ProdutoRecomendado) contexto.get("PRODUTORECOMENDADO");
    ProdutoAplicacao aplicacao = (ProdutoAplicacao) contexto.get("PRODUTOAPLICACAO");

    // Both PRODUTORECOMENDADO and PRODUTOAPLICACAO are read from the context. The application
    // points at the recommendation before its own persist.
    aplicacao.setProdutoRecomendado(recomendado);
    DAOFactory.getDao(ProdutoAplicacao.class).persist(aplicacao);

    List aplicacoes = recomendado.getProdutoRecProAplicacaoList();
    aplicacoes = EntityListUtils.uniao(aplicacao, aplicacoes);

    recomendado.setProdutoRecProAplicacaoList(aplicacoes);
    DAOFactory.getDao(ProdutoRecomendado.class).persist(recomendado);
  }
}
