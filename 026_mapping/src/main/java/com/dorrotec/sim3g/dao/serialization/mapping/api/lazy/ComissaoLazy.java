/*
 * Wraps a Comissao entity so its data is filled in on demand and its changes are tracked for
 * persistence. The first getter or setter call runs the pending ILazyLoader once and then drops
 * it. Each referenced entity is kept either as a loaded object in the parent or as a bare numeric
 * id in this class, and its getter resolves that id through the ILazyFieldLoader on first access.
 * Setters change the parent only when the new value differs from the current one, and they then
 * raise the modificado flag. Callers can read that flag through modificado() to decide whether the
 * record needs writing.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaComissao;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Subclasses the plain entity so callers can use it as an ordinary Comissao while every overridden
 * accessor adds loading and change tracking.
 */
public class ComissaoLazy extends Comissao implements ILazy
{

	private static final long serialVersionUID = 1L;
	/**
	 * Pending loader for the whole record; null means nothing is waiting to load, either because
	 * none was given or because lazyLoad already ran it.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves one referenced entity from its id; it is dereferenced without a null check in every
	 * reference getter, so it must be set before any of them is called.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag raised by setters when a value actually changes; callers can also set or clear it
	 * directly through setModificado.
	 */
	private boolean modificado = false;
	/**
	 * The id fields hold the foreign key of each reference while the referenced object itself is
	 * not loaded; a value of 0 is what the entity setters store when the reference is cleared with
	 * null.
	 */
	private long idUsuario;
	private long idTipoUsuario;
	private long idLinha;
	private long idProduto;
	private long idTabelaPreco;
	private long idLocalFilial;
	private long idParceiro;
	private long idTabelaComissao;
	private long idLocal;
	private long idGrupoProduto;
	private long idTipoPedido;
	private long idProdutoGrade;
	private long idSegmento;
	private long idTipoCobranca;
	private long idCondicaoPagamento;
	private long idUnidadeFedOrigem;
	private long idUnidadeFedDestino;
	private long idGrupoParceiro;
	private long idTipologia;

