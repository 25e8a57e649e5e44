package com.dorrotec.sim3g.modulo.agricola.logic.api.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.exceptions.TamanhoAreaMaiorAreaOriginalException;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacadeListener;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProdutoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgrArFinanciadaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgricolaAreaDivisaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgricolaAreaTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.estagio.EstagioEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.niveltecnologico.NivelTecnologicoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareafinanciada.ProjetoAgrArFinanciadaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareafinanciada.ProjetoAgrArFinanciadaEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregate;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoirrigacao.TipoIrrigacaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoplantio.TipoPlantioEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.variedade.VariedadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.localarea.LocalAreaSubAreaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.localbanco.model.LocalBancoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.BancoEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Most methods change the aggregate's area being edited and then push values read back from it to
 * the listener.
 */
public class ProjetoAgricolaFacade implements IProjetoAgricolaFacade {

	private ProjetoAgricolaAggregate projetoAgricolaAggregate;
	private IProjetoAgricolaFacadeListener listener;
	
	public void validarTamanhoAreaDivisao(String idArea, List<ProjetoAgricolaAreaDivisaoTO> novasAreas) throws TamanhoAreaMaiorAreaOriginalException, LogicException{
		 ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
		 if (areaEntity != null) {
			 areaEntity.validarDividisaoArea(novasAreas);
		 }
	}

	/**
	 * Splits the area into one new area per entry of novasAreas and then drops the original,
	 * keeping the selection and the listener in step. When idArea names no area, nothing is split,
	 * but the selection is still rewritten and the listener still refreshed.
	 */
	public void confirmarDivisao(String idArea, List<ProjetoAgricolaAreaDivisaoTO> novasAreas, boolean validarDivisaoArea) throws TamanhoAreaMaiorAreaOriginalException, ValidationException, WSException, Exception {
		

		ProjetoAgricolaAreaEntity areaOriginalEntity = projetoAgricolaAggregate.getArea(idArea);
		List<ProjetoAgricolaAreaTO> areaSelecionadas = projetoAgricolaAggregate.getAreasSelecionadas();
		for (ProjetoAgricolaAreaTO area : areaSelecionadas) {
			if (area.getChave().equals(idArea)){
				areaSelecionadas.remove(area);
				// Leaving the loop right after remove keeps the iterator from advancing over a
				// modified list, which fail-fast lists such as ArrayList would reject. Only the
				// first entry with this key is removed.
				break;
			}
		}
		
		
		if(validarDivisaoArea){
			if (areaOriginalEntity != null){
				areaOriginalEntity.validarDividisaoArea(novasAreas);
			}
		}
		
		// Divide a área
		for (ProjetoAgricolaAreaDivisaoTO divisaoTO : novasAreas) {
			Identity<NivelTecnologicoEntity> nivel = Identity.createFrom(divisaoTO.getIdNivelTecnologico());
			Identity<EstagioEntity> estagio = Identity.createFrom(divisaoTO.getIdEstagio());
			
			ProjetoAgricolaAreaEntity areaNovaEntity = null;
			// Every piece is cut from the same original, so the original must stay in the
			// aggregate until the loop ends.
			if(areaOriginalEntity != null){
				areaNovaEntity = areaOriginalEntity.dividirArea(nivel, estagio, divisaoTO.getTamanhoArea(), divisaoTO.getDescricaoArea(), divisaoTO.isManterEstimativas(), divisaoTO.isManterOperacoes(), divisaoTO.isManterLocacoes(), divisaoTO.isManterMapeamentoGps());
			}
			
			if(areaNovaEntity != null){
				projetoAgricolaAggregate.adicionarArea(areaNovaEntity);
			
				areaSelecionadas.add(areaNovaEntity.getAreaTO());
			}
		}
		
		// Runs after the loop so the stored selection already holds the new pieces in place of the
		// original.
		selecionarAreasTO(areaSelecionadas);
		
		// Removed only after all pieces exist, because dividirArea is called on it once per entry.
		if (areaOriginalEntity != null) {
			projetoAgricolaAggregate.removerArea(areaOriginalEntity);
		}
		
		listener.atualizarListagemAreas(projetoAgricolaAggregate.getAreasTO());
		listener.atualizarAreas(projetoAgricolaAggregate.getAreasComboTO());
		
		ArrayList<String> areasSelecionadas = new ArrayList<>();
		for (ProjetoAgricolaAreaTO a : getAreasSelecionadasCroqui()) {
			areasSelecionadas.add(a.getChave());
		}
		listener.atualizarAreasSelecionadas(areasSelecionadas);
	}
	
