/*
 * Looks up the images that belong to one recommended product. The ProdutoRecomendado under
 * "PRODUTORECOMENDADO" is passed to the recommendation-image DAO's busca, and the result is stored
 * unsorted.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.produtorecomendado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendaImagemDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

public class BuscaProdutoRecomendadoImagemPorProdutoRecomendadoBO implements
        ICommand {

    public void execute(Context contexto) throws Exception {
        IProdutoRecomendaImagemDAO dao = (IProdutoRecomendaImagemDAO) DAOFactory
                .getDao(ProdutoRecomendaImagem.class);
        ProdutoRecomendado produtoRecomendado = (ProdutoRecomendado) contexto
                .get("PRODUTORECOMENDADO");
        // The key is spelled "PRODUTORECOMENDAIMAGEMLIST", without "DO". Readers must use this
        // exact string.
        contexto.set("PRODUTORECOMENDAIMAGEMLIST", dao.busca(produtoRecomendado));
    }
}
