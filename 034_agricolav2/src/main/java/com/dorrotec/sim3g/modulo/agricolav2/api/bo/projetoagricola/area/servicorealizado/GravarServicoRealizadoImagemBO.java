/*
 * Fills an image with its bytes and owning service and persists it; an image that had no primary
 * key on arrival is also appended to the service's image list, and the service is persisted.
 * Images that already had a key are only saved, so the list does not gain a second entry for them.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.servicorealizado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;

/**
 * Este BO tem a função de gravar uma ServicoImagem de um determinado
 * ServicoRealizado. SERVICOIMAGEM, BYTESIMAGEM e SERVICOREALIZADO devem estar no contexto.
 * 
 */
public class GravarServicoRealizadoImagemBO implements ICommand {

    @Override
    public void execute( Context contexto ) throws Exception {
        ServicoImagem imagem = ( ServicoImagem ) contexto.get( "SERVICOIMAGEM" );
        // The key is read before persist, so the new-or-existing decision reflects the image as it
        // arrived, not anything persist changes.
        boolean zerado = imagem.getPK() == 0;
        byte[] bytesImagem = ( byte[] ) contexto.get( "BYTESIMAGEM" );
        imagem.setImagem( bytesImagem );
        ServicoRealizado servicoRealizado = ( ServicoRealizado ) contexto.get( "SERVICOREALIZADO" );
        imagem.setServicoRealizado( servicoRealizado );
        DAOFactory.getDao( ServicoImagem.class ).persist( imagem );

        // imagem nova: associa ao serviço realizado
        if( zerado ) {
            // Creates the list when absent so the add below does not throw.
            if( servicoRealizado.getServicoImagemList() == null ) {
                servicoRealizado.setServicoImagemList( new ArrayList<ServicoImagem>() );
            }
            servicoRealizado.getServicoImagemList().add( imagem );
            DAOFactory.getDao( ServicoRealizado.class ).persist( servicoRealizado );
        }
    }

    /**
     * Persists an image as given, without setting its bytes or service and without touching any
     * list.
     */
    public static void gravarImagem( ServicoImagem img ) throws DAOException, ValidationException {
        DAOFactory.getDao( ServicoImagem.class ).persist( img );
    }

}
