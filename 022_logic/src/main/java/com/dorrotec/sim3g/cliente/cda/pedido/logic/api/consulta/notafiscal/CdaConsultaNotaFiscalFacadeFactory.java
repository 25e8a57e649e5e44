/*
 * Creates the invoice lookup facade for a user id by loading the Usuario through its DAO and
 * passing it to the facade constructor, which reads the user's id, login and password.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.consulta.notafiscal;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.facade.ICdaConsultaNotaFiscalFacade;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.facade.ICdaConsultaNotaFiscalFacadeFactory;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.exception.WSException;

public class CdaConsultaNotaFiscalFacadeFactory implements ICdaConsultaNotaFiscalFacadeFactory
{
    @Override
    public ICdaConsultaNotaFiscalFacade create(long idUsuario) throws WSException
    {
        // The facade constructor dereferences this Usuario immediately, so a row must exist for
        // idUsuario.
        Usuario usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuario);

        return new CdaConsultaNotaFiscalFacade(usuario);
    }
}
