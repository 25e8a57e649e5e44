/*
 * Lists the filial locals for the user under "USUARIO" through buscaLocalFilialSemHierarquia,
 * which takes no flag parameters. It sorts them with the description comparator and writes them to
 * "LOCALFILIALLIST", the same key the flag-driven filial lookups fill.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.util.api.comparator.ComparaDescricao;
import com.dorrotec.entity.util.api.fieldreturn.ReturnDescricao;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Collections;
import java.util.List;

public class BuscaLocalListTipoFilialSemHierarquiaPorUsuarioBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Usuario usuario = (Usuario)contexto.get("USUARIO");
        ILocalDAO dao = (ILocalDAO)DAOFactory.getDao(Local.class);
        List filiais = dao.buscaLocalFilialSemHierarquia(usuario);
        // The sort is done in place, so the list returned by the DAO must be modifiable.
        Collections.sort(filiais, new ComparaDescricao(new ReturnDescricao()));
        contexto.set("LOCALFILIALLIST",filiais);
    }
}
