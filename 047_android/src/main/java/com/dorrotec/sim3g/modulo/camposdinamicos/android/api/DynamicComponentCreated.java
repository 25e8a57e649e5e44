/*
 * Pairs the views built for one dynamic field with that field's CampoDinamicoTO, both fixed in the
 * constructor and read back through getters.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.android.api;

import android.view.View;

import com.dorrotec.sim3g.modulo.camposdinamicos.api.to.CampoDinamicoTO;

import java.util.List;

public class DynamicComponentCreated {
    private List<View> viewList;
    private CampoDinamicoTO campoTO;

    public DynamicComponentCreated(List<View> viewList, CampoDinamicoTO campoTO) {
        this.viewList = viewList;
        this.campoTO = campoTO;
    }

    /**
     * Returns the stored list itself, so callers see any later change to it.
     */
    public List<View> getViewList() {
        return viewList;
    }

    public CampoDinamicoTO getCampoTO() {
        return campoTO;
    }
}
