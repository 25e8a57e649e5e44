/*
 * Builds a labeled numeric input for an order-configuration field: the label on top, then a row
 * with the numeric editor and a red asterisk shown only for required fields. The editor is
 * disabled unless both the field config and the activity allow editing, and it is registered with
 * the activity's validation handler under the field's entity name. Values are read and written
 * through the editor, and writes are posted to the UI thread.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;

import java.math.BigDecimal;

public class WsNumeric extends WsLinearLayout {

	private WsEditTextNumericoTeclado numericView;

	private ActionBarActivity mActivity;

	public WsNumeric(final ActionBarActivity mActivity, final ConfigPedidoCampoTO configCampo) {
		super(mActivity);
		this.mActivity = mActivity;

		setOrientation(LinearLayout.VERTICAL);
		setVisible(configCampo.isVisivel());
		// The container's enabled state follows only the activity; the editor itself is disabled
		// below when either the field or the activity is not editable.
		setEnabled(mActivity.isEditavel());

		int size = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48);

		addViewMatchWrap(new WsLabel(mActivity, configCampo.getLabel(), true, WsLabel.STYLE_NOVOPADRAO), 1f);

		numericView = new WsEditTextNumericoTeclado(mActivity);
		numericView.setTag(R2.id.exclusao_validacao_check_blank, "ERROR");
		numericView.setMinimumHeight(size);

		if (!(configCampo.isEditavel() && mActivity.isEditavel())) {
			WsAndroidViewUtil.desabilitaView(numericView);
		}

		final WsLinearLayout handlerLayout = new WsLinearLayout(mActivity);
		handlerLayout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		handlerLayout.addViewMatchWrap(numericView, 1f);
		handlerLayout.setGravity(Gravity.CENTER);

		final WsLabel lblObrigatorio = new WsLabel(mActivity, "*", false, WsLabel.STYLE_NOVOPADRAO);
		lblObrigatorio.setPadding(0, 0, 8, 0);
		lblObrigatorio.setTypeface(null, Typeface.NORMAL);
		lblObrigatorio.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		lblObrigatorio.setTextColor(Color.parseColor("#F44336"));
		lblObrigatorio.setGravity(Gravity.CENTER);
		// The asterisk is always added and only toggled below. It uses INVISIBLE rather than GONE,
		// so it keeps its space and the editor width does not change with the required flag.
		handlerLayout.addViewWrapWrap(lblObrigatorio, 0f);
		if (configCampo.isObrigatorio()) {
			lblObrigatorio.setVisibility(View.VISIBLE);
		} else {
			lblObrigatorio.setVisibility(View.INVISIBLE);
		}

		final AndroidHandlerValidation handler = mActivity.getHandlerValidation();
		// Registers the editor itself, so validation reads the numeric view directly under the
		// field's entity name and label.
		handler.add(configCampo.getNomeEntidade(), configCampo.getLabel(), numericView);

		addViewMatchWrap(handlerLayout);
	}

	public void setOnValueChangedListener(final TecladoOnValueChangedListener listener) {
		if (numericView != null) {
			numericView.setOnValueChangedListener(listener);
		}
	}

	/**
	 * Posted through runOnUiThread so callers may set the value from a background thread. From a
	 * background thread, getValue may still return the old value until the posted runnable has
	 * run.
	 */
	public void setValue(final BigDecimal value) {
		if (numericView != null) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					numericView.setValue(value);
				}
			});
		}
	}

	public BigDecimal getValue() {
		// Returns null only when numericView is null; otherwise it returns whatever the editor
		// holds.
		return numericView == null ? null : numericView.getValue();
	}

	public void setVisible(final boolean visible) {
		if (visible) {
			setVisibility(View.VISIBLE);
		} else {
			setVisibility(View.GONE);
		}
	}


	/**
	 * Passes the flag straight to setEnabled: true enables this container and false disables it.
	 */
	public void setEnable(boolean isBloquear) {
		if(isBloquear){
			setEnabled(true);
		}else {
			setEnabled(false);
		}
	}
}
