/*
 * Branch entity that forms a tree. Each row points to an optional parent through BRANCHPARENT, and
 * the lazy BranchEntityFils list is the inverse side of that link. Named queries list branches,
 * fetch one by code, or search by uppercased name with LIKE. Each query leaves out rows whose
 * typeOperation equals the bound parameter and orders by nomBranch. Equality, hashing and toString
 * all use the same nine scalar fields and never touch parent or children.
 */
package com.selrifen.sn.noyau.dao.model;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.hibernate.annotations.NamedQueries;
import org.hibernate.annotations.NamedQuery;

@Entity
@Table(name = "SYN_BRANCHENTITY")
@NamedQueries({
  // FindByLibelle applies LIKE to upper(nomBranch), so the caller must bind an uppercase pattern
  // such as %NORD%; a pattern containing lowercase letters never matches.
  @NamedQuery(name = "BranchEntity.FindByAll", query = "select t from BranchEntity t "+
          "where t.typeOperation != :typeOperation order by t.nomBranch "),
@NamedQuery(name = "BranchEntity.FindById", query = "select t from BranchEntity t "+
        "where t.code = :code and t.typeOperation != :typeOperation order by t.nomBranch "),
@NamedQuery(name = "BranchEntity.FindByLibelle", query = "select t from BranchEntity t "+
        "where upper(t.nomBranch) like :nomBranch and t.typeOperation != :typeOperation order by t.nomBranch ")})
public class BranchEntity extends BaseObject {

  /**
   * Identifiant de version de serialisation
   */
  private static final long serialVersionUID = 8109619060698231319L;

  // The key is assigned by the caller, holds up to 6 characters, and is the value FindById binds
  // to :code.
  @Id
  @Column(name = "CODE", nullable = false, length = 6)
  private String code;

  @OrderBy
  @Column(name = "BRANCHNAME", nullable = false, length = 100)
  private String nomBranch;

  @Column(name = "ADRESSE", nullable = true, length = 200)
  private String adresse;

  @Column(name = "CODEPOSTAL", nullable = true, length = 100)
  private String codePostal;

  @Column(name = "TELEPHONE", nullable = true, length = 30)
  private String telephone;

  @Column(name = "FAX", nullable = true, length = 30)
  private String fax;

  // Owning side of the tree link: BRANCHPARENT is written from this field, so calling setParent on
  // the child is what persists a move in the tree.
  @ManyToOne
  @JoinColumn(name = "BRANCHPARENT", nullable = true)
  private BranchEntity parent;
  
  @Column(name = "SIEGE", nullable = true, length = 3)
  private boolean siege = false;
  
  // Because of mappedBy this is the inverse side, so adding to this list alone writes nothing. It
  // starts as an empty list, so a newly built branch returns an empty list here rather than null.
  @OneToMany(fetch=FetchType.LAZY, mappedBy="parent")
  private List<BranchEntity> BranchEntityFils = new ArrayList<BranchEntity>();
  
  
  /**
   * @return the code
   */
  public String getCode() {
    return code;
  }

  /**
   * @param code the code to set
   */
  public void setCode(String code) {
    this.code = code;
  }

  /**
   * @return the nomBranch
   */
  public String getNomBranch() {
    return nomBranch;
  }

  /**
   * @param nomBranch the nomBranch to set
   */
  public void setNomBranch(String nomBranch) {
    this.nomBranch = nomBranch;
  }

  /**
   * @return the adresse
   */
  public String getAdresse() {
    return adresse;
  }

  /**
   * @param adresse the adresse to set
   */
  public void setAdresse(String adresse) {
    this.adresse = adresse;
  }

  /**
   * @return the codePostal
   */
  public String getCodePostal() {
    return codePostal;
  }

  /**
   * @param codePostal the codePostal to set
   */
  public void setCodePostal(String codePostal) {
    this.codePostal = codePostal;
  }

  /**
   * @return the telephone
   */
  public String getTelephone() {
    return telephone;
  }

  /**
   * @param telephone the telephone to set
   */
  public void setTelephone(String telephone) {
    this.telephone = telephone;
  }

  /**
   * @return the fax
   */
  public String getFax() {
    return fax;
  }

  /**
   * @param fax the fax to set
   */
  public void setFax(String fax) {
    this.fax = fax;
  }

  /**
   * @return the parent
   */
  public BranchEntity getParent() {
    return parent;
  }

  /**
   * @param parent the parent to set
   */
  public void setParent(BranchEntity parent) {
    this.parent = parent;
  }

  /**
   * @return the siege
   */
  public boolean isSiege() {
    return siege;
  }

  /**
   * @param siege the siege to set
   */
  public void setSiege(boolean siege) {
    this.siege = siege;
  }

  /**
   * @return the branchEntityFils
   */
  public List<BranchEntity> getBranchEntityFils() {
    return BranchEntityFils;
  }

  /**
   * @param branchEntityFils the branchEntityFils to set
   */
  public void setBranchEntityFils(List<BranchEntity> branchEntityFils) {
    // Stores the given list reference without copying it, so later changes to the caller's list
    // show through here.
    BranchEntityFils = branchEntityFils;
  }

  // instanceof rejects null and other types. The nine scalar fields are compared with
  // EqualsBuilder, so version and both dates take part, and a copy loaded before an update is not
  // equal to one loaded after it.
  @Override
  public boolean equals(Object object) {
    if (!(object instanceof BranchEntity)) {
      return false;
    }
    BranchEntity rhs = (BranchEntity) object;
    return new EqualsBuilder()
    .append(code, rhs.code)
    .append(dateLastModification, rhs.dateLastModification)
    .append(nomBranch, rhs.nomBranch)
    .append(version, rhs.version)
    .append(dateCreation, rhs.dateCreation)
    .append(adresse, rhs.adresse)
    .append(telephone, rhs.telephone)
    .append(codePostal, rhs.codePostal)
    .append(fax, rhs.fax)
    .isEquals();
  }

  @Override
  public int hashCode() {
    // Hashes the same nine fields as equals, in a different order, which keeps equal objects at
    // equal hash codes.
    return new HashCodeBuilder(1290362743, 1366395369).append(code).append(dateLastModification).append(nomBranch)
    .append(version).append(dateCreation).append(adresse).append(telephone).append(fax).append(codePostal)
    .toHashCode();
  }

  @Override
  public String toString() {
    // Reads only scalar fields, so printing a branch never loads its lazy children or its parent.
    return new ToStringBuilder(this).append("dateCreation", dateCreation).append("NomBranch", nomBranch)
    .append("version", version).append("dateLastModification", dateLastModification)
    .append("adresse", adresse).append("CodeBranch", code)
    .append("telephone", telephone).append("codePostal", codePostal)
    .append("fax", fax)
    .toString();
  }

}
