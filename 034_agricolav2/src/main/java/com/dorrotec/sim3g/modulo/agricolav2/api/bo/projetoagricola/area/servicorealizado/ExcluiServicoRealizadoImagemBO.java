/*
 * Deletes the ServicoImagem stored under SERVICOIMAGEM in the context through the image DAO from
 * DAOFactory; no image list on any ServicoRealizado is changed here.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.servicorealizado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IServicoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;

public class ExcluiServicoRealizadoImagemBO implements ICommand {

    @Override
    public void execute( Context contexto ) throws Exception {
        ServicoImagem imagem = ( ServicoImagem ) contexto.get( "SERVICOIMAGEM" );
        IServicoImagemDAO dao = ( IServicoImagemDAO ) DAOFactory.getDao( ServicoImagem.class );
        dao.remove( imagem );
    }
}
