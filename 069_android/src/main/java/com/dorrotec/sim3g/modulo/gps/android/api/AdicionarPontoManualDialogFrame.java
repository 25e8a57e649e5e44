/*
 * Builds an Android form for entering a GPS point by hand and reads it back. The form has an
 * altitude field, plus latitude and longitude each split into degree, minute and second fields.
 * getLayout must run first: it creates all seven input fields that the other methods read or
 * write, then fills them from a PontoGpsTO through atualizarPontoGps. realizaValidacoes marks
 * empty or out-of-range fields with errors, and getPonto turns the field text into a PontoGps by
 * passing degrees, minutes and seconds through LatLonConvert. habilitarCampos, desabilitarCampos
 * and ocultarAltitude only change the enabled state or visibility of fields that already exist.
 */
package com.dorrotec.sim3g.modulo.gps.android.api;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.android.util.LatLonConvert;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.AppMessages;

import java.math.BigDecimal;

public class AdicionarPontoManualDialogFrame {

	/**
	 * Pixel sizes of 16 dp and 8 dp for the current screen density, used as paddings. getLayout
	 * sets them on each call, so they are zero until then. Example: at density 1.5 they become 24
	 * and 12.
	 */
	private int dpi_16;
	private int dpi_8;

	/**
	 * These input fields stay null until getLayout runs. Every other public method dereferences
	 * them, so calling those first fails.
	 */
	public WsEditTextNumericoTeclado altitude;
	public WsEditTextNumericoTeclado latitudeG;
	public WsEditTextNumericoTeclado latitudeM;
	public WsEditTextNumericoTeclado latitudeS;
	public WsEditTextNumericoTeclado longitudeG;
	public WsEditTextNumericoTeclado longitudeM;
	public WsEditTextNumericoTeclado longitudeS;

	private Activity activity;

	/**
	 * Holds the altitude label and field together, so ocultarAltitude can hide both with a single
	 * call.
	 */
	private WsLinearLayout layoutAltitude;

