/*
 * Saves an image for a recommended product. It takes the ProdutoRecomendaImagem, the bytes under
 * BYTESIMAGEM and the parent ProdutoRecomendado from the context, links the image to its parent
 * and persists it. A new image is also appended to the parent's image list, and both are persisted
 * again.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.produtorecomendado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

import java.util.ArrayList;

public class GravarProdutoRecomendadoImagemBO implements ICommand {

    public GravarProdutoRecomendadoImagemBO() {
    }

    @Override
    public void execute(Context contexto) throws Exception {
        ProdutoRecomendaImagem produtoRecomendaImagem = (ProdutoRecomendaImagem) contexto.get("PRODUTORECOMENDAIMAGEM");
        // A PK of 0 marks an unsaved image. It is captured before the first persist, which may
        // assign a key.
        boolean novo = produtoRecomendaImagem.getPK() == 0L;

        byte bytesImagem[] = (byte[]) contexto.get("BYTESIMAGEM");
        produtoRecomendaImagem.setImagem(bytesImagem);

        ProdutoRecomendado produtoRecomendado = (ProdutoRecomendado) contexto.get("PRODUTORECOMENDADO");
        produtoRecomendaImagem.setProdutoRecomendado(produtoRecomendado);

        DAOFactory.getDao(ProdutoRecomendaImagem.class).persist(produtoRecomendaImagem);
        if (novo) {
            // A missing list is replaced by an empty ArrayList so the add below cannot fail on
            // null.
            if (produtoRecomendado.getProdutoRecomendaImagemList() == null) {
                produtoRecomendado.setProdutoRecomendaImagemList(new ArrayList());
            }
            produtoRecomendado.getProdutoRecomendaImagemList().add(produtoRecomendaImagem);
            // The parent is saved with the new list entry, then the image is persisted again.
            DAOFactory.getDao(ProdutoRecomendado.class).persist(produtoRecomendado);
            DAOFactory.getDao(ProdutoRecomendaImagem.class).persist(produtoRecomendaImagem);
        }
    }

}
