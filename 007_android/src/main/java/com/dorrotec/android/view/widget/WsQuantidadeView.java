/*
 * Shows a quantity editor as a row made of a minus icon, a numeric keyboard field and a plus icon.
 * Each icon steps the field by qtdeMultipla through setValue, then reports the new value and the
 * previous one to the OnQuantidadeListener, which also receives keyboard edits. Click handlers are
 * attached only once the runnable posted by the constructor runs. A shared isClickable flag drops
 * taps for 500 ms, and setHabilitarAddRemove turns the icons and the field on or off together.
 */
package com.dorrotec.android.view.widget;

import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class WsQuantidadeView extends WsLinearLayout {

	private final ActionBarActivity mActivity;

	private final int dp48;
	private final int txtQuantidadeSize;

	private WsEditTextNumericoTeclado txtQuantidade;
	private ImageView btnSomar;
	private ImageView btnSubtrair;

	private OnQuantidadeListener quantidadeListener;
	/**
	 * Step used by both icons. setMultiplo replaces anything not above zero with one.
	 */
	private BigDecimal qtdeMultipla = BigDecimal.ONE;

	private boolean isClickable = true;
	/**
	 * When false, setValue leaves the icons alone, so the GONE state set by setHabilitarAddRemove
	 * stays.
	 */
	private boolean addRemoveHabilitado = true;

	public WsQuantidadeView(ActionBarActivity mActivity) {
		super(mActivity);
		this.mActivity = mActivity;

		dp48 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48);
		txtQuantidadeSize = mActivity.getResources().getDimensionPixelSize(R2.dimen.pedido_input_quantidade_size);

		initGUI();
		// Wiring is queued on the view's message queue, so the icons do nothing until this
		// runnable has run.
		post(new Runnable() {

			@Override
			public void run() {
				configureActions();
			}
		});
	}

	private void initGUI() {
		// Botao Subtrair
		btnSubtrair = new ImageView(mActivity);
		btnSubtrair.setImageResource(R2.drawable.ic_pedido_subtrair);
		btnSubtrair.setBackground(null);
		btnSubtrair.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// INVISIBLE keeps the 48dp slot, so the field does not move when setValue shows the icon
		// for a positive value.
		btnSubtrair.setVisibility(View.INVISIBLE);
		addView(btnSubtrair, new LinearLayout.LayoutParams(dp48, dp48));
		// Edit text quantidade
		txtQuantidade = new WsEditTextNumericoTeclado(mActivity, 0, false, false);
		txtQuantidade.setHabilitaCalculadora(true);
		txtQuantidade.setHabilitaMaisMenos(false);
		txtQuantidade.setLayoutParams(new LinearLayout.LayoutParams(txtQuantidadeSize, LinearLayout.LayoutParams.WRAP_CONTENT));
		txtQuantidade.setGravity(Gravity.CENTER_HORIZONTAL);
		addViewMatchWrap(txtQuantidade, 1f);
		// Botao Somar
		btnSomar = new ImageView(mActivity);
		btnSomar.setBackground(null);
		btnSomar.setImageResource(R2.drawable.ic_pedido_adicionar);
		btnSomar.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		addView(btnSomar, new LinearLayout.LayoutParams(dp48, dp48));
	}

	protected void configureActions() {
		btnSomar.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Read before the try so the catch can restore it. With a step of 6 and 12 shown,
				// a tap displays 18 and reports (18, "12").
				BigDecimal quantidadeAtual = DecimalUtils.parseObject(txtQuantidade.getValue());
				try {
					if (!isClickable) {
						return;
					}
					isClickable = false;
					BigDecimal quantidadeNova = DecimalUtils.somar(quantidadeAtual, qtdeMultipla);
					setValue(quantidadeNova);

					if (quantidadeListener != null) {
						// If the listener throws, the catch puts the earlier value back, so a
						// listener can refuse a change by throwing.
						quantidadeListener.onValueChanged(quantidadeNova, quantidadeAtual.toString());
					}
				} catch (Exception e) {
					setValue(quantidadeAtual);
					AndroidExceptionHandler.handle(e);
				} finally {
					// The finally also runs after the early return above, so a dropped tap posts
					// another reset too.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							isClickable = true;
						}
					}, 500);
				}
			}
		});

		btnSubtrair.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				BigDecimal quantidadeAtual = DecimalUtils.parseObject(txtQuantidade.getValue());
				try {
					if (!isClickable) {
						return;
					}
					isClickable = false;
					// With a step of 6, a value of 6 becomes 0 and a value of 3 becomes -3. In
					// both cases setValue then hides this icon.
					BigDecimal quantidadeNova = DecimalUtils.diminuir(quantidadeAtual, qtdeMultipla);
					setValue(quantidadeNova);

					if (quantidadeListener != null) {
						quantidadeListener.onValueChanged(quantidadeNova, quantidadeAtual.toString());
					}
				} catch (Exception e) {
					setValue(quantidadeAtual);
					AndroidExceptionHandler.handle(e);
				} finally {
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							isClickable = true;
						}
					}, 500);
				}
			}
		});
	}

	public void setMultiplo(BigDecimal quantidadeMultipla) {
		// A step of 0 or -2 falls back to one.
		if (DecimalUtils.maiorQueZero(quantidadeMultipla)) {
			this.qtdeMultipla = quantidadeMultipla;
		} else {
			this.qtdeMultipla = BigDecimal.ONE;
		}
	}

	/**
	 * True applies the fractional decimal count through the setter that ignores configuration.
	 * False applies the whole-quantity count through the ordinary setter.
	 */
	public void setHabilitaVendaFracionada(boolean vendaFracionada) {
		if (vendaFracionada) {
			txtQuantidade.setNumeroCasasDecimaisIgnorandoConfiguracao(DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE_FRACIONADA);
		} else {
			txtQuantidade.setNumeroCasasDecimais(DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE);
		}
	}

	/**
	 * Keyboard edits reach the same listener, with the typed text in place of the previous value.
	 */
	public void setOnQuantidadeChangedListener(final OnQuantidadeListener quantidadeListener) {
		this.quantidadeListener = quantidadeListener;
		if (quantidadeListener != null) {
			txtQuantidade.setOnValueChangedListener(new TecladoOnValueChangedListener() {

				@Override
				public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
					quantidadeListener.onValueChanged(DecimalUtils.parseObject(value), txtValue);
				}
			});
		}
	}

	/**
	 * The minus icon is shown for values above zero and made invisible for zero or less.
	 */
	public void setValue(BigDecimal value) {
		txtQuantidade.setValue(value);
		if (!addRemoveHabilitado) {
			return;
		}
		if (DecimalUtils.menorOuIgualZero(value)) {
			btnSubtrair.setVisibility(View.INVISIBLE);
		} else {
			btnSubtrair.setVisibility(View.VISIBLE);
		}
	}

	public WsEditTextNumericoTeclado getTxtQuantidade() {
		return txtQuantidade;
	}

	public BigDecimal getValue() {
		return txtQuantidade.getValue();
	}

	/**
	 * Disabling uses GONE, so the icons take no space. Enabling recomputes the minus icon from the
	 * current value.
	 */
	public void setHabilitarAddRemove(boolean permiteEditar) {
		addRemoveHabilitado = permiteEditar;
		BigDecimal quantidade = txtQuantidade.getValue();
		Boolean isBtnSubtrairVisible = DecimalUtils.maiorQueZero(quantidade);

		if (permiteEditar) {
			WsAndroidViewUtil.habilitaView(txtQuantidade);
			if (isBtnSubtrairVisible) {
				btnSubtrair.setVisibility(View.VISIBLE);
			} else {
				btnSubtrair.setVisibility(View.INVISIBLE);
			}
			btnSomar.setVisibility(View.VISIBLE);
		} else {
			WsAndroidViewUtil.desabilitaView(txtQuantidade);
			btnSomar.setVisibility(View.GONE);
			btnSubtrair.setVisibility(View.GONE);
		}
	}

	public void setVisible(boolean visible) {
		if (visible) {
			setVisibility(View.VISIBLE);
		} else {
			setVisibility(View.GONE);
		}
	}

	/**
	 * The size is read as pixels.
	 */
	public void setTextSize(float size) {
		txtQuantidade.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	public void setNumeroCasasDecimaisIgnorandoConfiguracao(int numeroCasasDecimais) {
		txtQuantidade.setNumeroCasasDecimaisIgnorandoConfiguracao(numeroCasasDecimais);
	}

	public interface OnQuantidadeListener {

		public void onValueChanged(BigDecimal value, String txtValue) throws Exception;
	}
}
