/*
 * Builds the option panel shown for one stop of a simulated route map, with a client summary on
 * top and a scrollable list of actions below. The constructor stores the stop, route settings,
 * parent frame, user id and hosting dialog, then calls initGUI, which reads all of them to fill
 * the labels and wire each menu item. The items start Google Maps or Waze navigation to the stop
 * (or their store page when no app can open the link), open the service screen, or open the
 * justification screen. The hosting activity passed as context is cast to the route map activity
 * to launch these screens, so this panel only works inside that activity. A separate group of
 * methods checks, through a lazily created client facade and a system parameter, whether the
 * client or location is active and whether inactive ones are allowed.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotav2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.WsMapActivity;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.IClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.sim3g.modulo.rota.android.api.Gps;
import com.dorrotec.sim3g.modulo.rota.android.api.ThreadRotaAtendimento;
import com.dorrotec.sim3g.modulo.rota.android.api.justificar.RotaJustificativaActivity;
import com.dorrotec.sim3g.modulo.rota.api.to.ConfiguracaoRotaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IGetParam;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * Funcao principal : JUSTIFICAR
 * Funcao secundarias: ATENDER
 *
 */
public class ContextMenuRotaV2MapaSimuladaFrame extends ClassLoaderActivity {

	/**
	 * Stop shown by this panel; its ids, state and coordinates feed every label and every menu
	 * action.
	 */
	private RotaLocalTO to;

	private Context mContext;

	private LinearLayout raiz;

	private IClienteFacade clienteFacade;

	/**
	 * Parent map frame, read once in initGUI for the device's current location.
	 */
	private RotaV2MapaSimuladaFrame frame;

	private long idUsuario;

	private ConfiguracaoRotaTO crto;

	/**
	 * Dialog holding this panel; the service and justification actions cancel it, if still
	 * showing, before leaving for another screen.
	 */
	private AlertDialog dialog;

	public ContextMenuRotaV2MapaSimuladaFrame(Context context,RotaLocalTO to, ConfiguracaoRotaTO crto,
											  RotaV2MapaSimuladaFrame frame,long idUsuario, AlertDialog dialog) {
		mContext = context;
		this.to = to;
		this.frame = frame;
		this.idUsuario = idUsuario;
		this.crto = crto;
		this.dialog = dialog;
		// Runs last so every field it reads, including those captured by the click listeners, is
		// already set.
		initGUI();
	}

	public LinearLayout getLayout(){
		return raiz;
	}

