/*
 * Links a profil code and a process code, with lists of authorised and non-authorised process
 * codes, plus BaseDTO's fields.
 */
package com.selrifen.sn.utility.dto;

import java.util.List;

public class ProfilProcessDTO extends BaseDTO {
	private String codeProfil;
	private String codeProcess;
	/**
	 * Both lists start null, unlike the eagerly built lists in other DTOs; they are independent,
	 * so nothing stops a code appearing in both.
	 */
	private List<String> listeProcessAutorise;
	private List<String> listeProcessNonAutorise;
	
	
	public String getCodeProfil() {
		return codeProfil;
	}
	public void setCodeProfil(String codeProfil) {
		this.codeProfil = codeProfil;
	}
	public String getCodeProcess() {
		return codeProcess;
	}
	public void setCodeProcess(String codeProcess) {
		this.codeProcess = codeProcess;
	}
	public List<String> getListeProcessAutorise() {
		return listeProcessAutorise;
	}
	public void setListeProcessAutorise(List<String> listeProcessAutorise) {
		this.listeProcessAutorise = listeProcessAutorise;
	}
	public List<String> getListeProcessNonAutorise() {
		return listeProcessNonAutorise;
	}
	public void setListeProcessNonAutorise(List<String> listeProcessNonAutorise) {
		this.listeProcessNonAutorise = listeProcessNonAutorise;
	}
}
