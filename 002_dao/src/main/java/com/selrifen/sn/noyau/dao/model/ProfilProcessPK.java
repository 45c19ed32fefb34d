/*
 * Composite key embedded in ProfilProcessus, made of a Profil reference and a Processus reference.
 * Each is a lazy many-to-one through the IDPROFIL and IDPROCESSUS columns. equals and hashCode
 * delegate to the two references' own equals and hashCode, so whether two keys match depends on
 * how Profil and Processus define theirs.
 */
package com.selrifen.sn.noyau.dao.model;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Embeddable
public class ProfilProcessPK implements Serializable {

	private static final long serialVersionUID = 4452740204171318808L;

@ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name="IDPROFIL", nullable = false)
  private Profil refProfil;


@ManyToOne(fetch = FetchType.LAZY)
@JoinColumn(name="IDPROCESSUS", nullable = false)
private Processus refProcessus;
public Profil getRefProfil() {
	return refProfil;
}

public void setRefProfil(Profil refProfil) {
	this.refProfil = refProfil;
}

public Processus getRefProcessus() {
	return refProcessus;
}

public void setRefProcessus(Processus refProcessus) {
	this.refProcessus = refProcessus;
}

@Override
public int hashCode() {
  // Uses the same two fields as equals, with a null reference adding 0. With both null: 31*1=31,
  // then 31*31=961.
  final int prime = 31;
  int result = 1;
  result = prime * result + ((refProcessus == null) ? 0 : refProcessus.hashCode());
  result = prime * result + ((refProfil == null) ? 0 : refProfil.hashCode());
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
  ProfilProcessPK other = (ProfilProcessPK) obj;
  if (refProcessus == null) {
    if (other.refProcessus != null)
      return false;
  } else if (!refProcessus.equals(other.refProcessus))
    return false;
  if (refProfil == null) {
    if (other.refProfil != null)
      return false;
  } else if (!refProfil.equals(other.refProfil))
    return false;
  return true;
}

}
