/*
 * Feeds a RecyclerView inside ViagemDetalhesActivity with ViagemAtendimentoTO rows showing their
 * data, cliente, local and tipoAtendimento values. getView builds each row in code,
 * onCreateViewHolder wraps it in ViagemAtendimentoViewHolder, and onBindViewHolder fills the
 * labels from the item at the given position. Rows get no click handlers.
 * atualizarViagemAtendimentoList must run before the RecyclerView queries the adapter, and it does
 * not notify the adapter itself.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listviewadapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemDetalhesActivity;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.viewholder.ViagemAtendimentoViewHolder;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.List;

public class ViagemAtendimentoListViewAdapter extends RecyclerView.Adapter<ViagemAtendimentoViewHolder> {
	private List<ViagemAtendimentoTO> viagemAtendimentoList;
	private ViagemDetalhesActivity activity;
	private int dpi_16;
	private int dpi_1;

	public ViagemAtendimentoListViewAdapter(Context context) {
		// The cast requires a ViagemDetalhesActivity; any other Context fails with
		// ClassCastException.
		this.activity = (ViagemDetalhesActivity) context;
	}

	@Override
	public ViagemAtendimentoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = getView();
		ViagemAtendimentoViewHolder viewHolder = new ViagemAtendimentoViewHolder(activity, view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViagemAtendimentoViewHolder viewHolder, int position) {
		ViagemAtendimentoTO to = viagemAtendimentoList.get(position);
		// Prints a two-digit day, a two-digit month and a four-digit year, separated by slashes.
		Format formatter = new SimpleDateFormat("dd/MM/yyyy");
		viewHolder.tvData.setText(formatter.format(to.getData()));
		viewHolder.tvCliente.setText(to.getCliente());
		viewHolder.tvLocal.setText(to.getLocal());

		// A null or empty type hides its label with GONE, so the row shrinks instead of showing a
		// blank line.
		if (to.getTipoAtendimento() == null || to.getTipoAtendimento().isEmpty()) {
			viewHolder.tvTipoAtendimento.setVisibility(View.GONE);
		}
		else {
			viewHolder.tvTipoAtendimento.setText(to.getTipoAtendimento());
			// reused holders may have been hidden before
			viewHolder.tvTipoAtendimento.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getItemCount() {
		// Dereferences the list, so it must already have been set through
		// atualizarViagemAtendimentoList.
		return viagemAtendimentoList.size();
	}

	/**
	 * The row layout is a vertical column of four labels followed by a 1 dp light-gray separator,
	 * with no remove column. The date and cliente labels are bold; local and tipo use normal
	 * weight.
	 */
	public View getView() {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();

		dpi_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
		// At density 3.0, 16 dp becomes 48 px of padding; the int cast truncates any fractional
		// result.
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);

		LinearLayout layoutRoot = new LinearLayout(activity);
		layoutRoot.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		layoutRoot.setOrientation(LinearLayout.VERTICAL);

		LinearLayout layoutDados = new LinearLayout(activity);
		layoutDados.setId(R2.id.id_11);
		layoutDados.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layoutDados.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout layoutInformacoes = new LinearLayout(activity);
		layoutInformacoes.setOrientation(LinearLayout.VERTICAL);
		layoutInformacoes.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		layoutInformacoes.setPadding(dpi_16, dpi_16, 0, dpi_16);
		// The labels below take ids 1 to 4 in the order they are added to this column.
		layoutInformacoes.setId(0);

		WsLabel lblData = new WsLabel(activity);
		lblData.setGravity(Gravity.CENTER_VERTICAL);
		lblData.setId(1);
		lblData.setTypeface(null, Typeface.BOLD);
		layoutInformacoes.addView(lblData);

		WsLabel lblCliente = new WsLabel(activity);
		lblCliente.setGravity(Gravity.CENTER_VERTICAL);
		lblCliente.setId(2);
		lblCliente.setTypeface(null, Typeface.BOLD);
		layoutInformacoes.addView(lblCliente);

		WsLabel lblLocal = new WsLabel(activity);
		lblLocal.setGravity(Gravity.CENTER_VERTICAL);
		lblLocal.setId(3);
		lblLocal.setTypeface(null, Typeface.NORMAL);
		layoutInformacoes.addView(lblLocal);

		WsLabel lblTipoAtendimento = new WsLabel(activity);
		lblTipoAtendimento.setGravity(Gravity.CENTER_VERTICAL);
		lblTipoAtendimento.setId(4);
		lblTipoAtendimento.setTypeface(null, Typeface.NORMAL);
		layoutInformacoes.addView(lblTipoAtendimento);

		layoutDados.addView(layoutInformacoes);
		layoutRoot.addView(layoutDados);

		View separator = new View(activity);
		separator.setBackgroundColor(Color.LTGRAY);
		separator.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpi_1));
		layoutRoot.addView(separator);

		return layoutRoot;
	}

	public void atualizarViagemAtendimentoList(List<ViagemAtendimentoTO> viagemAtendimentoList) {
		// Stores the reference as given, with no copy and no change notification.
		this.viagemAtendimentoList = viagemAtendimentoList;
	}
}
