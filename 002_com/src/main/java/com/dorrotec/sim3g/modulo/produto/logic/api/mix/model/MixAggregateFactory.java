/*
 * Turns a persisted Mix entity into a MixAggregate, replacing each association entity with a VO
 * that holds only identities and keys. Two flags choose what is loaded: carregaProduto controls
 * the product rows, and carregaOthers controls users, places and tipologias. Any group that is
 * skipped comes back as an empty list. A null entity yields null.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.MixLocal;
import com.dorrotec.sim3g.entity.api.model.MixProduto;
import com.dorrotec.sim3g.entity.api.model.MixTipologia;
import com.dorrotec.sim3g.entity.api.model.MixUsuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MixAggregateFactory {
	
	public MixAggregate createFrom(Mix mixEntity, boolean carregaProduto, boolean carregaOthers) {			
		if (mixEntity == null)
			return null;
		// All four lists start empty, so the aggregate built here never holds a null list,
		// whatever the flags are.
		List<MixProdutoVO> produtos = new ArrayList<MixProdutoVO>(0);
		List<MixUsuarioVO> usuarios = new ArrayList<MixUsuarioVO>(0);
		List<MixLocalVO> locais = new ArrayList<MixLocalVO>(0);
		List<MixTipologiaVO> tipologias = new ArrayList<MixTipologiaVO>(0);
		if (carregaProduto) {
			// Unlike the other associations, the product list is walked without a null check, so
			// the entity must supply one whenever carregaProduto is true.
			for (MixProduto entidade : mixEntity.getMixProdutoList()) {
				Identity<ProdutoAggregate> idProduto = Identity.createFrom(entidade.getProduto());
				// A missing discount becomes DecimalUtils.zero(), so product VOs built here never
				// carry a null percentual.
				BigDecimal percentual = entidade.getPercentualDesconto() == null ? DecimalUtils.zero()
						: entidade.getPercentualDesconto();
				// The row key is stored as text, for example 42 becomes "42", and every product
				// copies the mix's own end of validity.
				MixProdutoVO vo = new MixProdutoVO(idProduto, entidade.getQuantidade(), String.valueOf(entidade.getPK()),
						percentual, mixEntity.getDataFimVigencia());
				produtos.add(vo);
			}
		}
		if (carregaOthers) {
			// A null list here is treated like an empty one and leaves usuarios empty.
			if (mixEntity.getMixUsuarioList() != null) {
				for (MixUsuario mixUsuario : mixEntity.getMixUsuarioList()) {
					Identity<UsuarioEntity> idUsuario = Identity.createFrom(mixUsuario.getUsuario());
					usuarios.add(new MixUsuarioVO(idUsuario, String.valueOf(mixUsuario.getPK())));
				}
			}
			if (mixEntity.getMixLocalList() != null) {
				for (MixLocal mixLocal : mixEntity.getMixLocalList()) {
					Identity<LocalAggregate> idLocal = Identity.createFrom(mixLocal.getLocal());
					// The client identity comes from the partner's key, so every MixLocal row must
					// have a partner.
					Identity<ClienteEntity> idCliente = Identity.createFrom(mixLocal.getParceiro().getPK());
					// Places keep their row key as a long, while users and tipologias store theirs
					// as a String.
					locais.add(new MixLocalVO(mixLocal.getPK(), idLocal, idCliente));
				}
			}
			if (mixEntity.getMixTipologiaList() != null) {
				for (MixTipologia mixTipologia : mixEntity.getMixTipologiaList()) {
					Identity<TipologiaEntity> idTipologia = Identity.createFrom(mixTipologia.getTipologia());
					tipologias.add(new MixTipologiaVO(idTipologia, String.valueOf(mixTipologia.getPK())));
				}
			}
		}

		// The validity is built whatever the flags are, so getInicioVigencia and getFimVigencia
		// always work on aggregates from this factory.
		final VigenciaVO vigenciaVO = new VigenciaVO(mixEntity.getDataInicioVigencia(), mixEntity.getDataFimVigencia());
		return new MixAggregate(mixEntity.getPK(), mixEntity.getDescricao(), mixEntity.getSigla(), vigenciaVO,
				produtos, usuarios, locais, tipologias);		
	}
}
