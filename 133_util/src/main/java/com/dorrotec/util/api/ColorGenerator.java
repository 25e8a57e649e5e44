/*
 * Picks hex colour strings from a fixed palette of paired light and dark tones, either at random
 * or derived from a string so that equal strings always map to the same colour.
 */
package com.dorrotec.util.api;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ColorGenerator
{
	private static final List<String> mColors = Arrays.asList(
		// Red
		"#F44336", "#b71c1c",

		// Pink
		"#E91E63", "#880e4f",

		// Purple
		"#9C27B0", "#4a148c",

		// Deep Purple
		"#673AB7", "#311b92",

		// Indigo
		"#3F51B5", "#1a237e",

		// Blue
		"#2196F3", "#0d47a1",

		// Light Blue
		"#03A9F4", "#01579b",

		// Cyan
		"#00BCD4", "#006064",

		// Teal
		"#009688", "#004d40",

		// Green
		"#4CAF50", "#1b5e20",

		// Light Green
		"#8BC34A", "#33691e",

		// Lime
		"#CDDC39", "#827717",

		// Yellow
		"#FFEB3B", "#f57f17",

		// Amber
		"#FFC107", "#ff6f00",

		// Orange
		"#FF9800", "#e65100",

		// Deep Orange
		"#FF5722", "#bf360c",

		// Brown
		"#795548", "#3e2723",

		// Grey
		"#9E9E9E", "#212121",

		// Blue Grey
		"#607D8B", "#263238"
	);
	
	/**
	 * Seeded from the clock, so random picks differ between runs.
	 */
	private static final Random mRandom = new Random(System.currentTimeMillis());
	private static final Map<Integer, String> corMap = new HashMap();

    public static String getRandomColor()
    {
        return mColors.get(mRandom.nextInt(mColors.size()));
    }
    
    public static String getColor( String valor )
    {
    	String cor;
    	
		if ( valor == null )
		{
			cor = getRandomColor();
		}
		else 
		{
			// The first character is prepended before hashing, and the absolute value modulo the
			// palette size gives the index. An empty string throws StringIndexOutOfBoundsException
			// at charAt(0).
			int index = Math.abs( ( valor.charAt(0) + valor ).hashCode() ) % mColors.size();
			
			cor = corMap.get( index );
			
			if ( cor == null )
			{
				cor = mColors.get( index );
				corMap.put( index, cor );
			}
		}
    	
    	return cor;
    }
    
}
