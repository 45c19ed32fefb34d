/*
 * Describes one production with its dates, card counts, delivered flag, instruction centre and
 * individual deliveries, plus BaseDTO's fields.
 */
package com.selrifen.sn.utility.dto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProductionsDTO extends BaseDTO {
	/**
	 * Primitive int, so an unset id reads as 0, not null.
	 */
	private int id;
	private Date dateProduction;
	private int nombreCartesProduites;
	private Date dateLivraison;
	/**
	 * Delivered and produced counts are set separately; nothing here keeps delivered at or below
	 * produced or ties them to livree.
	 */
	private int nombreCartesLivrees;
	/**
	 * Boolean wrapper, so it has three states: true, false, and null until set; unboxing a null in
	 * a condition throws NullPointerException.
	 */
	private Boolean livree;
	/**
	 * Created eagerly, as is the list below, so both getters return non-null until a setter passes
	 * null; the list getter returns the live list.
	 */
	private CentreInstructionDTO centreInstructionDTO = new CentreInstructionDTO();
	private List<LivraisonsIndividuellesDTO> livraisonsIndividuellesDTOs = new ArrayList<LivraisonsIndividuellesDTO>();
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public Date getDateProduction() {
		return dateProduction;
	}
	public void setDateProduction(Date dateProduction) {
		this.dateProduction = dateProduction;
	}
	public int getNombreCartesProduites() {
		return nombreCartesProduites;
	}
	public void setNombreCartesProduites(int nombreCartesProduites) {
		this.nombreCartesProduites = nombreCartesProduites;
	}
	public Date getDateLivraison() {
		return dateLivraison;
	}
	public void setDateLivraison(Date dateLivraison) {
		this.dateLivraison = dateLivraison;
	}
	public int getNombreCartesLivrees() {
		return nombreCartesLivrees;
	}
	public void setNombreCartesLivrees(int nombreCartesLivrees) {
		this.nombreCartesLivrees = nombreCartesLivrees;
	}
	public Boolean getLivree() {
		return livree;
	}
	public void setLivree(Boolean livree) {
		this.livree = livree;
	}
	public CentreInstructionDTO getCentreInstructionDTO() {
		return centreInstructionDTO;
	}
	public void setCentreInstructionDTO(CentreInstructionDTO centreInstructionDTO) {
		this.centreInstructionDTO = centreInstructionDTO;
	}
	public List<LivraisonsIndividuellesDTO> getLivraisonsIndividuellesDTOs() {
		return livraisonsIndividuellesDTOs;
	}
	public void setLivraisonsIndividuellesDTOs(List<LivraisonsIndividuellesDTO> livraisonsIndividuellesDTOs) {
		this.livraisonsIndividuellesDTOs = livraisonsIndividuellesDTOs;
	}
	
	
}
