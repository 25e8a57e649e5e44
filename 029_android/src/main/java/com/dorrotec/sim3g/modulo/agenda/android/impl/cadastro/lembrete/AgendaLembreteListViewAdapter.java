/*
 * Draws each reminder as one row reading remind-by, the chosen channels and the reminder time, and
 * keeps the single selected row for the screen. The frame reports taps through setSelectedView,
 * the activity reads the selection id to decide whether to show the remove menu item, and
 * removeSelectedItem drops the row at the last tapped position and sends its key to the activity.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro.lembrete;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaLembreteTO;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

public class AgendaLembreteListViewAdapter extends ArrayAdapter<AgendaLembreteTO> {

  private Context context;
  private List<AgendaLembreteTO> lembretes;
  private View selectedView;
  /**
   * Position of the last tapped row; removeSelectedItem picks the reminder by this, not by
   * idItemSelecionado.
   */
  private int lastPosition;
  private Long idItemSelecionado;
  /**
   * Vertical row padding in pixels, read from dp_16 in getView and reapplied to the highlighted
   * row.
   */
  private int dimensionPading;


  public AgendaLembreteListViewAdapter(Context context, int textViewResourceId, List<AgendaLembreteTO> lembretes) {
    // The built-in layout passed here is not used for rows, since getView builds its own.
    super(context, android.R.layout.simple_list_item_single_choice, lembretes);
    this.context = context;
    this.lembretes = lembretes;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A new row is built on every call and convertView is ignored.
    AgendaLembreteTO to = lembretes.get(position);

    LinearLayout layLembrete = new LinearLayout(context);
    layLembrete.setOrientation(LinearLayout.HORIZONTAL);
    layLembrete.setGravity(Gravity.CENTER_VERTICAL);
    layLembrete.setBackgroundColor(Color.TRANSPARENT);
    dimensionPading = (int) getContext().getResources().getDimension(R2.dimen.dp_16);
    layLembrete.setPadding(0, dimensionPading, 0, dimensionPading);
    
    WsLabel lblLembrarPor = new WsLabel(context , "standard.agenda.lembrar.por");
    lblLembrarPor.setTextColor(Color.BLACK);
    layLembrete.addView(lblLembrarPor);
    
    String email = to.getIdnEmail() ==1? "Email" : "";
    String mensagem = to.getIdnMensagem() ==1? "Mensagem" : "";
    String tipoLembretes = "";
   
    // Example: email 1 and message 0 gives a space, the email text and a space, and the label adds
    // one more leading space; with neither flag the label holds just a space.
    if((!email.equals("") && !mensagem.equals(""))) {
      tipoLembretes =   " " + AppMessages.get("standard.agenda.email") + " " + "," +" "+ AppMessages.get("standard.agenda.mensagem") +" "; 
    } else if(!email.equals("") && mensagem.equals("") ) {
      tipoLembretes =   " " + AppMessages.get("standard.agenda.email") + " "; 
    } else if(email.equals("") && !mensagem.equals("")) {
      tipoLembretes =   " " + AppMessages.get("standard.agenda.mensagem") + " "; 
    }
    WsLabel txtTipoLembrete = new WsLabel(context , " "+ tipoLembretes);
    txtTipoLembrete.setTextColor(Color.BLACK);
    txtTipoLembrete.setTypeface(null, Typeface.NORMAL);
    layLembrete.addView(txtTipoLembrete);
    
    WsLabel lblA = new WsLabel(context , "standard.agenda.a");
    lblA.setTextColor(Color.BLACK);
    layLembrete.addView(lblA);
    
    WsLabel txtDescricaoTempo = new WsLabel(context , " "+ to.getDescricaoTempo());
    txtDescricaoTempo.setTextColor(Color.BLACK);
    txtDescricaoTempo.setTypeface(null, Typeface.NORMAL);
    layLembrete.addView(txtDescricaoTempo);
    return layLembrete;
  }
  
  public void setSelectedView(View selectedView, int position, long id) {
    this.lastPosition = position;
    this.idItemSelecionado = id;
    // The previous highlight is cleared first, so at most one row is yellow.
    if (this.selectedView != null) {
      this.selectedView.setBackgroundColor(Color.TRANSPARENT);
    }

    this.selectedView = selectedView;
    this.selectedView.setBackgroundColor(Color.parseColor("#F9F979"));
    this.selectedView.setPadding(0, dimensionPading, 0, dimensionPading);
  }
  
  
  public Long getSelectedItemId() {
    return this.idItemSelecionado;
  }

  public void setSelectedItemId(Long id) {
    this.idItemSelecionado = id;
  }
  
  public void removeSelectedItem() {
    // The reminder is read before remove() because removing through the adapter also drops it from
    // the shared list.
    AgendaLembreteTO to = lembretes.get(lastPosition);
    remove(to);
    
    // The cast needs the adapter's context to be the reminder activity, which the frame supplies.
    AgendaCadastroLembreteActivity activity = (AgendaCadastroLembreteActivity) context;
    activity.removeLembrete(to.getChave());
    // Clearing the id makes getItemSelecionado return -1.
    idItemSelecionado = null;
  }

}
