/*
 * Saves an uploaded image for a product application. The entity under "PRODUTOAPLICACAOIMAGEM"
 * takes its bytes from "BYTESIMAGEM" and its owner from "PRODUTOAPLICACAO", and is then persisted.
 * When the image was new, it is also added to the owner's image list, and both entities are
 * persisted again.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.produtoaplicacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;

import java.util.ArrayList;

public class GravarProdutoAplicacaoImagemBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        ProdutoAplicacaoImagem produtoAplicacaoImagem = (ProdutoAplicacaoImagem) contexto
                .get("PRODUTOAPLICACAOIMAGEM");
        // A PK of 0 marks an image not yet stored. The test is taken before the first persist, so
        // a key assigned by that persist cannot change the decision. An edit of an already saved
        // image skips the association block.
        boolean associar = produtoAplicacaoImagem.getPK() == 0;
        byte[] byteImagem = (byte[]) contexto.get("BYTESIMAGEM");
        produtoAplicacaoImagem.setImagem(byteImagem);
        ProdutoAplicacao produtoAplicacao = (ProdutoAplicacao) contexto
                .get("PRODUTOAPLICACAO");
        produtoAplicacaoImagem.setProdutoAplicacao(produtoAplicacao);
        DAOFactory.getDao(ProdutoAplicacaoImagem.class).persist(produtoAplicacaoImagem);

        if (associar) {
            // A missing list is replaced with an empty ArrayList so that the add below has a list
            // to append to.
            if (produtoAplicacao.getProdutoAplicacaoImagemList() == null) {
                produtoAplicacao.setProdutoAplicacaoImagemList(new ArrayList());
            }
            produtoAplicacao.getProdutoAplicacaoImagemList().add(produtoAplicacaoImagem);
            // The owner is persisted after the add so that the new association is stored. The
            // image is then persisted once more, after its owner.
            DAOFactory.getDao(ProdutoAplicacao.class).persist(produtoAplicacao);
            DAOFactory.getDao(ProdutoAplicacaoImagem.class).persist(
                    produtoAplicacaoImagem);
        }
    }
}
