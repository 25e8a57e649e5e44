/*
 * Displays one pending agenda invitation as label and value rows, or a centered message when none
 * is chosen. newInstance stores the user id, invitation key and scheduling id as fragment
 * arguments. onCreateView reads them back, creates an agenda facade for the user and fetches the
 * invitation details only for a non-negative key. When the fetched invitation reports conflicts,
 * getRodape adds a warning bar under the scrolling rows. A failure while fetching is reported and
 * leads to the empty-state view.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.convites;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaConvitePendenteTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

public class AgendaConvitesDetalhesFragment extends Fragment{
	
	/**
	 * Created in each onCreateView from the user id argument and used only to fetch the details.
	 */
	private IAgendaFacade facade;
	/**
	 * Stays null when the key is negative or the lookup throws, which selects the placeholder
	 * branch.
	 */
	private AgendaConvitePendenteTO conviteTO;
	
    /**
     * The value 16 converted once per instance with calculaPixels; used as padding for the rows
     * container and for the warning bar.
     */
    int dp16 = WsAndroidViewConfiguration.calculaPixels(16);
	
	
	/**
	 * The values go into the argument bundle rather than into fields, so they are still there when
	 * the system recreates the fragment. AgendaConvitesActivity passes 0 for idAgendamento, and
	 * passes -1 as the key to ask for the empty state.
	 */
	public static AgendaConvitesDetalhesFragment newInstance(long idAgendamento, long idUsuario, long chave) {
		AgendaConvitesDetalhesFragment fragment = new AgendaConvitesDetalhesFragment();

        Bundle args = new Bundle();
        args.putLong("idUsuario", idUsuario);
        args.putLong("chave", chave);
        args.putLong("idAgendamento", idAgendamento);
        fragment.setArguments(args);

        return fragment;
    }
	
    /**
     * Each getter falls back to 0 when its key is absent. A key of 0 still triggers the lookup,
     * since any key of 0 or more is fetched.
     */
    public long getIdUsuario() {
        return getArguments().getLong("idUsuario", 0L);
    }
    public long getChave() {
    	return getArguments().getLong("chave", 0L);
    }
    public long getIdAgendamento() {
    	return getArguments().getLong("idAgendamento", 0L);
    }
    
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
    	
    	LinearLayout layout = null;
    	 if (container == null) {
             // Sem container o fragment nao e exibido, entao nao ha view a criar
             return null;
         }
    	 
    	 try {
			IAgendaFacadeFactory factory = ServiceManager.get(IAgendaFacadeFactory.class);
			facade = factory.createFrom(getIdUsuario());
			
			// chave negativa indica que nenhum convite foi selecionado
			if(getChave() >= 0L){
				conviteTO = facade.buscaDetalhesConvite(getChave());
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
    	  	
     	// No key, a failed lookup and a null result all end in the else branch with the
     	// placeholder.
     	if(conviteTO != null){
    		layout = new LinearLayout(getActivity());
    		layout.setOrientation(LinearLayout.VERTICAL);
    		layout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);    		
    		// The rows sit in a ScrollView with weight 1, so they take the free height and scroll
    		// when long, leaving room for the warning bar added after it.
    		ScrollView scroll = new ScrollView(getActivity());
    		layout.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    		LinearLayout layoutPadding = new LinearLayout(getActivity());
    		layoutPadding.setOrientation(LinearLayout.VERTICAL);
    		layoutPadding.setPadding(dp16, dp16, dp16, dp16);
			scroll.addView(layoutPadding,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    			    		
			// The bar is added to the outer layout after the scroll view with weight 0, so it
			// keeps its own height at the bottom and does not scroll with the rows.
			if(conviteTO.isConflitos()){
				layout.addView(getRodape(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
			}
			
			// Each row pairs a bold label with weight 1, which takes the spare width, and a value
			// with weight 0, which wraps its text on the right. A null value shows as empty text.
			LinearLayout layDescricao = new LinearLayout(getActivity());
			layDescricao.setOrientation(LinearLayout.HORIZONTAL);		
			WsLabel lbl = new WsLabel(getActivity(), "agenda.classificacao.table.descricao", true);
			lbl.setTypeface(null, Typeface.BOLD);
			lbl.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			layDescricao.addView(lbl, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
			TextView txt = new TextView(getActivity());
			txt.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			txt.setText(conviteTO.getDescricao() != null ? conviteTO.getDescricao() : "");
			layDescricao.addView(txt, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
			layoutPadding.addView(layDescricao);
	    	
			LinearLayout layDataInicio = new LinearLayout(getActivity());
			layDataInicio.setOrientation(LinearLayout.HORIZONTAL);
			WsLabel lbl1 = new WsLabel(getActivity(), "agenda.convites.datainicio", true);
			lbl1.setTypeface(null, Typeface.BOLD);
			lbl1.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			layDataInicio.addView(lbl1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
			TextView txt1 = new TextView(getActivity());
			txt1.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			// Dates are formatted with DateUtil.dateToString, while the hour fields show the
			// strings the transfer object returns unchanged.
			txt1.setText(conviteTO.getDataInicio() != null ? DateUtil.dateToString(conviteTO.getDataInicio()) : "");
			layDataInicio.addView(txt1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
			layoutPadding.addView(layDataInicio);
			
			LinearLayout layHoraInicio = new LinearLayout(getActivity());
			layHoraInicio.setOrientation(LinearLayout.HORIZONTAL);
			WsLabel lbl2 = new WsLabel(getActivity(), "agenda.convites.horainicio", true);
			lbl2.setTypeface(null, Typeface.BOLD);
			lbl2.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			layHoraInicio.addView(lbl2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
			TextView txt2 = new TextView(getActivity());
			txt2.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			txt2.setText(conviteTO.getHoraInicio() != null ? conviteTO.getHoraInicio() : "");
			layHoraInicio.addView(txt2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));		
			layoutPadding.addView(layHoraInicio);
			
			LinearLayout layDataFim = new LinearLayout(getActivity());
			layDataFim.setOrientation(LinearLayout.HORIZONTAL);
			WsLabel lbl3 = new WsLabel(getActivity(), "agenda.convites.datafim", true);
			lbl3.setTypeface(null, Typeface.BOLD);
			lbl3.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			layDataFim.addView(lbl3, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
			TextView txt3 = new TextView(getActivity());
			txt3.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			txt3.setText(conviteTO.getDataFim() != null ? DateUtil.dateToString(conviteTO.getDataFim()) : "");
			layDataFim.addView(txt3, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
			layoutPadding.addView(layDataFim);
			
			LinearLayout layHoraFim = new LinearLayout(getActivity());
			layHoraFim.setOrientation(LinearLayout.HORIZONTAL);
			WsLabel lbl4 = new WsLabel(getActivity(), "agenda.convites.horafim", true);
			lbl4.setTypeface(null, Typeface.BOLD);
			lbl4.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			layHoraFim.addView(lbl4, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
			TextView txt4 = new TextView(getActivity());
			txt4.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			txt4.setText(conviteTO.getHoraFim() != null ? conviteTO.getHoraFim() : "");
			layHoraFim.addView(txt4, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));		
			layoutPadding.addView(layHoraFim);

			LinearLayout layPrioridade = new LinearLayout(getActivity());
			layPrioridade.setOrientation(LinearLayout.HORIZONTAL);
			WsLabel lbl5 = new WsLabel(getActivity(), "agenda.resumo.prioridade", true);
			lbl5.setTypeface(null, Typeface.BOLD);
			lbl5.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			layPrioridade.addView(lbl5, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
			TextView txt5 = new TextView(getActivity());
			txt5.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			// Shows the priority's own description, or nothing when no priority is set.
			txt5.setText(conviteTO.getAgendaPrioridade() != null ? conviteTO.getAgendaPrioridade().getDescricao() : "");
			layPrioridade.addView(txt5, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
			layoutPadding.addView(layPrioridade);
			
			LinearLayout layObservacao = new LinearLayout(getActivity());
			layObservacao.setOrientation(LinearLayout.HORIZONTAL);
			WsLabel lbl6 = new WsLabel(getActivity(), "agenda.resumo.observacao", true);
			lbl6.setTypeface(null, Typeface.BOLD);
			lbl6.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			layObservacao.addView(lbl6, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
			TextView txt6 = new TextView(getActivity());
			txt6.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			txt6.setText(conviteTO.getObservacao() != null ? conviteTO.getObservacao() : "");
			layObservacao.addView(txt6, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
			layoutPadding.addView(layObservacao);
			
						
    	}else{
    		// The placeholder fills its parent and centers the message; it serves both the
    		// no-selection key and failed lookups.
    		layout = new LinearLayout(getActivity());
    		layout.setBackgroundColor(Color.WHITE);
    		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    		layout.setGravity(Gravity.CENTER);
    		TextView lblVazia = new TextView(getActivity());
    		lblVazia.setText(AppMessages.get("standard.agenda.convite.nenhum.selecionado"));
    		lblVazia.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			lblVazia.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
    		layout.addView(lblVazia, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    	}    	
    	return layout;
    }
    
    /**
     * Builds the conflict warning as a padded row, with the alert icon at its natural size and the
     * message label filling the remaining width.
     */
    public View getRodape() {
		WsLinearLayout lay = new WsLinearLayout(getActivity());
		lay.setOrientation(LinearLayout.HORIZONTAL);
		lay.setGravity(Gravity.BOTTOM);
		lay.setBackgroundColor(Color.rgb(0xFF, 0xFF, 127));//Amarelo Claro
		lay.setPadding(dp16, dp16, dp16, dp16);
		
		ImageView img = new ImageView(getActivity());
		img.setImageResource(R2.drawable.ic_alerta);
		lay.addView(img, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));

		WsLabel lbl = new WsLabel(getActivity(), "agenda.conflito.convite");
		lay.addView(lbl, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

		return lay;
	}
}
