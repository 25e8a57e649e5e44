/*
 * Shows one labeled key/value row for an order-configuration field. The row has a key label, a
 * value label and, optionally, an action view after a separator, with an optional light-gray line
 * below. Every convenience constructor builds a ConfigPedidoCampoTO and chains to the
 * four-argument constructor. That constructor creates the views, applies the field's visibility
 * and registers the row with the activity's validation handler under the field's entity name. The
 * setters return this, so calls can be chained after construction.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;

import org.apache.commons.lang3.StringUtils;

public class WsKeyValueView extends WsLinearLayout {

	/**
	 * Assigned in the four-argument constructor, which every constructor reaches, so the setters'
	 * null checks only guard against later reassignment.
	 */
	private WsLabel lblKey;
	private WsLabel lblValue;
	private WsLinearLayout layoutKeyValue;

	public WsKeyValueView(final ActionBarActivity mActivity, final String nomeEntidade) {
		// Builds the field config with an empty label, so the key text is empty unless setKeyText
		// is called later.
		this(mActivity, new ConfigPedidoCampoTO("", nomeEntidade, 0, false));
	}

	public WsKeyValueView(final ActionBarActivity mActivity,
						  final String nomeEntidade,
						  final String valueText) {
		this(mActivity, new ConfigPedidoCampoTO("", nomeEntidade, 0, false));
		// The value is set only after delegation, because lblValue exists only once the main
		// constructor has run.
		setValueText(valueText);
	}

	public WsKeyValueView(final ActionBarActivity mActivity,
						  final String nomeEntidade,
						  final String label,
						  final String valueText) {
		// Same as above, but the label becomes the key text and the label used in validation
		// registration.
		this(mActivity, new ConfigPedidoCampoTO(label, nomeEntidade, 0, false));
		setValueText(valueText);
	}

	public WsKeyValueView(final ActionBarActivity mActivity, final ConfigPedidoCampoTO configCampo) {
		this(mActivity, configCampo, null);
	}

	public WsKeyValueView(final ActionBarActivity mActivity,
						  final ConfigPedidoCampoTO configCampo,
						  final View actionView) {
		this(mActivity, configCampo, actionView, false);
	}

	public WsKeyValueView(final ActionBarActivity mActivity,
						  final ConfigPedidoCampoTO configCampo,
						  final View actionView,
						  final boolean separator) {
		super(mActivity);

		setOrientation(LinearLayout.VERTICAL);
		setPadding(8, 4, 8, 4);

		setVisible(configCampo.isVisivel());

		layoutKeyValue = new WsLinearLayout(mActivity);
		layoutKeyValue.setGravity(Gravity.CENTER_VERTICAL);
		layoutKeyValue.setPadding(0, 8, 0, 8);

		final String label = configCampo.getLabel();
		lblKey = new WsLabel(mActivity, label, true, WsLabel.STYLE_NOVOPADRAO);
		lblKey.setTypeface(null, Typeface.NORMAL);
		lblKey.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
		lblKey.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		layoutKeyValue.addViewMatchWrap(lblKey, 1f);

		lblValue = new WsLabel(mActivity, "");
		// A right padding of 16 px (8*2) separates the value from the action view or the row edge.
		lblValue.setPadding(0, 0, 8*2, 0);
		lblValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		layoutKeyValue.addViewWrapWrap(lblValue, 0f);

		// With a null actionView, no action container or separator is created and the row ends
		// with the value.
		if (actionView != null) {
			WsLinearLayout layoutAction = new WsLinearLayout(mActivity);
			layoutAction.setGravity(Gravity.CENTER);
			layoutAction.addView(WsAndroidViewUtil.getSeparatorH(mActivity, null, null));
			layoutAction.addViewMatchMatch(actionView, 1f);
			layoutKeyValue.addViewWrapWrap(layoutAction, 0f);
		}

		final WsLinearLayout handlerLayout = new WsLinearLayout(mActivity);
		handlerLayout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		handlerLayout.addViewMatchWrap(layoutKeyValue, 1f);
		handlerLayout.setGravity(Gravity.CENTER);
		final AndroidHandlerValidation handler = mActivity.getHandlerValidation();
		// Registers layoutKeyValue, not this whole view, under the entity name and label. This
		// ties validation for that field to the inner row.
		handler.add(configCampo.getNomeEntidade(), label, layoutKeyValue);

		addViewMatchWrap(handlerLayout);

		if (separator) {
			// With separator true, a light-gray line is appended below the row, outside the
			// colored handler background.
			addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, Color.LTGRAY));
		}
	}


	/**
	 * Define o alinhamento no container (key e a caixa do value).
	 */
	public WsKeyValueView setKeyValueGravity(final int gravity) {
		// Applies one gravity to the container and to both labels, so they align together.
		this.layoutKeyValue.setGravity(gravity);
		this.lblKey.setGravity(gravity);
		this.lblValue.setGravity(gravity);
		return this;
	}

	public WsKeyValueView setKeyValueOrientation(final int orientation) {
		this.layoutKeyValue.setOrientation(orientation);
		return this;
	}

	public WsKeyValueView viewID(final int id) {
		this.setId(id);
		return this;
	}

	public WsKeyValueView setKeyTextSize(final int unit, final float size) {
		if (lblKey != null) {
			lblKey.setTextSize(unit, size);
		}
		return this;
	}

	public WsKeyValueView setKeyText(final String valueText) {
		if (lblKey != null) {
			lblKey.setText(valueText);
		}
		return this;
	}

	public WsKeyValueView setValueTextSize(final int unit, final float size) {
		if (lblValue != null) {
			lblValue.setTextSize(unit, size);
		}
		return this;
	}

	public WsKeyValueView setValueTextMaxLines(final int maxLines) {
		if (lblValue != null) {
			lblValue.setMaxLines(maxLines);
		}
		return this;
	}

	public WsKeyValueView setValueText(final String valueText) {
		if (lblValue != null) {
			lblValue.setText(valueText);
		}
		return this;
	}

	public WsKeyValueView setValueText(final String valueText,
									   final String defaultText) {
		// Uses #E0E0E0 as the placeholder color.
		return setValueText(valueText, defaultText, "#E0E0E0");
	}

	public WsKeyValueView setValueText(final String valueText,
									   final String defaultText,
									   final String defaultTextColor) {
		if (lblValue != null) {
			// StringUtils.isEmpty treats null and "" as empty, but not blanks, so "  " is shown as
			// a value. A real value always resets the color to #424242, so going from placeholder
			// back to a value restores the normal color.
			if (StringUtils.isEmpty(valueText)) {
				// With a null defaultTextColor, the placeholder keeps whatever color the label
				// already had.
				if (defaultTextColor != null) {
					lblValue.setTextColor(Color.parseColor(defaultTextColor));
				}
				lblValue.setText(defaultText);
			} else {
				lblValue.setTextColor(Color.parseColor("#424242"));
				lblValue.setText(valueText);
			}
		}
		return this;
	}

	public WsKeyValueView setKeyTypeface(final int style) {
		if (lblKey != null) {
			lblKey.setTypeface(null, style);
		}
		return this;
	}

	@Deprecated
	public WsKeyValueView setTypeface(final int style) {
		return setValueTypeface(style);
	}

	public WsKeyValueView setValueTypeface(final int style) {
		if (lblValue != null) {
			lblValue.setTypeface(null, style);
		}
		return this;
	}

	public WsKeyValueView setValueColor(final String color) {
		if (lblValue != null) {
			// Color.parseColor throws IllegalArgumentException for unknown color strings.
			lblValue.setTextColor(Color.parseColor(color));
		}
		return this;
	}

	public WsKeyValueView setValueGravity(final int gravity) {
		if (lblValue != null) {
			lblValue.setGravity(gravity);
		}
		return this;
	}

	public WsKeyValueView setVisible(final boolean visible) {
		if (visible) {
			setVisibility(View.VISIBLE);
		} else {
			setVisibility(View.GONE);
		}
		return this;
	}

	public WsKeyValueView setKeyPaintFlags(final int flags) {
		// ORs the given flags into the current ones, so repeated calls only add flags and none are
		// cleared. Unlike the other setters, this does not check lblKey for null.
		lblKey.setPaintFlags(lblKey.getPaintFlags() | flags);
		return this;
	}

	public WsKeyValueView setValuePaintFlags(final int flags) {
		lblValue.setPaintFlags(lblValue.getPaintFlags() | flags);
		return this;
	}

}
