/*
 * Looks up the images stored for one product application. It reads the ProdutoAplicacao under key
 * PRODUTOAPLICACAO from the shared Context and passes it to the image DAO's busca. It writes the
 * returned list back under PRODUTOAPLICACAOIMAGEMLIST, where later commands or the caller read it.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.produtoaplicacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;

import java.util.List;

public class BuscaProdutoAplicacaoImagemPorProdutoAplicacaoBO implements ICommand {

    public BuscaProdutoAplicacaoImagemPorProdutoAplicacaoBO() {
    }

    @Override
    public void execute(Context contexto) throws Exception {
        IProdutoAplicacaoImagemDAO produtoAplicacaoImagemDAO = (IProdutoAplicacaoImagemDAO) DAOFactory.getDao(ProdutoAplicacaoImagem.class);
        ProdutoAplicacao produtoAplicacao = (ProdutoAplicacao) contexto.get("PRODUTOAPLICACAO");
        // Nothing here checks for a missing ProdutoAplicacao, so a null from the context goes
        // straight to busca.
        List produtoAplicacaoImagemList = produtoAplicacaoImagemDAO.busca(produtoAplicacao);
        contexto.set("PRODUTOAPLICACAOIMAGEMLIST", produtoAplicacaoImagemList);
    }
}
