/*
 * Turns a persisted FinanceiroTitulo into a FinanceiroTituloEntity. Optional related records
 * (local, filial local and parceiro) are turned into Identity references and display text only
 * when present, and their fields stay null otherwise. Dates and amounts are copied as they are.
 * The flags pago and vencido are worked out from idnPago and from the due date compared with the
 * current date.
 */
package com.dorrotec.sim3g.modulo.financeiro.logic.api.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.util.api.date.DateUtil;

public class FinanceiroTituloEntityFactory {
	
	/**
	 * A null input returns null rather than an empty entity.
	 */
	public FinanceiroTituloEntity create(FinanceiroTitulo ft) {
		FinanceiroTituloEntity entity;
		
		if (ft == null) {
			entity = null;
		} else {
			Identity<LocalAggregate> idLocal = null;
			Identity<ClienteEntity> idCliente = null;
			Identity<FilialEntity> idLocalFilial = null;
			String nomeCliente = null, nomeClienteFantasia = null;
			byte[] imgCliente = null;
			String descricaoLocal = null, descricaoLocalFilial = null;
			
			// Each related record is optional, so each Identity and description is set only inside
			// its own null check and otherwise stays null on the entity.
			if (ft.getLocal() != null) {
				idLocal = Identity.createFrom(ft.getLocal());
				descricaoLocal = ft.getLocal().getDescricao();
			}
			if (ft.getLocalFilial() != null) {
				idLocalFilial = Identity.createFrom(ft.getLocalFilial());
				descricaoLocalFilial = ft.getLocalFilial().getDescricao();
			}
			if (ft.getParceiro() != null) {
				idCliente = Identity.createFrom(ft.getParceiro());
				nomeCliente = ft.getParceiro().getNomeParceiro();
				nomeClienteFantasia = ft.getParceiro().getNomeParceiroFantasia();
				// Only the first image in the parceiro's image list is used; an empty or null list
				// leaves imgCliente null.
				if (ft.getParceiro().getParceiroImagemList() != null && ft.getParceiro().getParceiroImagemList().size() > 0) {
					ParceiroImagem pi = ft.getParceiro().getParceiroImagemList().get(0);
					imgCliente = pi.getImagem();
				}
			}
			
			entity = new FinanceiroTituloEntity();
			entity.dataEmissao = ft.getDataEmissao();
			entity.dataPagamento = ft.getDataPagamento();
			entity.dataVencimento = ft.getDataVencimento();
			entity.descricao = ft.getDescricao();
			entity.idCliente = idCliente;
			entity.idLocal = idLocal;
			entity.idLocalFilial = idLocalFilial;
			entity.numeroDocumento = ft.getNumeroDocumento();
			// Only idnPago 1 counts as paid.
			entity.pago = ft.getIdnPago() == 1;
			entity.pk = ft.getPK();
			entity.portador = ft.getPortador();
			entity.tipoTitulo = ft.getSglTipoTitulo();
			entity.valorDesconto = ft.getValorDesconto();
			entity.valorJuros = ft.getValorJuros();
			entity.valorOriginal = ft.getValorOriginal();
			entity.valorPagoParcial = ft.getValorPagoParcial();
			entity.valorDescontoPontualidade = ft.getValorDescontoPontualidade();
			entity.valorDescontoAntecipacao = ft.getValorDescontoAntecipacao();
			// Overdue means idnPago 0 and a due date before the current date. For example, an
			// unpaid title due yesterday gives pago false and vencido true, and a paid one gives
			// pago true and vencido false. An idnPago value other than 0 or 1 leaves both flags
			// false.
			entity.vencido = ft.getIdnPago() == 0 
					&& DateUtil.compareTo(ft.getDataVencimento(), DateUtil.newDate()) < 0;
			entity.nomeCliente = nomeCliente;
			entity.nomeClienteFantasia = nomeClienteFantasia;
			entity.imgCliente = imgCliente;
			entity.descricaoLocal = descricaoLocal;
			entity.descricaoLocalFilial = descricaoLocalFilial;
			entity.observacao = ft.getObservacao();
		}
		
		return entity;
	}
}
