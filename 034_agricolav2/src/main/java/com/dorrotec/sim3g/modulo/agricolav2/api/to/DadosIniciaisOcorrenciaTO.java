/*
 * Carries the two option lists for the comprometimento and estagio combos of an ocorrencia form.
 * The class only stores the lists and hands them back.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DadosIniciaisOcorrenciaTO {

    /**
     * Stays null until setComprometimento is called.
     */
    private List<ComboTO> comprometimento;
    private List<ComboTO> estagio;

    /**
     * @return the comprometimento
     */
    public List<ComboTO> getComprometimento() {
        return comprometimento;
    }

    /**
     * @param comprometimento the comprometimento to set
     */
    public void setComprometimento(List<ComboTO> comprometimento) {
        this.comprometimento = comprometimento;
    }

    public List<ComboTO> getEstagio() {
        return estagio;
    }

    public void setEstagio(List<ComboTO> estagio) {
        this.estagio = estagio;
    }

}
