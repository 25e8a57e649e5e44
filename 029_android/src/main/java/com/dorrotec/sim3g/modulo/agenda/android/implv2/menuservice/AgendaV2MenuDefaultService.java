/*
 * Menu entry for an agenda type that opens the event screen. The type id, label, sigla and color
 * are plain properties, set by the four-argument constructor or by the setters. executar starts
 * AgendaV2EventoActivity with the caller's parameters under request code RC_AGENDAMENTOS.
 */
package com.dorrotec.sim3g.modulo.agenda.android.implv2.menuservice;

import android.app.Activity;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.evento.AgendaV2EventoActivity;

import java.util.HashMap;

public class AgendaV2MenuDefaultService implements IAgendaV2MenuService {

    // Inicializo em vazio, para nao aparecer como null o label
    private String label = "";
    private Long idTipoAgenda;
    private String sglTipoAgenda;
    private String cor;

    public AgendaV2MenuDefaultService() {

    }

    public AgendaV2MenuDefaultService(Long idTipoAgenda, String descricao, String sglTipoAgenda, String cor) {
        this.idTipoAgenda = idTipoAgenda;
        // The descricao argument becomes the label. Passing null here replaces the empty default
        // with null.
        this.label = descricao;
        this.sglTipoAgenda = sglTipoAgenda;
        this.cor = cor;
    }

    @Override
    public void executar(ActionBarActivity mActivity, HashMap<String, Object> parametros) {
        // The parameter map is passed on unchanged; this entry adds nothing of its own to it, not
        // even its type id.
        mActivity.iniciarActivityForResult(AgendaV2EventoActivity.class, parametros, EAgendaV2MenuService.RC_AGENDAMENTOS);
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
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Order 1, where the visit entry returns 0.
     */
    public int getOrdem() {
        return 1;
    }

    /**
     * The single-Activity form of executar does nothing; only the ActionBarActivity form opens a
     * screen.
     */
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
    public String getSglTipoAgenda() {
        return sglTipoAgenda;
    }

    @Override
    public void setSglTipoAgenda(String sglTipoAgenda) {
        this.sglTipoAgenda = sglTipoAgenda;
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
