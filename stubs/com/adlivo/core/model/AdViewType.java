// Stand-in for the AdLivo model enum com.adlivo.core.model.AdViewType (that package is not in the tree):
// only the constants AdInfo and AdSettings use.
package com.adlivo.core.model;

public enum AdViewType {
    Full, Banner
}
