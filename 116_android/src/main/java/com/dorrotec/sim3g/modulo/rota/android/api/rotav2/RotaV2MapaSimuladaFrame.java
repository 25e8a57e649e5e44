/*
 * Builds the top panel of the route map screen inside the activity's topLayout: a grey header with
 * a back button and a title, and, when a destination is set, a card for the next destination. Each
 * constructor stores its fields and then calls initGUI, which appends the result of infoCliente to
 * that container. Tapping the destination icon opens a dialog listing the activity's current
 * places. Picking a place that has GPS coordinates replaces the destination, rebuilds the card and
 * tells the activity its index. Tapping the card opens a context menu dialog built from the
 * current destination, the configuration and this frame.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotav2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnTouchListener;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.rota.api.to.ConfiguracaoRotaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.util.api.AppMessages;

import java.math.BigDecimal;
import java.util.List;

public class RotaV2MapaSimuladaFrame {
	private RotaV2MapaSimuladaActivity activity;
	private RotaLocalTO to;
	/**
	 * Replaced with the activity's list each time the destination dialog opens, so the list given
	 * to the constructor is only a starting value.
	 */
	private List<RotaLocalTO> retornoList;
	/**
	 * Container found by R2.id.topLayout. infoCliente output is appended to it, and it is emptied
	 * before each rebuild.
	 */
	private LinearLayout mv;
	private long idUsuario;
	private ConfiguracaoRotaTO crto;
	
	/**
	 * With this constructor to stays null, so only the header is built. crto, retornoList and
	 * idUsuario keep their default values.
	 */
	public RotaV2MapaSimuladaFrame(RotaV2MapaSimuladaActivity activity) {
		this.activity = activity;
		initGUI();
	}
	
	public RotaV2MapaSimuladaFrame(RotaV2MapaSimuladaActivity activity, RotaLocalTO to, ConfiguracaoRotaTO crto, long idUsuario,
			List<RotaLocalTO> retornoList) {
		this.to = to;
		this.activity = activity;
		this.idUsuario = idUsuario;
		this.retornoList = retornoList;
		this.crto = crto;
		// Called last so that to and the other fields are already set when infoCliente reads them.
		initGUI();
	}
	
	public LinearLayout getLayout(){
		return this.mv;
	}

	/**
	 * Appends to the container without clearing it. The selection handler empties mv itself before
	 * adding a rebuilt panel.
	 */
	public void initGUI() {
		mv = (LinearLayout) activity.findViewById(R2.id.topLayout);
		mv.addView(infoCliente());
	}

	/**
	 * Builds a new tree on every call. The header is always added. The destination row is added
	 * only when to is non-null, and it reads to at build time, so changing to has no visible
	 * effect until this runs again.
	 */
	public WsLinearLayout infoCliente(){
		WsLinearLayout mContentView = new WsLinearLayout(activity);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		mContentView.setBackgroundColor(Color.WHITE);
		mContentView.setOrientation(LinearLayout.VERTICAL);
		mContentView.addView(getHeader());

		if(to != null){		
			WsLinearLayout layoutDestino = new WsLinearLayout(activity);
			layoutDestino.setPadding(8, 16, 32, 8);
			layoutDestino.setBackgroundColor(Color.WHITE);
			layoutDestino.setOrientation(LinearLayout.HORIZONTAL);

			ImageView btnDestino = new ImageView(activity);
			btnDestino.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_verde_destino));
			btnDestino.setBackgroundColor(Color.WHITE);

			btnDestino.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v) {								
					final Dialog dialog = new Dialog(activity);					
					ScrollView list = new ScrollView(activity);
					WsLinearLayout layoutList = new WsLinearLayout(activity);
					layoutList.setLayoutParams(WsParamsUtils.MATCH_MATCH);
					layoutList.setOrientation(WsLinearLayout.VERTICAL);					
					layoutList.setBackgroundColor(Color.WHITE);
					
					// Reading the list from the activity on each tap means the dialog shows the
					// activity's current places and states, not a copy taken at construction.
					retornoList = activity.getRetornoList();
					for(int i = 0; i < retornoList.size(); i++){
						
						// The loop index is copied to a final local so the row's click listener
						// can use it as the position in retornoList and in alteraBandeira.
						final int k = i;
						final RotaLocalTO retorno = retornoList.get(i);
						final WsLinearLayout raiz = new WsLinearLayout(activity);
						
						raiz.setPadding(16, 16, 16, 16);
						raiz.setOrientation(WsLinearLayout.HORIZONTAL);
						
						WsLinearLayout infoCliente = new WsLinearLayout(activity);
						infoCliente.setOrientation(WsLinearLayout.VERTICAL);
						TextView txtParceiro = new TextView(activity);
						txtParceiro.setText(retorno.getParceiro());
						txtParceiro.setTextColor(Color.BLACK);
						txtParceiro.setTypeface(null, Typeface.NORMAL);
						txtParceiro.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
						// This later call sets the final size, in raw pixels taken from the
						// configuration.
						txtParceiro.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
						infoCliente.addView(txtParceiro);
						// getTipoParceiro must not be null here. Only "PJ" (any case) gets the
						// extra name line, which falls back to a not-registered message when
						// getFantasia is null.
						if( retorno.getTipoParceiro().equalsIgnoreCase("PJ")){
							TextView txtNomeFantasia = new TextView(activity);
							txtNomeFantasia.setText(retorno.getFantasia() != null ?
									AppMessages.get("standard.rota.nome.fantasia") + " " +retorno.getFantasia() :
									AppMessages.get("standard.rota.nome.fantasia") + " " + AppMessages.get("rota.nome.fantasia.nao.cadastrado"));
							infoCliente.addViewMatchWrap(txtNomeFantasia);
						}	
						
						TextView txtMatricula = new TextView(activity);
						String matriculaText;
						if(retorno.getMatricula() != null) {
							matriculaText = AppMessages.get("standard.rota.matricula") + " " +retorno.getMatricula();
						} else {
							matriculaText = AppMessages.get("standard.rota.matricula") + " " + AppMessages.get("rota.matricula.nao.cadastrado");
						}
						txtMatricula.setText(matriculaText);
						txtMatricula.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
						txtMatricula.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
						txtMatricula.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
						infoCliente.addViewMatchWrap(txtMatricula);
	
						TextView txtLocal = new TextView(activity);
						txtLocal.setText(AppMessages.get("standard.rota.rota.local")+" " + retorno.getLocal());
						txtLocal.setTextColor(Color.BLACK);
						txtLocal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
						txtLocal.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
						txtLocal.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
						infoCliente.addViewMatchWrap(txtLocal);
						
						// Weight 1 lets the text column take the width that remains, while the
						// icon group below, at weight 0, keeps its natural size.
						raiz.addView(infoCliente, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
						
						WsLinearLayout icones = new WsLinearLayout(activity);
						icones.setOrientation(WsLinearLayout.HORIZONTAL);
						
						// Local sem ponto de GPS cadastrado
						if(retorno.getLatitude() != null && retorno.getLatitude().compareTo(BigDecimal.ZERO) == 0){
							ImageView imgGps = new ImageView(activity);
							imgGps.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_map_no_navigation));
							icones.addView(imgGps);
						}
						
						ImageView imgSemaforo = new ImageView(activity);
						// Three cases: ATENDIDO and SEM_ACAO each get their own icon, and every
						// other state gets the justification icon.
						if(retorno.getEstado() == RotaLocalTO.ATENDIDO)
							imgSemaforo.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_atendimento_realizado));
						else if (retorno.getEstado() == RotaLocalTO.SEM_ACAO)
							imgSemaforo.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_semaforo_vermelho));	
						else
							imgSemaforo.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_justificativa_realizada));				

						icones.addView(imgSemaforo);

						raiz.addView(icones, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));

						raiz.setOnClickListener(new View.OnClickListener() {	
							@Override
							public void onClick(View v) {
								RotaLocalTO escolhido = retornoList.get(k);
								// A place is selectable only if its latitude is non-null and not
								// zero. For example, a latitude of 0.000 shows the toast and
								// leaves the dialog open. Otherwise to is set before the rebuild
								// so the new card shows the chosen place. removeAllViews also
								// drops the old header, and infoCliente adds a fresh one.
								if(escolhido.getLatitude() != null && escolhido.getLatitude().compareTo(BigDecimal.ZERO) != 0) {
									to = escolhido;
									dialog.dismiss();
									mv.removeAllViews();
									mv.addView(infoCliente());
									activity.alteraBandeira(k);
								}else{ 
									Toast.makeText(activity, AppMessages.get("standard.rota.erro.ponto.gps.local"), Toast.LENGTH_LONG).show();
								}
							}
						});

						layoutList.addView(raiz);

						View separator = new View(activity);
						separator.setBackgroundColor(Color.BLACK);
						separator.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

						layoutList.addView(separator);						
					}

					list.addView(layoutList);
					dialog.addContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
							ViewGroup.LayoutParams.MATCH_PARENT));
					dialog.setTitle(AppMessages.get("standard.rota.selecione.uma.opcao"));
					dialog.setCanceledOnTouchOutside(true);
					dialog.show();
				}
			});
			// Weight 0 keeps the icon at its own width, and the info column added below with
			// weight 1 fills the rest of the row.
			layoutDestino.addViewWrapWrap(btnDestino, 0);

			WsLinearLayout layoutInfoCliente = new WsLinearLayout(activity);
			layoutInfoCliente.setBackgroundColor(Color.WHITE);
			layoutInfoCliente.setOrientation(LinearLayout.VERTICAL);

			WsLabel lblProximoDestino = new WsLabel(activity);
			lblProximoDestino.setTypeface(null, Typeface.NORMAL);
			lblProximoDestino.setText("standard.rota.proximo.destino");
			lblProximoDestino.setTextSize(TypedValue.COMPLEX_UNIT_PX,  WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
			layoutInfoCliente.addViewWrapWrap(lblProximoDestino);

			WsLabel cliente = new WsLabel(activity);
			// Reads to directly; this block runs only inside the non-null check above.
			cliente.setText(to.getParceiro());
			cliente.setTypeface(null, Typeface.NORMAL);
			cliente.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
			layoutInfoCliente.addViewWrapWrap(cliente);
			
			WsLabel local = new WsLabel(activity);
			local.setText(AppMessages.get("standard.rota.rota.local")+" " + to.getLocal());
			local.setTypeface(null, Typeface.NORMAL);
			local.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
			local.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
			layoutInfoCliente.addViewWrapWrap(local);

			layoutInfoCliente.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AlertDialog.Builder alert = new AlertDialog.Builder(activity);
					final AlertDialog dialog = alert.create();
					// Hands the context menu the current destination, the configuration, this
					// frame, the user id and the dialog that will host its layout.
					final ContextMenuRotaV2MapaSimuladaFrame layoutDialog = new ContextMenuRotaV2MapaSimuladaFrame(activity, to, crto, RotaV2MapaSimuladaFrame.this, idUsuario, dialog);
					// Zero spacing on all four sides so the menu layout fills the dialog.
					dialog.setView(layoutDialog.getLayout(), 0, 0, 0, 0);
					dialog.setCancelable(true);
					dialog.show();

				}
			});
			
			// Adds the pressed-state highlight to the card. It works alongside the click listener
			// set just above.
			animaLayout(layoutInfoCliente);

			layoutDestino.addViewMatchWrap(layoutInfoCliente, 1);
			mContentView.addViewMatchWrap(layoutDestino);
		}

		return mContentView;
	}

	/**
	 * Converts 12 and 16 dp to pixels using the screen density. At a density of 2.0 these become
	 * 24 and 32 px.
	 */
	private WsLinearLayout getHeader() {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		int dpi_12 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
		int dpi_16 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);

		WsLinearLayout linearLayout = new WsLinearLayout(activity);
		linearLayout.setBackgroundColor(Color.LTGRAY);
		linearLayout.setGravity(Gravity.CENTER_VERTICAL);
		ImageView imgVoltar = new ImageView(activity);
		imgVoltar.setPadding(dpi_16, dpi_12, dpi_16, dpi_12);
		imgVoltar.setImageResource(R2.drawable.ic_mono_voltar_dp24);

		imgVoltar.setOnClickListener(new android.view.View.OnClickListener(){
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		linearLayout.addViewWrapWrap(imgVoltar, 0);
		
		String titulo;
		
		// getTipoRota must not be null. ROTA_DIRETA selects the direct-route title, and any other
		// value selects the simulated-route title.
		if(activity.getTipoRota().equals(RotaV2MapaSimuladaActivity.ROTA_DIRETA)){
			titulo = AppMessages.get("sistema.titulo")+ " - " + AppMessages.get("standard.rota.maparotadireta");			
		} else { 
			titulo = AppMessages.get("sistema.titulo")+ " - " + AppMessages.get("standard.rota.maparotasimulada");
		}
		
		WsLabel lblRota = new WsLabel(activity, titulo);
		lblRota.setPadding(dpi_16, dpi_12, 0, dpi_12);
		lblRota.setTypeface(null, Typeface.NORMAL);
		lblRota.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
		
		// Weight 1 lets the title fill the width left beside the back button.
		linearLayout.addViewMatchWrap(lblRota, 1);
		return linearLayout;
	}

	/**
	 * Delegates to the activity; this frame keeps no location of its own.
	 */
	public Location getMyLocation(){
		return activity.getUltimaLocalizacao();
	}

	/**
	 * Only stores the value; the screen is not rebuilt until infoCliente is called again.
	 */
	public void setTo(RotaLocalTO to) {
		this.to = to;
	}
	
	// Destaca o layout enquanto ele estiver sendo tocado
	public void animaLayout(final LinearLayout raiz){		
		raiz.setOnTouchListener(new OnTouchListener() {
			public boolean onTouchHandler(View view, MotionEvent event) throws Exception {
				// ACTION_MASK removes the pointer-index bits, so a second finger's down or up
				// event matches the POINTER_DOWN and POINTER_UP cases.
				int action = event.getAction() & MotionEvent.ACTION_MASK;
				switch (action) {
				case MotionEvent.ACTION_UP:								
				case MotionEvent.ACTION_POINTER_UP:
				// Release and cancel both restore white, so the highlight does not stay on when a
				// gesture is aborted.
				case MotionEvent.ACTION_CANCEL:
					raiz.setBackgroundColor(Color.WHITE);
					break;
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
					// Orange highlight shown while the card is held down.
					raiz.setBackgroundColor(Color.rgb(238, 118, 33));
					break;
				}
				// Returns false for every action, so the handler never reports the event as
				// consumed.
				return false;
			}
		});
	}
}
