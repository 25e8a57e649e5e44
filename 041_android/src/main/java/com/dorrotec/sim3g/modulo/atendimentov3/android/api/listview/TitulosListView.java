/*
 * Shows a customer's financial titles as four summary rows for overdue, due, paid and credit, each
 * with a count and a total, inside a list sized to fit all rows. atualizarTitulos(Long, boolean,
 * long) asks the activity's controller to load titles for the selected location and the activity's
 * customer, then reads the four groups back and rebuilds their labels in childItem. The adapter
 * then receives a fresh copy of the map's values, and the list height is recomputed. Tapping a row
 * hands that row's group and the last selected location to the activity to open the titles screen.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview;

import static com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo.TITULOS_A_VENCER;
import static com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo.TITULOS_CREDITO;
import static com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo.TITULOS_PAGOS;
import static com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo.TITULOS_VENCIDOS;
import static com.dorrotec.util.api.numberutils.DecimalUtils.maiorQueZero;
import static com.dorrotec.util.api.numberutils.DecimalUtils.zero;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.TitulosBaseListAdapter;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloListaTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.LabelGrupoTitulosTO;
import com.dorrotec.util.api.AppMessages;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TitulosListView extends ListView implements AdapterView.OnItemClickListener {

		// ---------------------------------------------------------------------------------------------------
		// ATRIBUTOS
		// ---------------------------------------------------------------------------------------------------
		private TitulosBaseListAdapter adapter;
		private AtendimentoActivity activity;
		/**
		 * Keyed by group. Because it is a TreeMap, it iterates in the enum's declaration order, so
		 * row order does not depend on put order. Each rebuild replaces the same four entries
		 * rather than adding more.
		 */
		private Map<EGrupoFinanceiroTitulo, LabelGrupoTitulosTO> childItem;
		/**
		 * Stays false until atualizarTitulos sets it, so the constructor's first pass never shows
		 * the overdue warning.
		 */
		private boolean isShowDialogTitulosVencidos;
		/**
		 * Location from the last atualizarTitulos call, sent along on taps; it is 0 before any
		 * call.
		 */
		private long idLocal;

		// ---------------------------------------------------------------------------------------------------
		// CONSTRUTOR
		// ---------------------------------------------------------------------------------------------------
		public TitulosListView(AtendimentoActivity activity) {
			super(activity);
			this.activity = activity;
			this.childItem = new TreeMap<EGrupoFinanceiroTitulo, LabelGrupoTitulosTO>();
			// Fills all four groups with zero totals and counts of 0 before the adapter exists, so
			// iniciarAdapter starts with four rows.
			alterarTitulos(null, null, null, null, isShowDialogTitulosVencidos);
			setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			setBackgroundColor(Color.TRANSPARENT);
			setCacheColorHint(Color.TRANSPARENT);
			setOnItemClickListener(this);
			
			iniciarAdapter();
	
			setAdapter(adapter);
			// Needs the adapter already set, since the height step returns early while
			// getAdapter() is null.
			setListViewHeightBasedOnChildren(this);
		}

		// ---------------------------------------------------------------------------------------------------
		// MÉTODOS PRIVADOS
		// ---------------------------------------------------------------------------------------------------
		private void iniciarAdapter() {
			// Safe cast here because the constructor passes the activity itself as the context.
			AtendimentoActivity activity = (AtendimentoActivity) getContext();
			adapter = new TitulosBaseListAdapter(activity, new ArrayList<LabelGrupoTitulosTO>(childItem.values()));
			adapter.setInflater(activity);
		}
		
		public void atualizarTitulos(Long idLocalSelecionado, boolean isShowDialogTitulosVencidos, long idUsuario) {
			
			this.idLocal = idLocalSelecionado;
			this.isShowDialogTitulosVencidos = isShowDialogTitulosVencidos;
			
			try {
				// The four group reads below follow this load call for idLocal and the activity's
				// customer. A failure anywhere in this block goes to AndroidExceptionHandler
				// before the adapter is updated, so the adapter keeps its previous list.
				activity.getController().buscaTitulosFinanceiros(idLocal,activity.getIdCliente());
				FinanceiroTituloListaTO titulosVencidosTO = activity.getController().buscaTitulosVencidos();
				FinanceiroTituloListaTO titulosAVencerTO = activity.getController().buscaTitulosAVencer();
				FinanceiroTituloListaTO titulosPagosTO = activity.getController().buscaTitulosPagos();
				FinanceiroTituloListaTO titulosCreditoTO = activity.getController().buscaTitulosCredito();
				atualizarTitulos(titulosVencidosTO, titulosAVencerTO, titulosPagosTO, titulosCreditoTO,isShowDialogTitulosVencidos);
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
		}

		private void atualizarTitulos(FinanceiroTituloListaTO titulosVencidosTO, FinanceiroTituloListaTO titulosAVencerTO, FinanceiroTituloListaTO titulosPagosTO, FinanceiroTituloListaTO titulosCreditoTO, boolean isShowDialogTitulosVencidos) {
			// Order matters: the map is rebuilt first, then copied into the adapter, and the
			// height is computed last from the adapter's row count.
			alterarTitulos(titulosVencidosTO, titulosAVencerTO, titulosPagosTO, titulosCreditoTO,isShowDialogTitulosVencidos);
			atualizarTitulos();
			setListViewHeightBasedOnChildren(this);
		}

		private void atualizarTitulos() {
			// Hands the adapter a new list copied from the map values, so later map changes reach
			// the screen only on the next call.
			adapter.setItemList(new ArrayList<LabelGrupoTitulosTO>(childItem.values()));
			adapter.notifyDataSetChanged();
		}

		private void alterarTitulos(FinanceiroTituloListaTO titulosVencidosTO, FinanceiroTituloListaTO titulosAVencerTO, FinanceiroTituloListaTO titulosPagosTO, FinanceiroTituloListaTO titulosCreditoTO, boolean isShowDialogTitulosVencidos) {
			// Only the overdue label gets the flag, so only it can raise the warning dialog.
			LabelGrupoTitulosTO titulosVencidos = getLabelTitulosVencidos(titulosVencidosTO,isShowDialogTitulosVencidos);
			childItem.put(TITULOS_VENCIDOS, titulosVencidos);

			LabelGrupoTitulosTO titulosAVencer = getLabelTitulosAVencer(titulosAVencerTO);
			childItem.put(TITULOS_A_VENCER, titulosAVencer);

			LabelGrupoTitulosTO titulosPagos = getLabelTitulosPagos(titulosPagosTO);
			childItem.put(TITULOS_PAGOS, titulosPagos);

			LabelGrupoTitulosTO titulosCredito = getLabelTitulosCredito(titulosCreditoTO);
			childItem.put(TITULOS_CREDITO, titulosCredito);

		}

		private void validaTitulos(FinanceiroTituloListaTO financeiroTituloListaTO,boolean isShowDialogTitulosVencidos) {
			if (isShowDialogTitulosVencidos) {
				// A null list counts as zero, and a null total skips the check. The dialog shows
				// only when the flag is on and the total is above zero: a total of 150.00 with the
				// flag true warns, while 0 or null does not. It runs on every rebuild with the
				// flag set, so the warning can reappear.
				BigDecimal valorTotal = (financeiroTituloListaTO != null ? financeiroTituloListaTO.getValorTotal() : zero());
				if (valorTotal != null && maiorQueZero(valorTotal)) {
					WsDialog.showAvisoDialog(AppMessages.get("standard.atendimentov3.titulos.vencidos"));
				}
				
			}
			
		}
		private LabelGrupoTitulosTO getLabelTitulosVencidos(FinanceiroTituloListaTO financeiroTituloListaTO, boolean isShowDialogTitulosVencidos) {
			// A null list gives a zero total, and getTitulos gives an empty list, so the label
			// shows a count of 0.
			BigDecimal valor = (financeiroTituloListaTO != null ? financeiroTituloListaTO.getValorTotal() : zero());
			validaTitulos(financeiroTituloListaTO,isShowDialogTitulosVencidos);
			return new LabelGrupoTitulosTO(TITULOS_VENCIDOS, AppMessages.get("standard.financeiro.titulos.vencidos", getTitulos(financeiroTituloListaTO).size()), valor);
		}

		private LabelGrupoTitulosTO getLabelTitulosAVencer(FinanceiroTituloListaTO financeiroTituloListaTO) {
			BigDecimal valor = (financeiroTituloListaTO != null ? financeiroTituloListaTO.getValorTotal() : zero());
			return new LabelGrupoTitulosTO(TITULOS_A_VENCER, AppMessages.get("standard.financeiro.titulos.a.vencer", getTitulos(financeiroTituloListaTO).size()), valor);
		}

		private LabelGrupoTitulosTO getLabelTitulosPagos(FinanceiroTituloListaTO titulosPagosTO) {
			BigDecimal valor = (titulosPagosTO != null ? titulosPagosTO.getValorTotal() : zero());
			return new LabelGrupoTitulosTO(TITULOS_PAGOS, AppMessages.get("standard.financeiro.titulos.pagos", getTitulos(titulosPagosTO).size()), valor);
		}

		private LabelGrupoTitulosTO getLabelTitulosCredito(FinanceiroTituloListaTO titulosCreditoTO) {
			BigDecimal valor = (titulosCreditoTO != null ? titulosCreditoTO.getValorTotal() : zero());
			return new LabelGrupoTitulosTO(TITULOS_CREDITO, AppMessages.get("standard.financeiro.titulos.de.credito", getTitulos(titulosCreditoTO).size()), valor);
		}

		private List<FinanceiroTituloTO> getTitulos(FinanceiroTituloListaTO financeiroTituloListaTO) {
			// Never returns null: a missing list or a missing title list both yield a new empty
			// list. The label builders use it only for its size.
			return (financeiroTituloListaTO != null && financeiroTituloListaTO.getTitulos() != null ? financeiroTituloListaTO.getTitulos() : new ArrayList<FinanceiroTituloTO>());
		}

		private void setListViewHeightBasedOnChildren(ListView listView) {
			TitulosBaseListAdapter listAdapter = (TitulosBaseListAdapter) listView.getAdapter();
			if (listAdapter == null) {
				// pre-condition
				return;
			}

			// Rows are not measured; each one counts as the fixed dp_60 dimension, plus one
			// divider per row. With 4 rows, a 90 px row and a 2 px divider give 4*90 + 4*2 = 368
			// px.
			int totalHeight = 0;
			for (int i = 0; i < listAdapter.getCount(); i++) {
				// The float dimension is truncated to int for each row before it is added.
				totalHeight += (int) getContext().getResources().getDimension(R2.dimen.dp_60);
			}

			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount()));
			listView.setLayoutParams(params);
			listView.requestLayout();
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// A null item sends a null group; idLocal is whatever the last atualizarTitulos
			// stored.
			LabelGrupoTitulosTO item = adapter.getItem(position);
			Context context = getContext();
			if (context instanceof AtendimentoActivity) {
				((AtendimentoActivity) context).abrirTelaTituloFinanceiro((item != null ? item.getGrupo() : null),idLocal);
			}
		}
	}
