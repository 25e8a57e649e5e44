/*
 * Declares ParceiroTipoParceiro lookups: a single record for a TipoParceiro and Parceiro pair, and
 * a raw List of records matched by a sigla string.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;

import java.util.List;

public interface IParceiroTipoParceiroDAO extends IDAO {
    public ParceiroTipoParceiro busca(TipoParceiro tipo, Parceiro parceiro) throws DAOException;
        
    public List buscaPorSglTipoParceiro(String normalizeSigla) throws DAOException;
}
