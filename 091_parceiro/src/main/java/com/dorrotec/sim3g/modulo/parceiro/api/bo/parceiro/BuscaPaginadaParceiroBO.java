/*
 * Runs the paginated partner search. The APaginacaoBO base drives the paging, and this subclass
 * only builds the query from the optional NOME and TIPOPARCEIRO entries.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.paginacao.APaginacaoBO;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IParceiroConsulta;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;

/**
 * Busca paginacao para a consulta de parceiro.
 */
public class BuscaPaginadaParceiroBO extends APaginacaoBO {

    public BuscaPaginadaParceiroBO(String stateKey) throws BusinessObjectException {
        // The caller's state key and PARCEIROLIST are handed to the base class.
        super(stateKey, "PARCEIROLIST");
    }

    protected IConsulta configuraConsulta(Context contexto) throws Exception {

        IParceiroConsulta consulta = (IParceiroConsulta) getConsulta(Parceiro.class);

        // Each filter is added only when its entry is present. With neither, no filter is added
        // here.
        String nome = (String) contexto.getUnsafe("NOME");
        if (nome != null) {
            // The second argument is false. Elsewhere in this package that position receives the
            // starts-with flag.
            consulta.nome(nome, false);
        }

        TipoParceiro tipoParceiro = (TipoParceiro) contexto.getUnsafe("TIPOPARCEIRO");
        if (tipoParceiro != null) {
            consulta.tipoParceiro(tipoParceiro);
        }

        return consulta;
    }
}
