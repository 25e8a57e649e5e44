/*
 * Deletes one recommended-product image by passing the ProdutoRecomendaImagem under
 * PRODUTORECOMENDAIMAGEM to the image DAO's remove. Any in-memory image list on the parent is not
 * changed.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.produtorecomendado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendaImagemDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;

public class ExcluiProdutoRecomendadoImagemBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        ProdutoRecomendaImagem p = (ProdutoRecomendaImagem) contexto.get("PRODUTORECOMENDAIMAGEM");
        IProdutoRecomendaImagemDAO produtoRecomendadoDAO = (IProdutoRecomendaImagemDAO) DAOFactory.getDao(ProdutoRecomendaImagem.class);
        produtoRecomendadoDAO.remove(p);
    }

}
