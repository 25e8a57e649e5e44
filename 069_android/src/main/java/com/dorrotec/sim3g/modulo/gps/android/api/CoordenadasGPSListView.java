/*
 * Shows the points of a GPSActivity as a list, one row per point with altitude, latitude and
 * longitude in degrees, minutes and seconds, plus a countdown index. The constructor casts its
 * context to GPSActivity, so the view only works inside that activity. A tap passes the row
 * position to the activity for editing. A long press opens a menu to remove one point or all
 * points. Removals change the adapter's list in place, record the keys of removed points in the
 * activity, re-bind the list through atualizaLista and hand that same list back to the activity's
 * frame.
 */
package com.dorrotec.sim3g.modulo.gps.android.api;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemClickListener;
import com.dorrotec.android.view.listener.AdapterOnItemLongClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsTableLayout;
import com.dorrotec.sim3g.modulo.gps.api.PontoGpsUtils;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class CoordenadasGPSListView extends ListView {

	/**
	 * Owning activity: the context for every row widget and the target of the edit and delete
	 * callbacks.
	 */
	GPSActivity activity;
	/**
	 * Replaced by atualizaLista, so getAdapter returns null until that method has been called
	 * once.
	 */
	CoordenadasGPSAdapter adapter;

	/**
	 * Returns the concrete adapter type so callers can reach its list without a cast.
	 */
	@Override
	public CoordenadasGPSAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Intancia o objeto
	 * 
	 * @param context
	 */
	public CoordenadasGPSListView(Context context) {
		super(context);
		activity = (GPSActivity) context;

		AdapterOnItemClickListener listener = new AdapterOnItemClickListener() {
			public void onItemClickHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				activity.editarPontoGPS(position);
			}
		};
		AdapterOnItemLongClickListener listenerLong = new AdapterOnItemLongClickListener() {
			@Override
			public boolean onItemLongClickHandler(AdapterView<?> parent, View view, final int position, long id)
					throws Exception {
				final int i = position;
				final WsContextMenu wsMenu = new WsContextMenu(activity);
				wsMenu.addItem(R2.drawable.ws_sim_ic_remove, AppMessages.get("remover"),
						new WsContextMenu.OnItemClickListener() {
							public void onItemClick() throws Exception {
								dialogExcluiPonto(i);
							}
						});
				wsMenu.addItem(R2.drawable.ws_sim_ic_remove, AppMessages.get("remover.todos"),
						new WsContextMenu.OnItemClickListener() {
							public void onItemClick() throws Exception {
								dialogExcluiTodosPontos();
							}
						});
				wsMenu.show();
				// Reports the long press as handled.
				return true;
			}
		};
		this.setOnItemClickListener(listener);
		this.setOnItemLongClickListener(listenerLong);

	}

	/**
	 * Asks for confirmation, then removes the point at index i. Only points with a non-null key
	 * are added to the activity's excluded-id list; points without a key are simply dropped. The
	 * shortened list is re-bound and handed to the frame, so the view and the frame keep sharing
	 * one list object.
	 */
	protected void dialogExcluiPonto(final int i) {
		WsDialog.showConfirmation(AppMessages.get("sistema.titulo"),
				AppMessages.get("msg.remover.confirmacao", "e", "ponto GPS"), new DialogOnResultListener() {
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						if (result == EButtonResult.OK) {
							// This is the adapter's own list object, so the removal is seen by
							// anything else that holds it.
							List<PontoGPSTOParcelable> lista = adapter.lista;
							if (lista.get(i).getChave() != null)
								activity.getIdPontosExcluidos().add(lista.get(i).getChave());
							lista.remove(i);
							atualizaLista(lista);
							activity.getFrame().setLista(lista);
						}
					}
				});
	}

	/**
	 * Works like dialogExcluiPonto for every point. All non-null keys are collected before the
	 * list is cleared, because clearing would lose them.
	 */
	protected void dialogExcluiTodosPontos() {
		WsDialog.showConfirmation(AppMessages.get("sistema.titulo"),
				AppMessages.get("msg.remover.confirmacao", "es", "pontos GPS"), new DialogOnResultListener() {
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						if (result == EButtonResult.OK) {
							List<PontoGPSTOParcelable> lista = adapter.lista;
							for (PontoGPSTOParcelable p : lista) {
								if (p.getChave() != null) {
									activity.getIdPontosExcluidos().add(p.getChave());
								}
							}
							lista.clear();
							atualizaLista(lista);
							activity.getFrame().setLista(lista);
						}
					}
				});
	}

	/**
	 * @param lista
	 */
	public void atualizaLista(List<PontoGPSTOParcelable> lista) {
		// Builds a fresh adapter instead of notifying the old one. The 0 resource id is never
		// inflated, because getView builds its rows in code.
		adapter = (new CoordenadasGPSAdapter(activity, 0, lista));
		this.setAdapter(adapter);
	}

	/**
	 * Classe adapter para listview de coordenadas gps
	 */
	public class CoordenadasGPSAdapter extends ArrayAdapter<PontoGPSTOParcelable> {

		/**
		 * The list object given to the constructor; getCount and all row rendering read from it.
		 */
		List<PontoGPSTOParcelable> lista;

		public CoordenadasGPSAdapter(Context context, int textViewResourceId, List<PontoGPSTOParcelable> objects) {
			super(context, textViewResourceId, objects);
			this.lista = objects;
		}

		@Override
		public int getCount() {
			return lista.size();
		}

		public List<PontoGPSTOParcelable> getLista() {
			return lista;
		}

		public void setLista(List<PontoGPSTOParcelable> lista) {
			this.lista = lista;
		}

		/**
		 * Reuses convertView when the list recycles a row and takes its cached labels from the
		 * ViewHolder tag. Otherwise it builds the row with getLayout and finds the four value
		 * labels by the ids that getLayout set. The text is rewritten in both cases, so a recycled
		 * row never shows its previous point.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;
			ViewHolder holder = null;

			if (convertView == null) {
				view = getLayout(position);
				holder = new ViewHolder();

				holder.lblIndice = (WsLabel) view.findViewById(86);
				holder.txtAlt = (WsLabel) view.findViewById(87);
				holder.txtLat = (WsLabel) view.findViewById(88);
				holder.txtLon = (WsLabel) view.findViewById(89);

				view.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
				view = convertView;
			}

			view.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

			BigDecimal c1;
			int g1;
			int m1;
			int s1;

			BigDecimal c2;
			int g2;
			int m2;
			int s2;

			// PontoGpsUtils splits the coordinate into whole degrees, minutes and seconds;
			// intValue drops any fraction of a second before display.
			c1 = new BigDecimal(lista.get(position).getLatitude());

			g1 = PontoGpsUtils.getGraus(c1);
			m1 = PontoGpsUtils.getMinutos(c1);
			s1 = PontoGpsUtils.getSegundos(c1).intValue();

			c2 = new BigDecimal(lista.get(position).getLongitude());
			g2 = PontoGpsUtils.getGraus(c2);
			m2 = PontoGpsUtils.getMinutos(c2);
			s2 = PontoGpsUtils.getSegundos(c2).intValue();

			// Altitude is shown with 0 decimal places, followed by the localized metres text.
			holder.txtAlt.setText(" " + DecimalUtils.formatar(lista.get(position).getAltitude(), 0) + " "
					+ AppMessages.get("gps.form.metrostexto"));
			holder.txtLat.setText(" " + g1 + "º " + m1 + "' " + s1 + "\"");
			holder.txtLon.setText(" " + g2 + "º " + m2 + "' " + s2 + "\"");
			// The index counts down from the end: with 3 points, position 0 shows 2 and position 2
			// shows 0.
			holder.lblIndice.setText(adapter.getLista().size() - (position + 1) + "");

			return view;
		}

		/**
		 * Builds one row in code: a horizontal line that holds a three-row table of caption and
		 * value labels, with a centred index label beside it. The value labels get fixed ids so
		 * that getView can find them on the first pass.
		 */
		public ViewGroup getLayout(int position) {

			ViewGroup root = new LinearLayout(activity);

			LinearLayout linha = new LinearLayout(activity);
			linha.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
			linha.setOrientation(LinearLayout.HORIZONTAL);

			WsLabel lblAlt = new WsLabel(activity, AppMessages.get("gps.form.altitude"));
			WsLabel lblLat = new WsLabel(activity, AppMessages.get("gps.form.latitude"));
			WsLabel lblLon = new WsLabel(activity, AppMessages.get("gps.form.longitude"));

			WsLabel txtAlt = new WsLabel(activity, " " + DecimalUtils.formatar(lista.get(position).getAltitude(), 0)
					+ " " + AppMessages.get("gps.form.metrostexto"));
			txtAlt.setId(87);

			BigDecimal c1;
			int g1;
			int m1;
			int s1;

			BigDecimal c2;
			int g2;
			int m2;
			int s2;

			c1 = new BigDecimal(lista.get(position).getLatitude());

			g1 = PontoGpsUtils.getGraus(c1);
			m1 = PontoGpsUtils.getMinutos(c1);
			s1 = PontoGpsUtils.getMinutos(c1);

			WsLabel txtLat = new WsLabel(activity, " " + g1 + "º " + m1 + "' " + s1 + "\"");
			txtLat.setId(88);

			c2 = new BigDecimal(lista.get(position).getLongitude());

			g2 = PontoGpsUtils.getGraus(c2);
			m2 = PontoGpsUtils.getMinutos(c2);
			s2 = PontoGpsUtils.getMinutos(c2);

			WsLabel txtLon = new WsLabel(activity, " " + g2 + "º " + m2 + "' " + s2 + "\"");

			txtLon.setId(89);

			WsTableLayout tab = new WsTableLayout(activity);
			tab.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT);
			tab.setColumnStretchable(1, false);

			tab.addView(null, lblAlt, txtAlt);
			tab.addView(null, lblLat, txtLat);
			tab.addView(null, lblLon, txtLon);

			LinearLayout lytIndice = new LinearLayout(activity);
			lytIndice.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
			lytIndice.setGravity(Gravity.CENTER);

			// Same countdown index as in getView.
			WsLabel lblIndice = new WsLabel(activity, (adapter.getLista().size() - (position + 1)) + "");
			lblIndice.setId(86);
			lytIndice.addView(lblIndice);

			linha.addView(tab);
			linha.addView(lytIndice);

			root.addView(linha);

			return root;
		}

		/**
		 * Caches a row's four value labels so a recycled view needs no findViewById calls.
		 */
		private class ViewHolder {
			WsLabel txtAlt;
			WsLabel txtLon;
			WsLabel txtLat;
			WsLabel lblIndice;
		}

	}

}
