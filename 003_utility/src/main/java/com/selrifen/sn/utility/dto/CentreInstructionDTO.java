/*
 * Describes an instruction centre with its code, name, last-load date and the porteurs and
 * bordereaux attached to it.
 */
package com.selrifen.sn.utility.dto;

import java.util.ArrayList;
import java.util.List;

public class CentreInstructionDTO extends BaseDTO {
	private String codeMidis;
	private String nomCentre;
	/**
	 * Kept as a String, so no date format is imposed or checked here.
	 */
	private String dateDernierChargement;
	/**
	 * Both lists start empty and their getters return the live list, so adding through a getter
	 * changes this DTO; a setter may replace it with null.
	 */
	private List<PorteursDTO> porteursDTO = new ArrayList<PorteursDTO>();
	private List<BordereauDTO> bordereauDTOs = new ArrayList<BordereauDTO>();
	public String getCodeMidis() {
		return codeMidis;
	}
	public void setCodeMidis(String codeMidis) {
		this.codeMidis = codeMidis;
	}
	public String getNomCentre() {
		return nomCentre;
	}
	public void setNomCentre(String nomCentre) {
		this.nomCentre = nomCentre;
	}
	public String getDateDernierChargement() {
		return dateDernierChargement;
	}
	public void setDateDernierChargement(String dateDernierChargement) {
		this.dateDernierChargement = dateDernierChargement;
	}
	public List<PorteursDTO> getPorteursDTO() {
		return porteursDTO;
	}
	public void setPorteursDTO(List<PorteursDTO> porteursDTO) {
		this.porteursDTO = porteursDTO;
	}
	public List<BordereauDTO> getBordereauDTOs() {
		return bordereauDTOs;
	}
	public void setBordereauDTOs(List<BordereauDTO> bordereauDTOs) {
		this.bordereauDTOs = bordereauDTOs;
	}
	
	
}
