/*
 * Builds and fills the rows of a RecyclerView that lists the legs of a trip on
 * ViagemDetalhesActivity. onCreateViewHolder builds each row in code through getView and wraps it
 * in a ViagemPercursoViewHolder. onBindViewHolder fills type and km, date, paving, vehicle and
 * value from the ViagemPercursoTO at that position, and routes row and remove clicks to the
 * activity by leg id. The list must be supplied through atualizarViagemPercursoList before the
 * RecyclerView asks for items. Whether rows can be removed is read from the activity once, when
 * the adapter is constructed.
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
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemDetalhesActivity;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.viewholder.ViagemPercursoViewHolder;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemPercursoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.ConfiguracaoDecimal;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.List;

public class ViagemPercursoListViewAdapter extends RecyclerView.Adapter<ViagemPercursoViewHolder> {

	/**
	 * Has no initial value, so atualizarViagemPercursoList has to run before getItemCount or
	 * onBindViewHolder are called.
	 */
	private List<ViagemPercursoTO> viagemPercursoList;
	private ViagemDetalhesActivity activity;
	private int dpi_1;
	private int dpi_16;
	/**
	 * Captured once in the constructor; the remove icon follows this value for every row, even if
	 * the activity's state changes later.
	 */
	private boolean isViagemEditavel;

	public ViagemPercursoListViewAdapter(Context context) {
		// The cast throws ClassCastException unless the context is a ViagemDetalhesActivity.
		activity = (ViagemDetalhesActivity) context;
		isViagemEditavel = activity.isViagemEditavel();
	}

	@Override
    public ViagemPercursoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = getView();
        ViagemPercursoViewHolder viewHolder = new ViagemPercursoViewHolder(activity, view);
        return viewHolder;
    }
    
    @Override
    public void onBindViewHolder(ViagemPercursoViewHolder viewHolder, int position) {
    	
        // Final so the anonymous listeners can capture the leg; rebinding a recycled holder
        // installs new listeners for the new item.
        final ViagemPercursoTO to = viagemPercursoList.get(position);
        
     // Set the holder event click
        viewHolder.layGeral.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.showTelaCadastroPercurso(to.getId());
			}
		});        

        // Setando o tipo de viagem e o km do percurso
        StringBuilder sb = new StringBuilder();
        // A leg of 12 km gives the type description, " - 12 ", then the simbolo.km message.
        sb.append(to.getTipoViagem().getDescricao());
        sb.append(" - ");
        sb.append(to.getKmPercurso());
        sb.append(" ");
        sb.append(AppMessages.get("simbolo.km"));
        viewHolder.tvTipoViagemKm.setText(sb);
        
        // Setando o tipo de pavimentacao
        viewHolder.tvTipoPavimentacao.setText(to.getTipoPavimentacao().getDescricao());
        
     // Setando o veiculo
        viewHolder.tvVeiculo.setText(to.getVeiculo().getDescricao());
        
        // With no date the label is cleared, so a recycled row shows no date from its previous bind.
        if (to.getData() != null) {
        	// The date shows alone as day/month/four-digit year.
        	StringBuilder texto = new StringBuilder();
        	Format formatter = new SimpleDateFormat("dd/MM/yyyy");
        	texto.append(formatter.format(to.getData()));
        	viewHolder.tvDataPercurso.setText(texto);
		} else {
			viewHolder.tvDataPercurso.setText("");
		}
        
        // Setando o valor do percurso
        final ConfiguracaoDecimal decimal = new ConfiguracaoDecimal(1);
        // Only an indicator equal to 1 adds the uppercased standard.viagem.reembolso message and a
        // space in front of the value; any other number shows the value alone.
        if (to.getIdnReembolso() == 1) {
        	sb = new StringBuilder();
            sb.append(AppMessages.get("standard.viagem.reembolso").toUpperCase());
            sb.append(" ");
            sb.append(DecimalUtils.formatar(to.getValor(), decimal, true));
            viewHolder.tvValor.setText(sb);
		} else {
			viewHolder.tvValor.setText(DecimalUtils.formatar(to.getValor(), decimal, true));
		}
        
        // Setando o image remover
        viewHolder.imageRemover.setBackgroundResource(R2.drawable.ic_mono_remover_dp24);
        viewHolder.imageRemover.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Exceptions from the removal go to AndroidExceptionHandler rather than out of
					// the click callback.
					activity.removerViagemPercurso(to.getId());
				} catch (Exception error) {
					AndroidExceptionHandler.handle(error);
				}
			}
		});
        // GONE collapses the remove column when the trip is not editable, giving the text column
        // the full width.
        viewHolder.imageRemover.setVisibility(isViagemEditavel? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return viagemPercursoList.size();
    }

    public View getView() {

        // Converts dp to truncated pixels for this screen; at density 2 dpi_1 is 2 and dpi_16 is
        // 32.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();

        dpi_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);

        // Layout root
        LinearLayout layoutRoot = new LinearLayout(activity);
        LayoutParams layoutParamsRoot = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0);
        layoutRoot.setLayoutParams(layoutParamsRoot);
        layoutRoot.setOrientation(LinearLayout.VERTICAL);

        // Layout Dados
        LinearLayout layoutDados = new LinearLayout(activity);
        layoutDados.setId(R2.id.id_14);
        LayoutParams layoutParamsDados = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutDados.setLayoutParams(layoutParamsDados);
        layoutDados.setOrientation(LinearLayout.HORIZONTAL);

        // Layout Informacoes
        LinearLayout layoutInformacoes = new LinearLayout(activity);
        layoutInformacoes.setOrientation(LinearLayout.VERTICAL);
        // Weight 1 lets the text column take the width left beside the zero-weight remove column.
        LayoutParams layoutParamsInformacoes = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        layoutInformacoes.setLayoutParams(layoutParamsInformacoes);
        // No right padding, because the remove column next to it brings its own 16dp.
        layoutInformacoes.setPadding(dpi_16, dpi_16, 0, dpi_16);
        layoutInformacoes.setId(0);

        // tvTipoViagemKm
        WsLabel lblTipoViagemKm = new WsLabel(activity);
        lblTipoViagemKm.setGravity(Gravity.CENTER_VERTICAL);
        lblTipoViagemKm.setId(1);
        // Only the first line is bold; the other labels use the normal style and keep the default
        // text size and colour.
        lblTipoViagemKm.setTypeface(null, Typeface.BOLD);
        layoutInformacoes.addView(lblTipoViagemKm);
        
        // tvDataPercurso
        WsLabel lblDataPercurso = new WsLabel(activity);
        lblDataPercurso.setGravity(Gravity.CENTER_VERTICAL);
        // The ids do not follow display order: the date label is second on screen but has id 6.
        lblDataPercurso.setId(6);
        lblDataPercurso.setTypeface(null, Typeface.NORMAL);
        layoutInformacoes.addView(lblDataPercurso);

        // tvTipoPavimentacao
        WsLabel lblTipoPavimentacao = new WsLabel(activity);
        lblTipoPavimentacao.setGravity(Gravity.CENTER_VERTICAL);
        lblTipoPavimentacao.setId(2);
        lblTipoPavimentacao.setTypeface(null, Typeface.NORMAL);
        layoutInformacoes.addView(lblTipoPavimentacao);

        // tvVeiculo
        WsLabel lblVeiculo = new WsLabel(activity);
        lblVeiculo.setGravity(Gravity.CENTER_VERTICAL);
        lblVeiculo.setId(3);
        lblVeiculo.setTypeface(null, Typeface.NORMAL);
        layoutInformacoes.addView(lblVeiculo);
        
     // tvValor
        WsLabel lblValor = new WsLabel(activity);
        lblValor.setGravity(Gravity.CENTER_VERTICAL);
        lblValor.setId(4);
        lblValor.setTypeface(null, Typeface.NORMAL);
        layoutInformacoes.addView(lblValor);

        layoutDados.addView(layoutInformacoes);

        // layourRemover
        LinearLayout layourRemover = new LinearLayout(activity);
        layourRemover.setId(R2.id.id_15);
        LayoutParams layoutParamsRemover = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 0);
        layourRemover.setLayoutParams(layoutParamsRemover);
        layourRemover.setOrientation(LinearLayout.HORIZONTAL);
        layourRemover.setGravity(Gravity.CENTER_VERTICAL);
        layourRemover.setPadding(dpi_16, 0, dpi_16, 0);

        // imageRemover
        ImageView imgRemover = new ImageView(activity);
        // Unlike the trip list, this image gets no padding or selector here; its drawable is set
        // per bind.
        imgRemover.setScaleType(ScaleType.CENTER_INSIDE);
        imgRemover.setId(5);
        layourRemover.addView(imgRemover);
        layoutDados.addView(layourRemover);
        layoutRoot.addView(layoutDados);

        // Separador
        View separator = new View(activity);
        separator.setBackgroundColor(Color.LTGRAY);
        LayoutParams layoutParamsSeparator = new LayoutParams(LayoutParams.MATCH_PARENT, dpi_1);
        separator.setLayoutParams(layoutParamsSeparator);
        layoutRoot.addView(separator);

        return layoutRoot;
    }

	public void removerViagemPercurso(long idViagemPercurso) {
		// Finds the index by leg id, since positions follow list order.
		int pos = getPosition(idViagemPercurso);
    	viagemPercursoList.remove(pos);
	}
	
	/**
	 * Linear scan that returns the first matching index, or -1 when no leg has the id.
	 */
	private int getPosition(long idViagemPercurso) {
    	for (int i = 0; i < viagemPercursoList.size(); i++) {
			if (viagemPercursoList.get(i).getId() == idViagemPercurso) {
				return i;
			}
		}
		return -1;
    }

	public void atualizarViagemPercursoList(List<ViagemPercursoTO> viagemPercursoList) {
		// Stores the caller's reference as is, so the adapter and the caller share the same list.
		this.viagemPercursoList = viagemPercursoList;
	}
}
