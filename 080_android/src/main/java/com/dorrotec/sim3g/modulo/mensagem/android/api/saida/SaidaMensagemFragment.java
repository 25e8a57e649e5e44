/*
 * Shows one outbox message in full. onCreateView loads the message and its recipients through a
 * facade built for the argument user, then builds the subject, date and time, a recipients line
 * with each recipient's read date and time or a not-read mark, and the body inside a scroll view.
 * Edit and delete buttons are shown only for messages not yet transmitted; edit opens
 * MensagemActivity for a result, and delete, after confirmation, removes the message and then
 * either reloads the outbox in MensagemMainActivity or returns result 110 and closes the host.
 * atualizaDados reloads the data and rewrites the four text views, so it needs the views that the
 * populated branch of onCreateView builds.
 */
package com.dorrotec.sim3g.modulo.mensagem.android.api.saida;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.modulo.mensagem.android.api.MensagemMainActivity;
import com.dorrotec.sim3g.modulo.mensagem.android.api.mensagem.MensagemActivity;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IPesquisaMensagemFacade;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IPesquisaMensagemFacadeFactory;
import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.tutorial.EWSTutorialControle;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.List;

public class SaidaMensagemFragment extends Fragment {

	/**
	 * These are filled by onCreateView and again by atualizaDados; if a load throws, they keep
	 * whatever they held before.
	 */
	private MensagemTO mensagem;
	private List<MensagemDestinatario> destinatarios;
	
	/**
	 * This is kept after loading so that the delete confirmation can call removerMensagem with the
	 * same facade.
	 */
	private IPesquisaMensagemFacade facade;
	
    /**
     * These are created only in the branch of onCreateView that shows a loaded message; the
     * alterar methods write to them directly.
     */
    private TextView txtData;
    private TextView txtDestinatarios;
    private TextView txtMensagem;
    private WsLabel lblAssunto;

    /**
     * Cria uma nova instancia SaidaMensagemFragment
     * 
     * @param idUsuario
     * @param idMensagem
     * @return SaidaMensagemFragment
     */
    public static SaidaMensagemFragment newInstance(long idUsuario, long idMensagem) {
        
        // The ids go into the arguments bundle, so they survive when the fragment is recreated.
        // The host activity can also pass its intent extras under the same keys.
        SaidaMensagemFragment fragment = new SaidaMensagemFragment();
        
        Bundle args = new Bundle();
        args.putLong("idUsuario", idUsuario);
        args.putLong("idMensagem", idMensagem);
        
        fragment.setArguments(args);
        
        return fragment;
    }
    
    /**
     * Retorna o id do usuario
     */
    public long getIdUsuario() {
        
        // This returns 0 when the key is absent; the arguments bundle itself must be set before
        // this is called.
        return getArguments().getLong("idUsuario", 0L);
    }
    
