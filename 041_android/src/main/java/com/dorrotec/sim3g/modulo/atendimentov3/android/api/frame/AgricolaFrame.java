/*
 * Builds and refreshes the agricultural project list screen inside an attendance activity: an add
 * button, a title showing the project count with a search box beside it, and a RecyclerView of
 * projects for the currently selected local. The constructor converts padding sizes to pixels,
 * picks a starting local, then builds the views, loads the projects from the activity's controller
 * and wires the search box to the adapter's filter. showLocalSelection lets the user pick another
 * local in a dialog, and updateDadosTela rebuilds the list for it while keeping the title row. The
 * selected local is the shared state that every load reads.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.ProjetoAgricolaListViewAdapter;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.AgricolaFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosFiltroProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ProjetoAgricolaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tela de listagem de projetos agrícolas
 */

public class AgricolaFrame {
	private WsLinearLayout rootView;
	private LinearLayout layProjetoAgricola, layTitulo, layGeralItemProjAgric;
	private WsLinearLayout layTourGuide;
	private WsLabel tituloProjetoAgricola;
	public Button btnAdicionar;
	private SearchView svCampoPesquisa;
	private ImageView ivProjetoAgricola, ivEditarAgricola;
	private AtendimentoActivity activity;
	private ProjetoAgricolaListViewAdapter adapter;
	private List<ProjetoAgricolaTO> projetosAgricola;
	public RecyclerView projetosAgricolasList;

	DadosFiltroProjetoAgricolaTO dadosSelecionados;

	private int dpi_16, dpi_10;
	/**
	 * Local whose projects are listed; only its id matters, and the labels built in this class are
	 * empty. Stays null if the activity has neither a local id nor any client locals.
	 */
	private ComboTO idLocalSelecionado;
	private View selectedLocalView;
	public static final int ANO_AGRICOLA = 2;
	public static final int PERIODO = 1;

