/*
 * Builds a read-only tab of custom additional fields for a location record, then lets later
 * updates unlock or refill those fields and collects their values for saving. The constructor
 * fetches the field definitions through the activity's service and then builds one labelled widget
 * per supported component type. Each widget is tagged with its field id and kept in one shared
 * view list. Updates pushed to atualizarDados, the save map from
 * dadosCamposAdicionaisParaPersistir and the combo listener all find widgets by that tag. The list
 * must be filled before any update or save call can match a field.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.webserviceconsultacliente.paginas;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextDecimal;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.CadastroLocalActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICamposAdicionaisCustomService;
import com.dorrotec.sim3g.modulo.parceiro.api.to.camposadicionaiscustomizados.CamposAdicionaisAtualizadoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.camposadicionaiscustomizados.CamposAdicionaisCustomTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.camposadicionaiscustomizados.ECamposAdicionaisCustom;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;

public class AbaConsultaCamposAdicionaisCustom extends WsLinearLayout {

	/**
	 * Widgets in build order, one per built field. It is filled only by
	 * configuraLayoutCampoCustomizado and read by every update and save method.
	 */
	private final List<View> campoAdicionalViewList = new ArrayList<View>(0);

	private CadastroLocalActivity	activity;
	/**
	 * Never null once buscarCamposCustomizados has run, because a null result is replaced by an
	 * empty list.
	 */
	List<CamposAdicionaisCustomTO>	camposCustomizadosTOList;

	/**
	 * Pixel sizes of 10, 16, 36, 48 and 72 dp for this screen, truncated to int.
	 */
	int dpi_10, dpi_16, dpi_36, dpi_48, dpi_72;

	public AbaConsultaCamposAdicionaisCustom(CadastroLocalActivity activity) {
		super(activity);
		try {
			this.activity = activity;

			DisplayMetrics dm = activity.getResources().getDisplayMetrics();
			// applyDimension multiplies by the display density, so at density 2.0 the 10 dp value
			// becomes 20 px. At 1.5 it becomes 15 px.
			dpi_10 = (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 10f, dm);
			dpi_16 = (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 16f, dm);
			dpi_36 = (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 36f, dm);
			dpi_48 = (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 48f, dm);
			dpi_72 = (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 72f, dm);

			// The fetch must run before initGUI, which reads camposCustomizadosTOList. Any
			// exception from either step goes to the handler below, and the tab then stays without
			// content.
			buscarCamposCustomizados();

			initGUI();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	private void buscarCamposCustomizados() throws Exception {
		ICamposAdicionaisCustomService servicoCamposAdicionaisCustom = activity.servicoCamposAdicionaisCustom();
		// Consultar campos adicionais customizados
		List<CamposAdicionaisCustomTO> campos = null;
		// Without a service no query is made, and the tab is built with no fields.
		if (servicoCamposAdicionaisCustom != null)
			campos = servicoCamposAdicionaisCustom.buscarCamposAdicionaisCustomizadosEdicao(activity.getIdUsuario(), activity.getIdCliente(), activity.getIdLocal(), false);
		camposCustomizadosTOList = ObjectUtils.defaultIfNull(campos, new ArrayList<CamposAdicionaisCustomTO>());
	}

	private void initGUI() throws Exception {
		WsLinearLayout rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(WsLinearLayout.VERTICAL);
		//Adiciona os campos customizados na aba de Campos Adicionais do Cadastro
		if (ModelUtil.listNotEmpty(camposCustomizadosTOList)) {
			ScrollView scroll = new ScrollView(activity);
			scroll.addView(configuraLayoutCampoCustomizado());
			rootView.addViewMatchWrap(scroll);
		}

		addViewMatchMatch(rootView, 1f);
	}

	private WsLinearLayout configuraLayoutCampoCustomizado() {
		WsLinearLayout layCorpo = new WsLinearLayout(activity);
		layCorpo.setOrientation(WsLinearLayout.VERTICAL);
		int dp48 = activity.getResources().getDimensionPixelSize(R2.dimen.dp_48);
		// Each definition is matched against the four component types by separate checks. A
		// definition matching none of them gets no widget and no validation entry. Every widget
		// starts disabled, so the tab is read-only until an update sets editavel.
		for ( CamposAdicionaisCustomTO campoTO : camposCustomizadosTOList ) {
			if ( ECamposAdicionaisCustom.COMPONENTE_COMBO.getCampo().equals( campoTO.getComponente() ) ) {
				WsSpinner combo = new WsSpinner(activity);
				combo.setMinimumHeight(dp48);
				// The field id stored as the tag is the key later used to match updates, to call
				// the activity on combo changes and to name values in the save map.
				combo.setTag( campoTO.getId() );
				combo.setDados(campoTO.getValores());
				combo.selectItemByChave(campoTO.getSelecionado());

				// The listener is attached after the initial selectItemByChave call.
				combo.setOnItemSelectedListener(comboEventListener(combo));
				combo.setEnabled(false);
				getCampoAdicionalViewList().add(combo);
				layCorpo.addView( getLayoutColuna( combo, campoTO ) );
			}
			if ( ECamposAdicionaisCustom.COMPONENTE_TEXT.getCampo().equals( campoTO.getComponente() ) ) {
				WsEditText campoText = new WsEditText(activity);
				campoText.setMinimumHeight(dp48);
				campoText.setTag( campoTO.getId() );
				campoText.setEnabled(false);
				campoText.setText( campoTO.getSelecionado() );
				getCampoAdicionalViewList().add(campoText);
				layCorpo.addView( getLayoutColuna( campoText, campoTO ) );
			}
			if ( ECamposAdicionaisCustom.COMPONENTE_NUMERIC.getCampo().equals( campoTO.getComponente() ) ) {
				WsEditTextDecimal campoNumeric = new WsEditTextDecimal(activity);
				campoNumeric.setMinimumHeight(dp48);
				campoNumeric.setTag( campoTO.getId() );
				campoNumeric.setEnabled(false);
				campoNumeric.setText( campoTO.getSelecionado() );
				getCampoAdicionalViewList().add(campoNumeric);
				layCorpo.addView( getLayoutColuna( campoNumeric, campoTO ) );
			}
			if ( ECamposAdicionaisCustom.COMPONENTE_DATE.getCampo().equals( campoTO.getComponente() ) ) {
				WsDatePicker date = new WsDatePicker(activity);
				date.setMinimumHeight(dp48);
				date.setTag( campoTO.getId() );
				date.setEnabled(false);
				date.setText( campoTO.getSelecionado() );
				getCampoAdicionalViewList().add(date);
				layCorpo.addView( getLayoutColuna( date, campoTO ) );
			}
			if ( ECamposAdicionaisCustom.COMPONENTE_RADIO.getCampo().equals( campoTO.getComponente() ) ) {
				
			}
		}
		return layCorpo;
	}


	/**
	 * Reports a combo change to the activity with the field id from the tag and the id of the
	 * selected item. A combo without a tag is ignored.
	 */
	private AdapterOnItemSelectedListener comboEventListener(final WsSpinner combo) {
		return new AdapterOnItemSelectedListener() {

			@Override
			public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {
			}

			@Override
			public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				if (combo.getTag() != null)
					activity.alterarCampoAdicional((String) combo.getTag(), combo.getSelectedId());
			}
		};
	}

	/**
	 * Wraps a widget into a column with its label above and a row below. In that row the widget
	 * takes all spare width and a red asterisk sits on the right. The widget is also registered
	 * with the activity's validation handler under the field id and label.
	 */
	private WsLinearLayout getLayoutColuna(final View componente, final CamposAdicionaisCustomTO configCampo) {
		WsLinearLayout handlerLayout = new WsLinearLayout(activity);
		handlerLayout.setBackgroundColor(Color.TRANSPARENT);
		handlerLayout.addViewMatchWrap(componente, 1f);
		handlerLayout.setGravity(Gravity.CENTER);
		WsLabel lblObrigatorio = new WsLabel(activity, "*", false, 1);
		// The label is tagged "ERROR" under a keyed tag, separate from the field-id tag used on
		// the widgets.
		lblObrigatorio.setTag(344043440, "ERROR");
		lblObrigatorio.setPadding(0, 0, 8, 0);
		lblObrigatorio.setTypeface(null, Typeface.NORMAL);
		lblObrigatorio.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		lblObrigatorio.setTextColor(Color.parseColor("#F44336"));
		lblObrigatorio.setGravity(Gravity.CENTER);
		handlerLayout.addViewWrapWrap(lblObrigatorio, 0f);

		/* Obrigatoriedade */
		if (configCampo.isObrigatorio())
			lblObrigatorio.setVisibility(View.VISIBLE);
		else
			lblObrigatorio.setVisibility(View.INVISIBLE);

		// The cast requires the activity's handler to be an AndroidHandlerValidation.
		AndroidHandlerValidation handler = ((AndroidHandlerValidation) activity.getHandler());
		handler.add(configCampo.getId(), configCampo.getLabel(), componente);

		return new WsLinearLayout(activity).backgroundColor(Color.TRANSPARENT)
				.gravity(Gravity.CENTER)
				.padding(0, 0, 16, 0)
				.vertical()
				.addViewMatchWrap(new WsLabel(activity, configCampo.getLabel(), true, 1), 1f)
				.addViewMatchWrap(handlerLayout, 1f);
	}

	/**
	 * Returns the same list instance the class fills and reads, so changes made by a caller affect
	 * updates and saving.
	 */
	public List<View> getCampoAdicionalViewList() {
		return campoAdicionalViewList;
	}

	/**
	 * Applies a batch of field updates on the UI thread, because widget changes must run there.
	 * This lets the method be called from a background thread. Each non-null update with a
	 * non-empty id is offered to all four update methods, and only a widget of the matching type
	 * and tag changes.
	 */
	public void atualizarDados(final List<CamposAdicionaisAtualizadoTO> dadosAtualizados){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (CamposAdicionaisAtualizadoTO campoTO : dadosAtualizados) {
					if (campoTO != null && StringUtil.isNotEmpty(campoTO.getIdCampoAtualizar())) {
						//atualiza combo
						atualizaComboList(campoTO);
						//atualiza text
						atualizaText(campoTO);
						//atualiza numeric
						atualizaNumeric(campoTO);
						//atualiza data
						atualizaDate(campoTO);
					}
				}
			}
		});
	}

	/**
	 * Replaces the combo items only when the update carries a non-empty list. For an update with
	 * id "A", an empty list and editavel true, combo "A" keeps its items but becomes enabled. The
	 * enabled state is always applied to a matching combo.
	 */
	private void atualizaComboList(final CamposAdicionaisAtualizadoTO campoTO) {
		for (View campoView: getCampoAdicionalViewList()) {
			WsSpinner wsCombo = getWsCombo(campoView);
			if (wsCombo != null && wsCombo.getTag() != null) {
				String tag = (String) wsCombo.getTag();
				if (tag != null && campoTO.getIdCampoAtualizar().compareTo(tag) == 0) {
					if (ModelUtil.listNotEmpty(campoTO.getComboDadosList()))
						wsCombo.setDados(campoTO.getComboDadosList());
					wsCombo.setEnabled(campoTO.isEditavel());
				}
			}

		}
	}

	/**
	 * An empty text leaves the current value in place, so this path cannot clear a field. The
	 * enabled state is still applied.
	 */
	private void atualizaText(final CamposAdicionaisAtualizadoTO campoTO) {
		for (View campoView: getCampoAdicionalViewList()) {
			WsEditText wsText = getWsText(campoView);
			if (wsText != null && wsText.getTag() != null)  {
				String tag = (String) wsText.getTag();
				if (tag != null && campoTO.getIdCampoAtualizar().compareTo(tag) == 0) {
					if (StringUtil.isNotEmpty(campoTO.getTexto()))
						wsText.setText(campoTO.getTexto());
					wsText.setEnabled(campoTO.isEditavel());
				}
			}

		}
	}

	/**
	 * Same rule as the text update, applied only to decimal widgets with the matching tag.
	 */
	private void atualizaNumeric(final CamposAdicionaisAtualizadoTO campoTO) {
		for (View campoView: getCampoAdicionalViewList()) {
			WsEditTextDecimal wsNumeric = getWsNumeric(campoView);
			if (wsNumeric != null && wsNumeric.getTag() != null) {
				String tag = (String) wsNumeric.getTag();
				if (tag != null && campoTO.getIdCampoAtualizar().compareTo(tag) == 0) {
					if (StringUtil.isNotEmpty(campoTO.getTexto()))
						wsNumeric.setText(campoTO.getTexto());
					wsNumeric.setEnabled(campoTO.isEditavel());
				}
			}
		}
	}

	/**
	 * Takes its value from getData, not getTexto. An empty date string keeps the shown date but
	 * still sets the enabled state.
	 */
	private void atualizaDate(final CamposAdicionaisAtualizadoTO campoTO) {
		for (View campoView: getCampoAdicionalViewList()) {
			WsDatePicker datePicker = getWsDatePicker(campoView);
			if (datePicker != null && datePicker.getTag() != null) {
				String tag = (String) datePicker.getTag();
				if (tag != null && campoTO.getIdCampoAtualizar().compareTo(tag) == 0) {
					if (StringUtil.isNotEmpty(campoTO.getData()))
						datePicker.setText(campoTO.getData());
					datePicker.setEnabled(campoTO.isEditavel());
				}
			}
		}
	}

	/**
	 * Collects values only from enabled widgets that have a tag, keyed by field id. Read-only
	 * fields are left out, so the map is empty until some update has made a field editable. The
	 * continue after each put stops one view from being read twice. Two widgets with the same id
	 * leave only the later value.
	 */
	public Map<String, String> dadosCamposAdicionaisParaPersistir() {
		Map<String, String> dadosAdicionaisMap = new HashMap<String, String> (0);
		for (View campoView : getCampoAdicionalViewList()) {
			WsSpinner wsCombo = getWsCombo(campoView);
			if (wsCombo != null && wsCombo.isEnabled()) {
				String tag = (String) wsCombo.getTag();
				if (tag != null) {
					dadosAdicionaisMap.put(tag, wsCombo.getSelectedId());
					continue;
				}
			}
			WsEditText wsText = getWsText(campoView);
			if (wsText != null && wsText.isEnabled()) {
				String tag = (String) wsText.getTag();
				if (tag != null) {
					dadosAdicionaisMap.put(tag, wsText.getEditableText().toString());
					continue;
				}
			}
			WsEditTextDecimal wsNumeric = getWsNumeric(campoView);
			if (wsNumeric != null && wsNumeric.isEnabled()) {
				String tag = (String) wsNumeric.getTag();
				if (tag != null) {
					dadosAdicionaisMap.put(tag, wsNumeric.getEditableText().toString());
					continue;
				}
			}
			WsDatePicker wsDatePicker = getWsDatePicker(campoView);
			if (wsDatePicker != null && wsDatePicker.isEnabled()) {
				String tag = (String) wsDatePicker.getTag();
				if (tag != null)
					dadosAdicionaisMap.put(tag, DateUtil.dateToString(wsDatePicker.getDate()));
			}
		}
		return dadosAdicionaisMap;
	}

	/**
	 * The four helpers return null for any other widget type, so callers test the type with a null
	 * check.
	 */
	private WsSpinner getWsCombo(View campoView){
		return campoView instanceof WsSpinner? (WsSpinner) campoView : null;
	}

	private WsEditText getWsText(View campoView){
		return campoView instanceof WsEditText? (WsEditText) campoView : null;
	}

	private WsEditTextDecimal getWsNumeric(View campoView){
		return campoView instanceof WsEditTextDecimal? (WsEditTextDecimal) campoView : null;
	}

	private WsDatePicker getWsDatePicker(View campoView){
		return campoView instanceof WsDatePicker? (WsDatePicker) campoView : null;
	}

}
