/*
 * Wraps an OperacaoPedidoEntrega so that its state is filled on first use and its changes are
 * tracked. Most overridden accessors call lazyLoad, which runs the ILazyLoader once and then drops
 * it. The related Operacao can be held as a bare id until getOperacao resolves it through the
 * ILazyFieldLoader. Setters raise modificado only when TypeComparator reports a difference. The
 * transport type and the closed-load flag skip lazyLoad in both their getters and setters.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoPedidoEntrega;

import java.math.BigDecimal;

public class OperacaoPedidoEntregaLazy extends OperacaoPedidoEntrega implements ILazy {

      private static final long serialVersionUID = 1L;
      /**
       * Non-null until the whole-object load has run once.
       */
      private ILazyLoader lazyLoader;
      private ILazyFieldLoader lfl;
      private boolean modificado = false;
      private long idOperacao;

      public OperacaoPedidoEntregaLazy() {

			super();
      }

      public void setLazyLoader(ILazyLoader lazyLoader) {
			this.lazyLoader = lazyLoader;
      }

      public void setLazyFieldLoader(ILazyFieldLoader lfl) {
			this.lfl = lfl;
      }

      /**
       * Nulled only after load returns, so the load happens at most once per successful run.
       */
      public void lazyLoad() {
			if (lazyLoader != null) {
				lazyLoader.load(this);
				lazyLoader = null;
			}
      }

      public void setModificado(boolean status) {
			this.modificado = status;
      }

      public boolean modificado() {
			return modificado;
      }

      @Override
      public void setIdOperacaoPedidoEntrega(long val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getIdOperacaoPedidoEntrega(), val)) {
				super.setIdOperacaoPedidoEntrega(val);
				modificado = true;
			}
      }

      @Override
      public void setSglTipoTransporte(String val) {
			// This setter does not call lazyLoad first, so it compares against, and writes into,
			// the field as it stands, whether or not the load has run.
			if (!TypeComparator.iguais(super.getSglTipoTransporte(), val)) {
				super.setSglTipoTransporte(val);
				modificado = true;
			}
      }

      @Override
      public void setValor(BigDecimal val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getValor(), val)) {
				super.setValor(val);
				modificado = true;
			}
      }

      @Override
      public void setPesoMin(BigDecimal val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getPesoMin(), val)) {
				super.setPesoMin(val);
				modificado = true;
			}
      }

      @Override
      public void setPesoMax(BigDecimal val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getPesoMax(), val)) {
				super.setPesoMax(val);
				modificado = true;
			}
      }

      @Override
      public void setIdnCargaFechada(byte val) {
			// Like setSglTipoTransporte, this setter does not load before comparing.
			if (!TypeComparator.iguais(super.getIdnCargaFechada(), val)) {
				super.setIdnCargaFechada(val);
				modificado = true;
			}
      }

      public void setOperacao(long idOperacao) {
			this.idOperacao = idOperacao;
      }

      @Override
      public void setOperacao(Operacao val) {
			lazyLoad();
			// The stored id enters the comparison, because the current Operacao may be known only
			// by its key.
			if (!TypeComparator.iguais(super.getOperacao(), val, this.idOperacao)) {
				super.setOperacao(val);
				// Resets the key so getIdOperacao reports 0, not the old id, once the relation is
				// cleared.
				if (val == null) {
					this.idOperacao = 0;
				}
				modificado = true;
			}
      }

      @Override
      public void setCodigoErp(String val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getCodigoErp(), val)) {
				super.setCodigoErp(val);
				modificado = true;
			}
      }

      @Override
      public void setWsVersao(long val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getWsVersao(), val)) {
				super.setWsVersao(val);
				modificado = true;
			}
      }

      /**
       * Returns the held Operacao's PK, or else the stored id, without calling the field loader.
       */
      public long getIdOperacao() {
			lazyLoad();
			Operacao entity = super.getOperacao();
			return (entity == null ? this.idOperacao : entity.getPK());
      }

      @Override
      public Operacao getOperacao() {
			lazyLoad();
			Operacao field = super.getOperacao();
			// Resolves from the held object and the stored key, and writes back through super so
			// modificado is unchanged. lfl must already be set.
			field = (Operacao) lfl.loadLazyField(field, this.idOperacao, Operacao.class);
			super.setOperacao(field);
			return field;
      }

      /**
       * Returns the field without calling lazyLoad, so before any other accessor triggers the load
       * it shows whatever was set directly.
       */
      @Override
      public String getSglTipoTransporte() {
			return super.getSglTipoTransporte();
      }

      @Override
      public BigDecimal getValor() {
			lazyLoad();
			return super.getValor();
      }

      @Override
      public BigDecimal getPesoMin() {
			lazyLoad();
			return super.getPesoMin();
      }

      @Override
      public BigDecimal getPesoMax() {
			lazyLoad();
			return super.getPesoMax();
      }

      @Override
      public byte getIdnCargaFechada() {
			return super.getIdnCargaFechada();
      }

}
