/*
 * Builds and fills the rows of a RecyclerView that lists the trips found by a search screen.
 * onCreateViewHolder builds each row's view tree in code through getView and wraps it in a
 * ViagemViewHolder. onBindViewHolder then copies the ViagemPesquisaTO at that position into the
 * holder's views: the approval icon for the codes AP, PD and RP, the number and professional, the
 * dates, the km, the service count and the finished state. It also wires the row click and the
 * remove icon back to the ViagemPesquisaActivity that owns the adapter. The data comes in through
 * atualizarViagemList, and removerViagem drops one entry, located by trip id.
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
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemPesquisaActivity;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.viewholder.ViagemViewHolder;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemPesquisaTO;
import com.dorrotec.util.api.AppMessages;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ViagemListViewAdapter extends RecyclerView.Adapter<ViagemViewHolder> {

	/**
	 * Starts empty so getItemCount returns 0 before any data arrives; atualizarViagemList replaces
	 * the whole reference later.
	 */
	private List<ViagemPesquisaTO> viagemList = new ArrayList<ViagemPesquisaTO>();
	private Context context;
	private ViagemPesquisaActivity activity;
	/**
	 * Pixel sizes recomputed by every getView call and used only while building a row.
	 */
	private int dpi_1;
	private int dpi_16;

	/**
	 * The cast throws ClassCastException unless the context is a ViagemPesquisaActivity; activity
	 * and context then refer to the same object.
	 */
	public ViagemListViewAdapter(Context context) {
		activity = (ViagemPesquisaActivity) context;
		this.context = context;
	}

	@Override
    public ViagemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each holder gets its own freshly built view tree; parent and viewType are not used, and
        // the layout params come from getView.
        View view = getView();
        ViagemViewHolder viewHolder = new ViagemViewHolder(context, view);
        return viewHolder;
    }
    
    @Override
    public void onBindViewHolder(ViagemViewHolder viewHolder, int position) {
    	
        // The id is copied into a final local so the anonymous listeners can capture it; every
        // bind installs new listeners, so a recycled row acts on the trip it currently shows.
        final ViagemPesquisaTO to = viagemList.get(position);
        final long idViagem = to.getIdViagem();

        // Set the holder event click
        viewHolder.layGeral.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any exception from the activity goes to AndroidExceptionHandler instead of
				// propagating out of the click callback.
				try {
					activity.showTelaCadastroViagem(idViagem);
				} catch (Exception error) {
					AndroidExceptionHandler.handle(error);
				}
			}
		});
        
        // Setando situacao de aprovacao
        if (to.getSglTipoSituacaoAprovacao().equals("AP")) {
			// Aprovada
			viewHolder.imageSituacaoAprovacao.setBackgroundResource(R2.drawable.ic_viagem_aprovada);
		} else if (to.getSglTipoSituacaoAprovacao().equals("PD")) {
			// Pendente
			viewHolder.imageSituacaoAprovacao.setBackgroundResource(R2.drawable.ic_viagem_pendente);
		} else if (to.getSglTipoSituacaoAprovacao().equals("RP")) {
			// Reprovada
			viewHolder.imageSituacaoAprovacao.setBackgroundResource(R2.drawable.ic_viagem_reprovada);
		}
        
        // Setando o profissional e o numero do cadastro viagem
        StringBuilder sb = new StringBuilder();
        // With trip number 37 this gives "37 - " followed by the professional's text.
        sb.append(to.getNumeroViagem());
        sb.append(" - ");
        sb.append(to.getProfissional());
        viewHolder.tvNumeroViagem_Profissional.setText(sb);
        
        // Setando a data do cadastro viagem
        Format formatter = new SimpleDateFormat("dd/MM/yyyy");
        // Both dates show as day/month/four-digit year with the "a.crase" message between them.
        // With only a departure date, that date shows alone. With none, tvData is cleared.
        if (to.getDataSaida() != null && to.getDataChegada() != null) {
			// Gives departure, a space, the standard.viagem.a.crase message, a space, then
			// arrival, each formatted dd/MM/yyyy.
			sb = new StringBuilder();
			sb.append(formatter.format(to.getDataSaida()));
			sb.append(" ");
			sb.append(AppMessages.get("standard.viagem.a.crase"));
			sb.append(" ");
			sb.append(formatter.format(to.getDataChegada()));
			viewHolder.tvData.setText(sb);
        } else if (to.getDataSaida() != null) {
        	viewHolder.tvData.setText(formatter.format(to.getDataSaida()));
		} else {
			// Holders are reused, so without this a row with no departure date would keep the date
			// from its previous bind.
			viewHolder.tvData.setText("");
		}
        
        // Setando o km percorridos do cadastro viagem
        sb = new StringBuilder();
        // A value of 120 gives "120 " followed by the uppercased standard.viagem.km.percorridos
        // message.
        sb.append(to.getKmPercorridos());
        sb.append(" ");
        sb.append(AppMessages.get("standard.viagem.km.percorridos").toUpperCase());
        viewHolder.tvKmPercorridos.setText(sb);
        // The colour set here on every bind overrides the near-black text colour that getView
        // gives this label.
        viewHolder.tvKmPercorridos.setTextColor(Color.LTGRAY);
        
        // Setando a quantidade de atendimentos do cadastro viagem
        sb = new StringBuilder();
        sb.append(to.getQtdAtendimentos());
        sb.append(" ");
        sb.append(AppMessages.get("standard.viagem.atendimentos").toUpperCase());
        viewHolder.tvQtdAtendimentos.setText(sb);
        viewHolder.tvQtdAtendimentos.setTextColor(Color.LTGRAY);
        
        // Setando se foi finalizada ou nao
        viewHolder.tvFinalizada.setText(to.isViagemFinalizada()? AppMessages.get("standard.viagem.finalizada") : AppMessages.get("standard.viagem.nao.finalizada"));
        // As with km and service count, this light grey replaces the colour set in getView.
        viewHolder.tvFinalizada.setTextColor(Color.LTGRAY);
        
     	// Setando o image remover
        viewHolder.imageRemover.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The activity handles the removal; this adapter's own removerViagem only
					// edits the list and is a separate call.
					activity.removerViagem(idViagem);
				} catch (Exception error) {
					AndroidExceptionHandler.handle(error);
				}
			}
		});
        // GONE rather than INVISIBLE, so the remove column takes no space for trips that cannot be
        // edited.
        viewHolder.imageRemover.setVisibility(to.isEditavel()? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // Empty until atualizarViagemList hands the loaded list over.
        return viagemList.size();
    }

    public View getView() {

        // applyDimension turns dp into pixels for the screen density, and the int cast truncates;
        // at density 1.5 dpi_1 is 1 and dpi_16 is 24.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();

        dpi_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);

        // Layout root
        LinearLayout layoutRoot = new LinearLayout(context);
        // The root is a vertical stack: the horizontal data row, then a 1dp separator.
        LayoutParams layoutParamsRoot = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0);
        layoutRoot.setLayoutParams(layoutParamsRoot);
        layoutRoot.setOrientation(LinearLayout.VERTICAL);

        // Layout Dados
        LinearLayout layoutDados = new LinearLayout(context);
        // Containers get ids from R2, while the children below get small literal numbers.
        layoutDados.setId(R2.id.id_1);
        LayoutParams layoutParamsDados = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutDados.setLayoutParams(layoutParamsDados);
        layoutDados.setOrientation(LinearLayout.HORIZONTAL);

        // imageSituacaoAprovacao
        LinearLayout layoutSituacaoAprovacao = new LinearLayout(context);
        // Icon column: wraps its width, fills the row height and centres the approval image
        // vertically with 16dp on each side.
        LayoutParams layoutParamsimageSituacaoAprovacao = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 0);
        layoutSituacaoAprovacao.setLayoutParams(layoutParamsimageSituacaoAprovacao);
        layoutSituacaoAprovacao.setOrientation(LinearLayout.VERTICAL);
        layoutSituacaoAprovacao.setGravity(Gravity.CENTER_VERTICAL);
        layoutSituacaoAprovacao.setPadding(dpi_16, 0, dpi_16, 0);

        ImageView imgSituacao = new ImageView(context);
        imgSituacao.setScaleType(ScaleType.CENTER_INSIDE);
        // These literal ids are the only handle on each child once getView returns, so changing
        // one changes what a lookup by id finds.
        imgSituacao.setId(1);
        layoutSituacaoAprovacao.addView(imgSituacao);
        layoutDados.addView(layoutSituacaoAprovacao);

        // Layout Informacoes
        LinearLayout layoutInformacoes = new LinearLayout(context);
        layoutInformacoes.setOrientation(LinearLayout.VERTICAL);
        // With weight 1 against the zero-weight side columns, the text column takes the width left
        // between the icon and the remove button.
        LayoutParams layoutParamsInformacoes = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        layoutInformacoes.setLayoutParams(layoutParamsInformacoes);
        layoutInformacoes.setId(0);

        // tvNumeroViagem_Profissional
        WsLabel lblNumeroViagem_Profissional = new WsLabel(context);
        lblNumeroViagem_Profissional.setGravity(Gravity.CENTER_VERTICAL);
        lblNumeroViagem_Profissional.setId(2);
        lblNumeroViagem_Profissional.setTypeface(null, Typeface.NORMAL);
        // Alpha 222 of 255 (about 87%) over black gives the near-black text used on all five
        // labels.
        lblNumeroViagem_Profissional.setTextColor(Color.argb(222, 0, 0, 0));
        lblNumeroViagem_Profissional.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        layoutInformacoes.addView(lblNumeroViagem_Profissional);

        // tvData
        WsLabel lblData = new WsLabel(context);
        lblData.setGravity(Gravity.CENTER_VERTICAL);
        lblData.setId(4);
        lblData.setTypeface(null, Typeface.NORMAL);
        lblData.setTextColor(Color.argb(222, 0, 0, 0));
        lblData.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        layoutInformacoes.addView(lblData);

        // tvKmPercorridos
        WsLabel lblKmPercorridos = new WsLabel(context);
        lblKmPercorridos.setGravity(Gravity.CENTER_VERTICAL);
        lblKmPercorridos.setId(5);
        lblKmPercorridos.setTypeface(null, Typeface.NORMAL);
        lblKmPercorridos.setTextColor(Color.argb(222, 0, 0, 0));
        lblKmPercorridos.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        layoutInformacoes.addView(lblKmPercorridos);

        // tvQtdAtendimentos
        WsLabel lblQtdAtendimentos = new WsLabel(context);
        lblQtdAtendimentos.setGravity(Gravity.CENTER_VERTICAL);
        lblQtdAtendimentos.setId(6);
        lblQtdAtendimentos.setTypeface(null, Typeface.NORMAL);
        lblQtdAtendimentos.setTextColor(Color.argb(222, 0, 0, 0));
        lblQtdAtendimentos.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        layoutInformacoes.addView(lblQtdAtendimentos);

        // tvFinalizada
        WsLabel lblFinalizada = new WsLabel(context);
        lblFinalizada.setGravity(Gravity.CENTER_VERTICAL);
        lblFinalizada.setId(7);
        lblFinalizada.setTypeface(null, Typeface.NORMAL);
        lblFinalizada.setTextColor(Color.argb(222, 0, 0, 0));
        lblFinalizada.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        layoutInformacoes.addView(lblFinalizada);

        layoutDados.addView(layoutInformacoes);

        // layourRemover
        LinearLayout layourRemover = new LinearLayout(context);
        layourRemover.setId(R2.id.id_2);
        LayoutParams layoutParamsRemover = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 0);
        layourRemover.setLayoutParams(layoutParamsRemover);
        layourRemover.setOrientation(LinearLayout.HORIZONTAL);
        layourRemover.setGravity(Gravity.CENTER_VERTICAL);
        layourRemover.setPadding(dpi_16, 0, dpi_16, 0);

        // imageRemover
        ImageView imgRemover = new ImageView(context);
        // The 16dp padding on every side enlarges the area that receives the remove click beyond
        // the icon itself.
        imgRemover.setPadding(dpi_16, dpi_16, dpi_16, dpi_16);
        imgRemover.setImageResource(R2.drawable.ic_mono_remover_dp24);
        // The selector background gives visual feedback when the icon is pressed.
        imgRemover.setBackgroundResource(R2.drawable.bs_list_selector);
        imgRemover.setId(8);
        layourRemover.addView(imgRemover);
        layoutDados.addView(layourRemover);
        layoutRoot.addView(layoutDados);

        // Separador
        View separator = new View(context);
        separator.setBackgroundColor(Color.LTGRAY);
        // The separator is full width and dpi_1 pixels tall.
        LayoutParams layoutParamsSeparator = new LayoutParams(LayoutParams.MATCH_PARENT, dpi_1);
        separator.setLayoutParams(layoutParamsSeparator);
        layoutRoot.addView(separator);

        return layoutRoot;
    }
    
    public void removerViagem(long idViagem) {
    	// Looks up the index by trip id before removing it, because the list order, not the id,
    	// drives positions.
    	int pos = getPosition(idViagem);
    	viagemList.remove(pos);
    }
    
    /**
     * Linear scan that returns the first index whose id matches, or -1 when none does.
     */
    private int getPosition(long idViagem) {
    	for (int i = 0; i < viagemList.size(); i++) {
			if (viagemList.get(i).getIdViagem() == idViagem) {
				return i;
			}
		}
		return -1;
    }

	public void atualizarViagemList(List<ViagemPesquisaTO> viagens) {
		// Keeps the caller's list reference rather than a copy, so later changes the caller makes
		// to that list show up in the adapter.
		viagemList = viagens;
	}
}
