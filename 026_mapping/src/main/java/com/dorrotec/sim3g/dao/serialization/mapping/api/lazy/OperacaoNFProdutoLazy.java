/*
 * Wraps an OperacaoNFProduto so that its state is filled on first use and its changes are tracked.
 * The first overridden accessor to run calls lazyLoad, which passes the object once to the
 * ILazyLoader and then drops it. The related NotaFiscalProduto and Operacao can be held as bare
 * ids until their getters ask the ILazyFieldLoader for the objects. Setters write only when
 * TypeComparator reports a difference, then raise modificado, which setModificado can clear. The
 * field loader must be set before either relation getter runs.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoNFProduto;

import java.math.BigDecimal;
import java.util.Date;

public class OperacaoNFProdutoLazy extends OperacaoNFProduto implements ILazy {

      private static final long serialVersionUID = 1L;
      /**
       * Non-null until the whole-object load has run once.
       */
      private ILazyLoader lazyLoader;
      private ILazyFieldLoader lfl;
      /**
       * Raised only by overridden setters that change a value; the relation getters write through
       * super and leave it alone.
       */
      private boolean modificado = false;
      /**
       * Keys of the related entities, kept while the objects themselves are absent, and reset to 0
       * when the matching entity is set to null.
       */
      private long idNotaFiscalProduto;
      private long idOperacao;

      public OperacaoNFProdutoLazy() {

			super();
      }

      public void setLazyLoader(ILazyLoader lazyLoader) {
			this.lazyLoader = lazyLoader;
      }

      public void setLazyFieldLoader(ILazyFieldLoader lfl) {
			this.lfl = lfl;
      }

      /**
       * The loader is dropped only after load returns normally, so a failed load is retried on the
       * next access.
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
      public void setIdOperacaoNFProduto(long val) {
			lazyLoad();
			// Loading before comparing means a value already held by the loaded data is not
			// counted as a change.
			if (!TypeComparator.iguais(super.getIdOperacaoNFProduto(), val)) {
				super.setIdOperacaoNFProduto(val);
				modificado = true;
			}
      }

      @Override
      public void setDataInicioVigencia(Date val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getDataInicioVigencia(), val)) {
				super.setDataInicioVigencia(val);
				modificado = true;
			}
      }

      @Override
      public void setDataFimVigencia(Date val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getDataFimVigencia(), val)) {
				super.setDataFimVigencia(val);
				modificado = true;
			}
      }

      @Override
      public void setPercentualBaseCalculo(BigDecimal val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getPercentualBaseCalculo(), val)) {
				super.setPercentualBaseCalculo(val);
				modificado = true;
			}
      }

      @Override
      public void setValorMinimo(BigDecimal val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getValorMinimo(), val)) {
				super.setValorMinimo(val);
				modificado = true;
			}
      }

      @Override
      public void setValorMaximo(BigDecimal val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getValorMaximo(), val)) {
				super.setValorMaximo(val);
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
      public void setValorBaseCalculo(BigDecimal val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getValorBaseCalculo(), val)) {
				super.setValorBaseCalculo(val);
				modificado = true;
			}
      }

      @Override
      public void setQuantidadeMinima(BigDecimal val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getQuantidadeMinima(), val)) {
				super.setQuantidadeMinima(val);
				modificado = true;
			}
      }

      @Override
      public void setQuantidadeMaxima(BigDecimal val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getQuantidadeMaxima(), val)) {
				super.setQuantidadeMaxima(val);
				modificado = true;
			}
      }

      @Override
      public void setCodigo(String val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getCodigo(), val)) {
				super.setCodigo(val);
				modificado = true;
			}
      }

      @Override
      public void setDescricao(String val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getDescricao(), val)) {
				super.setDescricao(val);
				modificado = true;
			}
      }

      /**
       * Stores only the key: no load, no modified flag, and no resolution until
       * getNotaFiscalProduto.
       */
      public void setNotaFiscalProduto(long idNotaFiscalProduto) {
			this.idNotaFiscalProduto = idNotaFiscalProduto;
      }

      @Override
      public void setNotaFiscalProduto(NotaFiscalProduto val) {
			lazyLoad();
			// The stored id is passed with both objects, because the current NotaFiscalProduto may
			// be known only by that key.
			if (!TypeComparator.iguais(super.getNotaFiscalProduto(), val, this.idNotaFiscalProduto)) {
				super.setNotaFiscalProduto(val);
				// Keeps the key in step with a cleared relation. Otherwise getIdNotaFiscalProduto
				// would still report the old id; with the reset it reports 0.
				if (val == null) {
					this.idNotaFiscalProduto = 0;
				}
				modificado = true;
			}
      }

      public void setOperacao(long idOperacao) {
			this.idOperacao = idOperacao;
      }

      @Override
      public void setOperacao(Operacao val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getOperacao(), val, this.idOperacao)) {
				super.setOperacao(val);
				if (val == null) {
					this.idOperacao = 0;
				}
				modificado = true;
			}
      }

      /**
       * getCodigoERP and getWsVersao have no overrides, so reading them does not trigger lazyLoad.
       */
      @Override
      public void setCodigoERP(String val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
				super.setCodigoERP(val);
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
       * Prefers the PK of a held NotaFiscalProduto and falls back to the stored id, without
       * calling the field loader. For example, with only id 15 stored it returns 15.
       */
      public long getIdNotaFiscalProduto() {
			lazyLoad();
			NotaFiscalProduto entity = super.getNotaFiscalProduto();
			return (entity == null ? this.idNotaFiscalProduto : entity.getPK());
      }

      public long getIdOperacao() {
			lazyLoad();
			Operacao entity = super.getOperacao();
			return (entity == null ? this.idOperacao : entity.getPK());
      }

      @Override
      public NotaFiscalProduto getNotaFiscalProduto() {
			lazyLoad();
			NotaFiscalProduto field = super.getNotaFiscalProduto();
			// The loader receives the held object, possibly null, and the stored key. Its result
			// is written back through super, so modificado stays as it was.
			field = (NotaFiscalProduto) lfl.loadLazyField(field, this.idNotaFiscalProduto, NotaFiscalProduto.class);
			super.setNotaFiscalProduto(field);
			return field;
      }

      @Override
      public Operacao getOperacao() {
			lazyLoad();
			Operacao field = super.getOperacao();
			field = (Operacao) lfl.loadLazyField(field, this.idOperacao, Operacao.class);
			super.setOperacao(field);
			return field;
      }

      /**
       * Plain fields need only the whole-object load before their value is returned.
       */
      @Override
      public Date getDataInicioVigencia() {
			lazyLoad();
			return super.getDataInicioVigencia();
      }

      @Override
      public Date getDataFimVigencia() {
			lazyLoad();
			return super.getDataFimVigencia();
      }

      @Override
      public BigDecimal getPercentualBaseCalculo() {
			lazyLoad();
			return super.getPercentualBaseCalculo();
      }

      @Override
      public BigDecimal getValorMinimo() {
			lazyLoad();
			return super.getValorMinimo();
      }

      @Override
      public BigDecimal getValorMaximo() {
			lazyLoad();
			return super.getValorMaximo();
      }

      @Override
      public BigDecimal getValor() {
			lazyLoad();
			return super.getValor();
      }

      @Override
      public BigDecimal getValorBaseCalculo() {
			lazyLoad();
			return super.getValorBaseCalculo();
      }

      @Override
      public BigDecimal getQuantidadeMinima() {
			lazyLoad();
			return super.getQuantidadeMinima();
      }

      @Override
      public BigDecimal getQuantidadeMaxima() {
			lazyLoad();
			return super.getQuantidadeMaxima();
      }

      @Override
      public String getCodigo() {
			lazyLoad();
			return super.getCodigo();
      }

      @Override
      public String getDescricao() {
			lazyLoad();
			return super.getDescricao();
      }

}
