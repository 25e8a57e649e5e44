/*
 * Displays one inbox message in a fragment whose views are all built in code. The user, message
 * and optional order ids travel in the argument bundle, and onCreateView loads the message through
 * a facade obtained from ServiceManager. It then lays out the subject, date, body, an
 * acknowledgement checkbox and a row of reply and order buttons, or a centered placeholder text
 * when no message was loaded. The checkbox and button listeners read the facade and message fields
 * set during view creation, so they rely on onCreateView having loaded them. When hosted by
 * MensagemMainActivity, the fragment adds or removes its tutorial entry in that activity's
 * mapAjudas and routes read and reply actions through it; other hosts are called directly.
 */
package com.dorrotec.sim3g.modulo.mensagem.android.api.entrada;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnCheckedChangeListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.mensagem.android.api.MensagemMainActivity;
import com.dorrotec.sim3g.modulo.mensagem.android.api.mensagem.MensagemActivity;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IPesquisaMensagemFacade;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IPesquisaMensagemFacadeFactory;
import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;

import java.text.SimpleDateFormat;

public class EntradaMensagemFragment extends Fragment{


	
	/**
	 * Message loaded in onCreateView; when null, the placeholder layout is built instead, and the
	 * listeners use it to mark, reply and open the order.
	 */
	private MensagemTO mensagem;
	/**
	 * Facade created in onCreateView for the argument user; the checkbox listener reuses it to
	 * mark the message as read.
	 */
	private IPesquisaMensagemFacade facade;
	
	/**
	 * Stores the ids in the argument bundle so they are available after the framework recreates
	 * the fragment; no idPedido key is written, so getIdPedido returns 0 for instances built here.
	 */
	public static  EntradaMensagemFragment newInstance(long idUsuario, long idMensagem){
		
		EntradaMensagemFragment fragmento = new EntradaMensagemFragment();
		
		Bundle argumentos = new Bundle();
		argumentos.putLong("idMensagem", idMensagem);
		argumentos.putLong("idUsuario", idUsuario);
		fragmento.setArguments(argumentos);
		return fragmento;
		
	}
	
	/**
	 * Same as the two-id variant plus idPedido; note the order button below is driven by the
	 * message's own idPedido, not by this argument.
	 */
	public static  EntradaMensagemFragment newInstance(long idUsuario, long idMensagem, long idPedido){
		
		EntradaMensagemFragment fragmento = new EntradaMensagemFragment();
		
		Bundle argumentos = new Bundle();
		argumentos.putLong("idMensagem", idMensagem);
		argumentos.putLong("idUsuario", idUsuario);
		argumentos.putLong("idPedido", idPedido);
		fragmento.setArguments(argumentos);
		return fragmento;
		
	}
	