	/**
	 * Writes the selection back as key and description pairs, in list order.
	 */
	private void selecionarAreasTO(List<ProjetoAgricolaAreaTO> areaSelecionadas) throws Exception {
		List<ComboTO> areaSelecionadaComboTO = new ArrayList<>();
		for (ProjetoAgricolaAreaTO area : areaSelecionadas) {
			areaSelecionadaComboTO.add(new ComboTO(area.getChave(), area.getDescricaoArea()));
		}
		
		projetoAgricolaAggregate.setAreasSelecionadas(areaSelecionadaComboTO);
	}
	
	public BigDecimal getTamanhoTotalAreas(){
		return projetoAgricolaAggregate.getTamanhoTotalAreas();
	}
	
	/**
	 * A null list gives zero, and ids with no area are skipped. Repeated ids are counted again:
	 * ids [A, A, X] with A = 10.5 and X unknown give 21.0.
	 */
	public BigDecimal getTamanhoTotalArea(List<String> idAreas){
		BigDecimal tamanhoTotal = DecimalUtils.zero();
		
		if (idAreas != null) {
			for (String idArea : idAreas) {
				ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
				
				if (areaEntity != null) {
					tamanhoTotal = DecimalUtils.somar(tamanhoTotal, areaEntity.getTamanhoArea());
				}
			}
		}
		
		return tamanhoTotal;
	}
	
	public void alterarValorCustoMedioArea(BigDecimal valorCustoMedioArea) throws LogicException{
		// The listener gets the value as passed, before the area applies it.
		listener.atualizarInvestimento(valorCustoMedioArea);
		projetoAgricolaAggregate.getAreaEdicao().alterarValorCustoMedioArea(valorCustoMedioArea);
	}
	
	public void alterarTamanhoArea(BigDecimal novoTamanho) throws LogicException{
		projetoAgricolaAggregate.getAreaEdicao().alterarTamanhoArea(novoTamanho);
	}
	
	public void rollbackInformacoes(){
		projetoAgricolaAggregate.getAreaEdicao().rollbackInformacoes();
	}
	
	public void alterarDescricao(String novaDescricao) throws LogicException{
		
		projetoAgricolaAggregate.getAreaEdicao().alterarDescricaoArea(novaDescricao);
	}

	public void alterarVariedade(String idVariedade) throws LogicException {
		Identity<VariedadeEntity> variedade = Identity.createFrom(idVariedade);
		
		projetoAgricolaAggregate.getAreaEdicao().alterarVariedade(variedade);
	}
	
	public void alterarNivelTecnologico(String idNivel) throws LogicException{
		Identity<NivelTecnologicoEntity> nivel = Identity.createFrom(idNivel);
		
		projetoAgricolaAggregate.getAreaEdicao().alterarNivelTecnologico(nivel);
		
		if(projetoAgricolaAggregate.getAreaEdicao().getNivelTecnologico() != null){
			projetoAgricolaAggregate.getAreaEdicao().getNivelTecnologico().toString();
		}
		
		// The listener gets the id as passed, not one read back from the area.
		listener.atualizarNivelTecnologico(idNivel);
	}
	
	public void alterarNumeroArt(String numeroART) throws LogicException{
		projetoAgricolaAggregate.getAreaEdicao().alterarNumeroART(numeroART);
	}
	
