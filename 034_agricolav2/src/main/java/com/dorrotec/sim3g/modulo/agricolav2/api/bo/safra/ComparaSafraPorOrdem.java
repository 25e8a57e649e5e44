/*
 * Safra comparator that adds nothing to ComparaEntidadesPorOrdem; it only calls the superclass's
 * default constructor.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.safra;

import com.dorrotec.entity.util.api.comparator.ComparaEntidadesPorOrdem;

public class ComparaSafraPorOrdem extends ComparaEntidadesPorOrdem {
    public ComparaSafraPorOrdem() {
        super();
    }
}
