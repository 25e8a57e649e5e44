/*
 * Serializes ImpostoProdutoUF entities, which hold five BigDecimal values, a few scalars and
 * eighteen references to other entities. write emits all twenty-seven values in getFields order
 * and stores each reference only as a long id. read consumes the five decimals and readOthers the
 * remaining twenty-two, so both must run in that order on the same reader. A lazy instance from
 * createLazyInstance keeps each reference as a raw id, while a plain instance from createInstance
 * gets each referenced object through reader.readObject; on write, a missing reference on a plain
 * entity becomes id 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ImpostoProdutoUFLazy;
import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Imposto;
import com.dorrotec.sim3g.entity.api.model.ImpostoProdutoUF;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

public class ImpostoProdutoUFMapper implements IMapper {
	
	/**
	 * Returns a plain ImpostoProdutoUF, so readOthers takes the readObject branch for every
	 * reference on it.
	 */
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ImpostoProdutoUF();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * ImpostoProdutoUFLazy is an ILazy, so readOthers stores bare reference ids on this instance
	 * instead of resolving objects.
	 */
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ImpostoProdutoUFLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes exactly the first five values that write emits, all BigDecimal, and leaves every
	 * reference untouched.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ImpostoProdutoUF entity = (ImpostoProdutoUF)ipk;
		entity.setValor( reader.readBigDecimal() );
		entity.setValorNormal( reader.readBigDecimal() );
		entity.setValorReducao( reader.readBigDecimal() );
		entity.setValorMargem( reader.readBigDecimal() );
		entity.setValorMargemReducao( reader.readBigDecimal() );
		return entity;
	}

	/**
	 * Continues where read stopped and takes the next twenty-two values in write's order: a byte,
	 * a string, seventeen references, a string, a byte and one final reference.
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ImpostoProdutoUF entity = (ImpostoProdutoUF)ipk;		
		entity.setIdnRegraEspecial( reader.readByte() );
		entity.setObservacao( reader.readString() );
		// For a lazy entity, readLong takes the id that write stored with writeLong and keeps it
		// without loading an Imposto; otherwise readObject is asked for an Imposto and the result
		// is set directly.
		if (ipk instanceof ILazy) {
			((ImpostoProdutoUFLazy)entity).setImposto( reader.readLong() );
		} else {
			entity.setImposto((Imposto)reader.readObject(Imposto.class));
		}
		// The same lazy-or-resolve choice repeats for every reference below, and each block must
		// stay in write's order because the reader is purely positional.
		if (ipk instanceof ILazy) {
			((ImpostoProdutoUFLazy)entity).setImpostoReducao( reader.readLong() );
		} else {
			// Imposto is referenced twice, as imposto and impostoReducao, and the two are told
			// apart only by their position in the stream.
			entity.setImpostoReducao((Imposto)reader.readObject(Imposto.class));
		}
		if (ipk instanceof ILazy) {
			((ImpostoProdutoUFLazy)entity).setProduto( reader.readLong() );
		} else {
			entity.setProduto((Produto)reader.readObject(Produto.class));
		}
		if (ipk instanceof ILazy) {
			((ImpostoProdutoUFLazy)entity).setUnidadeFedOrigem( reader.readLong() );
		} else {
			// Origin and destination share the UnidadeFederativa type, so swapping these two
			// blocks would still compile but would silently swap the values.
			entity.setUnidadeFedOrigem((UnidadeFederativa)reader.readObject(UnidadeFederativa.class));
		}
		if (ipk instanceof ILazy) {
			((ImpostoProdutoUFLazy)entity).setUnidadeFedDestino( reader.readLong() );
		} else {
			entity.setUnidadeFedDestino((UnidadeFederativa)reader.readObject(UnidadeFederativa.class));
		}
		if (ipk instanceof ILazy) {
			((ImpostoProdutoUFLazy)entity).setLocalFilial( reader.readLong() );
		} else {
			// localFilial and local are both Local and, like the two cities below, are
			// distinguished only by order.
			entity.setLocalFilial((Local)reader.readObject(Local.class));
		}
		if (ipk instanceof ILazy) {
			((ImpostoProdutoUFLazy)entity).setLocal( reader.readLong() );
		} else {
			entity.setLocal((Local)reader.readObject(Local.class));
		}
		if (ipk instanceof ILazy) {
			((ImpostoProdutoUFLazy)entity).setCidadeOrigem( reader.readLong() );
		} else {
			entity.setCidadeOrigem((Cidade)reader.readObject(Cidade.class));
		}
		if (ipk instanceof ILazy) {
			((ImpostoProdutoUFLazy)entity).setCidadeDestino( reader.readLong() );
		} else {
			entity.setCidadeDestino((Cidade)reader.readObject(Cidade.class));
		}
		if (ipk instanceof ILazy) {
			((ImpostoProdutoUFLazy)entity).setTipoProduto( reader.readLong() );
		} else {
			entity.setTipoProduto((TipoProduto)reader.readObject(TipoProduto.class));
		}
		if (ipk instanceof ILazy) {
			((ImpostoProdutoUFLazy)entity).setCfop( reader.readLong() );
		} else {
			entity.setCfop((CFOP)reader.readObject(CFOP.class));
		}
		if (ipk instanceof ILazy) {
			((ImpostoProdutoUFLazy)entity).setRegiaoDestino( reader.readLong() );
		} else {
			entity.setRegiaoDestino((Regiao)reader.readObject(Regiao.class));
		}
		if (ipk instanceof ILazy) {
			((ImpostoProdutoUFLazy)entity).setCor( reader.readLong() );
		} else {
			entity.setCor((Cor)reader.readObject(Cor.class));
		}
		if (ipk instanceof ILazy) {
			((ImpostoProdutoUFLazy)entity).setTamanho( reader.readLong() );
		} else {
			entity.setTamanho((Tamanho)reader.readObject(Tamanho.class));
		}
		if (ipk instanceof ILazy) {
			((ImpostoProdutoUFLazy)entity).setTipologia( reader.readLong() );
		} else {
			entity.setTipologia((Tipologia)reader.readObject(Tipologia.class));
		}
		if (ipk instanceof ILazy) {
			((ImpostoProdutoUFLazy)entity).setClassificacaoParceiro( reader.readLong() );
		} else {
			entity.setClassificacaoParceiro((ClassificacaoParceiro)reader.readObject(ClassificacaoParceiro.class));
		}
		if (ipk instanceof ILazy) {
			((ImpostoProdutoUFLazy)entity).setGrupoParceiro( reader.readLong() );
		} else {
			entity.setGrupoParceiro((GrupoParceiro)reader.readObject(GrupoParceiro.class));
		}
		// codigo and idnSuframa sit between grupoParceiro and tipoPedido in write, so they are
		// read here rather than with the other scalars.
		entity.setCodigo( reader.readString() );
		entity.setIdnSuframa( reader.readByte() );
		// tipoPedido is the last value of the record; nothing follows it in write.
		if (ipk instanceof ILazy) {
			((ImpostoProdutoUFLazy)entity).setTipoPedido( reader.readLong() );
		} else {
			entity.setTipoPedido((TipoPedido)reader.readObject(TipoPedido.class));
		}
		return entity;
	}

	/**
	 * Twenty-seven names that match write's order position for position: index 0 is valor and
	 * index 26 is tipoPedido.
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "valor", "valorNormal", "valorReducao", "valorMargem", "valorMargemReducao", "idnRegraEspecial", "observacao", "imposto", "impostoReducao", "produto", "unidadeFedOrigem", "unidadeFedDestino", "localFilial", "local", "cidadeOrigem", "cidadeDestino", "tipoProduto", "cfop", "regiaoDestino", "cor", "tamanho", "tipologia", "classificacaoParceiro", "grupoParceiro", "codigo", "idnSuframa", "tipoPedido" };
	}

	/**
	 * Lists exactly the same names as getFields, so every field, references included, is reported
	 * as an index.
	 */
	@Override
	public String[] getIndexes() {
		return new String[] { "valor", "valorNormal", "valorReducao", "valorMargem", "valorMargemReducao", "idnRegraEspecial", "observacao", "imposto", "impostoReducao", "produto", "unidadeFedOrigem", "unidadeFedDestino", "localFilial", "local", "cidadeOrigem", "cidadeDestino", "tipoProduto", "cfop", "regiaoDestino", "cor", "tamanho", "tipologia", "classificacaoParceiro", "grupoParceiro", "codigo", "idnSuframa", "tipoPedido"  };
	}
	
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ImpostoProdutoUF entity = (ImpostoProdutoUF)ipk;
		writer.writeBigDecimal(entity.getValor());
		writer.writeBigDecimal(entity.getValorNormal());
		writer.writeBigDecimal(entity.getValorReducao());
		writer.writeBigDecimal(entity.getValorMargem());
		writer.writeBigDecimal(entity.getValorMargemReducao());
		writer.writeByte(entity.getIdnRegraEspecial());
		writer.writeString(entity.getObservacao());
		// A lazy entity supplies the id it stored through getIdImposto, with no Imposto object
		// involved; a plain entity takes the id from the referenced object.
		if (entity instanceof ImpostoProdutoUFLazy) {
			writer.writeLong(Imposto.class, ((ImpostoProdutoUFLazy)entity).getIdImposto());
		} else {
			// A null reference is written as 0, so a plain entity with no imposto stores 0, and
			// one whose Imposto has getIdImposto() of 42 stores 42. The referenced class is passed
			// along with each id.
			writer.writeLong(Imposto.class, entity.getImposto()!=null?entity.getImposto().getIdImposto():0);
		}
		if (entity instanceof ImpostoProdutoUFLazy) {
			writer.writeLong(Imposto.class, ((ImpostoProdutoUFLazy)entity).getIdImpostoReducao());
		} else {
			writer.writeLong(Imposto.class, entity.getImpostoReducao()!=null?entity.getImpostoReducao().getIdImposto():0);
		}
		if (entity instanceof ImpostoProdutoUFLazy) {
			writer.writeLong(Produto.class, ((ImpostoProdutoUFLazy)entity).getIdProduto());
		} else {
			writer.writeLong(Produto.class, entity.getProduto()!=null?entity.getProduto().getIdProduto():0);
		}
		if (entity instanceof ImpostoProdutoUFLazy) {
			writer.writeLong(UnidadeFederativa.class, ((ImpostoProdutoUFLazy)entity).getIdUnidadeFedOrigem());
		} else {
			// The id accessor is named after the target type (getIdUnidadeFederativa), not after
			// this field, so each block calls the accessor of its own referenced class.
			writer.writeLong(UnidadeFederativa.class, entity.getUnidadeFedOrigem()!=null?entity.getUnidadeFedOrigem().getIdUnidadeFederativa():0);
		}
		if (entity instanceof ImpostoProdutoUFLazy) {
			writer.writeLong(UnidadeFederativa.class, ((ImpostoProdutoUFLazy)entity).getIdUnidadeFedDestino());
		} else {
			writer.writeLong(UnidadeFederativa.class, entity.getUnidadeFedDestino()!=null?entity.getUnidadeFedDestino().getIdUnidadeFederativa():0);
		}
		if (entity instanceof ImpostoProdutoUFLazy) {
			writer.writeLong(Local.class, ((ImpostoProdutoUFLazy)entity).getIdLocalFilial());
		} else {
			writer.writeLong(Local.class, entity.getLocalFilial()!=null?entity.getLocalFilial().getIdLocal():0);
		}
		if (entity instanceof ImpostoProdutoUFLazy) {
			writer.writeLong(Local.class, ((ImpostoProdutoUFLazy)entity).getIdLocal());
		} else {
			writer.writeLong(Local.class, entity.getLocal()!=null?entity.getLocal().getIdLocal():0);
		}
		if (entity instanceof ImpostoProdutoUFLazy) {
			writer.writeLong(Cidade.class, ((ImpostoProdutoUFLazy)entity).getIdCidadeOrigem());
		} else {
			writer.writeLong(Cidade.class, entity.getCidadeOrigem()!=null?entity.getCidadeOrigem().getIdCidade():0);
		}
		if (entity instanceof ImpostoProdutoUFLazy) {
			writer.writeLong(Cidade.class, ((ImpostoProdutoUFLazy)entity).getIdCidadeDestino());
		} else {
			writer.writeLong(Cidade.class, entity.getCidadeDestino()!=null?entity.getCidadeDestino().getIdCidade():0);
		}
		if (entity instanceof ImpostoProdutoUFLazy) {
			writer.writeLong(TipoProduto.class, ((ImpostoProdutoUFLazy)entity).getIdTipoProduto());
		} else {
			writer.writeLong(TipoProduto.class, entity.getTipoProduto()!=null?entity.getTipoProduto().getIdTipoProduto():0);
		}
		if (entity instanceof ImpostoProdutoUFLazy) {
			writer.writeLong(CFOP.class, ((ImpostoProdutoUFLazy)entity).getIdCfop());
		} else {
			// The referenced CFOP exposes getIdCFOP while the lazy class exposes getIdCfop; each
			// branch calls the name its own class defines.
			writer.writeLong(CFOP.class, entity.getCfop()!=null?entity.getCfop().getIdCFOP():0);
		}
		if (entity instanceof ImpostoProdutoUFLazy) {
			writer.writeLong(Regiao.class, ((ImpostoProdutoUFLazy)entity).getIdRegiaoDestino());
		} else {
			writer.writeLong(Regiao.class, entity.getRegiaoDestino()!=null?entity.getRegiaoDestino().getIdRegiao():0);
		}
		if (entity instanceof ImpostoProdutoUFLazy) {
			writer.writeLong(Cor.class, ((ImpostoProdutoUFLazy)entity).getIdCor());
		} else {
			writer.writeLong(Cor.class, entity.getCor()!=null?entity.getCor().getIdCor():0);
		}
		if (entity instanceof ImpostoProdutoUFLazy) {
			writer.writeLong(Tamanho.class, ((ImpostoProdutoUFLazy)entity).getIdTamanho());
		} else {
			writer.writeLong(Tamanho.class, entity.getTamanho()!=null?entity.getTamanho().getIdTamanho():0);
		}
		if (entity instanceof ImpostoProdutoUFLazy) {
			writer.writeLong(Tipologia.class, ((ImpostoProdutoUFLazy)entity).getIdTipologia());
		} else {
			writer.writeLong(Tipologia.class, entity.getTipologia()!=null?entity.getTipologia().getIdTipologia():0);
		}
		if (entity instanceof ImpostoProdutoUFLazy) {
			writer.writeLong(ClassificacaoParceiro.class, ((ImpostoProdutoUFLazy)entity).getIdClassificacaoParceiro());
		} else {
			writer.writeLong(ClassificacaoParceiro.class, entity.getClassificacaoParceiro()!=null?entity.getClassificacaoParceiro().getIdClassificacaoParceiro():0);
		}
		if (entity instanceof ImpostoProdutoUFLazy) {
			writer.writeLong(GrupoParceiro.class, ((ImpostoProdutoUFLazy)entity).getIdGrupoParceiro());
		} else {
			writer.writeLong(GrupoParceiro.class, entity.getGrupoParceiro()!=null?entity.getGrupoParceiro().getIdGrupoParceiro():0);
		}
		writer.writeString(entity.getCodigo());
		// Written after codigo and before tipoPedido, matching the order in which readOthers reads
		// them back.
		writer.writeByte(entity.getIdnSuframa());
		if (entity instanceof ImpostoProdutoUFLazy) {
			writer.writeLong(TipoPedido.class, ((ImpostoProdutoUFLazy)entity).getIdTipoPedido());
		} else {
			writer.writeLong(TipoPedido.class, entity.getTipoPedido()!=null?entity.getTipoPedido().getIdTipoPedido():0);
		}
	}
	
	@Override
	public long getSignature() {
		// Parsed on each call from a fixed decimal string; write and the read methods never use
		// it.
		return Long.parseLong("2140798900");
	}

	/**
	 * Reports no parent entity, and getParentFieldIndex below returns 0 to go with it.
	 */
	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
