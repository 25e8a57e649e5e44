/*
 * Lists a day's justification records, one row each, showing the registration date followed by the
 * absence start and end. Each row has a trash icon that deletes its record after a confirmation
 * dialog. Rows are built in code rather than inflated, with fixed view ids that a ViewHolder uses
 * to find the label and icons again when a row is recycled. Deleting goes through
 * RegistroRelatorioDiaActivity.removerJustificativa, which removes the record and reloads the list
 * for the day fragment.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.util.api.date.DateUtil;

import java.util.List;

public class RegistroRelatorioDiaJustificativaListViewAdapter extends ArrayAdapter<RegistroPonto> {
	private RegistroRelatorioDiaActivity activity;
	/**
	 * This is the same list given to the superclass; getCount and getView read from this
	 * reference.
	 */
	private List<RegistroPonto> lista;

	public RegistroRelatorioDiaJustificativaListViewAdapter(RegistroRelatorioDiaActivity activity, List<RegistroPonto> lista) {
		super(activity, android.R.layout.simple_dropdown_item_1line, lista);
		this.activity = activity;
		this.lista = lista;
	}
	
	@Override
	public int getCount(){
		return lista.size();
	}
	
	private class ViewHolder {
		/**
		 * These ids are set on the row views in getLayout so that findViewById can locate them
		 * inside a row.
		 */
		public static final int ID_JUSTIFICATIVA = 1;
		public static final int ID_IMG_LIXEIRA = 3;
		public static final int ID_IMG_CALENDARIO = 5;

		TextView lbJustificativa;
		ImageView imgLixeira, imgCalendario;
	};

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		final RegistroPonto registro = lista.get(position);

		ViewHolder holder;
		// A new row is built only when no recycled view is offered, and the holder is stored as
		// the tag so later calls skip the lookups.
		if (convertView == null) {
			convertView = getLayout(registro);
			holder = new ViewHolder();
			holder.lbJustificativa = (TextView) convertView.findViewById(ViewHolder.ID_JUSTIFICATIVA);

			holder.imgLixeira = (ImageView) convertView.findViewById(ViewHolder.ID_IMG_LIXEIRA);
			holder.imgCalendario = (ImageView) convertView.findViewById(ViewHolder.ID_IMG_CALENDARIO);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The text is set on every call because a recycled row may have shown another record.
		holder.lbJustificativa.setText(DateUtil.dateToString(registro.getDataRegistro()) + " " +registro.getHoraInicioAusencia() + " - " + registro.getHoraFimAusencia());

		// The trash listener is rebound on every call, so it deletes the record now shown rather
		// than the one the row was built for.
		configureAction(holder, registro);

		return convertView;
	}

	private void configureAction(ViewHolder holder, final RegistroPonto registro) {
		holder.imgLixeira.setOnClickListener(new View.OnClickListener() {
			  public void onClick(View v) {
				  // The arguments are message keys; removal happens only when the user picks OK.
				  WsDialog.showConfirmation("alerta.confirmar.remocao", "alerta.remover.justificativa", new DialogOnResultListener(){
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						if(result == EButtonResult.OK){
							try{
								activity.removerJustificativa(registro);
							}catch(Exception e){
							}
						}
					}
				  });
			  }
			});	
	}
	

	private View getLayout(RegistroPonto registro) {
		LinearLayout layRoot = new LinearLayout(activity);
		layRoot.setOrientation(LinearLayout.HORIZONTAL);
		layRoot.setGravity(Gravity.CENTER);

		WsLabel lblJustificativa = new WsLabel(activity);
		lblJustificativa.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL);
		lblJustificativa.setId(ViewHolder.ID_JUSTIFICATIVA);
		lblJustificativa.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);

		ImageView imgLixeira = new ImageView(activity);
		imgLixeira.setImageResource(R2.drawable.ic_mono_remover);
		imgLixeira.setId(ViewHolder.ID_IMG_LIXEIRA);
		imgLixeira.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_0F);

		layRoot.addView(lblJustificativa);
		layRoot.addView(imgLixeira);
		
		// Further row setup is delegated to RegistroListaJustificativaListView, using the record
		// this row is created for.
		RegistroListaJustificativaListView.configureActionLayout(activity, layRoot, registro);
		
		return layRoot;
	}

}
