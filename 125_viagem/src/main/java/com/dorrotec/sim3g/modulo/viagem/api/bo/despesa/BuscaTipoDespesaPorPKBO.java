package com.dorrotec.sim3g.modulo.viagem.api.bo.despesa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITipoDespesaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;

/**
 * Este BO deve ser invocado para buscar um  {@link TipoDespesa}
 * dada a chave primaria passada atraves da chave "IDTIPODESPESA".
 */
public class BuscaTipoDespesaPorPKBO implements ICommand {

    public BuscaTipoDespesaPorPKBO() {}

    public void execute(Context contexto) throws Exception {
        // IDTIPODESPESA must hold a non-null Long, because it is unboxed below. The result goes
        // under TIPODESPESA, the same key GravaTipoDespesaBO reads when saving.
        Long id = (Long)contexto.get("IDTIPODESPESA");
        IDAOFactoryService fcty = DAOFactory.getFactory();
        ITipoDespesaDAO dao = (ITipoDespesaDAO) fcty.getDaoByEntity(TipoDespesa.class);
        contexto.set("TIPODESPESA", dao.findByPk(id.longValue()));
    }
}
