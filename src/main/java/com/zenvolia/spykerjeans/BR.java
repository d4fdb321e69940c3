/*
 * Integer ids for bindable properties; DataBinderMapperImpl's InnerBrLookup maps each id back to
 * its name.
 */
package com.zenvolia.spykerjeans;

public class BR {
  public static final int _all = 0;

  public static final int pageTitle = 1;
}
