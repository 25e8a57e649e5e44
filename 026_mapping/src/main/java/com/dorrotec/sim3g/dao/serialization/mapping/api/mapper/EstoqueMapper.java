/*
 * Maps the Estoque entity to and from the storage stream. write emits, in order: three decimals, a
 * code, position and last-movement dates and times, eight references written as keys, and the Lote
 * list. read consumes the first four values and readOthers the rest, so readOthers must run after
 * read on the same reader. Each reference is read either as a raw key on an EstoqueLazy or as a
 * full object via readObject, depending on the instance built by createLazyInstance or
 * createInstance. The entity has no parent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.EstoqueLazy;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Lote;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/** EstoqueMapper
 * Mapa a forma de escrita dos campos da entidade Estoque
 * */
public class EstoqueMapper implements IMapper
{

	@Override
	public IPrimaryKey createInstance(long pk)
	{
		 IPrimaryKey ipk = new Estoque();
		 ipk.setPK(pk);
		 return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk)
	{
		 ILazy iLazy = new EstoqueLazy();
		 iLazy.setPK(pk);
		 return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		Estoque entity = (Estoque) ipk;

		// read takes only quantidade, pesoMedio, precoCusto and codigo, the first four values
		// write produces; readOthers continues from where this stops.
		entity.setQuantidade(reader.readBigDecimal());
		entity.setPesoMedio(reader.readBigDecimal());
		// precoCusto is the only decimal read through the overload with a true flag; write uses
		// the plain writeBigDecimal for all three.
		entity.setPrecoCusto(reader.readBigDecimal(true));
		entity.setCodigo(reader.readString());

		return entity;
	}
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		Estoque entity = (Estoque) ipk;

		// Dates go through readDate, while the matching hour values are separate strings, in the
		// order posicao, then the two entry/exit dates, then the two entry/exit hours.
		entity.setDataPosicao(reader.readDate());
		entity.setHoraPosicao(reader.readString());
		entity.setDataUltimaEntrada(reader.readDate());
		entity.setDataUltimaSaida(reader.readDate());
		entity.setHoraUltimaEntrada(reader.readString());
		entity.setHoraUltimaSaida(reader.readString());
		// For lazy instances only the key is kept, through EstoqueLazy setters taking a long; the
		// cast assumes the ILazy given is an EstoqueLazy. Full instances resolve each referenced
		// entity with readObject. The same choice repeats for every reference below.
		if (ipk instanceof ILazy)
		{
		    ((EstoqueLazy) entity).setLocalFilial(reader.readLong());
		}
		else
		{
		    entity.setLocalFilial((Local) reader.readObject(Local.class));
		}

		if (ipk instanceof ILazy)
		{
		    ((EstoqueLazy) entity).setProduto(reader.readLong());
		}
		else
		{
		    entity.setProduto((Produto) reader.readObject(Produto.class));
		}

		if (ipk instanceof ILazy)
		{
		    ((EstoqueLazy) entity).setTipoEstoque(reader.readLong());
		}
		else
		{
		    entity.setTipoEstoque((TipoEstoque) reader.readObject(TipoEstoque.class));
		}

		// The Lote list is read outside the lazy check, so lazy and full instances both load it,
		// keyed by this owner and Lote's "estoque" field, the same pair write passes.
		entity.setLoteList(reader.readOneToManyList(ipk, Lote.class, "estoque"));
		if (ipk instanceof ILazy)
		{
		    ((EstoqueLazy) entity).setSegmento(reader.readLong());
		}
		else
		{
		    entity.setSegmento((Segmento) reader.readObject(Segmento.class));
		}

		if (ipk instanceof ILazy)
		{
		    ((EstoqueLazy) entity).setProdutoGrade(reader.readLong());
		}
		else
		{
		    entity.setProdutoGrade((ProdutoGrade) reader.readObject(ProdutoGrade.class));
		}

		if (ipk instanceof ILazy)
		{
		    ((EstoqueLazy) entity).setUsuario(reader.readLong());
		}
		else
		{
		    entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}

		if (ipk instanceof ILazy)
		{
		    ((EstoqueLazy) entity).setEmbalagem(reader.readLong());
		}
		else
		{
		    entity.setEmbalagem((Embalagem) reader.readObject(Embalagem.class));
		}

