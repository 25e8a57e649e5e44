/*
 * Declares lookups of user-vehicle links: a raw list for a user and status, and one link for a
 * Usuario and Veiculo pair.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioVeiculo;
import com.dorrotec.sim3g.entity.api.model.Veiculo;

import java.util.List;

public interface IUsuarioVeiculoDAO extends IDAO {

    public List busca(Usuario usuario, Byte situacao) throws DAOException;

    public UsuarioVeiculo buscaPorUsuarioEVeiculo(Usuario usuario, Veiculo veiculo) throws DAOException;

}
