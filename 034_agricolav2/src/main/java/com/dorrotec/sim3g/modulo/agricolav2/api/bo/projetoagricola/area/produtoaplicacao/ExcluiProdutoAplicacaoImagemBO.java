/*
 * Deletes one product application image by handing the ProdutoAplicacaoImagem under
 * PRODUTOAPLICACAOIMAGEM to the image DAO's remove.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.produtoaplicacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;

public class ExcluiProdutoAplicacaoImagemBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        ProdutoAplicacaoImagem p = (ProdutoAplicacaoImagem) contexto.get("PRODUTOAPLICACAOIMAGEM");
        IProdutoAplicacaoImagemDAO produtoAplicacaoImagemDAO = (IProdutoAplicacaoImagemDAO) DAOFactory.getDao(ProdutoAplicacaoImagem.class);
        // Only the image is removed; any in-memory image list on its parent ProdutoAplicacao is
        // left as it was.
        produtoAplicacaoImagemDAO.remove(p);
    }

}
