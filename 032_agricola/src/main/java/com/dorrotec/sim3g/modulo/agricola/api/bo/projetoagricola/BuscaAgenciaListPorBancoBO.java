/*
 * Looks up the locations that belong to the partner stored under BANCO and have the location type
 * with code AGB, and stores that list under AGENCIALIST. The partner is read from the context, so
 * an earlier command must have placed it there.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.ITipoLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;

import java.util.List;

public class BuscaAgenciaListPorBancoBO implements ICommand {

    public void execute(Context contexto) throws Exception {

        // Recupera o TipoLocal == AGENCIA
        TipoLocal tpLocal = ((ITipoLocalDAO) DAOFactory
                .getDao(TipoLocal.class)).busca("AGB");

        // Se o TipoLocal não existir para a AGENCIA lança uma exceção
        if (tpLocal == null)
            throw new DAOException("Não existe um registro em "
                    + TipoLocal.class.getSimpleName()
                    + " com sglTipoLocal == AGB");

        // Recupera o BANCO
        Parceiro banco = (Parceiro) contexto.get("BANCO");

        ILocalDAO localDAO = (ILocalDAO) DAOFactory.getDao(Local.class);

		// Recupera a Lista de Agencias
		List agenciaList = localDAO.busca(banco,
				tpLocal);

        // Callers read the result from AGENCIALIST. If the AGB type is missing, execution stops
        // earlier with a DAOException, so nothing is stored.
        contexto.set("AGENCIALIST", agenciaList);
    }
}
