package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroGrupoParceiro;

import java.util.List;

/**
 * get takes a single Parceiro and returns a typed List of ParceiroGrupoParceiro, so callers need
 * no cast.
 */
public interface IParceiroGrupoParceiroDAO extends IDAO {

    /**
     * Retorna os grupo de parceiros que o parceiro recebido faz parte.
     * @param parceiro parceiro
     * @return lista de parceiroGrupoParceiro
     * @throws DAOException DAOException
     */
    public List<ParceiroGrupoParceiro> get(Parceiro parceiro) throws DAOException;

}
