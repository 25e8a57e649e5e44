/*
 * Brings the billing-type links of the payment condition in CONDICAOPAGAMENTO in line with
 * TIPOCOBRANCALIST. The types already linked come from the billing-type DAO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoCobraCondPagamentoDAO;
import com.dorrotec.sim3g.dao.api.ITipoCobrancaDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoCobraCondPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Relaciona a condicao de pagamento aos seus tipo de cobransa
 *
 */
public class VinculaTipoCobrancaListComCondicaoPagamentoBO implements ICommand {

    /**
     * @inheritDoc
     */
    public void execute(Context contexto) throws Exception {
        CondicaoPagamento cp = (CondicaoPagamento) contexto.get("CONDICAOPAGAMENTO");
        ITipoCobrancaDAO daoTipoCobranca = (ITipoCobrancaDAO) DAOFactory.getDao(TipoCobranca.class);
        ITipoCobraCondPagamentoDAO dao = (ITipoCobraCondPagamentoDAO) DAOFactory.getDao(TipoCobraCondPagamento.class);
        // The current links are read once before any change, so both passes compare against the
        // starting state.
        List atuais = daoTipoCobranca.busca(cp);
        List tipoCobrancaList = (List) contexto.get("TIPOCOBRANCALIST");
        // Each type that disjuncao yields, with the wanted list first, gets a new link to the
        // condition.
        Iterator it = EntityListUtils.disjuncao(tipoCobrancaList, atuais).iterator();
        while (it.hasNext()) {
            TipoCobraCondPagamento tccp = new TipoCobraCondPagamento();
            tccp.setCondicaoPagamento(cp);
            tccp.setTipoCobranca((TipoCobranca) it.next());
            dao.persist(tccp);
        }
        // With the arguments swapped, each yielded type has its link found by type and condition,
        // then removed.
        it = EntityListUtils.disjuncao(atuais, tipoCobrancaList).iterator();
        while (it.hasNext()) {
            dao.remove(dao.busca( (TipoCobranca) it.next(), cp));
        }
    }
}
