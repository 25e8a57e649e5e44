/*
 * Declares one query that returns PromotorPesquisaTO items for a Usuario entity and reports
 * failures as DAOException.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PromotorPesquisaTO;

import java.util.List;

public interface IAtendimentoPesquisaFacade
{
    
    List<PromotorPesquisaTO> getPesquisas(Usuario usuario) throws DAOException;
    
}
