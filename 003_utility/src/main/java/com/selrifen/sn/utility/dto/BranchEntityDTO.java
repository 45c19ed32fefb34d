/*
 * Holds a branch's code and display name; UtilisateurDTO nests it as the user's branch.
 */
package com.selrifen.sn.utility.dto;

public class BranchEntityDTO extends BaseDTO {
	private String code;
	private String nomBranch;
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getNomBranch() {
		return nomBranch;
	}
	public void setNomBranch(String nomBranch) {
		this.nomBranch = nomBranch;
	}
}
