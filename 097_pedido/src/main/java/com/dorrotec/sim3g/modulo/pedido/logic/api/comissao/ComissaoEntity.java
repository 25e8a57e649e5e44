package com.dorrotec.sim3g.modulo.pedido.logic.api.comissao;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Comissão.
 * 
 */
public class ComissaoEntity implements IEntity<ComissaoEntity> {

	/**
	 * Package-visible so the repository can write back the stored key and the local component can
	 * set it directly. Zero marks a commission not yet stored: createNew uses it, and getComissao
	 * omits the key when it is zero.
	 */
	long pk;

	/**
	 * Descrição da comissão (campo livre).
	 */
	String descricao;

	/**
	 * Vigência.
	 */
	VigenciaVO vigencia;

	/**
	 * Valores para cálculo de comissão.
	 */
	ValoresCalculoVO valoresCalculo;

	/**
	 * Percentuais mínimo e máximo de desconto.
	 */
	PercentualDescontoVO desconto;

	/**
	 * Vínculos da comissão (cliente, filial, linha, local, produto, tabela de preço e usuário).
	 */
	ComissaoVinculoVO vinculos;

	/**
	 * Construtor com todos os campos.
	 */
	ComissaoEntity(long pk, String descricao, VigenciaVO vigencia, ValoresCalculoVO valoresCalculo, PercentualDescontoVO desconto,
			ComissaoVinculoVO vinculos) {
		// Package-private, so instances come from ComissaoEntityFactory or this package. Any field
		// may be null; createNew passes null for all of them.
		super();
		this.pk = pk;
		this.descricao = descricao;
		this.vigencia = vigencia;
		this.valoresCalculo = valoresCalculo;
		this.desconto = desconto;
		this.vinculos = vinculos;
	}

	@Override
	public Identity<ComissaoEntity> getId() {
		// A new Identity is built from pk on every call, so it reflects any later change to pk.
		return new Identity<ComissaoEntity>(this.pk);
	}

	/**
	 * @return descricao
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * @return vigencia
	 */
	public VigenciaVO getVigencia() {
		return vigencia;
	}

	/**
	 * @return valoresCalculo
	 */
	public ValoresCalculoVO getValoresCalculo() {
		return valoresCalculo;
	}

	/**
	 * @return desconto
	 */
	public PercentualDescontoVO getDesconto() {
		return desconto;
	}

	/**
	 * @return vinculos
	 */
	public ComissaoVinculoVO getVinculos() {
		return vinculos;
	}

	/**
	 * Altera o valor da propriedade descricao.
	 * 
	 * @param descricao
	 *            o novo valor para descrição
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Altera o valor da propriedade vigencia.
	 * 
	 * @param vigencia
	 *            o novo valor para vigência
	 */
	public void setVigencia(VigenciaVO vigencia) {
		this.vigencia = vigencia;
	}

	/**
	 * Altera o valor da propriedade valoresCalculo.
	 * 
	 * @param valoresCalculo
	 *            o novo valor para valoresCalculo
	 */
	public void setValoresCalculo(ValoresCalculoVO valoresCalculo) {
		this.valoresCalculo = valoresCalculo;
	}

	/**
	 * Altera o valor da propriedade desconto.
	 * 
	 * @param desconto
	 *            o novo valor para desconto
	 */
	public void setDesconto(PercentualDescontoVO desconto) {
		this.desconto = desconto;
	}

	/**
	 * Altera o valor da propriedade vinculos.
	 * 
	 * @param vinculos
	 *            o novo valor para vinculos
	 */
	public void setVinculos(ComissaoVinculoVO vinculos) {
		this.vinculos = vinculos;
	}

	/**
	 * Transforma esta Entity em uma Comissao existente.<br>
	 * Os seguintes campos NÃO são alterados: <br>
	 * - UsuarioList: o Repository deve alterar esta lista de acordo.
	 * 
	 * @param comissao
	 *            Comissão a ser alterada.
	 */
	public void toComissao(Comissao comissao) {
		// pk and descricao are always copied, even when null. Each of the other groups is copied
		// only when non-null, so a null group leaves the target's existing values in place. When
		// vinculos is present, all seven links are set together. UsuarioList is left to
		// ComissaoEntityRepository.add.
		comissao.setPK(this.pk);
		comissao.setDescricao(this.descricao);
		if (this.vigencia != null) {
			comissao.setDataInicioVigencia(this.vigencia.getInicio());
			comissao.setDataFimVigencia(this.vigencia.getFim());
		}
		if (this.valoresCalculo != null) {
			comissao.setPercentualComissao(this.valoresCalculo.getPercentual());
			comissao.setPercentualComisMaximo(this.valoresCalculo.getPercentualMaximo());
			comissao.setPercentualComisMinimo(this.valoresCalculo.getPercentualMinimo());
			comissao.setSglTipoCalculoComissao(this.valoresCalculo.getSglTipoCalculo());
		}
		if (this.desconto != null) {
			comissao.setPercentualDescMaximo(this.desconto.getMaximo());
			comissao.setPercentualDescMinimo(this.desconto.getMinimo());
		}
		if (this.vinculos != null) {
			comissao.setParceiro(ModelUtil.fromIdentity(this.vinculos.getCliente(), Parceiro.class));
			comissao.setLocalFilial(ModelUtil.fromIdentity(this.vinculos.getFilial(), Local.class));
			comissao.setLinha(ModelUtil.fromIdentity(this.vinculos.getLinha(), Linha.class));
			comissao.setLocal(ModelUtil.fromIdentity(this.vinculos.getLocal(), Local.class));
			comissao.setProduto(ModelUtil.fromIdentity(this.vinculos.getProduto(), Produto.class));
			comissao.setTabelaPreco(ModelUtil.fromIdentity(this.vinculos.getTabelaPreco(), TabelaPreco.class));
			comissao.setUsuario(ModelUtil.fromIdentity(this.vinculos.getUsuario(), Usuario.class));
		}
	}

}
