/*
 * Declares two lookups by Chamado, both throwing DAOException: one narrowed by a Usuario returning
 * a single ChamadoExpectador, one narrowed by a TipoUsuario returning a raw List.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoExpectador;

import java.util.List;

public interface IChamadoExpectadorDAO
    extends IDAO
{

    public ChamadoExpectador buscaPorChamadoEUsuario(Chamado chamado, Usuario usuario) throws DAOException;

    public List buscaPorChamadoETipoUsuario(Chamado chamado, TipoUsuario tipoUsuario) throws DAOException;
}
