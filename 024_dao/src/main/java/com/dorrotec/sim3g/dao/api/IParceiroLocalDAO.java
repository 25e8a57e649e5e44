/*
 * Declares ParceiroLocal lookups: one record for a Parceiro and Local pair, plus two summary lists
 * filtered by ERP code, name, user and an inactive flag.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.List;

public interface IParceiroLocalDAO extends IDAO {
    public ParceiroLocal busca(Parceiro parceiro, Local local) throws DAOException;
    
    public List getLocalAreaResumo(String codigoerp, String nome, Usuario usuario, boolean exibirinativos) throws DAOException;
    
    /**
     * Adds Cultura, Safra, a listarPlano flag and an int tipoPlano to the same four filters that
     * getLocalAreaResumo uses.
     */
    public List getProjetoAgricolaResumo(String codigoerp, String nome, Usuario usuario, boolean exibirinativos, Cultura cultura, Safra safra, boolean listarPlano, int tipoPlano) throws DAOException;
}
