/*
 * Lists ViagemDespesaTO records in a RecyclerView inside ViagemDetalhesActivity, building each
 * row's view tree in code instead of from a layout resource. onCreateViewHolder calls getView for
 * a fresh row and wraps it in a ViagemDespesaViewHolder. onBindViewHolder then fills that holder's
 * labels from the item at the position and sends row and remove-icon clicks back to the activity
 * by item id. The list comes from atualizarViagemDespesaList and must be set before the
 * RecyclerView calls getItemCount. removerViagemDespesa edits that same list in place by id.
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
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.viewholder.ViagemDespesaViewHolder;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemDespesaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.ConfiguracaoDecimal;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.List;

public class ViagemDespesaListViewAdapter extends RecyclerView.Adapter<ViagemDespesaViewHolder> {
	/**
	 * The constructor casts its context to this activity, so the adapter can only be created from
	 * a ViagemDetalhesActivity; any other Context throws ClassCastException.
	 */
	private ViagemDetalhesActivity activity;
	private List<ViagemDespesaTO> viagemDespesaList;
	/**
	 * Pixel sizes for 1dp and 16dp, recomputed from the display density on every getView call.
	 */
	private int dpi_1;
	private int dpi_16;
	/**
	 * Editability is read once in the constructor, so the remove icon's visibility follows the
	 * activity's state at that moment, not any later change.
	 */
	private boolean isViagemEditavel;
	
	public ViagemDespesaListViewAdapter(Context context) {
		activity = (ViagemDetalhesActivity) context;
		isViagemEditavel = activity.isViagemEditavel();
	}
	
	@Override
	public ViagemDespesaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every holder the RecyclerView asks for gets a newly built row tree; parent and viewType
		// are not used, so all rows share one layout.
		View view = getView();
		ViagemDespesaViewHolder viewHolder = new ViagemDespesaViewHolder(activity, view);
		return viewHolder;
	}
	
	@Override
	public void onBindViewHolder(ViagemDespesaViewHolder viewHolder, int position) {
		// Holders are recycled, so every listener and visibility below is reassigned on each bind;
		// the captured final item makes clicks act on the record bound here rather than on an
		// earlier one.
		final ViagemDespesaTO to = viagemDespesaList.get(position);
		viewHolder.layGeral.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				activity.showTelaCadastroDespesa(to.getId());
			}
		});
		
		// The pattern gives a two-digit day and month and a four-digit year, separated by slashes.
		Format formatter = new SimpleDateFormat("dd/MM/yyyy");
		StringBuilder texto = new StringBuilder();
		
		texto.append(formatter.format(to.getData()));
		// The client part is appended only when a client is set, so the line is either just the
		// date or the date, a dash and the client description.
		if (to.getCliente() != null) {
			texto.append(" - ");
			texto.append(to.getCliente().getDescricao());
		}
		
		viewHolder.tvDataCliente.setText(texto);
		
		// The supplier/document line is hidden only when both values are null or empty; otherwise
		// it shows the supplier, followed by a dash and the document number when that number is
		// present.
		if ((to.getFornecedor() == null || to.getFornecedor().isEmpty()) && (to.getNumeroDocumento() == null || to.getNumeroDocumento().isEmpty())) {
			viewHolder.tvFornecedorNumeroDocumento.setVisibility(View.GONE);
		} else {
			texto = new StringBuilder();
			texto.append(to.getFornecedor());
			if (to.getNumeroDocumento() != null && !to.getNumeroDocumento().isEmpty()) {
				texto.append(" - ");
				texto.append(to.getNumeroDocumento());
			}
			viewHolder.tvFornecedorNumeroDocumento.setText(texto);
			viewHolder.tvFornecedorNumeroDocumento.setVisibility(View.VISIBLE);
		}
		
		viewHolder.tvTipoDespesa.setText(to.getTipoDespesa().getDescricao());
		
		// One decimal configuration is shared by the total value here and the reimbursement
		// difference further down.
		ConfiguracaoDecimal config = new ConfiguracaoDecimal(0x1);
		
		// This line is hidden only when both quantity and total are null; the formatted total is
		// added after a dash only when it is set.
		if (to.getQuantidade() == null && to.getValorTotal() == null) {
			viewHolder.tvQuantidadeValorUnitario.setVisibility(View.GONE);
		} else {
			texto = new StringBuilder();
			texto.append(AppMessages.get("label.quantidade").toUpperCase());
			texto.append(" ");
			texto.append(to.getQuantidade());
			
			if (to.getValorTotal() != null) {
				texto.append(" - ");
				
				texto.append(DecimalUtils.formatar(to.getValorTotal(), config, true));
			}
			
			viewHolder.tvQuantidadeValorUnitario.setText(texto);
			viewHolder.tvQuantidadeValorUnitario.setVisibility(View.VISIBLE);
		}
		
		texto = new StringBuilder();
		
		// The km line is always shown; the reimbursement label and the formatted difference are
		// appended only when the reimbursable flag equals 1.
		texto.append(to.getKm());
		texto.append(AppMessages.get("simbolo.km").toUpperCase());
		
		if (to.getIdnReembolsavel() == 0x1) {
			texto.append(" - ");
			texto.append(AppMessages.get("standard.viagem.reembolso").toUpperCase());
			texto.append(" ");
			texto.append(DecimalUtils.formatar(to.getValorDiferenca(), config, true));
		}
		
		viewHolder.tvKmReembolso.setText(texto);
		
		// The count is passed as an argument to the message key; a count of zero or less hides the
		// line.
		if (to.getQtdAnexos() > 0L) {
			viewHolder.tvAnexos.setText(AppMessages.get("standard.viagem.qtd.anexos", Long.valueOf(to.getQtdAnexos())));
			viewHolder.tvAnexos.setVisibility(View.VISIBLE);
		} else {
			viewHolder.tvAnexos.setVisibility(View.GONE);
		}
		
		viewHolder.imageRemover.setBackgroundResource(R2.drawable.ic_mono_remover_dp24);
		// Removal is delegated to the activity by id, and any exception it throws goes to
		// AndroidExceptionHandler instead of escaping the click listener.
		viewHolder.imageRemover.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					activity.removerViagemDespesa(to.getId());
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		});
		viewHolder.imageRemover.setVisibility(isViagemEditavel ? View.VISIBLE : View.GONE);
	}
	
	@Override
	public int getItemCount() {
		return viagemDespesaList.size();
	}

	public View getView() {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// applyDimension multiplies dp by the density and the int cast truncates: at density 1.5,
		// 16dp gives 24px and 1dp gives 1.5, which becomes 1px.
		dpi_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		
		LinearLayout layoutRoot = new LinearLayout(activity);
		layoutRoot.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0));
		layoutRoot.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout layoutDados = new LinearLayout(activity);
		layoutDados.setId(R2.id.id_12);
		layoutDados.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layoutDados.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout layoutInformacoes = new LinearLayout(activity);
		layoutInformacoes.setOrientation(LinearLayout.VERTICAL);
		// In the horizontal row, weight 1 here and weight 0 on the remove column let the remove
		// column keep its wrapped width while this info column takes the rest.
		layoutInformacoes.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0x1));
		// There is no right padding because the remove column adds 16dp on both of its sides.
		layoutInformacoes.setPadding(dpi_16, dpi_16, 0x0, dpi_16);
		layoutInformacoes.setId(0x0);
		
		// Labels stack top to bottom in the order they are added; ids 1 to 6 tell them apart
		// within the row, and the image takes 7.
		WsLabel lblDataCliente = new WsLabel(activity);
		lblDataCliente.setGravity(Gravity.CENTER_VERTICAL);
		lblDataCliente.setId(0x1);
		// The date/client and expense-type lines are bold.
		lblDataCliente.setTypeface(null, Typeface.BOLD);
		layoutInformacoes.addView(lblDataCliente);
		
		WsLabel lblFornecedorNumeroDocumento = new WsLabel(activity);
		lblFornecedorNumeroDocumento.setGravity(Gravity.CENTER_VERTICAL);
		lblFornecedorNumeroDocumento.setId(0x2);
		lblFornecedorNumeroDocumento.setTypeface(null, Typeface.NORMAL);
		layoutInformacoes.addView(lblFornecedorNumeroDocumento);
		
		WsLabel lblTipoDespesa = new WsLabel(activity);
		lblTipoDespesa.setGravity(Gravity.CENTER_VERTICAL);
		lblTipoDespesa.setId(0x3);
		lblTipoDespesa.setTypeface(null, Typeface.BOLD);
		layoutInformacoes.addView(lblTipoDespesa);
		
		WsLabel lblQuantidadeValorUnitario = new WsLabel(activity);
		lblQuantidadeValorUnitario.setGravity(Gravity.CENTER_VERTICAL);
		lblQuantidadeValorUnitario.setId(0x4);
		lblQuantidadeValorUnitario.setTypeface(null, Typeface.NORMAL);
		layoutInformacoes.addView(lblQuantidadeValorUnitario);
		
		WsLabel lblKmReembolso = new WsLabel(activity);
		lblKmReembolso.setGravity(Gravity.CENTER_VERTICAL);
		lblKmReembolso.setId(0x5);
		lblKmReembolso.setTypeface(null, Typeface.NORMAL);
		layoutInformacoes.addView(lblKmReembolso);
		
		WsLabel lblAnexos = new WsLabel(activity);
		lblAnexos.setGravity(Gravity.CENTER_VERTICAL);
		lblAnexos.setId(0x6);
		lblAnexos.setTypeface(null, Typeface.NORMAL);
		layoutInformacoes.addView(lblAnexos);
		
		layoutDados.addView(layoutInformacoes);
		
		LinearLayout layourRemover = new LinearLayout(activity);
		layourRemover.setId(R2.id.id_13);
		layourRemover.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0));
		layourRemover.setOrientation(LinearLayout.HORIZONTAL);
		layourRemover.setGravity(Gravity.CENTER_VERTICAL);
		layourRemover.setPadding(dpi_16, 0x0, dpi_16, 0x0);
		
		ImageView imgRemover = new ImageView(activity);
		imgRemover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		imgRemover.setId(0x7);
		layourRemover.addView(imgRemover);
		layoutDados.addView(layourRemover);
		layoutRoot.addView(layoutDados);
		
		// A 1dp light-gray line under each row separates it from the next item.
		View separator = new View(activity);
		separator.setBackgroundColor(Color.LTGRAY);
		separator.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpi_1));
		layoutRoot.addView(separator);
		
		return layoutRoot;
	}
	
	public void removerViagemDespesa(long idViagemDespesa) {
		// Deletes the item whose id getPosition finds first in its linear scan.
		viagemDespesaList.remove(getPosition(idViagemDespesa));
	}
	
	// Returns -1 when no item has the given id
	private int getPosition(long idViagemDespesa) {
		for (int i = 0x0; i < viagemDespesaList.size(); i++) {
			if (viagemDespesaList.get(i).getId() == idViagemDespesa) {
				return i;
			}
		}
		return -0x1;
	}

	/**
	 * Stores the given list reference without copying it, so removals made through this adapter
	 * also change the caller's list; nothing is notified here.
	 */
	public void atualizarViagemDespesaList(List<ViagemDespesaTO> viagemDespesaList) {
		this.viagemDespesaList = viagemDespesaList;
	}
}
