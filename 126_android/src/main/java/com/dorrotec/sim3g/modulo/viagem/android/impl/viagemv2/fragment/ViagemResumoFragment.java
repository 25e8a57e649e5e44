/*
 * Builds a scrollable summary card for one trip's data and keeps its value labels current. The
 * card has five rows, each pairing a caption label from a message key with a value label.
 * onCreateView reads the starting data from the host activity, and initGUI builds the view tree
 * and fills the values through atualizarViagemResumo. atualizarViagemResumo can be called again
 * later to refresh the same labels in place. getTutorialTO and exibirTutorial hand the empty
 * anchor layout and the value labels to the tutorial module, so those views must exist before
 * either is used.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.IViagemTutorialFrame;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemDetalhesActivity;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.DadosViagemTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for the trip summary tab, which also supplies the views a tutorial overlay points at.
 */
public class ViagemResumoFragment extends Fragment implements IViagemTutorialFrame
{
	/**
	 * Top-level vertical container built in initGUI; it becomes the single child of the ScrollView
	 * that onCreateView returns.
	 */
	private LinearLayout rootView;
	private CardView cardView;
	
	/**
	 * Host activity, cast in onCreateView; the cast throws ClassCastException if the fragment is
	 * attached to any other activity type.
	 */
	private ViagemDetalhesActivity activity;
	/**
	 * Latest data shown in the labels; replaced each time atualizarViagemResumo runs.
	 */
	private DadosViagemTO dadosInicias;
	/**
	 * 12 dp converted to whole pixels, used for all padding in this fragment.
	 */
	private int dpi_12;
	
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The data must be read before initGUI runs, because initGUI ends by calling
		// atualizarViagemResumo with this field.
		activity = (ViagemDetalhesActivity)getActivity();
		dadosInicias = activity.getDadosIniciais();
		
		initGUI();
		
		// A ScrollView accepts only one direct child, so the whole layout is nested inside
		// rootView first.
		ScrollView scroll = new ScrollView(activity);
		scroll.addView(rootView);
		scroll.setId(0);
		
