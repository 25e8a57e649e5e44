/*
 * Maps an agenda event's origin code to the screen that opens it. getService finds the constant
 * whose code matches, ignoring case, and abrirTela on that constant starts the screen. EVENTO
 * opens the event activity with the facade key, the event id and the invite flag. VISITA opens the
 * visit activity with the event's origin id and the invite flag.
 */
package com.dorrotec.sim3g.modulo.agenda.android.implv2.menuservice;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.sim3g.entity.api.enums.EAgendaModuloOrigem;
import com.dorrotec.util.api.to.IAgendaV2EventoTO;

import java.util.HashMap;

public enum EAgendaV2MenuService {

    EVENTO("EVNT") {

        @Override
        public void abrirTela(ActionBarActivity mActivity, Long key, IAgendaV2EventoTO event) {
            HashMap<String, Object> parametros = new HashMap<String, Object>();
            parametros.put("key", key);
            parametros.put("idAgenda", event.getId());
            parametros.put("isConvite", event.isConvite());
            mActivity.iniciarActivityForResult("com.dorrotec.sim3g.modulo.agenda.android.implv2.evento.AgendaV2EventoActivity", parametros, EAgendaV2MenuService.RC_AGENDAMENTOS);
        }
    },

    VISITA(EAgendaModuloOrigem.VISITA.getSglOrigem()) {

        @Override
        public void abrirTela(ActionBarActivity mActivity, Long key, IAgendaV2EventoTO event) {
            HashMap<String, Object> parametros = new HashMap<String, Object>();
            // Visits are opened by their origin id, not by the agenda id, and they get no facade
            // key.
            parametros.put("idVisita", event.getIdOrigem());
            parametros.put("isConvite", event.isConvite());
            mActivity.iniciarActivityForResult("com.dorrotec.sim3g.modulo.demanda.android.api.geracaodemanda.visita.VisitaActivity", parametros, EAgendaV2MenuService.RC_VISITA);
        }

    };

    /**
     * Request codes for the started screens: 100 for events and the menu entries, 200 for visits.
     */
    public static final int RC_AGENDAMENTOS = 100;
    public static final int RC_VISITA = 200;

    private String sglOrigem;

    EAgendaV2MenuService(String sglOrigem) {
        this.sglOrigem = sglOrigem;
    }

    public abstract void abrirTela(ActionBarActivity mActivity, Long key, IAgendaV2EventoTO event);

    /**
     * Returns null for a null code or for one that matches no constant; for example, "evnt"
     * returns EVENTO.
     */
    public static EAgendaV2MenuService getService(String sglOrigem) {
        if (sglOrigem != null) {
            EAgendaV2MenuService[] values = EAgendaV2MenuService.values();
            for (EAgendaV2MenuService value : values) {
                if (value.sglOrigem.equalsIgnoreCase(sglOrigem)) {
                    return value;
                }
            }
            return null;
        } else {
            return null;
        }
    }

}
