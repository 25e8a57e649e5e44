/*
 * Stores the image bytes from the Context on an OcorrenciaIdentImagem, ties the image to its
 * OcorrenciaIdentificada and persists it. A primary key of 0 before the save marks a new image.
 * Only a new image is appended to the occurrence's image list, followed by a persist of the
 * occurrence, so that an image already saved is not added to the list again. gravarImagem persists
 * an image on its own and does not touch any occurrence.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;

public class GravarOcorrenciaIdentImagemBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        OcorrenciaIdentImagem imagem = (OcorrenciaIdentImagem) contexto.get("OCORRENCIAIDENTIMAGEM");
        // imagem ainda nao persistida
        boolean nova = imagem.getPK() == 0L;
        byte[] bytesImagem = (byte[]) contexto.get("BYTESIMAGEM");
        imagem.setImagem(bytesImagem);

        OcorrenciaIdentificada ocorrencia = (OcorrenciaIdentificada) contexto.get("OCORRENCIAIDENTIFICADA");

        // The owning occurrence is set on every save, whether the image is new or already stored.
        imagem.setOcorrenciaIdentificada(ocorrencia);

        // The image is persisted before it is appended, so the occurrence save below refers to an
        // image that is already stored.
        DAOFactory.getDao(OcorrenciaIdentImagem.class).persist(imagem);

        if (nova) {
            // A null image list is replaced with an empty ArrayList so that the first image can be
            // added.
            if (ocorrencia.getOcorrenciaIdentImagemList() == null) {
                ocorrencia.setOcorrenciaIdentImagemList(new ArrayList<OcorrenciaIdentImagem>());
            }
            ocorrencia.getOcorrenciaIdentImagemList().add(imagem);
            DAOFactory.getDao(OcorrenciaIdentificada.class).persist(ocorrencia);
        }
    }

    public static void gravarImagem(OcorrenciaIdentImagem img) throws DAOException, ValidationException {
        DAOFactory.getDao(OcorrenciaIdentImagem.class).persist(img);
    }
}
