/*
 * Gives PocketDAO the HorarioBloqueioPedido class and validator. The filtered list and the count
 * ignore their arguments and return null and 0.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IHorarioBloqueioPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.HorarioBloqueioPedido;
import com.dorrotec.sim3g.validation.api.entity.HorarioBloqueioPedidoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class HorarioBloqueioPedidoDAO extends PocketDAO implements IHorarioBloqueioPedidoDAO {

    /**
     * The throws clause lets a DAOException raised during construction reach the caller.
     */
    public HorarioBloqueioPedidoDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return HorarioBloqueioPedido.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new HorarioBloqueioPedidoValidacao();
    }

    @Override
    public List getList(String termo, Long[] perfilAcesso, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
        // The paging values first and rowsPg and the target clazz are not read, and the result is
        // null.
        return null;
    }

    @Override
    public int getCount(String termo, Long[] perfilAcesso, Byte[] idnAtivo) {
        // Reports 0 for any filter, in line with getList returning no rows.
        return 0;
    }
}
