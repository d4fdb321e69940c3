/*
 * Bundles a title string with three display flags that all start false.
 */
package com.zenvolia.spykerjeans.activity.model;

public class PageTitle {

    public String title = "";

    public boolean isVisible = false;

    public boolean isAddPayment = false;

    public boolean isSearch = false;

}
