package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * GridView que, expandida, mede a altura de todas as linhas, para ficar dentro de um ScrollView
 * sem rolagem propria.
 */
public class ExpandedGridView extends GridView {

	private boolean expanded = false;

	public ExpandedGridView(Context context) {
		super(context);
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (expanded) {
			// A maior altura que a medida aceita: a grade ocupa todas as linhas.
			int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec);
			ViewGroup.LayoutParams params = getLayoutParams();
			if (params != null) {
				params.height = getMeasuredHeight();
			}
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
