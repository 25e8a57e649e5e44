/*
 * Loads the surveys for a user and maps each one to a PromotorPesquisaTO. The user is looked up
 * again by id through the DAO, so the argument supplies only its id. That loaded user is passed to
 * buscaPesquisaList. Every mapped object is marked as persisted and carries its end-of-validity
 * date and description.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaDAO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoPesquisaFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PromotorPesquisaTO;

import java.util.ArrayList;
import java.util.List;

public class AtendimentoPesquisaFacade implements IAtendimentoPesquisaFacade
{
    @Override
    public List<PromotorPesquisaTO> getPesquisas(Usuario usuario) throws DAOException {
        final IPesquisaDAO dao = (IPesquisaDAO) DAOFactory.getDao(Pesquisa.class);
        
        // If no user exists for that id, the lookup's result is passed on to buscaPesquisaList as
        // it is.
        Usuario user = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(usuario.getIdUsuario());
        List<Pesquisa> pesquisaList = dao.buscaPesquisaList(user);
        
        List<PromotorPesquisaTO> lista = new ArrayList<PromotorPesquisaTO>(pesquisaList.size());
        for (Pesquisa pr : pesquisaList)
        {
            PromotorPesquisaTO pp = new PromotorPesquisaTO();
            pp.setDataFimVigencia(pr.getDataFimVigencia());
            pp.setDescricao(pr.getDescricao());
            // Two ids are set: id comes from getIdPesquisa and idPesquisa from the entity's getPK.
            pp.setId(pr.getIdPesquisa());
            pp.setIdnPersistido(true);
            pp.setIdPesquisa(pr.getPK());
            lista.add(pp);
        }

        return lista;
    }

    
}
