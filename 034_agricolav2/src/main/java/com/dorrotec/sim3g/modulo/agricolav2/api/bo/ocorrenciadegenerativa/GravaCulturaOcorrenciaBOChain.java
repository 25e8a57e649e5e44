/*
 * Saves the set of cultures chosen for an occurrence. The first command converts ids into
 * CULTURALIST when needed. The second compares that list with the occurrence's current links and
 * applies the differences.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciadegenerativa;

import com.dorrotec.bo.api.ACommandChain;

public class GravaCulturaOcorrenciaBOChain extends ACommandChain {

    @Override
    protected void prepare() {
        add(new BuscaCulturaListPorIdsBO());
        add(new SeparaListaOcorrenciaCulturaPermissaoBO());
    }

}
