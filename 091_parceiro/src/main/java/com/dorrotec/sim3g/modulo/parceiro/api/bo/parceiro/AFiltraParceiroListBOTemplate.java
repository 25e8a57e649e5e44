/*
 * Base for commands that filter partner lists by primary key. It fixes the list's context key to
 * PARCEIROLIST and takes the comparator from subclasses.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.template.FiltraPorPrimaryKeyListBOTemplate;
import com.dorrotec.entity.util.api.comparator.EntityComparator;

public abstract class AFiltraParceiroListBOTemplate extends FiltraPorPrimaryKeyListBOTemplate {
    public AFiltraParceiroListBOTemplate(EntityComparator comparador) {
        super(comparador);
    }

    /**
     * Final, so every subclass works on the same key.
     */
    protected final String getKey() {
        return "PARCEIROLIST";
    }
}
