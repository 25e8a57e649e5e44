/*
 * Inflates the visit layout, loads the Visita whose primary key is the idVisita extra, and copies
 * its partner name, place, planned date and status description into four text views. The visit
 * type's description, when present, becomes the title. The action bar's home item closes the
 * activity.
 */
package com.dorrotec.sim3g.modulo.demanda.android.api.geracaodemanda.visita;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.dorrotec.R;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Visita;
import com.dorrotec.util.api.date.DateUtil;

/**
 * A demand visit, as the agenda opens it (EAgendaV2MenuService.VISITA, with idVisita): shows the
 * visit that the synced data hold, its type as the title; back returns to the agenda, which
 * reloads.
 */
public class VisitaActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demanda_visita);
        try {
            // A missing extra looks up key 0. If the lookup gives null, the next line throws, and
            // the catch below handles it.
            Visita visita = (Visita) DAOFactory.getDao(Visita.class).findByPk(getIntent().getLongExtra("idVisita", 0L));
            // Without a type, the default title stays.
            if (visita.getVisitaTipo() != null) {
                setTitle(visita.getVisitaTipo().getDescricao());
            }
            ((TextView) findViewById(R.id.visita_parceiro)).setText(visita.getNomeParceiro());
            ((TextView) findViewById(R.id.visita_local)).setText(visita.getLocalParceiro());
            ((TextView) findViewById(R.id.visita_data_prevista)).setText(visita.getDataPrevista() != null ? DateUtil.dateToString(visita.getDataPrevista()) : null);
            ((TextView) findViewById(R.id.visita_situacao)).setText(visita.getVisitaSituacao() != null ? visita.getVisitaSituacao().getDescricao() : null);
        } catch (Throwable e) {
            // Catches Throwable, errors included. Fields set before the failure keep their values,
            // and the rest keep what the layout gave them.
            AndroidExceptionHandler.handle(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes this activity. Every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
