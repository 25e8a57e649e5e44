/*
 * Wraps an OperacaoMix so that its state is filled on first use and its changes are tracked. The
 * first overridden getter or setter to run calls lazyLoad, which hands the object once to the
 * ILazyLoader. Each related entity (Operacao, Mix, Segmento, Local, Regiao, UnidadeFederativa,
 * CondicaoPagamento) can be held as a bare id until its getter asks the ILazyFieldLoader to
 * resolve it. Setters write to the superclass only when TypeComparator reports a difference, and
 * then raise modificado. setLazyFieldLoader must be called before any relation getter, because lfl
 * is used there without a null check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoMix;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

import java.math.BigDecimal;
import java.util.Date;

public class OperacaoMixLazy extends OperacaoMix implements ILazy {

      private static final long serialVersionUID = 1L;
      /**
       * Whole-object loader still to run. While it is non-null the object has not been loaded, and
       * lazyLoad clears it after one successful use.
       */
      private ILazyLoader lazyLoader;
      /**
       * Resolves one related entity from its stored id when asked. Every relation getter uses it.
       */
      private ILazyFieldLoader lfl;
      /**
       * Raised by any overridden setter that changes a value. The relation getters write back
       * through super, so they leave it untouched.
       */
      private boolean modificado = false;
      /**
       * Foreign keys of the related entities, filled by the long overloads and used while the
       * entity object is absent. Each becomes 0 when its entity is set to null.
       */
      private long idCondicaoPagamento;
      private long idLocalFilial;
      private long idMix;
      private long idOperacao;
      private long idRegiao;
      private long idSegmento;
      private long idUnidadeFederativa;

      public OperacaoMixLazy() {

			super();
      }

      public void setLazyLoader(ILazyLoader lazyLoader) {
			this.lazyLoader = lazyLoader;
      }

      public void setLazyFieldLoader(ILazyFieldLoader lfl) {
			this.lfl = lfl;
      }

      /**
       * Runs the loader at most once, because the field is nulled after load returns and later
       * calls do nothing. If load throws, the field stays set and the next access tries again.
       */
      public void lazyLoad() {
			if (lazyLoader != null) {
				lazyLoader.load(this);
				lazyLoader = null;
			}
      }

      /**
       * Setting the flag to false here is the only way to clear it; no setter resets it.
       */
      public void setModificado(boolean status) {
			this.modificado = status;
      }

      public boolean modificado() {
			return modificado;
      }

      @Override
      public void setIdOperacaoMix(long val) {
			// Loading first makes the comparison run against the loaded value rather than the
			// empty default. A value equal to the stored one then does not count as a change.
			lazyLoad();
			if (!TypeComparator.iguais(super.getIdOperacaoMix(), val)) {
				super.setIdOperacaoMix(val);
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
      public void setPercentual(BigDecimal val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getPercentual(), val)) {
				super.setPercentual(val);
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
      public void setObservacao(String val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getObservacao(), val)) {
				super.setObservacao(val);
				modificado = true;
			}
      }

      /**
       * Records only the foreign key. It neither triggers lazyLoad nor marks the object modified,
       * and the Operacao stays unresolved until getOperacao is called.
       */
      public void setOperacao(long idOperacao) {
			this.idOperacao = idOperacao;
      }

      @Override
      public void setOperacao(Operacao val) {
			lazyLoad();
			// The comparison also receives the stored id, because the current Operacao may still
			// be unresolved and known only by that key.
			if (!TypeComparator.iguais(super.getOperacao(), val, this.idOperacao)) {
				super.setOperacao(val);
				// Clearing the relation also clears the key, so getIdOperacao and getOperacao
				// cannot fall back to the old id. For example, with idOperacao 5,
				// setOperacao(null) makes getIdOperacao return 0. A non-null value leaves the id
				// alone, and getIdOperacao then reads the entity's PK.
				if (val == null) {
					this.idOperacao = 0;
				}
				modificado = true;
			}
      }

      public void setMix(long idMix) {
			this.idMix = idMix;
      }

      @Override
      public void setMix(Mix val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getMix(), val, this.idMix)) {
				super.setMix(val);
				if (val == null) {
					this.idMix = 0;
				}
				modificado = true;
			}
      }

      public void setSegmento(long idSegmento) {
			this.idSegmento = idSegmento;
      }

      @Override
      public void setSegmento(Segmento val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getSegmento(), val, this.idSegmento)) {
				super.setSegmento(val);
				if (val == null) {
					this.idSegmento = 0;
				}
				modificado = true;
			}
      }

      public void setLocalFilial(long idLocalFilial) {
			this.idLocalFilial = idLocalFilial;
      }

      @Override
      public void setLocalFilial(Local val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getLocalFilial(), val, this.idLocalFilial)) {
				super.setLocalFilial(val);
				if (val == null) {
					this.idLocalFilial = 0;
				}
				modificado = true;
			}
      }

      public void setRegiao(long idRegiao) {
			this.idRegiao = idRegiao;
      }

      @Override
      public void setRegiao(Regiao val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getRegiao(), val, this.idRegiao)) {
				super.setRegiao(val);
				if (val == null) {
					this.idRegiao = 0;
				}
				modificado = true;
			}
      }

      public void setUnidadeFederativa(long idUnidadeFederativa) {
			this.idUnidadeFederativa = idUnidadeFederativa;
      }

      @Override
      public void setUnidadeFederativa(UnidadeFederativa val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getUnidadeFederativa(), val, this.idUnidadeFederativa)) {
				super.setUnidadeFederativa(val);
				if (val == null) {
					this.idUnidadeFederativa = 0;
				}
				modificado = true;
			}
      }

      public void setCondicaoPagamento(long idCondicaoPagamento) {
			this.idCondicaoPagamento = idCondicaoPagamento;
      }

      @Override
      public void setCondicaoPagamento(CondicaoPagamento val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getCondicaoPagamento(), val, this.idCondicaoPagamento)) {
				super.setCondicaoPagamento(val);
				if (val == null) {
					this.idCondicaoPagamento = 0;
				}
				modificado = true;
			}
      }

      @Override
      public void setIdnPadrao(byte val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
				super.setIdnPadrao(val);
				modificado = true;
			}
      }

      /**
       * getCodigoERP and getWsVersao are not overridden here, so reading them does not call
       * lazyLoad; only these setters load first.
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
       * Returns the key without resolving the entity: the PK of the Operacao already held, or else
       * the stored id. For example, after setOperacao(42L) with no Operacao held it returns 42;
       * once an Operacao with PK 9 is set it returns 9.
       */
      public long getIdOperacao() {
			lazyLoad();
			Operacao entity = super.getOperacao();
			return (entity == null ? this.idOperacao : entity.getPK());
      }

      public long getIdMix() {
			lazyLoad();
			Mix entity = super.getMix();
			return (entity == null ? this.idMix : entity.getPK());
      }

      public long getIdSegmento() {
			lazyLoad();
			Segmento entity = super.getSegmento();
			return (entity == null ? this.idSegmento : entity.getPK());
      }

      public long getIdLocalFilial() {
			lazyLoad();
			Local entity = super.getLocalFilial();
			return (entity == null ? this.idLocalFilial : entity.getPK());
      }

      public long getIdRegiao() {
			lazyLoad();
			Regiao entity = super.getRegiao();
			return (entity == null ? this.idRegiao : entity.getPK());
      }

      public long getIdUnidadeFederativa() {
			lazyLoad();
			UnidadeFederativa entity = super.getUnidadeFederativa();
			return (entity == null ? this.idUnidadeFederativa : entity.getPK());
      }

      public long getIdCondicaoPagamento() {
			lazyLoad();
			CondicaoPagamento entity = super.getCondicaoPagamento();
			return (entity == null ? this.idCondicaoPagamento : entity.getPK());
      }

      @Override
      public Operacao getOperacao() {
			lazyLoad();
			Operacao field = super.getOperacao();
			// Passes the held object, possibly null, and the stored id to the field loader. The
			// result is written back through super, so the superclass holds it and modificado is
			// not raised.
			field = (Operacao) lfl.loadLazyField(field, this.idOperacao, Operacao.class);
			super.setOperacao(field);
			return field;
      }

      @Override
      public Mix getMix() {
			lazyLoad();
			Mix field = super.getMix();
			field = (Mix) lfl.loadLazyField(field, this.idMix, Mix.class);
			super.setMix(field);
			return field;
      }

      @Override
      public Segmento getSegmento() {
			lazyLoad();
			Segmento field = super.getSegmento();
			field = (Segmento) lfl.loadLazyField(field, this.idSegmento, Segmento.class);
			super.setSegmento(field);
			return field;
      }

      @Override
      public Local getLocalFilial() {
			lazyLoad();
			Local field = super.getLocalFilial();
			field = (Local) lfl.loadLazyField(field, this.idLocalFilial, Local.class);
			super.setLocalFilial(field);
			return field;
      }

      @Override
      public Regiao getRegiao() {
			lazyLoad();
			Regiao field = super.getRegiao();
			field = (Regiao) lfl.loadLazyField(field, this.idRegiao, Regiao.class);
			super.setRegiao(field);
			return field;
      }

      @Override
      public UnidadeFederativa getUnidadeFederativa() {
			lazyLoad();
			UnidadeFederativa field = super.getUnidadeFederativa();
			field = (UnidadeFederativa) lfl.loadLazyField(field, this.idUnidadeFederativa, UnidadeFederativa.class);
			super.setUnidadeFederativa(field);
			return field;
      }

      @Override
      public CondicaoPagamento getCondicaoPagamento() {
			lazyLoad();
			CondicaoPagamento field = super.getCondicaoPagamento();
			field = (CondicaoPagamento) lfl.loadLazyField(field, this.idCondicaoPagamento, CondicaoPagamento.class);
			super.setCondicaoPagamento(field);
			return field;
      }

      /**
       * Plain fields need only the whole-object load before returning; the field loader is not
       * involved.
       */
      @Override
      public BigDecimal getValor() {
			lazyLoad();
			return super.getValor();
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
      public BigDecimal getPercentual() {
			lazyLoad();
			return super.getPercentual();
      }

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
      public String getObservacao() {
			lazyLoad();
			return super.getObservacao();
      }

      @Override
      public byte getIdnPadrao() {
			lazyLoad();
			return super.getIdnPadrao();
      }

}
