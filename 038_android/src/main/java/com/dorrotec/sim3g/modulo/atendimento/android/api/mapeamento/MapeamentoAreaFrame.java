/*
 * Builds the two-tab area mapping screen for MapeamentoAreaActivity: a sketch tab with a GPS
 * button and a sub-area tab with a list and an add button. It also holds the Local, its LocalArea
 * and the GPS polygons loaded from the DAO, which the tabs share. The constructor sets the content
 * view before loading data, because atualizaListView fills a list view that the tab setup creates.
 * defineAreasCroqui reloads the local, keeps the area's polygons in pga and pgas and redraws the
 * sketch; mapearArea sends pga's points to GPSActivity, whose result the activity saves before
 * calling atualizaCroqui.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.mapeamento;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TabHost;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;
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
import com.dorrotec.sim3g.modulo.atendimento.android.api.areafixa.subarea.SubAreaActivity;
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

@SuppressWarnings("unchecked")
public class MapeamentoAreaFrame
{
    /**
     * Recreated each time criaTabCroqui runs; defineAreasCroqui adds it under the sketch.
     */
    private WsButton    					btnMapeamento;
    private LinearLayout 					lytRaiz;
    MapeamentoAreaActivity activity;

    /**
     * Built in criaTabSubArea during tab setup, so it exists before the constructor calls
     * atualizaListView.
     */
    private SubAreasListView				listView;
    
	/**
	 * Main polygon of the area; its points and colour are what getPontos sends to the GPS screen,
	 * and while it is null an empty point list is sent.
	 */
	private PontoGpsArea pga;
    /**
     * Polygon from getPontoGpsAreaSede; it is drawn on the sketch but not sent to the GPS screen.
     */
    private PontoGpsArea pgas;
    private Local 	local;
    /**
     * Replaced by a new view on every defineAreasCroqui call.
     */
    ProjetoAgricolaCroquiView croqui;
    
    private LinearLayout root;
    /**
     * Either the area found for the local or an unsaved one from novoAction; gravarAreaFixa
     * replaces it through setLocalArea after saving.
     */
    private LocalArea localArea;
    
    public MapeamentoAreaFrame(MapeamentoAreaActivity activity) throws Exception
    {
    	this.activity = activity;
    	// The view is set first because atualizaListView writes into listView, which
    	// inicializaTela creates.
    	activity.setContentView(inicializaTela(activity));
    	atualizaLocal();
    	atualizaListView();
    }
    
    public void atualizaListView() throws Exception{
    	if (this.local != null)
		{
			this.localArea = ObtemLocalAreaPorLocalBO.getLocalArea(this.local);
			
			Context contexto = new Context();
	    	
	    	// More than one area for the local shows a warning that finishes the activity when
	    	// confirmed; loading carries on meanwhile with the area returned above.
	    	if (this.local.getLocalAreaList() != null && this.local.getLocalAreaList().size() > 1)
			{
	    		WsDialog.showAvisoDialog(activity, "Um local somente pode ter um localArea, neste caso existem "+this.local.getLocalAreaList().size()+".",new DialogOnClickListener()
	    		{
					@Override
					public void onClickHandler(DialogInterface dialog, int which) throws Exception
					{
						activity.finish();
					}
				});
			}
	    	
	    	// With no stored area an unsaved one is built, so the add button has an area for
	    	// gravarAreaFixa to save.
	    	if (this.localArea == null)
			{
	    		this.localArea = novoAction(contexto);
			}
	    	contexto.set(LocalArea.class.getSimpleName().toUpperCase(), this.localArea);
	    	
	    	List<LocalAreaSubArea> localAreaSubAreaList;
			if (this.localArea != null)
			{
				ILocalAreaSubAreaDAO dao = (ILocalAreaSubAreaDAO) DAOFactory.getDao(LocalAreaSubArea.class);
				localAreaSubAreaList = dao.buscaPorLocalArea(this.localArea);
			}
			else
			{
				localAreaSubAreaList = new ArrayList<LocalAreaSubArea>(0);
			}
			
			List<LocalAreaSubAreaTO> listaTO = this.localAreaSubAreatoTO(localAreaSubAreaList);
			listView.atualizaLista(listaTO);
			listView.invalidate();
		}
    }
    
    /**
     * Builds a LocalArea for the current local whose area unit is the entity that
     * BuscaEntidadeUnicaBO places under "UNIDADEMEDIDA"; the context passed in is the caller's, so
     * the unit stays in it.
     */
    public LocalArea novoAction(Context contexto) throws Exception
	{
    	LocalArea localArea = new LocalArea();
    	localArea.setLocal(this.local);
    	BuscaEntidadeUnicaBO buscaUnidadeMedida = new BuscaEntidadeUnicaBO("UNIDADEMEDIDALIST", "UNIDADEMEDIDA");
		buscaUnidadeMedida.execute(contexto);
		localArea.setUnidadeMedidaArea((UnidadeMedida) contexto.getUnsafe("UNIDADEMEDIDA"));

	    return localArea;
	}
    
	/**
	 * @return the localArea
	 */
	public LocalArea getLocalArea()
	{
		return localArea;
	}

	/**
	 * @param localArea the localArea to set
	 */
	protected void setLocalArea(LocalArea localArea)
	{
		this.localArea = localArea;
	}
    
	/**
	 * A null or empty list gives an empty list, so the list view is cleared rather than left with
	 * old rows.
	 */
	private List<LocalAreaSubAreaTO> localAreaSubAreatoTO(List<LocalAreaSubArea> lista)
	{
		ArrayList<LocalAreaSubAreaTO> temp = new ArrayList<LocalAreaSubAreaTO>();

		if (lista != null && lista.size() != 0)
		{
			String s;
			for (LocalAreaSubArea lasa : lista)
			{
				// A sub-area with no tipoArea is shown with an empty type description.
				s = lasa.getTipoArea() != null ? lasa.getTipoArea().getDescricao() : new String();
				temp.add(new LocalAreaSubAreaTO(lasa.getIdLocalAreaSubArea(), s, lasa.getDescricao(), lasa.getTamanhoArea()));
			}
		}

		return temp;
	}
    
    private ViewGroup inicializaTela(Activity activity)
    {
    	LinearLayout raiz = new LinearLayout(activity);

		raiz.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		raiz.setBackgroundColor(Color.WHITE);
		raiz.setOrientation(LinearLayout.VERTICAL);

		raiz.addView(criaTab(activity));

		return raiz;
    }
    
    private ViewGroup criaTab(Activity activity)
	{
		LinearLayout panel = new LinearLayout(activity);

		panel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		panel.setBackgroundColor(Color.WHITE);


		// The TabHost is built in code, so its TabWidget and FrameLayout must carry
		// android.R.id.tabs and android.R.id.tabcontent before setup(), which looks them up by
		// these ids and must run before addTab.
		TabHost tabHost = new TabHost(activity.getApplicationContext(), null);
		tabHost.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));

		TabWidget tabWidget = new TabWidget(activity.getApplicationContext());
		tabWidget.setId(android.R.id.tabs);
		tabHost.addView(tabWidget, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));

		FrameLayout frameLayout = new FrameLayout(activity.getApplicationContext());
		frameLayout.setId(android.R.id.tabcontent);
		// TabHost is a FrameLayout, so its children overlap; the top padding keeps tab content
		// below the tab strip.
		frameLayout.setPadding(0, WsAndroidViewConfiguration.TAMANHO_TABS_NORMAL, 0, 0);

		tabHost.addView(frameLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
		tabHost.setup();
		
		//Aba Croqui************************************
		TabSpec tabChild2 = tabHost.newTabSpec("Child_2");
		tabChild2.setIndicator(AppMessages.get("areafixa.aba.croqui"), activity.getResources().getDrawable(R2.drawable.croqui));

		// The sketch content is built only when the TabHost asks this factory for it.
		tabChild2.setContent(new TabContentFactory()
		{
			@Override
			public View createTabContent(String tag)
			{
				return criaTabCroqui();
			}
		});

		tabHost.addTab(tabChild2);
		
		// The sub-area view is built here rather than in its factory, so listView exists even if
		// that tab is never opened.
		View criaTabSubArea = criaTabSubArea();
		
		
		//Aba áreas*******************************************************
		TabSpec tabChild3 = tabHost.newTabSpec("Child_3");
		tabChild3.setIndicator(AppMessages.get("areafixa.aba.areas"), activity.getResources().getDrawable(R2.drawable.ic_area_clonar));

		tabChild3.setContent(new TabContentFactory()
		{
			@Override
			public View createTabContent(String tag)
			{
				return criaTabSubArea;
			}
		});

		tabHost.addTab(tabChild3);
		
		panel.addView(tabHost);

		return panel;
	}
    
    /**
	 * Cria a aba croqui, adicionando a view.
	 */
    protected View criaTabCroqui()
	{
		// A new layout on each call; if defineAreasCroqui fails, the error is shown and this
		// layout is returned empty.
		lytRaiz = new LinearLayout(activity);
		lytRaiz.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		lytRaiz.setOrientation(LinearLayout.VERTICAL);
		lytRaiz.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		btnMapeamento = new WsButton(activity);
		btnMapeamento.setText(AppMessages.get("areafixa.subarea.button.gps"));
		btnMapeamento.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_gps, 0, 0, 0);
		btnMapeamento.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0.0f));
		
		btnMapeamento.setOnClickListener(new OnClickListener(){
			@Override
			public void onClickHandler(View view) throws Exception
			{
				MapeamentoAreaFrame.this.mapearArea();
			}
		});
		
		try
		{
			defineAreasCroqui();
		}
		catch (Exception e)
		{
			AndroidExceptionHandler.handle(e);
		}
		
		
		
		return lytRaiz;
	}
    
    
    /**
	 * Prepara o View do Croqui
	 */
	public void defineAreasCroqui() throws Exception
	{
		// A fresh sketch view each time; the old one is dropped by removeAllViews below.
		croqui = new ProjetoAgricolaCroquiView(activity, true, true);
		croqui.setLayoutParams((new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.0f)));
		// The local is read again by PK so that points committed in onActivityResult appear in the
		// sketch.
		Local lTemp = (Local) DAOFactory.getDao(Local.class).findByPk(activity.getIdLocal());
		
		if(lTemp != null && lTemp.getLocalAreaList() != null){
			List<LocalArea> localAreaList = lTemp.getLocalAreaList();
			// The total area is shown only when the local has exactly one area.
			if (localAreaList != null && localAreaList.size() == 1)
			{
				BigDecimal tamanhoArea = localAreaList.get(0).getTamanhoArea();
				croqui.setSomaArea(tamanhoArea);
			}
		}
		
		this.atualizaLocal();

		if (lTemp != null && lTemp.getLocalAreaList() != null)
		{
			Context contexto = new Context();
			contexto.set(Local.class.getSimpleName().toUpperCase(), this.local);


			ILocalAreaDAO dao = (ILocalAreaDAO) DAOFactory.getDao(LocalArea.class);
			// When an area is found its two polygons are stored for getPontos and drawn on the
			// sketch.
			LocalArea localArea = dao.busca(lTemp);
			if (localArea != null)
			{
				this.pga = localArea.getPontoGpsArea();
				this.pgas = localArea.getPontoGpsAreaSede();

				croqui.add(this.pga);
				croqui.add(this.pgas);
			}
		}

		// Clearing first lets repeated calls from atualizaCroqui replace the sketch and button
		// instead of stacking them.
		lytRaiz.removeAllViews();
		
		lytRaiz.addView(croqui);
		lytRaiz.addView(btnMapeamento);
		
		lytRaiz.invalidate();
	}



	
	/**
	 * Atualiza o local com a versão mais nova.
	 */
	private void atualizaLocal()
	{
		try
		{
			// On a DAOException the previous local is kept, which is null on the first call, and
			// atualizaListView then does nothing.
			this.local = (Local) DAOFactory.getDao(Local.class).findByPk(activity.getIdLocal());
		}
		catch (DAOException e)
		{
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * Realiza o clique no botão para inicialização do GPS
	 */
	public void mapearArea()
	{

		try
		{
			// An idLocal of 0 means the activity got no local, so the alert is shown and the GPS
			// screen is not opened.
			if (activity.getIdLocal() != 0)
			{
				HashMap<String, Object> parametros = new HashMap<String, Object>();
				ArrayList<PontoGPSTOParcelable> listaPontoParcel = new ArrayList<PontoGPSTOParcelable>();
				PontoGPSTOParcelable p;
				
				// Each point is copied field by field into a parcelable and sent under "PONTOS",
				// with its key holding the stored PK as text.
				PontoGpsAreaTO mapeamentoLocal = this.getPontos();
				ArrayList<PontoGpsTO> pontos = mapeamentoLocal.getPontos();
				
				if (pontos != null && pontos.size() > 0)
				{
					for (PontoGpsTO ponto : pontos)
					{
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
				
				// "PONTOS" is put only when there are points and "COR" only when the colour is
				// non-empty, so the GPS screen can tell a new mapping from an edit.
				if(mapeamentoLocal.getCor() != null && mapeamentoLocal.getCor().length() > 0){
					parametros.put("COR", mapeamentoLocal.getCor());
				}
				
				// The result comes back to MapeamentoAreaActivity.onActivityResult, which checks
				// for this same request code.
				activity.iniciarActivityForResult(GPSActivity.class.getName(), parametros, 1038);

			}
			else
			{
				WsDialog.showAvisoDialog(activity, AppMessages.get("atendimento.local.alerta"));
			}
		}
		catch (Throwable e)
		{
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * Converts pga for the GPS screen: without pga the colour is null and the list empty;
	 * otherwise each PontoGps becomes a TO with its BigDecimal coordinates as doubles and its PK
	 * as key, e.g. PK 42 gives "42".
	 */
	public PontoGpsAreaTO getPontos()
	{
		PontoGpsAreaTO to;

		if (this.pga == null)
		{
			to = new PontoGpsAreaTO(null, new ArrayList<PontoGpsTO>());
		}
		else
		{
			List<PontoGps> lista = this.pga.getPontoGpsList();
			ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>();
			PontoGpsTO ponto;

			for (PontoGps p : lista)
			{
				ponto = new PontoGpsTO();
				ponto.setAltitude(p.getAltitude().doubleValue());
				ponto.setChave(p.getPK() + "");
				ponto.setLatitude(p.getLatitude().doubleValue());
				ponto.setLongitude(p.getLongitude().doubleValue());
				ponto.setOrdem(p.getOrdemPonto());
				pontos.add(ponto);
			}

			to = new PontoGpsAreaTO(this.pga.getCorAreaMapeada(), pontos);
		}

		return to;
	}
	
	private View criaTabSubArea(){
		root = new LinearLayout(activity);
		root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		WsButton btnAdicionarSubArea = new WsButton(activity);
		btnAdicionarSubArea.setText(AppMessages.get("button.adicionar"));
		btnAdicionarSubArea.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_adicionar, 0, 0, 0);
		btnAdicionarSubArea.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClickHandler(View view) throws Exception
			{
				// The area is saved first, so the id sent under IDLOCALAREA is a stored PK rather
				// than 0.
				activity.gravarAreaFixa();
				
				HashMap<String, Object> dados = new HashMap<String, Object>();
				dados.put(MapeamentoAreaActivity.IDUSUARIO, activity.getIdUsuario());
				dados.put(MapeamentoAreaActivity.IDLOCAL, activity.getIdLocal());
				dados.put(MapeamentoAreaActivity.IDLOCALAREA, activity.getIdLocalArea());
				
				activity.iniciarActivity(SubAreaActivity.class.getName(), dados);
			}
		});
		
		
		LinearLayout lytList = new LinearLayout(activity);
		lytList.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		// Weight 1 lets the list take the free height while the button row, with weight 0, stays
		// at the bottom.
		lytList.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1.0f));
		
		LinearLayout lytBtn = new LinearLayout(activity);
		lytBtn.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		lytBtn.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0.0f));
		lytBtn.setGravity(Gravity.BOTTOM);

		btnAdicionarSubArea.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0.0f));
		
		listView = new SubAreasListView(activity);
		listView.setCacheColorHint(Color.TRANSPARENT);

		lytList.addView(listView, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		
		root.addView(lytList);
		lytBtn.addView(btnAdicionarSubArea);
		root.addView(lytBtn);

		return root;
	}
	
	/**
	 * Called after the GPS result is committed and on resume, so the sketch is rebuilt from stored
	 * data.
	 */
	public void atualizaCroqui() throws Exception{
		this.defineAreasCroqui();
		croqui.invalidate();
	}
}
