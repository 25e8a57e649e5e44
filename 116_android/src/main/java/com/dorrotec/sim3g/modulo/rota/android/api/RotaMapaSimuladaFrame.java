/*
 * Builds a route map screen: a MapView with a location overlay, topped by a white panel holding a
 * header (back arrow and title) and, when a destination is set, a card for the next destination.
 * Tapping the green destination icon opens a dialog listing the activity's route locations with
 * status icons. Picking one with a non-null, nonzero latitude makes it the destination, rebuilds
 * the panel and passes the chosen index to the activity. Tapping the card opens a context menu
 * dialog for that destination. The click listeners read and replace the fields to and retornoList,
 * so the panel always reflects the last choice.
 */
package com.dorrotec.sim3g.modulo.rota.android.api;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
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

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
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

@Deprecated
public class RotaMapaSimuladaFrame {
	
	private RotaMapaSimuladaActivity activity;
	private MyLocationOverlay mlo;
	private MapView mv;
	private RotaLocalTO to;
	private long idUsuario;
	private List<RotaLocalTO> retornoList;
	private ConfiguracaoRotaTO crto;
	
	/**
	 * With this constructor to stays null, so the panel built by initGUI shows only the header.
	 */
	public RotaMapaSimuladaFrame(RotaMapaSimuladaActivity activity) {
		this.activity = activity;
		initGUI();
	}
	
	/**
	 * Fields are assigned before initGUI because initGUI builds the panel through infoCliente,
	 * which reads to, crto and idUsuario.
	 */
	public RotaMapaSimuladaFrame(RotaMapaSimuladaActivity activity, RotaLocalTO to, ConfiguracaoRotaTO crto, long idUsuario, List<RotaLocalTO> retornoList) {
		this.to = to;
		this.activity = activity;
		this.idUsuario = idUsuario;
		this.retornoList = retornoList;
		this.crto = crto;
		initGUI();
	}
	
	public MapView getLayout() {
		return mv;
	}
	
	public void initGUI() {
		
		mv = new MapView(activity, RotaMapaSimuladaActivity.CHAVEGOOGLEMAPS);
		mv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mv.setClickable(true);
		mv.setEnabled(true);
		mv.setSatellite(false);
		mv.setBuiltInZoomControls(true);
		
		// The overlay starts listening for location here but is not put on the map's overlay list
		// until enableMyLocation is called.
		mlo = new MyLocationOverlay(activity, mv);
        mlo.enableMyLocation();
    
        // The panel is a child view of the map, so it can be swapped later by removing all map
        // children and adding a fresh infoCliente().
        mv.addView(infoCliente());
	}
	
	/**
	 * Builds a new panel on every call from the current value of to. With to null it holds just
	 * the header. Otherwise it adds a row with the destination icon on the left and the clickable
	 * destination card filling the rest.
	 */
	public WsLinearLayout infoCliente() {
		
		WsLinearLayout mContentView = new WsLinearLayout(activity);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		mContentView.setBackgroundColor(Color.WHITE);
		mContentView.setOrientation(LinearLayout.VERTICAL);
		
		mContentView.addView(getHeader());
		
		if(to != null) {
				
			WsLinearLayout layoutDestino = new WsLinearLayout(activity);
			layoutDestino.setPadding(8, 16, 32, 8);
			layoutDestino.setBackgroundColor(Color.WHITE);
			layoutDestino.setOrientation(LinearLayout.HORIZONTAL);
			
			ImageView btnDestino = new ImageView(activity);
			btnDestino.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_verde_destino));
			btnDestino.setBackgroundColor(Color.WHITE);
			btnDestino.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					
					final Dialog dialog = new Dialog(activity);
					ScrollView list = new ScrollView(activity);
					WsLinearLayout layoutList = new WsLinearLayout(activity);
					layoutList.setLayoutParams(WsParamsUtils.MATCH_MATCH);
					layoutList.setOrientation(LinearLayout.VERTICAL);
					layoutList.setBackgroundColor(Color.WHITE);
					
					// Reloads the list from the activity each time the dialog opens. The row
					// listeners below look items up by index in this field, so the index k and the
					// list shown must match.
					List<RotaLocalTO> retornoList = activity.getRetornoList();
					RotaMapaSimuladaFrame.this.retornoList = retornoList;
					
