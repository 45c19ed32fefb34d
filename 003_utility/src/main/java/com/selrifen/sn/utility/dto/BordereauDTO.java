/*
 * Describes one bordereau: its demand counts, reception and confection dates and its instruction
 * centre, plus the fields inherited from BaseDTO.
 */
package com.selrifen.sn.utility.dto;

import java.util.Date;

public class BordereauDTO extends BaseDTO{
	private String numeroBordereau;
	/**
	 * nombreDemandes and the three status counts below are set independently; no setter checks
	 * that valid, rejected and pending add up to the total.
	 */
	private int nombreDemandes;
	/**
	 * Date fields are stored and returned as the same mutable reference, so changing a returned
	 * Date changes this DTO.
	 */
	private Date dateReception;
	private Date dateConfection;
	private int nbDmdValides;
	private int nbDmdRejetes;
	private int nbDmdEnInstance;
	/**
	 * Created eagerly so the getter returns an object without a prior set, unless null is passed
	 * to the setter; this bordereau is not added to the centre's bordereauDTOs here.
	 */
	private CentreInstructionDTO centreInstructionDTO = new CentreInstructionDTO();
	
	public String getNumeroBordereau() {
		return numeroBordereau;
	}
	public void setNumeroBordereau(String numeroBordereau) {
		this.numeroBordereau = numeroBordereau;
	}
	public int getNombreDemandes() {
		return nombreDemandes;
	}
	public void setNombreDemandes(int nombreDemandes) {
		this.nombreDemandes = nombreDemandes;
	}
	public Date getDateReception() {
		return dateReception;
	}
	public void setDateReception(Date dateReception) {
		this.dateReception = dateReception;
	}
	public Date getDateConfection() {
		return dateConfection;
	}
	public void setDateConfection(Date dateConfection) {
		this.dateConfection = dateConfection;
	}
	public int getNbDmdValides() {
		return nbDmdValides;
	}
	public void setNbDmdValides(int nbDmdValides) {
		this.nbDmdValides = nbDmdValides;
	}
	public int getNbDmdRejetes() {
		return nbDmdRejetes;
	}
	public void setNbDmdRejetes(int nbDmdRejetes) {
		this.nbDmdRejetes = nbDmdRejetes;
	}
	public int getNbDmdEnInstance() {
		return nbDmdEnInstance;
	}
	public void setNbDmdEnInstance(int nbDmdEnInstance) {
		this.nbDmdEnInstance = nbDmdEnInstance;
	}
	public CentreInstructionDTO getCentreInstructionDTO() {
		return centreInstructionDTO;
	}
	public void setCentreInstructionDTO(CentreInstructionDTO centreInstructionDTO) {
		this.centreInstructionDTO = centreInstructionDTO;
	}

}
