/*
 * Holds one node of a process tree: its id and label, its parent's id and label, its depth and its
 * child nodes. A whole hierarchy can therefore travel as nested objects. The depth is stored as
 * given, not worked out from the parent.
 */
package com.selrifen.sn.utility.dto;

import java.util.ArrayList;
import java.util.List;

public class ProcessusDTO extends BaseDTO {
	private String id;
	private String libelle;
	private String idProcessusParent;
	private String libelleProcessusParent;
	/**
	 * 0 for a root, the parent's level plus one otherwise.
	 */
	private int niveau;
	/**
	 * Starts as an empty list, so a leaf can be walked without a null check; setProcessusFils
	 * replaces the reference, and null is accepted.
	 */
	private List<ProcessusDTO> processusFils = new ArrayList<ProcessusDTO>();
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getLibelle() {
		return libelle;
	}
	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}
	public String getIdProcessusParent() {
		return idProcessusParent;
	}
	public void setIdProcessusParent(String idProcessusParent) {
		this.idProcessusParent = idProcessusParent;
	}
	public String getLibelleProcessusParent() {
		return libelleProcessusParent;
	}
	public void setLibelleProcessusParent(String libelleProcessusParent) {
		this.libelleProcessusParent = libelleProcessusParent;
	}
	public int getNiveau() {
		return niveau;
	}
	public void setNiveau(int niveau) {
		this.niveau = niveau;
	}
	public List<ProcessusDTO> getProcessusFils() {
		return processusFils;
	}
	public void setProcessusFils(List<ProcessusDTO> processusFils) {
		this.processusFils = processusFils;
	}
}
