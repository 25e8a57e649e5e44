/*
 * Deletes one product-application image. The ProdutoAplicacaoImagem under "PRODUTOAPLICACAOIMAGEM"
 * is passed to the image DAO's remove. Nothing is written back to the context, and the owning
 * ProdutoAplicacao's image list is not changed here.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.produtoaplicacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;

public class ExcluiProdutoAplicacaoImagemBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        ProdutoAplicacaoImagem produtoAplicacaoImagem = (ProdutoAplicacaoImagem) contexto
                .get("PRODUTOAPLICACAOIMAGEM");
        IProdutoAplicacaoImagemDAO dao = (IProdutoAplicacaoImagemDAO) DAOFactory
                .getDao(ProdutoAplicacaoImagem.class);
        dao.remove(produtoAplicacaoImagem);
    }
}
