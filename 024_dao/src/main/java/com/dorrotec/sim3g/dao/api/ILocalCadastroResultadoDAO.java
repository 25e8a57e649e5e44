/*
 * Declares one lookup returning the LocalCadastroResultado for a Local and Cadastro pair; unlike
 * most lookups in these DAOs it declares no DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Cadastro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalCadastroResultado;

public interface ILocalCadastroResultadoDAO extends IDAO {
    public LocalCadastroResultado busca(Local local, Cadastro cadastro);
}
