/*
 * Generates random codes of a requested length from one shared SecureRandom, either alphanumeric
 * by discarding unwanted ASCII draws or purely numeric.
 */
package com.selrifen.sn.utility;

import java.security.SecureRandom;

public class GenererCodeAleatoire 
{

	private static final SecureRandom ALEATOIRE = new SecureRandom();

	public GenererCodeAleatoire()
	{

	}

	/**
	 * Tire des codes ASCII au hasard et ne garde que les chiffres,
	 * les majuscules et les minuscules.
	 */
	public static String genererCodeAN(int longueur)
	{
		String code = "";
	
		while(code.length() < longueur)
		{
			// Draws 0 to 122, so 'z' is reachable; out-of-range values add nothing and the loop
			// draws again. A length of zero or less returns an empty string.
			int asciiCode = ALEATOIRE.nextInt(123);
	
			if(asciiCode >= 48 && asciiCode <= 57)
				code = code + (char)asciiCode;
	
			else if (asciiCode >= 65 && asciiCode <= 90)
				code = code + (char)asciiCode;
	
			else if (asciiCode >= 97 && asciiCode <= 122)
				code = code + (char)asciiCode;
		}
	
		return code;
	}

	public static String genererCode(int longueur)
	{
		String code = "";
	
		while(code.length() < longueur)
		{
			int asciiCode = ALEATOIRE.nextInt(10);
			code = code + asciiCode;
		}
	
		return code;
	}


}
