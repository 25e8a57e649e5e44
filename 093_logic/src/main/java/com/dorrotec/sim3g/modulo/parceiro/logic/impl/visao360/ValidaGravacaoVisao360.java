/*
 * Stops the form from being saved for an inactive partner: any getIdnAtivo value other than 1
 * throws DAOException with a message key.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.impl.visao360;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

/**
 * Validação _simples_ para gravação do formulário da Visão360.
 */
public class ValidaGravacaoVisao360 {

    public void validate(Parceiro cliente) throws DAOException {

        if (cliente.getIdnAtivo() != 1) {

            throw new DAOException("standard.visao360.gravacao.clienteinativo");
        }

    }

}
