/*
 * Lists NotificacaoPeriodoTO items as rows, each with a title label and a checkbox, and tracks the
 * checked ones in selecionados, keyed by getIdNotificacaoPeriodo. Binding brings the map and the
 * checkbox into line: items flagged selected, or already in the map, are checked and re-added, and
 * all others are removed. A checkbox listener keeps the map current, and tapping the label toggles
 * the checkbox. getSelecionados returns the live map, which the dialog reads on OK.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.notificacao.api.to.NotificacaoPeriodoTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WsNotificacaoAdapter extends RecyclerView.Adapter<WsNotificacaoAdapter.ViewHolder> {

	private List<NotificacaoPeriodoTO> mItens;
	private Map<Long, NotificacaoPeriodoTO> selecionados;
	private Context context;

	public WsNotificacaoAdapter(Context context) {
		this.context = context;
		this.mItens = new ArrayList<NotificacaoPeriodoTO>();
		this.selecionados = new HashMap<Long, NotificacaoPeriodoTO>();
	}

	/**
	 * Sorts the caller's list in place before copying it, so the caller also sees the new order.
	 */
	public void atualizarItens(List<NotificacaoPeriodoTO> mItens) {
		Collections.sort(mItens);
		this.mItens = new ArrayList<NotificacaoPeriodoTO>(mItens);
		notifyDataSetChanged();
	}

	public void atualizarSelecionados(Map<Long, NotificacaoPeriodoTO> itensSelecionados) {
		selecionados.clear();
		this.selecionados.putAll(itensSelecionados);
	}

	/**
	 * Passing true adds every item and rebinds; passing false empties the selection.
	 */
	public void selecionarTodos(boolean isChecked) {

		if (isChecked) {
			for (final NotificacaoPeriodoTO to : mItens) {
				selecionados.put(to.getIdNotificacaoPeriodo(), to);
			}
			notifyDataSetChanged();

		} else {
			limparProdutosSelecionados();
		}

	}

	public void limparProdutosSelecionados() {
		// Swaps in a new map, so a reference taken earlier from getSelecionados keeps the old
		// contents.
		selecionados = new HashMap<Long, NotificacaoPeriodoTO>();
		notifyDataSetChanged();
	}

	public int getCountItensSelecionados() {
		return selecionados.size();
	}

	public Map<Long, NotificacaoPeriodoTO> getSelecionados() {
		return selecionados;
	}

	@Override
	public int getItemCount() {
		return mItens.size();
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		final NotificacaoPeriodoTO to = mItens.get(position);
		holder.lblDescricao.setText(to.getTitle());
		// The old listener is cleared first so that setChecked on a recycled holder does not
		// change the map entry of the item it showed before.
		holder.wsCheck.setOnCheckedChangeListener(null);

		// An item whose isSelected is true is re-added on every bind, whatever the map held
		// before.
		if (to.isSelected() || selecionados.containsKey(to.getIdNotificacaoPeriodo())) {
			selecionados.put(to.getIdNotificacaoPeriodo(), to);
			holder.wsCheck.setChecked(true);
		} else {
			holder.wsCheck.setChecked(false);
			selecionados.remove(to.getIdNotificacaoPeriodo());
		}

		actions(holder, to);

	}

	private void actions(final ViewHolder holder, final NotificacaoPeriodoTO to) {

		holder.wsCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					selecionados.put(to.getIdNotificacaoPeriodo(), to);
				} else {
					selecionados.remove(to.getIdNotificacaoPeriodo());
				}
			}
		});

		holder.lblDescricao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// performClick toggles the checkbox, which fires the listener set above and
				// updates the map.
				holder.wsCheck.performClick();
			}
		});

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = getLayout();
		return new ViewHolder(itemView);
	}

	/**
	 * Builds one row: a label with weight 1 fills the width and a checkbox with weight 0 wraps its
	 * own size at the end.
	 */
	private View getLayout() {
		WsLinearLayout layoutItem = new WsLinearLayout(context);
		layoutItem.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		layoutItem.setOrientation(WsLinearLayout.HORIZONTAL);
		layoutItem.setGravity(Gravity.CENTER_VERTICAL);

		WsLabel lblDescricao = new WsLabel(context);
		lblDescricao.setPadding(24, 4, 0, 4);
		lblDescricao.setId(ViewHolder.ID_DESCRICAO);
		lblDescricao.setTypeface(null, Typeface.NORMAL);
		lblDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		lblDescricao.setGravity(Gravity.CENTER_VERTICAL);
		layoutItem.addViewMatchWrap(lblDescricao, 1f);

		WsCheckBox wsCheck = new WsCheckBox(context);
		wsCheck.setId(ViewHolder.ID_CHECK);
		layoutItem.addViewWrapMatch(wsCheck, 0f);
		return layoutItem;
	}

	protected static class ViewHolder extends RecyclerView.ViewHolder {

		/**
		 * Fixed ids let ViewHolder find the label and checkbox; findViewById searches only within
		 * that row's own view tree, so every row can reuse them.
		 */
		static int ID_TITLE = 20;
		static int ID_DESCRICAO = 30;
		static int ID_CHECK = 40;

		WsLabel lblDescricao;
		WsCheckBox wsCheck;

		public ViewHolder(View itemView) {
			super(itemView);
			lblDescricao = (WsLabel) itemView.findViewById(ID_DESCRICAO);
			wsCheck = (WsCheckBox) itemView.findViewById(ID_CHECK);
		}

	}

}