		return scroll;
	}
	
	/**
	 * Empty layout at the top of the screen that serves only as the tutorial's screen-level anchor
	 * view.
	 */
	private WsLinearLayout layTourGuide;
	
	private void initGUI()
	{
		final DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// applyDimension multiplies by the display density and the cast truncates, e.g. density
		// 2.0 gives 24 px and density 1.33 gives 15 px (15.96 truncated).
		dpi_12 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setPadding(dpi_12, dpi_12, dpi_12, dpi_12);
		
		layTourGuide = new WsLinearLayout(activity);
		rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
		
		cardView = new CardView(activity);
		cardView.setUseCompatPadding(true);
		cardView.setCardElevation(5);
		cardView.setRadius(5);
		
		LinearLayout layGeral = new LinearLayout(activity);
		layGeral.setOrientation(LinearLayout.VERTICAL);
		layGeral.setPadding(dpi_12, dpi_12, dpi_12, dpi_12);
		layGeral.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		LinearLayout layAdiantamentos = new LinearLayout(activity);
		layAdiantamentos.setOrientation(LinearLayout.HORIZONTAL);
		// Only the first row gets top padding and only the last row gets bottom padding, so the
		// rows sit tightly together with 12 dp of space above and below the group.
		layAdiantamentos.setPadding(dpi_12, dpi_12, dpi_12, 0);
		layAdiantamentos.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		WsLabel lblAdiantamentos = new WsLabel(activity, "standard.viagem.adiantamentos.label");
		lblAdiantamentos.setTypeface(null, Typeface.NORMAL);
		layAdiantamentos.addView(lblAdiantamentos);
		// The value labels are fields rather than locals because atualizarViagemResumo and
		// getTutorialTO reach them after initGUI returns.
		lblValorAdiantamentos = new WsLabel(activity);
		layAdiantamentos.addView(lblValorAdiantamentos);
		layGeral.addView(layAdiantamentos);
		
		LinearLayout layReembolso = new LinearLayout(activity);
		layReembolso.setOrientation(LinearLayout.HORIZONTAL);
		layReembolso.setPadding(dpi_12, 0, dpi_12, 0);
		layReembolso.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		WsLabel lblReembolso = new WsLabel(activity, "standard.viagem.reembolso.km.label");
		lblReembolso.setTypeface(null, Typeface.NORMAL);
		layReembolso.addView(lblReembolso);
		lblValorReembolso = new WsLabel(activity);
		layReembolso.addView(lblValorReembolso);
		layGeral.addView(layReembolso);
		
		LinearLayout layDespesasReembolsaveis = new LinearLayout(activity);
		layDespesasReembolsaveis.setOrientation(LinearLayout.HORIZONTAL);
		layDespesasReembolsaveis.setPadding(dpi_12, 0, dpi_12, 0);
		layDespesasReembolsaveis.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		WsLabel lblDespesasReembolsaveis = new WsLabel(activity, "standard.viagem.despesas.reembolsaveis.label");
		lblDespesasReembolsaveis.setTypeface(null, Typeface.NORMAL);
		layDespesasReembolsaveis.addView(lblDespesasReembolsaveis);
		lblValorDespesasReembolsaveis = new WsLabel(activity);
		layDespesasReembolsaveis.addView(lblValorDespesasReembolsaveis);
		layGeral.addView(layDespesasReembolsaveis);
		
		LinearLayout laySaldo = new LinearLayout(activity);
		laySaldo.setOrientation(LinearLayout.HORIZONTAL);
		laySaldo.setPadding(dpi_12, 0, dpi_12, 0);
		laySaldo.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		WsLabel lblSaldo = new WsLabel(activity, "standard.viagem.saldo.label");
		lblSaldo.setTypeface(null, Typeface.NORMAL);
		laySaldo.addView(lblSaldo);
		lblValorSaldo = new WsLabel(activity);
		laySaldo.addView(lblValorSaldo);
		layGeral.addView(laySaldo);
		
		LinearLayout layAtendimentos = new LinearLayout(activity);
		layAtendimentos.setOrientation(LinearLayout.HORIZONTAL);
		layAtendimentos.setPadding(dpi_12, 0, dpi_12, dpi_12);
		layAtendimentos.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		WsLabel lblAtendimentos = new WsLabel(activity, "standard.viagem.atendimentos.label");
		lblAtendimentos.setTypeface(null, Typeface.NORMAL);
		layAtendimentos.addView(lblAtendimentos);
		lblValorAtendimentos = new WsLabel(activity);
		layAtendimentos.addView(lblValorAtendimentos);
		layGeral.addView(layAtendimentos);
		
		// Runs after all five value labels exist; calling it earlier would hit null labels.
		atualizarViagemResumo(dadosInicias);
		
		cardView.addView(layGeral);
		
		rootView.addView(cardView);
	}
	
	/**
	 * Writes each value into its label with a leading space that separates it from the caption,
	 * e.g. a balance of 250.5 shows as " 250.5". Java string concatenation turns a null value into
	 * " null". It may be called only after initGUI has created the labels.
	 */
	public void atualizarViagemResumo(DadosViagemTO viagemDadosIniciaisTO)
	{
		dadosInicias = viagemDadosIniciaisTO;
		lblValorAdiantamentos.setText(" " + dadosInicias.getAdiantamentos());
		lblValorReembolso.setText(" " + dadosInicias.getReembolsoKm());
		lblValorDespesasReembolsaveis.setText(" " + dadosInicias.getDespesasReembolsaveis());
		lblValorSaldo.setText(" " + dadosInicias.getSaldo());
		lblValorAtendimentos.setText(" " + dadosInicias.getAtendimentos());
	}
	
	private WsLabel lblValorAdiantamentos;
	private WsLabel lblValorReembolso;
	private WsLabel lblValorDespesasReembolsaveis;
	private WsLabel lblValorSaldo;
	private WsLabel lblValorAtendimentos;
	
	@Override public TutorialTO getTutorialTO()
	{
		// The list order follows the layout from top to bottom: the screen anchor first, then the
		// five value labels.
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
		configList.add(WSTutorialConfiguracao.builder
				.view(layTourGuide)
				.codigo(EWSTutorialTela.VGM_VIAGEM_Resumo)
				.build());
		configList.add(WSTutorialConfiguracao.builder
				.view(lblValorAdiantamentos)
				.codigo(EWSTutorialControle.VGM_VIAGEM_Resumo_lblValorAdiantamentos)
				.build());
		configList.add(WSTutorialConfiguracao.builder
				.view(lblValorReembolso)
				.codigo(EWSTutorialControle.VGM_VIAGEM_Resumo_lblValorReembolso)
				.build());
		configList.add(WSTutorialConfiguracao.builder
				.view(lblValorDespesasReembolsaveis)
				.codigo(EWSTutorialControle.VGM_VIAGEM_Resumo_lblValorDespReembolsaveis)
				.build());
		configList.add(WSTutorialConfiguracao.builder
				.view(lblValorSaldo)
				.codigo(EWSTutorialControle.VGM_VIAGEM_Resumo_lblValorSaldo)
				.build());
		configList.add(WSTutorialConfiguracao.builder
				.view(lblValorAtendimentos)
				.codigo(EWSTutorialControle.VGM_VIAGEM_Resumo_lblValorAtendimentos)
				.build());
		
		return WSTutorial.build(EWSTutorialTela.VGM_VIAGEM_Resumo, configList);
	}
	
	@Override public void exibirTutorial()
	{
		// Delegates to the host activity, passing this fragment as the tutorial source and the
		// screen code as a string.
		activity.exibirTutorial(this, EWSTutorialTela.VGM_VIAGEM_Resumo.toString(), false);
	}
}
