/*
 * JPA entity for SYN_PROFILPROCESSUS, linking one Profil to one Processus through the
 * ProfilProcessPK composite key, plus the date of the link. The queries reach into the key with
 * id.refProfil.id and id.refProcessus.id, so every lookup goes by the ids of the linked entities.
 * ProfilProcess.Delete is a bulk JPQL delete by profil id. Like any bulk statement it bypasses the
 * persistence context, so instances already loaded are not updated by it.
 */
package com.selrifen.sn.noyau.dao.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AssociationOverride;
import javax.persistence.AssociationOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.apache.commons.lang.builder.ToStringBuilder;

@Entity
@Table(name = "SYN_PROFILPROCESSUS", schema = "")
@NamedQueries({
    // ProfilProcess.id needs both idProfil and idProcessus and matches at most one row, since the
    // pair is the primary key. The two FindBy queries bind different names, idProfil and
    // idProcess, and both sort by profil id.
    @NamedQuery(name = "ProfilProcess.id", query = "select a from ProfilProcessus a where a.id.refProfil.id= :idProfil and a.id.refProcessus.id =:idProcessus order by a.id.refProfil.id "),
    @NamedQuery(name = "ActionAutoriser.FindByProfil", query = "select t from ProfilProcessus t where t.id.refProfil.id =:idProfil order by t.id.refProfil.id "),
    @NamedQuery(name = "ActionAutoriser.FindByProcessus", query = "select t from ProfilProcessus t where t.id.refProcessus.id =:idProcess order by t.id.refProfil.id "), 
    @NamedQuery(name = "ProfilProcess.Delete", query = "delete from ProfilProcessus where id.refProfil.id = :profilId ") })
public class ProfilProcessus implements Serializable {

    private static final long serialVersionUID = 5022550091822108887L;

  // The overrides repeat the join column names already set in ProfilProcessPK, keeping the two key
  // parts on IDPROFIL and IDPROCESSUS.
  @EmbeddedId  
  @AssociationOverrides({  
    @AssociationOverride(name = "refProfil", joinColumns = @JoinColumn(name="IDPROFIL")),  
    @AssociationOverride(name = "refProcessus", joinColumns = @JoinColumn(name="IDPROCESSUS")) }) 
  private ProfilProcessPK id;
  // DATE keeps only the calendar day, so any time of day is dropped on save.
  @Temporal(TemporalType.DATE)
  @Column(name = "AFFECTATIONDATE")
  private Date dateAffectation;

  public ProfilProcessPK getId() {
    return id;
  }

  public void setId(ProfilProcessPK id) {
    this.id = id;
  }

  public Date getDateAffectation() {
    return dateAffectation;
  }

  public void setDateAffectation(Date dateAffectation) {
    this.dateAffectation = dateAffectation;
  }

  // Both hashCode and equals include dateAffectation as well as the key. Two instances with the
  // same key but different dates are therefore not equal.
  @Override
public int hashCode() {
  final int prime = 31;
  int result = 1;
  result = prime * result + ((dateAffectation == null) ? 0 : dateAffectation.hashCode());
  result = prime * result + ((id == null) ? 0 : id.hashCode());
  return result;
}

@Override
public boolean equals(Object obj) {
  if (this == obj)
    return true;
  if (obj == null)
    return false;
  if (getClass() != obj.getClass())
    return false;
  ProfilProcessus other = (ProfilProcessus) obj;
  if (dateAffectation == null) {
    if (other.dateAffectation != null)
      return false;
  } else if (!dateAffectation.equals(other.dateAffectation))
    return false;
  if (id == null) {
    if (other.id != null)
      return false;
  } else if (!id.equals(other.id))
    return false;
  return true;
}

@Override
  public String toString() {
    return new ToStringBuilder(this).
    	      append("id", id).
    	      append("dateAffectation", dateAffectation).toString();
  }

}
