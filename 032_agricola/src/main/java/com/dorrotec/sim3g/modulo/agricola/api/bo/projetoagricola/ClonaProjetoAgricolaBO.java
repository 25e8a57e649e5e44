/*
 * Wraps the single project found under PROJETOAGRICOLA in a one-element list, stores it as
 * PROJETOAGRICOLALIST and runs the list cloning command on that context.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

import java.util.ArrayList;

public class ClonaProjetoAgricolaBO implements ICommand {
    public void execute(final Context c) throws Exception {
        final ArrayList list = new ArrayList(1);
        list.add(c.get("PROJETOAGRICOLA"));
        new ClonaProjetoAgricolaListBO().execute(c.set("PROJETOAGRICOLALIST", list));
    }
}
