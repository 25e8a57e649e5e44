package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParceiroLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;

/**
 * Vincula um parceiro a um local.
 */
public class VinculaParcieroComLocalBO implements ICommand {
    /**
     * When false, execute only looks up the link and never persists one.
     */
    private boolean idnGravar;

    public VinculaParcieroComLocalBO(boolean idnGravar) {
        this.idnGravar = idnGravar;
    }

    /**
     * The default constructor persists missing links.
     */
    public VinculaParcieroComLocalBO() {
        this(true);
    }

    public void execute(Context contexto) throws Exception {
        Local local = (Local) contexto.get("LOCAL");
        Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");

//	Recupera o dao do ParceiroLocal
        IParceiroLocalDAO dao = (IParceiroLocalDAO) DAOFactory.getDao(ParceiroLocal.class);

//		Verifica se ParceiroLocal existe no banco
        ParceiroLocal pl = dao.busca(parceiro, local);

//		Se não encontrou o vinculo e deve gravar, inclui o vinculo
        if (pl == null && idnGravar) {
            // A link is created only when none exists for this partner and local, so running again
            // for the same pair does not insert a second one.
            pl = new ParceiroLocal();
            pl.setParceiro(parceiro);
            pl.setLocal(local);

            dao.persist(pl);
        }
    }
}
