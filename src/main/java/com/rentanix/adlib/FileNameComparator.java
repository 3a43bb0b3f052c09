/*
 * Orders File objects by name, ignoring case, so a file named "a" sorts before one named "B"; both
 * arguments must be Files or the cast throws.
 */
package com.rentanix.adlib;

import java.io.File;
import java.util.Comparator;

final class FileNameComparator implements Comparator {
    FileNameComparator(AdlibRewardLink link) {
    	this.link = link;
    }

    @Override
    public final int compare(Object first, Object second) {
        File file = (File)first;
        File other = (File)second;
        return file.getName().compareToIgnoreCase(other.getName());
    }

    final AdlibRewardLink link;
}
