/*
 * Lists ViagemInformacaoFiscalTO records in a RecyclerView inside ViagemDetalhesActivity. Each row
 * is built in code by getView and wrapped in a ViagemInformacaoFiscalViewHolder in
 * onCreateViewHolder. onBindViewHolder writes the note number, issue date, due date and optional
 * receipt date into the holder, and sends row taps and remove taps to the activity by item id. The
 * list comes from atualizarViagemInformacaoFiscalList and must be set before the RecyclerView
 * calls getItemCount; removerViagemInformacaoFiscal deletes from that same list by id.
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
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.viewholder.ViagemInformacaoFiscalViewHolder;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemInformacaoFiscalTO;
import com.dorrotec.util.api.AppMessages;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.List;

public class ViagemInformacaoFiscalListViewAdapter extends RecyclerView.Adapter<ViagemInformacaoFiscalViewHolder> {
    /**
     * The constructor casts its context to this type, so any other Context throws
     * ClassCastException.
     */
    private ViagemDetalhesActivity activity;
    private List<ViagemInformacaoFiscalTO> viagemInformacaoFiscalList;
    private int dpi_1;
	private int dpi_16;
	/**
	 * Captured once in the constructor; the remove icon follows this value even if the activity's
	 * state changes later.
	 */
	private boolean isViagemEditavel;
	
	public ViagemInformacaoFiscalListViewAdapter(Context context) {
		activity = (ViagemDetalhesActivity) context;
		isViagemEditavel = activity.isViagemEditavel();
	}
	
	@Override
	public ViagemInformacaoFiscalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// A new row tree is built for each holder, and viewType is ignored, so every row has the
		// same layout.
		View view = getView();
		ViagemInformacaoFiscalViewHolder viewHolder = new ViagemInformacaoFiscalViewHolder(activity, view);
		return viewHolder;
	}
	
	@Override
	public void onBindViewHolder(ViagemInformacaoFiscalViewHolder viewHolder, int position) {
		// Because holders are recycled, both click listeners are replaced on every bind, and each
		// one captures the item for this position.
		final ViagemInformacaoFiscalTO to = viagemInformacaoFiscalList.get(position);
		viewHolder.layGeral.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				activity.showTelaCadastroInformacaoFiscal(to.getId());
			}
		});
		
		StringBuilder sb = new StringBuilder();
		// Every date line uses day/month/four-digit-year; the issue and due dates are formatted
		// without a null check, while the receipt date is checked first.
		Format formatter = new SimpleDateFormat("dd/MM/yyyy");
		
		// Each line is an upper-cased message label, a space, and then the value.
		sb.append(AppMessages.get("standard.viagem.nota").toUpperCase());
		sb.append(" ");
		sb.append(to.getNumeroNota());
		viewHolder.tvNota.setText(sb);
		
		sb = new StringBuilder();
		sb.append(AppMessages.get("standard.viagem.emitida.em").toUpperCase());
		sb.append(" ");
		sb.append(formatter.format(to.getDataEmissao()));
		viewHolder.tvEmissao.setText(sb);
		
		sb = new StringBuilder();
		sb.append(AppMessages.get("standard.viagem.vencimento.em").toUpperCase());
		sb.append(" ");
		sb.append(formatter.format(to.getDataVencimento()));
		viewHolder.tvVencimento.setText(sb);
		
		// The receipt line is hidden when there is no receipt date and set visible otherwise,
		// because a recycled holder may still carry the hidden state from another item.
		if (to.getDataRecebimento() == null) {
			viewHolder.tvRecebimento.setVisibility(View.GONE);
		} else {
			sb = new StringBuilder();
			sb.append(AppMessages.get("standard.viagem.recebida.em").toUpperCase());
			sb.append(" ");
			sb.append(formatter.format(to.getDataRecebimento()));
			viewHolder.tvRecebimento.setText(sb);
			viewHolder.tvRecebimento.setVisibility(View.VISIBLE);
		}
		
		viewHolder.imageRemover.setBackgroundResource(R2.drawable.ic_mono_remover_dp24);
		// The activity performs the removal, and any exception it throws goes to
		// AndroidExceptionHandler instead of leaving the listener.
		viewHolder.imageRemover.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					activity.removerViagemInformacaoFiscal(to.getId());
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		});
		
		// The icon is shown only when the trip was editable when this adapter was built.
		viewHolder.imageRemover.setVisibility(isViagemEditavel ? View.VISIBLE : View.GONE);
	}
	
	@Override
	public int getItemCount() {
		return viagemInformacaoFiscalList.size();
	}

	public View getView() {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// At density 2.0, 16dp becomes 32px and 1dp becomes 2px; fractional results are truncated
		// by the int cast.
		dpi_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		
		LinearLayout layoutRoot = new LinearLayout(activity);
		layoutRoot.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0));
		layoutRoot.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout layoutDados = new LinearLayout(activity);
		layoutDados.setId(R2.id.id_16);
		layoutDados.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layoutDados.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout layoutInformacoes = new LinearLayout(activity);
		layoutInformacoes.setOrientation(LinearLayout.VERTICAL);
		// Weight 1 against the remove column's weight 0 lets this column fill the width the remove
		// icon does not use.
		layoutInformacoes.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0x1));
		layoutInformacoes.setPadding(dpi_16, dpi_16, 0x0, dpi_16);
		layoutInformacoes.setId(0x0);
		
		// The four labels stack in the order they are added, with ids 1 to 4, and the image gets
		// 5.
		WsLabel lblNota = new WsLabel(activity);
		lblNota.setGravity(Gravity.CENTER_VERTICAL);
		lblNota.setId(0x1);
		// Only the note-number line is bold.
		lblNota.setTypeface(null, Typeface.BOLD);
		layoutInformacoes.addView(lblNota);
		
		WsLabel lblEmitida = new WsLabel(activity);
		lblEmitida.setGravity(Gravity.CENTER_VERTICAL);
		lblEmitida.setId(0x2);
		lblEmitida.setTypeface(null, Typeface.NORMAL);
		layoutInformacoes.addView(lblEmitida);
		
		WsLabel lblVencimento = new WsLabel(activity);
		lblVencimento.setGravity(Gravity.CENTER_VERTICAL);
		lblVencimento.setId(0x3);
		lblVencimento.setTypeface(null, Typeface.NORMAL);
		layoutInformacoes.addView(lblVencimento);
		
		WsLabel lblRecebida = new WsLabel(activity);
		lblRecebida.setGravity(Gravity.CENTER_VERTICAL);
		lblRecebida.setId(0x4);
		lblRecebida.setTypeface(null, Typeface.NORMAL);
		layoutInformacoes.addView(lblRecebida);
		
		layoutDados.addView(layoutInformacoes);
		
		LinearLayout layourRemover = new LinearLayout(activity);
		layourRemover.setId(R2.id.id_17);
		layourRemover.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0));
		layourRemover.setOrientation(LinearLayout.HORIZONTAL);
		layourRemover.setGravity(Gravity.CENTER_VERTICAL);
		layourRemover.setPadding(dpi_16, 0x0, dpi_16, 0x0);
		
		ImageView imgRemover = new ImageView(activity);
		imgRemover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		imgRemover.setId(0x5);
		layourRemover.addView(imgRemover);
		layoutDados.addView(layourRemover);
		layoutRoot.addView(layoutDados);
		
		// A 1dp light-gray line closes each row and acts as the divider between items.
		View separator = new View(activity);
		separator.setBackgroundColor(Color.LTGRAY);
		separator.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpi_1));
		layoutRoot.addView(separator);
		
		return layoutRoot;
	}
	
	public void removerViagemInformacaoFiscal(long idViagemInformacaoFiscal) {
		// Removes the position that getPosition finds for the id.
		viagemInformacaoFiscalList.remove(getPosition(idViagemInformacaoFiscal));
	}
	
	// Returns -1 when no item has the given id
	private int getPosition(long idViagemInformacaoFiscal) {
		// The scan follows list order, so when ids repeat the first match is returned.
		for (int i = 0x0; i < viagemInformacaoFiscalList.size(); i++) {
			if (viagemInformacaoFiscalList.get(i).getId() == idViagemInformacaoFiscal) {
				return i;
			}
		}
		return -0x1;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so removals here also change the caller's
	 * list; nothing is notified here.
	 */
	public void atualizarViagemInformacaoFiscalList(List<ViagemInformacaoFiscalTO> viagemInformacaoFiscalList) {
		this.viagemInformacaoFiscalList = viagemInformacaoFiscalList;
	}
}
