/*
 * Grid data access for Conexao rows. Before deleting a connection, it clears the connection
 * reference on every Indicador that points to it, then delegates the deletion to SlickGridDAO. The
 * constructor stores the command and the entity class on the inherited fields after the superclass
 * call.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.conexao.dao;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IIndicadorDAO;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.modulo.configuracao.api.to.ConexaoTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.ISlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class ConexaoGridDAO extends SlickGridDAO<Conexao, ConexaoTO> {

    public ConexaoGridDAO(Class<Conexao> clazz, ISlickGridCommand<ConexaoTO> command, SlickGridComponent<ConexaoTO> slickGrid) throws WSException {
        super(clazz, command, slickGrid);
        this.command = command;
        this.clazz = clazz;
    }

    @Override
    protected void remove(Long id) throws InstantiationException, IllegalAccessException, WSException, ValidationException {
        try {
            // The detaching runs in its own transaction, which is committed before
            // super.remove(id) is called. The indicator updates are therefore already saved when
            // the base removal starts.
            DAOFactory.getFactory().beginTransaction();
            IIndicadorDAO dao = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
            // A Conexao holding only the id serves as the search key for
            // buscarIndicadorPorConexao.
            Conexao conexao = new Conexao();
            conexao.setIdConexao(id);
            List<Indicador> list = dao.buscarIndicadorPorConexao(conexao);
            if (ModelUtil.listNotEmpty(list)) {
                for (Indicador i : list) {
                    // Each linked indicator loses its connection reference and is persisted. A
                    // null or empty list skips this loop.
                    i.setConexao(null);
                    dao.persist(i);
                }
            }
            DAOFactory.getFactory().commitTransaction();
            super.remove(id);
        } catch (Exception e) {
            // Any failure, checked or unchecked, reaches the caller as a WSException that wraps
            // the cause.
            throw new WSException(e);
        }
    }

}
