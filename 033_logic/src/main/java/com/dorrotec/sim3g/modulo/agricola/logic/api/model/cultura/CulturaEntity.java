/*
 * Holds one persistent Cultura as an entity: its key, code, description, classification sigla and
 * four unit-of-measure value objects. Varieties are not held from construction. Each getVariedades
 * call queries the active VariedadeEntity records for this cultura and stores the result. The TO
 * getters turn each unit value object into a fresh UnidadeMedidaTO, and a missing unit becomes an
 * empty TO. CulturaEntityFactory fills instances through the protected fields.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.variedade.VariedadeEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.variedade.VariedadeEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.variedade.querybuilder.VariedadeQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class CulturaEntity implements IEntity<CulturaEntity> {

	/**
	 * Source of getId(); a new Identity wraps it on every call.
	 */
	protected long pk; 
	
	protected String codigo;
	protected String descricao;
	protected String sglClassificacaoCultura;
	
	/**
	 * Any of the four units may be null. Their TO getters then return an empty UnidadeMedidaTO
	 * rather than null.
	 */
	protected UnidadeMedidaVO unidadeMedida;
	protected UnidadeMedidaVO unidadeMedidaArea;
	protected UnidadeMedidaVO unidadeMedidaEspacamento;
	protected UnidadeMedidaVO unidadeMedidaSemeadura;
	
	/**
	 * Overwritten by every getVariedades call, so a list passed to the constructor is replaced on
	 * first access.
	 */
	protected List<VariedadeEntity> variedades;
	
	/**
	 * Used by CulturaEntityFactory, which assigns the fields directly afterwards.
	 */
	protected CulturaEntity() {
		
	}
	
	protected CulturaEntity(long pk, 
			String codigo, 
			String descricao, 
			String sglClassificacaoCultura, 
			UnidadeMedidaVO unidadeMedida, 
			UnidadeMedidaVO unidadeMedidaArea, 
			UnidadeMedidaVO unidadeMedidaEspacamento, 
			UnidadeMedidaVO unidadeMedidaSemeadura,
			List<VariedadeEntity> variedades ) {
		
		this.pk = pk;
		this.codigo = codigo;
		this.descricao = descricao;
		this.sglClassificacaoCultura = sglClassificacaoCultura;
		this.unidadeMedida = unidadeMedida;
		this.unidadeMedidaArea = unidadeMedidaArea;
		this.unidadeMedidaEspacamento = unidadeMedidaEspacamento;
		this.unidadeMedidaSemeadura = unidadeMedidaSemeadura;
		this.variedades = variedades;
	}
	
	@Override
	public Identity<CulturaEntity> getId() {
		return new Identity<CulturaEntity>(this.pk);
	}

	
	public String getCodigo() {
		return codigo;
	}

	
	public String getDescricao() {
		return descricao;
	}

	
	public String getSglClassificacaoCultura() {
		return sglClassificacaoCultura;
	}

	public UnidadeMedidaVO getUnidadeMedida() {
		return unidadeMedida;
	}

	/**
	 * Each call builds a new TO; changes to it do not reach this entity.
	 */
	public UnidadeMedidaTO getUnidadeMedidaTO() {
		return criarUnidadeMedidaTO(unidadeMedida);
	}

	public UnidadeMedidaVO getUnidadeMedidaArea() {
		return unidadeMedidaArea;
	}

	public UnidadeMedidaTO getUnidadeMedidaAreaTO() {
		return criarUnidadeMedidaTO(unidadeMedidaArea);
	}
	
	public UnidadeMedidaTO getUnidadeMedidaEspacamentoTO() {
		return criarUnidadeMedidaTO(unidadeMedidaEspacamento);
	}
	
	public UnidadeMedidaVO getUnidadeMedidaEspacamento() {
		return unidadeMedidaEspacamento;
	}
	
	public UnidadeMedidaTO getUnidadeMedidaSemeaduraTO() {
		return criarUnidadeMedidaTO(unidadeMedidaSemeadura);
	}

	public UnidadeMedidaVO getUnidadeMedidaSemeadura() {
		return unidadeMedidaSemeadura;
	}


	/**
	 * Runs a repository query on every call, so the list reflects the currently active varieties,
	 * and each call costs one query.
	 */
	public List<VariedadeEntity> getVariedades() throws LogicException {
		carregaVariedades();
		return this.variedades;
	}
	
	/**
	 * Returns the first variety flagged isPadrao, in query order, or null when none is flagged.
	 * Each call triggers a fresh query through getVariedades.
	 */
	public VariedadeEntity getVariedadePadrao() throws LogicException {
		for (VariedadeEntity variedade : getVariedades()) {
			if (variedade.isPadrao()) {
				return variedade;
			}
		}
		return null;
	}
		

	private void carregaVariedades() throws LogicException {
		try {
			VariedadeQueryBuilder variedadeQueryBuilder = new VariedadeQueryBuilder();
			// Restricts the query to active varieties belonging to this cultura's id.
			variedadeQueryBuilder.somenteAtivos();
			variedadeQueryBuilder.cultura(this.getId());
			
			EntityRepository<VariedadeEntity> repositorio = new EntityRepository<VariedadeEntity>(Variedade.class, new VariedadeEntityFactory());  
			variedades = repositorio.getEntityList(variedadeQueryBuilder);
			
		} catch (RepositoryException e) {
			// Repository failures surface as LogicException, which is what the public getters
			// declare.
			throw new LogicException(e);
		}
		
	}
	
	@Override
	public String toString() {
		// May return null when descricao was never set.
		return this.descricao;
	}
	
	/**
	 * Copies description, id and siglas into a new TO. A null value object gives a blank TO, so
	 * callers of the TO getters need no null check.
	 */
	private UnidadeMedidaTO criarUnidadeMedidaTO(UnidadeMedidaVO unidadeMedidaVO) {
		UnidadeMedidaTO unidadeMedidaTO;
		if (unidadeMedidaVO == null) {
			unidadeMedidaTO = new UnidadeMedidaTO();
		} else {
			UnidadeMedidaTO unidadeMedida = new UnidadeMedidaTO();
			unidadeMedida.setDescricao(unidadeMedidaVO.getDescricao());
			unidadeMedida.setId(unidadeMedidaVO.getIdUnidadeMedida());
			// The same sigla is used as both components of the ComboTO.
			unidadeMedida.setSglTipoUnidadeMedida(new ComboTO(unidadeMedidaVO.getSglTipoUnidadeMedida(), unidadeMedidaVO.getSglTipoUnidadeMedida()));
			unidadeMedida.setSglUnidadeMedida(unidadeMedidaVO.getSglUnidadeMedida());
			unidadeMedidaTO = unidadeMedida;
		} return unidadeMedidaTO;
	}

}
