package com.rentanix.adlib;

import java.io.File;
import java.util.Comparator;

final class FileNameComparator implements Comparator {
    FileNameComparator(AdlibRewardLink adlibrewardlink) {
    	link = adlibrewardlink;
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        File file = (File)obj;
        File file1 = (File)obj1;
        return file.getName().compareToIgnoreCase(file1.getName());
    }

    final AdlibRewardLink link;
}
