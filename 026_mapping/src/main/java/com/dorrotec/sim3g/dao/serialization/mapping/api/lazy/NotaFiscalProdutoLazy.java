/*
 * Extends the NotaFiscalProduto entity with deferred loading and change tracking. Nearly every
 * accessor first calls lazyLoad, which runs the attached ILazyLoader on this object once and then
 * drops it, so the inherited fields are filled before they are read or written. The overridden
 * setters compare the new value with the current one through TypeComparator.iguais and only on a
 * difference write through to the superclass and raise the modificado flag. Each associated entity
 * is held two ways: a bare long id, set by the overloaded setX(long), and the object kept by the
 * superclass. getIdX prefers the object's PK over that id, and getX passes both to the
 * ILazyFieldLoader and stores the object it returns.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.sim3g.entity.api.model.CentroCusto;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrNotaFiscalProduto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class NotaFiscalProdutoLazy extends NotaFiscalProduto implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * This and the following id fields hold a foreign key for a reference whose object may not be
	 * loaded yet; each is set only by its setX(long) overload and reset to zero when the matching
	 * object setter is given null.
	 */
	private long idCentroCusto;
	
	private long idNotaFiscal;

	/**
	 * Kept apart from idNotaFiscal because getNotaFiscalOrigem and getNotaFiscal both load
	 * NotaFiscal.class, and the two references differ only by the id passed to the field loader.
	 */
	private long idNotaFiscalOrigem;
	
	private long idPedido;
	
	private long idProduto;
	
	private long idTipoNotaFiscal;
	
	private long idEmbalagem;
	
	private long idTipoPedido;
	
	private long idWAgrNotaFiscalProduto;
	
	private long idCfop;
	
	/**
	 * A non-null value means the inherited fields have not been loaded yet; lazyLoad clears it
	 * after a load that returns normally.
	 */
	private ILazyLoader lazyLoader;

	/**
	 * Every entity getter calls this without a null check, so it must be set before any of them is
	 * called or they throw a NullPointerException.
	 */
	private ILazyFieldLoader lfl;
	
	/**
	 * Starts false, and the setters only ever set it to true, each time they store a value that
	 * differs from the current one.
	 */
	private boolean modificado = false;


	/**
	 * Attaching a loader after an earlier one has run arms loading again, so the next accessor
	 * call runs the new loader on this object.
	 */
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clearing the loader only after load returns makes loading happen once per attached loader,
	 * and if load throws the loader stays set and the next accessor tries again; while load is
	 * running the loader is still set, so any call it makes to an accessor of this class would
	 * enter load a second time.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	/**
	 * The only way to clear the flag, since the setters never set it back to false.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}
	
	/**
	 * Loads first, so the comparison sees the stored value and not an unloaded default: with a
	 * current value of 5, passing 5 writes nothing and leaves modificado unchanged, while passing
	 * 7 writes 7 and sets modificado to true.
	 */
	@Override
	public void setIdNotaFiscalProduto(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdNotaFiscalProduto(), val)) {
			super.setIdNotaFiscalProduto(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the key, with no lazyLoad, no comparison and no change to modificado or the held
	 * object; while the superclass holds a CentroCusto, getIdCentroCusto reports that object's PK
	 * and not this value.
	 */
	public void setCentroCusto(long idCentroCusto) {
		this.idCentroCusto = idCentroCusto;
	}
		
	/**
	 * The comparison is given the stored id as well as both objects; a non-null argument is
	 * written without touching idCentroCusto, so getIdCentroCusto then reads the new object's PK.
	 */
	@Override
	public void setCentroCusto(CentroCusto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCentroCusto(), val, idCentroCusto)) {
			super.setCentroCusto(val); 
			// Zeroing the key on null keeps getCentroCusto from handing the old id to the field
			// loader after the reference was cleared.
			if (val == null) {
				idCentroCusto = 0;
			}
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

	@Override
	public void setLote(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLote(), val)) {
			super.setLote(val);
			modificado = true;
		}
	}

	@Override
	public void setHoraAtualizacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraAtualizacao(), val)) {
			super.setHoraAtualizacao(val);
			modificado = true;
		}
	}

	@Override
	public void setDataVencimentoLote(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataVencimentoLote(), val)) {
			super.setDataVencimentoLote(val);
			modificado = true;
		}
	}

	@Override
	public void setDataAtualizacao(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataAtualizacao(), val)) {
			super.setDataAtualizacao(val);
			modificado = true;
		}
	}

	@Override
	public void setQuantidadeFaturada(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadeFaturada(), val)) {
			super.setQuantidadeFaturada(val);
			modificado = true;
		}
	}

	@Override
	public void setPrecoFaturado(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPrecoFaturado(), val)) {
			super.setPrecoFaturado(val);
			modificado = true;
		}
	}

	@Override
	public void setPercentualRentabilidade(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercentualRentabilidade(), val)) {
			super.setPercentualRentabilidade(val);
			modificado = true;
		}
	}

	@Override
	public void setPrecoOriginal(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPrecoOriginal(), val)) {
			super.setPrecoOriginal(val);
			modificado = true;
		}
	}

	@Override
	public void setPrecoCusto(BigDecimal val) { 
		lazyLoad();
		if (!TypeComparator.iguais(super.getPrecoCusto(), val)) {
			super.setPrecoCusto(val);
			modificado = true;
		}
	}

	/**
	 * Stores the key for the NotaFiscal reference alone, without loading or marking the object as
	 * modified.
	 */
	public void setNotaFiscal(long idNotaFiscal) {
		this.idNotaFiscal = idNotaFiscal;
	}
		
	@Override
	public void setNotaFiscal(NotaFiscal val) {
		lazyLoad();
		// Same three-way comparison as the other reference setters, here against idNotaFiscal.
		if (!TypeComparator.iguais(super.getNotaFiscal(), val, idNotaFiscal)) {
			super.setNotaFiscal(val); 
			// Zeroing on null makes getIdNotaFiscal return 0 and keeps the old key away from the
			// field loader.
			if (val == null) {
				idNotaFiscal = 0;
			}
			modificado = true;
		}
	}

	/**
	 * Sets the origin note's key independently of idNotaFiscal, so one object can point at two
	 * different NotaFiscal rows.
	 */
	public void setNotaFiscalOrigem(long idNotaFiscalOrigem) {
		this.idNotaFiscalOrigem = idNotaFiscalOrigem;
	}
		
	@Override
	public void setNotaFiscalOrigem(NotaFiscal val) {
		lazyLoad();
		// Compared against idNotaFiscalOrigem and never against idNotaFiscal, so changing one note
		// leaves the other untouched.
		if (!TypeComparator.iguais(super.getNotaFiscalOrigem(), val, idNotaFiscalOrigem)) {
			super.setNotaFiscalOrigem(val); 
			if (val == null) {
				idNotaFiscalOrigem = 0;
			}
			modificado = true;
		}
	}

	/**
	 * Key-only setter, like the other overloads, with no effect on modificado.
	 */
	public void setPedido(long idPedido) {
		this.idPedido = idPedido;
	}
		
	@Override
	public void setPedido(Pedido val) {
		lazyLoad();
		// A non-null argument leaves idPedido as it was, so the stale key still sits in the field
		// even though getIdPedido reports the new object's PK.
		if (!TypeComparator.iguais(super.getPedido(), val, idPedido)) {
			super.setPedido(val); 
			if (val == null) {
				idPedido = 0;
			}
			modificado = true;
		}
	}

	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}
		
	@Override
	public void setProduto(Produto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
			super.setProduto(val); 
			if (val == null) {
				idProduto = 0;
			}
			modificado = true;
		}
	}

	public void setTipoNotaFiscal(long idTipoNotaFiscal) {
		this.idTipoNotaFiscal = idTipoNotaFiscal;
	}
		
	@Override
	public void setTipoNotaFiscal(TipoNotaFiscal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoNotaFiscal(), val, idTipoNotaFiscal)) {
			super.setTipoNotaFiscal(val); 
			if (val == null) {
				idTipoNotaFiscal = 0;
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
		if (!TypeComparator.iguais(super.getEmbalagem(), val, idEmbalagem)) {
			super.setEmbalagem(val); 
			if (val == null) {
				idEmbalagem = 0;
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
		if (!TypeComparator.iguais(super.getTipoPedido(), val, idTipoPedido)) {
			super.setTipoPedido(val); 
			if (val == null) {
				idTipoPedido = 0;
			}
			modificado = true;
		}
	}

	/**
	 * Key-only setter; the name is used as it stands in the superclass.
	 */
	public void setWAgrNotaFiscalProduto(long idWAgrNotaFiscalProduto) {
		this.idWAgrNotaFiscalProduto = idWAgrNotaFiscalProduto;
	}
		
	@Override
	public void setWAgrNotaFiscalProduto(WAgrNotaFiscalProduto val) {
		lazyLoad();
		// Follows the same compare, write, zero-on-null and flag sequence as the other reference
		// setters.
		if (!TypeComparator.iguais(super.getWAgrNotaFiscalProduto(), val, idWAgrNotaFiscalProduto)) {
			super.setWAgrNotaFiscalProduto(val); 
			if (val == null) {
				idWAgrNotaFiscalProduto = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setValorComissao(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorComissao(), val)) {
			super.setValorComissao(val);
			modificado = true;
		}
	}

	@Override
	public void setPercentualComissao(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercentualComissao(), val)) {
			super.setPercentualComissao(val);
			modificado = true;
		}
	}

	/**
	 * Key-only setter for the CFOP reference.
	 */
	public void setCfop(long idCfop) {
		this.idCfop = idCfop;
	}
		
	@Override
	public void setCfop(CFOP val) {
		lazyLoad();
		// Clearing the CFOP to null zeroes idCfop, so getIdCfop returns 0 afterwards.
		if (!TypeComparator.iguais(super.getCfop(), val, idCfop)) {
			super.setCfop(val); 
			if (val == null) {
				idCfop = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setQuantidadePendente(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadePendente(), val)) {
			super.setQuantidadePendente(val);
			modificado = true;
		}
	}

	@Override
	public void setValorTotalBruto(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorTotalBruto(), val)) {
			super.setValorTotalBruto(val);
			modificado = true;
		}
	}

	@Override
	public void setValorTotalLiquido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorTotalLiquido(), val)) {
			super.setValorTotalLiquido(val);
			modificado = true;
		}
	}

	@Override
	public void setValorIPI(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorIPI(), val)) {
			super.setValorIPI(val);
			modificado = true;
		}
	}

	@Override
	public void setValorICMS(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorICMS(), val)) {
			super.setValorICMS(val);
			modificado = true;
		}
	}

	@Override
	public void setValorCSLL(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorCSLL(), val)) {
			super.setValorCSLL(val);
			modificado = true;
		}
	}

	@Override
	public void setValorDespesaAcessoria(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorDespesaAcessoria(), val)) {
			super.setValorDespesaAcessoria(val);
			modificado = true;
		}
	}

	@Override
	public void setValorISS(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorISS(), val)) {
			super.setValorISS(val);
			modificado = true;
		}
	}

	@Override
	public void setValorFrete(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorFrete(), val)) {
			super.setValorFrete(val);
			modificado = true;
		}
	}

	@Override
	public void setValorINSSRetido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorINSSRetido(), val)) {
			super.setValorINSSRetido(val);
			modificado = true;
		}
	}

	@Override
	public void setValorIRRF(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorIRRF(), val)) {
			super.setValorIRRF(val);
			modificado = true;
		}
	}

	@Override
	public void setValorCOFINS(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorCOFINS(), val)) {
			super.setValorCOFINS(val);
			modificado = true;
		}
	}

	@Override
	public void setValorPIS(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorPIS(), val)) {
			super.setValorPIS(val);
			modificado = true;
		}
	}

	@Override
	public void setValorFunRural(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorFunRural(), val)) {
			super.setValorFunRural(val);
			modificado = true;
		}
	}

	@Override
	public void setValorST(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorST(), val)) {
			super.setValorST(val);
			modificado = true;
		}
	}

	@Override
	public void setAliquotaIPI(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAliquotaIPI(), val)) {
			super.setAliquotaIPI(val);
			modificado = true;
		}
	}

	@Override
	public void setAliquotaICMS(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAliquotaICMS(), val)) {
			super.setAliquotaICMS(val);
			modificado = true;
		}
	}

	@Override
	public void setAliquotaCOFINS(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAliquotaCOFINS(), val)) {
			super.setAliquotaCOFINS(val);
			modificado = true;
		}
	}

	@Override
	public void setAliquotaCSLL(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAliquotaCSLL(), val)) {
			super.setAliquotaCSLL(val);
			modificado = true;
		}
	}

	@Override
	public void setAliquotaPIS(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAliquotaPIS(), val)) {
			super.setAliquotaPIS(val);
			modificado = true;
		}
	}

	@Override
	public void setAliquotaFunRural(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAliquotaFunRural(), val)) {
			super.setAliquotaFunRural(val);
			modificado = true;
		}
	}

	@Override
	public void setAliquotaINSS(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAliquotaINSS(), val)) {
			super.setAliquotaINSS(val);
			modificado = true;
		}
	}

	@Override
	public void setAliquotaISS(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAliquotaISS(), val)) {
			super.setAliquotaISS(val);
			modificado = true;
		}
	}

	@Override
	public void setAliquotaICMSSOL(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAliquotaICMSSOL(), val)) {
			super.setAliquotaICMSSOL(val);
			modificado = true;
		}
	}

	@Override
	public void setAliquotaST(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAliquotaST(), val)) {
			super.setAliquotaST(val);
			modificado = true;
		}
	}

	@Override
	public void setBaseRetencaoICMS(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getBaseRetencaoICMS(), val)) {
			super.setBaseRetencaoICMS(val);
			modificado = true;
		}
	}

	@Override
	public void setBaseICMS(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getBaseICMS(), val)) {
			super.setBaseICMS(val);
			modificado = true;
		}
	}

	@Override
	public void setBaseICMSST(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getBaseICMSST(), val)) {
			super.setBaseICMSST(val);
			modificado = true;
		}
	}

	@Override
	public void setBaseIPI(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getBaseIPI(), val)) {
			super.setBaseIPI(val);
			modificado = true;
		}
	}

	@Override
	public void setBaseISS(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getBaseISS(), val)) {
			super.setBaseISS(val);
			modificado = true;
		}
	}

	@Override
	public void setBaseCOFINS(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getBaseCOFINS(), val)) {
			super.setBaseCOFINS(val);
			modificado = true;
		}
	}

	@Override
	public void setBaseCSLL(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getBaseCSLL(), val)) {
			super.setBaseCSLL(val);
			modificado = true;
		}
	}

	@Override
	public void setBasePIS(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getBasePIS(), val)) {
			super.setBasePIS(val);
			modificado = true;
		}
	}

	@Override
	public void setBaseFunRural(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getBaseFunRural(), val)) {
			super.setBaseFunRural(val);
			modificado = true;
		}
	}

	@Override
	public void setDescontoZonaFranca(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescontoZonaFranca(), val)) {
			super.setDescontoZonaFranca(val);
			modificado = true;
		}
	}

	@Override
	public void setPesoLiquido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPesoLiquido(), val)) {
			super.setPesoLiquido(val);
			modificado = true;
		}
	}

	@Override
	public void setPesoBruto(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPesoBruto(), val)) {
			super.setPesoBruto(val);
			modificado = true;
		}
	}

	@Override
	public void setPrazoMedio(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPrazoMedio(), val)) {
			super.setPrazoMedio(val);
			modificado = true;
		}
	}
	
	/**
	 * getCodigoERP is not overridden here, so reading the value does not trigger lazyLoad; only
	 * this setter does.
	 */
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	/**
	 * The value is a primitive long, so there is no null case; with a stored 3, passing 3 changes
	 * nothing and passing 4 writes 4 and sets modificado. getWsVersao is not overridden here and
	 * does not load.
	 */
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	/**
	 * getPrecoTotalFaturado is not overridden here, so a read made before any loading accessor
	 * returns the inherited value as it was before the load.
	 */
	@Override
	public void setPrecoTotalFaturado(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPrecoTotalFaturado(), val)) {
			super.setPrecoTotalFaturado(val);
			modificado = true;
		}
	}
	
	/**
	 * Never calls the field loader, so it gives the key without fetching the entity: a held object
	 * with PK 12 and a stored id of 7 yields 12, no object and id 7 yields 7, and neither yields
	 * 0.
	 */
	public long getIdCentroCusto() {
		lazyLoad();
		CentroCusto entity = super.getCentroCusto();
		return (entity == null) ? (idCentroCusto) : (entity.getPK()); 
	}
	
	/**
	 * Passes the held object, which may be null, and the stored key to the field loader, then
	 * keeps whatever the loader returns, so later calls pass that object in.
	 */
	@Override 
	public CentroCusto getCentroCusto() {
		lazyLoad();
		CentroCusto field = super.getCentroCusto(); 
		field = (CentroCusto)lfl.loadLazyField(field, idCentroCusto, CentroCusto.class); 
		// Writes through super, which skips this class's comparison, so resolving the reference
		// never sets modificado.
		super.setCentroCusto(field); 
		return field;
	}

	/**
	 * Returns the key of the note reference, preferring the loaded object's PK over idNotaFiscal.
	 */
	public long getIdNotaFiscal() {
		lazyLoad();
		NotaFiscal entity = super.getNotaFiscal();
		return (entity == null) ? (idNotaFiscal) : (entity.getPK()); 
	}
	
	@Override 
	public NotaFiscal getNotaFiscal() {
		lazyLoad();
		NotaFiscal field = super.getNotaFiscal(); 
		field = (NotaFiscal)lfl.loadLazyField(field, idNotaFiscal, NotaFiscal.class); 
		// Stored through super so that loading the note leaves the change flag untouched.
		super.setNotaFiscal(field); 
		return field;
	}

	/**
	 * Resolves only the origin note's key, which is separate from getIdNotaFiscal.
	 */
	public long getIdNotaFiscalOrigem() {
		lazyLoad();
		NotaFiscal entity = super.getNotaFiscalOrigem();
		return (entity == null) ? (idNotaFiscalOrigem) : (entity.getPK()); 
	}
	
	/**
	 * Asks for NotaFiscal.class just as getNotaFiscal does, and only idNotaFiscalOrigem sets the
	 * two lookups apart.
	 */
	@Override 
	public NotaFiscal getNotaFiscalOrigem() {
		lazyLoad();
		NotaFiscal field = super.getNotaFiscalOrigem(); 
		field = (NotaFiscal)lfl.loadLazyField(field, idNotaFiscalOrigem, NotaFiscal.class); 
		super.setNotaFiscalOrigem(field); 
		return field;
	}

	/**
	 * Returns the held Pedido's PK when an object is present, which can differ from idPedido after
	 * an object setter call.
	 */
	public long getIdPedido() {
		lazyLoad();
		Pedido entity = super.getPedido();
		return (entity == null) ? (idPedido) : (entity.getPK()); 
	}
	
	@Override 
	public Pedido getPedido() {
		lazyLoad();
		Pedido field = super.getPedido(); 
		field = (Pedido)lfl.loadLazyField(field, idPedido, Pedido.class); 
		// Keeps the loader's result, which may be null, as the held Pedido without marking a
		// change.
		super.setPedido(field); 
		return field;
	}

	/**
	 * Key lookup that never calls the field loader.
	 */
	public long getIdProduto() {
		lazyLoad();
		Produto entity = super.getProduto();
		return (entity == null) ? (idProduto) : (entity.getPK()); 
	}
	
	@Override 
	public Produto getProduto() {
		lazyLoad();
		Produto field = super.getProduto(); 
		field = (Produto)lfl.loadLazyField(field, idProduto, Produto.class); 
		super.setProduto(field); 
		return field;
	}

	/**
	 * Same object-first key rule as the other id getters.
	 */
	public long getIdTipoNotaFiscal() {
		lazyLoad();
		TipoNotaFiscal entity = super.getTipoNotaFiscal();
		return (entity == null) ? (idTipoNotaFiscal) : (entity.getPK()); 
	}
	
	@Override 
	public TipoNotaFiscal getTipoNotaFiscal() {
		lazyLoad();
		TipoNotaFiscal field = super.getTipoNotaFiscal(); 
		field = (TipoNotaFiscal)lfl.loadLazyField(field, idTipoNotaFiscal, TipoNotaFiscal.class); 
		super.setTipoNotaFiscal(field); 
		return field;
	}

	/**
	 * Same object-first key rule, for the packaging reference.
	 */
	public long getIdEmbalagem() {
		lazyLoad();
		Embalagem entity = super.getEmbalagem();
		return (entity == null) ? (idEmbalagem) : (entity.getPK()); 
	}
	
	@Override 
	public Embalagem getEmbalagem() {
		lazyLoad();
		Embalagem field = super.getEmbalagem(); 
		field = (Embalagem)lfl.loadLazyField(field, idEmbalagem, Embalagem.class); 
		super.setEmbalagem(field); 
		return field;
	}

	/**
	 * Returns the key of the order-type reference without fetching it.
	 */
	public long getIdTipoPedido() {
		lazyLoad();
		TipoPedido entity = super.getTipoPedido();
		return (entity == null) ? (idTipoPedido) : (entity.getPK()); 
	}
	
	@Override 
	public TipoPedido getTipoPedido() {
		lazyLoad();
		TipoPedido field = super.getTipoPedido(); 
		field = (TipoPedido)lfl.loadLazyField(field, idTipoPedido, TipoPedido.class); 
		super.setTipoPedido(field); 
		return field;
	}

	/**
	 * Reads the object's PK when one is held, otherwise the stored key.
	 */
	public long getIdWAgrNotaFiscalProduto() {
		lazyLoad();
		WAgrNotaFiscalProduto entity = super.getWAgrNotaFiscalProduto();
		return (entity == null) ? (idWAgrNotaFiscalProduto) : (entity.getPK()); 
	}
	
	@Override 
	public WAgrNotaFiscalProduto getWAgrNotaFiscalProduto() {
		lazyLoad();
		WAgrNotaFiscalProduto field = super.getWAgrNotaFiscalProduto(); 
		// Loaded by class and key like the other references; the result replaces the held object
		// without setting modificado.
		field = (WAgrNotaFiscalProduto)lfl.loadLazyField(field, idWAgrNotaFiscalProduto, WAgrNotaFiscalProduto.class); 
		super.setWAgrNotaFiscalProduto(field); 
		return field;
	}

	/**
	 * Returns the CFOP key without calling the field loader.
	 */
	public long getIdCfop() {
		lazyLoad();
		CFOP entity = super.getCfop();
		return (entity == null) ? (idCfop) : (entity.getPK()); 
	}
	
	@Override 
	public CFOP getCfop() {
		lazyLoad();
		CFOP field = super.getCfop(); 
		// Requires lfl to be set; on a null loader this line throws before anything is stored.
		field = (CFOP)lfl.loadLazyField(field, idCfop, CFOP.class); 
		super.setCfop(field); 
		return field;
	}
	
	/**
	 * Plain getters such as this one load the inherited fields and then return them, with no field
	 * loader involved.
	 */
	@Override 
	public String getObservacao() { 
		lazyLoad();
		return super.getObservacao(); 
	}

	@Override 
	public String getLote() { 
		lazyLoad();
		return super.getLote(); 
	}

	@Override 
	public String getHoraAtualizacao() { 
		lazyLoad();
		return super.getHoraAtualizacao(); 
	}

	@Override 
	public Date getDataVencimentoLote() { 
		lazyLoad();
		return super.getDataVencimentoLote(); 
	}

	@Override 
	public Date getDataAtualizacao() { 
		lazyLoad();
		return super.getDataAtualizacao(); 
	}

	@Override 
	public BigDecimal getQuantidadeFaturada() { 
		lazyLoad();
		return super.getQuantidadeFaturada(); 
	}

	@Override 
	public BigDecimal getPrecoFaturado() { 
		lazyLoad();
		return super.getPrecoFaturado(); 
	}

	@Override 
	public BigDecimal getPercentualRentabilidade() { 
		lazyLoad();
		return super.getPercentualRentabilidade(); 
	}

	@Override 
	public BigDecimal getPrecoOriginal() { 
		lazyLoad();
		return super.getPrecoOriginal(); 
	}

	@Override 
	public BigDecimal getPrecoCusto() { 
		lazyLoad();
		return super.getPrecoCusto(); 
	}

	/**
	 * The list is returned from the superclass as is, and there is no setter override for it here,
	 * so changes to its contents do not pass through this class and do not set modificado.
	 */
	@SuppressWarnings("rawtypes")
	@Override 
	public List getControleFlexMovimentoList() { 
		lazyLoad();
		return super.getControleFlexMovimentoList(); 
	}

	/**
	 * Loads the fields before returning the commission value.
	 */
	@Override 
	public BigDecimal getValorComissao() { 
		lazyLoad();
		return super.getValorComissao(); 
	}

	@Override 
	public BigDecimal getPercentualComissao() { 
		lazyLoad();
		return super.getPercentualComissao(); 
	}

	@Override 
	public BigDecimal getQuantidadePendente() { 
		lazyLoad();
		return super.getQuantidadePendente(); 
	}

	@Override 
	public BigDecimal getValorTotalBruto() { 
		lazyLoad();
		return super.getValorTotalBruto(); 
	}

	@Override 
	public BigDecimal getValorTotalLiquido() { 
		lazyLoad();
		return super.getValorTotalLiquido(); 
	}

	@Override 
	public BigDecimal getValorIPI() { 
		lazyLoad();
		return super.getValorIPI(); 
	}

	@Override 
	public BigDecimal getValorICMS() { 
		lazyLoad();
		return super.getValorICMS(); 
	}

	@Override 
	public BigDecimal getValorCSLL() { 
		lazyLoad();
		return super.getValorCSLL(); 
	}

	@Override 
	public BigDecimal getValorDespesaAcessoria() { 
		lazyLoad();
		return super.getValorDespesaAcessoria(); 
	}

	@Override 
	public BigDecimal getValorISS() { 
		lazyLoad();
		return super.getValorISS(); 
	}

	@Override 
	public BigDecimal getValorFrete() { 
		lazyLoad();
		return super.getValorFrete(); 
	}

	/**
	 * Loads before the read, like every overridden getter in this class.
	 */
	@Override 
	public BigDecimal getValorINSSRetido() { 
		lazyLoad();
		return super.getValorINSSRetido(); 
	}

	@Override 
	public BigDecimal getValorIRRF() { 
		lazyLoad();
		return super.getValorIRRF(); 
	}

	@Override 
	public BigDecimal getValorCOFINS() { 
		lazyLoad();
		return super.getValorCOFINS(); 
	}

	@Override 
	public BigDecimal getValorPIS() { 
		lazyLoad();
		return super.getValorPIS(); 
	}

	@Override 
	public BigDecimal getValorFunRural() { 
		lazyLoad();
		return super.getValorFunRural(); 
	}

	@Override 
	public BigDecimal getValorST() { 
		lazyLoad();
		return super.getValorST(); 
	}

	/**
	 * Tax rate getters such as this one load first and then return the inherited value.
	 */
	@Override 
	public BigDecimal getAliquotaIPI() { 
		lazyLoad();
		return super.getAliquotaIPI(); 
	}

	@Override 
	public BigDecimal getAliquotaICMS() { 
		lazyLoad();
		return super.getAliquotaICMS(); 
	}

	@Override 
	public BigDecimal getAliquotaCOFINS() { 
		lazyLoad();
		return super.getAliquotaCOFINS(); 
	}

	@Override 
	public BigDecimal getAliquotaCSLL() { 
		lazyLoad();
		return super.getAliquotaCSLL(); 
	}

	@Override 
	public BigDecimal getAliquotaPIS() { 
		lazyLoad();
		return super.getAliquotaPIS(); 
	}

	@Override 
	public BigDecimal getAliquotaFunRural() { 
		lazyLoad();
		return super.getAliquotaFunRural(); 
	}

	@Override 
	public BigDecimal getAliquotaINSS() { 
		lazyLoad();
		return super.getAliquotaINSS(); 
	}

	@Override 
	public BigDecimal getAliquotaISS() { 
		lazyLoad();
		return super.getAliquotaISS(); 
	}

	@Override 
	public BigDecimal getAliquotaICMSSOL() { 
		lazyLoad();
		return super.getAliquotaICMSSOL(); 
	}

	@Override 
	public BigDecimal getAliquotaST() { 
		lazyLoad();
		return super.getAliquotaST(); 
	}

	/**
	 * Loads before returning the ICMS retention base.
	 */
	@Override 
	public BigDecimal getBaseRetencaoICMS() { 
		lazyLoad();
		return super.getBaseRetencaoICMS(); 
	}

	@Override 
	public BigDecimal getBaseICMS() { 
		lazyLoad();
		return super.getBaseICMS(); 
	}

	@Override 
	public BigDecimal getBaseICMSST() { 
		lazyLoad();
		return super.getBaseICMSST(); 
	}

	@Override 
	public BigDecimal getBaseIPI() { 
		lazyLoad();
		return super.getBaseIPI(); 
	}

	@Override 
	public BigDecimal getBaseISS() { 
		lazyLoad();
		return super.getBaseISS(); 
	}

	@Override 
	public BigDecimal getBaseCOFINS() { 
		lazyLoad();
		return super.getBaseCOFINS(); 
	}

	@Override 
	public BigDecimal getBaseCSLL() { 
		lazyLoad();
		return super.getBaseCSLL(); 
	}

	@Override 
	public BigDecimal getBasePIS() { 
		lazyLoad();
		return super.getBasePIS(); 
	}

	@Override 
	public BigDecimal getBaseFunRural() { 
		lazyLoad();
		return super.getBaseFunRural(); 
	}

	/**
	 * Loads before returning the discount value.
	 */
	@Override 
	public BigDecimal getDescontoZonaFranca() { 
		lazyLoad();
		return super.getDescontoZonaFranca(); 
	}

	@Override 
	public BigDecimal getPesoLiquido() { 
		lazyLoad();
		return super.getPesoLiquido(); 
	}

	@Override 
	public BigDecimal getPesoBruto() { 
		lazyLoad();
		return super.getPesoBruto(); 
	}

	/**
	 * Loads before returning the value, so it never shows a field that has not been loaded yet.
	 */
	@Override 
	public BigDecimal getPrazoMedio() { 
		lazyLoad();
		return super.getPrazoMedio(); 
	}

}
