/*
 * Shows agricultural projects as the groups of an expandable list, each of which expands into its
 * areas, loaded through the activity's agricultural controller. getChildrenCount reloads a group's
 * areas and stores them on the project object. getChild sorts that list by description and caches
 * it per project key until the group collapses. getGroupView builds a group row once per recycled
 * view and rebinds its text and click handlers, while getChildView builds a new row on every call,
 * with a sketch of the area's GPS points. The filter narrows the shown list, taken from the full
 * list, by matching the anoAgricola text or the culture and area text, and publishes the result
 * back to the adapter.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.listener.OnLongClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.impl.to.projetoagricola.ProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.atendimento.android.api.mapeamento.ProjetoAgricolaCroquiView;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ProjetoAgricolaListViewAdapter extends BaseExpandableListAdapter implements Filterable {

	/**
	 * Shared by the group-row and child-row click handlers: a click less than 2000 ms after the
	 * last accepted one is ignored, whichever row received it.
	 */
	private long mLastClickTime = 0;

	private AtendimentoActivity activity;
	/**
	 * The list being displayed, which publishResults replaces with filter output; group positions
	 * always index this list.
	 */
	private List<ProjetoAgricolaTO> projetoAgricola;
	/**
	 * Source for every filter pass. It starts as the same reference as projetoAgricola, so until a
	 * filter publishes a new list, writes made through projetoAgricola also reach this list.
	 */
	private List<ProjetoAgricolaTO> projetoAgricolaTodos;
	private ProjetoAgricolaFilter filtro = new ProjetoAgricolaFilter();
	private String[] sections;
	/**
	 * Sorted area lists keyed by project key. An entry is reused only while it is the very same
	 * list object as the project's current talhoesList, and it is dropped when the group
	 * collapses.
	 */
	private Map<Long, List<ProjetoAgricolaArea>> ordenedTalhoeslList;
	private ExpandableListView listView;

	/**
	 * Pixel sizes for 4 to 32 dp, computed once from the display density; the int cast truncates,
	 * e.g. 4 dp at density 1.33 gives 5.32, stored as 5.
	 */
	private int dpi_4;
	private int dpi_8;
	private int dpi_14;
	private int dpi_16;
	private int dpi_18;
	private int dpi_32;

	public ProjetoAgricolaListViewAdapter(AtendimentoActivity activity, List<ProjetoAgricolaTO> projetoAgricola, ExpandableListView listView) {
		this.activity = activity;
		this.projetoAgricola = projetoAgricola;
		this.projetoAgricolaTodos = projetoAgricola;
		this.ordenedTalhoeslList = new HashMap<Long, List<ProjetoAgricolaArea>>();
		this.listView = listView;

		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		this.dpi_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
		this.dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
		this.dpi_14 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, dm);
		this.dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		this.dpi_18 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, dm);
		this.dpi_32 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, dm);
	}

	@Override
	public int getGroupCount() {
		return this.projetoAgricola.size();

	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Stays 0 if loading fails, so a failing group shows no children instead of throwing out
		// of the list.
		int count = 0;
		ProjetoAgricolaTO pa = this.projetoAgricola.get(groupPosition);

		try {
			// Queries the controller on every count request and replaces the project's
			// talhoesList; if a different list object comes back, the cached sorted entry in
			// getChild no longer matches and is rebuilt.
			List<ProjetoAgricolaArea> talhoes = activity.getControllerAgricola().getAreasByProjetoAgricola(Long.valueOf(pa.getChave()));
			pa.setTalhoesList(talhoes);
			this.projetoAgricola.set(groupPosition, pa);
			count = talhoes.size();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}

		return count;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.projetoAgricola.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		Long pk = Long.valueOf(this.projetoAgricola.get(groupPosition).getChave());
		// Reference comparison, not equals: a reloaded list with equal contents still triggers a
		// new sort.
		if (!this.ordenedTalhoeslList.containsKey(pk) || this.ordenedTalhoeslList.get(pk) != this.projetoAgricola.get(groupPosition).getTalhoesList()) {
			List<ProjetoAgricolaArea> talhaoList = this.projetoAgricola.get(groupPosition).getTalhoesList();

			// Sorts the project's own list in place by uppercase description (e.g. "talhão b" and
			// "Talhão A" order as A then B), and the cache stores that same reference, which is
			// what lets the identity check above pass on the next call.
			Collections.sort(talhaoList, new Comparator() {
				public int compare(Object o1, Object o2) {
					if (o1 instanceof Local && o2 instanceof Local) {
						return ((Local) o1).getDescricao().toUpperCase().compareTo(((Local) o2).getDescricao().toUpperCase());
					}
					return -1;
				}
			});

			this.ordenedTalhoeslList.put(pk, talhaoList);
		}

		return this.ordenedTalhoeslList.get(pk).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Every id is 0 and hasStableIds is false, so the list cannot track rows by id across data
		// changes.
		return 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are not selectable; the child row reacts to taps through its own listeners set
		// in configureActionsChild.
		return false;
	}

	/**
	 * Builds the group row tree: a vertical root holding a horizontal row with the leaf icon, a
	 * column of two labels and the expand icon. The ids set here are what getGroupView uses to
	 * find the views; no views get the separator ids, so those lookups find nothing.
	 */
	private View getLayoutProjetoAgricola() {
		LinearLayout layoutGeral = new LinearLayout(activity);
		layoutGeral.setOrientation(LinearLayout.HORIZONTAL);
		layoutGeral.setBackgroundResource(R2.drawable.bs_list_selector);
		layoutGeral.setClickable(true);
		layoutGeral.setId(ViewHolder.ID_LAYOUT_CLIENTE);
		layoutGeral.setGravity(Gravity.CENTER_VERTICAL);

		AbsListView.LayoutParams layoutParam = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
		layoutGeral.setLayoutParams(layoutParam);

		layoutGeral.setPadding(dpi_16, dpi_8, dpi_4, dpi_8);

		LinearLayout layoutInfoProjetoAgricola = new LinearLayout(activity);
		layoutInfoProjetoAgricola.setOrientation((LinearLayout.VERTICAL));

		ImageView imgViewProjetoAgricola = new ImageView(activity);
		imgViewProjetoAgricola.setId(ViewHolder.ID_IMG_FOLHA);
		imgViewProjetoAgricola.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_folha));
		layoutGeral.addView(imgViewProjetoAgricola);

		WsLabel labelAnoAgricola = new WsLabel(activity);
		labelAnoAgricola.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		labelAnoAgricola.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
		labelAnoAgricola.setId(ViewHolder.ID_ANOAGRICOLA);
		labelAnoAgricola.setPadding(dpi_32, 0, dpi_16, 0);
		labelAnoAgricola.setTypeface(null, Typeface.NORMAL);
		layoutInfoProjetoAgricola.addView(labelAnoAgricola);

		WsLabel labelCulturaTamanho = new WsLabel(activity);
		labelCulturaTamanho.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		labelCulturaTamanho.setId(ViewHolder.ID_CULTURA_TAMANHO);
		labelCulturaTamanho.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		labelCulturaTamanho.setPadding(dpi_32, 0, dpi_16, 0);
		labelCulturaTamanho.setTypeface(null, Typeface.NORMAL);
		layoutInfoProjetoAgricola.addView(labelCulturaTamanho);

		// Weight 1 lets the label column take the remaining width, which pushes the expand icon to
		// the right edge.
		LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT, 1);
		layoutGeral.addView(layoutInfoProjetoAgricola, lParam);

		ImageView imgViewExpandir = new ImageView(activity);
		imgViewExpandir.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imgViewExpandir.setBackgroundResource(R2.drawable.bs_list_selector);
		imgViewExpandir.setClickable(true);
		imgViewExpandir.setId(ViewHolder.ID_IMG_EXPANDIR);

		// Full row height gives the expand icon a tall touch target separate from the row's own
		// click.
		LinearLayout.LayoutParams lPar = new LinearLayout.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.MATCH_PARENT);
		imgViewExpandir.setLayoutParams(lPar);
		layoutGeral.addView(imgViewExpandir);

		LinearLayout layoutRoot = new LinearLayout(activity);
		AbsListView.LayoutParams lAbsParam = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
		layoutRoot.setLayoutParams(lAbsParam);
		layoutRoot.setOrientation(LinearLayout.VERTICAL);
		layoutRoot.addView(layoutGeral);
		layoutRoot.setId(ViewHolder.ID_LAYOUT__ROOT_CLIENTE);

		return layoutRoot;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ProjetoAgricolaTO to = null;

		if (groupPosition > 0 && groupPosition < projetoAgricola.size()) {
			to = projetoAgricola.get(groupPosition - 1);
		}

		ProjetoAgricolaTO pa = this.projetoAgricola.get(groupPosition);

		ViewHolder holder = null;

		// The first use builds the tree and keeps the looked-up views in a ViewHolder stored as
		// the tag; a recycled view reuses its holder. Both paths then rebind text and listeners,
		// so the listeners always capture the current project and position.
		if (convertView == null) {
			convertView = getLayoutProjetoAgricola();
			holder = new ViewHolder();

			holder.layoutGeral = (LinearLayout) convertView.findViewById(ViewHolder.ID_LAYOUT_CLIENTE);
			holder.layoutRoot = (LinearLayout) convertView.findViewById(ViewHolder.ID_LAYOUT__ROOT_CLIENTE);
			holder.labelAnoAgricola = (WsLabel) convertView.findViewById(ViewHolder.ID_ANOAGRICOLA);
			holder.labelCulturaTamanho = (WsLabel) convertView.findViewById(ViewHolder.ID_CULTURA_TAMANHO);
			holder.viewChar = (WsViewTitle) convertView.findViewById(ViewHolder.ID_TEXT_SEPARATOR);
			holder.layoutGeralSep = (LinearLayout) convertView.findViewById(ViewHolder.ID_LAYOUT_SEPARATOR);
			holder.imgViewExpandir = (ImageView) convertView.findViewById(ViewHolder.ID_IMG_EXPANDIR);
			holder.imgFolha = (ImageView) convertView.findViewById(ViewHolder.ID_IMG_FOLHA);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		setInformacoes(pa, holder, isExpanded);
		configureActions(pa, holder, groupPosition);

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// Goes through getChild so the row shows the area at its sorted position.
		ProjetoAgricolaArea paa = (ProjetoAgricolaArea) getChild(groupPosition, childPosition);
		// The same 48 dp square is used for the sketch or the blank placeholder, so the text
		// column lines up across rows.
		int dp48 = activity.getResources().getDimensionPixelSize(R2.dimen.dp_48);

		// No convertView reuse: every call creates a new view tree.
		LinearLayout layGeralLocal = new LinearLayout(activity);
		layGeralLocal.setGravity(Gravity.CENTER);

		AbsListView.LayoutParams lAbsParam = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
		layGeralLocal.setLayoutParams(lAbsParam);
		layGeralLocal.setOrientation(LinearLayout.HORIZONTAL);
		layGeralLocal.setClickable(true);
		layGeralLocal.setPadding(dpi_16, dpi_14, dpi_4, dpi_18);

		// Each GPS point is copied into a PontoGpsTO, with its key turned into a String by
		// concatenation.
		if (paa.getPontoGpsArea() != null) {
			ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>();
			for (int x = 0; x < paa.getPontoGpsArea().getPontoGpsList().size(); x++) {
				PontoGps p = paa.getPontoGpsArea().getPontoGpsList().get(x);
				PontoGpsTO ponto = new PontoGpsTO();
				ponto.setAltitude(p.getAltitude().doubleValue());
				ponto.setChave(p.getPK() + "");
				ponto.setLatitude(p.getLatitude().doubleValue());
				ponto.setLongitude(p.getLongitude().doubleValue());
				ponto.setOrdem(p.getOrdemPonto());
				pontos.add(ponto);
			}

			ProjetoAgricolaCroquiView croqui = new ProjetoAgricolaCroquiView(activity, false, false);
			try {
				String cor;
				// Areas without a mapped colour are drawn in a fixed fallback colour.
				if (paa.getPontoGpsArea().getCorAreaMapeada() != null)
					cor = paa.getPontoGpsArea().getCorAreaMapeada();
				else
					cor = "#CDCDC1";

				// Ordered by PontoGpsTO's own compareTo before being handed to the sketch.
				Collections.sort(pontos);
				croqui.add(pontos, 5, cor, null, null);
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}

			croqui.setLayoutParams(new LinearLayout.LayoutParams(dp48, dp48));
			layGeralLocal.addView(croqui);

		} else {
			// Empty placeholder of the sketch's size for areas without GPS data.
			LinearLayout llBranco = new LinearLayout(activity);
			llBranco.setLayoutParams(new LinearLayout.LayoutParams(dp48, dp48));
			layGeralLocal.addView(llBranco);
		}

		LinearLayout layTalhoesLocal = new LinearLayout(activity);
		layTalhoesLocal.setOrientation(LinearLayout.VERTICAL);
		layTalhoesLocal.setPadding(dpi_32, 0, dpi_16, 0);

		WsLabel lblDescTalhao = new WsLabel(activity);
		lblDescTalhao.setTypeface(null, Typeface.NORMAL);
		lblDescTalhao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
		lblDescTalhao.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

		WsLabel lblEstagio = new WsLabel(activity);
		lblEstagio.setTypeface(null, Typeface.NORMAL);
		lblEstagio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

		WsLabel lblVariedade = new WsLabel(activity);
		lblVariedade.setTypeface(null, Typeface.NORMAL);
		lblVariedade.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

		WsLabel lblUltimaAtualizacao = new WsLabel(activity);
		lblUltimaAtualizacao.setTypeface(null, Typeface.NORMAL);
		lblUltimaAtualizacao.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

		if (paa != null) {
			// Line reads description, " - ", the area formatted through DecimalUtils with 0 as the
			// second argument, and " HA".
			lblDescTalhao.setText(paa.getDescricao() + " - " + DecimalUtils.formatar(paa.getTamanhoArea(), 0) + " HA");

			if (paa.getEstagio() != null) {
				lblEstagio.setText(paa.getEstagio().getDescricao());
				lblEstagio.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
			} else {
				// A missing stage shows the message text for that key in the disabled colour, as a
				// placeholder.
				lblEstagio.setText(AppMessages.get("cadastro.modulo.agricola.estagio"));
				lblEstagio.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_DISABLE);
			}
			
			if (paa.getVariedade() != null) {
				lblVariedade.setText(paa.getVariedade().getDescricao());
				lblVariedade.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
			} else {
				lblVariedade.setText(AppMessages.get("cadastro.modulo.agricola.cultura.variedade"));
				lblVariedade.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_DISABLE);
			}
			
			

		}

		layTalhoesLocal.addView(lblDescTalhao);
		layTalhoesLocal.addView(lblEstagio);
		layTalhoesLocal.addView(lblVariedade);

		// Weight 1 lets the text column fill the width left after the 48 dp sketch.
		layGeralLocal.addView(layTalhoesLocal, new LinearLayout.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT, 1));

		configureActionsChild(layGeralLocal, paa, groupPosition, childPosition);

		LinearLayout layoutRoot = new LinearLayout(activity);
		layoutRoot.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		layoutRoot.addView(layGeralLocal);
		return layoutRoot;
	}

	private void configureActionsChild(LinearLayout layGeralLocal, ProjetoAgricolaArea paa, final int groupPosition, final int childPosition) {
		// Areas whose id is 0 are hidden with GONE, though their row is still returned to the
		// list.
		if (paa.getIdProjetoAgricolaArea() == 0L) {
			layGeralLocal.setVisibility(View.GONE);
		}

		// Only records the click time, so tapping a child also blocks a group-row click for the
		// next 2000 ms.
		layGeralLocal.setOnClickListener(new OnClickListener() {
			public void onClickHandler(View view) throws Exception {
				try {
					if (SystemClock.elapsedRealtime() - mLastClickTime < 2000)
						return;
					mLastClickTime = SystemClock.elapsedRealtime();

				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		});

		// onLongClick is overridden to return true, so the long press is reported as consumed.
		layGeralLocal.setOnLongClickListener(new OnLongClickListener() {
			public boolean onLongClickHandler(View view) throws Exception {
				return false;
			}

			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});

	}

	private void configureActions(final ProjetoAgricolaTO pa, final ViewHolder holder, final int position) {

		// Debounced: two taps 500 ms apart open the activity once.
		holder.layoutGeral.setOnClickListener(new OnClickListener() {

			public void onClickHandler(View view) throws Exception {

				if (SystemClock.elapsedRealtime() - mLastClickTime < 2000)
					return;
				mLastClickTime = SystemClock.elapsedRealtime();
				// The target activity class is loaded by name through the custom class loader, and
				// the call is made inside onClickHandler, which is declared to throw Exception.
				Intent i = new Intent(activity, ActivityClassLoader.customClassLoader.loadClass("com.dorrotec.sim3g.modulo.agricolav2.android.api.activity.ProjetoAgricolaActivity"));
				// The project key is passed as it is; the other ids are turned into Strings with
				// String.valueOf.
				i.putExtra("IDPROJETOAGRICOLA", pa.getChave());
				i.putExtra("IDATENDIMENTO", String.valueOf(activity.getIdAtendimento()));
				i.putExtra("IDUSUARIO", String.valueOf(activity.getIdUsuario()));
				i.putExtra("IDUNIDADE", String.valueOf(activity.getIdUnidade()));
				i.putExtra("IDCLIENTE", String.valueOf(activity.getIdCliente()));
				i.putExtra("IDLOCAL", String.valueOf(activity.getIdLocal()));

				// Request code 55 lets the activity tell this result apart in its own result
				// handling.
				activity.startActivityForResult(i, 55);
			}
		});

		holder.imgViewExpandir.setOnClickListener(new OnClickListener() {

			public void onClickHandler(View view) throws Exception {
				// Expands or collapses through the list view directly, then updates the activity's
				// flag and the icon at once; getGroupView sets the icon again from isExpanded on
				// the next rebind.
				if (listView.isGroupExpanded(position)) {
					listView.collapseGroup(position);
					activity.setExpandido(false);
					holder.imgViewExpandir.setImageDrawable(ContextCompat.getDrawable(activity, R2.drawable.ic_mono_expand_dp24));
				} else {
					listView.expandGroup(position);
					activity.setExpandido(true);
					holder.imgViewExpandir.setImageDrawable(ContextCompat.getDrawable(activity, R2.drawable.ic_mono_colapse_dp24));
				}
			}
		});

	}

	/**
	 * Text falls back to empty when anoAgricola is null, or when either the culture or the area is
	 * null; otherwise the second label reads, e.g., "Soja - " plus the formatted area plus " HA".
	 */
	private void setInformacoes(ProjetoAgricolaTO paTO, ViewHolder holder, boolean isExpanded) {

		holder.labelAnoAgricola.setText(paTO.getAnoAgricola() != null ? paTO.getAnoAgricola() : "");
		holder.labelCulturaTamanho.setText((paTO.getCultura() != null && paTO.getArea() != null) ? paTO.getCultura() + " - " + DecimalUtils.formatar(paTO.getArea()) + " HA" : "");
		holder.imgViewExpandir.setImageDrawable(activity.getResources().getDrawable((isExpanded) ? R2.drawable.ic_mono_colapse_dp24 : R2.drawable.ic_mono_expand_dp24));

	}

	@Override
	public void onGroupExpanded(int groupPosition) {
		super.onGroupExpanded(groupPosition);
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {
		super.onGroupCollapsed(groupPosition);
		// groupPosition indexes the current, possibly filtered, list. Dropping the entry makes the
		// next expansion sort the freshly reloaded areas again.
		Long pk = Long.valueOf(this.projetoAgricola.get(groupPosition).getChave());
		if (this.ordenedTalhoeslList.containsKey(pk))
			this.ordenedTalhoeslList.remove(pk);
	}

	@Override
	public Filter getFilter() {
		return filtro;
	}

	/**
	 * Keeps references to the views found by id, so a recycled row is rebound without searching
	 * its tree again.
	 */
	private class ViewHolder {

		public ImageView imgFolha;
		public WsViewTitle viewChar;
		public LinearLayout layoutGeral;
		public LinearLayout layoutGeralSep;
		public LinearLayout layoutRoot;
		public WsLabel labelAnoAgricola;
		public WsLabel labelCulturaTamanho;
		public ImageView imgViewExpandir;

		/**
		 * Fixed small ids set with setId; they only need to be unique within one row's tree for
		 * findViewById.
		 */
		public static final int ID_LAYOUT_CLIENTE = 3;
		public static final int ID_LAYOUT__ROOT_CLIENTE = 6;
		public static final int ID_ANOAGRICOLA = 4;
		public static final int ID_CULTURA_TAMANHO = 2;
		public static final int ID_IMG_EXPANDIR = 5;
		public static final int ID_IMG_FOLHA = 9;
		public static final int ID_LAYOUT_SEPARATOR = 7;
		public static final int ID_TEXT_SEPARATOR = 8;

		private ViewHolder() {
		}

	}

	public class ProjetoAgricolaFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			// A null, empty or whitespace-only constraint restores the full list.
			if (StringUtils.isBlank(constraint)) {
				results.count = projetoAgricolaTodos.size();
				results.values = projetoAgricolaTodos;
			} else {
				ArrayList<ProjetoAgricolaTO> itensFiltrados = new ArrayList<ProjetoAgricolaTO>();

				for (ProjetoAgricolaTO pa : projetoAgricolaTodos) {

					String anoAgricola = pa.getAnoAgricola();
					// Built the same way as the second label, so typed text can match what the
					// user sees; being a concatenation, it is never null.
					String culturaTamanho = pa.getCultura() + " - " + DecimalUtils.formatar(pa.getArea()) + " HA";

					if (constraint != null) {
						// Both sides are uppercased, so matching ignores case: "soja" matches
						// "Soja - 12 HA". The reassigned constraint keeps its uppercase value for
						// later items.
						constraint = constraint.toString().toUpperCase();

						// The else-if adds a project at most once, even when both texts match.
						if (anoAgricola != null && anoAgricola.toUpperCase().contains(constraint)) {
							itensFiltrados.add(pa);
						} else if (culturaTamanho != null && culturaTamanho.toUpperCase().contains(constraint)) {
							itensFiltrados.add(pa);
						}
					}
				}

				results.count = itensFiltrados.size();
				results.values = itensFiltrados;
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Only the displayed list is replaced; projetoAgricolaTodos is left as it was, so each
			// later filter starts from every project. Cached sorted lists are keyed by project
			// key, so filtering does not invalidate them.
			projetoAgricola = (List<ProjetoAgricolaTO>) results.values;
			notifyDataSetChanged();
		}
	}

	public Object[] getSections() {
		return sections;
	}

}
