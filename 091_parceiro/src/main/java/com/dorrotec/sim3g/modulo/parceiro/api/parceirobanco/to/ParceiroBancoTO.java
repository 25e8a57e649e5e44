package com.dorrotec.sim3g.modulo.parceiro.api.parceirobanco.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.validation.api.annotation.NotEmpty;

/**
 * Grid row for a banking partner.
 */
public class ParceiroBancoTO extends ASlickGridKey {

    private String homePage;

    private byte idnAtivo;

    /**
     * Validation rejects a partner whose name is empty.
     */
    @NotEmpty
    private String nomeParceiro;

    /**
     * Get the name of the partner bank.
     *
     * @return nomeParceiro
     */
    public String getNomeParceiro() {
        return nomeParceiro;
    }

    /**
     * Set the name of the partner bank.
     *
     * @param nomeParceiro
     */
    public void setNomeParceiro(String nomeParceiro) {
        this.nomeParceiro = nomeParceiro;
    }


    /**
     * Method to return the situation of the banking partner
     *
     * @return situation
     */
    public byte getSituacao() {
        return getIdnAtivo();
    }

    /**
     * Method to set the situation of the banking partner
     *
     * @param situacao
     */
    public void setSituacao(byte situacao) {
        setIdnAtivo(situacao);
    }

    /**
     * Get the web address of the partner bank
     *
     * @return homePage
     */
    public String getHomePage() {
        return homePage;
    }

    /**
     * Set the web address of the partner bank
     *
     * @param homePage
     */
    public void setHomePage(String homePage) {
        this.homePage = homePage;
    }

    @Override
    public Parceiro toEntity() {
        return null;
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        return null;
    }

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
}
