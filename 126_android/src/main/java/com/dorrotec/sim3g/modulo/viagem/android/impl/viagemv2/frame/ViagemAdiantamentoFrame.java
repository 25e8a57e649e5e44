/*
 * Builds the form used to enter or view a trip advance: a date picker and a numeric value field
 * under a toolbar, all scrolling inside a root frame. The constructor builds the views, registers
 * both inputs with the activity's validation handler, loads the given TO's values into them, and,
 * when the trip is not editable, turns off clicks on both inputs. That order is needed because
 * registration reads the label texts and loading writes into the widgets. getViagemAdiantamentoTO
 * copies the widget values back into that same TO object. getTutorialTO adds its anchor and inputs
 * to a tutorial list owned by the activity.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame;

import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemAdiantamentoActivity;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemAdiantamentoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

public class ViagemAdiantamentoFrame implements ITutorialFrame
{
	private FrameLayout rootView;
	private ViagemAdiantamentoActivity activity;
	
	/**
	 * The same object the caller passed in; it is read when the form is filled and written when
	 * the TO is requested.
	 */
	private ViagemAdiantamentoTO to;
	
	private WsLabel lblData;
	private WsDatePicker dtData;
	
	private WsLabel lblValor;
	private WsEditTextNumericoTeclado txtValor;
	
	public ViewGroup getRootView()
	{
		return rootView;
	}
	
	/**
	 * When false, the constructor calls desabilitarCampos after the data has been loaded.
	 */
	private boolean isViagemEditavel;
	
	public ViagemAdiantamentoFrame(ViagemAdiantamentoActivity activity, ViagemAdiantamentoTO to, boolean isViagemEditavel)
	{
		this.activity = activity;
		this.to = to;
		this.isViagemEditavel = isViagemEditavel;
		
		initGUI();
		configureHandler();
		preencherDadosFrame();
		
		if (! this.isViagemEditavel)
			desabilitarCampos();
	}
	
	@SuppressWarnings("static-access")
	private void initGUI()
	{
		final DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		dpi_10 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
		
		rootView = new FrameLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		
		final LinearLayout layRoot = new LinearLayout(activity);
		layRoot.setOrientation(LinearLayout.VERTICAL);
		
		final WsLinearLayout layToolbar = new WsLinearLayout(activity);
		layToolbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layToolbar.setOrientation(LinearLayout.VERTICAL);
		layToolbar.addView(WsAndroidViewUtil.getLayoutToolbar(activity, AppMessages.get("standard.viagem.adiantamento"), null));
		layRoot.addView(layToolbar);
		
		// Empty layout that serves only as the tutorial's screen-level anchor.
		layTourGuide = new WsLinearLayout(activity);
		layRoot.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
		
		final WsLinearLayout layCorpo = new WsLinearLayout(activity);
		layCorpo.setOrientation(LinearLayout.VERTICAL);
		
		lblData = new WsLabel(activity, "data", 1);
		lblData.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layCorpo.addView(lblData);
		
		dtData = new WsDatePicker(activity);
		dtData.setId(R2.id.id_0);
		dtData.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Each input is placed inside the wrapper from getHandlerLayout rather than added
		// directly.
		layCorpo.addView(getHandlerLayout(dtData));
		
		lblValor = new WsLabel(activity, "sim3g.commons.valor", 1);
		lblValor.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layCorpo.addView(lblValor);
		
		// Numeric field set to the general number of decimal places from DecimalUtils.
		txtValor = new WsEditTextNumericoTeclado(activity, DecimalUtils.NUM_CASAS_DECIMAIS_GERAL, false);
		txtValor.setId(R2.id.id_1);
		txtValor.setInputType(InputType.TYPE_CLASS_TEXT);
		txtValor.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layCorpo.addView(getHandlerLayout(txtValor));
		
		final WsScrollView layScroll = new WsScrollView(activity);
		layScroll.addView(layCorpo);
		layRoot.addView(layScroll);
		
		rootView.addView(layRoot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	
	/**
	 * Registers each input under a key, with its label's displayed text as the name, so the
	 * activity's handler can check it. It depends on initGUI having created the labels and inputs.
	 */
	public void configureHandler()
	{
		final AndroidHandlerValidation handler = (AndroidHandlerValidation) this.activity.getHandler();
		
		handler.add("data", lblData.getText().toString(), new View[] {dtData});
		handler.add("valor", lblValor.getText(), new View[] {txtValor});
	}
	
	/**
	 * Wraps any view in a full-width LinearLayout with the screen background colour and a layout
	 * weight of 1. It uses the component's own Context, so it works for any caller.
	 */
	public static View getHandlerLayout(View component)
	{
		LinearLayout handlerLayout = new LinearLayout(component.getContext());
		handlerLayout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		handlerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		// Marks the component as wrapped in a handler layout
		component.setTag(344043440, new Object());
		
		handlerLayout.addView(component, WsParamsUtils.MATCH_WRAP);
		
		return handlerLayout;
	}
	
	private int dpi_10;
	
	/**
	 * Reads the current date and value from the widgets into the TO.
	 */
	private void preencherDadosTO()
	{
		to.setData(dtData.getDate());
		to.setValor(txtValor.getValue());
	}
	
	/**
	 * Loads the TO's date and value into the widgets; it runs once, from the constructor.
	 */
	private void preencherDadosFrame()
	{
		dtData.setDate(to.getData());
		txtValor.setValue(to.getValor());
	}
	
	/**
	 * Returns the TO passed to the constructor after overwriting its date and value with what the
	 * form currently holds.
	 */
	public ViagemAdiantamentoTO getViagemAdiantamentoTO()
	{
		preencherDadosTO();
		return to;
	}
	
	private WsLinearLayout layTourGuide;
	@Override public TutorialTO getTutorialTO()
	{
		// Entries go into the activity's configList rather than a local list, and that whole list
		// is passed to WSTutorial.build.
		activity.configList.add(WSTutorialConfiguracao.builder
				.view(layTourGuide)
				.codigo(EWSTutorialTela.VGM_VIAGEM_AddAdiantamento)
				.build());
		activity.configList.add(WSTutorialConfiguracao.builder
				.view(dtData)
				.codigo(EWSTutorialControle.VGM_VIAGEM_AddAdiantamento_dtpData)
				.build());
		activity.configList.add(WSTutorialConfiguracao.builder
				.view(txtValor)
				.codigo(EWSTutorialControle.VGM_VIAGEM_AddAdiantamento_txtValor)
				.build());
		return WSTutorial.build(EWSTutorialTela.VGM_VIAGEM_AddAdiantamento, activity.configList);
	}
	
	/**
	 * Only clickability is changed; the widgets stay in the layout with their loaded values.
	 */
	private void desabilitarCampos()
	{
		dtData.setClickable(false);
		txtValor.setClickable(false);
	}
}
