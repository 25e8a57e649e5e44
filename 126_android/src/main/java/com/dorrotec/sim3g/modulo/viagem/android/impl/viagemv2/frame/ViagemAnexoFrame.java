/*
 * Builds the trip attachments screen as a scrolling column: a toolbar, an empty tour-guide holder,
 * a title row with the attachment count and an add label, and a grid fed by the activity's
 * attachment collection. The constructor installs this column as the activity's content and wires
 * the add label to the activity's gallery picker. When the activity's collection changes,
 * atualizarViagemAnexoList reloads the list, swaps in a new adapter, resizes the grid and rewrites
 * the count. getTutorialTO offers the tour-guide holder, the add label and, when it has items, the
 * grid as tutorial targets.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemAnexoActivity;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listviewadapter.ViagemAnexoGridViewAdapter;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemAnexoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ViagemAnexoFrame implements ITutorialFrame {

	/**
	 * Replaced by a new adapter on every reload in setInformacoes, so read it only through this
	 * field and never keep an older reference.
	 */
	private ViagemAnexoGridViewAdapter adapter;
	private ViagemAnexoActivity activity;
	private GridView gridView;
	/**
	 * The frame's own copy of the activity's attachments, built by getViagemAnexos; it stays null
	 * if the first load fails.
	 */
	private List lista;
	private WsLabel lblAdicionar;
	private WsLabel lblTitulo;
	private WsScrollView layScroll;
	private WsLinearLayout layTourGuide;

	/**
	 * initGUI must run before configureActions, because lblAdicionar only exists once the layout
	 * is built and the listener is attached to it.
	 */
	public ViagemAnexoFrame(ViagemAnexoActivity activity) {
		this.activity = activity;
		activity.setContentView(initGUI());
		configureActions();
	}

	private WsScrollView initGUI() {

		LinearLayout root = new LinearLayout(activity);
		root.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		root.setOrientation(WsLinearLayout.VERTICAL);

		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// Converts 55 dp and 16 dp to whole pixels for this screen's density; the first value
		// becomes the fixed height of the title row.
		int dpi_72 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, dm);
		int dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);

		WsLinearLayout layToolbar = new WsLinearLayout(activity);
		layToolbar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layToolbar.setOrientation(WsLinearLayout.VERTICAL);
		layToolbar.addView(WsAndroidViewUtil.getLayoutToolbar(activity, AppMessages.get("standard.viagem.anexos"), null));
		root.addView(layToolbar);

		layTourGuide = new WsLinearLayout(activity);
		root.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

		WsLinearLayout layTitulo = new WsLinearLayout(activity);
		layTitulo.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dpi_72));
		layTitulo.setOrientation(WsLinearLayout.HORIZONTAL);
		layTitulo.setGravity(Gravity.CENTER_VERTICAL);

		// Starts with a count of 0; only atualizaGridView replaces it with the adapter's real
		// count.
		lblTitulo = new WsLabel(activity, AppMessages.get("standard.viagem.qtd.anexos", 0));
		lblTitulo.setTextColor(Color.argb(255, 0, 121, 107));
		lblTitulo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		lblTitulo.setTypeface(null, Typeface.NORMAL);
		lblTitulo.setPadding(dpi_16, 0, 0, 0);
		layTitulo.addView(lblTitulo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		lblAdicionar = new WsLabel(activity, AppMessages.get("adicionar").toUpperCase());
		lblAdicionar.setTextColor(Color.argb(255, 0, 121, 107));
		lblAdicionar.setPadding(dpi_16, 0, dpi_16, 0);
		layTitulo.addView(lblAdicionar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));

		// GONE rather than INVISIBLE frees the space, so the weighted title label fills the whole
		// row on read-only trips.
		if (activity.isEditavel()) {
			lblAdicionar.setVisibility(View.VISIBLE);
		} else {
			lblAdicionar.setVisibility(View.GONE);
		}

		root.addView(layTitulo);
		root.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));

		// If loading throws, the handler reports it and lista keeps its previous value, which is
		// null on this first build, and the adapter below receives that value.
		try {
			lista = getViagemAnexos(activity.getViagemAnexoList());
		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
		}

		WsLinearLayout layImagens = new WsLinearLayout(activity);

		gridView = new GridView(activity, null, 0);
		gridView.setGravity(Gravity.CENTER);
		gridView.setPadding(10, 10, 10, 10);
		gridView.setVerticalSpacing(12);
		gridView.setHorizontalSpacing(12);
		gridView.setColumnWidth(300);
		// The adapter is set before ajustaGridView, which reads the item count through
		// gridView.getAdapter().
		adapter = new ViagemAnexoGridViewAdapter(activity, lista);
		gridView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Gives the grid an explicit pixel height that covers all of its rows inside the scrolling
		// root.
		ajustaGridView();

		layImagens.addView(gridView);
		root.addView(layImagens);

		// This scroll view becomes the activity's content and is also what getRootView returns.
		layScroll = new WsScrollView(activity);
		layScroll.setBackgroundColor(Color.WHITE);
		layScroll.addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return layScroll;
	}

	// ========================================================================================
	// CONFIGURACOES
	// ========================================================================================

	private void configureActions() {

		// The library listener's handler may throw, so the gallery call needs no try block here.
		lblAdicionar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				activity.selecionarImagemGaleria();
			}
		});
	}

	// ========================================================================================
	// METODOS PUBLICOS
	// ========================================================================================

	public void ajustaGridView() {

		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Column count comes from the screen width in pixels with integer division, for example
		// 1080 / 226 gives 4 columns; the 300 px column width set earlier does not decide it.
		int qtdColunas = display.getWidth() / 226;
		gridView.setNumColumns(qtdColunas);

		// Rows are the item count divided by the columns, rounded up so a partial row still
		// counts; with 10 items in 4 columns a quotient of 2.5 becomes 3 rows.
		int qtdLinhas = (int) Math.ceil(DecimalUtils.dividir(new BigDecimal(gridView.getAdapter().getCount()),
				new BigDecimal(qtdColunas)).doubleValue());
		// Each row is given 200 px, so 3 rows make the grid 600 px tall and an empty list makes it
		// 0 px.
		int altura = qtdLinhas * 200;
		gridView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, altura));
	}

	/**
	 * Redraws the grid and rebuilds its item views, then resizes it and shows the current adapter
	 * count in the title.
	 */
	public void atualizaGridView() {

		gridView.invalidate();
		gridView.invalidateViews();
		ajustaGridView();
		lblTitulo.setText(AppMessages.get("standard.viagem.qtd.anexos", adapter.getCount()));
	}

	public void atualizarViagemAnexoList() {

		setInformacoes();
		atualizaGridView();
	}

	/**
	 * Rebuilds the adapter instead of changing the old one, so the grid always shows a fresh copy
	 * of the activity's collection.
	 */
	private void setInformacoes() {

		try {
			lista = getViagemAnexos(activity.getViagemAnexoList());
		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
		}
		adapter = new ViagemAnexoGridViewAdapter(activity, lista);
		gridView.setAdapter(adapter);
		atualizaGridView();
	}

	// =============================================================================================================

	private List getViagemAnexos(Collection<ViagemAnexoTO> anexoList) {

		// Copies the elements into a new list, so later changes to the caller's collection do not
		// reach the adapter; a null collection gives an empty list.
		List<ViagemAnexoTO> list = new ArrayList<ViagemAnexoTO>();

		if (anexoList != null) {
			for (ViagemAnexoTO atendimentoImagem : anexoList) {
				list.add(atendimentoImagem);
			}
		}

		return list;
	}

	// =============================================================================================================

	public ViewGroup getRootView() {
		return layScroll;
	}

	@Override
	public TutorialTO getTutorialTO() {
		// Builds a new list on each call, so repeated calls do not add duplicate targets.
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

		configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.VGM_VIAGEM_Anexo).build());
		configList.add(WSTutorialConfiguracao.builder.view(lblAdicionar).codigo(EWSTutorialControle.VGM_VIAGEM_Anexo_lblAnexo).build());

		// The grid is a tutorial target only when it shows at least one attachment.
		if (gridView.getCount() > 0)
			configList.add(WSTutorialConfiguracao.builder.view(gridView).codigo(EWSTutorialControle.VGM_VIAGEM_Anexo_grdAnexos).gravity(Gravity.CENTER_VERTICAL).build());

		return WSTutorial.build(EWSTutorialTela.VGM_VIAGEM_Anexo, configList);
	}
}
