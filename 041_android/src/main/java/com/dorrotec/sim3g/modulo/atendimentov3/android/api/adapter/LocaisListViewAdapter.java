/*
 * Builds the rows of a RecyclerView list of Local entries entirely in code and fills each row from
 * one Local. onCreateViewHolder calls getView to build a row whose children carry the fixed ids
 * from LocalViewHolder, and the holder then finds them by those ids. onBindViewHolder draws the
 * place's mapped area from the GPS points of its LocalArea and attaches click actions only when
 * the activity grants add/edit permission. The nested filter reads locaisTodos and replaces
 * locais, which is the list that getItemCount and onBindViewHolder read; setDados points both
 * fields at one new list.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration.NovoPadrao;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.LocaisFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.ProjetoAgricolaCroquiView;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.ObtemLocalAreaPorLocalBO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements Filterable itself, so a search field can narrow the rows by description through
 * getFilter.
 */
public class LocaisListViewAdapter extends RecyclerView.Adapter<LocalViewHolder> implements Filterable {

	private AtendimentoActivity activity;
	/**
	 * locais is the list currently shown; the constructor and setDados assign locaisTodos the same
	 * list object, and only the filter makes locais a different list.
	 */
	private List<Local> locais;
	private List<Local> locaisTodos;

	private LocaisFragment fragment;
	/**
	 * Pixel sizes are converted once from dp for this screen, and the int cast truncates: at
	 * density 1.5, 14dp gives 21px and 18dp gives 27px.
	 */
	private int dpi_4, dpi_14, dpi_16, dpi_18, dpi_32, dpi_48;
	/**
	 * A single filter instance is kept, and getFilter returns this same object on every call.
	 */
	private mFilter filtro = new mFilter();

	public LocaisListViewAdapter(final AtendimentoActivity context,
			final List<Local> locais, final LocaisFragment fragment) {
		super();
		this.activity = context;
		this.fragment = fragment;
		this.locais = locais;
		this.locaisTodos = locais;

		// The display density from these metrics drives every dp-to-pixel conversion below.
		DisplayMetrics dm = this.activity.getResources().getDisplayMetrics();

		dpi_4 = (int) TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
		dpi_14 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				14, dm);

