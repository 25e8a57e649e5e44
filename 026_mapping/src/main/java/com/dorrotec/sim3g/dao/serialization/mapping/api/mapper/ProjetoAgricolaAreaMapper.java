/*
 * Reads and writes ProjetoAgricolaArea records field by field through the persistence layer's
 * entity reader and writer streams. The read side is split in two: read restores only the parent
 * ProjetoAgricola reference, and readOthers continues with every remaining scalar, single
 * reference and child list, while write emits the whole sequence in one pass. Both sides must
 * follow the order given by getFields, because nothing in the stream marks where one field ends
 * and the next begins. Lazy instances hold raw reference ids, while full instances hold resolved
 * objects, and getParentEntity and getParentFieldIndex identify the parent reference as the first
 * field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProjetoAgricolaAreaLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoIrrigacao;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoPlantio;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;

/**
 * Keeps no state of its own, so one mapper instance can serve any number of entities and calls.
 */
public class ProjetoAgricolaAreaMapper implements IMapper
{

    /**
     * Builds a full, non-lazy entity that has only its key set; every other field keeps its
     * default until read and readOthers fill it.
     */
    public IPrimaryKey createInstance(long pk)
    {
	IPrimaryKey ipk = new ProjetoAgricolaArea();
	ipk.setPK(pk);
	return ipk;
    }

    /**
     * The ProjetoAgricolaAreaLazy instance created here is what makes the instanceof ILazy checks
     * in read and readOthers take the id-only branches.
     */
    public ILazy createLazyInstance(long pk)
    {
	ILazy iLazy = new ProjetoAgricolaAreaLazy();
	iLazy.setPK(pk);
	return iLazy;
    }

