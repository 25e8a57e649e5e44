/*
 * Keeps an order's representative commission percentages in a map keyed by the user identity's
 * string form, with a running total that the constructor, adicionaComissao, alteraComissao and
 * removeComissao each update to match the sum of the map's values. An instance starts from an
 * order's existing links (createFrom) or empty (createNew). It is then edited through those three
 * methods and written back with getUpdatedList, which turns the map into the order's link list.
 * Adding caps the total at 100; changing checks the new total against a 0 to 100 range.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoVinculoComissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.logic.api.comissao.ComissaoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

public class PedidoComissaoRepresentanteComponent {

	/**
	 * Sum of every percentage in comissoes; the mutators adjust it in step with the map instead of
	 * re-summing.
	 */
	private BigDecimal totalComissao = DecimalUtils.zero();

	/**
	 * Held by reference, not copied, so the map passed to the constructor is the one later changed
	 * by add, change and remove.
	 */
	private Map<String, ComissaoRepresentanteVO> comissoes;

	/**
	 * Sums the values already present, so a map from createFrom starts with the right total; an
	 * empty map gives zero.
	 */
	public PedidoComissaoRepresentanteComponent(Map<String, ComissaoRepresentanteVO> comissao) {
		super();
		this.comissoes = comissao;
		Iterator<ComissaoRepresentanteVO> it = this.comissoes.values().iterator();
		while(it.hasNext()) {
			ComissaoRepresentanteVO vo = it.next();
			totalComissao = totalComissao.add(vo.getValor());
		}
	}

	/**
	 * Returns a new list each call, so adding to or removing from it does not touch the map.
	 */
	public List<ComissaoRepresentanteVO> getComissoes() {
		return new ArrayList<ComissaoRepresentanteVO>(comissoes.values());
	}

	/**
	 * Registers a user with the commission's percentage, or zero when comissao or its percentage
	 * is null, and returns the key under which it was stored; a user already present is rejected.
	 */
	@SuppressWarnings("unchecked")
	public String adicionaComissao(Identity<UsuarioEntity> usuario, ComissaoEntity comissao) throws WSException {
		Validate.notNull(usuario);

		if(comissoes.containsKey(usuario.toString())) {
			throw new LogicException("standard.pedido.msg.comissao.duplicado");
		}

		BigDecimal percent = DecimalUtils.zero();

		if(comissao != null) {
			if(comissao.getValoresCalculo().getPercentual() != null) {
				percent = comissao.getValoresCalculo().getPercentual();
			}
		}

		// o total de comissões nunca passa de 100%
		if(totalComissao.add(percent).compareTo(DecimalUtils.cem()) > 0) {
			// Trims the new entry to whatever room is left, e.g. total 70 and percentage 40 gives
			// 110, so 30 is stored and the total becomes 100; with the total already at 100 the
			// entry gets 0.
			percent = DecimalUtils.cem().subtract(totalComissao);
		}

		this.totalComissao = totalComissao.add(percent);

		this.comissoes.put(usuario.toString(), new ComissaoRepresentanteVO(usuario, percent));

		return usuario.toString();
	}

	/**
	 * chave must already be a key; the stored user is kept and only its percentage is replaced.
	 */
	public void alteraComissao(String chave, BigDecimal comissao) throws WSException, ValidationException {
		Validate.notNull(chave);
		Validate.isTrue(this.comissoes.containsKey(chave), "Não existem comissões para este representante.");

		BigDecimal valorAnterior = this.comissoes.get(chave).getValor();

		// Total as it would be after the swap, e.g. total 80, old value 30, new 50 gives 100,
		// which is within range.
		BigDecimal novoTotal = totalComissao.subtract(valorAnterior).add(comissao);

		@SuppressWarnings("unchecked")
		EntityValidatorTemplate val = new EmptyEntityValidator();
		val.get("valorComissao").add(
				new RangeDecimalValidator().max(DecimalUtils.cem()).min(DecimalUtils.zero())).value(novoTotal);
		val.isValid(null);

		this.totalComissao = novoTotal;

		Identity<UsuarioEntity> usuario = this.get(chave).getUsuario();

		this.comissoes.put(chave, new ComissaoRepresentanteVO(usuario, comissao));
	}

	/**
	 * Returns null for a key not in the map.
	 */
	public ComissaoRepresentanteVO get(String chave) {
		Validate.notNull(chave);
		return this.comissoes.containsKey(chave) ? this.comissoes.get(chave) : null;
	}

	/**
	 * chave must be present, since its stored value is read to lower the total before the entry is
	 * removed.
	 */
	public void removeComissao(String chave) {
		this.totalComissao = totalComissao.subtract(this.comissoes.get(chave).getValor());
		this.comissoes.remove(chave);
	}

	/**
	 * Builds the map from the order's saved links; a user appearing twice keeps only the last
	 * link's percentage.
	 */
	public static PedidoComissaoRepresentanteComponent createFrom(Pedido pedido) throws Exception {
		Map<String, ComissaoRepresentanteVO> comissoes = new HashMap<String, PedidoComissaoRepresentanteComponent.ComissaoRepresentanteVO>();

		List<PedidoVinculoComissao> vinculos = pedido.getPedidoVinculoComissaoList();

		for (PedidoVinculoComissao pvc : vinculos) {
			Identity<UsuarioEntity> usuario = Identity.createFrom(pvc.getUsuario());
			BigDecimal valor = pvc.getPercentualComissao();

			comissoes.put(usuario.toString(), new ComissaoRepresentanteVO(usuario, valor));
		}

		return new PedidoComissaoRepresentanteComponent(comissoes);
	}

	public static PedidoComissaoRepresentanteComponent createNew() {

		return new PedidoComissaoRepresentanteComponent(new HashMap<String, ComissaoRepresentanteVO>());
	}

	/**
	 * Returns the links the order should hold: existing links whose user is still in the map, with
	 * their percentage updated in place, followed by new links for users with no link yet. Links
	 * for users no longer in the map are left out of the result.
	 */
	public List<PedidoVinculoComissao> getUpdatedList(List<PedidoVinculoComissao> pedidoVinculoComissaoList) {
		List<PedidoVinculoComissao> retorno = new ArrayList<PedidoVinculoComissao>();

		// Copy of the keys, so ticking off matched users does not remove entries from comissoes.
		HashSet<String> keys = new HashSet<String>(comissoes.keySet());
		if(pedidoVinculoComissaoList != null) {
			for (PedidoVinculoComissao pvc : pedidoVinculoComissaoList) {

				// Links are matched to map keys by the user's id turned into a string.
				String key = String.valueOf(pvc.getUsuario().getIdUsuario());
				
				if(keys.contains(key)) {

					ComissaoRepresentanteVO comissao = comissoes.get(key);
					pvc.setPercentualComissao(comissao.getValor());
					retorno.add(pvc);
					// Removing the key means a second link for the same user is not matched again
					// and is dropped.
					keys.remove(key);	
				}
			}
		}

		// comissões que ainda não possuem vínculo no pedido
		for (String key : keys) {
			ComissaoRepresentanteVO comissao = comissoes.get(key);

			// The new link gets a user carrying only its primary key, taken from the stored
			// identity.
			Usuario usuario = new Usuario();
			usuario.setPK(comissao.getUsuario().longValue());

			PedidoVinculoComissao pvc = new PedidoVinculoComissao();
			pvc.setPercentualComissao(comissao.getValor());
			pvc.setUsuario(usuario);
			retorno.add(pvc);
		}

		return retorno;
	}

	/**
	 * Pairs a user identity with its commission percentage; both are set only in the constructor.
	 */
	public static class ComissaoRepresentanteVO {
		private Identity<UsuarioEntity> idUsuario;
		private BigDecimal valor;

		public ComissaoRepresentanteVO(Identity<UsuarioEntity> idUsuario, BigDecimal valor) {
			super();
			this.idUsuario = idUsuario;
			this.valor = valor;
		}

		public Identity<UsuarioEntity> getUsuario() {
			return idUsuario;
		}

		public BigDecimal getValor() {
			return valor;
		}
	}
}
