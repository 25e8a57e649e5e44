/*
 * Edits one subarea of a fixed area and its GPS mapping, with the ids it needs taken from the
 * intent extras into the `dados` map. Entities are loaded and computed by BO objects that read and
 * write named entries of a shared `Context`. The screen frame `tela` is built once in `onStart`
 * and refilled from a fresh load in each `onResume`. `lasa` caches the subarea for the save, GPS
 * mapping and culture paths. Mapping opens `GPSActivity` with request code 1038;
 * `onActivityResult` then reads the returned points from `DadosTelaGPSSingleton`, compares the
 * mapped area with the stored size and persists the points. Culture editing hands the whole
 * `dados` map to `SubAreaFormularioActivity`.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.areafixa.subarea;

import android.content.Intent;
import android.os.Bundle;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePorClasseEIdBO;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadeUnicaBO;
import com.dorrotec.bo.api.util.entidade.RecarregaEntidadeBO;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ILocalAreaSubAreaDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubAreaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoArea;
import com.dorrotec.sim3g.modulo.areafixa.api.bo.CalculaTamanhoAreaSubAreaListBO;
import com.dorrotec.sim3g.modulo.areafixa.api.bo.subarea.BuscaLocalAreaSubAreaCulturaListPorLocalAreaSubAreaBO;
import com.dorrotec.sim3g.modulo.areafixa.api.bo.subarea.BuscaTipoAreaAtivosBO;
import com.dorrotec.sim3g.modulo.areafixa.api.validacao.LocalAreaSubAreaValidacaoLogica;
import com.dorrotec.sim3g.modulo.gps.android.api.DadosTelaGPSSingleton;
import com.dorrotec.sim3g.modulo.gps.android.api.GPSActivity;
import com.dorrotec.sim3g.modulo.gps.android.api.PontoGPSTOParcelable;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsAreaTO;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.gps.impl.CroquiUtil;
import com.dorrotec.sim3g.modulo.gps.impl.Point;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubAreaActivity extends ClassLoaderActivity
{
	/**
	 * These names serve both as intent extra keys in `onCreate` and as keys of `dados`, so the
	 * values passed on to child screens keep the same names.
	 */
	private static String	PARAMETRO_ID_USUARIO				= "IDUSUARIO";
	private static String	PARAMETRO_ID_CLIENTE				= "IDCLIENTE";
	private static String	PARAMETRO_ID_LOCAL					= "IDLOCAL";
	private static String	PARAMETRO_ID_LOCAL_AREA				= "IDLOCALAREA";
	private static String	PARAMETRO_ID_LOCAL_AREA_SUBAREA		= "IDLOCALAREASUBAREA";

	/**
	 * Ids of the user, client, local, area and subarea, plus `IDLOCALAREASUBAREACULTURA` while a
	 * culture is being edited. The whole map is passed to the child screens opened through
	 * `iniciarActivity`.
	 */
	public HashMap<String, Long> dados;
	/**
	 * Static, so it is shared by every instance of this screen; `onResume` resets it after each
	 * refresh.
	 */
	public static DadosSubArea dadosDaCultura;
	
	private SubAreaFrame tela;
	private AndroidHandlerValidation handler;
	/**
	 * Cached subarea. Null means it has not been loaded yet. `getLocalAreaSubArea` fills it
	 * lazily, `getLocalAreaSubAreaAtualizado` replaces it with a fresh load, and `saveSubArea`
	 * sets it after a first save.
	 */
	private LocalAreaSubArea lasa;
	

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate(savedInstanceState);
		
		handler = new AndroidHandlerValidation();
		
		dadosDaCultura = DadosSubArea.getInstance();
		
		setTitle(AppMessages.get("sistema.titulo") + " - " +AppMessages.get("areafixa.subarea.titulo"));
		
		dados = new HashMap<String, Long>(4);
		
		Bundle extras = getIntent().getExtras();
		// Without extras `dados` stays empty, so every later `dados.get` returns null and the
		// lookups receive a null id.
		if (extras != null) 
		{
			// `Bundle.getLong` returns 0 for an absent key, so a missing id is stored as 0L rather
			// than left out; `abrirTelaMapeamentoGPS` treats a local id of 0 as no local.
			Long idUsuario = extras.getLong(PARAMETRO_ID_USUARIO);
			Long idLocal = extras.getLong(PARAMETRO_ID_LOCAL);
			Long idCliente = extras.getLong(PARAMETRO_ID_CLIENTE);
			Long idLocalArea = extras.getLong(PARAMETRO_ID_LOCAL_AREA);

			Long idLocalAreaSubArea = extras.getLong(PARAMETRO_ID_LOCAL_AREA_SUBAREA);

			dados.put(PARAMETRO_ID_USUARIO, idUsuario);
			dados.put(PARAMETRO_ID_CLIENTE, idCliente);
			dados.put(PARAMETRO_ID_LOCAL, idLocal);
			dados.put(PARAMETRO_ID_LOCAL_AREA, idLocalArea);
			dados.put(PARAMETRO_ID_LOCAL_AREA_SUBAREA, idLocalAreaSubArea);
		}
		
	}

	@Override
	public Object getHandler() {
		return handler;
	}
	
	/**
	 * Always reloads by the subarea id in `dados`, dropping the cached copy. `onResume` uses it so
	 * that changes made in child screens appear on screen.
	 */
	private LocalAreaSubArea getLocalAreaSubAreaAtualizado() throws Exception
	{
		// Cleared first, so an exception from the lookup leaves no stale cached subarea behind.
		lasa = null;
		Context contexto = new Context();
		new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_LOCAL_AREA_SUBAREA), LocalAreaSubArea.class).execute(contexto);
		lasa = (LocalAreaSubArea) contexto.get("LOCALAREASUBAREA");
		return lasa;
	}
	
	/**
	 * Loads only on first use; later calls return the cached entity even if the stored one has
	 * changed since.
	 */
	private LocalAreaSubArea getLocalAreaSubArea() throws Exception
	{
		if(lasa == null)
		{
			Context contexto = new Context();
			new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_LOCAL_AREA_SUBAREA), LocalAreaSubArea.class).execute(contexto);
			lasa = (LocalAreaSubArea) contexto.get("LOCALAREASUBAREA");
		}
		return lasa;
	}
	
	@Override
	protected void onStart() 
	{
		super.onStart();
		// `onStart` runs again when returning from a child screen; the null check builds the frame
		// only once, and `onResume` refreshes it instead.
		if(tela == null)
		{
			try {
				Context contexto = new Context();
				new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_LOCAL_AREA), LocalArea.class).execute(contexto);
				LocalArea localArea = (LocalArea) contexto.get("LOCALAREA");
				
				// One context is shared by these BOs. The culture list lookup reads the
				// `LOCALAREASUBAREA` entry set on the next line, so that `set` must stay before
				// it.
				new BuscaTipoAreaAtivosBO().execute(contexto);
				contexto.set("LOCALAREASUBAREA", getLocalAreaSubArea());
				new BuscaLocalAreaSubAreaCulturaListPorLocalAreaSubAreaBO().execute(contexto);
				@SuppressWarnings("unchecked")
				List<TipoArea> tipoAreaList = (List<TipoArea>) contexto.get("TIPOAREALIST");
				List<ComboTO> tipoAreaComboList = ModelUtil.configureComboToList(ModelUtil.iDescricaoToComboTO(tipoAreaList), true, true);
				@SuppressWarnings("unchecked")
				List<LocalAreaSubAreaCultura> culturaList = (List<LocalAreaSubAreaCultura>) contexto.get("LOCALAREASUBAREACULTURALIST");

			
				// Falls back to an empty symbol when the area has no unit or the unit has no
				// symbol.
				String sglUnidadeMedida = "";
				if(localArea.getUnidadeMedidaArea() != null && localArea.getUnidadeMedidaArea().getSglUnidadeMedida() != null) {
					sglUnidadeMedida = localArea.getUnidadeMedidaArea().getSglUnidadeMedida();
				}
				tela = new SubAreaFrame(SubAreaActivity.this,
													tipoAreaComboList, culturaList, sglUnidadeMedida);
				
				tela.preencheDadosIniciais(getLocalAreaSubArea());
				setContentView(tela.getView());
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
		}
	}
	
	@Override
	protected void onResume() 
	{
		// Validation errors from an earlier save are cleared before the screen shows again.
		handler.resetErros();
		super.onResume();
		try {
			// `onResume` runs right after `onStart`, so on first display the frame is filled
			// twice, the second time from a fresh load.
			tela.preencheDadosIniciais(getLocalAreaSubAreaAtualizado());
			dadosDaCultura.reset();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	public void abrirTelaMapeamentoGPS()
	{
		try 
	    {			
	    	// A subarea without a key cannot own a mapping, so it is saved first (saveSubArea with
	    	// false, which keeps the screen open) and the method calls itself again only once lasa
	    	// has a nonzero key; a save still waiting on a confirmation leaves it at 0. saveSubArea
	    	// assigns lasa when it was null or unsaved.
	    	if(lasa == null || lasa.getPK() == 0)
	    	{
	    		saveSubArea(false);
	    		if(lasa != null && lasa.getPK() != 0) abrirTelaMapeamentoGPS();
	    		return;
	    	}
	    	
	    	// A missing id and an id stored as 0 (see `onCreate`) both count as no local; the
	    	// warning is shown and the GPS screen is not opened.
	    	if(!dados.containsKey(PARAMETRO_ID_LOCAL) || dados.get(PARAMETRO_ID_LOCAL).equals(new Long(0)))
	    	{
	    		WsDialog.showAvisoDialog(SubAreaActivity.this, AppMessages.get("atendimento.local.alerta"));
	    		return;
	    	}
	    	
	    	HashMap<String, Object> parametros = new HashMap<String, Object>();
	    	ArrayList<PontoGPSTOParcelable> listaPontoParcel = new ArrayList<PontoGPSTOParcelable>();
	    	
	    	// Points come from the cached `lasa`, which at this point is saved and has a nonzero
	    	// key.
	    	PontoGpsAreaTO mapeamentoLocal = getPontosSubArea();
	    	
	    	ArrayList<PontoGpsTO> pontos = mapeamentoLocal.getPontos();

    		// The `PONTOS` and `COR` extras are only added when there is something to send, so a
    		// first mapping opens the GPS screen with neither.
    		if (pontos != null && pontos.size() > 0) 
    		{
    			for (PontoGpsTO ponto : pontos)
    			{
    				PontoGPSTOParcelable p = new PontoGPSTOParcelable();
    				p.setChave(ponto.getChave());
    				p.setAltitude(ponto.getAltitude());
    				p.setLatitude(ponto.getLatitude());
    				p.setLongitude(ponto.getLongitude());
    				p.setOrdem(ponto.getOrdem());
    				listaPontoParcel.add(p);
    			}

    			parametros.put("PONTOS", listaPontoParcel);
    		}

    		if (mapeamentoLocal.getCor() != null && mapeamentoLocal.getCor().length() > 0) {
    			parametros.put("COR", mapeamentoLocal.getCor());
    		}
			
	    	// 1038 is the request code that `onActivityResult` checks for.
	    	iniciarActivityForResult(GPSActivity.class.getName(), parametros, 1038);
		}
		catch (Throwable e) 
		{
			AndroidExceptionHandler.handle(e);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// Results for other request codes, and results without an intent, are ignored. The points
		// are read from the singleton; only the color comes from the intent extras.
		if(requestCode == 1038 && data != null)
		{
			try 
	    	{
				// One transaction covers the mapping writes made here; writes deferred to a
				// confirmation dialog open their own. Failures inside gravarMapeamento are
				// handled there, so the commit still runs; anything else thrown rolls back.
				DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
				ArrayList<PontoGPSTOParcelable> lista = DadosTelaGPSSingleton.getInstance().removerPontosGPSLista();
				String cor = data.getExtras().getString("COR");

				if (lista == null || lista.size() < 1)	
	    		{
	    			/*
	    			 * Nenhum ponto retornado: se houver pontos removidos, grava
	    			 * uma lista de pontos vazia para atualizar o banco
	    			 */
	    			List<String> removidos = DadosTelaGPSSingleton.getInstance().removerIdsPontosGPSRemovidosLista();
	    			if (removidos != null && removidos.size() >= 1) {
	    				ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>();
			    		try {
			    			gravarMapeamento(pontos, removidos, cor);
						} catch (Exception e) {
							AndroidExceptionHandler.handle(e);
						}
	    			}
	    			
	    		} 
	    		else {
	    			ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>();
		    		for (PontoGPSTOParcelable pontoParcel : lista) 
		    		{
		    			PontoGpsTO temp = pontoParcel.toPontoGpsTO();
		    			// A point without a key gets "0" so that the `Long.valueOf` calls in
		    			// `saveMapeamento` can parse it; a null key would throw
		    			// `NumberFormatException` there.
		    			if (temp.getChave() == null) {
		    				temp.setChave("0");
		    			}
		    			pontos.add(temp);
		    		}
		    		List<String> removidos = DadosTelaGPSSingleton.getInstance().removerIdsPontosGPSRemovidosLista();
		    		try {
		    			gravarMapeamento(pontos, removidos, cor);
					} catch (Exception e) {
						AndroidExceptionHandler.handle(e);
					}
	    		}
	    		DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
			} catch (Throwable throwable) {
		    	try {
					DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
				} catch (DAOException e1) {
					e1.printStackTrace();
				}
		    	AndroidExceptionHandler.handle(throwable);
		    }
		}
	}
	/**
	 * Computes the mapped area from the points and divides it by 10000. When this value differs
	 * from the stored subarea size, the user is asked whether to adopt it; otherwise the mapping
	 * is saved directly. Example: if `calculaArea` returns 25000, the mapped value is 2.5; with a
	 * stored size of 3.0 the dialog opens.
	 */
	private void gravarMapeamento(ArrayList<PontoGpsTO> lista, List<String> removidos,
			String cor) throws Exception 
	{
		final ArrayList<PontoGpsTO> pontosTO = lista;
		
		Point[] points = CroquiUtil.convertePontoGpsTOToPointArray(pontosTO);
		// `BigDecimal.valueOf(double)` uses the double's shortest decimal string, so 25000 /
		// 10000D yields 2.5.
		final BigDecimal areaMapeada = BigDecimal.valueOf(CroquiUtil.calculaArea(points) / 10000D);
		final BigDecimal areaSubArea = lasa.getTamanhoArea();
		
		// `compareTo` ignores scale, so a mapped 2.5 and a stored 2.50 count as equal and no
		// dialog is shown.
		if(areaMapeada.compareTo(areaSubArea) != 0)
		{
			WsDialog.showConfirmation(AppMessages.get("areafixa.validation.subarea.mapeamento", new Object[] {DecimalUtils.formatar(areaMapeada), DecimalUtils.formatar(areaSubArea)}), 
				new DialogOnResultListener() {
					
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						// Runs when the button is pressed, after the caller has returned. On
						// failure the transaction is rolled back and the exception is rethrown to
						// the dialog's caller.
						DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
						try {
							if(result == EButtonResult.OK)
							{
								// OK adopts the mapped size both on the cached entity and in the
								// frame. The other button keeps the stored size, but the mapping
								// is saved either way.
								lasa.setTamanhoArea(areaMapeada);
								tela.setTamanhoReal(areaMapeada);
								saveMapeamento(removidos, cor, pontosTO);
							}
							else 
							{
								saveMapeamento(removidos, cor, pontosTO);
							}
							DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
						} catch (Exception e) {
							DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
							throw e;
						}
					}
				});
		}
		else
		{
			saveMapeamento(removidos, cor, pontosTO);
		}
		
	}
	
	/**
	 * Writes the mapping onto the cached `lasa`: it creates or updates the area record, persists
	 * each returned point, deletes each removed id, and then replaces the in-memory point list.
	 */
	private void saveMapeamento(List<String> removidos, String cor,
			ArrayList<PontoGpsTO> pontosTO) throws DAOException, ValidationException {
		PontoGpsArea pGPSArea = lasa.getPontoGpsArea();
		
		// An empty or missing color from the GPS screen falls back to this default before it is
		// stored.
		if(cor == null || cor.length() == 0 ) cor = "80ff00";
		
		IPontoGpsAreaDao pGPSAreaDao = (IPontoGpsAreaDao)DAOFactory.getDao(PontoGpsArea.class);
		if ( pGPSArea == null ) {//Primeiro mapeamento: cria a área e a vincula à subárea
			pGPSArea = new PontoGpsArea();
			pGPSArea.setDataColeta(DateUtil.newDate());
			pGPSArea.setCorAreaMapeada(cor);
			// The area is persisted before it is linked; the subarea is then persisted so the link
			// itself is stored.
			pGPSAreaDao.persist(pGPSArea);
			lasa.setPontoGpsArea(pGPSArea);
			
			ILocalAreaSubAreaDAO lasaDAO = (ILocalAreaSubAreaDAO) DAOFactory.getDao(LocalAreaSubArea.class);
			lasaDAO.persist(lasa);
		} else {//Área já mapeada: atualiza a cor
			pGPSArea.setCorAreaMapeada(cor);
			pGPSAreaDao.persist(pGPSArea);
		}
		
		List<PontoGps> pontos = new ArrayList<PontoGps>();
		IPontoGpsDao pontoGpsDao = (IPontoGpsDao)DAOFactory.getDao(PontoGps.class);
		// The parsed key is used as both the point id and the PK. A point given "0" in
		// `onActivityResult` is therefore persisted with 0 in both.
		for (PontoGpsTO p : pontosTO) {
			PontoGps ponto = new PontoGps();
			ponto.setAltitude(BigDecimal.valueOf(p.getAltitude()));
			ponto.setIdPontoGps(Long.valueOf(p.getChave()));
			ponto.setLatitude(BigDecimal.valueOf(p.getLatitude()));
			ponto.setLongitude(BigDecimal.valueOf(p.getLongitude()));
			ponto.setOrdemPonto(p.getOrdem());
			ponto.setPK(Long.valueOf(p.getChave()));
			ponto.setPontoGpsArea(pGPSArea);
			pontos.add(ponto);
			pontoGpsDao.persist(ponto);
		}
		// Only the PK is set on the entity passed to `remove`; the other fields are left empty.
		for (String idPontoGps : removidos) {
			PontoGps ponto = new PontoGps();
			ponto.setPK(Long.valueOf(idPontoGps));
			pontoGpsDao.remove(ponto);
		}
		
		// The in-memory list holds only the points just saved, so the next `getPontosSubArea` call
		// reflects them without a reload.
		pGPSArea.setPontoGpsList(pontos);
		lasa.setPontoGpsArea(pGPSArea);
	}
	
	/**
	 * Converts the cached subarea's mapping for the GPS screen. With no subarea or no mapping it
	 * returns an empty list and a null color. Otherwise each point's PK becomes its string key,
	 * for example PK 17 becomes "17".
	 */
	public PontoGpsAreaTO getPontosSubArea() {
		PontoGpsAreaTO to;
		if (lasa != null) {
			PontoGpsArea pGPSArea = lasa.getPontoGpsArea();
			
			if ( pGPSArea == null ) {
				to = new PontoGpsAreaTO(null, new ArrayList<PontoGpsTO>());
			} else {
				List<PontoGps> lista = pGPSArea.getPontoGpsList();
				ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>();
				for (PontoGps p : lista) {
					PontoGpsTO ponto = new PontoGpsTO();
					ponto.setAltitude(p.getAltitude().doubleValue());
					ponto.setChave(p.getPK()+"");
					ponto.setLatitude(p.getLatitude().doubleValue());
					ponto.setLongitude(p.getLongitude().doubleValue());
					ponto.setOrdem(p.getOrdemPonto());
					pontos.add(ponto);
				}
				to = new PontoGpsAreaTO(pGPSArea.getCorAreaMapeada(), pontos);
			}
		} else {
			to = new PontoGpsAreaTO(null, new ArrayList<PontoGpsTO>());
		}
		return to;
	}
	
	/**
	 * Saves the form's subarea. When the summed subarea sizes would exceed the area's size, the
	 * save waits for a confirmation that enlarges the area. `isFinished` closes the screen after a
	 * save; the GPS path passes false so the screen stays open.
	 */
	private void saveSubArea(final boolean isFinished) throws Exception
	{
		final Context context = getContextToPersist();
		
		final LocalAreaSubArea localAreaSubArea = (LocalAreaSubArea) context.get("LOCALAREASUBAREA");
		final LocalArea localArea = (LocalArea) context.get("LOCALAREA");
		final boolean isNew = (Boolean) context.get("ISNEW");
		
		// A new subarea saved only so it can be mapped starts with size zero, so it adds nothing
		// to the total until the mapping supplies a size.
		if(isNew && !isFinished)
		{
			localAreaSubArea.setTamanhoArea(BigDecimal.ZERO);
		}

		BigDecimal tamanhoAreaTotal = localArea.getTamanhoArea();
		BigDecimal tamanhoSubAreas;

		// For a new subarea its own size is added to the total from the context. Example: area 10,
		// context total 8, new subarea 3, giving 11, which is more than 10 and opens the dialog.
		if(isNew)
		{
			tamanhoSubAreas = DecimalUtils.somar((BigDecimal) context.get("TAMANHOSUBAREAS"), localAreaSubArea.getTamanhoArea());
		}
		else
		{
			tamanhoSubAreas = (BigDecimal) context.get("TAMANHOSUBAREAS");
		}		

		if(tamanhoAreaTotal.compareTo(tamanhoSubAreas) < 0)
		{
			final BigDecimal decimal = tamanhoSubAreas;
			WsDialog.showConfirmation(AppMessages.get("areafixa.validation.tamanhoarea.valormaximo", new Object[] {DecimalUtils.formatar(tamanhoSubAreas), DecimalUtils.formatar(tamanhoAreaTotal)}), 
					new DialogOnResultListener() {
						
						@Override
						public void onResultHandler(EButtonResult result) throws Exception
						{
							if(result == EButtonResult.OK)
							{
								// OK raises the area's size to the summed total (11 in the example
								// above) before both records are persisted. Any other button
								// persists nothing and does not close the screen.
								localArea.setTamanhoArea(decimal);
								DAOFactory.getDao(LocalArea.class).persist(localArea);
								DAOFactory.getDao(LocalAreaSubArea.class).persist(localAreaSubArea);
								
								if(localArea.getLocalAreaSubAreaList()==null)
								{
									localArea.setLocalAreaSubAreaList(new ArrayList<LocalAreaSubArea>(0));	
								}
								if(isNew) 
								{
									localArea.getLocalAreaSubAreaList().add(localAreaSubArea);
									// Records the new key in `dados` so that later loads by id
									// find the saved subarea.
									dados.put(PARAMETRO_ID_LOCAL_AREA_SUBAREA, localAreaSubArea.getIdLocalAreaSubArea());
								}
									if(isFinished) SubAreaActivity.this.finish();
							}
						}
					});
		}
		else
		{
			DAOFactory.getDao(LocalAreaSubArea.class).persist(localAreaSubArea);
			
			if(localArea.getLocalAreaSubAreaList()==null)
			{
				localArea.setLocalAreaSubAreaList(new ArrayList<LocalAreaSubArea>(0));	
			}
			if(isNew) 
			{
				localArea.getLocalAreaSubAreaList().add(localAreaSubArea);
				dados.put(PARAMETRO_ID_LOCAL_AREA_SUBAREA, localAreaSubArea.getIdLocalAreaSubArea());
			}
				if(isFinished) SubAreaActivity.this.finish();
		}
		
		// lasa is only filled when it was empty or unsaved; an already saved cached subarea is kept.
		if(lasa == null || lasa.getPK() == 0)
		{
			lasa = localAreaSubArea;
		}
	}
	
	/**
	 * Builds the subarea to save in one context. It loads the subarea, area and user by their ids,
	 * creates a new subarea when none is saved, copies the form fields onto it, and runs the
	 * validation. It then computes the subarea size total under `TAMANHOSUBAREAS` and stores the
	 * entity and its `ISNEW` flag for `saveSubArea`.
	 */
	private Context getContextToPersist() throws Exception
	{
		Context contexto = new Context();
		new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_LOCAL_AREA_SUBAREA), LocalAreaSubArea.class).execute(contexto);
		LocalAreaSubArea localAreaSubArea = (LocalAreaSubArea) contexto.get("LOCALAREASUBAREA");
		
		new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_LOCAL_AREA), LocalArea.class).execute(contexto);
		LocalArea localArea = (LocalArea) contexto.get("LOCALAREA");
		
		new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_USUARIO), Usuario.class).execute(contexto);
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		
		boolean isNew = (localAreaSubArea == null || localAreaSubArea.getPK() == 0) ? true : false;
		
		if(isNew) localAreaSubArea = new LocalAreaSubArea();
		
		// When no type is selected, the type lookup receives a null id.
		Long l = tela.getIdTipoArea() != null ? new Long(tela.getIdTipoArea()) :  null;
		
		new BuscaEntidadePorClasseEIdBO(l, TipoArea.class).execute(contexto);
		TipoArea tipoArea = (TipoArea) contexto.get("TIPOAREA");
		localAreaSubArea.setTipoArea(tipoArea);
		localAreaSubArea.setLocalArea(localArea);
		localAreaSubArea.setDescricao(tela.getDescricao());
		localAreaSubArea.setTamanhoArea(tela.getTamanhoReal());
		localAreaSubArea.setTamanhoAreaNecessario(tela.getTamanhoNecessario());
		 // The form does not hold the mapping, so the link is copied from the cached subarea;
		 // without this a save would drop the mapping link.
		 if (lasa != null && lasa.getPontoGpsArea() != null) {
			 localAreaSubArea.setPontoGpsArea(lasa.getPontoGpsArea());
		 }
		new LocalAreaSubAreaValidacaoLogica().isValid(localAreaSubArea);

		@SuppressWarnings("unchecked")
		List<LocalAreaSubArea> localAreaSubAreaList = localAreaSubArea.getLocalArea().getLocalAreaSubAreaList();
		
		// The area's subarea list receives the edited entity before the total is computed, so the
		// form's new size is the one counted.
		EntityListUtils.substituiItem(localAreaSubAreaList, localAreaSubArea);
		contexto.set("LOCALAREA", localAreaSubArea.getLocalArea());
		
		new CalculaTamanhoAreaSubAreaListBO().execute(contexto);
		BigDecimal tamanhoSubAreas = (BigDecimal) contexto.get("TAMANHOSUBAREAS");
		
		if(isNew)
		{
			DecimalUtils.somar(tamanhoSubAreas, localAreaSubArea.getTamanhoArea());
			localAreaSubArea.setUsuario(usuario);
			localAreaSubArea.setData(DateUtil.newDate());
		}
		
		contexto.set("LOCALAREASUBAREA", localAreaSubArea);
		contexto.set("ISNEW", isNew);
		
		return contexto;
	}
	
	/**
	 * Entry point for the form's save: it saves and closes the screen once the save goes through.
	 */
	public void gravarSubArea() throws Exception 
	{
		saveSubArea(true);
	}

	/**
	 * Builds the subarea with the form's area type, clears any culture id so the form opens for a
	 * new culture, then hands off to `editarSubAreaCultura`. A subarea that was never saved has PK
	 * 0 there, so only the save-first notice is shown.
	 */
	public void abrirTelaAdicionarCultura() 
	{
		try{
			Context contexto = new Context();
			new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_LOCAL_AREA_SUBAREA), LocalAreaSubArea.class).execute(contexto);
			
			LocalAreaSubArea localAreaSubArea = (LocalAreaSubArea) contexto.get("LOCALAREASUBAREA");
			
			new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_LOCAL_AREA), LocalArea.class).execute(contexto);
			LocalArea localArea = (LocalArea) contexto.get("LOCALAREA");
			
			new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_USUARIO), Usuario.class).execute(contexto);
			Usuario usuario = (Usuario) contexto.get("USUARIO");
			
			boolean isNew = (localAreaSubArea == null || localAreaSubArea.getPK() == 0) ? true : false;
			
			if(isNew) 
			{
				localAreaSubArea = new LocalAreaSubArea();
				
				localAreaSubArea.setLocalArea(localArea);
				localAreaSubArea.setUsuario(usuario);
				localAreaSubArea.setData(DateUtil.newDate());
			}
			
			Long l = tela.getIdTipoArea() != null ? new Long(tela.getIdTipoArea()) :  null;
			
			new BuscaEntidadePorClasseEIdBO(l, TipoArea.class).execute(contexto);
			TipoArea tipoArea = (TipoArea) contexto.get("TIPOAREA");
			localAreaSubArea.setTipoArea(tipoArea);

			dados.remove("IDLOCALAREASUBAREACULTURA");
			
			editarSubAreaCultura(localAreaSubArea);
		}catch (Exception e) 
		{
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * The parameter hides the `lasa` field. The subarea's key is copied into `dados` before
	 * `dados` is passed to the form, so the form gets the current subarea id.
	 */
	public void editarSubAreaCultura( LocalAreaSubArea lasa ) {
		if (lasa.getPK() != 0) {
			dados.put(PARAMETRO_ID_LOCAL_AREA_SUBAREA, new Long(lasa.getPK()));
		} else {
			WsDialog.showAvisoDialog(AppMessages.get("necessario.salvar.subarea"));
			return;
		}
		iniciarActivity("com.dorrotec.sim3g.modulo.atendimento.android.api.areafixa.subarea.SubAreaFormularioActivity", dados);
	}
	
	
	/**
	 * Opens the culture form for a given culture. A saved culture's key is put into `dados`; for
	 * an unsaved one, any key left from an earlier edit is removed so the form does not load the
	 * wrong culture.
	 */
	public void editarSubAreaCultura(LocalAreaSubAreaCultura lasac) 
	{
		if(lasac.getPK() != 0)
		{
			dados.put("IDLOCALAREASUBAREACULTURA", new Long(lasac.getPK()));
		}
		else if(dados.containsKey("IDLOCALAREASUBAREACULTURA"))
		{
			dados.remove("IDLOCALAREASUBAREACULTURA");
		}
		iniciarActivity("com.dorrotec.sim3g.modulo.atendimento.android.api.areafixa.subarea.SubAreaFormularioActivity", dados);
	}

	public void abrirTelaEditarCultura()
	{
		try
		{
			// A saved subarea is loaded by its id. Otherwise the subarea is built in memory from
			// the area, the user and the single active area type.
			Context contextoSubArea = new Context();
			new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_LOCAL_AREA_SUBAREA), LocalAreaSubArea.class).execute(contextoSubArea);
			LocalAreaSubArea salva = (LocalAreaSubArea) contextoSubArea.getUnsafe("LOCALAREASUBAREA");
			if(salva != null && salva.getPK() != 0)
			{
				editarSubAreaCultura(salva);
				return;
			}
			LocalAreaSubArea localAreaSubArea = new LocalAreaSubArea();
			
			Context contexto = new Context();
			new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_LOCAL_AREA), LocalArea.class).execute(contexto);
			localAreaSubArea.setLocalArea((LocalArea) contexto.getUnsafe("LOCALAREA"));
			new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_USUARIO), Usuario.class).execute(contexto);
			localAreaSubArea.setUsuario((Usuario) contexto.getUnsafe("USUARIO"));
			localAreaSubArea.setData(DateUtil.newDate());
			new BuscaEntidadeUnicaBO("TIPOAREALIST", "TIPOAREA").execute(contexto);
			localAreaSubArea.setTipoArea((TipoArea) contexto.getUnsafe("TIPOAREA"));
			
			// When the subarea built here has PK 0, `editarSubAreaCultura` shows the save-first
			// notice instead of opening the form.
			editarSubAreaCultura(localAreaSubArea);
			
		} catch( Exception e )
		{
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * After the user confirms, the culture is removed from the frame and deleted. Its subarea is
	 * then reloaded, and if the subarea still exists, its culture list is fetched again and pushed
	 * to the frame.
	 */
	public void removerCultura(final LocalAreaSubAreaCultura lasac) 
	{
		WsDialog.showConfirmation(AppMessages.get("certeza.deseja.remover.cultura"), new DialogOnResultListener(){
			
			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if(result == EButtonResult.OK)
				{
					WsDialog.showSucessoDialog(SubAreaActivity.this, AppMessages.get("cultura.removida.sucesso"));
					tela.removerCultura(lasac);
					Context contexto = new Context();
					// The subarea is placed in the context before the delete so that
					// `RecarregaEntidadeBO` can reload it afterwards.
					contexto.set("LOCALAREASUBAREA", lasac.getLocalAreaSubArea());
					DAOFactory.getDao(LocalAreaSubAreaCultura.class).remove(lasac);
					
					new RecarregaEntidadeBO("LOCALAREASUBAREA").execute(contexto);
					
					if(contexto.getUnsafe("LOCALAREASUBAREA")!=null){
						new BuscaLocalAreaSubAreaCulturaListPorLocalAreaSubAreaBO().execute(contexto);
						tela.atualizaCulturas((List<LocalAreaSubAreaCultura>) contexto.get("LOCALAREASUBAREACULTURALIST"));
					}
				}
			}
		});
	}
}
