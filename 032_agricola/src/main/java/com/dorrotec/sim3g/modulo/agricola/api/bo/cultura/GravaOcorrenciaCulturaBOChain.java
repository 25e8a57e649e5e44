package com.dorrotec.sim3g.modulo.agricola.api.bo.cultura;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePorClasseEIdBO;
import com.dorrotec.bo.api.util.entidade.ConversorBO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.modulo.agricola.api.bo.BuscaOcorrenciaDegenerativaListPorIdsBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.receituarioagronomico.BuscaOcorrenciaDegenerativaListPorCulturaBO;

/**
 * Bo responsÃ¡vel por criar as associaÃ§Ãµes de ocorrencias com uma cultura.
 */
public class GravaOcorrenciaCulturaBOChain extends ACommandChain {

    /**
     * {@inheritDoc}
     */
    protected void prepare() {

        // Busca a cultura para a graviÃ§Ã£o
        add(new BuscaEntidadePorClasseEIdBO(null, Cultura.class, "CULTURA"));

        // Recuperamos todos as ocorrÃªncias atuais da cultura
        add(new BuscaOcorrenciaDegenerativaListPorCulturaBO());
        // The current links are copied to OCORRENCIALISTANTIGA before the next search replaces
        // OCORRENCIADEGENERATIVALIST.
        add(new ConversorBO().add("OCORRENCIADEGENERATIVALIST", "OCORRENCIALISTANTIGA", true));

        // Finalmente vamos recuperar todas as ocorrencia atuais
        add(new BuscaOcorrenciaDegenerativaListPorIdsBO());
        // The searched occurrences become the desired state in OCORRENCIALISTATUAL. Both lists
        // must exist before the sync step.
        add(new ConversorBO().add("OCORRENCIADEGENERATIVALIST", "OCORRENCIALISTATUAL"));

        // Vamos realizar a associaÃ§Ã£o dos objetos com as culturas
        add(new GravaOcorrenciaCulturaListBO());
    }
}
