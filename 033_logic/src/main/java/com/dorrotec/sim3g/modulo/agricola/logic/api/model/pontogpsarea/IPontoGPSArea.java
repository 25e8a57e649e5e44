/*
 * Declares the operations on the GPS points of an area. They cover looking up a point by its key,
 * adding, removing or replacing points from transfer objects, reading and changing the area's
 * colour, listing points as transfer objects, and a concluir step that may raise validation or
 * service errors.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.pontogpsarea;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public interface IPontoGPSArea {

    public PontoGpsEntity getPontoGPS(String ponto);

    public void alterarPontos(List<PontoGpsTO> lista) throws WSException, ValidationException;

    public void concluir() throws ValidationException, WSException;

    public String getCor();

    public void alterarCor(String cor);

    public void adicionarPontosGPS(PontoGpsEntity ponto) throws LogicException, ValidationException;

    public void removerPontoGPS(Identity<PontoGpsEntity> idPonto) throws LogicException;

    public List<PontoGpsTO> getPontosGPSTO();

    /**
     * Variant of getPontosGPSTO whose flag chooses whether the listing is paged.
     */
    public List<PontoGpsTO> getPontosGPSTO(boolean isPageable);

}
