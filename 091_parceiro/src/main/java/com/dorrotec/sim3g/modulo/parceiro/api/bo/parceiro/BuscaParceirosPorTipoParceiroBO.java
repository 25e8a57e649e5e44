package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

/**
 * <p/> Retorna os parceiros por tipos parceiro selecionado pelo usuario e passado por parâmetro, <br/>
 * a referência desse valor estará em:
 * <p/>
 * ctx.get("PARCEIROLIST"); <br/>
 * </p>
 */
public class BuscaParceirosPorTipoParceiroBO implements ICommand {

    /**
     * <p/> Método que faz a execução da Regra de negocio.
     * </p>
     * <p/> Realiza a busca de Parceiros pela sigla do tipo do parceiro.
     * </p>
     */
    public void execute(Context contexto) throws Exception {
        IDAOFactoryService daoFactory = DAOFactory.getFactory();
        IParceiroDAO parceiroDao = (IParceiroDAO) daoFactory.getDaoByEntity(Parceiro.class);

        // SGLTIPOPARCEIRO is optional and is passed, possibly null, to whichever query runs.
        String sglTipoParceiro = (String) contexto.getUnsafe("SGLTIPOPARCEIRO");
        Usuario usuario = (Usuario) contexto.getUnsafe("USUARIO");

        // Without a user, IDNENVIACLIENT is not read and the two-argument DAO search with true is
        // used instead.
        if (usuario != null) {

            Byte idnEnviaClient = (Byte) contexto.getUnsafe("IDNENVIACLIENT");
            // The flag is reduced to 1 or -1. A missing value, 0 or any other byte becomes -1.
            if (!Byte.valueOf((byte) 1).equals(idnEnviaClient)) {
                idnEnviaClient = new Byte((byte) -1);
            }

            List result = parceiroDao.findParceiroByTipoParceiro(usuario, idnEnviaClient, sglTipoParceiro);
            contexto.set("PARCEIROLIST", result);

        } else {
            contexto.set("PARCEIROLIST", parceiroDao.busca(sglTipoParceiro, true));
        }
    }

}
