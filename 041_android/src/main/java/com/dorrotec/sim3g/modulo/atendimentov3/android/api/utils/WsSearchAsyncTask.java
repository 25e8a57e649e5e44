/*
 * Filters a ComboTO list in the background and puts the matches into the ListView's
 * WsSearchDialogAdapter. onPreExecute disables and greys the list and shows a spinning drawable at
 * the right of the search field. doInBackground matches descriptions against the query, and
 * onPostExecute refills the adapter and restores the list and field. The flag set by stop is
 * checked in both loops.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

class WsSearchAsyncTask extends AsyncTask<String, Integer, List<ComboTO>> {

    private List<ComboTO> items;
    private ListView listView;
    private Context context;
    private TextView txtSearch;
    private boolean cancel = false;
    private String msgNenhumRegistroEncontrado;

    public WsSearchAsyncTask(Context context, List<ComboTO> items, TextView txtSearch, ListView listView) {
        this.items = items;
        this.context = context;
        this.txtSearch = txtSearch;
        this.listView = listView;
        this.msgNenhumRegistroEncontrado = AppMessages.get("nenhum.registro.encontrado");
    }

    /**
     * The flag lets the filtering loop and the adapter-filling loop exit early, on top of
     * AsyncTask's own cancel.
     */
    public void stop() {
        cancel = true;
        super.cancel(true);
    }

    @Override
    protected void onPreExecute() {
        listView.setEnabled(false);
        listView.setBackgroundColor(0xFFF1F1F1);

        // exibe o indicador de progresso a direita do campo de busca
        if (txtSearch.getCompoundDrawables()[2] == null) {
            Drawable res = context.getResources().getDrawable(R2.drawable.progress);
            Drawable[] old = txtSearch.getCompoundDrawables();
            txtSearch.setCompoundDrawablesWithIntrinsicBounds(old[0], old[1], res, old[3]);
            Animatable animation = (Animatable) txtSearch.getCompoundDrawables()[2];
            animation.start();
        }
    }

    @Override
    protected List<ComboTO> doInBackground(String... params) {
        ArrayList<ComboTO> list = new ArrayList<ComboTO>();
        for (ComboTO item : items) {
            if (cancel) {
                break;
            }
            String descricao = item.getDescricao().toUpperCase();
            // Only the description is uppercased, so the query must already be uppercase for a
            // case-blind match: "ARROZ" matches "Arroz tipo 1", but "arroz" does not.
            if (descricao.contains(params[0])) {
                list.add(item);
            }
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<ComboTO> result) {
        WsSearchDialogAdapter adapter = ((WsSearchDialogAdapter) listView.getAdapter());
        adapter.clear();
        if (result.size() > 0) {
            for (ComboTO item : result) {
                if (cancel) {
                    return;
                }
                adapter.add(item);
            }
        } else {
            // With no matches, a single placeholder row is shown, with id Long.MIN_VALUE and the
            // "no records found" message.
            adapter.add(new ComboTO(Long.MIN_VALUE, msgNenhumRegistroEncontrado));
        }
        adapter.notifyDataSetChanged();
        listView.setEnabled(true);
        // Removes the grey background set in onPreExecute, and the next lines take the spinner off
        // the search field.
        listView.setBackgroundDrawable(null);
        Drawable[] old = txtSearch.getCompoundDrawables();
        txtSearch.setCompoundDrawablesWithIntrinsicBounds(old[0], old[1], null, old[3]);
    }
}
