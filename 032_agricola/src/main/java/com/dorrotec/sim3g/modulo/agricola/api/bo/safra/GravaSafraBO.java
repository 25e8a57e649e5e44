/*
 * Checks the Safra stored under SAFRA with SafraValidacaoLogica, then persists it through the
 * Safra DAO.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.safra;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.agricola.api.validacao.SafraValidacaoLogica;

public class GravaSafraBO implements ICommand
{
    /* (non-Javadoc)
     * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
     */
    @Override
    public void execute(Context contexto) throws Exception
    {
        Safra safra = (Safra)contexto.get("SAFRA");

        SafraValidacaoLogica validator = new SafraValidacaoLogica();

        // The returned value is not used, so the save on the next line is skipped only if isValid
        // throws.
        validator.isValid(safra);

        DAOFactory.getDao(Safra.class).persist(safra);
    }
}
