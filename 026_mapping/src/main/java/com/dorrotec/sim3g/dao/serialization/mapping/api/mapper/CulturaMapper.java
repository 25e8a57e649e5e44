/*
 * Serializes Cultura entities in two read phases. read restores only descricao, and readOthers
 * restores the remaining flags, codes, four UnidadeMedida references and seven related lists.
 * write emits descricao first and then the rest in readOthers' order, so the split between the two
 * read methods must keep matching the front of the write sequence. Each UnidadeMedida reference is
 * stored as a long id, taken from the lazy proxy or the loaded object. Six lists are one-to-many
 * through a cultura field on the child, and Safra is many-to-many through SafraCultura.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import java.util.List;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CulturaLazy;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecCultOcor;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.SafraCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.TabelaPrecoProdCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrProdutoCultura;

/**
 * Mapper class for Cultura entity
 *
 *
 */
public class CulturaMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {

		IPrimaryKey ipk = new Cultura();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {

		ILazy iLazy = new CulturaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Handles only the leading descricao column. readOthers then expects the reader to be
	 * positioned at idnAtivo, since write stores descricao before everything else.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		Cultura entity = (Cultura) ipk;

		// Read fields
		entity.setDescricao(reader.readString());

		return entity;
	}

	/**
	 * Reads three flag bytes, two strings and then four UnidadeMedida references, continuing
	 * write's order after descricao.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		Cultura entity = (Cultura) ipk;

		// Read fields
		entity.setIdnAtivo(reader.readByte());
		entity.setIdnPadrao(reader.readByte());
		entity.setIdnPermiteDemanda(reader.readByte());
		entity.setCodigo(reader.readString());
		entity.setSglClassificacaoCultura(reader.readString());
		// All four references target UnidadeMedida, so only their position tells them apart:
		// unidadeMedida, unidadeMedidaArea, unidadeMedidaEspacamento, then unidadeMedidaSemeadura.
		// Swapping two of them here or in write would silently exchange their values.
		if (ipk instanceof ILazy) {
			((CulturaLazy) entity).setUnidadeMedida(reader.readLong());
		} else {
			entity.setUnidadeMedida((UnidadeMedida) reader.readObject(UnidadeMedida.class));
		}
		if (ipk instanceof ILazy) {
			((CulturaLazy) entity).setUnidadeMedidaArea(reader.readLong());
		} else {
			entity.setUnidadeMedidaArea((UnidadeMedida) reader.readObject(UnidadeMedida.class));
		}
		if (ipk instanceof ILazy) {
			((CulturaLazy) entity).setUnidadeMedidaEspacamento(reader.readLong());
		} else {
			entity.setUnidadeMedidaEspacamento((UnidadeMedida) reader.readObject(UnidadeMedida.class));
		}
		if (ipk instanceof ILazy) {
			((CulturaLazy) entity).setUnidadeMedidaSemeadura(reader.readLong());
		} else {
			entity.setUnidadeMedidaSemeadura((UnidadeMedida) reader.readObject(UnidadeMedida.class));
		}

		// Read element lists

		// OcorrenciaCultura
		entity.setOcorrenciaCulturaList(
				(List<OcorrenciaCultura>) reader.readOneToManyList(ipk, OcorrenciaCultura.class, "cultura"));
		// ProjetoAgricola
		entity.setProjetoAgricolaList(
				(List<ProjetoAgricola>) reader.readOneToManyList(ipk, ProjetoAgricola.class, "cultura"));
		// Variedade
		entity.setVariedadeList(
				(List<Variedade>) reader.readOneToManyList(ipk, Variedade.class, "cultura"));
		// TabelaPrecoProdCultura
		entity.setTabelaPrecoProdCulturaList((List<TabelaPrecoProdCultura>) reader
				.readOneToManyList(ipk, TabelaPrecoProdCultura.class, "cultura"));
		// ProdutoRecCultOcor
		entity.setProdutoRecCultOcorList(
				(List<ProdutoRecCultOcor>) reader.readOneToManyList(ipk, ProdutoRecCultOcor.class, "cultura"));
		// WAgrProdutoCultura
		entity.setWAgrProdutoCulturaList(
				(List<WAgrProdutoCultura>) reader.readOneToManyList(ipk, WAgrProdutoCultura.class, "cultura"));
		// Safra
		entity.setSafraList((List<Safra>) reader.readManyToManyList(ipk, Safra.class, SafraCultura.class,
				"cultura", "safra"));

		return entity;
	}

	/**
	 * Names follow write order: descricao, then the scalars and references, then the seven lists,
	 * ending with safraList.
	 */
	public String[] getFields() throws PersistenceException {

		return new String[] { "descricao", "idnAtivo", "idnPadrao", "idnPermiteDemanda", "codigo",
				"sglClassificacaoCultura", "unidadeMedida", "unidadeMedidaArea", "unidadeMedidaEspacamento",
				"unidadeMedidaSemeadura", "ocorrenciaCulturaList", "projetoAgricolaList", "variedadeList",
				"tabelaPrecoProdCulturaList", "produtoRecCultOcorList", "WAgrProdutoCulturaList", "safraList" };
	}

