/*
 * Carries a profile's id, label, description and linked processes to and from the layers that use
 * it, with processes as ProcessusDTO objects.
 */
package com.selrifen.sn.utility.dto;

import java.util.ArrayList;
import java.util.List;

public class ProfilDTO extends BaseDTO {
	private String id;
	private String libelle;
	private String description;
	/**
	 * The processes linked to the profile; save replaces the stored ones with this list.
	 */
	private List<ProcessusDTO> processus = new ArrayList<ProcessusDTO>();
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
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public List<ProcessusDTO> getProcessus() {
		return processus;
	}
	/**
	 * Replaces the list reference outright, so passing null leaves no empty list to fall back on,
	 * unlike the initial value.
	 */
	public void setProcessus(List<ProcessusDTO> processus) {
		this.processus = processus;
	}
}
