/*
 * Builds a Local query for the city under "CIDADE", restricted by semPontoSede and optionally by a
 * date range. It stores the list under "LOCALLIST" and its size, as an Integer, under
 * "LOCALLIST_SIZE".
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.ILocalConsulta;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.util.Date;
import java.util.List;

public class BuscaLocalSemPontoSedeListPorCidadeBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        Cidade cidade = (Cidade)contexto.get("CIDADE");
        IDAO dao = DAOFactory.getDao(Local.class);
        ILocalConsulta consulta = (ILocalConsulta)dao.criaConsulta();
        consulta.cidade(cidade);
        consulta.semPontoSede();
        
		Date dataate = (Date)contexto.getUnsafe("DATAATE");
		Date datade = (Date)contexto.getUnsafe("DATADE");
		
		// The range is applied when either bound is present, so periodo can receive one null date.
		// For example, with only "DATADE" set, the call is periodo(datade, null).
		if(dataate != null || datade != null){
			consulta.periodo(datade, dataate);
		}
		
        List locais = consulta.list();
        contexto.set("LOCALLIST",locais);
        contexto.set("LOCALLIST_SIZE",new Integer(locais.size()));
        
    }

}
