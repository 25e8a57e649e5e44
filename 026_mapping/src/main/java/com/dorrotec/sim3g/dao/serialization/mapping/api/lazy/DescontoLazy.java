/*
 * Wraps a Desconto so that its own columns and its related entities are filled in on demand, and
 * records whether any value was changed. The ILazyLoader passed to setLazyLoader runs the first
 * time a guarded getter or setter calls lazyLoad, and is dropped once that load returns. A
 * relation is held two ways: a long key set through the long overload of its setter, and the
 * entity kept in Desconto. The entity getter passes both to the ILazyFieldLoader and caches what
 * comes back. The scalar and entity setters mark the instance as modified only when the new value
 * differs from the current one, and the getIdX methods answer from the cached entity's key or,
 * when none is cached, from the stored key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import static com.dorrotec.persistence.api.util.TypeComparator.iguais;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Marca;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.TipoDesconto;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaItem;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Overrides the Desconto accessors so that reads and writes go through lazyLoad and the change
 * flag. It also adds a long-keyed setter and a getIdX reader for every relation it lazily
 * resolves.
 */
public class DescontoLazy extends Desconto implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Chaves primarias de fks Lazy
	 */
	private long idCidade;
	/**
	 * Foreign-key values of the relations, kept beside the entities held in Desconto. The long
	 * setters fill them, and an entity setter called with null resets one to 0. A getIdX method
	 * returns one only while no entity is cached, and the entity getters pass it to
	 * lfl.loadLazyField so the related row can be fetched by key.
	 */
	private long idClassificacaoParceiro;
	private long idCondicaoPagamento;
	private long idCor;
	private long idEmbalagem;
	private long idGrupoParceiro;
	private long idGrupoProduto;
	private long idGrupoUsuario;
	private long idLinha;
	private long idLocal;
	private long idLocalFilial;
	private long idMarca;
	private long idParceiro;
	private long idParceiroFabricante;
	private long idPerfilAcesso;
	private long idProduto;
	private long idProdutoGrade;
	private long idRegiao;
	private long idSegmento;
	private long idTabelaPreco;
	private long idTabelaPrecoProduto;
	private long idTamanho;
	private long idTipoDesconto;
	private long idTipoEstoque;
	private long idTipoFrete;
	private long idTipoJustificativaItem;
	private long idTipoPedido;
	private long idTipoProduto;
	private long idTipologia;
	private long idUnidadeFederativa;
	private long idUsuario;

	/**
	 * Pending loader for this instance's own columns. Non-null means not yet loaded. lazyLoad sets
	 * it back to null after load returns, so the loader runs once per call to setLazyLoader.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolver for single relations, used only by the entity getters. It is dereferenced without a
	 * null check, so setLazyFieldLoader must be called before any entity getter, or that getter
	 * throws NullPointerException.
	 */
	private ILazyFieldLoader lfl;

	/**
	 * True once any scalar or entity setter has actually changed a value. Reading a relation
	 * through its getter does not set it, because the getter writes the fetched entity back
	 * through the Desconto setter.
	 */
	private boolean modificado;

	/**
	 * A new instance starts unmodified. The flag only turns true through a setter that sees a
	 * different value, or through setModificado.
	 */
	public DescontoLazy() {
		modificado = false;
	}

	@Override
	public void setLazyLoader(ILazyLoader lazyLoader) {
		// Storing a new loader re-arms lazyLoad: the next guarded accessor runs it, even if an
		// earlier loader has already run and been cleared.
		this.lazyLoader = lazyLoader;
	}

	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		// Only the entity getters use this loader. The long-keyed setters and the getIdX methods
		// never call it.
		this.lfl = lfl;
	}

	@Override
	public void lazyLoad() {
		// A null loader means there is nothing left to load, so this is a no-op on every call
		// after the first completed load.
		if (lazyLoader != null) {
			// The loader receives this instance and is cleared only after load returns. If load
			// throws, the field stays set and the next guarded accessor tries the load again.
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * Apart from the constructor, this is the only way to clear the flag once a setter has set it.
	 * A caller can also use it to force the flag true without changing any value.
	 */
	public void setModificado(boolean status) {
		modificado = status;
	}

	@Override
	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdDesconto(long val) {
		// Loading first means the comparison below sees the loaded value rather than whatever the
		// instance held before its columns were filled in.
		lazyLoad();
		// The flag is raised only on a real change. Setting the same description twice marks the
		// instance on the first call only; setting it back to its loaded value after a change
		// leaves the flag true.
		if ( ! iguais ( super.getIdDesconto(),  val)){
			super.setIdDesconto(val);
			modificado = true;
		}
	}

	@Override
	public void setDescricao(String val) {
		lazyLoad();
		if ( ! iguais ( super.getDescricao(),  val)){
			super.setDescricao(val);
			modificado = true;
		}
	}

	@Override
	public void setObservacao(String val) {
		lazyLoad();
		if ( ! iguais ( super.getObservacao(),  val)){
			super.setObservacao(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		// This setter, like the BigDecimal setters below and those of Local, Produto, LocalFilial,
		// TipoProduto, Tamanho and Cor, does not call lazyLoad. It compares against whatever the
		// instance holds in memory at that moment.
		if ( ! iguais ( super.getIdnAtivo(),  val)){
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnAplicaAutomatico(byte val) {
		if ( ! iguais ( super.getIdnAplicaAutomatico(),  val)){
			super.setIdnAplicaAutomatico(val);
			modificado = true;
		}
	}

	@Override
	public void setSglTipoDesconto(String val) {
		lazyLoad();
		if ( ! iguais ( super.getSglTipoDesconto(),  val)){
			super.setSglTipoDesconto(val);
			modificado = true;
		}
	}

	@Override
	public void setSglLogicaExceder(String val) {
		lazyLoad();
		if ( ! iguais ( super.getSglLogicaExceder(),  val)){
			super.setSglLogicaExceder(val);
			modificado = true;
		}
	}

	@Override
	public void setValor(BigDecimal val) {
		// The comparison is delegated to TypeComparator.iguais, so whether two BigDecimal values
		// of different scale count as equal is decided there, not here.
		if ( ! iguais ( super.getValor(),  val)){
			super.setValor(val);
			modificado = true;
		}
	}

	/**
	 * Records only the key. It skips lazyLoad, does not compare, leaves the cached entity as it is
	 * and never raises the flag. For example, setGrupoUsuario(7L) on a fresh instance makes
	 * getIdGrupoUsuario return 7, and makes getGrupoUsuario ask lfl for key 7.
	 */
	public void setGrupoUsuario(long idGrupoUsuario) {
		this.idGrupoUsuario = idGrupoUsuario;
	}

	@Override
	public void setGrupoUsuario(GrupoUsuario val) {
		// Loading first keeps the comparison from being made against a relation that the pending
		// load has not filled in yet.
		lazyLoad();
		// This comparison also receives the stored key, so a relation known only by its key can
		// take part in deciding whether anything changed.
		if ( ! iguais (super.getGrupoUsuario(), val  , idGrupoUsuario)){
			super.setGrupoUsuario(val);
			// Clearing with null also resets the key, so getIdGrupoUsuario then returns 0 instead
			// of the old key. A non-null value leaves the old key in place, but getIdGrupoUsuario
			// reads the entity's getPK while one is cached.
			if (val == null) {
				this.idGrupoUsuario = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setQuantidade(BigDecimal val) {
		if ( ! iguais ( super.getQuantidade(),  val)){
			super.setQuantidade(val);
			modificado = true;
		}
	}

	/**
	 * Key-only counterpart of the ProdutoGrade setter below. It changes no flag and loads nothing.
	 */
	public void setProdutoGrade(long idProdutoGrade) {
		this.idProdutoGrade = idProdutoGrade;
	}

	@Override
	public void setProdutoGrade(ProdutoGrade val) {
		lazyLoad();
		// The stored key is compared along with the entity, so a change from key-only to entity or
		// back can be detected.
		if ( ! iguais (super.getProdutoGrade(), val  , idProdutoGrade)){
			super.setProdutoGrade(val);
			// Resetting the key on null keeps getIdProdutoGrade and getProdutoGrade from finding
			// the removed relation through its old key.
			if (val == null) {
				this.idProdutoGrade = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setPercentual(BigDecimal val) {
		if ( ! iguais ( super.getPercentual(),  val)){
			super.setPercentual(val);
			modificado = true;
		}
	}

	@Override
	public void setFaixaQuantidadeMinima(BigDecimal val) {
		if ( ! iguais ( super.getFaixaQuantidadeMinima(),  val)){
			super.setFaixaQuantidadeMinima(val);
			modificado = true;
		}
	}

	@Override
	public void setFaixaQuantidadeMaxima(BigDecimal val) {
		if ( ! iguais ( super.getFaixaQuantidadeMaxima(),  val)){
			super.setFaixaQuantidadeMaxima(val);
			modificado = true;
		}
	}

	@Override
	public void setFaixaPercentualInicial(BigDecimal val) {
		if ( ! iguais ( super.getFaixaPercentualInicial(),  val)){
			super.setFaixaPercentualInicial(val);
			modificado = true;
		}
	}

	@Override
	public void setFaixaPercentualFinal(BigDecimal val) {
		if ( ! iguais ( super.getFaixaPercentualFinal(),  val)){
			super.setFaixaPercentualFinal(val);
			modificado = true;
		}
	}

	@Override
	public void setFaixaValorMinimo(BigDecimal val) {
		if ( ! iguais ( super.getFaixaValorMinimo(),  val)){
			super.setFaixaValorMinimo(val);
			modificado = true;
		}
	}

	@Override
	public void setFaixaValorMaximo(BigDecimal val) {
		if ( ! iguais ( super.getFaixaValorMaximo(),  val)){
			super.setFaixaValorMaximo(val);
			modificado = true;
		}
	}

	@Override
	public void setDataInicioVigencia(Date val) {
		lazyLoad();
		if ( ! iguais ( super.getDataInicioVigencia(),  val)){
			super.setDataInicioVigencia(val);
			modificado = true;
		}
	}

	@Override
	public void setDataFimVigencia(Date val) {
		lazyLoad();
		if ( ! iguais ( super.getDataFimVigencia(),  val)){
			super.setDataFimVigencia(val);
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if ( ! iguais ( super.getCodigoERP(),  val)){
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if ( ! iguais ( super.getWsVersao(),  val)){
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * Key for the partner relation. It is distinct from idParceiroFabricante, although both refer
	 * to Parceiro.
	 */
	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	@Override
	public void setParceiro(Parceiro val) {
		lazyLoad();
		if ( ! iguais (super.getParceiro(), val  , idParceiro)){
			super.setParceiro(val);
			if (val == null) {
				this.idParceiro = 0;
			}
			modificado = true;
		}
	}

	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	@Override
	public void setLocal(Local val) {
		// No lazyLoad here, unlike most relation setters. The comparison sees only what is already
		// in memory, together with idLocal.
		if ( ! iguais (super.getLocal(), val  , idLocal)){
			super.setLocal(val);
			// Resetting the key to 0 on null also keeps getLocal from passing the old key to
			// lfl.loadLazyField.
			if (val == null) {
				this.idLocal = 0;
			}
			modificado = true;
		}
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();
		if ( ! iguais (super.getUsuario(), val  , idUsuario)){
			super.setUsuario(val);
			if (val == null) {
				this.idUsuario = 0;
			}
			modificado = true;
		}
	}

	/**
	 * Stores the Tipologia key only. The entity setter below is the one that compares and sets the
	 * flag.
	 */
	public void setTipologia(long idTipologia) {
		this.idTipologia = idTipologia;
	}

	@Override
	public void setTipologia(Tipologia val) {
		lazyLoad();
		if ( ! iguais (super.getTipologia(), val  , idTipologia)){
			super.setTipologia(val);
			if (val == null) {
				this.idTipologia = 0;
			}
			modificado = true;
		}
	}

	/**
	 * Stores the Produto key only. Both this and the Produto entity setter skip lazyLoad.
	 */
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(Produto val) {
		// Called without a prior load, so the check runs against the current in-memory Produto and
		// idProduto.
		if ( ! iguais (super.getProduto(), val  , idProduto)){
			super.setProduto(val);
			if (val == null) {
				this.idProduto = 0;
			}
			modificado = true;
		}
	}

	public void setTabelaPrecoProduto(long idTabelaPrecoProduto) {
		this.idTabelaPrecoProduto = idTabelaPrecoProduto;
	}

	@Override
	public void setTabelaPrecoProduto(TabelaPrecoProduto val) {
		lazyLoad();
		if ( ! iguais (super.getTabelaPrecoProduto(), val  , idTabelaPrecoProduto)){
			super.setTabelaPrecoProduto(val);
			if (val == null) {
				this.idTabelaPrecoProduto = 0;
			}
			modificado = true;
		}
	}

	public void setGrupoProduto(long idGrupoProduto) {
		this.idGrupoProduto = idGrupoProduto;
	}

	@Override
	public void setGrupoProduto(GrupoProduto val) {
		lazyLoad();
		if ( ! iguais (super.getGrupoProduto(), val  , idGrupoProduto)){
			super.setGrupoProduto(val);
			if (val == null) {
				this.idGrupoProduto = 0;
			}
			modificado = true;
		}
	}

	public void setGrupoParceiro(long idGrupoParceiro) {
		this.idGrupoParceiro = idGrupoParceiro;
	}

	@Override
	public void setGrupoParceiro(GrupoParceiro val) {
		lazyLoad();
		if ( ! iguais (super.getGrupoParceiro(), val  , idGrupoParceiro)){
			super.setGrupoParceiro(val);
			if (val == null) {
				this.idGrupoParceiro = 0;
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
		if ( ! iguais (super.getUnidadeFederativa(), val  , idUnidadeFederativa)){
			super.setUnidadeFederativa(val);
			if (val == null) {
				this.idUnidadeFederativa = 0;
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
		if ( ! iguais (super.getRegiao(), val  , idRegiao)){
			super.setRegiao(val);
			if (val == null) {
				this.idRegiao = 0;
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
		if ( ! iguais (super.getSegmento(), val  , idSegmento)){
			super.setSegmento(val);
			if (val == null) {
				this.idSegmento = 0;
			}
			modificado = true;
		}
	}

	/**
	 * Second key that refers to Local, kept apart from idLocal so the two relations resolve
	 * independently.
	 */
	public void setLocalFilial(long idLocalFilial) {
		this.idLocalFilial = idLocalFilial;
	}

	@Override
	public void setLocalFilial(Local val) {
		// Skips lazyLoad like setLocal. The branch-office relation is compared using its own
		// idLocalFilial.
		if ( ! iguais (super.getLocalFilial(), val  , idLocalFilial)){
			super.setLocalFilial(val);
			if (val == null) {
				this.idLocalFilial = 0;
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
		if ( ! iguais (super.getCondicaoPagamento(), val  , idCondicaoPagamento)){
			super.setCondicaoPagamento(val);
			if (val == null) {
				this.idCondicaoPagamento = 0;
			}
			modificado = true;
		}
	}

	public void setTabelaPreco(long idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
	}

	@Override
	public void setTabelaPreco(TabelaPreco val) {
		lazyLoad();
		if ( ! iguais (super.getTabelaPreco(), val  , idTabelaPreco)){
			super.setTabelaPreco(val);
			if (val == null) {
				this.idTabelaPreco = 0;
			}
			modificado = true;
		}
	}

	public void setTipoProduto(long idTipoProduto) {
		this.idTipoProduto = idTipoProduto;
	}

	@Override
	public void setTipoProduto(TipoProduto val) {
		// Compared without a prior load, like the other relations whose accessors skip lazyLoad.
		if ( ! iguais (super.getTipoProduto(), val  , idTipoProduto)){
			super.setTipoProduto(val);
			if (val == null) {
				this.idTipoProduto = 0;
			}
			modificado = true;
		}
	}

	public void setTamanho(long idTamanho) {
		this.idTamanho = idTamanho;
	}

	@Override
	public void setTamanho(Tamanho val) {
		// Compared without a prior load. A null value resets idTamanho so that later lookups
		// return 0.
		if ( ! iguais (super.getTamanho(), val  , idTamanho)){
			super.setTamanho(val);
			if (val == null) {
				this.idTamanho = 0;
			}
			modificado = true;
		}
	}

	public void setTipoJustificativaItem(long idTipoJustificativaItem) {
		this.idTipoJustificativaItem = idTipoJustificativaItem;
	}

	@Override
	public void setTipoJustificativaItem(TipoJustificativaItem val) {
		lazyLoad();
		if ( ! iguais (super.getTipoJustificativaItem(), val  , idTipoJustificativaItem)){
			super.setTipoJustificativaItem(val);
			if (val == null) {
				this.idTipoJustificativaItem = 0;
			}
			modificado = true;
		}
	}

	public void setCor(long idCor) {
		this.idCor = idCor;
	}

	@Override
	public void setCor(Cor val) {
		// Same pattern as setTamanho: no load first, and null resets the key.
		if ( ! iguais (super.getCor(), val  , idCor)){
			super.setCor(val);
			if (val == null) {
				this.idCor = 0;
			}
			modificado = true;
		}
	}

	public void setClassificacaoParceiro(long idClassificacaoParceiro) {
		this.idClassificacaoParceiro = idClassificacaoParceiro;
	}

	@Override
	public void setClassificacaoParceiro(ClassificacaoParceiro val) {
		lazyLoad();
		if ( ! iguais (super.getClassificacaoParceiro(), val  , idClassificacaoParceiro)){
			super.setClassificacaoParceiro(val);
			if (val == null) {
				this.idClassificacaoParceiro = 0;
			}
			modificado = true;
		}
	}

	public void setLinha(long idLinha) {
		this.idLinha = idLinha;
	}

	@Override
	public void setLinha(Linha val) {
		lazyLoad();
		if ( ! iguais (super.getLinha(), val  , idLinha)){
			super.setLinha(val);
			if (val == null) {
				this.idLinha = 0;
			}
			modificado = true;
		}
	}

	public void setMarca(long idMarca) {
		this.idMarca = idMarca;
	}

	@Override
	public void setMarca(Marca val) {
		lazyLoad();
		if ( ! iguais (super.getMarca(), val  , idMarca)){
			super.setMarca(val);
			if (val == null) {
				this.idMarca = 0;
			}
			modificado = true;
		}
	}

	public void setEmbalagem(long idEmbalagem) {
		this.idEmbalagem = idEmbalagem;
	}

	@Override
	public void setEmbalagem(Embalagem val) {
		lazyLoad();
		if ( ! iguais (super.getEmbalagem(), val  , idEmbalagem)){
			super.setEmbalagem(val);
			if (val == null) {
				this.idEmbalagem = 0;
			}
			modificado = true;
		}
	}

	public void setTipoFrete(long idTipoFrete) {
		this.idTipoFrete = idTipoFrete;
	}

	@Override
	public void setTipoFrete(TipoFrete val) {
		lazyLoad();
		if ( ! iguais (super.getTipoFrete(), val  , idTipoFrete)){
			super.setTipoFrete(val);
			if (val == null) {
				this.idTipoFrete = 0;
			}
			modificado = true;
		}
	}

	public void setCidade(long idCidade) {
		this.idCidade = idCidade;
	}

	@Override
	public void setCidade(Cidade val) {
		lazyLoad();
		if ( ! iguais (super.getCidade(), val  , idCidade)){
			super.setCidade(val);
			if (val == null) {
				this.idCidade = 0;
			}
			modificado = true;
		}
	}

	/**
	 * Manufacturer key, separate from idParceiro even though both refer to Parceiro.
	 */
	public void setParceiroFabricante(long idParceiroFabricante) {
		this.idParceiroFabricante = idParceiroFabricante;
	}

	@Override
	public void setParceiroFabricante(Parceiro val) {
		lazyLoad();
		// Compared with idParceiroFabricante, not idParceiro, so changing the manufacturer never
		// affects the partner relation.
		if ( ! iguais (super.getParceiroFabricante(), val  , idParceiroFabricante)){
			super.setParceiroFabricante(val);
			if (val == null) {
				this.idParceiroFabricante = 0;
			}
			modificado = true;
		}
	}

	public void setPerfilAcesso(long idPerfilAcesso) {
		this.idPerfilAcesso = idPerfilAcesso;
	}

	@Override
	public void setPerfilAcesso(PerfilAcesso val) {
		lazyLoad();
		if ( ! iguais (super.getPerfilAcesso(), val  , idPerfilAcesso)){
			super.setPerfilAcesso(val);
			if (val == null) {
				this.idPerfilAcesso = 0;
			}
			modificado = true;
		}
	}

	public void setTipoPedido(long idTipoPedido) {
		this.idTipoPedido = idTipoPedido;
	}

	@Override
	public void setTipoPedido(TipoPedido val) {
		lazyLoad();
		if ( ! iguais (super.getTipoPedido(), val  , idTipoPedido)){
			super.setTipoPedido(val);
			if (val == null) {
				this.idTipoPedido = 0;
			}
			modificado = true;
		}
	}

	/**
	 * Key-only setter for TipoDesconto. It is independent of the sglTipoDesconto string set
	 * through setSglTipoDesconto.
	 */
	public void setTipoDesconto(long idTipoDesconto) {
		this.idTipoDesconto = idTipoDesconto;
	}

	@Override
	public void setTipoDesconto(TipoDesconto val) {
		lazyLoad();
		if ( ! iguais (super.getTipoDesconto(), val  , idTipoDesconto)){
			super.setTipoDesconto(val);
			if (val == null) {
				this.idTipoDesconto = 0;
			}
			modificado = true;
		}
	}

	public void setTipoEstoque(long idTipoEstoque) {
		this.idTipoEstoque = idTipoEstoque;
	}

	@Override
	public void setTipoEstoque(TipoEstoque val) {
		lazyLoad();
		if ( ! iguais (super.getTipoEstoque(), val  , idTipoEstoque)){
			super.setTipoEstoque(val);
			if (val == null) {
				this.idTipoEstoque = 0;
			}
			modificado = true;
		}
	}

	// ------------------ Fks Lazy -------------------

	public long getIdGrupoUsuario() {
		// Runs the pending load before reading, so a key filled in by the loader is visible here.
		lazyLoad();
		// Reads through the Desconto getter, not the override, so asking for the key never fetches
		// the entity through lfl.
		GrupoUsuario entity = super.getGrupoUsuario();
		// A cached entity wins over the stored key. For example, with idGrupoUsuario 7 and a
		// cached entity whose getPK is 9, this returns 9; with no entity cached it returns 7;
		// after setGrupoUsuario(null) it returns 0.
		return (entity == null) ? idGrupoUsuario : entity.getPK();
	}

	public long getIdProdutoGrade() {
		lazyLoad();
		ProdutoGrade entity = super.getProdutoGrade();
		return (entity == null) ? idProdutoGrade : entity.getPK();
	}

	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return (entity == null) ? idParceiro : entity.getPK();
	}

	/**
	 * No lazyLoad here, so this returns only what is already in memory: the cached Local's getPK,
	 * or idLocal.
	 */
	public long getIdLocal() {
		Local entity = super.getLocal();
		return (entity == null) ? idLocal : entity.getPK();
	}

	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return (entity == null) ? idUsuario : entity.getPK();
	}

	public long getIdTipologia() {
		lazyLoad();
		Tipologia entity = super.getTipologia();
		return (entity == null) ? idTipologia : entity.getPK();
	}

	/**
	 * Answers without loading, like getIdLocal.
	 */
	public long getIdProduto() {
		Produto entity = super.getProduto();
		return (entity == null) ? idProduto : entity.getPK();
	}

	public long getIdTabelaPrecoProduto() {
		lazyLoad();
		TabelaPrecoProduto entity = super.getTabelaPrecoProduto();
		return (entity == null) ? idTabelaPrecoProduto : entity.getPK();
	}

	public long getIdGrupoProduto() {
		lazyLoad();
		GrupoProduto entity = super.getGrupoProduto();
		return (entity == null) ? idGrupoProduto : entity.getPK();
	}

	public long getIdGrupoParceiro() {
		lazyLoad();
		GrupoParceiro entity = super.getGrupoParceiro();
		return (entity == null) ? idGrupoParceiro : entity.getPK();
	}

	public long getIdUnidadeFederativa() {
		lazyLoad();
		UnidadeFederativa entity = super.getUnidadeFederativa();
		return (entity == null) ? idUnidadeFederativa : entity.getPK();
	}

	public long getIdRegiao() {
		lazyLoad();
		Regiao entity = super.getRegiao();
		return (entity == null) ? idRegiao : entity.getPK();
	}

	public long getIdSegmento() {
		lazyLoad();
		Segmento entity = super.getSegmento();
		return (entity == null) ? idSegmento : entity.getPK();
	}

	/**
	 * Resolved from the branch-office entity or idLocalFilial, never from idLocal.
	 */
	public long getIdLocalFilial() {
		Local entity = super.getLocalFilial();
		return (entity == null) ? idLocalFilial : entity.getPK();
	}

	public long getIdCondicaoPagamento() {
		lazyLoad();
		CondicaoPagamento entity = super.getCondicaoPagamento();
		return (entity == null) ? idCondicaoPagamento : entity.getPK();
	}

	public long getIdTabelaPreco() {
		lazyLoad();
		TabelaPreco entity = super.getTabelaPreco();
		return (entity == null) ? idTabelaPreco : entity.getPK();
	}

	/**
	 * Answers without loading. It returns 0 until a key or an entity has been set.
	 */
	public long getIdTipoProduto() {
		TipoProduto entity = super.getTipoProduto();
		return (entity == null) ? idTipoProduto : entity.getPK();
	}

	public long getIdTamanho() {
		Tamanho entity = super.getTamanho();
		return (entity == null) ? idTamanho : entity.getPK();
	}

	public long getIdTipoJustificativaItem() {
		lazyLoad();
		TipoJustificativaItem entity = super.getTipoJustificativaItem();
		return (entity == null) ? idTipoJustificativaItem : entity.getPK();
	}

	public long getIdCor() {
		Cor entity = super.getCor();
		return (entity == null) ? idCor : entity.getPK();
	}

	public long getIdClassificacaoParceiro() {
		lazyLoad();
		ClassificacaoParceiro entity = super.getClassificacaoParceiro();
		return (entity == null) ? idClassificacaoParceiro : entity.getPK();
	}

	public long getIdLinha() {
		lazyLoad();
		Linha entity = super.getLinha();
		return (entity == null) ? idLinha : entity.getPK();
	}

	public long getIdMarca() {
		lazyLoad();
		Marca entity = super.getMarca();
		return (entity == null) ? idMarca : entity.getPK();
	}

	public long getIdEmbalagem() {
		lazyLoad();
		Embalagem entity = super.getEmbalagem();
		return (entity == null) ? idEmbalagem : entity.getPK();
	}

	public long getIdTipoFrete() {
		lazyLoad();
		TipoFrete entity = super.getTipoFrete();
		return (entity == null) ? idTipoFrete : entity.getPK();
	}

	public long getIdCidade() {
		lazyLoad();
		Cidade entity = super.getCidade();
		return (entity == null) ? idCidade : entity.getPK();
	}

	/**
	 * Reads the manufacturer entity and key, not the partner ones.
	 */
	public long getIdParceiroFabricante() {
		lazyLoad();
		Parceiro entity = super.getParceiroFabricante();
		return (entity == null) ? idParceiroFabricante : entity.getPK();
	}

	public long getIdPerfilAcesso() {
		lazyLoad();
		PerfilAcesso entity = super.getPerfilAcesso();
		return (entity == null) ? idPerfilAcesso : entity.getPK();
	}

	public long getIdTipoPedido() {
		lazyLoad();
		TipoPedido entity = super.getTipoPedido();
		return (entity == null) ? idTipoPedido : entity.getPK();
	}

	public long getIdTipoDesconto() {
		lazyLoad();
		TipoDesconto entity = super.getTipoDesconto();
		return (entity == null) ? idTipoDesconto : entity.getPK();
	}

	public long getIdTipoEstoque() {
		lazyLoad();
		TipoEstoque entity = super.getTipoEstoque();
		return (entity == null) ? idTipoEstoque : entity.getPK();
	}

	@Override
	public GrupoUsuario getGrupoUsuario() {
		// Loads the instance's columns first, so a key or entity set by that load is what gets
		// resolved below.
		lazyLoad();
		GrupoUsuario e0 = super.getGrupoUsuario();
		// The cached entity, which may be null, and the stored key go to lfl together with the
		// target class. Whatever lfl returns becomes the relation's value.
		GrupoUsuario e1 = (GrupoUsuario) lfl.loadLazyField(e0, idGrupoUsuario, GrupoUsuario.class);
		// Written back through the Desconto setter, so the overridden setter's comparison, key
		// reset and flag are all bypassed: resolving a relation never marks the instance as
		// modified.
		super.setGrupoUsuario(e1);
		return e1;
	}

	@Override
	public ProdutoGrade getProdutoGrade() {
		lazyLoad();
		ProdutoGrade e0 = super.getProdutoGrade();
		ProdutoGrade e1 = (ProdutoGrade) lfl.loadLazyField(e0, idProdutoGrade, ProdutoGrade.class);
		super.setProdutoGrade(e1);
		return e1;
	}

	@Override
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro e0 = super.getParceiro();
		Parceiro e1 = (Parceiro) lfl.loadLazyField(e0, idParceiro, Parceiro.class);
		super.setParceiro(e1);
		return e1;
	}

	@Override
	public Local getLocal() {
		// No prior load, unlike most entity getters: lfl works from the Local cached in memory and
		// idLocal.
		Local e0 = super.getLocal();
		Local e1 = (Local) lfl.loadLazyField(e0, idLocal, Local.class);
		// Caching the result means the next call passes lfl the entity rather than only the key.
		super.setLocal(e1);
		return e1;
	}

	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario e0 = super.getUsuario();
		Usuario e1 = (Usuario) lfl.loadLazyField(e0, idUsuario, Usuario.class);
		super.setUsuario(e1);
		return e1;
	}

	@Override
	public Tipologia getTipologia() {
		lazyLoad();
		Tipologia e0 = super.getTipologia();
		Tipologia e1 = (Tipologia) lfl.loadLazyField(e0, idTipologia, Tipologia.class);
		super.setTipologia(e1);
		return e1;
	}

	@Override
	public Produto getProduto() {
		// Resolved without loading the instance, like getLocal.
		Produto e0 = super.getProduto();
		Produto e1 = (Produto) lfl.loadLazyField(e0, idProduto, Produto.class);
		super.setProduto(e1);
		return e1;
	}

	@Override
	public TabelaPrecoProduto getTabelaPrecoProduto() {
		lazyLoad();
		TabelaPrecoProduto e0 = super.getTabelaPrecoProduto();
		TabelaPrecoProduto e1 = (TabelaPrecoProduto) lfl.loadLazyField(e0, idTabelaPrecoProduto, TabelaPrecoProduto.class);
		super.setTabelaPrecoProduto(e1);
		return e1;
	}

	@Override
	public GrupoProduto getGrupoProduto() {
		lazyLoad();
		GrupoProduto e0 = super.getGrupoProduto();
		GrupoProduto e1 = (GrupoProduto) lfl.loadLazyField(e0, idGrupoProduto, GrupoProduto.class);
		super.setGrupoProduto(e1);
		return e1;
	}

	@Override
	public GrupoParceiro getGrupoParceiro() {
		lazyLoad();
		GrupoParceiro e0 = super.getGrupoParceiro();
		GrupoParceiro e1 = (GrupoParceiro) lfl.loadLazyField(e0, idGrupoParceiro, GrupoParceiro.class);
		super.setGrupoParceiro(e1);
		return e1;
	}

	@Override
	public UnidadeFederativa getUnidadeFederativa() {
		lazyLoad();
		UnidadeFederativa e0 = super.getUnidadeFederativa();
		UnidadeFederativa e1 = (UnidadeFederativa) lfl.loadLazyField(e0, idUnidadeFederativa, UnidadeFederativa.class);
		super.setUnidadeFederativa(e1);
		return e1;
	}

	@Override
	public Regiao getRegiao() {
		lazyLoad();
		Regiao e0 = super.getRegiao();
		Regiao e1 = (Regiao) lfl.loadLazyField(e0, idRegiao, Regiao.class);
		super.setRegiao(e1);
		return e1;
	}

	@Override
	public Segmento getSegmento() {
		lazyLoad();
		Segmento e0 = super.getSegmento();
		Segmento e1 = (Segmento) lfl.loadLazyField(e0, idSegmento, Segmento.class);
		super.setSegmento(e1);
		return e1;
	}

	@Override
	public Local getLocalFilial() {
		// Uses idLocalFilial, so this relation resolves separately from getLocal even though both
		// return Local.
		Local e0 = super.getLocalFilial();
		Local e1 = (Local) lfl.loadLazyField(e0, idLocalFilial, Local.class);
		super.setLocalFilial(e1);
		return e1;
	}

	@Override
	public CondicaoPagamento getCondicaoPagamento() {
		lazyLoad();
		CondicaoPagamento e0 = super.getCondicaoPagamento();
		CondicaoPagamento e1 = (CondicaoPagamento) lfl.loadLazyField(e0, idCondicaoPagamento, CondicaoPagamento.class);
		super.setCondicaoPagamento(e1);
		return e1;
	}

	@Override
	public TabelaPreco getTabelaPreco() {
		lazyLoad();
		TabelaPreco e0 = super.getTabelaPreco();
		TabelaPreco e1 = (TabelaPreco) lfl.loadLazyField(e0, idTabelaPreco, TabelaPreco.class);
		super.setTabelaPreco(e1);
		return e1;
	}

	@Override
	public TipoProduto getTipoProduto() {
		// Resolved without a prior load, from the cached entity and idTipoProduto.
		TipoProduto e0 = super.getTipoProduto();
		TipoProduto e1 = (TipoProduto) lfl.loadLazyField(e0, idTipoProduto, TipoProduto.class);
		super.setTipoProduto(e1);
		return e1;
	}

	@Override
	public Tamanho getTamanho() {
		// Resolved without a prior load, from the cached entity and idTamanho.
		Tamanho e0 = super.getTamanho();
		Tamanho e1 = (Tamanho) lfl.loadLazyField(e0, idTamanho, Tamanho.class);
		super.setTamanho(e1);
		return e1;
	}

	@Override
	public TipoJustificativaItem getTipoJustificativaItem() {
		lazyLoad();
		TipoJustificativaItem e0 = super.getTipoJustificativaItem();
		TipoJustificativaItem e1 = (TipoJustificativaItem) lfl.loadLazyField(e0, idTipoJustificativaItem, TipoJustificativaItem.class);
		super.setTipoJustificativaItem(e1);
		return e1;
	}

	@Override
	public Cor getCor() {
		// Resolved without a prior load, from the cached entity and idCor.
		Cor e0 = super.getCor();
		Cor e1 = (Cor) lfl.loadLazyField(e0, idCor, Cor.class);
		super.setCor(e1);
		return e1;
	}

	@Override
	public ClassificacaoParceiro getClassificacaoParceiro() {
		lazyLoad();
		ClassificacaoParceiro e0 = super.getClassificacaoParceiro();
		ClassificacaoParceiro e1 = (ClassificacaoParceiro) lfl.loadLazyField(e0, idClassificacaoParceiro, ClassificacaoParceiro.class);
		super.setClassificacaoParceiro(e1);
		return e1;
	}

	@Override
	public Linha getLinha() {
		lazyLoad();
		Linha e0 = super.getLinha();
		Linha e1 = (Linha) lfl.loadLazyField(e0, idLinha, Linha.class);
		super.setLinha(e1);
		return e1;
	}

	@Override
	public Marca getMarca() {
		lazyLoad();
		Marca e0 = super.getMarca();
		Marca e1 = (Marca) lfl.loadLazyField(e0, idMarca, Marca.class);
		super.setMarca(e1);
		return e1;
	}

	@Override
	public Embalagem getEmbalagem() {
		lazyLoad();
		Embalagem e0 = super.getEmbalagem();
		Embalagem e1 = (Embalagem) lfl.loadLazyField(e0, idEmbalagem, Embalagem.class);
		super.setEmbalagem(e1);
		return e1;
	}

	@Override
	public TipoFrete getTipoFrete() {
		lazyLoad();
		TipoFrete e0 = super.getTipoFrete();
		TipoFrete e1 = (TipoFrete) lfl.loadLazyField(e0, idTipoFrete, TipoFrete.class);
		super.setTipoFrete(e1);
		return e1;
	}

	@Override
	public Cidade getCidade() {
		lazyLoad();
		Cidade e0 = super.getCidade();
		Cidade e1 = (Cidade) lfl.loadLazyField(e0, idCidade, Cidade.class);
		super.setCidade(e1);
		return e1;
	}

	@Override
	public Parceiro getParceiroFabricante() {
		lazyLoad();
		// Passes idParceiroFabricante to lfl, so this and getParceiro can return different
		// Parceiro entities.
		Parceiro e0 = super.getParceiroFabricante();
		Parceiro e1 = (Parceiro) lfl.loadLazyField(e0, idParceiroFabricante, Parceiro.class);
		super.setParceiroFabricante(e1);
		return e1;
	}

	@Override
	public PerfilAcesso getPerfilAcesso() {
		lazyLoad();
		PerfilAcesso e0 = super.getPerfilAcesso();
		PerfilAcesso e1 = (PerfilAcesso) lfl.loadLazyField(e0, idPerfilAcesso, PerfilAcesso.class);
		super.setPerfilAcesso(e1);
		return e1;
	}

	@Override
	public TipoPedido getTipoPedido() {
		lazyLoad();
		TipoPedido e0 = super.getTipoPedido();
		TipoPedido e1 = (TipoPedido) lfl.loadLazyField(e0, idTipoPedido, TipoPedido.class);
		super.setTipoPedido(e1);
		return e1;
	}

	@Override
	public TipoDesconto getTipoDesconto() {
		lazyLoad();
		TipoDesconto e0 = super.getTipoDesconto();
		TipoDesconto e1 = (TipoDesconto) lfl.loadLazyField(e0, idTipoDesconto, TipoDesconto.class);
		super.setTipoDesconto(e1);
		return e1;
	}

	@Override
	public TipoEstoque getTipoEstoque() {
		lazyLoad();
		TipoEstoque e0 = super.getTipoEstoque();
		TipoEstoque e1 = (TipoEstoque) lfl.loadLazyField(e0, idTipoEstoque, TipoEstoque.class);
		super.setTipoEstoque(e1);
		return e1;
	}

	@Override
	public String getDescricao() {
		// The text columns are read only after the pending load has run, so they reflect loaded
		// data rather than defaults.
		lazyLoad();
		return super.getDescricao();
	}

	@Override
	public String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}

	@Override
	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}

	@Override
	public byte getIdnAplicaAutomatico() {
		return super.getIdnAplicaAutomatico();
	}

	@Override
	public String getSglTipoDesconto() {
		lazyLoad();
		return super.getSglTipoDesconto();
	}

	@Override
	public String getSglLogicaExceder() {
		lazyLoad();
		return super.getSglLogicaExceder();
	}

	@Override
	public BigDecimal getValor() {
		// The BigDecimal getters from here down to getFaixaValorMaximo all skip lazyLoad and
		// return the in-memory value, which may be null.
		return super.getValor();
	}

	@Override
	public BigDecimal getQuantidade() {
		return super.getQuantidade();
	}

	@Override
	public BigDecimal getPercentual() {
		// Returned without a load, like getValor.
		return super.getPercentual();
	}

	@Override
	public BigDecimal getFaixaQuantidadeMinima() {
		return super.getFaixaQuantidadeMinima();
	}

	@Override
	public BigDecimal getFaixaQuantidadeMaxima() {
		return super.getFaixaQuantidadeMaxima();
	}

	@Override
	public BigDecimal getFaixaPercentualInicial() {
		return super.getFaixaPercentualInicial();
	}

	@Override
	public BigDecimal getFaixaPercentualFinal() {
		return super.getFaixaPercentualFinal();
	}

	@Override
	public BigDecimal getFaixaValorMinimo() {
		// Range bound returned without a load. It pairs with getFaixaValorMaximo below.
		return super.getFaixaValorMinimo();
	}

	@Override
	public BigDecimal getFaixaValorMaximo() {
		return super.getFaixaValorMaximo();
	}

	@Override
	public Date getDataInicioVigencia() {
		// Loads the instance's columns first, so the validity start reflects stored data.
		// setDataInicioVigencia loads the same way before comparing.
		lazyLoad();
		return super.getDataInicioVigencia();
	}

	@Override
		public Date getDataFimVigencia() {
			// Loads the instance's columns before returning the validity end date, matching
			// setDataFimVigencia, which also loads before comparing.
			lazyLoad();
		return super.getDataFimVigencia();
	}

}
