/*
 * Declares two raw-list reads throwing DAOException: one taking only a Chamado, through a method
 * named chamado, and one further narrowed by an ItemConfiguracao.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ItemConfiguracao;

import java.util.List;

public interface IChamadoItConfiguracaoDAO
    extends IDAO
{

    public List chamado(Chamado chamado) throws DAOException;

    public List buscaPorChamadoEIC(Chamado chamado, ItemConfiguracao itemConfiguracao) throws DAOException;
}