					for (int i = 0; i < RotaMapaSimuladaFrame.this.retornoList.size(); i++) {
						
						final int k = i;
						
						final RotaLocalTO retorno = RotaMapaSimuladaFrame.this.retornoList.get(i);
						final WsLinearLayout raiz = new WsLinearLayout(activity);

						raiz.setPadding(16, 16, 16, 16);
						
						raiz.setOrientation(LinearLayout.HORIZONTAL);
						
						final WsLinearLayout infoCliente = new WsLinearLayout(activity);
						infoCliente.setOrientation(LinearLayout.VERTICAL);
						
						TextView txtParceiro = new TextView(activity);
						txtParceiro.setText(retorno.getParceiro());
						txtParceiro.setTextColor(Color.BLACK);
						txtParceiro.setTypeface(null, Typeface.NORMAL);
						txtParceiro.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
						txtParceiro.setTextSize(TypedValue.COMPLEX_UNIT_PX,WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
						infoCliente.addView(txtParceiro);
						
						// Only partners of type "PJ", compared ignoring case, get a trade-name
						// line. If the trade name is null, a not-registered message follows the
						// label.
						if(retorno.getTipoParceiro().equalsIgnoreCase("PJ")){
							TextView txtNomeFantasia = new TextView(activity);
							txtNomeFantasia.setText(retorno.getFantasia() != null ? AppMessages.get("standard.rota.nome.fantasia")+" "+retorno.getFantasia() : AppMessages.get("standard.rota.nome.fantasia") + " "+AppMessages.get("rota.nome.fantasia.nao.cadastrado"));
							infoCliente.addViewMatchWrap(txtNomeFantasia);	
						}
						
						TextView txtMatricula = new TextView(activity);
						txtMatricula.setText(retorno.getMatricula() != null ? AppMessages.get("standard.rota.matricula")+" "+retorno.getMatricula() : AppMessages.get("standard.rota.matricula") + " "+ AppMessages.get("rota.matricula.nao.cadastrado"));
						txtMatricula.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
						txtMatricula.setTextSize(TypedValue.COMPLEX_UNIT_PX,WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
						txtMatricula.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
						infoCliente.addViewMatchWrap(txtMatricula);
						
						TextView txtLocal = new TextView(activity);
						txtLocal.setText(AppMessages.get("standard.rota.rota.local") + " " + retorno.getLocal());
						txtLocal.setTextColor(Color.BLACK);
						txtLocal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
						txtLocal.setTextSize(TypedValue.COMPLEX_UNIT_PX,WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
						txtLocal.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
						
						infoCliente.addViewMatchWrap(txtLocal);
						
						// Weight 1 lets the text column take the free width. The icon column at
						// weight 0 keeps its natural size at the right edge.
						raiz.addView(infoCliente, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
						
						final WsLinearLayout icones = new WsLinearLayout(activity);
						icones.setOrientation(LinearLayout.HORIZONTAL);
					
						// Local with zero latitude has no usable GPS point
						if(retorno.getLatitude() != null && retorno.getLatitude().compareTo(BigDecimal.ZERO) == 0) {
							ImageView imgGps = new ImageView(activity);
							imgGps.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_map_no_navigation));
							icones.addView(imgGps);
						}
						
						ImageView imgSemaforo = new ImageView(activity);
						// Status icon: ATENDIDO shows the done icon, SEM_ACAO the red light, and
						// any other state the justification icon.
						if(retorno.getEstado() == RotaLocalTO.ATENDIDO) {
							imgSemaforo.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_atendimento_realizado));
						} else if(retorno.getEstado() == RotaLocalTO.SEM_ACAO) {
							imgSemaforo.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_semaforo_vermelho));
						} else {
							imgSemaforo.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_justificativa_realizada));
						}
						
						icones.addView(imgSemaforo);
						
						raiz.addView(icones, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
						
						raiz.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								
								RotaLocalTO escolhido = RotaMapaSimuladaFrame.this.retornoList.get(k);
								
								// Only a location with a non-null, nonzero latitude can become the
								// destination. Any other location, including one with a null
								// latitude that shows no warning icon, just gets an error toast
								// and the dialog stays open.
								if(escolhido.getLatitude() != null && escolhido.getLatitude().compareTo(BigDecimal.ZERO) != 0) {
									RotaMapaSimuladaFrame.this.to = escolhido;
									dialog.dismiss();
									// Drops the old panel before adding the rebuilt one, so the
									// map never holds two panels.
									mv.removeAllViews();
									mv.addView(infoCliente());
									activity.alteraBandeira(k);	
								} else {
									Toast.makeText(activity, AppMessages.get("standard.rota.erro.ponto.gps.local") , Toast.LENGTH_LONG).show();
								}
								
							}
						});
						
						layoutList.addView(raiz);
						
						View separator2 = new View(activity);
						separator2.setBackgroundColor(Color.BLACK);
						// A 1-pixel full-width black line separates consecutive entries.
						separator2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
						layoutList.addView(separator2);
						
					}
					
					list.addView(layoutList);
					dialog.addContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
					dialog.setTitle(AppMessages.get("standard.rota.selecione.uma.opcao"));
					dialog.setCanceledOnTouchOutside(true);
					dialog.show();
					
					
				}
			});
			
			layoutDestino.addViewWrapWrap(btnDestino, 0f);

			WsLinearLayout layoutInfoCliente = new WsLinearLayout(activity);
			layoutInfoCliente.setBackgroundColor(Color.WHITE);
			layoutInfoCliente.setOrientation(LinearLayout.VERTICAL);
			WsLabel lblProximoDestino = new WsLabel(activity);
			lblProximoDestino.setTypeface(null, Typeface.NORMAL);
			lblProximoDestino.setText("standard.rota.proximo.destino");
			lblProximoDestino.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
			layoutInfoCliente.addViewWrapWrap(lblProximoDestino);
			
			WsLabel cliente = new WsLabel(activity);
			cliente.setText(to.getParceiro());
			cliente.setTypeface(null, Typeface.NORMAL);
			cliente.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
			layoutInfoCliente.addViewWrapWrap(cliente);
			
			WsLabel local = new WsLabel(activity);
			local.setText(AppMessages.get("standard.rota.rota.local") + " " + to.getLocal());
			local.setTypeface(null, Typeface.NORMAL);
			local.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
			local.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
			layoutInfoCliente.addViewWrapWrap(local);
			
			layoutInfoCliente.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					AlertDialog dialog = builder.create();
					
					// The menu gets the current destination, config, user id, this frame and the
					// dialog it will be shown in.
					ContextMenuRotaMapaSimuladaFrame layoutDialog = new ContextMenuRotaMapaSimuladaFrame(activity, to, crto, RotaMapaSimuladaFrame.this, idUsuario, dialog);
					
					dialog.setView(layoutDialog.getLayout(), 0, 0, 0, 0);
					dialog.setCancelable(true);
					dialog.show();
					
				}
			});
			
			// Adds press highlighting to the card. Its click listener above still handles the tap.
			animaLayout(layoutInfoCliente);
			
			layoutDestino.addViewMatchWrap(layoutInfoCliente, 1f);
			mContentView.addViewMatchWrap(layoutDestino);
			
		}
		
		return mContentView;
		
	}
	
	private WsLinearLayout getHeader(){
		
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// These convert density-independent pixels to real pixels. At a density of 2.0, 12 dp
		// becomes 24 px and 16 dp becomes 32 px, giving the padding around the back arrow and the
		// title.
		int dpi_12 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
		int dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		
		WsLinearLayout linearLayout = new WsLinearLayout(activity);
		linearLayout.setBackgroundColor(Color.LTGRAY);
		linearLayout.setGravity(Gravity.CENTER_VERTICAL);
		
		ImageView imgVoltar = new ImageView(activity);
		imgVoltar.setPadding(dpi_16, dpi_12, dpi_16, dpi_12);
		imgVoltar.setImageResource(R2.drawable.ic_mono_voltar_dp24);
		imgVoltar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				activity.finish();
			}
		});

		linearLayout.addViewWrapWrap(imgVoltar, 0f);
		
		final String titulo;
		
		// Direct routes get the direct-route map title. Every other route type gets the
		// simulated-route title.
		if(activity.getTipoRota().equals(RotaMapaSimuladaActivity.ROTA_DIRETA)){
			titulo = AppMessages.get("sistema.titulo") + " - "+ AppMessages.get("standard.rota.maparotadireta");
		}else{
			titulo = AppMessages.get("sistema.titulo") + " - "+ AppMessages.get("standard.rota.maparotasimulada");
		}
		
		WsLabel lblRota = new WsLabel(activity, titulo);
		lblRota.setPadding(dpi_16, dpi_12, 0, dpi_12);
		lblRota.setTypeface(null, Typeface.NORMAL);
		
		lblRota.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
		
		linearLayout.addViewMatchWrap(lblRota, 1f);
		
		return linearLayout;
	}
	
	/**
	 * Turns location updates back on and adds the overlay so the user's position is drawn.
	 * disableMyLocation reverses both steps.
	 */
	public void enableMyLocation() {
		mlo.enableMyLocation();
		mv.getOverlays().add(mlo);
	}
	
	public void disableMyLocation() {
		mlo.disableMyLocation();
		mv.getOverlays().remove(mlo);
	}
	
	/**
	 * Returns null when the overlay has no fix yet, after showing an error toast. Callers must
	 * handle a null result.
	 */
	public GeoPoint getMyLocation() {
		
		if(mlo.getMyLocation() != null) {
			return mlo.getMyLocation();
		} else {
			Toast.makeText(activity, AppMessages.get("standard.rota.erro.localizacao"), Toast.LENGTH_LONG).show();
			return null;
		}
		
	}
	
	/**
	 * Only replaces the field. The visible panel keeps the old destination until infoCliente() is
	 * called again and added to the map.
	 */
	public void setTo(RotaLocalTO to) {
		this.to = to;
	}
	
	public void animaLayout(final LinearLayout raiz) {
		
		raiz.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouchHandler(View view, MotionEvent event)
					throws Exception {
				
				// ACTION_MASK strips the pointer index, so secondary-finger down/up events match
				// the POINTER cases. The card turns orange while pressed and back to white on
				// release or cancel. The handler returns false in every case.
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
					
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_POINTER_UP:
					case MotionEvent.ACTION_CANCEL:
						raiz.setBackgroundColor(Color.WHITE);
						break;
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_POINTER_DOWN:
						raiz.setBackgroundColor(Color.rgb(238, 118, 33));
						break;
				}
				
				return false;
				
			}
		});
		
	}	
}
