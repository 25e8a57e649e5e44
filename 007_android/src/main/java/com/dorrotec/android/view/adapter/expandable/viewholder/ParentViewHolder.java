package com.dorrotec.android.view.adapter.expandable.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Linha de item pai de uma lista expansivel. Um clique (na linha, quando
 * shouldItemViewClickToggleExpansion devolve true, ou em qualquer view que tenha este holder como
 * ouvinte) expande ou recolhe os filhos.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

	/**
	 * Avisado quando o usuario expande ou recolhe o item da posicao informada.
	 */
	public interface ParentListItemExpandCollapseListener {
		void onParentListItemExpanded(int position);

		void onParentListItemCollapsed(int position);
	}

	private ParentListItemExpandCollapseListener expandCollapseListener;
	private boolean expanded;

	public ParentViewHolder(View itemView) {
		super(itemView);
	}

	/**
	 * Faz o clique na linha inteira expandir e recolher.
	 */
	public void setMainItemClickToExpand() {
		itemView.setOnClickListener(this);
	}

	public boolean isExpanded() {
		return expanded;
	}

	/**
	 * Marca o estado sem animar nem avisar ninguem (usado ao vincular a linha).
	 */
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	/**
	 * Chamado quando o usuario expande (true) ou recolhe (false) o item; por padrao nao faz nada.
	 */
	public void onExpansionToggled(boolean expanded) {
	}

	/**
	 * Com true (padrao), o clique na linha expande e recolhe.
	 */
	public boolean shouldItemViewClickToggleExpansion() {
		return true;
	}

	public void setParentListItemExpandCollapseListener(ParentListItemExpandCollapseListener listener) {
		this.expandCollapseListener = listener;
	}

	@Override
	public void onClick(View v) {
		if (expanded) {
			collapseView();
		} else {
			expandView();
		}
	}

	protected void expandView() {
		setExpanded(true);
		onExpansionToggled(true);
		if (expandCollapseListener != null) {
			expandCollapseListener.onParentListItemExpanded(getAdapterPosition());
		}
	}

	protected void collapseView() {
		setExpanded(false);
		onExpansionToggled(false);
		if (expandCollapseListener != null) {
			expandCollapseListener.onParentListItemCollapsed(getAdapterPosition());
		}
	}
}
