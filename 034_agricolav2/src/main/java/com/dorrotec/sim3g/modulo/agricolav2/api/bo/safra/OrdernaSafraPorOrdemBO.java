/*
 * Command that sorts the list under SAFRALIST in non-inverse order by delegating to
 * OrdenaListaPorOrdemBO with that key.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.safra;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.ordem.OrdenaListaPorOrdemBO;

public class OrdernaSafraPorOrdemBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        new OrdenaListaPorOrdemBO("SAFRALIST",false).execute(contexto);
    }

}
