/*
 * Builds and refreshes the two-tab UI of the mapping activity. The sketch tab draws the local's
 * stored GPS outlines and has a button that opens the GPS screen. The sub-area tab lists the
 * LocalArea's sub-areas and has a button to add one. All data is read through the DAOs using the
 * ids the activity holds, and the fields local, localArea, pga and pgas are shared between loading
 * and the button actions. The activity calls atualizaListView and atualizaCroqui again on resume
 * and after a GPS result.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.mapeamento;

import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.ProjetoAgricolaCroquiView;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadeUnicaBO;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalAreaDAO;
import com.dorrotec.sim3g.dao.api.ILocalAreaSubAreaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.areafixa.subarea.SubAreaActivity;
import com.dorrotec.sim3g.modulo.gps.android.api.GPSActivity;
import com.dorrotec.sim3g.modulo.gps.android.api.PontoGPSTOParcelable;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsAreaTO;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.ObtemLocalAreaPorLocalBO;
import com.dorrotec.util.api.AppMessages;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapeamentoAreaFrame {

	private Local local;

	private SubAreasListView	listView;

	/**
	 * pga and pgas hold the PontoGpsArea and PontoGpsAreaSede of the stored LocalArea.
	 * defineAreasCroqui sets both and draws them on the sketch; getPontos builds the GPS screen's
	 * input from pga only.
	 */
	private PontoGpsArea		pga;
	private PontoGpsArea		pgas;
	
	private LinearLayout		root;

	/**
	 * The LocalArea being edited. atualizaListView loads it or has novoAction build an unsaved
	 * one, and setLocalArea replaces it with the saved instance.
	 */
	private LocalArea			localArea;
	
	MapeamentoAreaActivity activity;

	public MapeamentoAreaFrame(MapeamentoAreaActivity activity_) throws Exception {
		
		this.activity = activity_;
		
		// The layout must be set first. Building the tabs creates the sub-area tab eagerly, and
		// with it listView, which atualizaListView below writes to.
		this.activity.setContentView(inicializaTela(this.activity));
		
		this.atualizaLocal();
		atualizaListView();
	}

	public void atualizaListView() throws Exception {
		
		// Does nothing while local is null, e.g. when no Local exists for the activity's idLocal.
		if(local != null){
			localArea = ObtemLocalAreaPorLocalBO.getLocalArea(local);
			
			
			Context contexto = new Context();
			
			if(local.getLocalAreaList() != null){
				// A local with more than one LocalArea gets a warning that closes the screen when
				// dismissed. Until then the refresh below still runs.
				if(local.getLocalAreaList().size() > 1){
					
					
					WsDialog.showAvisoDialog(activity, "Um local somente pode ter um localArea, neste caso existem " + local.getLocalAreaList().size() + ".", new DialogOnClickListener() {
						@Override
						public void onClickHandler( DialogInterface dialog, int which ) throws Exception
						{
							activity.finish();
						}
					});
					
				}
			}
			
			// With no stored LocalArea, a new unsaved one is created. The sub-area query then runs
			// against it, and the add button has something for gravarAreaFixa to save.
			if(localArea == null){
				localArea = novoAction(contexto);
			}
			
			contexto.set("LOCALAREA", localArea);
		
			List<LocalAreaSubArea> localAreaSubAreaList;
			
			if ( localArea != null )
			{
				ILocalAreaSubAreaDAO dao = (ILocalAreaSubAreaDAO) DAOFactory.getDao( LocalAreaSubArea.class );
				localAreaSubAreaList = dao.buscaPorLocalArea( localArea );
			}
			else
			{
				localAreaSubAreaList = new ArrayList<LocalAreaSubArea>( 0 );
			}
			
			List<LocalAreaSubAreaTO> listaTO = localAreaSubAreatoTO(localAreaSubAreaList);
			this.listView.atualizaLista(listaTO);
			this.listView.invalidate();
		}
	}

	/**
	 * Builds an unsaved LocalArea for the current local. Its area unit is the single UNIDADEMEDIDA
	 * looked up into the given Context. The caller persists it later through gravarAreaFixa.
	 */
	public LocalArea novoAction(Context contexto) throws Exception {
		LocalArea localArea = new LocalArea();
		localArea.setLocal(this.local);
		
		new BuscaEntidadeUnicaBO("UNIDADEMEDIDALIST","UNIDADEMEDIDA").execute(contexto); //$NON-NLS-1$ //$NON-NLS-2$
		
		UnidadeMedida unidadeGps = (UnidadeMedida) contexto.getUnsafe("UNIDADEMEDIDA" );
		
		localArea.setUnidadeMedidaArea(unidadeGps);
		
		return localArea;
	}

	public LocalArea getLocalArea()
	{
		return this.localArea;
	}
	
	protected void setLocalArea(LocalArea localArea)
	{
		this.localArea = localArea;
		
	}
	
	private List<LocalAreaSubAreaTO> localAreaSubAreatoTO(List<LocalAreaSubArea> lista)
	{
		List<LocalAreaSubAreaTO> temp = new ArrayList<LocalAreaSubAreaTO>();
		
		// A null or empty list gives an empty, non-null result, so the list view is still cleared.
		if(lista != null && lista.size() != 0)
		{
			LocalAreaSubAreaTO localAreaSubAreaTO;
			
			for(LocalAreaSubArea lasa : lista)
			{
				String s;
				
				// A sub-area without a type is listed with an empty type description.
				if (lasa.getTipoArea() != null)
				{
					s = lasa.getTipoArea().getDescricao();
				}
				else
				{
					s = new String();
				}
				
				localAreaSubAreaTO =  new LocalAreaSubAreaTO(lasa.getIdLocalAreaSubArea(), s, lasa.getDescricao(), lasa.getTamanhoArea());
				
				temp.add( localAreaSubAreaTO );
			}
		}
		
		return temp;
	}
	
	private ViewGroup inicializaTela(Activity activity) {
		LinearLayout raiz = new LinearLayout(activity);
		raiz.setLayoutParams(new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ));
		raiz.setBackgroundColor(Color.WHITE);
		raiz.setOrientation(LinearLayout.VERTICAL);

		raiz.addView(criaTab(activity));
		
		return raiz;
	}

	private ViewGroup criaTab(Activity activity) {
		LinearLayout panel = new LinearLayout(activity);
		panel.setLayoutParams(new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ));
		panel.setBackgroundColor(Color.WHITE);

		// The TabHost is built without XML, so its tab bar and content frame need the
		// android.R.id.tabs and android.R.id.tabcontent ids that setup() looks up.
		TabHost tabHost = new TabHost(activity.getApplicationContext(), null);
		tabHost.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT ));

		TabWidget tabWidget = new TabWidget(activity.getApplicationContext());
		tabWidget.setId(android.R.id.tabs);
		tabHost.addView(tabWidget, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ));

		FrameLayout frameLayout = new FrameLayout(activity.getApplicationContext());
		frameLayout.setId(android.R.id.tabcontent);
		// TabHost stacks its children like a FrameLayout, so this top padding keeps tab content
		// from lying under the tab bar.
		frameLayout.setPadding(0, WsAndroidViewConfiguration.TAMANHO_TABS_NORMAL, 0, 0);
		tabHost.addView(frameLayout, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT ));

		tabHost.setup();

		// Definir a tab
		TabHost.TabSpec tabChild2 = tabHost.newTabSpec("Child_2");
		tabChild2.setIndicator(AppMessages.get("areafixa.aba.croqui"), activity.getResources().getDrawable(R2.drawable.croqui));
		// The first tab added becomes the current one, so this factory runs during addTab. It
		// creates lytRaiz and the sketch, which atualizaCroqui later rebuilds.
		tabChild2.setContent(new TabHost.TabContentFactory() {

			@Override
			public View createTabContent(String tag) {
				return criaTabCroqui();
			}
		});
		tabHost.addTab(tabChild2);
		
		// Definir a tab
		final View criaTabSubArea = criaTabSubArea();
		TabHost.TabSpec tabChild3 = tabHost.newTabSpec("Child_3");
		tabChild3.setIndicator(AppMessages.get("areafixa.aba.areas"), activity.getResources().getDrawable(R2.drawable.ic_area_clonar));
		tabChild3.setContent(new TabHost.TabContentFactory() {
			
			@Override
			public View createTabContent(String tag) {
				return criaTabSubArea;
			}
		});
		
		tabHost.addTab(tabChild3);

		panel.addView(tabHost);

		return panel;
	}
	
	private LinearLayout lytRaiz;
	
	ProjetoAgricolaCroquiView croqui;

	/**
	 * Builds the sketch tab: a vertical layout whose children are filled by defineAreasCroqui. A
	 * load error is reported, but the layout is still returned so the tab can show.
	 */
	protected View criaTabCroqui() {
		lytRaiz = new LinearLayout(activity);
		lytRaiz.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		lytRaiz.setOrientation(LinearLayout.VERTICAL);
		lytRaiz.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		this.btnMapeamento = new WsButton(this.activity);
		this.btnMapeamento.setText(AppMessages.get("areafixa.subarea.button.gps"));
		this.btnMapeamento.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_gps, 0, 0, 0);
		this.btnMapeamento.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		this.btnMapeamento.setOnClickListener(new OnClickListener() {

			@Override
			public void onClickHandler(View view) throws Exception {
				mapearArea();
			}
		});
		
		try{
			defineAreasCroqui();
		}
		catch(Exception e)
		{
			AndroidExceptionHandler.handle(e);
		}
	
		return lytRaiz;
	}
	
	private WsButton			btnMapeamento;

	/**
	 * Rebuilds the sketch from the database on each call. A new view is created, given the stored
	 * area size when the local has exactly one LocalArea, and loaded with both GPS outlines. It is
	 * then swapped into lytRaiz above the mapping button.
	 */
	public void defineAreasCroqui() throws Exception
	{
		croqui = new ProjetoAgricolaCroquiView(activity, true, true);
		croqui.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		
		Local local = DAOFactory.getDao( Local.class ).findByPk( this.activity.getIdLocal() );
		
		
		if(local != null){
			if(local.getLocalAreaList() != null){
				List<LocalArea> localAreaList = local.getLocalAreaList();
				
				//SE TIVER APENAS UM LOCALAREA, PEGA O TAMANHO AREA DELA PARA ALIMENTAR A SOMA EM AREA
				if(localAreaList != null){
					// With zero or several LocalAreas no total is set; two LocalAreas, for
					// example, leave the sketch's sum unset.
					if(localAreaList.size() == 1){
						BigDecimal tamanhoArea = localAreaList.get(0).getTamanhoArea();
						croqui.setSomaArea(tamanhoArea);
					}
				}
			}
		}
		
		// Reloads the field local, so a later atualizaListView works with the same Local the
		// sketch was built from.
		atualizaLocal();
		
		if(local != null){
			
			if (local.getLocalAreaList() != null){
				Context contexto = new Context();
				
				contexto.set("LOCAL", this.local);
				
				ILocalAreaDAO dao = (ILocalAreaDAO) DAOFactory.getDao( LocalArea.class );
				// The lookup uses the Local loaded in this method. When it returns null, pga and
				// pgas keep their earlier values.
				LocalArea localArea = dao.busca(local);
				if (localArea != null){
					pga = localArea.getPontoGpsArea();
					pgas = localArea.getPontoGpsAreaSede();
					
					croqui.add(pga);
					croqui.add(pgas);
				}
				
				
			}
			
			
		
		}
		// Clearing first keeps repeated refreshes from stacking sketches. The sketch has weight 1
		// and the button weight 0, so the button keeps its natural height below the map.
		lytRaiz.removeAllViews();
		lytRaiz.addView(croqui);
		lytRaiz.addView(btnMapeamento);
		lytRaiz.invalidate();
	}
	
	private void atualizaLocal(){
		try {
			
			this.local = DAOFactory.getDao( Local.class ).findByPk( this.activity.getIdLocal() );
			
		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Opens the GPS screen with the current outline. Its result comes back to the activity's
	 * onActivityResult under request code 1084.
	 */
	public void mapearArea()
	{
		try
		{
			if(activity.getIdLocal() != 0)
			{
				HashMap<String,Object> parametros = new HashMap<String, Object>();
				
				ArrayList<PontoGPSTOParcelable> listaPontoParcel = new ArrayList<PontoGPSTOParcelable>();
				
				PontoGpsAreaTO mapeamentoLocal = this.getPontos();
				
				ArrayList<PontoGpsTO> pontos = mapeamentoLocal.getPontos();
				
				// PONTOS is passed only when there are points, and COR only when the color is
				// non-empty. A local with no outline therefore opens the GPS screen with neither
				// extra.
				if(pontos != null && pontos.size() > 0)
				{
					PontoGPSTOParcelable p;
					
					for (PontoGpsTO ponto : pontos){
						p = new PontoGPSTOParcelable();
						p.setChave(ponto.getChave());
						p.setAltitude(ponto.getAltitude());
						p.setLatitude(ponto.getLatitude());
						p.setLongitude(ponto.getLongitude());
						p.setOrdem(ponto.getOrdem());
						
						listaPontoParcel.add(p);
					}

					parametros.put("PONTOS", listaPontoParcel);
				}
				
				if (mapeamentoLocal.getCor() != null && mapeamentoLocal.getCor().length() > 0){
					parametros.put("COR", mapeamentoLocal.getCor());
				}
				
				activity.iniciarActivityForResult(GPSActivity.class.getName(), parametros, 1084);
			}
			else{
				//pedir para selecionar o LOCAL primeiro
				WsDialog.showAvisoDialog( activity, AppMessages.get("atendimento.local.alerta") );
				
			}
		}
		catch(Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * Converts pga to a transfer object. With no outline, the result has an empty point list and a
	 * null color. Otherwise each stored point is converted in list order with its PK as the string
	 * key, e.g. PK 15 becomes chave "15".
	 */
	public PontoGpsAreaTO getPontos()
	{
		PontoGpsAreaTO to;
		if (pga == null)
		{
			to = new PontoGpsAreaTO(null, new ArrayList<PontoGpsTO>());
		}
		else
		{
			List<PontoGps> lista = pga.getPontoGpsList();
			PontoGpsTO ponto;
			ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>();
			
			for(PontoGps p :lista)
			{
				ponto = new PontoGpsTO();
				ponto.setAltitude(p.getAltitude().doubleValue());
				ponto.setChave("" + p.getPK());
				ponto.setLatitude(p.getLatitude().doubleValue());
				ponto.setLongitude(p.getLongitude().doubleValue());
				ponto.setOrdem(p.getOrdemPonto());
	
				pontos.add(ponto);
			}
			to = new PontoGpsAreaTO(pga.getCorAreaMapeada(), pontos);
		}
		return to;
	}
	
	private View criaTabSubArea() {
		
		root = new LinearLayout(this.activity);
		root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		WsButton btnAdicionarSubArea = new WsButton( this.activity );
		btnAdicionarSubArea.setText(AppMessages.get("button.adicionar"));
		btnAdicionarSubArea.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_adicionar, 0, 0, 0);
		btnAdicionarSubArea.setOnClickListener(new OnClickListener() {

			@Override
			public void onClickHandler(View view) throws Exception {
				// The LocalArea is saved first, so getIdLocalArea passes a real key rather than 0
				// to SubAreaActivity.
				activity.gravarAreaFixa();
				HashMap<String, Object> dados = new HashMap<String, Object>();
				dados.put(MapeamentoAreaActivity.IDUSUARIO, activity.getIdUsuario());
				dados.put(MapeamentoAreaActivity.IDLOCAL, activity.getIdLocal());
				dados.put(MapeamentoAreaActivity.IDLOCALAREA, activity.getIdLocalArea());
				activity.iniciarActivity(SubAreaActivity.class.getName(), dados);
			}
		});
		

		LinearLayout lytList = new LinearLayout( this.activity );
		lytList.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		lytList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));

		LinearLayout lytBtn = new LinearLayout( this.activity );
		lytBtn.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		lytBtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		lytBtn.setGravity(Gravity.BOTTOM);

		btnAdicionarSubArea.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));

		this.listView = new SubAreasListView(activity);
		this.listView.setCacheColorHint(Color.TRANSPARENT);
		// The list takes the remaining height (weight 1 on lytList), while the button row keeps
		// weight 0 at the bottom.
		lytList.addView(this.listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		root.addView(lytList);
		lytBtn.addView(btnAdicionarSubArea);
		root.addView(lytBtn);

		return root;
	}


	/**
	 * Rebuilds and redraws the sketch. It depends on lytRaiz, which the sketch tab created.
	 */
	public void atualizaCroqui() throws Exception {
		defineAreasCroqui();
		croqui.invalidate();
	}
}
