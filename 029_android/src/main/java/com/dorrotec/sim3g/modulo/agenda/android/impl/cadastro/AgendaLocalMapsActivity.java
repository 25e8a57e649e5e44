package com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorrotec.android.api.activity.WsMapActivity;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.util.api.AppMessages;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;

/**
 * Local do agendamento no mapa. Recebe "lat" e "lng" (float, 0 quando nao ha ponto),
 * "idAgendamento" e "isUsuarioGerador". Só quem gerou o agendamento pode alterar o ponto; ao
 * confirmar, devolve "lat" e "lng" como inteiros em milionesimos de grau (o formato de GeoPoint).
 */
public class AgendaLocalMapsActivity extends WsMapActivity {

	private static final String CHAVE_GOOGLE_MAPS = "";

	private MapView mapView;
	private EditText txtLatitude;
	private EditText txtLongitude;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		float lat = getIntent().getFloatExtra("lat", 0F);
		float lng = getIntent().getFloatExtra("lng", 0F);
		boolean isUsuarioGerador = getIntent().getBooleanExtra("isUsuarioGerador", false);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);

		root.addView(new WsLabel(this, AppMessages.get("gps.form.latitude.label")));
		txtLatitude = criaCampo(lat, isUsuarioGerador);
		root.addView(txtLatitude);
		root.addView(new WsLabel(this, AppMessages.get("gps.form.longitude.label")));
		txtLongitude = criaCampo(lng, isUsuarioGerador);
		root.addView(txtLongitude);

		if (isUsuarioGerador) {
			WsButton btnConfirmar = new WsButton(this);
			btnConfirmar.setText(AppMessages.get("button.confirmar"));
			btnConfirmar.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(android.view.View v) {
					confirmar();
				}
			});
			root.addView(btnConfirmar);
		}

		mapView = new MapView(this, CHAVE_GOOGLE_MAPS);
		mapView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		mapView.setBuiltInZoomControls(true);
		if (lat != 0F && lng != 0F) {
			mapView.getController().animateTo(new GeoPoint((int) (lat * 1E6), (int) (lng * 1E6)));
		}
		root.addView(mapView);

		setContentView(root);
	}

	private EditText criaCampo(float valor, boolean editavel) {
		EditText campo = new EditText(this);
		campo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
		if (valor != 0F) {
			campo.setText(String.valueOf(valor));
		}
		campo.setEnabled(editavel);
		return campo;
	}

	/**
	 * Returns the typed point. A field that is empty or not a number returns no point (0, 0),
	 * which the caller ignores.
	 */
	private void confirmar() {
		int latE6 = 0;
		int lngE6 = 0;
		try {
			latE6 = (int) (Double.parseDouble(txtLatitude.getText().toString()) * 1E6);
			lngE6 = (int) (Double.parseDouble(txtLongitude.getText().toString()) * 1E6);
		} catch (NumberFormatException e) {
			latE6 = 0;
			lngE6 = 0;
		}
		Intent data = new Intent();
		data.putExtra("lat", latE6);
		data.putExtra("lng", lngE6);
		setResult(RESULT_OK, data);
		finish();
	}
}
