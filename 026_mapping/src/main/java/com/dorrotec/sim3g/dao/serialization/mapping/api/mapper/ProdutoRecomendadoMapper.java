/*
 * Maps ProdutoRecomendado entities to and from storage through the IMapper contract. Unlike the
 * other mappers, decoding is split in two: read consumes the first two references, produto and
 * produtoCompendio, and readOthers continues from the third value write emits. write stores all
 * twenty-eight fields in one pass, in the order getFields lists them. Nine references each have a
 * lazy form, which stores a raw id, and a full form, which holds a resolved object written as its
 * id, or as 0 when absent. Three one-to-many lists are written against this entity with the
 * back-reference name produtoRecomendado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoRecomendadoLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Vistoria;

public class ProdutoRecomendadoMapper implements IMapper
{
	
	@Override
	public IPrimaryKey createInstance(	final long pk)
	{
		// The full form: readOthers and read fill its references with objects resolved by the
		// reader.
		final IPrimaryKey ipk = new ProdutoRecomendado();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(final long pk)
	{
		// Any ILazy passed to read or readOthers is cast to ProdutoRecomendadoLazy, the type
		// created here.
		final ILazy iLazy = new ProdutoRecomendadoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	@Override
	public IPrimaryKey read(	final IEntityReader reader,
								final IPrimaryKey ipk)
		throws PersistenceException
	{
		final ProdutoRecomendado entity = (ProdutoRecomendado)ipk;
		// read handles only the two leading references. A lazy instance keeps their ids through
		// readLong, and a full instance receives resolved objects.
		if (ipk instanceof ILazy)
		{
			((ProdutoRecomendadoLazy)entity).setProduto(reader.readLong());
		}
		else
		{
			entity.setProduto((Produto)reader.readObject(Produto.class));
		}
		if (ipk instanceof ILazy)
		{
			((ProdutoRecomendadoLazy)entity).setProdutoCompendio(reader.readLong());
		}
		else
		{
			entity.setProdutoCompendio((ProdutoCompendio)reader.readObject(ProdutoCompendio.class));
		}
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers(	final IEntityReader reader,
									final IPrimaryKey ipk)
		throws PersistenceException
	{
		final ProdutoRecomendado entity = (ProdutoRecomendado)ipk;
		// Picks up right after produtoCompendio: pontoGpsArea is the third value in write's order,
		// so this relies on read having consumed the first two.
		if (ipk instanceof ILazy)
		{
			((ProdutoRecomendadoLazy)entity).setPontoGpsArea(reader.readLong());
		}
		else
		{
			entity.setPontoGpsArea((PontoGpsArea)reader.readObject(PontoGpsArea.class));
		}
		// Six scalar values follow: a string, four BigDecimals and another string, the same
		// sequence write uses.
		entity.setDescricao(reader.readString());
		entity.setDosagem(reader.readBigDecimal());
		entity.setCapacidadePulverizador(reader.readBigDecimal());
		entity.setDoseBomba(reader.readBigDecimal());
		entity.setVazao(reader.readBigDecimal());
		entity.setModoAplicacao(reader.readString());
		if (ipk instanceof ILazy)
		{
			((ProdutoRecomendadoLazy)entity).setProjetoAgricolaArea(reader.readLong());
		}
		else
		{
			entity.setProjetoAgricolaArea((ProjetoAgricolaArea)reader.readObject(ProjetoAgricolaArea.class));
		}
		if (ipk instanceof ILazy)
		{
			((ProdutoRecomendadoLazy)entity).setOcorrenciaIdentificada(reader.readLong());
		}
		else
		{
			entity.setOcorrenciaIdentificada((OcorrenciaIdentificada)reader.readObject(OcorrenciaIdentificada.class));
		}
		// The list sits between ocorrenciaIdentificada and atendimento in the stream, as in write.
		// The owner ipk and the name produtoRecomendado link its items back to this entity.
		entity.setProdutoReOIdentificadaList(reader.readOneToManyList(ipk, ProdutoReOIdentificada.class, "produtoRecomendado"));
		if (ipk instanceof ILazy)
		{
			((ProdutoRecomendadoLazy)entity).setAtendimento(reader.readLong());
		}
		else
		{
			entity.setAtendimento((Atendimento)reader.readObject(Atendimento.class));
		}
		// Two dates come next, followed by four BigDecimal values and a string before the usuario
		// reference.
		entity.setData(reader.readDate());
		entity.setDataSugestaoAplicacao(reader.readDate());
		entity.setTamanhoArea(reader.readBigDecimal());
		entity.setQuantidadeEstoque(reader.readBigDecimal());
		entity.setQuantidadeCompra(reader.readBigDecimal());
		entity.setPrecoVendaOrcado(reader.readBigDecimal());
		entity.setObservacao(reader.readString());
		if (ipk instanceof ILazy)
		{
			((ProdutoRecomendadoLazy)entity).setUsuario(reader.readLong());
		}
		else
		{
			entity.setUsuario((Usuario)reader.readObject(Usuario.class));
		}
		entity.setObservacaoIntegracao(reader.readString());
		// The export flag is a single byte, matching writeByte in write.
		entity.setIdnExportadoERP(reader.readByte());
		if (ipk instanceof ILazy)
		{
			((ProdutoRecomendadoLazy)entity).setVistoria(reader.readLong());
		}
		else
		{
			entity.setVistoria((Vistoria)reader.readObject(Vistoria.class));
		}
		if (ipk instanceof ILazy)
		{
			((ProdutoRecomendadoLazy)entity).setUnidadeMedida(reader.readLong());
		}
		else
		{
			entity.setUnidadeMedida((UnidadeMedida)reader.readObject(UnidadeMedida.class));
		}
		// The last two lists and then the hora string close the record, in write's order.
		entity.setProdutoRecProAplicacaoList(reader.readOneToManyList(ipk, ProdutoRecProAplicacao.class, "produtoRecomendado"));
		entity.setProdutoRecomendaImagemList(reader.readOneToManyList(ipk, ProdutoRecomendaImagem.class, "produtoRecomendado"));
		entity.setHora(reader.readString());
		return entity;
	}
	
	@Override
	public String[] getFields() throws PersistenceException
	{
		// Twenty-eight names in the exact order write emits the values, including the three
		// one-to-many lists.
		return new String[]
		{
			"produto",
			"produtoCompendio",
			"pontoGpsArea",
			"descricao",
			"dosagem",
			"capacidadePulverizador",
			"doseBomba",
			"vazao",
			"modoAplicacao",
			"projetoAgricolaArea",
			"ocorrenciaIdentificada",
			"produtoReOIdentificadaList",
			"atendimento",
			"data",
			"dataSugestaoAplicacao",
			"tamanhoArea",
			"quantidadeEstoque",
			"quantidadeCompra",
			"precoVendaOrcado",
			"observacao",
			"usuario",
			"observacaoIntegracao",
			"idnExportadoERP",
			"vistoria",
			"unidadeMedida",
			"produtoRecProAplicacaoList",
			"produtoRecomendaImagemList",
			"hora",
		};
	}
	
	@Override
	public String[] getIndexes()
	{
		// Twenty-five names: every field from getFields except the three list fields.
		return new String[]
		{
			"produto",
			"produtoCompendio",
			"pontoGpsArea",
			"descricao",
			"dosagem",
			"capacidadePulverizador",
			"doseBomba",
			"vazao",
			"modoAplicacao",
			"projetoAgricolaArea",
			"ocorrenciaIdentificada",
			"atendimento",
			"data",
			"dataSugestaoAplicacao",
			"tamanhoArea",
			"quantidadeEstoque",
			"quantidadeCompra",
			"precoVendaOrcado",
			"observacao",
			"usuario",
			"observacaoIntegracao",
			"idnExportadoERP",
			"vistoria",
			"unidadeMedida",
			"hora",
		};
	}
	
	@Override
	public void write(	final IEntityWriter writer,
						final IPrimaryKey ipk)
		throws PersistenceException
	{
		final ProdutoRecomendado entity = (ProdutoRecomendado)ipk;
		// Each reference branch tests the concrete lazy class. A lazy instance writes the id it
		// already holds without loading the related object.
		if (entity instanceof ProdutoRecomendadoLazy)
		{
			writer.writeLong(Produto.class, ((ProdutoRecomendadoLazy)entity).getIdProduto());
		}
		else
		{
			// For a full instance, a null Produto becomes 0, and a Produto whose getIdProduto() is
			// 15 is written as 15. The other eight references follow the same rule.
			writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
		}
		if (entity instanceof ProdutoRecomendadoLazy)
		{
			writer.writeLong(ProdutoCompendio.class, ((ProdutoRecomendadoLazy)entity).getIdProdutoCompendio());
		}
		else
		{
			writer.writeLong(ProdutoCompendio.class, entity.getProdutoCompendio() != null ? entity.getProdutoCompendio().getIdProdutoCompendio() : 0);
		}
		if (entity instanceof ProdutoRecomendadoLazy)
		{
			writer.writeLong(PontoGpsArea.class, ((ProdutoRecomendadoLazy)entity).getIdPontoGpsArea());
		}
		else
		{
			writer.writeLong(PontoGpsArea.class, entity.getPontoGpsArea() != null ? entity.getPontoGpsArea().getIdPontoGpsArea() : 0);
		}
		writer.writeString(entity.getDescricao());
		writer.writeBigDecimal(entity.getDosagem());
		writer.writeBigDecimal(entity.getCapacidadePulverizador());
		writer.writeBigDecimal(entity.getDoseBomba());
		writer.writeBigDecimal(entity.getVazao());
		writer.writeString(entity.getModoAplicacao());
		if (entity instanceof ProdutoRecomendadoLazy)
		{
			writer.writeLong(ProjetoAgricolaArea.class, ((ProdutoRecomendadoLazy)entity).getIdProjetoAgricolaArea());
		}
		else
		{
			writer.writeLong(ProjetoAgricolaArea.class, entity.getProjetoAgricolaArea() != null ? entity.getProjetoAgricolaArea().getIdProjetoAgricolaArea() : 0);
		}
		if (entity instanceof ProdutoRecomendadoLazy)
		{
			writer.writeLong(OcorrenciaIdentificada.class, ((ProdutoRecomendadoLazy)entity).getIdOcorrenciaIdentificada());
		}
		else
		{
			writer.writeLong(OcorrenciaIdentificada.class, entity.getOcorrenciaIdentificada() != null ? entity.getOcorrenciaIdentificada().getIdOcorrenciaIdentificada() : 0);
		}
		// Written after ocorrenciaIdentificada and before atendimento. readOthers reads the list
		// at this same point, so moving it would shift every later value.
		writer.writeOneToManyList(ipk, entity.getProdutoReOIdentificadaList(), ProdutoReOIdentificada.class, "produtoRecomendado");
		if (entity instanceof ProdutoRecomendadoLazy)
		{
			writer.writeLong(Atendimento.class, ((ProdutoRecomendadoLazy)entity).getIdAtendimento());
		}
		else
		{
			writer.writeLong(Atendimento.class, entity.getAtendimento() != null ? entity.getAtendimento().getIdAtendimento() : 0);
		}
		writer.writeDate(entity.getData());
		writer.writeDate(entity.getDataSugestaoAplicacao());
		writer.writeBigDecimal(entity.getTamanhoArea());
		writer.writeBigDecimal(entity.getQuantidadeEstoque());
		writer.writeBigDecimal(entity.getQuantidadeCompra());
		writer.writeBigDecimal(entity.getPrecoVendaOrcado());
		writer.writeString(entity.getObservacao());
		if (entity instanceof ProdutoRecomendadoLazy)
		{
			writer.writeLong(Usuario.class, ((ProdutoRecomendadoLazy)entity).getIdUsuario());
		}
		else
		{
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
		}
		writer.writeString(entity.getObservacaoIntegracao());
		// idnExportadoERP is stored as one byte between observacaoIntegracao and vistoria.
		writer.writeByte(entity.getIdnExportadoERP());
		if (entity instanceof ProdutoRecomendadoLazy)
		{
			writer.writeLong(Vistoria.class, ((ProdutoRecomendadoLazy)entity).getIdVistoria());
		}
		else
		{
			writer.writeLong(Vistoria.class, entity.getVistoria() != null ? entity.getVistoria().getIdVistoria() : 0);
		}
		if (entity instanceof ProdutoRecomendadoLazy)
		{
			writer.writeLong(UnidadeMedida.class, ((ProdutoRecomendadoLazy)entity).getIdUnidadeMedida());
		}
		else
		{
			writer.writeLong(UnidadeMedida.class, entity.getUnidadeMedida() != null ? entity.getUnidadeMedida().getIdUnidadeMedida() : 0);
		}
		// Both lists are written with this entity as owner and the name produtoRecomendado,
		// matching the readOneToManyList calls in readOthers.
		writer.writeOneToManyList(ipk, entity.getProdutoRecProAplicacaoList(), ProdutoRecProAplicacao.class, "produtoRecomendado");
		writer.writeOneToManyList(ipk, entity.getProdutoRecomendaImagemList(), ProdutoRecomendaImagem.class, "produtoRecomendado");
		// hora is the last value of the record. A field appended after it must also be read after
		// setHora in readOthers and added at the end of getFields.
		writer.writeString(entity.getHora());
	}
	
	@Override
	public Class getParentEntity()
	{
		return null;
	}
	
	@Override
	public int getParentFieldIndex()
	{
		return 0;
	}
	
	@Override
	public long getSignature()
	{
		// The L suffix is needed because 2148482085 exceeds Integer.MAX_VALUE (2147483647), so
		// this value compiles only as a long literal.
		return 2148482085L;
	}
	
}
