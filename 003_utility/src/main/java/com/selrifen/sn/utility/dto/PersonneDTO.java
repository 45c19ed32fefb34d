/*
 * Holds a person's NIN, first name, last name, birth date and birth place, plus the fields
 * inherited from BaseDTO.
 */
package com.selrifen.sn.utility.dto;

public class PersonneDTO extends BaseDTO {
	private String PPH_NIN;
	private String PPH_PRENOM;
	private String PPH_NOM;
	/**
	 * Birth date is a plain String; no format or validity is checked, so parsing is left to the
	 * caller.
	 */
	private String PPH_DATE_NAISSANCE;
	private String PPH_LIEU_NAISSANCE;
	public String getPPH_NIN() {
		return PPH_NIN;
	}
	/**
	 * Setters assign the upper-case field directly; the parameter names differ from the fields
	 * only in the case of their first letter.
	 */
	public void setPPH_NIN(String pPH_NIN) {
		PPH_NIN = pPH_NIN;
	}
	public String getPPH_PRENOM() {
		return PPH_PRENOM;
	}
	public void setPPH_PRENOM(String pPH_PRENOM) {
		PPH_PRENOM = pPH_PRENOM;
	}
	public String getPPH_NOM() {
		return PPH_NOM;
	}
	public void setPPH_NOM(String pPH_NOM) {
		PPH_NOM = pPH_NOM;
	}
	public String getPPH_DATE_NAISSANCE() {
		return PPH_DATE_NAISSANCE;
	}
	public void setPPH_DATE_NAISSANCE(String pPH_DATE_NAISSANCE) {
		PPH_DATE_NAISSANCE = pPH_DATE_NAISSANCE;
	}
	public String getPPH_LIEU_NAISSANCE() {
		return PPH_LIEU_NAISSANCE;
	}
	public void setPPH_LIEU_NAISSANCE(String pPH_LIEU_NAISSANCE) {
		PPH_LIEU_NAISSANCE = pPH_LIEU_NAISSANCE;
	}
	
	
}