	/**
	 * Converts 16 dp and 10 dp to whole pixels for the display density, e.g. 16 dp at a density of
	 * 2.0 gives 32 px. It must set the starting local before initGUI, because the first load reads
	 * it.
	 */
	public AgricolaFrame(AtendimentoActivity activity, AgricolaFragment fragment) {
		this.activity = activity;
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, dm);
		dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, dm);
		// Starting local: the activity's own local id when it is non-zero, otherwise the first
		// local of the client; with neither, the field stays null.
		if (this.idLocalSelecionado == null) {
			if (activity.getIdLocal() != 0L) {
				this.idLocalSelecionado = new ComboTO(activity.getIdLocal(), "");
			} else {
				List<Local> locais = activity.getLocaisDoCliente();
				if (locais != null && locais.size() > 0) {
					this.idLocalSelecionado = new ComboTO(locais.get(0).getIdLocal(), "");
				}
			}
		}

		initGUI();
	}

	/**
	 * Order matters: the project layout must exist before setDadosProjetoAgricola fills its title
	 * and appends the list, and the search view must exist before configureActions attaches to it.
	 */
	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		rootView.setOrientation(LinearLayout.VERTICAL);

		layTourGuide = new WsLinearLayout(activity);
		rootView.addView(layTourGuide);

		// The argument is evaluated first and itself adds the button row to rootView, so the
		// children end up as tour guide, then button row, then this project layout.
		rootView.addView(getLayProjetoAgricola());
		setDadosProjetoAgricola();
		configureActions();
	}

	public ViewGroup getRootView() {
		return rootView;
	}

	/**
	 * Creates the project layout holding only the title row; the list is appended later by
	 * setDadosProjetoAgricola. As a side effect it adds the add button row straight to rootView,
	 * not to the returned layout.
	 */
	private View getLayProjetoAgricola() {
		layProjetoAgricola = new LinearLayout(this.activity);
		layProjetoAgricola.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layProjetoAgricola.setOrientation(LinearLayout.VERTICAL);

		//Layout do botão para adicionar um projeto agricola
		WsLinearLayout layBotao = new WsLinearLayout(activity);
		layBotao.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		layBotao.setPadding(dpi_16, 0, dpi_16, 0);
		layBotao.setOrientation(LinearLayout.VERTICAL);
		layBotao.setGravity(Gravity.CENTER);

		btnAdicionar = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
		btnAdicionar.setGravity(Gravity.CENTER);
		btnAdicionar.setTypeface(null, Typeface.NORMAL);
		btnAdicionar.setText(AppMessages.get("adicionar.projeto.agricola").toUpperCase());
		btnAdicionar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				activity.iniciarProjetoAgricola(null);
			}
		});
		layBotao.addView(btnAdicionar);
		rootView.addView(layBotao);

		//Layout do Titulo e searchView
		layTitulo = new LinearLayout(activity);
		layTitulo.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layTitulo.setOrientation(LinearLayout.HORIZONTAL);

		// Starts with a count of zero; setDadosProjetoAgricola replaces the text once the projects
		// are loaded.
		tituloProjetoAgricola = new WsLabel(activity, AppMessages.get("projetoagricola.group.novo", BigDecimal.ZERO), Typeface.BOLD);
		tituloProjetoAgricola.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		tituloProjetoAgricola.setTextColor(Color.argb(255, 0, 121, 107));
		tituloProjetoAgricola.setPadding(dpi_16, dpi_10, dpi_16, dpi_10);
		// Weight 1 lets the title take the width left over after the search view, which has weight
		// 0 and keeps its natural size.
		layTitulo.addView(tituloProjetoAgricola, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));


		svCampoPesquisa = new SearchView(activity);
		layTitulo.addView(svCampoPesquisa, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0));
		layProjetoAgricola.addView(layTitulo);

		return layProjetoAgricola;
	}

	/**
	 * Loads the projects for the selected local and appends a fresh RecyclerView to the project
	 * layout; when the controller returns null, only the title is updated and no list is added.
	 * Any exception goes to AndroidExceptionHandler instead of propagating.
	 */
	private void setDadosProjetoAgricola() {
		try {
			// Filters by user, client (passed as a string) and local only: both id sets are empty,
			// and the remaining arguments are 0 and null.
			projetosAgricola = activity.getController().buscarProjetosAgricola(activity.getIdUsuario(), String.valueOf(activity.getIdCliente()), idLocalSelecionado.getId(), new HashSet<Long>(0), new HashSet<Long>(0), 0, null, null);

			// The count shown in the title falls back to zero when the controller returns null.
			tituloProjetoAgricola.setText(AppMessages.get("projetoagricola.group.novo", projetosAgricola != null ? projetosAgricola.size() : BigDecimal.ZERO));

			if(projetosAgricola != null) {
				// One expanded flag per project, all true only when there is exactly one: a single
				// project opens expanded, while three projects give false, false, false.
				ArrayList<Boolean> listaExpandidos = new ArrayList<>(0);

				for (ProjetoAgricolaTO projetoAgricolaTO : projetosAgricola) {
					listaExpandidos.add(projetosAgricola.size() == 1);
				}

				// A new RecyclerView is created on every load, so callers must clear the previous
				// one first, as updateDadosTela does.
				projetosAgricolasList = new RecyclerView(activity);
				projetosAgricolasList.setItemAnimator(new DefaultItemAnimator());
				projetosAgricolasList.setLayoutManager(new LinearLayoutManager(activity));
				projetosAgricolasList.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
				projetosAgricolasList.setHasFixedSize(true);
				projetosAgricolasList.setClipToPadding(false);
				projetosAgricolasList.setScrollBarStyle(RecyclerView.SCROLLBARS_OUTSIDE_INSET);
				// With clipToPadding off, the 150 dp bottom padding becomes empty scroll space
				// below the last item instead of a clipped band.
				projetosAgricolasList.setPadding(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150.0F, activity.getResources().getDisplayMetrics()));

				// The adapter receives this frame as well as the projects and the expanded flags.
				adapter = new ProjetoAgricolaListViewAdapter(projetosAgricola, listaExpandidos, this);
				projetosAgricolasList.setAdapter(adapter);

				layProjetoAgricola.addView(projetosAgricolasList, WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	private void configureActions() {
		// Each text change is passed to the adapter's filter; returning false from both callbacks
		// leaves the SearchView's default handling in place.
		svCampoPesquisa.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// The adapter is only set once a load has returned a list, so typing before that
				// does nothing.
				if (adapter != null) {
					adapter.getFilter().filter(newText);
				}
				return false;
			}
		});
	}

	/**
	 * Reloads the list for another local. Clearing the project layout drops the old RecyclerView,
	 * and re-adding the title row keeps the title and search view, which setDadosProjetoAgricola
	 * does not rebuild.
	 */
	public void updateDadosTela(ComboTO localSelecionado) {
		layProjetoAgricola.removeAllViews();
		layProjetoAgricola.addView(layTitulo);

		// A null local, or one with a null id, becomes a ComboTO with a null id for the next load.
		Long idLocal = (localSelecionado != null && localSelecionado.getId() != null) ? localSelecionado.getIdLong() : null;
		this.idLocalSelecionado = new ComboTO(idLocal, "");

		setDadosProjetoAgricola();
	}

	/**
	 * Shows a cancelable dialog with a spinner of the activity's locals, preselecting the current
	 * one; only the OK button reloads the list.
	 */
	public void showLocalSelection() {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		int dpi_20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, dm);
		int dpi_24 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, dm);

		WsLinearLayout lay = new WsLinearLayout(activity);
		lay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		lay.setOrientation(LinearLayout.VERTICAL);
		lay.setPadding(dpi_24, dpi_20, dpi_24, dpi_24);

		// Same fallback as the constructor, so the spinner has a preselection even if no local was
		// chosen yet.
		if (this.idLocalSelecionado == null) {
			if (this.activity.getIdLocal() != 0L) {
				this.idLocalSelecionado = new ComboTO(this.activity.getIdLocal(), "");
			} else {
				List<Local> locais = this.activity.getLocaisDoCliente();
				if (locais != null && locais.size() > 0) {
					this.idLocalSelecionado = new ComboTO((locais.get(0)).getIdLocal(), "");
				}
			}
		}

		final WsSpinner spLocal;
		spLocal = new WsSpinner(this.activity);
		spLocal.setDados(this.activity.getDadosIniciaisAtendimento().getLocalList(), this.idLocalSelecionado);
		lay.addView(spLocal);

		new WsDialogNovo.Builder(this.activity).cancelable(true).textPositiveButton("filtrar").textNegativeButton("busca.cancelar").title("atendimento.filtrar.por.local").view(lay).handle(new DialogOnResultListener() {
			public void onResultHandler(EButtonResult result) throws Exception {
				if (result == EButtonResult.OK) {
					// updateDadosTela stores a copy holding only the id; the next line then
					// replaces it with the spinner's own item.
					updateDadosTela(spLocal.getSelectedItem());
					AgricolaFrame.this.idLocalSelecionado = spLocal.getSelectedItem();
				}
			}
		}).show();
	}

	/**
	 * Collects the long ids of the given combos into a set; repeated ids appear once.
	 */
	private Set<Long> comboTOToHashSet(List<ComboTO> list) {
		Set<Long> ids = new HashSet<>();
		for (ComboTO id : list) {
			ids.add(id.getIdLong());
		}

		return ids;
	}

	public WsLabel getTituloProjetoAgricola() {
		return tituloProjetoAgricola;
	}

	/**
	 * Returns the id as a string; a selected local must exist, since the field is dereferenced
	 * directly.
	 */
	public String getIdLocalSelecionado() {
		return this.idLocalSelecionado.getId();
	}
}
