/*
 * Backs an editable grid of the areas of one agricultural project, fixed at construction by a user
 * id and a project id, and reports most results through a listener proxy rather than return
 * values. Listing rounds and totals each page and flags rows with missing data. Edits are staged
 * in a SlickGridComponent: add and remove validate rows, cancel reverts them, and save writes
 * them, then deletes the images and GPS point sets of removed rows. Other methods persist per-area
 * detail records and stage changes, derive planting-density figures, and convert between KML
 * polygons and an area's ordered GPS points. A lazily loaded field configuration is shared by
 * validation and by building transfer objects.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.talhao.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.dao.api.IProjetoAgrArFinanciadaDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaImgDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaSementeDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.dao.api.ITipoIrrigacaoDAO;
import com.dorrotec.sim3g.dao.api.ITipoPlantioDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaImg;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoClasseSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoIrrigacao;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoPlantio;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSituacaoSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.ExcluirProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.importacao.exception.ImportarArquivoKMLVariasAreasException;
import com.dorrotec.sim3g.modulo.agricolav2.api.talhao.facade.IProjetoAgricolaAreaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.talhao.listener.IProjetoAgricolaAreaListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.talhao.to.ComplementoUnidadeMedidaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.talhao.to.ProjetoAgricolaAreaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.CoordenadaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.MapeamentoGenericTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.validacao.ProjetoAgricolaAreaValidacaoLogica;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic.TalhaoLogic;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.EstagioQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.NivelTecnologicoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.ProjetoAgricolaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.TipoPlantioQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.VariedadeQueryBuilder;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastro;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastroCampoTO;
import com.dorrotec.sim3g.modulo.gps.impl.CroquiUtil;
import com.dorrotec.sim3g.modulo.gps.impl.Point;
import com.dorrotec.sim3g.modulo.gps.impl.PontoGpsOtimizacao;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.search.querybuilder.PontoGpsQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.ProjetoAgricolaAreaValidator;

import de.micromata.opengis.kml.v_2_2_0.Boundary;
import de.micromata.opengis.kml.v_2_2_0.Coordinate;
import de.micromata.opengis.kml.v_2_2_0.Document;
import de.micromata.opengis.kml.v_2_2_0.Feature;
import de.micromata.opengis.kml.v_2_2_0.Folder;
import de.micromata.opengis.kml.v_2_2_0.Geometry;
import de.micromata.opengis.kml.v_2_2_0.Kml;
import de.micromata.opengis.kml.v_2_2_0.KmlFactory;
import de.micromata.opengis.kml.v_2_2_0.LinearRing;
import de.micromata.opengis.kml.v_2_2_0.MultiGeometry;
import de.micromata.opengis.kml.v_2_2_0.Placemark;
import de.micromata.opengis.kml.v_2_2_0.PolyStyle;
import de.micromata.opengis.kml.v_2_2_0.Polygon;
import de.micromata.opengis.kml.v_2_2_0.Style;
import de.micromata.opengis.kml.v_2_2_0.StyleState;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProjetoAgricolaAreaFacade implements IProjetoAgricolaAreaFacade {

	/**
	 * Factor between metres and hectares, used by the stand and linear-metre formulas below.
	 */
	private static final BigDecimal METROS_POR_HA = BigDecimal.valueOf(10000);

	/**
	 * Field configuration keyed by lower-case field name, loaded once by carregarConfigCampos and
	 * reused by reloadTO and validarAreaArrendadaPropria; null until first needed.
	 */
	private Map<String, ConfiguracaoCadastroCampoTO> configCampo;
	/**
	 * User id stamped on new rows, seed records and the user reference checked before a removal.
	 */
	private Long idUsuario;
	/**
	 * Project whose areas this facade lists, filters combos by and stamps on new rows.
	 */
	private Long idProjetoAgricola;

	/**
	 * Proxy built by EventDelegatorFactory; every grid, combo and calculation result is pushed
	 * through it.
	 */
	private IProjetoAgricolaAreaListener listener;
	/**
	 * Holds the rows shown plus the pending additions, changes and removals that save and cancel
	 * act on.
	 */
	private SlickGridComponent<ProjetoAgricolaAreaTO> slickGrid;

	/**
	 * Exposes the listener as the delegator it was created as, so callers can attach the real
	 * receivers; the cast holds because the constructor always assigns a createEventDelegator
	 * result.
	 */
	public EventDelegatorFactory.IEventDelegator<IProjetoAgricolaAreaListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IProjetoAgricolaAreaListener>) this.listener;
	}

	/**
	 * Builds a facade for one user and one project; both ids stay fixed for the life of the
	 * instance.
	 */
	public ProjetoAgricolaAreaFacade(Long idUsuario, Long idProjetoAgricola) {
		this.idUsuario = idUsuario;
		this.idProjetoAgricola = idProjetoAgricola;
		// The listener must exist before any other method runs, since each of them reports through
		// it.
		listener = EventDelegatorFactory.createEventDelegator(IProjetoAgricolaAreaListener.class);
		// The grid maps between the entity type and its transfer object, so rows can move between
		// the two forms.
		slickGrid = new SlickGridComponent<>(ProjetoAgricolaArea.class, ProjetoAgricolaAreaTO.class);
	}

	/**
	 * Loads the first page with no filters: offset 0, 25 rows.
	 */
	@Override
	public void getList() throws WSException {
		this.getList(null, null, null, null, 0, 25);
	}

	/**
	 * Fetches one page of the project's areas, normalizes the three area figures, and sends the
	 * rows, total count, page area sum and missing-data flag to the listener in that order.
	 */
	@Override
	@SuppressWarnings({ "rawtypes" })
	public void getList(String termo, Long[] variedade, Long[] estagio, Long[] nivelTecnologico, int first, int rowsPg) throws WSException {

		// The DAO fills ProjetoAgricolaAreaTO instances directly, so each list element can be cast
		// without conversion.
		IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
		SearchReturn sr = dao.getListByProjetoAgricola(this.idProjetoAgricola, termo, variedade, estagio, nivelTecnologico, first, rowsPg, ProjetoAgricolaAreaTO.class);

		// Becomes true once any row on the page lacks required data; later rows are then not
		// checked again.
		boolean hasEmptyField = false;

		// Each area figure is truncated to 3 decimals, and a null becomes 0.000, so the sum check
		// below never sees a null; for example 12.3456 becomes 12.345.
		for (Object obj : sr.getList()) {
			ProjetoAgricolaAreaTO paaTO = (ProjetoAgricolaAreaTO) obj;
			if(paaTO.getAreaArrendada() != null){
				paaTO.setAreaArrendada(paaTO.getAreaArrendada().setScale(3, RoundingMode.DOWN));
			} else paaTO.setAreaArrendada(BigDecimal.ZERO.setScale(3, RoundingMode.DOWN));
			
			if(paaTO.getAreaPropria() != null){
				paaTO.setAreaPropria(paaTO.getAreaPropria().setScale(3, RoundingMode.DOWN));
			} else paaTO.setAreaPropria(BigDecimal.ZERO.setScale(3, RoundingMode.DOWN));
			
			if(paaTO.getTamanhoArea() != null){
				paaTO.setTamanhoArea(paaTO.getTamanhoArea().setScale(3, RoundingMode.DOWN));
			} else paaTO.setTamanhoArea(BigDecimal.ZERO.setScale(3, RoundingMode.DOWN));

			// A row counts as incomplete when a planting date is missing, a chosen variety,
			// planting type or tech level has id 0, spacing, linear metres or average cost is null
			// or zero, both own and leased area are zero, or own plus leased, each rounded half-up
			// to 2 decimals, differs from the total at 2 decimals. Example: 5.005 becomes 5.01 and
			// 4.994 becomes 4.99, which sum to 10.00 and match a total of 10.000.
			if (!hasEmptyField && (
					paaTO.getDataInicioPlantio() == null
				||  paaTO.getDataFimPlantio() == null
				||  ((paaTO.getVariedade() != null && paaTO.getVariedade().getIdLong() == 0) )
				||  ((paaTO.getTipoPlantio() != null && paaTO.getTipoPlantio().getIdLong() == 0))
				||  ((paaTO.getNivelTecnologico() != null && paaTO.getNivelTecnologico().getIdLong() == 0))
				|| DecimalUtils.igualNullOuZero(paaTO.getEspacamentoLinha()) 
				|| DecimalUtils.igualNullOuZero(paaTO.getMetroLinear())
				|| DecimalUtils.igualNullOuZero(paaTO.getValorCustoMedioArea())
				|| (DecimalUtils.igualNullOuZero(paaTO.getAreaPropria()) && DecimalUtils.igualNullOuZero(paaTO.getAreaArrendada()))
				|| DecimalUtils.somar(paaTO.getAreaPropria().setScale(2, RoundingMode.HALF_UP), paaTO.getAreaArrendada().setScale(2, RoundingMode.HALF_UP)).compareTo(paaTO.getTamanhoArea().setScale(2, RoundingMode.HALF_UP)) != 0 ) ) {
				hasEmptyField = true;
			}
		}

		// The page is stored in the grid before the listener is notified, so the grid holds the
		// rows the screen then shows.
		slickGrid.addItens(sr.getList());
		this.listener.atualizaItems(sr.getList());
		this.listener.atualizaCount(sr.getCount().intValue());
		// The total is only the sum of the rows on this page, not of the whole project.
		this.listener.atualizaSomaAreaTotal(somaAreaTotal(sr.getList()));
		this.listener.refreshInfoMessageEmptyField(hasEmptyField);
	}

	/**
	 * Adds tamanhoArea across the given rows and returns it formatted by DecimalUtils.formatar; an
	 * empty list gives the formatted zero.
	 */
	@SuppressWarnings("rawtypes")
	private String somaAreaTotal(List lista) {
		List<ProjetoAgricolaAreaTO> list = lista;
		// The sum starts at zero so an empty list still yields a number.
		BigDecimal areaTotal = new BigDecimal(0);
		for (int i = 0; i < list.size(); i++) {
			areaTotal = DecimalUtils.somar(areaTotal, list.get(i).getTamanhoArea());
		}

		return DecimalUtils.formatar(areaTotal);
	}

	/**
	 * Rebuilds a transfer object from the stored entity through the field configuration, so the
	 * grid row reflects persisted values filtered by that configuration.
	 */
	private ProjetoAgricolaAreaTO reloadTO(ProjetoAgricolaAreaTO to, ProjetoAgricolaArea area) throws WSException {
		// mergeFromEntity needs the configuration, so it is loaded first if this is the first use.
		this.carregarConfigCampos();

		ProjetoAgricolaAreaTO to1;
		// An area found in the database is merged as is; a new row is merged from a blank entity.
		if (area != null) {
			to1 = to.mergeFromEntity(area, this.configCampo);
		}
		else {
			// A blank entity has no project or user, so both are set from this facade's ids.
			to1 = to.mergeFromEntity(new ProjetoAgricolaArea(), this.configCampo);
			to1.setIdProjetoAgricola(this.idProjetoAgricola);
			to1.setIdUsuario(this.idUsuario);
		}
		return to1;
	}

	/**
	 * Validates a row, rebuilds it from the database, checks it against the mapped GPS area and
	 * only then stages it in the grid and notifies the listener; a validation failure leaves the
	 * grid unchanged.
	 */
	@Override
	public void add(ProjetoAgricolaAreaTO to) throws WSException, ValidationException {
		// Runs first because it may fill in the description and normalizes own and leased area on
		// the incoming object.
		this.validateItem(to);

		IProjetoAgricolaAreaDAO daoArea = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
		// A new row's id finds no entity, which makes reloadTO build it from a blank area.
		ProjetoAgricolaArea area = (ProjetoAgricolaArea) daoArea.findByPk(to.getId());

		// to1 is the object staged in the grid and the one validarAreaMapeamento checks.
		ProjetoAgricolaAreaTO to1 = this.reloadTO(to, area);
		// area is the stored entity, so the edited size is compared with the size saved for the
		// mapping.
		validarAreaMapeamento(to1, area);

		// Staging only; nothing is written until save.
		slickGrid.addItem(to1);
        this.listener.atualizaItem(to1);
	}

	/**
	 * Checks that the total area is non-null and non-zero, fills a default description, then
	 * checks own plus leased area.
	 */
	private void validateItem(ProjetoAgricolaAreaTO to) throws ValidationException, WSException {

		EntityValidatorTemplate val = new EmptyEntityValidator();

		// Two separate rules on the same field so that a null value and a zero value are both
		// caught.
		val.get("tamanhoArea").add(new NotNullValidator()).value(to.getTamanhoArea());
        val.get("tamanhoArea").add(new NotZeroValidator()).value(to.getTamanhoArea());

        // An empty description is replaced in place with the standard area label, so the staged
        // row always has a description.
        if(StringUtil.isEmpty(to.getDescricao()))
            to.setDescricao(AppMessages.get("standard.agricola.area"));

        // Evaluates the tamanhoArea rules before validarAreaArrendadaPropria runs, since that
        // method reads tamanhoArea to build its sum.
        val.isValid(null);

        // Gets the same validator, so the area-sum rules are added to it and evaluated by its own
        // isValid call.
        validarAreaArrendadaPropria(to, val);
	}

    /**
     * Reads the decimal-place count from the QTD_CASAS_DECIMAIS parameter, defaulting to 2; if the
     * lookup throws WSException the error is logged and 2 is still returned.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    private int getQuantidadeCasasDecimais(){
        int quantidade = 2;
        try {
            // Called twice per validation, so each call reads the parameter again.
            quantidade = ServiceManager.get(IGetParam.class).getInt("QTD_CASAS_DECIMAIS", 2);
        } catch (WSException e) {
            Log.getLogger(this.getClass()).error(e.getMessage(), e);
        }

        return quantidade;
    }
    
    /**
     * Checks that own plus leased area falls within the total area truncated and rounded up to the
     * configured decimals; the check is skipped when the configuration makes either field hidden
     * or read-only.
     */
    private void validarAreaArrendadaPropria(ProjetoAgricolaAreaTO to, EntityValidatorTemplate val) throws ValidationException, DAOException {
    	// configCampo may still be null here, so it is loaded before the lookups below.
    	this.carregarConfigCampos();
    	
    	// The sum is checked when either field has no configuration entry, or when both fields are
    	// visible and editable.
    	if(configCampo.get("areapropriaha") == null || configCampo.get("areaarrendadaha") == null ||
    			(configCampo.get("areapropriaha").isPermiteVisualizar() &&
    			configCampo.get("areaarrendadaha").isPermiteVisualizar() &&
    			configCampo.get("areapropriaha").isEditavel() && 
    			configCampo.get("areaarrendadaha").isEditavel())){
    		
    		// A missing own area counts as zero and a given one is truncated to 3 decimals.
    		BigDecimal areaPropria;
	    	if (to.getAreaPropria() == null) {
	            areaPropria = DecimalUtils.zero();
	        }
	    	else {
	            areaPropria = to.getAreaPropria().setScale(3, RoundingMode.DOWN);
	        }
	    
	    	BigDecimal areaArrendada;
	        if (to.getAreaArrendada() == null) {
	            areaArrendada = DecimalUtils.zero();
	        }
	        else {
	            areaArrendada = to.getAreaArrendada().setScale(3, RoundingMode.DOWN);
	        }
	        
	        // tamanhoArea is non-null here because validateItem checked it first.
	        BigDecimal tamanhoArea = to.getTamanhoArea().setScale(3, RoundingMode.DOWN);
	    	
	    	// The normalized values are written back, so the staged row carries the truncated
	    	// figures.
	    	to.setAreaArrendada(areaArrendada);
	        to.setAreaPropria(areaPropria);

	        // Example with 2 decimals: a total of 10.1234 becomes 10.123, giving a window from
	        // 10.12 to 10.13; own 6.1 plus leased 4.025 gives 10.125, which passes, while 10.11
	        // fails on both fields.
	        BigDecimal somaDasAreas = DecimalUtils.somar(areaPropria, areaArrendada);

	        // The window is computed from the total already truncated to 3 decimals, so its bounds
	        // differ by at most one unit of the last configured decimal.
	        BigDecimal tamanhoAreaValidacaoDown = tamanhoArea.setScale(getQuantidadeCasasDecimais(), RoundingMode.DOWN);
	        BigDecimal tamanhoAreaValidacaoUp = tamanhoArea.setScale(getQuantidadeCasasDecimais(), RoundingMode.UP);

	        // The same message is attached to both area fields so each is flagged for the user.
	        if(tamanhoAreaValidacaoDown.compareTo(somaDasAreas) > 0 || tamanhoAreaValidacaoUp.compareTo(somaDasAreas) < 0){
	            val.get("areaPropria").add(new ProjetoAgricolaAreaValidator("validation.object.soma.areas.invalida")).value(null);

	            val.get("areaArrendada").add(new ProjetoAgricolaAreaValidator("validation.object.soma.areas.invalida")).value(null);
	        }
	        // Runs only inside the branch, so with hidden or read-only fields no sum rule is
	        // evaluated.
	        val.isValid(null);
    	}
	}

    /**
     * For a saved row whose area has mapped GPS points, the edited total must stay within a window
     * around the stored total, so the user cannot change the size of a mapped area by hand.
     */
    private void validarAreaMapeamento(ProjetoAgricolaAreaTO to, ProjetoAgricolaArea area) throws ValidationException, WSException {
		// Id 0 marks an unsaved row, which has no mapping to compare with.
		if (to.getId() != 0L) {
			EntityValidatorTemplate val = new EmptyEntityValidator();
			MapeamentoGenericTO mapeamentoArea = TalhaoLogic.buscaDadosMapeamento(to.getId());
			// Areas without a mapping or with an empty point list pass without a size rule.
			if (mapeamentoArea != null && !mapeamentoArea.getPontoGpsList().isEmpty()) {
				BigDecimal tamanhoAreaValidacaoDown = to.getTamanhoArea().setScale(getQuantidadeCasasDecimais(), RoundingMode.DOWN);
				BigDecimal tamanhoAreaValidacaoUp = to.getTamanhoArea().setScale(getQuantidadeCasasDecimais(), RoundingMode.UP);
	
				// Example with 2 decimals: a stored 10.1239 becomes 10.123; an edited 10.123 gives
				// the window 10.12 to 10.13 and passes, while an edited 10.12 gives 10.12 to 10.12
				// and fails.
				BigDecimal tamanhoArea = area.getTamanhoArea().setScale(3, RoundingMode.DOWN);
	
				// Outside the window, the mapping message is attached to tamanhoArea.
				if (tamanhoAreaValidacaoDown.compareTo(tamanhoArea) > 0 || tamanhoAreaValidacaoUp.compareTo(tamanhoArea) < 0) {
					
					val.get("tamanhoArea").add(new ProjetoAgricolaAreaValidator("projetoagricola.validacao.mapeamento.area.web")).value(null);
				}
			}
			val.isValid(null);
		}
	}

	/**
	 * Reloads one area from the database after it was persisted elsewhere and updates the grid and
	 * screen with it.
	 */
	@Override
	public void refresh(Long id) throws Exception {

		IProjetoAgricolaAreaDAO daoArea = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
		ProjetoAgricolaArea area = (ProjetoAgricolaArea) daoArea.findByPk(id);

		// Built straight from the entity, without the field-configuration merge that reloadTO
		// applies.
		ProjetoAgricolaAreaTO to = new ProjetoAgricolaAreaTO(area);
		this.slickGrid.addItem(to);
		// Marks the row as persisted in the grid so it is not treated as pending.
		this.slickGrid.postPersist(to);
		this.listener.atualizaItem(to);
	}

	/**
	 * Checks that the area may be deleted, then marks it removed in the grid; the database rows go
	 * only when save processes getItensRemovidos.
	 */
	@Override
	public void remove(Long id) throws Exception {
		this.validaRemover(id);
		// Runs only when validaRemover returned normally, so a rejected area stays in the grid.
		this.slickGrid.remove(id);
	}

	/**
	 * Loads the area and asks ExcluirProjetoAgricolaAreaBO whether this user may delete it,
	 * passing an empty string as the third argument; any exception reaches the caller.
	 */
	private void validaRemover(Long id) throws Exception {
	    new DAOFactory();
	    IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
	        ProjetoAgricolaArea area = (ProjetoAgricolaArea) dao.findByPk(id);

	        Usuario usuario = new Usuario();
	        // Only the primary key is set; the user is a reference, not a loaded record.
	        usuario.setPK(this.idUsuario);

	        try {
	            // The check works on the stored entity, so it reflects the database rather than
	            // the grid's staged values.
	            new ExcluirProjetoAgricolaAreaBO().validaExclusaoArea(area, usuario, "");
	        }
	        catch (Exception e) {
	            throw e;
	        }
	}

	/**
	 * Reverts the given grid rows; the cancel command reports the reverted state through the
	 * listener.
	 */
	@Override
	public void cancel(Long[] ids) throws WSException {
		this.slickGrid.cancelar(ids, new SlickGridCancelCommand(this.listener));
	}


	/**
	 * Writes the grid's pending changes for the given ids and then deletes the image and GPS-point
	 * records tied to removed rows, finally sending the project's recomputed area total to the
	 * listener.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void save(Long[] ids) throws Exception {
	    new DAOFactory();
	    IProjetoAgricolaAreaDAO daoArea = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
	    IProjetoAgrAreaImgDAO imgDAO = (IProjetoAgrAreaImgDAO) DAOFactory.getDao(ProjetoAgrAreaImg.class);
	    IProjetoAgricolaDAO daoPA = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);

	    // Removed rows come from the grid's pending removals collected by remove.
	    List<ProjetoAgricolaAreaTO> ir = this.slickGrid.getItensRemovidos();
	    List<Long> idsRemovidos = new ArrayList<Long>(0);
	    List<Long> idsImg = new ArrayList<Long>(0);
	    // The GPS-area id and image id are read per removed row before dao.save runs, while the
	    // area rows can still be looked up by their id.
	    for (ProjetoAgricolaAreaTO to : ir) {
	    	idsRemovidos.add(daoArea.getIdPontoGpsArea(to.getId()));
	    	idsImg.add(imgDAO.getIdImg(to.getId()));        
	        // Resets the project's image-updated indicator to 0 once for each removed row.
	        daoPA.updateIdnImagemAtualizada(this.idProjetoAgricola, (byte)0);
	    }
	    // Images are detached in their own transaction before the grid save.
	    this.removerVinculoImg(idsImg);

	    // The grid DAO writes additions, changes and removals for the given ids and reports
	    // through the save command.
	    ProjetoAgricolaAreaGridDAO dao = new ProjetoAgricolaAreaGridDAO(slickGrid, idUsuario);
	    dao.save(ids, new SlickGridSaveCommand(this.listener));
	    // GPS points and their areas are deleted after the grid save, using the ids gathered
	    // before it.
	    removerVinculosPontoGPS(idsRemovidos);
	
	    // A project reference with only its id is enough for buscaAreaTotal.
	    ProjetoAgricola pa = new ProjetoAgricola();
	    pa.setIdProjetoAgricola(idProjetoAgricola);
	    listener.atualizaSomaAreaTotal(DecimalUtils.formatar(daoPA.buscaAreaTotal(pa)));
	}

    /**
     * Deletes the image records with the given ids in one transaction; null ids, from removed rows
     * without an image, are skipped.
     */
    private void removerVinculoImg(List<Long> itensRemovidos) throws WSException {
        try {
            // Begun here so that every delete in the loop commits or rolls back together.
            DAOFactory.getFactory().beginTransaction();

            IProjetoAgrAreaImgDAO imgDAO = (IProjetoAgrAreaImgDAO) DAOFactory.getDao(ProjetoAgrAreaImg.class);
            ProjetoAgrAreaImg img;
            for (Long id : itensRemovidos) {

                // findByPk is called only for non-null ids.
                if (id != null) {
                    img = (ProjetoAgrAreaImg) imgDAO.findByPk(id);
                    imgDAO.remove(img);
                }
            }

            DAOFactory.getFactory().commitTransaction();

        } catch (WSException e) {
            // Only WSException triggers the rollback; the exception is rethrown unchanged.
            DAOFactory.getFactory().rollBackTransaction();
            throw e;
        }
    }

    /**
     * Deletes, in one transaction, every GPS point of each given GPS area and then the area
     * itself; null ids and ids with no stored area are skipped.
     */
    private void removerVinculosPontoGPS(List<Long> itensRemovidos) throws WSException {
        try {
            DAOFactory.getFactory().beginTransaction();

            IPontoGpsAreaDao areaDAO = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
            IPontoGpsDao gpsDAO = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
            PontoGpsArea pontoGpsArea;
    
            // Each id was read from a removed project area and may be null when that area had no
            // mapping.
            for (Long id : itensRemovidos) {

                if (id != null) {
                    pontoGpsArea = (PontoGpsArea) areaDAO.findByPk(id);
                    if (pontoGpsArea != null) {
                        List<PontoGps> pontoGpsList = pontoGpsArea.getPontoGpsList();
                        // Points are deleted before their parent GPS area.
                        for (PontoGps pg : pontoGpsList) {
                            gpsDAO.remove(pg);
                        }
                        // The parent goes only after all its points have been deleted.
                        areaDAO.remove(pontoGpsArea);
                    }
                }
            }

            // A single commit covers all the areas, so a failure on one leaves every area in
            // place.
            DAOFactory.getFactory().commitTransaction();

        } catch (WSException e) {
            // Rolls back every delete of this call and rethrows.
            DAOFactory.getFactory().rollBackTransaction();
            throw e;
        }
    }

	/**
	 * Sends to the listener the active varieties of the project's crop whose description matches
	 * the term, ordered by description.
	 */
	@Override
	public void getVariedadeList(String term) throws WSException {

		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
		ProjetoAgricola projeto = (ProjetoAgricola) dao.findByPk(this.idProjetoAgricola);

		VariedadeQueryBuilder query = new VariedadeQueryBuilder();
		query.somenteAtivos();
		query.descricao(term, false);
		// The project is loaded only to take its crop key for this filter.
		query.cultura(projeto.getCultura().getPK());
		query.setOrder(new QueryOrder("descricao", true));
		// The combo list is pushed to the listener, not returned.
		List<ComboTO> list = query.getComboList();

		this.listener.atualizaComboTO(list);
	}

	/**
	 * Sends to the listener active stages of the project's crop matching the term; with rowsPg
	 * above 0 it also reports the total count and returns only that page.
	 */
	@Override
	public void getEstagioList(String term, int first, int rowsPg) throws WSException {

		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
		ProjetoAgricola projeto = (ProjetoAgricola) dao.findByPk(this.idProjetoAgricola);

		EstagioQueryBuilder query = new EstagioQueryBuilder();
		query.somenteAtivos();
		query.descricao(term, false);
		query.cultura(projeto.getCultura().getPK());
		// The count is taken before paging is applied, so it is the total of all matching rows;
		// with rowsPg 0 or below the whole list is returned and no count is sent.
		if(rowsPg > 0){
			Integer count = query.count();
			this.listener.atualizaCount(count);
			query.paginacao(first, rowsPg);
		}
		// Ordering is set after paging is configured and still applies to the paged result.
		query.setOrder(new QueryOrder("descricao", true));
		List<ComboTO> list = query.getComboList();

		this.listener.atualizaComboTO(list);
	}

	/**
	 * Sends active technology levels matching the term, ordered by description; unlike varieties
	 * and stages they are not filtered by crop.
	 */
	@Override
	public void getNivelTecnologicoList(String term) throws WSException {

		NivelTecnologicoQueryBuilder query = new NivelTecnologicoQueryBuilder();
		query.descricao(term, false);
		query.somenteAtivos();
		query.setOrder(new QueryOrder("descricao", true));
		List<ComboTO> list = query.getComboList();

		this.listener.atualizaComboTO(list);
	}

	/**
	 * Loads a project area by primary key through the area DAO.
	 */
	@Override
	public ProjetoAgricolaArea getArea(Long idArea) throws WSException {
		IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
		return (ProjetoAgricolaArea) dao.findByPk(idArea);
	}

	/**
	 * Finds the seed record of an area by passing an area reference that holds only its primary
	 * key.
	 */
	@Override
	public ProjetoAgrAreaSemente getProjetoAgrAreaSemente(Long idArea) throws WSException {
		IProjetoAgrAreaSementeDAO dao = (IProjetoAgrAreaSementeDAO) DAOFactory.getDao(ProjetoAgrAreaSemente.class);
		ProjetoAgricolaArea area = new ProjetoAgricolaArea();
		// Only the key is needed for the lookup; the area itself is not loaded.
		area.setPK(idArea);
		
		return dao.busca(area);
	}

	/**
	 * Finds the financing record of an area with buscaUnique, by an area reference holding only
	 * its key.
	 */
	@Override
	public ProjetoAgrArFinanciada getProjetoAgrArFinanciada(Long idArea) throws WSException {
		IProjetoAgrArFinanciadaDAO dao = (IProjetoAgrArFinanciadaDAO) DAOFactory.getDao(ProjetoAgrArFinanciada.class);
		ProjetoAgricolaArea area = new ProjetoAgricolaArea();
		area.setPK(idArea);
		
		return dao.buscaUnique(area);
	}

	/**
	 * Returns active planting types ordered by description, directly rather than through the
	 * listener.
	 */
	@Override
	public List<ComboTO> getTipoPlantioList() throws WSException {
		TipoPlantioQueryBuilder query = new TipoPlantioQueryBuilder();
		query.somenteAtivos();
		query.setOrder(new QueryOrder("descricao", true));
		return query.getComboList();
	}

	/**
	 * Returns the partners found by busca with the code "BAN" and true.
	 */
	@Override
	public List<Parceiro> getBancoList() throws WSException {
		return ((IParceiroDAO) DAOFactory.getDao(Parceiro.class)).busca("BAN", true);
	}

	/**
	 * Copies complement fields onto a stored area, validates it with
	 * ProjetoAgricolaAreaValidacaoLogica and persists it; the set of fields written depends on
	 * whether the project is "CF" according to isCafe.
	 */
	@Override
	public void saveComplemento(
			Long idArea, 
			Date plantiode, 
			Date plantioate, 
			Date colheitade, 
			Date colheitaAte, 
			BigDecimal espacamento, 
			BigDecimal stand, 
			BigDecimal metroLinear, 
			BigDecimal valorCustoMedioArea, 
			BigDecimal semeadura, 
			Long tipoPlantio, 
			String numeroART, 
			byte idnFinanciamento, 
			byte idnProducaoSemente, 
			Date dataInicioPlantio, 
			Date dataInicioEstagio, 
			Long tipoIrrigacao, 
			BigDecimal espacamentoRua, 
			long numeroPlanta, 
			byte idnFinanciamentoInterno, 
			Date dataAdubacao, 
			BigDecimal adubacaoBase, 
			String formulacaoAdubacao,
			Date dataCobertura,
			BigDecimal coberturaComplemento,
			String formulacaoComplemento) throws WSException, ValidationException {

		// getArea loads the area afresh, so fields this method does not set keep their stored
		// values.
		IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
		ProjetoAgricolaArea area = this.getArea(idArea);
		
			// The crop check uses the area's own project rather than this facade's project id.
			if (this.isCafe(area.getProjetoAgricola().getIdProjetoAgricola())) {

				area.setDataInicioPlantio(dataInicioPlantio);
				area.setDataInicioEstagio(dataInicioEstagio);

				// A null irrigation id clears the link; otherwise the type is loaded by key and
				// attached.
				if (tipoIrrigacao != null) {
					ITipoIrrigacaoDAO tiDAO = (ITipoIrrigacaoDAO) DAOFactory.getDao(TipoIrrigacao.class);
					TipoIrrigacao ti = (TipoIrrigacao) tiDAO.findByPk(tipoIrrigacao);
					area.setTipoIrrigacao(ti);
				}
				else {
					area.setTipoIrrigacao(null);
				}

				area.setEspacamentoRua(espacamentoRua);

				area.setNumeroPlanta(numeroPlanta);
			}
			else {
				area.setDataInicioPlantio(plantiode);
				area.setDataFimPlantio(plantioate);

				area.setDataInicioColheita(colheitade);
				area.setDataFimColheita(colheitaAte);

				if (tipoPlantio != null) {
					ITipoPlantioDAO tpDAO = (ITipoPlantioDAO) DAOFactory.getDao(TipoPlantio.class);
					TipoPlantio tp = (TipoPlantio) tpDAO.findByPk(tipoPlantio);
					area.setTipoPlantio(tp);
				}
				else {
					area.setTipoPlantio(null);
				}

				area.setSemeadura(semeadura);
			}
			
			// Fields written for both branches.
			area.setEspacamentoLinha(espacamento);
			area.setStand(stand);
			area.setMetroLinear(metroLinear);
			area.setValorCustoMedioArea(valorCustoMedioArea);
			area.setNumeroART(numeroART);
			area.setIdnProducaoSemente(idnProducaoSemente);
			area.setIdnAreaFinanciada(idnFinanciamento);
			
			// Validation runs on the filled entity before persist, so an invalid combination is
			// not written.
			ProjetoAgricolaAreaValidacaoLogica logica = new ProjetoAgricolaAreaValidacaoLogica();
			logica.isValid(area);

			// Runs only when isValid returned normally.
			dao.persist(area);
		
	}

	/**
	 * Creates or updates the seed record of an area from ids and texts; each null id clears that
	 * reference.
	 */
	@Override
	public void saveSemente(
			Long idArea, 
			Long filial, 
			Long situacaoSemente, 
			Long classeSemente, 
			String numeroArea, 
			String naoConformidade, 
			String medidaCorretiva) throws WSException, ValidationException {

		IProjetoAgrAreaSementeDAO dao = (IProjetoAgrAreaSementeDAO) DAOFactory.getDao(ProjetoAgrAreaSemente.class);

		// Reuses an existing record when one is found for the area, so each call updates it
		// instead of adding another.
		ProjetoAgrAreaSemente semente = this.getProjetoAgrAreaSemente(idArea);
		// A new record gets the area reference, this facade's user and the current date; those
		// three are not changed on later updates.
		if (semente == null) {
			semente = new ProjetoAgrAreaSemente();

			ProjetoAgricolaArea area = new ProjetoAgricolaArea();
			area.setPK(idArea);
			semente.setProjetoAgricolaArea(area);

			Usuario usuario = new Usuario();
			usuario.setPK(this.idUsuario);
			semente.setUsuario(usuario);

			// The date is set only when the record is created.
			semente.setData(DateUtil.newDate());
		}

		// References are built with only a primary key set; the related records are not loaded
		// here.
		if (filial != null) {
			Local localFilial = new Local();
			localFilial.setPK(filial);
			semente.setLocalFilial(localFilial);
		}
		else {
			semente.setLocalFilial(null);
		}

		if (situacaoSemente != null) {
			TipoSituacaoSemente tipoSituacaoSemente = new TipoSituacaoSemente();
			tipoSituacaoSemente.setPK(situacaoSemente);
			semente.setTipoSituacaoSemente(tipoSituacaoSemente);
		}
		else {
			semente.setTipoSituacaoSemente(null);
		}

		if (classeSemente != null) {
			TipoClasseSemente tipoClasseSemente = new TipoClasseSemente();
			tipoClasseSemente.setPK(classeSemente);
			semente.setTipoClasseSemente(tipoClasseSemente);
		}
		else {
			semente.setTipoClasseSemente(null);
		}

		semente.setNumeroAreaSemente(numeroArea);
		semente.setDescricaoNaoConformidade(naoConformidade);
		semente.setDescricaoMedidaCorretiva(medidaCorretiva);

		// Persists both newly created and existing records.
		dao.persist(semente);
	}

	/**
	 * Loads combo entries for the given bank with the code "AGB" and sends them to the listener
	 * after configureComboToList with false and true.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List<ComboTO> getAgenciaList(Long idBanco) throws DAOException {
		// This unconfigured list is the one returned to the caller.
		List<ComboTO> list = ((ILocalDAO) DAOFactory.getDao(Local.class)).getComboTOList(idBanco, "AGB");
		// The listener receives the configured list, the caller the list as loaded.
		this.listener.atualizaComboTO(ModelUtil.configureComboToList(list, false, true));
		return list;
	}

	/**
	 * Creates or updates the financing record of an area, setting bank and agency references by
	 * key, or clearing them when null, plus size, value and internal-financing indicator.
	 */
	@Override
	public void saveFinanciamento(
			Long idArea, 
			Long agencia, 
			Long banco, 
			BigDecimal tamanhoArea, 
			BigDecimal valor, 
			byte idnFinanciamentoInterno) throws WSException, ValidationException {

		IProjetoAgrArFinanciadaDAO dao = (IProjetoAgrArFinanciadaDAO) DAOFactory.getDao(ProjetoAgrArFinanciada.class);
		
		ProjetoAgrArFinanciada financiamento = this.getProjetoAgrArFinanciada(idArea);
		// A new record is linked to the area by an area reference holding only the key.
		if (financiamento == null) {
			financiamento = new ProjetoAgrArFinanciada();
			
			ProjetoAgricolaArea area = new ProjetoAgricolaArea();
			area.setPK(idArea);
			financiamento.setProjetoAgricolaArea(area);
		}
		
		// Bank and agency are independent; either may be cleared while the other is kept.
		if (banco != null) {
			Parceiro parceiroBanco = new Parceiro();
			parceiroBanco.setPK(banco);
			financiamento.setBanco(parceiroBanco);
		}
		else {
			financiamento.setBanco(null);
		}
		
		if (agencia != null) {
			Local localAgencia = new Local();
			localAgencia.setPK(agencia);
			financiamento.setAgencia(localAgencia);
		}
		else {
			financiamento.setAgencia(null);
		}
		
		// These three values are written on every call, for new and existing records alike.
		financiamento.setIdnFinanciamentoInterno(idnFinanciamentoInterno);
		financiamento.setTamanhoArea(tamanhoArea);
		financiamento.setValor(valor);

		dao.persist(financiamento);
	}

	/**
	 * Sets or clears the stage of several areas from a map of area id text to stage id text,
	 * persisting each area separately, then reports the final mapping to the listener.
	 */
	@Override
	public void atualizarEstagios(Map<String, String> map) throws DAOException, ValidationException {

		Map<Long, Long> mapL = new HashMap<Long, Long>();
		IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
		// Example: {"15":"3","16":""} sets stage 3 on area 15 and clears area 16, and the listener
		// gets {15=3, 16=null}; a key or value that is not a number throws NumberFormatException.
		for (Map.Entry<String, String> entry : map.entrySet()) {
			Long idArea = new Long(entry.getKey());
			Long l;
			// An empty value means no stage; any other value must parse as a long.
			if (!entry.getValue().equals(""))
				l = new Long(entry.getValue());
			else
				l = null;

			ProjetoAgricolaArea area = (ProjetoAgricolaArea) dao.findByPk(idArea);
			Estagio est = null;
			if (l != null) {
				est = new Estagio();
				est.setPK(l);
			}
			// A null stage removes the area's stage link.
			area.setEstagio(est);

			dao.persist(area);
			mapL.put(idArea, l);
		}
		// Sent after the loop, so the listener is notified only once every area has been
		// persisted.
		this.listener.atualizaChangeEstagio(mapL);
	}

	/**
	 * Builds the unit-of-measure complement of this facade's project through its query builder.
	 */
	@Override
	public ComplementoUnidadeMedidaTO getComplementoUnidadeMedidaTO() throws DAOException {
		ProjetoAgricolaQueryBuilder query = new ProjetoAgricolaQueryBuilder();
		query.field("idProjetoAgricola", idProjetoAgricola);
		return query.getComplementoUnidadeMedidaTO();
	}

	/**
	 * Asks the project DAO for the project's crop code.
	 */
	@Override
	public boolean isCafe(Long idProjetoAgricola) throws DAOException {
		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
		String sglCultura = dao.isCafe(idProjetoAgricola);

		// Only the exact code "CF" gives true; a null code gives false.
		return sglCultura != null && sglCultura.equals("CF");
	}

	/**
	 * Returns the irrigation types as a combo list adjusted by configureComboToList with true and
	 * false.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List<ComboTO> getTipoIrrigacaoList() throws WSException {
		ITipoIrrigacaoDAO dao = (ITipoIrrigacaoDAO) DAOFactory.getDao(TipoIrrigacao.class);
		return ModelUtil.configureComboToList(dao.getComboToList(), true, false);
	}

	/**
	 * When the area's variety has a non-zero cycle, sends the given planting start date plus that
	 * cycle to the listener as the harvest start.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void validaDataInicioPlantio(Long idProjetoAgricolaArea, String data) throws WSException {
		Variedade variedade = null;
		// A WSException while loading the area or variety is logged, and the method then returns
		// without notifying.
		try {
			IProjetoAgricolaAreaDAO areaDAO = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
			ProjetoAgricolaArea paa = (ProjetoAgricolaArea) areaDAO.findByPk(idProjetoAgricolaArea);

			if (paa.getVariedade() != null) {
				VariedadeQueryBuilder query = new VariedadeQueryBuilder();
				query.cultura(paa.getProjetoAgricola().getCultura().getPK());
				query.variedade(paa.getVariedade().getIdVariedade());
				variedade = (Variedade) query.getUniqueResult();
			}
		} catch (WSException e) {
			// variedade stays null here, so the check below skips the update.
			Log.getLogger(this.getClass()).error("nao foi encontrado variedade para o projeto agricola");
		}

		// With no variety or a zero cycle, nothing is sent.
		if (variedade != null && variedade.getCiclo() != 0) {
			this.listener.atualizaDataInicioColheita(DateUtil.add(DateUtil.stringToDate(data), (int) variedade.getCiclo()));
		}
	}

	/**
	 * Same as validaDataInicioPlantio, but the given date is the planting end and the result goes
	 * to the listener as the harvest end.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void validaDataFimPlantio(Long idProjetoAgricolaArea, String data) throws WSException {
		Variedade variedade = null;
		try {
			IProjetoAgricolaAreaDAO areaDAO = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
			ProjetoAgricolaArea paa = (ProjetoAgricolaArea) areaDAO.findByPk(idProjetoAgricolaArea);

			if (paa.getVariedade() != null) {
				VariedadeQueryBuilder query = new VariedadeQueryBuilder();
				query.cultura(paa.getProjetoAgricola().getCultura().getPK());
				query.variedade(paa.getVariedade().getIdVariedade());
				variedade = (Variedade) query.getUniqueResult();
			}
		} catch (WSException e) {
			Log.getLogger(this.getClass()).error("nao foi encontrado variedade para o projeto agricola");
		}

		if (variedade != null && variedade.getCiclo() != 0) {
			this.listener.atualizaDataFimColheita(DateUtil.add(DateUtil.stringToDate(data), (int) variedade.getCiclo()));
		}
	}

	/**
	 * Stand = 10000 × linear metres ÷ spacing; for example 5 linear metres at 0.5 spacing gives 10
	 * × 10000 = 100000.
	 */
	@Override
	public void calculaEspacamento(BigDecimal espacamento, BigDecimal metroLinear) throws WSException {
		// The division runs before the multiplication, so DecimalUtils.div decides the precision
		// of the quotient.
		BigDecimal valorStand = DecimalUtils.mul(METROS_POR_HA, DecimalUtils.div(metroLinear, espacamento));
		this.listener.atualizaStand(DecimalUtils.formatar(valorStand));
	}

	/**
	 * Inverse of calculaEspacamento: linear metres = stand ÷ 10000 × spacing; for example 100000
	 * at 0.5 gives 10 × 0.5 = 5.
	 */
	@Override
	public void calculaStand(BigDecimal stand, BigDecimal espacamento) throws WSException {
		// Sent to the listener formatted as a linear-metre value.
		BigDecimal valorMetroLinear = DecimalUtils.mul(DecimalUtils.div(stand, METROS_POR_HA), espacamento);
		this.listener.atualizaMetroLinear(DecimalUtils.formatar(valorMetroLinear));
	}

	/**
	 * Same formula as calculaEspacamento, here applied when the linear-metre value changes.
	 */
	@Override
	public void calculaMetroLinear(BigDecimal metroLinear, BigDecimal espacamento) throws WSException {
		BigDecimal valorStand = DecimalUtils.mul(METROS_POR_HA, DecimalUtils.div(metroLinear, espacamento));
		this.listener.atualizaStand(DecimalUtils.formatar(valorStand));
	}

	/**
	 * Derives linear metres as 10000 ÷ plant spacing and stand as that value ÷ row spacing; for
	 * example 0.25 and 0.5 give 40000 and 80000.
	 */
	@Override
	public void calculaEspacamentoPlantas(BigDecimal espacamentoPlantas, BigDecimal espacamentoLinha, BigDecimal metroLinear) throws WSException {
		// The metroLinear argument is not read; the linear value comes from the plant spacing
		// alone.
		BigDecimal valorMetroLinear = DecimalUtils.div(METROS_POR_HA, espacamentoPlantas);
		BigDecimal valorStand = DecimalUtils.div(valorMetroLinear, espacamentoLinha);

		this.listener.atualizaEspacamentoPlantas(DecimalUtils.formatar(valorMetroLinear), DecimalUtils.formatar(valorStand));
	}

	/**
	 * Stand = linear metres ÷ row spacing, without the 10000 factor used in calculaEspacamento.
	 */
	@Override
	public void calculaEspacamentoLinhas(BigDecimal espacamentoLinha, BigDecimal metroLinear) throws WSException {
		// For example 20 linear metres at 0.5 row spacing gives a stand of 40.
		BigDecimal valorStand = DecimalUtils.div(metroLinear, espacamentoLinha);
		this.listener.atualizaStand(DecimalUtils.formatar(valorStand));
	}

	/**
	 * @param kmlFile -> Arquivo KML a ser importado.
	 * @param idProjetoAgricola -> ID do projeto agrícola selecionado.
	 * @param usuario -> Usuario logado.
	 * @param isSobrescreverAreaSelecionada -> Se true, indica que é pra sobrescrever a área selecionada.
	 * @param idProjetoAgricolaArea -> Id do projeto agrícola area.
	 */
	@SuppressWarnings("unchecked")
	public List<ProjetoAgricolaArea> importaArquivoKmlProjetoAgricola(String kmlFile, Long idProjetoAgricola,
                                                                      Usuario usuario, boolean isSobrescreverAreaSelecionada, Long idProjetoAgricolaArea) throws Exception {
        // Parses the KML text and turns every polygon in it into a project area, without
        // persisting anything; with the overwrite flag the polygons update the selected area
        // instead of creating new ones.
        final Kml kml = Kml.unmarshal(kmlFile);
        List<Feature> features = new ArrayList<Feature>();
        // Unparsable input yields no Kml object and is reported as a validation error.
        if(kml == null) {
            throw new com.dorrotec.util.api.exception.ValidationException(AppMessages.get("standard.agricola.mensagem.impossivel.importar.kml"));
        } else if(kml.getFeature() instanceof Document){
            // With a Document root the features list is the document's own child list.
            Document document  = (Document)kml.getFeature();
             features = document.getFeature();
        }
        // A Folder root is wrapped as the only entry, so the loop below treats it like a folder
        // inside a document.
        if (kml.getFeature() instanceof Folder) {
            features.add(kml.getFeature());
        }
        List<ProjetoAgricolaArea> pAreaList = new ArrayList<ProjetoAgricolaArea> (0);
        // Folders are processed one level deep; other feature types are ignored.
        for (Feature feature : features) {
            // Placemarks inside a folder are checked against the overwrite rule before any is
            // converted.
            if (feature instanceof Folder) {
                List<Feature> folderFeatures =  ((Folder)feature).getFeature();
                // Overwriting the selected area is allowed only when the folder has at most one
                // feature.
                this.validaImportacao(isSobrescreverAreaSelecionada, folderFeatures);
                for (Feature folderFeature : folderFeatures) {
                    if (folderFeature instanceof Placemark) {
                        Geometry geometry = ((Placemark) folderFeature).getGeometry();
                        MultiGeometry mGeometry;
                        // A MultiGeometry contributes one area per child geometry; any other
                        // geometry is converted directly.
                        if (geometry instanceof MultiGeometry) {
                            mGeometry = (MultiGeometry) geometry;
                        } else {
                            mGeometry = null;
                        }
                        List<Geometry> geoList = null;
                        if (mGeometry != null) {
                            geoList = mGeometry.getGeometry();
                        }
                        // A MultiGeometry with no children falls through to converting the
                        // placemark geometry itself, which then fails the polygon check.
                        if (geoList != null && !geoList.isEmpty()) {
                            for (Geometry multiGeometry: geoList) {
                            	ProjetoAgricolaArea paa = this.kmlGeometryToProjetoAgricolaArea(multiGeometry, folderFeature,
                                        idProjetoAgricola, isSobrescreverAreaSelecionada, idProjetoAgricolaArea);
                                if (paa != null) {
                                    pAreaList.add(paa);
                                }
                            }
                        } else {
                        	// Conversions that return null, polygons with no outer ring, are left
                        	// out of the result.
                        	ProjetoAgricolaArea paa = this.kmlGeometryToProjetoAgricolaArea(geometry, folderFeature,
                                idProjetoAgricola, isSobrescreverAreaSelecionada, idProjetoAgricolaArea);
                        
                            if (paa != null)
                                pAreaList.add(paa);
                        }
                    }
                }
            } else if(feature instanceof Placemark) {
                // Top-level placemarks use the same conversion but skip the overwrite check.
                Geometry geometry = ((Placemark) feature).getGeometry();
                MultiGeometry mGeometry;
                if (geometry instanceof MultiGeometry) {
                    mGeometry = (MultiGeometry) geometry;
                } else {
                    mGeometry = null;
                }
                List<Geometry> geoList = null;
                if (mGeometry != null) {
                    geoList = mGeometry.getGeometry();
                }
                // Each child geometry is converted on its own and may yield an area.
                if (geoList != null && !geoList.isEmpty()) {
                    for (Geometry multiGeometry: geoList) {
                    	ProjetoAgricolaArea paa = this.kmlGeometryToProjetoAgricolaArea(multiGeometry, feature,
                                idProjetoAgricola, isSobrescreverAreaSelecionada, idProjetoAgricolaArea);
                        if (paa != null) {
                            pAreaList.add(paa);
                        }
                    }
                } else {
                	ProjetoAgricolaArea paa = this.kmlGeometryToProjetoAgricolaArea(geometry, feature,
                        idProjetoAgricola, isSobrescreverAreaSelecionada, idProjetoAgricolaArea);
                
                    if (paa != null)
                        pAreaList.add(paa);
                }
            }
        }
        // Areas are returned in document order; persistirProjetoAgricolaArea writes them.
        return pAreaList;
	}

    /**
     * Throws ImportarArquivoKMLVariasAreasException when overwriting the selected area and the
     * folder holds more than one feature; otherwise returns.
     */
    private void validaImportacao(boolean isSobrescreverAreaSelecionada, List<Feature> geoList) throws ImportarArquivoKMLVariasAreasException {
        if(isSobrescreverAreaSelecionada && geoList.size() > 1){
            throw new ImportarArquivoKMLVariasAreasException(AppMessages.get("standard.agricola.mensagem.erro.importar.arquivo.varias.areas"));
        }
    }

    /**
     * Converts one polygon into a project area with its GPS points and computed size, taking the
     * name and colour from the feature; anything that is not a polygon raises a validation error.
     */
    private ProjetoAgricolaArea kmlGeometryToProjetoAgricolaArea(Geometry geometry, Feature featureProject,
            Long idProjetoAgricola, boolean isSobrescreverAreaSelecionada, Long idProjetoAgricolaArea) throws Exception {
    	ProjetoAgricolaArea paArea = null;
        // Every geometry reaching this method must be a Polygon, including each child of a
        // MultiGeometry.
        if (! (geometry instanceof Polygon)) {
            throw new com.dorrotec.util.api.exception.ValidationException(AppMessages.get("standar.agricola.mensagem.importar.poligono"));
        } else {
            Polygon polygon = (Polygon)geometry;
            Boundary outerBoundaryIs = polygon.getOuterBoundaryIs();

            // A polygon with no outer boundary or no ring returns null, which the callers skip.
            if(outerBoundaryIs != null){
                LinearRing linearRing = outerBoundaryIs.getLinearRing();
                if(linearRing != null){
                    List<Coordinate> coordinates = linearRing.getCoordinates();
                    //Carregando cor do id do style ex: poly-FF0000-2-44-0
                    String cor = null;
                    // The colour is the second dash-separated token of the style URL; for example
                    // "#poly-00AA11-1-80-7" gives "00AA11", the same layout exportaArquivoKml
                    // writes.
                    if (featureProject.getStyleUrl() != null) {
                        // A style URL with no dash leaves the colour null.
                        String[] styles = featureProject.getStyleUrl().split("-");
                        if (styles.length > 1) {
                            cor = styles[1];
                        }
                    }
                    IPontoGpsAreaDao pGpsAreaDao = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
                    IProjetoAgricolaDAO paDao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
                    IProjetoAgricolaAreaDAO paADao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);

                    // Filled in place by coordenadasListToPontoGpsList and then replaced by the
                    // reduced list.
                    ArrayList<PontoGps> pGpsList = new ArrayList<PontoGps>(0);
                    ProjetoAgricola projetoAgricola = (ProjetoAgricola) paDao.findByPk(idProjetoAgricola);

                    // Overwrite mode reuses the selected area and its GPS area when it has one, so
                    // both keep their keys.
                    if (isSobrescreverAreaSelecionada) {
                        paArea = (ProjetoAgricolaArea) paADao.findByPk(idProjetoAgricolaArea);
                        PontoGpsArea pontoGpsArea;
                        // The existing GPS area is reloaded by key; an area without a mapping gets
                        // a new one.
                        if (paArea.getPontoGpsArea() != null) {
                            pontoGpsArea = (PontoGpsArea) pGpsAreaDao.findByPk(paArea.getPontoGpsArea().getPK());
                        } else {
                            pontoGpsArea = new PontoGpsArea();
                        }
                        pontoGpsArea.setDescricao(featureProject.getName());
                        pontoGpsArea.setCorAreaMapeada(cor);

                        coordenadasListToPontoGpsList(coordinates, pGpsList, pontoGpsArea);
                        // Points are reduced by PontoGpsOtimizacao with 3.5 before the size is
                        // computed, so size and stored points use the same list.
                        pGpsList = PontoGpsOtimizacao.processarPontosGps(pGpsList,3.5);
                        Point[] points = converterPontosGps(pGpsList);

                        pontoGpsArea.setPontoGpsList(pGpsList);

                        paArea.setPontoGpsArea(pontoGpsArea);
                        paArea.setProjetoAgricola(projetoAgricola);
                        // The CroquiUtil result is divided by 10000, the same factor as
                        // METROS_POR_HA, and passed through String.valueOf so the BigDecimal keeps
                        // the double's short decimal text.
                        paArea.setTamanhoArea(new BigDecimal(String.valueOf(CroquiUtil.calculaArea(points)/10000D)));
                        // Own and leased area are reset to zero because the new size makes the old
                        // split meaningless.
                        paArea.setAreaArrendada(DecimalUtils.zero());
                        paArea.setAreaPropria(DecimalUtils.zero());

                    } else {
                        // Without overwrite a new GPS area and a new project area are built, both
                        // named after the feature.
                        PontoGpsArea pGpsArea = new PontoGpsArea();
                        pGpsArea.setDescricao(featureProject.getName());
                        pGpsArea.setCorAreaMapeada(cor);

                        coordenadasListToPontoGpsList(coordinates, pGpsList, pGpsArea);

                        pGpsList = PontoGpsOtimizacao.processarPontosGps(pGpsList,3.5);
                        Point[] points = converterPontosGps(pGpsList);
                        pGpsArea.setPontoGpsList(pGpsList);

                        // The new area has no key yet; it is written by
                        // persistirProjetoAgricolaArea.
                        paArea = new ProjetoAgricolaArea();
                        paArea.setDescricao(featureProject.getName());
                        paArea.setPontoGpsArea(pGpsArea);
                        paArea.setProjetoAgricola(projetoAgricola);
                        paArea.setTamanhoArea(new BigDecimal(String.valueOf(CroquiUtil.calculaArea(points)/10000D)));
                    }
                }
            }
        }
        // Null unless a ring was found.
        return paArea;
    }

    /**
     * Converte list de Ponto_GPS vindo do arquico em um array de Point
     * @param pGpsList
     * @return Point array
     */
    private Point[] converterPontosGps(ArrayList<PontoGps> pGpsList) throws DAOException, ValidationException {
        // The array is index-aligned with the point list, in the same order.
        Point[] points = new Point[pGpsList.size()];
        for (int j = 0; j < pGpsList.size(); j++) {
            points[j] = CroquiUtil.convertePontoGpsToPoint(pGpsList.get(j));
        }

        return points;
    }

    /**
     * Converte List de coordenadas em list de PontoGps
     * @param coordinates List de coordenadas do arquivo
     * @param pGpsList list de retorno
     * @param pontoGpsArea Classe ponto gps para baixar a transient class(id).
     */
    private void coordenadasListToPontoGpsList(List<Coordinate> coordinates,ArrayList<PontoGps> pGpsList, PontoGpsArea pontoGpsArea){
        // The ordinal is the position in the file starting at 0; export sorts by it to rebuild the
        // ring.
        for (int i = 0; i < coordinates.size(); i++) {
            PontoGps pontoGps = new PontoGps();
            // String.valueOf gives the shortest decimal text of the double, so 12.3 is stored as
            // 12.3 rather than its full binary expansion.
            pontoGps.setLatitude(new BigDecimal(String.valueOf(coordinates.get(i).getLatitude())));
            pontoGps.setLongitude(new BigDecimal(String.valueOf(coordinates.get(i).getLongitude())));
            // Each point is linked to the given GPS area, which may still be unsaved.
            pontoGps.setOrdemPonto(i);
            pontoGps.setPontoGpsArea(pontoGpsArea);
            pGpsList.add(pontoGps);
        }
    }

    /**
     * Busca ponto gps por PontoGpsArea.PK
     * @param idPontoGpsArea
     * @return ponto gps list
     * @throws DAOException
     */
    private List<PontoGps> buscarPontoGpsPorPontoGpsArea(Long idPontoGpsArea) throws DAOException {
        // Filters points by the key of their GPS area through the nested field path.
        PontoGpsQueryBuilder query = new PontoGpsQueryBuilder();
        query.field("pontoGpsArea.idPontoGpsArea", idPontoGpsArea);
        return query.getLista();
    }



	/**
	 * Writes the GPS polygons of the given areas to a KML file in the temp directory and returns
	 * its absolute path after rewriting element names.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public String exportaArquivoKml(List<Long> paaIds, Long idProjetoAgricola) throws Exception{
		IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
        // Loads all requested areas in one call; ids with no stored area are not in the list.
        List<ProjetoAgricolaArea> paAreaList = dao.findByPkList(paaIds);
        IProjetoAgricolaDAO paDao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
        ProjetoAgricola pa = (ProjetoAgricola) paDao.findByPk(idProjetoAgricola);

        // File name from the project partner's name without accents or special characters and with
        // spaces as underscores; for example "Alfa Beta" gives Alfa_Beta.kml, so projects of the
        // same partner write the same file.
        String fileName = StringUtil.retiraAcentoCarEspeciais(pa.getParceiro().getNomeParceiro()).replaceAll(" ", "_") + ".kml";

        de.micromata.opengis.kml.v_2_2_0.Kml kml = KmlFactory.createKml();
        de.micromata.opengis.kml.v_2_2_0.Document doc = kml.createAndSetDocument();
        doc.setName(pa.getParceiro().getNomeParceiro());
        de.micromata.opengis.kml.v_2_2_0.Folder folder = doc.createAndAddFolder();
        folder.setName(pa.getLocal().getDescricao());

        // Areas without a GPS area or with no points add nothing to the file.
        for (ProjetoAgricolaArea projetoAgricolaArea : paAreaList) {
            PontoGpsArea pontoGpsArea = projetoAgricolaArea.getPontoGpsArea();

            if(pontoGpsArea != null){
                List<PontoGps> pontoGpsList = pontoGpsArea.getPontoGpsList();

                // Sorting by ordemPonto reorders the list returned by the entity in place and
                // rebuilds the ring in import order.
                Collections.sort(pontoGpsList, new Comparator<PontoGps>() {
                    @Override
                    public int compare(PontoGps ponto1, PontoGps ponto2) {
                        return Long.valueOf(ponto1.getOrdemPonto()).compareTo(Long.valueOf(ponto2.getOrdemPonto()));
                    }
                });

                // Style, placemark and polygon are created only when there is at least one point.
                if(ModelUtil.listNotEmpty(pontoGpsList)){
                    String cor = projetoAgricolaArea.getPontoGpsArea().getCorAreaMapeada();
                    //Padrao nao possui cor ou possui algo diferente de Hexa
                    if(cor == null || cor.length() != 6 || !cor.matches("[0-9A-Fa-f]+")){
                        // A colour that is not exactly six hex digits becomes black.
                        cor = "000000";
                    }
                    // KML colours list blue, green and red, so the RRGGBB pairs are reversed;
                    // "FF8800" becomes "0088FF", and with the "80" alpha prefix the written colour
                    // is "800088FF".
                    String corInvertida = cor.substring(4, 6) + cor.substring(2, 4) + cor.substring(0, 2);
                    // The id keeps the colour as the second dash token, so importing this file
                    // reads the same colour back; the GPS-area key makes it unique per area.
                    String styleUrl = "poly-"+cor+"-1-80-"+pontoGpsArea.getPK();
                    String transparencia = "80";

                    //Cores Normal
                    Style style = doc.createAndAddStyle();
                    style.setId(styleUrl+("-normal"));
                    // Line and fill share the same colour and alpha.
                    style.createAndSetLineStyle().withWidth(2).withColor(transparencia+corInvertida);

                    //Mapa de cor
                    de.micromata.opengis.kml.v_2_2_0.StyleMap map = doc.createAndAddStyleMap();
                    // The placemark points at this map, whose only pair maps the normal state to
                    // the "-normal" style.
                    map.setId(styleUrl);

                    //Configurando as propriedades da cor para quando o feature esta em estado normal
                    PolyStyle pl = style.createAndSetPolyStyle().withColor(transparencia+corInvertida);
                    // The polygon is drawn both filled and outlined.
                    pl.setFill(true);
                    pl.setOutline(true);

                    //Configurando o estilo da feature para estado normal
                    de.micromata.opengis.kml.v_2_2_0.Pair p = map.createAndAddPair();
                    // Only the normal state is mapped.
                    p.setKey(StyleState.NORMAL);
                    p.setStyleUrl("#"+styleUrl+"-normal");

                    // Each area becomes one placemark in the single folder named after the
                    // project's location.
                    de.micromata.opengis.kml.v_2_2_0.Placemark pm = folder.createAndAddPlacemark();
                    pm.setStyleUrl("#"+styleUrl);

                    pm.setName(pontoGpsArea.getDescricao());

                    // Only the outer boundary is written; inner rings are never produced.
                    de.micromata.opengis.kml.v_2_2_0.Polygon poly = KmlFactory.createPolygon();
                    de.micromata.opengis.kml.v_2_2_0.Boundary outerBoundary = poly.createAndSetOuterBoundaryIs();
                    de.micromata.opengis.kml.v_2_2_0.LinearRing linearRing = outerBoundary.createAndSetLinearRing();
                    linearRing.setTessellate(true);

                    List<Coordinate> coordinates = new ArrayList<Coordinate>(0);
                    for (PontoGps pGps : pontoGpsList) {
                        // KML expects longitude first, then latitude, with altitude 0.
                        Coordinate coordinate = new Coordinate(pGps.getLongitude()+","+pGps.getLatitude()+",0");
                        coordinates.add(coordinate);
                    }

                    //Fecha o poligono para uma area de no minimo 3 pontos
                    if(pontoGpsList.size() > 2){
                        // Repeating the first point closes the ring; with two points or fewer
                        // nothing is appended.
                        PontoGps pGps = pontoGpsList.get(0);
                        coordinates.add(new Coordinate(pGps.getLongitude()+","+pGps.getLatitude()+",0"));
                    }
                    // The ring is set only after the closing point has been appended.
                    linearRing.setCoordinates(coordinates);
                    pm.setGeometry(poly);
                    kml.setFeature(doc);
                }
            }
        }

        // The file goes to the JVM temp directory and an existing file of the same name is
        // overwritten.
        String pathExport = System.getProperty("java.io.tmpdir");
        // The leading slash is resolved under the parent directory, not as an absolute path.
        File file = new File(pathExport, "/" + fileName);
        FileOutputStream out = new FileOutputStream(file);
        kml.marshal(out);
        out.flush();
        out.close();

        String filepath = file.getAbsolutePath();
        // Runs after the stream is closed, because the fix reads and rewrites the same file.
        recursiveKmlFix(filepath);
        return filepath;
	}

    /**
     * Parses the written file, renames every element to its local name so any namespace prefix is
     * dropped, replaces the root attributes with a default KML namespace declaration and writes
     * the document back to the same path.
     */
    @SuppressWarnings("all")
    private void recursiveKmlFix(String filepath) throws Exception {
        //Parser DOM
        DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed so getLocalName and getNamespaceURI return values for the
        // renames.
        docFactory.setNamespaceAware(true);
        //Rejects DOCTYPE declarations (no external entities)
        docFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        // The builder therefore rejects input that contains a DOCTYPE.
        DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

        //Load XML
        org.w3c.dom.Document doc = docBuilder.parse(filepath);
        // Renaming to the local name keeps the namespace URI but drops the prefix; for example
        // "kml:Document" becomes "Document".
        if(doc != null){
            //Removing namespace
            doc.renameNode(doc.getDocumentElement(), doc.getDocumentElement().getNamespaceURI(), doc.getDocumentElement().getLocalName());
            //Removing namespace attr
            int length = doc.getDocumentElement().getAttributes().getLength();
            // The count is read once and item 0 is removed each time, since removal shifts the
            // remaining attributes down; this clears all of them.
            for (int i = 0; i < length; i++) {
                // The attribute is removed by its full node name, so prefixed declarations are
                // matched.
                Node node1 = doc.getDocumentElement().getAttributes().item(0);
                doc.getDocumentElement().removeAttribute(node1.getNodeName());
            }

            //Inserting Kml namespace
            doc.getDocumentElement().setAttribute("xmlns", "http://www.opengis.net/kml/2.2");
            // The returned list is not used.
            doc.getDocumentElement().getChildNodes();
            // Children are fixed after the root has been renamed.
            this.elementRecursiveFix(doc.getDocumentElement(), doc);

            //Save XML
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            // A default transformer writes the DOM back without reformatting settings.
            Transformer transformer = transformerFactory.newTransformer();
            DOMSource source = new DOMSource(doc);
            // Writing to the same path replaces the file marshal produced.
            StreamResult result = new StreamResult(new File(filepath));
            transformer.transform(source, result);
        }
    }

    /**
     * Walks the subtree depth-first, renaming each element child to its local name in its own
     * namespace.
     */
    private void elementRecursiveFix(Node node, org.w3c.dom.Document doc) {
        NodeList nl = node.getChildNodes();
        // renameNode may replace the node in the child list, so each item is read from the list
        // again instead of being cached.
        for (int i = 0; i < nl.getLength(); i++) {
            //Removing namespace childs
            if(nl.item(i).getNodeType() == Node.ELEMENT_NODE){
                // Only element nodes are renamed; text and other nodes keep their names.
                Element el =  (Element) nl.item(i);
                // Same prefix-dropping rename as for the root.
                doc.renameNode(el, el.getNamespaceURI(), el.getLocalName());
            }
            //Recursive fix
            if(nl.item(i).hasChildNodes()) {
                // Recurses into any child that has children.
                this.elementRecursiveFix(nl.item(i), doc);
            }
        }
    }

	/**
	 * Copies latitude and longitude of the area's GPS points, in list order, into transfer
	 * objects; an area whose point list is empty yields an empty list.
	 */
	@Override
    public List<CoordenadaTO> getCoordenadasAreaList(ProjetoAgricolaArea projetoAgricolaArea){
        List<CoordenadaTO> coordenadasList = new ArrayList<CoordenadaTO>();
        // The area is expected to have a GPS area, since getPontoGpsArea is dereferenced directly.
        List<PontoGps> pontoGpsList = projetoAgricolaArea.getPontoGpsArea().getPontoGpsList();
        // Without points the returned list stays empty rather than null.
        if (ModelUtil.listNotEmpty(pontoGpsList)) {
            CoordenadaTO to;
            for (PontoGps ponto : pontoGpsList) {
                to = new CoordenadaTO();
                to.setLatitude(ponto.getLatitude());
                to.setLongitude(ponto.getLongitude());
                coordenadasList.add(to);
            }
        }
        return coordenadasList;
    }

	/**
	 * Loads the coordinates for a harvest season and area using the set buscaPontoGpsIncorretos
	 * returns, and returns an empty list when the query finds none.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<CoordenadaTO> getCoordenadasInvalidasList(Long idProjetoAgricolaArea, Long idSafra) throws DAOException{
        IPontoGpsDao pontoGpsDAO = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
        // This set is passed to the coordinate query as its exclusion list.
        Set<Long> pksPontoGpsAreaNotIn = pontoGpsDAO.buscaPontoGpsIncorretos(idSafra, idProjetoAgricolaArea);
        List list = pontoGpsDAO.buscaCoordenadasGpsPorIdSafra(idSafra, idProjetoAgricolaArea, pksPontoGpsAreaNotIn, CoordenadaTO.class);

        // Ensures the caller receives a list, never null.
        if (!ModelUtil.listNotEmpty(list)){
            return new ArrayList<CoordenadaTO>(0);
        }
        return list;
    }

	/**
	 * Groups coordinates by GPS-area id, keeping input order within each group; for example ids 4,
	 * 7, 4 give {4=[first, third], 7=[second]}.
	 */
	@Override
    public Map<Long, List<CoordenadaTO>> converterListCoordenadaTOToMap(List<CoordenadaTO> coordenadaTOList) {
        Map<Long, List<CoordenadaTO>>mapResult = new HashMap<Long, List<CoordenadaTO>>();
        for (CoordenadaTO coordenadaTO : coordenadaTOList) {
            // A null GPS-area id is used as a key like any other value.
            if(mapResult.containsKey(coordenadaTO.getIdPontoGpsArea())){
                mapResult.get(coordenadaTO.getIdPontoGpsArea()).add(coordenadaTO);
            }else{
                List<CoordenadaTO> novoItemList = new ArrayList<CoordenadaTO>();
                novoItemList.add(coordenadaTO);
                mapResult.put(coordenadaTO.getIdPontoGpsArea(), novoItemList);
            }

        }

        return mapResult;
    }


	/**
	 * Writes an imported area and its GPS data in one transaction: the area first, then the old
	 * stored points are deleted and the GPS area and each point of its current list are persisted;
	 * a null area does nothing.
	 */
	@Override
	public void persistirProjetoAgricolaArea(ProjetoAgricolaArea projetoAgricolaArea, Usuario usuario) throws Exception{
		// A null area skips the transaction entirely.
		if(projetoAgricolaArea != null){
			try{
	            IProjetoAgricolaAreaDAO paaDAO = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
	            IPontoGpsAreaDao pGpsAreaDao = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
	            IPontoGpsDao pGpsDao = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);

	            // The DAOs are obtained before the transaction starts; every write below is inside
	            // it.
	            DAOFactory.getFactory().beginTransaction();
	            projetoAgricolaArea.setUsuario(usuario);
	            // The area is persisted with the given user before its GPS data.
	            paaDAO.persist(projetoAgricolaArea);
	            
	            PontoGpsArea pontoGpsArea = projetoAgricolaArea.getPontoGpsArea();
	            if (pontoGpsArea != null) {
                    List<PontoGps> pontoGpsList = new ArrayList<PontoGps>();
	                // Stored points are looked up by the GPS area's key and deleted, so the new
	                // list replaces them rather than adding to them.
	                pontoGpsList = buscarPontoGpsPorPontoGpsArea(pontoGpsArea.getPK());
	                if(ModelUtil.listNotEmpty(pontoGpsList)){
	                	for (PontoGps pontoGps : pontoGpsList) {
	                		pGpsDao.remove(pontoGps);
						}
	                }
	            }
	            // The GPS area is persisted before its points, each of which references it.
	            pGpsAreaDao.persist(pontoGpsArea);
	            List<PontoGps> pontoGpsList = pontoGpsArea.getPontoGpsList();
	            for (PontoGps pontoGps : pontoGpsList) {
	            	pGpsDao.persist(pontoGps);
				}
	            
	            
                // Committed only after every point has been persisted.
                DAOFactory.getFactory().commitTransaction();
			}catch (Exception e) {
	            // Any exception rolls back all writes of this call and is rethrown.
	            DAOFactory.getFactory().rollBackTransaction();
	            throw e;
	        }
		}
	}

	/**
	 * The project id given to the constructor.
	 */
	public Long getIdProjetoAgricola() {
		return idProjetoAgricola;
	}

	/**
	 * Loads the project's field configuration once per facade; later calls keep the cached map.
	 */
	private void carregarConfigCampos() throws DAOException {
		// Only a null map triggers the load, so the configuration is not reloaded during this
		// instance's life.
		if (this.configCampo == null) {
			this.configCampo = ConfiguracaoCadastro.buscaConfigEntidadeCampos("projetoagricola", true);
		}

	}

}
