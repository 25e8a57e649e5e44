/*
 * Fetches the images of one recommended product. The ProdutoRecomendado under PRODUTORECOMENDADO
 * goes to the recommendation image DAO's busca, and the list is stored under
 * PRODUTORECOMENDAIMAGEMLIST.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.produtorecomendado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendaImagemDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

import java.util.List;

public class BuscaProdutoRecomendadoImagemPorProdutoRecomendadoBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        // The generic factory result is cast to the image-specific DAO interface, on which busca
        // by recommendation is called.
        IProdutoRecomendaImagemDAO produtoRecomendaImagemDAO = (IProdutoRecomendaImagemDAO) DAOFactory.getDao(ProdutoRecomendaImagem.class);
        ProdutoRecomendado produtoRecomendado = (ProdutoRecomendado) contexto.get("PRODUTORECOMENDADO");
        List produtoRecomendaImagemList = produtoRecomendaImagemDAO.busca(produtoRecomendado);
        contexto.set("PRODUTORECOMENDAIMAGEMLIST", produtoRecomendaImagemList);
    }

}
