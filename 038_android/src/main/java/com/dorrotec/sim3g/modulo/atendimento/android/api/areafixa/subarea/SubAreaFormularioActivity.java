/*
 * Shows and saves the form for one culture entry of a sub-area. onCreate copies record ids from
 * the intent extras into a map, loads active cultures and technology levels as combo lists, and
 * fills the screen from the shared DadosSubAreaCultura, loading the stored entity first when an
 * existing record id is given. onSaveInstanceState copies widget values back into that shared
 * object so they survive the activity being recreated. gravarSubAreaCultura builds or updates the
 * entity, persists it, clears the shared data and closes the screen. Every BO call writes its
 * result into a Context that the code then reads by key.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.areafixa.subarea;

import android.os.Bundle;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePorClasseEIdBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubAreaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.modulo.areafixa.api.bo.cultura.BuscaCulturaListAtivasBO;
import com.dorrotec.sim3g.modulo.areafixa.api.bo.cultura.BuscaNiveisTecnologicosAtivosBO;
import com.dorrotec.sim3g.validation.api.entity.LocalAreaSubAreaCulturaValidacao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.HashMap;
import java.util.List;

public class SubAreaFormularioActivity extends ClassLoaderActivity {
	
	/**
	 * These keys name both the intent extras and the entries of the dados map.
	 */
	private static String PARAMETRO_ID_USUARIO = "IDUSUARIO";
	private static String PARAMETRO_ID_LOCAL = "IDLOCAL";
	private static String PARAMETRO_ID_LOCAL_AREA = "IDLOCALAREA";
	private static String PARAMETRO_ID_LOCAL_AREA_SUBAREA = "IDLOCALAREASUBAREA";
	private static String PARAMETRO_ID_LOCAL_AREA_SUBAREA_CULTURA = "IDLOCALAREASUBAREACULTURA";
	
    private AndroidHandlerValidation handler;
	
	private DadosSubAreaCultura dadosDaSubAreaCultura;
	
	private SubAreaFormularioFrame tela;
	
	/**
	 * Ids read from the extras, looked up again when saving.
	 */
	private HashMap<String, Long> dados = new HashMap<String, Long>(0);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		handler = new AndroidHandlerValidation();

		// The shared instance keeps values across recreations of this activity, which lets
		// onSaveInstanceState and onCreate hand data to each other.
		dadosDaSubAreaCultura = DadosSubAreaCultura.getInstance();

		setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("areafixa.subareacultura.titulo"));
		
		Long idLocalAreaSubAreaCultura = null;
		
        Bundle extras = getIntent().getExtras();
        
        if (extras != null) {
        	
        	// Bundle.getLong returns 0 for a missing key, so an absent id arrives here as 0, not
        	// null; only a missing extras bundle leaves idLocalAreaSubAreaCultura null.
        	Long idUsuario                   = extras.getLong(PARAMETRO_ID_USUARIO);
        	Long idLocal                     = extras.getLong(PARAMETRO_ID_LOCAL);
        	Long idLocalArea                 = extras.getLong(PARAMETRO_ID_LOCAL_AREA);
        	Long idLocalAreaSubArea          = extras.getLong(PARAMETRO_ID_LOCAL_AREA_SUBAREA);
        	idLocalAreaSubAreaCultura        = extras.getLong(PARAMETRO_ID_LOCAL_AREA_SUBAREA_CULTURA);
        	
        	dados.put(PARAMETRO_ID_USUARIO, idUsuario);
        	dados.put(PARAMETRO_ID_LOCAL, idLocal);
        	dados.put(PARAMETRO_ID_LOCAL_AREA, idLocalArea);
        	dados.put(PARAMETRO_ID_LOCAL_AREA_SUBAREA, idLocalAreaSubArea);
        	dados.put(PARAMETRO_ID_LOCAL_AREA_SUBAREA_CULTURA, idLocalAreaSubAreaCultura);
        }
        

		try { 
			tela = new SubAreaFormularioFrame(this);
			setContentView(tela.getRootView());
			
			Context contexto = new Context();
			
			new BuscaCulturaListAtivasBO().execute(contexto);
			new BuscaNiveisTecnologicosAtivosBO().execute(contexto);
			
	        // Both BOs above ran against the same contexto, which holds their lists under these
	        // keys.
	        List<Cultura> culturaList = (List<Cultura>) contexto.get("CULTURALIST");
	        
	        List<ComboTO> culturaComboList = ModelUtil.iDescricaoToComboTO(culturaList);
	        
	        culturaComboList = ModelUtil.configureComboToList(culturaComboList, true, true);
	        
	        List<NivelTecnologico> nivelTecnologicoList = (List<NivelTecnologico>) contexto.get("NIVELTECNOLOGICOLIST");
	        
	        List<ComboTO> nivelTecnologicoComboList = ModelUtil.iDescricaoToComboTO(nivelTecnologicoList);
	        
	        nivelTecnologicoComboList = ModelUtil.configureComboToList(nivelTecnologicoComboList, true, true);
			
			// A null or 0 id means no stored record to edit, so the screen is filled only from
			// what the shared object already holds.
			if (idLocalAreaSubAreaCultura == null || idLocalAreaSubAreaCultura.equals(new Long(0))) {
				
				dadosDaSubAreaCultura.cultura = dadosDaSubAreaCultura.cultura;
				
				dadosDaSubAreaCultura.nivelTecnologico = dadosDaSubAreaCultura.nivelTecnologico;
				
				dadosDaSubAreaCultura.observacao = dadosDaSubAreaCultura.observacao;
				
			}else {
				
				// The stored entity is reloaded on a fresh start or when the shared object is
				// empty; after recreation with saved values, those values win, so edits made
				// before a rotation are not overwritten.
				if(idLocalAreaSubAreaCultura != null && (savedInstanceState == null || (dadosDaSubAreaCultura.cultura == null && dadosDaSubAreaCultura.nivelTecnologico == null && dadosDaSubAreaCultura.observacao == null))) {
					new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_LOCAL_AREA_SUBAREA_CULTURA), LocalAreaSubAreaCultura.class).execute(contexto);

					LocalAreaSubAreaCultura lasac = (LocalAreaSubAreaCultura) contexto.get("LOCALAREASUBAREACULTURA");
					
				
					// Spinner items are keyed by string ids, so entity primary keys are turned
					// into strings; a culture whose PK is 12 becomes "12".
					dadosDaSubAreaCultura.cultura = lasac.getCultura() != null ? String.valueOf(lasac.getCultura().getPK()) : null;
				
					dadosDaSubAreaCultura.nivelTecnologico = lasac.getNivelTecnologico() != null ? String.valueOf(lasac.getNivelTecnologico().getPK()) : null;
				
					dadosDaSubAreaCultura.observacao = lasac.getObservacao();
				}
				
			}
			
	        // Runs in both branches, filling the widgets from whatever the shared object holds at
	        // this point.
	        tela.preencheDadosIniciais(culturaComboList, nivelTecnologicoComboList, dadosDaSubAreaCultura);
	        
		} catch (Exception e) {
			// Any failure while building or loading the screen is passed to
			// AndroidExceptionHandler instead of leaving onCreate by an exception.
			AndroidExceptionHandler.handle(e);
		}
	}
	
	@Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        if (dadosDaSubAreaCultura != null && tela != null) {
        	
        	// Only a selected item with a non-null id replaces the stored culture, so an item
        	// without an id keeps the earlier value.
        	if (tela.getSpCultura().getSelectedItem().getId() != null) {
        		dadosDaSubAreaCultura.cultura = tela.getSpCultura().getSelectedItem().getId();
        	}

			if (tela.getSpNivelTecnologico().getSelectedItem().getId() != null) {
				dadosDaSubAreaCultura.nivelTecnologico = tela.getSpNivelTecnologico().getSelectedItem().getId();
			}

        	dadosDaSubAreaCultura.observacao = tela.getTxObs().getText();
		}
		
	}
	
	@Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
	}
	
	@Override
	public Object getHandler() {
		return handler;
	}
	
	@Override
	protected void onResume() {
		// Validation errors from an earlier attempt are cleared each time the screen returns to
		// the foreground.
		handler.resetErros();
		super.onResume();
	}
	
	
	public synchronized void gravarSubAreaCultura(String cultura, String nivelTecnologico, String obs) throws Exception {
        
		Long idNivelTecnologico = null;
		
		Context contexto = new Context();
		
		LocalAreaSubAreaCultura lasac;
		
		// Uses the same rule as onCreate: a non-null, non-zero id updates the stored record, and
		// anything else creates a new one.
		if(dados.get(PARAMETRO_ID_LOCAL_AREA_SUBAREA_CULTURA) != null && 
				!dados.get(PARAMETRO_ID_LOCAL_AREA_SUBAREA_CULTURA).equals(new Long(0))) {
			
			new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_LOCAL_AREA_SUBAREA_CULTURA), LocalAreaSubAreaCultura.class).execute(contexto);

			lasac = (LocalAreaSubAreaCultura) contexto.get("LOCALAREASUBAREACULTURA");
		}else {
			lasac = new LocalAreaSubAreaCultura();
			
			new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_USUARIO), Usuario.class).execute(contexto);
		
			// The user and creation date are set only on a new record, so an update keeps its
			// original values.
			lasac.setUsuario((Usuario) contexto.getUnsafe("USUARIO"));
			
			lasac.setData(DateUtil.newDate());
		}
		
		// Unboxing requires the sub-area id to be present in dados.
		new BuscaEntidadePorClasseEIdBO(new Long(dados.get(PARAMETRO_ID_LOCAL_AREA_SUBAREA)), LocalAreaSubArea.class).execute(contexto);

		lasac.setLocalAreaSubArea((LocalAreaSubArea) contexto.get("LOCALAREASUBAREA"));
		
		// The ids come in as decimal strings; new Long throws NumberFormatException for text that
		// is not a number.
		Long l = cultura != null ? new Long(cultura) : null;
		
		if(nivelTecnologico != null) idNivelTecnologico = new Long(nivelTecnologico);
		
		new BuscaEntidadePorClasseEIdBO(l, Cultura.class).execute(contexto);

		lasac.setCultura((Cultura) contexto.get("CULTURA"));
		
		new BuscaEntidadePorClasseEIdBO(idNivelTecnologico, NivelTecnologico.class).execute(contexto);
		
		lasac.setNivelTecnologico((NivelTecnologico) contexto.get("NIVELTECNOLOGICO"));
		
		lasac.setObservacao(obs);
		
		LocalAreaSubAreaCulturaValidacao val = new LocalAreaSubAreaCulturaValidacao();

		val.isValid(lasac);

		DAOFactory.getDao(LocalAreaSubAreaCultura.class).persist(lasac);
		
        // Clearing the shared data before finishing keeps this entry's values out of the next form
        // opened.
        dadosDaSubAreaCultura.reset();
        finish();
        
	}
	
	@Override
	public void onBackPressed() {
		
		// Back does not close the screen by itself; only an OK on the confirmation clears the
		// shared data and finishes, and any other answer leaves the form open.
		WsDialog.showConfirmation(AppMessages.get("msg.alerta.voltarsemgravar"), new DialogOnResultListener() {
			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if (result == EButtonResult.OK) {
					dadosDaSubAreaCultura.reset();
					finish();
				}							
			}
		});
		
	}
}
