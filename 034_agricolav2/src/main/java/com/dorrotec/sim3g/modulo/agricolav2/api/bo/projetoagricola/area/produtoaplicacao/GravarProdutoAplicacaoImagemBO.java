/*
 * Saves an image for a product application. It takes the ProdutoAplicacaoImagem, the raw bytes
 * under BYTESIMAGEM and the parent ProdutoAplicacao from the context, links the image to its
 * parent and persists it. For a new image it also adds it to the parent's image list and persists
 * both again.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.produtoaplicacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;

import java.util.ArrayList;

public class GravarProdutoAplicacaoImagemBO implements ICommand {

    public GravarProdutoAplicacaoImagemBO() {
    }

    @Override
    public void execute(Context contexto) throws Exception {
        ProdutoAplicacaoImagem produtoAplicacaoImagem = (ProdutoAplicacaoImagem) contexto.get("PRODUTOAPLICACAOIMAGEM");
        // A PK of 0 marks an image not yet stored. It is read before the first persist, because
        // that call may assign a key and hide the fact that the image was new.
        boolean novo = produtoAplicacaoImagem.getPK() == 0L;

        byte bytesImagem[] = (byte[]) contexto.get("BYTESIMAGEM");
        produtoAplicacaoImagem.setImagem(bytesImagem);

        ProdutoAplicacao produtoAplicacao = (ProdutoAplicacao) contexto.get("PRODUTOAPLICACAO");
        produtoAplicacaoImagem.setProdutoAplicacao(produtoAplicacao);

        DAOFactory.getDao(ProdutoAplicacaoImagem.class).persist(produtoAplicacaoImagem);
        if (novo) {
            // A parent without a list gets an empty ArrayList first, so the add below cannot hit
            // null.
            if (produtoAplicacao.getProdutoAplicacaoImagemList() == null) {
                produtoAplicacao.setProdutoAplicacaoImagemList(new ArrayList());
            }
            produtoAplicacao.getProdutoAplicacaoImagemList().add(produtoAplicacaoImagem);
            // The parent is persisted with its updated list, then the image is persisted once more
            // after it.
            DAOFactory.getDao(ProdutoAplicacao.class).persist(produtoAplicacao);
            DAOFactory.getDao(ProdutoAplicacaoImagem.class).persist(produtoAplicacaoImagem);
        }
    }

}
