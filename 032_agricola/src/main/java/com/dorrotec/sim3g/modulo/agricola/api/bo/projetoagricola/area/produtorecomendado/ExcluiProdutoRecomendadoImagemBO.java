/*
 * Deletes one recommended-product image. The ProdutoRecomendaImagem under "PRODUTORECOMENDAIMAGEM"
 * is passed to the image DAO's remove. The owning ProdutoRecomendado's image list is not changed
 * here.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.produtorecomendado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendaImagemDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;

public class ExcluiProdutoRecomendadoImagemBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        ProdutoRecomendaImagem produtoRecomendaImagem = (ProdutoRecomendaImagem) contexto
                .get("PRODUTORECOMENDAIMAGEM");
        IProdutoRecomendaImagemDAO dao = (IProdutoRecomendaImagemDAO) DAOFactory
                .getDao(ProdutoRecomendaImagem.class);
        dao.remove(produtoRecomendaImagem);
    }
}