	public void alterarInicioPlantio(Date dataInicio, boolean calcularDatas) throws LogicException, ValidationException{
		
		// With calcularDatas the area may recompute the other dates, so all four are pushed again.
		// Without it, only the edited date is pushed.
		if(calcularDatas){
			projetoAgricolaAggregate.getAreaEdicao().alterarInicioPlantio(dataInicio, true);
			
			listener.atualizarInicioPlantio(projetoAgricolaAggregate.getAreaEdicao().getPlantio().getInicio());
			listener.atualziarFimPlantio(projetoAgricolaAggregate.getAreaEdicao().getPlantio().getFim());
			listener.atualziarInicioColheita(projetoAgricolaAggregate.getAreaEdicao().getColheita().getInicio());
			listener.atualziarFimColheita(projetoAgricolaAggregate.getAreaEdicao().getColheita().getFim());
		}else{
			projetoAgricolaAggregate.getAreaEdicao().alterarInicioPlantio(dataInicio, false);
			listener.atualizarInicioPlantio(projetoAgricolaAggregate.getAreaEdicao().getPlantio().getInicio());
		}
		
	}
	
	public void alterarFimPlantio(Date dataFim, boolean calcularDatas) throws LogicException, ValidationException{
		
		if(calcularDatas){
			projetoAgricolaAggregate.getAreaEdicao().alterarFimPlantio(dataFim, true);
			
			listener.atualizarInicioPlantio(projetoAgricolaAggregate.getAreaEdicao().getPlantio().getInicio());
			listener.atualziarFimPlantio(projetoAgricolaAggregate.getAreaEdicao().getPlantio().getFim());
			listener.atualziarInicioColheita(projetoAgricolaAggregate.getAreaEdicao().getColheita().getInicio());
			listener.atualziarFimColheita(projetoAgricolaAggregate.getAreaEdicao().getColheita().getFim());
		}else{
			projetoAgricolaAggregate.getAreaEdicao().alterarFimPlantio(dataFim, false);
			listener.atualziarFimPlantio(projetoAgricolaAggregate.getAreaEdicao().getPlantio().getFim());
		}
		
	}
	
	public void alterarInicioColheita(Date dataInicio, boolean calcularDatas) throws LogicException, ValidationException{
		
		if(calcularDatas){
			projetoAgricolaAggregate.getAreaEdicao().alterarInicioColheita(dataInicio, true);
			
			listener.atualizarInicioPlantio(projetoAgricolaAggregate.getAreaEdicao().getPlantio().getInicio());
			listener.atualziarFimPlantio(projetoAgricolaAggregate.getAreaEdicao().getPlantio().getFim());
			listener.atualziarInicioColheita(projetoAgricolaAggregate.getAreaEdicao().getColheita().getInicio());
			listener.atualziarFimColheita(projetoAgricolaAggregate.getAreaEdicao().getColheita().getFim());
		}else{
			projetoAgricolaAggregate.getAreaEdicao().alterarInicioColheita(dataInicio, false);			
			listener.atualziarInicioColheita(projetoAgricolaAggregate.getAreaEdicao().getColheita().getInicio());
		}
		
	}
	
	public void alterarFimColheita(Date dataFim) throws LogicException, ValidationException{
		// All four dates are always pushed here, with no calcularDatas flag.
		projetoAgricolaAggregate.getAreaEdicao().alterarFimColheita(dataFim);
		
		listener.atualizarInicioPlantio(projetoAgricolaAggregate.getAreaEdicao().getPlantio().getInicio());
		listener.atualziarFimPlantio(projetoAgricolaAggregate.getAreaEdicao().getPlantio().getFim());
		listener.atualziarInicioColheita(projetoAgricolaAggregate.getAreaEdicao().getColheita().getInicio());
		listener.atualziarFimColheita(projetoAgricolaAggregate.getAreaEdicao().getColheita().getFim());
	}
	
