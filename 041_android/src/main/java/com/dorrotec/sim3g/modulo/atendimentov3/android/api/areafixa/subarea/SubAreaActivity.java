/*
 * Runs the screen that creates or edits one sub-area of a fixed area, and links it to GPS mapping
 * and to the cultura form. onCreate copies the ids from the Intent extras into dados, which later
 * calls read and which is forwarded whole to SubAreaFormularioActivity. onStart builds the frame
 * once, and onResume refills it from the database each time the screen shows. That refill also
 * replaces the cached lasa, which the GPS and save paths read and assign. Saving goes through
 * getContextToPersist and then saveSubArea, which may wait on a confirmation dialog. GPS points go
 * out as parcelables under request code 1084 and come back through DadosTelaGPSSingleton.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.areafixa.subarea;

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

public class SubAreaActivity extends ClassLoaderActivity {

	/**
	 * Built once in onStart and kept afterwards; onResume, getContextToPersist and the cultura
	 * callbacks read it.
	 */
	private SubAreaFrame tela;
	/**
	 * Static handle to the DadosSubArea singleton; onResume resets it each time the screen shows.
	 */
	public static DadosSubArea dadosDaCultura;
	private AndroidHandlerValidation handler;
	/**
	 * Cached sub-area. A null value or a key of 0 means no persisted record yet, which
	 * abrirTelaMapeamentoGPS checks. It is replaced in onResume and set by saveSubArea.
	 */
	private LocalAreaSubArea lasa;
	/**
	 * These keys are used both to read the Intent extras and as keys of dados.
	 */
	private static String PARAMETRO_ID_USUARIO = "IDUSUARIO";
	private static String PARAMETRO_ID_CLIENTE = "IDCLIENTE";
	private static String PARAMETRO_ID_LOCAL = "IDLOCAL";
	private static String PARAMETRO_ID_LOCAL_AREA = "IDLOCALAREA";
	private static String PARAMETRO_ID_LOCAL_AREA_SUBAREA = "IDLOCALAREASUBAREA";
	/**
	 * Ids for this screen, plus "IDLOCALAREASUBAREACULTURA" when a cultura is edited; the whole
	 * map is passed as parameters to the cultura form.
	 */
	public HashMap<String, Long> dados;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new AndroidHandlerValidation();
		dadosDaCultura = DadosSubArea.getInstance();
		setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("areafixa.subarea.titulo"));
		dados = new HashMap<String, Long>(4);
		Bundle extras = getIntent().getExtras();
		// Without extras the map stays empty, so every later dados.get returns null.
		if (extras != null) {
			// Bundle.getLong returns 0 for an absent key, so a missing id is stored as 0L; a
			// sub-area id of 0 therefore leads to the new-record path.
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

	/**
	 * Returns the validation handler, whose errors are cleared in onResume.
	 */
	public Object getHandler() {
		return handler;
	}
	
	/**
	 * Atualiza o LocalAreaSubArea do Banco
	 * 
	 * @return - LocalAreaSubArea
	 * @throws Exception 
	 */
	private LocalAreaSubArea getLocalAreaSubAreaAtualizado() throws Exception{
		// Clears the cache before the query, so lasa ends up holding whatever the lookup stored
		// under "LOCALAREASUBAREA", possibly null.
		lasa = null;
		Context contexto = new Context();
		new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_LOCAL_AREA_SUBAREA), LocalAreaSubArea.class).execute(contexto);
		lasa = (LocalAreaSubArea) contexto.get("LOCALAREASUBAREA");
		return lasa;
	}
	
	private LocalAreaSubArea getLocalAreaSubArea() throws Exception{
		// Queries only while the cache is empty; a lookup that finds nothing leaves lasa null, so
		// the next call queries again.
		if(lasa == null){
			Context contexto = new Context();
			new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_LOCAL_AREA_SUBAREA), LocalAreaSubArea.class).execute(contexto);
			lasa = (LocalAreaSubArea) contexto.get("LOCALAREASUBAREA");
		}
		return lasa;
	}
	
	@Override
	protected void onStart(){
		super.onStart();
		// onStart runs each time the activity becomes visible, for example after returning from
		// GPSActivity; the null check keeps the existing frame and its state.
		if(tela == null){
			try{
				Context contexto = new Context();
				new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_LOCAL_AREA), LocalArea.class).execute(contexto);
				LocalArea localArea = (LocalArea) contexto.get("LOCALAREA");
				// Both lookups run on the same context, which at this point already holds the
				// LocalArea loaded above.
				new BuscaTipoAreaAtivosBO().execute(contexto);
				new BuscaLocalAreaSubAreaCulturaListPorLocalAreaSubAreaBO().execute(contexto);
				@SuppressWarnings("unchecked")
				List<TipoArea> tipoAreaList = (List<TipoArea>) contexto.get("TIPOAREALIST");
				@SuppressWarnings("unchecked")
				List<ComboTO> tipoAreaComboList = ModelUtil.configureComboToList(ModelUtil.iDescricaoToComboTO(tipoAreaList), true, true);
				@SuppressWarnings("unchecked")
				List<LocalAreaSubAreaCultura> culturaList = (List<LocalAreaSubAreaCultura>) contexto.get("LOCALAREASUBAREACULTURALIST");
				// The unit symbol falls back to an empty string when the area has no unit or the
				// unit has no symbol.
				String sglUnidadeMedida = "";
				if(localArea.getUnidadeMedidaArea() != null && localArea.getUnidadeMedidaArea().getSglUnidadeMedida() != null)
					sglUnidadeMedida = localArea.getUnidadeMedidaArea().getSglUnidadeMedida();
				tela = new SubAreaFrame(this,tipoAreaComboList, culturaList, sglUnidadeMedida);
				// This first fill uses the cached sub-area; onResume, which runs next, fills the
				// frame again from a fresh query.
				tela.preencheDadosIniciais(this.getLocalAreaSubArea());
				setContentView(tela.getView());
			}catch(Exception e){
				AndroidExceptionHandler.handle(e);
			}
		}
	}
	
	@Override
	protected void onResume() {
		// Clears validation errors left from an earlier pass before the screen resumes.
		handler.resetErros();
		super.onResume();
		try {
			// Every return to this screen shows the persisted state of the sub-area and replaces
			// lasa with the fresh copy.
			tela.preencheDadosIniciais(getLocalAreaSubAreaAtualizado());
			dadosDaCultura.reset();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	public void abrirTelaMapeamentoGPS() {
		try {
			// Uma Sub Área nova é salva antes de abrir o mapeamento
			if(lasa == null || lasa.getPK() == 0){
				// Saves without closing the screen; a new sub-area saved this way gets size zero
				// in saveSubArea.
				saveSubArea(false);
				// Calls itself again only if the save left lasa with a nonzero key. If the save is
				// waiting on the size confirmation dialog, the record is not yet persisted at this
				// point and the GPS screen is not opened.
				if(lasa != null && lasa.getPK() != 0)
					abrirTelaMapeamentoGPS();
			}else if (dados.containsKey(PARAMETRO_ID_LOCAL) && !dados.get(PARAMETRO_ID_LOCAL).equals(new Long(0))){
				
				HashMap<String, Object> parametros = new HashMap<String, Object>();
				ArrayList<PontoGPSTOParcelable> listaPontoParcel = new ArrayList<PontoGPSTOParcelable>();
				
				PontoGpsAreaTO mapeamentoLocal = this.getPontosSubArea();
							
				ArrayList<PontoGpsTO> pontos = mapeamentoLocal.getPontos();
				
				// Points are copied field by field into parcelables; "PONTOS" is passed only when
				// there is at least one point, and "COR" only when the colour is non-empty.
				if(pontos != null && pontos.size() > 0){
					for(PontoGpsTO ponto : pontos){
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
				if (mapeamentoLocal.getCor() != null && mapeamentoLocal.getCor().length() > 0){
					parametros.put("COR", mapeamentoLocal.getCor());
				}
				
				// Request code 1084 is the one onActivityResult checks.
				iniciarActivityForResult(GPSActivity.class.getName(), parametros, 1084);
			}else{
				WsDialog.showAvisoDialog(this,AppMessages.get("atendimento.local.alerta"));
			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result with no Intent, or from another request, is ignored and nothing is written.
		if (requestCode == 1084 && data != null) {
			try {
				// One transaction wraps the whole save; it commits at the end and is rolled back
				// if anything escapes to the outer catch.
				DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
				// The edited points come back through the singleton rather than the Intent; only
				// the colour is read from the extras.
				ArrayList<PontoGPSTOParcelable> lista = DadosTelaGPSSingleton.getInstance().removerPontosGPSLista();
				String cor = data.getExtras().getString("COR");
				// With no points returned, the mapping is written only if some point ids were
				// removed, using an empty point list. With neither, nothing is written and the
				// empty transaction is committed.
				if(lista == null || lista.size() < 1){
					List<String> removidos =  DadosTelaGPSSingleton.getInstance().removerIdsPontosGPSRemovidosLista();
					if(removidos != null && removidos.size() >= 1){
						ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>();
						try {
							// Exceptions from gravarMapeamento are handled here, so they do not
							// reach the rollback below and the commit still runs.
							this.gravarMapeamento(pontos, removidos, cor);
						} catch (Exception e) {
							AndroidExceptionHandler.handle(e);
						}
					}
				}else{
					ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>();
					for(PontoGPSTOParcelable pontoParcel : lista){
						PontoGpsTO temp = pontoParcel.toPontoGpsTO();
						// A point with no key gets "0", so that Long.valueOf in saveMapeamento can
						// parse it; 0 is the value this code uses for unsaved records.
						if(temp.getChave() == null){
							temp.setChave("0");
						}
						pontos.add(temp);
					}
					
					// The removed ids are read in this branch too, so deletions are applied
					// together with the updated points.
					List<String> removidos =  DadosTelaGPSSingleton.getInstance().removerIdsPontosGPSRemovidosLista();
					
					try {
						this.gravarMapeamento(pontos, removidos, cor);
					} catch (Exception e) {
						AndroidExceptionHandler.handle(e);
					}
				}
				DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
			} catch (Throwable throwable) {
			
				try {
					DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
				} catch (DAOException e) {
					e.printStackTrace();
				}
				
				AndroidExceptionHandler.handle(throwable);
			}
			

		}
	}
	
	private void gravarMapeamento(ArrayList<PontoGpsTO> lista, List<String> removidos, String cor) throws Exception{
		final ArrayList<PontoGpsTO> pontosTO = lista;
		// CroquiUtil.calculaArea's result divided by 10000 is compared with the sub-area size; for
		// example, 25000 gives 2.5.
		Point[] points = CroquiUtil.convertePontoGpsTOToPointArray(pontosTO);
		final BigDecimal areaMapeada = BigDecimal.valueOf(CroquiUtil.calculaArea(points)/10000.0);
		// Reads the cached lasa, which abrirTelaMapeamentoGPS requires to be persisted before it
		// opens the GPS screen.
		final BigDecimal areaSubArea = lasa.getTamanhoArea();

		// compareTo ignores scale, so 2.5 and 2.50 count as equal. Any real difference asks the
		// user. Both answers save the mapping; only OK also copies the mapped size into lasa and
		// the frame.
		if(areaMapeada.compareTo(areaSubArea) != 0){
			WsDialog.showConfirmation(AppMessages.get("areafixa.validation.subarea.mapeamento", 
					new Object[] {DecimalUtils.formatar(areaMapeada),DecimalUtils.formatar(areaSubArea) }), new DialogOnResultListener() {
				public void onResultHandler(EButtonResult result) throws Exception {
					// The dialog callback opens, commits and rolls back its own transaction,
					// separate from the one in onActivityResult.
					DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
					try {
						if(result == EButtonResult.OK) {
							lasa.setTamanhoArea(areaMapeada);
							tela.setTamanhoReal(areaMapeada);
							saveMapeamento(removidos, cor,pontosTO);
						}else{
							saveMapeamento(removidos, cor,pontosTO);
						}
						DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
					} catch (Exception e) {
						DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
						throw e;
					}
				}
			});
		}else{
			saveMapeamento(removidos, cor,pontosTO);
		}
	}
	
	private void saveMapeamento(List<String> removidos, String cor,
			ArrayList<PontoGpsTO> pontosTO) throws DAOException,
			ValidationException {
		// Works on the mapping of the cached sub-area, so lasa must be set.
		PontoGpsArea pGPSArea = lasa.getPontoGpsArea();
			
		// Falls back to a fixed default colour when the GPS screen returned none.
		if(cor == null || cor.length() == 0)
			cor = "80ff00";
		
		IPontoGpsAreaDao pGPSAreaDao = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
		// The first mapping creates the PontoGpsArea with the collection date and colour, persists
		// it, links it to lasa, and persists lasa so the link is stored. Later mappings only
		// update the colour.
		if(pGPSArea == null){
			pGPSArea = new PontoGpsArea();
			pGPSArea.setDataColeta(DateUtil.newDate());
			pGPSArea.setCorAreaMapeada(cor);
			pGPSAreaDao.persist(pGPSArea);
			lasa.setPontoGpsArea(pGPSArea);
			ILocalAreaSubAreaDAO lasaDAO = (ILocalAreaSubAreaDAO) DAOFactory.getDao(LocalAreaSubArea.class);
			lasaDAO.persist(lasa);
		}else{
			pGPSArea.setCorAreaMapeada(cor);
			pGPSAreaDao.persist(pGPSArea);
		}
		
		List<PontoGps> pontos = new ArrayList<PontoGps>();
		
		IPontoGpsDao pontoGpsDao = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
		
		// Each point becomes a new PontoGps whose id and PK are both parsed from its key string; a
		// key that is not numeric makes Long.valueOf throw a NumberFormatException.
		for(PontoGpsTO p : pontosTO){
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
		
		// A removed point is deleted through a PontoGps that carries only its PK.
		for(String idPontoGps : removidos){
			PontoGps ponto = new PontoGps();
			ponto.setPK(Long.valueOf(idPontoGps));
			pontoGpsDao.remove(ponto);
		}
		// The in-memory list becomes exactly the saved points, so getPontosSubArea reflects the
		// new mapping without reloading.
		pGPSArea.setPontoGpsList(pontos);
		lasa.setPontoGpsArea(pGPSArea);
	}
	
	/**
	 * Converts the cached mapping into a transfer object; with no sub-area or no mapping, it
	 * returns a null colour and an empty point list.
	 */
	public PontoGpsAreaTO getPontosSubArea(){
		
		PontoGpsAreaTO to;
		
		if(lasa != null){
			PontoGpsArea pGPSArea = lasa.getPontoGpsArea();
			
			if(pGPSArea == null){
			
				to = new PontoGpsAreaTO(null, new ArrayList<PontoGpsTO>());
			
			}else{
				List<PontoGps> lista = pGPSArea.getPontoGpsList();
								
				ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>();
				
				for(PontoGps p : lista){
					PontoGpsTO ponto = new PontoGpsTO();
					ponto.setAltitude(p.getAltitude().doubleValue());
					// The key is the PK as text, the reverse of the Long.valueOf parse in
					// saveMapeamento.
					ponto.setChave(""+p.getPK());
					ponto.setLatitude(p.getLatitude().doubleValue());
					ponto.setLongitude(p.getLongitude().doubleValue());
					ponto.setOrdem(p.getOrdemPonto());
					pontos.add(ponto);
				}
				to = new PontoGpsAreaTO(pGPSArea.getCorAreaMapeada(), pontos);
			}
		}else {
			to = new PontoGpsAreaTO(null, new ArrayList<PontoGpsTO>());
		}
		
		return to;
	}
	
	/**
	 * 
	 * Método responsável por organizar as chamadas para salvar a Sub Área
	 * 
	 * @param isFinished
	 * @throws Exception
	 */
	private void saveSubArea(final boolean isFinished) throws Exception{
		Context context = this.getContextToPersist();
		final LocalAreaSubArea localAreaSubArea = (LocalAreaSubArea)context.get("LOCALAREASUBAREA");
		final LocalArea localArea = (LocalArea)context.get("LOCALAREA");
		// The context built by getContextToPersist carries the filled entity, its area, "ISNEW"
		// and "TAMANHOSUBAREAS".
		boolean isNew = (Boolean)context.get("ISNEW");

		// Uma Sub Área nova salva sem encerrar a tela começa com tamanho zero
		if(isNew && !isFinished){
			localAreaSubArea.setTamanhoArea(BigDecimal.ZERO);
		}

		// Verifica se o tamanho das sub áreas ultrapassa o tamanho da área principal
		BigDecimal tamanhoAreaTotal = localArea.getTamanhoArea();
		
		final BigDecimal tamanhoSubAreas;
		// For a new sub-area its own size is added to the computed total. For example, an area of
		// 10 with other sub-areas summing 8 and a new one of 3 gives 11, which exceeds 10 and
		// triggers the confirmation.
		if(isNew){
			tamanhoSubAreas = DecimalUtils.somar((BigDecimal)context.get("TAMANHOSUBAREAS"), localAreaSubArea.getTamanhoArea());
		} else {
			tamanhoSubAreas = (BigDecimal)context.get("TAMANHOSUBAREAS");
		}
		
		// A negative comparison means the sub-areas together exceed the area's size.
		if(tamanhoAreaTotal.compareTo(tamanhoSubAreas) < 0){
			String msg = AppMessages.get("areafixa.validation.tamanhoarea.valormaximo", 
					new Object[] { DecimalUtils.formatar(tamanhoSubAreas),	DecimalUtils.formatar(tamanhoAreaTotal)});
			
			// On OK, the area is enlarged to the sub-area total and both records are persisted. On
			// any other answer nothing is saved and the screen stays open.
			WsDialog.showConfirmation(msg, new DialogOnResultListener() {
				public void onResultHandler(EButtonResult result) throws Exception {

					if(result == EButtonResult.OK) {
						
						localArea.setTamanhoArea(tamanhoSubAreas);
						DAOFactory.getDao(LocalArea.class).persist(localArea);
						DAOFactory.getDao(LocalAreaSubArea.class).persist(localAreaSubArea);

						// The list is created if missing so that a new sub-area can be appended.
						if(localArea.getLocalAreaSubAreaList() == null)
							localArea.setLocalAreaSubAreaList(new ArrayList<LocalAreaSubArea>(0));

						if(isNew){
							localArea.getLocalAreaSubAreaList().add(localAreaSubArea);
							// Storing the new id lets later lookups by id, such as onResume and
							// the next save, find the saved record instead of creating another.
							dados.put(PARAMETRO_ID_LOCAL_AREA_SUBAREA, localAreaSubArea.getIdLocalAreaSubArea());
						}
						// Only gravarSubArea passes true, so only that path closes the screen.
						if(isFinished)
							finish();
					
					}
				}
			});
			
		} else {
			
			// Within the limit, the sub-area is persisted at once, with no dialog.
			DAOFactory.getDao(LocalAreaSubArea.class).persist(localAreaSubArea);
			
			if(localArea.getLocalAreaSubAreaList() == null)
				localArea.setLocalAreaSubAreaList(new ArrayList<LocalAreaSubArea>(0));

			if(isNew){
				localArea.getLocalAreaSubAreaList().add(localAreaSubArea);
				dados.put(PARAMETRO_ID_LOCAL_AREA_SUBAREA, localAreaSubArea.getIdLocalAreaSubArea());
			}

			if(isFinished)
				finish();
		}
		
		// An already cached saved lasa is not replaced. It is assigned even while the confirmation
		// dialog is still pending.
		if(lasa == null || lasa.getPK() == 0)
			lasa = localAreaSubArea;
	}
	
	
	/**
	 * Monta o contexto completo para realizar a persistência da Sub Área
	 * 
	 * @return - Contexto
	 * 
	 * @throws Exception
	 */
	private Context getContextToPersist() throws Exception {

		Context contexto = new Context();

		// Obtem a Sub Area do banco ou cria uma nova Sub Área
		LocalAreaSubArea localAreaSubArea;
		// An id that is 0 or absent finds no saved record, which makes isNew true below.
		new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_LOCAL_AREA_SUBAREA), LocalAreaSubArea.class).execute(contexto);
		localAreaSubArea = (LocalAreaSubArea)contexto.get("LOCALAREASUBAREA");

		// Obtem a Area para inserir/atualizar a Sub Area
		new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_LOCAL_AREA),LocalArea.class).execute(contexto);
		LocalArea localArea = (LocalArea)contexto.get("LOCALAREA");

		// Obtem o Usuario do Banco
		new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_USUARIO), Usuario.class).execute(contexto);
		Usuario usuario = (Usuario)contexto.get("USUARIO");

		boolean isNew;
		if(localAreaSubArea  == null || localAreaSubArea.getPK() == 0){
			isNew = true;
		}else{
			isNew = false;
		}

		if(isNew){
			localAreaSubArea = new LocalAreaSubArea();
		}

		// Obtem o Tipo de Area selecionado na tela
		Long l = null;
		// When no type is chosen on the form, the lookup runs with a null id.
		if(tela.getIdTipoArea() != null){
			l = new Long(tela.getIdTipoArea());
		}
		new BuscaEntidadePorClasseEIdBO(l,	TipoArea.class).execute(contexto);
		TipoArea tipoArea = (TipoArea) contexto.get("TIPOAREA");

		// Form values overwrite what was loaded from the database, so the entity reflects the
		// screen.
		localAreaSubArea.setTipoArea(tipoArea);
		localAreaSubArea.setLocalArea(localArea);
		localAreaSubArea.setDescricao(tela.getDescricao());
		localAreaSubArea.setTamanhoArea(tela.getTamanhoReal());
		localAreaSubArea.setTamanhoAreaNecessario(tela.getTamanhoNecessario());
		// The form does not carry the GPS mapping, so it is taken from the cached sub-area to
		// avoid losing it.
		if(lasa != null && lasa.getPontoGpsArea() != null){
			localAreaSubArea.setPontoGpsArea(lasa.getPontoGpsArea());
		}

		// Valida a Area
		new LocalAreaSubAreaValidacaoLogica().isValid(localAreaSubArea);

		// Atualiza a lista de sub areas
		List<LocalAreaSubArea> localAreaSubAreaList = localAreaSubArea.getLocalArea().getLocalAreaSubAreaList(); 
		// Replaces this sub-area in the area's list, so the total computed next uses the edited
		// sizes rather than the stored ones.
		EntityListUtils.substituiItem(localAreaSubAreaList, localAreaSubArea);

		// Calcula o tamanho das Sub Área e Sub Área Necessárias
		contexto.set("LOCALAREA", localAreaSubArea.getLocalArea()); 
		new CalculaTamanhoAreaSubAreaListBO().execute(contexto);
		BigDecimal tamanhoSubAreas = (BigDecimal)contexto.get("TAMANHOSUBAREAS");

		if(isNew){
			DecimalUtils.somar(tamanhoSubAreas, localAreaSubArea.getTamanhoArea());

			// User and creation date are set only for new records; existing ones keep theirs.
			localAreaSubArea.setUsuario(usuario);
			localAreaSubArea.setData(DateUtil.newDate());
		}

		contexto.set("LOCALAREASUBAREA", localAreaSubArea);
		contexto.set("ISNEW", isNew);
		return contexto;
	}

	/**
	 * Grava Sub Área e verifica se o tamanho real da sub área é menor do que a área principal
	 * Caso negativo, dá a opção de atualizar o tamanho da área
	 * @throws Exception 
	 * */
	public void gravarSubArea() throws Exception {
		// Passes true so the screen closes once the save completes, either directly or after OK in
		// the size dialog.
		this.saveSubArea(true);
	}

	/**
	 * Encerra o processo de adicionar sub área e encaminha o usuário para a tela
	 * de adicionar culturas.
	 * */
	public void abrirTelaAdicionarCultura(){

		try {

			// Cria o contexto para obter o Local e o Usuario do Banco
			Context contexto = new Context();

			// Obtem a Sub Area do banco ou cria uma nova Sub Área
			LocalAreaSubArea localAreaSubArea;
			// Same lookup as getContextToPersist, but only the type of area comes from the form;
			// nothing is validated or persisted here.
			new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_LOCAL_AREA_SUBAREA), LocalAreaSubArea.class).execute(contexto);
			localAreaSubArea = (LocalAreaSubArea)contexto.get("LOCALAREASUBAREA");

			// Obtem a Area para inserir/atualizar a Sub Area
			new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_LOCAL_AREA), LocalArea.class).execute(contexto);
			LocalArea localArea = (LocalArea)contexto.get("LOCALAREA");

			// Obtem o Usuario do Banco
			new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_USUARIO), Usuario.class).execute(contexto);
			Usuario usuario = (Usuario)contexto.get("USUARIO");

			boolean isNew;
			if(localAreaSubArea  == null || localAreaSubArea.getPK() == 0){
				isNew = true;
			}else{
				isNew = false;
			}

			if(isNew){
				localAreaSubArea = new LocalAreaSubArea();
				localAreaSubArea.setLocalArea(localArea);
				localAreaSubArea.setUsuario(usuario);
				localAreaSubArea.setData(DateUtil.newDate());
			}

			// Obtem o Tipo de Area selecionado na tela
			Long l = null;
			if(tela.getIdTipoArea() != null){
				l = new Long(tela.getIdTipoArea());
			}
			new BuscaEntidadePorClasseEIdBO(l, TipoArea.class).execute(contexto);
			TipoArea tipoArea = (TipoArea) contexto.get("TIPOAREA");
			localAreaSubArea.setTipoArea(tipoArea);

			// Remove o identificador do registro de Cultura
			dados.remove("IDLOCALAREASUBAREACULTURA");
			// For a sub-area built here as new, the called method checks the key and shows a
			// warning instead of opening the form.
			editarSubAreaCultura(localAreaSubArea);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * Abre a tela para editar uma sub area de cada cultura nova
	 *            
	 */
	public void editarSubAreaCultura(LocalAreaSubArea lasa) {

		// The sub-area key is stored in dados, and the whole map is sent as the form's parameters.
		if(lasa.getPK() != 0){
			dados.put(PARAMETRO_ID_LOCAL_AREA_SUBAREA, new Long(lasa.getPK()));
			iniciarActivity("com.dorrotec.sim3g.modulo.atendimento.android.api.areafixa.subarea.SubAreaFormularioActivity", dados);
		}else{
			WsDialog.showAvisoDialog( AppMessages.get("necessario.salvar.subarea"));
		}
	}

	/**
	 * Abre a tela para editar uma cultura
	 * 
	 * @param lasac - LocalAreaSubAreaCultura
	 */
	
	public void editarSubAreaCultura(LocalAreaSubAreaCultura lasac) {
	
		// A saved cultura's key is passed on; otherwise an id left from an earlier edit is removed
		// so the form opens for a new cultura.
		if(lasac.getPK() != 0){
			dados.put("IDLOCALAREASUBAREACULTURA", new Long(lasac.getPK()));
			
		}else if (dados.containsKey("IDLOCALAREASUBAREACULTURA")
				|| new Long(0).equals(dados.get("IDLOCALAREASUBAREACULTURA"))){
			
			dados.remove("IDLOCALAREASUBAREACULTURA");
		}
		// The form is opened in both cases.
		iniciarActivity("com.dorrotec.sim3g.modulo.atendimento.android.api.areafixa.subarea.SubAreaFormularioActivity", dados);
	}
	/**
	 * Builds an unsaved sub-area with its area, user, date and a single type of area, then hands
	 * it to the form.
	 */
	public void abrirTelaEditarCultura(){
		
		try {
			LocalAreaSubArea localAreaSubArea = new LocalAreaSubArea();
			Context contexto = new Context();
			
			// Obtem a Area para associar a Local Sub Area
			new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_LOCAL_AREA), LocalArea.class).execute(contexto);
			localAreaSubArea.setLocalArea((LocalArea)contexto.getUnsafe("LOCALAREA"));
			
			//Obtem o Usuario do Banco
			new BuscaEntidadePorClasseEIdBO(dados.get(PARAMETRO_ID_USUARIO), Usuario.class).execute(contexto);
			localAreaSubArea.setUsuario((Usuario)contexto.getUnsafe("USUARIO"));
			localAreaSubArea.setData(DateUtil.newDate());
			
			// Obtem o Tipo de Area
			new BuscaEntidadeUnicaBO("TIPOAREALIST", "TIPOAREA").execute(contexto);
			localAreaSubArea.setTipoArea((TipoArea)contexto.getUnsafe("TIPOAREA"));
			
			// The static type selects the LocalAreaSubArea overload, so the form opens only if
			// this entity reports a nonzero key.
			editarSubAreaCultura(localAreaSubArea);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		
		
	}
	
	/**
	 * Remove uma cultura
	 * 
	 * @param lasac - LocalAreaSubAreaCultura
	 */
	public void removerCultura(final LocalAreaSubAreaCultura lasac){
		
		// Nothing changes unless the user confirms.
		WsDialog.showConfirmation(AppMessages.get("certeza.deseja.remover.cultura"), new DialogOnResultListener() {

			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if(result == EButtonResult.OK) {
					// After OK, the success message is shown first, then the cultura is removed
					// from the frame and deleted through its DAO.
					WsDialog.showSucessoDialog(SubAreaActivity.this, AppMessages.get("cultura.removida.sucesso"));
					
					tela.removerCultura(lasac);
					
					Context contexto = new Context();
					// The cultura's sub-area is placed under the key that RecarregaEntidadeBO is
					// told to reload.
					contexto.set("LOCALAREASUBAREA", lasac.getLocalAreaSubArea());
					DAOFactory.getDao(LocalAreaSubAreaCultura.class).remove(lasac);
					
					new RecarregaEntidadeBO("LOCALAREASUBAREA").execute(contexto);
					
					// Culturas are reloaded only if the sub-area still exists. The concatenated
					// key equals "LOCALAREASUBAREACULTURALIST", the same key onStart reads.
					if(contexto.getUnsafe("LOCALAREASUBAREA") != null){
						new BuscaLocalAreaSubAreaCulturaListPorLocalAreaSubAreaBO().execute(contexto);
						tela.atualizaCulturas((List<LocalAreaSubAreaCultura>)contexto.get("LOCALAREASUBAREACULTURA"+"LIST"));
					}
				}
			}
		});
	}
	
}
