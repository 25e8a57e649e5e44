/*
 * Looks up the image records that belong to one product application. The ProdutoAplicacao stored
 * under "PRODUTOAPLICACAO" is passed to the image DAO's busca, and whatever comes back is stored
 * under "PRODUTOAPLICACAOIMAGEMLIST" for later commands.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.produtoaplicacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;

public class BuscaProdutoAplicacaoImagemPorProdutoAplicacaoBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        IProdutoAplicacaoImagemDAO dao = (IProdutoAplicacaoImagemDAO) DAOFactory
                .getDao(ProdutoAplicacaoImagem.class);
        ProdutoAplicacao produtoAplicacao = (ProdutoAplicacao) contexto
                .get("PRODUTOAPLICACAO");
        // The result is stored exactly as busca returns it, with no sorting or filtering.
        contexto.set("PRODUTOAPLICACAOIMAGEMLIST", dao.busca(produtoAplicacao));
    }
}
