/*
 * Maps the NotaFiscal entity to and from the storage reader and writer. It keeps one stream layout
 * shared by read, readOthers and write. read takes only dataEmissao, and readOthers takes
 * everything after it. Because write emits dataEmissao first and then the rest, read must run
 * before readOthers on the same reader. Each related entity is stored as a long key. A lazy
 * instance keeps that raw key through its NotaFiscalLazy setters and getters, while a full
 * instance has the related object resolved by the reader. The one-to-many and many-to-many lists
 * go through dedicated reader and writer calls at fixed points in the sequence.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.NotaFiscalLazy;

/**
 * Realiza serialização/desserialização de NotaFiscal.
 */
public class NotaFiscalMapper implements IMapper
{

	@Override
	public IPrimaryKey createInstance(long pk)
	{
		// Only the key is set here; dataEmissao comes from read, and all other fields come from
		// readOthers.
		IPrimaryKey ipk = new com.dorrotec.sim3g.entity.api.model.NotaFiscal();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new NotaFiscalLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		com.dorrotec.sim3g.entity.api.model.NotaFiscal entity = (com.dorrotec.sim3g.entity.api.model.NotaFiscal) ipk;

		// dataEmissao is the one field in the first read stage; it is the first value write emits,
		// ahead of segmento.
		entity.setDataEmissao(reader.readDate());

		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		com.dorrotec.sim3g.entity.api.model.NotaFiscal entity = (com.dorrotec.sim3g.entity.api.model.NotaFiscal) ipk;

		// The object from createLazyInstance also passes through the NotaFiscal cast above, so a
		// lazy instance must be a NotaFiscal. A lazy instance stores only the long key, and a full
		// instance gets the referenced Segmento from readObject.
		if ( ipk instanceof ILazy )
		{
			((NotaFiscalLazy) entity).setSegmento(reader.readLong());
		}
		else
		{
			entity.setSegmento((com.dorrotec.sim3g.entity.api.model.Segmento) reader.readObject(com.dorrotec.sim3g.entity.api.model.Segmento.class));
		}

		// The scalar fields sit between segmento and localFilialFaturamento in the stream,
		// matching the write sequence from idnCancelada to valorSeguro.
		entity.setIdnCancelada(reader.readByte());
		entity.setNumeroNotaFiscal(reader.readString());
		entity.setObservacao(reader.readString());
		entity.setSerie(reader.readString());
		entity.setComplemento(reader.readString());
		entity.setHoraAtualizacao(reader.readString());
		entity.setDataAtualizacao(reader.readDate());
		entity.setQuantidadeFaturada(reader.readBigDecimal());
		entity.setValorFaturado(reader.readBigDecimal());
		entity.setValorFrete(reader.readBigDecimal());
		entity.setValorSeguro(reader.readBigDecimal());

		// Every reference below follows the same pattern as segmento. The lazy path keeps the raw
		// key, and the full path asks the reader for the object of the given class.
		if ( ipk instanceof ILazy )
		{
			((NotaFiscalLazy) entity).setLocalFilialFaturamento(reader.readLong());
		}
		else
		{
			entity.setLocalFilialFaturamento((com.dorrotec.sim3g.entity.api.model.Local) reader.readObject(com.dorrotec.sim3g.entity.api.model.Local.class));
		}

		if ( ipk instanceof ILazy )
		{
			((NotaFiscalLazy) entity).setLocalFilialRetirada(reader.readLong());
		}
		else
		{
			entity.setLocalFilialRetirada((com.dorrotec.sim3g.entity.api.model.Local) reader.readObject(com.dorrotec.sim3g.entity.api.model.Local.class));
		}

		if ( ipk instanceof ILazy )
		{
			((NotaFiscalLazy) entity).setLocalFilialVenda(reader.readLong());
		}
		else
		{
			entity.setLocalFilialVenda((com.dorrotec.sim3g.entity.api.model.Local) reader.readObject(com.dorrotec.sim3g.entity.api.model.Local.class));
		}

		// This is the plain local reference, kept separate from the three filial Local references
		// read just before it.
		if ( ipk instanceof ILazy )
		{
			((NotaFiscalLazy) entity).setLocal(reader.readLong());
		}
		else
		{
			entity.setLocal((com.dorrotec.sim3g.entity.api.model.Local) reader.readObject(com.dorrotec.sim3g.entity.api.model.Local.class));
		}

		if ( ipk instanceof ILazy )
		{
			((NotaFiscalLazy) entity).setParceiro(reader.readLong());
		}
		else
		{
			entity.setParceiro((com.dorrotec.sim3g.entity.api.model.Parceiro) reader.readObject(com.dorrotec.sim3g.entity.api.model.Parceiro.class));
		}

		if ( ipk instanceof ILazy )
		{
			((NotaFiscalLazy) entity).setParceiroTransportadora(reader.readLong());
		}
		else
		{
			entity.setParceiroTransportadora((com.dorrotec.sim3g.entity.api.model.Parceiro) reader.readObject(com.dorrotec.sim3g.entity.api.model.Parceiro.class));
		}

		if ( ipk instanceof ILazy )
		{
			((NotaFiscalLazy) entity).setCondicaoPagamento(reader.readLong());
		}
		else
		{
			entity.setCondicaoPagamento((com.dorrotec.sim3g.entity.api.model.CondicaoPagamento) reader.readObject(com.dorrotec.sim3g.entity.api.model.CondicaoPagamento.class));
		}

		if ( ipk instanceof ILazy )
		{
			((NotaFiscalLazy) entity).setUsuario(reader.readLong());
		}
		else
		{
			entity.setUsuario((com.dorrotec.sim3g.entity.api.model.Usuario) reader.readObject(com.dorrotec.sim3g.entity.api.model.Usuario.class));
		}

		if ( ipk instanceof ILazy )
		{
			((NotaFiscalLazy) entity).setCentroCusto(reader.readLong());
		}
		else
		{
			entity.setCentroCusto((com.dorrotec.sim3g.entity.api.model.CentroCusto) reader.readObject(com.dorrotec.sim3g.entity.api.model.CentroCusto.class));
		}

		// The WAgrNotaFiscal reference comes from the agricola model package, unlike the other
		// references.
		if ( ipk instanceof ILazy )
		{
			((NotaFiscalLazy) entity).setWAgrNotaFiscal(reader.readLong());
		}
		else
		{
			entity.setWAgrNotaFiscal((com.dorrotec.sim3g.entity.api.model.agricola.WAgrNotaFiscal) reader.readObject(com.dorrotec.sim3g.entity.api.model.agricola.WAgrNotaFiscal.class));
		}

		// Loads the NotaFiscalProduto children of this nota. "notaFiscal" is passed as the name of
		// the field on the child that links back to it, the same name that write passes.
		entity.setNotaFiscalProdutoList(reader.readOneToManyList(ipk, com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto.class, "notaFiscal"));
		// Loads the CFOP list through the CFOPNotaFiscal join class, with "notaFiscal" and "cFOP"
		// as its two link fields. write passes the same classes and names, but in a different
		// argument order, with the join class before the target class.
		entity.setCFOPList(reader.readManyToManyList(ipk, com.dorrotec.sim3g.entity.api.model.CFOP.class, com.dorrotec.sim3g.entity.api.model.CFOPNotaFiscal.class, "notaFiscal", "cFOP"));

		if ( ipk instanceof ILazy )
		{
			((NotaFiscalLazy) entity).setTipoNotaFiscal(reader.readLong());
		}
		else
		{
			// tipoNotaFiscal sits after the two lists in the stream, so its position relative to
			// them must stay the same in write.
			entity.setTipoNotaFiscal((com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal) reader.readObject(com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal.class));
		}

		// The back-link name "nFVinculoNF" is used exactly as written, and write passes the same
		// string.
		entity.setNfVinculoNFList(reader.readOneToManyList(ipk, com.dorrotec.sim3g.entity.api.model.NFVinculoNF.class, "nFVinculoNF"));
		// The raw bytes of arquivo are the last value read, matching the final writeByteArray in
		// write.
		entity.setArquivo(reader.readByteArray());

		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException
	{
		// The names follow the stored order, from dataEmissao through arquivo, 28 entries in all,
		// including the three list fields.
		final String fields[] =
			{
				"dataEmissao",
				"segmento",
				"idnCancelada",
				"numeroNotaFiscal",
				"observacao",
				"serie",
				"complemento",
				"horaAtualizacao",
				"dataAtualizacao",
				"quantidadeFaturada",
				"valorFaturado",
				"valorFrete",
				"valorSeguro",
				"localFilialFaturamento",
				"localFilialRetirada",
				"localFilialVenda",
				"local",
				"parceiro",
				"parceiroTransportadora",
				"condicaoPagamento",
				"usuario",
				"centroCusto",
				"WAgrNotaFiscal",
				"notaFiscalProdutoList",
				"CFOPList",
				"tipoNotaFiscal",
				"nfVinculoNFList",
				"arquivo"
			};

		return fields;
	}
        
        @Override
        public String[] getIndexes() {
            // The names match getFields except that the three lists are left out:
            // notaFiscalProdutoList, CFOPList and nfVinculoNFList. That leaves 25 entries, with
            // tipoNotaFiscal now directly after WAgrNotaFiscal.
            final String[] toReturn = new String[] {
                "dataEmissao",
                "segmento",
                "idnCancelada",
                "numeroNotaFiscal",
                "observacao",
                "serie",
                "complemento",
                "horaAtualizacao",
                "dataAtualizacao",
                "quantidadeFaturada",
                "valorFaturado",
                "valorFrete",
                "valorSeguro",
                "localFilialFaturamento",
                "localFilialRetirada",
                "localFilialVenda",
                "local",
                "parceiro",
                "parceiroTransportadora",
                "condicaoPagamento",
                "usuario",
                "centroCusto",
                "WAgrNotaFiscal",
                "tipoNotaFiscal",
                "arquivo"
            };
            return toReturn;
        }

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		com.dorrotec.sim3g.entity.api.model.NotaFiscal entity = (com.dorrotec.sim3g.entity.api.model.NotaFiscal) ipk;

		// dataEmissao goes first, because read consumes it on its own before readOthers takes the
		// rest.
		writer.writeDate(entity.getDataEmissao());

		// write tests for NotaFiscalLazy, while readOthers tests for ILazy. A lazy entity writes
		// the key it already holds, so the related object is never needed.
		if ( entity instanceof NotaFiscalLazy )
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Segmento.class, ((NotaFiscalLazy) entity).getIdSegmento());
		}
		else
		{
			// A full entity writes the key of the related object, or 0 when that reference is
			// null. For example, a null segmento is written as 0, and a Segmento with id 15 is
			// written as 15, each tagged with Segmento.class.
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Segmento.class, (entity.getSegmento() != null) ? entity.getSegmento().getIdSegmento() : 0);
		}

		writer.writeByte(entity.getIdnCancelada());
		writer.writeString(entity.getNumeroNotaFiscal());
		writer.writeString(entity.getObservacao());
		writer.writeString(entity.getSerie());
		writer.writeString(entity.getComplemento());
		writer.writeString(entity.getHoraAtualizacao());
		writer.writeDate(entity.getDataAtualizacao());
		writer.writeBigDecimal(entity.getQuantidadeFaturada());
		writer.writeBigDecimal(entity.getValorFaturado());
		writer.writeBigDecimal(entity.getValorFrete());
		writer.writeBigDecimal(entity.getValorSeguro());

		// The four Local references are written in this order: faturamento, retirada, venda, then
		// local. readOthers reads them in the same order, and each one is tagged with Local.class.
		if ( entity instanceof NotaFiscalLazy )
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Local.class, ((NotaFiscalLazy) entity).getIdLocalFilialFaturamento());
		}
		else
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Local.class, (entity.getLocalFilialFaturamento() != null) ? entity.getLocalFilialFaturamento().getIdLocal() : 0);
		}

		if ( entity instanceof NotaFiscalLazy )
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Local.class, ((NotaFiscalLazy) entity).getIdLocalFilialRetirada());
		}
		else
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Local.class, (entity.getLocalFilialRetirada() != null) ? entity.getLocalFilialRetirada().getIdLocal() : 0);
		}

		if ( entity instanceof NotaFiscalLazy )
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Local.class, ((NotaFiscalLazy) entity).getIdLocalFilialVenda());
		}
		else
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Local.class, (entity.getLocalFilialVenda() != null) ? entity.getLocalFilialVenda().getIdLocal() : 0);
		}

		if ( entity instanceof NotaFiscalLazy )
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Local.class, ((NotaFiscalLazy) entity).getIdLocal());
		}
		else
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Local.class, (entity.getLocal() != null) ? entity.getLocal().getIdLocal() : 0);
		}

		// Both parceiro and parceiroTransportadora are tagged with Parceiro.class and take
		// getIdParceiro from the related object.
		if ( entity instanceof NotaFiscalLazy )
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Parceiro.class, ((NotaFiscalLazy) entity).getIdParceiro());
		}
		else
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Parceiro.class, (entity.getParceiro() != null) ? entity.getParceiro().getIdParceiro() : 0);
		}

		if ( entity instanceof NotaFiscalLazy )
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Parceiro.class, ((NotaFiscalLazy) entity).getIdParceiroTransportadora());
		}
		else
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Parceiro.class, (entity.getParceiroTransportadora() != null) ? entity.getParceiroTransportadora().getIdParceiro() : 0);
		}

		if ( entity instanceof NotaFiscalLazy )
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.CondicaoPagamento.class, ((NotaFiscalLazy) entity).getIdCondicaoPagamento());
		}
		else
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.CondicaoPagamento.class, (entity.getCondicaoPagamento() != null) ? entity.getCondicaoPagamento().getIdCondicaoPagamento() : 0);
		}

		if ( entity instanceof NotaFiscalLazy )
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Usuario.class, ((NotaFiscalLazy) entity).getIdUsuario());
		}
		else
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Usuario.class, (entity.getUsuario() != null) ? entity.getUsuario().getIdUsuario() : 0);
		}

		if ( entity instanceof NotaFiscalLazy )
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.CentroCusto.class, ((NotaFiscalLazy) entity).getIdCentroCusto());
		}
		else
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.CentroCusto.class, (entity.getCentroCusto() != null) ? entity.getCentroCusto().getIdCentroCusto() : 0);
		}

		if ( entity instanceof NotaFiscalLazy )
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.agricola.WAgrNotaFiscal.class, ((NotaFiscalLazy) entity).getIdWAgrNotaFiscal());
		}
		else
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.agricola.WAgrNotaFiscal.class, (entity.getWAgrNotaFiscal() != null) ? entity.getWAgrNotaFiscal().getIdWAgrNotaFiscal() : 0);
		}

		// The child list is written at this point in the sequence, after WAgrNotaFiscal, so that
		// readOthers finds it where it reads it.
		writer.writeOneToManyList(ipk, entity.getNotaFiscalProdutoList(), com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto.class, "notaFiscal");
		// The join class CFOPNotaFiscal comes before the target class CFOP here, the reverse of
		// the argument order in readManyToManyList.
		writer.writeManyToManyList(ipk, entity.getCFOPList(), com.dorrotec.sim3g.entity.api.model.CFOPNotaFiscal.class, "notaFiscal", com.dorrotec.sim3g.entity.api.model.CFOP.class, "cFOP");

		if ( entity instanceof NotaFiscalLazy )
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal.class, ((NotaFiscalLazy) entity).getIdTipoNotaFiscal());
		}
		else
		{
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal.class, (entity.getTipoNotaFiscal() != null) ? entity.getTipoNotaFiscal().getIdTipoNotaFiscal() : 0);
		}

		// The NFVinculoNF list and then the raw arquivo bytes close the sequence, as the last two
		// steps of readOthers.
		writer.writeOneToManyList(ipk, entity.getNfVinculoNFList(), com.dorrotec.sim3g.entity.api.model.NFVinculoNF.class, "nFVinculoNF");
		writer.writeByteArray(entity.getArquivo());
	}

	@Override
	public long getSignature()
	{
		return 2528491692L;
	}

	@Override
	public Class getParentEntity()
	{
		// Returns null, and getParentFieldIndex returns 0 alongside it, as in the other mappers
		// shown.
		return null;
	}

	@Override
	public int getParentFieldIndex()
	{
		return 0;
	}

}
