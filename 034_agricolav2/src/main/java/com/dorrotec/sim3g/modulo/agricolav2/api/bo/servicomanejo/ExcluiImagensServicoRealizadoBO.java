/*
 * Deletes each ServicoImagem link listed under SERVICOREALIZADOIMAGEMLIST, then deletes the linked
 * Imagem unless imagemVinculadaNRegistros still reports it as in use. An absent or empty list ends
 * the command before any DAO is obtained.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.servicomanejo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IImagemDAO;
import com.dorrotec.sim3g.dao.api.IServicoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;

import java.util.List;

public class ExcluiImagensServicoRealizadoBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        List<ServicoImagem> imagens = (List<ServicoImagem>) contexto.get("SERVICOREALIZADOIMAGEMLIST");
        
        if (imagens == null || imagens.size() <= 0) {
            return;
        }
        
        IServicoImagemDAO daoImagem = (IServicoImagemDAO) DAOFactory.getDao(ServicoImagem.class);
        IImagemDAO imageDAO = (IImagemDAO) DAOFactory.getDao(Imagem.class);
        
        for (ServicoImagem si: imagens) {
            // Each link is re-read by its id, so both the removal and the Imagem lookup use the
            // stored record rather than the list entry.
            ServicoImagem pk = (ServicoImagem) daoImagem.findByPk(si.getIdServicoImagem());
            daoImagem.remove(pk);
            Imagem idImagem = pk.getIdImagem();
            // This check runs after the link was removed. The Imagem is deleted only when it is
            // non-null and the check returns false for its key.
            if (idImagem != null && !daoImagem.imagemVinculadaNRegistros(idImagem.getPK())) {
                imageDAO.remove(idImagem);
            }
        }
    }

}