		dpi_16 = (int) TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);// start,
																		// end
		dpi_18 = (int) TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, dm);
		dpi_32 = (int) TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, dm);// start
		dpi_48 = (int) TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, dm);
	}

	/**
	 * Builds one row: a croqui or placeholder icon, a text column that takes the remaining width,
	 * and two action buttons. Which button shows depends on the AGRICOLA module. With the module,
	 * the mapping button shows and the ponto sede button is hidden. Without it, the mapping button
	 * is hidden and ponto sede shows unless the configuration flag equals 1.
	 */
	public View getView() {

		LinearLayout layGeralLocal = new LinearLayout(activity);
		layGeralLocal.setGravity(Gravity.CENTER);
		layGeralLocal.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layGeralLocal.setOrientation(LinearLayout.HORIZONTAL);
		layGeralLocal.setClickable(true);
		layGeralLocal.setBackgroundResource(R2.drawable.bs_list_selector);
		layGeralLocal.setPadding(dpi_16, dpi_14, dpi_4, dpi_18);
		// Every setId here must match a LocalViewHolder constant, because the holder finds its
		// fields with these ids; a mismatch leaves that field null.
		layGeralLocal.setId(LocalViewHolder.ID_LAYOUT_GERAL);

		// IMAGEM DO CROQUI DO PROJETO
		ProjetoAgricolaCroquiView croqui = new ProjetoAgricolaCroquiView(
				activity, false, false);
		croqui.setId(LocalViewHolder.ID_CROQUI);
		croqui.setLayoutParams(new LinearLayout.LayoutParams(dpi_48, dpi_48));
		// Both the croqui and the placeholder start hidden, and onBindViewHolder picks which one
		// becomes visible for each item.
		croqui.setVisibility(View.GONE);
		layGeralLocal.addView(croqui);

		ImageView imgSemLocal = new ImageView(activity);
		imgSemLocal.setId(LocalViewHolder.ID_SEM_CROQUI);
		imgSemLocal.setVisibility(View.GONE);
		imgSemLocal.setImageResource(R2.drawable.ic_local_parceiro);
		layGeralLocal.addView(imgSemLocal);

		LinearLayout layLocal = new LinearLayout(activity);
		layLocal.setOrientation(LinearLayout.VERTICAL);
		layLocal.setPadding(dpi_32, 0, dpi_16, 0);

		WsLabel lblDescricao = new WsLabel(activity);
		lblDescricao.setTypeface(null, Typeface.NORMAL);
		lblDescricao
				.setTextColor(NovoPadrao.FONTE_COR_PRIMARY);
		lblDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				NovoPadrao.FONTE_GRANDE);
		lblDescricao.setId(LocalViewHolder.ID_DESCRICAO);

		WsLabel lblEndereco = new WsLabel(activity);
		lblEndereco.setTypeface(null, Typeface.NORMAL);
		lblEndereco
				.setTextColor(NovoPadrao.FONTE_COR_SECONDARY);
		lblEndereco.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				NovoPadrao.FONTE_MEDIA);
		lblEndereco.setId(LocalViewHolder.ID_ENDERECO);

		WsLabel lblArea = new WsLabel(activity);
		lblArea.setTypeface(null, Typeface.NORMAL);
		lblArea.setTextColor(NovoPadrao.FONTE_COR_SECONDARY);
		lblArea.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				NovoPadrao.FONTE_MEDIA);
		lblArea.setId(LocalViewHolder.ID_AREA);

		layLocal.addView(lblDescricao);
		layLocal.addView(lblEndereco);
		layLocal.addView(lblArea);

		// Weight 1 on the text column against weight 0 on the buttons lets the text take whatever
		// width the buttons leave.
		layGeralLocal.addView(layLocal, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));// WEIGHT 1

		WsImageButton ivMapeamento = new WsImageButton(activity);
		ivMapeamento.setImageResource(R2.drawable.ic_mono_mapear_dp24);
		ivMapeamento.setId(LocalViewHolder.ID_BTN_MAPEAMENTO);
		ivMapeamento
				.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, 0));// WEIGHT 0
		ivMapeamento.setBackgroundResource(R2.drawable.bs_list_selector);

		WsImageButton ivPontoSede = new WsImageButton(activity);
		ivPontoSede.setImageResource(R2.drawable.ic_mono_pontocentral);
		ivPontoSede.setId(LocalViewHolder.ID_BTN_PONTOSEDE);
		ivPontoSede.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0));// WEIGHT 0
		ivPontoSede.setBackgroundResource(R2.drawable.bs_list_selector);

		// Button visibility is set only here, when the row is built; binding never changes it.
		if (!verificaClienteAgricola()) {

			ivMapeamento.setVisibility(View.GONE);

			// Only the value 1 hides the ponto sede button; any other value shows it.
			boolean isBloquearArea = activity.buscaAtendimentoConf()
					.getIdnBloquearCadPontoSede() == 1;

			if (isBloquearArea) {
				ivPontoSede.setVisibility(View.GONE);
			} else {
				ivPontoSede.setVisibility(View.VISIBLE);
			}

		} else {
			ivMapeamento.setVisibility(View.VISIBLE);
			ivPontoSede.setVisibility(View.GONE);
		}

		layGeralLocal.addView(ivMapeamento);
		layGeralLocal.addView(ivPontoSede);

		return layGeralLocal;
	}

	/**
	 * Returns true only when the active profile reports the AGRICOLA module as present.
	 */
	private boolean verificaClienteAgricola() {

		boolean isClienteAgricola = false;

		if (Profiles.actives.isModuloPresent(Module.AGRICOLA)) {
			isClienteAgricola = true;
		}

		return isClienteAgricola;
	}

	/**
	 * Delegates to the default, so all rows share one view type and onCreateViewHolder ignores
	 * viewType.
	 */
	@Override
	public int getItemViewType(final int position) {
		return super.getItemViewType(position);
	}

	@Override
	public int getItemCount() {
		return locais.size();
	}

	@Override
	public void onBindViewHolder(final LocalViewHolder holder,
			final int position) {
		// A null entry skips every image and text update below; only the permission check still
		// runs for it.
		final Local to = locais.get(position);

		// OBTEM LOCAL AREA E TRATA CROQUI
		if (to != null) {

			LocalArea la = ObtemLocalAreaPorLocalBO.getLocalArea(to);

			// The croqui is shown only when an area exists with at least one GPS point; otherwise
			// the placeholder icon and a message replace it.
			if (la != null && la.getPontoGpsArea() != null
					&& la.getPontoGpsArea().getPontoGpsList().size() > 0) {

				List<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>();

				// Copies each stored PontoGps into a PontoGpsTO, turning numeric values into
				// doubles and the primary key into a string, and keeps the point order.
				for (int x = 0; x < la.getPontoGpsArea().getPontoGpsList()
						.size(); x++) {

					PontoGps p = la.getPontoGpsArea().getPontoGpsList().get(x);

					PontoGpsTO ponto = new PontoGpsTO();
					ponto.setAltitude(p.getAltitude().doubleValue());
					ponto.setChave(p.getPK() + "");
					ponto.setLatitude(p.getLatitude().doubleValue());
					ponto.setLongitude(p.getLongitude().doubleValue());
					ponto.setOrdem(p.getOrdemPonto());

					pontos.add(ponto);
				}

				// If drawing fails, the error goes to AndroidExceptionHandler and binding
				// continues, so the croqui is still made visible and the area text is still set.
				try {

					// This grey is used only when the area has no stored color of its own.
					String cor = "#CDCDC1";

					if (la.getPontoGpsArea().getCorAreaMapeada() != null)
						cor = la.getPontoGpsArea().getCorAreaMapeada();

					// Sorts with PontoGpsTO's own ordering before drawing, so the outline follows
					// that order and not the order the list was read in.
					Collections.sort(pontos);

					holder.layCroqui.add(pontos, 5, cor, null, null);

				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}

				holder.layCroqui.setVisibility(View.VISIBLE);

				holder.ivSemArea.setVisibility(View.GONE);

				holder.lblArea
						.setTextColor(NovoPadrao.FONTE_COR_SECONDARY);
				// The area size is formatted with zero decimal places.
				holder.lblArea.setText(DecimalUtils.formatar(
						la.getTamanhoArea(), 0));

			} else {
				// The zero set here is replaced at once by the message text below, so the row ends
				// up showing the "search.tamanho" message in the disabled color.
				holder.lblArea.setText(DecimalUtils.formatar(Integer.valueOf(0),
						0));

				holder.layCroqui.setVisibility(View.GONE);
				holder.ivSemArea.setVisibility(View.VISIBLE);

				holder.lblArea
						.setTextColor(NovoPadrao.FONTE_COR_DISABLE);
				holder.lblArea.setText(AppMessages.get("search.tamanho"));

			}

			holder.lblDescricao.setText(to.getDescricao());
			// The address text comes from the fragment, not from the adapter.
			holder.lblEndereco.setText(this.fragment.getEndereco(to));

		}

		// Without permission, this bind sets no click listener on the row or its buttons.
		if (activity.isUsuarioTemPermissaoAdicionarEditarLocal()) {
			configureActions(to, holder);
		}
	}

	private void configureTutorial(LocalViewHolder holder) {

	}

	/**
	 * Each bind replaces the listeners and captures the current Local, so a recycled row acts on
	 * the item it now shows. A row click opens editing. The mapping button opens a context menu
	 * offering mapping or ponto sede. The ponto sede button opens that screen directly.
	 */
	private void configureActions(final Local to, final LocalViewHolder holder) {

		holder.layGeralLocal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				fragment.abrirTelaEditarLocal(to.getIdLocal());
			}

		});

		holder.ivMapeamento.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {

				WsContextMenu menu = new WsContextMenu(activity);
				menu.addItem(R2.drawable.ic_mono_mapear_dp24, "areafixa.titulo",
						new WsContextMenu.OnItemClickListener() {
							@Override
							public void onItemClick() throws Exception {
								fragment.abrirTelaMapeamento(to.getIdLocal());
							}
						});

				menu.addItem(R2.drawable.ic_mono_pontocentral, "ponto.sede",
						new WsContextMenu.OnItemClickListener() {
							@Override
							public void onItemClick() throws Exception {
								fragment.abrirTelaMapearPontoSede(to
										.getIdLocal());
							}
						});
				menu.show();
			}
		});

		holder.ivPontoSede.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// The flag is read again at click time, so the current configuration decides
				// whether the screen opens, whatever the button's visibility was when the row was
				// built.
				boolean isBloquearArea = activity.buscaAtendimentoConf()
						.getIdnBloquearCadPontoSede() == 1;

				if (!isBloquearArea) {
					fragment.abrirTelaMapearPontoSede(to.getIdLocal());
				}
			}
		});

	}

	@Override
	public LocalViewHolder onCreateViewHolder(final ViewGroup parent,
			final int viewType) {
		// Each new holder gets a freshly built row, since rows come from code and not from an
		// inflated layout.
		View view = getView();
		LocalViewHolder viewHolder = new LocalViewHolder(activity, view);
		return viewHolder;
	}

	/**
	 * Points both lists at the new data, which drops any active filter. It does not notify the
	 * adapter, so the caller must trigger the refresh.
	 */
	public void setDados(final List<Local> newLocais) {
		this.locais = newLocais;
		this.locaisTodos = newLocais;
	}

	@Override
	public Filter getFilter() {
		return filtro;
	}

	/**
	 * As with any Android Filter, performFiltering runs off the UI thread and publishResults runs
	 * on it. A blank prefix returns the full list. Otherwise the match is a case-insensitive
	 * substring test on the description, so "sede" matches "Ponto Sede Norte".
	 */
	public class mFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence prefix) {

			FilterResults results = new FilterResults();
			if (StringUtils.isBlank(prefix)) {
				results.count = locaisTodos.size();
				results.values = locaisTodos;
			} else {

				ArrayList<Local> itensFiltrados = new ArrayList<Local>();
				for (Local pa : locaisTodos) {

					String descricao = pa.getDescricao();
					// The prefix is upper-cased before comparing, and entries with a null
					// description never match.
					if (prefix != null) {
						prefix = prefix.toString().toUpperCase();
						if (descricao != null
								&& descricao.toUpperCase().contains(prefix)) {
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
		protected void publishResults(CharSequence prefix,
				FilterResults results) {
			// Swaps in the filtered list and refreshes every row; locaisTodos stays untouched for
			// the next query.
			locais = (List<Local>) results.values;
			notifyDataSetChanged();
		}
	}

}
