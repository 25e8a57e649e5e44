/*
 * Loads the data that approval-observation checks need. One method gets the validation records of
 * a survey through a DAO obtained from DAOFactory. The other gets the stored answer text for one
 * question within one survey result. The two lookups share no state, so they can be called in any
 * order.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.service;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.dao.api.IPesquisaPergTipoValidDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergTipoValid;

import java.util.List;

public final class BuscasValidacaoObservacaoAprovacao {


    public List<PesquisaPergTipoValid> buscarValidacoesPorPesquisa(Long idPesquisa) throws Exception {
        // The factory's result is cast to the specific DAO interface, so a DAO of another type
        // would fail here with a ClassCastException.
        final IPesquisaPergTipoValidDAO dao = (IPesquisaPergTipoValidDAO)DAOFactory.getDao(PesquisaPergTipoValid.class);
        return dao.buscarValidacoesPorPesquisa(idPesquisa);
    }

    public String buscarResposaPerguntaValidavel(long idPesquisaPergunta, long idPesquisaResultado) throws DAOException  {
        final QueryBuilder<IQueryBuilder> inQBuilder = new QueryBuilder(PesquisaPergResultado.class);
        inQBuilder.field("pesquisaResultado.idPesquisaResultado", idPesquisaResultado);
        inQBuilder.field("pesquisaPergunta.idPesquisaPergunta", idPesquisaPergunta);

        final QueryBuilder<IQueryBuilder> qBuilder = new QueryBuilder(PesquisaPergResulOpcao.class);
        // The inner builder selects PesquisaPergResultado rows that match both the result id and
        // the question id. The ids of those rows become the IN set here, so only options belonging
        // to that parent row are searched.
        qBuilder.in("pesquisaPergResultado.idPesquisaPergResultado", inQBuilder);

        final PesquisaPergResulOpcao resultado = (PesquisaPergResulOpcao) qBuilder.getUniqueResult(false, true, false);
        // When no option matches, the caller receives a null description rather than an exception.
        return resultado == null ? null : resultado.getRespostaDescricao();
    }

}
