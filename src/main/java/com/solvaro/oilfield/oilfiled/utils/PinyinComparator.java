/*
 * Orders CommunityModel items by their letter: "@" comes before everything, "#" comes after
 * everything, and all other letters use plain String order.
 */
package com.solvaro.oilfield.oilfiled.utils;

import com.solvaro.oilfield.oilfiled.beans.CommunityModel;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CommunityModel> {
	@Override
	public int compare(CommunityModel o1, CommunityModel o2) {
		if (o1.getLetter().equals(o2.getLetter())) {
			return 0;
		} else if (o1.getLetter().equals("@")
				|| o2.getLetter().equals("#")) {
			return -1;
		} else if (o1.getLetter().equals("#")
				|| o2.getLetter().equals("@")) {
			return 1;
		} else {
			// Without the special cases "#" would sort before the letters, since its char code is
			// lower than 'A'; e.g. "@" < "A" < "Z" < "#".
			return o1.getLetter().compareTo(o2.getLetter());
		}
	}

}
