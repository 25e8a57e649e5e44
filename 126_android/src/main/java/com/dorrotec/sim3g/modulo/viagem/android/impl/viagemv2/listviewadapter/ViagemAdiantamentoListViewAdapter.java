/*
 * Feeds a RecyclerView inside ViagemDetalhesActivity with ViagemAdiantamentoTO rows. getView
 * builds each row tree in code, and onCreateViewHolder hands that tree to
 * ViagemAdiantamentoViewHolder. onBindViewHolder then fills in the date and value. It also routes
 * a row tap to showTelaCadastroAdiantamento and the remove icon to removerViagemAdiantamento on
 * the activity. The list comes from atualizarViagemAdiantamentoList and must be set before the
 * RecyclerView asks for items. Neither that method nor removerViagem notifies the adapter, so the
 * caller has to.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemDetalhesActivity;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.viewholder.ViagemAdiantamentoViewHolder;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemAdiantamentoTO;
import com.dorrotec.util.api.numberutils.ConfiguracaoDecimal;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.List;

public class ViagemAdiantamentoListViewAdapter extends RecyclerView.Adapter<ViagemAdiantamentoViewHolder> {
	private List<ViagemAdiantamentoTO> viagemAdiantamentoList;
	private ViagemDetalhesActivity activity;
	/**
	 * Read once in the constructor; a later change in the activity's editability is not seen by
	 * this adapter.
	 */
	private boolean isViagemEditavel;
	/**
	 * Pixel sizes for 16 dp and 1 dp, recomputed from the current display density on every getView
	 * call.
	 */
	private int dpi_16;
	private int dpi_1;

	/**
	 * The cast requires a ViagemDetalhesActivity; any other Context fails with ClassCastException.
	 */
	public ViagemAdiantamentoListViewAdapter(Context context) {
		this.activity = (ViagemDetalhesActivity) context;
		isViagemEditavel = activity.isViagemEditavel();
	}

	@Override
	public ViagemAdiantamentoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = getView();
		ViagemAdiantamentoViewHolder viewHolder = new ViagemAdiantamentoViewHolder(activity, view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViagemAdiantamentoViewHolder viewHolder, int position) {
		// Captured as final so the listeners below act on this row's item. The listeners are
		// replaced on each bind, so a recycled holder never keeps the previous item's id.
		final ViagemAdiantamentoTO to = viagemAdiantamentoList.get(position);
		final Format formatter = new SimpleDateFormat("dd/MM/yyyy");

		viewHolder.layGeral.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.showTelaCadastroAdiantamento(to.getId());
			}
		});

		viewHolder.tvData.setText(formatter.format(to.getData()));

		ConfiguracaoDecimal config = new ConfiguracaoDecimal(1);
		viewHolder.tvValor.setText(DecimalUtils.formatar(to.getValor(), config, true).toString());

		viewHolder.imageRemover.setBackgroundResource(R2.drawable.ic_mono_remover_dp24);
		viewHolder.imageRemover.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					// onClick cannot throw checked exceptions, so failures from the activity are
					// passed to AndroidExceptionHandler here.
					activity.removerViagemAdiantamento(to.getId());
				} catch (Exception exception) {
					AndroidExceptionHandler.handle(exception);
				}
			}
		});

		// Set in both branches on every bind so a recycled holder does not keep a stale
		// visibility.
		viewHolder.imageRemover.setVisibility(isViagemEditavel ? View.VISIBLE : View.GONE);
	}

	@Override
	public int getItemCount() {
		return viagemAdiantamentoList.size();
	}

	/**
	 * Builds one row: a vertical root holding a horizontal strip, then a 1 dp light-gray separator
	 * beneath it. The strip has a text column with weight 1 and a remove-icon column with weight
	 * 0.
	 */
	public View getView() {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();

		// applyDimension multiplies by the display density and the int cast truncates. At density
		// 2.0, 16 dp gives 32 px and 1 dp gives 2 px. At density 0.75, 1 dp gives 0.75, which
		// truncates to 0.
		dpi_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);

		LinearLayout layoutRoot = new LinearLayout(activity);
		layoutRoot.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		layoutRoot.setOrientation(LinearLayout.VERTICAL);

		LinearLayout layoutDados = new LinearLayout(activity);
		layoutDados.setId(R2.id.id_9);
		layoutDados.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layoutDados.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout layoutInformacoes = new LinearLayout(activity);
		layoutInformacoes.setOrientation(LinearLayout.VERTICAL);
		layoutInformacoes.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		layoutInformacoes.setPadding(dpi_16, dpi_16, 0, dpi_16);
		layoutInformacoes.setId(0);

		WsLabel lblData = new WsLabel(activity);
		lblData.setGravity(Gravity.CENTER_VERTICAL);
		lblData.setId(1);
		lblData.setTypeface(null, Typeface.NORMAL);
		// Black at alpha 222 of 255, about 87% opaque.
		lblData.setTextColor(Color.argb(222, 0, 0, 0));
		lblData.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		layoutInformacoes.addView(lblData);

		WsLabel lblValor = new WsLabel(activity);
		lblValor.setGravity(Gravity.CENTER_VERTICAL);
		lblValor.setId(2);
		lblValor.setTypeface(null, Typeface.NORMAL);
		lblValor.setTextColor(Color.argb(222, 0, 0, 0));
		lblValor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		layoutInformacoes.addView(lblValor);

		layoutDados.addView(layoutInformacoes);

		LinearLayout layourRemover = new LinearLayout(activity);
		layourRemover.setId(R2.id.id_10);
		// Weight 0 with WRAP_CONTENT keeps this column as wide as the icon plus 16 dp of padding
		// on each side. The text column with weight 1 takes the rest.
		layourRemover.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 0));
		layourRemover.setOrientation(LinearLayout.HORIZONTAL);
		layourRemover.setGravity(Gravity.CENTER_VERTICAL);
		layourRemover.setPadding(dpi_16, 0, dpi_16, 0);

		ImageView imgRemover = new ImageView(activity);
		imgRemover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		imgRemover.setId(3);
		layourRemover.addView(imgRemover);

		layoutDados.addView(layourRemover);

		layoutRoot.addView(layoutDados);

		View separator = new View(activity);
		separator.setBackgroundColor(Color.LTGRAY);
		separator.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpi_1));
		layoutRoot.addView(separator);

		return layoutRoot;
	}

	public void removerViagem(long idViagemAdiantamento) {
		// Removes by index, so the id has to be in the list; getPosition returns -1 when nothing
		// matches.
		viagemAdiantamentoList.remove(getPosition(idViagemAdiantamento));
	}

	/**
	 * Linear scan comparing ids with ==; returns the first matching index, or -1 if no item
	 * matches.
	 */
	private int getPosition(long idViagemAdiantamento) {
		for (int i = 0; i < viagemAdiantamentoList.size(); i++) {
			if(viagemAdiantamentoList.get(i).getId() == idViagemAdiantamento) {
				return i;
			}
		}

		return -1;
	}

	public void atualizarViagemAdiantamentoList(List<ViagemAdiantamentoTO> viagemAdiantamentoList) {
		// Keeps the caller's list reference, so later edits to it are shared by both sides.
		this.viagemAdiantamentoList = viagemAdiantamentoList;
	}
}
