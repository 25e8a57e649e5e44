/*
 * Finds the application that matches a recommended product within the areas in
 * "PROJETOAGRICOLAAREALIST". The ProdutoRecomendado under "PRODUTORECOMENDADO" may carry a
 * product, a compendium entry, or both. Each one that is present narrows a ProdutoAplicacao query.
 * The single result from uniqueResult(true) is stored under "PRODUTOAPLICACAO".
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.produtoaplicacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoAplicacaoConsulta;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

import java.util.List;

public class VerificaSeProdutoRecomendadoJaFoiAplicadoBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        ProdutoRecomendado produtoRecomendado = (ProdutoRecomendado) contexto
                .get("PRODUTORECOMENDADO");

        Produto produtoR = produtoRecomendado.getProduto();
        ProdutoCompendio produtoRCompendio = produtoRecomendado.getProdutoCompendio();

        // A key of 0 means "no filter". A null product, or a product whose PK is 0, adds no
        // product condition. For example, with product key 12 and no compendium entry, only
        // inProduto(12) is applied.
        long pkProduto = 0;
        if (produtoR != null) {
            pkProduto = produtoR.getPK();
        }

        long pkProdutoCompendio = 0;
        if (produtoRCompendio != null) {
            pkProdutoCompendio = produtoRCompendio.getPK();
        }

        IDAO daoProdutoAplicacao = DAOFactory.getDao(ProdutoAplicacao.class);

        IProdutoAplicacaoConsulta c = (IProdutoAplicacaoConsulta) daoProdutoAplicacao
                .criaConsulta();

        // The area list is read with a plain get, so the caller must have stored it beforehand.
        c.inProjetoAgricolaArea((List) contexto.get("PROJETOAGRICOLAAREALIST"));

        if (pkProduto != 0) {
            c.inProduto(pkProduto);
        }

        // If both keys are 0, the query is limited by area alone.
        if (pkProdutoCompendio != 0) {
            c.inProdutoCompendio(pkProdutoCompendio);
        }

        // The query's result is stored under "PRODUTOAPLICACAO" as returned.
        contexto.set("PRODUTOAPLICACAO", c.uniqueResult(true));
    }
}
