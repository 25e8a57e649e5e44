/*
 * Holds one crop's code, description, classification acronym and four units of measure as values,
 * and fetches its active varieties from a repository when they are asked for. Each unit has two
 * getters: one returns the stored UnidadeMedidaVO, the other converts it into a UnidadeMedidaTO
 * through criarUnidadeMedidaTO. The fields are protected so that CulturaEntityFactory, in the same
 * package, can set them directly after calling the no-arg constructor. That factory leaves
 * variedades null, and getVariedades fills it.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.cultura;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.variedade.VariedadeEntity;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.variedade.VariedadeEntityFactory;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.VariedadeQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class CulturaEntity implements IEntity<CulturaEntity> {

	protected long pk;

	protected String codigo;

	protected String descricao;

	protected String sglClassificacaoCultura;

	protected UnidadeMedidaVO unidadeMedida;

	protected UnidadeMedidaVO unidadeMedidaArea;

	protected UnidadeMedidaVO unidadeMedidaEspacamento;

	protected UnidadeMedidaVO unidadeMedidaSemeadura;

	protected List<VariedadeEntity> variedades;

	/**
	 * Used by CulturaEntityFactory, which then assigns every field itself.
	 */
	protected CulturaEntity() {
	}

	protected CulturaEntity(long pk, String codigo, String descricao,
			String sglClassificacaoCultura, UnidadeMedidaVO unidadeMedida,
			UnidadeMedidaVO unidadeMedidaArea,
			UnidadeMedidaVO unidadeMedidaEspacamento,
			UnidadeMedidaVO unidadeMedidaSemeadura,
			List<VariedadeEntity> variedades) {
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

	/**
	 * Wraps pk in a new Identity on each call, so two calls return distinct but equal-valued
	 * objects.
	 */
	public Identity<CulturaEntity> getId() {
		return new Identity(pk);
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
	 * Each call runs carregaVariedades again, so the list is queried anew and the field replaced
	 * every time; an earlier result is never reused.
	 */
	public List<VariedadeEntity> getVariedades() throws LogicException {
		carregaVariedades();

		return variedades;
	}

	/**
	 * Scans the varieties in the order the repository returns them and returns the first with
	 * isPadrao true. Returns null if none is marked, including when the crop has no active
	 * varieties.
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
			VariedadeQueryBuilder query = new VariedadeQueryBuilder();
			// Restricts the query to active varieties whose crop is this entity's pk; for an
			// entity whose pk is 0 the filter uses 0.
			query.somenteAtivos().cultura(this.pk);
			
			EntityRepository<VariedadeEntity> repositorio = new EntityRepository<>(
					Variedade.class, new VariedadeEntityFactory());
			variedades = repositorio.getEntityList(query);
		} catch (RepositoryException e) {
			// Wraps the repository error so that callers of getVariedades and getVariedadePadrao
			// only handle LogicException.
			throw new LogicException(e);
		}
	}

	@Override
	public String toString() {
		return descricao;
	}

	/**
	 * A null unit yields an empty UnidadeMedidaTO rather than null, so the four TO getters never
	 * return null. The type acronym is used as both the key and the label of the ComboTO.
	 */
	private UnidadeMedidaTO criarUnidadeMedidaTO(UnidadeMedidaVO vo) {
		UnidadeMedidaTO to = null;
		if (vo == null) {
			to = new UnidadeMedidaTO();
		} else {
			to = new UnidadeMedidaTO();
			to.setDescricao(vo.getDescricao());
			to.setId(vo.getIdUnidadeMedida());
			to.setSglTipoUnidadeMedida(new ComboTO(vo
					.getSglTipoUnidadeMedida(), vo.getSglTipoUnidadeMedida()));
			to.setSglUnidadeMedida(vo.getSglUnidadeMedida());
		}
		return to;
	}
}
