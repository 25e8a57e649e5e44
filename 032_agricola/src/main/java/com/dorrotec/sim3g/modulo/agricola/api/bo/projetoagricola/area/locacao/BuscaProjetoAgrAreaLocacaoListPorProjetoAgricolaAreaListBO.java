package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.locacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgrAreaLocacaoConsulta;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;

import java.util.List;

/**
 * Classe que implementa o negócio de buscar locações aplicadas a uma lista de
 * áreas.
 */
public class BuscaProjetoAgrAreaLocacaoListPorProjetoAgricolaAreaListBO
        implements ICommand {
    /**
     * Entrada:
     * <ul>
     * <li> {@code PROJETOAGRICOLAAREALIST};
     * </ul>
     * Saida:
     * <ul>
     * <li> {@code LOCACAOLIST};
     * </ul>
     */
    @Override
    public void execute(Context contexto) throws Exception {
        // Entrada
        IDAO dao = DAOFactory.getDao( ProjetoAgrAreaLocacao.class );
        // The cast requires the DAO for ProjetoAgrAreaLocacao to create an
        // IProjetoAgrAreaLocacaoConsulta. The query is filtered by every area in
        // PROJETOAGRICOLAAREALIST, and its result is stored as LOCACAOLIST.
        IProjetoAgrAreaLocacaoConsulta consulta = ( IProjetoAgrAreaLocacaoConsulta ) dao
                .criaConsulta();

        // Processamento
        consulta.inProjetoAgricolaArea( ( List ) contexto.get( "PROJETOAGRICOLAAREALIST" ) );

        // Saida
        contexto.set( "LOCACAOLIST", consulta.list() );
    }
}