		if (ipk instanceof ILazy)
		{
		    ((EstoqueLazy) entity).setLocalOperadorLogistico(reader.readLong());
		}
		else
		{
		    // localOperadorLogistico and localFilial are both Local references, told apart only by
		    // their place in the stream, so their order must match write.
		    entity.setLocalOperadorLogistico((Local) reader.readObject(Local.class));
		}

		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException  {
		// Nineteen names in stream order, loteList included.
		return new String[] { "quantidade", "pesoMedio", "precoCusto", "codigo", "DataPosicao", "horaPosicao", "dataUltimaEntrada", "dataUltimaSaida", "horaUltimaEntrada", "horaUltimaSaida", "localFilial", "produto", "tipoEstoque", "loteList", "segmento", "produtoGrade", "usuario", "embalagem", "localOperadorLogistico"	};
	}
	@Override
	public String[] getIndexes()	{
		// Same as getFields minus loteList, so the collection is the one field not listed as an
		// index.
		return new String[] { "quantidade", "pesoMedio", "precoCusto", "codigo", "DataPosicao", "horaPosicao", "dataUltimaEntrada", "dataUltimaSaida", "horaUltimaEntrada", "horaUltimaSaida", "localFilial", "produto", "tipoEstoque", "segmento", "produtoGrade", "usuario", "embalagem", "localOperadorLogistico"	};
	}
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		Estoque entity = (Estoque) ipk;

		// Values are emitted in the exact sequence read and then readOthers consume them.
		writer.writeBigDecimal(entity.getQuantidade());
		writer.writeBigDecimal(entity.getPesoMedio());
		writer.writeBigDecimal(entity.getPrecoCusto());
		writer.writeString(entity.getCodigo());
		writer.writeDate(entity.getDataPosicao());
		writer.writeString(entity.getHoraPosicao());
		writer.writeDate(entity.getDataUltimaEntrada());
		writer.writeDate(entity.getDataUltimaSaida());
		writer.writeString(entity.getHoraUltimaEntrada());
		writer.writeString(entity.getHoraUltimaSaida());
		// A lazy Estoque writes the key it holds without loading the Local. A full one writes the
		// referenced key, or 0 when the field is null: an Estoque without localFilial stores 0
		// here.
		if (entity instanceof EstoqueLazy)
		{
		    writer.writeLong(Local.class, ((EstoqueLazy) entity).getIdLocalFilial());
		}
		else
		{
		    writer.writeLong(Local.class, (entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0l));
		}
		if (entity instanceof EstoqueLazy)
		{
		    writer.writeLong(Produto.class, ((EstoqueLazy) entity).getIdProduto());
		}
		else
		{
		    writer.writeLong(Produto.class, (entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0l));
		}
		if (entity instanceof EstoqueLazy)
		{
		    writer.writeLong(TipoEstoque.class, ((EstoqueLazy) entity).getIdTipoEstoque());
		}
		else
		{
		    writer.writeLong(TipoEstoque.class, (entity.getTipoEstoque() != null ? entity.getTipoEstoque().getIdTipoEstoque() : 0l));
		}
		// Written between tipoEstoque and segmento, matching where readOthers reads the list.
		writer.writeOneToManyList(ipk, entity.getLoteList(), Lote.class, "estoque");
		if (entity instanceof EstoqueLazy)
		{
		    writer.writeLong(Segmento.class, ((EstoqueLazy) entity).getIdSegmento());
		}
		else
		{
		    writer.writeLong(Segmento.class, (entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0l));
		}
		if (entity instanceof EstoqueLazy)
		{
		    writer.writeLong(ProdutoGrade.class, ((EstoqueLazy) entity).getIdProdutoGrade());
		}
		else
		{
		    writer.writeLong(ProdutoGrade.class, (entity.getProdutoGrade() != null ? entity.getProdutoGrade().getIdProdutoGrade() : 0l));
		}
		if (entity instanceof EstoqueLazy)
		{
		    writer.writeLong(Usuario.class, ((EstoqueLazy) entity).getIdUsuario());
		}
		else
		{
		    writer.writeLong(Usuario.class, (entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0l));
		}
		if (entity instanceof EstoqueLazy)
		{
		    writer.writeLong(Embalagem.class, ((EstoqueLazy) entity).getIdEmbalagem());
		}
		else
		{
		    writer.writeLong(Embalagem.class, (entity.getEmbalagem() != null ? entity.getEmbalagem().getIdEmbalagem() : 0l));
		}
		// Same null-to-0 rule applies to localOperadorLogistico, the last value of the record.
		if (entity instanceof EstoqueLazy)
		{
		    writer.writeLong(Local.class, ((EstoqueLazy) entity).getIdLocalOperadorLogistico());
		}
		else
		{
		    writer.writeLong(Local.class, (entity.getLocalOperadorLogistico() != null ? entity.getLocalOperadorLogistico().getIdLocal() : 0l));
		}

	}

	@Override
	public long getSignature() {
		return 2363179374l;	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}


}