    /**
     * Consumes only the first field, the parent reference, so it must run before readOthers on the
     * same reader, since write emits the parent id ahead of everything else.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
	// The cast assumes ipk came from createInstance or createLazyInstance; any other IPrimaryKey
	// type fails here with a ClassCastException.
	ProjetoAgricolaArea entity = (ProjetoAgricolaArea) ipk;
	// A lazy entity stores the parent as a plain long id read from the stream; a full entity asks
	// the reader for a ProjetoAgricola object instead.
	if (ipk instanceof ILazy)
	    ((ProjetoAgricolaAreaLazy) entity).setProjetoAgricola(reader.readLong());
	else
	    entity.setProjetoAgricola((ProjetoAgricola) reader.readObject(ProjetoAgricola.class));


	return entity;
    }

    /**
     * Picks up the stream right after the parent id and reads descricao through estimativaEntrega
     * in exactly the order write emits them. Reordering, adding or dropping a field on only one
     * side shifts every later value into the wrong setter, for example a date landing where a
     * BigDecimal is expected.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
	ProjetoAgricolaArea entity = (ProjetoAgricolaArea) ipk;
	entity.setDescricao(reader.readString());
	entity.setData(reader.readDate());
	// The idn flags are single bytes, matching the writeByte calls in write; reading them with any
	// other width would misalign the rest of the record.
	entity.setIdnProducaoSemente(reader.readByte());
	entity.setIdnAreaFinanciada(reader.readByte());
	entity.setIdnSeguroAgricola(reader.readByte());
	entity.setDataInicioPlantio(reader.readDate());
	entity.setDataFimPlantio(reader.readDate());
	entity.setDataInicioColheita(reader.readDate());
	entity.setDataFimColheita(reader.readDate());
	entity.setEspacamentoRua(reader.readBigDecimal());
	entity.setEspacamentoLinha(reader.readBigDecimal());
	entity.setNumeroPlanta(reader.readLong());
	entity.setNumeroART(reader.readString());
	entity.setMetroLinear(reader.readBigDecimal());
	entity.setStand(reader.readBigDecimal());
	entity.setSemeadura(reader.readBigDecimal());
	entity.setValorCustoMedioArea(reader.readBigDecimal());
	entity.setObservacaoIntegracao(reader.readString());
	entity.setIdnAreaArrendada(reader.readByte());
	entity.setIdnExportadoERP(reader.readByte());
	entity.setTamanhoArea(reader.readBigDecimal());
	entity.setDataInicioEstagio(reader.readDate());

	// Each of the ten single references from here down follows the same split: lazy entities keep
	// the raw long id, and full entities get an object of the named class from the reader.
	if (ipk instanceof ILazy)
	    ((ProjetoAgricolaAreaLazy) entity).setEstagio(reader.readLong());
	else
	    entity.setEstagio((Estagio) reader.readObject(Estagio.class));

	if (ipk instanceof ILazy)
	    ((ProjetoAgricolaAreaLazy) entity).setVariedade(reader.readLong());
	else
	    entity.setVariedade((Variedade) reader.readObject(Variedade.class));

	if (ipk instanceof ILazy)
	    ((ProjetoAgricolaAreaLazy) entity).setNivelTecnologico(reader.readLong());
	else
	    entity.setNivelTecnologico((NivelTecnologico) reader.readObject(NivelTecnologico.class));

	if (ipk instanceof ILazy)
	    ((ProjetoAgricolaAreaLazy) entity).setUsuario(reader.readLong());
	else
	    entity.setUsuario((Usuario) reader.readObject(Usuario.class));

	if (ipk instanceof ILazy)
	    ((ProjetoAgricolaAreaLazy) entity).setTipoIrrigacao(reader.readLong());
	else
	    entity.setTipoIrrigacao((TipoIrrigacao) reader.readObject(TipoIrrigacao.class));

	if (ipk instanceof ILazy)
	    ((ProjetoAgricolaAreaLazy) entity).setAtendimento(reader.readLong());
	else
	    entity.setAtendimento((Atendimento) reader.readObject(Atendimento.class));

	if (ipk instanceof ILazy)
	    ((ProjetoAgricolaAreaLazy) entity).setTipoPlantio(reader.readLong());
	else
	    entity.setTipoPlantio((TipoPlantio) reader.readObject(TipoPlantio.class));

	if (ipk instanceof ILazy)
	    ((ProjetoAgricolaAreaLazy) entity).setPontoGpsArea(reader.readLong());
	else
	    entity.setPontoGpsArea((PontoGpsArea) reader.readObject(PontoGpsArea.class));

	// The central GPS point uses the PontoGps class rather than PontoGpsArea, and write takes its
	// id from getIdPontoGps to match.
	if (ipk instanceof ILazy)
	    ((ProjetoAgricolaAreaLazy) entity).setPontoGpsCentral(reader.readLong());
	else
	    entity.setPontoGpsCentral((PontoGps) reader.readObject(PontoGps.class));

	if (ipk instanceof ILazy)
	    ((ProjetoAgricolaAreaLazy) entity).setLocalAreaSubAreaOrigem(reader.readLong());
	else
	    entity.setLocalAreaSubAreaOrigem((LocalAreaSubArea) reader.readObject(LocalAreaSubArea.class));

	// Each child list is loaded by passing the owning entity and the name of the field in the
	// child class that points back to it. The eight lists are read in the same order that write
	// hands them to writeOneToManyList.
	entity.setProjetoAgrAreaSementeList(reader.readOneToManyList(ipk, ProjetoAgrAreaSemente.class, "projetoAgricolaArea")); 
	entity.setProjetoAgrAreaProducaoList(reader.readOneToManyList(ipk, ProjetoAgrAreaProducao.class, "projetoAgricolaArea")); 
	entity.setProdutoRecomendadoList(reader.readOneToManyList(ipk, ProdutoRecomendado.class, "projetoAgricolaArea")); 
	entity.setProdutoAplicacaoList(reader.readOneToManyList(ipk, ProdutoAplicacao.class, "projetoAgricolaArea")); 
	entity.setServicoRealizadoList(reader.readOneToManyList(ipk, ServicoRealizado.class, "projetoAgricolaArea")); 
	entity.setOcorrenciaIdentificadaList(reader.readOneToManyList(ipk, OcorrenciaIdentificada.class, "projetoAgricolaArea")); 
	entity.setProjetoAgrAreaLocacaoList(reader.readOneToManyList(ipk, ProjetoAgrAreaLocacao.class, "projetoAgricolaArea")); 
	entity.setProjetoAgrArFinanciadaList(reader.readOneToManyList(ipk, ProjetoAgrArFinanciada.class, "projetoAgricolaArea")); 
	// These scalars come after the child lists in readOthers, in write and in getFields alike, so
	// any new field must keep the same relative position on all three.
	entity.setDataAdubacao(reader.readDate());
	entity.setAdubacaoBase(reader.readBigDecimal());
	entity.setFormulacaoAdubacao(reader.readString());
	entity.setDataCobertura(reader.readDate());
	entity.setCoberturaComplemento(reader.readBigDecimal());
	entity.setFormulacaoComplemento(reader.readString());
	entity.setAreaPropria(reader.readBigDecimal());
	entity.setAreaArrendada(reader.readBigDecimal());
	entity.setProducaoEntregue(reader.readBigDecimal());
	entity.setEstimativaEntrega(reader.readBigDecimal());

	return entity;
    }

    /**
     * Names every persisted field in stream order. Position 0 holds projetoAgricola, which is the
     * index that getParentFieldIndex returns, and the list order must follow the read and write
     * sequences.
     */
    public String[] getFields() throws PersistenceException
    {
	return new String[] {"projetoAgricola", "descricao", "data", "idnProducaoSemente", "idnAreaFinanciada", "idnSeguroAgricola", "dataInicioPlantio", "dataFimPlantio", "dataInicioColheita", "dataFimColheita", "espacamentoRua", "espacamentoLinha", "numeroPlanta", "numeroART", "metroLinear", "stand", "semeadura", "valorCustoMedioArea", "observacaoIntegracao", "idnAreaArrendada", "idnExportadoERP", "tamanhoArea", "dataInicioEstagio", "estagio", "variedade", "nivelTecnologico", "usuario", "tipoIrrigacao", "atendimento", "tipoPlantio", "pontoGpsArea", "pontoGpsCentral", "localAreaSubAreaOrigem", "projetoAgrAreaSementeList", "projetoAgrAreaProducaoList", "produtoRecomendadoList", "produtoAplicacaoList", "servicoRealizadoList", "ocorrenciaIdentificadaList", "projetoAgrAreaLocacaoList", "projetoAgrArFinanciadaList", "dataAdubacao", "adubacaoBase", "formulacaoAdubacao", "dataCobertura", "coberturaComplemento", "formulacaoComplemento", "areaPropria", "areaArrendada", "producaoEntregue", "estimativaEntrega"};
    }

