/*
 * Shows a user's absence justifications as a scrolling list grouped by day, newest day first, with
 * one row per day and one line per record inside it. The list view owns a map from date to
 * records. Its inner adapter fills that map, copies the keys into its own item list in descending
 * order, and builds each row in code, reusing recycled rows through a view holder. Tapping a
 * record opens a details dialog. Tapping its bin icon asks for confirmation, deletes the record
 * through the activity, then refetches the activity's list and merges it back in. A background
 * task path runs behind a progress dialog and merges its result the same way.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsTextViewBuilder;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util.PromotorControleDiasExibidos;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.ListUtils;

public class RegistroListaJustificativaListView extends ListView implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

	/**
	 * Each date key maps to the records of that day, and the adapter's items are copies of these
	 * keys, resynchronised by atualizarDatasList after every change. It starts as a LinkedHashMap
	 * and criarMap swaps it for a HashMap; insertion order never matters because the date list is
	 * sorted separately.
	 */
	private Map<Date, List<RegistroPonto>> mapDataComRegistros;
	private RegistroMesAdapter adapter;
	private RegistroListaJustificativasActivity activity;

	public RegistroListaJustificativaListView(RegistroListaJustificativasActivity activity) {
		super(activity);
		// The activity must be set before configurarElementosListView runs, because the adapter
		// constructor takes its context from getActivity(); swapping the two lines would hand it
		// null.
		this.setActivity(activity);
		configurarElementosListView();
		this.setCacheColorHint(Color.TRANSPARENT);
		this.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		this.setOnItemClickListener(this);
	}

	private void configurarElementosListView() {
		setMapDataComRegistros(new LinkedHashMap<Date, List<RegistroPonto>>());
		// This layout resource only serves ArrayAdapter's default rows. getView is overridden
		// without calling super, so rows come from getLayout instead.
		adapter = new RegistroMesAdapter(android.R.layout.simple_dropdown_item_1line, new ArrayList<Date>(0));
		this.setAdapter(adapter);
		this.setOnScrollListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
	}

	/**
	 * Items are the day dates; the records for each day are looked up in the enclosing view's map
	 * when a row is bound.
	 */
	public class RegistroMesAdapter extends ArrayAdapter<Date> {

		public RegistroMesAdapter(int textViewResourceId, List<Date> lista) {
			super(getActivity(), textViewResourceId, lista);
		}

		/**
		 * Copies the incoming records into a new list through a synchronized view of the
		 * collection, then rebuilds the map from scratch.
		 */
		public void criarMapComJustificativas(List<RegistroPonto> collection) {
			List<RegistroPonto> lista = new LinkedList<>(CollectionUtils.synchronizedCollection(collection));
			criarMap(lista);
		}

		private void criarMap(List<RegistroPonto> lista) {
			// The map is replaced rather than cleared, so records from any earlier load are
			// dropped before the new ones are grouped.
			setMapDataComRegistros(new HashMap<Date, List<RegistroPonto>>());
			redefinirMap(lista);
		}

		/**
		 * Must run after every map change, because the adapter keeps its own copy of the dates. A
		 * key missing from that copy would never be shown, and a stale one would show a day with
		 * no lines.
		 */
		private void atualizarDatasList() {
			LinkedList<Date> linkedList = new LinkedList<>(mapDataComRegistros.keySet());
			ordenarDatas(linkedList);
			super.clear();
			super.addAll(linkedList);
		}

		/**
		 * Drops the whole day of the record, not only that record. The bin handler then refetches
		 * and merges. So if a day held records A and B and A is removed, the day comes back
		 * holding B, and A as well if the stored delete failed.
		 */
		public void removerRegistro(RegistroPonto registro) {
			getMapDataComRegistros().remove(registro.getDataRegistro());
			atualizarDatasList();
			notificarMudanca();
		}

		// Datas mais recentes primeiro
		private void ordenarDatas(LinkedList<Date> linkedList) {
			// Compares rhs against lhs, so for the 3rd and the 10th of a month the 10th sorts
			// first.
			java.util.Collections.sort(linkedList, new Comparator<Date>() {
				@Override
				public int compare(Date lhs, Date rhs) {
					return rhs.compareTo(lhs);
				}
			});
		}

		/**
		 * Sends both notices so the list both discards its current rows and re-reads them from the
		 * adapter.
		 */
		private void notificarMudanca() {
			super.notifyDataSetInvalidated();
			super.notifyDataSetChanged();
		}

		/**
		 * Merges rather than replaces: each day present in the incoming list has its old records
		 * cleared and refilled, and days absent from it are left untouched. For example, if the
		 * map holds the 5th and 6th and the incoming list has one record of the 6th, the 5th keeps
		 * its records and the 6th ends up with only the new one. An empty list only refreshes the
		 * view.
		 */
		public void atualizarMap(List<RegistroPonto> lista) {
			if (lista.size() == 0) {
				notificarMudanca();
			} else {
				for (RegistroPonto registroPonto : lista) {
					// Clearing before refilling keeps a record that arrives again from being
					// listed twice for its day.
					if (getMapDataComRegistros().containsKey(registroPonto.getDataRegistro()))
						getMapDataComRegistros().get(registroPonto.getDataRegistro()).clear();
				}

				redefinirMap(lista);
			}
		}

		/**
		 * The order matters: the map is filled before the dates are copied out, and the adapter is
		 * notified only after both steps.
		 */
		private void redefinirMap(List<RegistroPonto> lista) {
			popularMap(lista);
			atualizarDatasList();
			notificarMudanca();
		}

		/**
		 * Groups by the exact Date returned by getDataRegistro(), so two records share a row only
		 * if their Dates are equal, time part included.
		 */
		private void popularMap(List<RegistroPonto> lista) {
			for (RegistroPonto registroPonto : lista) {
				if (getMapDataComRegistros().containsKey(registroPonto.getDataRegistro()))
					getMapDataComRegistros().get(registroPonto.getDataRegistro()).add(registroPonto);
				else {
					List<RegistroPonto> ponto = new ArrayList<>();
					ponto.add(registroPonto);
					getMapDataComRegistros().put(registroPonto.getDataRegistro(), ponto);
				}
			}
		}

		/**
		 * Binds one day: the date comes from the adapter's item list and its records from the map.
		 * A date with no map entry shows the header with no record lines.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// getAdapter() here returns this same adapter, so the item is the sorted date at this
			// position.
			Date data = (Date) RegistroListaJustificativaListView.this.getAdapter().getItem(position);
			List<RegistroPonto> list = getMapDataComRegistros().get(data);
			if (list == null) list = ListUtils.EMPTY_LIST;
			Calendar c = new GregorianCalendar();
			c.setTime(data);
			String dataPorExtenso = getDataPorExtenso(c);

			RegistrosViewHolder holder;
			// A fresh row is built in code and its child views are found once by the fixed ids in
			// RegistrosViewHolder; a recycled row reuses the holder stored in its tag.
			if (convertView == null) {
				convertView = getLayout(position);
				holder = new RegistrosViewHolder();
				holder.lbDiaMes = (TextView) convertView.findViewById(RegistrosViewHolder.ID_DIAMES);
				holder.lbDiaSemana = (TextView) convertView.findViewById(RegistrosViewHolder.ID_DIASEMANA);
				holder.lbDiaSemanaMes = (TextView) convertView.findViewById(RegistrosViewHolder.ID_DIAEXTENSO);
				holder.lJustificativas =
						(ViewGroup) convertView.findViewById(RegistrosViewHolder.ID_JUSTIFICATIVAS);

				convertView.setTag(holder);
				convertView.setBackgroundResource(R2.drawable.background_pedido_item_white);
			} else holder = (RegistrosViewHolder) convertView.getTag();

			// This label sits in a container that getLayout hides, so only the weekday and the
			// spelled-out date are visible.
			holder.lbDiaMes.setText(c.get(Calendar.DAY_OF_MONTH) + "");
			holder.lbDiaSemana.setText(DateUtil.getDiaDaSemana(c.getTime(), false, true));
			holder.lbDiaSemanaMes.setText(dataPorExtenso);

			carregarJustificativas(list, holder.lJustificativas);

			return convertView;
		}

		/**
		 * Recycled rows still carry the record lines of the day they showed before, so all of them
		 * are removed before this day's lines are added.
		 */
		private void carregarJustificativas(List<RegistroPonto> list, ViewGroup layout) {
			layout.removeAllViews();

			layout.requestLayout();
			layout.invalidate();

			for (RegistroPonto registroPonto : list) {
				layout.addView(getLayoutJustificativa(registroPonto));
			}
		}

		/**
		 * Each line is a horizontal layout in which the time-range label takes the free width
		 * (weight 1) and the bin icon keeps its natural size. The whole line opens the details
		 * dialog, and the icon starts removal.
		 */
		private LinearLayout getLayoutJustificativa(RegistroPonto registroPonto) {
			LinearLayout layRoot = new LinearLayout(this.getContext());
			layRoot.setOrientation(LinearLayout.HORIZONTAL);
			layRoot.setGravity(Gravity.CENTER);

			TextView lblJustificativa = new WsTextViewBuilder(this.getContext())
					.setLabel(registroPonto.getHoraInicioAusencia() + " - " + registroPonto.getHoraFimAusencia());
			lblJustificativa.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);

			ImageView imgLixeira = new ImageView(activity);
			imgLixeira.setImageResource(R2.drawable.ic_mono_remover);
			imgLixeira.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_0F);

			layRoot.addView(lblJustificativa);
			layRoot.addView(imgLixeira);

			configureActionLayout(activity, layRoot, registroPonto);
			configureActionImagem(imgLixeira, registroPonto);

			return layRoot;
		}

		/**
		 * Formats the "dataporextenso" message with day of month, month description and year, in
		 * that order.
		 */
		private String getDataPorExtenso(Calendar c) {
			String dataPorExtenso = AppMessages.get("dataporextenso",
					c.get(Calendar.DAY_OF_MONTH),
					DateUtil.getDescricaoMes(c.getTime()),
					c.get(Calendar.YEAR)
			);
			return dataPorExtenso;
		}

		/**
		 * The position is not used, since every row has the same shape. The ids set here are the
		 * ones getView looks up, so a change on one side needs the same change on the other.
		 */
		public View getLayout(int position) {

			LinearLayout root = new LinearLayout(getActivity());
			root.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			root.setOrientation(LinearLayout.VERTICAL);
			root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
			root.setId(1000);

			LinearLayout lRegistroPonto = new LinearLayout(this.getContext());
			lRegistroPonto.setOrientation(LinearLayout.VERTICAL);
			lRegistroPonto.setId(RegistrosViewHolder.ID_JUSTIFICATIVAS);

			LinearLayout lytData = new LinearLayout(getActivity());
			lytData.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			lytData.setOrientation(LinearLayout.HORIZONTAL);
			lytData.setGravity(Gravity.CENTER);

			LinearLayout lytData1 = new LinearLayout(getActivity());
			lytData1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
			lytData1.setGravity(Gravity.CENTER);

			LinearLayout lytData2 = new LinearLayout(getActivity());
			lytData2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, .2f));
			lytData2.setGravity(Gravity.CENTER);
			lytData2.setOrientation(LinearLayout.VERTICAL);
			lytData2.setBackgroundResource(R2.drawable.bkgdescricao);

			TextView lbDiaMes =
					new WsTextViewBuilder(getContext())
							.setFontSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE).formatacaoNegrito();
			lbDiaMes.setId(RegistrosViewHolder.ID_DIAMES);
			WsTextViewBuilder.Formatacao.alinharCentro(lbDiaMes);

			TextView lbDiaSemana =
					(TextView)
							new WsTextViewBuilder(getContext())
									.setFontSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE).formatacaoNegrito()
									.aplicarCor(Color.BLACK);


			lbDiaSemana.setId(RegistrosViewHolder.ID_DIASEMANA);
			lbDiaSemana.setPadding(0, dpi(10), 0, 0);
			WsTextViewBuilder.Formatacao.alinharCentro(lbDiaSemana);

			TextView lbDiaSemanaMes = (TextView)
					new WsTextViewBuilder(getContext())
							.aplicarCor(Color.BLACK);
			lbDiaSemanaMes.setId(RegistrosViewHolder.ID_DIAEXTENSO);
			lbDiaSemanaMes.setTypeface(null, Typeface.NORMAL);
			WsTextViewBuilder.Formatacao.alinharCentro(lbDiaSemanaMes);
			lbDiaSemanaMes.setPadding(0, 0, 0, dpi(10));

			lytData1.addView(lbDiaMes);
			// Hiding the day-of-month container leaves the weekday block alone in the header.
			lytData1.setVisibility(GONE);
			lytData2.addView(lbDiaSemana);
			lytData2.addView(lbDiaSemanaMes);

			lytData.addView(lytData1);
			lytData.addView(lytData2);

			lytData1.setPadding(dpi(8), dpi(8), dpi(8), dpi(8));
			lytData2.setPadding(dpi(8), dpi(8), dpi(8), dpi(8));

			LinearLayout lytHorarios = new LinearLayout(getActivity());
			lytHorarios.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			lytHorarios.setOrientation(LinearLayout.VERTICAL);
			lytHorarios.setPadding(dpi(20), dpi(5), 0, dpi(5));

			LinearLayout lytHora1 = new LinearLayout(getActivity());

			lytHora1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.49f));

			LinearLayout lytHora2 = new LinearLayout(getActivity());
			lytHora2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.49f));

			// The children, in order, are the date header, an empty padded block and the container
			// that receives the record lines.
			root.addView(lytData);
			root.addView(lytHorarios);
			root.addView(lRegistroPonto);
			root.setPadding(dpi(15), dpi(15), dpi(15), dpi(15));

			return root;
		}
	}

	/**
	 * Converts through calculaPixelsToDpi and casts the result to int, so any fractional part is
	 * dropped.
	 */
	public int dpi(int value) {
		return (int) WsAndroidViewConfiguration.calculaPixelsToDpi(getActivity(), value);
	}

	/**
	 * Removal runs only when the confirmation returns OK. The record is deleted through the
	 * activity, its day is dropped from the adapter, and the activity's freshly fetched list is
	 * merged back so other records of that day reappear.
	 */
	public void configureActionImagem(ImageView imgLixeira, final RegistroPonto registroPonto){

		imgLixeira.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				WsDialog.showConfirmation(
						"alerta.confirmar.remocao",
						"alerta.remover.justificativa", new DialogOnResultListener() {
							@Override public void onResultHandler(EButtonResult buttonResult) throws Exception {
								if (buttonResult == EButtonResult.OK) {
									activity.removerRegistroPonto(registroPonto);
									// This local removal does not depend on whether the delete
									// succeeded; the refetch that follows decides which records
									// stay shown.
									adapter.removerRegistro(registroPonto);
									atualizarJustificativasList(activity.getListaJustificativas());
								}
							}
						}
				);
			}
		});
	}

	/**
	 * Static, so it needs only a context. The dialog text is built from the record when the line
	 * is tapped, not when the line is made.
	 */
	public static void configureActionLayout(final Context context, final LinearLayout layRoot, final RegistroPonto registroPonto){
		layRoot.setClickable(true);
		layRoot.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The dialog can close through its OK button, the back key or a touch outside it.
				final AlertDialog alertDialog = new android.app.AlertDialog.Builder(context).create();
				alertDialog.setTitle(AppMessages.get("detalhes"));
				alertDialog.setMessage(AppMessages.get(getInformacaoRegistroPonto(registroPonto)));
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogOnClickListener() {
					public void onClickHandler(DialogInterface dialog, int which) {
						alertDialog.dismiss();
					}
				});
				alertDialog.setCancelable(true);
				alertDialog.setCanceledOnTouchOutside(true);
				alertDialog.show();
			}
		});
	}

	/**
	 * Produces three labelled blocks (period, reason and observation), with each value on its own
	 * line after two tabs.
	 */
	protected static String getInformacaoRegistroPonto(RegistroPonto registroPonto) {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(AppMessages.get("label.periodo"))
				.append("\n" + "\t" + "\t" + registroPonto.getHoraInicioAusencia())
				.append(" - ")
				.append(registroPonto.getHoraFimAusencia())
				.append("\n")
				.append(AppMessages.get("atendimento.registro.justificativa.motivo"))
				.append("\n" + "\t" + "\t" + registroPonto.getTipoJustificativaPonto().getDescricao())
				.append("\n")
				.append(AppMessages.get("label.observacao"))
				.append("\n" + "\t" + "\t" + registroPonto.getObservacao())
				.append("\n");
		return stringBuffer.toString();
	}

	/**
	 * The ids are fixed numbers set with setId in getLayout and read back with findViewById in
	 * getView. They only need to be distinct inside one row, whose root also uses id 1000.
	 */
	public class RegistrosViewHolder {

		public static final int ID_DIAMES = 2;
		public static final int ID_DIASEMANA = 3;
		public static final int ID_DIAEXTENSO = 4;
		public static final int ID_JUSTIFICATIVAS = 6868;

		TextView lbDiaMes, lbDiaSemana, lbDiaSemanaMes;
		ViewGroup lJustificativas;
	}

	/**
	 * Shows the progress dialog before the task starts; the task dismisses it when it finishes or
	 * is cancelled. SERIAL_EXECUTOR makes successive calls run one after another.
	 */
	public void carregarMaisRegistros(PromotorControleDiasExibidos controle) {
		WsDialog.showProgressDialog();
		new BuscaNovosRegistrosAsyncTask(controle).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * The result reaches the adapter in onPostExecute, on the UI thread, through the same merge
	 * path used after a removal.
	 */
	private class BuscaNovosRegistrosAsyncTask extends AsyncTask<Void, Void, List<RegistroPonto>> {

		private List<Date> dias;
		private PromotorControleDiasExibidos controle;

		public BuscaNovosRegistrosAsyncTask(PromotorControleDiasExibidos controle) {
			this.controle = controle;
		}

		@Override
		protected void onPreExecute() {}

		@Override
		protected void onCancelled() {WsDialog.dismissProgressDialog();}

		@Override
		protected void onPostExecute(List<RegistroPonto> listaResumo) {
			atualizarJustificativasList(listaResumo);
			WsDialog.dismissProgressDialog();
		}

		@Override
		protected List<RegistroPonto> doInBackground(Void... params) {
			List<RegistroPonto> listaTemp = new ArrayList<>();
			return listaTemp;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	/**
	 * Merge entry point, used after removals and by the background task. It is synchronized on
	 * this view together with inicializarJustificativasList, so a merge and a full rebuild cannot
	 * run at once.
	 */
	synchronized public void atualizarJustificativasList(List<RegistroPonto> listaResumo) {
		((RegistroMesAdapter) this.getAdapter()).atualizarMap(listaResumo);
	}

	public Map<Date, List<RegistroPonto>> getMapDataComRegistros() {
		return mapDataComRegistros;
	}

	public void setMapDataComRegistros(Map<Date, List<RegistroPonto>> mapDataComRegistros) {
		this.mapDataComRegistros = mapDataComRegistros;
	}

	public RegistroListaJustificativasActivity getActivity() {
		return activity;
	}

	public void setActivity(RegistroListaJustificativasActivity activity) {
		this.activity = activity;
	}

	/**
	 * Full-rebuild entry point, called by the frame each time the activity starts.
	 */
	synchronized public void inicializarJustificativasList(List<RegistroPonto> listaResumo) {
		((RegistroMesAdapter) this.getAdapter()).criarMap(listaResumo);
	}
}
