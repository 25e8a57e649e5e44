/*
 * Loads the agricultural projects tied to the Atendimento stored under ATENDIMENTO and stores them
 * under PROJETOAGRICOLALIST. The query lives in the static busca, so other code can get the same
 * list without a context; execute only moves values between the context and that method.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.atendimento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgricolaConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

import java.util.List;

public class BuscaProjetoAgricolaListPorAtendimentoBO implements ICommand {

    @Override
    public void execute( Context contexto ) throws Exception {

        Atendimento atendimento = ( Atendimento ) contexto.get( "ATENDIMENTO" );
        List list = busca( atendimento );
        contexto.set( "PROJETOAGRICOLALIST", list );

    }

    public static List busca( Atendimento atendimento ) throws DAOException {
        IProjetoAgricolaDAO dao = ( IProjetoAgricolaDAO ) DAOFactory.getDao( ProjetoAgricola.class );
        IProjetoAgricolaConsulta consulta = ( IProjetoAgricolaConsulta ) dao.criaConsulta();
        // The query is limited to the given atendimento before list runs it.
        consulta.atendimento( atendimento );
        List list = consulta.list();
        return list;
    }

}