    /**
     * Holds the same names as getFields without the eight one-to-many lists, so only scalars and
     * single references appear here.
     */
    public String[] getIndexes()
    {
            return new String[] {"projetoAgricola", "descricao", "data", "idnProducaoSemente", "idnAreaFinanciada", "idnSeguroAgricola", "dataInicioPlantio", "dataFimPlantio", "dataInicioColheita", "dataFimColheita", "espacamentoRua", "espacamentoLinha", "numeroPlanta", "numeroART", "metroLinear", "stand", "semeadura", "valorCustoMedioArea", "observacaoIntegracao", "idnAreaArrendada", "idnExportadoERP", "tamanhoArea", "dataInicioEstagio", "estagio", "variedade", "nivelTecnologico", "usuario", "tipoIrrigacao", "atendimento", "tipoPlantio", "pontoGpsArea", "pontoGpsCentral", "localAreaSubAreaOrigem", "dataAdubacao", "adubacaoBase", "formulacaoAdubacao", "dataCobertura", "coberturaComplemento", "formulacaoComplemento", "areaPropria", "areaArrendada", "producaoEntregue", "estimativaEntrega"};
    }


    /**
     * Writes every field in getFields order in one pass, parent id first, so that read followed by
     * readOthers can consume the stream in the same order.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
	ProjetoAgricolaArea entity = (ProjetoAgricolaArea) ipk;

	// References are written as long ids tagged with the target class. A lazy entity supplies its
	// stored id, and a full entity supplies the referenced object's id, or 0 when the reference is
	// null. For example, an area with no ProjetoAgricola writes (ProjetoAgricola.class, 0).
	if (entity instanceof ProjetoAgricolaAreaLazy)
	    writer.writeLong(ProjetoAgricola.class, ((ProjetoAgricolaAreaLazy) entity).getIdProjetoAgricola());
	else 
	    writer.writeLong(ProjetoAgricola.class, entity.getProjetoAgricola() != null ? entity.getProjetoAgricola().getIdProjetoAgricola() : 0);

	// Each write call's type must match the reader call at the same position: writeString pairs
	// with readString, writeDate with readDate, writeByte with readByte, writeBigDecimal with
	// readBigDecimal, and writeLong with readLong.
	writer.writeString(entity.getDescricao());
	writer.writeDate(entity.getData());
	writer.writeByte(entity.getIdnProducaoSemente());
	writer.writeByte(entity.getIdnAreaFinanciada());
	writer.writeByte(entity.getIdnSeguroAgricola());
	writer.writeDate(entity.getDataInicioPlantio());
	writer.writeDate(entity.getDataFimPlantio());
	writer.writeDate(entity.getDataInicioColheita());
	writer.writeDate(entity.getDataFimColheita());
	writer.writeBigDecimal(entity.getEspacamentoRua());
	writer.writeBigDecimal(entity.getEspacamentoLinha());
	writer.writeLong(entity.getNumeroPlanta());
	writer.writeString(entity.getNumeroART());
	writer.writeBigDecimal(entity.getMetroLinear());
	writer.writeBigDecimal(entity.getStand());
	writer.writeBigDecimal(entity.getSemeadura());
	writer.writeBigDecimal(entity.getValorCustoMedioArea());
	writer.writeString(entity.getObservacaoIntegracao());
	writer.writeByte(entity.getIdnAreaArrendada());
	writer.writeByte(entity.getIdnExportadoERP());
	writer.writeBigDecimal(entity.getTamanhoArea());
	writer.writeDate(entity.getDataInicioEstagio());

	// The ten single references repeat the parent pattern: a stored id for lazy entities, and for
	// full entities the object's id or 0 when the reference is null.
	if (entity instanceof ProjetoAgricolaAreaLazy)
	    writer.writeLong(Estagio.class, ((ProjetoAgricolaAreaLazy) entity).getIdEstagio());
	else 
	    writer.writeLong(Estagio.class, entity.getEstagio() != null ? entity.getEstagio().getIdEstagio() : 0);

	if (entity instanceof ProjetoAgricolaAreaLazy)
	    writer.writeLong(Variedade.class, ((ProjetoAgricolaAreaLazy) entity).getIdVariedade());
	else 
	    writer.writeLong(Variedade.class, entity.getVariedade() != null ? entity.getVariedade().getIdVariedade() : 0);

	if (entity instanceof ProjetoAgricolaAreaLazy)
	    writer.writeLong(NivelTecnologico.class, ((ProjetoAgricolaAreaLazy) entity).getIdNivelTecnologico());
	else 
	    writer.writeLong(NivelTecnologico.class, entity.getNivelTecnologico() != null ? entity.getNivelTecnologico().getIdNivelTecnologico() : 0);

	if (entity instanceof ProjetoAgricolaAreaLazy)
	    writer.writeLong(Usuario.class, ((ProjetoAgricolaAreaLazy) entity).getIdUsuario());
	else 
	    writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);

	if (entity instanceof ProjetoAgricolaAreaLazy)
	    writer.writeLong(TipoIrrigacao.class, ((ProjetoAgricolaAreaLazy) entity).getIdTipoIrrigacao());
	else 
	    writer.writeLong(TipoIrrigacao.class, entity.getTipoIrrigacao() != null ? entity.getTipoIrrigacao().getIdTipoIrrigacao() : 0);

	if (entity instanceof ProjetoAgricolaAreaLazy)
	    writer.writeLong(Atendimento.class, ((ProjetoAgricolaAreaLazy) entity).getIdAtendimento());
	else 
	    writer.writeLong(Atendimento.class, entity.getAtendimento() != null ? entity.getAtendimento().getIdAtendimento() : 0);

	if (entity instanceof ProjetoAgricolaAreaLazy)
	    writer.writeLong(TipoPlantio.class, ((ProjetoAgricolaAreaLazy) entity).getIdTipoPlantio());
	else 
	    writer.writeLong(TipoPlantio.class, entity.getTipoPlantio() != null ? entity.getTipoPlantio().getIdTipoPlantio() : 0);

	if (entity instanceof ProjetoAgricolaAreaLazy)
	    writer.writeLong(PontoGpsArea.class, ((ProjetoAgricolaAreaLazy) entity).getIdPontoGpsArea());
	else 
	    writer.writeLong(PontoGpsArea.class, entity.getPontoGpsArea() != null ? entity.getPontoGpsArea().getIdPontoGpsArea() : 0);

	// The id is taken from getIdPontoGps because the central point is a PontoGps, not a
	// PontoGpsArea.
	if (entity instanceof ProjetoAgricolaAreaLazy)
	    writer.writeLong(PontoGps.class, ((ProjetoAgricolaAreaLazy) entity).getIdPontoGpsCentral());
	else 
	    writer.writeLong(PontoGps.class, entity.getPontoGpsCentral() != null ? entity.getPontoGpsCentral().getIdPontoGps() : 0);

	if (entity instanceof ProjetoAgricolaAreaLazy)
	    writer.writeLong(LocalAreaSubArea.class, ((ProjetoAgricolaAreaLazy) entity).getIdLocalAreaSubAreaOrigem());
	else 
	    writer.writeLong(LocalAreaSubArea.class, entity.getLocalAreaSubAreaOrigem() != null ? entity.getLocalAreaSubAreaOrigem().getIdLocalAreaSubArea() : 0);

	// Child lists are handed over together with the owning entity and the back-reference field
	// name, using the same eight classes in the same order that readOthers uses.
	writer.writeOneToManyList(ipk, entity.getProjetoAgrAreaSementeList(), ProjetoAgrAreaSemente.class, "projetoAgricolaArea"); 
	writer.writeOneToManyList(ipk, entity.getProjetoAgrAreaProducaoList(), ProjetoAgrAreaProducao.class, "projetoAgricolaArea"); 
	writer.writeOneToManyList(ipk, entity.getProdutoRecomendadoList(), ProdutoRecomendado.class, "projetoAgricolaArea"); 
	writer.writeOneToManyList(ipk, entity.getProdutoAplicacaoList(), ProdutoAplicacao.class, "projetoAgricolaArea"); 
	writer.writeOneToManyList(ipk, entity.getServicoRealizadoList(), ServicoRealizado.class, "projetoAgricolaArea"); 
	writer.writeOneToManyList(ipk, entity.getOcorrenciaIdentificadaList(), OcorrenciaIdentificada.class, "projetoAgricolaArea"); 
	writer.writeOneToManyList(ipk, entity.getProjetoAgrAreaLocacaoList(), ProjetoAgrAreaLocacao.class, "projetoAgricolaArea"); 
	writer.writeOneToManyList(ipk, entity.getProjetoAgrArFinanciadaList(), ProjetoAgrArFinanciada.class, "projetoAgricolaArea"); 
	// These trailing scalars follow the child lists, matching their position in readOthers and
	// getFields.
	writer.writeDate(entity.getDataAdubacao());
	writer.writeBigDecimal(entity.getAdubacaoBase());
	writer.writeString(entity.getFormulacaoAdubacao());
	writer.writeDate(entity.getDataCobertura());
	writer.writeBigDecimal(entity.getCoberturaComplemento());
	writer.writeString(entity.getFormulacaoComplemento());
	writer.writeBigDecimal(entity.getAreaPropria());
	writer.writeBigDecimal(entity.getAreaArrendada());
	writer.writeBigDecimal(entity.getProducaoEntregue());
	writer.writeBigDecimal(entity.getEstimativaEntrega());

    }

    /**
     * Returns the same constant on every call.
     */
    public long getSignature()
    {
	return 726337425L;
    }

    /**
     * Names the type of the reference that read handles first, the only field read before
     * readOthers.
     */
    public Class getParentEntity()
    {
	return ProjetoAgricola.class;
    }

    /**
     * Index 0 is the position of projetoAgricola in getFields, the field that read consumes and
     * write emits first.
     */
    public int getParentFieldIndex()
    {
	return 0;
    }
}