	/**
	 * Each getter reads the argument bundle with 0 as the default for a missing key; getArguments
	 * is dereferenced directly, so the fragment is expected to be created through newInstance.
	 */
	public long getIdUsuario(){
		return getArguments().getLong("idUsuario", 0l);
	}
	public long getIdMensagem(){
		return getArguments().getLong("idMensagem", 0l);
	}
	public long getIdPedido(){
		return getArguments().getLong("idPedido", 0l);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		 LinearLayout frame = null;
		
		// Without a container the fragment is not being placed in a layout, so it returns no view
		// and skips loading the message altogether.
		if(container == null)
		{
			return null;
		}
		
		// Load failures go to AndroidExceptionHandler instead of propagating, leaving mensagem
		// unchanged (null on a first creation) so the else branch below shows the placeholder.
		try {
			
			IPesquisaMensagemFacadeFactory factory = ServiceManager.get(IPesquisaMensagemFacadeFactory.class);
			facade = factory.createNew(getIdUsuario(), true);
			mensagem = facade.getMensagemCaixaEntrada(getIdMensagem());
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		
		if(mensagem != null){
			
			// 16 is converted by calculaPixels and reused for every padding in this layout.
			int padding = WsAndroidViewConfiguration.calculaPixels(16);
			
			frame = new LinearLayout(getActivity());
			frame.setOrientation(LinearLayout.VERTICAL);
			frame.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
			
			FragmentActivity activity = getActivity();
			
			// Registers the outer frame as the tutorial target for the inbox screen, keyed by the
			// enum constant's string form.
			if(activity instanceof MensagemMainActivity){
			
				((MensagemMainActivity) activity).mapAjudas.put( EWSTutorialControle.MSG_MENSAGEM_CaixaEntrada_layCaixaEntrada.toString(), WSTutorialConfiguracao.builder.view( frame ).codigo( EWSTutorialControle.MSG_MENSAGEM_CaixaEntrada_layCaixaEntrada ).build() );
			}
			
			// With weight 1 the scroll view takes the height left over after the weight-0 checkbox
			// block added later, so a long body scrolls while the checkbox and buttons stay on
			// screen.
			ScrollView scrollNoticia = new ScrollView(getActivity());
			frame.addView(scrollNoticia, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
			
			LinearLayout layoutGeral = new LinearLayout(getActivity());
			layoutGeral.setOrientation(LinearLayout.VERTICAL);
			layoutGeral.setPadding(padding, padding, padding, padding);
			scrollNoticia.addView(layoutGeral, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			
			//Assunto
			WsLabel lblAssunto = new WsLabel(getActivity(), mensagem.getAssunto());
			lblAssunto.setPadding(0, padding, 0, 0);
			layoutGeral.addView(lblAssunto, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			
			//Data
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			TextView lblData = new TextView(getActivity());
			lblData.setText(sdf.format(mensagem.getData()) + " " + AppMessages.get("agenda.resumo.as") + " " + mensagem.getHora() );
			lblData.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			lblData.setTextColor(Color.DKGRAY);
			layoutGeral.addView(lblData, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			
			//Separador
			layoutGeral.addView(WsAndroidViewUtil.getSeparatorV(getActivity(), 2, Color.LTGRAY));
			
			//Mensagem
			TextView lblMensagem = new TextView(getActivity());
			lblMensagem.setText(mensagem.getMensagem());
			lblMensagem.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			lblMensagem.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			lblMensagem.setPadding(0, padding, 0, 0);
			layoutGeral.addView(lblMensagem, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			
			// Vertical block appended to the frame below the scroll view, holding the checkbox and
			// then the button row.
			LinearLayout layoutCiente = new LinearLayout(getActivity());
			layoutCiente.setOrientation(LinearLayout.VERTICAL);

			CheckBox chbCiente = new CheckBox(getActivity());
			chbCiente.setId(R2.id.id_11);
			chbCiente.setText(AppMessages.get("mensagem.visualizar.botaoestouciente"));
			chbCiente.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			chbCiente.setPadding(padding, padding, padding, padding);
			// State is set before the listener is attached, so initializing an already read
			// message does not fire marcaComoLida; a read message shows checked and disabled, so
			// it cannot be unmarked.
			chbCiente.setChecked(mensagem.isLida());
			chbCiente.setEnabled(!mensagem.isLida());
			layoutCiente.addView(chbCiente, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
		
			
	
			// Minimum height taken from a dimension resource and shared by both buttons.
			final int minHeight = getActivity().getResources().getDimensionPixelSize(R2.dimen.dp_56);
			chbCiente.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChangedHandler(CompoundButton buttonView, boolean isChecked) throws Exception {
					// Only the transition to checked acts; since the box is disabled right after,
					// an unread message is marked at most once per view. The primary key is kept
					// as a string and parsed to long here; the user is then reloaded through the
					// DAO and stored in Sim3gThreadLocal.
					if (isChecked) {
						facade.marcaComoLida(Long.parseLong(mensagem.getPk()));
						Usuario usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(getIdUsuario());
						Sim3gThreadLocal.setUsuario(usuario);
						buttonView.setEnabled(false);
						// The main activity is told directly, while any other host only gets
						// result code 120 set on itself for whoever started it.
						if(getActivity() instanceof MensagemMainActivity){
							((MensagemMainActivity)getActivity()).marcaMensagemComoLida();
						}else{
							getActivity().setResult(120);
						}
					}
				}
			});
			
			frame.addView(layoutCiente, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
			
			final WsButton btnResponder = new WsButton(getActivity());
			btnResponder.setId(R2.id.id_10);
			btnResponder.setText(AppMessages.get("mensagem.caixa.entrada.botaoresponder"));
			btnResponder.setMinimumHeight(minHeight);
			btnResponder.setBackgroundResource(R2.color.button_success_material);
			btnResponder.setMaxHeight(minHeight);
			btnResponder.setTextColor(Color.WHITE);
			// Opens MensagemActivity in reply mode (RESPOSTA true), passing the original text,
			// subject and sender id so the reply can be prefilled and addressed.
			btnResponder.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), MensagemActivity.class);
					
					intent.putExtra("idUsuario", getIdUsuario());
					intent.putExtra("MENSAGEM", mensagem.getMensagem());
					intent.putExtra("ASSUNTO", mensagem.getAssunto());
					intent.putExtra("ID_USUARIOREMETENTE", mensagem.getIdUsuarioRemetente());
					intent.putExtra("RESPOSTA", true);
					
					// Inside MensagemMainActivity the launch goes through its iniciarActivity;
					// otherwise the activity is started directly.
					if(getActivity() instanceof MensagemMainActivity)
						((MensagemMainActivity) getActivity()).iniciarActivity(intent);
					else
						getActivity().startActivity(intent);
						
				}
			});
			
			LinearLayout buttonsLayout = new LinearLayout(getActivity());
			buttonsLayout.addView(btnResponder, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
			
			
			// The order button exists only when the message carries a nonzero order id; both
			// buttons have weight 1, so they split the row equally when present.
			if (mensagem.getIdPedido() != 0) {
				
				WsButton btnPedido = new WsButton(getActivity());
				btnPedido.setId(R2.id.id_12);
				btnPedido.setText(AppMessages.get("Pedido "));
				btnPedido.setBackgroundResource(R2.color.button_primary_material);
				btnPedido.setMinimumHeight(minHeight);
				btnPedido.setTextColor(Color.WHITE);
				btnPedido.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						try {
							// The order screen class is looked up by name at click time, so a
							// missing class raises an exception that is caught and passed to
							// AndroidExceptionHandler instead of crashing.
							Intent intent = new Intent(getActivity(), Class.forName ("com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.bloqueio.PedidoBloqueioActivity"));
							intent.putExtra("IDPEDIDO", mensagem.getIdPedido());
							getActivity().startActivity(intent);
						} catch (Exception e) {
							AndroidExceptionHandler.handle(e);
						}
					}
				});
				
				buttonsLayout.addView(btnPedido, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
			}
			
			// Button row fills the width under the checkbox inside the bottom block.
			layoutCiente.addView(buttonsLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
			

			Log.d(AppMessages.get("mensagem.sim3g.titulo.mensagem"), "EntradaDetalhesFragment.onCreateView()");
		} else{
			
			// Placeholder branch: drops the tutorial entry so the host does not keep pointing at a
			// message layout that is not shown.
			FragmentActivity activity = getActivity();
			
			if(activity instanceof MensagemMainActivity){
				((MensagemMainActivity) activity).mapAjudas.remove( EWSTutorialControle.MSG_MENSAGEM_CaixaEntrada_layCaixaEntrada.toString() );
			}
			frame = new LinearLayout(getActivity());
			frame.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			frame.setGravity(Gravity.CENTER);
			TextView lblMensagem = new TextView(getActivity());
			lblMensagem.setText(AppMessages.get("standard.mensagem.nenhuma.mensagem.selecionada"));
			lblMensagem.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			lblMensagem.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			frame.addView(lblMensagem, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		
		
		// Either the message layout or the placeholder; null was already returned earlier when
		// there was no container.
		return frame;

	}
	
}
