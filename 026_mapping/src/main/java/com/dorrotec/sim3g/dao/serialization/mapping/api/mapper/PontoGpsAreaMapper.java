/*
 * Converts a PontoGpsArea record to and from storage through IEntityWriter and IEntityReader.
 * write emits a fixed sequence of slots: a byte, two strings and a date, then nine references as
 * long ids, then three one-to-many lists, two BigDecimals and a string. readOthers consumes that
 * same sequence in the same order, and read consumes nothing. Both directions branch on whether
 * the entity is the lazy subclass: the lazy form carries bare ids, while the eager form holds
 * referenced objects. getFields names the slots in stream order, and getIndexes gives the same
 * list without the three collections.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PontoGpsAreaLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;

public class PontoGpsAreaMapper implements IMapper {

	/**
	 * Returns an eager entity with only its primary key set; every other field keeps its default
	 * until readOthers fills it.
	 */
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new PontoGpsArea();
		ipk.setPK(pk);
		return ipk;
	}

    /**
     * Lazy counterpart of createInstance. The returned PontoGpsAreaLazy is an ILazy, so readOthers
     * stores reference ids for it instead of asking the reader for objects.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new PontoGpsAreaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

	/**
	 * Reads nothing from the reader and returns the same instance. All persisted state of this
	 * entity is consumed in readOthers, so calling read first does not touch the reader.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		PontoGpsArea entity = (PontoGpsArea) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		// The reads below must mirror write slot for slot. Moving one line here without moving its
		// counterpart in write shifts every later value into the wrong field.
		PontoGpsArea entity = (PontoGpsArea) ipk;
		entity.setIdnAtivo(reader.readByte());
		entity.setDescricao(reader.readString());
		entity.setCorAreaMapeada(reader.readString());
		entity.setDataColeta(reader.readDate());

		// Each reference takes one slot. A lazy instance keeps it as a raw long id through the
		// lazy setter; otherwise the reader is asked for an object of the target class. Any ILazy
		// passed in is cast to PontoGpsAreaLazy, so it must be that type or a ClassCastException
		// is thrown.
		if (ipk instanceof ILazy) {
			((PontoGpsAreaLazy) entity).setLocalArea(reader.readLong());
		} else {
			entity.setLocalArea((LocalArea) reader.readObject(LocalArea.class));
		}
		if (ipk instanceof ILazy) {
			((PontoGpsAreaLazy) entity).setLocalAreaSede(reader.readLong());
		} else {
			entity.setLocalAreaSede((LocalArea) reader.readObject(LocalArea.class));
		}
		if (ipk instanceof ILazy) {
			((PontoGpsAreaLazy) entity).setLocalAreaSubArea(reader.readLong());
		} else {
			entity.setLocalAreaSubArea((LocalAreaSubArea) reader.readObject(LocalAreaSubArea.class));
		}
		if (ipk instanceof ILazy) {
			((PontoGpsAreaLazy) entity).setProjetoAgricolaArea(reader.readLong());
		} else {
			entity.setProjetoAgricolaArea((ProjetoAgricolaArea) reader.readObject(ProjetoAgricolaArea.class));
		}
		if (ipk instanceof ILazy) {
			((PontoGpsAreaLazy) entity).setServicoRealizado(reader.readLong());
		} else {
			entity.setServicoRealizado((ServicoRealizado) reader.readObject(ServicoRealizado.class));
		}
		if (ipk instanceof ILazy) {
			((PontoGpsAreaLazy) entity).setOcorrenciaIdentificada(reader.readLong());
		} else {
			entity.setOcorrenciaIdentificada((OcorrenciaIdentificada) reader.readObject(OcorrenciaIdentificada.class));
		}
		if (ipk instanceof ILazy) {
			((PontoGpsAreaLazy) entity).setProdutoRecomendado(reader.readLong());
		} else {
			entity.setProdutoRecomendado((ProdutoRecomendado) reader.readObject(ProdutoRecomendado.class));
		}
		if (ipk instanceof ILazy) {
			((PontoGpsAreaLazy) entity).setProdutoAplicacao(reader.readLong());
		} else {
			entity.setProdutoAplicacao((ProdutoAplicacao) reader.readObject(ProdutoAplicacao.class));
		}
		// Self-reference to a parent PontoGpsArea; the children pointing back through this field
		// are read below as pontoGpsAreaList, keyed on the name pontoGpsAreaSuperior.
		if (ipk instanceof ILazy) {
			((PontoGpsAreaLazy) entity).setPontoGpsAreaSuperior(reader.readLong());
		} else {
			entity.setPontoGpsAreaSuperior((PontoGpsArea) reader.readObject(PontoGpsArea.class));
		}

		// Each list is requested with this entity as owner, the element class and the element
		// field that points back here. The same triples are passed to writeOneToManyList in write.
		entity.setPontoGpsList(reader.readOneToManyList(ipk, PontoGps.class, "pontoGpsArea"));
		entity.setPontoGpsAreaList(reader.readOneToManyList(ipk, PontoGpsArea.class, "pontoGpsAreaSuperior"));
		entity.setCidadeList(reader.readOneToManyList(ipk, PontoGpsArea.class, "pontoGpsArea"));
		// Two BigDecimals and a string close the record, matching the tail of write.
		entity.setOpacidadeCorMapeada(reader.readBigDecimal());
		entity.setEspessuraBorda(reader.readBigDecimal());
		entity.setCorBorda(reader.readString());
		return entity;
	}

	/**
	 * Names the nineteen slots in stream order. This array has to stay aligned with readOthers and
	 * write whenever a field is added or moved.
	 */
	@Override
	public String[] getFields() throws PersistenceException {
        final String[] indexes = {
            "idnAtivo",
            "descricao",
            "corAreaMapeada",
            "dataColeta",
            "localArea",
            "localAreaSede",
            "localAreaSubArea",
            "projetoAgricolaArea",
            "servicoRealizado",
            "ocorrenciaIdentificada",
            "produtoRecomendado",
            "produtoAplicacao",
            "pontoGpsAreaSuperior",
            "pontoGpsList",
            "pontoGpsAreaList",
            "cidadeList",
            "opacidadeCorMapeada",
            "espessuraBorda",
            "corBorda"
        };
		return indexes;
	}

    /**
     * Same names as getFields minus pontoGpsList, pontoGpsAreaList and cidadeList, which leaves
     * sixteen entries; the collections are the only fields left out.
     */
    @Override
    public String[] getIndexes() {
        final String[] indexes = {
            "idnAtivo",
            "descricao",
            "corAreaMapeada",
            "dataColeta",
            "localArea",
            "localAreaSede",
            "localAreaSubArea",
            "projetoAgricolaArea",
            "servicoRealizado",
            "ocorrenciaIdentificada",
            "produtoRecomendado",
            "produtoAplicacao",
            "pontoGpsAreaSuperior",
            "opacidadeCorMapeada",
            "espessuraBorda",
            "corBorda"
        };
        return indexes;
    }
	
	/**
	 * Writes in the order readOthers reads. A lazy entity contributes the ids it already holds,
	 * and an eager one contributes the id taken from the referenced object.
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		PontoGpsArea entity = (PontoGpsArea) ipk;
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getCorAreaMapeada());
		writer.writeDate(entity.getDataColeta());

		if (entity instanceof PontoGpsAreaLazy) {
			writer.writeLong(LocalArea.class, ((PontoGpsAreaLazy) entity).getIdLocalArea());
		} else {
			// A null reference is written as 0L. For example, an eager entity with no localArea
			// writes 0 under LocalArea.class, which is the same slot content a lazy entity holding
			// id 0 produces.
			writer.writeLong(LocalArea.class, (entity.getLocalArea() != null) ? entity.getLocalArea().getIdLocalArea() : 0L);
		}
		if (entity instanceof PontoGpsAreaLazy) {
			writer.writeLong(LocalArea.class, ((PontoGpsAreaLazy) entity).getIdLocalAreaSede());
		} else {
			// localAreaSede is also a LocalArea, so its id comes from getIdLocalArea and is tagged
			// with LocalArea.class.
			writer.writeLong(LocalArea.class, (entity.getLocalAreaSede() != null) ? entity.getLocalAreaSede().getIdLocalArea() : 0L);
		}
		if (entity instanceof PontoGpsAreaLazy) {
			writer.writeLong(LocalAreaSubArea.class, ((PontoGpsAreaLazy) entity).getIdLocalAreaSubArea());
		} else {
			writer.writeLong(LocalAreaSubArea.class, (entity.getLocalAreaSubArea() != null) ? entity.getLocalAreaSubArea().getIdLocalAreaSubArea() : 0L);
		}
		if (entity instanceof PontoGpsAreaLazy) {
			writer.writeLong(ProjetoAgricolaArea.class, ((PontoGpsAreaLazy) entity).getIdProjetoAgricolaArea());
		} else {
			writer.writeLong(ProjetoAgricolaArea.class, (entity.getProjetoAgricolaArea() != null) ? entity.getProjetoAgricolaArea().getIdProjetoAgricolaArea() : 0L);
		}
		if (entity instanceof PontoGpsAreaLazy) {
			writer.writeLong(ServicoRealizado.class, ((PontoGpsAreaLazy) entity).getIdServicoRealizado());
		} else {
			writer.writeLong(ServicoRealizado.class, (entity.getServicoRealizado() != null) ? entity.getServicoRealizado().getIdServicoRealizado() : 0L);
		}
		if (entity instanceof PontoGpsAreaLazy) {
			writer.writeLong(OcorrenciaIdentificada.class, ((PontoGpsAreaLazy) entity).getIdOcorrenciaIdentificada());
		} else {
			writer.writeLong(OcorrenciaIdentificada.class, (entity.getOcorrenciaIdentificada() != null) ? entity.getOcorrenciaIdentificada().getIdOcorrenciaIdentificada() : 0L);
		}
		if (entity instanceof PontoGpsAreaLazy) {
			writer.writeLong(ProdutoRecomendado.class, ((PontoGpsAreaLazy) entity).getIdProdutoRecomendado());
		} else {
			writer.writeLong(ProdutoRecomendado.class, (entity.getProdutoRecomendado() != null) ? entity.getProdutoRecomendado().getIdProdutoRecomendado() : 0L);
		}
		if (entity instanceof PontoGpsAreaLazy) {
			writer.writeLong(ProdutoAplicacao.class, ((PontoGpsAreaLazy) entity).getIdProdutoAplicacao());
		} else {
			writer.writeLong(ProdutoAplicacao.class, (entity.getProdutoAplicacao() != null) ? entity.getProdutoAplicacao().getIdProdutoAplicacao() : 0L);
		}
		if (entity instanceof PontoGpsAreaLazy) {
			writer.writeLong(PontoGpsArea.class, ((PontoGpsAreaLazy) entity).getIdPontoGpsAreaSuperior());
		} else {
			writer.writeLong(PontoGpsArea.class, (entity.getPontoGpsAreaSuperior() != null) ? entity.getPontoGpsAreaSuperior().getIdPontoGpsArea() : 0L);
		}

        // Each list goes to the writer with this entity as owner, the element class and the
        // back-reference field name, in the order readOthers requests them.
        writer.writeOneToManyList(ipk, entity.getPontoGpsList(), PontoGps.class, "pontoGpsArea");
        writer.writeOneToManyList(ipk, entity.getPontoGpsAreaList(), PontoGpsArea.class, "pontoGpsAreaSuperior");
        writer.writeOneToManyList(ipk, entity.getCidadeList(), PontoGpsArea.class, "pontoGpsArea");
        writer.writeBigDecimal(entity.getOpacidadeCorMapeada());
        writer.writeBigDecimal(entity.getEspessuraBorda());
		writer.writeString(entity.getCorBorda());
	}

	/**
	 * Returns a fixed constant. Nothing in this class derives it from the field list, so changing
	 * the layout leaves it unchanged.
	 */
	@Override
	public long getSignature() {
		return 1469544536L;
	}

	/**
	 * Returns null, so this entity is reported without a parent; getParentFieldIndex returns 0
	 * alongside it.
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
