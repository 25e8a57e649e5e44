/*
 * Converts NotaFiscalProduto entities to and from the persistence layer's sequential entity
 * stream. The entity can be a fully loaded object or a NotaFiscalProdutoLazy that holds only the
 * ids of the entities it refers to. createInstance and createLazyInstance make the empty object
 * with its key, then read and readOthers fill it, and write emits the same fields in the same
 * order. Reader and writer calls carry no field name, so a value is known only by its position:
 * readOthers, write and getFields must keep one shared order. References to other entities are
 * stored as long ids, with 0 written when a loaded entity has no reference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.NotaFiscalProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.sim3g.entity.api.model.CentroCusto;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrNotaFiscalProduto;

/**
 * Classe responsável por mapear as informações da entidade corresponentes ao tipo persistente
 * NotaFiscalProduto e por isso ela deve ser usada SEMPRE que for necessário ter acesso aos objetos
 * persistidos do tipo em questão.
 *
 */
public class NotaFiscalProdutoMapper implements IMapper {

	/**
	 * Builds the fully loaded form; readOthers later fills its references with objects rather than
	 * bare ids.
	 */
	public IPrimaryKey createInstance(final long pk) {
		IPrimaryKey ipk = new NotaFiscalProduto();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Builds the lazy form, whose reference setters take long ids; readOthers and write choose
	 * their branch from this type.
	 */
	public ILazy createLazyInstance(final long pk) {
		final ILazy iLazy = new NotaFiscalProdutoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Only casts and returns the instance; nothing is read from the reader here, so readOthers
	 * consumes every stored value.
	 */
	public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {

		final NotaFiscalProduto entity = (NotaFiscalProduto) ipk;

		return entity;
	}

	/**
	 * Reads each stored value in the exact order that write emits them. Inserting, removing or
	 * reordering a field here without the same change in write and getFields shifts every later
	 * value onto the wrong setter. The ipk passed in fixes the reference style for the whole call,
	 * since every check below tests the same object.
	 */
	public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk)
			throws PersistenceException {

		final NotaFiscalProduto entity = (NotaFiscalProduto) ipk;

		// For a lazy instance only the stored id is read and kept; otherwise the reader is asked
		// for a CentroCusto object through readObject.
		if (ipk instanceof ILazy) {
			((NotaFiscalProdutoLazy) entity).setCentroCusto(reader.readLong());
		} else {
			entity.setCentroCusto(
					(CentroCusto) reader.readObject(CentroCusto.class));
		}

		entity.setObservacao(reader.readString());

		entity.setLote(reader.readString());

		entity.setHoraAtualizacao(reader.readString());

		// Dates go through readDate to match writeDate in write; changing a field's type on one
		// side needs the same change on the other.
		entity.setDataVencimentoLote(reader.readDate());

		entity.setDataAtualizacao(reader.readDate());

		entity.setQuantidadeFaturada(reader.readBigDecimal());

		entity.setPrecoFaturado(reader.readBigDecimal());

		entity.setPercentualRentabilidade(reader.readBigDecimal());

		entity.setPrecoOriginal(reader.readBigDecimal());

		entity.setPrecoCusto(reader.readBigDecimal());

		if (ipk instanceof ILazy) {
			((NotaFiscalProdutoLazy) entity).setNotaFiscal(reader.readLong());
		} else {
			entity.setNotaFiscal(
					(NotaFiscal) reader.readObject(NotaFiscal.class));
		}

		// The origin note is stored as a second NotaFiscal id, directly after notaFiscal, and only
		// its slot tells the two apart.
		if (ipk instanceof ILazy) {
			((NotaFiscalProdutoLazy) entity).setNotaFiscalOrigem(reader.readLong());
		} else {
			entity.setNotaFiscalOrigem(
					(NotaFiscal) reader.readObject(NotaFiscal.class));
		}

		if (ipk instanceof ILazy) {
			((NotaFiscalProdutoLazy) entity).setPedido(reader.readLong());
		} else {
			entity.setPedido(
					(Pedido) reader.readObject(Pedido.class));
		}

		if (ipk instanceof ILazy) {
			((NotaFiscalProdutoLazy) entity).setProduto(reader.readLong());
		} else {
			entity.setProduto(
					(Produto) reader.readObject(Produto.class));
		}

		if (ipk instanceof ILazy) {
			((NotaFiscalProdutoLazy) entity).setTipoNotaFiscal(reader.readLong());
		} else {
			entity.setTipoNotaFiscal(
					(TipoNotaFiscal) reader.readObject(TipoNotaFiscal.class));
		}

		if (ipk instanceof ILazy) {
			((NotaFiscalProdutoLazy) entity).setEmbalagem(reader.readLong());
		} else {
			entity.setEmbalagem(
					(Embalagem) reader.readObject(Embalagem.class));
		}

		if (ipk instanceof ILazy) {
			((NotaFiscalProdutoLazy) entity).setTipoPedido(reader.readLong());
		} else {
			entity.setTipoPedido(
					(TipoPedido) reader.readObject(TipoPedido.class));
		}

		if (ipk instanceof ILazy) {
			((NotaFiscalProdutoLazy) entity).setWAgrNotaFiscalProduto(reader.readLong());
		} else {
			entity.setWAgrNotaFiscalProduto(
					(WAgrNotaFiscalProduto) reader.readObject(WAgrNotaFiscalProduto.class));
		}

		// The movement list is read with this entity and the field name "notaFiscalProduto". It
		// has no lazy branch, so both forms read it the same way, and it sits between the
		// WAgrNotaFiscalProduto reference and valorComissao, as in write.
		entity.setControleFlexMovimentoList(
				reader.readOneToManyList(ipk, ControleFlexMovimento.class, "notaFiscalProduto"));

		entity.setValorComissao(reader.readBigDecimal());

		entity.setPercentualComissao(reader.readBigDecimal());

		// cfop is the last reference in the stream and follows the same lazy-id or object rule as
		// the ones above.
		if (ipk instanceof ILazy) {
			((NotaFiscalProdutoLazy) entity).setCfop(reader.readLong());
		} else {
			entity.setCfop(
					(CFOP) reader.readObject(CFOP.class));
		}

		// From here to prazoMedio every value is a BigDecimal: the tax values first, then the
		// rates, then the bases, in the same order as write.
		entity.setQuantidadePendente(reader.readBigDecimal());

		entity.setValorTotalBruto(reader.readBigDecimal());

		entity.setValorTotalLiquido(reader.readBigDecimal());

		entity.setValorIPI(reader.readBigDecimal());

		entity.setValorICMS(reader.readBigDecimal());

		entity.setValorCSLL(reader.readBigDecimal());

		entity.setValorDespesaAcessoria(reader.readBigDecimal());

		entity.setValorISS(reader.readBigDecimal());

		entity.setValorFrete(reader.readBigDecimal());

		entity.setValorINSSRetido(reader.readBigDecimal());

		entity.setValorIRRF(reader.readBigDecimal());

		entity.setValorCOFINS(reader.readBigDecimal());

		entity.setValorPIS(reader.readBigDecimal());

		entity.setValorFunRural(reader.readBigDecimal());

		entity.setValorST(reader.readBigDecimal());

		entity.setAliquotaIPI(reader.readBigDecimal());

		entity.setAliquotaICMS(reader.readBigDecimal());

		entity.setAliquotaCOFINS(reader.readBigDecimal());

		entity.setAliquotaCSLL(reader.readBigDecimal());

		entity.setAliquotaPIS(reader.readBigDecimal());

		entity.setAliquotaFunRural(reader.readBigDecimal());

		entity.setAliquotaINSS(reader.readBigDecimal());

		entity.setAliquotaISS(reader.readBigDecimal());

		entity.setAliquotaICMSSOL(reader.readBigDecimal());

		entity.setAliquotaST(reader.readBigDecimal());

		entity.setBaseRetencaoICMS(reader.readBigDecimal());

		entity.setBaseICMS(reader.readBigDecimal());

		entity.setBaseICMSST(reader.readBigDecimal());

		entity.setBaseIPI(reader.readBigDecimal());

		entity.setBaseISS(reader.readBigDecimal());

		entity.setBaseCOFINS(reader.readBigDecimal());

		entity.setBaseCSLL(reader.readBigDecimal());

		entity.setBasePIS(reader.readBigDecimal());

		entity.setBaseFunRural(reader.readBigDecimal());

		entity.setDescontoZonaFranca(reader.readBigDecimal());

		entity.setPesoLiquido(reader.readBigDecimal());

		entity.setPesoBruto(reader.readBigDecimal());

		entity.setPrazoMedio(reader.readBigDecimal());

		// Returns the same object it was given, now filled, so the caller may use either
		// reference.
		return entity;
	}

	/**
	 * Lists the stored field names in the order readOthers and write process them; when the layout
	 * changes, all three must change together.
	 */
	public String[] getFields() throws PersistenceException {

		return new String[] { 
					 "centroCusto", "observacao", "lote",
					"horaAtualizacao", "dataVencimentoLote", 
					"dataAtualizacao", "quantidadeFaturada", 
					"precoFaturado", "percentualRentabilidade", 
					"precoOriginal", "precoCusto", 
					"notaFiscal", "notaFiscalOrigem", 
					"pedido", "produto", 
					"tipoNotaFiscal", "embalagem", 
					"tipoPedido", "WAgrNotaFiscalProduto", 
					"controleFlexMovimentoList", "valorComissao", 
					"percentualComissao", "cfop", 
					"quantidadePendente", "valorTotalBruto", 
					"valorTotalLiquido", "valorIPI", 
					"valorICMS", "valorCSLL", 
					"valorDespesaAcessoria", "valorISS", 
					"valorFrete", "valorINSSRetido", 
					"valorIRRF", "valorCOFINS", 
					"valorPIS", "valorFunRural", 
					"valorST", "aliquotaIPI", 
					"aliquotaICMS", "aliquotaCOFINS", 
					"aliquotaCSLL", "aliquotaPIS", 
					"aliquotaFunRural", "aliquotaINSS", 
					"aliquotaISS", "aliquotaICMSSOL", 
					"aliquotaST", "baseRetencaoICMS", 
					"baseICMS", "baseICMSST", 
					"baseIPI", "baseISS", 
					"baseCOFINS", "baseCSLL", 
					"basePIS", "baseFunRural", 
					"descontoZonaFranca", "pesoLiquido", 
					"pesoBruto", "prazoMedio"
		};
	}

	/**
	 * Uses the same names and order as getFields but leaves out controleFlexMovimentoList, so
	 * every name after WAgrNotaFiscalProduto sits one position earlier than in getFields.
	 */
	public String[] getIndexes() {
		return new String[] { 
					 "centroCusto", "observacao", "lote",
					"horaAtualizacao", "dataVencimentoLote", 
					"dataAtualizacao", "quantidadeFaturada", 
					"precoFaturado", "percentualRentabilidade", 
					"precoOriginal", "precoCusto", 
					"notaFiscal", "notaFiscalOrigem", 
					"pedido", "produto", 
					"tipoNotaFiscal", "embalagem", 
					"tipoPedido", "WAgrNotaFiscalProduto", 
					"valorComissao", "percentualComissao", 
					"cfop", "quantidadePendente", 
					"valorTotalBruto", "valorTotalLiquido", 
					"valorIPI", "valorICMS", 
					"valorCSLL", "valorDespesaAcessoria", 
					"valorISS", "valorFrete", 
					"valorINSSRetido", "valorIRRF", 
					"valorCOFINS", "valorPIS", 
					"valorFunRural", "valorST", 
					"aliquotaIPI", "aliquotaICMS", 
					"aliquotaCOFINS", "aliquotaCSLL", 
					"aliquotaPIS", "aliquotaFunRural", 
					"aliquotaINSS", "aliquotaISS", 
					"aliquotaICMSSOL", "aliquotaST", 
					"baseRetencaoICMS", "baseICMS", 
					"baseICMSST", "baseIPI", 
					"baseISS", "baseCOFINS", 
					"baseCSLL", "basePIS", 
					"baseFunRural", "descontoZonaFranca", 
					"pesoLiquido", "pesoBruto", 
					"prazoMedio"
		};
	}

	/**
	 * Emits the values readOthers expects, one by one and in the same order. The scalar getters
	 * are passed straight to the writer without null checks here, so the writer decides how null
	 * strings, dates and decimals are stored.
	 */
	public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {

		final NotaFiscalProduto entity = (NotaFiscalProduto) ipk;

		// A lazy entity already holds the id, so that id is written as is without loading the
		// CentroCusto.
		if (entity instanceof NotaFiscalProdutoLazy) {
			writer.writeLong(CentroCusto.class,
				((NotaFiscalProdutoLazy)entity).getIdCentroCusto());
		} else {
			// A loaded entity writes the id of the referenced object, or 0 when the reference is
			// null; for example a CentroCusto with id 42 is written as 42 and a missing one as 0.
			// Every reference below follows the same rule.
			writer.writeLong(CentroCusto.class, 
					entity.getCentroCusto() != null ? entity.getCentroCusto().getIdCentroCusto() : 0);
		}

		writer.writeString(entity.getObservacao());

		writer.writeString(entity.getLote());

		writer.writeString(entity.getHoraAtualizacao());

		writer.writeDate(entity.getDataVencimentoLote());

		writer.writeDate(entity.getDataAtualizacao());

		writer.writeBigDecimal(entity.getQuantidadeFaturada());

		writer.writeBigDecimal(entity.getPrecoFaturado());

		writer.writeBigDecimal(entity.getPercentualRentabilidade());

		writer.writeBigDecimal(entity.getPrecoOriginal());

		writer.writeBigDecimal(entity.getPrecoCusto());

		if (entity instanceof NotaFiscalProdutoLazy) {
			writer.writeLong(NotaFiscal.class,
					((NotaFiscalProdutoLazy)entity).getIdNotaFiscal());
		} else {
			writer.writeLong(NotaFiscal.class, 
					entity.getNotaFiscal() != null ? entity.getNotaFiscal().getIdNotaFiscal() : 0);
		}

		// Written under NotaFiscal.class like notaFiscal because the origin note is itself a
		// NotaFiscal; the order of these two calls is all that separates them in the stream.
		if (entity instanceof NotaFiscalProdutoLazy) {
			writer.writeLong(NotaFiscal.class,
					((NotaFiscalProdutoLazy)entity).getIdNotaFiscalOrigem());
		} else {
			writer.writeLong(NotaFiscal.class, 
					entity.getNotaFiscalOrigem() != null ? entity.getNotaFiscalOrigem().getIdNotaFiscal() : 0);
		}

		if (entity instanceof NotaFiscalProdutoLazy) {
			writer.writeLong(Pedido.class,
					((NotaFiscalProdutoLazy)entity).getIdPedido());
		} else {
			writer.writeLong(Pedido.class, 
					entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0);
		}

		if (entity instanceof NotaFiscalProdutoLazy) {
			writer.writeLong(Produto.class,
					((NotaFiscalProdutoLazy)entity).getIdProduto());
		} else {
			writer.writeLong(Produto.class, 
					entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
		}

		if (entity instanceof NotaFiscalProdutoLazy) {
			writer.writeLong(TipoNotaFiscal.class,
					((NotaFiscalProdutoLazy)entity).getIdTipoNotaFiscal());
		} else {
			writer.writeLong(TipoNotaFiscal.class, 
					entity.getTipoNotaFiscal() != null ? entity.getTipoNotaFiscal().getIdTipoNotaFiscal() : 0);
		}

		if (entity instanceof NotaFiscalProdutoLazy) {
			writer.writeLong(Embalagem.class,
					((NotaFiscalProdutoLazy)entity).getIdEmbalagem());
		} else {
			writer.writeLong(Embalagem.class, 
					entity.getEmbalagem() != null ? entity.getEmbalagem().getIdEmbalagem() : 0);
		}

		if (entity instanceof NotaFiscalProdutoLazy) {
			writer.writeLong(TipoPedido.class,
					((NotaFiscalProdutoLazy)entity).getIdTipoPedido());
		} else {
			writer.writeLong(TipoPedido.class, 
					entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : 0);
		}

		if (entity instanceof NotaFiscalProdutoLazy) {
			writer.writeLong(WAgrNotaFiscalProduto.class,
					((NotaFiscalProdutoLazy)entity).getIdWAgrNotaFiscalProduto());
		} else {
			writer.writeLong(WAgrNotaFiscalProduto.class, 
					entity.getWAgrNotaFiscalProduto() != null ? entity.getWAgrNotaFiscalProduto().getIdWAgrNotaFiscalProduto() : 0);
		}

		// The movement list takes the writer's one-to-many path with the owning entity and the
		// "notaFiscalProduto" field name, the same arguments readOthers uses to read it back.
		writer.writeOneToManyList(ipk, entity.getControleFlexMovimentoList(), ControleFlexMovimento.class, "notaFiscalProduto");

		writer.writeBigDecimal(entity.getValorComissao());

		writer.writeBigDecimal(entity.getPercentualComissao());

		if (entity instanceof NotaFiscalProdutoLazy) {
			writer.writeLong(CFOP.class,
					((NotaFiscalProdutoLazy)entity).getIdCfop());
		} else {
			// The lazy getter is getIdCfop while the CFOP entity exposes getIdCFOP; both fill the
			// same CFOP slot.
			writer.writeLong(CFOP.class, 
					entity.getCfop() != null ? entity.getCfop().getIdCFOP() : 0);
		}

		writer.writeBigDecimal(entity.getQuantidadePendente());

		writer.writeBigDecimal(entity.getValorTotalBruto());

		writer.writeBigDecimal(entity.getValorTotalLiquido());

		writer.writeBigDecimal(entity.getValorIPI());

		writer.writeBigDecimal(entity.getValorICMS());

		writer.writeBigDecimal(entity.getValorCSLL());

		writer.writeBigDecimal(entity.getValorDespesaAcessoria());

		writer.writeBigDecimal(entity.getValorISS());

		writer.writeBigDecimal(entity.getValorFrete());

		writer.writeBigDecimal(entity.getValorINSSRetido());

		writer.writeBigDecimal(entity.getValorIRRF());

		writer.writeBigDecimal(entity.getValorCOFINS());

		writer.writeBigDecimal(entity.getValorPIS());

		writer.writeBigDecimal(entity.getValorFunRural());

		writer.writeBigDecimal(entity.getValorST());

		writer.writeBigDecimal(entity.getAliquotaIPI());

		writer.writeBigDecimal(entity.getAliquotaICMS());

		writer.writeBigDecimal(entity.getAliquotaCOFINS());

		writer.writeBigDecimal(entity.getAliquotaCSLL());

		writer.writeBigDecimal(entity.getAliquotaPIS());

		writer.writeBigDecimal(entity.getAliquotaFunRural());

		writer.writeBigDecimal(entity.getAliquotaINSS());

		writer.writeBigDecimal(entity.getAliquotaISS());

		writer.writeBigDecimal(entity.getAliquotaICMSSOL());

		writer.writeBigDecimal(entity.getAliquotaST());

		writer.writeBigDecimal(entity.getBaseRetencaoICMS());

		writer.writeBigDecimal(entity.getBaseICMS());

		writer.writeBigDecimal(entity.getBaseICMSST());

		writer.writeBigDecimal(entity.getBaseIPI());

		writer.writeBigDecimal(entity.getBaseISS());

		writer.writeBigDecimal(entity.getBaseCOFINS());

		writer.writeBigDecimal(entity.getBaseCSLL());

		writer.writeBigDecimal(entity.getBasePIS());

		writer.writeBigDecimal(entity.getBaseFunRural());

		writer.writeBigDecimal(entity.getDescontoZonaFranca());

		writer.writeBigDecimal(entity.getPesoLiquido());

		writer.writeBigDecimal(entity.getPesoBruto());

		// prazoMedio is the last value in the stream; a new field appended after it must also be
		// appended at the end of readOthers and getFields.
		writer.writeBigDecimal(entity.getPrazoMedio());
	}

	/**
	 * Returns a fixed constant that none of the field lists feed into, so changing the layout
	 * leaves it unchanged unless it is edited by hand.
	 */
	public long getSignature() {
		return 2135807259L;
	}

	/**
	 * Returns null, so this mapper declares no parent entity; getParentFieldIndex returns 0
	 * alongside it.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
