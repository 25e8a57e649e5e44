/*
 * Grid data access for WsSincronizacao rows. Its remove first clears the Conexao reference on
 * every Indicador linked to a connection with the same id, commits that, and then delegates to
 * SlickGridDAO removal. The constructor uses the superclass variant without a command and sets the
 * entity class.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.conexao.dao;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IIndicadorDAO;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.WsSincronizacao;
import com.dorrotec.sim3g.modulo.configuracao.api.to.WsSincronizacaoTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class WsSincronizacaoGridDAO extends SlickGridDAO<WsSincronizacao, WsSincronizacaoTO> {

    public WsSincronizacaoGridDAO(Class<WsSincronizacao> clazz, SlickGridComponent<WsSincronizacaoTO> slickGrid) throws WSException {
        super(clazz, slickGrid);
        this.clazz = clazz;
    }

    @Override
    protected void remove(Long id) throws InstantiationException, IllegalAccessException, WSException, ValidationException {
        try {
            // The indicator updates form their own transaction, committed before super.remove(id)
            // runs.
            DAOFactory.getFactory().beginTransaction();
            IIndicadorDAO dao = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
            Conexao conexao = new Conexao();
            // The given id is used as a connection id, and a Conexao carrying only that id is the
            // lookup key for linked indicators.
            conexao.setIdConexao(id);
            List<Indicador> list = dao.buscarIndicadorPorConexao(conexao);
            if (ModelUtil.listNotEmpty(list)) {
                for (Indicador i : list) {
                    i.setConexao(null);
                    // Each indicator found is saved with a null connection. When the list is null
                    // or empty, nothing is persisted.
                    dao.persist(i);
                }
            }
            DAOFactory.getFactory().commitTransaction();
            super.remove(id);
        } catch (Exception e) {
            // Every exception from the transaction, the DAO or the base removal is rethrown as a
            // WSException wrapping it.
            throw new WSException(e);
        }
    }

}
