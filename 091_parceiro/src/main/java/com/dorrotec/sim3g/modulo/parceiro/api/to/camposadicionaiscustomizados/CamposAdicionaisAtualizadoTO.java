package com.dorrotec.sim3g.modulo.parceiro.api.to.camposadicionaiscustomizados;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * New content for one additional field after another field changed: the id of the field to update,
 * its new combo options, text or date, and whether it stays editable.
 */
public class CamposAdicionaisAtualizadoTO {

	private String idCampoAtualizar;
	private List<ComboTO> comboDadosList;
	private String texto;
	private String data;
	private boolean editavel;

	public String getIdCampoAtualizar() {
		return idCampoAtualizar;
	}

	public void setIdCampoAtualizar(String idCampoAtualizar) {
		this.idCampoAtualizar = idCampoAtualizar;
	}

	public List<ComboTO> getComboDadosList() {
		return comboDadosList;
	}

	public void setComboDadosList(List<ComboTO> comboDadosList) {
		this.comboDadosList = comboDadosList;
	}

	public String getTexto() {
		return texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public boolean isEditavel() {
		return editavel;
	}

	public void setEditavel(boolean editavel) {
		this.editavel = editavel;
	}
}
