/*
 * Converts project-area grid rows between the listing TO and its listing entity. When a server
 * parameter enables extra fields, it also converts between the grid's paired forecast columns and
 * ProjetoAgrAreaProducao records. On the way in, parseEntity walks the columns, pairs one
 * productivity column with one production column, and hands each pair to setPrevisao, which keeps,
 * updates or creates a record. On the way out, parseTO either fills ids and values into columns
 * the TO already has or builds the column list from the stored records. Both directions depend on
 * the same ordem values and the same PV/PO field prefixes, and every conversion reads the
 * parameter again.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.listagem.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ITipoProducaoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;
import com.dorrotec.sim3g.modulo.agricolav2.api.listagem.to.AgricolaColumnGridTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.listagem.to.ProjetoAgricolaListagemTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.parser.ASlickGridParser;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Both overrides delegate to the generic base: parseEntity calls it after the forecast list is
 * built, and parseTO calls it first.
 */
public class ProjetoAgricolaListagemParser extends
		ASlickGridParser<ProjetoAgricolaListagemEntity, ProjetoAgricolaArea, ProjetoAgricolaListagemTO> {

	public ProjetoAgricolaListagemParser() {
		super(ProjetoAgricolaListagemEntity.class, ProjetoAgricolaListagemTO.class);
	}

	@Override
	protected void parseEntity(ProjetoAgricolaListagemTO to, ProjetoAgricolaListagemEntity entity) throws WSException {
		// Edição dos campos relativos a previsão
		if (buscarParametroCamposExtras()){
			
		// This list is set on the entity even when the area is null or a DAOException stops the
		// loop, so the entity may get an empty or partial list.
		List<ProjetoAgrAreaProducao> projetoAgrAreaProducaoList = new ArrayList<ProjetoAgrAreaProducao>(0);		
		entity.setIdProjetoAgricola(to.getIdProjetoAgricola());
		try {
			// Forecast columns and area figures are only read when the entity already has an area,
			// and that area's id becomes the owner of each new record.
			if (entity.getProjetoAgricolaArea() != null) {	
				ITipoProducaoAgricolaDAO tpDAO = (ITipoProducaoAgricolaDAO) DAOFactory.getDao(TipoProducaoAgricola.class);
				// These are the fallback types for columns without a type id, chosen by whether
				// the field starts with "PV" (otherwise PO).
				TipoProducaoAgricola tipoProducaoPV = tpDAO.busca("PV");
				TipoProducaoAgricola tipoProducaoPO = tpDAO.busca("PO");
				boolean hasProduc = false;
				boolean hasProdut = false;
				BigDecimal producao = null;
				BigDecimal produtividade = null;
				ComboTO area = entity.getProjetoAgricolaArea();	
				if (to.getColumnGrid() != null) {
					// This counts completed pairs, so the first pair gets ordem 1 and the second
					// gets 2, whatever ordem the columns themselves carry.
					long ordem = 0L;
					for (AgricolaColumnGridTO agrTo : to.getColumnGrid()) {
						if (agrTo != null) {
							// A column with isProdutividade 1 fills the productivity slot and any
							// other value fills production; a missing value becomes zero. Two
							// columns of the same kind in a row just overwrite that slot.
							if (agrTo.getIsProdutividade() == 1){
								if (agrTo.getValue() != null)
									produtividade = agrTo.getValue();
								else
									produtividade = new BigDecimal("0");
								hasProdut = true;
							}
							else{
								if (agrTo.getValue() != null)
									producao = agrTo.getValue();
								else
									producao = new BigDecimal("0");
								hasProduc = true;
							}
						}
						// A pair is complete once both slots are filled, and the current column
						// (the second of the pair) supplies the record id and type. For example,
						// columns [productivity 2.5, production 100] give ordem 1 and
						// setPrevisao(100, 2.5, ...). With parseTO's order this is the production
						// column, which carries the same id, ordem and type as its partner.
						if (hasProduc && hasProdut ){
							ordem++;
							if (agrTo.getTipoProdAgr() != null){
								TipoProducaoAgricola tpProd = tpDAO.findByPk(agrTo.getTipoProdAgr()); 
								setPrevisao(producao, produtividade, projetoAgrAreaProducaoList, area, ordem,
										agrTo.getId(), tpProd, to.getUsuario(),to.getEstagio());
							}
							else if(agrTo.getOrdem() != null){
								if (agrTo.getField().startsWith("PV")){
									setPrevisao(producao, produtividade, projetoAgrAreaProducaoList, area, ordem,
											agrTo.getId(), tipoProducaoPV, to.getUsuario(),to.getEstagio());
								}
								else
								{
									setPrevisao(producao, produtividade, projetoAgrAreaProducaoList, area, ordem,
											agrTo.getId(), tipoProducaoPO, to.getUsuario(),to.getEstagio());
								}
							}
						// The slots are reset so the next pair starts empty; ordem keeps counting.
						producao = null;
						produtividade = null;
						hasProduc = false;
						hasProdut = false;
						}
						}
					}
				entity.setAreaPropria(to.getAreaPropria());
				entity.setAreaArrendada(to.getAreaArrendada());
				entity.setValorCustoMedioArea(to.getValorCustoMedioArea());
				
			}
		} catch (DAOException e1) {
			// On a DAO failure, the records built so far stay in the list and conversion continues
			// with the base parser.
			e1.printStackTrace();
		}
			entity.setProjetoAgrAreaProducao(projetoAgrAreaProducaoList);
		}
		// Base parsing runs whether or not extra fields are enabled.
		super.parseEntity(to, entity);
	}
	
	/**
	 * Appends exactly one record to the list per call. With an id, it loads the stored record and
	 * builds a new one without an id if none is found; with a null id, it generates a fresh id.
	 * usuario must not be null because its id is read; estagio may be null.
	 */
	private void setPrevisao(final BigDecimal producao, final BigDecimal produtividade, List<ProjetoAgrAreaProducao> projetoAgrAreaProducaoList, final ComboTO area, final long ordem,
			Long idProjetoAgrAreaProducao, TipoProducaoAgricola tipoProducao, final ComboTO usuario, final ComboTO estagio) throws DAOException, LogicException {
		
		ProjetoAgrAreaProducao po;
		if (idProjetoAgrAreaProducao != null)
		{
			po = (ProjetoAgrAreaProducao) DAOFactory.getDao(ProjetoAgrAreaProducao.class).findByPk(idProjetoAgrAreaProducao);
			if (po != null) { 					
				// A record counts as changed when production or productivity differs, or when
				// either stage is missing or the stage ids differ. An unchanged record is appended
				// as loaded.
				if ((po.getProducao().compareTo(producao) != 0 || po.getProdutividade().compareTo(produtividade) != 0) || 
						(po.getEstagio() == null || estagio == null || po.getEstagio().getIdEstagio() != estagio.getIdLong())) {
					// Registro de dia anterior: cria um novo em vez de alterar o existente
					if (DateUtil.compareTo(po.getData(), DateUtil.newDate()) < 0) {
						// The replacement gets no id and takes its type, ordem, today's date and
						// user from the arguments, while the loaded object is left as it was.
						po = new ProjetoAgrAreaProducao();
						ProjetoAgricolaArea paa = new ProjetoAgricolaArea();
						paa.setIdProjetoAgricolaArea(area.getIdLong());
						po.setProjetoAgricolaArea(paa);
						po.setTipoProducaoAgricola(tipoProducao);
						po.setOrdem(ordem);
						po.setData(DateUtil.newDate());
						if (usuario.getId() != null) {
							po.setUsuario(ModelUtil.fromIdentity(Identity.createFrom(usuario.getId()), Usuario.class));
						}
					}
					// A record from the same day is changed in place, and a replacement from the
					// branch above is filled the same way. A null stage clears any stored stage.
					po.setProducao(producao);
					po.setProdutividade(produtividade);
					if (estagio != null) {
						po.setEstagio(ModelUtil.fromIdentity(Identity.createFrom(estagio.getId()), Estagio.class));
					}
					else{
						po.setEstagio(null);
					}
				}
			} else {
				// When no stored record matches the id, a new one is built like the replacement
				// above, but a null stage is simply left unset.
				po = new ProjetoAgrAreaProducao();
				ProjetoAgricolaArea paa = new ProjetoAgricolaArea();
				paa.setIdProjetoAgricolaArea(area.getIdLong());
				po.setProjetoAgricolaArea(paa);
				po.setTipoProducaoAgricola(tipoProducao);
				po.setOrdem(ordem);
				po.setData(DateUtil.newDate());
				if (usuario.getId() != null) {
				po.setUsuario(ModelUtil.fromIdentity(Identity.createFrom(usuario.getId()), Usuario.class));
				}
				po.setProducao(producao);
				po.setProdutividade(produtividade);
				if (estagio != null) {
					po.setEstagio(ModelUtil.fromIdentity(Identity.createFrom(estagio.getId()), Estagio.class));
				}
			}
			projetoAgrAreaProducaoList.add(po);
		}
		else {
			// Only this branch gives a newly built record an id.
			Long l = ModelUtil.generateId(ProjetoAgrAreaProducao.class);
			po = new ProjetoAgrAreaProducao();
			po.setIdProjetoAgrAreaProducao(l);
			ProjetoAgricolaArea paa = new ProjetoAgricolaArea();
			paa.setIdProjetoAgricolaArea(area.getIdLong());
			po.setProjetoAgricolaArea(paa);
			po.setOrdem(ordem);
			po.setTipoProducaoAgricola(tipoProducao);
			po.setData(DateUtil.newDate());
			po.setData(DateUtil.newDate());
			if (usuario.getId() != null) {
				po.setUsuario(ModelUtil.fromIdentity(Identity.createFrom(usuario.getId()), Usuario.class));
			}
			po.setProducao(producao);
			po.setProdutividade(produtividade);
			if (estagio != null) {
				po.setEstagio(ModelUtil.fromIdentity(Identity.createFrom(estagio.getId()), Estagio.class));
			}
			projetoAgrAreaProducaoList.add(po);
		}
	}

	@Override
	protected void parseTO(ProjetoAgricolaListagemEntity entity, ProjetoAgricolaListagemTO to) {
		// Base conversion runs first, then the area id and description are copied onto the TO.
		super.parseTO(entity, to);
		if (entity.getProjetoAgricolaArea() != null) {
			ComboTO area = entity.getProjetoAgricolaArea();
			to.setIdProjetoAgricolaArea(area.getIdLong());
			to.setProjetoAgricolaArea(area.getDescricao());
		}
		entity.setAreaPropria(to.getAreaPropria());
		entity.setAreaArrendada(to.getAreaArrendada());
		entity.setValorCustoMedioArea(to.getValorCustoMedioArea());
		if (buscarParametroCamposExtras()){
			try {
				// Without stored records, the TO's columns are left untouched.
				if( entity.getProjetoAgrAreaProducao() != null && entity.getProjetoAgrAreaProducao().size() > 0){

					// When the TO already has columns, each stored record fills the id-less
					// columns that match its ordem. Both halves of the pair get the same record
					// id, and a missing value becomes zero. Columns that already have an id are
					// never overwritten.
					if (to.getColumnGrid() != null) {	
						
						for (ProjetoAgrAreaProducao paap : entity.getProjetoAgrAreaProducao()) {
							
							for (AgricolaColumnGridTO column : to.getColumnGrid()) {
								// Apenas colunas ainda sem id, casadas pela ordem
								if (column.getId() == null && column.getOrdem() == paap.getOrdem()){
									column.setId(paap.getIdProjetoAgrAreaProducao());
									
									if (column.getIsProdutividade() == 1)
										column.setValue(paap.getProdutividade() != null ? paap.getProdutividade() : DecimalUtils.zero());
									else
										column.setValue(paap.getProducao() != null ? paap.getProducao() : DecimalUtils.zero());
								}
							}
						}
					}
					else{
						// Otherwise the column list is rebuilt from the records, two columns per
						// PV or PO record, productivity first so parseEntity pairs them in the
						// same order.
						ITipoProducaoAgricolaDAO tpDAO = (ITipoProducaoAgricolaDAO) DAOFactory.getDao(TipoProducaoAgricola.class);
						TipoProducaoAgricola tipoProducaoPV = tpDAO.busca("PV");
						TipoProducaoAgricola tipoProducaoPO = tpDAO.busca("PO");
						AgricolaColumnGridTO agrColGridTo = new AgricolaColumnGridTO();
						List<AgricolaColumnGridTO> listAgriColGridTo = new ArrayList<AgricolaColumnGridTO>();
						for (ProjetoAgrAreaProducao paap : entity.getProjetoAgrAreaProducao()) {
							// The record is refreshed so its type's abbreviation and id can be
							// read; records of any other type produce no columns.
							tpDAO.refresh(paap);
							if (paap.getTipoProducaoAgricola().getSglTipoProducaoAgricola().equals(tipoProducaoPV.getSglTipoProducaoAgricola()) ){
								
								agrColGridTo = new AgricolaColumnGridTO();
								// For example, a PV record of type id 7 gives the fields
								// PV_PRODUTIVIDADE_7 and PV_PRODUCAO_7. The prefix is what
								// parseEntity falls back on when a column has no type id.
								agrColGridTo.setField("PV_PRODUTIVIDADE_" + paap.getTipoProducaoAgricola().getIdTipoProducaoAgricola());
								agrColGridTo.setValue(paap.getProdutividade());
								agrColGridTo.setId(paap.getIdProjetoAgrAreaProducao());
								agrColGridTo.setOrdem(paap.getOrdem());
								agrColGridTo.setTipoProdAgr(paap.getTipoProducaoAgricola().getIdTipoProducaoAgricola());
								agrColGridTo.setIsProdutividade((byte) 1);
								listAgriColGridTo.add(agrColGridTo);
								
								AgricolaColumnGridTO agrColGridTo1 = new AgricolaColumnGridTO();
								agrColGridTo1.setField("PV_PRODUCAO_" + paap.getTipoProducaoAgricola().getIdTipoProducaoAgricola());
								agrColGridTo1.setValue(paap.getProducao());
								agrColGridTo1.setId(paap.getIdProjetoAgrAreaProducao());
								agrColGridTo1.setOrdem(paap.getOrdem());
								agrColGridTo1.setTipoProdAgr(paap.getTipoProducaoAgricola().getIdTipoProducaoAgricola());
								agrColGridTo1.setIsProdutividade((byte) 0);
								listAgriColGridTo.add(agrColGridTo1);						
							}
							if (paap.getTipoProducaoAgricola().getSglTipoProducaoAgricola().equals(tipoProducaoPO.getSglTipoProducaoAgricola())){
								
								agrColGridTo = new AgricolaColumnGridTO();
								agrColGridTo.setField("PO_PRODUTIVIDADE_" + paap.getTipoProducaoAgricola().getIdTipoProducaoAgricola());
								agrColGridTo.setValue(paap.getProdutividade());
								agrColGridTo.setId(paap.getIdProjetoAgrAreaProducao());
								agrColGridTo.setIsProdutividade((byte) 1);
								agrColGridTo.setOrdem(paap.getOrdem());
								agrColGridTo.setTipoProdAgr(paap.getTipoProducaoAgricola().getIdTipoProducaoAgricola());
								listAgriColGridTo.add(agrColGridTo);
								
								AgricolaColumnGridTO agrColGridTo1 = new AgricolaColumnGridTO();
								agrColGridTo1.setField("PO_PRODUCAO_" + paap.getTipoProducaoAgricola().getIdTipoProducaoAgricola());
								agrColGridTo1.setValue(paap.getProducao());
								agrColGridTo1.setId(paap.getIdProjetoAgrAreaProducao());
								agrColGridTo1.setIsProdutividade((byte) 0);
								agrColGridTo1.setOrdem(paap.getOrdem());
								agrColGridTo1.setTipoProdAgr(paap.getTipoProducaoAgricola().getIdTipoProducaoAgricola());
								listAgriColGridTo.add(agrColGridTo1);
							}
							
						}
						to.setColumnGrid(listAgriColGridTo);
						// idnPersistido is set only here and in the catch below; the fill branch
						// above leaves it as it was.
						to.setIdnPersistido(true);
					}
				}
			} catch (DAOException e) {
				// On a DAO failure the flag is cleared, and the partly built column list is never
				// set on the TO.
				to.setIdnPersistido(false);
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Método responsável por buscar no servidor o parâmetro do tipo Long "sim3gm.agricola.projetoagricola.exibirCamposExtrasNaGrid"
	 * Caso o parâmetro seja diferente de 0 (zero), o sistema deve exibir os campos extras na grid
	 * @return isExibirCamposExtrasNaGrid
	 */
	public boolean buscarParametroCamposExtras(){
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		long isExibir = 0L;
		try {
			// 0 is passed as the default, so a value of 0 disables the extra fields; a WSException
			// is logged and also leaves them disabled.
			isExibir = getParam.getLong("sim3gm.agricola.projetoagricola.exibirCamposExtrasNaGrid", 0L);
		} catch (WSException e) {
			Log.getLogger(this.getClass()).error("Erro oao recuperar parametro");
		}
		// Any nonzero value, negative ones included, enables the extra fields.
		return isExibir != 0;
	}

}