	/**
	 * Installing a loader arms lazyLoad again, so the next accessor call will run it.
	 */
	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}

	/**
	 * Runs the record loader at most once per installed loader; nearly every accessor calls this
	 * first so it reads or compares against loaded data rather than the empty initial state.
	 */
	public void lazyLoad()
	{
		if (lazyLoader != null)
		{
			lazyLoader.load(this);
			// Clearing the reference after loading makes later calls cheap no-ops and keeps the
			// load from running a second time over values a caller has since changed.
			lazyLoader = null;
		}
	}

	/**
	 * Lets the persistence layer reset the flag, for example after saving, or force it on; it does
	 * not trigger loading.
	 */
	public void setModificado(boolean status)
	{
		this.modificado = status;
	}

	public boolean modificado()
	{
		return this.modificado;
	}

	/**
	 * Scalar setters all follow this pattern: load first, compare with TypeComparator.iguais, and
	 * only on a real difference write to the parent and mark the record dirty, so setting an equal
	 * value leaves modificado untouched.
	 */
	public void setIdComissao(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdComissao(), val))
		{
			super.setIdComissao(val);
			this.modificado = true;
		}
	}
	public void setPercentualDescMaximo(java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercentualDescMaximo(), val))
		{
			super.setPercentualDescMaximo(val);
			this.modificado = true;
		}
	}
	public void setPercentualDescMinimo(java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercentualDescMinimo(), val))
		{
			super.setPercentualDescMinimo(val);
			this.modificado = true;
		}
	}
	public void setPercentualComissao(java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercentualComissao(), val))
		{
			super.setPercentualComissao(val);
			this.modificado = true;
		}
	}
	public void setDataInicioVigencia(java.util.Date val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataInicioVigencia(), val))
		{
			super.setDataInicioVigencia(val);
			this.modificado = true;
		}
	}
	public void setDataFimVigencia(java.util.Date val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataFimVigencia(), val))
		{
			super.setDataFimVigencia(val);
			this.modificado = true;
		}
	}
	public void setPercentualComisMaximo(java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercentualComisMaximo(), val))
		{
			super.setPercentualComisMaximo(val);
			this.modificado = true;
		}
	}
	public void setPercentualComisMinimo(java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercentualComisMinimo(), val))
		{
			super.setPercentualComisMinimo(val);
			this.modificado = true;
		}
	}
	public void setSglTipoComissao(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoComissao(), val))
		{
			super.setSglTipoComissao(val);
			this.modificado = true;
		}
	}
	public void setSglTipoCalculoComissao(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoCalculoComissao(), val))
		{
			super.setSglTipoCalculoComissao(val);
			this.modificado = true;
		}
	}
	public void setObservacaoIntegracao(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacaoIntegracao(), val))
		{
			super.setObservacaoIntegracao(val);
			this.modificado = true;
		}
	}
	/**
	 * Unlike the other setters this one does not call lazyLoad, so it compares against and writes
	 * the parent field whether or not the pending load has run yet.
	 */
	public void setIdnExportadoErp(byte val)
	{
		if (!TypeComparator.iguais(super.getIdnExportadoErp(), val))
		{
			super.setIdnExportadoErp(val);
			this.modificado = true;
		}
	}
	/**
	 * The long overload only records the foreign key for later resolution; it neither loads the
	 * record nor raises the dirty flag, which suits filling in ids while reading from storage.
	 */
	public void setUsuario(long idUsuario)
	{
		this.idUsuario = idUsuario;
	}
	/**
	 * Entity setters compare using the stored id as well as the current object, so passing an
	 * object that matches the held key counts as no change even when the reference was never
	 * resolved.
	 */
	public void setUsuario(Usuario val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario))
		{
			super.setUsuario(val);
			// Clearing the reference also zeroes the id, otherwise getIdUsuario and getUsuario
			// would still report and resolve the old key through the fallback path.
			if (val == null)
				this.idUsuario = 0;
			this.modificado = true;
		}
	}
	public void setTipoUsuario(long idTipoUsuario)
	{
		this.idTipoUsuario = idTipoUsuario;
	}
	public void setTipoUsuario(TipoUsuario val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoUsuario(), val, this.idTipoUsuario))
		{
			super.setTipoUsuario(val);
			if (val == null)
				this.idTipoUsuario = 0;
			this.modificado = true;
		}
	}
	public void setLinha(long idLinha)
	{
		this.idLinha = idLinha;
	}
	public void setLinha(Linha val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getLinha(), val, this.idLinha))
		{
			super.setLinha(val);
			if (val == null)
				this.idLinha = 0;
			this.modificado = true;
		}
	}
	public void setProduto(long idProduto)
	{
		this.idProduto = idProduto;
	}
	public void setProduto(Produto val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getProduto(), val, this.idProduto))
		{
			super.setProduto(val);
			if (val == null)
				this.idProduto = 0;
			this.modificado = true;
		}
	}
	public void setTabelaPreco(long idTabelaPreco)
	{
		this.idTabelaPreco = idTabelaPreco;
	}
	public void setTabelaPreco(TabelaPreco val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getTabelaPreco(), val, this.idTabelaPreco))
		{
			super.setTabelaPreco(val);
			if (val == null)
				this.idTabelaPreco = 0;
			this.modificado = true;
		}
	}
	public void setLocalFilial(long idLocalFilial)
	{
		this.idLocalFilial = idLocalFilial;
	}
	public void setLocalFilial(Local val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocalFilial(), val, this.idLocalFilial))
		{
			super.setLocalFilial(val);
			if (val == null)
				this.idLocalFilial = 0;
			this.modificado = true;
		}
	}
	public void setParceiro(long idParceiro)
	{
		this.idParceiro = idParceiro;
	}
	public void setParceiro(Parceiro val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro))
		{
			super.setParceiro(val);
			if (val == null)
				this.idParceiro = 0;
			this.modificado = true;
		}
	}
	public void setTabelaComissao(long idTabelaComissao)
	{
		this.idTabelaComissao = idTabelaComissao;
	}
	/**
	 * This entity setter skips lazyLoad, so the comparison uses whatever TabelaComissao and
	 * idTabelaComissao hold at call time, even before the record loader has run.
	 */
	public void setTabelaComissao(TabelaComissao val)
	{
		if (!TypeComparator.iguais(super.getTabelaComissao(), val, this.idTabelaComissao))
		{
			super.setTabelaComissao(val);
			if (val == null)
				this.idTabelaComissao = 0;
			this.modificado = true;
		}
	}
	public void setLocal(long idLocal)
	{
		this.idLocal = idLocal;
	}
	public void setLocal(Local val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal))
		{
			super.setLocal(val);
			if (val == null)
				this.idLocal = 0;
			this.modificado = true;
		}
	}
	/**
	 * Setting the ERP code loads and tracks changes like the other scalar setters; reading it goes
	 * straight to the parent, since no getter override exists here.
	 */
	public void setCodigoERP(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}
	public void setDescricao(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val))
		{
			super.setDescricao(val);
			this.modificado = true;
		}
	}
	public void setGrupoProduto(long idGrupoProduto)
	{
		this.idGrupoProduto = idGrupoProduto;
	}
	public void setGrupoProduto(GrupoProduto val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoProduto(), val, this.idGrupoProduto))
		{
			super.setGrupoProduto(val);
			if (val == null)
				this.idGrupoProduto = 0;
			this.modificado = true;
		}
	}
	public void setTipoPedido(long idTipoPedido)
	{
		this.idTipoPedido = idTipoPedido;
	}
	public void setTipoPedido(TipoPedido val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoPedido(), val, this.idTipoPedido))
		{
			super.setTipoPedido(val);
			if (val == null)
				this.idTipoPedido = 0;
			this.modificado = true;
		}
	}
	public void setProdutoGrade(long idProdutoGrade)
	{
		this.idProdutoGrade = idProdutoGrade;
	}
	public void setProdutoGrade(ProdutoGrade val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getProdutoGrade(), val, this.idProdutoGrade))
		{
			super.setProdutoGrade(val);
			if (val == null)
				this.idProdutoGrade = 0;
			this.modificado = true;
		}
	}
	public void setSegmento(long idSegmento)
	{
		this.idSegmento = idSegmento;
	}
	public void setSegmento(Segmento val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getSegmento(), val, this.idSegmento))
		{
			super.setSegmento(val);
			if (val == null)
				this.idSegmento = 0;
			this.modificado = true;
		}
	}
	public void setTipoCobranca(long idTipoCobranca)
	{
		this.idTipoCobranca = idTipoCobranca;
	}
	public void setTipoCobranca(TipoCobranca val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoCobranca(), val, this.idTipoCobranca))
		{
			super.setTipoCobranca(val);
			if (val == null)
				this.idTipoCobranca = 0;
			this.modificado = true;
		}
	}
	public void setCondicaoPagamento(long idCondicaoPagamento)
	{
		this.idCondicaoPagamento = idCondicaoPagamento;
	}
	public void setCondicaoPagamento(CondicaoPagamento val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCondicaoPagamento(), val, this.idCondicaoPagamento))
		{
			super.setCondicaoPagamento(val);
			if (val == null)
				this.idCondicaoPagamento = 0;
			this.modificado = true;
		}
	}
	public void setUnidadeFedOrigem(long idUnidadeFedOrigem)
	{
		this.idUnidadeFedOrigem = idUnidadeFedOrigem;
	}
	public void setUnidadeFedOrigem(UnidadeFederativa val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getUnidadeFedOrigem(), val, this.idUnidadeFedOrigem))
		{
			super.setUnidadeFedOrigem(val);
			if (val == null)
				this.idUnidadeFedOrigem = 0;
			this.modificado = true;
		}
	}
	public void setUnidadeFedDestino(long idUnidadeFedDestino)
	{
		this.idUnidadeFedDestino = idUnidadeFedDestino;
	}
	public void setUnidadeFedDestino(UnidadeFederativa val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getUnidadeFedDestino(), val, this.idUnidadeFedDestino))
		{
			super.setUnidadeFedDestino(val);
			if (val == null)
				this.idUnidadeFedDestino = 0;
			this.modificado = true;
		}
	}
	public void setGrupoParceiro(long idGrupoParceiro)
	{
		this.idGrupoParceiro = idGrupoParceiro;
	}
	public void setGrupoParceiro(GrupoParceiro val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoParceiro(), val, this.idGrupoParceiro))
		{
			super.setGrupoParceiro(val);
			if (val == null)
				this.idGrupoParceiro = 0;
			this.modificado = true;
		}
	}
	public void setTipologia(long idTipologia)
	{
		this.idTipologia = idTipologia;
	}
	public void setTipologia(Tipologia val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipologia(), val, this.idTipologia))
		{
			super.setTipologia(val);
			if (val == null)
				this.idTipologia = 0;
			this.modificado = true;
		}
	}
	/**
	 * Writes the version number with change tracking; as with setIdComissao, its getter is not
	 * overridden here, so reads do not trigger the record load.
	 */
	public void setWsVersao(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			this.modificado = true;
		}
	}
	public void setSglTipoDocumento(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoDocumento(), val))
		{
			super.setSglTipoDocumento(val);
			this.modificado = true;
		}
	}
	public void setSerie(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getSerie(), val))
		{
			super.setSerie(val);
			this.modificado = true;
		}
	}
	public void setNumeroTitulo(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getNumeroTitulo(), val))
		{
			super.setNumeroTitulo(val);
			this.modificado = true;
		}
	}
	public void setNumeroParcela(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getNumeroParcela(), val))
		{
			super.setNumeroParcela(val);
			this.modificado = true;
		}
	}
	public void setDataEmissao(java.util.Date val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataEmissao(), val))
		{
			super.setDataEmissao(val);
			this.modificado = true;
		}
	}
	public void setDataVencimento(java.util.Date val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataVencimento(), val))
		{
			super.setDataVencimento(val);
			this.modificado = true;
		}
	}
	public void setDataPagamento(java.util.Date val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataPagamento(), val))
		{
			super.setDataPagamento(val);
			this.modificado = true;
		}
	}
	/**
	 * Monetary values are compared by TypeComparator.iguais, so what counts as equal for these
	 * BigDecimal values, such as differing scale, is decided there.
	 */
	public void setValor(java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getValor(), val))
		{
			super.setValor(val);
			this.modificado = true;
		}
	}
	public void setValorMinimo(java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorMinimo(), val))
		{
			super.setValorMinimo(val);
			this.modificado = true;
		}
	}
	public void setValorMaximo(java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorMaximo(), val))
		{
			super.setValorMaximo(val);
			this.modificado = true;
		}
	}
	public void setValorComissao(java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorComissao(), val))
		{
			super.setValorComissao(val);
			this.modificado = true;
		}
	}
	/**
	 * Id getters prefer the loaded entity's primary key and fall back to the stored id; for
	 * example, with no Usuario object and idUsuario 7 this returns 7, and after setUsuario(null)
	 * it returns 0.
	 */
	public long getIdUsuario()
	{
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? this.idUsuario : entity.getPK();
	}
	public long getIdTipoUsuario()
	{
		lazyLoad();
		TipoUsuario entity = super.getTipoUsuario();
		return entity == null ? this.idTipoUsuario : entity.getPK();
	}
	public long getIdLinha()
	{
		lazyLoad();
		Linha entity = super.getLinha();
		return entity == null ? this.idLinha : entity.getPK();
	}
	public long getIdProduto()
	{
		lazyLoad();
		Produto entity = super.getProduto();
		return entity == null ? this.idProduto : entity.getPK();
	}
	public long getIdTabelaPreco()
	{
		lazyLoad();
		TabelaPreco entity = super.getTabelaPreco();
		return entity == null ? this.idTabelaPreco : entity.getPK();
	}
	public long getIdLocalFilial()
	{
		lazyLoad();
		Local entity = super.getLocalFilial();
		return entity == null ? this.idLocalFilial : entity.getPK();
	}
	public long getIdParceiro()
	{
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? this.idParceiro : entity.getPK();
	}
	/**
	 * Reads the TabelaComissao key without calling lazyLoad, matching its setter, so it can return
	 * 0 before the record loader has filled the reference or id in.
	 */
	public long getIdTabelaComissao()
	{
		TabelaComissao entity = super.getTabelaComissao();
		return entity == null ? this.idTabelaComissao : entity.getPK();
	}
	public long getIdLocal()
	{
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? this.idLocal : entity.getPK();
	}
	public long getIdGrupoProduto()
	{
		lazyLoad();
		GrupoProduto entity = super.getGrupoProduto();
		return entity == null ? this.idGrupoProduto : entity.getPK();
	}
	public long getIdTipoPedido()
	{
		lazyLoad();
		TipoPedido entity = super.getTipoPedido();
		return entity == null ? this.idTipoPedido : entity.getPK();
	}
	public long getIdProdutoGrade()
	{
		lazyLoad();
		ProdutoGrade entity = super.getProdutoGrade();
		return entity == null ? this.idProdutoGrade : entity.getPK();
	}
	public long getIdSegmento()
	{
		lazyLoad();
		Segmento entity = super.getSegmento();
		return entity == null ? this.idSegmento : entity.getPK();
	}
	public long getIdTipoCobranca()
	{
		lazyLoad();
		TipoCobranca entity = super.getTipoCobranca();
		return entity == null ? this.idTipoCobranca : entity.getPK();
	}
	public long getIdCondicaoPagamento()
	{
		lazyLoad();
		CondicaoPagamento entity = super.getCondicaoPagamento();
		return entity == null ? this.idCondicaoPagamento : entity.getPK();
	}
	public long getIdUnidadeFedOrigem()
	{
		lazyLoad();
		UnidadeFederativa entity = super.getUnidadeFedOrigem();
		return entity == null ? this.idUnidadeFedOrigem : entity.getPK();
	}
	public long getIdUnidadeFedDestino()
	{
		lazyLoad();
		UnidadeFederativa entity = super.getUnidadeFedDestino();
		return entity == null ? this.idUnidadeFedDestino : entity.getPK();
	}
	public long getIdGrupoParceiro()
	{
		lazyLoad();
		GrupoParceiro entity = super.getGrupoParceiro();
		return entity == null ? this.idGrupoParceiro : entity.getPK();
	}
	public long getIdTipologia()
	{
		lazyLoad();
		Tipologia entity = super.getTipologia();
		return entity == null ? this.idTipologia : entity.getPK();
	}

	/**
	 * Reference getters load the record, then hand the current object, its stored id and the
	 * target class to the field loader, store what comes back and return it.
	 */
	public Usuario getUsuario()
	{
		lazyLoad();
		Usuario valor = super.getUsuario();
		// The field loader receives both the current object and the id, so it can return an
		// already loaded object as is or fetch one by key.
		valor = (Usuario) lfl.loadLazyField(valor, idUsuario, Usuario.class);
		// Writing back through the parent setter caches the resolved object for later calls and,
		// by bypassing this class's override, leaves the dirty flag unchanged.
		super.setUsuario(valor);
		return valor;
	}

	public TipoUsuario getTipoUsuario()
	{
		lazyLoad();
		TipoUsuario valor = super.getTipoUsuario();
		valor = (TipoUsuario) lfl.loadLazyField(valor, idTipoUsuario, TipoUsuario.class);
		super.setTipoUsuario(valor);
		return valor;
	}

	public Linha getLinha()
	{
		lazyLoad();
		Linha valor = super.getLinha();
		valor = (Linha) lfl.loadLazyField(valor, idLinha, Linha.class);
		super.setLinha(valor);
		return valor;
	}

	public Produto getProduto()
	{
		lazyLoad();
		Produto valor = super.getProduto();
		valor = (Produto) lfl.loadLazyField(valor, idProduto, Produto.class);
		super.setProduto(valor);
		return valor;
	}

	public TabelaPreco getTabelaPreco()
	{
		lazyLoad();
		TabelaPreco valor = super.getTabelaPreco();
		valor = (TabelaPreco) lfl.loadLazyField(valor, idTabelaPreco, TabelaPreco.class);
		super.setTabelaPreco(valor);
		return valor;
	}

	public Local getLocalFilial()
	{
		lazyLoad();
		Local valor = super.getLocalFilial();
		valor = (Local) lfl.loadLazyField(valor, idLocalFilial, Local.class);
		super.setLocalFilial(valor);
		return valor;
	}

	public Parceiro getParceiro()
	{
		lazyLoad();
		Parceiro valor = super.getParceiro();
		valor = (Parceiro) lfl.loadLazyField(valor, idParceiro, Parceiro.class);
		super.setParceiro(valor);
		return valor;
	}

	/**
	 * Resolves the TabelaComissao reference through the field loader without running the record
	 * loader first, so it relies only on the object or id already present.
	 */
	public TabelaComissao getTabelaComissao()
	{
		TabelaComissao valor = super.getTabelaComissao();
		valor = (TabelaComissao) lfl.loadLazyField(valor, idTabelaComissao, TabelaComissao.class);
		super.setTabelaComissao(valor);
		return valor;
	}

	public Local getLocal()
	{
		lazyLoad();
		Local valor = super.getLocal();
		valor = (Local) lfl.loadLazyField(valor, idLocal, Local.class);
		super.setLocal(valor);
		return valor;
	}

	public GrupoProduto getGrupoProduto()
	{
		lazyLoad();
		GrupoProduto valor = super.getGrupoProduto();
		valor = (GrupoProduto) lfl.loadLazyField(valor, idGrupoProduto, GrupoProduto.class);
		super.setGrupoProduto(valor);
		return valor;
	}

	public TipoPedido getTipoPedido()
	{
		lazyLoad();
		TipoPedido valor = super.getTipoPedido();
		valor = (TipoPedido) lfl.loadLazyField(valor, idTipoPedido, TipoPedido.class);
		super.setTipoPedido(valor);
		return valor;
	}

	public ProdutoGrade getProdutoGrade()
	{
		lazyLoad();
		ProdutoGrade valor = super.getProdutoGrade();
		valor = (ProdutoGrade) lfl.loadLazyField(valor, idProdutoGrade, ProdutoGrade.class);
		super.setProdutoGrade(valor);
		return valor;
	}

	public Segmento getSegmento()
	{
		lazyLoad();
		Segmento valor = super.getSegmento();
		valor = (Segmento) lfl.loadLazyField(valor, idSegmento, Segmento.class);
		super.setSegmento(valor);
		return valor;
	}

	public TipoCobranca getTipoCobranca()
	{
		lazyLoad();
		TipoCobranca valor = super.getTipoCobranca();
		valor = (TipoCobranca) lfl.loadLazyField(valor, idTipoCobranca, TipoCobranca.class);
		super.setTipoCobranca(valor);
		return valor;
	}

	public CondicaoPagamento getCondicaoPagamento()
	{
		lazyLoad();
		CondicaoPagamento valor = super.getCondicaoPagamento();
		valor = (CondicaoPagamento) lfl.loadLazyField(valor, idCondicaoPagamento, CondicaoPagamento.class);
		super.setCondicaoPagamento(valor);
		return valor;
	}

	public UnidadeFederativa getUnidadeFedOrigem()
	{
		lazyLoad();
		UnidadeFederativa valor = super.getUnidadeFedOrigem();
		valor = (UnidadeFederativa) lfl.loadLazyField(valor, idUnidadeFedOrigem, UnidadeFederativa.class);
		super.setUnidadeFedOrigem(valor);
		return valor;
	}

	public UnidadeFederativa getUnidadeFedDestino()
	{
		lazyLoad();
		UnidadeFederativa valor = super.getUnidadeFedDestino();
		valor = (UnidadeFederativa) lfl.loadLazyField(valor, idUnidadeFedDestino, UnidadeFederativa.class);
		super.setUnidadeFedDestino(valor);
		return valor;
	}

	public GrupoParceiro getGrupoParceiro()
	{
		lazyLoad();
		GrupoParceiro valor = super.getGrupoParceiro();
		valor = (GrupoParceiro) lfl.loadLazyField(valor, idGrupoParceiro, GrupoParceiro.class);
		super.setGrupoParceiro(valor);
		return valor;
	}

	public Tipologia getTipologia()
	{
		lazyLoad();
		Tipologia valor = super.getTipologia();
		valor = (Tipologia) lfl.loadLazyField(valor, idTipologia, Tipologia.class);
		super.setTipologia(valor);
		return valor;
	}

	/**
	 * Plain value getters only make sure the record load has run before returning the parent's
	 * field.
	 */
	public java.math.BigDecimal getPercentualDescMaximo(){
		lazyLoad();
		return super.getPercentualDescMaximo();
	}
	public java.math.BigDecimal getPercentualDescMinimo(){
		lazyLoad();
		return super.getPercentualDescMinimo();
	}
	public java.math.BigDecimal getPercentualComissao(){
		lazyLoad();
		return super.getPercentualComissao();
	}
	public java.util.Date getDataInicioVigencia(){
		lazyLoad();
		return super.getDataInicioVigencia();
	}
	public java.util.Date getDataFimVigencia(){
		lazyLoad();
		return super.getDataFimVigencia();
	}
	public java.math.BigDecimal getPercentualComisMaximo(){
		lazyLoad();
		return super.getPercentualComisMaximo();
	}
	public java.math.BigDecimal getPercentualComisMinimo(){
		lazyLoad();
		return super.getPercentualComisMinimo();
	}
	public String getSglTipoComissao(){
		lazyLoad();
		return super.getSglTipoComissao();
	}
	public String getSglTipoCalculoComissao(){
		lazyLoad();
		return super.getSglTipoCalculoComissao();
	}
	public String getObservacaoIntegracao(){
		lazyLoad();
		return super.getObservacaoIntegracao();
	}
	/**
	 * Returns the parent field directly without loading, pairing with its setter that also skips
	 * lazyLoad.
	 */
	public byte getIdnExportadoErp(){
		return super.getIdnExportadoErp();
	}
	/**
	 * The returned list comes straight from the parent after loading; entries added to or removed
	 * from it do not pass through any setter here and so do not raise modificado.
	 */
	public java.util.List getUsuarioList(){
		lazyLoad();
		return super.getUsuarioList();
	}
	public String getDescricao(){
		lazyLoad();
		return super.getDescricao();
	}
	public String getSglTipoDocumento(){
		lazyLoad();
		return super.getSglTipoDocumento();
	}
	public String getSerie(){
		lazyLoad();
		return super.getSerie();
	}
	public String getNumeroTitulo(){
		lazyLoad();
		return super.getNumeroTitulo();
	}
	public String getNumeroParcela(){
		lazyLoad();
		return super.getNumeroParcela();
	}
	public java.util.Date getDataEmissao(){
		lazyLoad();
		return super.getDataEmissao();
	}
	public java.util.Date getDataVencimento(){
		lazyLoad();
		return super.getDataVencimento();
	}
	public java.util.Date getDataPagamento(){
		lazyLoad();
		return super.getDataPagamento();
	}
	public java.math.BigDecimal getValor(){
		lazyLoad();
		return super.getValor();
	}
	public java.math.BigDecimal getValorMinimo(){
		lazyLoad();
		return super.getValorMinimo();
	}
	public java.math.BigDecimal getValorMaximo(){
		lazyLoad();
		return super.getValorMaximo();
	}
	/**
	 * As with the other value getters, the first such call on a fresh instance is the one that
	 * actually runs the pending loader.
	 */
	public java.math.BigDecimal getValorComissao(){
		lazyLoad();
		return super.getValorComissao();
	}

}