    /**
     * Retorna o id da mensagem
     */
    public long getIdMensagem() {
        
        return getArguments().getLong("idMensagem", 0L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        
        LinearLayout panelPrincipal = null;
        
        // With no parent container the fragment has no view to show, so nothing is loaded or
        // built.
        if (container == null) {
            
            return null;
        }
        
        try {
            
            IPesquisaMensagemFacadeFactory factory = ServiceManager.get(IPesquisaMensagemFacadeFactory.class);
            // The same factory, user and flag are used again in atualizaDados, so both load paths
            // query the data the same way.
            facade = factory.createNew(getIdUsuario(), true);
            mensagem = facade.getMensagemCaixaSaida(getIdMensagem());
            destinatarios = facade.getMensagemDestinatarios(getIdMensagem());
        }
        catch (Exception e) {
            
            // Any failure in the four steps above is handled here, and the view falls through to
            // the null check below.
            AndroidExceptionHandler.handle(e);
        }
        
        // The else branch shows a placeholder when the message or its recipients were not
        // loaded, in either host activity.
        if (mensagem != null && destinatarios != null) {

        // Sixteen is passed through calculaPixels once and reused for all the padding in this
        // view.
        int padding = WsAndroidViewConfiguration.calculaPixels(16);

        panelPrincipal = new LinearLayout(getActivity());
        panelPrincipal.setOrientation(LinearLayout.VERTICAL);
        panelPrincipal.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        
        //Setando o tutorial da tela de detalhes da caixa de saida de mensagens
        FragmentActivity activity = getActivity();
        // The tutorial entry is registered only when hosted by MensagemMainActivity; a standalone
        // host has no help map to update.
        if (activity instanceof MensagemMainActivity) {
        	
            ((MensagemMainActivity) activity).mapAjudas.put(EWSTutorialControle.MSG_MENSAGEM_CaixaSaida_layCaixaSaida.toString(), 
            		WSTutorialConfiguracao.builder.view(panelPrincipal).codigo(EWSTutorialControle.MSG_MENSAGEM_CaixaSaida_layCaixaSaida).build());
        }
        
        ScrollView panelScroll = new ScrollView(getActivity());
        // A weight of 1 lets the scroll area take the height that the button panel, with a weight
        // of 0, leaves free.
        panelPrincipal.addView(panelScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        
        LinearLayout panelDetalhes = new LinearLayout(getActivity());
        panelDetalhes.setOrientation(LinearLayout.VERTICAL);
        panelDetalhes.setPadding(padding, padding, padding, padding);
        panelScroll.addView(panelDetalhes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        lblAssunto = new WsLabel(getActivity(), mensagem.getAssunto());
        lblAssunto.setPadding(0, padding, 0, 0);
        panelDetalhes.addView(lblAssunto, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        
        txtData = new TextView(getActivity());
        txtData.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
        txtData.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
        // For example, the date and time read as dd/MM/yyyy, then the text for "agenda.resumo.as",
        // then the stored hour, separated by spaces.
        txtData.setText(formatter.format(mensagem.getData()) + " " + AppMessages.get("agenda.resumo.as") + " " + mensagem.getHora());
        panelDetalhes.addView(txtData, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        
        WsLabel lblDestinatarios = new WsLabel(getActivity(), "standard.mensagem.destinatarios", true);
        lblDestinatarios.setPadding(0, padding, 0, 0);
        panelDetalhes.addView(lblDestinatarios, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        
        String listaDestinatarios = "";
        
        // For two recipients where only the first has read, the line reads "name1 (read date -
        // read time); name2 (text for nao)". The separator goes only between entries, and an empty
        // list gives an empty line.
        int tamanho = destinatarios.size();
        Format frm = new SimpleDateFormat("dd/MM/yyyy");
        
        for (int i = 0;i < tamanho;i++) {
        
            MensagemDestinatario destinatario = destinatarios.get(i);
            
            listaDestinatarios += destinatario.getUsuarioDestinatario().getNome();
            
            if (destinatario.isLida()) {
                
                listaDestinatarios += " (" + frm.format(destinatario.getDataLeitura()).toString() + " - " + destinatario.getHoraLeitura() + ")";
            } 
            else {
                
                listaDestinatarios += " (" + AppMessages.get("nao") + ")";
            }
            
            if (i < tamanho - 1) {
                
                listaDestinatarios += "; ";
            }
        }
        
        txtDestinatarios = new TextView(getActivity());
        txtDestinatarios.setText(listaDestinatarios);
        
        txtDestinatarios.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
        txtDestinatarios.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
        panelDetalhes.addView(txtDestinatarios, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // A two-unit light gray line separates the header fields from the body text.
        panelDetalhes.addView(WsAndroidViewUtil.getSeparatorV(getActivity(), 2, Color.LTGRAY));
        
        txtMensagem = new TextView(getActivity());
        txtMensagem.setText(mensagem.getMensagem());
        txtMensagem.setPadding(0, padding, 0, 0);
        txtMensagem.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
        txtMensagem.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
        panelDetalhes.addView(txtMensagem, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                
        // The buttons are always created and attached to this panel, but the panel itself joins
        // the screen only for untransmitted messages.
        LinearLayout panelBotoes = new LinearLayout(getActivity());
        
        if (mensagem != null && !mensagem.isTransmitida()) {
        
            panelPrincipal.addView(panelBotoes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0));
        }

        WsButton btnEditar = new WsButton(getActivity());
        panelBotoes.addView(btnEditar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
        btnEditar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_mono_editar, 0, 0, 0);
        btnEditar.setText(AppMessages.get("editar"));
        btnEditar.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClickHandler(View view) throws Exception {
                
                // The status is checked again at click time, because the message may have been
                // reloaded by atualizaDados since the view was built.
                if (mensagem != null && !mensagem.isTransmitida()) {
                    
                    Intent intent = new Intent(getActivity(), MensagemActivity.class);
                    
                    intent.putExtra("idUsuario", getIdUsuario());
                    intent.putExtra("idMensagem", Long.parseLong(mensagem.getPk()));
                    
                    // Request code 0; when hosted by SaidaMensagemActivity, its onActivityResult
                    // calls atualizaDados, whatever the result code.
                    ActivityClassLoader.iniciarActivityForResult(getActivity(), intent, 0);
                }
            }
        });
        
        WsButton btnExcluir = new WsButton(getActivity());
        panelBotoes.addView(btnExcluir, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
        btnExcluir.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_mono_remover_dp24, 0, 0, 0);
        btnExcluir.setText("standard.mensagem.remover");
        btnExcluir.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClickHandler(View view) throws Exception {
                
                if (mensagem != null && !mensagem.isTransmitida()) {
                    
                    WsDialog.showConfirmation("standard.mensagem.excluir.titulo", "standard.mensagem.excluir.mensagem.confirmacao", new DialogOnResultListener() {
                        
                        @Override
                        public void onResultHandler(EButtonResult result) throws Exception {
                            
                            if (result == EButtonResult.OK) {
                                
                                // The id removed is the one from the arguments, not the pk of the
                                // loaded message.
                                facade.removerMensagem(String.valueOf(getIdMensagem()));
                                
                                Activity activity = getActivity();
                                // In the combined screen the outbox is reloaded with id 0, so no
                                // message is selected. Otherwise the host is closed with result
                                // code 110, and the intent carries idMensagem as an int 0.
                                if (activity instanceof MensagemMainActivity) {
                                    
                                    ((MensagemMainActivity) activity).carregaCaixaDeSaida(0L);
                                } 
                                else {
                                    
                                    Intent intent = new Intent();
                                    intent.putExtra("idMensagem", 0);
                                    
                                    activity.setResult(110, intent);
                                    activity.finish();
                                }
                            }
                        }
                    });
                }
            }
        });
        
        // The log tag is read from AppMessages, so it changes with the message text for that key.
        Log.d(AppMessages.get("mensagem.sim3g.titulo.mensagem"), "SaidaDetalhesFragment.onCreateView()");
        }
        else {
        	
        	//Removendo o tutorial da tela de detalhes da caixa de saida de mensagens
        	if (getActivity() instanceof MensagemMainActivity) {
        		((MensagemMainActivity) getActivity()).mapAjudas.remove(EWSTutorialControle.MSG_MENSAGEM_CaixaSaida_layCaixaSaida.toString());
        	}

        	//Colocando uma mensagem quando nao existir nada selecionado
        	panelPrincipal = new LinearLayout(getActivity());
        	// The placeholder fills its parent and centers its single text line.
        	panelPrincipal.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        	panelPrincipal.setGravity(Gravity.CENTER);

        	TextView nenhumaMensagemSelecionada = new TextView(getActivity());
        	nenhumaMensagemSelecionada.setText(AppMessages.get("standard.mensagem.nenhuma.mensagem.selecionada"));
        	nenhumaMensagemSelecionada.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
        	nenhumaMensagemSelecionada.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
        	panelPrincipal.addView(nenhumaMensagemSelecionada, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        return panelPrincipal;
    }
    
    /**
     * Atualiza os dados do fragment de saida de mensagens
     */
    public void atualizaDados() {
        
        // This rebuilds the facade and reloads both values before rewriting the text. A
        // WSException leaves the screen as it was, but other exceptions are not caught here.
        try {
            
            IPesquisaMensagemFacadeFactory factory = ServiceManager.get(IPesquisaMensagemFacadeFactory.class);
            // The text views must already exist, which means onCreateView must have taken its
            // populated branch; otherwise the alterar calls below dereference null fields.
            facade = factory.createNew(getIdUsuario(), true);
            mensagem = facade.getMensagemCaixaSaida(getIdMensagem());
            destinatarios = facade.getMensagemDestinatarios(getIdMensagem());
            
            //Atualizando o assunto
            alterarLblAssunto();
            
            //Atualizando a data
            alterarTxtData();
            
            //Atualizando os destinatarios
            alterarTxtDestinatarios();
            
            //Atualizando a mensagem
            alterarTxtMensagem();
        }
        catch (WSException e) {
            
            AndroidExceptionHandler.handle(e);
        }
    }
    
    /**
     * Altera o valor do assunto
     */
    public void alterarLblAssunto() {
        
        // This needs mensagem to be non-null, as the reload in atualizaDados must have found it.
        lblAssunto.setText(mensagem.getAssunto());
    }
    
    /**
     * Altera o valor da data
     */
    public void alterarTxtData() {
        
        // This uses the same layout as onCreateView, so a refresh shows the date and time in the
        // same format.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        txtData.setText(formatter.format(mensagem.getData()) + " " + AppMessages.get("agenda.resumo.as") + " " + mensagem.getHora());
    }
    
    /**
     * Altera o valor dos destinatarios
     */
    public void alterarTxtDestinatarios() {
        
        String listaDestinatarios = "";
        
        // This rebuilds the recipients line with the same rules as onCreateView: read date and
        // time or the "nao" text, with "; " only between entries.
        int tamanho = destinatarios.size();
        Format frm = new SimpleDateFormat("dd/MM/yyyy");
        
        for (int i = 0;i < tamanho;i++) {
            
            MensagemDestinatario destinatario = destinatarios.get(i);
            
            listaDestinatarios += destinatario.getUsuarioDestinatario().getNome();
            
            if (destinatario.isLida()) {
                
                listaDestinatarios += " (" + frm.format(destinatario.getDataLeitura()) + " - " + destinatario.getHoraLeitura() + ")";
            } 
            else {
                
                listaDestinatarios += " (" + AppMessages.get("nao") + ")";
            }
            
            if (i < tamanho - 1) {
                
                listaDestinatarios += "; ";
            }
        }
        
        txtDestinatarios.setText(listaDestinatarios);
    }
    
    /**
     * Altera o valor da mensagem
     */
    public void alterarTxtMensagem() {
        
        // This replaces the body with the text of the reloaded message.
        txtMensagem.setText(mensagem.getMensagem());
    }
}
