/*
 * Builds a scrollable form of extra client fields whose definitions are fetched for the current
 * user from the hosting CadastroConsultaClienteActivity. Each definition becomes a spinner, text
 * field, decimal field or date picker tagged with the field id. Each control is kept in
 * campoAdicionalViewList and registered with the activity's validation handler. Later calls find
 * controls by that tag, both to push server updates into them on the UI thread and to collect
 * their current values into an id-to-value map for saving. The fetch must finish before the layout
 * is built, since the layout is driven entirely by the fetched list.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.webserviceconsultacliente.paginas;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.R;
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
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.webserviceconsultacliente.CadastroConsultaClienteActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.to.camposadicionaiscustomizados.CamposAdicionaisAtualizadoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.camposadicionaiscustomizados.CamposAdicionaisCustomTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.camposadicionaiscustomizados.ECamposAdicionaisCustom;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbaCadastroCamposAdicionaisCustom extends WsLinearLayout {

	/**
	 * The concrete activity type is required: it supplies the field service, user id, validation
	 * handler and the alterarCampoAdicional callback.
	 */
	private CadastroConsultaClienteActivity activity;
	/**
	 * Field definitions, filled once by buscarCamposCustomizados; null or empty means no form is
	 * built.
	 */
	List<CamposAdicionaisCustomTO> camposCustomizadosTOList;
	/**
	 * Pixel sizes converted from density-independent units in the constructor.
	 */
	int dpi_10, dpi_16, dpi_36, dpi_48, dpi_72;
	/**
	 * Every control created for a field, in the order the definitions arrive; the update and
	 * persist methods scan this list.
	 */
	private final List<View> campoAdicionalViewList = new ArrayList<>(0);

	public AbaCadastroCamposAdicionaisCustom(Activity activity) {
		super(activity);
		try {
			// If the cast or any later step throws, the handler receives the exception and the tab
			// is left partly or fully unbuilt.
			this.activity = (CadastroConsultaClienteActivity) activity;
			final DisplayMetrics dm = activity.getResources().getDisplayMetrics();
			// applyDimension returns pixels as a float and the cast truncates, e.g. 10 dp at
			// density 1.5 gives 15 px.
			dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
			dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
			dpi_36 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, dm);
			dpi_48 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, dm);
			dpi_72 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, dm);
			// Must precede initGUI, which reads the list this call fills.
			buscarCamposCustomizados();// Busca campos Customizados
			initGUI();

		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	private void buscarCamposCustomizados() throws Exception {
		// The second argument is passed as false to the service; the returned list becomes the
		// sole source of fields to render.
		camposCustomizadosTOList = activity.servicoCamposAdicionaisCustom()
		        .buscarCamposAdicionaisCustomizados(activity.getIdUsuario(), false);
	}

	private void initGUI() throws Exception {
		WsLinearLayout rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);

		// With a null or empty list the root view is still added, so the tab shows only the
		// background colour.
		if (ModelUtil.listNotEmpty(camposCustomizadosTOList)) {
			final ScrollView scroll = new ScrollView(activity);
			scroll.addView(configuraLayoutCampoCustomizado());
			rootView.addViewMatchWrap(scroll);
		}
		addViewMatchMatch(rootView, 1);
	}

	private WsLinearLayout configuraLayoutCampoCustomizado() {
		final WsLinearLayout layCorpo = new WsLinearLayout(activity);
		layCorpo.setOrientation(LinearLayout.VERTICAL);

		final int dp48 = activity.getResources().getDimensionPixelSize(R2.dimen.dp_48);

		// MONTA LAYOUT DE ACORDO COM O TIPO DE COMPONENTE (COMBO, TEXT, NUMERIC E DATE)

		for (CamposAdicionaisCustomTO campoTO : camposCustomizadosTOList) {

			// Each branch compares the definition's component code with one enum code; a
			// definition matching no branch produces no control and is never registered or
			// persisted.
			if (ECamposAdicionaisCustom.COMPONENTE_COMBO.getCampo().equals(campoTO.getComponente())) {
				final WsSpinner combo = new WsSpinner(activity);
				combo.setMinimumHeight(dp48);
				// The id is stored as the view tag and later read back with a String cast, so ids
				// must be Strings.
				combo.setTag(campoTO.getId());
				// Options are loaded before the listener is attached in the next step.
				combo.setDados(campoTO.getValores());
				combo.setOnItemSelectedListener(comboEventListener(combo));
				combo.setEnabled(campoTO.isEditavel());
				getCampoAdicionalViewList().add(combo);
				layCorpo.addView(getLayoutColuna(combo, campoTO));

			}
			if (ECamposAdicionaisCustom.COMPONENTE_TEXT.getCampo().equals(campoTO.getComponente())) {
				final WsEditText campoText = new WsEditText(activity);
				campoText.setMinimumHeight(dp48);
				campoText.setTag(campoTO.getId());
				campoText.setEnabled(campoTO.isEditavel());
				getCampoAdicionalViewList().add(campoText);
				layCorpo.addView(getLayoutColuna(campoText, campoTO));
			}
			if (ECamposAdicionaisCustom.COMPONENTE_NUMERIC.getCampo().equals(campoTO.getComponente())) {
				final WsEditTextDecimal campoNumeric = new WsEditTextDecimal(activity);
				campoNumeric.setMinimumHeight(dp48);
				campoNumeric.setTag(campoTO.getId());
				campoNumeric.setEnabled(campoTO.isEditavel());
				getCampoAdicionalViewList().add(campoNumeric);
				layCorpo.addView(getLayoutColuna(campoNumeric, campoTO));

			}
			if (ECamposAdicionaisCustom.COMPONENTE_DATE.getCampo().equals(campoTO.getComponente())) {
				final WsDatePicker date = new WsDatePicker(activity);
				date.setMinimumHeight(dp48);
				date.setTag(campoTO.getId());
				date.setEnabled(campoTO.isEditavel());
				getCampoAdicionalViewList().add(date);
				layCorpo.addView(getLayoutColuna(date, campoTO));

			}
			// This branch creates no control, so radio fields are not shown.
			if (ECamposAdicionaisCustom.COMPONENTE_RADIO.getCampo().equals(campoTO.getComponente())) {

			}
		}

		return layCorpo;
	}

	/**
	 * Forwards each user selection to the activity as (field id, selected option id) so it can
	 * react to the change.
	 */
	private AdapterOnItemSelectedListener comboEventListener(final WsSpinner combo) {
		return new AdapterOnItemSelectedListener() {

			@Override
			public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {
			}

			@Override
			public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id)
			        throws Exception {
				// A spinner whose definition had a null id is never reported.
				if (combo.getTag() != null) {
					activity.alterarCampoAdicional((String) combo.getTag(), combo.getSelectedId());
				}
			}
		};
	}

	/**
	 * Wraps a control in a row that also holds a required-field asterisk, registers the control
	 * for validation, and returns a column with the field label above that row.
	 */
	private WsLinearLayout getLayoutColuna(View componente, CamposAdicionaisCustomTO configCampo) {
		final WsLinearLayout handlerLayout = new WsLinearLayout(activity);
		handlerLayout.setBackgroundColor(Color.TRANSPARENT);
		// Weight 1 lets the control take the row's free width while the asterisk keeps its own
		// size.
		handlerLayout.addViewMatchWrap(componente, 1);
		handlerLayout.setGravity(Gravity.CENTER);

		// componentes internos de validação
		final WsLabel lblObrigatorio = new WsLabel(activity, "*", false, 1);
		// The asterisk is marked under a dedicated resource key, separate from the plain tag that
		// holds the field id.
		lblObrigatorio.setTag(R.id.id_label_obrigatoriedade, "ERROR");
		lblObrigatorio.setPadding(0, 0, 8, 0);
		lblObrigatorio.setTypeface(null, Typeface.NORMAL);
		lblObrigatorio.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		lblObrigatorio.setTextColor(Color.parseColor("#F44336"));
		lblObrigatorio.setGravity(Gravity.CENTER);

		handlerLayout.addViewWrapWrap(lblObrigatorio, 0);

		// caso obrigatório, exibe o asterisco
		if (configCampo.isObrigatorio()) {
			lblObrigatorio.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the asterisk's space, so optional and required
			// controls line up at the same width.
			lblObrigatorio.setVisibility(View.INVISIBLE);
		}

		// handler de validção
		final AndroidHandlerValidation handler = activity.getHandler();
		// Registers the control under the field id and label for the activity's validation pass.
		handler.add(configCampo.getId(), configCampo.getLabel(), componente);

		// coluna com o rótulo do campo e o componente
		return new WsLinearLayout(activity).backgroundColor(Color.TRANSPARENT).gravity(Gravity.CENTER).padding(0, 0, 16, 0)
		        .vertical().addViewMatchWrap(new WsLabel(activity, configCampo.getLabel(), true, 1), 1)
		        .addViewMatchWrap(handlerLayout, 1);
	}

	/*
	 * GET
	 */
	public List<View> getCampoAdicionalViewList() {
		// Returns the live list, not a copy.
		return campoAdicionalViewList;
	}

	// ATUALIZAR DADOS
	public void atualizarDados(final List<CamposAdicionaisAtualizadoTO> dadosAtualizados) {
		// Updates may arrive off the main thread, so all view changes are posted to the UI thread.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				for (CamposAdicionaisAtualizadoTO campoTO : dadosAtualizados) {
					// Entries that are null or have no target id are skipped; every other entry is
					// offered to all four updaters, and each applies it only to a control of its
					// own type with a matching tag.
					if (campoTO != null && StringUtil.isNotEmpty(campoTO.getIdCampoAtualizar())) {
						atualizaComboList(campoTO);
						atualizaText(campoTO);
						atualizaNumeric(campoTO);
						atualizaDate(campoTO);
					}
				}
			}
		});

	}

	/**
	 * For a spinner whose tag equals the target id, replaces the options only when a non-empty
	 * list is sent, but always applies the editable flag.
	 */
	private void atualizaComboList(CamposAdicionaisAtualizadoTO campoTO) {
		for (View campoView : getCampoAdicionalViewList()) {

			final WsSpinner wsCombo = getWsCombo(campoView);
			if (wsCombo != null && wsCombo.getTag() != null) {
				final String tag = (String) wsCombo.getTag();
				// compareTo returning 0 means the tag and the id are the same string.
				if (tag != null && campoTO.getIdCampoAtualizar().compareTo(tag) == 0) {
					if (ModelUtil.listNotEmpty(campoTO.getComboDadosList())) {
						wsCombo.setDados(campoTO.getComboDadosList());
					}
					wsCombo.setEnabled(campoTO.isEditavel());
				}
			}
		}
	}

	/**
	 * An empty text leaves the current value, but the editable flag still applies: texto "" with
	 * editavel false keeps the text and disables the field.
	 */
	private void atualizaText(CamposAdicionaisAtualizadoTO campoTO) {
		for (View campoView : getCampoAdicionalViewList()) {
			final WsEditText wsText = getWsText(campoView);
			if (wsText != null && wsText.getTag() != null) {
				final String tag = (String) wsText.getTag();
				if (tag != null && campoTO.getIdCampoAtualizar().compareTo(tag) == 0) {
					if (StringUtil.isNotEmpty(campoTO.getTexto())) {
						wsText.setText(campoTO.getTexto());
					}
					wsText.setEnabled(campoTO.isEditavel());
				}
			}
		}
	}

	/**
	 * Same rule as the text updater, applied to decimal fields.
	 */
	private void atualizaNumeric(CamposAdicionaisAtualizadoTO campoTO) {
		for (View campoView : getCampoAdicionalViewList()) {
			final WsEditTextDecimal wsNumeric = getWsNumeric(campoView);
			if (wsNumeric != null && wsNumeric.getTag() != null) {
				final String tag = (String) wsNumeric.getTag();
				if (tag != null && campoTO.getIdCampoAtualizar().compareTo(tag) == 0) {
					if (StringUtil.isNotEmpty(campoTO.getTexto())) {
						wsNumeric.setText(campoTO.getTexto());
					}
					wsNumeric.setEnabled(campoTO.isEditavel());
				}
			}
		}
	}

	/**
	 * The date arrives already as a String and is set as the picker's text only when non-empty.
	 */
	private void atualizaDate(CamposAdicionaisAtualizadoTO campoTO) {
		for (View campoView : getCampoAdicionalViewList()) {
			final WsDatePicker datePicker = getWsDatePicker(campoView);
			if (datePicker != null && datePicker.getTag() != null) {
				final String tag = (String) datePicker.getTag();
				if (tag != null && campoTO.getIdCampoAtualizar().compareTo(tag) == 0) {
					if (StringUtil.isNotEmpty(campoTO.getData())) {
						datePicker.setText(campoTO.getData());
					}
					datePicker.setEnabled(campoTO.isEditavel());
				}
			}
		}
	}

	// DADOS DOS CAMPOS ADICIONAIS PARA PERSISTIR
	public Map<String, String> dadosCamposAdicionaisParaPersistir() {
		// Only enabled controls with a non-null tag are included, so disabled fields are left out
		// of what is saved.
		final Map<String, String> dadosAdicionaisMap = new HashMap<String, String>(0);
		for (View campoView : getCampoAdicionalViewList()) {
			final WsSpinner wsCombo = getWsCombo(campoView);
			if (wsCombo != null && wsCombo.isEnabled()) {
				final String tag = (String) wsCombo.getTag();
				if (tag != null) {
					// Example: an enabled spinner tagged "A" with option "3" selected adds "A" ->
					// "3"; continue skips the other type checks for this view.
					dadosAdicionaisMap.put(tag, wsCombo.getSelectedId());
					continue;
				}
			}

			final WsEditText wsText = getWsText(campoView);
			if (wsText != null && wsText.isEnabled()) {
				final String tag = (String) wsText.getTag();
				if (tag != null) {
					// The raw typed text is stored, which may be an empty string.
					dadosAdicionaisMap.put(tag, wsText.getEditableText().toString());
					continue;
				}
			}

			final WsEditTextDecimal wsNumeric = getWsNumeric(campoView);
			if (wsNumeric != null && wsNumeric.isEnabled()) {
				final String tag = (String) wsNumeric.getTag();
				if (tag != null) {
					dadosAdicionaisMap.put(tag, wsNumeric.getEditableText().toString());
					continue;
				}
			}

			final WsDatePicker wsDatePicker = getWsDatePicker(campoView);
			if (wsDatePicker != null && wsDatePicker.isEnabled()) {
				final String tag = (String) wsDatePicker.getTag();
				if (tag != null) {
					// The picker's date is converted back to a String by DateUtil for storage.
					dadosAdicionaisMap.put(tag, DateUtil.dateToString(wsDatePicker.getDate()));
				}
			}

		}
		// Two controls with the same id share one key, so the later one in the list wins.
		return dadosAdicionaisMap;
	}

	/**
	 * The four helpers below return the view cast to one control type, or null when it is not of
	 * that type.
	 */
	private WsSpinner getWsCombo(View campoView) {
		return (campoView instanceof WsSpinner ? (WsSpinner) campoView : null);
	}

	private WsEditText getWsText(View campoView) {
		return (campoView instanceof WsEditText ? (WsEditText) campoView : null);
	}

	private WsEditTextDecimal getWsNumeric(View campoView) {
		return (campoView instanceof WsEditTextDecimal ? (WsEditTextDecimal) campoView : null);
	}

	private WsDatePicker getWsDatePicker(View campoView) {
		return (campoView instanceof WsDatePicker ? (WsDatePicker) campoView : null);
	}

}