	public void alterarTipoPlantio(String idTipoPlantio) throws LogicException{
		
		Identity<TipoPlantioEntity> tipoPlantio = Identity.createFrom(idTipoPlantio);
		
		projetoAgricolaAggregate.getAreaEdicao().alterarTipoPlantio(tipoPlantio);
	}
	
	public void alterarEstagio(String idEstagio) throws LogicException{
		
		Identity<EstagioEntity> estagio = Identity.createFrom(idEstagio);
		
		projetoAgricolaAggregate.getAreaEdicao().alterarEstagio(estagio);
	}
	
	public void alterarTipoIrrigacao(String idTipoIrrigacao) throws LogicException{
		
		Identity<TipoIrrigacaoEntity> tipoIrrigacao = Identity.createFrom(idTipoIrrigacao);
		
		projetoAgricolaAggregate.getAreaEdicao().alterarTipoIrrigacao(tipoIrrigacao);
	}
	
	private void alterarLocalAreaSubAreaOrigem(String idLocalAreaSubAreaOrigem) throws LogicException{
		
		Identity<LocalAreaSubAreaEntity> localAreaSubArea = Identity.createFrom(idLocalAreaSubAreaOrigem);
		
		projetoAgricolaAggregate.getAreaEdicao().alterarLocalAreaSubAreaEntity(localAreaSubArea);
	}
	
	/**
	 * Each id must name an existing area, because no null check is made here; idAreas must not be
	 * null either. The changed entity is handed back to the aggregate after each change.
	 */
	public void atualizarEstagio(List<String> idAreas, String idEstagio) throws WSException, ValidationException{
		
		Identity<EstagioEntity> estagio = Identity.createFrom(idEstagio);
		
		for (String idArea : idAreas) {
			ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
			areaEntity.alterarEstagio(estagio);
			
			projetoAgricolaAggregate.adicionarArea(areaEntity);
		}
	}
	
	/**
	 * Stand, area size and linear meter are read back after the change, because they can depend on
	 * the spacing.
	 */
	public void alterarEspacamentoLinha(BigDecimal espacamentoLinha) throws LogicException{
		projetoAgricolaAggregate.getAreaEdicao().alterarEspacamentoLinha(espacamentoLinha);
		
		listener.atualizarStand(projetoAgricolaAggregate.getAreaEdicao().getStand());
		listener.atualizarTamanoArea(projetoAgricolaAggregate.getAreaEdicao().getTamanhoArea());
		listener.atualizarMetroLinear(projetoAgricolaAggregate.getAreaEdicao().getMetroLinear());
	}
	
	public void alterarEstapamentoRua(BigDecimal espacamentoRua) throws LogicException{
		projetoAgricolaAggregate.getAreaEdicao().alterarEspacamentoRua(espacamentoRua);
		
		listener.atualizarStand(projetoAgricolaAggregate.getAreaEdicao().getStand());
		listener.atualizarTamanoArea(projetoAgricolaAggregate.getAreaEdicao().getTamanhoArea());
		listener.atualizarMetroLinear(projetoAgricolaAggregate.getAreaEdicao().getMetroLinear());
	}
	
	public void alterarSemeadura(BigDecimal semeadura) throws LogicException{
		projetoAgricolaAggregate.getAreaEdicao().alterarSemeadura(semeadura);
	}
	
	/**
	 * Only the linear meter is refreshed here, and alterarMetroLinear refreshes only the stand, so
	 * the two do not trigger each other.
	 */
	public void alterarStand(BigDecimal stand) throws LogicException{
		projetoAgricolaAggregate.getAreaEdicao().alterarStand(stand);
		
		listener.atualizarMetroLinear(projetoAgricolaAggregate.getAreaEdicao().getMetroLinear());
	}
	
	public void alterarMetroLinear(BigDecimal metroLinear) throws LogicException{
		projetoAgricolaAggregate.getAreaEdicao().alterarMetroLinear(metroLinear);
		
		listener.atualizarStand(projetoAgricolaAggregate.getAreaEdicao().getStand());
	}

