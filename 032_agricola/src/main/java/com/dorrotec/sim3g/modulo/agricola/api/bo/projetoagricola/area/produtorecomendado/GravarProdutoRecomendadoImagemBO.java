/*
 * Saves an uploaded image for a recommended product. The entity under "PRODUTORECOMENDAIMAGEM"
 * takes its bytes from "BYTESIMAGEM" and its owner from "PRODUTORECOMENDADO", and is then
 * persisted. When the image was new, it is also added to the owner's image list, and owner and
 * image are persisted again.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.produtorecomendado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

import java.util.ArrayList;

public class GravarProdutoRecomendadoImagemBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        ProdutoRecomendaImagem produtoRecomendaImagem = (ProdutoRecomendaImagem) contexto
                .get("PRODUTORECOMENDAIMAGEM");
        // A PK of 0 marks an unsaved image. The test is taken before the first persist so that a
        // key assigned there cannot change the decision. Edits of stored images skip the
        // association block.
        boolean associar = produtoRecomendaImagem.getPK() == 0;
        byte[] byteImagem = (byte[]) contexto.get("BYTESIMAGEM");
        produtoRecomendaImagem.setImagem(byteImagem);
        ProdutoRecomendado produtoRecomendado = (ProdutoRecomendado) contexto
                .get("PRODUTORECOMENDADO");
        produtoRecomendaImagem.setProdutoRecomendado(produtoRecomendado);
        DAOFactory.getDao(ProdutoRecomendaImagem.class)
                .persist(produtoRecomendaImagem);

        if (associar) {
            // A missing list is replaced with an empty ArrayList so that the add below has a list
            // to append to.
            if (produtoRecomendado.getProdutoRecomendaImagemList() == null) {
                produtoRecomendado.setProdutoRecomendaImagemList(new ArrayList());
            }
            produtoRecomendado.getProdutoRecomendaImagemList().add(
                    produtoRecomendaImagem);
            // The owner is persisted after the add so the association is stored. The image is then
            // persisted once more.
            DAOFactory.getDao(ProdutoRecomendado.class).persist(produtoRecomendado);
            DAOFactory.getDao(ProdutoRecomendaImagem.class).persist(
                    produtoRecomendaImagem);
        }

    }
}
