/*
 * Fixed menu entry for visits that opens the visit screen, named by class name, with the caller's
 * parameters under request code RC_AGENDAMENTOS. Its sigla is fixed at "VST" and its label
 * defaults to "Visita", while the type id and color are set from outside.
 */
package com.dorrotec.sim3g.modulo.agenda.android.implv2.menuservice;

import android.app.Activity;

import com.dorrotec.android.api.activity.ActionBarActivity;

import java.util.HashMap;

public class AgendaV2MenuVisitaService implements IAgendaV2MenuService {

    private Long idTipoAgenda;
    private String sglTipoAgenda = "VST";
    private String label = "Visita";
    private String cor;

    @Override
    public void executar(ActionBarActivity mActivity, HashMap<String, Object> parametros) {
        // Starting the activity by its name means this class holds no compile-time reference to
        // the visit module's class.
        mActivity.iniciarActivityForResult("com.dorrotec.sim3g.modulo.demanda.android.api.geracaodemanda.visita.VisitaActivity", parametros, EAgendaV2MenuService.RC_AGENDAMENTOS);
    }

    @Override
    public String getLabel() {
        return label;
    }

    public int getOrdem() {
        return 0;
    }

    public void executar(Activity activity) {

    }

    public int getImage() {
        return 0;
    }

    public boolean seta() {
        return false;
    }

    public boolean isNegrito() {
        return false;
    }

    @Override
    public Long getIdTipoAgenda() {
        return idTipoAgenda;
    }

    @Override
    public void setIdTipoAgenda(Long idTipoAgenda) {
        this.idTipoAgenda = idTipoAgenda;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String getSglTipoAgenda() {
        return sglTipoAgenda;
    }

    /**
     * Ignores its argument, so getSglTipoAgenda always returns "VST".
     */
    @Override
    public void setSglTipoAgenda(String sglTipoAgenda) {
    }

    @Override
    public String getCor() {
        return cor;
    }

    @Override
    public void setCor(String cor) {
        this.cor = cor;
    }
}