	/**
	 * Repeats getFields up to unidadeMedidaSemeadura and leaves out every list.
	 */
	public String[] getIndexes() {

		return new String[] { "descricao", "idnAtivo", "idnPadrao", "idnPermiteDemanda", "codigo",
				"sglClassificacaoCultura", "unidadeMedida", "unidadeMedidaArea", "unidadeMedidaEspacamento",
				"unidadeMedidaSemeadura" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

		Cultura entity = (Cultura) ipk;

		// Write fields
		writer.writeString(entity.getDescricao());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnPadrao());
		writer.writeByte(entity.getIdnPermiteDemanda());
		writer.writeString(entity.getCodigo());
		writer.writeString(entity.getSglClassificacaoCultura());
		// Example: a full Cultura whose unidadeMedidaArea is null writes 0 as the second
		// UnidadeMedida id. A lazy one writes whatever four ids it holds without loading any
		// UnidadeMedida.
		if (entity instanceof CulturaLazy) {
			writer.writeLong(UnidadeMedida.class, ((CulturaLazy) entity).getIdUnidadeMedida());
		} else {
			writer.writeLong(UnidadeMedida.class,
					entity.getUnidadeMedida() != null ? entity.getUnidadeMedida().getIdUnidadeMedida() : 0);
		}
		if (entity instanceof CulturaLazy) {
			writer.writeLong(UnidadeMedida.class, ((CulturaLazy) entity).getIdUnidadeMedidaArea());
		} else {
			writer.writeLong(UnidadeMedida.class,
					entity.getUnidadeMedidaArea() != null ? entity.getUnidadeMedidaArea().getIdUnidadeMedida()
							: 0);
		}
		if (entity instanceof CulturaLazy) {
			writer.writeLong(UnidadeMedida.class, ((CulturaLazy) entity).getIdUnidadeMedidaEspacamento());
		} else {
			writer.writeLong(UnidadeMedida.class,
					entity.getUnidadeMedidaEspacamento() != null
							? entity.getUnidadeMedidaEspacamento().getIdUnidadeMedida() : 0);
		}
		if (entity instanceof CulturaLazy) {
			writer.writeLong(UnidadeMedida.class, ((CulturaLazy) entity).getIdUnidadeMedidaSemeadura());
		} else {
			writer.writeLong(UnidadeMedida.class,
					entity.getUnidadeMedidaSemeadura() != null
							? entity.getUnidadeMedidaSemeadura().getIdUnidadeMedida() : 0);
		}

		// Lists are written in the same order readOthers reads them, and each one-to-many list is
		// keyed by the child's cultura field.
		writer.writeOneToManyList(ipk, entity.getOcorrenciaCulturaList(), OcorrenciaCultura.class, "cultura");
		writer.writeOneToManyList(ipk, entity.getProjetoAgricolaList(), ProjetoAgricola.class, "cultura");
		writer.writeOneToManyList(ipk, entity.getVariedadeList(), Variedade.class, "cultura");
		writer.writeOneToManyList(ipk, entity.getTabelaPrecoProdCulturaList(), TabelaPrecoProdCultura.class,
				"cultura");
		writer.writeOneToManyList(ipk, entity.getProdutoRecCultOcorList(), ProdutoRecCultOcor.class, "cultura");
		writer.writeOneToManyList(ipk, entity.getWAgrProdutoCulturaList(), WAgrProdutoCultura.class, "cultura");
		// Safra links go through SafraCultura join records whose cultura and safra fields name
		// this Cultura and each Safra. The argument order here differs from the readManyToManyList
		// call in readOthers.
		writer.writeManyToManyList(ipk, entity.getSafraList(), SafraCultura.class, "cultura", Safra.class,
				"safra");
	}

	public long getSignature() {

		return 3341378031L;
	}

	/**
	 * Returns null with parent field index 0, so Cultura, like the other mapped entities here, is
	 * declared with no parent entity.
	 */
	public Class getParentEntity() {

		return null;
	}

	public int getParentFieldIndex() {

		return 0;
	}
}
