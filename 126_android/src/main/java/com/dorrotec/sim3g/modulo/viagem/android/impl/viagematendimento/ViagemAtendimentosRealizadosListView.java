/*
 * Shows the realizados attendances as a list. Each row carries data, cliente, matricula and local
 * labels, plus a check box that is ticked when the attendance has a trip id. The inner adapter
 * keeps its own list, which atualizarLista replaces and atualizarAtendimento patches after facade
 * events. When the activity reports the trip as editable, ticking a box asks the activity to link
 * the attendance and unticking asks it to unlink. The facade's listener then drives the refresh
 * through the frame.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagematendimento;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ViagemAtendimentosRealizadosListView extends ListView {
	protected ViagemAtendimentoActivity activity;
	protected ViagemAtendimentosRealizadosAdapter adapter;

	/**
	 * Construtor.
	 * 
	 * @param context
	 */
	public ViagemAtendimentosRealizadosListView(Context context) {
		super(context);
		// The context must be a ViagemAtendimentoActivity, or this cast fails. It is assigned
		// before the adapter is built because the adapter's constructor reads this field.
		activity = (ViagemAtendimentoActivity) context;

		// Starts with an empty list, so getCount is 0 until atualizarLista supplies data.
		adapter = new ViagemAtendimentosRealizadosAdapter(android.R.layout.simple_dropdown_item_1line, new ArrayList<ViagemAtendimentoTO>());
		setAdapter(adapter);
		setCacheColorHint(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		setFastScrollEnabled(true);
	}
	
	/**
	 * Atualiza a lista.
	 * 
	 * @param atendimentos
	 */
	public void atualizarLista(List<ViagemAtendimentoTO> atendimentos) {
		// Keeps the given list itself, so later set calls in atualizarAtendimento write into the
		// caller's list.
		adapter.atendimentos = atendimentos;
		adapter.notifyDataSetChanged();
	}

	public void atualizarAtendimento(ViagemAtendimentoTO atendimento) {
		// Finds the row by key. If it is absent, pos is -1 and nothing is replaced, but the list
		// is still told to refresh.
		int pos = adapter.getPosition(atendimento.getPk());
		if (pos >= 0) {
			adapter.atendimentos.set(pos, atendimento);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Adapter para a lista de atendimentos realizados.
	 */
	protected class ViagemAtendimentosRealizadosAdapter extends ArrayAdapter<ViagemAtendimentoTO> {
		/**
		 * Backs getItem and getCount directly. The ArrayAdapter base is built without items, so
		 * its own storage stays empty.
		 */
		protected List<ViagemAtendimentoTO> atendimentos;

		/**
		 * Construtor padrao.
		 * 
		 * @param textViewResourceId
		 * @param atendimentos
		 */
		public ViagemAtendimentosRealizadosAdapter(int textViewResourceId, List<ViagemAtendimentoTO> atendimentos) {
			super(ViagemAtendimentosRealizadosListView.this.activity, textViewResourceId);
			this.atendimentos = atendimentos;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call builds a new row with getLayout and finds its labels by the fixed ids that
			// getLayout assigned.
			final ViagemAtendimentoTO atendimento = atendimentos.get(position);

			final ViewHolder viewHolder = new ViewHolder();
			View layout = getLayout(atendimento);
			viewHolder.lblData = (WsLabel) layout.findViewById(ViewHolder.ID_DATA);
			viewHolder.lblCliente = (WsLabel) layout.findViewById(ViewHolder.ID_CLIENTE);
			viewHolder.lblMatricula = (WsLabel) layout.findViewById(ViewHolder.ID_MATRICULA);
			viewHolder.lblLocal = (WsLabel) layout.findViewById(ViewHolder.ID_LOCAL);
			viewHolder.ckbChecked = (WsCheckBox) layout.findViewById(ViewHolder.ID_CHECKED);
			layout.setTag(viewHolder);

			viewHolder.lblData.setText(DateUtil.dateToString(atendimento.getData()));
			viewHolder.lblCliente.setText(atendimento.getCliente());
			viewHolder.lblMatricula.setText(atendimento.getMatricula());
			viewHolder.lblLocal.setText(atendimento.getLocal());
			
			// A null trip id means the attendance is not linked, so the box is cleared; any trip
			// id ticks it.
			if (atendimento.getIdViagem() == null){
				viewHolder.ckbChecked.setChecked(false);
			}else{
				viewHolder.ckbChecked.setChecked(true);
			}
			
			return layout;
		}

		@Override
		public ViagemAtendimentoTO getItem(int position) {
			return atendimentos.get(position);
		}

		@Override
		public int getCount() {
			return atendimentos.size();
		}
		
		/**
		 * A linear scan by key that returns the index of the first match, or -1 if there is none.
		 * For example, keys [a, b, c] searched for b give 1.
		 */
		public int getPosition(ViagemAtendimentoTO viagemAtendimento) {
			int count = 0;
			for (final ViagemAtendimentoTO atendimento : atendimentos) {
				if (atendimento.getPk().equals(viagemAtendimento.getPk())) {
					return count;
				}
				count ++;
			}
			return -1;
		}

		/**
		 * The same scan, keyed directly by the id string; atualizarAtendimento uses this overload.
		 */
		public int getPosition(String idAtendimento) {
			int count = 0;
			for (final ViagemAtendimentoTO atendimento : atendimentos) {
				if (atendimento.getPk().equals(idAtendimento)) {
					return count;
				}
				count++;
			}
			return -1;
		}
		
		private View getLayout(final ViagemAtendimentoTO atendimento) {
			WsLinearLayout layPrincipal = new WsLinearLayout(activity);
			layPrincipal.setOrientation(WsLinearLayout.HORIZONTAL);
			layPrincipal.setVerticalGravity(Gravity.CENTER);


			WsLinearLayout layCheckBox = new WsLinearLayout(activity);			
			layCheckBox.setGravity(Gravity.CENTER_VERTICAL);
			
			final WsCheckBox ckbVinculado = new WsCheckBox(getContext());
			ckbVinculado.setId(ViewHolder.ID_CHECKED);
			
			// Click handling is attached only when the activity reports the trip as editable.
			if (activity.isEditavel()) {
				ckbVinculado.setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {
					@Override
					public void onClickHandler(final View view) throws Exception {
						// Disables the box while the change is handled, so repeated taps on the
						// same row are blocked.
						ckbVinculado.setEnabled(false);
						view.setEnabled(false);
						
						new WsViewTask(ViagemAtendimentosRealizadosListView.this.activity, "carregando.pontuado") {
							@Override
							protected Void doInBackground(Void... params) {
								synchronized (this) {
									// The link change is posted to the UI thread with
									// runOnUiThread.
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											try {
												// Links only when the attendance has no trip yet and
												// the box is now ticked, and any untick unlinks. A
												// tick on an already linked attendance changes
												// nothing.
												if (atendimento.getIdViagem() == null && ckbVinculado.isChecked()) {
													try {
														ViagemAtendimentosRealizadosListView.this.activity.adicionarAtendimento(atendimento.getPk());
													} catch (Exception e) {
														AndroidExceptionHandler.handle(e);
													}												
												} else if (!ckbVinculado.isChecked()) {
													ViagemAtendimentosRealizadosListView.this.activity.removerAtendimento(atendimento.getPk());
												} 
											} catch (Exception e) {
												AndroidExceptionHandler.handle(e);
											}
										}
									});
								}
								return null;
							}
						};
						// Re-enables the clicked view before the listener returns.
						view.setEnabled(true);
					}
				});
			} else {
				ckbVinculado.setClickable(true);
			}
			
			// -1 is MATCH_PARENT, used here for both width and height.
			layCheckBox.addView(ckbVinculado,-1,-1);
			
			
			
			WsLinearLayout layDados = new WsLinearLayout(activity);
			layDados.setOrientation(WsLinearLayout.VERTICAL);

			WsLinearLayout layData = new WsLinearLayout(activity);
			layData.setOrientation(LinearLayout.HORIZONTAL);
			// Each field pairs a caption label with a value label, and the value label's id lets
			// getView find and fill it.
			WsLabel labelData = new WsLabel(activity, "data", true);
			labelData.setPadding(0, 0, 5, 0);
			WsLabel lblData = new WsLabel(activity);
			lblData.setTypeface(null, Typeface.NORMAL);
			lblData.setId(ViewHolder.ID_DATA);
			layData.addView(labelData);
			layData.addView(lblData);
			layDados.addView(layData);

			WsLinearLayout layCliente = new WsLinearLayout(activity);
			layCliente.setOrientation(LinearLayout.HORIZONTAL);
			WsLabel labelCliente = new WsLabel(activity, "cliente", true);
			labelCliente.setPadding(0, 0, 5, 0);
			WsLabel lblCliente = new WsLabel(activity);
			lblCliente.setTypeface(null, Typeface.NORMAL);
			lblCliente.setId(ViewHolder.ID_CLIENTE);
			layCliente.addView(labelCliente);
			layCliente.addView(lblCliente);
			layDados.addView(layCliente);

			WsLinearLayout layMatricula = new WsLinearLayout(activity);
			layMatricula.setOrientation(LinearLayout.HORIZONTAL);
			WsLabel labelMatricula = new WsLabel(activity, "matricula", true);
			labelMatricula.setPadding(0, 0, 5, 0);
			WsLabel lblMatricula = new WsLabel(activity);
			lblMatricula.setTypeface(null, Typeface.NORMAL);
			lblMatricula.setId(ViewHolder.ID_MATRICULA);
			layMatricula.addView(labelMatricula);
			layMatricula.addView(lblMatricula);
			layDados.addView(layMatricula);
			
			WsLinearLayout layLocal = new WsLinearLayout(activity);
			layLocal.setOrientation(LinearLayout.HORIZONTAL);
			WsLabel labelLocal = new WsLabel(activity, "local", true);
			labelLocal.setPadding(0, 0, 5, 0);
			WsLabel lblLocal = new WsLabel(activity);
			lblLocal.setTypeface(null, Typeface.NORMAL);
			lblLocal.setId(ViewHolder.ID_LOCAL);
			layLocal.addView(labelLocal);
			layLocal.addView(lblLocal);
			layDados.addView(layLocal);
			
			// Weight 0 keeps the check box at its natural width, while weight 1 gives the data
			// column all the remaining space.
			layPrincipal.addView(layCheckBox, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,0.0F));
			layPrincipal.addView(layDados, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,1.0F));
			
			return layPrincipal;
		}

		protected class ViewHolder {
			WsLabel lblData;
			WsLabel lblCliente;
			WsLabel lblMatricula;
			WsLabel lblLocal;
			WsCheckBox ckbChecked;
			
			/**
			 * Row-local view ids, set in getLayout and looked up in getView; they must stay
			 * distinct within a row.
			 */
			public static final int ID_DATA = 0;
			public static final int ID_CLIENTE = 1;
			public static final int ID_MATRICULA = 2;
			public static final int ID_LOCAL = 3;
			public static final int ID_CHECKED = 4;
			
		}
	}
}