	public AdicionarPontoManualDialogFrame(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Stacks the altitude block, a latitude title with a row of three columns (degrees, minutes,
	 * seconds), and a longitude title with an identical row. The whole stack is wrapped in a
	 * ScrollView inside a root layout. Each call creates new field objects and overwrites the
	 * public fields, so later reads see only the latest form.
	 */
	public WsLinearLayout getLayout(PontoGpsTO pontoGpsTO) {
		DisplayMetrics dm = this.activity.getResources().getDisplayMetrics();
		// applyDimension multiplies the dp value by the display density, and the int cast drops
		// any fraction.
		this.dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		this.dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);

		WsLinearLayout layGeralDialog = new WsLinearLayout(this.activity);
		layGeralDialog.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		layGeralDialog.setOrientation(LinearLayout.VERTICAL);
		layGeralDialog.setPadding(this.dpi_16, this.dpi_16, this.dpi_16, this.dpi_16);

		this.layoutAltitude = new WsLinearLayout(this.activity);
		this.layoutAltitude.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		this.layoutAltitude.setOrientation(LinearLayout.VERTICAL);
		this.layoutAltitude.setPadding(this.dpi_8, this.dpi_8, this.dpi_8, this.dpi_8);

		WsLabel lbl = new WsLabel(this.activity, "gps.altitude");
		lbl.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lbl.setTypeface(null, Typeface.NORMAL);
		lbl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

		this.layoutAltitude.addView(lbl);

		this.altitude = new WsEditTextNumericoTeclado(this.activity);
		this.altitude.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// Altitude is entered as a whole number of up to 18 digits.
		this.altitude.setNumeroCasasDecimais(0);
		this.altitude.setMaxDigitos(18);

		this.layoutAltitude.addView(this.altitude);

		layGeralDialog.addView(this.layoutAltitude);

		WsLabel lbl1 = new WsLabel(this.activity, "gps.latitude");
		lbl1.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
		lbl1.setTypeface(null, Typeface.NORMAL);
		lbl1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

		layGeralDialog.addView(lbl1);

		WsLinearLayout lay = new WsLinearLayout(this.activity);
		lay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		lay.setOrientation(LinearLayout.HORIZONTAL);
		lay.setPadding(this.dpi_8, this.dpi_8, this.dpi_8, this.dpi_8);

		WsLinearLayout layInt = new WsLinearLayout(this.activity);
		// The three columns carry equal weights of 0.333, so they split the row into equal widths.
		layInt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 0.333f));
		layInt.setOrientation(LinearLayout.VERTICAL);

		WsLabel lblG = new WsLabel(this.activity, "agricola.graus");
		lblG.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lblG.setTypeface(null, Typeface.NORMAL);
		lblG.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

		layInt.addView(lblG);

		this.latitudeG = new WsEditTextNumericoTeclado(this.activity);
		this.latitudeG.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		this.latitudeG.setNumeroCasasDecimais(0);
		// Latitude degrees allow at most two digits with no decimals. realizaValidacoes enforces
		// the -90 to 90 range separately.
		this.latitudeG.setMaxDigitos(2);

		layInt.addView(this.latitudeG);

		lay.addView(layInt);

		WsLinearLayout layInt2 = new WsLinearLayout(this.activity);
		layInt2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 0.333f));
		layInt2.setOrientation(LinearLayout.VERTICAL);

		WsLabel lblM = new WsLabel(this.activity, "agricola.minutos");
		lblM.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lblM.setTypeface(null, Typeface.NORMAL);
		lblM.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

		layInt2.addView(lblM);

		this.latitudeM = new WsEditTextNumericoTeclado(this.activity);
		this.latitudeM.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		this.latitudeM.setMaxDigitos(2);
		// Minutes and seconds fields call setHabilitaMaisMenos(false), while degree fields leave
		// it at the widget default.
		this.latitudeM.setHabilitaMaisMenos(false);
		this.latitudeM.setNumeroCasasDecimais(0);

		layInt2.addView(this.latitudeM);

		lay.addView(layInt2);

		WsLinearLayout layInt3 = new WsLinearLayout(this.activity);
		layInt3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 0.333f));
		layInt3.setOrientation(LinearLayout.VERTICAL);

		WsLabel lblS = new WsLabel(this.activity, "agricola.segundos");
		lblS.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lblS.setTypeface(null, Typeface.NORMAL);
		lblS.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

		layInt3.addView(lblS);

		this.latitudeS = new WsEditTextNumericoTeclado(this.activity);
		this.latitudeS.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// Seconds allow seven digits and never call setNumeroCasasDecimais, so they keep the
		// widget's default decimal places. getPonto reads their text with a decimal comma turned
		// into a dot.
		this.latitudeS.setMaxDigitos(7);
		this.latitudeS.setHabilitaMaisMenos(false);

		layInt3.addView(this.latitudeS);

		lay.addView(layInt3);

		layGeralDialog.addView(lay);

		WsLabel lbl2 = new WsLabel(this.activity, "gps.longitude");
		lbl2.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
		lbl2.setTypeface(null, Typeface.NORMAL);
		lbl2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

		layGeralDialog.addView(lbl2);

		WsLinearLayout lay2 = new WsLinearLayout(this.activity);
		lay2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		lay2.setOrientation(LinearLayout.HORIZONTAL);
		lay2.setPadding(this.dpi_8, this.dpi_8, this.dpi_8, this.dpi_8);

		WsLinearLayout layInt4 = new WsLinearLayout(this.activity);
		layInt4.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 0.333f));
		layInt4.setOrientation(LinearLayout.VERTICAL);

		WsLabel lblG2 = new WsLabel(this.activity, "agricola.graus");
		lblG2.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lblG2.setTypeface(null, Typeface.NORMAL);
		lblG2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

		layInt4.addView(lblG2);

		this.longitudeG = new WsEditTextNumericoTeclado(this.activity);
		this.longitudeG.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// Longitude degrees allow three digits, because the valid range reaches 180.
		this.longitudeG.setMaxDigitos(3);
		this.longitudeG.setNumeroCasasDecimais(0);

		layInt4.addView(this.longitudeG);

		lay2.addView(layInt4);

		WsLinearLayout layInt5 = new WsLinearLayout(this.activity);
		layInt5.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 0.333f));
		layInt5.setOrientation(LinearLayout.VERTICAL);

		WsLabel lblM2 = new WsLabel(this.activity, "agricola.minutos");
		lblM2.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lblM2.setTypeface(null, Typeface.NORMAL);
		lblM2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

		layInt5.addView(lblM2);

		this.longitudeM = new WsEditTextNumericoTeclado(this.activity);
		this.longitudeM.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		this.longitudeM.setHabilitaMaisMenos(false);
		this.longitudeM.setNumeroCasasDecimais(0);
		this.longitudeM.setMaxDigitos(2);

		layInt5.addView(this.longitudeM);

		lay2.addView(layInt5);

		WsLinearLayout layInt6 = new WsLinearLayout(this.activity);
		layInt6.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 0.333f));
		layInt6.setOrientation(LinearLayout.VERTICAL);

		WsLabel lblS2 = new WsLabel(this.activity, "agricola.segundos");
		lblS2.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lblS2.setTypeface(null, Typeface.NORMAL);
		lblS2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

		layInt6.addView(lblS2);

		this.longitudeS = new WsEditTextNumericoTeclado(this.activity);
		this.longitudeS.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		this.longitudeS.setHabilitaMaisMenos(false);
		this.longitudeS.setMaxDigitos(7);

		layInt6.addView(this.longitudeS);

		lay2.addView(layInt6);

		layGeralDialog.addView(lay2);

		// This call must come after all seven fields exist, since it writes to each of them.
		atualizarPontoGps(pontoGpsTO);

		// A ScrollView takes a single child, so the whole form goes in as one layout and scrolls
		// when it is taller than the screen.
		ScrollView scroll = new ScrollView(this.activity);
		scroll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		scroll.addView(layGeralDialog);

		WsLinearLayout layRoot = new WsLinearLayout(this.activity);
		layRoot.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		layRoot.addView(scroll);
		return layRoot;
	}

	/**
	 * For a non-null point, LatLonConvert splits the stored decimal latitude and longitude into
	 * degree, minute and second parts, and each part is set as a BigDecimal. For null, altitude,
	 * degrees and minutes are set to zero, and both seconds fields keep whatever they already
	 * hold.
	 */
	public void atualizarPontoGps(PontoGpsTO pontoGpsTO) {
		if (pontoGpsTO != null) {
			LatLonConvert latitude = new LatLonConvert(pontoGpsTO.getLatitude());
			LatLonConvert longitude = new LatLonConvert(pontoGpsTO.getLongitude());

			this.altitude.setValue(new BigDecimal(pontoGpsTO.getAltitude()));

			this.latitudeG.setValue(new BigDecimal(latitude.getDegree()));
			this.latitudeM.setValue(new BigDecimal(latitude.getMinute()));
			this.latitudeS.setValue(new BigDecimal(latitude.getSecond()));

			this.longitudeG.setValue(new BigDecimal(longitude.getDegree()));
			this.longitudeM.setValue(new BigDecimal(longitude.getMinute()));
			this.longitudeS.setValue(new BigDecimal(longitude.getSecond()));

		} else {
			this.altitude.setValue(BigDecimal.ZERO);

			this.latitudeG.setValue(BigDecimal.ZERO);
			this.latitudeM.setValue(BigDecimal.ZERO);

			this.longitudeG.setValue(BigDecimal.ZERO);
			this.longitudeM.setValue(BigDecimal.ZERO);
		}
	}

	public void habilitarCampos() {
		changeEnabled(true);
	}

	public void desabilitarCampos() {
		changeEnabled(false);
	}

	/**
	 * Every input field is toggled together. The labels and the hidden or visible state of the
	 * altitude block are left unchanged.
	 */
	private void changeEnabled(boolean enabled) {
		WsAndroidViewUtil.enabled(enabled, new View[] { this.altitude, this.latitudeG, this.latitudeM,
				this.latitudeS, this.longitudeG, this.longitudeM, this.longitudeS });
	}

	/**
	 * Only visibility changes. The altitude field is still checked for emptiness in
	 * realizaValidacoes and still read in getPonto, so it must keep a value even while hidden.
	 */
	public void ocultarAltitude() {
		this.layoutAltitude.setVisibility(View.GONE);
	}

	/**
	 * Returns true when the form is valid and false when any check fails, despite the flag's name.
	 * Every failing field gets its own error, so the user sees all problems at once rather than
	 * only the first.
	 */
	public boolean realizaValidacoes() {
		boolean booTemAlgumErro = true;

		if (this.altitude.getText().toString().equals("")) {
			this.altitude.setError(AppMessages.get("agenda.preenchido.selecionado"));
			booTemAlgumErro = false;
		}
		if (this.latitudeG.getText().toString().equals("")) {
			this.latitudeG.setError(AppMessages.get("agenda.preenchido.selecionado"));
			booTemAlgumErro = false;
		}
		if (this.latitudeM.getText().toString().equals("")) {
			this.latitudeM.setError(AppMessages.get("agenda.preenchido.selecionado"));
			booTemAlgumErro = false;
		}
		if (this.latitudeS.getText().toString().equals("")) {
			this.latitudeS.setError(AppMessages.get("agenda.preenchido.selecionado"));
			booTemAlgumErro = false;
		}
		if (this.longitudeG.getText().toString().equals("")) {
			this.longitudeG.setError(AppMessages.get("agenda.preenchido.selecionado"));
			booTemAlgumErro = false;
		}
		if (this.longitudeM.getText().toString().equals("")) {
			this.longitudeM.setError(AppMessages.get("agenda.preenchido.selecionado"));
			booTemAlgumErro = false;
		}
		if (this.longitudeS.getText().toString().equals("")) {
			this.longitudeS.setError(AppMessages.get("agenda.preenchido.selecionado"));
			booTemAlgumErro = false;
		}
		// The range phase runs only after every field has text, so the getValue calls below read
		// non-empty fields, and formatValue never receives an empty string.
		if (!booTemAlgumErro) {
			return false;
		}

		BigDecimal decLatitudeG, decLatitudeM, decLatitudeS;
		BigDecimal decLongitudeG, decLongitudeM, decLongitudeS;

		// BD_60N holds positive 60 and is the upper bound for minutes and seconds.
		BigDecimal BD_180P = new BigDecimal(180);
		BigDecimal BD_90P = new BigDecimal(90);
		BigDecimal BD_180N = new BigDecimal(-180);
		BigDecimal BD_90N = new BigDecimal(-90);
		BigDecimal BD_60N = new BigDecimal(60);

		decLatitudeG = this.latitudeG.getValue();
		decLatitudeM = this.latitudeM.getValue();
		decLatitudeS = this.latitudeS.getValue();
		decLongitudeG = this.longitudeG.getValue();
		decLongitudeM = this.longitudeM.getValue();
		decLongitudeS = this.longitudeS.getValue();

		// Degree fields are rewritten from their BigDecimal value to normalise the text. Altitude
		// text goes through formatValue so it has at most one sign, and only at the front.
		this.latitudeG.setText(decLatitudeG.toString());
		this.longitudeG.setText(decLongitudeG.toString());
		this.altitude.setText(formatValue(this.altitude.getText().toString()));

		// The bounds are inclusive: 90 and -90 pass, while 91 and -91 fail. Longitude uses the
		// same rule with 180.
		if ((decLatitudeG.compareTo(BD_90P) > 0) || (decLatitudeG.compareTo(BD_90N) < 0)) {
			this.latitudeG.setError(AppMessages.get("agricola.validacao.90"));
			booTemAlgumErro = false;
		}
		if ((decLongitudeG.compareTo(BD_180P) > 0) || (decLongitudeG.compareTo(BD_180N) < 0)) {
			this.longitudeG.setError(AppMessages.get("agricola.validacao.180"));
			booTemAlgumErro = false;
		}
		// Minutes and seconds are checked only against the upper limit: 59 or 59.9 pass, 60 fails.
		// No lower limit is checked here.
		if (decLatitudeM.compareTo(BD_60N) >= 0) {
			this.latitudeM.setError(AppMessages.get("agricola.validacao.60"));
			booTemAlgumErro = false;
		}
		if (decLongitudeM.compareTo(BD_60N) >= 0) {
			this.longitudeM.setError(AppMessages.get("agricola.validacao.60"));
			booTemAlgumErro = false;
		}
		if (decLatitudeS.compareTo(BD_60N) >= 0) {
			this.latitudeS.setError(AppMessages.get("agricola.validacao.60"));
			booTemAlgumErro = false;
		}
		if (decLongitudeS.compareTo(BD_60N) >= 0) {
			this.longitudeS.setError(AppMessages.get("agricola.validacao.60"));
			booTemAlgumErro = false;
		}

		return booTemAlgumErro;
	}

	/**
	 * Applies only when the text starts with a sign: all '-' and '+' characters are removed and
	 * the leading one is put back. Example: "-12-3" becomes "-123" and "+4+5" becomes "+45". Text
	 * such as "7-" is returned unchanged because its first character is not a sign. The caller
	 * must pass a non-empty string, since charAt(0) is read first.
	 */
	private String formatValue(String value) {
		if (value.charAt(0) == '-') {
			value = value.replace("-", "").replace("+", "");
			value = "-" + value;
		} else if (value.charAt(0) == '+') {
			value = value.replace("-", "").replace("+", "");
			value = "+" + value;
		}
		return value;
	}

	/**
	 * Each coordinate is parsed from the field text rather than from getValue. Example: latitude
	 * degrees "-23", minutes "12,9" and seconds "15,25" are passed as -23.0, 12.0 and 15.25.
	 * Double.valueOf throws NumberFormatException on empty or non-numeric text, so the fields are
	 * expected to have passed realizaValidacoes.
	 */
	public PontoGps getPonto() {
		// Degrees and seconds swap a decimal comma for a dot. Minutes keep only the part before
		// the first comma.
		LatLonConvert latitude = new LatLonConvert(Double.valueOf(this.latitudeG.getText().toString().replace(",", "."))
				.doubleValue(), Double.valueOf(this.latitudeM.getText().toString().split(",")[0]).doubleValue(),
				Double.valueOf(this.latitudeS.getText().toString().replace(",", ".")).doubleValue());

		// Longitude is parsed with the same rules as latitude, so the same text formats are
		// accepted.
		LatLonConvert longitude = new LatLonConvert(
				Double.valueOf(this.longitudeG.getText().toString().replace(",", ".")).doubleValue(),
				Double.valueOf(this.longitudeM.getText().toString().split(",")[0]).doubleValue(),
				Double.valueOf(this.longitudeS.getText().toString().replace(",", ".")).doubleValue());

		// Each call returns a new PontoGps with only altitude, latitude and longitude set.
		// Coordinates come from LatLonConvert.getDecimal converted to BigDecimal, and altitude
		// comes directly from the field's getValue.
		PontoGps pontoGps = new PontoGps();
		pontoGps.setAltitude(this.altitude.getValue());
		pontoGps.setLatitude(new BigDecimal(latitude.getDecimal()));
		pontoGps.setLongitude(new BigDecimal(longitude.getDecimal()));
		return pontoGps;
	}
}
