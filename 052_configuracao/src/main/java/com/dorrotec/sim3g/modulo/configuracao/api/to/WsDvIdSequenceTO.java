/*
 * Converts a WsDvIdSequence, which holds a main and an extra begin/end pair of longs, a serial and
 * a version, to and from a grid-backed TO. The TO keeps only the owning user's id. toEntity looks
 * that user up again through the Usuario DAO.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsDvIdSequence;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class WsDvIdSequenceTO extends ASlickGridKey {

	private long nextIdBegin;
	private long nextIdEnd;
	private long nextIdExtraBegin;
	private long nextIdExtraEnd;
	private long idUsuario;
	private String serial;
	private long wsVersao;
	/**
	 * nome is neither read from nor written to the entity; only its setter fills it.
	 */
	private String nome;

	public WsDvIdSequenceTO(IPrimaryKey IPK) {
		WsDvIdSequence wsDvIdSequence = (WsDvIdSequence) IPK;
		setNextIdBegin(wsDvIdSequence.getNextIdBegin());
		setNextIdEnd(wsDvIdSequence.getNextIdEnd());
		setNextIdExtraBegin(wsDvIdSequence.getNextIdExtraBegin());
		setNextIdExtraEnd(wsDvIdSequence.getNextIdExtraEnd());
		// The entity must have a user attached, or getUsuario().getIdUsuario() throws
		// NullPointerException. Only the id is kept, not the Usuario object.
		setIdUsuario(wsDvIdSequence.getUsuario().getIdUsuario());
		setSerial(wsDvIdSequence.getSerial());
		setWsVersao(wsDvIdSequence.getWsVersao());
		setId(wsDvIdSequence.getPK());
	}

	public WsDvIdSequenceTO() {
	}

	public long getNextIdBegin() {
		return nextIdBegin;
	}

	public void setNextIdBegin(long nextIdBegin) {
		this.nextIdBegin = nextIdBegin;
	}

	public long getNextIdEnd() {
		return nextIdEnd;
	}

	public void setNextIdEnd(long nextIdEnd) {
		this.nextIdEnd = nextIdEnd;
	}

	public long getNextIdExtraBegin() {
		return nextIdExtraBegin;
	}

	public void setNextIdExtraBegin(long nextIdExtraBegin) {
		this.nextIdExtraBegin = nextIdExtraBegin;
	}

	public long getNextIdExtraEnd() {
		return nextIdExtraEnd;
	}

	public void setNextIdExtraEnd(long nextIdExtraEnd) {
		this.nextIdExtraEnd = nextIdExtraEnd;
	}

	public long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	/**
	 * Copies the range values, resolves idUsuario to a Usuario through DAOFactory, then copies the
	 * serial, version and key. The same instance is returned.
	 */
	@Override
	public WsDvIdSequence toEntity(IPrimaryKey entity) {
		WsDvIdSequence wsDvIdS = (WsDvIdSequence) entity;
		wsDvIdS.setNextIdBegin(nextIdBegin);
		wsDvIdS.setNextIdEnd(nextIdEnd);
		wsDvIdS.setNextIdExtraBegin(nextIdExtraBegin);
		wsDvIdS.setNextIdExtraEnd(nextIdExtraEnd);

		try {
			@SuppressWarnings("unchecked")
			IDAO usuarioDao = DAOFactory.getDao(Usuario.class);
			Usuario usuario = (Usuario) usuarioDao.findByPk(idUsuario);
			// When no user has idUsuario, for example 0 on a TO that was never filled, the entity
			// keeps whatever user it already had.
			if (usuario != null) {
				wsDvIdS.setUsuario(usuario);
			}
		} catch (DAOException e) {
			e.printStackTrace();
		}

		wsDvIdS.setSerial(serial);
		wsDvIdS.setWsVersao(wsVersao);
		wsDvIdS.setPK(getId());

		return wsDvIdS;
	}

	@Override
	public WsDvIdSequence toEntity() {
		return toEntity(new WsDvIdSequence());
	}

}
