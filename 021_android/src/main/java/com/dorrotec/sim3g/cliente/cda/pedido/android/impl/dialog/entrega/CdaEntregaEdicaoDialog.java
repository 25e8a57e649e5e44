/*
 * Shows an edit form for one order delivery in an alert dialog that the constructor builds and
 * shows. While the dialog is open, this object listens to the activity's delivery facade. It
 * passes delivery and combo-list events on to the embedded form, and the dismiss listener
 * unregisters it. When the activity is editable, OK saves through the form and closes the dialog
 * only if saving succeeds. Any error goes to the activity's handleError.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.dialog.entrega;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.entrega.CdaEntregaFormularioView;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigEntregaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigEntregaListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaProdutoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * The Builder superclass is only used for the constructor call; the dialog actually shown comes
 * from a separate builder created inside the constructor.
 */
public class CdaEntregaEdicaoDialog extends AlertDialog.Builder implements IPedidoConfigEntregaListener {
	
	private CdaActivity mActivity;
	private CdaEntregaFormularioView entregaView;
	private IPedidoConfigEntregaFacade facadeEntregaV2;
	
	public CdaEntregaEdicaoDialog(CdaActivity mActivity, PedidoConfigEntregaTO to) {
		super(mActivity);
		this.mActivity = mActivity;
		
		try {
			this.facadeEntregaV2 = mActivity.getFacadeEntrega();
			// Registration comes before the dialog is built, so events raised later, including any
			// triggered by selecionarEntrega below, reach this instance.
			this.facadeEntregaV2.getEventDelegator().addListener(this);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
				.setTitle("Entrega")
				.setView(initGUI())
				.setNegativeButton("CANCELAR", null);
			
			if(mActivity.isEditavel()) {
				// A null listener is passed here and replaced after show(), so clicking OK no
				// longer closes the dialog automatically.
				builder.setPositiveButton("OK", null);
			}
			
			final AlertDialog dialog = builder.create();
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface d) {
					facadeEntregaV2.getEventDelegator().removeListener(CdaEntregaEdicaoDialog.this);
				}
			});
			// show() must come before getButton, because the dialog creates its buttons only when
			// it is first shown.
			dialog.show();
			
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
			if(mActivity.isEditavel()) {
				// Dismisses only after gravarEntrega returns without throwing, so a failed save
				// leaves the form open with the user's input.
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						try {
							entregaView.gravarEntrega();
							dialog.dismiss();
						} catch (Exception e) {
							mActivity.handleError(e);
						}
					}
				});
			}
			
			// Clearing these flags lets the form's text fields take focus and bring up the soft
			// keyboard inside the dialog.
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			
			// Selection runs last, once the form exists and the listener is registered, so any
			// callbacks it causes can fill the form; a null delivery skips it.
			if (to != null) {
				facadeEntregaV2.selecionarEntrega(to.getOrdem());
			}
			
		} catch (Exception e) {
			mActivity.handleError(e);
		}
		
	}
	
	/**
	 * Wraps the form in a ScrollView so a long form fits the dialog; the entregaView set here is
	 * used by the OK handler and the listener methods.
	 */
	private View initGUI(){
		entregaView = new CdaEntregaFormularioView(mActivity);
		ScrollView scroll = new ScrollView(mActivity);
		scroll.addView(entregaView);
		return scroll;
	}

	public void atualizarEntrega(PedidoConfigEntregaTO to) {
		entregaView.atualizarEntrega(to);
	}
	
	/**
	 * Delivery-list, product and removal events have nothing to update in this dialog and are
	 * ignored.
	 */
	public void atualizarEntregaList(List<PedidoConfigEntregaTO> itens) {
	}

	public void atualizarTipoFreteList(List<ComboTO> tipoFreteList) {
		entregaView.atualizarTipoFreteList(tipoFreteList);
	}

	public void atualizarParceiroEntregaList(List<ComboTO> parceiroEntregaList) {
		entregaView.atualizarParceiroEntregaList(parceiroEntregaList);
	}

	public void atualizarLocalEntregaList(List<ComboTO> localEntregaList) {
		entregaView.atualizarLocalEntregaList(localEntregaList);
	}

	public void atualizarParceiroTransportadorList(List<ComboTO> parceiroTransportadorList) {
		entregaView.atualizarParceiroTransportadorList(parceiroTransportadorList);
	}

	public void atualizarParceiroOperadorLogisticoList(List<ComboTO> parceiroOperadorLogisticoList) {
		entregaView.atualizarParceiroOperadorLogisticoList(parceiroOperadorLogisticoList);
	}

	public void atualizarParceiroRedespachoList(List<ComboTO> parceiroRedespachoList) {
		entregaView.atualizarParceiroRedespachoList(parceiroRedespachoList);
	}
	
	public void atualizarPedidoProduto(PedidoConfigEntregaProdutoTO to) {
	}
	
	public void removerPedidoEntrega(long idPedidoEntrega) {
	}

}
