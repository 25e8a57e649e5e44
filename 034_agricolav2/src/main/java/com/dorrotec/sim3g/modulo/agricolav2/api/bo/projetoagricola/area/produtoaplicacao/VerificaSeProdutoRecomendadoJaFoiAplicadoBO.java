/*
 * Looks for an existing application of a recommended product within the areas listed under
 * PROJETOAGRICOLAAREALIST. The ProdutoRecomendado under PRODUTORECOMENDADO supplies a Produto key
 * and a ProdutoCompendio key, and each is added as a query filter only when it is non-zero. The
 * matching ProdutoAplicacao from uniqueResult is stored under PRODUTOAPLICACAO.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.produtoaplicacao;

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

    @Override
    public void execute(Context contexto) throws Exception {

        ProdutoRecomendado produtoRecomendado = (ProdutoRecomendado) contexto.get("PRODUTORECOMENDADO");
        Produto produtoR = produtoRecomendado.getProduto();
        ProdutoCompendio produtoRCompendio = produtoRecomendado.getProdutoCompendio();
        
        // Zero means no product filter, both when the Produto reference is null and when its PK is
        // 0.
        long pkProduto = 0L;
        if (produtoR != null) {
            pkProduto = produtoR.getPK();
        }
        
        long pkProdutoCompendio = 0L;
        if (produtoRCompendio != null) {
            pkProdutoCompendio = produtoRCompendio.getPK();
        }        

        IDAO dao = DAOFactory.getDao(ProdutoAplicacao.class);
        IProdutoAplicacaoConsulta consulta = (IProdutoAplicacaoConsulta) dao.criaConsulta();
        
        consulta.inProjetoAgricolaArea((List) contexto.get("PROJETOAGRICOLAAREALIST"));
        // For example, Produto PK 12 with no compendium filters by area and product 12 only. When
        // both keys are 0, only the area filter applies, so any application in those areas can
        // match.
        if(pkProduto != 0L){
            consulta.inProduto(pkProduto);
        }
        if(pkProdutoCompendio != 0L){
            consulta.inProdutoCompendio(pkProdutoCompendio);
        }
        
        contexto.set("PRODUTOAPLICACAO", consulta.uniqueResult(true));
    }

}