	@SuppressWarnings("deprecation")
	public void initGUI() {
		// Vertical white root holding the title and, below it, the scroll view; getLayout returns
		// it to be placed in a dialog.
		raiz = new LinearLayout(mContext);
		raiz.setPadding(8, 8, 8, 8);
		raiz.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT));
		raiz.setBackgroundColor(Color.WHITE);
		raiz.setOrientation(LinearLayout.VERTICAL);
		
		WsLabel lblTituo = new WsLabel(mContext,"standard.rota.selecione.uma.opcao");
		lblTituo.setPadding(8, 8, 0, 16);
		lblTituo.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);

		raiz.addView(lblTituo, new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT));

		WsLinearLayout layoutToScroll = new WsLinearLayout(mContext);
		layoutToScroll.setPadding(8, 0, 0, 0);
		layoutToScroll.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT));
		layoutToScroll.setBackgroundColor(Color.WHITE);
		layoutToScroll.setOrientation(LinearLayout.VERTICAL);

		WsLinearLayout layoutCliente = new WsLinearLayout(mContext);
		layoutCliente.setPadding(0, 0, 0, 16);
		layoutCliente.setOrientation(LinearLayout.VERTICAL);

		WsLabel labelNomeCliente = new WsLabel(mContext);
		labelNomeCliente.setTypeface(null, Typeface.NORMAL);
		labelNomeCliente.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		labelNomeCliente.setText(to.getParceiro());
		layoutCliente.addViewMatchWrap(labelNomeCliente);

		// The type must be non-null, since equalsIgnoreCase is called on it; only "PJ" clients get
		// the extra trade-name line, with a fallback message when the name is absent.
		String tipo = to.getTipoParceiro();
		if ( tipo.equalsIgnoreCase("PJ") ) {
			WsLabel labelNomeFantasia = new WsLabel(mContext);
			labelNomeFantasia.setText((to.getFantasia() != null )?to.getFantasia():AppMessages.get("rota.nome.fantasia.nao.cadastrado"));
			labelNomeFantasia.setTypeface(null, Typeface.NORMAL);
			labelNomeFantasia.setTextSize(TypedValue.COMPLEX_UNIT_PX,WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
			labelNomeFantasia.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
			layoutCliente.addViewMatchWrap(labelNomeFantasia);
		}

		WsLabel labelMatricula = new WsLabel(mContext);
		String labelMatriculaText;
		// Shows the registration prefixed by its label, or a "not registered" message when it is
		// null.
		if(to.getMatricula() != null ){
			labelMatriculaText = AppMessages.get("matricula") + " " + to.getMatricula();
		}else{
			labelMatriculaText = AppMessages.get("rota.matricula.nao.cadastrado");
		}
		labelMatricula.setText(labelMatriculaText);
		labelMatricula.setTypeface(null, Typeface.NORMAL);
		labelMatricula.setTextSize(TypedValue.COMPLEX_UNIT_PX,WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
		labelMatricula.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		layoutCliente.addViewMatchWrap(labelMatricula);

		WsLabel labelLocal = new WsLabel(mContext);
		labelLocal.setText(to.getEndereco());
		labelLocal.setTypeface(null, Typeface.NORMAL);
		labelLocal.setTextSize(TypedValue.COMPLEX_UNIT_PX,WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
		labelLocal.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		layoutCliente.addViewMatchWrap(labelLocal);

		WsLabel distancia = new WsLabel(mContext);
		distancia.setTypeface(null, Typeface.NORMAL);
		distancia.setTextSize(TypedValue.COMPLEX_UNIT_PX,WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
		distancia.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);

		Gps gps = new Gps(mContext);

		// When no location is available the distance label is still added but left without text.
		Location myLocation = frame.getMyLocation();  
		   if (myLocation != null) {
				double lat = myLocation.getLatitude();
				double lon = myLocation.getLongitude();
				
				// A 0,0 fix is taken as location being off, so the label says so instead of
				// computing a distance.
				if(lat == 0 && lon == 0){
					distancia.setText(AppMessages.get("standard.rota.distancia.aproximada") + " " + AppMessages.get("standard.rota.localizacao.desativada")); 
				}else{ 
					float dist = gps.distanciaLinhaReta(lat, lon, to.getLatitude().doubleValue(), to.getLongitude().doubleValue());
					String distanciaString = "";
					
					// Up to 1000 m the value is shown in whole metres, truncated by the int cast;
					// above that it is shown in kilometres with no decimals, so 2600 m becomes 2.6
					// and is formatted as "3" km.
					if(dist <= 1000){
						distanciaString = (int)dist + " " + AppMessages.get("standard.rota.metros");
					}else{
						float distanciaKm = dist/1000;
						DecimalFormat decimalFormat = new DecimalFormat(); 
						decimalFormat.setMaximumFractionDigits(0); 
						distanciaString = decimalFormat.format(distanciaKm) + " " + AppMessages.get("simbolo.km");
					}
					
					distancia.setText(AppMessages.get("standard.rota.distancia.aproximada") + " " + distanciaString); 
				}
		  }
		layoutCliente.addViewMatchWrap(distancia);
		// Client block goes at index 0 so it stays above the menu added later.
		layoutToScroll.addViewMatchWrap(layoutCliente, 0);

		WsMenu menu = new WsMenu(mContext);

		menu.addItem(R2.drawable.ic_maps_dp24,"standard.rota.navegar.google",new WsContextMenu.OnItemClickListener() {
					@Override
					public void onItemClick() throws Exception {

						// Builds a Google Maps navigation link to the stop's latitude,longitude.
						String urlRota = "google.navigation:q=" + String.valueOf(to.getLatitude()) + 
								"," + String.valueOf(to.getLongitude());
						Intent intent_gmap = new Intent(Intent.ACTION_VIEW,Uri.parse(urlRota));
						intent_gmap.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_NO_ANIMATION);
						// If no installed app resolves the link, the Maps store page is opened
						// instead; in both cases ThreadRotaAtendimento is started for this stop
						// and user.
						if (canHandleIntent(intent_gmap)) {
							RotaV2MapaSimuladaActivity activity = (RotaV2MapaSimuladaActivity) mContext;
							activity.iniciarActivity(intent_gmap, activity);
						

							ThreadRotaAtendimento th = new ThreadRotaAtendimento(to, crto, mContext, idUsuario);
							th.start();
						} else {
							Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.google.android.apps.maps"));
							WsMapActivity activity = (WsMapActivity) mContext;
							activity.iniciarActivity(intent, activity);

							ThreadRotaAtendimento th = new ThreadRotaAtendimento(to, crto, mContext, idUsuario);
							th.start();
						}

					}
				});

		menu.addItem(R2.drawable.ic_waze_dp24,"standard.rota.navegar.waze",new WsContextMenu.OnItemClickListener() {
					@Override
					public void onItemClick() throws Exception {

						// Waze deep link with the stop's coordinates and navigate=yes so driving
						// starts at once.
						String urlRota = "waze://?ll=" + String.valueOf(to.getLatitude()) +"," + 
								String.valueOf(to.getLongitude()) + "&navigate=yes";
						Intent intent_gmap = new Intent(Intent.ACTION_VIEW,Uri.parse(urlRota));
					 
						intent_gmap.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_NO_ANIMATION);
						// Same pattern as the Maps item: open Waze if it resolves, else its store
						// page, then start ThreadRotaAtendimento either way.
						if (canHandleIntent(intent_gmap)) {
							RotaV2MapaSimuladaActivity activity = (RotaV2MapaSimuladaActivity) mContext;
							activity.iniciarActivity(intent_gmap, activity);
							ThreadRotaAtendimento th = new ThreadRotaAtendimento(to, crto, mContext, idUsuario);
							th.start();
						} else {
							Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.waze"));
							WsMapActivity activity = (WsMapActivity) mContext;
							activity.iniciarActivity(intent, activity);

							ThreadRotaAtendimento th = new ThreadRotaAtendimento(to, crto, mContext, idUsuario);
							th.start();
						}

					}
				});
		

		
		// The service item is left out only when the PROMOTORES profile is on and VENDA is off;
		// every other profile combination shows it.
		if(Profiles.PROMOTORES.isActive() && !Profiles.VENDA.isActive()){
			//Nada a fazer. Opcao de atendimento removida do app.
		}else{
			menu.addItem(R2.drawable.ic_mono_visao_360_dp24,"standard.rota.visao.titulo",new WsContextMenu.OnItemClickListener() {
				@Override
				public void onItemClick() throws Exception {
					// Route keys go both inside the ROTA map and as separate extras, and the unit
					// id is always sent as 0.
					Intent i = new Intent(mContext,AtendimentoActivity.class);
					HashMap<String,Long> parametros = new HashMap<String,Long>();
					Long idUnidade = 0l;
					Long idCliente = to.getIdParceiro();
					Long idLocal = to.getIdLocal();
					Long idRota = to.getIdRota();
					Long ordem = to.getOrdem();
					parametros.put("IDROTA", idRota);
					parametros.put("ORDEM", ordem);
					parametros.put("IDLOCAL", idLocal);
					parametros.put("IDPARCEIRO", idCliente);
					parametros.put("ESTADO", to.getEstado());
					
					
					// A stop already justified cannot be served, so an info dialog is shown and no
					// screen is opened.
					if(to.getEstado() == RotaLocalTO.JUSTIFICADO){
						WsDialog.showInfoDialog(AppMessages.get("standard.rota.cliente.atendido.validacao"));
					}else{
						i.putExtra("ROTA", parametros);
						i.putExtra("IDCLIENTE", idCliente);
						i.putExtra("IDUSUARIO",idUsuario);
						i.putExtra("IDLOCAL",idLocal);
						i.putExtra("IDUNIDADE", idUnidade);
						i.putExtra("ESTADO",to.getEstado());
						
						if (dialog != null && dialog.isShowing()) {
							dialog.cancel();
						}
						
						((RotaV2MapaSimuladaActivity) mContext).startActivityForResult(i,1518);
					}

				}
			});
		}
		
		((RotaV2MapaSimuladaActivity) mContext).getTipoRota();
		
		menu.addItem(R2.drawable.ic_mono_justificar_dp24,"standard.rota.justificar",new WsContextMenu.OnItemClickListener() {
					@Override
					public void onItemClick() throws Exception {
						Intent i = new Intent(mContext,RotaJustificativaActivity.class);
						Long idRota = to.getIdRota();
						Long idLocal = to.getIdLocal();
						Long ordem = to.getOrdem();
						String parceiro = to.getParceiro();
						Long idParceiro = to.getIdParceiro();

						// Mirror of the service check: a stop already served cannot be justified.
						if(to.getEstado() == RotaLocalTO.ATENDIDO){
							WsDialog.showInfoDialog(AppMessages.get("standard.rota.cliente.justificado.validacao"));
						}else{
							i.putExtra("IDROTA",idRota);
							i.putExtra("IDLOCAL",idLocal);
							i.putExtra("ORDEM",ordem);
							i.putExtra("PARCEIRO",parceiro);
							i.putExtra("IDPARCEIRO",idParceiro);
							
							if (dialog != null && dialog.isShowing()) {
								dialog.cancel();
							}
							RotaV2MapaSimuladaActivity activity = (RotaV2MapaSimuladaActivity) mContext;
							// Opened through iniciarActivity, unlike the service screen, so no
							// result comes back here.
							activity.iniciarActivity(i, activity);
						}

					}
				});

		layoutToScroll.addView(menu);

		// Client block and menu share one scroll view so long menus stay reachable on small
		// screens.
		ScrollView scroll = new ScrollView(mContext);
		scroll.addView(layoutToScroll);

		raiz.addView(scroll);
	}
	
	/**
	 * Returns false both when the client is inactive and when looking it up throws, after the
	 * error is handled.
	 */
	public boolean isParceiroAtivo() {
		try {
			return getClienteFacade().isParceiroAtivo();
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
			return false;
		}
	}

	/**
	 * Created on first use, with this stop's client selected, as ThreadRotaAtendimento does.
	 */
	private IClienteFacade getClienteFacade() throws Exception {
		if (clienteFacade == null) {
			IClienteFacade facade = ServiceManager.get(IClienteFacadeFactory.class).create(idUsuario);
			facade.selecionarCliente(to.getIdParceiro());
			clienteFacade = facade;
		}
		return clienteFacade;
	}

	/**
	 * Asks the facade for the given location; any failure is handled and reported as inactive.
	 */
	public boolean isLocalAtivo(long idLocal) {
		boolean localAtivo = false;
		try {
			localAtivo = getClienteFacade().isLocalAtivo(idLocal);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
		return localAtivo;
	}

	/**
	 * Reads a system parameter and allows inactive clients or locations only when it is exactly
	 * "1"; missing, other values or an exception give false.
	 */
	public boolean isPermiteClienteOuLocalInativo() {
		boolean result = false;
		try {
			String isPermitido = ServiceManager.get(IGetParam.class).getString("sim3g.atendimento.idnPermiteClienteOuLocalInativo");
			result =  ((isPermitido != null) && isPermitido.equals("1"));
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return result;
	}

	/**
	 * Vertical list of clickable rows, each a single label with a leading icon.
	 */
	public static class WsMenu extends WsLinearLayout {

		private Context context;

		public WsMenu(Context context) {
			super(context);
			this.context = context;
			setOrientation(LinearLayout.VERTICAL);
		}

		public void addItem(int icon, String text,final WsContextMenu.OnItemClickListener onItemClickListener) {
			
			// Wraps the item listener so any Throwable it throws is printed and passed to the
			// app's handler instead of escaping the click callback.
			final View.OnClickListener clickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						onItemClickListener.onItemClick();
					} catch (Throwable e) {
						e.printStackTrace();
						AndroidExceptionHandler.handle(e);
					}
				}
			};
			
			WsLinearLayout mLinhaUm = new WsLinearLayout(context);
			mLinhaUm.setGravity(Gravity.CENTER_VERTICAL);
			// The same listener is set on both the row and its label, so a tap anywhere on the row
			// runs the action once.
			mLinhaUm.setOnClickListener(clickListener);

			WsLabel lbl = new WsLabel(context,text);

			// Paddings of 16 and 32 are converted through calculaPixels; 32 separates the icon
			// from the text.
			int padding_16 = WsAndroidViewConfiguration.calculaPixels(16);
			int padding_32 = WsAndroidViewConfiguration.calculaPixels(32);

			lbl.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
			lbl.setGravity(Gravity.CENTER_VERTICAL);
			// Text is kept to one line and cut with an ellipsis at the end when it is too long.
			lbl.setEllipsize(TextUtils.TruncateAt.END);
			lbl.setSingleLine();
			lbl.setCompoundDrawablePadding(padding_32);

			// Tablets get the large text size, other devices the medium one.
			if(WsAndroidViewConfiguration.isTablet()) {
				lbl.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
			}else{
				lbl.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			}

			lbl.setOnClickListener(clickListener);
			lbl.setPadding(padding_16, padding_16, padding_16, padding_16);
			lbl.setTypeface(null, Typeface.NORMAL);

			mLinhaUm.addViewMatchWrap(lbl,0);

			// Each new row is inserted at index 1.
			this.addViewWrapMatch(mLinhaUm, 1);

		}
	}
	
	/**
	 * True when at least one activity matches the intent under MATCH_DEFAULT_ONLY, which is what
	 * an implicit ACTION_VIEW start needs; the navigation items use it to choose between the app
	 * and its store page.
	 */
	public boolean canHandleIntent(Intent intent){
		List<ResolveInfo> activities = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return activities.size() > 0;
	}
	
	
}
