/*
 * Loads the ViagemDespesa records of the Viagem found under "VIAGEM" and writes them to
 * "VIAGEMDESPESALIST". It then sorts that entry by date through OrdenaListaBO. The chains in this
 * package run CalculaTotalDespesasViagem right after it, and that step reads the same key.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.despesa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.OrdenaListaBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.entity.util.api.comparator.DateComparator;
import com.dorrotec.sim3g.dao.api.IViagemDespesaDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnViagemDespesaData;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;

import java.util.List;

/**
 * Este BO é responsavel por buscar todos os objetos {@link ViagemDespesa} de uma viagem,
 * ordenados pela data.
 */
public class BuscaViagemDespesaListPorViagemBO implements ICommand {

    public BuscaViagemDespesaListPorViagemBO() {}

    @SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {

        Viagem viagem = (Viagem)contexto.get("VIAGEM");
        IDAOFactoryService fcty = DAOFactory.getFactory();

        List<ViagemDespesa> lst = (List<ViagemDespesa>)
       						    ((IViagemDespesaDAO)fcty.getDaoByEntity(ViagemDespesa.class))
						        .busca(viagem);

		// Must come before the sort, because OrdenaListaBO gets only the key and finds the list
		// through the context.
		contexto.set("VIAGEMDESPESALIST", lst);


		ICommand bo = new OrdenaListaBO("VIAGEMDESPESALIST", new DateComparator(new ReturnViagemDespesaData(), true));
		bo.execute(contexto);
    }


}
