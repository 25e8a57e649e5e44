/*
 * Builds the body of a filter dialog for agricultural projects. The user chooses between a date
 * period and agricultural years, and a crop multi-choice sits below both. The constructor only
 * keeps the available options (dados) and any earlier choices (dadosSelecionados). getRootView
 * then builds, fills and wires the widgets, and it must run before getDadosSelecionados, which
 * reads them into a new transfer object. Changing the selected years reloads the crop list through
 * the activity's agricultural controller.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.MultiChoiceOnValueChangedListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoice;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosFiltroProjetoAgricolaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DialogFiltrosProjetoAgricolaFrame {
	
	/**
	 * These values are stored in filtroSelecionado, where 0 means no mode was recorded.
	 */
	public static final int PERIODO = 1;
	public static final int ANO_AGRICOLA = 2;
	
	private AtendimentoActivity activity;
	
	private LinearLayout layRootTelaPesquisa;

	private WsMultiChoice cmbAnoAgricola;

	private WsDatePicker btnDataDE;
	private WsDatePicker btnDataAte;

	private LinearLayout layoutAnoAgricolaGeral;
	private LinearLayout layoutDataGeral;
	
	private WsLinearLayout rootView;
	private WsRadioGroup rgTipoPesquisa;
	private WsRadioButton rbPeriodo;
	private WsRadioButton rbAnoAgricola;
	private DadosFiltroProjetoAgricolaTO dados;
	/**
	 * Earlier choices to restore. When null, the defaults from dados are shown instead.
	 */
	private DadosFiltroProjetoAgricolaTO dadosSelecionados;
	
	private WsMultiChoice cmbCultura;
	
	public DialogFiltrosProjetoAgricolaFrame(AtendimentoActivity activity, DadosFiltroProjetoAgricolaTO dadosPesquisa, DadosFiltroProjetoAgricolaTO dadosSelecionados){
		this.activity = activity;
		this.dados = dadosPesquisa;
		this.dadosSelecionados = dadosSelecionados;
		initGUI();				
	}
	
	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);
	}
	
	/**
	 * Each call builds a new set of widgets and replaces the fields, so getDadosSelecionados reads
	 * the set built last. The filling runs before configureActions, so the initial setParams calls
	 * happen before the year listener is attached.
	 */
	public ViewGroup getRootView() {
		WsScrollView layScroll = new WsScrollView(activity);
		layScroll.addView(getCorpo(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		this.preencheDados();
		
		this.configureActions();
		
		return layScroll;
	}

	private void preencheDados() {
		// Each multi-choice gets its full option list plus the earlier selection, or null when
		// nothing was chosen before.
		cmbAnoAgricola.setParams(dados.getAnoAgricolaList(), dadosSelecionados != null ? dadosSelecionados.getAnoAgricolaList() : null);
		cmbCultura.setParams(dados.getCulturaList(), dadosSelecionados != null ? dadosSelecionados.getCulturaSelecionadasList() : null);
		// The earlier period is reused only when both ends are set. A half-filled period falls
		// back to both default dates from dados.
		if(dadosSelecionados == null || dadosSelecionados.getPeriodoDe() == null || dadosSelecionados.getPeriodoAte() == null){
			btnDataDE.setDate(dados.getPeriodoDe());
			btnDataAte.setDate(dados.getPeriodoAte());
		}else{
			btnDataDE.setDate(dadosSelecionados.getPeriodoDe());
			btnDataAte.setDate(dadosSelecionados.getPeriodoAte());
		}
		// A stored mode of 0 keeps the period mode that getCorpo checks by default. A value of 1
		// picks period, and any other non-zero value picks agricultural year.
		if(dadosSelecionados != null && dadosSelecionados.getFiltroSelecionado() != 0){
			if(dadosSelecionados.getFiltroSelecionado() == PERIODO){
				rbPeriodo.setChecked(true);
			}else{
				rbAnoAgricola.setChecked(true);
			}
		}
	}
	
	/**
	 * Reads the current widgets into a new object. The dates and the selected years are both
	 * always copied, and filtroSelecionado tells which of them applies; for example, with the year
	 * button checked it records ANO_AGRICOLA (2). The full crop list is stored alongside the
	 * selected crops.
	 */
	public DadosFiltroProjetoAgricolaTO getDadosSelecionados(){
		DadosFiltroProjetoAgricolaTO dadosSelecionados = new DadosFiltroProjetoAgricolaTO();
		dadosSelecionados.setPeriodoDe(btnDataDE.getDate());
		dadosSelecionados.setPeriodoAte(btnDataAte.getDate());
		dadosSelecionados.setAnoAgricolaList(cmbAnoAgricola.getSelectedItens());
		dadosSelecionados.setFiltroSelecionado(rbPeriodo == null ? 0: (rbPeriodo.isChecked()) ? PERIODO : ANO_AGRICOLA);
		dadosSelecionados.setCulturaList(cmbCultura.getItems());
		dadosSelecionados.setCulturaSelecionadasList(cmbCultura.getSelectedItens());
		return dadosSelecionados; 
	}

	private View getCorpo() {
		layRootTelaPesquisa = new LinearLayout(activity);
		layRootTelaPesquisa.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		layRootTelaPesquisa.setOrientation(LinearLayout.VERTICAL);
		layRootTelaPesquisa.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		rgTipoPesquisa = new WsRadioGroup(activity);
		rgTipoPesquisa.setOrientation(LinearLayout.HORIZONTAL);
		rgTipoPesquisa.setGravity(Gravity.LEFT);

		rbPeriodo = new WsRadioButton(activity);
		rbPeriodo.setText(AppMessages.get("consulta.notas.fiscais.periodo"));
		rbPeriodo.setTextColor(Color.BLACK);

		rbAnoAgricola = new WsRadioButton(activity);
		rbAnoAgricola.setText(AppMessages.get("anoagricola"));
		rbAnoAgricola.setTextColor(Color.BLACK);

		rgTipoPesquisa.addView(rbPeriodo);
		rgTipoPesquisa.addView(rbAnoAgricola);

		// Shows exactly one of the two sections: the period block when rbPeriodo is checked,
		// otherwise the year block. The crop section below stays visible in both modes.
		rgTipoPesquisa.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (rbPeriodo.getId() == checkedId) {
					layoutDataGeral.setVisibility(View.VISIBLE);
					layoutAnoAgricolaGeral.setVisibility(View.GONE);
				} else {
					layoutDataGeral.setVisibility(View.GONE);
					layoutAnoAgricolaGeral.setVisibility(View.VISIBLE);
				}
			}
		});

		layRootTelaPesquisa.addView(rgTipoPesquisa);

		WsLabel lbl = new WsLabel(activity, "consulta.notas.fiscais.periodo", true);
		LinearLayout layoutDataEsq = new LinearLayout(activity);
		layoutDataEsq.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout layoutDataDir = new LinearLayout(activity);
		layoutDataDir.setOrientation(LinearLayout.HORIZONTAL);
		layoutDataGeral = new LinearLayout(activity);
		layoutDataGeral.setOrientation(LinearLayout.VERTICAL);

		LinearLayout layoutData = new LinearLayout(activity);

		WsLabel lblDataDe = new WsLabel(activity, "data.de");
		lblDataDe.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
		lblDataDe.setTypeface(null, Typeface.NORMAL);
		btnDataDE = new WsDatePicker(activity);
		btnDataDE.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		layoutDataEsq.addView(lblDataDe);
		layoutDataEsq.addView(btnDataDE);

		WsLabel lblDataAte = new WsLabel(activity, "data.ate");
		lblDataAte.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
		lblDataAte.setTypeface(null, Typeface.NORMAL);
		btnDataAte = new WsDatePicker(activity);
		btnDataAte.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		layoutDataDir.addView(lblDataAte);
		layoutDataDir.addView(btnDataAte);

		// Screens classed larger than normal (large or xlarge) place the From and To pickers side
		// by side at half width each. Normal and smaller screens stack them.
		if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			layoutData.setOrientation(LinearLayout.HORIZONTAL);
			layoutData.addView(layoutDataEsq, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.5f));
			layoutData.addView(layoutDataDir, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.5f));
		} else {
			layoutData.setOrientation(LinearLayout.VERTICAL);
			layoutData.addView(layoutDataEsq, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
			layoutData.addView(layoutDataDir, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		}

		layoutDataGeral.addView(lbl);
		layoutDataGeral.addView(layoutData);
		layRootTelaPesquisa.addView(layoutDataGeral);

		layoutAnoAgricolaGeral = new LinearLayout(activity);
		layoutAnoAgricolaGeral.setOrientation(LinearLayout.VERTICAL);
		WsLabel lbl1 = new WsLabel(activity, "anoagricola", true);

		cmbAnoAgricola = new WsMultiChoice(activity);
		cmbAnoAgricola.setDescricaoItem(AppMessages.get("consulta.notas.fiscais.ano.agricola"), AppMessages.get("consulta.notas.fiscais.ano.agricolas"));

		layoutAnoAgricolaGeral.addView(lbl1);
		layoutAnoAgricolaGeral.addView(cmbAnoAgricola);

		layRootTelaPesquisa.addView(layoutAnoAgricolaGeral);

		// This must come after both sections exist, because check fires the listener above, which
		// touches layoutDataGeral and layoutAnoAgricolaGeral. It makes period the default mode and
		// hides the year section.
		rgTipoPesquisa.check(rbPeriodo.getId());

		WsLabel lbl2 = new WsLabel(activity, "agricola.areas.secao.cultura", true);

		cmbCultura = new WsMultiChoice(activity);
		cmbCultura.setDescricaoItem(AppMessages.get("agricola.areas.secao.cultura.combo"), AppMessages.get("agricola.areas.secao.culturas.combo"));

		layRootTelaPesquisa.addView(lbl2);
		layRootTelaPesquisa.addView(cmbCultura);
		return layRootTelaPesquisa;
	}
	
	private void configureActions() {
		// Each change to the selected years reloads the crop options for those years and clears
		// the crop selection, so previously chosen crops are dropped.
		this.cmbAnoAgricola.setOnValueChangedListener(new MultiChoiceOnValueChangedListener() {
			@Override
			public void onValueChangedHandler(WsMultiChoice view, List<ComboTO> list, List<ComboTO> selected) throws Exception {
				// idUsuario stays null unless the controller says crops are filtered per user; in
				// that case the activity's user id is passed as text.
				String idUsuario = null;
				if (DialogFiltrosProjetoAgricolaFrame.this.activity.getControllerAgricola().buscarIsFiltrarCulturaPorUsuario()) {
					idUsuario = String.valueOf(DialogFiltrosProjetoAgricolaFrame.this.activity.getIdUsuario());
				}
				
				// Year ids go into a set, so a repeated id is sent once; with no year selected the
				// set is empty.
				Set<Long> idsSafras = new HashSet<>(0);
				for (ComboTO item : selected) {
					idsSafras.add(item.getIdLong());
				}
				
				List<ComboTO> culturas = DialogFiltrosProjetoAgricolaFrame.this.activity.getControllerAgricola().buscarCulturas(true, idsSafras, idUsuario, false);
				// The reloaded crops replace the old options and start with an empty selection.
				cmbCultura.setParams(culturas, new ArrayList<ComboTO>(0));
			}
		});
	}
}
