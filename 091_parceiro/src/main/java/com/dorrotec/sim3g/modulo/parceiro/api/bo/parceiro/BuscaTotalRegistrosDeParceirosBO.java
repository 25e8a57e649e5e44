/*
 * Counts the parceiros of one parceiro type for a user. It resolves the type from SGLTIPOPARCEIRO
 * and builds a parceiro query restricted by that type, an optional filial and the user. It then
 * runs the query and stores the number of rows under NUMEROREGISTROS as an Integer.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.ITipoParceiroDAO;
import com.dorrotec.sim3g.dao.api.consulta.IParceiroConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaTotalRegistrosDeParceirosBO implements ICommand {

    /**
     * <p>
     * Busca por todos os registro de parceiros do tipo de parceiro da sigla informada e do usuário informado, opcionalmente
     * filtrando pela filial, e retorna o valor total desses parceiros em:<br>
     * <code>ctx.get("NUMEROREGISTROS")</code>
     * </p>
     */
    public void execute(Context contexto) throws Exception {

        Usuario usuario = (Usuario) contexto.get("USUARIO");
        String sgl = (String) contexto.get("SGLTIPOPARCEIRO");

        IParceiroDAO parceiroDAO = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
        IParceiroConsulta consulta = (IParceiroConsulta) parceiroDAO.criaConsulta();

        ITipoParceiroDAO daoTipoParceiro = (ITipoParceiroDAO) DAOFactory.getDao(TipoParceiro.class);
        // The second argument is the same flag that BuscaTipoParceiroPorSiglaBO passes from
        // UPERRORIFNOTEXISTS; here it is fixed to true.
        TipoParceiro tipoCliente = daoTipoParceiro.findBySigla(sgl, true);
        consulta.tipoParceiro(tipoCliente);

        Local filial = (Local) contexto.getUnsafe("FILIAL");
        Boolean filtraPorUnidade = (Boolean) contexto.getUnsafe("FILTRAPORFILIAL");
        // A missing FILTRAPORFILIAL counts as false, so the filial restriction applies only when
        // FILIAL is present and the flag is true.
        boolean filtra = filtraPorUnidade != null ? filtraPorUnidade.booleanValue() : false;
        if (filial != null && filtra) {
            consulta.filial(filial);
        }

        consulta.usuario(usuario);

        // The full list is loaded only to take its size; for example, three matching parceiros
        // give NUMEROREGISTROS = 3.
        List parceiros = consulta.list(true);
        Integer numeroRegistros = new Integer(parceiros.size());

        contexto.set("NUMEROREGISTROS", numeroRegistros);

    }

}