	public void alterarPlantas(BigDecimal plantas) throws LogicException{
		projetoAgricolaAggregate.getAreaEdicao().alterarPlantas(plantas);
		
		listener.atualizarStand(projetoAgricolaAggregate.getAreaEdicao().getStand());
		listener.atualizarTamanoArea(projetoAgricolaAggregate.getAreaEdicao().getTamanhoArea());
		listener.atualizarMetroLinear(projetoAgricolaAggregate.getAreaEdicao().getMetroLinear());
	}
	
	public void alterarCorMapeada(String cor) throws LogicException{
		
		projetoAgricolaAggregate.getAreaEdicao().alterarCor(cor);
		
	}

	public List<ComboTO> getAreas() throws Exception{
		return ModelUtil.configureComboToList(projetoAgricolaAggregate.getAreasComboTO(), true, false);
		
	}
	
	/**
	 * A null aggregate gives an empty list instead of failing; getIdAreas relies on this.
	 */
	public List<ProjetoAgricolaAreaTO> getAreasTO() throws LogicException{
		return projetoAgricolaAggregate == null? new ArrayList<ProjetoAgricolaAreaTO>(0) :projetoAgricolaAggregate.getAreasTO();
	}
	
	public ProjetoAgricolaAreaTO getAreaTO(String idArea) throws LogicException{
		ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
		
		return areaEntity != null ? areaEntity.getAreaTO() : null;
	}
	
	public ArrayList<String> getIdAreas() throws LogicException{
		
		ArrayList<String> idAreas = new ArrayList<String>();
		
		// Areas without a key are left out.
		for(ProjetoAgricolaAreaTO projetoAgricolaArea : getAreasTO()){
			if(projetoAgricolaArea.getChave() != null){
				idAreas.add(projetoAgricolaArea.getChave());
			}
		}
		
		return idAreas;
	}
	
	/**
	 * Groups the keys of products whose product id matches produtoAgricolaTO, by area id. For
	 * example, with P1 and P2 in area A for product X, P3 in area B for product Y, filter X and
	 * areas [A, B], the result is {A: [P1, P2]}. Areas without a match get no entry, and a
	 * repeated area id adds each key twice.
	 */
	public HashMap<String, ArrayList<String>> getProdutoAgricolaPorArea(ArrayList<ProdutoAgricolaTO> produtoAgricolaList, ArrayList<String> idAreas, ProdutoAgricolaTO produtoAgricolaTO) throws LogicException {
		
		HashMap<String, ArrayList<String>> produtoAgricolaPorArea = new HashMap<String, ArrayList<String>>();
		
		// Null or empty idAreas, or a null filter, gives an empty map. Otherwise
		// produtoAgricolaList must be non-null, and every product with a key needs a non-null area
		// id.
		if(idAreas != null && idAreas.size() > 0 && produtoAgricolaTO != null){
			for (ProdutoAgricolaTO produtoAgricola : produtoAgricolaList) {
				for (String idArea : idAreas) {
					if (produtoAgricola.getChave() != null && produtoAgricola.getIdArea().equals(idArea) 
							&& produtoAgricolaTO.getIdProduto() != null && produtoAgricolaTO.getIdProduto().equals(produtoAgricola.getIdProduto())) {
						ArrayList<String> list = produtoAgricolaPorArea.get(idArea);
						
						if (list == null) {
							list = new ArrayList<String>();
						}
						list.add(produtoAgricola.getChave());
						
						produtoAgricolaPorArea.put(idArea, list);
					}
				}
			}
		}
		
		return produtoAgricolaPorArea;
	}
	
