/*
 * Node of a tree of areas read from a shape source. Each node holds its own point list, a list of
 * child areas, a parent link and a level number. The count methods walk the tree recursively
 * through subAreaList. The parent link and level are plain fields that callers must set
 * themselves, because setSubAreaList does not update them.
 */
package com.dorrotec.sim3g.modulo.gps.api.vo.shape;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShapeAreaVO {
    private ShapeAreaVO parent;
    private BigDecimal tamanhoArea;
    private String descricao;
    private byte idnAtivo;
    private String corAreaMapeada;
    private List<ShapePontoVO> pontoGpsList;
    private List<ShapeAreaVO> subAreaList;
    private int nivel;

    /**
     * Stores both lists by reference, so later changes by the caller show up here. Passing a null
     * subAreaList makes the count methods throw.
     */
    public ShapeAreaVO(ShapeAreaVO parent,  BigDecimal tamanhoArea,  String descricao, byte idnAtivo, String corAreaMapeada, List<ShapePontoVO> pontoGpsList, List<ShapeAreaVO> subAreaList,
            int nivel) {
        this.parent = parent;
        this.tamanhoArea = tamanhoArea;
        this.descricao = descricao;
        this.idnAtivo = idnAtivo;
        this.corAreaMapeada = corAreaMapeada;
        this.pontoGpsList = pontoGpsList;
        this.subAreaList = subAreaList;
        this.nivel = nivel;
    }

    /**
     * Starts with an empty description and empty lists. parent, tamanhoArea and corAreaMapeada
     * stay null, and nivel stays 0.
     */
    public ShapeAreaVO() {
        setDescricao("");
        subAreaList = new ArrayList<ShapeAreaVO>(0);
        pontoGpsList = new ArrayList<ShapePontoVO>(3);

    }

    public BigDecimal getTamanhoArea() {
        return tamanhoArea;
    }

    public void setTamanhoArea(BigDecimal tamanhoArea) {
        this.tamanhoArea = tamanhoArea;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public List<ShapePontoVO> getPontoGpsList() {
        return pontoGpsList;
    }

    public void setPontoGpsList(List<ShapePontoVO> pontoGpsList) {
        this.pontoGpsList = pontoGpsList;
    }

    /**
     * Counts this area plus all its descendants. For example, an area with two children, one of
     * which has a child of its own, gives 1 + 1 + (1 + 1) = 4.
     */
    public int countSubAreas() {
        int qtd = 1;
        for (int i = 0; i < subAreaList.size(); i++) {
            ShapeAreaVO shapeAreaVO = subAreaList.get(i);
            int countSubAreas = shapeAreaVO.countSubAreas();
            qtd += countSubAreas;
        }
        return qtd;
    }

    /**
     * Counts only this area's own points and ignores its sub-areas.
     */
    public int countPontoGpsNonRecursive() {
        int qtd = pontoGpsList.size();
        return qtd;
    }

    /**
     * Sums this area's points and those of every descendant. For example, 5 own points and two
     * children with 3 and 4 points give 12.
     */
    public int countPontoGps() {
        int qtd = pontoGpsList.size();
        for (int i = 0; i < subAreaList.size(); i++) {
            ShapeAreaVO shapeAreaVO = subAreaList.get(i);
            int countSubAreas = shapeAreaVO.countPontoGps();
            qtd += countSubAreas;
        }
        return qtd;
    }

    public String getCorAreaMapeada() {
        return corAreaMapeada;
    }

    public void setCorAreaMapeada(String corAreaMapeada) {
        this.corAreaMapeada = corAreaMapeada;
    }

    public void setSubAreaList(List<ShapeAreaVO> l) {
        this.subAreaList = l;
    }

    public List<ShapeAreaVO> getSubAreaList() {
        return subAreaList;
    }

    public int getNivel() {
        return nivel;
    }

    public void setNivel(int nivel) {
        this.nivel = nivel;
    }

    public ShapeAreaVO getParent() {
        return parent;
    }

    public void setParent(ShapeAreaVO parent) {
        this.parent = parent;
    }
}
