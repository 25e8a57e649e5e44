/*
 * Sorts the SAFRALIST list in the context by order, passing the key and the flag false to the
 * generic OrdenaListaPorOrdemBO.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.safra;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.ordem.OrdenaListaPorOrdemBO;

public class OrdernaSafraPorOrdemBO implements ICommand
{
    public OrdernaSafraPorOrdemBO()
    {
    }

    @Override
    public void execute(Context contexto) throws Exception
    {
        new OrdenaListaPorOrdemBO("SAFRALIST", false).execute(contexto);
    }
}