	/**
	 * FINANCIAMENTO
	 * @param areaEntity
	 * @param financiadaTO
	 * @throws LogicException
	 */
	protected void adicionarFinanciada(ProjetoAgricolaAreaEntity areaEntity, ProjetoAgrArFinanciadaTO financiadaTO) throws LogicException{
		
		// A null TO marks the area as not financed and sends an empty TO so the listener clears
		// its fields.
		if(financiadaTO == null){
			areaEntity.alterarAreaFinanciada(false);
			listener.atualizarProjetoAgrAreaFinanciada(new ProjetoAgrArFinanciadaTO());
		}else{
			String chave = financiadaTO.getChave();
			
			// The key is passed through verificaChave and written back to the TO before the
			// factory runs, so the entity is created with that key.
			chave = verificaChave(chave);
			
			financiadaTO.setChave(chave);
			
			ProjetoAgrArFinanciadaEntityFactory factory = new ProjetoAgrArFinanciadaEntityFactory();
			ProjetoAgrArFinanciadaEntity areaFinanciada = factory.createNew(financiadaTO);
			
			Identity<BancoEntity> banco = Identity.createFrom(financiadaTO.getIdBanco());
			Identity<LocalBancoEntity> agencia = Identity.createFrom(financiadaTO.getIdAgenciaBancaria());
			
			// The area's financing fields are set before the entity is attached.
			areaEntity.alterarFinanciadaTamanhoArea(financiadaTO.getTamanhoArea());
			areaEntity.alterarFinanciadaValor(financiadaTO.getValorArea());
			areaEntity.alterarFinanciadaBanco(banco);
			areaEntity.alterarFinanciadaAgencia(agencia);
			
			areaEntity.adicionarFinanciada(areaFinanciada);
			
			// The listener gets the TO read back from the area, not the one passed in.
			ProjetoAgrArFinanciadaTO to = areaEntity.getFinanciada().getProjetoAgrAreFinanciadaTO();
			
			listener.atualizarProjetoAgrAreaFinanciada(to);
			
		}
	}
	
	public void alterarFinanciamentoBanco(String idBanco) throws Exception{
		
		Identity<BancoEntity> banco = Identity.createFrom(idBanco);
		
		projetoAgricolaAggregate.getAreaEdicao().alterarFinanciadaBanco(banco);
		
		// Stays null when the area holds no bank, so the listener clears the bank.
		String idBancoFin = null;
		if(projetoAgricolaAggregate.getAreaEdicao().getBanco() != null){
			idBancoFin = projetoAgricolaAggregate.getAreaEdicao().getBanco().toString();
		
			// carrega agências bancárias
			atualizarAgenciasBancarias(projetoAgricolaAggregate.getAreaEdicao().getBanco().toString());
		}else{
			listener.atualizarProjetoAgrAreaAgenciasBancarias(null);
		}
		
		listener.atualizarProjetoAgrAreaBancoFinanciamento(idBancoFin);
		
	}
	
	public void alterarFinanciamentoAgenciaBancaria(String idAgencia) throws LogicException{

		Identity<LocalBancoEntity> localAgenciaBancaria = Identity.createFrom(idAgencia);
		
		projetoAgricolaAggregate.getAreaEdicao().alterarFinanciadaAgencia(localAgenciaBancaria);
		
		// Stays null when the area holds no agency.
		String idAgenciaBancaria = null;
		
		if(projetoAgricolaAggregate.getAreaEdicao().getAgencia() != null){
			idAgenciaBancaria = projetoAgricolaAggregate.getAreaEdicao().getAgencia().toString();
		}
		
		listener.atualizarProjetoAgrAreaAgenciaBancaria(idAgenciaBancaria);
	}
	
	public void alterarFinanciamentoTamanhoArea(BigDecimal tamanho) throws LogicException{
		
		projetoAgricolaAggregate.getAreaEdicao().alterarFinanciadaTamanhoArea(tamanho);
		// The listener gets the size read back from the area, which may differ from the argument.
		listener.atualizarProjetoAgrAreaTamanhoArea(projetoAgricolaAggregate.getAreaEdicao().getFinanciadaTamanhoArea());
	}
}
