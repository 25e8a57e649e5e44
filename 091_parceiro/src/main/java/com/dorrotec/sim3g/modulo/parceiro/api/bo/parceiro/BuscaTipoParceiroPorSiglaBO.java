package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;

/**
 * <p>
 * Esse BO retorna o tipo de parceiro de acordo com a sigla informada.
 * </p>
 * <p/> <strong>Context de Retorno</strong>(<code>ctx.get("TIPOPARCEIRO");</code>)<br/>
 * • Retorna um objeto do tipo <code>TipoParceiro</code> quando a sigla informada existir, senão, retorna null.
 * </p>
 */
public class BuscaTipoParceiroPorSiglaBO implements ICommand {

    /**
     * <p>
     * Esse BO retorna o tipo de parceiro de acordo com a sigla informada.
     * </p>
     * <p/> <strong>Context de Retorno</strong>(<code>ctx.get("TIPOPARCEIRO");</code>)<br/>
     * • Retorna um objeto do tipo <code>TipoParceiro</code> quando a sigla informada existir, senão, retorna null.
     * </p>
     */
    public void execute(Context contexto) throws Exception {

        // This flag is optional and null counts as false. It is forwarded to findBySigla and
        // decides how an unknown sigla is treated.
        Boolean upErrorIfNotExists = (Boolean) contexto.getUnsafe("UPERRORIFNOTEXISTS");

        if (upErrorIfNotExists == null)
            upErrorIfNotExists = false;

        // SIGLA is read with get, unlike the optional flag, so it is expected to be present.
        String sigla = (String) contexto.get("SIGLA");

        ITipoParceiroDAO dao = (ITipoParceiroDAO) DAOFactory.getDao(TipoParceiro.class);

        contexto.set("TIPOPARCEIRO", dao.findBySigla(sigla, upErrorIfNotExists.booleanValue()));
    }

}
