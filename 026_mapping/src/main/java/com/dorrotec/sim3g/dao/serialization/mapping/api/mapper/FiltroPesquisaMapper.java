/*
 * Serializes FiltroPesquisa, the widest record here. read restores the child FiltroPesquisaOpcao
 * list, and readOthers restores every scalar, date, byte-array and reference field. write emits
 * the list first and then all other values in the exact order readOthers consumes them. Five
 * references (Indicador, Conexao, FiltroPesquisaTipoDado, another FiltroPesquisa and
 * FiltroPesqTipoComponente) are each stored as a long id. They come back either as a bare id on
 * FiltroPesquisaLazy or as a resolved object otherwise. getFields names the list plus all those
 * values in stream order, and getIndexes gives the same names without the child list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FiltroPesquisaLazy;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.FiltroPesqTipoComponente;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaOpcao;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaTipoDado;
import com.dorrotec.sim3g.entity.api.model.Indicador;

public class FiltroPesquisaMapper implements IMapper {

	/**
	 * The new instance has only its key set; read and readOthers fill in the option list and all
	 * other fields.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new FiltroPesquisa();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * The lazy form keeps the five references as ids, so readOthers calls readLong for them
	 * instead of readObject.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new FiltroPesquisaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		FiltroPesquisa entity = (FiltroPesquisa)ipk;
		// The children are found through their filtroPesquisa field pointing back at ipk, the same
		// link name that write uses, so renaming that field means changing both calls.
		entity.setFiltroPesquisaOpcaoList(reader.readOneToManyList(ipk, FiltroPesquisaOpcao.class, "filtroPesquisa"));
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		FiltroPesquisa entity = (FiltroPesquisa)ipk;
		// From here the read order is the write order without the list; inserting, dropping or
		// moving a single call shifts every later value onto the wrong field.
		entity.setDescricao(reader.readString());
		entity.setLimiteFaixaParametro(reader.readString());
		entity.setNomeTabelaOrigem(reader.readString());
		entity.setInstrucaoParametro(reader.readString());
		entity.setNomeColunaOrigem(reader.readString());
		entity.setNomeParametro(reader.readString());
		entity.setInstrucaoWhere(reader.readString());
		// Dates and byte flags sit between the strings, so each reader call's type must also match
		// the writer call at the same position.
		entity.setDataInicioPadrao(reader.readDate());
		entity.setDataFimPadrao(reader.readDate());
		entity.setValorPadrao(reader.readString());
		entity.setOrdem(reader.readLong());
		entity.setIdnUtilizarDataCorrente(reader.readByte());
		entity.setIdnObrigatorio(reader.readByte());
		entity.setIdnMultiSelecao(reader.readByte());
		entity.setIdnAtivo(reader.readByte());
		entity.setIdnDrillDown(reader.readByte());
		entity.setIdnFiltroVisao(reader.readByte());
		// Lazy inputs must be FiltroPesquisaLazy instances, because the cast follows a check on
		// ILazy; the same holds for the four reference blocks below.
		if (ipk instanceof ILazy) {
			((FiltroPesquisaLazy)entity).setIndicador(reader.readLong());
		} else {
			entity.setIndicador((Indicador)reader.readObject(Indicador.class));
		}
		if (ipk instanceof ILazy) {
			((FiltroPesquisaLazy)entity).setConexao(reader.readLong());
		} else {
			entity.setConexao((Conexao)reader.readObject(Conexao.class));
		}
		// The SQL text is read as a raw byte array, paired with writeByteArray in write.
		entity.setConsultaSQL(reader.readByteArray());
		entity.setCampoChave(reader.readString());
		entity.setCampoDescricao(reader.readString());
		entity.setSglTipoFiltro(reader.readString());
		entity.setIdnDadosUsuarioLogado(reader.readByte());
		entity.setNomeParametroUsuario(reader.readString());
		entity.setCampoUsuarioLogado(reader.readString());
		if (ipk instanceof ILazy) {
			((FiltroPesquisaLazy)entity).setFiltroPesquisaTipoDado(reader.readLong());
		} else {
			entity.setFiltroPesquisaTipoDado((FiltroPesquisaTipoDado)reader.readObject(FiltroPesquisaTipoDado.class));
		}
		// This reference points at another FiltroPesquisa; on a full entity, readObject resolves
		// it as an object of the same type.
		if (ipk instanceof ILazy) {
			((FiltroPesquisaLazy)entity).setFiltroPesquisaGlobal(reader.readLong());
		} else {
			entity.setFiltroPesquisaGlobal((FiltroPesquisa)reader.readObject(FiltroPesquisa.class));
		}
		if (ipk instanceof ILazy) {
			((FiltroPesquisaLazy)entity).setFiltroPesqTipoComponente(reader.readLong());
		} else {
			entity.setFiltroPesqTipoComponente((FiltroPesqTipoComponente)reader.readObject(FiltroPesqTipoComponente.class));
		}
		entity.setSglPeriodo(reader.readString());
		entity.setSglFrequencia(reader.readString());
		entity.setValorFrequencia(reader.readLong());
		entity.setDataInicial(reader.readDate());
		entity.setIdnPeriodoAteData(reader.readByte());
		entity.setIdnConfirmado(reader.readByte());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		// Starts with filtroPesquisaOpcaoList, matching the list written first, then follows the
		// readOthers order.
		return new String[]{"filtroPesquisaOpcaoList","descricao","limiteFaixaParametro","nomeTabelaOrigem","instrucaoParametro","nomeColunaOrigem","nomeParametro","instrucaoWhere","dataInicioPadrao","dataFimPadrao","valorPadrao","ordem","idnUtilizarDataCorrente","idnObrigatorio","idnMultiSelecao","idnAtivo","idnDrillDown","idnFiltroVisao","indicador","conexao","consultaSQL","campoChave","campoDescricao","sglTipoFiltro","idnDadosUsuarioLogado","nomeParametroUsuario","campoUsuarioLogado","filtroPesquisaTipoDado","filtroPesquisaGlobal","filtroPesqTipoComponente","sglPeriodo","sglFrequencia","valorFrequencia","dataInicial","idnPeriodoAteData","idnConfirmado"};
	}

	public String[] getIndexes() {
		// Same names as getFields, except that the child list is left out.
		return new String[]{"descricao","limiteFaixaParametro","nomeTabelaOrigem","instrucaoParametro","nomeColunaOrigem","nomeParametro","instrucaoWhere","dataInicioPadrao","dataFimPadrao","valorPadrao","ordem","idnUtilizarDataCorrente","idnObrigatorio","idnMultiSelecao","idnAtivo","idnDrillDown","idnFiltroVisao","indicador","conexao","consultaSQL","campoChave","campoDescricao","sglTipoFiltro","idnDadosUsuarioLogado","nomeParametroUsuario","campoUsuarioLogado","filtroPesquisaTipoDado","filtroPesquisaGlobal","filtroPesqTipoComponente","sglPeriodo","sglFrequencia","valorFrequencia","dataInicial","idnPeriodoAteData","idnConfirmado"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		FiltroPesquisa entity = (FiltroPesquisa)ipk;
		// The list goes first so that it lines up with read; it is tied to its owner through ipk
		// and the back-reference field name filtroPesquisa.
		writer.writeOneToManyList(ipk, entity.getFiltroPesquisaOpcaoList(), FiltroPesquisaOpcao.class, "filtroPesquisa");
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getLimiteFaixaParametro());
		writer.writeString(entity.getNomeTabelaOrigem());
		writer.writeString(entity.getInstrucaoParametro());
		writer.writeString(entity.getNomeColunaOrigem());
		writer.writeString(entity.getNomeParametro());
		writer.writeString(entity.getInstrucaoWhere());
		writer.writeDate(entity.getDataInicioPadrao());
		writer.writeDate(entity.getDataFimPadrao());
		writer.writeString(entity.getValorPadrao());
		writer.writeLong(entity.getOrdem());
		writer.writeByte(entity.getIdnUtilizarDataCorrente());
		writer.writeByte(entity.getIdnObrigatorio());
		writer.writeByte(entity.getIdnMultiSelecao());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnDrillDown());
		writer.writeByte(entity.getIdnFiltroVisao());
		// Each reference writes either the lazy id or the related object's id, with 0 for a null
		// reference; for example, an Indicador with id 15 is written as 15.
		if (entity instanceof FiltroPesquisaLazy) {
			writer.writeLong(Indicador.class, ((FiltroPesquisaLazy)entity).getIdIndicador());
		} else {
			writer.writeLong(Indicador.class, entity.getIndicador() != null ? entity.getIndicador().getIdIndicador() : 0);
		}
		if (entity instanceof FiltroPesquisaLazy) {
			writer.writeLong(Conexao.class, ((FiltroPesquisaLazy)entity).getIdConexao());
		} else {
			writer.writeLong(Conexao.class, entity.getConexao() != null ? entity.getConexao().getIdConexao() : 0);
		}
		// This byte array must be read back with readByteArray at the same position.
		writer.writeByteArray(entity.getConsultaSQL());
		writer.writeString(entity.getCampoChave());
		writer.writeString(entity.getCampoDescricao());
		writer.writeString(entity.getSglTipoFiltro());
		writer.writeByte(entity.getIdnDadosUsuarioLogado());
		writer.writeString(entity.getNomeParametroUsuario());
		writer.writeString(entity.getCampoUsuarioLogado());
		if (entity instanceof FiltroPesquisaLazy) {
			writer.writeLong(FiltroPesquisaTipoDado.class, ((FiltroPesquisaLazy)entity).getIdFiltroPesquisaTipoDado());
		} else {
			writer.writeLong(FiltroPesquisaTipoDado.class, entity.getFiltroPesquisaTipoDado() != null ? entity.getFiltroPesquisaTipoDado().getIdFiltroPesquisaTipoDado() : 0);
		}
		if (entity instanceof FiltroPesquisaLazy) {
			// Self-type reference: the id comes from getIdFiltroPesquisa of the other
			// FiltroPesquisa, or is 0 when none is set.
			writer.writeLong(FiltroPesquisa.class, ((FiltroPesquisaLazy)entity).getIdFiltroPesquisaGlobal());
		} else {
			writer.writeLong(FiltroPesquisa.class, entity.getFiltroPesquisaGlobal() != null ? entity.getFiltroPesquisaGlobal().getIdFiltroPesquisa() : 0);
		}
		if (entity instanceof FiltroPesquisaLazy) {
			writer.writeLong(FiltroPesqTipoComponente.class, ((FiltroPesquisaLazy)entity).getIdFiltroPesqTipoComponente());
		} else {
			writer.writeLong(FiltroPesqTipoComponente.class, entity.getFiltroPesqTipoComponente() != null ? entity.getFiltroPesqTipoComponente().getIdFiltroPesqTipoComponente() : 0);
		}
		// The trailing period and frequency values close the record, and readOthers reads them
		// last in the same sequence.
		writer.writeString(entity.getSglPeriodo());
		writer.writeString(entity.getSglFrequencia());
		writer.writeLong(entity.getValorFrequencia());
		writer.writeDate(entity.getDataInicial());
		writer.writeByte(entity.getIdnPeriodoAteData());
		writer.writeByte(entity.getIdnConfirmado());
	}

	public long getSignature() {
		return 2048831007L;
	}

	/**
	 * Reports no parent entity for this mapper, with a parent field index of 0.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
