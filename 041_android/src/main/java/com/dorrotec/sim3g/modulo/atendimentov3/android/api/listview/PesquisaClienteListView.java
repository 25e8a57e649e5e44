/*
 * Lists the surveys for the current client and place, and opens the survey-answering activity when
 * a row is tapped. The constructor builds the adapter over an empty list and then loads at once.
 * Each load swaps the list into the adapter and sets the height to 60dp per row plus dividers, so
 * every row shows. A tap loads the answering activity by class name through a custom class loader.
 * It passes the survey's ids, the activity's edit permission for that result and question number
 * 1, and starts the activity for a result.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.PesquisaClienteAdapter;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.EPesquisaSgl;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PesquisaClienteListView extends ListView implements AdapterView.OnItemClickListener {

	private AtendimentoActivity activity;
	private PesquisaClienteAdapter adapter;
	private List<PesquisaTO> pesquisaClienteList = new ArrayList<PesquisaTO>(0);

	public PesquisaClienteListView(AtendimentoActivity atividade) {
		super(atividade);
		this.activity = atividade;

		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setBackgroundColor(Color.TRANSPARENT);
		setCacheColorHint(Color.TRANSPARENT);

		setOnItemClickListener(this);

		adapter = new PesquisaClienteAdapter(atividade, pesquisaClienteList);
		setAdapter(adapter);
		// Gives a zero height until the load on the next line fills the adapter.
		setListViewHeightBasedOnChildren();
		// Loading inside the constructor means the activity's client and place ids must already be
		// set when this view is created.
		atualizarPesquisasRealizadas();
	}

	public void atualizarPesquisasRealizadas() {
		try {
			pesquisaClienteList = activity.getController().buscaPesquisaCliente(activity.getIdCliente(), activity.getIdLocal());
			adapter.setItemList(pesquisaClienteList);
			adapter.notifyDataSetChanged();
			setListViewHeightBasedOnChildren();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		
	}
	
	private void setListViewHeightBasedOnChildren() {
	    // Same formula as the height step before it. For example, 2 surveys at 90px per row with
	    // 2px dividers give 180 + 4 = 184px.
	    int totalHeight = (int) getContext().getResources().getDimension(R2.dimen.dp_60) * adapter.getCount();
	    ViewGroup.LayoutParams params = getLayoutParams(); 
	    params.height = totalHeight + (getDividerHeight() * adapter.getCount());
	    setLayoutParams(params);
	    requestLayout();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // The activity class is found by name at run time. If it cannot be found, the
                // failure is reported and nothing opens.
                Class<?> activityClass = ActivityClassLoader.customClassLoader.loadClass("com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaperguntav2.PesquisaPerguntaActivity");
                HashMap<String, Object> parametros = new HashMap<>();
                // The survey pk is stored as is, while the result id and question number are
                // turned into strings.
                PesquisaTO pesquisa = adapter.getItem(position);
                //ID_PESQUISA
                parametros.put(EPesquisaSgl.ID_PESQUISA.toString(), pesquisa.getPk());
                //ID_PESQUISA_RESULTADO
                parametros.put(EPesquisaSgl.ID_PESQUISA_RESULTADO.toString(), ""+pesquisa.getIdPesquisaResultado());
				//PERMITE_EDITAR_PESQUISA_RESULTADO
				parametros.put(EPesquisaSgl.PERMITE_EDITAR_PESQUISA_RESULTADO.toString(), activity.permiteEditarPesquisaResultado(pesquisa.getIdPesquisaResultado()).toString());
                //PERGUNTA_NUMERO
                parametros.put(EPesquisaSgl.PERGUNTA_NUMERO.toString(), String.valueOf(1));

                // The result of this screen comes back to the activity under request code 2222.
                activity.iniciarActivityForResult(activityClass, parametros, 2222);
            } catch (ClassNotFoundException e) {
                AndroidExceptionHandler.handle(e);
            }
	}

}
